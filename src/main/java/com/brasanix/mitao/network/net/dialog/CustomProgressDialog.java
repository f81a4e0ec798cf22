/*
 * Builds a dialog whose content is the dialog_progress layout, inflated by its Builder from the
 * given context. The Builder holds the context, the inflated view, a cancelable flag and an
 * optional theme. create passes them to one of two constructors, and onCreate installs the view
 * and applies the flag to touches outside the dialog.
 */
package com.brasanix.mitao.network.net.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.brasanix.mitao.network.R;

public class CustomProgressDialog extends Dialog {
  private View contentView;
  private boolean cancelable;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(contentView);
    setCanceledOnTouchOutside(cancelable);
  }
  @Override
  protected void onStop() {
    super.onStop();
  }
  @Override
   public void onWindowFocusChanged(boolean hasFocus) {
    if (contentView == null) return;
    final ImageView imageView = (ImageView) contentView.findViewById(R.id.loadingImageView);
  }

  public static final class Builder {
    private boolean cancelable;
    /**
     * -1 means no theme was chosen, so create uses the constructor that applies the context's
     * default dialog theme.
     */
    private int theme = -1;
    Context context;
    private View view;
    public Builder(Context context) {
      this.context = context;
      // Inflated with no parent, so the dialog window supplies the layout parameters when onCreate
      // sets it as content.
      view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null);
    }
    public Builder setTheme(int theme){
      this.theme = theme;
      return this;
    }

    public CustomProgressDialog create() {
      if(theme != -1){
        return new CustomProgressDialog(this,theme);
      }
      return new CustomProgressDialog(this);
    }
  }
  public CustomProgressDialog(CustomProgressDialog.Builder builder) {
    super(builder.context);
    this.contentView = builder.view;
    this.cancelable = builder.cancelable;
  }

  private CustomProgressDialog(CustomProgressDialog.Builder builder, int themeResId) {
    super(builder.context, themeResId);
    this.contentView = builder.view;
    this.cancelable = builder.cancelable;
  }
}
