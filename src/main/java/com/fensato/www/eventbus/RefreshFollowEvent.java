/*
 * Pairs a user id with a follow flag, both fixed by the constructor and changeable later through
 * the setters.
 */
package com.fensato.www.eventbus;

/**
 * The user with this id followed or unfollowed.
 */
public class RefreshFollowEvent {
    private boolean follow;
    private String userId;

    /**
     * Both values must be given at construction; there is no no-argument form.
     */
    public RefreshFollowEvent(boolean follow, String userId) {
        this.follow = follow;
        this.userId = userId;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
