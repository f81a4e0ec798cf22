/*
 * Shows a list inside a TDialog. The Builder creates one TListDialog up front and writes its
 * settings straight into it. When the dialog binds its views, bindView finds the RecyclerView with
 * id recycler_view and gives it a layout manager. It then hands the adapter this dialog and the
 * item click listener and attaches the adapter. Many builder methods are other names that forward
 * to one setter, and overrides of TDialog.Builder methods call the parent and return this Builder
 * so chained calls keep the list-specific methods.
 */
package com.brasanix.customviews.dialog.list;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.brasanix.customviews.R;
import com.brasanix.customviews.dialog.TDialog;
import com.brasanix.customviews.dialog.base.BindViewHolder;
import com.brasanix.customviews.dialog.base.TBaseAdapter;
import com.brasanix.customviews.dialog.listener.DialogViewClickListener;

/**
 * A TDialog whose layout holds a list (the RecyclerView with id recycler_view): the adapter binds
 * the items and a tap on one goes to the item click listener with this dialog.
 */
public class TListDialog extends TDialog {

    /**
     * Used only when no layout manager is given; the default is a vertical list.
     */
    int orientation = LinearLayoutManager.VERTICAL;
    RecyclerView.LayoutManager layoutManager;
    TBaseAdapter adapter;
    TBaseAdapter.OnAdapterItemClickListener itemClickListener;

    @SuppressWarnings("unchecked")
    @Override
    protected void bindView(BindViewHolder holder) {
        // The dialog layout must contain a RecyclerView with this id, and an adapter must be set
        // before this runs.
        RecyclerView list = holder.getView(R.id.recycler_view);
        // A given layout manager wins and orientation is ignored; otherwise a non-reversed
        // LinearLayoutManager is built with the orientation, e.g. HORIZONTAL for a sideways strip.
        list.setLayoutManager(layoutManager != null ? layoutManager
                : new LinearLayoutManager(getContext(), orientation, false));
        // The dialog and listener are passed to the adapter on every bind, so a tap always reports
        // this dialog and the latest listener.
        adapter.setTDialog(this);
        adapter.setOnAdapterItemClickListener(itemClickListener);
        list.setAdapter(adapter);
    }

    public static class Builder extends TDialog.Builder {

        /**
         * The single dialog this builder fills; setters change it directly, so create and build
         * return the same instance each time.
         */
        final TListDialog listDialog;

        public Builder(FragmentManager fragmentManager) {
            this(new TListDialog(), fragmentManager);
        }

        private Builder(TListDialog dialog, FragmentManager fragmentManager) {
            super(dialog, fragmentManager);
            this.listDialog = dialog;
        }

        /**
         * Sets the dialog layout through TDialog.Builder and stores orientation and layout
         * manager; a null layout manager falls back to a LinearLayoutManager.
         */
        public Builder setListLayoutRes(int layoutRes, int orientation, RecyclerView.LayoutManager layoutManager) {
            setLayoutRes(layoutRes);
            listDialog.orientation = orientation;
            listDialog.layoutManager = layoutManager;
            return this;
        }

        public Builder setListLayout(int layoutRes, int orientation, RecyclerView.LayoutManager layoutManager) {
            return setListLayoutRes(layoutRes, orientation, layoutManager);
        }

        public Builder setLayout(int layoutRes, int orientation, RecyclerView.LayoutManager layoutManager) {
            return setListLayoutRes(layoutRes, orientation, layoutManager);
        }

        public Builder setLayoutRes(int layoutRes, int orientation, RecyclerView.LayoutManager layoutManager) {
            return setListLayoutRes(layoutRes, orientation, layoutManager);
        }

        public Builder setAdapter(TBaseAdapter adapter) {
            listDialog.adapter = adapter;
            return this;
        }

        /**
         * A null listener is allowed; item taps then do nothing.
         */
        public Builder setOnAdapterItemClickListener(TBaseAdapter.OnAdapterItemClickListener listener) {
            listDialog.itemClickListener = listener;
            return this;
        }

        public Builder setOnItemClickListener(TBaseAdapter.OnAdapterItemClickListener listener) {
            return setOnAdapterItemClickListener(listener);
        }

        public Builder setOnClickListener(TBaseAdapter.OnAdapterItemClickListener listener) {
            return setOnAdapterItemClickListener(listener);
        }

        /**
         * Overridden to narrow the return type to this Builder.
         */
        @Override
        public Builder setOnViewClickListener(DialogViewClickListener listener) {
            super.setOnViewClickListener(listener);
            return this;
        }

        public Builder setOnCancelListener(DialogViewClickListener listener) {
            return setOnViewClickListener(listener);
        }

        public Builder setDismissListener(DialogViewClickListener listener) {
            return setOnViewClickListener(listener);
        }

        @Override
        public Builder setScreenWidthAspect(Context context, float aspect) {
            super.setScreenWidthAspect(context, aspect);
            return this;
        }

        @Override
        public Builder setWidthScale(Context context, float aspect) {
            return setScreenWidthAspect(context, aspect);
        }

        @Override
        public Builder setBackgroundDim(Context context, float aspect) {
            return setScreenWidthAspect(context, aspect);
        }

        @Override
        public Builder setDim(Context context, float aspect) {
            return setScreenWidthAspect(context, aspect);
        }

        @Override
        public Builder setGravity(int gravity) {
            super.setGravity(gravity);
            return this;
        }

        @Override
        public Builder setDialogAnimationRes(int animationRes) {
            super.setDialogAnimationRes(animationRes);
            return this;
        }

        @Override
        public Builder setAnimationStyle(int animationRes) {
            return setDialogAnimationRes(animationRes);
        }

        @Override
        public Builder addOnClickListener(int[] ids) {
            super.addOnClickListener(ids);
            return this;
        }

        @Override
        public Builder addOnClickListener(int id, int... ids) {
            super.addOnClickListener(id, ids);
            return this;
        }

        @Override
        public Builder setClickIds(int... ids) {
            return addOnClickListener(ids);
        }

        @Override
        public Builder setClickViewIds(int[] ids) {
            return addOnClickListener(ids);
        }

        /**
         * Returns the dialog itself, not a copy, so later builder calls still change it.
         */
        @Override
        public TListDialog create() {
            return listDialog;
        }

        @Override
        public TListDialog build() {
            return create();
        }
    }
}
