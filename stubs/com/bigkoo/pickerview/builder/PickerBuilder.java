/*
 * The setters that both builders of Android-PickerView 4.1 (not served by the registry) offer,
 * written once: each returns the builder for chaining. The wheels' divider and outer-row colours
 * are taken and not drawn by this stand-in.
 */
package com.bigkoo.pickerview.builder;

import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;

@SuppressWarnings("unchecked")
public abstract class PickerBuilder<B extends PickerBuilder<B>> {
    final PickerOptions options = new PickerOptions();

    public B setTitleText(String text) {
        options.textContentTitle = text;
        return (B) this;
    }

    public B setDividerColor(int dividerColor) {
        return (B) this;
    }

    public B setTextColorOut(int textColorOut) {
        return (B) this;
    }

    public B setTextColorCenter(int textColorCenter) {
        options.textColorCenter = textColorCenter;
        return (B) this;
    }

    /** In sp. */
    public B setContentTextSize(int textSizeContent) {
        options.textSizeContent = textSizeContent;
        return (B) this;
    }

    public B setCancelColor(int textColorCancel) {
        options.textColorCancel = textColorCancel;
        return (B) this;
    }

    public B setSubmitColor(int textColorConfirm) {
        options.textColorConfirm = textColorConfirm;
        return (B) this;
    }

    /** Whether a tap outside the picker closes it. */
    public B setOutSideCancelable(boolean cancelable) {
        options.cancelable = cancelable;
        return (B) this;
    }

    /** Where the picker shows; by default the activity's content view. */
    public B setDecorView(ViewGroup decorView) {
        options.decorView = decorView;
        return (B) this;
    }
}
