package com.SolteTor.VinaVideo.EditorVideo.dragdrop;

/**
 * Contract a drag-and-drop grid adapter meets so items can be checked for reordering and moved.
 */
public interface DynamicGridAdapterInterface {
    /**
     * determines whether an item can be reordered.
     *
     * @param position the position of the item
     */
    boolean canReorder(int position);

    /**
     * triggers a reorder of an item in the DynamicGridAdapter
     *
     * @param newPosition the position of the item
     */
    void reorderItems(int newPosition,int oldPosition);

    /**
     * @return how many columns the grid is showing.
     */
    int getColumnCount();
}
