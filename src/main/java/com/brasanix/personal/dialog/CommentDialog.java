/*
 * Shows a bottom-anchored input dialog for writing a reply to a comment. showWithComment records
 * which comment and list position the text belongs to, fills the edit box or a reply hint, and
 * shows the dialog. dismiss hides the input row, passes any unsent text to CommentListener.onEdit,
 * clears the target and hides the soft keyboard. onCreate must run before dismiss, because
 * onCreate obtains the input method manager and attaches the key, text, layout-change and click
 * listeners.
 */
package com.brasanix.personal.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasanix.personal.R;

public class CommentDialog extends Dialog {
    EditText commentEdit;

    Context context;

    // 状态，关闭时重置为0
    int state = 0;
    private View contentView;
    InputMethodManager inputMethodManager;

    public void setListener(CommentListener listener) {
        this.listener = listener;
    }

    CommentListener listener;
    private LinearLayout editLayout;
    /**
     * Holds -1 until showWithComment sets it, and dismiss resets it to -1.
     */
    int commentId = -1;
    int position ;

    TextView sendView;

    public CommentDialog(@NonNull Context context) {
        super(context, R.style.inputDialog);
        this.context = context;
        contentView = View.inflate(context,
                R.layout.comment_dialog_layout, null);
        commentEdit = (EditText) contentView.findViewById(R.id.commentsEdit);
        editLayout = (LinearLayout) contentView.findViewById(R.id.edit_layout);
        sendView= (TextView) contentView.findViewById(R.id.tv_send);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView runs before bindListeners because bindListeners looks up bg_layout
        // through the dialog, which finds views only once the content is set.
        setContentView(contentView);
        inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        setOnShowListener(new CommentDialogShowListener(this));
        setupWindow();
        bindListeners();

    }

    private void setupWindow(){
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager m = window.getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Full width and content height, so the input row spans the bottom of the screen.
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);
    }

    private void bindListeners() {
        setOnKeyListener(new CommentDialogKeyListener(this));
        commentEdit.addTextChangedListener(new CommentTextWatcher(this));
        RelativeLayout rldlgview = (RelativeLayout) findViewById(R.id.bg_layout);
        rldlgview.addOnLayoutChangeListener(new CommentLayoutChangeListener(this));
        rldlgview.setOnClickListener(new CommentDismissListener(this));
        sendView.setOnClickListener(new CommentSubmitListener(this));
    }

    public interface CommentListener {
        void onSend(String text,int commentId,int layoutPosition);
        void onEdit(String text,int commentId,int layoutPosition);
    }



    public void showWithComment(String text, int commentId,String hint,int position) {
        this.commentId=commentId;
        this.position=position;
        // With no draft text, the box is cleared and the hint reads "回复：" plus the given name.
        // With a draft, the text is restored and the cursor is placed at its end.
        if (TextUtils.isEmpty(text)) {
            commentEdit.setText("");
            commentEdit.setHint("回复：" + hint);
        } else {
            commentEdit.setText(text);
            commentEdit.setSelection(text.length());
        }
        show();
    }

    @Override
    public void show() {
        if (editLayout != null) {
            // Makes the input row visible again, since dismiss sets it to GONE.
            editLayout.setVisibility(View.VISIBLE);
        }
        super.show();
    }

    @Override
    public void dismiss() {
        editLayout.setVisibility(View.GONE);
        // Non-empty text is reported to onEdit with the current commentId and position. This must
        // happen before those two fields are reset, or onEdit would receive -1 for both.
        if(listener!=null&&!TextUtils.isEmpty(commentEdit.getText().toString())){
            listener.onEdit(commentEdit.getText().toString(),commentId,position);
        }
        commentId=-1;
        position=-1;
        // Hides the keyboard through the edit box's window token, so it is closed before the
        // dialog goes away.
        inputMethodManager.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
        state = 0;
        super.dismiss();
    }
}
