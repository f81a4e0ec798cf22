/*
 * Holds the VIP card data shown for a user and passes it between Android components as a
 * Parcelable. The avatar and nickname getters fall back to values saved in AppPrefs when the field
 * is empty, so callers still get something to show if the data left them out. The Parcel
 * constructor reads six strings and then two ints in exactly the order writeToParcel writes them.
 * CREATOR rebuilds instances through that constructor.
 */
package com.brasanix.personal.entry;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.brasanix.tools.prefs.AppPrefs;

public class VipUserInfo implements Parcelable {

    private String bgIcon;
    private String userIcon;
    private String userName;
    private int nowVipLevelSort;
    private String vipName;
    private String nextVipName;
    private String nextVipCard;
    private int upgradeLevelSort;

    public String getBgIcon() {
        return bgIcon;
    }

    public void setBgIcon(String bgIcon) {
        this.bgIcon = bgIcon;
    }

    public int getNowVipLevelSort() {
        return nowVipLevelSort;
    }

    public void setNowVipLevelSort(int nowVipLevelSort) {
        this.nowVipLevelSort = nowVipLevelSort;
    }

    public int getUpgradeLevelSort() {
        return upgradeLevelSort;
    }

    public void setUpgradeLevelSort(int upgradeLevelSort) {
        this.upgradeLevelSort = upgradeLevelSort;
    }

    public String getUserIcon() {
        // TextUtils.isEmpty treats both null and "" as empty. The "user_headimage" preference is
        // read again on every call, and the field itself stays unchanged.
        if (TextUtils.isEmpty(userIcon)) {
            return AppPrefs.getString("user_headimage");
        }
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserName() {
        // This uses the same fallback as getUserIcon, but reads the "user_nickname" preference.
        if (TextUtils.isEmpty(userName)) {
            return AppPrefs.getString("user_nickname");
        }
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public String getNextVipName() {
        return nextVipName;
    }

    public void setNextVipName(String nextVipName) {
        this.nextVipName = nextVipName;
    }

    public String getNextVipCard() {
        return nextVipCard;
    }

    public void setNextVipCard(String nextVipCard) {
        this.nextVipCard = nextVipCard;
    }

    public VipUserInfo() {
    }

    /**
     * The read order must match writeToParcel exactly: the six strings, then nowVipLevelSort, then
     * upgradeLevelSort. Parcel has no field names, so swapping any two reads would silently put
     * values into the wrong fields. This order is not the declaration order.
     */
    protected VipUserInfo(Parcel in) {
        bgIcon = in.readString();
        userIcon = in.readString();
        userName = in.readString();
        vipName = in.readString();
        nextVipName = in.readString();
        nextVipCard = in.readString();
        nowVipLevelSort = in.readInt();
        upgradeLevelSort = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The raw fields are written here, not the getter results. A restored copy with an empty
        // userIcon or userName therefore still falls back to AppPrefs when it is read.
        dest.writeString(bgIcon);
        dest.writeString(userIcon);
        dest.writeString(userName);
        dest.writeString(vipName);
        dest.writeString(nextVipName);
        dest.writeString(nextVipCard);
        dest.writeInt(nowVipLevelSort);
        dest.writeInt(upgradeLevelSort);
    }

    public static final Creator<VipUserInfo> CREATOR = new Creator<VipUserInfo>() {
        @Override
        public VipUserInfo createFromParcel(Parcel in) {
            return new VipUserInfo(in);
        }

        @Override
        public VipUserInfo[] newArray(int size) {
            return new VipUserInfo[size];
        }
    };

}
