/*
 * Builds a bottom sheet with three seek bars, each started from the value held in mBeautyParams
 * and all reporting to this fragment. Every change writes the moved bar's value into mBeautyParams
 * and then calls onParamsChanged, which a subclass overrides to apply the values.
 */
package com.android.live.comment.beauty;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.SeekBar;

import com.android.live.R;

/**
 * The anchor's beauty settings: a sheet of bars for smoothing, whitening and ruddiness (0 to 9),
 * each change applied at once.
 */
public class TCBeautyDialogFragment extends DialogFragment implements SeekBar.OnSeekBarChangeListener {

    /**
     * Final and shared with subclasses, which read it inside onParamsChanged; it is not stored in
     * savedInstanceState.
     */
    protected final BeautyParams mBeautyParams = new BeautyParams();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        dialog.setContentView(R.layout.dialog_beauty);
        // Pins the sheet's window to the bottom edge of the screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // setProgress runs before the listener is set, so filling in the start values does not
        // call onParamsChanged while the sheet is being built.
        bind(dialog, R.id.beauty_seek, mBeautyParams.mBeautyProgress);
        bind(dialog, R.id.white_seek, mBeautyParams.mWhiteProgress);
        bind(dialog, R.id.ruddy_seek, mBeautyParams.mRuddyProgress);
        return dialog;
    }

    /**
     * The layout must contain a SeekBar with this id, or findViewById returns null and setProgress
     * throws.
     */
    private void bind(Dialog dialog, int id, int progress) {
        SeekBar seekBar = dialog.findViewById(id);
        seekBar.setProgress(progress);
        seekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * Returns the live object, not a copy; writes through it change what the next onParamsChanged
     * applies, but do not trigger it.
     */
    public BeautyParams getParams() {
        return mBeautyParams;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The bar is matched by its id; fromUser is ignored, so changes made in code are applied
        // like drags.
        int id = seekBar.getId();
        if (id == R.id.beauty_seek) {
            mBeautyParams.mBeautyProgress = progress;
        } else if (id == R.id.white_seek) {
            mBeautyParams.mWhiteProgress = progress;
        } else if (id == R.id.ruddy_seek) {
            mBeautyParams.mRuddyProgress = progress;
        }
        // Called after every change, even for an id that matches no branch. For example, dragging
        // the white bar to 7 passes beauty 5, white 7 and ruddy 2 on to the subclass.
        onParamsChanged();
    }

    /** Applies the settings; the sheet alone keeps them. */
    protected void onParamsChanged() {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public static class BeautyParams {
        /**
         * Start values for a new sheet.
         */
        public int mBeautyStyle = 0;
        public int mBeautyProgress = 5;
        public int mWhiteProgress = 3;
        public int mRuddyProgress = 2;
        public int mFaceLiftProgress = 0;
        public int mBigEyeProgress = 0;
    }
}
