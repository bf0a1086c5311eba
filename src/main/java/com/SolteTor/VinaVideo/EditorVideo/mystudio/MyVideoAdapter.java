/*
 * Binds a list of VideoEntity items to RecyclerView rows that show a name, a duration, a thumbnail
 * loaded by Glide and an overflow button. Tapping the overflow button stores the row's position in
 * pos and opens a popup menu; the share item and the delete dialog both read objects.get(pos).
 * Delete removes the file and its list entry, refreshes every row, and tells the hosting activity
 * when the list becomes empty. The Context passed in must be a BaseAppCompat for sharing and a
 * StudioVideoActivity for the empty notice.
 */
package com.SolteTor.VinaVideo.EditorVideo.mystudio;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.SolteTor.VinaVideo.EditorVideo.BaseAppCompat;
import com.SolteTor.VinaVideo.EditorVideo.R;
import com.SolteTor.VinaVideo.EditorVideo.StudioVideoActivity;
import com.SolteTor.VinaVideo.EditorVideo.ultil.FileUtil;
import com.SolteTor.VinaVideo.EditorVideo.ultil.UtilLibs;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.moviemaker.mylibs.ConfigLibs;

import java.util.List;

public class MyVideoAdapter extends RecyclerView.Adapter<MyVideoAdapter.MyViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied, so removals made here also change the caller's list.
     */
    private List<VideoEntity> objects;
    /**
     * Position of the row whose overflow button was last tapped, -1 until then; shared by the menu
     * listener and the delete dialog.
     */
    private int pos = -1;

    public MyVideoAdapter(Context context, List<VideoEntity> list) {
        this.context = context;
        this.objects = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_video_item, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        VideoEntity videoEntity = objects.get(position);

        String name = videoEntity.getFileName();

        // replace removes every ".mp4" in the name, so "trip.mp4" shows as "trip".
        holder.mNameText.setText(name.replace(".mp4", ""));
        holder.mTimeText.setText(UtilLibs.convertDuration(videoEntity.getDuration()));

        Glide.with(context)
                .load(videoEntity.getFilePath())
                .into(holder.mCoverImage);

        // The listener captures the position from this bind; after a delete, notifyDataSetChanged
        // rebinds the rows, so their listeners capture the updated positions.
        holder.overflow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = position;
                showPopupMenu(holder.overflow);
            }
        });

    }

    /**
     * Showing popup menu when tapping on 3 dots
     */
    private void showPopupMenu(View view) {
        // inflate menu
        PopupMenu popup = new PopupMenu(context, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_myvideo, popup.getMenu());
        popup.setOnMenuItemClickListener(new MyMenuItemClickListener());
        popup.show();
    }

    /**
     * Click listener for popup menu items
     */
    private class MyMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

        public MyMenuItemClickListener() {
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.share_menu:
                    ((BaseAppCompat) (context)).shareImageAndText(objects.get(pos).getFilePath(), context.getString(R.string.app_name), ConfigLibs.linkPlay + context.getPackageName());
                    return true;
                case R.id.delete_menu:
                    showDialogDelete();
                    return true;
                default:
            }
            // Unknown items return false, so the menu's normal handling continues.
            return false;
        }
    }

    private void showDialogDelete() {
        // Only the positive button changes anything; the negative button just dismisses the
        // dialog.
        new MaterialDialog.Builder(context)
                .title(R.string.delete)
                .content(R.string.delete_content)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The path is read before the entry is removed. The whole list is then
                        // redrawn because every position after pos shifts down by one.
                        FileUtil.deleteFile(objects.get(pos).getFilePath());
                        objects.remove(pos);
                        notifyDataSetChanged();

                        // Casts context to StudioVideoActivity only once the last item is gone.
                        if (objects.size() == 0) {
                            ((StudioVideoActivity) context).showNoVideo();
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView mNameText;
        private TextView mTimeText;
        private ImageView mCoverImage;
        private ImageView overflow;

        public MyViewHolder(View view) {
            super(view);
            mNameText = view.findViewById(R.id.title);
            mTimeText = view.findViewById(R.id.count);
            mCoverImage = view.findViewById(R.id.thumbnail);
            overflow = view.findViewById(R.id.overflow);
        }
    }

}
