/*
 * Holds a flat table of 798 named int constants and no behaviour: no methods, no mutable state and
 * no required call order. Each field is a public static final int set from a literal, so it is a
 * compile-time constant. The Java compiler copies its value into every class that reads it, which
 * means a value changed here only reaches readers once they are recompiled. The values are all
 * positive, below Integer.MAX_VALUE, and rise with the field names in character-code order. They
 * run from 2131296257 to 2131299136 with gaps, so every value must be read by name and never
 * worked out from a neighbour.
 */
package com.zallalin.shop;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated. Its members are reached only statically, as R$id.name, and no instance state
 * exists to share or reset.
 */
public final class R$id {
  /**
   * This is the lowest value in the table, 2131296257, and the one that starts the rising
   * sequence. A new constant with a lower value would have to go above this line to keep the
   * sequence rising.
   */
  public static final int BLOCK = 2131296257;
  
  /**
   * The values are spaced one apart up to here, from 2131296257 to 2131296258, but that spacing
   * does not hold for the whole table.
   */
  public static final int BOTH = 2131296258;
  
  /**
   * Java names are case-sensitive, so BOTTOM and the lower-case bottom further down are separate
   * fields with different values, 2131296259 and 2131296445. Using one in place of the other
   * compiles without error and yields a different number.
   */
  public static final int BOTTOM = 2131296259;
  
  /**
   * Upper-case names come before lower-case ones in character-code order, which puts this
   * mixed-case name after BOTTOM and gives it the next value, 2131296260.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131296260;
  
  public static final int BaseQuickAdapter_dragging_support = 2131296261;
  
  public static final int BaseQuickAdapter_swiping_support = 2131296262;
  
  public static final int BaseQuickAdapter_viewholder_support = 2131296263;
  
  /**
   * No value is used between BaseQuickAdapter_viewholder_support at 2131296263 and this field at
   * 2131296266. 2131296264 and 2131296265 do not appear in this table, so code must not assume the
   * values are contiguous.
   */
  public static final int FixedBehind = 2131296266;
  
  public static final int FixedFront = 2131296267;
  
  /**
   * The gap from FixedFront at 2131296267 to this field at 2131296276 is 9. This is one more
   * reason why no value can be derived by adding to a neighbour.
   */
  public static final int LEFT = 2131296276;
  
  public static final int MatchLayout = 2131296278;
  
  /**
   * NONE at 2131296279 and none at 2131297776 are different fields; only the letter case sets them
   * apart.
   */
  public static final int NONE = 2131296279;
  
  /**
   * NORMAL at 2131296280 differs from normal at 2131297777 the same way. The upper-case and
   * lower-case pairs never share a value.
   */
  public static final int NORMAL = 2131296280;
  
  public static final int RIGHT = 2131296281;
  
  public static final int SELECT = 2131296282;
  
  public static final int Scale = 2131296285;
  
  /**
   * TOP at 2131296286 is a separate constant from top at 2131298442, and it also differs from
   * topPanel and top_tab.
   */
  public static final int TOP = 2131296286;
  
  public static final int TRIANGLE = 2131296287;
  
  public static final int Translate = 2131296288;
  
  public static final int VerticalTabFragmentsViewFramLayoutId = 2131296289;
  
  /**
   * action, action0 and actions hold three unrelated values: 2131296295, 2131296296 and
   * 2131296314. A suffix digit or a plural ending picks a different constant.
   */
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
  
  public static final int allsize_textview = 2131296343;
  
  public static final int alphabet = 2131296344;
  
  public static final int android_tracker_click_listener = 2131296360;
  
  public static final int any = 2131296369;
  
  public static final int appsize_textview = 2131296372;
  
  public static final int async = 2131296388;
  
  public static final int auto = 2131296396;
  
  /**
   * back at 2131296399 and back_tiny at 2131296403 are four apart, with no value from this table
   * between them.
   */
  public static final int back = 2131296399;
  
  public static final int back_tiny = 2131296403;
  
  public static final int backgroundView = 2131296404;
  
  public static final int balance_pay_layout = 2131296406;
  
  public static final int bannerContainer = 2131296408;
  
  public static final int bannerDefaultImage = 2131296409;
  
  public static final int bannerTitle = 2131296410;
  
  public static final int bannerViewPager = 2131296411;
  
  public static final int banner_recycle = 2131296412;
  
  public static final int base_layout = 2131296419;
  
  public static final int base_line = 2131296420;
  
  public static final int base_recycler = 2131296421;
  
  public static final int base_refresh = 2131296422;
  
  public static final int base_view = 2131296423;
  
  public static final int battery_level = 2131296424;
  
  public static final int battery_time_layout = 2131296425;
  
  public static final int bg_image = 2131296431;
  
  public static final int bg_layout = 2131296432;
  
  public static final int big_pic = 2131296433;
  
  public static final int blend_dialog_cancle_btn = 2131296437;
  
  public static final int blend_dialog_divider = 2131296438;
  
  public static final int blend_dialog_list_item_textview = 2131296439;
  
  public static final int blend_dialog_nextview = 2131296440;
  
  public static final int blend_dialog_preview = 2131296441;
  
  public static final int blend_dialog_title = 2131296442;
  
  public static final int blocking = 2131296443;
  
  /**
   * This lower-case bottom at 2131296445 is the partner of BOTTOM, and it differs from
   * bottom_progress and bottom_seek_progress below it.
   */
  public static final int bottom = 2131296445;
  
  public static final int bottom_progress = 2131296452;
  
  public static final int bottom_seek_progress = 2131296453;
  
  public static final int brand_title_layout = 2131296457;
  
  public static final int brightness_progressbar = 2131296458;
  
  /**
   * btnCancel at 2131296460 and btn_cancel at 2131296482 are different fields even though they
   * differ only in underscore and case. The same holds for the other camel-case and underscore
   * pairs in this table.
   */
  public static final int btnCancel = 2131296460;
  
  public static final int btnClear = 2131296462;
  
  public static final int btnOk = 2131296470;
  
  public static final int btnSubmit = 2131296477;
  
  public static final int btnVideo = 2131296479;
  
  /**
   * This is btn_cancel, at 2131296482. A reader that wants btnCancel at 2131296460 gets a
   * different number if it uses this one.
   */
  public static final int btn_cancel = 2131296482;
  
  public static final int btn_confirm = 2131296485;
  
  public static final int buttonPanel = 2131296498;
  
  public static final int buy_good_layout = 2131296500;
  
  public static final int buy_layout = 2131296501;
  
  public static final int cancel = 2131296506;
  
  public static final int cancel_action = 2131296507;
  
  public static final int cancel_bg = 2131296508;
  
  public static final int cancel_imageview = 2131296509;
  
  public static final int card = 2131296511;
  
  /**
   * center at 2131296523, center_crop at 2131296526, center_inside at 2131296529 and center_top at
   * 2131296535 rise in name order, with unused values between each pair.
   */
  public static final int center = 2131296523;
  
  public static final int center_crop = 2131296526;
  
  public static final int center_inside = 2131296529;
  
  public static final int center_top = 2131296535;
  
  public static final int checkbox = 2131296557;
  
  public static final int choosePhoto = 2131296558;
  
  public static final int chronometer = 2131296560;
  
  public static final int circleIndicator = 2131296564;
  
  public static final int circle_share = 2131296580;
  
  public static final int clRootView = 2131296587;
  
  public static final int clarity = 2131296588;
  
  public static final int clearText = 2131296591;
  
  public static final int close = 2131296597;
  
  public static final int code = 2131296599;
  
  public static final int collage_discount_layout = 2131296605;
  
  public static final int commission_layout = 2131296630;
  
  public static final int confirm = 2131296632;
  
  public static final int constrain_titleBar = 2131296635;
  
  public static final int constrain_titleBar_back = 2131296636;
  
  public static final int container = 2131296645;
  
  public static final int container_picker = 2131296647;
  
  public static final int container_toolbar = 2131296648;
  
  public static final int content = 2131296649;
  
  public static final int contentLayout = 2131296651;
  
  public static final int contentPanel = 2131296653;
  
  public static final int content_container = 2131296657;
  
  public static final int content_layout = 2131296659;
  
  public static final int content_textview = 2131296662;
  
  public static final int coordinator = 2131296673;
  
  public static final int copy_share = 2131296675;
  
  public static final int copy_share_good = 2131296676;
  
  public static final int coupon_layout = 2131296684;
  
  public static final int current = 2131296693;
  
  public static final int custom = 2131296694;
  
  public static final int customPanel = 2131296696;
  
  public static final int customView = 2131296698;
  
  public static final int datepicker = 2131296702;
  
  public static final int day = 2131296703;
  
  public static final int decor_content_parent = 2131296704;
  
  public static final int default_activity_button = 2131296705;
  
  public static final int describe_layout = 2131296710;
  
  public static final int design_bottom_sheet = 2131296711;
  
  public static final int design_menu_item_action_area = 2131296712;
  
  public static final int design_menu_item_action_area_stub = 2131296713;
  
  public static final int design_menu_item_text = 2131296714;
  
  public static final int design_navigation_view = 2131296715;
  
  public static final int detail_banner = 2131296716;
  
  public static final int dialog_recycler = 2131296724;
  
  public static final int diooto_id = 2131296728;
  
  /**
   * divider at 2131296732 and its neighbour diooto_id at 2131296728 are four apart. The spacing
   * depends on the names and values in this table, not on any fixed step.
   */
  public static final int divider = 2131296732;
  
  public static final int down = 2131296746;
  
  public static final int download_info_progress = 2131296747;
  
  public static final int dr_photo_dio_fake_status_id = 2131296748;
  
  public static final int dr_photo_dio_status_id = 2131296749;
  
  public static final int dr_photo_dio_viewpager_id = 2131296750;
  
  public static final int dragDiootoView = 2131296751;
  
  public static final int duration_image_tip = 2131296753;
  
  public static final int duration_progressbar = 2131296754;
  
  public static final int edit = 2131296757;
  
  public static final int edit_address_detailslocal = 2131296768;
  
  public static final int edit_address_name = 2131296769;
  
  public static final int edit_address_phone = 2131296770;
  
  public static final int edit_query = 2131296773;
  
  public static final int empty_baseimg = 2131296783;
  
  public static final int end = 2131296787;
  
  public static final int end_padder = 2131296788;
  
  public static final int error_btn = 2131296792;
  
  public static final int error_btn1 = 2131296793;
  
  public static final int et_order_remarks = 2131296809;
  
  public static final int et_pw = 2131296811;
  
  public static final int et_user_address = 2131296814;
  
  public static final int et_user_name = 2131296815;
  
  public static final int et_user_phoneNumber = 2131296816;
  
  public static final int et_user_region = 2131296817;
  
  public static final int expand = 2131296820;
  
  public static final int expand_activities_button = 2131296821;
  
  public static final int expanded_menu = 2131296823;
  
  public static final int fb_indicatorLayout = 2131296843;
  
  public static final int fill = 2131296850;
  
  public static final int fit_center = 2131296857;
  
  public static final int fit_end = 2131296858;
  
  public static final int fit_start = 2131296859;
  
  public static final int fit_xy = 2131296860;
  
  public static final int fixed = 2131296862;
  
  public static final int forever = 2131296872;
  
  public static final int fragment_id = 2131296889;
  
  public static final int fragment_second_recycler = 2131296890;
  
  public static final int full_discount_layout = 2131296899;
  
  public static final int full_user_layout = 2131296900;
  
  public static final int fullscreen = 2131296901;
  
  public static final int ghost_view = 2131296903;
  
  /**
   * gone at 2131296906 and, further down, invisible at 2131297045 and visible at 2131299086 are
   * plain distinct ints. Nothing in this class links them to one another.
   */
  public static final int gone = 2131296906;
  
  public static final int good_hot_layout = 2131296908;
  
  public static final int good_item_layout = 2131296909;
  
  public static final int good_layout = 2131296910;
  
  public static final int good_num_layout = 2131296913;
  
  public static final int good_type = 2131296916;
  
  public static final int gpVideo = 2131296920;
  
  public static final int guide_root = 2131296953;
  
  public static final int haibao_share = 2131296955;
  
  public static final int head = 2131296956;
  
  public static final int hi_share_good = 2131296966;
  
  public static final int hms_message_text = 2131296971;
  
  public static final int hms_progress_bar = 2131296972;
  
  public static final int hms_progress_text = 2131296973;
  
  public static final int holder = 2131296974;
  
  public static final int home = 2131296975;
  
  public static final int horizontal = 2131296977;
  
  public static final int hot_banner = 2131296980;
  
  public static final int hour = 2131296983;
  
  public static final int icoSlidingTop = 2131296991;
  
  public static final int icon = 2131296992;
  
  public static final int icon_group = 2131296993;
  
  public static final int im_view = 2131297003;
  
  public static final int image = 2131297004;
  
  public static final int image_layout = 2131297009;
  
  public static final int img = 2131297014;
  
  public static final int img_message = 2131297020;
  
  public static final int imgbtn_address_default = 2131297031;
  
  public static final int imgbtn_shoppingcart_close = 2131297032;
  
  public static final int immersion_navigation_bar_view = 2131297035;
  
  public static final int immersion_status_bar_view = 2131297036;
  
  public static final int indicatorInside = 2131297038;
  
  public static final int info = 2131297040;
  
  public static final int invisible = 2131297045;
  
  public static final int italic = 2131297053;
  
  public static final int item_adapter_hot_constraintLayout = 2131297063;
  
  public static final int item_adapter_hot_image = 2131297064;
  
  public static final int item_adapter_hot_text = 2131297065;
  
  public static final int item_image_key = 2131297067;
  
  public static final int item_iv_type = 2131297068;
  
  public static final int item_kill_over_hint = 2131297069;
  
  public static final int item_layout = 2131297070;
  
  public static final int item_mall_hot_recycler = 2131297073;
  
  public static final int item_mall_hot_recycler_pager_indicator = 2131297074;
  
  public static final int item_seconds_shop_icon = 2131297078;
  
  public static final int item_seconds_shop_icon_over = 2131297079;
  
  public static final int item_seconds_shop_info = 2131297080;
  
  public static final int item_seconds_shop_kill_hint = 2131297081;
  
  public static final int item_seconds_shop_kill_over = 2131297082;
  
  public static final int item_seconds_shop_price = 2131297083;
  
  public static final int item_seconds_shop_price_false = 2131297084;
  
  public static final int item_seconds_shop_price_y = 2131297085;
  
  public static final int item_seconds_shop_progress = 2131297086;
  
  public static final int item_seconds_shop_progress_info = 2131297087;
  
  public static final int item_seconds_shop_remind = 2131297088;
  
  public static final int item_seconds_shop_title = 2131297089;
  
  public static final int item_seconds_text = 2131297090;
  
  public static final int item_shop_kill_banner_img = 2131297091;
  
  public static final int item_shop_kill_banner_peice = 2131297092;
  
  public static final int item_shop_kill_banner_text = 2131297093;
  
  public static final int item_touch_helper_previous_elevation = 2131297094;
  
  public static final int item_tv_type = 2131297095;
  
  public static final int itemimg_popwin_resoure = 2131297170;
  
  public static final int itemtv_popwin_details = 2131297184;
  
  public static final int itemtv_popwin_title = 2131297185;
  
  /**
   * ivBack at 2131297192 and iv_back at 2131297267 are distinct. Code that reads one where the
   * other is expected gets a value that differs by 75.
   */
  public static final int ivBack = 2131297192;
  
  public static final int ivDown = 2131297201;
  
  public static final int ivGoods = 2131297209;
  
  public static final int ivStatus = 2131297252;
  
  public static final int ivYuCheck = 2131297259;
  
  public static final int iv_alipay_pay = 2131297263;
  
  /**
   * iv_back is the underscore form of ivBack above and has its own value.
   */
  public static final int iv_back = 2131297267;
  
  public static final int iv_balance_pay = 2131297268;
  
  public static final int iv_banner = 2131297269;
  
  public static final int iv_brand = 2131297273;
  
  public static final int iv_care = 2131297277;
  
  public static final int iv_close = 2131297292;
  
  public static final int iv_collage_discount_more = 2131297295;
  
  public static final int iv_coupon = 2131297299;
  
  public static final int iv_discount_check = 2131297301;
  
  public static final int iv_error_bt = 2131297304;
  
  public static final int iv_explain = 2131297305;
  
  public static final int iv_good = 2131297312;
  
  public static final int iv_head = 2131297319;
  
  public static final int iv_live = 2131297329;
  
  public static final int iv_live_cover = 2131297330;
  
  public static final int iv_live_good_1 = 2131297331;
  
  public static final int iv_live_good_2 = 2131297332;
  
  public static final int iv_live_head = 2131297333;
  
  public static final int iv_live_tag = 2131297334;
  
  public static final int iv_location = 2131297335;
  
  public static final int iv_order_goods = 2131297347;
  
  public static final int iv_order_single_more = 2131297349;
  
  public static final int iv_pop_menu = 2131297353;
  
  public static final int iv_region_more = 2131297357;
  
  public static final int iv_right = 2131297359;
  
  public static final int iv_select = 2131297361;
  
  public static final int iv_sell_list = 2131297362;
  
  public static final int iv_share = 2131297365;
  
  public static final int iv_shop = 2131297366;
  
  public static final int iv_shop_cart = 2131297367;
  
  public static final int iv_shop_goods = 2131297368;
  
  public static final int iv_shopping_cart_goods = 2131297370;
  
  public static final int iv_show_more_user_info = 2131297371;
  
  public static final int iv_special = 2131297375;
  
  public static final int iv_status = 2131297376;
  
  public static final int iv_tab_icon = 2131297377;
  
  public static final int iv_tag = 2131297378;
  
  public static final int iv_title = 2131297385;
  
  public static final int iv_type = 2131297388;
  
  public static final int iv_wechat_pay = 2131297393;
  
  public static final int join = 2131297495;
  
  public static final int jz_fullscreen_id = 2131297498;
  
  public static final int jz_tiny_id = 2131297499;
  
  public static final int kill_time_layout = 2131297500;
  
  public static final int koulin_share = 2131297501;
  
  public static final int largeLabel = 2131297505;
  
  public static final int layout = 2131297506;
  
  public static final int layout_address_default = 2131297510;
  
  public static final int layout_bottom = 2131297515;
  
  public static final int layout_popshoping_image = 2131297530;
  
  public static final int layout_popshopping_content = 2131297531;
  
  public static final int layout_product_num = 2131297532;
  
  public static final int layout_product_standard = 2131297533;
  
  public static final int layout_shopping_cart_bottom = 2131297540;
  
  public static final int layout_shoppingcart_num = 2131297541;
  
  public static final int layout_shoppingcart_phone = 2131297542;
  
  public static final int layout_shoppingcart_scroll = 2131297543;
  
  public static final int layout_top = 2131297546;
  
  /**
   * left at 2131297556 is the lower-case partner of LEFT at 2131296276. left_bottom at 2131297557
   * and left_top at 2131297559 follow it in name order.
   */
  public static final int left = 2131297556;
  
  public static final int left_bottom = 2131297557;
  
  public static final int left_top = 2131297559;
  
  public static final int line = 2131297568;
  
  public static final int line1 = 2131297569;
  
  public static final int line3 = 2131297571;
  
  public static final int linear_buttons = 2131297576;
  
  public static final int linear_icons = 2131297577;
  
  public static final int listMode = 2131297579;
  
  public static final int list_item = 2131297581;
  
  public static final int list_item_saleseinfo = 2131297582;
  
  public static final int llContent = 2131297592;
  
  public static final int llLive = 2131297597;
  
  public static final int llYu = 2131297629;
  
  public static final int ll_pop_menu = 2131297635;
  
  public static final int ll_swipe_layout = 2131297637;
  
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
  
  public static final int lv_order_list = 2131297670;
  
  public static final int lv_refund_good = 2131297671;
  
  public static final int mFrameLayout = 2131297675;
  
  public static final int masked = 2131297686;
  
  public static final int matrix = 2131297687;
  
  public static final int media_actions = 2131297688;
  
  /**
   * menu1, menu2 and menu3 happen to be consecutive, from 2131297693 to 2131297695. Code that
   * computes menu1 + 1 gets menu2 only while these literals stay exactly as written.
   */
  public static final int menu1 = 2131297693;
  
  public static final int menu2 = 2131297694;
  
  public static final int menu3 = 2131297695;
  
  public static final int menuRoot = 2131297700;
  
  public static final int message = 2131297710;
  
  public static final int min = 2131297723;
  
  public static final int mini = 2131297724;
  
  public static final int month = 2131297728;
  
  public static final int montmorillonite = 2131297729;
  
  public static final int multiply = 2131297742;
  
  public static final int my_form_base_bottom = 2131297748;
  
  public static final int my_form_base_context = 2131297749;
  
  public static final int my_form_base_data_error = 2131297750;
  
  public static final int my_form_base_loading = 2131297751;
  
  public static final int my_form_base_net_error = 2131297752;
  
  public static final int my_form_base_title = 2131297753;
  
  public static final int my_form_base_title_context = 2131297754;
  
  public static final int name = 2131297758;
  
  public static final int name_layout = 2131297760;
  
  public static final int name_ll = 2131297761;
  
  public static final int name_textview = 2131297762;
  
  public static final int navigation_header_container = 2131297763;
  
  public static final int negativeButton = 2131297765;
  
  public static final int no_good_layout = 2131297774;
  
  public static final int none = 2131297776;
  
  /**
   * normal at 2131297777 is the lower-case partner of NORMAL at 2131296280.
   */
  public static final int normal = 2131297777;
  
  public static final int notification_background = 2131297781;
  
  public static final int notification_main_column = 2131297782;
  
  public static final int notification_main_column_container = 2131297783;
  
  public static final int numIndicator = 2131297785;
  
  public static final int numIndicatorInside = 2131297786;
  
  public static final int num_layout = 2131297787;
  
  public static final int number = 2131297788;
  
  public static final int older_price = 2131297791;
  
  /**
   * options1 to options3 are also consecutive here, from 2131297801 to 2131297803. As with menu1
   * to menu3, reading each one by name keeps a caller correct if the values change.
   */
  public static final int options1 = 2131297801;
  
  public static final int options2 = 2131297802;
  
  public static final int options3 = 2131297803;
  
  public static final int optionspicker = 2131297804;
  
  public static final int order_context = 2131297810;
  
  public static final int order_goods_single_layout = 2131297813;
  
  public static final int order_item_postage = 2131297815;
  
  public static final int order_remarks_layout = 2131297821;
  
  public static final int order_ship_layout = 2131297822;
  
  public static final int other = 2131297828;
  
  public static final int outmost_container = 2131297831;
  
  public static final int p_v_download = 2131297833;
  
  public static final int packed = 2131297834;
  
  public static final int parallax = 2131297843;
  
  public static final int parent = 2131297847;
  
  public static final int parentPanel = 2131297848;
  
  public static final int parent_matrix = 2131297850;
  
  public static final int pb_loading = 2131297867;
  
  public static final int percent = 2131297868;
  
  public static final int photoView = 2131297877;
  
  public static final int pic = 2131297881;
  
  public static final int pic_describe = 2131297883;
  
  public static final int picker_day = 2131297885;
  
  public static final int picker_hour = 2131297886;
  
  public static final int picker_meridian = 2131297887;
  
  public static final int picker_minute = 2131297888;
  
  public static final int picker_month = 2131297889;
  
  public static final int picker_year = 2131297890;
  
  public static final int pin = 2131297892;
  
  public static final int point = 2131297901;
  
  public static final int pop_background = 2131297910;
  
  public static final int pop_content = 2131297911;
  
  public static final int pop_content_layout = 2131297912;
  
  public static final int pop_shoppingcart_addNum = 2131297917;
  
  public static final int pop_shoppingcart_proPrice = 2131297918;
  
  public static final int pop_shoppingcart_proStandard = 2131297919;
  
  public static final int pop_shoppingcart_proStorage = 2131297920;
  
  public static final int pop_shoppingcart_proimg = 2131297921;
  
  public static final int pop_shoppingcart_reduceNum = 2131297922;
  
  public static final int pop_shoppingcart_tvNum = 2131297923;
  
  public static final int pop_title = 2131297924;
  
  public static final int positiveButton = 2131297925;
  
  public static final int pregress = 2131297936;
  
  public static final int price = 2131297938;
  
  public static final int price_layout = 2131297939;
  
  public static final int price_tag = 2131297941;
  
  public static final int pro_layout = 2131297950;
  
  public static final int pro_sell = 2131297952;
  
  public static final int progress_bar_parent = 2131297956;
  
  public static final int progress_circular = 2131297957;
  
  public static final int progress_horizontal = 2131297958;
  
  public static final int progressbar = 2131297959;
  
  public static final int province_price = 2131297961;
  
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
  
  public static final int qq_img_share = 2131297982;
  
  public static final int qq_share = 2131297983;
  
  public static final int qq_share_good = 2131297984;
  
  public static final int radio = 2131297987;
  
  /**
   * recyclerView at 2131298003 and recycler_view at 2131298017 are separate constants 14 apart.
   */
  public static final int recyclerView = 2131298003;
  
  public static final int recycler_discount_list = 2131298006;
  
  /**
   * This is recycler_view, the underscore form; it does not alias recyclerView.
   */
  public static final int recycler_view = 2131298017;
  
  public static final int replay_text = 2131298039;
  
  public static final int retry_btn = 2131298054;
  
  public static final int retry_layout = 2131298055;
  
  /**
   * right at 2131298059 pairs with RIGHT at 2131296281. right_bottom, right_btn, right_icon,
   * right_side and right_top each have their own value after it.
   */
  public static final int right = 2131298059;
  
  public static final int right_bottom = 2131298061;
  
  public static final int right_btn = 2131298062;
  
  public static final int right_icon = 2131298064;
  
  public static final int right_side = 2131298066;
  
  public static final int right_top = 2131298067;
  
  public static final int rlCoupon = 2131298073;
  
  public static final int rlIndicator = 2131298079;
  
  public static final int root = 2131298103;
  
  public static final int rootView = 2131298106;
  
  public static final int rtv_msg_tip = 2131298108;
  
  public static final int rv_topbar = 2131298111;
  
  public static final int sale_good_layout = 2131298118;
  
  public static final int save_image_matrix = 2131298121;
  
  public static final int save_img_share = 2131298122;
  
  public static final int save_non_transition_alpha = 2131298124;
  
  public static final int save_scale_type = 2131298125;
  
  public static final int save_share_good = 2131298127;
  
  public static final int screen = 2131298128;
  
  public static final int scrollIndicatorDown = 2131298130;
  
  public static final int scrollIndicatorUp = 2131298131;
  
  public static final int scrollView = 2131298132;
  
  public static final int scroll_layout = 2131298133;
  
  public static final int scrollable = 2131298134;
  
  public static final int scrollview_shoppingcart = 2131298136;
  
  public static final int search_badge = 2131298143;
  
  public static final int search_bar = 2131298144;
  
  public static final int search_button = 2131298145;
  
  public static final int search_close_btn = 2131298146;
  
  public static final int search_edit_frame = 2131298147;
  
  public static final int search_go_btn = 2131298148;
  
  public static final int search_img = 2131298150;
  
  public static final int search_layout = 2131298151;
  
  public static final int search_layout_icon = 2131298152;
  
  public static final int search_mag_icon = 2131298153;
  
  public static final int search_plate = 2131298154;
  
  public static final int search_src_text = 2131298156;
  
  public static final int search_tab_layout = 2131298157;
  
  public static final int search_voice_btn = 2131298158;
  
  public static final int second = 2131298159;
  
  public static final int seconds_kill = 2131298161;
  
  public static final int seconds_kill_constrain_not_data = 2131298162;
  
  public static final int seconds_kill_line_text = 2131298163;
  
  public static final int seconds_kill_sliding = 2131298164;
  
  public static final int seconds_kill_vpager = 2131298165;
  
  public static final int select_dialog_listview = 2131298217;
  
  public static final int select_tab = 2131298220;
  
  public static final int sensors_analytics_tag_view_value = 2131298231;
  
  public static final int share_erweima = 2131298245;
  
  public static final int share_head = 2131298246;
  
  public static final int share_logo = 2131298249;
  
  public static final int share_pic = 2131298250;
  
  public static final int shop_hot_act_icon = 2131298254;
  
  public static final int shop_hot_act_icon1 = 2131298255;
  
  public static final int shop_hot_act_icon2 = 2131298256;
  
  public static final int shop_hot_kill_banner = 2131298257;
  
  public static final int shop_hot_kill_banner_image = 2131298258;
  
  public static final int shop_hot_kill_banner_view_line = 2131298259;
  
  public static final int shop_kill_mot_data_img = 2131298261;
  
  public static final int shop_single_type = 2131298265;
  
  public static final int shop_web = 2131298266;
  
  public static final int shortcut = 2131298267;
  
  public static final int show_guide = 2131298272;
  
  public static final int show_user_address_layout = 2131298274;
  
  public static final int shrink = 2131298275;
  
  public static final int single_discount_layout = 2131298279;
  
  public static final int size_layout = 2131298282;
  
  public static final int skip = 2131298283;
  
  public static final int smallLabel = 2131298286;
  
  public static final int small_btn = 2131298287;
  
  public static final int smallicon = 2131298289;
  
  public static final int snackbar_action = 2131298291;
  
  public static final int snackbar_text = 2131298292;
  
  public static final int socialize_image_view = 2131298294;
  
  public static final int socialize_text_view = 2131298295;
  
  public static final int spacer = 2131298297;
  
  public static final int split_action_bar = 2131298298;
  
  public static final int spread = 2131298299;
  
  public static final int spread_inside = 2131298300;
  
  public static final int srcEmpty = 2131298302;
  
  public static final int src_atop = 2131298303;
  
  public static final int src_in = 2131298304;
  
  public static final int src_over = 2131298305;
  
  public static final int start = 2131298307;
  
  public static final int start_layout = 2131298308;
  
  public static final int statusBar = 2131298312;
  
  public static final int status_bar_latest_event_content = 2131298315;
  
  public static final int submenuarrow = 2131298320;
  
  public static final int submit_area = 2131298321;
  
  public static final int surface_container = 2131298323;
  
  public static final int swipe_refresh = 2131298328;
  
  public static final int tabMode = 2131298332;
  
  public static final int tab_layout = 2131298333;
  
  public static final int tabs = 2131298337;
  
  public static final int tag_adapter = 2131298340;
  
  /**
   * The tag_ names sort by spelling, not by the number word in them. tag_eight at 2131298341 is
   * lower than tag_one at 2131298350, and tag_two at 2131298357 is 7 above tag_one, so no
   * numbering is implied.
   */
  public static final int tag_eight = 2131298341;
  
  public static final int tag_first = 2131298342;
  
  public static final int tag_five = 2131298343;
  
  public static final int tag_four = 2131298344;
  
  public static final int tag_fragment = 2131298345;
  
  public static final int tag_layout_helper_bg = 2131298348;
  
  public static final int tag_nine = 2131298349;
  
  /**
   * tag_one at 2131298350 and tag_two at 2131298357 are not adjacent values. tag_second,
   * tag_seven, tag_six, tag_three and tag_transition_group sit between them in name order.
   */
  public static final int tag_one = 2131298350;
  
  public static final int tag_second = 2131298351;
  
  public static final int tag_seven = 2131298352;
  
  public static final int tag_six = 2131298353;
  
  public static final int tag_three = 2131298354;
  
  public static final int tag_transition_group = 2131298355;
  
  public static final int tag_two = 2131298357;
  
  public static final int tag_value = 2131298359;
  
  public static final int takePhoto = 2131298360;
  
  public static final int text = 2131298364;
  
  public static final int text2 = 2131298365;
  
  public static final int textSpacerNoButtons = 2131298366;
  
  public static final int textSpacerNoTitle = 2131298367;
  
  public static final int textView = 2131298368;
  
  public static final int text_input_password_toggle = 2131298379;
  
  public static final int textinput_counter = 2131298380;
  
  public static final int textinput_error = 2131298381;
  
  public static final int third_app_dl_progress_text = 2131298387;
  
  public static final int third_app_dl_progressbar = 2131298388;
  
  public static final int third_app_warn_text = 2131298389;
  
  public static final int thumb = 2131298398;
  
  public static final int thumbImageLoading = 2131298399;
  
  public static final int thumbImageView = 2131298400;
  
  public static final int time = 2131298402;
  
  public static final int time_rl = 2131298405;
  
  public static final int timepicker = 2131298406;
  
  public static final int title = 2131298407;
  
  /**
   * titleBar at 2131298408 and title_bar at 2131298434 are different constants 26 apart.
   */
  public static final int titleBar = 2131298408;
  
  public static final int titleDividerNoCustom = 2131298412;
  
  public static final int titleView = 2131298433;
  
  /**
   * title_bar is the underscore form of titleBar and keeps its own value.
   */
  public static final int title_bar = 2131298434;
  
  public static final int title_layout = 2131298435;
  
  public static final int title_template = 2131298437;
  
  /**
   * top at 2131298442 is the lower-case partner of TOP at 2131296286.
   */
  public static final int top = 2131298442;
  
  /**
   * top_tab at 2131298449 sits above topPanel in the listing, but its value is higher. In
   * character-code order 'P' comes before '_', so topPanel sorts first, and its value 2131298444
   * is the lower one. Listing order here does not follow value order.
   */
  public static final int top_tab = 2131298449;
  
  /**
   * topPanel at 2131298444 has the lower value of this pair even though it is listed second. Its
   * value fits between top at 2131298442 and top_tab at 2131298449.
   */
  public static final int topPanel = 2131298444;
  
  public static final int total = 2131298458;
  
  public static final int total_order_layout = 2131298459;
  
  public static final int touch_outside = 2131298461;
  
  public static final int transition_current_scene = 2131298462;
  
  public static final int transition_layout_save = 2131298463;
  
  public static final int transition_position = 2131298464;
  
  public static final int transition_scene_layoutid_cache = 2131298465;
  
  public static final int transition_transform = 2131298466;
  
  public static final int tvContent = 2131298488;
  
  public static final int tvDateYu = 2131298500;
  
  public static final int tvGoodName = 2131298512;
  
  public static final int tvLoad = 2131298536;
  
  public static final int tvMenu = 2131298539;
  
  public static final int tvName = 2131298546;
  
  public static final int tvNameYu = 2131298547;
  
  public static final int tvOldPrice = 2131298558;
  
  /**
   * tvPrice at 2131298561 and tv_price at 2131298826 are distinct.
   */
  public static final int tvPrice = 2131298561;
  
  public static final int tvQuestion = 2131298565;
  
  public static final int tvQuestionContent = 2131298566;
  
  public static final int tvSales = 2131298578;
  
  public static final int tvTitle = 2131298605;
  
  public static final int tvVolume = 2131298616;
  
  public static final int tv_1 = 2131298619;
  
  public static final int tv_2 = 2131298620;
  
  public static final int tv_3 = 2131298621;
  
  public static final int tv_4 = 2131298622;
  
  public static final int tv_add_cart = 2131298625;
  
  public static final int tv_address_local = 2131298627;
  
  public static final int tv_all_delete = 2131298631;
  
  public static final int tv_all_discount = 2131298632;
  
  public static final int tv_all_discount_num = 2131298633;
  
  public static final int tv_all_goods_price = 2131298634;
  
  public static final int tv_balance_numb = 2131298639;
  
  public static final int tv_brand_explain = 2131298643;
  
  public static final int tv_brand_name = 2131298644;
  
  public static final int tv_brightness = 2131298645;
  
  public static final int tv_buy = 2131298647;
  
  public static final int tv_buy_now = 2131298648;
  
  public static final int tv_buy_num = 2131298649;
  
  public static final int tv_buy_tag = 2131298650;
  
  public static final int tv_close = 2131298663;
  
  public static final int tv_code = 2131298664;
  
  public static final int tv_commission = 2131298676;
  
  public static final int tv_commission_ratio = 2131298677;
  
  public static final int tv_complete = 2131298679;
  
  public static final int tv_content = 2131298680;
  
  public static final int tv_coupon = 2131298683;
  
  public static final int tv_coupon_price = 2131298684;
  
  public static final int tv_coupon_time = 2131298685;
  
  public static final int tv_coupon_unit = 2131298686;
  
  public static final int tv_current = 2131298687;
  
  public static final int tv_discount = 2131298694;
  
  public static final int tv_discount_content = 2131298695;
  
  public static final int tv_discount_num = 2131298696;
  
  public static final int tv_discount_price = 2131298697;
  
  public static final int tv_duration = 2131298698;
  
  public static final int tv_editaddress_text = 2131298700;
  
  public static final int tv_empty = 2131298702;
  
  public static final int tv_explain = 2131298706;
  
  public static final int tv_freight_price = 2131298723;
  
  public static final int tv_full_discount = 2131298725;
  
  public static final int tv_go_upgrade = 2131298729;
  
  public static final int tv_good = 2131298730;
  
  public static final int tv_good_name = 2131298732;
  
  public static final int tv_good_num = 2131298733;
  
  public static final int tv_goods_describe = 2131298736;
  
  public static final int tv_goods_standard = 2131298739;
  
  public static final int tv_goods_type = 2131298740;
  
  public static final int tv_hour = 2131298744;
  
  public static final int tv_invalid_num = 2131298745;
  
  public static final int tv_isConpons = 2131298747;
  
  public static final int tv_join = 2131298748;
  
  public static final int tv_joined = 2131298749;
  
  public static final int tv_kill = 2131298751;
  
  public static final int tv_kill_tag = 2131298753;
  
  public static final int tv_later = 2131298755;
  
  public static final int tv_left = 2131298756;
  
  public static final int tv_level = 2131298757;
  
  public static final int tv_limit_num = 2131298760;
  
  public static final int tv_link = 2131298761;
  
  public static final int tv_live_good_num = 2131298762;
  
  public static final int tv_live_name = 2131298763;
  
  public static final int tv_live_tag = 2131298764;
  
  public static final int tv_loadingmsg = 2131298765;
  
  public static final int tv_look_num = 2131298767;
  
  public static final int tv_lose = 2131298768;
  
  public static final int tv_member_price = 2131298771;
  
  public static final int tv_minute = 2131298774;
  
  public static final int tv_now = 2131298791;
  
  public static final int tv_old_price = 2131298794;
  
  public static final int tv_order_goods_describe = 2131298800;
  
  public static final int tv_order_goods_num = 2131298801;
  
  public static final int tv_order_goods_price = 2131298802;
  
  public static final int tv_order_single_discount = 2131298808;
  
  public static final int tv_payment = 2131298813;
  
  public static final int tv_point = 2131298816;
  
  public static final int tv_pop_menu = 2131298824;
  
  /**
   * tv_price is the underscore form of tvPrice at 2131298561 and holds its own value.
   */
  public static final int tv_price = 2131298826;
  
  public static final int tv_product_standard = 2131298832;
  
  public static final int tv_prompt = 2131298833;
  
  public static final int tv_reason = 2131298836;
  
  public static final int tv_receive_coupon = 2131298837;
  
  public static final int tv_recommend_list = 2131298839;
  
  public static final int tv_remove = 2131298871;
  
  public static final int tv_room_name = 2131298877;
  
  public static final int tv_rules = 2131298878;
  
  public static final int tv_sale_num = 2131298879;
  
  public static final int tv_sale_pro = 2131298880;
  
  public static final int tv_sales_volume = 2131298882;
  
  public static final int tv_save_user_info = 2131298885;
  
  public static final int tv_second = 2131298886;
  
  public static final int tv_share = 2131298895;
  
  public static final int tv_share_cancel_good = 2131298897;
  
  public static final int tv_share_money = 2131298899;
  
  public static final int tv_ship_num = 2131298902;
  
  public static final int tv_shop_buy = 2131298903;
  
  public static final int tv_shop_goods_describe = 2131298904;
  
  public static final int tv_shop_name = 2131298905;
  
  public static final int tv_shop_now_price = 2131298906;
  
  public static final int tv_shop_old_price = 2131298907;
  
  public static final int tv_shoppingcart = 2131298908;
  
  public static final int tv_shoppingcart_num = 2131298909;
  
  public static final int tv_show_user_detailed_address = 2131298910;
  
  public static final int tv_show_user_name = 2131298911;
  
  public static final int tv_show_user_phone_num = 2131298912;
  
  public static final int tv_single_discount = 2131298918;
  
  public static final int tv_submit_order = 2131298925;
  
  public static final int tv_tab_room = 2131298927;
  
  public static final int tv_tab_title = 2131298928;
  
  public static final int tv_tab_title_btm = 2131298929;
  
  public static final int tv_tag_item_contain = 2131298931;
  
  public static final int tv_tag_item_delete = 2131298932;
  
  public static final int tv_time = 2131298937;
  
  public static final int tv_title = 2131298940;
  
  public static final int tv_to_look = 2131298941;
  
  public static final int tv_total_order_price = 2131298944;
  
  public static final int tv_type = 2131298948;
  
  public static final int tv_unit = 2131298949;
  
  public static final int tv_use = 2131298951;
  
  public static final int tv_volume = 2131298962;
  
  public static final int tv_wallet = 2131298965;
  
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
  
  public static final int video_item = 2131299050;
  
  public static final int video_player = 2131299054;
  
  public static final int video_quality_wrapper_area = 2131299056;
  
  /**
   * viewPager at 2131299061 and viewpager at 2131299075 differ only in the case of one letter.
   * They are separate fields 14 apart.
   */
  public static final int viewPager = 2131299061;
  
  public static final int view_bg = 2131299063;
  
  public static final int view_line = 2131299064;
  
  public static final int view_move = 2131299068;
  
  public static final int view_offset_helper = 2131299070;
  
  /**
   * viewpager is the all-lower-case form and is not interchangeable with viewPager.
   */
  public static final int viewpager = 2131299075;
  
  public static final int vip_layout = 2131299084;
  
  public static final int visible = 2131299086;
  
  public static final int volume_image_tip = 2131299091;
  
  public static final int volume_progressbar = 2131299092;
  
  public static final int vp_details = 2131299095;
  
  public static final int webView = 2131299101;
  
  public static final int wechat_img_share = 2131299106;
  
  public static final int wechat_img_share_circle = 2131299107;
  
  public static final int wechat_pay_layout = 2131299109;
  
  public static final int wechat_share_circle_good = 2131299110;
  
  public static final int wechat_share_good = 2131299111;
  
  public static final int weibo_img_share = 2131299113;
  
  public static final int weibo_share = 2131299114;
  
  public static final int weibo_share_good = 2131299115;
  
  public static final int wrap = 2131299122;
  
  public static final int wrap_content = 2131299123;
  
  public static final int wx_circle_share = 2131299125;
  
  public static final int wx_share = 2131299128;
  
  public static final int year = 2131299130;
  
  public static final int ymage_cutter_frame = 2131299131;
  
  public static final int ymage_cutter_mask_bottom = 2131299132;
  
  public static final int ymage_cutter_mask_left = 2131299133;
  
  public static final int ymage_cutter_mask_right = 2131299134;
  
  public static final int ymage_cutter_mask_top = 2131299135;
  
  /**
   * This is the highest value, 2131299136. That is 2879 above the first value, so the 798
   * constants occupy 798 of the 2880 numbers in that span and leave the other 2082 unused.
   */
  public static final int ymage_cutter_origin = 2131299136;
  
  /**
   * The private constructor hides the implicit public one, so no code outside this class can
   * create an instance. Together with final, this keeps the class a pure holder of static
   * constants.
   */
  private R$id() {}
}
