/*
 * Wraps one ResultBean holding three int fields: canBuy, isKill and sellOut. ResultBean is
 * Parcelable, and the outer class is not.
 */
package com.brasanix.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class KillStatusData {


    /**
     * Null until setResult is called, so callers reading getResult must allow for that.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Parcelable {

        /**
         * The three status values are plain ints with no range checks, and each defaults to 0 when
         * it is never set.
         */
        private int canBuy;
        private int isKill;
        private int sellOut;

        public ResultBean() {
        }

        public int getCanBuy() {
            return canBuy;
        }

        public int getIsKill() {
            return isKill;
        }

        public int getSellOut() {
            return sellOut;
        }

        public void setCanBuy(int canBuy) {
            this.canBuy = canBuy;
        }

        public void setIsKill(int isKill) {
            this.isKill = isKill;
        }

        public void setSellOut(int sellOut) {
            this.sellOut = sellOut;
        }

        /**
         * Reads canBuy, isKill, then sellOut, the same order writeToParcel writes them. Changing
         * either side alone swaps the values between fields.
         */
        protected ResultBean(Parcel in) {
            canBuy = in.readInt();
            isKill = in.readInt();
            sellOut = in.readInt();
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

        /**
         * Returns 0 because only ints are written, with no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here is the contract with the Parcel constructor above it.
            dest.writeInt(canBuy);
            dest.writeInt(isKill);
            dest.writeInt(sellOut);
        }
    }
}
