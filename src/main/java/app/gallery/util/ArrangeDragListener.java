/*
 * Starts a drag on long press: it reaches the ArrangeImages activity through the adapter's host,
 * asks its ItemTouchHelper to drag this holder, then points the activity's imagePaths at the
 * adapter's paths list.
 */
package app.gallery.util;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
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
        TouchMarker marker = adapter.host;
        RecyclerView.ViewHolder viewHolder = this.holder;
        ArrangeImages images = (ArrangeImages) marker;
        ItemTouchHelper itemTouchHele = images.itemTouchHelper;

        itemTouchHele.startDrag(viewHolder);

        images.imagePaths = images.imageAdapter.paths;


        // Returning false leaves the long click unconsumed by this listener.
        return false;
    }
}
