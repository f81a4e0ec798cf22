/*
 * Wraps an update-check reply in a single result. The result holds two int flags, a package
 * address, a version string, update notes and a tip text for forced updates.
 */
package com.brasanix.personal.entry;

public class VersionUpdateData {

    private ResultBean result;


    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * forceUpdate and haveVersion are plain ints with no meaning given to them here. A value
         * never set reads as 0, the same as an explicit 0.
         */
        private int forceUpdate;
        private String packageAddressUrl;
        /**
         * The version is a string, so comparing versions as text puts "10" before "9". An ordering
         * comparison needs the parts parsed as numbers first.
         */
        private String version;
        private int haveVersion;
        private String updateContent;
        private String forceUpdateTip;

        public int getForceUpdate() {
            return forceUpdate;
        }

        public void setForceUpdate(int forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public String getPackageAddressUrl() {
            return packageAddressUrl;
        }

        public void setPackageAddressUrl(String packageAddressUrl) {
            this.packageAddressUrl = packageAddressUrl;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getHaveVersion() {
            return haveVersion;
        }

        public void setHaveVersion(int haveVersion) {
            this.haveVersion = haveVersion;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public void setUpdateContent(String updateContent) {
            this.updateContent = updateContent;
        }

        public String getForceUpdateTip() {
            return forceUpdateTip;
        }

        public void setForceUpdateTip(String forceUpdateTip) {
            this.forceUpdateTip = forceUpdateTip;
        }
    }
}
