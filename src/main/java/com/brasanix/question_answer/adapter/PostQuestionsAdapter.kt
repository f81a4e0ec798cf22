/*
 * Drives the RecyclerView of a question-posting screen. Adapter position 0 is a header with title,
 * class and content inputs, the last position is a footer, and the positions between show an image
 * cell or an add button from beans at the same index. onContextAttached must run before cells are
 * built, because it sizes the square cells for a four-column grid. The nested ItemTouchHelper
 * callback lets image cells be dragged and reads a tag_two flag set at bind time, where 1 means
 * fixed and 0 means draggable, to keep the header, footer and add cell in place. removeItem keeps
 * an add bean at the end of beans.
 */
package com.brasanix.question_answer.adapter

import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.brasanix.question_answer.R
import com.brasanix.question_answer.base.QABaseAdapter
import com.brasanix.question_answer.bean.PostQuestionsBean
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ScreenUtils

import me.panpf.sketch.SketchImageView

class PostQuestionsAdapter: QABaseAdapter<PostQuestionsAdapter.ViewHolder>(){

    companion object {
        const val TYPE_HEAD = 1
        const val TYPE_ITEM = 2
        const val TYPE_BOTTOM = 3
    }


    /**
     * Index i is shown at adapter position i, so index 0 sits behind the header and is never bound
     * as a cell.
     */
    var beans: ArrayList<PostQuestionsBean>? = null
    /**
     * Set each time a header holder is built; null until then.
     */
    private var headHolder: HeadViewHolder? = null

    var imageListener: ImageActionListener? = null
    var headListener: HeadCreatedListener? = null

    private val itemClickListener = PostQuestionsClickListener(this)
    private var itemWidth: Int = 0
    private var horizontalPadding: Int = 0
    private var spacing: Int = 0

    /**
     * Set false in onSelectedChanged when a drag begins.
     */
    var isScrollEnabled = true

    override fun onContextAttached() {
        horizontalPadding = DensityUtils.dp2px(context, 15f)
        spacing = DensityUtils.dp2px(context, 5f)
        // Four columns across the screen width minus both side paddings and three gaps; if dp2px
        // gives 45 and 15 on a 1080 px screen, the width is (1080 - 90 - 45) / 4 = 236 px.
        itemWidth = ((context!!.resources.displayMetrics.widthPixels.toFloat() - (horizontalPadding * 2).toFloat() - (spacing * 3).toFloat()) / 4).toInt()
    }

    override fun buildViewHolder(viewType: Int): ViewHolder {
        return when(viewType) {
            TYPE_HEAD -> {
                var newHead = HeadViewHolder(LayoutInflater.from(context).inflate(R.layout.head_post_questions,null))
                // Stored before headListener is notified, so getHeadHolder already returns the new
                // holder inside onHeadCreated.
                headHolder = newHead
                if (headListener != null) {
                    headListener?.onHeadCreated()
                }
                newHead
            }
            TYPE_BOTTOM -> {
                ViewHolder(LayoutInflater.from(context).inflate(R.layout.bottom_post_questions,null))
            }
            else -> {
                var itemHolder = ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_post_questions,null))
                // Square cell: the image area's height matches the column width.
                itemHolder.imageLayout?.layoutParams?.height = itemWidth
                // One listener instance serves the add, image and remove taps of every cell.
                itemHolder.addButton?.setOnClickListener(itemClickListener)
                itemHolder.image?.setOnClickListener(itemClickListener)
                // Sketch options: GIFs are not decoded as animations, corners are rounded by 5 dp,
                // and images are shaped to an itemWidth square with center crop.
                itemHolder.image?.options?.setDecodeGifImage(false)?.setShaper(me.panpf.sketch.shaper.RoundRectImageShaper(ScreenUtils.dp2px(context, 5f).toFloat()))
                itemHolder.image?.options?.setShapeSize(me.panpf.sketch.request.ShapeSize(itemWidth, itemWidth, ImageView.ScaleType.CENTER_CROP))
                itemHolder.removeButton?.setOnClickListener(itemClickListener)
                itemHolder
            }
        }

    }

    override fun initViewHolder(holder: ViewHolder) {
    }

    override fun bindItem(holder: ViewHolder, position: Int) {
        // Header slot: flag 1 tells the drag callback it cannot move.
        if (position == 0) {
            //head标记为不可拖动
            holder?.itemView?.setTag(R.id.tag_two,1)
            return
        }
        // Footer slot at index size, also flagged 1; beans has no element at this index.
        if (beans != null && position == beans?.size) {
            //和填充格子的逻辑一样
            holder?.itemView?.setTag(R.id.tag_two, 1)
            return
        }
        val newPosition: Int = position
        // Only item holders reach this cast, since the header and footer positions returned above.
        holder as ItemViewHolder
        var bean = beans!![newPosition]

        // An add bean shows only the add button and is flagged fixed; a real image shows the
        // picture and remove button and is flagged 0 so it can be dragged.
        if (!bean.isAdd) {

            holder.image?.displayImage(bean.path)
            holder.image?.setVisibility(View.VISIBLE)
            holder.removeButton?.setVisibility(View.VISIBLE)
            holder.addButton?.setVisibility(View.GONE)
            holder?.itemView?.setTag(R.id.tag_two,0)
        } else {
            holder.image?.setVisibility(View.GONE)
            holder.removeButton?.setVisibility(View.GONE)
            holder.addButton?.setVisibility(View.VISIBLE)
            holder?.itemView?.setTag(R.id.tag_two,1)
        }
    }

    override fun bindItemExtras(holder: ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            // The holder is stored on each clickable view under tag_one, so a click handler can
            // get the holder and its current position back from the view.
            holder.image?.setTag(R.id.tag_one,holder)
            holder.removeButton?.setTag(R.id.tag_one,holder)
        }
    }

    override fun getItemCount(): Int {
        // The header plus beans.size positions; for example, 3 beans give 4 positions: header at
        // 0, items at 1 and 2, footer at 3.
        return if (beans == null) 0 else beans!!.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // The footer test comes first, so with an empty beans list the single position 0 is a
        // footer, not a header.
        return if (beans != null && position == beans?.size) {
            TYPE_BOTTOM
        } else {
            if (position == 0) {
                TYPE_HEAD
            } else {
                TYPE_ITEM
            }
        }
    }

    fun getHeadHolder(): HeadViewHolder? {
        return headHolder;
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val lp = holder.itemView.getLayoutParams()
        if (lp != null
                && lp is StaggeredGridLayoutManager.LayoutParams) {
            val p = lp
            // In a staggered grid the header and footer span every column; other cells take one
            // column.
            p.setFullSpan(holder.layoutPosition == 0 || (holder.layoutPosition == beans?.size ?: 0))
        }
    }

    /**
     * position must be a valid index into beans. Afterwards the last bean is always an add bean:
     * for example, [x, img1, img2] minus index 1 becomes [x, img2, add], while [x, img1, add]
     * minus index 1 needs no append.
     */
    fun removeItem(position: Int) {
        if (beans != null) {
            beans?.removeAt(position)
            if ((beans?.size ?: 0) > 0) {
                if (!beans!![beans!!.size - 1].isAdd) {
                    beans?.add(createAddBean())
                }
            } else {
                beans?.add(createAddBean())
            }
            // Full refresh, since every later position shifts and the footer index changes.
            notifyDataSetChanged()
        }
    }

    private fun createAddBean(): PostQuestionsBean {
        var addBean = PostQuestionsBean()
        addBean.isAdd = true
        return addBean
    }

    /**
     * Dragging only works once this helper is attached to the RecyclerView by the owner.
     */
    val itemTouchHelper: ItemTouchHelper = ItemTouchHelper(ItemTouchHelperCallback())

    inner class ItemTouchHelperCallback : ItemTouchHelper.Callback() {
        val adapter = this@PostQuestionsAdapter
        // Start and latest target of the current drag, with -1 meaning unset; toPosition is reset
        // to -1 at each drag start.
        var fromPosition: Int = -1
        var toPosition: Int = -1
        var selectedHolder: RecyclerView.ViewHolder? = null

        // Set on the shrink animation that runs when a drag ends, and given this callback with its
        // positions and adapter.
        private val animatorListener = HelperAnimatorListener(this)


        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            if (viewHolder is HeadViewHolder) {
                //head是第一个位置，不参与拖动
                return ItemTouchHelper.Callback.makeMovementFlags(0, 0)
            }
            // Reads the tag_two flag from bindItem, so only cells flagged 0 get drag directions;
            // swipe directions are always 0.
            if (viewHolder?.itemView?.getTag(R.id.tag_two) as Int == 1) {
                //添加按钮不参与拖动
                return ItemTouchHelper.Callback.makeMovementFlags(0, 0)
            }
            return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.DOWN or ItemTouchHelper.UP or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
        }

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            if (viewHolder is HeadViewHolder) {
                //head是第一个位置，不参与拖动
                return true;
            }
            // Moving onto a fixed cell does nothing.
            if (target?.itemView?.getTag(R.id.tag_two) as Int == 1) {
                //添加按钮不参与拖动
                return true;
            }
            // Only the views move and toPosition is updated; beans itself is not reordered in this
            // method.
            if (viewHolder != null && target != null) {
                toPosition = target.adapterPosition
                //两个holder能拖动到这一步，那么他们在数据链表中都不是添加按钮，所以肯定在数据链表中都在正常区间里
                notifyItemMoved(viewHolder.adapterPosition, toPosition)
            }
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        }

        /**
         * 当选中Item时候会调用该方法，重写此方法可以实现选中时候的一些动画逻辑
         */
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            when (actionState) {
                ItemTouchHelper.ACTION_STATE_DRAG -> {//拖拽
                    // Scrolling is switched off for the drag; this method does not switch it back
                    // on.
                    isScrollEnabled = false
                    if (viewHolder != null) {
                        fromPosition = viewHolder.adapterPosition
                        toPosition = -1
                        selectedHolder = viewHolder
                        // The lifted cell grows to 1.1 times its size over 100 ms.
                        selectedHolder?.itemView?.animate()?.scaleX(1.1f)?.scaleY(1.1f)?.setDuration(100)?.start()
                    }
                }
                ItemTouchHelper.ACTION_STATE_IDLE -> {//恢复正常
                    // On release the last selected cell shrinks back over 300 ms with
                    // animatorListener attached; selectedHolder keeps its value.
                    selectedHolder?.itemView?.animate()?.scaleX(1f)?.scaleY(1f)?.setDuration(300)?.setListener(animatorListener)?.start()
                }
            }
        }


        fun getSelectedViewHolder() = selectedHolder
    }

    interface ImageActionListener{
        /**
         * 添加图片点击了
         */
        fun onAddImage()

        /**
         * 删除了正在编辑的图片
         */
        fun onImageRemove(position: Int)

        /**
         * 图片点击
         */
        fun onImageClick(position: Int)
    }

    interface HeadCreatedListener{
        /**
         * head创建后回调
         */
        fun onHeadCreated()
    }

    open class ViewHolder(view: View): RecyclerView.ViewHolder(view) {

    }

    class HeadViewHolder(view: View): ViewHolder(view) {
        val titleEdit: EditText
        val selectClass: View
        val selectClassText: TextView
        val contentEdit: EditText
        val countView: TextView

        init {
            titleEdit = view.findViewById(R.id.titleEdit)
            selectClass = view.findViewById(R.id.selectClass)
            selectClassText = view.findViewById(R.id.selectClassText)
            contentEdit = view.findViewById(R.id.contentEdit)
            countView = view.findViewById(R.id.count)
        }
    }

    class ItemViewHolder(view: View): ViewHolder(view) {
        /**
         * Nullable, and every use goes through safe calls, so a missing id leaves that part of the
         * cell unset.
         */
        val imageLayout: View?
        val image: SketchImageView?
        val addButton: View?
        val removeButton: View?

        init {
            imageLayout = view.findViewById(R.id.imgRl)
            image = view.findViewById(R.id.img)
            addButton = view.findViewById(R.id.imgAdd)
            removeButton = view.findViewById(R.id.remove)
        }
    }

}
