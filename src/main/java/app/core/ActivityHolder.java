package app.core;

import com.ellevan.secure.ElleVanActivity;

/** The activity a {@link VpnActionReceiver} acts on. */
public final class ActivityHolder {
    public final ElleVanActivity activity;

    public ActivityHolder(ElleVanActivity activity) {
        this.activity = activity;
    }
}
