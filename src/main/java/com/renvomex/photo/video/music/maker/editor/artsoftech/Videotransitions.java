/*
 * Shows a horizontal strip of transition choices built from EffectInfo entries, each displayed as
 * a square image one fifth of the screen width. A tap first sets the controller's displayMode from
 * the item. If the player's a field is 2 or more, it calls h and then d(0) on the player. It then
 * rebuilds the movie from the old movie's a plus the new mode, hands the movie to the player along
 * with the music URI when one exists, installs an ExportRetryListener as g and calls i. The
 * callback is cast to VideoExportController, and the adapter exists only after onFinishInflate.
 */
package com.renvomex.photo.video.music.maker.editor.artsoftech;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.ui.EffectInfo;
import app.editor.ui.ExportRetryListener;
import app.editor.ui.VideoExportController;

import java.util.ArrayList;
import java.util.List;

public class Videotransitions extends FrameLayout {

    public RecyclerView.Adapter adapter;
    public List<EffectInfo> transitionItems = new ArrayList<>();
    /**
     * The tap handler casts this to VideoExportController. While it is null, a tap only rebinds
     * the rows and leaves the player alone.
     */
    public TransferCallback transferCallback;
    /**
     * Set only in onCreateViewHolder(), which creates each holder before it is ever bound, so binding can rely on
     * it.
     */
    public DisplayMetrics displayMetrics;

    public interface TransferCallback {

    }

    public Videotransitions(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        this.adapter = new RecyclerView.Adapter() {
            @Override
            public int getItemCount() {
                return Videotransitions.this.transitionItems.size();
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                View view = holder.itemView;
                ImageView imageView = (ImageView) view.findViewById(R.id.transfer_img);
                // Each image is one fifth of the screen width, for example 1080 / 5 = 216 px.
                // Integer division drops the remainder, so 1082 also gives 216.
                imageView.getLayoutParams().height = displayMetrics.widthPixels / 5;
                imageView.getLayoutParams().width = displayMetrics.widthPixels / 5;
                final EffectInfo item = Videotransitions.this.transitionItems.get(position);
                imageView.setImageResource(item.id);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        if (transferCallback != null) {
                            VideoExportController videoExportController = (VideoExportController) transferCallback;
                            // displayMode must be set first because the movie rebuild below reads
                            // it.
                            videoExportController.displayMode = item.source;
                            // stop a running preview before swapping in the rebuilt movie
                            if (videoExportController.player.a >= 2) {
                                videoExportController.player.h();
                                videoExportController.player.d(0);
                            }
                            // The new movie is built from the old movie's field a plus the new
                            // mode, and handed to the player before anything else uses it.
                            videoExportController.movie = c.c.b.c.a_2.o(videoExportController.movie.a, videoExportController.displayMode);
                            videoExportController.player.k(videoExportController.movie);
                            // The music URI is passed only when one is set.
                            if (videoExportController.musicUri != null) {
                                // The controller's activity is cast to VideoActivityMain, so it
                                // must be one whenever a music URI is set.
                                videoExportController.player.l((VideoActivityMain) videoExportController.activity, videoExportController.musicUri);
                            }
                            // Each tap replaces g with a new ExportRetryListener bound to the
                            // controller before i is called.
                            videoExportController.player.g = new ExportRetryListener(videoExportController);
                            videoExportController.player.i();
                        }
                        // Every row is rebound after a tap, even when no callback is set.
                        Videotransitions.this.adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                displayMetrics = parent.getContext().getResources().getDisplayMetrics();
                // The item is inflated against the parent for layout params, with attachToRoot
                // false, because the RecyclerView attaches holders itself.
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.videoitem3, parent, false);
                return new RecyclerView.ViewHolder(inflate) {
                };
            }
        };
        recyclerView.setAdapter(this.adapter);
        // Orientation 0 is horizontal for LinearLayoutManager, and false keeps the items in list
        // order.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
    }

    public void setItemList(List<EffectInfo> items) {
        // A null list is ignored and the current items are kept. An empty list clears the strip.
        // If the adapter does not exist yet, the items are still stored and appear once
        // onFinishInflate attaches it.
        if (items != null) {
            transitionItems.clear();
            this.transitionItems.addAll(items);
            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    public void setTransferCallback(TransferCallback transferCallback2) {
        this.transferCallback = transferCallback2;
    }
}
