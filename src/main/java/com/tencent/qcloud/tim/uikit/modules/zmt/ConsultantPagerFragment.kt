/*
 * Shows one of five tip images, picked by an integer "index" argument. getInstance stores the
 * index in the arguments bundle. initView reads it back and loads the matching drawable into
 * ivImage with Glide.
 */
package com.tencent.qcloud.tim.uikit.modules.zmt

import android.os.Bundle
import android.support.v4.app.Fragment
import com.bumptech.glide.Glide
import com.miteria.common.baseUI.BaseFragment
import com.tencent.qcloud.tim.uikit.R
import kotlinx.android.synthetic.main.frgmt_consultant.*

class ConsultantPagerFragment : BaseFragment() {
    override fun getLayoutUI(): Int = R.layout.frgmt_consultant
    override fun prepareData() {

    }

    override fun initView() {
        var arguments = arguments
        // The !! throws if the fragment was made without arguments, which getInstance always
        // supplies. A missing key reads as 0.
        val index = arguments!!.getInt("index")
        // An index outside 0 to 4 matches no branch, so ivImage keeps whatever the layout gives
        // it.
        when (index) {
            0 -> {
                Glide.with(this).load(R.drawable.ic_tip_wx_one).into(ivImage)
            }
            1 -> {
                Glide.with(this).load(R.drawable.ic_tip_wx_two).into(ivImage)
            }
            2 -> {
                Glide.with(this).load(R.drawable.ic_tip_wx_three).into(ivImage)
            }
            3 -> {
                Glide.with(this).load(R.drawable.ic_tip_wx_four).into(ivImage)
            }
            4 -> {
                Glide.with(this).load(R.drawable.ic_tip_wx_five).into(ivImage)
            }
        }
    }

    override fun isIgnored(): Boolean = true


    companion object {
        /**
         * Passing the index through setArguments, not a field, keeps it when the framework
         * recreates the fragment.
         */
        fun getInstance(index: Int): Fragment {
            val arguments = Bundle()
            arguments.putInt("index", index)
            val fragment = ConsultantPagerFragment()
            fragment.setArguments(arguments)
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
