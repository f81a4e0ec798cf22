/*
 * Builds the bar in code: a left image, a title centred horizontally and a row of actions at the
 * end, all 48dp tall, plus a 1-pixel divider at the bottom. addAction turns each Action into an
 * ImageView when it has a drawable and into a TextView otherwise. It wires the click to
 * performAction, so the listener can be set later. Text actions are also kept in actionTexts,
 * which setActionTextColor walks and clearActions empties along with the row.
 */
package com.fensato.www.custom;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The title bar of the ZmtMvpActivity screens: a back icon on the left, a centred title, actions on
 * the right (a text or an icon each) and a divider line at the bottom.
 */
public class TitleBar extends FrameLayout {
    private final ImageView leftImage;
    private final TextView titleText;
    private final LinearLayout actionLayout;
    private final View divider;
    /**
     * Holds only the text actions, in the order added. Icons are not tracked because the colour
     * does not apply to them.
     */
    private final List<TextView> actionTexts = new ArrayList<>();
    /**
     * Starts as the title's own text colour, so text actions match the title until
     * setActionTextColor changes it.
     */
    private int actionTextColor;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int height = dp(48);
        leftImage = new ImageView(context);
        leftImage.setPadding(dp(12), 0, dp(12), 0);
        addView(leftImage, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.START));
        titleText = new TextView(context);
        titleText.setGravity(Gravity.CENTER);
        titleText.setTextSize(18);
        titleText.setSingleLine();
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.CENTER_HORIZONTAL));
        actionLayout = new LinearLayout(context);
        addView(actionLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END));
        divider = new View(context);
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
        actionTextColor = titleText.getCurrentTextColor();
    }

    /**
     * Converts dp to pixels and truncates the result. At density 2.75, dp(48) gives 132 and dp(12)
     * gives 33; at density 1.5, dp(12) gives 18.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setTitleColor(int color) {
        titleText.setTextColor(color);
    }

    /**
     * The size is in sp, as TextView.setTextSize(float) uses, and the constructor starts it at 18.
     */
    public void setTitleSize(float size) {
        titleText.setTextSize(size);
    }

    public void setDividerColor(int color) {
        divider.setBackgroundColor(color);
    }

    public View getDividerView() {
        return divider;
    }

    /**
     * The height is in pixels, and 0 or less hides the divider. requestLayout is needed because
     * editing the layout params alone does not lay out the bar again.
     */
    public void setDividerHeight(int height) {
        divider.getLayoutParams().height = height;
        divider.setVisibility(height > 0 ? VISIBLE : GONE);
        divider.requestLayout();
    }

    public void setLeftImageResource(@DrawableRes int resId) {
        leftImage.setImageResource(resId);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        leftImage.setOnClickListener(listener);
    }

    /** The colour of the text actions, those there and those added later. */
    public void setActionTextColor(@ColorRes int colorRes) {
        // Resolves the resource id to a colour once; image actions are not affected.
        actionTextColor = getResources().getColor(colorRes);
        for (TextView text : actionTexts) {
            text.setTextColor(actionTextColor);
        }
    }

    /** Adds an action on the right; the description is what accessibility reads. */
    public View addAction(final Action action, String description) {
        View view;
        // Any non-zero drawable makes an icon and ignores the text. An Action built with drawable
        // 0 becomes a text action with null text, which shows empty.
        if (action.drawable != 0) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(action.drawable);
            view = image;
        } else {
            TextView text = new TextView(getContext());
            text.setText(action.text);
            text.setTextSize(15);
            text.setTextColor(actionTextColor);
            text.setGravity(Gravity.CENTER);
            actionTexts.add(text);
            view = text;
        }
        view.setPadding(dp(12), 0, dp(12), 0);
        view.setContentDescription(description);
        // The listener is read at click time, so setting it on the Action after adding the action
        // still takes effect.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        // Each call adds a new view, so adding the same Action twice shows it twice.
        actionLayout.addView(view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    public View addRightAction(Action action, String description) {
        return addAction(action, description);
    }

    /**
     * Same as addAction, so a drawable Action still becomes an icon here.
     */
    public View addTextAction(Action action, String description) {
        return addAction(action, description);
    }

    /** Replaces the actions on the right with this one. */
    public View setRightAction(Action action, String description) {
        clearActions();
        return addAction(action, description);
    }

    /** How many actions the bar shows on the right. */
    public int getActionCount() {
        return actionLayout.getChildCount();
    }

    public void clearActions() {
        // Both are cleared together, so actionTexts never holds views that have left the row.
        actionLayout.removeAllViews();
        actionTexts.clear();
    }

    /** A text or icon on the right of the bar; a click runs performAction, which calls the listener. */
    public static class Action {
        /**
         * text is null for icon actions, and drawable is 0 for text actions.
         */
        final String text;
        @DrawableRes
        final int drawable;
        private View.OnClickListener listener;

        public Action(String text) {
            this.text = text;
            this.drawable = 0;
        }

        public Action(@DrawableRes int drawable) {
            this.text = null;
            this.drawable = drawable;
        }

        /**
         * Does nothing when no listener is set, so a click on such an action is silently ignored.
         */
        public void performAction(View view) {
            if (listener != null) {
                listener.onClick(view);
            }
        }

        /**
         * All six of these setters write the one listener, so the last call wins whichever name it
         * uses.
         */
        public void setOnActionClickListener(View.OnClickListener listener) {
            this.listener = listener;
        }

        public void setOnClickListener(View.OnClickListener listener) {
            this.listener = listener;
        }

        public void setClickListener(View.OnClickListener listener) {
            this.listener = listener;
        }

        public void setListener(View.OnClickListener listener) {
            this.listener = listener;
        }

        public void setAction(View.OnClickListener listener) {
            this.listener = listener;
        }

        public void setActionListener(View.OnClickListener listener) {
            this.listener = listener;
        }
    }

    /**
     * The subclasses below add nothing; each one only fixes which constructor, text or drawable,
     * is used.
     */
    public static class TextAction extends Action {
        public TextAction(String text) {
            super(text);
        }
    }

    public static class ActionItem extends Action {
        public ActionItem(String text) {
            super(text);
        }

        public ActionItem(@DrawableRes int drawable) {
            super(drawable);
        }
    }

    public static class ActionItemBuilder extends ActionItem {
        public ActionItemBuilder(@DrawableRes int drawable) {
            super(drawable);
        }
    }

    public static class TitleBarAction extends Action {
        public TitleBarAction(@DrawableRes int drawable) {
            super(drawable);
        }
    }

    public static class TitleBarActionBuilder extends TitleBarAction {
        public TitleBarActionBuilder(@DrawableRes int drawable) {
            super(drawable);
        }
    }

    /** A click listener for the bar's left icon and actions. */
    public abstract static class ClickListener implements View.OnClickListener {
    }
}
