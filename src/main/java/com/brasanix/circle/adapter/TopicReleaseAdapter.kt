/*
 * Lists the pictures chosen for a topic release as equal-height tiles with a trailing add tile,
 * and lets the user reorder picture tiles by dragging. onCreateViewHolder sizes each tile from the
 * screen width and wires the add, image and remove views to one shared click listener.
 * onBindViewHolder switches a holder between picture mode and add mode and records that mode under
 * tag_two. The inner ItemTouchHelperCallback reads this tag to keep the add tile fixed, and it
 * tracks one drag through fromPosition, toPosition and holder. removeItem leaves beans ending in
 * an add bean.
 */
package com.brasanix.circle.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.brasanix.circle.R
import com.brasanix.circle.base.CircleBaseAdapter
import com.brasanix.circle.bean.TopicReleaseBean
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ScreenUtils
import me.panpf.sketch.SketchImageView
import me.panpf.sketch.shaper.RoundRectImageShaper
import me.panpf.sketch.request.ShapeSize

class TopicReleaseAdapter(val beans: ArrayList<TopicReleaseBean>): CircleBaseAdapter<TopicReleaseAdapter.ViewHolder>() {
    var listener: OnReleaseActionListener? = null
    private var context: Context? = null
    private var itemHeight = 0
    private val holders = arrayListOf<ViewHolder>()
    var dragEnabled: Boolean = true
    private val clickListener: TopicReleaseClickListener = TopicReleaseClickListener(this)

    interface OnReleaseActionListener {
        fun onAddClick()

        fun onItemClick(position: Int)

        fun onItemRemove(position: Int)
    }

     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicReleaseAdapter.ViewHolder {
        if (context == null) {
            context = parent.context
            val mLeftAndRightMargin = DensityUtils.dipToPx(context, 15f)
            val interval = DensityUtils.dipToPx(context, 5f)
            val mScreenWidth = parent.context.resources.displayMetrics.widthPixels
            // Four tiles fit across the screen between two 15dp margins with three 5dp gaps. At
            // density 3.0 and 1080px wide, this gives (1080 - 90 - 45) / 4 = 236px, since integer
            // division drops the remainder.
            itemHeight = ((mScreenWidth - 2 * mLeftAndRightMargin - 3 * interval) / 4).toFloat().toInt()
        }
        val holder = TopicReleaseAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_topic_release, null))
        // Only the image container's height is set here; its width comes from the layout.
        holder.imageLayout?.layoutParams?.height = itemHeight
        holder.addView?.setOnClickListener(clickListener)
        holder.image?.setOnClickListener(clickListener)
        // Picture tiles show GIFs as still images and are clipped to rounded corners of 5dp.
        holder.image?.options?.setDecodeGifImage(false)?.setShaper(RoundRectImageShaper(ScreenUtils.dipToPx(context, 5f).toFloat()))
        holder.removeView?.setOnClickListener(clickListener)
        holders.add(holder)
        return holder
    }

    override fun onBindViewHolder(holder: TopicReleaseAdapter.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = beans[position]
        // The holder is stored on both the image and the remove view under tag_one, so it can be
        // read back from whichever view was clicked.
        holder.image?.setTag(R.id.tag_one, holder)
        holder.removeView?.setTag(R.id.tag_one, holder)
        // tag_two marks a picture tile with 0 and the add tile with 1, and ItemTouchHelperCallback
        // reads this mark to decide dragging and dropping.
        if (!bean.isAdd) {
            holder.image?.displayImage(bean.path)
            holder.image?.visibility = View.VISIBLE
            holder.removeView?.visibility = View.VISIBLE
            holder.addView?.visibility = View.GONE
            holder.itemView?.setTag(R.id.tag_two, 0)
        } else {
            holder.image?.visibility = View.GONE
            holder.removeView?.visibility = View.GONE
            holder.addView?.visibility = View.VISIBLE
            holder.itemView?.setTag(R.id.tag_two, 1)
        }
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    /**
     * position must be within beans or removeAt throws. For example, [A, B, add] minus 0 gives [B,
     * add], which already ends in an add bean. [A, B, C, D] minus 3 gives [A, B, C] plus a new add
     * bean. Removing the only bean leaves a single add bean.
     */
    fun removeItem(position: Int) {
        beans.removeAt(position)
        if (beans.size > 0) {
            val lastBean = beans[beans.size - 1]
            if (!lastBean.isAdd) {
                beans.add(createAddBean())
            }
        } else {
            beans.add(createAddBean())
        }
        // A full refresh rebinds every tile, so the tags and modes match the new positions.
        notifyDataSetChanged()
    }

    private fun createAddBean(): TopicReleaseBean {
        val bean = TopicReleaseBean()
        bean.isAdd = true
        return bean
    }

    class ViewHolder(itemView: View?): RecyclerView.ViewHolder(itemView!!) {
        val imageLayout: View? = itemView?.findViewById(R.id.imgRl)
        val image: SketchImageView? = itemView?.findViewById(R.id.img)
        val addView: View? = itemView?.findViewById(R.id.imgAdd)
        val removeView: View? = itemView?.findViewById(R.id.remove) //图片删除按钮
    }

    /**
     * Built with the callback below; it handles drags only once attached to a RecyclerView with
     * attachToRecyclerView.
     */
    val itemTouchHelper: ItemTouchHelper = ItemTouchHelper(ItemTouchHelperCallback())

    /**
     * Inner, so it can call notifyItemMoved and clear dragEnabled on the adapter. Its fields keep
     * the state of one drag between the callbacks.
     */
    inner class ItemTouchHelperCallback : ItemTouchHelper.Callback() {
        val adapter get() = this@TopicReleaseAdapter
        var holder: RecyclerView.ViewHolder? = null
        var fromPosition = -1
        var toPosition = -1
        private var animListener = MoveAnimatorListener(this)

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // The cast relies on onBindViewHolder having set tag_two. The add tile gets no flags
            // at all, while picture tiles can be dragged in four directions and never swiped.
            val addTag = viewHolder?.itemView?.getTag(R.id.tag_two) as Int
            if(addTag == 1) {
                return ItemTouchHelper.Callback.makeMovementFlags(0, 0)
            }
            val dragFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or ItemTouchHelper.UP or ItemTouchHelper.DOWN
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0)
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            // When the target is the add tile, the method reports the move as accepted but
            // notifies nothing. For other targets it records toPosition and shows the move from
            // the dragged holder's current adapter position.
            val addTag = target?.itemView?.getTag(R.id.tag_two) as Int
            if(addTag == 1) {
                return true
            } else {
                viewHolder?.let { holder ->
                    target?.let { toHolder ->
                        toPosition = toHolder.adapterPosition
                        notifyItemMoved(holder.adapterPosition, toPosition)
                    }
                }
            }
            return true
        }

        // viewHolder can be null in the idle state, so the holder saved at drag start is the one
        // scaled back to normal size over 300ms, with animListener attached.
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            when(actionState) {
                ItemTouchHelper.ACTION_STATE_IDLE -> {
                    holder?.itemView?.animate()?.scaleX(1f)?.scaleY(1f)?.setDuration(300)?.setListener(animListener)?.start()
                }
                ItemTouchHelper.ACTION_STATE_DRAG -> {
                    // A drag start clears dragEnabled, records fromPosition and resets toPosition
                    // to -1 until onMove sets it. It also saves the holder for the idle step and
                    // enlarges the tile to 110% over 100ms.
                    dragEnabled = false
                    viewHolder?.let { holder ->
                        fromPosition = holder.adapterPosition
                        toPosition = -1;
                        this@ItemTouchHelperCallback.holder = viewHolder
                        holder?.itemView?.animate()?.scaleX(1.1f)?.scaleY(1.1f)?.setDuration(100)?.start()
                    }
                }
                ItemTouchHelper.ACTION_STATE_SWIPE -> {

                }
            }
        }
    }
}
