/*
 * Shows topic categories in a four-column grid so that one can be chosen. initView gives the
 * RecyclerView its layout, its spacing and an empty SelectTopicTagAdapter. initData then asks
 * FlagPresenter for the categories, and showTags puts the returned list into that existing adapter
 * and refreshes it. Each row's name view carries its position as its tag, and one
 * SelectTopicTagClickListener is shared by all rows. The Route annotation registers the screen
 * under "/circle/topic/class" for ARouter navigation.
 */
package com.brasanix.circle.activity

import android.content.Context
import android.graphics.Rect
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.fensato.www.custom.TitleBar
import com.brasanix.mitao.network.net.exception.ServerResponseException
import com.brasanix.circle.R
import com.brasanix.circle.base.CircleBaseActivity
import com.brasanix.circle.bean.SelectTopicBean
import com.brasanix.circle.model.SelectTopicListRepository
import com.brasanix.circle.presenter.FlagPresenter
import com.brasanix.circle.view.FlagView
import com.brasanix.tools.util.DensityUtils

/**
 * 话题分类活动
 */
@Route(path = "/circle/topic/class")
class SelectTopicTagActivity : CircleBaseActivity<SelectTopicListRepository, FlagView, FlagPresenter>(), FlagView {

    override fun getLayoutUI() = R.layout.activity_select_topic_tag

    override fun initView() {
        initTitleBar("选择话题分类")
        configRecyclerView()
    }

    private fun configRecyclerView() {
        // Four cells per row in the vertical grid.
        val spanCount = 4
        val layoutManager = GridLayoutManager(this, spanCount)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        val rightMargin = DensityUtils.dpToPx(15, this)

        // Each cell gets no left offset and a 15dp right offset, so the gap between columns comes
        // from the right side of each cell, the last column included.
        val itemDecoration = object: RecyclerView.ItemDecoration() {
            private var spanCount = 4

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect!!, view!!, parent!!, state!!)
                outRect?.left = 0
                outRect?.right = rightMargin
            }
        }

        findViewById<RecyclerView>(R.id.topicRecyclerView).addItemDecoration(itemDecoration)

        val topicRecyclerView = findViewById<RecyclerView>(R.id.topicRecyclerView)
        topicRecyclerView.layoutManager = layoutManager

        val topicRecyclerView1 = findViewById<RecyclerView>(R.id.topicRecyclerView)
        // Starting with an empty adapter lets showTags later cast it and refill it instead of
        // creating a new one.
        topicRecyclerView1.adapter = createTagAdapter(arrayListOf())
    }

    override fun initData() {
        showLoading()
        mPresenter?.loadFlagged()
    }

    private fun createTagAdapter(beans: ArrayList<SelectTopicBean.ResultBean>) = SelectTopicTagAdapter(beans)

    override fun getLoadSirView() = findViewById<RelativeLayout>(R.id.rlContent)

    override fun getTitleBarView() = findViewById<TitleBar>(R.id.titleBar)

    override fun showError(t: Throwable) {
        if (t is ServerResponseException) {
            if (!TextUtils.isEmpty(t.message)) {
                t.message?.let { showNetWork(it, R.drawable.empty_dynamic) }
            } else {
                showNetWork()
            }
        } else {
            showNetWork()
        }
    }

    override fun showTags(t: SelectTopicBean?) {
        // The reply's result list replaces the adapter's beans, and a null reply or null result
        // gives an empty list. The cast depends on initView having already installed a
        // SelectTopicTagAdapter.
        showSuccess()

        (findViewById<RecyclerView>(R.id.topicRecyclerView).adapter as SelectTopicTagAdapter).beans = t?.result ?: arrayListOf()
        // A full refresh is used because the whole list is replaced at once.
        findViewById<RecyclerView>(R.id.topicRecyclerView).adapter?.notifyDataSetChanged()
    }

    class SelectTopicTagAdapter(var beans: ArrayList<SelectTopicBean.ResultBean>) : RecyclerView.Adapter<SelectTopicTagAdapter.ViewHolder>() {

        /**
         * Taken from the first parent seen in onCreateViewHolder and reused for every later
         * inflation; it stays null until the first holder is created.
         */
        var context: Context? = null
            private set

        /**
         * A single listener, built with this adapter, serves every row.
         */
        private val clickListener: SelectTopicTagClickListener

        init {
            clickListener = SelectTopicTagClickListener(this)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            if (context == null) {
                context = parent.context
            }
            // Inflating with a null parent means the root layout parameters in the row XML are not
            // applied against the RecyclerView.
            val viewHolder = ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_select_topic_tag, null))
            viewHolder.nameView?.setOnClickListener(clickListener)

            return viewHolder
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = beans[position]
            holder.nameView?.text = item.categoryName
            // The position stored as the tag is what identifies the row to the shared click
            // listener. It is rewritten on every bind because holders are recycled.
            holder.nameView?.tag = position
        }

        override fun getItemCount() = beans.size

        class ViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
            //防止itemView为空的时候不报错
            val nameView = itemView?.findViewById<TextView>(R.id.lableName)
        }
    }

    companion object {

    }
}
