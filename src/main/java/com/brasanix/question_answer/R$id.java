/*
 * Defines a table of named int constants and no behaviour: there are no methods, and no field
 * changes after the class is initialized. Most fields get their value inline where they are
 * declared. The rest are declared without a value, and the static block gives each of them a value
 * once, when the class is first initialized. The two groups read the same from source but bind
 * differently in compiled callers and in switch labels, so when changing a field, check which
 * group it is in. The private constructor leaves the static fields as the only members a caller
 * can use.
 */
package com.brasanix.question_answer;

/**
 * The class is final and every data member is static, so nothing can subclass it and no instance
 * is needed; callers read fields directly, for example R$id.answer. Java identifiers are
 * case-sensitive, so names that differ only by letter case are separate fields with their own
 * values.
 */
public final class R$id {
    /**
     * An inline initializer makes this a constant variable in Java terms. A class that reads BLOCK
     * therefore gets 2131296257 copied into its own compiled code. If this value is edited, every
     * reader must be recompiled, or it keeps using the old number.
     */
    public static final int BLOCK = 2131296257;
    public static final int BOTH = 2131296258;
    /**
     * BOTTOM (2131296259) and the lower-case bottom (2131296445) are distinct fields, and code
     * written against one does not see the other's value.
     */
    public static final int BOTTOM = 2131296259;
    public static final int BaseQuickAdapter_databinding_support = 2131296260;
    public static final int BaseQuickAdapter_dragging_support = 2131296261;
    public static final int BaseQuickAdapter_swiping_support = 2131296262;
    public static final int BaseQuickAdapter_viewholder_support = 2131296263;
    /**
     * Values are not consecutive: BaseQuickAdapter_viewholder_support is 2131296263 and
     * FixedBehind is 2131296266, a step of 3. No id should be derived from another by adding an
     * offset; name each field directly.
     */
    public static final int FixedBehind = 2131296266;
    public static final int FixedFront = 2131296267;
    /**
     * LEFT is 2131296276, while the lower-case left is 2131297556, so the two are never
     * interchangeable.
     */
    public static final int LEFT = 2131296276;
    public static final int MatchLayout = 2131296278;
    /**
     * NONE (2131296279) and none (2131297776) are separate constants; picking the wrong case gives
     * a different number with no compile error.
     */
    public static final int NONE = 2131296279;
    /**
     * NORMAL is 2131296280 and normal is 2131297777; as with the other case-only pairs, each is
     * its own field.
     */
    public static final int NORMAL = 2131296280;
    /**
     * RIGHT (2131296281) and right (2131298059) are distinct fields despite the shared spelling.
     */
    public static final int RIGHT = 2131296281;
    public static final int SELECT = 2131296282;
    public static final int Scale = 2131296285;
    /**
     * TOP is 2131296286, the lower-case top is 2131298442.
     */
    public static final int TOP = 2131296286;
    public static final int TRIANGLE = 2131296287;
    public static final int Translate = 2131296288;
    public static final int VerticalTabFragmentsViewFramLayoutId = 2131296289;
    public static final int action = 2131296295;
    public static final int action0 = 2131296296;
    public static final int action_bar = 2131296297;
    public static final int action_bar_activity_content = 2131296298;
    public static final int action_bar_container = 2131296299;
    public static final int action_bar_root = 2131296300;
    public static final int action_bar_spinner = 2131296301;
    public static final int action_bar_subtitle = 2131296302;
    public static final int action_bar_title = 2131296303;
    public static final int action_container = 2131296304;
    public static final int action_context_bar = 2131296305;
    public static final int action_divider = 2131296306;
    public static final int action_image = 2131296307;
    public static final int action_menu_divider = 2131296308;
    public static final int action_menu_presenter = 2131296309;
    public static final int action_mode_bar = 2131296310;
    public static final int action_mode_bar_stub = 2131296311;
    public static final int action_mode_close_button = 2131296312;
    public static final int action_text = 2131296313;
    public static final int actions = 2131296314;
    public static final int activity_chooser_view_content = 2131296316;
    public static final int add = 2131296318;
    public static final int alertTitle = 2131296334;
    public static final int align = 2131296335;
    public static final int alipay_pay_layout = 2131296337;
    public static final int allCount = 2131296339;
    public static final int allsize_textview = 2131296343;
    public static final int alphabet = 2131296344;
    public static final int android_tracker_click_listener = 2131296360;
    /**
     * First of the blank finals. It has no initializer, so the compiler requires exactly one
     * assignment in the static block. Dropping that assignment, or adding a second one, is a
     * compile error rather than leaving the field at its default of 0.
     */
    public static final int answer;
    public static final int answerCirclePicView;
    public static final int answerEdit;
    public static final int answerRoundImageView;
    public static final int answer_content;
    public static final int any = 2131296369;
    /**
     * As a static-block field this is not a constant expression, so it cannot appear as a case
     * label in a switch statement. Code that branches on it must compare with if/else instead.
     */
    public static final int app_bar_layout;
    public static final int appsize_textview = 2131296372;
    public static final int askCirclePicView;
    public static final int askQuestions;
    public static final int askRoundImageView;
    public static final int askTitle;
    /**
     * Every ask* and ask_answer_* field is in the static-block group. Giving any of them an inline
     * initializer would make it a constant variable again, and callers would start copying its
     * value at compile time.
     */
    public static final int ask_answer_answer;
    public static final int ask_answer_ask;
    public static final int ask_answer_menu;
    public static final int ask_content;
    public static final int async = 2131296388;
    public static final int auto = 2131296396;
    public static final int back;
    public static final int back_tiny = 2131296403;
    public static final int backgroundView = 2131296404;
    public static final int balance_pay_layout = 2131296406;
    public static final int banner;
    public static final int bannerContainer = 2131296408;
    public static final int bannerDefaultImage = 2131296409;
    public static final int bannerTitle = 2131296410;
    public static final int bannerViewPager = 2131296411;
    public static final int banner_recycle = 2131296412;
    public static final int bar_title = 2131296413;
    public static final int bar_upload = 2131296414;
    public static final int base_layout = 2131296419;
    public static final int base_line = 2131296420;
    public static final int base_view = 2131296423;
    public static final int battery_level = 2131296424;
    public static final int battery_time_layout = 2131296425;
    public static final int beautyButton = 2131296426;
    public static final int big_pic = 2131296433;
    public static final int blend_dialog_cancle_btn = 2131296437;
    public static final int blend_dialog_divider = 2131296438;
    public static final int blend_dialog_list_item_textview = 2131296439;
    public static final int blend_dialog_nextview = 2131296440;
    public static final int blend_dialog_preview = 2131296441;
    public static final int blend_dialog_title = 2131296442;
    public static final int blocking = 2131296443;
    public static final int bottom = 2131296445;
    public static final int bottomDescribe;
    public static final int bottom_progress = 2131296452;
    public static final int bottom_seek_progress = 2131296453;
    public static final int bottom_tools = 2131296455;
    public static final int brightness_progressbar = 2131296458;
    public static final int btnClear = 2131296462;
    public static final int btnOk = 2131296470;
    public static final int btnVideo = 2131296479;
    /**
     * btn_back, btn_goto and btn_pick_image are blank finals, while btn_cancel and btn_confirm sit
     * between them with inline values. Fields that share a prefix do not share a group, so check
     * each field on its own before using it as a switch label.
     */
    public static final int btn_back;
    public static final int btn_cancel = 2131296482;
    public static final int btn_confirm = 2131296485;
    public static final int btn_goto;
    public static final int btn_pick_image;
    public static final int buttonPanel = 2131296498;
    public static final int camera_control = 2131296505;
    public static final int cancel;
    public static final int cancel_action = 2131296507;
    public static final int cancel_bg = 2131296508;
    public static final int cancel_imageview = 2131296509;
    public static final int capture_layout = 2131296510;
    public static final int card = 2131296511;
    public static final int category_btn = 2131296521;
    public static final int cb_todo_state = 2131296522;
    public static final int center = 2131296523;
    public static final int center_crop = 2131296526;
    public static final int center_inside = 2131296529;
    public static final int center_top = 2131296535;
    public static final int check_image = 2131296555;
    public static final int check_layout = 2131296556;
    public static final int checkbox = 2131296557;
    public static final int choosePhoto = 2131296558;
    public static final int chronometer = 2131296560;
    public static final int circleIndicator = 2131296564;
    public static final int clarity = 2131296588;
    public static final int close = 2131296597;
    public static final int code = 2131296599;
    public static final int comment = 2131296617;
    public static final int commentCount;
    public static final int commission_layout = 2131296630;
    public static final int confirm;
    public static final int container = 2131296645;
    public static final int container_picker = 2131296647;
    public static final int container_toolbar = 2131296648;
    /**
     * Readers outside this class see 2131296649. The JVM finishes the static initializer before
     * another class's read of this field can complete, and the block only stores literals, so no
     * default 0 can leak out.
     */
    public static final int content;
    public static final int contentEdit;
    public static final int contentLayout = 2131296651;
    public static final int contentPanel = 2131296653;
    public static final int contentRl = 2131296654;
    public static final int content_layout = 2131296659;
    /**
     * content_one and content_two get their values in the static block, but content_textview
     * between them is inline, which again mixes the two groups under one prefix.
     */
    public static final int content_one;
    public static final int content_textview = 2131296662;
    public static final int content_two;
    public static final int control_layout = 2131296665;
    public static final int coordinator = 2131296673;
    public static final int count;
    public static final int cover = 2131296685;
    public static final int current = 2131296693;
    public static final int custom = 2131296694;
    public static final int customPanel = 2131296696;
    public static final int customView = 2131296698;
    public static final int cutter_view = 2131296699;
    public static final int datepicker = 2131296702;
    public static final int decor_content_parent = 2131296704;
    public static final int default_activity_button = 2131296705;
    public static final int delete = 2131296706;
    public static final int describe;
    public static final int design_bottom_sheet = 2131296711;
    public static final int design_menu_item_action_area = 2131296712;
    public static final int design_menu_item_action_area_stub = 2131296713;
    public static final int design_menu_item_text = 2131296714;
    public static final int design_navigation_view = 2131296715;
    public static final int dialog_list_item = 2131296722;
    public static final int diooto_id = 2131296728;
    public static final int divider = 2131296732;
    public static final int done = 2131296744;
    public static final int down = 2131296746;
    public static final int download_info_progress = 2131296747;
    public static final int dr_photo_dio_fake_status_id = 2131296748;
    public static final int dr_photo_dio_status_id = 2131296749;
    public static final int dr_photo_dio_viewpager_id = 2131296750;
    public static final int dragDiootoView = 2131296751;
    public static final int duration_image_tip = 2131296753;
    public static final int duration_progressbar = 2131296754;
    public static final int dynamic = 2131296755;
    public static final int dynamicCount;
    public static final int edit;
    public static final int edit_address_detailslocal = 2131296768;
    public static final int edit_address_name = 2131296769;
    public static final int edit_address_phone = 2131296770;
    public static final int edit_query = 2131296773;
    public static final int editor_content = 2131296775;
    public static final int edittext = 2131296777;
    public static final int edt_title;
    public static final int end = 2131296787;
    public static final int end_padder = 2131296788;
    public static final int error_btn = 2131296792;
    public static final int error_btn1 = 2131296793;
    public static final int etKey;
    public static final int et_input = 2131296803;
    public static final int et_user_address = 2131296814;
    public static final int et_user_name = 2131296815;
    public static final int et_user_phoneNumber = 2131296816;
    public static final int et_user_region = 2131296817;
    public static final int expand = 2131296820;
    public static final int expand_activities_button = 2131296821;
    public static final int expanded_menu = 2131296823;
    public static final int fans = 2131296837;
    public static final int fansCount;
    public static final int fb_indicatorLayout = 2131296843;
    public static final int fill = 2131296850;
    public static final int fit_center = 2131296857;
    public static final int fit_end = 2131296858;
    public static final int fit_start = 2131296859;
    public static final int fit_xy = 2131296860;
    public static final int fixed = 2131296862;
    public static final int floatingWriteAnswer;
    public static final int focus;
    public static final int footer = 2131296871;
    public static final int forever = 2131296872;
    public static final int fouce_view = 2131296873;
    public static final int fragment_id = 2131296889;
    public static final int frameOverlay = 2131296893;
    public static final int full_user_layout = 2131296900;
    public static final int fullscreen = 2131296901;
    public static final int ghost_view = 2131296903;
    public static final int gone = 2131296906;
    public static final int gpVideo = 2131296920;
    public static final int guide_root = 2131296953;
    public static final int head;
    public static final int headHead;
    public static final int head_ask_answer;
    public static final int hms_message_text = 2131296971;
    public static final int hms_progress_bar = 2131296972;
    public static final int hms_progress_text = 2131296973;
    public static final int holder = 2131296974;
    public static final int home = 2131296975;
    public static final int horizontal = 2131296977;
    public static final int human_root;
    public static final int icon = 2131296992;
    public static final int icon_group = 2131296993;
    public static final int image = 2131297004;
    public static final int image_flash = 2131297008;
    public static final int image_layout = 2131297009;
    public static final int image_night = 2131297010;
    public static final int image_photo = 2131297011;
    public static final int image_switch = 2131297013;
    /**
     * img (2131297014, static block) and img_message (2131297020, inline) are unrelated fields;
     * only img is left out of compile-time inlining.
     */
    public static final int img;
    public static final int imgAdd;
    public static final int imgRl;
    public static final int img_message = 2131297020;
    public static final int imgbtn_address_default = 2131297031;
    public static final int immersion_navigation_bar_view = 2131297035;
    public static final int immersion_status_bar_view = 2131297036;
    public static final int indicator = 2131297037;
    public static final int indicatorInside = 2131297038;
    public static final int indicator_iamge = 2131297039;
    public static final int info = 2131297040;
    public static final int invisible = 2131297045;
    public static final int invitation;
    public static final int italic = 2131297053;
    public static final int item;
    /**
     * itemOne is 2131297059 from the static block and item_one is 2131297076 inline. These
     * similarly named fields hold different numbers, and swapping one for the other silently
     * changes which id is used.
     */
    public static final int itemOne;
    public static final int itemThree;
    public static final int itemTwo;
    public static final int item_ask_answer_menu;
    public static final int item_image_key = 2131297067;
    public static final int item_one = 2131297076;
    public static final int item_touch_helper_previous_elevation = 2131297094;
    public static final int item_two = 2131297096;
    /**
     * ivBack (2131297192, static block) differs from iv_back (2131297267, inline); the camel-case
     * and underscore spellings are two separate fields.
     */
    public static final int ivBack;
    public static final int ivClearText;
    public static final int ivDown = 2131297201;
    public static final int ivSearch = 2131297236;
    public static final int ivStatus = 2131297252;
    public static final int ivYuCheck = 2131297259;
    public static final int iv_alipay_pay = 2131297263;
    public static final int iv_back = 2131297267;
    public static final int iv_balance_pay = 2131297268;
    public static final int iv_banner = 2131297269;
    public static final int iv_camera_close = 2131297275;
    public static final int iv_close = 2131297292;
    public static final int iv_error_bt = 2131297304;
    public static final int iv_filter = 2131297308;
    public static final int iv_head = 2131297319;
    public static final int iv_input_image = 2131297323;
    public static final int iv_input_video = 2131297324;
    public static final int iv_left = 2131297328;
    public static final int iv_location = 2131297335;
    public static final int iv_pop_menu = 2131297353;
    public static final int iv_region_more = 2131297357;
    public static final int iv_right = 2131297359;
    public static final int iv_show_more_user_info = 2131297371;
    public static final int iv_tab_icon = 2131297377;
    public static final int iv_tick = 2131297383;
    public static final int iv_wechat_pay = 2131297393;
    public static final int join = 2131297495;
    public static final int jz_fullscreen_id = 2131297498;
    public static final int jz_tiny_id = 2131297499;
    public static final int largeLabel = 2131297505;
    public static final int layout_address_default = 2131297510;
    public static final int layout_bottom = 2131297515;
    public static final int layout_root = 2131297537;
    public static final int layout_top = 2131297546;
    public static final int left = 2131297556;
    public static final int left_bottom = 2131297557;
    public static final int left_layout = 2131297558;
    public static final int left_top = 2131297559;
    /**
     * line gets 2131297568 in the static block, and line1 directly below is an inline 2131297569.
     */
    public static final int line;
    public static final int line1 = 2131297569;
    public static final int line3 = 2131297571;
    public static final int linear_buttons = 2131297576;
    public static final int linear_icons = 2131297577;
    public static final int listMode = 2131297579;
    public static final int list_item = 2131297581;
    public static final int llContent;
    public static final int llLive = 2131297597;
    public static final int llSearch;
    public static final int llSelectMenu;
    public static final int llYu = 2131297629;
    public static final int ll_pop_menu = 2131297635;
    public static final int ll_tap = 2131297638;
    public static final int load_layout = 2131297644;
    public static final int load_more_load_end_view = 2131297645;
    public static final int load_more_load_fail_view = 2131297646;
    public static final int load_more_loading_view = 2131297647;
    public static final int loading = 2131297648;
    public static final int loadingImageView = 2131297649;
    public static final int loadingLayout = 2131297650;
    public static final int loading_progress = 2131297652;
    public static final int loading_text = 2131297653;
    public static final int main_backdrop = 2131297677;
    public static final int main_collapsing = 2131297678;
    public static final int mask_view = 2131297685;
    public static final int masked = 2131297686;
    public static final int matrix = 2131297687;
    public static final int media_actions = 2131297688;
    public static final int media_image = 2131297689;
    public static final int menu;
    public static final int menu1 = 2131297693;
    public static final int menu2 = 2131297694;
    public static final int menu3 = 2131297695;
    public static final int menuDelete;
    public static final int menuEdit;
    public static final int menuLl = 2131297698;
    public static final int menuRoot = 2131297700;
    public static final int message;
    public static final int messageCount;
    public static final int messageLl = 2131297714;
    public static final int mini = 2131297724;
    public static final int montmorillonite = 2131297729;
    public static final int moreImg;
    public static final int moreLl;
    public static final int moreText;
    public static final int multiply = 2131297742;
    public static final int my_form_base_bottom = 2131297748;
    public static final int my_form_base_context = 2131297749;
    public static final int my_form_base_data_error = 2131297750;
    public static final int my_form_base_loading = 2131297751;
    public static final int my_form_base_net_error = 2131297752;
    public static final int my_form_base_title = 2131297753;
    public static final int my_form_base_title_context = 2131297754;
    public static final int name;
    public static final int name_layout = 2131297760;
    public static final int name_ll = 2131297761;
    public static final int name_textview = 2131297762;
    public static final int navigation_header_container = 2131297763;
    public static final int negativeButton = 2131297765;
    public static final int noAnswer;
    public static final int none = 2131297776;
    public static final int normal = 2131297777;
    public static final int notification_background = 2131297781;
    public static final int notification_main_column = 2131297782;
    public static final int notification_main_column_container = 2131297783;
    public static final int numIndicator = 2131297785;
    public static final int numIndicatorInside = 2131297786;
    public static final int number;
    public static final int old_pirce = 2131297790;
    public static final int older_price = 2131297791;
    public static final int one;
    public static final int oneCount;
    public static final int other = 2131297828;
    public static final int otherStatus = 2131297830;
    public static final int p_v_download = 2131297833;
    public static final int packed = 2131297834;
    public static final int parallax = 2131297843;
    public static final int parent = 2131297847;
    public static final int parentPanel = 2131297848;
    public static final int parent_matrix = 2131297850;
    public static final int path = 2131297852;
    public static final int pb_loading = 2131297867;
    public static final int percent = 2131297868;
    /**
     * photoView (2131297877) and photoview (2131297880) differ only in one letter's case and hold
     * different values.
     */
    public static final int photoView = 2131297877;
    public static final int photoview = 2131297880;
    public static final int pic = 2131297881;
    public static final int pic_describe = 2131297883;
    public static final int picker_day = 2131297885;
    public static final int picker_hour = 2131297886;
    public static final int picker_meridian = 2131297887;
    public static final int picker_minute = 2131297888;
    public static final int picker_month = 2131297889;
    public static final int picker_year = 2131297890;
    public static final int pin = 2131297892;
    public static final int pirce = 2131297893;
    public static final int play = 2131297895;
    public static final int play_view = 2131297899;
    public static final int point = 2131297901;
    public static final int positiveButton = 2131297925;
    public static final int postersRl = 2131297929;
    public static final int praise;
    public static final int praiseCount;
    public static final int praiseLl = 2131297934;
    public static final int pregress = 2131297936;
    public static final int preview = 2131297937;
    public static final int price = 2131297938;
    public static final int price_tag = 2131297941;
    public static final int progress_bar_parent = 2131297956;
    public static final int progress_circular = 2131297957;
    public static final int progress_horizontal = 2131297958;
    public static final int progressbar = 2131297959;
    public static final int push_big_bigtext_defaultView = 2131297962;
    public static final int push_big_bigview_defaultView = 2131297963;
    public static final int push_big_defaultView = 2131297964;
    public static final int push_big_notification = 2131297965;
    public static final int push_big_notification_content = 2131297966;
    public static final int push_big_notification_date = 2131297967;
    public static final int push_big_notification_icon = 2131297968;
    public static final int push_big_notification_icon2 = 2131297969;
    public static final int push_big_notification_title = 2131297970;
    public static final int push_big_pic_default_Content = 2131297971;
    public static final int push_big_text_notification_area = 2131297972;
    public static final int push_pure_bigview_banner = 2131297973;
    public static final int push_pure_bigview_expanded = 2131297974;
    public static final int radio = 2131297987;
    public static final int record_layout = 2131297998;
    /**
     * recyclerView is a blank final set to 2131298003, while recycler_view is an inline
     * 2131298017. Code using one is not affected by edits to the other.
     */
    public static final int recyclerView;
    public static final int recycler_filter = 2131298008;
    public static final int recycler_view = 2131298017;
    public static final int release;
    public static final int remove;
    public static final int replay_text = 2131298039;
    public static final int retry_btn = 2131298054;
    public static final int retry_layout = 2131298055;
    public static final int right = 2131298059;
    public static final int right_bottom = 2131298061;
    public static final int right_btn = 2131298062;
    public static final int right_icon = 2131298064;
    public static final int right_layout = 2131298065;
    public static final int right_side = 2131298066;
    public static final int right_top = 2131298067;
    public static final int rlContent;
    public static final int rlIndicator = 2131298079;
    /**
     * root, rootImage, rootVideo and rootView are all inline constants with values 2131298103
     * through 2131298106, so any of them may serve as a switch label.
     */
    public static final int root = 2131298103;
    public static final int rootImage = 2131298104;
    public static final int rootVideo = 2131298105;
    public static final int rootView = 2131298106;
    public static final int rtv_msg_tip = 2131298108;
    public static final int save = 2131298119;
    public static final int save_image_matrix = 2131298121;
    public static final int save_non_transition_alpha = 2131298124;
    public static final int save_scale_type = 2131298125;
    public static final int screen = 2131298128;
    public static final int scrollIndicatorDown = 2131298130;
    public static final int scrollIndicatorUp = 2131298131;
    public static final int scrollView = 2131298132;
    public static final int scroll_layout = 2131298133;
    public static final int scrollable = 2131298134;
    public static final int search;
    public static final int search_badge = 2131298143;
    public static final int search_bar = 2131298144;
    public static final int search_button = 2131298145;
    public static final int search_close_btn = 2131298146;
    public static final int search_edit_frame = 2131298147;
    public static final int search_go_btn = 2131298148;
    public static final int search_mag_icon = 2131298153;
    public static final int search_plate = 2131298154;
    public static final int search_src_text = 2131298156;
    public static final int search_voice_btn = 2131298158;
    public static final int segmentation;
    public static final int selectAll;
    public static final int selectAllText;
    public static final int selectClass;
    public static final int selectClassText;
    public static final int selectFocus;
    public static final int selectFouceText;
    public static final int select_dialog_listview = 2131298217;
    public static final int select_text = 2131298221;
    public static final int sensors_analytics_tag_view_value = 2131298231;
    public static final int share;
    public static final int shareCount;
    public static final int shareLl = 2131298241;
    public static final int shortcut = 2131298267;
    public static final int show_guide = 2131298272;
    public static final int show_user_address_layout = 2131298274;
    public static final int shrink = 2131298275;
    public static final int size = 2131298281;
    public static final int size_layout = 2131298282;
    public static final int skip = 2131298283;
    public static final int smallLabel = 2131298286;
    public static final int small_btn = 2131298287;
    public static final int smallicon = 2131298289;
    public static final int smartRefreshLayout;
    public static final int snackbar_action = 2131298291;
    public static final int snackbar_text = 2131298292;
    public static final int socialize_image_view = 2131298294;
    public static final int socialize_text_view = 2131298295;
    public static final int spacer = 2131298297;
    public static final int split_action_bar = 2131298298;
    public static final int spread = 2131298299;
    public static final int spread_inside = 2131298300;
    public static final int src;
    public static final int srcEmpty = 2131298302;
    public static final int src_atop = 2131298303;
    public static final int src_in = 2131298304;
    public static final int src_over = 2131298305;
    public static final int start = 2131298307;
    public static final int start_layout = 2131298308;
    public static final int status;
    public static final int status_bar_latest_event_content = 2131298315;
    public static final int status_content = 2131298317;
    public static final int submenuarrow = 2131298320;
    public static final int submit_area = 2131298321;
    public static final int surface_container = 2131298323;
    public static final int surface_view = 2131298324;
    public static final int swipeRefreshView;
    public static final int tabMode = 2131298332;
    public static final int tab_layout = 2131298333;
    public static final int tabs;
    public static final int tag = 2131298338;
    public static final int tag_adapter = 2131298340;
    public static final int tag_eight = 2131298341;
    public static final int tag_first = 2131298342;
    public static final int tag_five = 2131298343;
    public static final int tag_four = 2131298344;
    public static final int tag_fragment = 2131298345;
    public static final int tag_layout_helper_bg = 2131298348;
    public static final int tag_nine = 2131298349;
    /**
     * tag_one, tag_two and tag_three are blank finals. tag_first, tag_second and tag_four through
     * tag_nine are inline. For example, tag_one is 2131298350 while tag_first is 2131298342.
     */
    public static final int tag_one;
    public static final int tag_second = 2131298351;
    public static final int tag_seven = 2131298352;
    public static final int tag_six = 2131298353;
    public static final int tag_three;
    public static final int tag_transition_group = 2131298355;
    public static final int tag_two;
    public static final int tag_value = 2131298359;
    public static final int takePhoto = 2131298360;
    public static final int text;
    public static final int text2 = 2131298365;
    public static final int textSpacerNoButtons = 2131298366;
    public static final int textSpacerNoTitle = 2131298367;
    public static final int textView = 2131298368;
    public static final int textView_size = 2131298378;
    public static final int text_input_password_toggle = 2131298379;
    public static final int textinput_counter = 2131298380;
    public static final int textinput_error = 2131298381;
    public static final int texture_view = 2131298382;
    public static final int third_app_dl_progress_text = 2131298387;
    public static final int third_app_dl_progressbar = 2131298388;
    public static final int third_app_warn_text = 2131298389;
    public static final int three;
    public static final int threeCount = 2131298392;
    public static final int thumb = 2131298398;
    public static final int thumbImageLoading = 2131298399;
    public static final int thumbImageView = 2131298400;
    public static final int time;
    public static final int timeMenu;
    public static final int time_rl = 2131298405;
    /**
     * title (2131298407), titleBar (2131298408) and title_bar (2131298434) are three distinct
     * fields, all assigned in the static block. Underscore and camel-case spellings lead to
     * different numbers.
     */
    public static final int title;
    public static final int titleBar;
    public static final int titleContent = 2131298409;
    public static final int titleDividerNoCustom = 2131298412;
    public static final int titleEdit;
    public static final int titleLine = 2131298420;
    public static final int titleTextView;
    public static final int titleView = 2131298433;
    public static final int title_bar;
    public static final int title_layout = 2131298435;
    public static final int title_template = 2131298437;
    public static final int top = 2131298442;
    public static final int topPanel = 2131298444;
    public static final int total = 2131298458;
    public static final int touch_outside = 2131298461;
    public static final int transition_current_scene = 2131298462;
    public static final int transition_layout_save = 2131298463;
    public static final int transition_position = 2131298464;
    public static final int transition_scene_layoutid_cache = 2131298465;
    public static final int transition_transform = 2131298466;
    public static final int tvAdmin = 2131298473;
    public static final int tvCommission = 2131298486;
    public static final int tvContent = 2131298488;
    public static final int tvDateYu = 2131298500;
    public static final int tvLoad = 2131298536;
    public static final int tvMenu = 2131298539;
    public static final int tvName = 2131298546;
    public static final int tvNameYu = 2131298547;
    public static final int tvQuestion = 2131298565;
    public static final int tvQuestionContent = 2131298566;
    /**
     * tvRight and tvSelect are the only tv* fields set in the static block; tvTitle and the other
     * tv* and tv_* fields nearby are inline constants.
     */
    public static final int tvRight;
    public static final int tvSelect;
    public static final int tvTitle = 2131298605;
    public static final int tvVolume = 2131298616;
    public static final int tv_address_local = 2131298627;
    public static final int tv_balance_numb = 2131298639;
    public static final int tv_brightness = 2131298645;
    public static final int tv_current = 2131298687;
    public static final int tv_discount = 2131298694;
    public static final int tv_duration = 2131298698;
    public static final int tv_editaddress_text = 2131298700;
    public static final int tv_filter = 2131298717;
    public static final int tv_good_name = 2131298732;
    public static final int tv_left = 2131298756;
    public static final int tv_loadingmsg = 2131298765;
    public static final int tv_point = 2131298816;
    public static final int tv_pop_menu = 2131298824;
    public static final int tv_price = 2131298826;
    public static final int tv_prompt = 2131298833;
    public static final int tv_reason = 2131298836;
    public static final int tv_save_user_info = 2131298885;
    public static final int tv_show_user_detailed_address = 2131298910;
    public static final int tv_show_user_name = 2131298911;
    public static final int tv_show_user_phone_num = 2131298912;
    public static final int tv_tab_room = 2131298927;
    public static final int tv_tab_title = 2131298928;
    public static final int tv_tab_title_btm = 2131298929;
    public static final int tv_tag_item_contain = 2131298931;
    public static final int tv_tag_item_delete = 2131298932;
    public static final int tv_time = 2131298937;
    public static final int tv_tip = 2131298939;
    public static final int tv_title = 2131298940;
    public static final int tv_unit = 2131298949;
    public static final int tv_volume = 2131298962;
    /**
     * two and twoCount get 2131298983 and 2131298984 from the static block, while threeCount is
     * inline with 2131298392 even though three is a blank final.
     */
    public static final int two;
    public static final int twoCount;
    public static final int type;
    public static final int umeng_back = 2131298998;
    public static final int umeng_del = 2131298999;
    public static final int umeng_image_edge = 2131299000;
    public static final int umeng_share_btn = 2131299001;
    public static final int umeng_share_icon = 2131299002;
    public static final int umeng_socialize_follow = 2131299003;
    public static final int umeng_socialize_follow_check = 2131299004;
    public static final int umeng_socialize_share_bottom_area = 2131299005;
    public static final int umeng_socialize_share_edittext = 2131299006;
    public static final int umeng_socialize_share_titlebar = 2131299007;
    public static final int umeng_socialize_share_word_num = 2131299008;
    public static final int umeng_socialize_titlebar = 2131299009;
    public static final int umeng_title = 2131299010;
    public static final int umeng_web_title = 2131299011;
    public static final int uniform = 2131299012;
    public static final int up = 2131299014;
    public static final int user_region_layout = 2131299022;
    public static final int vLine = 2131299030;
    public static final int version_layout = 2131299037;
    public static final int version_textview = 2131299038;
    public static final int vertical = 2131299039;
    public static final int videoImg = 2131299042;
    public static final int videoRoot = 2131299043;
    public static final int videoStatusSuspended = 2131299044;
    public static final int video_current_time = 2131299046;
    public static final int video_frame = 2131299048;
    public static final int video_info = 2131299049;
    public static final int video_item = 2131299050;
    public static final int video_player = 2131299054;
    public static final int video_preview = 2131299055;
    public static final int video_quality_wrapper_area = 2131299056;
    public static final int video_view = 2131299057;
    /**
     * viewPage (2131299060), viewPager (2131299061) and viewpager (2131299075) are three separate
     * fields. Only viewPager is an inline constant; the other two are assigned in the static
     * block.
     */
    public static final int viewPage;
    public static final int viewPager = 2131299061;
    public static final int viewpager;
    public static final int view_line = 2131299064;
    public static final int view_move = 2131299068;
    public static final int view_offset_helper = 2131299070;
    public static final int visible = 2131299086;
    public static final int volume_image_tip = 2131299091;
    public static final int volume_progressbar = 2131299092;
    public static final int vp_image = 2131299096;
    public static final int watch = 2131299099;
    public static final int watchCount;
    public static final int webView = 2131299101;
    public static final int wechat = 2131299104;
    public static final int wechat_circle = 2131299105;
    public static final int wechat_pay_layout = 2131299109;
    public static final int wrap = 2131299122;
    public static final int wrap_content = 2131299123;
    /**
     * Last blank final in the declaration list; its value comes from the final assignment in the
     * static block.
     */
    public static final int writeAnswer;
    public static final int ymage_cutter_frame = 2131299131;
    public static final int ymage_cutter_mask_bottom = 2131299132;
    public static final int ymage_cutter_mask_left = 2131299133;
    public static final int ymage_cutter_mask_right = 2131299134;
    public static final int ymage_cutter_mask_top = 2131299135;
    public static final int ymage_cutter_origin = 2131299136;

    // Assigned here rather than inline so these ids are not compile-time constants.
    static {
        // Runs once, when the JVM initializes the class. Each line stores a literal and reads no
        // other field, so the order of these assignments has no effect on the result.
        answer = 2131296363;
        answerCirclePicView = 2131296364;
        answerEdit = 2131296365;
        answerRoundImageView = 2131296366;
        answer_content = 2131296367;
        app_bar_layout = 2131296370;
        askCirclePicView = 2131296380;
        askQuestions = 2131296381;
        askRoundImageView = 2131296382;
        askTitle = 2131296383;
        ask_answer_answer = 2131296384;
        ask_answer_ask = 2131296385;
        ask_answer_menu = 2131296386;
        ask_content = 2131296387;
        back = 2131296399;
        banner = 2131296407;
        bottomDescribe = 2131296446;
        btn_back = 2131296481;
        btn_goto = 2131296486;
        btn_pick_image = 2131296491;
        cancel = 2131296506;
        commentCount = 2131296620;
        confirm = 2131296632;
        content = 2131296649;
        contentEdit = 2131296650;
        content_one = 2131296661;
        content_two = 2131296663;
        count = 2131296677;
        describe = 2131296708;
        dynamicCount = 2131296756;
        edit = 2131296757;
        edt_title = 2131296778;
        etKey = 2131296794;
        fansCount = 2131296838;
        floatingWriteAnswer = 2131296864;
        focus = 2131296865;
        head = 2131296956;
        headHead = 2131296957;
        head_ask_answer = 2131296959;
        human_root = 2131296984;
        img = 2131297014;
        imgAdd = 2131297015;
        imgRl = 2131297016;
        invitation = 2131297046;
        item = 2131297054;
        itemOne = 2131297059;
        itemThree = 2131297061;
        itemTwo = 2131297062;
        item_ask_answer_menu = 2131297066;
        ivBack = 2131297192;
        ivClearText = 2131297196;
        line = 2131297568;
        llContent = 2131297592;
        llSearch = 2131297611;
        llSelectMenu = 2131297614;
        menu = 2131297692;
        menuDelete = 2131297696;
        menuEdit = 2131297697;
        message = 2131297710;
        messageCount = 2131297711;
        moreImg = 2131297734;
        moreLl = 2131297735;
        moreText = 2131297736;
        name = 2131297758;
        noAnswer = 2131297771;
        number = 2131297788;
        one = 2131297792;
        oneCount = 2131297793;
        praise = 2131297930;
        praiseCount = 2131297931;
        recyclerView = 2131298003;
        release = 2131298026;
        remove = 2131298034;
        rlContent = 2131298071;
        search = 2131298137;
        segmentation = 2131298167;
        selectAll = 2131298171;
        selectAllText = 2131298172;
        selectClass = 2131298179;
        selectClassText = 2131298180;
        selectFocus = 2131298181;
        selectFouceText = 2131298182;
        share = 2131298236;
        shareCount = 2131298238;
        smartRefreshLayout = 2131298290;
        src = 2131298301;
        status = 2131298311;
        swipeRefreshView = 2131298327;
        tabs = 2131298337;
        tag_one = 2131298350;
        tag_three = 2131298354;
        tag_two = 2131298357;
        text = 2131298364;
        three = 2131298391;
        time = 2131298402;
        timeMenu = 2131298403;
        title = 2131298407;
        titleBar = 2131298408;
        titleEdit = 2131298413;
        titleTextView = 2131298429;
        title_bar = 2131298434;
        tvRight = 2131298576;
        tvSelect = 2131298582;
        two = 2131298983;
        twoCount = 2131298984;
        type = 2131298994;
        viewPage = 2131299060;
        viewpager = 2131299075;
        watchCount = 2131299100;
        // To add a field to this group, declare it above without a value and add one assignment
        // here. To return a field to inline form, also delete its line here, because a final field
        // cannot be assigned twice.
        writeAnswer = 2131299124;
    }

    /**
     * Private and empty, so code outside the class cannot create an instance; the static fields
     * are the only thing callers can reach.
     */
    private R$id() {
    }
}
