/*
 * Groups the comment data under one nested ResultBean; the outer class itself declares no fields.
 * Each ResultBean carries the comment's own text, time, like fields and an image address, a
 * ChildCommentBean wrapping its reply list, and two display-state fields that their own setters
 * fill in. Nothing here derives comments from the reply list or keeps the two in step, so whoever
 * changes one must update the other.
 */
package com.brasanix.circle.bean;

import android.text.SpannableString;

import java.util.ArrayList;
import java.util.List;

public class CommentsListBean {

    /**
     * A comment with its replies. comments caches the replies' built texts and isShowComments
     * whether all of them show; neither comes from the server.
     */
    public static class ResultBean {
        private String nickName;
        private String content;
        private String createTime;
        /**
         * Counts are kept as strings, so code that needs a number must parse them, and
         * Integer.parseInt throws NumberFormatException on null or non-numeric text.
         */
        private String likeCount;
        private String referenceUserHeadImgUrl;
        private ChildCommentBean childComment;
        /**
         * Marked transient, so Java serialization and mappers that honour the modifier skip it;
         * after such a round trip it is null and must be rebuilt from the reply list.
         */
        private transient ArrayList<SpannableString> comments;
        /**
         * Defaults to false until setShowComments is called; the accessor pair is named
         * isShowComments and setShowComments rather than after the field.
         */
        private boolean isShowComments;
        private String userLike;

        /**
         * Wraps the reply list in one more object, so a reply list is reached as
         * getChildComment().getList(), and either step can return null.
         */
        public static class ChildCommentBean {
            private List<ListBean> list;

            /**
             * One reply; type and the referenced nickname are stored as given and are not checked
             * against each other.
             */
            public static class ListBean {
                private String nickName;
                private String content;
                private String type;
                private String referenceUserNickName;
                private String userId;

                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getReferenceUserNickName() {
                    return referenceUserNickName;
                }

                public void setReferenceUserNickName(String referenceUserNickName) {
                    this.referenceUserNickName = referenceUserNickName;
                }

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }

        public String getReferenceUserHeadImgUrl() {
            return referenceUserHeadImgUrl;
        }

        public void setReferenceUserHeadImgUrl(String referenceUserHeadImgUrl) {
            this.referenceUserHeadImgUrl = referenceUserHeadImgUrl;
        }

        public ChildCommentBean getChildComment() {
            return childComment;
        }

        public void setChildComment(ChildCommentBean childComment) {
            this.childComment = childComment;
        }

        /**
         * Returns the cached list itself, so changes made through it are seen by every holder of
         * this bean.
         */
        public ArrayList<SpannableString> getComments() {
            return comments;
        }

        public void setComments(ArrayList<SpannableString> comments) {
            this.comments = comments;
        }

        public boolean isShowComments() {
            return isShowComments;
        }

        public void setShowComments(boolean isShowComments) {
            this.isShowComments = isShowComments;
        }

        public String getUserLike() {
            return userLike;
        }

        public void setUserLike(String userLike) {
            this.userLike = userLike;
        }
    }
}
