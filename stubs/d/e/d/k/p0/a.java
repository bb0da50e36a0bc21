package d.e.d.k.p0;

/**
 * Stand-in for Firebase In-App Messaging's action of a message (model.Action, not served), under the
 * short name the app uses: the URL it opens and the button that starts it.
 */
public class a {
    /** The action URL, or null. */
    public final String a;
    /** The button, or null. */
    public final d_2 b;

    public a(String actionUrl, d_2 button) {
        this.a = actionUrl;
        this.b = button;
    }
}
