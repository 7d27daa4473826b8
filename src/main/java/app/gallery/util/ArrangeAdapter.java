/*
 * Feeds a RecyclerView with image paths for reordering. Each cell shows a Glide-loaded thumbnail
 * sized to a third of the screen width, plus a delete button. On every bind the adapter attaches
 * fresh listeners: a long press hands the holder to the host's ItemTouchHelper for dragging, a tap
 * syncs the host's path list, and the cancel button removes that path. The paths list drives both
 * the item count and the cell contents.
 */
package app.gallery.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.renvomex.photo.video.music.maker.editor.artsoftech.R;

import java.util.ArrayList;

public class ArrangeAdapter extends RecyclerView.Adapter implements ItemTouchAdapter {
    public final TouchMarker host;
    public ArrayList<String> paths;
    public Context context;
    public ArrangeCallback callback;
    public DisplayMetrics metrics;
    /**
     * The listeners cast host and callback to ArrangeImages, so both must be that activity.
     * Metrics are read once here and reused by every holder.
     */
    public ArrangeAdapter(Context context, TouchMarker host, ArrayList<String> paths, ArrangeCallback callback) {
        this.host = host;
        this.paths = paths;
        this.context = context;
        this.callback = callback;
        metrics = context.getResources().getDisplayMetrics();
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ArrangeViewHolder h =(ArrangeViewHolder)holder;

        Glide.with(context).load(paths.get(i)).into(h.thumbnail);
        h.thumbnail.setOnLongClickListener(new ArrangeDragListener(this,h ));
        h.thumbnail.setOnClickListener(new ArrangeSelectListener(this,i ));
        h.cancelButton.setOnClickListener(new ArrangeRemoveListener( this,i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.arrange_item, parent, false);
        return new ArrangeViewHolder(view);
    }


    public class ArrangeViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
        public ImageView thumbnail, cancelButton;

        public ArrangeViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            // The cells are square: on a 1080-pixel-wide screen each thumbnail is 360 by 360
            // pixels.
            thumbnail.getLayoutParams().width = metrics.widthPixels / 3;
            thumbnail.getLayoutParams().height = metrics.widthPixels / 3;
            cancelButton = itemView.findViewById(R.id.iv_cancel);
        }

        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemClear() {
        }
    }

    public interface ArrangeCallback {}
}
