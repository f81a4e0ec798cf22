/*
 * Holds a second table of named int constants built the same way as R$id: a final class, a private
 * constructor, and static compile-time-constant fields that callers read directly and that javac
 * copies into the reading classes. Its values run from 2131427328 to 2131428257, a range that does
 * not overlap the 2131296257 to 2131299136 span of R$id, so a value from one table never equals a
 * value from the other. Within the class the values strictly increase with the names in
 * character-code order, and no two fields share a value.
 */
package com.melreza.editor;

/**
 * Final with only static members, so it serves solely as a namespace reached as R$layout.NAME.
 */
public final class R$layout {
    /**
     * The 27 abc_ fields take the consecutive values 2131427328 to 2131427354, from
     * abc_action_bar_title_item to abc_tooltip.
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
     * activity_gpvideoplayer_r is 2131427422, which is 68 above abc_tooltip, and the next two
     * fields are 2131427430 and 2131427521; because the step between neighbours varies, no code
     * should derive one constant from another by adding an offset.
     */
    public static final int activity_gpvideoplayer_r = 2131427422;
    public static final int activity_images = 2131427430;
    public static final int activity_video_play = 2131427521;
    public static final int circle_pic_view_item = 2131427673;
    public static final int circle_video_view_item = 2131427674;
    public static final int content_item = 2131427683;
    public static final int cutter_view = 2131427688;
    /**
     * The 14 design_ fields take the consecutive values 2131427690 to 2131427703, and
     * dialog_activate continues the run at 2131427704.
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
    public static final int dialog_activate = 2131427704;
    public static final int dialog_base_loading_layout = 2131427707;
    public static final int dialog_download_status = 2131427722;
    public static final int dialog_general_full_prompt = 2131427726;
    public static final int dialog_live_punish = 2131427741;
    public static final int dialog_point_dialog = 2131427761;
    public static final int dialog_recycler = 2131427774;
    /**
     * fragment_image (2131427851) and fragment_image_photo_layout_r (2131427852) are separate
     * constants, the shorter name sorting first.
     */
    public static final int fragment_image = 2131427851;
    public static final int fragment_image_photo_layout_r = 2131427852;
    public static final int item_banner = 2131427934;
    public static final int item_full_in_personal_info_layout = 2131427951;
    public static final int item_show_user_info_layout = 2131428032;
    /**
     * jz_dialog_brightness through jz_layout_standard take 2131428056 to 2131428062, and
     * layout_address continues the run at 2131428063.
     */
    public static final int jz_dialog_brightness = 2131428056;
    public static final int jz_dialog_progress = 2131428057;
    public static final int jz_dialog_volume = 2131428058;
    public static final int jz_layout_base = 2131428059;
    public static final int jz_layout_clarity = 2131428060;
    public static final int jz_layout_clarity_item = 2131428061;
    public static final int jz_layout_standard = 2131428062;
    public static final int layout_address = 2131428063;
    public static final int layout_double_tab = 2131428070;
    public static final int layout_item_category = 2131428077;
    public static final int layout_item_lien = 2131428078;
    public static final int layout_item_text = 2131428079;
    public static final int layout_kill_tab = 2131428080;
    public static final int layout_pay_mode = 2131428084;
    public static final int layout_slide_item = 2131428094;
    public static final int layout_tab = 2131428095;
    public static final int layout_tab_bottom = 2131428096;
    public static final int layout_tab_left = 2131428097;
    public static final int layout_tab_right = 2131428098;
    public static final int layout_tab_segment = 2131428099;
    public static final int layout_tab_top = 2131428100;
    public static final int list_item_popmenu = 2131428110;
    public static final int loading_dialog = 2131428112;
    public static final int menu_final_new_hot = 2131428132;
    /**
     * The ten note_input_ fields (2131428157 to 2131428166) and the fifteen notification_ fields
     * that follow (2131428167 to 2131428181) form one unbroken run of 25 consecutive values.
     */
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
     * recycler_banner (2131428213) and recycler_banner_page (2131428214) differ by one, the bare
     * name sorting before its extension.
     */
    public static final int recycler_banner = 2131428213;
    public static final int recycler_banner_page = 2131428214;
    public static final int select_dialog_item_material = 2131428216;
    public static final int select_dialog_multichoice_material = 2131428217;
    public static final int select_dialog_singlechoice_material = 2131428218;
    public static final int support_simple_spinner_dropdown_item = 2131428225;
    public static final int tagview_item = 2131428227;
    /**
     * The view_ fields close the list, and view_nine_add at 2131428257 holds the largest value in
     * the class.
     */
    public static final int view_default_nine_item = 2131428246;
    public static final int view_dltitlebar = 2131428248;
    public static final int view_guide = 2131428250;
    public static final int view_guide_point = 2131428251;
    public static final int view_item_guide = 2131428252;
    public static final int view_item_top_tab = 2131428253;
    public static final int view_nine_add = 2131428257;

    /**
     * Private so no code outside the class can create an instance; all members are static, and no
     * code here calls this constructor.
     */
    private R$layout() {
    }
}
