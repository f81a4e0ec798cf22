/*
 * Collects a show's settings in the views and fields. create then checks them and hands a
 * parameter map to the presenter's createYuGao, whose success callback opens either the preview or
 * an anchor screen chosen by screenType. A cover image is uploaded as soon as it is picked, and
 * only the returned address and the file's measured size are kept. On start, initData asks for the
 * last show, whose title and cover fill only what the user has not set. The goods lists round-trip
 * through LiveGoodsActivity with request code 1001.
 */
package com.android.live.prepare

import android.content.Intent
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.android.live.R
import com.android.live.bean.AddLiveListBean
import com.android.live.bean.CreateLiveYuGaoBean
import com.android.live.bean.LastLiveBean
import com.android.live.bean.LiveBean
import com.android.live.bean.LiveGoodBean
import com.android.live.comment.utils.TCUtils
import com.android.live.linstener.ModelLinsenterHelper
import com.android.live.login.TCUserMgr
import com.android.live.mvp.model.LiveTypeModel
import com.android.live.mvp.presenter.LiveTypePresenter
import com.android.live.mvp.viewI.LiveTypeViewI
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.brasanix.album.utils.SelectPicUtils
import com.brasanix.tools.prefs.AppPrefs
import com.fensato.www.callback.UploadCallback
import com.miteria.common.baseUI.BaseMVPActivity
import com.zallalin.mitao.network.net.http.ToastUtils
import kotlinx.android.synthetic.main.activity_live_prepare.*
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Prepares a live show: its title and cover, portrait or landscape, a replay or not, the goods to
 * sell, and either now (the anchor's screen of that kind opens) or as a preview at a chosen time
 * (the preview's page opens, offering to share it).
 */
@Route(path = "/live/add")
class LivePrepareActivity : BaseMVPActivity<LiveTypeModel, LiveTypeViewI, LiveTypePresenter>(), LiveTypeViewI {

    private var coverUrl = ""
    private var coverWidth = 0
    private var coverHeight = 0
    /**
     * Holds "vertical" or "horizontal", set by the two radio buttons; createYuGaoSuccess opens
     * TCVCameraAnchorActivity only for "horizontal".
     */
    private var screenType = "vertical"
    /**
     * Empty until a time is picked, and create refuses a preview while it is empty.
     */
    private var beginTime = ""
    /**
     * Both lists go to the goods screen and are replaced by what it returns.
     */
    private var allZyList: MutableList<LiveGoodBean.ResultBean> = ArrayList()
    private var selectZyList: MutableList<LiveGoodBean.ResultBean> = ArrayList()

    override fun getLayoutUI(): Int = R.layout.activity_live_prepare

    override fun initView() {
        titleBar.setOnBackLinstener { finish() }
        rbVertical.setOnCheckLinstener { screenType = "vertical" }
        rbHorizontal.setOnCheckLinstener { screenType = "horizontal" }
        rbVertical.setChecks(true)
        // The begin time row and the button's wording follow the preview box.
        cbPreview.setOnCheckedChangeListener { _, checked ->
            tvBeginTime.visibility = if (checked) View.VISIBLE else View.GONE
            btnStart.text = if (checked) "发布预告" else "开始直播"
        }
        tvBeginTime.setOnClickListener { pickBeginTime() }
        ivCover.setOnClickListener {
            // Picks one image from the gallery, cropped to 3:4, and uploads the first path
            // returned.
            SelectPicUtils.Config()
                    .init(this) { select, _, _ -> uploadCover(select[0]) }
                    .setSelectCount(1)
                    .setRatio("3:4")
                    .setClipping(true)
                    .setSelectWay(SelectPicUtils.GALLERY)
                    .setSelectModle(100)
                    .creatUploadPicUtils()
                    .start()
        }
        tvGoods.setOnClickListener {
            val intent = Intent(this, LiveGoodsActivity::class.java)
            intent.putExtra("allZyList", allZyList as Serializable)
            intent.putExtra("selectZyList", selectZyList as Serializable)
            startActivityForResult(intent, 1001)
        }
        btnStart.setOnClickListener { create() }
    }

    override fun initData() {
        mPresenter?.getLastLiveshow()
    }

    /** The cover goes to the upload service; its address is what the show keeps. */
    fun uploadCover(path: String) {
        val bounds = BitmapFactory.Options()
        // Only the image's size is read; no pixels are decoded.
        bounds.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, bounds)
        ModelLinsenterHelper.getInstener().uploadAsync(path, object : UploadCallback {
            override fun onProgress(progress: Long, max: Long) {
            }

            override fun onUploadResult(code: Int, result: String?) {
                // Any nonzero code or a missing address leaves the previous cover in place.
                if (code != 0 || result == null) {
                    ToastUtils.show("封面上传失败")
                    return
                }
                coverUrl = result
                coverWidth = bounds.outWidth
                coverHeight = bounds.outHeight
                TCUtils.showPicWithUrl(this@LivePrepareActivity, ivCover, coverUrl, R.drawable.bg)
            }
        })
    }

    private fun pickBeginTime() {
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()
        // The picker allows times from now until 30 days on.
        end.add(Calendar.DAY_OF_YEAR, 30)
        TimePickerBuilder(this) { date, _ ->
            beginTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
            tvBeginTime.text = beginTime
        }.setType(booleanArrayOf(true, true, true, true, true, false)).setRangDate(start, end).build().show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // LiveGoodsActivity confirms with 200, handing back the chosen goods and all it listed.
        if (requestCode == 1001 && resultCode == 200 && data != null) {
            selectZyList = data.getSerializableExtra("zylist") as MutableList<LiveGoodBean.ResultBean>
            allZyList = data.getSerializableExtra("allZyList") as MutableList<LiveGoodBean.ResultBean>
            // The label carries the chosen count, so three goods end it with (3).
            tvGoods.text = "直播商品(${selectZyList.size})  >"
        }
    }

    private fun create() {
        val title = etTitle.text.toString().trim()
        val preview = cbPreview.isChecked
        when {
            // Checks run in order and only the first failure is shown: title, then cover, then a
            // begin time, which is needed only for a preview.
            TextUtils.isEmpty(title) -> ToastUtils.show("请输入直播标题")
            TextUtils.isEmpty(coverUrl) -> ToastUtils.show("请上传直播封面")
            preview && TextUtils.isEmpty(beginTime) -> ToastUtils.show("请选择开播时间")
            else -> {
                val userId = TCUserMgr.getInstance().userId
                val params = HashMap<String, Any>()
                params["appUserid"] = AppPrefs.getString("userID")
                params["liveshowName"] = title
                params["coverImgUrl"] = coverUrl
                params["coverImgWidth"] = coverWidth.toString()
                params["coverImgHeight"] = coverHeight.toString()
                params["screenType"] = screenType
                // The room is named from the part of the user id before the first underscore: an
                // id "ab_12" gives "room_ab", and an id without an underscore is used whole.
                params["roomId"] = "room_" + userId.split("_")[0]
                params["liveshowAddress"] = "http://liveplay.example/live/" + TCUserMgr.getInstance().sdkAppID + "_" + userId + ".flv"
                // Flags are sent as the strings "1" and "0", not as booleans.
                params["isRecording"] = if (cbRecording.isChecked) "1" else "0"
                params["isPreLive"] = if (preview) "1" else "0"
                // Sent whether or not this is a preview, and it stays empty unless a time was
                // picked.
                params["beginTime"] = beginTime
                // Only the numIid of each chosen good is sent, as a list.
                params["goodsIds"] = selectZyList.map { it.numIid }
                mPresenter?.createYuGao(params, preview)
            }
        }
    }

    override fun createYuGaoSuccess(data: CreateLiveYuGaoBean, isYuGao: Boolean) {
        val liveId = data.result.id
        // A preview ends here, with the new id handed to goLive; no anchor screen opens.
        if (isYuGao) {
            ModelLinsenterHelper.getInstener().goLive(liveId, listOf(liveId), this, true)
            return
        }
        val anchor = if (screenType == "horizontal") TCVCameraAnchorActivity::class.java else TCPCameraAnchorActivity::class.java
        val intent = Intent(this, anchor)
        // The result is turned into a LiveBean by writing it to JSON and reading it back, so
        // fields with matching names carry over.
        intent.putExtra("add_live_bean", JSON.parseObject(JSON.toJSONString(data.result), LiveBean::class.java))
        startActivity(intent)
        finish()
    }

    /** The last show lends its title and cover to the next one. */
    override fun getLastLiveSuccess(data: LastLiveBean) {
        val last = data.result ?: return
        // Only an empty title is filled, so text typed before the response arrives is kept.
        if (etTitle.text.isEmpty()) {
            etTitle.setText(last.liveshowName)
        }
        if (coverUrl.isEmpty() && !TextUtils.isEmpty(last.coverImgUrl)) {
            coverUrl = last.coverImgUrl
            // Sizes arrive as text: "720" gives 720, and a missing or non-numeric size becomes 0.
            coverWidth = last.coverImgWidth?.toIntOrNull() ?: 0
            coverHeight = last.coverImgHeight?.toIntOrNull() ?: 0
            TCUtils.showPicWithUrl(this, ivCover, coverUrl, R.drawable.bg)
        }
    }

    /**
     * A failed lookup leaves the fields as they are.
     */
    override fun getLastLiveError() {
    }

    override fun showLiveListSuccess(data: AddLiveListBean) {
    }

    override fun showLiveListError(message: String) {
        ToastUtils.show(message)
    }
}
