/*
 * The LoadSir state page that the app's screens show as LoadingCallback: the loading page:
 * a spinner; a click on it asks for no reload.
 * Its module (zqx.rj.com.mvvm.common) is not in the tree and no registry serves it.
 */
package zqx.rj.com.mvvm.common.callback;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;

import zqx.rj.com.mvvm.R;

public class LoadingCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_loading;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
