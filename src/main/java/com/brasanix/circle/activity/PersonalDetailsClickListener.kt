/*
 * Handles taps on a user's profile screen. It covers going back, following the user, viewing the
 * avatar full size, opening the VIP page in a web view, and opening a menu to add or remove the
 * user from the blacklist. Each branch reads the viewed user's id from the activity's "user_id"
 * intent extra, or works from the activity's current state.
 */
package com.brasanix.circle.activity

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.fensato.www.web.Urls
import com.brasanix.circle.R
import com.brasanix.circle.configuration.MenuConfig
import com.brasanix.circle.configuration.showMenuDialog
import com.brasanix.customviews.CircleImageView
import com.brasanix.tools.SafeClickListener
import kotlin.jvm.internal.Ref
import net.lanrolia.diooto.Diooto
import net.lanrolia.diooto.config.DiootoConfig

class PersonalDetailsClickListener(private val activity: PersonalDetailsActivity) : SafeClickListener() {
    override fun onClick(view: View?) {
        super.onClick(view)
        // Branches on the inherited id value after the base class has handled the click.
        when (id) {
            R.id.back -> {
                activity.finish()
            }
            R.id.titleFocus -> {
                val v = activity.findViewById<TextView>(R.id.titleFocus)
                // The follow button is made unclickable before the request is sent, so repeated
                // taps cannot send duplicate follow requests.
                v.isClickable = false
                val followState = activity.personalDetails?.result?.isAttention
                var param = ""
                if (followState == "1") {
                    param = ""
                }
                // The presenter receives the viewed user's id and the follow parameter.
                activity.mPresenter?.followUser(activity.intent.getStringExtra("user_id"), param)
            }
            R.id.head -> {
                val headPic = Ref.ObjectRef<Any?>()
                // The avatar URL is stored as a view tag, and with no tag the tap does nothing.
                // The Ref holder is shared with PostImageLoader.
                headPic.element = activity.findViewById<CircleImageView>(R.id.head).getTag(R.id.tag_first) ?: return
                // The tag must be a String, or the cast throws.
                Diooto(view?.context).indicatorVisibility(0).urls(headPic.element as String)
                        .type(DiootoConfig.PHOTO).immersive(true)
                        .views(view!!)
                        .loadPhotoBeforeShowBigImage(PostImageLoader(headPic))
                        .start()
            }
            R.id.ivVip -> {
                // The VIP page URL joins the experience-line base with common parameters and the
                // viewed user's parameters.
                val url = Urls.expLineUrl + Urls.getBaseParams() + Urls.getUserParams(activity.intent.getStringExtra("user_id"))
                ARouter.getInstance().build("/h5/model")
                        .withString("title", "")
                        .withString("url", url)
                        .navigation(activity)
            }
            R.id.ivMore -> {
                var localList = MenuConfig.getMenuOptions(MenuConfig.addBlacklistType)
                // Picks the remove option when the user is already blacklisted and the add option
                // otherwise. Index 0 holds the label and index 1 the icon resource.
                localList = if (!activity.isBlackListed) MenuConfig.getMenuOptions(MenuConfig.addBlacklistType) else MenuConfig.getMenuOptions(MenuConfig.removeBlacklistType)
                val tabList = arrayListOf(localList[0] as String)
                val iconList = arrayListOf(localList[1] as Int)
                // The menu shows the single chosen option, and the activity's pageListener handles
                // the choice.
                activity.showMenuDialog(0, 0, tabList, iconList, activity, activity.pageListener)
            }
        }
    }
}
