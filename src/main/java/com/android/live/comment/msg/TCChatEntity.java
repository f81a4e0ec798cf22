/*
 * Holds one chat list entry: sender name, text, avatar URL and an int type that the adapter treats
 * as a notice when it is 1. equals and hashCode both use sender name, content and type and leave
 * out avatar, so two entries that differ only in avatar compare equal and hash alike.
 */
package com.android.live.comment.msg;

public class TCChatEntity {
    private String grpSendName;
    private String content;
    public String avatar;
    private int type;

    /**
     * Returns an empty string instead of null so views can show it directly; equals still compares
     * the raw field, so a null name and an empty name differ.
     */
    public String getSenderName() {
        return grpSendName == null ? "" : grpSendName;
    }

    public void setSenderName(String senderName) {
        this.grpSendName = senderName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String context) {
        this.content = context;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof TCChatEntity)) return false;

        TCChatEntity that = (TCChatEntity) o;

        if (getType() != that.getType()) return false;
        if (grpSendName != null ? !grpSendName.equals(that.grpSendName) : that.grpSendName != null)
            return false;
        return getContent() != null ? getContent().equals(that.getContent()) : that.getContent() == null;
    }

    @Override
    public int hashCode() {
        int result = grpSendName != null ? grpSendName.hashCode() : 0;
        result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
        result = 31 * result + getType();
        return result;
    }
}
