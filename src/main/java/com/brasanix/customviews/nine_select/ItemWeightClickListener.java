/*
 * Handles clicks reported by items: type 1 removes the given view and its item from the grid, then
 * showAddView re-appends the add button if absent.
 */
package com.brasanix.customviews.nine_select;

import android.view.View;

class ItemWeightClickListener implements NineItemView.OnWeightClickListener {
    final NineSelectPicView picView ;
    ItemWeightClickListener(NineSelectPicView view){
        this.picView = view;
    }
    @Override
    public void onWeightClick(int type, View view) {
        if (type == 1){
            //删除 + 号
            picView.removeItemView(view);
            picView.showAddView();
        }
    }
}
