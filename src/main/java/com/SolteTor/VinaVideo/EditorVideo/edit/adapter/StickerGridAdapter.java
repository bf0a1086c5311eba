/*
 * Backs a grid view with an array of drawable resource ids. Each cell is inflated once, sized to a
 * pW by pW square, and kept with a holder in the view's tag. Every call to getView loads the
 * current resource id into the cell's image view with Glide.
 */
package com.SolteTor.VinaVideo.EditorVideo.edit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.SolteTor.VinaVideo.EditorVideo.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class StickerGridAdapter extends BaseAdapter {

    private Context context;
    private int[] objects;
    private LayoutInflater inflater;
    private int pW = 0;

    public StickerGridAdapter(Context c, int[] objects, int pW) {
        this.context = c;
        this.objects = objects;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.pW = pW;
    }

    public int getCount() {
        return objects.length;
    }

    public Object getItem(int position) {
        // The int id is returned boxed as an Integer.
        return objects[position];
    }

    public long getItemId(int position) {
        // Ids are just positions, so they change whenever the array is replaced.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        final int item = objects[position];

        ViewHolder holder;

        if (convertView == null) {
            // The view is inflated without a parent, and the square size is set only here, so
            // reused views keep the size set when they were created.
            convertView = inflater.inflate(R.layout.resource_item, null);
            holder = new ViewHolder(convertView);

            holder.llForm.getLayoutParams().height = pW;
            holder.llForm.getLayoutParams().width = pW;


            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }
        // Runs on every call, both new and reused, with a cross-fade and no disk cache.
        Glide.with(context).load(item).crossFade()
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.imgThumb);

        return convertView;
    }

    /**
     * Replaces the backing array and returns this for chaining.
     */
    public StickerGridAdapter setObjects(int[] objects) {
        this.objects = objects;
        return this;
    }

    class ViewHolder {

        private ImageView imgThumb;
        private LinearLayout llForm;

        public ViewHolder(View view) {
            llForm = view.findViewById(R.id.llForm);
            imgThumb = view.findViewById(R.id.view_resource);
        }
    }

}
