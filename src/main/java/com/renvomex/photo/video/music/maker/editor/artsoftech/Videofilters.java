/*
 * Shows a horizontal strip of filter choices. setItemList copies EffectItem entries into
 * filterItems, and each row shows the item's image resource and name. A tap maps the ordinal of
 * item.effect to a new filter object, or to null. That value is stored into k on the renderer of
 * filterCallback, which is cast to VideoExportController, inside a block synchronized on the
 * renderer's m. The adapter is created in onFinishInflate, so items set before that are still
 * shown once the adapter is attached, because it reads filterItems directly.
 */
package com.renvomex.photo.video.music.maker.editor.artsoftech;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.ui.EffectItem;
import app.editor.ui.VideoExportController;

import c.d.a.j.d_2;
import c.d.a.j.e_2;
import c.d.a.j.f_2;
import c.d.a.n.a_2;

import java.util.ArrayList;
import java.util.List;

public class Videofilters extends FrameLayout {


    public static final int DEFAULT_FILTER = 0;
    public RecyclerView recyclerView;
    public List<EffectItem> filterItems = new ArrayList<>();
    public FilterCallback filterCallback;
    public RecyclerView.Adapter adapter;



    /**
     * The interface has no methods. The tap handler casts the callback to VideoExportController,
     * so any object set here must be one, or the cast throws on the first tap.
     */
    public interface FilterCallback {

    }

    public Videofilters(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        this.adapter = new RecyclerView.Adapter() {
            @Override
            public int getItemCount() {
                return Videofilters.this.filterItems.size();
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                View view = holder.itemView;
                final EffectItem item = filterItems.get(position);
                ((ImageView) view.findViewById(R.id.filter_img)).setImageResource(item.id);
                ((TextView) view.findViewById(R.id.filter_txt)).setText(item.name);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        if (filterCallback != null) {
                            // The renderer is read at tap time, not at bind time, so the tap uses
                            // whatever renderer the controller holds at that moment.
                            a_2 source = ((VideoExportController) Videofilters.this.filterCallback).renderer;
                            c.d.a.j.a_2 filter;
                            // the first type and unknown types clear the filter
                            switch (item.effect.ordinal()) {
                                case 1:
                                    filter = new c.d.a.j.b_2();
                                    break;
                                case 2:
                                    filter = new d_2();
                                    break;
                                case 3:
                                    filter = new f_2();
                                    break;
                                case 4:
                                    // Cases 4 to 6 build the same class and differ only in the
                                    // e_2.a_2 constant passed in. For example, an effect with
                                    // ordinal 2 gets d_2, and ordinal 5 gets e_2 with B.
                                    filter = new e_2(e_2.a_2.A);
                                    break;
                                case 5:
                                    filter = new e_2(e_2.a_2.B);
                                    break;
                                case 6:
                                    filter = new e_2(e_2.a_2.C);
                                    break;
                                default:
                                    filter = null;
                                    break;
                            }
                            // Assigning k while holding source.m means any code that reads k under
                            // the same lock sees the new filter.
                            synchronized (source.m) {
                                source.k = filter;
                            }
                        }
                        // Every row is rebound after a tap, even when no callback is set and
                        // nothing was changed.
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The item is inflated against the parent for layout params, with attachToRoot
                // false, because the RecyclerView attaches holders itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.videoitem1, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }
        };
        this.recyclerView.setAdapter(this.adapter);
        // Orientation 0 is horizontal for LinearLayoutManager, and false means the order is not
        // reversed.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
    }

    public void setFilterCallback(FilterCallback filterCallback2) {
        this.filterCallback = filterCallback2;
    }

    public void setItemList(List<EffectItem> items) {
        // A null list is ignored and the current items are kept. An empty list clears the strip.
        if (items != null) {
            this.filterItems.clear();
            this.filterItems.addAll(items);
            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
        }
    }
}
