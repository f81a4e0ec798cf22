/*
 * Holds the web page addresses the app opens. Each is built from a configured base URL, a page
 * path and, for most, a query prefix of common parameters. The static fields are computed once,
 * when the class is first loaded, so the version values read then are fixed into them.
 * getTokenParams and getUserParams are rebuilt on each call. Every parameter string ends with &,
 * so further parameters can be appended directly.
 */
package com.fensato.www.web;

import com.fensato.www.base.BaseApplication;
import com.fensato.www.utils.config.AppInfo;
import com.fensato.www.utils.config.ApiConfig;
import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.tools.util.ImageUrlUtils;

public class Urls {

    /**
     * Uses ApiConfig.baseUrl, unlike the other pages, which use ApiConfig.h5Url. Static
     * initializers run in order, and getBaseParams reads the application context, so
     * BaseApplication must supply it before Urls is first used.
     */
    public static String personalCenterUrl = ApiConfig.baseUrl + "html/personalCenter.html?" + getBaseParams();      //个人中心
    public static String productDetailsUrl = ApiConfig.h5Url + "html/productDetails.html?" + getBaseParams();
    public static String productDetailsZeroUrl = ApiConfig.h5Url + "html/productDetailsZero.html?" + getBaseParams();
    /**
     * Same page as productDetailsUrl, but with only the isFx and pt_ parameters from getFxParams
     * instead of the full base parameters.
     */
    public static String productDetailsFxUrl = ApiConfig.h5Url + "html/productDetails.html?"+getFxParams();
    /**
     * Fields ending in ? with no parameters expect the caller to append the query. Fields without
     * ?, such as inviteExplainUrl and incomeIntroUrl, have no query part.
     */
    public static String taoProductDetailsUrl = ApiConfig.h5Url + "html/taoProductDetails.html?";
    public static String memberCenterUrl = ApiConfig.h5Url + "zmhh5/memberCenter?" + getBaseParams();           //会员中心
    public static String buyMemberSuccessUrl = ApiConfig.h5Url + "zmhh5/buymembersuccess?" + getBaseParams();   //购买会员成功
    public static String inviteExplainUrl = ApiConfig.h5Url + "zmhh5/inviteExplain" ;                            //邀请说明
    public static String loginUrl = ApiConfig.h5Url + "html/loginV260.html?";                                    //登录页面
    public static String incomeIntroUrl = ApiConfig.h5Url + "zmhh5/incomeintro";                                     //收入说明
    public static String ptProductDetailsUrl = ApiConfig.h5Url + "html/PtProductDetails.html?" + getBaseParams();   //拼团详情
    public static String activityRuleUrl = ApiConfig.h5Url + "zmhh5/activityrule?";                              //活动规则
    public static String expLineUrl = ApiConfig.h5Url + "zmhh5/expLine?";
    public static String liveAgreementUrl = ApiConfig.h5Url + "zmhh5/liveAgreement?";                            //直播协议
    public static String newUserGiftUrl = ApiConfig.h5Url + "zmhh5/newuser-gift?";                               //新用户礼包说明
    public static String integralUrl = ApiConfig.h5Url + "zmhh5/integral-v216?";                                 //我的积分
    public static String exchangeUrl = ApiConfig.h5Url + "zmhh5/exchange?";                                      //兑换

    //资讯页面url
    public static String nativeArticleUrl = ApiConfig.h5Url + "zmhh5/nativeArticle?" + getBaseParams();       //文章详情(本地)
    public static String nativeAnswerUrl = ApiConfig.h5Url + "zmhh5/nativeAnswer?" + getBaseParams();       //问答详情(本地)
    public static String questionUrl = ApiConfig.h5Url + "zmhh5/question?" + getFxParams();       //问题
    public static String answerDetailUrl = ApiConfig.h5Url + "zmhh5/answerDetail?" + getFxParams();       //问答详情(h5)
    public static String noteDetailUrl = ApiConfig.h5Url + "zmhh5/noteDetail?" + getFxParams();       //笔记详情(h5)
    public static String topicUrl = ApiConfig.h5Url + "zmhh5/topic?" + getFxParams();       //话题详情
    public static String circleUrl = ApiConfig.h5Url + "zmhh5/circle?" + getFxParams();       //圈子详情
    public static String liveTestUrl = ApiConfig.h5Url + "zmhh5/livetest?" + getFxParams();





    /**
     * Returns a fixed string with no version or platform values, unlike getBaseParams.
     */
    private static String getFxParams(){
        String fxparam = "isFx=1&pt_=health&";

        return fxparam;
    }


    /**
     * Built fresh on each call, though the fields above keep the value from class load. Shape:
     * versions=name&versionsCode=code&isFx=1&isApp=1&m_=android&pt_=health&v_=stored&.
     * versionsCode comes from AppInfo and v_ from the stored version_code preference.
     */
    public static String getBaseParams() {
        String params = "versions=" + ImageUrlUtils.getVersionName(BaseApplication.getAppContext()) + "&versionsCode=" + AppInfo.versionCode + "&isFx=1&isApp=1&m_=android"
                + "&pt_=health&v_=" + AppPrefs.get("version_code")
                + "&";

        return params;
    }

    /**
     * Puts the stored token under both access_token and simt_token and adds the stored user id.
     * Values are joined without URL encoding.
     */
    public static String getTokenParams() {
        String params = "access_token=" + AppPrefs.getString("token") + "&simt_token=" + AppPrefs.getString("token") + "&userId=" + AppPrefs.getString("userID")
                + "&";
        return params;
    }

    /**
     * Same as getTokenParams, but uses the caller's userId in place of the stored one.
     */
    public static String getUserParams(String userId) {
        String params = "access_token=" + AppPrefs.getString("token") + "&simt_token=" + AppPrefs.getString("token") + "&userId=" + userId
                + "&";
        return params;
    }

}
