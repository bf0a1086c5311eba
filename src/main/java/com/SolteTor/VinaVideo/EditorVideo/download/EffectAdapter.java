/*
 * Shows drawable resource IDs as square thumbnails in a RecyclerView. Position 0 is the "none"
 * entry; tapping it sends null to VideoMakerActivity.updateSourceFilter. Any other position
 * overlays its drawable on the first input image. Tapping one copies the asset "theme/<entry
 * name>.png" to a hidden temp file in the effect or border folder through the activity's
 * doBackGround, then passes that path to updateSourceFilter.
 */
package com.SolteTor.VinaVideo.EditorVideo.download;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.SolteTor.VinaVideo.EditorVideo.R;
import com.SolteTor.VinaVideo.EditorVideo.VideoMakerActivity;
import com.SolteTor.VinaVideo.EditorVideo.ultil.Config;
import com.SolteTor.VinaVideo.EditorVideo.ultil.FileUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.moviemaker.mylibs.asyntask.IDoBackGround;

import java.io.File;
import java.util.List;

public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.MyViewHolder> {
    private VideoMakerActivity context;
    private List<Integer> objects;
    private String TAG = EffectAdapter.class.getSimpleName();
    /**
     * Side length applied to both width and height of every cell.
     */
    private int pH = 0;
    private boolean isEffect = true;

    public EffectAdapter(VideoMakerActivity context, List<Integer> objects, int pH,boolean isEffect) {
        this.context = context;
        this.objects = objects;
        this.pH = pH;
        this.isEffect = isEffect;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgThumbImage;
        private ImageView imgThumbFilter;
        private RelativeLayout llMainFilter;

        public MyViewHolder(View view) {
            super(view);
            llMainFilter = view.findViewById(R.id.llMainFilter);
            imgThumbImage = view.findViewById(R.id.imgThumbImage);
            imgThumbFilter = view.findViewById(R.id.imgThumbFilter);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_filter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // A drawable resource ID; Glide loads it directly, and getResourceEntryName turns it into
        // the asset name.
        final int item = objects.get(position);
        holder.llMainFilter.getLayoutParams().height = pH;
        holder.llMainFilter.getLayoutParams().width = pH;
        if (position == 0) {
            // Clears the background image so a recycled holder does not keep the previous
            // thumbnail behind the "none" icon.
            Glide.clear(holder.imgThumbImage);
            Glide.with(context).load(R.drawable.icon_none)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(holder.imgThumbFilter);
        } else {
            Glide.with(context).load(item)
                    .placeholder(R.drawable.ic_load)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(holder.imgThumbFilter);

            // Background preview for every non-zero item is the same hidden file ".0.jpg" in the
            // input folder, loaded only if it exists.
            String pathThumbnail = FileUtil.getImageInput() + "/.0.jpg";
            File mFile = new File(pathThumbnail);
            if (mFile.exists()) {
                Glide.with(context).load(pathThumbnail)
                        .placeholder(R.drawable.ic_load)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder.imgThumbImage);
            }
        }
        // Every item shares one temp file, so each tap overwrites the previous copy.
        String path;
        if (isEffect) {
            path = FileUtil.getEffectFolder() + "/." + Config.NAME_FILE_TMP;
        }else{
            path = FileUtil.getImageBorder() + "/." + Config.NAME_FILE_TMP;
        }

        final String pathTmp = path;
        holder.llMainFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0) {
                    context.updateSourceFilter(null);
                } else {
                    // For example, an item whose entry name is "fx_rain" reads the asset
                    // "theme/fx_rain.png".
                    final String pathAsset = "theme/" + context.getResources().getResourceEntryName(item) + ".png";
                    // The copy is placed in onDoBackGround and the filter update in onCompleted,
                    // so updateSourceFilter receives the temp path only after the copy step has
                    // run.
                    context.doBackGround(new IDoBackGround() {
                        @Override
                        public void onDoBackGround(boolean isPause) {
                            FileUtil.copyFileAssets(context, pathAsset, pathTmp);
                        }

                        @Override
                        public void onCompleted() {
                            context.updateSourceFilter(pathTmp);
                        }
                    });
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return objects.size();
    }
}
