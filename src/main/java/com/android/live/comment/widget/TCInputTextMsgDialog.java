/*
 * Dialog for typing a chat message. It caps the field at 60 characters, changes the confirm
 * button's look once there is text, and on send hands the trimmed text to an OnTextSendListener,
 * then clears the field and closes. It also closes without sending on a tap outside, a tap on the
 * input panel, the IME send or done actions, and when the soft keyboard disappears, which it
 * detects from the visible window frame on layout changes. dismiss is overridden, so every close
 * hides the keyboard and resets the keyboard tracking. setmOnTextSendListener must be called
 * before a send, since both send handlers call the listener directly.
 */
package com.android.live.comment.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.live.R;
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;

public class TCInputTextMsgDialog extends Dialog {

    private final static String TAG = TCInputTextMsgDialog.class.getSimpleName();

    private EditText messageTextView;
    private OnTextSendListener mOnTextSendListener;
    private LinearLayout mConfirmArea;
    private TextView confirmBtn;
    private RelativeLayout rlDlg;
    private Context mContext;
    /**
     * Last measured keyboard height in pixels, screen height minus visible bottom; 0 means no
     * keyboard. Reset in dismiss.
     */
    private int mLastDiff = 0;
    /**
     * Stays false in this class, so sends from the confirm area pass false while the button passes
     * true.
     */
    private boolean mDanmuOpen = false;
    /**
     * True while the field is non-empty; initBtnColor reads it.
     */
    private boolean isContent =false;

    public TCInputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
        setContentView(R.layout.dialog_live_input_text);
        messageTextView = findViewById(R.id.et_input_message);
        messageTextView.setInputType(InputType.TYPE_CLASS_TEXT);
        confirmBtn = findViewById(R.id.confrim_btn);
        // The cast requires the context to be an Activity.
        showSoftInputFromWindow((Activity) context, messageTextView);

        messageTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().isEmpty()) {
                    isContent = false;
                } else {
                    // Longer text is cut to its first 60 characters and the cursor moves to the
                    // end. setText re-enters this watcher once with 60 characters, which then
                    // passes through unchanged; pasting 70 characters keeps characters 0 to 59.
                    if (editable.toString().length() > 60) {
                        messageTextView.setText(editable.subSequence(0, 60));
                        messageTextView.setSelection(60);
                    }
                    isContent = true;
                }
                // Runs on every change, so the button's look follows the field.
                initBtnColor();

            }
        });
        // imm is assigned here, before any of the listeners below can run and use it.
        imm  = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        confirmBtn.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records the click with the analytics tracker before the empty check, so clicks
                // with empty input are recorded too.
                Tracker.INSTANCE.trackDialogView(view);
                String msg = messageTextView.getText().toString().trim();
                if (!TextUtils.isEmpty(msg)) {
                    // The button always sends with danmuOpen true. The field is cleared before
                    // dismiss, so the next show starts empty.
                    mOnTextSendListener.onTextSend(msg, true);
                    imm.showSoftInput(messageTextView, InputMethodManager.SHOW_FORCED);
                    imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
                    messageTextView.setText("");//清空内容
                    dismiss();
                }
            }
        });

        messageTextView.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The IME send action closes without sending and returns false. The done action
                // closes only when the field has text, and returns true to consume the action.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEND:
                        dismiss();
                        return false;
                    case EditorInfo.IME_ACTION_DONE:
                    case KeyEvent.KEYCODE_ENTER:
                        if (messageTextView.getText().length() > 0) {
                            //隐藏键盘
                            imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
                            dismiss();
                        }
                        return true;

                    default:
                        break;
                }
                return false;

            }
        });
        mConfirmArea = (LinearLayout) findViewById(R.id.confirm_area);
        mConfirmArea.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty or whitespace-only input shows a toast and keeps the dialog open; in both
                // cases the field is cleared afterwards.
                String msg = messageTextView.getText().toString().trim();
                if (!TextUtils.isEmpty(msg)) {
                    mOnTextSendListener.onTextSend(msg, mDanmuOpen);
                    imm.showSoftInput(messageTextView, InputMethodManager.SHOW_FORCED);
                    imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
                    messageTextView.setText("");//清空内容
                    dismiss();
                } else {
                    Toast.makeText(mContext, "input can not be empty!", Toast.LENGTH_LONG).show();
                }
                messageTextView.setText(null);
            }
        });

        messageTextView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                Log.d("My test", "onKey " + keyEvent.getCharacters());
                return false;
            }
        });
        rlDlg = findViewById(R.id.rl_outside_view);
        rlDlg.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any tap on the outer area closes the dialog without sending.
                if (view.getId() != R.id.rl_inputdlg_view) {
                    dismiss();
                }
            }
        });

        LinearLayout rldlgview = findViewById(R.id.rl_inputdlg_view);

        rldlgview.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                Rect r = new Rect();
                //获取当前界面可视部分
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                int heightDifference = screenHeight - r.bottom;
                // Closes on the change from a positive height to none, that is, when the keyboard
                // hides: 800 then 0 dismisses. A layout with no keyboard yet, 0 then 0, stays
                // open.
                if (heightDifference <= 0 && mLastDiff > 0) {
                    dismiss();
                }
                mLastDiff = heightDifference;
            }
        });

        // A tap on the input panel itself also hides the keyboard and closes without sending.
        rldlgview.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
                dismiss();
            }
        });
    }

    InputMethodManager imm;

    /**
     * Close path for callers: clears the field when the view and imm exist, then calls dismiss,
     * which hides the keyboard again.
     */
    public void onDesmiss(){
        if (messageTextView!=null && imm!=null){
            imm.showSoftInput(messageTextView,InputMethodManager.SHOW_FORCED);
            imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
            messageTextView.setText("");
        }
        dismiss();
    }

    /**
     * Picks bg_20cba1_r50 when there is content and bg_dadada_r50 when there is none; the text is
     * white either way.
     */
    void initBtnColor(){
       if (isContent){
           confirmBtn.setBackground(getContext().getResources().getDrawable(R.drawable.bg_20cba1_r50));
           confirmBtn.setTextColor(getContext().getResources().getColor(R.color.white));
       }else {
           confirmBtn.setBackground(getContext().getResources().getDrawable(R.drawable.bg_dadada_r50));
           confirmBtn.setTextColor(getContext().getResources().getColor(R.color.white));
       }

    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        mOnTextSendListener = onTextSendListener;
    }

    public interface OnTextSendListener {
        void onTextSend(String msg, boolean danmuOpen);
    }

    /**
     * Only makes the field focusable and requests focus; it does not open the keyboard itself.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    @Override
    public void dismiss() {
        // Every close goes through here, so the keyboard is hidden even when the dialog is
        // dismissed from outside this class.
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) (getContext().getSystemService(getContext().INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0); //隐藏键盘
        super.dismiss();

        Log.v("Ruolan", "onDestory");

        // Reset so the next show does not start with a stale positive height and close on its
        // first layout.
        mLastDiff = 0;
    }

    @Override
    public void show() {
        super.show();
        Log.v("Ruolan", "哈哈，展示");
    }

    @Override
    public void hide() {
        super.hide();
        Log.v("Ruolan", "哈哈，隐藏");
    }
}
