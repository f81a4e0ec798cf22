/*
 * Integer view id constants, one per layout element name, held in a class that cannot be
 * instantiated. Each value is a compile-time constant, so code compiled against it copies the
 * number in, and a changed value reaches callers only once they are recompiled too. The values
 * rise in the same order as the field names sorted by character, and no two are equal, so each
 * field works as a distinct key.
 */
package com.brasanix.resources;

public final class R$id {
  public static final int alipay_pay_layout=0x7f090051;
  public static final int balance_pay_layout=0x7f090096;
  public static final int btnOk=0x7f0900d6;
  public static final int edit_address_detailslocal=0x7f090200;
  public static final int edit_address_name=0x7f090201;
  public static final int edit_address_phone=0x7f090202;
  public static final int et_user_address=0x7f09022e;
  public static final int et_user_name=0x7f09022f;
  public static final int et_user_phoneNumber=0x7f090230;
  public static final int et_user_region=0x7f090231;
  public static final int full_user_layout=0x7f090284;
  public static final int imgbtn_address_default=0x7f090307;
  public static final int item_image_key=0x7f09032b;
  public static final int ivStatus=0x7f0903e4;
  public static final int iv_alipay_pay=0x7f0903ef;
  public static final int iv_balance_pay=0x7f0903f4;
  public static final int iv_location=0x7f090437;
  public static final int iv_region_more=0x7f09044d;
  public static final int iv_show_more_user_info=0x7f09045b;
  public static final int iv_wechat_pay=0x7f090471;
  public static final int layout_address_default=0x7f0904e6;
  public static final int pb_loading=0x7f09064b;
  public static final int show_user_address_layout=0x7f0907e2;
  /**
   * The tag_one to tag_nine series and tag_first and tag_second are separate ids, so tag_one and
   * tag_first have different values.
   */
  public static final int tag_eight=0x7f090825;
  public static final int tag_first=0x7f090826;
  public static final int tag_five=0x7f090827;
  public static final int tag_four=0x7f090828;
  public static final int tag_nine=0x7f09082d;
  public static final int tag_one=0x7f09082e;
  public static final int tag_second=0x7f09082f;
  public static final int tag_seven=0x7f090830;
  public static final int tag_six=0x7f090831;
  public static final int tag_three=0x7f090832;
  public static final int tag_two=0x7f090835;
  public static final int tvContent=0x7f0908b8;
  public static final int tv_address_local=0x7f090943;
  public static final int tv_balance_numb=0x7f09094f;
  public static final int tv_editaddress_text=0x7f09098c;
  public static final int tv_save_user_info=0x7f090a45;
  public static final int tv_show_user_detailed_address=0x7f090a5e;
  public static final int tv_show_user_name=0x7f090a5f;
  public static final int tv_show_user_phone_num=0x7f090a60;
  public static final int user_region_layout=0x7f090ace;
  public static final int wechat_pay_layout=0x7f090b25;
  /**
   * The private constructor keeps this class a holder of constants only.
   */
  private R$id() {}
}
