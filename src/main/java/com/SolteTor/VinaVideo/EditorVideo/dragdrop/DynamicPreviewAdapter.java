/*
 * Shows a grid of image paths as square cells, each with a one-based position label, a thumbnail
 * loaded asynchronously with Glide, and either an edit icon or a delete icon depending on a
 * delete-mode flag. Cell views are reused through a holder stored in the view's tag. The holder
 * also keeps the pending image request so a reused cell can cancel it. Tapping delete leaves
 * delete mode and passes the tapped position back to the owning SortAndEditActivity.
 */
package com.SolteTor.VinaVideo.EditorVideo.dragdrop;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.SolteTor.VinaVideo.EditorVideo.R;
import com.SolteTor.VinaVideo.EditorVideo.SortAndEditActivity;
import com.SolteTor.VinaVideo.EditorVideo.gallerynew.ui.ShapedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.List;

public class DynamicPreviewAdapter extends BaseDynamicGridAdapter {

    /**
     * When true, every cell bound afterwards shows the delete icon instead of the edit icon.
     */
    private boolean isDelete = false;

    private SortAndEditActivity context;

    private int pW;

    private ArrayList<String> pathList = new ArrayList<>();

    public DynamicPreviewAdapter(final SortAndEditActivity context, final List<String> paths,final int columnCount, final int pW) {
        super(context, paths, columnCount);
        // The paths are copied element by element, so later changes to the caller's list do not
        // reach pathList.
        pathList.addAll(paths);
        this.context = context;
        this.pW = pW;

    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final CheeseViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_grid_drag, null);
            holder = new CheeseViewHolder(convertView);

            // The square size pW is applied only when a cell is first inflated; reused cells keep
            // the size they were given then.
            holder.rlMain.getLayoutParams().width = pW;
            holder.rlMain.getLayoutParams().height = pW;

            convertView.setTag(holder);
        } else {
            holder = (CheeseViewHolder) convertView.getTag();
        }

        // A recycled cell's earlier load is cancelled, so it cannot land over this position's image.
        if (holder.target != null) {
            Glide.clear(holder.target);
        }
        // Each path is decoded into a 200x200 bitmap target without disk caching, and the returned
        // target is kept so the next bind of this cell can clear it.
        holder.target = Glide.with(context).load(pathList.get(position)).asBitmap()
                .dontAnimate()
                .placeholder(R.color.colorTranparent)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new SimpleTarget<Bitmap>(200,200){

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        // The cell is blanked as soon as a load starts, so a reused cell does not
                        // show the previous item's bitmap while the new one decodes.
                        holder.image.setImageResource(android.R.color.transparent);
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        holder.image.setImageBitmap(resource);
                    }
                });
        // Labels are one-based, so position 0 shows "1".
        holder.posImage.setText(String.valueOf(position+1));

        if(isDelete){
            holder.imgDel.setVisibility(View.VISIBLE);
            holder.imageEdit.setVisibility(View.GONE);
        }else{
            holder.imgDel.setVisibility(View.GONE);
            holder.imageEdit.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on every bind so it captures this bind's position rather than
        // the one the reused cell showed before.
        holder.imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isDelete = false;
                context.deleteItemImage(position);
            }
        });

        return convertView;
    }

    /**
     * Replaces the list that getView reads from and returns this so calls can be chained.
     */
    public DynamicPreviewAdapter setPathList(ArrayList<String> pathList) {
        this.pathList = pathList;
        return this;
    }

    public ArrayList<String> getPathList() {
        return this.pathList;
    }

    public DynamicPreviewAdapter setIsDelete(boolean isDelete){
        this.isDelete = isDelete;

        return this;
    }
    public boolean isDelete() {
        return isDelete;
    }

    private class CheeseViewHolder {
        private ShapedImageView image;
        private ImageView imgDel;
        private TextView posImage;
        private RelativeLayout rlMain;
        private ImageView imageEdit;
        /**
         * Holds the last Glide request for this cell.
         */
        private SimpleTarget<Bitmap> target;

        private CheeseViewHolder(final View view) {
            imageEdit = view.findViewById(R.id.imageEdit);
            image = view.findViewById(R.id.item_img);
            imgDel = view.findViewById(R.id.imgeDelDrop);
            posImage = view.findViewById(R.id.posImage);
            rlMain = view.findViewById(R.id.rMainPhoto);
        }
    }
}
