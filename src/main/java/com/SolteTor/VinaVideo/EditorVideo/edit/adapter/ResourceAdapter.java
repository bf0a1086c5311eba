/*
 * Shows an array of drawable resource ids as square thumbnails in a RecyclerView. Each bind sizes
 * the cell to pH by pH and loads the resource into its image view with Glide.
 */
package com.SolteTor.VinaVideo.EditorVideo.edit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.SolteTor.VinaVideo.EditorVideo.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ResourceAdapter extends RecyclerView.Adapter<ResourceAdapter.MyViewHolder> {
    private Context context;
    private int[] objects;
    private int pH = 0;
    public ResourceAdapter(Context context, int[] objects, int pH){
        this.context = context;
        this.objects = objects;
        this.pH = pH;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.resource_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        int item = objects[position];
        // The size is set on every bind, so each cell is a pH by pH square whether it is new or
        // reused.
        holder.llForm.getLayoutParams().height=pH;
        holder.llForm.getLayoutParams().width=pH;
        // The int is loaded as a resource id with a cross-fade, and Glide's disk cache is skipped.
        Glide.with(context).load(item).crossFade()
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.imgThumb);
    }

    @Override
    public int getItemCount() {
        // The count is the array length, so an empty array shows no items.
        return objects.length;
    }


    /**
     * Swaps in a new id array and returns this for chaining.
     */
    public ResourceAdapter setObjects(int[] objects) {
        this.objects = objects;
        return this;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgThumb;
        private LinearLayout llForm;
        MyViewHolder(View view){
            super(view);
            llForm = view.findViewById(R.id.llForm);
            imgThumb = view.findViewById(R.id.view_resource);
        }
    }
}
