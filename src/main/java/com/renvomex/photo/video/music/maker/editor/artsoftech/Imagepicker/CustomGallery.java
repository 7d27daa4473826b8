/*
 * Lets the user pick photos from the device and hands their paths to ArrangeImages. On creation a
 * background task reads image paths from MediaStore and keeps one album per parent folder, shown
 * as a grid. Tapping an album swaps the grid to a new ImageAdapter filled by a second task that
 * scans that folder. Tapping an image appends it to selectedImages and to a strip of removable
 * thumbnails, up to maxImages. Done forwards the paths once at least minImages are chosen, and
 * Back from a folder grid returns to the albums. The loadingImages flag records which grid is
 * showing.
 */
package com.renvomex.photo.video.music.maker.editor.artsoftech.Imagepicker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import c.c.b.b.a.c_2;
import c.c.b.b.a.e_2;
import c.c.b.b.a.k;

import com.renvomex.photo.video.music.maker.editor.artsoftech.R;
import app.editor.ui.StickerAssets;
import app.gallery.util.ArrangeImageItem;
import app.gallery.util.NewestFirstComparator;
import app.gallery.util.RemoveItemClickListener;
import app.gallery.util.ScrollToEndTask;
import app.share.progress.ProgressDialogBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CustomGallery extends AppCompatActivity implements View.OnClickListener {
    public k interstitialAd;
    public Toolbar toolbar;
    public DisplayMetrics displayMetrics;
    /**
     * One entry per folder holding an image, filled by LoadAlbumsTask and sorted by name once it
     * finishes.
     */
    public ArrayList<ArrangeImageItem> albums = new ArrayList<ArrangeImageItem>();
    /**
     * Images of the folder currently open; replaced with a new list on every album tap.
     */
    public ArrayList<ArrangeImageItem> images = new ArrayList<ArrangeImageItem>();
    /**
     * Upper bound enforced when an image is tapped; overridable through the MAX_IMAGE extra.
     */
    public int maxImages = 20;
    /**
     * Lower bound checked on Done; overridable through the MIN_IMAGE extra.
     */
    public int minImages = 3;
    public GridView gridView;
    public AlbumAdapter albumAdapter;
    public ImageAdapter imageAdapter;
    public LinearLayout addItemsLayout;
    public LinearLayout doneLayout;
    public HorizontalScrollView scrollView;
    public TextView totalText;
    /**
     * Selection in tap order; this order becomes the order of the IMAGE extra passed on Done.
     */
    public ArrayList<ArrangeImageItem> selectedImages = new ArrayList<ArrangeImageItem>();
    /**
     * Folders already turned into albums, so each folder yields one album however many images it
     * holds.
     */
    public ArrayList<String> folderPaths = new ArrayList<String>();
    /**
     * True while a folder's images are shown, so Back returns to the albums instead of leaving.
     */
    public boolean loadingImages = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_galley);

        // interstitialAd is given the unit id string and a request built from a fresh e_2.a_2
        // before anything else; onClick later tests it with a().
        interstitialAd = new k(this);
        interstitialAd.d(getString(R.string.admob_interstitial_unit_id));
        e_2.a_2 requestBuilder = new e_2.a_2();
        e_2 adRequest = new e_2(requestBuilder);
        interstitialAd.b(adRequest);
        // The scan starts before the views are looked up; its result reaches gridView only in
        // onPostExecute, on the main thread, after onCreate has set gridView.
        new LoadAlbumsTask().execute();
        displayMetrics = getResources().getDisplayMetrics();
        toolbar = findViewById(R.id.toolbar);
        doneLayout = findViewById(R.id.done_video);
        doneLayout.setOnClickListener(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Choose Photos");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
        ProgressDialogBuilder builder = new ProgressDialogBuilder(CustomGallery.this);
        builder.setStyle(ProgressDialogBuilder.ProgressStyle.SPIN_DETERMINATE);
        builder.setMessage("Please Wait...");
        builder.dialog.setCancelable(false);
        builder.setProgress(0.5f);
        // Without extras the defaults of 3 and 20 stay. finish() does not return from onCreate, so
        // the remaining setup below still runs before the activity closes.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            maxImages = extras.getInt("MAX_IMAGE", maxImages);
            minImages = extras.getInt("MIN_IMAGE", minImages);

            if (minImages > maxImages) {
                finish();
            }
            if (minImages < 1)
                finish();
        }

        totalText = (TextView) findViewById(R.id.total_tv);
        addItemsLayout = (LinearLayout) findViewById(R.id.add_items_layout);
        // The selection strip takes a tenth of the screen height, e.g. 192 px on a 1920 px tall
        // display.
        addItemsLayout.getLayoutParams().height = displayMetrics.heightPixels / 10;
        scrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
        gridView = (GridView) findViewById(R.id.album_grid);
        albumAdapter = new AlbumAdapter(this, R.layout.album_item, albums);
        // Shows the starting count of 0 against maxImages.
        updateTotalText();
    }

    // Anything that is not a plain file passes; files must be visible, non-empty and carry a known extension.
    public static boolean isImageFile(CustomGallery customGallery, File file) {
        if (file.isFile()) {
            String name = file.getName();
            if (name.startsWith(".") || file.length() == 0) {
                return false;
            }
            // Matching is a case-sensitive suffix test against each entry of
            // StickerAssets.imageExtensions, so a name matches only if its exact ending is listed.
            for (int i = 0; i < StickerAssets.imageExtensions.size(); i++) {
                if (name.endsWith(StickerAssets.imageExtensions.get(i))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.done_video) {
            // This local shadows the field; both refer to the same list, in tap order.
            final ArrayList<ArrangeImageItem> selectedImages = this.selectedImages;
            final ArrayList<String> paths = new ArrayList<String>();
            for (int index = 0; index < selectedImages.size(); index++) {
                paths.add(selectedImages.get(index).path);
            }
            // E.g. with the default minimum of 3, two selections show the toast and nothing else
            // happens.
            if (paths.size() >= minImages) {
                // When a() returns true, starting ArrangeImages is deferred to the d() callback
                // registered below, and f() is called; otherwise the activity is started at once.
                if (interstitialAd.a()) {
                    interstitialAd.c(new c_2() {
                        public void d() {
                            // A new request from a fresh e_2.a_2 is passed to b() before moving
                            // on, repeating the one made in onCreate.
                            CustomGallery.this.interstitialAd.b(new e_2(new e_2.a_2()));
                            Intent intent = new Intent(getApplicationContext(), ArrangeImages.class);
                            intent.putStringArrayListExtra("IMAGE", paths);
                            CustomGallery.this.startActivity(intent);
                            CustomGallery.this.finish();
                        }

                        public void x() {

                        }
                    });
                    CustomGallery.this.interstitialAd.f();
                } else {
                    // Same hand-off as in the callback: the paths go in the IMAGE extra and this
                    // activity finishes so Back does not return here.
                    Intent intent = new Intent(getApplicationContext(), ArrangeImages.class);
                    intent.putStringArrayListExtra("IMAGE", paths);
                    CustomGallery.this.startActivity(intent);
                    CustomGallery.this.finish();
                }
            } else {
                Toast.makeText(this, "Minimum " + minImages + "Images Required", Toast.LENGTH_SHORT).show();
            }

        }
    }

    public void onBackPressed() {
        // Clearing the flag and rescanning puts the album adapter back on gridView through
        // onPostExecute. Albums found earlier are not added twice, because folderPaths still lists
        // their folders.
        if (loadingImages) {
            loadingImages = false;
            new LoadAlbumsTask().execute();
        } else {
            super.onBackPressed();
        }
    }

    public void updateTotalText() {
        // E.g. with 4 selected and the default maximum, the formatted text_images string is
        // followed by " of 20".
        totalText.setText(String.format(getResources().getString(R.string.text_images), selectedImages.size()) + " of " + maxImages);
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadAlbumsTask extends AsyncTask<Void, Void, String> {
        public void onPreExecute() {
        }

        public void onProgressUpdate(Void... values) {
        }

        public String doInBackground(Void... params) {
            // No selection or sort order is passed, so rows come in whatever order the provider
            // returns.
            String[] projection = new String[]{MediaStore.Images.Media.DATA, "bucket_display_name"};
            Cursor cursor = CustomGallery.this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
            if (cursor != null) {
                // "_data" is the value of MediaStore.Images.Media.DATA requested above, the file
                // path column.
                int column_index_data = cursor.getColumnIndexOrThrow("_data");
                while (cursor.moveToNext()) {
                    String absoluteImagePath = cursor.getString(column_index_data);
                    File checkFile = new File(absoluteImagePath);
                    // Rows whose file is gone from disk are skipped.
                    if (checkFile.exists()) {
                        boolean isImageFile = isImageFile(CustomGallery.this, checkFile);
                        String folder = checkFile.getParent();
                        // Reduces to: folder not yet seen and the file passes isImageFile. The
                        // first qualifying image of a folder becomes that album's path, so it is
                        // the thumbnail; later images of the same folder are ignored.
                        if (!(!CustomGallery.this.folderPaths.isEmpty() && CustomGallery.this.folderPaths.contains(folder)) && isImageFile) {
                            CustomGallery.this.folderPaths.add(checkFile.getParent());
                            CustomGallery.this.albums.add(new ArrangeImageItem(checkFile.getParentFile().getName(), absoluteImagePath, checkFile.getParent()));
                        }
                    }
                }
                cursor.close();
            }
            // The result is unused; albums carries the data to onPostExecute.
            return "";
        }

        public void onPostExecute(String path) {
            try {
                // Orders the loaded albums by name, ignoring case; any exception is printed and the
                // list keeps its order.
                Collections.sort(albums, new Comparator() {
                    public int compare(Object o1, Object o2) {
                        ArrangeImageItem p1 = (ArrangeImageItem) o1;
                        ArrangeImageItem p2 = (ArrangeImageItem) o2;
                        return p1.name.compareToIgnoreCase(p2.name);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Setting the adapter here, rather than notifying it, also restores the album grid
            // when returning from a folder.
            gridView.setAdapter(albumAdapter);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadImagesTask extends AsyncTask<Void, Void, String> {
        public String folderPath;
        // The list and adapter of the folder tapped; a later tap makes new ones for its folder.
        public ArrayList<ArrangeImageItem> images = CustomGallery.this.images;
        public ImageAdapter imageAdapter = CustomGallery.this.imageAdapter;
        // Filled off the main thread and handed to images on it, in onPostExecute.
        public ArrayList<ArrangeImageItem> found = new ArrayList<ArrangeImageItem>();

        public LoadImagesTask(String folderPath) {
            this.folderPath = folderPath;
        }

        public void onPreExecute() {

        }

        public void onProgressUpdate(Void... values) {
        }

        public String doInBackground(Void... params) {
            File folder = new File(folderPath);
            if (folder.isDirectory()) {
                // Only the folder's direct children are read; subfolders are skipped by the
                // isDirectory test below, not descended into.
                for (File file : folder.listFiles()) {
                    if (file.exists()) {
                        boolean isImageFile = isImageFile(CustomGallery.this, file);
                        if (!file.isDirectory() && isImageFile) {
                            // Name and both paths come from the file itself; path is what
                            // ImageAdapter loads and what Done forwards.
                            found.add(new ArrangeImageItem(file.getName(), file.getAbsolutePath(), file.getAbsolutePath()));
                            publishProgress();
                        }
                    }
                }
            }
            return "";
        }

        public void onPostExecute(String path) {
            // Runs on the main thread, so the list the adapter reads is changed only here. If
            // another album was tapped meanwhile, this fills the older list, which is no longer on
            // screen.
            images.addAll(found);
            try {
                // Order is set by NewestFirstComparator; if sorting throws, the exception is
                // dropped and the images keep their listing order.
                Collections.sort(images, new NewestFirstComparator(this));
            } catch (Exception e) {
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds albums to the grid, one square thumbnail and folder name per cell, and switches the
     * grid to that folder's images on tap.
     */
    public class AlbumAdapter extends ArrayAdapter<ArrangeImageItem> {
        public ArrayList<ArrangeImageItem> albumList;
        public Context context;
        public DisplayMetrics displayMetrics;
        public int layoutResource;

        public class AlbumViewHolder {
            public ImageView albumImage;
            public TextView nameText;
        }

        public AlbumAdapter(Context context, int layoutResource, ArrayList<ArrangeImageItem> albumList) {
            super(context, layoutResource, albumList);
            this.layoutResource = layoutResource;
            this.context = context;
            this.albumList = albumList;
            this.displayMetrics = context.getResources().getDisplayMetrics();
        }

        /**
         * Recycled cells reuse the holder stored in their tag, so views are looked up and sized
         * only when a cell is first inflated.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            AlbumViewHolder viewHolder;
            if (convertView == null) {
                view = ((Activity) this.context).getLayoutInflater().inflate(this.layoutResource, parent, false);
                viewHolder = new AlbumViewHolder();
                viewHolder.nameText = (TextView) view.findViewById(R.id.name_album);
                viewHolder.albumImage = (ImageView) view.findViewById(R.id.album_iv);
                // Cells are squares of a third of the screen width, e.g. 360 px on a 1080 px wide
                // display.
                viewHolder.albumImage.getLayoutParams().width = this.displayMetrics.widthPixels / 3;
                viewHolder.albumImage.getLayoutParams().height = this.displayMetrics.widthPixels / 3;
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (AlbumViewHolder) convertView.getTag();
            }
            final ArrangeImageItem album = this.albumList.get(position);
            viewHolder.nameText.setText(album.name);
            RequestManager glide = Glide.with(this.context);
            File file = new File(album.path);
            // Glide loads the album's first found image from disk, showing progress_spinner until
            // it arrives.
            RequestBuilder request = glide.load(file);
            RequestBuilder loadRequest = (RequestBuilder) request.placeholder(R.mipmap.progress_spinner);
            loadRequest.into(viewHolder.albumImage);
            // A fresh listener per bind, so a recycled cell opens the folder of the position it
            // now shows.
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    loadingImages = true;
                    // A new list and adapter on every folder tap keep images from a folder opened
                    // earlier out of this one. The task keeps this list and adapter.
                    images = new ArrayList<ArrangeImageItem>();
                    imageAdapter = new ImageAdapter(CustomGallery.this, R.layout.album_images, images);
                    gridView.setAdapter(imageAdapter);
                    // The task copies images and imageAdapter when it is constructed, so it must
                    // be created after both are replaced above.
                    new LoadImagesTask(albums.get(position).folder).execute();
                }
            });
            return view;
        }
    }

    /**
     * Binds a folder's images to the grid as squares; a tap adds that image to the selection
     * strip.
     */
    public class ImageAdapter extends ArrayAdapter<ArrangeImageItem> {
        public ArrayList<ArrangeImageItem> imageList;
        public Context context;
        public int layoutResource;
        public DisplayMetrics displayMetrics;

        public class ImageViewHolder {
            public RelativeLayout layoutRoot;
            public ImageView imageView;
            public ImageView clickView;
        }

        public ImageAdapter(Context context, int layoutResource, ArrayList<ArrangeImageItem> imageList) {
            super(context, layoutResource, imageList);
            this.layoutResource = layoutResource;
            this.context = context;
            this.imageList = imageList;
            this.displayMetrics = context.getResources().getDisplayMetrics();
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ImageViewHolder viewHolder;
            if (convertView == null) {
                view = ((Activity) this.context).getLayoutInflater().inflate(this.layoutResource, parent, false);
                viewHolder = new ImageViewHolder();
                viewHolder.imageView = (ImageView) view.findViewById(R.id.imageItem);
                viewHolder.clickView = (ImageView) view.findViewById(R.id.click);
                viewHolder.layoutRoot = (RelativeLayout) view.findViewById(R.id.layoutRoot);
                // Root, image and overlay are all a third of the screen width square, matching the
                // album cells.
                viewHolder.layoutRoot.getLayoutParams().height = this.displayMetrics.widthPixels / 3;
                viewHolder.imageView.getLayoutParams().width = this.displayMetrics.widthPixels / 3;
                viewHolder.imageView.getLayoutParams().height = this.displayMetrics.widthPixels / 3;
                viewHolder.clickView.getLayoutParams().width = this.displayMetrics.widthPixels / 3;
                viewHolder.clickView.getLayoutParams().height = this.displayMetrics.widthPixels / 3;
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (ImageViewHolder) convertView.getTag();
            }
            final ArrangeImageItem item = this.imageList.get(position);
            RequestBuilder request = ((RequestBuilder) Glide.with(this.context).load(item.path).placeholder(R.mipmap.progress_spinner));
            request.into(viewHolder.imageView);
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // No check for an image already chosen: tapping the same image twice adds it
                    // twice, and both count toward maxImages.
                    if (selectedImages.size() < maxImages) {
                        selectedImages.add(item);
                        updateTotalText();
                        View view = View.inflate(CustomGallery.this, R.layout.selected_item, null);
                        ImageView imageView = (ImageView) view.findViewById(R.id.imageItem);
                        ImageView btnDelete = (ImageView) view.findViewById(R.id.btnDelete);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // Strip thumbnails are an eleventh of the screen height, e.g. 174 px at
                        // 1920 px, just inside the strip's tenth.
                        imageView.getLayoutParams().width = CustomGallery.this.displayMetrics.heightPixels / 11;
                        imageView.getLayoutParams().height = CustomGallery.this.displayMetrics.heightPixels / 11;
                        ((RequestBuilder) ((RequestBuilder) Glide.with(CustomGallery.this).load(item.path).placeholder(R.mipmap.progress_spinner))).into(imageView);
                        // The listener is given this activity, the thumbnail view and the item,
                        // which is what it needs to take the entry back out.
                        btnDelete.setOnClickListener(new RemoveItemClickListener(CustomGallery.this, view, item));
                        addItemsLayout.addView(view);
                        view.startAnimation(AnimationUtils.loadAnimation(CustomGallery.this, R.anim.abc_fade_in));
                        // The Handler binds to the main thread's looper here, so the worker thread
                        // started below can post work back to the UI.
                        Handler handler = new Handler();
                        new Thread(new ScrollToEndTask(CustomGallery.this, handler)).start();
                        return;
                    }
                    // Reached only when the maximum is already met; the return above skips it
                    // after a successful add.
                    Toast.makeText(CustomGallery.this, "Maximum " + maxImages + " images only", Toast.LENGTH_SHORT).show();
                }
            });
            return view;
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so in a folder it returns to the
        // albums rather than closing the picker.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
