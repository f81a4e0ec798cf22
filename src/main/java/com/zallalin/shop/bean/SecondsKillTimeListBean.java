/*
 * Holds a list of time-slot entries, each with a time label, a word label, scene codes, a result
 * string and a view type. Entries are Parcelable, but only the four strings go through the parcel,
 * in the order timeShowName, wordShowName, sceneCodes, result. The type field is not written, so
 * an entry rebuilt by CREATOR has a null type until setType is called.
 */
package com.zallalin.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zallalin.shop.fragment.BaseSecondKillFragment;

import java.util.List;

/**
 * 首页秒杀时间列表时间bean
 */

public class SecondsKillTimeListBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements Parcelable {
        /**
         * This protected no-argument constructor can only be called from this package or from a
         * subclass.
         */
        protected ResultBean() {

        }

        public BaseSecondKillFragment.ViewType getType() {
            return type;
        }

        public void setType(BaseSecondKillFragment.ViewType type) {
            this.type = type;
        }

        private BaseSecondKillFragment.ViewType type;
        private String timeShowName;
        private String wordShowName;
        private String sceneCodes;
        /**
         * This result is a single string inside an entry, not the outer list that shares its name.
         */
        private String result;

        /**
         * Reads the strings in the same order writeToParcel writes them; a change on one side
         * needs the matching change on the other.
         */
        protected ResultBean(Parcel in) {
            timeShowName = in.readString();
            wordShowName = in.readString();
            sceneCodes = in.readString();
            result = in.readString();
        }

        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel in) {
                return new ResultBean(in);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        public String getTimeShowName() {
            return timeShowName;
        }

        public void setTimeShowName(String timeShowName) {
            this.timeShowName = timeShowName;
        }

        public String getWordShowName() {
            return wordShowName;
        }

        public void setWordShowName(String wordShowName) {
            this.wordShowName = wordShowName;
        }

        public String getSceneCodes() {
            return sceneCodes;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setSceneCodes(String sceneCodes) {
            this.sceneCodes = sceneCodes;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here is the parcel layout; type is not among the values written.
            dest.writeString(timeShowName);
            dest.writeString(wordShowName);
            dest.writeString(sceneCodes);
            dest.writeString(result);
        }
    }
}
