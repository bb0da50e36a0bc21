/*
 * Builds a lookup table from each ConnectionState ordinal to a small case number, so code can
 * switch on those numbers instead of on the enum. The table is filled once, when the class is
 * initialized.
 */
package app.bootstrap;

import app.state.ConnectionState;

public final class VpnStateMapping {
    /**
     * Sized by values().length so every ordinal is a valid index; a state not assigned below keeps
     * the default 0.
     */
    public static final int[] caseByOrdinal = new int[ConnectionState.values().length];

    static {
        // Numbers run 1 to 14 in the order listed; for example, the slot at CONNECTED's ordinal
        // holds 7.
        caseByOrdinal[ConnectionState.CONNECTING.ordinal()] = 1;
        caseByOrdinal[ConnectionState.WAIT.ordinal()] = 2;
        caseByOrdinal[ConnectionState.AUTH.ordinal()] = 3;
        caseByOrdinal[ConnectionState.GET_CONFIG.ordinal()] = 4;
        caseByOrdinal[ConnectionState.ASSIGN_IP.ordinal()] = 5;
        caseByOrdinal[ConnectionState.ADD_ROUTES.ordinal()] = 6;
        caseByOrdinal[ConnectionState.CONNECTED.ordinal()] = 7;
        caseByOrdinal[ConnectionState.RECONNECTING.ordinal()] = 8;
        caseByOrdinal[ConnectionState.EXITING.ordinal()] = 9;
        caseByOrdinal[ConnectionState.RESOLVE.ordinal()] = 10;
        caseByOrdinal[ConnectionState.TCP_CONNECT.ordinal()] = 11;
        caseByOrdinal[ConnectionState.CUSTOM_AUTH_FAILED.ordinal()] = 12;
        caseByOrdinal[ConnectionState.CUSTOM_PREPARING.ordinal()] = 13;
        caseByOrdinal[ConnectionState.CUSTOM_DISCONNECTED.ordinal()] = 14;
    }
}
