/*
 * Lists the user's saved videos from the directory returned by c.c.b.c.a_2.v(). Files whose names
 * contain "MyVideo" are sorted with FileDateComparator into videoPaths, and each is shown in its
 * own row of a RecyclerView with a square thumbnail and share, delete and WhatsApp buttons.
 * videoPaths is filled once in onCreate and is read directly by the adapter for both the item
 * count and the thumbnail paths. The click listeners from app.editor.ui receive the adapter and
 * the row position. When no paths are found, an empty-state layout is shown, and its card opens
 * CustomGallery and closes this screen.
 */
package com.renvomex.photo.video.music.maker.editor.artsoftech;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.editor.ui.DeleteClickListener;
import app.editor.ui.FileDateComparator;
import app.editor.ui.ShareClickListener;
import app.editor.ui.ShareVideoClickListener;
import app.editor.ui.WhatsAppShareListener;

import androidx.appcompat.app.AppCompatActivity;

import com.renvomex.photo.video.music.maker.editor.artsoftech.Imagepicker.CustomGallery;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class SavedVideos extends AppCompatActivity {

    public ArrayList<String> videoPaths;
    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;
    public CardView createVideoCard;
    public Toolbar toolbar;


    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }


    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_videos);

        videoPaths = new ArrayList<String>();
        // If the path is missing or is not a directory, isDirectory is false and videoPaths stays
        // empty, which leads to the empty-state layout below.
        File videoDirectory = new File(c.c.b.c.a_2.v());
        if (videoDirectory.isDirectory()) {
            File[] files = videoDirectory.listFiles();
            // A folder that cannot be read lists as null and shows as empty.
            if (files == null)
                files = new File[0];
            // The whole array is sorted before filtering, so videoPaths keeps the
            // FileDateComparator order. The filter keeps any name that contains "MyVideo"
            // anywhere, for example both "MyVideo_1" and "oldMyVideo".
            Arrays.sort(files, new FileDateComparator(this));
            for (int k = 0; k < files.length; k++)
                if (files[k].getName().contains("MyVideo")) {
                    videoPaths.add(files[k].getAbsolutePath());

                }
        }

        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        createVideoCard = (CardView) findViewById(R.id.create_video);
        createVideoCard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Starting CustomGallery is followed by finish, so going back from the gallery
                // does not return to this list.
                Intent intent = new Intent(SavedVideos.this, CustomGallery.class);
                startActivity(intent);
                finish();
            }
        });


        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("My Videos");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
        recyclerView = (RecyclerView) findViewById(R.id.my_videos_rv);
        // A grid with a span count of 1 lays the items out as a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(SavedVideos.this, 1);

        recyclerView.setLayoutManager(gridLayoutManager);

        // The empty-state choice is made only here in onCreate, based on the scan done at the top
        // of this method.
        if (videoPaths.size() == 0)
            emptyLayout.setVisibility(View.VISIBLE);
        else
            emptyLayout.setVisibility(View.GONE);


        SavedVideosAdapter savedVideosAdapter = new SavedVideosAdapter();
        recyclerView.setAdapter(savedVideosAdapter);
    }


    public class SavedVideosAdapter extends RecyclerView.Adapter {
        /**
         * Gives the listeners, which receive this adapter rather than the activity, a way to reach
         * the outer activity.
         */
        public final SavedVideos savedVideos = SavedVideos.this;
        public LayoutInflater inflater;
        public DisplayMetrics displayMetrics;

        public SavedVideosAdapter() {
            inflater = LayoutInflater.from(getApplicationContext());
            displayMetrics = getResources().getDisplayMetrics();
        }

        @Override
        public int getItemCount() {
            // The count comes straight from the activity's videoPaths rather than a copy, so the
            // count and the path bound at a position always come from the same list.
            return videoPaths.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;

            // Content descriptions use 1-based numbers, so position 0 reads "My Art 1".
            videoViewHolder.thumbnail.setContentDescription("My Art " + (position + 1));
            videoViewHolder.shareButton.setContentDescription("Share My Art " + (position + 1));
            videoViewHolder.deleteButton.setContentDescription("Delete My Art " + (position + 1));
            videoViewHolder.shareWhatsappButton.setContentDescription("My Art Share On WhatsApp " + (position + 1));
            // Glide loads the file path, given as a string, into the thumbnail. It uses the
            // application context, so the load is tied to the application rather than this
            // activity.
            Glide.with(SavedVideos.this.getApplicationContext()).load(SavedVideos.this.videoPaths.get(position)).into(videoViewHolder.thumbnail);

            // Each bind creates new listeners carrying that bind's position, so a recycled holder
            // never keeps a stale position.
            videoViewHolder.shareButton.setOnClickListener(new ShareClickListener(this, position));

            videoViewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));

            videoViewHolder.shareWhatsappButton.setOnClickListener(new WhatsAppShareListener(this, position));

            videoViewHolder.thumbnail.setOnClickListener(new ShareVideoClickListener(this, position));

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // The view is inflated with a null parent, so the inflater does not apply the item
            // root's layout attributes. The holder sets the thumbnail size itself.
            View view = inflater.inflate(R.layout.savedimage_item_video, null);

            return new VideoViewHolder(view);
        }


        public class VideoViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;
            public RelativeLayout shareButton;
            public RelativeLayout deleteButton;
            public RelativeLayout shareWhatsappButton;

            public VideoViewHolder(View itemView) {
                super(itemView);
                thumbnail = (ImageView) itemView.findViewById(R.id.savedimage);
                shareButton = (RelativeLayout) itemView.findViewById(R.id.share_image);
                deleteButton = (RelativeLayout) itemView.findViewById(R.id.delete_image);
                shareWhatsappButton = (RelativeLayout) itemView.findViewById(R.id.share_whatsapp);
                // Dividing the width by 1 gives the full screen width, so every thumbnail is a
                // square as wide as the screen, for example 1080 × 1080 px.
                thumbnail.getLayoutParams().width = displayMetrics.widthPixels / 1;
                thumbnail.getLayoutParams().height = displayMetrics.widthPixels / 1;


            }
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and is treated as back. The call
        // still falls through to super afterwards.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();

        return super.onOptionsItemSelected(item);
    }


}
