/*
 * Stand-in for MultiItemEntity of BaseRecyclerViewAdapterHelper 2.x (not served by the registry):
 * an item that names its view type for BaseMultiItemQuickAdapter.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
