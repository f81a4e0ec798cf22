/*
 * Holds one reply: its id, the parent id, the author's id and nickname, the id and nickname of the
 * user replied to, the text, the isEmp marker and the viewType used for list placement. All fields
 * are read and written through plain accessors.
 */
package com.brasanix.personal.entry;

/**
 * A reply of a comment. viewType places it in the list (1 first, 2 last, 3 between, 4 alone); isEmp "2" marks a reply to the author.
 */
public class ChildCommentBean {
    private String id;
    /**
     * The parent id, stored as given. It is not checked against any CommentBean id here.
     */
    private String pid;
    private String userId;
    private String nickName;
    /**
     * Together with referenceUserNickName, names the user being answered. Both may be null when
     * the reply targets no one.
     */
    private String referenceUserId;
    private String referenceUserNickName;
    private String content;
    /**
     * A String, so the "2" marker from the class comment has to be tested with equals, not ==.
     */
    private String isEmp;
    /**
     * A primitive int that defaults to 0, which is none of the four placement values 1 to 4, so a
     * bean whose viewType was never set matches no placement.
     */
    private int viewType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getReferenceUserId() {
        return referenceUserId;
    }

    public void setReferenceUserId(String referenceUserId) {
        this.referenceUserId = referenceUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getReferenceUserNickName() {
        return referenceUserNickName;
    }

    public void setReferenceUserNickName(String referenceUserNickName) {
        this.referenceUserNickName = referenceUserNickName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIsEmp() {
        return isEmp;
    }

    public void setIsEmp(String isEmp) {
        this.isEmp = isEmp;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
