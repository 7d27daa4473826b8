/*
 * Screen where the user reorders the picked images before a slideshow is built. The paths come
 * from the "IMAGE" intent extra and are shown in a three-column grid. An ItemTouchHelper wraps the
 * adapter so items can be dragged. onCreate also sizes and requests a banner ad and prepares the
 * BlurImages folder in internal storage. The done button hands off to PhotoBlurTask behind a
 * progress dialog, but only when at least three images are present.
 */
package com.renvomex.photo.video.music.maker.editor.artsoftech.Imagepicker;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import c.c.b.b.a.e_2;
import c.c.b.b.a.f_2;
import c.c.b.c.a_2;

import app.editor.ui.StickerAssets;
import app.gallery.util.ArrangeAdapter;
import app.gallery.util.ArrangeHideAction;
import app.gallery.util.GalleryTouchCallback;
import app.gallery.util.PhotoBlurTask;
import app.gallery.util.TouchMarker;
import app.share.progress.ProgressDialogBuilder;

import com.google.android.gms.ads.AdView;
import com.renvomex.photo.video.music.maker.editor.artsoftech.R;

import java.io.File;
import java.util.ArrayList;

public class ArrangeImages extends AppCompatActivity implements TouchMarker, ArrangeAdapter.ArrangeCallback {

    public ItemTouchHelper itemTouchHelper;
    public ArrangeAdapter imageAdapter;
    public ArrayList<String> imagePaths;
    public LinearLayout doneButton;
    public int selectionState = 0;
    public RelativeLayout savedLayout;
    public Toolbar toolbar;
    public static ArrayList<String> allImagePaths = new ArrayList<>();
    public ImageView imageCapture, blurCapture;
    public String folderPath;
    public File blurDir = null;

    /**
     * A scale of -1 on an axis mirrors across it, so passing true for both flags gives the same
     * pixels as a 180 degree turn; the result is a new bitmap, filtered.
     */
    public static Bitmap flipBitmap(Bitmap source, boolean horizontal, boolean vertical) {
        Matrix matrix = new Matrix();
        matrix.preScale(horizontal ? -1 : 1, vertical ? -1 : 1);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * createBitmap sizes the output to the rotated bounds, so 90 or 270 degrees swaps width and
     * height, e.g. 400x300 becomes 300x400.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.arrange_images);


        final LinearLayout adCont = (LinearLayout) findViewById(R.id.banner_layout);
        final TextView text = (TextView) findViewById(R.id.banner_text);

        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_unit_id));
        adCont.addView(adView);
        e_2.a_2 builder = new e_2.a_2();
        e_2 request = new e_2(builder);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the screen width from pixels to density-independent units for the adaptive ad
        // size, e.g. 1080 px at density 2.75 gives 392 after the int cast truncates 392.7.
        int adWidth = (int) ((widthPixels / density));
        adView.setAdSize(f_2.b(this, adWidth));
        adView.a(request);
        adView.setAdListener(new ArrangeHideAction(this, text));

        // The request has already been sent; offline, only the container is hidden.
        if (!StickerAssets.isNetworkAvailable(this)) {
            adCont.setVisibility(View.GONE);
        }


        // mkdir creates just this one level, which is enough because the app files directory
        // already exists.
        File folder = new File(getFilesDir().getAbsoluteFile() + "/Photo Video Maker-Artsoftech");
        if (!folder.exists()) {
            folder.mkdir();
        }
        folderPath = getFilesDir().getAbsoluteFile() + "/Photo Video Maker-Artsoftech";
        blurDir = new File(folderPath);
        try {
            // This replaces the blurDir value set just above, so from here on it points to the
            // BlurImages subfolder.
            blurDir = new File(getFilesDir().getAbsolutePath(), "BlurImages");
            if (!blurDir.exists()) {
                blurDir.mkdirs();
            } else {
                // If the folder already exists it is passed to a_2.i, and mkdirs runs again
                // afterwards so the folder is present before the blur step writes into it.
                a_2.i(blurDir);
                blurDir.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        toolbar = findViewById(R.id.toolbar);
        doneButton = findViewById(R.id.done_video);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // imagePaths is assigned later in onCreate, but a click can only arrive after
                // onCreate returns, so the list is set by then.
                if (imagePaths.size() >= 3) {
                    final ArrangeImages activity = ArrangeImages.this;

                    ProgressDialogBuilder mProgressDialog = new ProgressDialogBuilder(activity);
                    mProgressDialog.setStyle(ProgressDialogBuilder.ProgressStyle.SPIN_DETERMINATE);
                    mProgressDialog.setMessage("Preparing Images...");
                    // The dialog cannot be cancelled, so the user cannot back out while images are
                    // being prepared.
                    mProgressDialog.dialog.setCancelable(false);
                    mProgressDialog.setProgress(0.5f);
                    mProgressDialog.show();
                    Handler handler = new Handler();
                    final Runnable blurTask = new PhotoBlurTask(activity, handler, mProgressDialog);
                    // The Handler is bound to the main thread, and the 500 ms delay lets the
                    // dialog draw before PhotoBlurTask starts working with it.
                    handler.postDelayed(blurTask, 500);
                }else {
                    Toast.makeText(getApplicationContext(), "Minimum 3 Images Required", Toast.LENGTH_SHORT).show();
                }
            }
        });



        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Arrange Photos");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);


        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));


        // The same list object is given to the adapter, so reordering by drag is seen by the size
        // check in the done handler.
        imagePaths = getIntent().getStringArrayListExtra("IMAGE");
        RecyclerView rv_SlideShow = (RecyclerView) findViewById(R.id.arrange_rv);
        // Shows three images per row.
        rv_SlideShow.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new ArrangeAdapter(this, this, imagePaths, this);
        rv_SlideShow.setAdapter(imageAdapter);
        GalleryTouchCallback callback = new GalleryTouchCallback(imageAdapter);
        itemTouchHelper = new ItemTouchHelper(callback);

        // attach the drag helper to the list, detaching it from any previous one first
        itemTouchHelper.attachToRecyclerView(rv_SlideShow);


        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        savedLayout = (RelativeLayout) findViewById(R.id.saved_relative);
        imageCapture = (ImageView) findViewById(R.id.image_capture);
        blurCapture = (ImageView) findViewById(R.id.blur_capture);
        // Makes the capture area a square as wide as the screen, e.g. 1080x1080 px on a 1080 px
        // wide display, centered in its parent.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, width);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        savedLayout.setLayoutParams(layoutParams);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back key, and the event still goes to super
        // afterwards.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();

        return super.onOptionsItemSelected(item);
    }
}
