package com.fensato.www.data;

import java.util.HashSet;
import java.util.Set;

/**
 * The ids of the posts shared or seen in this run of the app.
 */
public class PostIdStore {
    public static final Set<Integer> ids = new HashSet<>();
    private static final PostIdStore INSTANCE = new PostIdStore();

    public static PostIdStore get() {
        return INSTANCE;
    }

    public void add(int postId) {
        ids.add(postId);
    }
}
