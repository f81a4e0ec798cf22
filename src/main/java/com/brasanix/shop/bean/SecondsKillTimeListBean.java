/*
 * Carries a list of time-slot records, each with display names, scene codes, a result string and a
 * view type taken from BaseSecondKillFragment. Records implement Parcelable so they can be passed
 * through an Android Parcel, and writeToParcel and the Parcel constructor must handle the four
 * strings in the same order. The view type is not written, so after a round trip it comes back
 * null and must be set again.
 */
package com.brasanix.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brasanix.shop.fragment.BaseSecondKillFragment;

import java.util.List;

public class SecondsKillTimeListBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements Parcelable {

        private String result;
        private String sceneCodes;
        private String timeShowName;
        private String wordShowName;

        /**
         * Left out of writeToParcel, so a copy made by createFromParcel has null here until
         * setType runs.
         */
        private BaseSecondKillFragment.ViewType type;

        public String getResult() {
            return result;
        }

        public String getSceneCodes() {
            return sceneCodes;
        }

        public String getTimeShowName() {
            return timeShowName;
        }

        public BaseSecondKillFragment.ViewType getType() {
            return type;
        }

        public String getWordShowName() {
            return wordShowName;
        }

        public void setResult(String result) {

            this.result = result;
        }

        public void setSceneCodes(String sceneCodes) {
            this.sceneCodes = sceneCodes;
        }

        public void setTimeShowName(String timeShowName) {
            this.timeShowName = timeShowName;
        }

        public void setType(BaseSecondKillFragment.ViewType type) {
            this.type = type;
        }

        public void setWordShowName(String wordShowName) {
            this.wordShowName = wordShowName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The writes go in this order: timeShowName, wordShowName, sceneCodes, result. The
            // Parcel constructor reads them back in exactly this order, so adding or reordering a
            // field means changing both places together, or the strings land in the wrong fields.
            dest.writeString(this.timeShowName);
            dest.writeString(this.wordShowName);
            dest.writeString(this.sceneCodes);
            dest.writeString(this.result);
        }

        /**
         * Protected, so code outside this package and its subclasses cannot construct an empty
         * instance directly.
         */
        protected ResultBean() {
        }

        protected ResultBean(Parcel in) {
            this.timeShowName = in.readString();
            this.wordShowName = in.readString();
            this.sceneCodes = in.readString();
            this.result = in.readString();
        }

        /**
         * CREATOR is the static field Android looks up to rebuild instances from a Parcel.
         * newArray only allocates an array of nulls of the given size.
         */
        public static final Parcelable.Creator<ResultBean> CREATOR = new Parcelable.Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel source) {
                return new ResultBean(source);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };
    }
}
