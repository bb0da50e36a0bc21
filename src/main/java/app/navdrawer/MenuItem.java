/*
 * Holds one menu entry as a value: an id that MenuAdapter compares with selectedId, icon and title
 * resource ids, and a selectable flag. equals and hashCode both cover all four fields, so equal
 * items hash alike. The five-argument constructor works out selectable from a mask before handing
 * off to the full constructor.
 */
package app.navdrawer;

public final class MenuItem {

    public final int id;

    public final int icon;

    public final int title;

    /**
     * MenuAdapter's binding never reads this flag.
     */
    public final boolean selectable;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MenuItem) {
                MenuItem menuItem = (MenuItem) obj;
                if (id == menuItem.id) {
                    if (icon == menuItem.icon) {
                        if (title == menuItem.title) {
                            if (selectable == menuItem.selectable) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with multiplier 31; for id 1, icon 2, title 3 and selectable
        // true, ((1*31+2)*31+3)*31 = 31806, plus 1 gives 31807.
        int hashCode = ((((Integer.hashCode(id) * 31) + Integer.hashCode(icon)) * 31) + Integer.hashCode(title)) * 31;
        boolean selectableHash = selectable;
        if (selectableHash) {
            selectableHash = true;
        }
        return hashCode + (selectableHash ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MenuItem(id=");
        sb.append(id);
        sb.append(", icon=");
        sb.append(icon);
        sb.append(", title=");
        sb.append(title);
        sb.append(", isSelectable=");
        sb.append(selectable);
        sb.append(")");
        return sb.toString();
    }

    public MenuItem(int id, int icon, int title, boolean selectable) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.selectable = selectable;
    }

    /** A selectable entry. */
    public MenuItem(int id, int icon, int title) {
        this(id, icon, title, true);
    }

    // Bit 8 of the mask means "selectable" was not given and defaults to true
    public MenuItem(int id, int icon, int title, boolean selectable, int mask) {
        // Mask 9 also has that bit set and yields true whatever was passed; mask 7 does not, so
        // the passed value is kept.
        this(id, icon, title, (mask & 8) != 0 ? true : selectable);
    }
}
