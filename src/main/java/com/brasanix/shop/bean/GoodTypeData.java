/*
 * Holds a list of categories, each with a name, an id, a banner count and a nested list of
 * GoodsCategoryBean entries. Both nested types implement Parcelable, so they can pass through an
 * Android Parcel, and each ResultBean carries its GoodsCategoryBean list inside it as a typed
 * list. equals and hashCode compare field values at every level, so two trees built from the same
 * data are equal. The outer GoodTypeData wrapper is not Parcelable; only its elements are.
 */
package com.brasanix.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GoodTypeData {


    private List<ResultBean> result;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GoodTypeData)) return false;

        GoodTypeData that = (GoodTypeData) o;

        // Delegates to List.equals, which compares the two lists element by element in order using
        // ResultBean.equals.
        return result.equals(that.result);
    }

    @Override
    public int hashCode() {
        // A null list hashes to 0; otherwise List.hashCode combines each ResultBean.hashCode in
        // list order.
        return result != null ? result.hashCode() : 0;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One category entry; instances are rebuilt from a Parcel by CREATOR and written back by
     * writeToParcel.
     */
    public static class ResultBean implements Parcelable {

        private String categoryName;
        private String categoryId;
        private int bannerCount;
        private List<GoodsCategoryBean> goodsCategory;

        public ResultBean() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ResultBean)) return false;

            ResultBean that = (ResultBean) o;

            // The int field is compared first, so a differing banner count returns before any
            // string comparison.
            if (bannerCount != that.bannerCount) return false;
            if (!categoryName.equals(that.categoryName)) return false;
            if (!categoryId.equals(that.categoryId)) return false;
            // Two null lists count as equal and end the comparison as true. If only this list is
            // null the result is false. Otherwise List.equals compares entries in order, so the
            // same entries in a different order are not equal.
            if (goodsCategory == null && that.goodsCategory == null) return true;
            if (goodsCategory == null) return false;
            return goodsCategory.equals(that.goodsCategory);
        }

        @Override
        public int hashCode() {
            // Combines the fields with the usual multiply-by-31 scheme, and a null field adds 0.
            // Example: all fields null and bannerCount 2 gives 0, then 0, then 31*0+2=2, then
            // 31*2+0=62.
            int h = categoryName != null ? categoryName.hashCode() : 0;
            h = 31 * h + (categoryId != null ? categoryId.hashCode() : 0);
            h = 31 * h + bannerCount;
            h = 31 * h + (goodsCategory != null ? goodsCategory.hashCode() : 0);
            return h;
        }

        public int getBannerCount() {
            return bannerCount;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public List<GoodsCategoryBean> getGoodsCategory() {
            return goodsCategory;
        }

        public void setBannerCount(int bannerCount) {
            this.bannerCount = bannerCount;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setGoodsCategory(List<GoodsCategoryBean> goodsCategory) {
            this.goodsCategory = goodsCategory;
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them: two strings, an int,
         * then the typed list. Changing the order on one side only makes every later read take the
         * wrong value.
         */
        protected ResultBean(Parcel in) {
            categoryName = in.readString();
            categoryId = in.readString();
            bannerCount = in.readInt();
            // Builds each element through GoodsCategoryBean.CREATOR, which pairs with
            // writeTypedList in writeToParcel.
            goodsCategory = in.createTypedArrayList(GoodsCategoryBean.CREATOR);
        }

        /**
         * Android looks up this static field by the name CREATOR to rebuild ResultBean objects and
         * arrays from a Parcel.
         */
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

        @Override
        public int describeContents() {
            // Returns 0 because these fields hold only strings, ints and a nested Parcelable list,
            // with no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(categoryName);
            dest.writeString(categoryId);
            dest.writeInt(bannerCount);
            dest.writeTypedList(goodsCategory);
        }

        /**
         * One entry inside a category, holding five string fields and one int field, and parceled
         * the same way as its parent.
         */
        public static class GoodsCategoryBean implements Parcelable {

            private String parmsType;
            private String appDictParms;
            private String appDictIconId;
            private String iconImgUrl;
            private String name;
            private int iconsVersionId;

            public GoodsCategoryBean() {
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof GoodsCategoryBean)) return false;

                GoodsCategoryBean that = (GoodsCategoryBean) o;

                // The int is checked first. The five strings are then compared one by one, and the
                // first difference returns false.
                if (iconsVersionId != that.iconsVersionId) return false;
                if (!parmsType.equals(that.parmsType)) return false;
                if (!appDictParms.equals(that.appDictParms)) return false;
                if (!appDictIconId.equals(that.appDictIconId)) return false;
                if (!iconImgUrl.equals(that.iconImgUrl)) return false;
                return name.equals(that.name);
            }

            @Override
            public int hashCode() {
                // Hashes the fields in their declared order, with the int last, and a null string
                // adds 0 to the total.
                int h = parmsType != null ? parmsType.hashCode() : 0;
                h = 31 * h + (appDictParms != null ? appDictParms.hashCode() : 0);
                h = 31 * h + (appDictIconId != null ? appDictIconId.hashCode() : 0);
                h = 31 * h + (iconImgUrl != null ? iconImgUrl.hashCode() : 0);
                h = 31 * h + (name != null ? name.hashCode() : 0);
                h = 31 * h + iconsVersionId;
                return h;
            }

            public String getAppDictIconId() {
                return appDictIconId;
            }

            public String getAppDictParms() {
                return appDictParms;
            }

            public String getIconImgUrl() {
                return iconImgUrl;
            }

            public int getIconsVersionId() {
                return iconsVersionId;
            }

            public String getName() {
                return name;
            }

            public String getParmsType() {
                return parmsType;
            }

            public void setAppDictIconId(String appDictIconId) {
                this.appDictIconId = appDictIconId;
            }

            public void setAppDictParms(String appDictParms) {
                this.appDictParms = appDictParms;
            }

            public void setIconImgUrl(String iconImgUrl) {
                this.iconImgUrl = iconImgUrl;
            }

            public void setIconsVersionId(int iconsVersionId) {
                this.iconsVersionId = iconsVersionId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setParmsType(String parmsType) {
                this.parmsType = parmsType;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order is five strings in declared order, then the int; the Parcel
                // constructor below must read them back in this same order.
                dest.writeString(parmsType);
                dest.writeString(appDictParms);
                dest.writeString(appDictIconId);
                dest.writeString(iconImgUrl);
                dest.writeString(name);
                dest.writeInt(iconsVersionId);
            }

            /**
             * Mirrors writeToParcel exactly: parmsType, appDictParms, appDictIconId, iconImgUrl,
             * name, then iconsVersionId.
             */
            protected GoodsCategoryBean(Parcel in) {
                parmsType = in.readString();
                appDictParms = in.readString();
                appDictIconId = in.readString();
                iconImgUrl = in.readString();
                name = in.readString();
                iconsVersionId = in.readInt();
            }

            /**
             * Required by Parcelable, and used by the parent's createTypedArrayList to rebuild
             * each entry.
             */
            public static final Creator<GoodsCategoryBean> CREATOR = new Creator<GoodsCategoryBean>() {
                @Override
                public GoodsCategoryBean createFromParcel(Parcel in) {
                    return new GoodsCategoryBean(in);
                }

                @Override
                public GoodsCategoryBean[] newArray(int size) {
                    return new GoodsCategoryBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }
}
