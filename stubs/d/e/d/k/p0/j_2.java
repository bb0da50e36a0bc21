package d.e.d.k.p0;

import com.google.firebase.inappmessaging.model.InAppMessage;

/**
 * Stand-in for Firebase In-App Messaging's modal message (model.ModalMessage, not served), under the
 * short name the app uses: its title, body and action.
 */
public class j_2 extends InAppMessage {
    /** The title. */
    public final o_2 c;
    /** The body, or null. */
    public final o_2 d;
    /** The action of its button, or null. */
    public final a f;

    public j_2(o_2 title, o_2 body, a action) {
        this.c = title;
        this.d = body;
        this.f = action;
    }
}
