/*
 * Backs a RecyclerView with a list of items, all shown in the one layout given to the constructor.
 * Each bind passes through onBind, then convert, then convertItem, so a subclass may override any
 * of the three; the last does nothing by default. Taps go to the item click listener along with
 * the dialog set through setTDialog, which stays null until set.
 */
package com.brasanix.customviews.dialog.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brasanix.customviews.dialog.TDialog;

import java.util.List;

/**
 * The list adapter of a TListDialog: one item layout, each item bound through onBind (or convert,
 * or convertItem), a tap on an item reported with the dialog that shows it.
 */
public abstract class TBaseAdapter<T> extends RecyclerView.Adapter<BindViewHolder> {

    private final int layoutRes;
    private final List<T> datas;
    private OnAdapterItemClickListener<T> adapterItemClickListener;
    private TDialog dialog;

    public TBaseAdapter(int layoutRes, List<T> datas) {
        this.layoutRes = layoutRes;
        this.datas = datas;
    }

    protected void onBind(BindViewHolder holder, int position, T t) {
        convert(holder, position, t);
    }

    protected void convert(BindViewHolder holder, int position, T t) {
        convertItem(holder, position, t);
    }

    protected void convertItem(BindViewHolder holder, int position, T t) {
    }

    @Override
    public BindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(final BindViewHolder holder, final int position) {
        // A new click listener is attached on every bind and replaces the one from the holder's
        // earlier item.
        onBind(holder, position, datas.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not taken from the bind, because
                // items may have moved since; NO_POSITION, as for a removed item, makes the tap do
                // nothing.
                int pos = holder.getAdapterPosition();
                if (adapterItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    adapterItemClickListener.onItemClick(holder, pos, datas.get(pos), dialog);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return datas == null ? 0 : datas.size();
    }

    public void setOnAdapterItemClickListener(OnAdapterItemClickListener<T> listener) {
        this.adapterItemClickListener = listener;
    }

    public void setTDialog(TDialog dialog) {
        this.dialog = dialog;
    }

    public interface OnAdapterItemClickListener<T> {
        void onItemClick(BindViewHolder holder, int position, T t, TDialog tDialog);
    }

    /** The item click listener under its other name. */
    public interface OnItemClickListener<T> extends OnAdapterItemClickListener<T> {
    }
}
