/*
 * Deletes the path at the position fixed when the cell was bound, then has the whole list rebound
 * through notifyDataSetChanged.
 */
package app.gallery.util;

import android.view.View;

public class ArrangeRemoveListener implements View.OnClickListener {
    public final ArrangeAdapter adapter;
    public final int position;


    public ArrangeRemoveListener(ArrangeAdapter adap, int position) {
        this.adapter = adap;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.paths.remove(position);
        adapter.notifyDataSetChanged();
    }
}
