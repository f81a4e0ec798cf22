/*
 * The LoadSir state page that the app's screens show as ErrorCallback: the error page:
 * a picture and a text (ids error_btn and text), a click reloads.
 * Its module (zqx.rj.com.mvvm.common) is not in the tree and no registry serves it.
 */
package zqx.rj.com.mvvm.common.callback;

import com.kingja.loadsir.callback.Callback;

import zqx.rj.com.mvvm.R;

public class ErrorCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_error;
    }
}
