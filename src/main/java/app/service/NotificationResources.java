/*
 * Holds int constants with no state or behavior, one per name. Because they are static final ints
 * with constant initializers, javac copies their values into any class compiled against them, so a
 * changed value only takes effect once those classes are recompiled.
 */
package app.service;

public final class NotificationResources {

  public static final int ic_stat_vpn_lock = 2131230982;
  public static final int notification_action_background = 2131231002;
  public static final int notification_bg = 2131231003;
  public static final int notification_bg_low = 2131231004;
  public static final int notification_bg_low_normal = 2131231005;
  public static final int notification_bg_low_pressed = 2131231006;
  public static final int notification_bg_normal = 2131231007;
  public static final int notification_bg_normal_pressed = 2131231008;
  public static final int notification_icon_background = 2131231009;
  public static final int notification_template_icon_bg = 2131231010;
  public static final int notification_template_icon_low_bg = 2131231011;
  public static final int notification_tile_bg = 2131231012;
  public static final int notify_panel_notification_icon_bg = 2131231013;
}
