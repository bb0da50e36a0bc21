/*
 * Holds int constants with no logic, named for connection state labels, notification channel texts
 * and a traffic text. Being compile-time constants, their values are copied into callers at
 * compile time, so a change needs callers to be rebuilt. From the first constant through
 * openvpn_state_wait, the values rise by one in the alphabetical order of the names.
 */
package app.service;

public final class OpenVpnStrings {

  public static final int openvpn_custom_state_auth_failed =
      2131755120;
  public static final int openvpn_custom_state_disconnected =
      2131755121;
  public static final int openvpn_custom_state_preparing =
      2131755122;
  public static final int openvpn_notification_channel_description =
      2131755123;
  public static final int openvpn_notification_channel_name =
      2131755124;
  public static final int openvpn_notification_traffic_text =
      2131755125;
  public static final int openvpn_state_add_routes = 2131755126;
  public static final int openvpn_state_assign_ip = 2131755127;
  public static final int openvpn_state_auth = 2131755128;
  public static final int openvpn_state_connected = 2131755129;
  public static final int openvpn_state_connecting = 2131755130;
  public static final int openvpn_state_exiting = 2131755131;
  public static final int openvpn_state_get_config = 2131755132;
  public static final int openvpn_state_reconnecting = 2131755133;
  public static final int openvpn_state_resolve = 2131755134;
  public static final int openvpn_state_tcp_connect = 2131755135;
  public static final int openvpn_state_wait = 2131755136;
  /**
   * This is the only value outside the consecutive run above.
   */
  public static final int status_bar_notification_info_overflow =
      2131755166;
}
