/*
 * Answers count, item and id queries straight from the list it was given. A reorder moves one
 * element inside that list and then refreshes every attached view.
 */
package com.SolteTor.VinaVideo.EditorVideo.dragdrop;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Grid adapter over the caller's list itself, so that a reorder here moves the caller's items and a
 * change the caller makes shows on the next refresh. Subclasses supply getView.
 */
public abstract class BaseDynamicGridAdapter extends BaseAdapter implements DynamicGridAdapterInterface {
    private Context mContext;
    private List<Object> mItems;
    private int mColumnCount;

    @SuppressWarnings("unchecked")
    protected BaseDynamicGridAdapter(Context context, List<?> items, int columnCount) {
        this.mContext = context;
        // Unchecked cast: the list keeps its real element type, so only items of that type may go
        // into it.
        this.mItems = (List<Object>) items;
        this.mColumnCount = columnCount;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes whenever it moves.
        return position;
    }

    @Override
    public boolean canReorder(int position) {
        // Exactly the positions inside the list may move, e.g. with three items 2 may and 3 may
        // not.
        return position >= 0 && position < mItems.size();
    }

    /**
     * Moves the item at oldPosition to newPosition; the items between shift by one.
     */
    @Override
    public void reorderItems(int newPosition, int oldPosition) {
        // The item is removed first, so newPosition counts in the shortened list, e.g. [a,b,c]
        // with newPosition 0 and oldPosition 2 gives [c,a,b].
        mItems.add(newPosition, mItems.remove(oldPosition));
        notifyDataSetChanged();
    }

    @Override
    public int getColumnCount() {
        return mColumnCount;
    }

    public Context getContext() {
        return mContext;
    }
}
