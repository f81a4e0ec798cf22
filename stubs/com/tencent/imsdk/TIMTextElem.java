/* Stand-in for the Tencent IM SDK (its one served build runs on a native Android engine that can't
   load here): a text part of a message. */
package com.tencent.imsdk;

public class TIMTextElem extends TIMElem {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Text;
    }
}
