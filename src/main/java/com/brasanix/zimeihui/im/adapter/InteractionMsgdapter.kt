/*
 * Binds interaction notifications (comments, question answers, replies, answer invitations and
 * likes) into rows of a BaseQuickAdapter list. convert switches on each bean's msgType and fills
 * the holder's sender name, action phrase, content line and quoted line. Where a status code
 * applies, "0" shows the real text, "1" a deleted-by-owner notice and any other value a
 * hidden-for-violation notice. Comment, answer and reply rows then go through bindThemeName, which
 * picks the quoted line from themeName or mediaType. CommentViewHolder looks its child views up
 * once when it is built, so convert only sets text and visibility.
 */
package com.brasanix.zimeihui.im.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.utils.ViewUtils
import com.brasanix.camrea.R
import com.brasanix.customviews.CircleImageView
import com.brasanix.personal.entry.InteractionMsgBean

class InteractionMsgdapter(data: List<InteractionMsgBean.ResultBean>?) : BaseQuickAdapter<InteractionMsgBean.ResultBean, InteractionMsgdapter.CommentViewHolder>(R.layout.item_commons_reply, data) {
    override fun convert(helper: CommentViewHolder?, item: InteractionMsgBean.ResultBean?) {
        if (helper == null) return
        // The avatar is loaded before the type switch, so every row gets one; a null item passes a
        // null URL along with the default-head placeholder.
        helper.headImage?.let { ViewUtils.loadUrlWithPlaceholder(it, item?.senderHeadImgUrl, R.drawable.icon_default_head) }
                item?.apply {
                    when(msgType){
                   "COMMENT" ->{
                            helper.contentText?.visibility = View.VISIBLE
                            helper.senderName?.setText(senderName)
                            helper.actionText?.setText("评论了你")
                       if(resourceStatus=="0"){
                           helper.contentText?.setText(content.toString().trim())
                           helper.contentText?.visibility = if(content.toString().trim().isEmpty()) View.GONE else View.VISIBLE
                       }else if(resourceStatus=="1"){
                           helper.contentText?.setText("该内容已被主人删除")
                       }else{
                           helper.contentText?.setText("该内容可能存在违规，已被隐藏")
                       }
                            // This runs after the content is set because it only writes quoteText,
                            // so the two lines stay independent.
                            bindThemeName(helper, this)
                        }

                       "QUESTION_ANSWER"->{
                           helper.contentText?.visibility = View.VISIBLE
                           // Here themeStatus gates both this content line and, inside
                           // bindThemeName, the quoted theme name.
                           if( themeStatus=="0"){
                               helper.contentText?.setText( content.toString().trim())
                               helper.contentText?.visibility = if(content.toString().trim().isEmpty()) View.GONE else View.VISIBLE}
                               else if( themeStatus=="1"){
                                   helper.contentText?.setText("该内容已被主人删除")
                               }else{
                                   helper.contentText?.setText("该内容可能存在违规，已被隐藏")
                               }
                               helper.senderName?.setText(senderName)
                               helper.actionText?.setText("回答了你的问题")
                               bindThemeName(helper, this)
                           }
                       "REPLY"->{
                           // Replies show their content without any status check; blank trimmed
                           // content hides the line.
                           helper.contentText?.visibility = if(content.toString().trim().isEmpty()) View.GONE else View.VISIBLE
                           helper.contentText?.setText(   content.toString().trim())

                           helper.senderName?.setText(senderName)
                           helper.actionText?.setText("回复了你")
                           bindThemeName(helper, this)
                       }
                       "INVITATION_TO_ANSWER"->{
                           // Invitations put the question text into the quote line and hide the
                           // content line, and they skip bindThemeName.
                           if(themeStatus=="0"){
                               helper?.quoteText?.setText(   content.toString().trim())
                           }else  if(themeStatus=="1"){
                               helper?.quoteText?.setText("该内容已被主人删除")
                           }else{
                               helper?.quoteText?.setText("该内容可能存在违规，已被隐藏")
                           }
                           helper.contentText?.visibility = View.GONE
                           helper.quoteText?.visibility = View.VISIBLE
                           helper.senderName?.setText( senderName)
                           helper.actionText?.setText("邀请你回答问题")
                       }

                        "LIKE"->{
                            helper.contentText?.visibility = View.GONE
                            helper.quoteText?.visibility = View.VISIBLE
                            // Unlike the other branches, like content is set as is, without
                            // trimming.
                            helper?.quoteText?.setText(  content)
                            helper.senderName?.setText( senderName)
                            // The phrase depends on themeType first: for example, themeType "SNF"
                            // with mediaType "answer" gives the liked-your-answer text, and any
                            // other themeType gives liked-your-comment.
                            val likeName = if(themeType=="SNF"){
                                if(mediaType == "article"){
                                    "赞了你的文章"
                                }else if(mediaType == "answer"){
                                    "赞了你的回答"
                                }else {
                                    "赞了你的帖子"
                                }
                            }else{
                                "赞了你的评论"
                            }
                            helper.actionText?.setText( likeName)
                        }
                    }
                }
                    // This is outside the apply block, so the time is set for every msgType,
                    // including ones no branch matches.
                    helper.time?.text = item?.sendTime

        // Registering the avatar id routes taps on it to the adapter's child-click listener.
        helper.addOnClickListener(com.android.live.R.id.iv_head)
    }
    /**
     * The when branches are tested in order, so a non-empty themeName wins over mediaType; for
     * example, an empty themeName with mediaType "image" shows the bracketed image label, and if
     * neither branch matches the quote line is hidden.
     */
    fun bindThemeName(helper: InteractionMsgdapter.CommentViewHolder, item: InteractionMsgBean.ResultBean) {
        when{
            item.themeName.length > 0 -> {
                helper.quoteText?.visibility = View.VISIBLE
                // For REPLY and any type other than COMMENT or QUESTION_ANSWER, this trimmed theme
                // name is the final quote text.
                helper.quoteText?.text = item?.themeName.toString().trim()
                when(item?.msgType){
                    "COMMENT" ->{

                        if( item?.themeStatus=="0"){
                        helper.quoteText?.setText( item.themeName.toString().trim())
                        } else  if( item.themeStatus=="1"){
                        helper.quoteText?.setText("该内容已被主人删除")
                    }else{
                        helper.quoteText?.setText("该内容可能存在违规，已被隐藏")
                    }

                    }
                    "QUESTION_ANSWER"->{
                        if( item?.themeStatus=="0"){
                        helper.quoteText?.setText( item.themeName.toString().trim())
                    }else  if( item.themeStatus=="1"){
                        helper.quoteText?.setText("该内容已被主人删除")
                    }else{
                        helper.quoteText?.setText("该内容可能存在违规，已被隐藏")
                    }
            }
            }
            }
            item.mediaType == "image" -> {
                helper.quoteText?.visibility = View.VISIBLE
                helper.quoteText?.text = "[图片]"
            }
            item.mediaType == "video" -> {
                helper.quoteText?.visibility = View.VISIBLE
                helper.quoteText?.text = "[图片]"
            }
            else -> {
                helper.quoteText?.visibility = View.GONE
            }
        }
    }

    /**
     * As an inner class, each holder keeps a reference to its adapter.
     */
    inner class CommentViewHolder(view: View) : BaseViewHolder(view) {


        /**
         * The setters are private, so only bindViews assigns these views; convert reads them
         * through safe calls.
         */
        var headImage: CircleImageView? = null
            private set
        var senderName: TextView? = null
            private set
        var actionText: TextView? = null
            private set
        var contentText: TextView? = null
            private set
        var quoteText: TextView? = null
            private set
        var time: TextView? = null
            private set
        private var iconView: ImageView? = null
        private var divider: View? = null

        init {
            bindViews(view)
        }

        private fun bindViews(view: View) {
            // Each field comes from the item_commons_reply layout; note that tvTitle feeds
            // contentText and tvContent feeds quoteText.
            headImage = getView<CircleImageView>(com.android.live.R.id.iv_head)
                    .apply { this@CommentViewHolder.headImage = this }
            senderName = getView<TextView>(R.id.tv_name)
                    .apply { this@CommentViewHolder.senderName = this }
            iconView = getView<ImageView>(R.id.iv_type)
                    .apply { this@CommentViewHolder.iconView = this }
            actionText = getView<TextView>(R.id.tv_action)
                    .apply { this@CommentViewHolder.actionText = this }
            contentText = getView<TextView>(R.id.tvTitle)
                    .apply { this@CommentViewHolder.contentText = this }
            quoteText = getView<TextView>(R.id.tvContent)
                    .apply { this@CommentViewHolder.quoteText = this }

            divider = getView<View>(R.id.v_divider)
                    .apply { this@CommentViewHolder.divider = this }
            time = getView<TextView>(R.id.tv_time)
                    .apply { this@CommentViewHolder.time = this }
            // The holder also registers the avatar click itself, so the id is registered as soon
            // as the holder is created.
            addOnClickListener(com.android.live.R.id.iv_head)
        }
    }
}
