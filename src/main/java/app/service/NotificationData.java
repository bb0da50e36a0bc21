/*
 * Immutable value holding what a notification shows: connection state, byte counts, a title and an
 * optional tap intent. The constructors and copy reject a null state, byteCount or contentTitle,
 * while contentIntent may be null. The flag constructor and copy$default stand in for default
 * arguments. In both, each bit of an int mask, in field order, replaces one argument with a
 * default value or with the source object's value. equals and hashCode cover all four fields.
 */
package app.service;

import android.app.PendingIntent;
import kotlin.jvm.internal.Intrinsics;
import app.bytecount.ByteCount;
import app.state.ConnectionState;

public final class NotificationData {
    public final ConnectionState state;
    public final ByteCount byteCount;
    public final CharSequence contentTitle;
    public final PendingIntent contentIntent;
    public NotificationData(ConnectionState state, ByteCount byteCount, CharSequence contentTitle, PendingIntent contentIntent) {
        if (state == null) {
            Intrinsics.throwIllegalArgument("state");
            throw null;
        }
        if (byteCount == null) {
            Intrinsics.throwIllegalArgument("byteCount");
            throw null;
        }
        if (contentTitle == null) {
            Intrinsics.throwIllegalArgument("contentTitle");
            throw null;
        }
        this.state = state;
        this.byteCount = byteCount;
        this.contentTitle = contentTitle;
        this.contentIntent = contentIntent;
    }

    public final NotificationData copy(ConnectionState state, ByteCount byteCount, CharSequence contentTitle, PendingIntent contentIntent) {
        if (state == null) {
            Intrinsics.throwIllegalArgument("state");
            throw null;
        } else if (byteCount == null) {
            Intrinsics.throwIllegalArgument("byteCount");
            throw null;
        } else if (contentTitle != null) {
            return new NotificationData(state, byteCount, contentTitle, contentIntent);
        } else {
            Intrinsics.throwIllegalArgument("contentTitle");
            throw null;
        }
    }

    /**
     * 15 sets all four bits, giving state CUSTOM_DISCONNECTED, a fresh ByteCount, an empty title
     * and no intent.
     */
    public NotificationData() {
        this(null, null, null, null, 15);
    }

    // Bits of flag select the default for state, byteCount, contentTitle and contentIntent.
    public NotificationData(ConnectionState state, ByteCount byteCount, CharSequence contentTitle, PendingIntent contentIntent, int flag) {
        // Only the chosen defaults replace arguments; a null passed for a required field whose bit
        // is clear still reaches the checks and throws.
        this((flag & 1) != 0 ? ConnectionState.CUSTOM_DISCONNECTED : state,
                (flag & 2) != 0 ? new ByteCount(0L, 0L, 3) : byteCount,
                (flag & 4) != 0 ? "" : contentTitle,
                (flag & 8) != 0 ? null : contentIntent);
    }

    /**
     * A set mask bit keeps the field from data and ignores the matching argument. Mask 14 with a
     * new state copies byteCount, contentTitle and contentIntent and changes only the state. The
     * result then goes through copy's null checks.
     */
    public static NotificationData copy$default(NotificationData data, ConnectionState state, ByteCount byteCount, CharSequence contentTitle, PendingIntent contentIntent, int mask) {
        if((mask & 1) != 0) {
            state = data.state;
        }

        if((mask & 2) != 0) {
            byteCount = data.byteCount;
        }

        if((mask & 4) != 0) {
            contentTitle = data.contentTitle;
        }

        if((mask & 8) != 0) {
            contentIntent = data.contentIntent;
        }

        return data.copy(state, byteCount, contentTitle, contentIntent);
    }

    @Override
    public String toString() {
        return new StringBuilder("NotificationData(state=").append(state).append(", byteCount=").append(byteCount).append(", contentTitle=").append(contentTitle).append(", contentIntent=").append(contentIntent).append(")").toString();
    }

    /**
     * Folds the four field hashes as ((state * 31 + byteCount) * 31 + contentTitle) * 31 +
     * contentIntent, with a null field counting as 0.
     */
    @Override
    public int hashCode() {
        ConnectionState connectionState = this.state;
        int intentHash = 0;
        int result = (connectionState != null ? connectionState.hashCode() : 0) * 31;
        ByteCount byteCount = this.byteCount;
        result = (result + (byteCount != null ? byteCount.hashCode() : 0)) * 31;
        CharSequence charSequence = this.contentTitle;
        result = (result + (charSequence != null ? charSequence.hashCode() : 0)) * 31;
        PendingIntent pendingIntent = this.contentIntent;
        if(pendingIntent != null) {
            intentHash = pendingIntent.hashCode();
        }
        return result + intentHash;
    }

    /**
     * Equal when other is the same object, or is a NotificationData whose four fields are pairwise
     * equal by null-safe equals.
     */
    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(!(other instanceof NotificationData)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.state, ((NotificationData)other).state) || !Intrinsics.areEqual(this.byteCount, ((NotificationData)other).byteCount) || !Intrinsics.areEqual(this.contentTitle, ((NotificationData)other).contentTitle) || !Intrinsics.areEqual(this.contentIntent, ((NotificationData)other).contentIntent)) {
                return false;
            }
            return true;
        }

        return true;
    }
}
