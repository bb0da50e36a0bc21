package app.bootstrap;

import app.state.ConnectionState;

public final class VpnStateMapping {
    /**
     * Maps each ConnectionState ordinal to a case number from 1 to 14; any state not listed keeps
     * 0.
     */
    public static final int[] $SwitchMap$vpn$lib$state$ConnectionState = new int[ConnectionState.values().length];

    static {
        // Indexing by ordinal tolerates reordering the enum. Each number must stay unique and
        // match the case that reads it.
        $SwitchMap$vpn$lib$state$ConnectionState[ConnectionState.CONNECTING.ordinal()] = 1;
        $SwitchMap$vpn$lib$state$ConnectionState[ConnectionState.WAIT.ordinal()] = 2;
        $SwitchMap$vpn$lib$state$ConnectionState[ConnectionState.AUTH.ordinal()] = 3;
        $SwitchMap$vpn$lib$state$ConnectionState[ConnectionState.GET_CONFIG.ordinal()] = 4;
        $SwitchMap$vpn$lib$state$ConnectionState[ConnectionState.ASSIGN_IP.ordinal()] = 5;
        $SwitchMap$vpn$lib$state$ConnectionState[ConnectionState.ADD_ROUTES.ordinal()] = 6;
        $SwitchMap$vpn$lib$state$ConnectionState[ConnectionState.CONNECTED.ordinal()] = 7;
        $SwitchMap$vpn$lib$state$ConnectionState[ConnectionState.RECONNECTING.ordinal()] = 8;
        $SwitchMap$vpn$lib$state$ConnectionState[ConnectionState.EXITING.ordinal()] = 9;
        $SwitchMap$vpn$lib$state$ConnectionState[ConnectionState.RESOLVE.ordinal()] = 10;
        $SwitchMap$vpn$lib$state$ConnectionState[ConnectionState.TCP_CONNECT.ordinal()] = 11;
        $SwitchMap$vpn$lib$state$ConnectionState[ConnectionState.CUSTOM_AUTH_FAILED.ordinal()] = 12;
        $SwitchMap$vpn$lib$state$ConnectionState[ConnectionState.CUSTOM_PREPARING.ordinal()] = 13;
        $SwitchMap$vpn$lib$state$ConnectionState[ConnectionState.CUSTOM_DISCONNECTED.ordinal()] = 14;
    }
}
