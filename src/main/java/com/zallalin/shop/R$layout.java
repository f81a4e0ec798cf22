/*
 * Holds 264 public static final int constants, one for each layout name, laid out like Android's
 * R.layout resource table so that code can refer to a layout by an int. Each constant is a
 * compile-time constant, so Java copies its value into every class that reads it. Changing a
 * number here therefore has no effect on those classes until they are rebuilt. The names are
 * listed in ascending ASCII order, and the values rise with them: each value is larger than the
 * one above it, so no two constants share a value. The class keeps no state and has no behaviour
 * beyond these values.
 */
package com.zallalin.shop;

/**
 * The class is final and has only a private constructor, so it cannot be subclassed or
 * instantiated, and its constants are read through the class name alone. A value added here would
 * need to fit between its neighbours to keep the ascending order. It would also need to differ
 * from every existing value, because a repeated value would make two names equal to the same int
 * for any lookup keyed on that int.
 */
public final class R$layout {
    /**
     * The first 27 constants, down to abc_tooltip, form one unbroken run in which each value is
     * exactly one more than the previous. The run goes from 2131427328 to 2131427354, which is
     * 2131427328 + 26. There is no free value inside this run, so adding a constant within it
     * would mean shifting everything after it. Classes built against the old numbers would then
     * disagree with this table until they were rebuilt.
     */
    public static final int abc_action_bar_title_item = 2131427328;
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
     * The run breaks here. 2131427414 - 2131427354 = 60, so the 59 values in between are not used
     * by any constant in this class. Gaps like this appear throughout the list, and within this
     * class no constant is computed from another, so a gap has no effect on any value.
     */
    public static final int activity_create_order = 2131427414;
    public static final int activity_gpvideoplayer_r = 2131427422;
    public static final int activity_h5_common = 2131427426;
    public static final int activity_images = 2131427430;
    public static final int activity_live_list = 2131427440;
    public static final int activity_my_coupon = 2131427449;
    public static final int activity_search_brand = 2131427481;
    public static final int activity_search_shop = 2131427492;
    public static final int activity_select_coupon = 2131427495;
    public static final int activity_shop_kill_banner = 2131427504;
    public static final int activity_shop_seconds_kill = 2131427505;
    public static final int activity_video_play = 2131427521;
    /**
     * activitybase_layout sorts after activity_video_play because the ASCII underscore (95) is
     * lower than lowercase b (98). Its value, 2131427532, follows 2131427521 in the same way, so
     * names and values stay in step even where the prefixes look alike.
     */
    public static final int activitybase_layout = 2131427532;
    /**
     * The step from 2131427532 to 2131427659 is 127, the widest gap between neighbouring values in
     * the list. The order still holds across it: banner sorts after every name that starts with
     * activity and gets the next value used.
     */
    public static final int banner = 2131427659;
    public static final int base_swipe_recycle_layout = 2131427660;
    public static final int circle_pic_view_item = 2131427673;
    public static final int circle_video_view_item = 2131427674;
    public static final int collage_discount_details = 2131427675;
    public static final int commission_good_layout = 2131427678;
    public static final int content_item = 2131427683;
    public static final int cutter_view = 2131427688;
    /**
     * The constants from design_bottom_navigation_item to design_text_input_password_icon take 14
     * consecutive values, 2131427690 through 2131427703 (2131427690 + 13), with no gap inside the
     * group.
     */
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
     * dialog_activate, at 2131427704, follows directly after the last design value, 2131427703.
     * The numbering runs over the whole sorted list of names rather than starting again for each
     * prefix, so a run can continue across a change of prefix.
     */
    public static final int dialog_activate = 2131427704;
    public static final int dialog_base_loading_layout = 2131427707;
    public static final int dialog_content = 2131427718;
    public static final int dialog_coupon_layout = 2131427719;
    public static final int dialog_download_status = 2131427722;
    public static final int dialog_general_full_prompt = 2131427726;
    public static final int dialog_good_pic = 2131427727;
    public static final int dialog_invalid_explain = 2131427733;
    public static final int dialog_list_item = 2131427738;
    public static final int dialog_live_punish = 2131427741;
    public static final int dialog_live_tip = 2131427742;
    public static final int dialog_live_yu_sharetip = 2131427743;
    /**
     * Within the dialog group, values jump as well as step by one. For example,
     * dialog_live_yu_sharetip is 2131427743 and dialog_normal_layout is 2131427753, a gap of 10,
     * while dialog_time, dialog_timetoast and dialog_wallet_tips sit at 809, 810 and 813.
     */
    public static final int dialog_normal_layout = 2131427753;
    public static final int dialog_photo = 2131427758;
    public static final int dialog_point_dialog = 2131427761;
    public static final int dialog_preview_layout = 2131427762;
    public static final int dialog_progress = 2131427764;
    public static final int dialog_progress_main = 2131427765;
    public static final int dialog_pw_check = 2131427770;
    public static final int dialog_pw_tips = 2131427771;
    public static final int dialog_recommend_list = 2131427772;
    public static final int dialog_recycler = 2131427774;
    public static final int dialog_share_good = 2131427786;
    public static final int dialog_share_special = 2131427796;
    public static final int dialog_share_tb_good = 2131427800;
    public static final int dialog_share_zero = 2131427803;
    public static final int dialog_stoplive = 2131427808;
    public static final int dialog_time = 2131427809;
    public static final int dialog_timetoast = 2131427810;
    public static final int dialog_wallet_tips = 2131427813;
    public static final int fragment_commission_item = 2131427840;
    public static final int fragment_dialy_item = 2131427841;
    public static final int fragment_image = 2131427851;
    public static final int fragment_image_photo_layout_r = 2131427852;
    public static final int fragment_kill_item = 2131427855;
    public static final int fragment_seconds = 2131427871;
    public static final int fragment_selection_item = 2131427872;
    public static final int fragment_selection_library = 2131427873;
    public static final int fragment_shop_home = 2131427874;
    public static final int good_details_webview = 2131427888;
    public static final int head_layout = 2131427908;
    public static final int hms_download_progress = 2131427913;
    public static final int hwpush_buttons_layout = 2131427916;
    public static final int hwpush_icons_layout = 2131427917;
    public static final int hwpush_layout2 = 2131427918;
    public static final int hwpush_layout4 = 2131427919;
    public static final int hwpush_layout7 = 2131427920;
    public static final int hwpush_layout8 = 2131427921;
    public static final int include_pickerview_topbar = 2131427923;
    public static final int item_banner = 2131427934;
    public static final int item_create_order = 2131427946;
    public static final int item_create_order_good = 2131427947;
    public static final int item_dialog_coupon_layout = 2131427948;
    public static final int item_full_in_personal_info_layout = 2131427951;
    public static final int item_fx_order_goods = 2131427952;
    public static final int item_home_mall_recycler = 2131427962;
    public static final int item_live_layout = 2131427967;
    public static final int item_mall_activity = 2131427974;
    public static final int item_mall_home_hot = 2131427975;
    public static final int item_mall_kill_good = 2131427976;
    public static final int item_my_coupon_list = 2131427980;
    public static final int item_order_goods = 2131427986;
    /**
     * The values continue past 2131427999 with no change in meaning. 2131428001 is simply the next
     * value used after 2131427986, which is 15 higher, and every later constant stays above it.
     */
    public static final int item_recommend_list_layout = 2131428001;
    public static final int item_sales_invalid = 2131428004;
    public static final int item_sales_list = 2131428005;
    public static final int item_saleseinfo = 2131428006;
    public static final int item_second_kill = 2131428011;
    public static final int item_second_kill_in = 2131428012;
    public static final int item_seconds_last = 2131428013;
    public static final int item_seconds_line = 2131428014;
    public static final int item_seconds_pager = 2131428015;
    public static final int item_select_coupon = 2131428016;
    public static final int item_select_coupon_title = 2131428017;
    public static final int item_selection_layout = 2131428018;
    public static final int item_share_good = 2131428021;
    public static final int item_share_pre = 2131428022;
    public static final int item_shop_activity_adapter = 2131428024;
    public static final int item_shop_good_layout = 2131428026;
    public static final int item_shop_hot_type = 2131428027;
    public static final int item_shop_kill_banner = 2131428028;
    public static final int item_shop_mall_recycler = 2131428029;
    public static final int item_shop_single_type = 2131428030;
    public static final int item_show_user_info_layout = 2131428032;
    public static final int item_special_good = 2131428034;
    public static final int item_special_good_title = 2131428035;
    public static final int item_tmall_good_recommend = 2131428037;
    public static final int jgdatepicker_layout = 2131428055;
    public static final int jz_dialog_brightness = 2131428056;
    public static final int jz_dialog_progress = 2131428057;
    public static final int jz_dialog_volume = 2131428058;
    /**
     * The constants from jz_dialog_brightness to jz_layout_standard take 7 consecutive values,
     * 2131428056 to 2131428062. layout_address continues the run at 2131428063, and the run
     * carries on up to layout_date_picker_inverted at 2131428068.
     */
    public static final int jz_layout_base = 2131428059;
    public static final int jz_layout_clarity = 2131428060;
    public static final int jz_layout_clarity_item = 2131428061;
    public static final int jz_layout_standard = 2131428062;
    public static final int layout_address = 2131428063;
    public static final int layout_base_pop = 2131428064;
    public static final int layout_basepickerview = 2131428065;
    public static final int layout_date_picker = 2131428067;
    public static final int layout_date_picker_inverted = 2131428068;
    public static final int layout_double_tab = 2131428070;
    public static final int layout_empty = 2131428072;
    public static final int layout_error = 2131428074;
    public static final int layout_footerview = 2131428076;
    public static final int layout_item_category = 2131428077;
    public static final int layout_item_lien = 2131428078;
    public static final int layout_item_text = 2131428079;
    public static final int layout_kill_tab = 2131428080;
    public static final int layout_loading = 2131428082;
    public static final int layout_pay_mode = 2131428084;
    public static final int layout_refund_good = 2131428087;
    public static final int layout_refund_good_pop = 2131428088;
    public static final int layout_shop_bottom = 2131428091;
    public static final int layout_slide_item = 2131428094;
    /**
     * layout_tab is listed before layout_tab_bottom because a name that is a prefix of another
     * sorts first. The six names from layout_tab to layout_tab_top take 2131428095 through
     * 2131428100. layout_time_picker follows at 2131428101 because the letter after t in tab sorts
     * before the one in time.
     */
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
    /**
     * The sixteen constants from mall_brand_item to mall_title_layout are consecutive, from
     * 2131428114 to 2131428129 (2131428114 + 15). This is the longest unbroken run after the
     * opening 27.
     */
    public static final int mall_brand_item = 2131428114;
    public static final int mall_brand_item_layout = 2131428115;
    public static final int mall_brand_layout = 2131428116;
    public static final int mall_good_item_empty = 2131428117;
    public static final int mall_good_layout = 2131428118;
    public static final int mall_good_union_item = 2131428119;
    public static final int mall_good_union_layout = 2131428120;
    public static final int mall_kill_good_layout = 2131428121;
    public static final int mall_kill_item_layout = 2131428122;
    public static final int mall_live_item_layout = 2131428123;
    public static final int mall_live_layout = 2131428124;
    public static final int mall_sepcial_layout = 2131428125;
    public static final int mall_shop_banner = 2131428126;
    public static final int mall_tab_good_layout = 2131428127;
    public static final int mall_tab_layout = 2131428128;
    public static final int mall_title_layout = 2131428129;
    public static final int menu_final_new_hot = 2131428132;
    public static final int navigationbar_back_button = 2131428146;
    public static final int navigationbar_layout = 2131428147;
    public static final int navigationbar_normal_button = 2131428148;
    /**
     * The notification constants take 15 consecutive values, 2131428167 through 2131428181, with
     * no gap. The next value used is 2131428186, for pickerview_options.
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
    /**
     * The pickerview, pop and posters constants rise in small, irregular steps. For example,
     * pop_collage_cart is 2131428188 and pop_normal_discount is 2131428192, and posters_bg_two is
     * 2131428198 and posters_live is 2131428200. Even so, each constant stays above the one before
     * it.
     */
    public static final int pickerview_options = 2131428186;
    public static final int pickerview_time = 2131428187;
    public static final int pop_collage_cart = 2131428188;
    public static final int pop_normal_discount = 2131428192;
    public static final int pop_shoppingcart = 2131428194;
    public static final int posters_bg_one = 2131428195;
    public static final int posters_bg_tb = 2131428196;
    public static final int posters_bg_three = 2131428197;
    public static final int posters_bg_two = 2131428198;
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
    public static final int shop_hot_banner = 2131428220;
    public static final int shop_hot_sale = 2131428221;
    public static final int shop_hot_title_layout = 2131428222;
    public static final int socialize_share_menu_item = 2131428224;
    public static final int support_simple_spinner_dropdown_item = 2131428225;
    public static final int tagview_item = 2131428227;
    /**
     * The constants from tmall_bottom_title to umeng_socialize_share take six consecutive values,
     * 2131428233 through 2131428240 (2131428233 + 7 = 2131428240 spans the eight values including
     * 2131428238 and 2131428239). These run on unbroken from tmall_details_title through
     * toast_incircles_layout and on into the umeng names.
     */
    public static final int tmall_bottom_title = 2131428233;
    public static final int tmall_details_banner = 2131428234;
    public static final int tmall_details_describe = 2131428235;
    public static final int tmall_details_image = 2131428236;
    public static final int tmall_details_title = 2131428237;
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
    public static final int view_nine_add = 2131428257;
    public static final int wait_dialog = 2131428267;
    /**
     * This is the last constant and, at 2131428268, the largest value. A constant added after it
     * in name order would need a value above 2131428268 to keep the values rising.
     */
    public static final int zero_rule_lyout = 2131428268;

    /**
     * This is the only constructor. Because it is private, code outside the class cannot create an
     * instance, and because no code inside the class calls it, no instance is ever made, so the
     * class works only as a holder for the static constants above.
     */
    private R$layout() {
    }
}
