package app.gallery.util;

import android.util.Log;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renvomex.photo.video.music.maker.editor.artsoftech.Imagepicker.ArrangeImages;

public class ArrangeDragListener implements View.OnLongClickListener {
    public final ArrangeAdapter adapter;
    public final ArrangeAdapter.ArrangeViewHolder holder;


    public ArrangeDragListener(ArrangeAdapter adap, ArrangeAdapter.ArrangeViewHolder holder) {
        this.adapter = adap;
        this.holder = holder;

    }

    @Override
    public boolean onLongClick(View view) {
        // The host must be an ArrangeImages, or the cast below throws.
        TouchMarker marker = adapter.host;
        RecyclerView.ViewHolder viewHolder = this.holder;
        ArrangeImages images = (ArrangeImages) marker;
        b.q.b.n itemTouchHele = images.itemTouchHelper;

        // drag flags are held in the third byte of the movement flags
        if ((itemTouchHele.m.d(itemTouchHele.r, viewHolder) & 0xff0000) != 0) {
            // If the holder's view is not a child of the helper's RecyclerView, only an error is
            // logged.
            if (viewHolder.itemView.getParent() != itemTouchHele.r) {
                Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
            } else {
                VelocityTracker tracker = itemTouchHele.t;
                // Any earlier tracker is recycled before a new one is obtained, so only one is
                // held at a time.
                if (tracker != null) {
                    tracker.recycle();
                }

                itemTouchHele.t = VelocityTracker.obtain();
                itemTouchHele.i = 0.0F;
                itemTouchHele.h = 0.0F;
                itemTouchHele.r(viewHolder, 2);
            }
        } else {
            Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
        }

        // Whether or not a drag starts, the activity's imagePaths is pointed at the adapter's
        // current list.
        images.imagePaths = images.imageAdapter.paths;


        // Returning false leaves the long click unconsumed.
        return false;
    }
}
