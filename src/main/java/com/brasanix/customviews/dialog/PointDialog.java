/*
 * Shows a short "+point" popup that a CountDownHelper closes when it finishes. When the context is
 * an AppCompatActivity, a lifecycle observer also dismisses the dialog on that activity's destroy
 * event, so the dialog does not outlive it. The observer is added when the dialog is built and
 * again on each show. It is removed on dismiss.
 */
package com.brasanix.customviews.dialog;

import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.brasanix.customviews.R;
import com.brasanix.tools.util.CountDownHelper;

public class PointDialog extends Dialog {
    private Context context;
    private View contentView;
    CountDownHelper pointTimer;

    private TextView pointText;

    /**
     * Bound to the activity lifecycle so that a dialog still showing when its activity is
     * destroyed gets dismissed.
     */
    private LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        void onDestroy(LifecycleOwner life) {
            if (isShowing()) {
                dismiss();
            }
        }
    };

    public PointDialog(@NonNull Context context) {
        super(context, R.style.point_dialog);
        this.context = context;
        // The content is inflated here, not in onCreate, so showPoint can set the text before the
        // dialog is first shown.
        contentView = View.inflate(getContext(), R.layout.dialog_point_dialog,null);
        pointTimer = new CountDownHelper(1500, 1000);
        pointText = (TextView) contentView.findViewById(R.id.tv_point);
        // When the countdown finishes, TimerCallback calls dismiss, which closes the dialog on its
        // own.
        pointTimer.setListener(new TimerCallback(this));

        // Only an AppCompatActivity context offers a lifecycle here. With any other context there
        // is no dismiss on destroy.
        if(context!=null&&context instanceof AppCompatActivity){
            ((AppCompatActivity)context).getLifecycle().addObserver(lifecycleObserver);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }


    public void showPoint(String point) {
        // A value of "5" shows as "+5".
        pointText.setText("+" + point);

        pointTimer.start();
        // Adds the observer again, because dismiss removes it. Adding an observer that is already
        // present to the lifecycle registry does nothing.
        if(context!=null&&context instanceof AppCompatActivity){
            ((AppCompatActivity)context).getLifecycle().addObserver(lifecycleObserver);
        }
        show();
    }


    @Override
    public void dismiss() {
        // Cancelling stops a countdown still running from finishing later and calling dismiss
        // again.
        if(pointTimer!=null){
            pointTimer.cancel();
        }
        super.dismiss();
        if(context!=null&&context instanceof AppCompatActivity){
            try{
                ((AppCompatActivity)context).getLifecycle().removeObserver(lifecycleObserver);
            }catch (Exception e){

            }
        }
    }
}
