package com.fensato.www.data;

import java.util.HashSet;
import java.util.Set;

/**
 * The ids of the posts the user shared or praised in this run, kept in memory.
 */
public final class PostIdStore {

    private static final Set<Integer> IDS = new HashSet<>();

    private PostIdStore() {
    }

    public static Set<Integer> get() {
        return IDS;
    }
}
