/*
 * Supplies a single-row vlayout section that hosts a nested RecyclerView of posts. Each bind
 * builds a two-entry list of PostSearchCircleBean.ResultBean with fixed field values. The two
 * entries differ only in mediaType, "post" and then "article". The list is handed to a new
 * PostSearchCircleAdapter, so rebinding always redraws the same two entries.
 */
package com.brasanix.circle.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.brasanix.circle.R
import com.brasanix.circle.bean.CircleHomeBean
import com.brasanix.circle.bean.PostSearchCircleBean

class SearchPostAdapter(private val beans: ArrayList<CircleHomeBean.ResultBean> = arrayListOf()) : DelegateAdapter.Adapter<SearchPostAdapter.ViewHolder>() {
	/**
	 * Fixed at 1, so the section is exactly one row regardless of beans.
	 */
	private val itemCount = 1
	private var context: Context? = null

	override fun onCreateLayoutHelper(): LayoutHelper {
		return SingleLayoutHelper()
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		if (context == null) {
			context = parent.context
		}
		val view = LayoutInflater.from(context).inflate(R.layout.adapter_search_post, null)
		return ViewHolder(view)
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		holder.recyclerView.adapter
		// The list is rebuilt inside bind, so every rebind creates new bean objects rather than
		// reusing earlier ones.
		val list = arrayListOf<PostSearchCircleBean.ResultBean>()
		val temp = PostSearchCircleBean.ResultBean()
		temp.nickName = "nickName"
		temp.content = "content"
		temp.updateTime = "updateTime"
		temp.communityName = "communityName"
		temp.headImgUrl = "https://www.baidu.com/img/PC-pad_6d2362fef025ffd42a538cfab26ec26c.png"
		temp.mediaType = "post"
		list.add(temp)
		// Copies temp's fields into a separate bean instead of adding temp twice. The two entries
		// are therefore distinct objects, and only this one has mediaType "article".
		list.add(PostSearchCircleBean.ResultBean().apply { nickName = temp.nickName; content = temp.content; updateTime = temp.updateTime; communityName = temp.communityName; headImgUrl = temp.headImgUrl; mediaType = "article" })
		val circleHomeAdapter = PostSearchCircleAdapter()
		// Items are assigned before the adapter is attached, so the nested list already has both
		// entries on its first layout.
		circleHomeAdapter.items = list
		holder.recyclerView.adapter = circleHomeAdapter
	}

	override fun getItemCount(): Int {
		return itemCount
	}

	class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
	}
}
