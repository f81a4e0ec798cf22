/*
 * Hosts one chat conversation screen: onCreateView reads the "chatInfo", "type" and "send"
 * arguments, inflates the layout and hands over to initView, which configures the ChatLayout and
 * its message click handling. Custom messages carry JSON in their first element, and clicks parse
 * it into IMCustomBean to either resend it as a product card or navigate by its type through
 * ARouter. Group chats then look up the linked circle and the group info for the title bar, while
 * one-to-one chats report a points task and check seller binding, which can show a notice and a
 * dialog. Each Retrofit request runs on the io scheduler and is observed on the main thread so
 * callbacks may touch views. Most subscribers go into mRxManager, which onDestroy clears before
 * leaving the chat.
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.android.live.linstener.ModelLinsenterHelper;
import com.fensato.www.bean.AppJumpParamsBean;
import com.fensato.www.bean.IMCustomBean;
import com.fensato.www.bean.IntegralBean;
import com.fensato.www.bean.MyBannerClickBean;
import com.fensato.www.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.miteria.common.rx.BaseSubscriber;
import com.miteria.common.rx.DisposableManager;
import com.miteria.common.utils.LogUtils;
import com.miteria.common.http.RetrofitManager;
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;
import com.brasanix.customviews.dialog.PointDialog;
import com.brasanix.customviews.dialog.TDialog;
import com.brasanix.customviews.dialog.listener.DialogViewClickListener;
import com.brasanix.customviews.dialog.base.BindViewHolder;
import com.brasanix.tools.params.MapBuilder;
import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.tools.util.DensityUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.bean.BindWxBean;
import com.tencent.qcloud.tim.uikit.bean.GroupByIDBean;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.http.BaseApiService;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.zmt.NoConsultantActiviry;
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChatFragment extends BaseFragment {
    /**
     * Root view inflated once in onCreateView; initView looks up the chat layout inside it, so
     * onNewIntent depends on it already existing.
     */
    private View mBaseView;
    private ChatLayout mChatLayout;
    private TitleBarLayout mTitleBar;
    private ChatInfo mChatInfo;
    /**
     * Created only after a ChatInfo is found, so it stays null when onCreateView returns early;
     * onDestroy checks for that.
     */
    private DisposableManager mRxManager;
    /**
     * Copied from the "type" argument at creation only, and onNewIntent leaves it unchanged; the
     * value "join" makes a group chat report the JOIN_GROUP_CHAT points task.
     */
    private String status;
    /**
     * Optional custom payload forwarded to setChatInfo together with the ChatInfo.
     */
    private IMCustomBean sendContent;

    /**
     * Holds the most recently built binding dialog; inside the click listener the parameter of the
     * same name is used instead.
     */
    private TDialog tDialog;

    public ChatLayout getmChatLayout() {
        return mChatLayout;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Arguments must be set by the caller; a missing bundle fails on the next line.
        Bundle bundle = getArguments();
        mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        status = bundle.getString("type");
        sendContent = (IMCustomBean) bundle.getSerializable("send");
        // With no ChatInfo the fragment shows no view and skips both mRxManager creation and
        // initView.
        if (mChatInfo == null) return null;
        mBaseView = inflater.inflate(R.layout.fragment_uim_chat, container, false);
        mRxManager = new DisposableManager();
        initView();
        return mBaseView;
    }

    /**
     * Reinitialises the existing view with a new conversation. It relies on mBaseView from
     * onCreateView, and because initView runs again, the listeners are reinstalled and the title,
     * points and binding requests are issued again.
     */
    public void onNewIntent(Intent data) {
        mChatInfo = (ChatInfo) data.getSerializableExtra("chatInfo");
        sendContent = (IMCustomBean) data.getSerializableExtra("send");
        if (mChatInfo == null) return;
        initView();
    }

    private void initView() {
        mChatLayout = mBaseView.findViewById(R.id.chat_layout);
        mChatLayout.initDefault();
        // The title bar is taken from the layout after initDefault and then handed back through
        // setmTitleBar.
        mTitleBar = mChatLayout.getTitleBar();
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before finishing the host activity.
                SoftKeyBoardUtil.hideKeyBoard(mChatLayout.getInputLayout().mTextInput);
                getActivity().finish();
            }
        });
        mChatLayout.setmTitleBar(mTitleBar);

        mChatLayout.getInputLayout().setType(mChatInfo.getType());
        mChatLayout.isOffLine = true;
        // sendContent is null when the "send" argument or extra was absent.
        mChatLayout.setChatInfo(mChatInfo, sendContent);

        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                if (messageInfo == null || messageInfo.getTIMMessage() == null) {
                    return;
                }
            }

            //发送商品
            @Override
            public void onSendShopClick(View view, int position, MessageInfo messageInfo) {
                LogUtils.verboseWithTag("DaLongIM", "发送商品点击");
                // The product card is removed at its position and sent again as a real message:
                // its first element's bytes are parsed into IMCustomBean, the type is forced to 1
                // so later clicks open product details, and it is rebuilt under the "shop_detail"
                // key. The cast to TIMCustomElem sits outside the try, so only parse and send
                // errors are caught and printed.
                mChatLayout.deleteMessage(position, messageInfo);
                TIMCustomElem e = (TIMCustomElem) messageInfo.getTIMMessage().getElement(0);
                // Bytes are decoded with the platform default charset.
                String str = new String(e.getData());
                try {
                    IMCustomBean bean = JSON.parseObject(str, IMCustomBean.class);
                    bean.setType(1);
                    MessageInfo mInfo = MessageInfoUtil.buildCustomMessage("shop_detail", JSON.toJSONString(bean));
                    mChatLayout.sendMessage(mInfo, false);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }

            //跳转
            @Override
            public void onItemClick(View view, int position, MessageInfo messageInfo) {
                LogUtils.verboseWithTag("DaLongIM", "onItemClick");
                // Same payload layout as above: element 0 must be a custom element holding
                // IMCustomBean JSON.
                TIMCustomElem e = (TIMCustomElem) messageInfo.getTIMMessage().getElement(0);
                String str = new String(e.getData());
                try {
                    IMCustomBean bean = JSON.parseObject(str, IMCustomBean.class);
                    // Dispatch on the payload type; for example {"type":3,"id":"42"} opens
                    // /circle/detail with circle_id "42". Types 2 and 6 open the same comment list
                    // and differ only in skip_page_type (11 versus 22); values outside 1 to 6
                    // match no case and do nothing.
                    switch (bean.getType()) {
                        case 1:
                            // proId is passed as a serializable extra, unlike the string ids in
                            // the other cases.
                            ARouter.getInstance().build("/mall/shop/product/details").withSerializable("proId", bean.getId())
                                    .navigation(getActivity());
                            break;
                        case 2:
                            //帖子详情
                            ARouter.getInstance().build("/circle/comment/list")
                                    .withString("post_id", bean.getId()).withInt("skip_page_type", 11).navigation();
                            break;
                        case 3:
                            //圈子详情
                            ARouter.getInstance().build("/circle/detail")
                                    .withString("circle_id", bean.getId())
                                    .navigation(getActivity());
                            break;
                        case 4:
                            //进入话题列表
                            ARouter.getInstance().build("/circle/topic/home").withString("topic_id", bean.getId()).navigation();
                            break;
                        case 5:
                            // A link payload is wrapped as banner jump params with type "2" and
                            // passed to the shared banner click handler.
                            MyBannerClickBean myBannerClickBean=new MyBannerClickBean();
                            AppJumpParamsBean appJumpParamsBean=new AppJumpParamsBean();
                            appJumpParamsBean.setUrl(bean.getUrl());
                            appJumpParamsBean.setType("2");
                            myBannerClickBean.setBannerAppJumpParams(appJumpParamsBean);
                            ModelLinsenterHelper.Companion.getInstener().onBannerClick(getActivity(), myBannerClickBean);
                            break;
                        case 6:
                            //帖子详情
                            ARouter.getInstance().build("/circle/comment/list")
                                    .withString("post_id", bean.getId()).withInt("skip_page_type", 22).navigation();
                            break;
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });


        // Group chats report the join points task only when opened with type "join", then start
        // the circle lookup for title clicks and the group info request for the title text.
        if (mChatInfo.getType() == TIMConversationType.Group) {
            if (TextUtils.equals(status, "join")) {
                task("JOIN_GROUP_CHAT");
            }
            queryCircleTitle();

            List<String> groupId = new ArrayList<>();
            groupId.add(mChatInfo.getId());
            // Requests info for the single group id. onSuccess reads only the first result, fills
            // the chat name only when none was passed in, and appends the member count, e.g. name
            // "Runners" with 12 members gives "Runners(12)". Errors are ignored, leaving the title
            // unchanged.
            TIMGroupManager.getInstance().getGroupInfo(groupId, new TIMValueCallBack<List<TIMGroupDetailInfoResult>>() {
                @Override
                public void onError(int i, String s) {

                }
                @Override
                public void onSuccess(List<TIMGroupDetailInfoResult> timGroupDetailInfoResults) {
                    if (timGroupDetailInfoResults.get(0)!=null) {
                        LogUtils.verboseWithTag("DaLongIM", "群名称" + timGroupDetailInfoResults.get(0).getGroupName());
                        if(TextUtils.isEmpty(mChatInfo.getChatName())){
                            mChatInfo.setChatName(timGroupDetailInfoResults.get(0).getGroupName());
                        }
                        mTitleBar.setTitle2(mChatInfo.getChatName() + "(" + timGroupDetailInfoResults.get(0).getMemberNum() + ")");
                    }
                }
            });
        } else {
            //关闭话题中心
            mTitleBar.mCenterImage.setVisibility(View.GONE);
            task("VIEW_ADVISOR_MESSAGE");
            isBindWx();
        }
    }

    public void queryCircleTitle() {
        // Until this request succeeds, no title click handler is set here; on success, tapping the
        // title opens the circle detail for the returned circle id. Failures are only logged.
        BaseSubscriber<GroupByIDBean> baseSubscriber = new BaseSubscriber<GroupByIDBean>() {
            @Override
            public void onNext(final GroupByIDBean bean) {
                super.onNext(bean);
                mTitleBar.setTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.verboseWithTag("DaLongIM", "获取圈子title成功" + getClass().getName() + "    " + getClass().getSimpleName());
                        ARouter.getInstance().build("/circle/detail").withString("circle_id", bean.getResult().getId()).navigation(getActivity());
                    }
                });
            }
            @Override
            public void onComplete() {
                super.onComplete();
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.verboseWithTag("DaLongIM", "error" + e.getMessage());
            }
        };
        // Runs on the io scheduler and delivers on the main thread, so the title listener is
        // installed on the UI thread.
        RetrofitManager.Companion.selectInstance(5).create(BaseApiService.class).getCommunityInfoByIMGroupId(mChatInfo.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseSubscriber);
        // Registered so onDestroy can clear it along with the other requests.
        mRxManager.add(baseSubscriber);
    }

    //积分
    public void task(String type) {
        // Request body: platform "ANDROID", the action code passed in, and the stored "userID" as
        // the related business id.
        Map<String, Object> map = MapBuilder.buildMap("channelType", "ANDROID", "actionCode", type, "relationBizId", AppPrefs.getString("userID"));
        BaseSubscriber<IntegralBean> baseSubscriber = new BaseSubscriber<IntegralBean>() {
            @Override
            public void onNext(IntegralBean bean) {
                super.onNext(bean);
                if (bean != null && bean.getResult() != null) {
                    // A dialog appears only when points were actually added; e.g. updateTotal 5
                    // shows "5", while 0 or a missing result shows nothing.
                    if (bean.getResult().getUpdateTotal() > 0) {
                        // The response can arrive after the fragment detaches; then getActivity is
                        // null and no dialog is built.
                        if (getActivity() == null) {
                            return;
                        }
                        PointDialog pointDialog = new PointDialog(getActivity());
                        pointDialog.showPoint(String.valueOf(bean.getResult().getUpdateTotal()));
                        LogUtils.verboseWithTag("DaLongIM", "积分获取成功");
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.verboseWithTag("DaLongIM", "联系顾问积分失败");
            }
        };
        RetrofitManager.Companion.selectInstance(5).create(BaseApiService.class).pointsTaskTypeUpdate(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseSubscriber);
        mRxManager.add(baseSubscriber);
    }

    //绑定微信
    public void isBindWx() {
        BaseSubscriber<BindWxBean> baseSubscriber = new BaseSubscriber<BindWxBean>() {
            @Override
            public void onNext(BindWxBean bean) {
                super.onNext(bean);
                // An isBind of "1" hides the notice bar; any other value shows the bind tip in it
                // and, unless the user earlier chose not to be reminded ("wxbind_nohint" stored as
                // "true"), also opens the binding dialog.
                if (bean != null && bean.getResult() != null) {
                    if (bean.getResult().getIsBind().equals("1")) {
                        //已绑定
                        mChatLayout.getNoticeLayout().setVisibility(View.GONE);
                    }else {
                        // getContext is null once detached, so it returns before reading the tip
                        // string.
                        if (getContext() == null) {
                            return;
                        }
                        //未绑定
                        mChatLayout.getNoticeLayout().getContent().setText(getContext().getString(R.string.bind_wx_tips));
                        mChatLayout.getNoticeLayout().setVisibility(View.VISIBLE);
                        if (!AppPrefs.getString("wxbind_nohint").equals("true")){
                            initDialog();
                        }
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.verboseWithTag("DaLongIM", "查询是否绑定顾问失败");
            }
        };
        // The lookup is keyed by the stored "userID".
        RetrofitManager.Companion.selectInstance(5).create(BaseApiService.class).getUserSellerWechatInfo(AppPrefs.getString("userID"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseSubscriber);
        mRxManager.add(baseSubscriber);
        // Installed at once rather than after the response, so the right title button opens
        // NoConsultantActiviry with request code 100 whatever the binding state.
        mChatLayout.getTitleBar().setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.trackClick(v.getContext().getString(R.string.AdvisoryPage_we_chat));
                ViewUtils.createIntentBuilder(getContext(), NoConsultantActiviry.class).startForResult(100);
            }
        });
    }

    //标记已读
    public void updateReadServiceList(String time) {
        // Reports messages as read; the callback only logs the outcome.
        BaseSubscriber<JsonObject> baseSubscriber = new BaseSubscriber<JsonObject>() {
            @Override
            public void onNext(JsonObject response) {
                super.onNext(response);
                LogUtils.verboseWithTag("DaLongIM", "修改成功");
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.verboseWithTag("DaLongIM", "修改失败");
            }
        };
        // Body fields: command "UpdateRead", the stored "im_userID" as id, and type 0.
        Map<String, Object> map = new HashMap<>();
        map.put("CallbackCommand", "UpdateRead");
        // Tencent IM SdkAppid of the release and test environments
        map.put("SdkAppid", "release".equals("release") ? 0 : 0);
        map.put("id", AppPrefs.getString("im_userID"));
        // A time of "0" leaves the time field out of the body.
        if (!"0".equals(time)){
            map.put("time", time);
        }
        map.put("type", 0);

        RetrofitManager.Companion.selectInstance(5).create(BaseApiService.class).updateTencentIMRead(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseSubscriber);
    }

    //绑定微信弹框
    public void initDialog() {
        // Builds and shows a new binding prompt on every call, using the dialog_bindwx layout with
        // two clickable buttons.
        TDialog.Builder builder = new TDialog.Builder(getChildFragmentManager());
        builder.setLayoutRes(R.layout.dialog_bindwx);
        builder.addOnClickListener(new int[]{R.id.btnGo, R.id.btnNoHint});
        // "Go" opens the same screen as the title button with request code 100; "no hint" stores
        // "wxbind_nohint" as "true", which isBindWx checks before showing this dialog again. Both
        // then dismiss the dialog.
        builder.setOnViewClickListener(new DialogViewClickListener() {
            @Override
            public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                int i = view.getId();
                if (i == R.id.btnGo) {
                    Tracker.trackClick(view.getContext().getString(R.string.AdvisoryPage_link));
                    ViewUtils.createIntentBuilder(getContext(), NoConsultantActiviry.class).startForResult(100);
                    tDialog.dismiss();
                } else if (i == R.id.btnNoHint) {
                    Tracker.trackClick(view.getContext().getString(R.string.AdvisoryPage_no_remind));
                    AppPrefs.putString("wxbind_nohint", "true");
                    tDialog.dismiss();
                }
            }
        });
        builder.setTag("loadingDialog");
        // Full screen width, 285dp tall, centred, background dimmed to half, and dismissible by
        // tapping outside.
        builder.setScreenWidthAspect(getActivity(), 1f);
        builder.setGravity(Gravity.CENTER);
        builder.setCancelableOutside(true);
        builder.setDimAmount(0.5f);
        builder.setHeight(DensityUtils.dipToPixels(getActivity(), 285f));
        tDialog = builder.create();
        tDialog.show();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mRxManager is null when onCreateView returned early, hence the check; otherwise it
        // clears the registered subscribers.
        if (mRxManager != null) {
            mRxManager.clear();
        }
        // mChatLayout is null if initView never ran, so exitChat is skipped in that case.
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }
    }
}
