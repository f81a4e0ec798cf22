/*
 * Renders a list of users who can be invited to answer, showing each user's avatar, nickname, fan
 * and post totals, and an invite button whose text and background show whether that user is
 * already invited. The click listener is not built here; it is supplied from outside through
 * setItemClickListener and shared by the invite button and the avatar of every row. bindItemExtras
 * puts the row position on both views so a click can be matched to its row. A null items list
 * shows as an empty list.
 */
package com.brasanix.question_answer.adapter

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.brasanix.question_answer.R
import com.brasanix.question_answer.base.QABaseAdapter
import com.brasanix.question_answer.bean.InviteListBean
import com.brasanix.tools.SafeClickListener
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils

class InvitedAnswerAdapter: QABaseAdapter<InvitedAnswerAdapter.ViewHolder>() {
    var items:ArrayList<InviteListBean.ResultBean>? = null
    /**
     * Stays null unless setItemClickListener is called, and in that case rows get no click
     * handling.
     */
    private var clickListener: SafeClickListener? = null
    private var avatarSize:Int = 0
    override fun onContextAttached() {
        avatarSize = DensityUtils.dp2px(context, 40f)
    }

    /**
     * initViewHolder reads this field only when it runs, so holders set up before this call keep
     * no listener, and later calls don't reach them.
     */
    fun setItemClickListener(clickListener: SafeClickListener?) {
        this.clickListener = clickListener
    }

    override fun buildViewHolder(viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_invited_answer, null)
        return ViewHolder(view)
    }

    override fun initViewHolder(holder: ViewHolder) {
        // When clickListener is null, nothing is attached, and a recycled holder keeps whatever it
        // had before.
        clickListener?.let {
            holder.inviteButton.setOnClickListener(it)
            holder.avatarView.setOnClickListener(it)
        }
    }

    override fun bindItem(holder: ViewHolder, position: Int) {
        items?.get(position)?.let {
            Glide.with(context!!)
                    .load(ImageUrlUtils.thumbUrl(it.headImgUrl, avatarSize, avatarSize))
                    .into(holder.avatarView)
            holder.nameView.text = it.nickName
            // The totals are turned into strings because assigning a number directly would be read
            // as a string resource id.
            holder.fansCountView.text = it.totalFans.toString()
            holder.dynamicCountView.text = it.totalNote.toString()
            // Only the exact value "1" shows the already-invited state. Any other value, including
            // empty or null, falls through to the plain invite text and stroked background.
            if(!TextUtils.isEmpty(it.isInvite)) {
                if(it.isInvite == "1") {
                    holder.inviteButton.text = "已邀请"
                    holder.inviteButton.setBackgroundResource(R.drawable.cornors_e5e5e5_solid22)
                } else {
                    holder.inviteButton.text = "邀请"
                    holder.inviteButton.setBackgroundResource(R.drawable.cornors_main_stroke22)
                }
            } else {
                holder.inviteButton.text = "邀请"
                holder.inviteButton.setBackgroundResource(R.drawable.cornors_main_stroke22)
            }
        }
        // The last item has no divider below it
        if (position == itemCount - 1) {
            holder.divider.visibility = View.GONE
        } else {
            holder.divider.visibility = View.VISIBLE
        }
    }

    override fun bindItemExtras(holder: ViewHolder, position: Int) {
        // The button uses the plain tag and the avatar uses the keyed tag under R.id.tag_one, so
        // the shared listener can read the position from either view.
        holder.inviteButton.tag = position
        holder.avatarView.setTag(R.id.tag_one, position)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, which also keeps the last-row divider check in bindItem
        // consistent.
        return items?.size ?: 0
    }

    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val avatarView: ImageView
        val nameView: TextView
        val dynamicCountView: TextView
        val fansCountView: TextView
        val inviteButton: TextView
        val divider: View
        init {
            avatarView = view.findViewById(R.id.head)
            nameView = view.findViewById(R.id.name)
            dynamicCountView = view.findViewById(R.id.dynamicCount)
            fansCountView = view.findViewById(R.id.fansCount)
            inviteButton = view.findViewById(R.id.invitation)
            divider = view.findViewById(R.id.line)
        }
    }
}
