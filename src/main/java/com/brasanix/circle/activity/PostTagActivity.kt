/*
 * Shows the tags on a post's pictures with one pager page per picture, either as a preview with
 * linked goods or, when opened as editable, for adding and saving tags. The companion's
 * openTagsOrPreview is the entry point from a picture grid: it opens this screen when any picture
 * has tags or goods are linked, and otherwise opens a full-screen image viewer. initData builds
 * the pager from the intent extras and picks which views show. initView sends cancel, add and save
 * to one shared listener. onActivityResult turns a chosen goods item into a tag on the current
 * page.
 */
package com.brasanix.circle.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.fensato.www.custom.TitleBar
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.adapter.PostTagAdapter
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.bean.LinkGoods
import com.brasanix.circle.bean.ShopGoodsData
import com.brasanix.circle.bean.TopicReleaseBean
import com.brasanix.circle.fragment.PostTagFragment
import com.brasanix.circle.middleUI.StartSnapHelper
import com.brasanix.circle.middleUI.tab.TabItem
import com.brasanix.circle.middleUI.tab.TabViewPageAdapter
import com.brasanix.circle.model.CircleFeedRepository
import com.brasanix.circle.presenter.GoodsContentPresenter
import com.brasanix.circle.view.GoodsContentView
import com.brasanix.customviews.CirclePicView
import com.brasanix.customviews.bean.ListTagBean
import com.brasanix.customviews.bean.TagBean
import com.brasanix.tools.util.ImageUrlUtils
import com.brasanix.tools.util.ScreenUtils
import kotlinx.android.synthetic.main.activity_post_tag.*
import net.lanrolia.diooto.Diooto
import kotlin.jvm.internal.Ref
import net.lanrolia.diooto.config.DiootoConfig
import org.jetbrains.annotations.NotNull

/**
 * 商品标签预览/修改
 */
@Route(path = "/circle/post/tag")
class PostTagActivity : CircleBaseActivity<CircleFeedRepository, GoodsContentView, GoodsContentPresenter>(), GoodsContentView {

    /**
     * Set in initData; onActivityResult uses it to reach the fragment of the page in view.
     */
    private var pagerAdapter: TabViewPageAdapter? = null
    /**
     * Pictures with their tags, read from the list extra; readable from outside but set only
     * inside this class.
     */
    var tagList: ArrayList<ListTagBean>? = null
        private set
    /**
     * Read from the editable extra, default false; it selects edit or preview mode in initData and
     * in the track name.
     */
    private var editable: Boolean = false
    private val clickListener = PostTagClickListener(this)


    override fun getTitleBarView(): TitleBar? {
        return null
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_post_tag
    }

    override fun initData() {
        tagList = intent.getSerializableExtra("list") as ArrayList<ListTagBean>?
        editable = intent.getBooleanExtra("editable", false)
        //展示标签
        tagList?.run {
            val pages = ArrayList<TabItem>()
            for (item in this) {
                // In edit mode, TopicReleaseBean items with isAdd set get no page, so there can be
                // fewer pages than list items.
                if (editable && item is TopicReleaseBean && item.isAdd) {
                    continue
                }
                // Each page fragment gets its item, the edit flag and the postId extra; page
                // titles are empty.
                pages.add(TabItem(PostTagFragment.newInstance(item, editable, intent.getStringExtra("postId")), ""))
            }
            pagerAdapter = TabViewPageAdapter(supportFragmentManager, pages)
            viewpager.adapter = pagerAdapter

            viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(p0: Int) {

                }

                override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

                }

                // Moves the dot indicator to the selected page.
                override fun onPageSelected(p0: Int) {
                    point.setCurrent(p0)
                }
            })

            // One page hides the indicator and stays on the first page. Any other count, including
            // zero, sizes the indicator to the page count and jumps to the current extra, which
            // defaults to 0.
            if (pages.size == 1) {
                point.visibility = View.GONE
            } else {
                point.setMax(pages.size)
                viewpager.currentItem = intent.getIntExtra("current", 0)
            }
        }

        // Edit mode hides the goods strip, picture and name. Preview mode hides save and add, and
        // shows the name and picture from the name and src extras.
        if (editable) {
            goods_view.visibility = View.GONE
            src.visibility = View.GONE
            name.visibility = View.GONE
        } else {
            save.visibility = View.GONE
            add_view.visibility = View.GONE
            name.text = intent.getStringExtra("name")
            Glide.with(this).load(intent.getStringExtra("src")).into(src)

            // With no goods, or an empty list, the strip is made INVISIBLE, so it still takes up
            // its layout space, unlike the GONE used in edit mode.
            val good = intent.getSerializableExtra("goods") as List<LinkGoods>?

            if (good != null && good.isNotEmpty()) {
                setupGoodsList(good)
            } else {
                goods_view.visibility = View.INVISIBLE
            }
        }

    }

    /**
     * Sets up the horizontal goods strip with a StartSnapHelper, an adapter whose click listener
     * also gets the goods list, and a horizontal LinearLayoutManager. A null list leaves the strip
     * untouched.
     */
    fun setupGoodsList(good: List<LinkGoods>?) {
        good?.apply {
            StartSnapHelper().attachToRecyclerView(good_list)
            val mAdapter = PostTagAdapter(good)
            mAdapter.setClickListener(PostTagGoodsClickListener(this@PostTagActivity, good))
            good_list.layoutManager = LinearLayoutManager(this@PostTagActivity, LinearLayoutManager.HORIZONTAL, false)
            good_list.adapter = mAdapter
        }
    }

    override fun getLoadSirView(): Any? {
        return null
    }

    override fun initView() {
        cancel.setOnClickListener(clickListener)
        add.setOnClickListener(clickListener)
        save.setOnClickListener(clickListener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request 10010 with RESULT_OK and data is handled, and then only when the type extra
        // is 3; a missing type reads as -1 and is ignored.
        if (requestCode == 10010 && resultCode == Activity.RESULT_OK && data != null) {
            if (data.getIntExtra("type", -1) == 3) {
                val good = data.getSerializableExtra("data") as ShopGoodsData.result
                // The tag's price uses the normal price when getIsKill is 0 and the minimum price
                // otherwise. The new tag goes to the fragment of the page in view.
                val tag = TagBean(good.getGoodsName(), good.getVirtualGoodsCode(), "0", good.getLowMarketPrice().toString(), (if (good.getIsKill() == 0) good.getNormalPrice() else good.getMinPrice()).toString(), good.getImgUrl())
                (pagerAdapter?.getItem(viewpager.currentItem) as PostTagFragment).addTag(tag)
            }
        }
    }

    override fun getTrackName(context: Context): String {
        // Preview mode reports the PostPicturePage string, and edit mode reports the AddLabelPage
        // string.
        return if (!editable) context.getString(R.string.PostPicturePage) else context.getString(R.string.AddLabelPage)
    }

    companion object {

        /**
         * Readable from other classes but settable only inside this class.
         */
        var getTagRequestCode: Int = 10011
            private set


        /**
         * Chooses between the tag screen and the image viewer for the tapped picture described by
         * circlePicBean. postId defaults to an empty string and goods to null.
         */
        fun openTagsOrPreview(circlePicView: CirclePicView, circlePicBean: CirclePicView.CirclePicBean, name: String?, icon: String?, postId: String = "", goods: List<LinkGoods>? = null) {

            var showTag = false
            val list = circlePicView.values
            val position = circlePicBean.position
            // Linked goods alone open the tag screen. Otherwise the loop stops at the first
            // picture whose tag list is not empty.
            if (goods != null && goods.size > 0) {
                showTag = true
            } else {
                for (temp in list) {
                    if (temp.tagList != null && temp.tagList.size > 0) {
                        showTag = true
                        break
                    }
                }
            }
            if (showTag) {
                // Nothing opens when the view has no context. The values go in under the keys
                // list, current, name, src and goods that initData reads; postId is added as a
                // plain intent extra.
                circlePicView.context?.run {
                    this.createIntentBuilder(PostTagActivity::class.java)
                            .putBundleParam("list", list)
                            .putBundleParam("current", position)
                            .putBundleParam("name", name)
                            .putBundleParam("src", icon)
                            .putBundleParam("goods", goods)
                            .putIntentExtra("postId", postId)
                            .start()

                }
            } else {
                // With no tags or goods, the pictures open in the full-screen viewer. Two lists
                // are built in step: the full URLs and size-reduced URLs for preloading.
                val urlList: List<CirclePicView.CirclePicBean> = circlePicView.values
                val longImageUrl = ArrayList<String>()
                val noImageUrl = ArrayList<String>()
                // A single picture uses its own right and bottom values as the reduced size, and
                // an empty URL ends the call with nothing shown.
                if (urlList.size == 1) { //如果只有一张图
                    val url = urlList[0].url
                    if (!TextUtils.isEmpty(url)) {
                        longImageUrl.add(url)
                        noImageUrl.add(ImageUrlUtils.getSizeImgUrl(url, circlePicBean.getmRight(), circlePicBean.getmBottom()))
                    } else {
                        return
                    }
                } else {
                    // With several pictures, each reduced URL is a square a third of the screen
                    // width, for example 360 px on a 1080 px screen. Pictures with an empty URL
                    // are left out of both lists.
                    val dip2pxWidth = ScreenUtils.getScreenWidth(circlePicView.context) / 3
                    for (i in urlList.indices) {
                        if (!TextUtils.isEmpty(urlList[i].url)) {
                            noImageUrl.add(ImageUrlUtils.getSizeImgUrl(urlList[i].url, dip2pxWidth, dip2pxWidth))
                            longImageUrl.add(urlList[i].url)
                        }
                    }
                }

                // The viewer opens only when at least one URL was kept. It starts at the tapped
                // position and anchors to the picture view through diooto_id, and BigImageLoader
                // gets both URL lists wrapped in ObjectRef holders.
                if (longImageUrl.size > 0) {
                    Diooto(circlePicView.context)
                            .indicatorVisibility(0)
                            .urls(longImageUrl)
                            .type(DiootoConfig.PHOTO)
                            .immersive(true)
                            .position(position, 0)
                            .views(circlePicView, R.id.diooto_id)
                            .loadPhotoBeforeShowBigImage(BigImageLoader(Ref.ObjectRef<ArrayList<String>>().apply { element = longImageUrl },
                                    Ref.ObjectRef<ArrayList<String>>().apply { element = noImageUrl }))
                            .start()
                }
            }

        }
    }


}
