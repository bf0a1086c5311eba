/*
 * Feeds a private copy of a VideoEntity list to an AdapterView; each cell is a pW by pW square
 * with a Glide thumbnail, a name and a duration. getView inflates a view and tags it with a
 * ViewHolder only when no view is recycled, then rebinds the item's data on every call.
 */
package com.SolteTor.VinaVideo.EditorVideo.mystudio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.SolteTor.VinaVideo.EditorVideo.R;
import com.SolteTor.VinaVideo.EditorVideo.ultil.UtilLibs;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SelectVideoAdapter extends BaseAdapter {

    private Context context;
    /**
     * addAll in the constructor copies the element references, so later additions or removals on
     * the caller's list do not show here.
     */
    private ArrayList<VideoEntity> mList = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Side length in pixels applied to the root layout of each new cell.
     */
    private int pW;

    public SelectVideoAdapter(Context context, List<VideoEntity> objects, int pW) {
        mList.addAll(objects);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.pW = pW;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        VideoEntity videoEntity = mList.get(position);

        if (convertView == null) {
            // The size is set only when a view is inflated; recycled views keep the size they were
            // given then.
            convertView = inflater.inflate(R.layout.select_video_item, null);
            ViewHolder holder = new ViewHolder(convertView);
            holder.rlMain.getLayoutParams().width = pW;
            holder.rlMain.getLayoutParams().height = pW;

            convertView.setTag(holder);
        }

        ViewHolder viewHolder = (ViewHolder) convertView.getTag();

        Glide.with(context)
                .load(videoEntity.getFilePath())
                .into(viewHolder.mCoverImage);

        // Strips ".mp4" from the name, as the studio list does.
        viewHolder.mNameText.setText(videoEntity.getFileName().replace(".mp4", ""));
        viewHolder.mTimeText.setText(UtilLibs.convertDuration(videoEntity.getDuration()));

        return convertView;
    }

    class ViewHolder {
        RelativeLayout rlMain;
        ImageView mCoverImage;
        TextView mNameText;
        TextView mTimeText;

        public ViewHolder(View view) {
            rlMain = view.findViewById(R.id.rlMainVideoView);
            mCoverImage = view.findViewById(R.id.thumbnail);
            mNameText = view.findViewById(R.id.tv_video_name);
            mTimeText = view.findViewById(R.id.tv_video_duration);
        }
    }
}
