/*
 * Provides a progress dialog whose content view and outside-touch setting come from a Builder. The
 * Builder inflates the dialog_progress layout as soon as it is created and can record a theme.
 * build() then passes the Builder to one of two constructors. The dialog applies both settings in
 * onCreate, when it is first shown.
 */
package com.zallalin.mitao.network.net.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.zallalin.mitao.network.R;

public class CustomProgressDialog extends Dialog {
    private View contentView;
    private boolean canceledOnTouchOutside;

    public CustomProgressDialog(Builder builder) {
        super(builder.context);
        contentView = builder.contentView;
        // The builder's cancelable starts false, so by default a touch outside the dialog does not
        // cancel it.
        canceledOnTouchOutside = builder.cancelable;
    }

    private CustomProgressDialog(Builder builder, int themeResId) {
        super(builder.context, themeResId);
        contentView = builder.contentView;
        canceledOnTouchOutside = builder.cancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        setCanceledOnTouchOutside(canceledOnTouchOutside);

    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Returns early when there is no content view to search.
        if(contentView == null){
            return;
        }
        View loadingImageView = contentView.findViewById(R.id.loadingImageView);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Builds a {@link CustomProgressDialog} showing the dialog_progress layout.
     */
    public static final class Builder{
        Context context;
        private View contentView;
        private boolean cancelable;
        /**
         * -1 means no theme was set; build() then uses the constructor that takes only the
         * context, which keeps the context's default dialog theme.
         */
        private int themeResId = -1;

        public Builder(Context context) {
            this.context = context;
            contentView = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null);
        }


        public Builder setTheme(int resStyle) {
            themeResId = resStyle;
            return this;
        }

        public CustomProgressDialog build() {
            if (themeResId != -1) {
                return new CustomProgressDialog(this, themeResId);
            } else {
                return new CustomProgressDialog(this);
            }
        }
    }

}
