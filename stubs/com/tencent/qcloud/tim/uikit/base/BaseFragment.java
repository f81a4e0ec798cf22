/* Stand-in for Tencent's TUIKit (not served): the base of its fragments. */
package com.tencent.qcloud.tim.uikit.base;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
}
