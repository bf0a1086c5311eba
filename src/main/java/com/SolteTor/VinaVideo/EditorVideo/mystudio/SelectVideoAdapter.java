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
    private ArrayList<VideoEntity> mList = new ArrayList<>();
    private LayoutInflater inflater;
    private int pW;

    public SelectVideoAdapter(Context paramContext, List<VideoEntity> objects, int pW) {
        // Copies into the adapter's own list, so later changes to the caller's list are not shown.
        mList.addAll(objects);
        this.context = paramContext;
        inflater = (LayoutInflater) paramContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.pW = pW;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int paramInt) {
        return mList.get(paramInt);
    }

    @Override
    public long getItemId(int paramInt) {
        // The id is simply the position, so it is not stable if the list changes.
        return paramInt;
    }

    @Override
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {

        VideoEntity videoEntity = mList.get(paramInt);

        // Only newly inflated rows get a holder and the pW by pW square size. Recycled rows keep
        // both through the tag.
        if (paramView == null) {
            paramView = inflater.inflate(R.layout.select_video_item, null);
            ViewHolder holder = new ViewHolder(paramView);
            holder.rlMain.getLayoutParams().width = pW;
            holder.rlMain.getLayoutParams().height = pW;

            paramView.setTag(holder);
        }

        ViewHolder viewHolder = (ViewHolder) paramView.getTag();

        Glide.with(context)
                .load(videoEntity.getFilePath())
                .into(viewHolder.mCoverImage);

        // replace strips every ".mp4" occurrence from the shown name.
        viewHolder.mNameText.setText(videoEntity.getFileName().replace(".mp4", ""));
        viewHolder.mTimeText.setText(UtilLibs.convertDuration(videoEntity.getDuration()));

        return paramView;
    }

    class ViewHolder {
        RelativeLayout rlMain;
        ImageView mCoverImage;
        TextView mNameText;
        TextView mTimeText;

        public ViewHolder(View view) {
            rlMain = (RelativeLayout) view.findViewById(R.id.rlMainVideoView);
            mCoverImage = (ImageView) view.findViewById(R.id.thumbnail);
            mNameText = (TextView) view.findViewById(R.id.tv_video_name);
            mTimeText = (TextView) view.findViewById(R.id.tv_video_duration);
        }
    }
}
