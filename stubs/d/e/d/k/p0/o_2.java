package d.e.d.k.p0;

/**
 * Stand-in for Firebase In-App Messaging's text of a message (model.Text, not served), under the
 * short name the app uses.
 */
public class o_2 {
    /** The text, or null. */
    public final String a;

    public o_2(String text) {
        this.a = text;
    }
}
