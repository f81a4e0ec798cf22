/*
 * Models category data: a top-level list of ResultBean groups, each with a name, id, banner count
 * and a list of GoodsCategoryBean items. Each item carries the parms type, params text, icon id,
 * icon URL, name and icon version. Equality is value-based down the tree: GoodTypeData compares
 * its list, which compares ResultBean elements in order, and each ResultBean compares its
 * GoodsCategoryBean list. Both nested beans are Parcelable and write and read their fields in one
 * fixed order; ResultBean writes its item list so it can be rebuilt through
 * GoodsCategoryBean.CREATOR.
 */
package com.zallalin.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Not Parcelable itself; only its nested beans are.
 */
public class GoodTypeData {
    private List<ResultBean> result;

    /**
     * Null-safe on result: two null lists are equal and one null list is not; otherwise
     * List.equals compares the elements one by one, in order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GoodTypeData)) return false;
        GoodTypeData that = (GoodTypeData) o;
        return result != null ? result.equals(that.result) : that.result == null;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Parcelable, so a group and its items can be put into a Bundle or an Intent.
     */
    public static class ResultBean implements Parcelable {

        private String categoryName;
        private String categoryId;
        private int bannerCount;
        private List<GoodsCategoryBean> goodsCategory;

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public int getBannerCount() {
            return bannerCount;
        }

        public void setBannerCount(int bannerCount) {
            this.bannerCount = bannerCount;
        }

        public List<GoodsCategoryBean> getGoodsCategory() {
            return goodsCategory;
        }

        public void setGoodsCategory(List<GoodsCategoryBean> goodsCategory) {
            this.goodsCategory = goodsCategory;
        }

        /**
         * Calls equals on this object's categoryName and categoryId, so both are expected to be
         * non-null here; the other object's may be null.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ResultBean)) return false;
            ResultBean that = (ResultBean) o;
            // Banner counts are compared first; 2 against 3, for example, ends the comparison
            // before any string is touched.
            if (bannerCount != that.bannerCount) return false;
            if (!categoryName.equals(that.categoryName)) return false;
            if (!categoryId.equals(that.categoryId)) return false;
            // Two null item lists count as equal, and a null list on this side only counts as
            // unequal; otherwise List.equals decides, which is false when the other side is null.
            if (goodsCategory == null && that.goodsCategory == null) {
                return true;
            }
            if (goodsCategory == null) {
                return false;
            }

            return goodsCategory.equals(that.goodsCategory);
        }

        public static class GoodsCategoryBean implements Parcelable {

            /**
             * ShopHotTypeAdapter puts this value on the item view as its tag.
             */
            private String parmsType;
            private String appDictParms;
            private String appDictIconId;
            private String iconImgUrl;
            private String name;
            private int iconsVersionId;

            /**
             * Checks iconsVersionId first, then the five strings; all five are expected to be
             * non-null on this object.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof GoodsCategoryBean)) return false;

                GoodsCategoryBean that = (GoodsCategoryBean) o;

                if (iconsVersionId != that.iconsVersionId) return false;
                if (!parmsType.equals(that.parmsType)) return false;
                if (!appDictParms.equals(that.appDictParms)) return false;
                if (!appDictIconId.equals(that.appDictIconId)) return false;
                if (!iconImgUrl.equals(that.iconImgUrl)) return false;
                return name.equals(that.name);

            }

            public String getParmsType() {
                return parmsType;
            }

            public void setParmsType(String parmsType) {
                this.parmsType = parmsType;
            }

            public String getAppDictParms() {
                return appDictParms;
            }

            public void setAppDictParms(String appDictParms) {
                this.appDictParms = appDictParms;
            }

            public String getAppDictIconId() {
                return appDictIconId;
            }

            public void setAppDictIconId(String appDictIconId) {
                this.appDictIconId = appDictIconId;
            }

            public String getIconImgUrl() {
                return iconImgUrl;
            }

            public void setIconImgUrl(String iconImgUrl) {
                this.iconImgUrl = iconImgUrl;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getIconsVersionId() {
                return iconsVersionId;
            }

            public void setIconsVersionId(int iconsVersionId) {
                this.iconsVersionId = iconsVersionId;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes six values in a fixed order; the Parcel constructor must read them back in
             * exactly this order and with the same types, or the fields shift.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.parmsType);
                dest.writeString(this.appDictParms);
                dest.writeString(this.appDictIconId);
                dest.writeString(this.iconImgUrl);
                dest.writeString(this.name);
                dest.writeInt(this.iconsVersionId);
            }

            /**
             * No-arg constructor for building the bean and filling it through setters.
             */
            public GoodsCategoryBean() {
            }

            protected GoodsCategoryBean(Parcel in) {
                this.parmsType = in.readString();
                this.appDictParms = in.readString();
                this.appDictIconId = in.readString();
                this.iconImgUrl = in.readString();
                this.name = in.readString();
                this.iconsVersionId = in.readInt();
            }

            /**
             * Required by Parcelable; rebuilds an instance through the protected Parcel
             * constructor.
             */
            public static final Parcelable.Creator<GoodsCategoryBean> CREATOR = new Parcelable.Creator<GoodsCategoryBean>() {
                @Override
                public GoodsCategoryBean createFromParcel(Parcel source) {
                    return new GoodsCategoryBean(source);
                }

                @Override
                public GoodsCategoryBean[] newArray(int size) {
                    return new GoodsCategoryBean[size];
                }
            };
        }

        /**
         * 0 means no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * writeTypedList writes -1 for a null list, and createTypedArrayList in the Parcel
         * constructor reads that back as null, so a null item list survives the round trip.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.categoryName);
            dest.writeString(this.categoryId);
            dest.writeInt(this.bannerCount);
            dest.writeTypedList(this.goodsCategory);
        }

        public ResultBean() {
        }

        protected ResultBean(Parcel in) {
            this.categoryName = in.readString();
            this.categoryId = in.readString();
            this.bannerCount = in.readInt();
            // Uses GoodsCategoryBean.CREATOR to rebuild each item that writeToParcel wrote.
            this.goodsCategory = in.createTypedArrayList(GoodsCategoryBean.CREATOR);
        }

        /**
         * Required by Parcelable to create ResultBean instances and arrays.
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
