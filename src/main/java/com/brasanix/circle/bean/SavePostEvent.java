/*
 * Wraps a SavePostBean together with a show flag. Both are set in the constructor, with the flag
 * first, and either can be changed later through its setter. Neither value is checked for null.
 */
package com.brasanix.circle.bean;

public class SavePostEvent {
    private SavePostBean savePostBean;
    private boolean show;
    public SavePostEvent(boolean show, SavePostBean savePostBean) {
        this.show = show;
        this.savePostBean = savePostBean;
    }

    public SavePostBean getSavePostBean() {
        return savePostBean;
    }

    public void setSavePostBean(SavePostBean savePostBean) {
        this.savePostBean = savePostBean;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
