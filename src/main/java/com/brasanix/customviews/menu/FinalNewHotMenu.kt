/*
 * Shows a full-screen transparent dialog with a list of menu titles, which can be placed near an
 * anchor view. The caller builds it with create, may chain setAnchorView, then calls show, and
 * onCreate sets up the window and connects the RecyclerView to MyAdapter. Every row shares one
 * AdapterItemClickListener, which reads the row index from the view tag, dismisses the dialog,
 * moves the highlight and reports the item. A tap elsewhere on the root view only dismisses the
 * dialog.
 */
package com.brasanix.customviews.menu

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.brasanix.customviews.BaseDialog
import com.brasanix.customviews.R
import com.brasanix.tools.util.DensityUtils

class FinalNewHotMenu(context: Context, private val beans: ArrayList<MenuItem>, fullScreenDialog: Int, private var mOnItemSelectListener: OnItemSelectListener) : BaseDialog(context, fullScreenDialog) {

    private var menuRoot: View? = null
    private var recyclerView: RecyclerView? = null
    private var anchorView: View? = null
    private var adapter: MyAdapter? = null

    companion object {
        /**
         * Uses the transparent full-screen style for the dialog.
         */
        fun create(context: Context, beans: ArrayList<MenuItem>, onItemSelectListener: OnItemSelectListener): FinalNewHotMenu {
            return FinalNewHotMenu(context, beans, R.style.FullScreenDialogTransparent, onItemSelectListener)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window setup runs first, and initView runs before setContentView, so any anchor margins
        // are in place when the view is attached.
        setupStatusBar()
        setupWindow()
        val view = LayoutInflater.from(context).inflate(R.layout.menu_final_new_hot, null)
        initView(view)
        setContentView(view)
    }

    fun initView(view: View) {
        view.setOnClickListener(DismissClickListener(this))
        menuRoot = view.findViewById(R.id.menuRoot)
        if (anchorView != null) {
            // Place the menu just below the anchor's on-screen position
            val pi = IntArray(2)
            anchorView!!.getLocationOnScreen(pi)
            val py = pi[1]
            val l = DensityUtils.dip2px(context, 10f)
            // menuRoot must exist and sit in a RelativeLayout, or this cast throws.
            val pl = menuRoot?.layoutParams as RelativeLayout.LayoutParams
            // Side margins are 10dp converted to pixels, while the top margin is the anchor's
            // screen y plus 10 pixels, so an anchor at y=300 gives a top margin of 310.
            pl.setMargins(l, py + 10, l, 0)
        }

        recyclerView = view.findViewById(R.id.recyclerView)

        // The adapter starts with row 0 selected and gets this dialog so that a row tap can
        // dismiss it.
        adapter = MyAdapter(this.beans, context, mOnItemSelectListener, this, 0)
        recyclerView?.adapter = adapter
    }

    private fun setupWindow() {
        // Touching outside the content closes the dialog, and the window is pinned to the top and
        // sized to fill the screen.
        setCanceledOnTouchOutside(true)
        window!!.setGravity(Gravity.TOP)
        val lp: WindowManager.LayoutParams = window!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        window!!.attributes = lp
    }

    private fun setupStatusBar() {
        // On Lollipop and later the status bar is drawn transparent with a stable layout, and
        // older versions use the translucent status flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val decorView = this.window!!.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            this.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            this.window!!.statusBarColor = Color.TRANSPARENT
        } else {
            this.window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    /**
     * Returns this so it can be chained after create, and it only takes effect if called before
     * onCreate runs.
     */
    fun setAnchorView(view: View): FinalNewHotMenu {
        this.anchorView = view
        return this
    }

    override fun show() {
        super.show()
        // The full-screen size is written again after the base show, so it is the last size
        // applied to the window.
        val lp: WindowManager.LayoutParams = window!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        window!!.attributes = lp
    }

    interface OnItemSelectListener {
        fun onItemSelected(item: MenuItem)
    }

    class MenuItem(val id: Int, val title: String) {
        override fun toString(): String {
            return "MenuItem(id=$id, title='$title')"
        }
    }

    class MyAdapter(
            val beans: ArrayList<MenuItem>,
            private val context: Context,
            val mOnItemSelectListener: OnItemSelectListener,
            finalNewHotMenu: FinalNewHotMenu,
            selectPosition: Int
    ) : RecyclerView.Adapter<MyAdapter.ViewHolder>() {

        /**
         * These sizes and colors are placeholders that init replaces, and the !! reads below
         * depend on that.
         */
        private var itemHeight: Int? = 0
        private var dividerHeight: Int? = 0
        private var selectedColor: Int? = -1
        private var normalColor: Int? = -1
        private var selectedPosition: Int = selectPosition

        /**
         * One listener instance serves every row and tells rows apart by the position stored in
         * the tag.
         */
        private var itemClickListener: AdapterItemClickListener

        fun setSelectedPosition(position: Int) {
            selectedPosition = position
        }

        init {
            itemHeight = DensityUtils.dip2px(context, 40f)
            dividerHeight = DensityUtils.dip2px(context, 0.5f)
            selectedColor = context.resources.getColor(R.color.color_ff412e)
            normalColor = context.resources.getColor(R.color.color_999999)
            itemClickListener = AdapterItemClickListener(this, finalNewHotMenu)
        }

        /**
         * Each row is built in code as a vertical LinearLayout that holds a 40dp title and a 0.5dp
         * divider below it.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val linearLayout = LinearLayout(context)
            val llParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            linearLayout.layoutParams = llParams
            linearLayout.orientation = LinearLayout.VERTICAL

            val tv = TextView(context)
            tv.id = R.id.tvTitle
            val tvParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight!!)
            tvParams.gravity = Gravity.CENTER
            tv.setPadding(DensityUtils.dip2px(context, 16f), 0, 0, 0)
            tv.layoutParams = tvParams
            tv.gravity = Gravity.CENTER_VERTICAL
            tv.textSize = 14f
            // Only the title takes taps, so the divider does not select a row.
            tv.setOnClickListener(itemClickListener)
            linearLayout.addView(tv)

            val lView = View(context)
            val lParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight!!)
            lView.layoutParams = lParams
            lView.setBackgroundColor(context.resources.getColor(R.color.color_f6f6f6))
            linearLayout.addView(lView)

            return ViewHolder(linearLayout)
        }

        override fun getItemCount(): Int {
            return beans.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val bean = beans[position]
            holder.titleView.text = bean.title
            // Only the row equal to selectedPosition gets the highlight: with selectedPosition 2,
            // row 2 uses color_ff412e and every other row uses color_999999.
            if (selectedPosition == position) {
                holder.titleView.setTextColor(selectedColor!!)
            } else {
                holder.titleView.setTextColor(normalColor!!)
            }
            // The tag is rewritten on every bind because recycled rows move to new positions, and
            // the click listener uses it as the index into beans.
            holder.titleView.tag = position
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val titleView: TextView = itemView.findViewById(R.id.tvTitle)
        }
    }
}
