/*
 * A settings-style row that inflates its own layout with a name, a content text, and optional
 * arrow, switch, point marker, bottom line and separator line. XML attributes read in the
 * constructor decide which parts show, and bindViews applies them once. After that, the public
 * setters change the text, the navigation style and the switch state. Clicks on the switch go to
 * ToggleClickListener, which reads the package-visible checked field, flips it through setChecked
 * and passes the new value to the caller's OnSwitchListener.
 */
package com.brasanix.circle.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasanix.tools.util.ScreenUtils;
import com.brasanix.circle.R;

/**
 * <p>描述：自定义的基础页面一行纯文本内容上带有一条线的自定义效果封装类</p>
 */
public class DlLineControllerView extends LinearLayout {
    private boolean navigable,switchMode,showLine,showBottomLine;
    private String subject,title;
    private TextView nameView,contentView;
    private ImageView arrowView,switchView,pointView;
    private View lineView;

    /**
     * Package-visible so ToggleClickListener can read the current state. It starts false, and the
     * switch image changes only when setChecked is called.
     */
    boolean checked;

    public DlLineControllerView(Context context,AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.dlline_controller_view,this);
        // bindViews must run after inflate because it looks up the inflated children, and it sits
        // inside try so the TypedArray is recycled even if binding throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DLLineControllerView, 0, 0);
        try {
            title = a.getString(R.styleable.DLLineControllerView_name);
            subject = a.getString(R.styleable.DLLineControllerView_subject);
            showBottomLine = a.getBoolean(R.styleable.DLLineControllerView_isBottom,false);
            navigable = a.getBoolean(R.styleable.DLLineControllerView_canNav,false);
            switchMode = a.getBoolean(R.styleable.DLLineControllerView_isSwitch,false);
            showLine = a.getBoolean(R.styleable.DLLineControllerView_showLine,false);
            bindViews();
        } finally {
            a.recycle();
        }
    }

    private void bindViews(){
        nameView = (TextView) findViewById(R.id.name);
        nameView.setText(title);

        contentView = (TextView) findViewById(R.id.content);
        contentView.setText(subject);

        pointView = (ImageView) findViewById(R.id.ivPoint);

        View bottomLine = findViewById(R.id.bottomLine);
        bottomLine.setVisibility(showBottomLine?VISIBLE:GONE);

        arrowView = (ImageView) findViewById(R.id.rightArrow);
        arrowView.setVisibility(navigable?VISIBLE:GONE);

        RelativeLayout contentLayout = (RelativeLayout) findViewById(R.id.contentText);
        // Switch mode and content text exclude each other: isSwitch true hides the content block
        // and shows the switch, and false does the reverse.
        contentLayout.setVisibility(switchMode?GONE:VISIBLE);

        switchView = (ImageView) findViewById(R.id.btnSwitch);
        switchView.setVisibility(switchMode?VISIBLE:GONE);

        lineView = findViewById(R.id.vLine);
        lineView.setVisibility(showLine?VISIBLE:GONE);

    }

    public void setPointVisible(boolean isShow){
        pointView.setVisibility(isShow? VISIBLE : GONE);
    }

    /**
     * Keeps subject in step with the shown text and returns the content TextView so callers can
     * style it further.
     */
    public TextView setSubjectText(String content){
        subject = content;
        contentView.setText(content);
        return contentView;
    }

    /**
     * Reads from the TextView, not the subject field, so text set directly on the view returned by
     * setSubjectText is included.
     */
    public String getContent(){
        return contentView.getText().toString();
    }

    public void setSingleLine(boolean onlyLine){
        contentView.setSingleLine(onlyLine);
    }

    /**
     * 设置使用情况，可以跳转的页面图标就显示，不可以跳转的图标就隐藏，然后设置该内容是否可被复制
     */
    public void setCanNav(boolean canNav){
        navigable = canNav;
        arrowView.setVisibility(canNav?VISIBLE:GONE);

        // A navigable row fixes the content width at 120dp and turns text selection off. A
        // non-navigable row lets the content wrap and makes it selectable, so it can be copied.
        if(canNav){
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            params.width = ScreenUtils.dp2px(contentView.getContext(),120f);
            params.height = LayoutParams.WRAP_CONTENT;
            contentView.setLayoutParams(params);
            contentView.setTextIsSelectable(false);
        }else {
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            params.width = LayoutParams.WRAP_CONTENT;
            params.height = LayoutParams.WRAP_CONTENT;
            contentView.setLayoutParams(params);
            contentView.setTextIsSelectable(true);
        }
    }

    /** 设置开关的情况 */
    public void setChecked(boolean check){
        this.checked = check;
        if(checked){
            switchView.setImageDrawable(getResources().getDrawable(R.drawable.switch_on));
        }else{
            switchView.setImageDrawable(getResources().getDrawable(R.drawable.switch_off));
        }
    }

    /**
     * Replaces any earlier click listener on the switch. Each click flips checked, updates the
     * image, then calls listener with the new state.
     */
    public void setCheckListener(OnSwitchListener listener){
        switchView.setOnClickListener(new ToggleClickListener(this,listener));
    }

    /** 开关状态的回调接口 */
    public interface OnSwitchListener {
        void onSwitchClick(boolean check);
    }
}
