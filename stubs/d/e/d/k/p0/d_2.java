package d.e.d.k.p0;

/**
 * Stand-in for Firebase In-App Messaging's button of a message (model.Button, not served), under the
 * short name the app uses: its text.
 */
public class d_2 {
    /** The button text, or null. */
    public final o_2 a;

    public d_2(o_2 text) {
        this.a = text;
    }
}
