/*
 * Maps layout names to int identifiers that Android view-inflation calls, such as
 * Activity.setContentView and LayoutInflater.inflate, take in place of a layout name. The class
 * holds only public static final int fields with literal values, so each one is a compile-time
 * constant. javac copies such a value straight into every class that reads it, which means
 * changing a number here has no effect on code that was compiled earlier until that code is
 * rebuilt. The fields are listed in name order, and the values rise along with the names. Because
 * the values are not contiguous, one identifier cannot be worked out from another by adding an
 * offset.
 */
package com.brasanix.personal;

/**
 * Declared final and given only a private constructor, so it cannot be subclassed or instantiated
 * and serves purely as a holder of constants. The dollar sign is part of the declared class name,
 * so Java source that uses these fields must name the class as R$layout. Reading one of these
 * constants does not trigger initialization of the class, because the compiler replaces the field
 * access with the literal value.
 */
public final class R$layout {
  /**
   * The first and smallest value in the table, 2131427328. Every later entry holds a larger
   * number. The values are positive and lie well below Integer.MAX_VALUE (2147483647), so storing,
   * comparing or subtracting two of them cannot overflow an int.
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
   * Sorts ahead of the activity_ entries because the fifth character 'i' comes before 'v'. Its
   * value, 2131427355, is one below activity_addresslist at 2131427356, which shows that number
   * order follows this name order exactly. Code that looks up layouts by name must use the
   * spelling exactly as declared here.
   */
  public static final int actiivty_comments_list = 2131427355;
  
  public static final int activity_addresslist = 2131427356;
  
  public static final int activity_all_circle = 2131427357;
  
  public static final int activity_all_circle_two = 2131427358;
  
  public static final int activity_all_hot_circle = 2131427359;
  
  public static final int activity_anchor_prepare = 2131427360;
  
  public static final int activity_announcement_manage = 2131427361;
  
  /**
   * Jumps from 2131427361 (activity_announcement_manage) to 2131427363, skipping 2131427362. For
   * this reason, a loop that steps through consecutive numbers would reach a value that no field
   * here holds.
   */
  public static final int activity_apply_open_live = 2131427363;
  
  public static final int activity_apply_success = 2131427365;
  
  public static final int activity_article_edit = 2131427366;
  
  public static final int activity_article_preview = 2131427367;
  
  public static final int activity_balance_details = 2131427370;
  
  public static final int activity_balance_list = 2131427371;
  
  public static final int activity_base_url = 2131427372;
  
  public static final int activity_beacuty_camera = 2131427373;
  
  public static final int activity_bind_wechat = 2131427374;
  
  public static final int activity_blacklist = 2131427375;
  
  public static final int activity_c_about = 2131427376;
  
  public static final int activity_c_changenickname = 2131427377;
  
  public static final int activity_c_feedback = 2131427378;
  
  public static final int activity_c_setting = 2131427380;
  
  public static final int activity_camera2 = 2131427381;
  
  public static final int activity_care_layout = 2131427382;
  
  public static final int activity_case_share = 2131427383;
  
  public static final int activity_cash_out = 2131427384;
  
  public static final int activity_center_change = 2131427385;
  
  public static final int activity_center_info = 2131427386;
  
  public static final int activity_center_my_new = 2131427387;
  
  public static final int activity_change_info = 2131427388;
  
  public static final int activity_channel = 2131427389;
  
  public static final int activity_circle_administrator = 2131427390;
  
  public static final int activity_circle_apply_manager = 2131427391;
  
  public static final int activity_circle_details = 2131427392;
  
  public static final int activity_circle_inside_search = 2131427393;
  
  public static final int activity_circle_main = 2131427394;
  
  public static final int activity_circle_main_rank = 2131427395;
  
  public static final int activity_circle_manage2 = 2131427396;
  
  public static final int activity_circle_members = 2131427397;
  
  public static final int activity_circle_my_collect = 2131427398;
  
  public static final int activity_circle_permission_setting = 2131427399;
  
  public static final int activity_circle_search = 2131427400;
  
  public static final int activity_circle_setting = 2131427401;
  
  public static final int activity_circle_settingedit = 2131427402;
  
  public static final int activity_classification = 2131427403;
  
  public static final int activity_clipping = 2131427404;
  
  /**
   * Follows activity_clipping (2131427404) with a jump of 5 to 2131427409. This is one of the
   * larger gaps among the activity_ names and another reason never to derive one identifier from
   * its neighbour.
   */
  public static final int activity_comment_detail_layout = 2131427409;
  
  public static final int activity_consultant = 2131427410;
  
  public static final int activity_consultant_add = 2131427411;
  
  public static final int activity_create_and_update_topic = 2131427412;
  
  public static final int activity_create_circle = 2131427413;
  
  public static final int activity_custom_lable = 2131427415;
  
  public static final int activity_editaddress = 2131427416;
  
  public static final int activity_fans_layout = 2131427418;
  
  public static final int activity_goods_review = 2131427420;
  
  public static final int activity_gpvideoplayer_r = 2131427422;
  
  public static final int activity_group_list = 2131427423;
  
  public static final int activity_group_member = 2131427424;
  
  public static final int activity_hidden_topic = 2131427428;
  
  public static final int activity_image_course = 2131427429;
  
  public static final int activity_images = 2131427430;
  
  public static final int activity_invitation_layout = 2131427432;
  
  public static final int activity_invite_friend = 2131427433;
  
  public static final int activity_invite_poster = 2131427434;
  
  public static final int activity_jinyan = 2131427436;
  
  public static final int activity_live = 2131427438;
  
  public static final int activity_live_goods = 2131427439;
  
  public static final int activity_live_stop_detail = 2131427441;
  
  public static final int activity_lucky_draw = 2131427442;
  
  public static final int activity_lucky_draw_time = 2131427443;
  
  public static final int activity_member_center = 2131427444;
  
  public static final int activity_modify_info = 2131427445;
  
  public static final int activity_my_and_found = 2131427446;
  
  public static final int activity_my_dynamic = 2131427450;
  
  public static final int activity_my_points = 2131427452;
  
  public static final int activity_my_points_detail = 2131427453;
  
  public static final int activity_my_wallet = 2131427454;
  
  public static final int activity_name_authentication = 2131427455;
  
  public static final int activity_newaddadress = 2131427456;
  
  public static final int activity_novice_must = 2131427458;
  
  public static final int activity_p_audience = 2131427461;
  
  public static final int activity_p_camera_anchor = 2131427462;
  
  public static final int activity_pay_vip = 2131427464;
  
  public static final int activity_paysetting_layout = 2131427465;
  
  public static final int activity_personal_details = 2131427466;
  
  public static final int activity_phone_check = 2131427468;
  
  public static final int activity_photo_view = 2131427470;
  
  public static final int activity_points_rank = 2131427471;
  
  public static final int activity_post_tag = 2131427473;
  
  public static final int activity_preview_camera = 2131427474;
  
  public static final int activity_pw_check = 2131427475;
  
  public static final int activity_pw_setting = 2131427476;
  
  public static final int activity_recharge_layout = 2131427477;
  
  public static final int activity_report_p = 2131427480;
  
  public static final int activity_search_case_share = 2131427482;
  
  public static final int activity_search_circle = 2131427483;
  
  public static final int activity_search_circle_history = 2131427484;
  
  public static final int activity_search_circle_members = 2131427485;
  
  public static final int activity_search_goods_review = 2131427486;
  
  public static final int activity_search_live_goods = 2131427489;
  
  public static final int activity_search_livemute = 2131427490;
  
  public static final int activity_search_sellgoods = 2131427491;
  
  public static final int activity_select_circle_classification = 2131427494;
  
  public static final int activity_select_topic = 2131427497;
  
  public static final int activity_select_topic_single = 2131427498;
  
  public static final int activity_select_topic_tag = 2131427499;
  
  public static final int activity_selected_circle = 2131427500;
  
  public static final int activity_setting_live = 2131427501;
  
  public static final int activity_share_poster = 2131427502;
  
  public static final int activity_sharehi = 2131427503;
  
  public static final int activity_signin = 2131427507;
  
  public static final int activity_topic_home = 2131427508;
  
  public static final int activity_topic_more = 2131427509;
  
  public static final int activity_topic_release = 2131427510;
  
  public static final int activity_topic_square = 2131427511;
  
  public static final int activity_update_vip = 2131427513;
  
  public static final int activity_update_vip_history = 2131427514;
  
  public static final int activity_user_level = 2131427515;
  
  public static final int activity_v_audience = 2131427516;
  
  public static final int activity_v_camera_anchor = 2131427517;
  
  public static final int activity_video = 2131427519;
  
  public static final int activity_video_course = 2131427520;
  
  public static final int activity_video_play = 2131427521;
  
  public static final int activity_video_view = 2131427522;
  
  public static final int activity_vip_center = 2131427523;
  
  public static final int activity_vip_pay_succeed = 2131427524;
  
  public static final int activity_wechat_card = 2131427526;
  
  public static final int activity_winning_message_confirm = 2131427527;
  
  public static final int activity_withdraw_list = 2131427528;
  
  public static final int activity_wx_authorization_list = 2131427529;
  
  public static final int activity_wx_group = 2131427530;
  
  /**
   * Sorts after every activity_ name because '_' (95) comes before 'b' (98) in character order.
   * Its value, 2131427532, comes two after activity_wx_group at 2131427530.
   */
  public static final int activitybase_layout = 2131427532;
  
  /**
   * Starts the adapter_ names at 2131427533. Like the other groups, this one is set apart only by
   * alphabetical order. Nothing in the class itself marks where one group of names ends and the
   * next begins.
   */
  public static final int adapter_all_circle_main = 2131427533;
  
  public static final int adapter_circle_administrator = 2131427537;
  
  public static final int adapter_circle_frg_bottom = 2131427538;
  
  public static final int adapter_circle_frg_content_article = 2131427539;
  
  public static final int adapter_circle_frg_content_topic = 2131427540;
  
  public static final int adapter_circle_frg_recommended = 2131427541;
  
  public static final int adapter_circle_frg_recommended_main_title = 2131427542;
  
  public static final int adapter_circle_frg_recommended_title = 2131427543;
  
  public static final int adapter_circle_frg_replace = 2131427544;
  
  public static final int adapter_circle_frg_top = 2131427545;
  
  public static final int adapter_circle_home = 2131427546;
  
  public static final int adapter_circle_home_add = 2131427547;
  
  public static final int adapter_circle_list = 2131427548;
  
  public static final int adapter_circle_list_two = 2131427549;
  
  public static final int adapter_circle_main_rank = 2131427550;
  
  public static final int adapter_circle_main_rank_top = 2131427551;
  
  public static final int adapter_circle_main_search = 2131427552;
  
  public static final int adapter_circle_members = 2131427553;
  
  public static final int adapter_circle_other_list = 2131427554;
  
  public static final int adapter_circle_search_circle = 2131427555;
  
  public static final int adapter_circle_search_good = 2131427556;
  
  public static final int adapter_circle_search_post = 2131427557;
  
  public static final int adapter_circle_search_tbgoods = 2131427558;
  
  public static final int adapter_circle_search_topic = 2131427559;
  
  /**
   * Rises from 2131427559 (adapter_circle_search_topic) to 2131427565, a step of 6. Within the
   * rest of the adapter_ comment entries (2131427565 through 2131427571), each entry is exactly
   * one more than the one before.
   */
  public static final int adapter_comment = 2131427565;
  
  public static final int adapter_comment_child = 2131427566;
  
  public static final int adapter_comment_line = 2131427567;
  
  public static final int adapter_comment_line_two = 2131427568;
  
  public static final int adapter_comment_load_more = 2131427569;
  
  public static final int adapter_comment_pic = 2131427570;
  
  public static final int adapter_comments_list = 2131427571;
  
  public static final int adapter_custom_lable = 2131427572;
  
  public static final int adapter_error_empty = 2131427574;
  
  public static final int adapter_find_hot = 2131427575;
  
  public static final int adapter_find_menu_item = 2131427576;
  
  public static final int adapter_find_post_recommended_banner = 2131427577;
  
  public static final int adapter_find_post_recommended_banner_item = 2131427578;
  
  public static final int adapter_find_recommended = 2131427579;
  
  public static final int adapter_fing_my_circle = 2131427580;
  
  public static final int adapter_follow_question = 2131427581;
  
  public static final int adapter_follow_shop = 2131427582;
  
  public static final int adapter_found_menu = 2131427583;
  
  public static final int adapter_goods_review = 2131427584;
  
  public static final int adapter_group_list = 2131427585;
  
  public static final int adapter_home_issuepost = 2131427587;
  
  public static final int adapter_invitation_create = 2131427589;
  
  public static final int adapter_item_care_fans = 2131427591;
  
  public static final int adapter_item_care_fans2 = 2131427592;
  
  public static final int adapter_item_invite_friend = 2131427593;
  
  public static final int adapter_lable_circle = 2131427594;
  
  public static final int adapter_my_create_circle = 2131427596;
  
  public static final int adapter_my_create_circle_title = 2131427597;
  
  public static final int adapter_post_hot = 2131427601;
  
  public static final int adapter_post_hot_item = 2131427602;
  
  public static final int adapter_post_hot_recommend = 2131427603;
  
  public static final int adapter_post_tag = 2131427605;
  
  public static final int adapter_post_tag_one = 2131427606;
  
  public static final int adapter_postrecommend_circle = 2131427607;
  
  public static final int adapter_recommend_follow_answers = 2131427610;
  
  public static final int adapter_recommend_follow_question_new = 2131427611;
  
  public static final int adapter_recommend_follow_shop = 2131427612;
  
  public static final int adapter_recommend_follow_user = 2131427613;
  
  public static final int adapter_recommend_question = 2131427614;
  
  public static final int adapter_recommended = 2131427615;
  
  public static final int adapter_recommended_circle_leader = 2131427616;
  
  public static final int adapter_recommended_circle_main = 2131427617;
  
  public static final int adapter_recommended_circle_main_item = 2131427618;
  
  public static final int adapter_recommended_lable = 2131427619;
  
  public static final int adapter_recommended_three = 2131427620;
  
  public static final int adapter_recommended_two = 2131427621;
  
  public static final int adapter_record_award = 2131427622;
  
  public static final int adapter_search_channel = 2131427623;
  
  public static final int adapter_search_channel_item = 2131427624;
  
  public static final int adapter_search_circle = 2131427625;
  
  public static final int adapter_search_circle_recommend = 2131427626;
  
  public static final int adapter_search_circlemain = 2131427627;
  
  public static final int adapter_search_good_event = 2131427628;
  
  public static final int adapter_search_good_event_item = 2131427629;
  
  public static final int adapter_search_good_normal = 2131427630;
  
  public static final int adapter_search_good_normal_item = 2131427631;
  
  public static final int adapter_search_post = 2131427632;
  
  public static final int adapter_search_qa = 2131427633;
  
  public static final int adapter_search_qa_item = 2131427634;
  
  public static final int adapter_select_circle_classification = 2131427636;
  
  public static final int adapter_select_filter = 2131427637;
  
  public static final int adapter_select_topic = 2131427639;
  
  public static final int adapter_select_topic_tag = 2131427640;
  
  public static final int adapter_selected_circle = 2131427641;
  
  public static final int adapter_topic_list = 2131427643;
  
  public static final int adapter_topic_pic_list = 2131427644;
  
  public static final int adapter_topic_release = 2131427645;
  
  public static final int adapter_topic_search_list = 2131427646;
  
  public static final int adapter_topic_square_recommend = 2131427647;
  
  public static final int adapter_topic_square_recommend_item = 2131427648;
  
  public static final int adapter_topic_square_topic = 2131427649;
  
  public static final int adapter_topic_square_type = 2131427650;
  
  public static final int adapter_topic_square_type_item = 2131427651;
  
  public static final int adapter_topic_tag = 2131427652;
  
  public static final int adapter_use_history = 2131427653;
  
  public static final int adapter_wx_authorization_list = 2131427657;
  
  /**
   * A short name with no prefix, placed between adapter_wx_authorization_list and
   * base_swipe_recycle_layout purely by alphabetical order. Its value, 2131427659, follows
   * 2131427657.
   */
  public static final int banner = 2131427659;
  
  public static final int base_swipe_recycle_layout = 2131427660;
  
  public static final int beauty_camera_view = 2131427661;
  
  public static final int camera_view = 2131427663;
  
  public static final int care_live_layout = 2131427664;
  
  public static final int center_guide = 2131427665;
  
  public static final int chat_input_camera_view = 2131427666;
  
  public static final int chat_input_layout = 2131427667;
  
  public static final int chat_input_layout_actoin = 2131427668;
  
  public static final int chat_inputmore_fragment = 2131427669;
  
  public static final int chat_inputmore_layout = 2131427670;
  
  public static final int chat_layout = 2131427671;
  
  public static final int chat_notice_layout = 2131427672;
  
  public static final int circle_pic_view_item = 2131427673;
  
  public static final int circle_video_view_item = 2131427674;
  
  public static final int comment_dialog_layout = 2131427677;
  
  public static final int contact_friend_profile_layout = 2131427679;
  
  public static final int contact_layout = 2131427680;
  
  public static final int contact_list = 2131427681;
  
  public static final int contact_selecable_adapter_item = 2131427682;
  
  public static final int content_item = 2131427683;
  
  public static final int conversation_adapter = 2131427684;
  
  public static final int conversation_custom_adapter = 2131427685;
  
  public static final int conversation_custom_adapter2 = 2131427686;
  
  public static final int conversation_layout = 2131427687;
  
  public static final int cutter_view = 2131427688;
  
  public static final int dalog_care_choose = 2131427689;
  
  /**
   * Begins a block of design_ names running from 2131427690 to 2131427703 with no gaps. Every
   * value in the block is exactly one more than the entry above it.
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
   * Starts the dialog_ names at 2131427704, immediately after design_text_input_password_icon at
   * 2131427703.
   */
  public static final int dialog_activate = 2131427704;
  
  public static final int dialog_apply_join_circle = 2131427706;
  
  public static final int dialog_base_loading_layout = 2131427707;
  
  public static final int dialog_bindwx = 2131427709;
  
  public static final int dialog_birthday_tips = 2131427710;
  
  public static final int dialog_bottom_model_view = 2131427711;
  
  public static final int dialog_bottom_model_view_item = 2131427712;
  
  public static final int dialog_change_time = 2131427714;
  
  public static final int dialog_circle_full_prompt = 2131427715;
  
  public static final int dialog_content = 2131427718;
  
  public static final int dialog_darw_rule = 2131427720;
  
  public static final int dialog_delete_history = 2131427721;
  
  public static final int dialog_download_status = 2131427722;
  
  public static final int dialog_general_full_prompt = 2131427726;
  
  public static final int dialog_good_pic = 2131427727;
  
  public static final int dialog_income_tips = 2131427732;
  
  public static final int dialog_invite = 2131427734;
  
  public static final int dialog_invite_friend = 2131427735;
  
  public static final int dialog_join_circle_status = 2131427736;
  
  public static final int dialog_kanjia = 2131427737;
  
  public static final int dialog_list_item = 2131427738;
  
  public static final int dialog_live_input_text = 2131427739;
  
  public static final int dialog_live_more = 2131427740;
  
  public static final int dialog_live_punish = 2131427741;
  
  public static final int dialog_live_tip = 2131427742;
  
  public static final int dialog_live_yu_sharetip = 2131427743;
  
  public static final int dialog_loading_layout = 2131427744;
  
  public static final int dialog_lucky_draw = 2131427746;
  
  public static final int dialog_lucky_status_one = 2131427747;
  
  public static final int dialog_lucky_status_two = 2131427748;
  
  public static final int dialog_member_tips = 2131427750;
  
  public static final int dialog_mute = 2131427751;
  
  public static final int dialog_my_live = 2131427752;
  
  public static final int dialog_normal_layout = 2131427753;
  
  public static final int dialog_note_share = 2131427754;
  
  public static final int dialog_p_publish_detail = 2131427755;
  
  public static final int dialog_p_publish_detail2 = 2131427756;
  
  public static final int dialog_pay_tips = 2131427757;
  
  public static final int dialog_photo = 2131427758;
  
  public static final int dialog_pic_choose = 2131427759;
  
  public static final int dialog_point_dialog = 2131427761;
  
  public static final int dialog_preview_layout = 2131427762;
  
  public static final int dialog_progress = 2131427764;
  
  public static final int dialog_progress_main = 2131427765;
  
  /**
   * Follows dialog_progress_main (2131427765) with a jump of 8 to 2131427773, the widest step
   * among the dialog_ names so far.
   */
  public static final int dialog_recommended_pic = 2131427773;
  
  public static final int dialog_recycler = 2131427774;
  
  public static final int dialog_replace_members_menu = 2131427775;
  
  public static final int dialog_search_view_tbgoods_v = 2131427779;
  
  public static final int dialog_search_volume = 2131427780;
  
  public static final int dialog_select = 2131427781;
  
  public static final int dialog_select_filter = 2131427782;
  
  public static final int dialog_select_ok = 2131427783;
  
  public static final int dialog_select_pic = 2131427784;
  
  public static final int dialog_sellgoods = 2131427785;
  
  public static final int dialog_share_live = 2131427794;
  
  public static final int dialog_share_success_clock = 2131427798;
  
  public static final int dialog_sign_in_success = 2131427804;
  
  public static final int dialog_sign_success = 2131427805;
  
  public static final int dialog_sign_success_clock = 2131427806;
  
  public static final int dialog_sign_success_lucky = 2131427807;
  
  public static final int dialog_stoplive = 2131427808;
  
  public static final int dialog_time = 2131427809;
  
  public static final int dialog_timetoast = 2131427810;
  
  public static final int dialog_title_message = 2131427811;
  
  public static final int dialog_v_publish_detail = 2131427812;
  
  public static final int dialog_wx_authorization_list_menu = 2131427815;
  
  /**
   * Starts the dkplayer_ names at 2131427817. The step from dialog_wx_authorization_list_menu at
   * 2131427815 is 2.
   */
  public static final int dkplayer_layout_center_window = 2131427817;
  
  public static final int dkplayer_layout_standard_controller = 2131427818;
  
  public static final int dkplayer_layout_standard_controller2 = 2131427819;
  
  public static final int dkplayer_layout_status_view = 2131427820;
  
  public static final int dkplayer_live_standard_controller = 2131427821;
  
  public static final int dlline_controller_view = 2131427822;
  
  public static final int face_group_icon = 2131427823;
  
  public static final int filter_layout = 2131427824;
  
  public static final int flipper_view = 2131427825;
  
  public static final int folders_view_item = 2131427826;
  
  /**
   * Starts the fragment_ names at 2131427828.
   */
  public static final int fragment_all_circle_main = 2131427828;
  
  public static final int fragment_awesome = 2131427831;
  
  public static final int fragment_beauty_area = 2131427832;
  
  public static final int fragment_circle = 2131427833;
  
  public static final int fragment_circle_entrance = 2131427834;
  
  public static final int fragment_circle_list = 2131427835;
  
  public static final int fragment_circle_list_two = 2131427836;
  
  public static final int fragment_circle_module = 2131427837;
  
  public static final int fragment_circle_search = 2131427838;
  
  public static final int fragment_comments_list = 2131427839;
  
  public static final int fragment_face = 2131427842;
  
  public static final int fragment_find_hot = 2131427843;
  
  public static final int fragment_find_post_recommended = 2131427844;
  
  public static final int fragment_found_circle = 2131427845;
  
  public static final int fragment_good_audition = 2131427846;
  
  public static final int fragment_goods_review_item = 2131427847;
  
  public static final int fragment_goodsmycollect = 2131427848;
  
  public static final int fragment_image = 2131427851;
  
  public static final int fragment_image_photo_layout_r = 2131427852;
  
  public static final int fragment_item_case_share = 2131427854;
  
  public static final int fragment_label_circle = 2131427856;
  
  public static final int fragment_livegoodtb = 2131427857;
  
  public static final int fragment_my_center_layout = 2131427859;
  
  public static final int fragment_my_circle = 2131427860;
  
  public static final int fragment_my_focus_person = 2131427862;
  
  public static final int fragment_novice_item = 2131427866;
  
  public static final int fragment_p_audience = 2131427867;
  
  public static final int fragment_post_recommended = 2131427868;
  
  public static final int fragment_post_tag = 2131427869;
  
  public static final int fragment_recommended = 2131427870;
  
  public static final int fragment_topic_list = 2131427875;
  
  public static final int fragment_topic_pic_list = 2131427876;
  
  public static final int fragment_uim_chat = 2131427877;
  
  public static final int fragment_zmh_collage = 2131427879;
  
  public static final int fragment_zmh_material = 2131427880;
  
  public static final int fragment_zmh_search = 2131427881;
  
  public static final int fragment_zmh_select = 2131427882;
  
  public static final int fragment_zmh_select_item = 2131427883;
  
  /**
   * The frgmt_ names sort after every fragment_ name because the third letters compare 'g' against
   * 'a'. Their values start at 2131427884, one past fragment_zmh_select_item.
   */
  public static final int frgmt_consultant = 2131427884;
  
  public static final int frgmt_liveanchor = 2131427885;
  
  public static final int frgmt_livechar = 2131427886;
  
  public static final int frgmt_livedetail = 2131427887;
  
  public static final int group_apply_manager_activity = 2131427889;
  
  public static final int group_apply_manager_layout = 2131427890;
  
  public static final int group_apply_member_activity = 2131427891;
  
  public static final int group_fragment_del_members = 2131427892;
  
  public static final int group_fragment_invite_members = 2131427893;
  
  public static final int group_fragment_members = 2131427894;
  
  public static final int group_info_activity = 2131427895;
  
  public static final int group_info_fragment = 2131427896;
  
  public static final int group_info_layout = 2131427897;
  
  public static final int group_member_adpater = 2131427898;
  
  public static final int group_member_apply_adpater = 2131427899;
  
  public static final int group_member_del_adpater = 2131427900;
  
  public static final int group_member_del_layout = 2131427901;
  
  public static final int group_member_invite_layout = 2131427902;
  
  public static final int group_member_layout = 2131427903;
  
  public static final int group_member_pop_menu = 2131427904;
  
  public static final int head_circle_main_rank = 2131427906;
  
  public static final int head_layout = 2131427908;
  
  public static final int head_personal_live_view = 2131427909;
  
  public static final int heard_promotion_order = 2131427912;
  
  public static final int hms_download_progress = 2131427913;
  
  public static final int hwpush_buttons_layout = 2131427916;
  
  public static final int hwpush_icons_layout = 2131427917;
  
  public static final int hwpush_layout2 = 2131427918;
  
  public static final int hwpush_layout4 = 2131427919;
  
  public static final int hwpush_layout7 = 2131427920;
  
  public static final int hwpush_layout8 = 2131427921;
  
  public static final int include_circle_details_head = 2131427922;
  
  public static final int include_pickerview_topbar = 2131427923;
  
  public static final int include_topic_home_head = 2131427924;
  
  public static final int indicator_image = 2131427925;
  
  public static final int invitation_empty_layout = 2131427926;
  
  public static final int invitation_head_layout = 2131427927;
  
  public static final int invite_poster_item = 2131427929;
  
  /**
   * Starts the item_ names at 2131427933. Because they are numerous, a switch on layout
   * identifiers would need one case label per field. Since each field is a compile-time constant,
   * it is allowed as a case label.
   */
  public static final int item_balance_layout = 2131427933;
  
  public static final int item_banner = 2131427934;
  
  public static final int item_blacklist = 2131427936;
  
  public static final int item_care_live = 2131427937;
  
  public static final int item_center_comment_layout = 2131427938;
  
  public static final int item_center_thumb_layout = 2131427939;
  
  public static final int item_channel_content = 2131427940;
  
  public static final int item_channel_title = 2131427941;
  
  public static final int item_check = 2131427942;
  
  public static final int item_child_comment_layout = 2131427943;
  
  public static final int item_circle = 2131427944;
  
  public static final int item_circle_apply = 2131427945;
  
  public static final int item_face = 2131427950;
  
  public static final int item_full_in_personal_info_layout = 2131427951;
  
  public static final int item_g_releaseimg = 2131427953;
  
  public static final int item_good_check = 2131427954;
  
  public static final int item_goodaudition = 2131427955;
  
  public static final int item_group_header = 2131427956;
  
  public static final int item_group_m = 2131427957;
  
  public static final int item_head_comments = 2131427958;
  
  public static final int item_head_personal = 2131427959;
  
  public static final int item_head_view = 2131427960;
  
  public static final int item_image_check = 2131427963;
  
  public static final int item_jinyan = 2131427966;
  
  public static final int item_live_stop = 2131427968;
  
  public static final int item_livetype = 2131427969;
  
  public static final int item_load_more_layout = 2131427970;
  
  public static final int item_lower_comments = 2131427971;
  
  public static final int item_luck_draw_layout = 2131427972;
  
  public static final int item_msg = 2131427977;
  
  public static final int item_mute = 2131427978;
  
  public static final int item_my_invitation_layout = 2131427981;
  
  public static final int item_notice_layout = 2131427983;
  
  public static final int item_novice = 2131427984;
  
  public static final int item_novice_tab = 2131427985;
  
  public static final int item_parent_comment_layout = 2131427987;
  
  public static final int item_parent_comment_line2_layout = 2131427988;
  
  public static final int item_parent_comment_line_layout = 2131427989;
  
  public static final int item_personal_live = 2131427992;
  
  public static final int item_point_content = 2131427993;
  
  public static final int item_point_detail_content = 2131427994;
  
  public static final int item_point_detail_title = 2131427995;
  
  public static final int item_point_rank = 2131427996;
  
  public static final int item_point_title = 2131427997;
  
  public static final int item_promotion_order = 2131427998;
  
  public static final int item_radio_layout = 2131427999;
  
  public static final int item_rank_invitation_layout = 2131428000;
  
  public static final int item_reset = 2131428003;
  
  public static final int item_search_sellgoods = 2131428007;
  
  public static final int item_search_tbgoods_h = 2131428008;
  
  public static final int item_search_tbgoods_v = 2131428009;
  
  public static final int item_search_volume = 2131428010;
  
  /**
   * Rises from 2131428010 (item_search_volume) to 2131428019, a step of 9, which is wider than
   * most within the item_ names.
   */
  public static final int item_sellgoods = 2131428019;
  
  public static final int item_setting_live = 2131428020;
  
  public static final int item_sharehi = 2131428023;
  
  public static final int item_shop_address = 2131428025;
  
  public static final int item_show_user_info_layout = 2131428032;
  
  public static final int item_signin = 2131428033;
  
  public static final int item_tbgoods_search_menu = 2131428036;
  
  public static final int item_user_avatar = 2131428038;
  
  public static final int item_vip_center_banner = 2131428039;
  
  public static final int item_vip_center_buy = 2131428040;
  
  public static final int item_vip_center_buy_title = 2131428041;
  
  public static final int item_vip_center_ok = 2131428042;
  
  public static final int item_vip_center_pager = 2131428043;
  
  public static final int item_vip_center_shop_detail = 2131428044;
  
  public static final int item_vip_center_vip_list = 2131428045;
  
  public static final int item_vip_center_vip_pager_list = 2131428046;
  
  public static final int item_vip_header = 2131428047;
  
  public static final int item_vip_shop_detail = 2131428048;
  
  public static final int item_vip_update_history = 2131428049;
  
  public static final int item_zmh_collage = 2131428051;
  
  public static final int item_zmh_material = 2131428052;
  
  public static final int item_zmh_select = 2131428053;
  
  public static final int item_zmh_select_good = 2131428054;
  
  public static final int jgdatepicker_layout = 2131428055;
  
  /**
   * Starts the jz_ names. The three dialog entries and four layout entries run from 2131428056 to
   * 2131428062 without a gap.
   */
  public static final int jz_dialog_brightness = 2131428056;
  
  public static final int jz_dialog_progress = 2131428057;
  
  public static final int jz_dialog_volume = 2131428058;
  
  public static final int jz_layout_base = 2131428059;
  
  public static final int jz_layout_clarity = 2131428060;
  
  public static final int jz_layout_clarity_item = 2131428061;
  
  public static final int jz_layout_standard = 2131428062;
  
  public static final int layout_address = 2131428063;
  
  public static final int layout_basepickerview = 2131428065;
  
  public static final int layout_date_picker = 2131428067;
  
  public static final int layout_date_picker_inverted = 2131428068;
  
  public static final int layout_dialog = 2131428069;
  
  public static final int layout_double_tab = 2131428070;
  
  public static final int layout_douyin_controller = 2131428071;
  
  public static final int layout_empty = 2131428072;
  
  public static final int layout_ensure_dialog = 2131428073;
  
  public static final int layout_error = 2131428074;
  
  public static final int layout_face_grid = 2131428075;
  
  public static final int layout_item_category = 2131428077;
  
  public static final int layout_item_lien = 2131428078;
  
  public static final int layout_item_text = 2131428079;
  
  public static final int layout_kill_tab = 2131428080;
  
  public static final int layout_live_pusher_info = 2131428081;
  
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
  
  public static final int layout_video_guide_controller = 2131428102;
  
  public static final int line_controller_view = 2131428106;
  
  public static final int list_footer_layout = 2131428109;
  
  public static final int list_item_popmenu = 2131428110;
  
  public static final int listview_msg_item = 2131428111;
  
  public static final int loading_dialog = 2131428112;
  
  /**
   * A one-word name whose value is 2131428113. The next entry, media_view_item, is 2131428130, a
   * step of 17, which is the widest between neighbouring entries in this part of the table.
   */
  public static final int main = 2131428113;
  
  public static final int media_view_item = 2131428130;
  
  public static final int menu_circle_detail = 2131428131;
  
  public static final int menu_final_new_hot = 2131428132;
  
  public static final int menu_recommended_classification = 2131428134;
  
  public static final int message_adapter_content_audio = 2131428135;
  
  public static final int message_adapter_content_custom = 2131428136;
  
  public static final int message_adapter_content_file = 2131428137;
  
  public static final int message_adapter_content_header = 2131428138;
  
  public static final int message_adapter_content_image = 2131428139;
  
  public static final int message_adapter_content_shopsend = 2131428140;
  
  public static final int message_adapter_content_text = 2131428141;
  
  public static final int message_adapter_content_tips = 2131428142;
  
  public static final int message_adapter_item_content = 2131428143;
  
  public static final int message_adapter_item_empty = 2131428144;
  
  public static final int my_point_header = 2131428145;
  
  public static final int navigationbar_back_button = 2131428146;
  
  public static final int navigationbar_layout = 2131428147;
  
  public static final int navigationbar_normal_button = 2131428148;
  
  public static final int news_comment_layout = 2131428150;
  
  public static final int news_fans_layout = 2131428151;
  
  public static final int news_notice_layout = 2131428153;
  
  public static final int news_radio_layout = 2131428155;
  
  public static final int news_thums_layout = 2131428156;
  
  public static final int note_input_article = 2131428157;
  
  public static final int note_input_circle = 2131428158;
  
  public static final int note_input_goods = 2131428159;
  
  public static final int note_input_image = 2131428160;
  
  public static final int note_input_post = 2131428161;
  
  public static final int note_input_tbgoods = 2131428162;
  
  public static final int note_input_text = 2131428163;
  
  public static final int note_input_todo = 2131428164;
  
  public static final int note_input_topic = 2131428165;
  
  public static final int note_input_video = 2131428166;
  
  /**
   * Starts a run of notification_ names from 2131428167 to 2131428181 in which each value is one
   * more than the last.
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
  
  public static final int personal_dialog_choose = 2131428182;
  
  public static final int picker_actionbar = 2131428184;
  
  public static final int pickerview_custom_time = 2131428185;
  
  public static final int pickerview_options = 2131428186;
  
  public static final int pickerview_time = 2131428187;
  
  public static final int pop_dialog_adapter = 2131428189;
  
  public static final int pop_menu_adapter = 2131428190;
  
  public static final int pop_menu_layout = 2131428191;
  
  public static final int posters_bg_one = 2131428195;
  
  public static final int posters_bg_tb = 2131428196;
  
  public static final int posters_bg_three = 2131428197;
  
  public static final int posters_bg_two = 2131428198;
  
  public static final int posters_circle_pic = 2131428199;
  
  public static final int posters_live = 2131428200;
  
  public static final int preview_actionbar = 2131428201;
  
  public static final int preview_fragment_item = 2131428202;
  
  public static final int preview_main = 2131428203;
  
  public static final int preview_video_main = 2131428204;
  
  public static final int profile_icon_view = 2131428205;
  
  public static final int push_expandable_big_image_notification = 2131428206;
  
  public static final int push_expandable_big_text_notification = 2131428207;
  
  public static final int push_pure_pic_notification = 2131428208;
  
  public static final int quick_view_load_more = 2131428212;
  
  public static final int recycler_banner = 2131428213;
  
  public static final int recycler_banner_page = 2131428214;
  
  public static final int release_menu_window = 2131428215;
  
  public static final int select_dialog_item_material = 2131428216;
  
  public static final int select_dialog_multichoice_material = 2131428217;
  
  public static final int select_dialog_singlechoice_material = 2131428218;
  
  public static final int selection_activity = 2131428219;
  
  public static final int shop_view_load_more = 2131428223;
  
  public static final int socialize_share_menu_item = 2131428224;
  
  public static final int support_simple_spinner_dropdown_item = 2131428225;
  
  public static final int tagview_item = 2131428227;
  
  public static final int tcaptcha_popup = 2131428228;
  
  /**
   * Named simply test, at 2131428229. It is placed between tcaptcha_popup and title_bar_layout
   * only by alphabetical order.
   */
  public static final int test = 2131428229;
  
  public static final int title_bar_layout = 2131428230;
  
  public static final int toast_incircles_layout = 2131428238;
  
  public static final int umeng_socialize_oauth_dialog = 2131428239;
  
  public static final int umeng_socialize_share = 2131428240;
  
  public static final int update_pic_loading = 2131428241;
  
  public static final int upsdk_app_dl_progress_dialog = 2131428242;
  
  public static final int upsdk_ota_update_view = 2131428243;
  
  public static final int version_dialog_choose = 2131428244;
  
  public static final int view_article_head = 2131428245;
  
  public static final int view_default_nine_item = 2131428246;
  
  public static final int view_dialog = 2131428247;
  
  public static final int view_dltitlebar = 2131428248;
  
  public static final int view_footview = 2131428249;
  
  public static final int view_guide = 2131428250;
  
  public static final int view_guide_point = 2131428251;
  
  public static final int view_item_guide = 2131428252;
  
  public static final int view_item_top_tab = 2131428253;
  
  public static final int view_live_end = 2131428254;
  
  public static final int view_live_pusher_info = 2131428255;
  
  public static final int view_live_start = 2131428256;
  
  public static final int view_nine_add = 2131428257;
  
  public static final int view_post_head = 2131428259;
  
  public static final int view_post_recommended_header = 2131428260;
  
  public static final int view_question_answer_head = 2131428262;
  
  public static final int view_radio = 2131428263;
  
  public static final int view_richediter = 2131428264;
  
  /**
   * The last and largest value, 2131428266. Subtracting the first value gives 2131428266 -
   * 2131427328 = 938, so the values span 939 numbers. Only 678 fields appear here, so the range
   * contains many numbers that no field holds.
   */
  public static final int view_selected_consultant = 2131428266;
  
  /**
   * Private and empty so that no instance of the class can be made. Every member is static and
   * needs no object to read.
   */
  private R$layout() {}
}
