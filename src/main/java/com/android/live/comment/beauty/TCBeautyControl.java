package com.android.live.comment.beauty;

import com.android.live.liveroom.MLVBLiveRoom;

/**
 * The beauty settings sheet of a live room: each change goes to the room's push.
 */
public class TCBeautyControl extends TCBeautyDialogFragment {

    private final MLVBLiveRoom mLiveRoom;

    public TCBeautyControl() {
        mLiveRoom = null;
    }

    public TCBeautyControl(MLVBLiveRoom liveRoom) {
        mLiveRoom = liveRoom;
    }

    @Override
    protected void onParamsChanged() {
        // A sheet the platform restored was made without a room: it takes the shared one.
        MLVBLiveRoom liveRoom = mLiveRoom != null ? mLiveRoom : MLVBLiveRoom.sharedInstance(getActivity());
        liveRoom.setBeautyStyle(mBeautyParams.mBeautyStyle, mBeautyParams.mBeautyProgress,
                mBeautyParams.mWhiteProgress, mBeautyParams.mRuddyProgress);
    }
}
