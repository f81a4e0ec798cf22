/*
 * Orders VerticalViewPager.ItemInfo entries by ascending position, using the difference of the two
 * positions as the result.
 */
package com.brasanix.customviews.viewpager;

import java.util.Comparator;

/**
 * Used internally for sorting ItemInfo objects.
 */
final class ItemPositionComparator implements Comparator<VerticalViewPager.ItemInfo> {
    @Override
    public int compare(VerticalViewPager.ItemInfo lhs, VerticalViewPager.ItemInfo rhs) {
        return lhs.position - rhs.position;
    }
}
