package com.tencent.qcloud.tim.uikit.bean;

/** A mute length offered on the mute page: seconds, its label, and whether it is chosen. */
public class JInyanBean {

    private final long time;
    private final String name;
    private boolean select;

    public JInyanBean(long time, String name, boolean select) {
        this.time = time;
        this.name = name;
        this.select = select;
    }

    public long getTime() {
        return time;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
