/*
 * Reply for the shop home's icon entries: result holds iconList, and each icon gives an id, a
 * display name, an image URL and a forward link, all as strings.
 */
package com.zallalin.shop.bean;

import java.util.List;

/**
 * 商城首页图标入口
 */
public class ShopHomeIconBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Entries keep the reply's order. Both result and iconList stay null when the reply omits
         * them, so check both before iterating.
         */
        private List<IconListBean> iconList;

        public List<IconListBean> getIconList() {
            return iconList;
        }

        public void setIconList(List<IconListBean> iconList) {
            this.iconList = iconList;
        }

        public static class IconListBean {
            private String id;
            private String name;
            private String iconImgUrl;
            /**
             * forwardAppUrl is kept as raw text; nothing here parses it.
             */
            private String forwardAppUrl;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIconImgUrl() {
                return iconImgUrl;
            }

            public void setIconImgUrl(String iconImgUrl) {
                this.iconImgUrl = iconImgUrl;
            }

            public String getForwardAppUrl() {
                return forwardAppUrl;
            }

            public void setForwardAppUrl(String forwardAppUrl) {
                this.forwardAppUrl = forwardAppUrl;
            }
        }
    }
}
