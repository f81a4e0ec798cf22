/*
 * Maps each layout name to a fixed int identifier, held as public static final fields on a class
 * that cannot be instantiated. Callers read the fields directly, so there is no state or call
 * order to manage. The values rise strictly in declaration order, from 2131427328 to 2131428257,
 * so no two names share an identifier. Most fields are constant expressions. Two are blank finals
 * filled in by the static initializer at the end, which changes how referencing code sees them.
 */
package com.zallalin.share;

/**
 * 包含应用程序中使用的所有资源布局的类。
 */
public final class R$layout {

  /**
   * The private constructor blocks instantiation, because the class only holds static fields and
   * an instance would carry nothing.
   */
  private R$layout() {
  }

  /**
   * A static final int initialised with a literal is a compile-time constant, so Java copies the
   * value into every class that reads it. Changing a number here does not reach classes that were
   * compiled earlier until those classes are compiled again.
   */
  public static final int abc_action_bar_title_item = 2131427328;

  /**
   * Neighbouring entries in this first run differ by exactly one: 2131427329 minus 2131427328 is
   * 1. The sequence does not stay contiguous further down, so no identifier should be worked out
   * from another by adding an offset.
   */
  public static final int abc_action_bar_up_container = 2131427329;

  public static final int abc_action_menu_item_layout = 2131427330;

  public static final int abc_action_menu_layout = 2131427331;

  public static final int abc_action_mode_bar = 2131427332;

  public static final int abc_action_mode_close_item_material = 2131427333;

  public static final int abc_activity_chooser_view = 2131427334;

  public static final int abc_activity_chooser_view_list_item = 2131427335;

  public static final int abc_alert_dialog_button_bar_material = 2131427336;

  public static final int abc_alert_dialog_material = 2131427337;

  public static final int abc_alert_dialog_title_material = 2131427338;

  public static final int abc_dialog_title_material = 2131427339;

  public static final int abc_expanded_menu_layout = 2131427340;

  public static final int abc_list_menu_item_checkbox = 2131427341;

  public static final int abc_list_menu_item_icon = 2131427342;

  public static final int abc_list_menu_item_layout = 2131427343;

  public static final int abc_list_menu_item_radio = 2131427344;

  public static final int abc_popup_menu_header_item_layout = 2131427345;

  public static final int abc_popup_menu_item_layout = 2131427346;

  public static final int abc_screen_content_include = 2131427347;

  public static final int abc_screen_simple = 2131427348;

  public static final int abc_screen_simple_overlay_action_mode = 2131427349;

  public static final int abc_screen_toolbar = 2131427350;

  public static final int abc_search_dropdown_item_icons_2line = 2131427351;

  public static final int abc_search_view = 2131427352;

  public static final int abc_select_dialog_material = 2131427353;

  public static final int abc_tooltip = 2131427354;

  /**
   * The value jumps here from 2131427354 to 2131427422, a gap of 68. This shows that consecutive
   * declarations need not hold consecutive numbers.
   */
  public static final int activity_gpvideoplayer_r = 2131427422;

  public static final int activity_images = 2131427430;

  public static final int activity_video_play = 2131427521;

  public static final int activitybase_layout = 2131427532;

  public static final int circle_pic_view_item = 2131427673;

  public static final int circle_video_view_item = 2131427674;

  public static final int content_item = 2131427683;

  public static final int cutter_view = 2131427688;

  public static final int design_bottom_navigation_item = 2131427690;

  public static final int design_bottom_sheet_dialog = 2131427691;

  public static final int design_layout_snackbar = 2131427692;

  public static final int design_layout_snackbar_include = 2131427693;

  public static final int design_layout_tab_icon = 2131427694;

  public static final int design_layout_tab_text = 2131427695;

  public static final int design_menu_item_action_area = 2131427696;

  public static final int design_navigation_item = 2131427697;

  public static final int design_navigation_item_header = 2131427698;

  public static final int design_navigation_item_separator = 2131427699;

  public static final int design_navigation_item_subheader = 2131427700;

  public static final int design_navigation_menu = 2131427701;

  public static final int design_navigation_menu_item = 2131427702;

  public static final int design_text_input_password_icon = 2131427703;

  /**
   * From this entry to the next, the value rises from 2131427704 to 2131427707. The two blank
   * finals declared below take 2131427711 and 2131427712, which still fit between 2131427707 and
   * 2131427718, so the ascending order holds.
   */
  public static final int dialog_activate = 2131427704;

  public static final int dialog_base_loading_layout = 2131427707;

  /**
   * This field has no initialiser and gets its value in the static block. It is therefore not a
   * constant expression: readers load it at run time after the class is initialised, and it cannot
   * be used as a switch case label. If it is given an initialiser here, the assignment in the
   * static block must be removed, because a final field cannot be assigned twice.
   */
  public static final int dialog_bottom_model_view;

  /**
   * This field follows the same rule as the one above. It is a blank final set once in the static
   * block, so it is not inlined into callers and cannot appear in a case label.
   */
  public static final int dialog_bottom_model_view_item;

  /**
   * The normal pattern resumes here: a literal initialiser makes this field a compile-time
   * constant again.
   */
  public static final int dialog_content = 2131427718;

  public static final int dialog_download_status = 2131427722;

  public static final int dialog_general_full_prompt = 2131427726;

  public static final int dialog_list_item = 2131427738;

  public static final int dialog_live_punish = 2131427741;

  public static final int dialog_live_tip = 2131427742;

  public static final int dialog_live_yu_sharetip = 2131427743;

  public static final int dialog_normal_layout = 2131427753;

  public static final int dialog_photo = 2131427758;

  public static final int dialog_point_dialog = 2131427761;

  public static final int dialog_preview_layout = 2131427762;

  public static final int dialog_progress = 2131427764;

  public static final int dialog_progress_main = 2131427765;

  public static final int dialog_recycler = 2131427774;

  public static final int dialog_stoplive = 2131427808;

  public static final int dialog_time = 2131427809;

  public static final int dialog_timetoast = 2131427810;

  public static final int fragment_image = 2131427851;

  public static final int fragment_image_photo_layout_r = 2131427852;

  public static final int head_layout = 2131427908;

  public static final int hms_download_progress = 2131427913;

  public static final int hwpush_buttons_layout = 2131427916;

  public static final int hwpush_icons_layout = 2131427917;

  public static final int hwpush_layout2 = 2131427918;

  public static final int hwpush_layout4 = 2131427919;

  public static final int hwpush_layout7 = 2131427920;

  public static final int hwpush_layout8 = 2131427921;

  public static final int item_banner = 2131427934;

  public static final int item_full_in_personal_info_layout = 2131427951;

  /**
   * The next entry skips from 2131428032 to 2131428055, another gap. Any new value placed between
   * them must stay above 2131428032 and below 2131428055 if the ascending order is to be kept.
   */
  public static final int item_show_user_info_layout = 2131428032;

  public static final int jgdatepicker_layout = 2131428055;

  public static final int jz_dialog_brightness = 2131428056;

  public static final int jz_dialog_progress = 2131428057;

  public static final int jz_dialog_volume = 2131428058;

  public static final int jz_layout_base = 2131428059;

  public static final int jz_layout_clarity = 2131428060;

  public static final int jz_layout_clarity_item = 2131428061;

  public static final int jz_layout_standard = 2131428062;

  public static final int layout_address = 2131428063;

  public static final int layout_date_picker = 2131428067;

  public static final int layout_date_picker_inverted = 2131428068;

  public static final int layout_double_tab = 2131428070;

  public static final int layout_empty = 2131428072;

  public static final int layout_error = 2131428074;

  public static final int layout_item_category = 2131428077;

  public static final int layout_item_lien = 2131428078;

  public static final int layout_item_text = 2131428079;

  public static final int layout_kill_tab = 2131428080;

  public static final int layout_loading = 2131428082;

  public static final int layout_pay_mode = 2131428084;

  public static final int layout_slide_item = 2131428094;

  public static final int layout_tab = 2131428095;

  public static final int layout_tab_bottom = 2131428096;

  public static final int layout_tab_left = 2131428097;

  public static final int layout_tab_right = 2131428098;

  public static final int layout_tab_segment = 2131428099;

  public static final int layout_tab_top = 2131428100;

  public static final int layout_time_picker = 2131428101;

  public static final int list_footer_layout = 2131428109;

  public static final int list_item_popmenu = 2131428110;

  public static final int loading_dialog = 2131428112;

  public static final int menu_final_new_hot = 2131428132;

  public static final int navigationbar_back_button = 2131428146;

  public static final int navigationbar_layout = 2131428147;

  public static final int navigationbar_normal_button = 2131428148;

  /**
   * The entries from here to 2131428181 run without a break, each one greater than the last by
   * exactly one.
   */
  public static final int notification_action = 2131428167;

  public static final int notification_action_tombstone = 2131428168;

  public static final int notification_media_action = 2131428169;

  public static final int notification_media_cancel_action = 2131428170;

  public static final int notification_template_big_media = 2131428171;

  public static final int notification_template_big_media_custom = 2131428172;

  public static final int notification_template_big_media_narrow = 2131428173;

  public static final int notification_template_big_media_narrow_custom = 2131428174;

  public static final int notification_template_custom_big = 2131428175;

  public static final int notification_template_icon_group = 2131428176;

  public static final int notification_template_lines_media = 2131428177;

  public static final int notification_template_media = 2131428178;

  public static final int notification_template_media_custom = 2131428179;

  public static final int notification_template_part_chronometer = 2131428180;

  public static final int notification_template_part_time = 2131428181;

  public static final int posters_bg_one = 2131428195;

  public static final int posters_bg_tb = 2131428196;

  public static final int posters_bg_three = 2131428197;

  public static final int posters_bg_two = 2131428198;

  public static final int posters_circle_pic = 2131428199;

  public static final int posters_live = 2131428200;

  public static final int push_expandable_big_image_notification = 2131428206;

  public static final int push_expandable_big_text_notification = 2131428207;

  public static final int push_pure_pic_notification = 2131428208;

  public static final int quick_view_load_more = 2131428212;

  public static final int recycler_banner = 2131428213;

  public static final int recycler_banner_page = 2131428214;

  public static final int select_dialog_item_material = 2131428216;

  public static final int select_dialog_multichoice_material = 2131428217;

  public static final int select_dialog_singlechoice_material = 2131428218;

  public static final int socialize_share_menu_item = 2131428224;

  public static final int support_simple_spinner_dropdown_item = 2131428225;

  public static final int tagview_item = 2131428227;

  public static final int toast_incircles_layout = 2131428238;

  public static final int umeng_socialize_oauth_dialog = 2131428239;

  public static final int umeng_socialize_share = 2131428240;

  public static final int upsdk_app_dl_progress_dialog = 2131428242;

  public static final int upsdk_ota_update_view = 2131428243;

  public static final int view_default_nine_item = 2131428246;

  public static final int view_dltitlebar = 2131428248;

  public static final int view_guide = 2131428250;

  public static final int view_guide_point = 2131428251;

  public static final int view_item_guide = 2131428252;

  public static final int view_item_top_tab = 2131428253;

  /**
   * 2131428257 is the highest value in the class. Every identifier declared here lies between
   * 2131427328 and this number.
   */
  public static final int view_nine_add = 2131428257;

  static {
    // The static initializer runs once, when the class is initialised, and assigns the two blank
    // finals. Java requires each blank static final to be assigned exactly once here; leaving
    // either assignment out is a compile error.
    dialog_bottom_model_view = 2131427711;
    // 2131427712 is one greater than the value assigned on the line before, so the two entries
    // stay adjacent, as their declarations are.
    dialog_bottom_model_view_item = 2131427712;
  }
}
