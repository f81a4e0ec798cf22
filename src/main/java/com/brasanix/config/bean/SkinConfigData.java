package com.brasanix.config.bean;

import java.util.List;

/**
 * The shop home skin, saved as JSON by AppPrefs.setSkinConfig: flag 1 turns it on, each config
 * entry gives one colour or picture for one position of the page, and each icons entry the
 * normal and the selected picture of one tab of the main page.
 */
public class SkinConfigData {

    private int flag;
    private List<ConfigBean> config;
    private List<ConfigBean> icons;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public List<ConfigBean> getConfig() {
        return config;
    }

    public void setConfig(List<ConfigBean> config) {
        this.config = config;
    }

    public List<ConfigBean> getIcons() {
        return icons;
    }

    public void setIcons(List<ConfigBean> icons) {
        this.icons = icons;
    }

    public static class ConfigBean {

        private String position;
        private String value;
        private String click;

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getClick() {
            return click;
        }

        public void setClick(String click) {
            this.click = click;
        }
    }
}
