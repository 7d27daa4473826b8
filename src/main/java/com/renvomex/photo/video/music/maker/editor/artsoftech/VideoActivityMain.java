/*
 * Runs the slideshow editor screen. It builds a movie from the paths in
 * ArrangeImages.allImagePaths, previews it in a GL texture view, and plays the first bundled sound
 * as default music. On top of the movie, the user can choose frames, transitions, filters, music,
 * image stickers and text stickers. Each sticker lives in stickerLayout, and a sticker counts as
 * selected when its border is visible; the text color, shadow and depth controls change only those
 * stickers. Done captures the sticker layer, attaches it to the renderer and records the movie to
 * an mp4 behind a progress dialog. Every step goes through the shared VideoExportController, while
 * onPause and onResume keep the GL thread in step with the screen.
 */
package com.renvomex.photo.video.music.maker.editor.artsoftech;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import c.c.b.b.a.e_2;
import c.c.b.b.a.f_2;
import c.d.a.g_2;
import c.d.a.n.d_2;
import c.d.a.o.r;
import app.editor.ui.AddTextClickListener;
import app.editor.ui.DismissEditorDialogListener;
import app.editor.ui.EditorAdCallback;
import app.editor.ui.EffectInfo;
import app.editor.ui.EffectItem;
import app.editor.ui.ExportCompletionListener;
import app.editor.ui.ExportListener;
import app.editor.ui.ExportProgressListener;
import app.editor.ui.FileEntry;
import app.editor.ui.FontClickListener;
import app.editor.ui.GradientColorClickListener;
import app.editor.ui.HideFiltersListener;
import app.editor.ui.HideTransitionsListener;
import app.editor.ui.OverlayClickListener;
import app.editor.ui.OverlayItem;
import app.editor.ui.RepeatTouchListener;
import app.editor.ui.StickerAssets;
import app.editor.ui.TemplateAdCallback;
import app.editor.ui.TextColorClickListener;
import app.editor.ui.TextEffect;
import app.editor.ui.VideoExportController;
import app.editor.ui.sticker.StickerInfo;
import app.editor.ui.sticker.StickerView;
import app.editor.ui.sticker.TextStickerView;

import com.google.android.gms.ads.AdView;
import com.hw.photomovie.render.GLTextureView;
import com.renvomex.photo.video.music.maker.editor.artsoftech.Imagepicker.ArrangeImages;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/**
 * The activity receives overlay picks through OverlayItem and sticker gestures through the two
 * sticker listener interfaces, so all selection and panel switching is decided here.
 */
@SuppressWarnings("all")
public class VideoActivityMain extends AppCompatActivity implements OverlayItem, StickerView.StickerViewListener, TextStickerView.TextStickerListener {
    /**
     * Links this screen to the movie pipeline: it holds the player, renderer, movie, chosen music
     * URI and path, and a reference back to this activity, which onDestroy clears.
     */
    public VideoExportController exportController;
    public LinearLayout addFramesButton;
    public LinearLayout addAnimationsButton;
    public LinearLayout doneButton;
    public LinearLayout addFilterButton;
    public LinearLayout addMusicButton;
    public LinearLayout addStickerButton;
    public LinearLayout addTextButton;
    /**
     * Holds every placed sticker and text sticker; the only record of which one is being edited is
     * which child shows its border.
     */
    public RelativeLayout stickerLayout;
    public LinearLayout footer;
    public ImageButton shadowLeftButton;
    public ImageButton shadowUpButton;
    public ImageButton shadowDownButton;
    public ImageButton shadowRightButton;
    public LinearLayout textOptionsPanel;
    public LinearLayout textColorOption;
    public LinearLayout textShadowOption;
    public LinearLayout textStylesOption;
    public LinearLayout textStylesLayout;
    public LinearLayout textColorsLayout;
    public RecyclerView textColorsRecycler;
    public RecyclerView textStylesRecycler;
    public ColorSeekBar colorSlider;
    public LinearLayout textShadowLayout;
    public RecyclerView textShadowRecycler;
    public SeekBar shadowDepthSeekBar;
    public DisplayMetrics displayMetrics;
    /**
     * Set by the Done handler; while it is true, onResume leaves the player and the GL thread
     * untouched.
     */
    public boolean isExporting;
    public RecyclerView framesRecycler;
    public GLTextureView glTextureView;
    public ImageView frameImageView;
    public Toolbar toolbar;
    public ViewStub animationsStub;
    public ViewStub filtersStub;
    /**
     * Index of the shadow swatch ColorAdapter draws enlarged; as an int field it starts at 0, so
     * the first swatch looks selected before any tap.
     */
    public int selectedColor;
    /**
     * Stays null until the first filter tap inflates filtersStub; dispatchTouchEvent tests for
     * null before reading its visibility, and transitionsView follows the same pattern.
     */
    public Videofilters filtersView;
    public Videotransitions transitionsView;
    /**
     * Built once in onCreate and handed to the filter panel the first time it is inflated.
     */
    public List<EffectItem> effectItems;
    public List<EffectInfo> transitionItems;
    /**
     * Asset names under the sounds folder, in the order AssetManager.list returns them; onCreate
     * copies entry 0 out as the default music.
     */
    public List<FileEntry> soundFiles;
    /**
     * Index of the gradient swatch GradientAdapter draws enlarged; starts at 0 like selectedColor.
     */
    public int selectedGradient;

    /**
     * Converts dp to whole pixels using the system display density and truncates the result: at
     * density 2.75, 150 dp is 412.5 and becomes 412.
     */
    public static int dpToPx(Context context, int dp) {
        context.getResources();
        return (int) (Resources.getSystem().getDisplayMetrics().density * dp);
    }

    /**
     * Acts on a new touch before any child sees it. If the filter or transition panel is showing
     * and the finger lands above the panel's top edge, the panel fades out over 400 ms while
     * sliding down by its own height, and the event is consumed, so that tap only closes the
     * panel. Touches on the panel itself, later events of a gesture, and touches while both panels
     * are hidden go through normal dispatch.
     */
    @Override
    @SuppressLint("WrongConstant")
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Filters are tested first. When both panels are visible, one outside tap closes only
            // the filters and returns before transitions are checked.
            if ((this.filtersView != null) && (this.filtersView.getVisibility() == 0)) {
                if (!this.isTouchBelow(this.filtersView, event)) {
                    Videofilters filters = this.filtersView;
                    filters.animate().setDuration(400).alpha(0).translationY(filters.getHeight()).setListener(new HideFiltersListener(filters))
                            .start();
                    return true;
                }

            }
            // Reached when the filter panel is absent or hidden, or when the touch fell on it.
            if (this.transitionsView != null) {
                if (this.transitionsView.getVisibility() == 0) {
                    if (!this.isTouchBelow(this.transitionsView, event)) {
                        Videotransitions transitions = this.transitionsView;
                        transitions.animate().setDuration(400).alpha(0).translationY(transitions.getHeight())
                                .setListener(new HideTransitionsListener(transitions)).start();
                        return true;
                    }

                }
            }
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * Handles results from the two pickers this screen starts: 234 for music and 135 for stickers.
     * A null Intent is ignored for both.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // The music result replaces the controller's URI and path. The path is what the Done
            // handler later gives the encoder when it is non-empty, and the URI is passed to the
            // player's l method.
            if (requestCode == 234) {
                Uri musicUrl = (Uri) data.getExtras().getParcelable("musicuri");
                String musicPath = data.getExtras().getString("path");
                System.out.println("PPPPath=" + musicPath);
                System.out.println("PPPPath1=" + musicUrl);
                this.exportController.musicUri = musicUrl;
                this.exportController.musicPath = musicPath;
                this.exportController.player.l(this, musicUrl);
            }

            // Only an OK result adds a sticker. The stickerpos extra is decoded as a drawable
            // resource id, and 0 is used when the extra is missing.
            if ((requestCode == 135) && (resultCode == RESULT_OK)) {
                Bitmap stickerBitmap = BitmapFactory.decodeResource(this.getResources(), data.getIntExtra("stickerpos",
                        0));
                // Existing borders are cleared first, so the new sticker ends up as the only
                // selected one.
                this.clearStickerSelection();
                StickerInfo stickerInfo = new StickerInfo();
                // Centres a 150 dp square on the layout. With a 1080 px wide layout at density 3,
                // x is 540 - 225 = 315, so the sticker spans 315 to 765 around the centre at 540.
                stickerInfo.x = this.stickerLayout.getWidth() / 2 - dpToPx(this, 75);
                stickerInfo.y = this.stickerLayout.getHeight() / 2 - dpToPx(this, 75);
                stickerInfo.width = dpToPx(this, 150);
                stickerInfo.height = dpToPx(this, 150);
                stickerInfo.text = "";
                stickerInfo.bitmap = stickerBitmap;
                stickerInfo.type = "STICKER";
                stickerInfo.alpha = 255;
                stickerInfo.extra = "";
                stickerInfo.position = "0,0";
                StickerView stickerView = new StickerView(this);
                stickerView.setComponentInfo(stickerInfo);
                this.stickerLayout.addView(stickerView);
                // The activity becomes this sticker's listener, so the sticker's touch, double tap
                // and other callbacks land in the handlers further down.
                stickerView.listener = this;
                stickerView.setBorderVisibility(true);
            }

        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        // Back first closes the text options panel and brings the footer back. Only when the panel
        // is already hidden does back leave the screen.
        if (this.textOptionsPanel.getVisibility() == 0) {
            // Selection is cleared as the panel closes, so no text sticker stays highlighted while
            // its controls are hidden.
            this.clearStickerSelection();
            this.textOptionsPanel.setAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), com.renvomex.photo.video.music.maker.editor.artsoftech.R.anim.go_down));
            this.textOptionsPanel.setVisibility(8);
            this.footer.setAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), com.renvomex.photo.video.music.maker.editor.artsoftech.R.anim.go_up));
            this.footer.setVisibility(0);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Builds the whole editor in one pass, in this order: ad banner, Done/export handler, footer
     * and text-option controls, toolbar, square preview, effect lists, player and renderer, the
     * movie, default music, then the remaining button handlers. The handlers read
     * exportController, but they only run after onCreate has set it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // the movie library reads its resources from here
        c.d.a.q.a_2.b_2.a.a = this.getResources();
        super.onCreate(savedInstanceState);
        this.setContentView(com.renvomex.photo.video.music.maker.editor.artsoftech.R.layout.activity_videomain);
        LinearLayout bannerLayout = this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.banner_layout);
        TextView banner_text = findViewById(R.id.banner_text);
        // The banner AdView is created in code, added to banner_layout, and reports to
        // EditorAdCallback together with banner_text.
        AdView adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId(this.getString(com.renvomex.photo.video.music.maker.editor.artsoftech.R.string.admob_banner_unit_id));
        bannerLayout.addView(adView);
        e_2.a_2 requestBuilder = new e_2.a_2();
        e_2 adRequest = new e_2(requestBuilder);
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // The ad width is the screen width in dp: 1080 px at density 2.75 gives 392.7, truncated
        // to 392.
        adView.setAdSize(f_2.b(this, ((int) (((float) metrics.widthPixels) / metrics.density))));
        adView.a(adRequest);
        adView.setAdListener(new EditorAdCallback(this, banner_text));
        // Without a network the banner row is hidden; the ad request above has still been made.
        if (!StickerAssets.isNetworkAvailable(this)) {
            bannerLayout.setVisibility(8);
        }
        doneButton = this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.done_video);
        // Runs the export, and the order of steps matters. Borders are hidden before frm_stick is
        // captured, so selection frames stay out of the video. The capture is then attached to the
        // renderer, a progress dialog that cannot be dismissed is shown, and the encoder is
        // configured and started.
        this.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoActivityMain.this.clearStickerSelection();
                // Marks an export as running, so a later onResume leaves the player and the GL
                // thread alone.
                VideoActivityMain.this.isExporting = true;
                RelativeLayout stickerFrame = VideoActivityMain.this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.frm_stick);
                // The drawing cache holds a bitmap of frm_stick as currently drawn; it is read on
                // the next line, after the borders were cleared.
                stickerFrame.setDrawingCacheEnabled(true);
                Bitmap drawingCache = stickerFrame.getDrawingCache();
                VideoExportController exportController = VideoActivityMain.this.exportController;
                exportController.player.h();
                d_2 source = exportController.renderer;
                RectF destinationRect = new RectF(0.0F, 0.0F, drawingCache.getWidth(), drawingCache.getWidth());
                // the sticker layer is drawn over the movie as a watermark
                c.d.a.o.j watermark = source.h;
                // The renderer's h layer is reused only when it is already an r. Any other value,
                // including null, is replaced by a new r before u is called on it with the
                // captured bitmap.
                if (watermark == null || !(watermark instanceof r)) {
                    source.h = new r();
                }

                ((r) source.h).u(drawingCache, destinationRect, 1f);
                Rect rect = source.c_4;
                // The layer's bounds are set from the renderer's c_4 rect only when that rect
                // exists and has a positive width; otherwise the layer keeps the bounds it had.
                if (rect != null && rect.width() > 0) {
                    watermark = source.h;
                    watermark.r(rect.left, rect.top, rect.right, rect.bottom);
                }

                // The progress dialog can be closed by neither back nor an outside tap, so the
                // user cannot leave it while the export runs.
                exportController.dialog = new Dialog(Objects.requireNonNull((VideoActivityMain) exportController.activity), com.renvomex.photo.video.music.maker.editor.artsoftech.R.style.Theme_Dialog);
                // requestFeature has to come before setContentView; Android throws if window
                // features are requested after content has been added.
                exportController.dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                exportController.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
                exportController.dialog.getWindow().getAttributes().dimAmount = 0.9F;
                exportController.dialog.setCancelable(false);
                exportController.dialog.setCanceledOnTouchOutside(false);
                // ColorDrawable(0) is fully transparent, so only the content of progress_layout
                // shows, over a 0.9 dim of the screen behind.
                exportController.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                exportController.dialog.getWindow().setGravity(Gravity.CENTER);
                exportController.dialog.setContentView(com.renvomex.photo.video.music.maker.editor.artsoftech.R.layout.progress_layout);
                exportController.dialog.show();
                // The dialog repeats the banner setup for its own banner_layout: same width rule,
                // TemplateAdCallback as listener, and hidden when offline.
                LinearLayout dialogBannerLayout = (LinearLayout) exportController.dialog.findViewById(R.id.banner_layout);
                TextView dialogBannerText = exportController.dialog.findViewById(R.id.banner_text);
                AdView dialogAdView = new com.google.android.gms.ads.AdView(Objects.requireNonNull((VideoActivityMain) exportController.activity));
                dialogAdView.setAdUnitId(exportController.activity.getString(R.string.admob_banner_unit_id));
                dialogBannerLayout.addView(dialogAdView);
                e_2.a_2 dialogRequestBuilder = new e_2.a_2();
                e_2 dialogAdRequest = new e_2(dialogRequestBuilder);
                Display dialogDisplay = exportController.activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics dialogMetrics = new DisplayMetrics();
                dialogDisplay.getMetrics(dialogMetrics);
                dialogAdView.setAdSize(f_2.b(((VideoActivityMain) exportController.activity), ((int) (((float) dialogMetrics.widthPixels) / dialogMetrics.density))));
                dialogAdView.a(dialogAdRequest);
                dialogAdView.setAdListener(new TemplateAdCallback(exportController, dialogBannerText));
                if (!StickerAssets.isNetworkAvailable(((VideoActivityMain) exportController.activity))) {
                    dialogBannerLayout.setVisibility(8);
                }

                // p_text goes to ExportProgressListener below, together with the output file and
                // the encoder.
                TextView progressText = exportController.dialog.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.p_text);
                c.d.a.m.c_2 encode = new c.d.a.m.c_2(Objects.requireNonNull((VideoActivityMain) exportController.activity));
                // The file name is MyVideo followed by the current time in milliseconds and .mp4,
                // so exports started in different milliseconds get distinct names.
                StringBuilder fileName = new StringBuilder("MyVideo");
                fileName.append(System.currentTimeMillis());
                fileName.append(".mp4");
                File destinationFile = new File(c.c.b.c.a_2.v(), fileName.toString());
                TextureView textureContent = (((VideoActivityMain) exportController.activity).glTextureView);
                int widthPixels = textureContent.getWidth();

                // Picks the bitrate from the preview's pixel count. 1080 by 1080 is 1,166,400
                // pixels, which is not above 1,500,000, so 4,000,000; 1440 by 1440 is 2,073,600,
                // so 8,000,000.
                int destinationBitrate;
                if (widthPixels * textureContent.getHeight() > 1500000) {
                    destinationBitrate = 8000000;
                } else {
                    destinationBitrate = 4000000;
                }

                // The output uses the texture view's current size, so the video matches the
                // on-screen preview pixel for pixel.
                int destinationWidth = textureContent.getWidth();
                int destinationHeight = textureContent.getHeight();
                String destinationPath = destinationFile.getAbsolutePath();
                encode.h = destinationWidth;
                encode.i = destinationHeight;
                encode.j = destinationBitrate;
                encode.k = 30;
                encode.l = 1;
                encode.s = destinationPath;
                encode.c_4 = true;
                // The recording gets its own movie, built from movie.a and displayMode, and its
                // own renderer wrapping the preview renderer, instead of reusing the preview's
                // movie object.
                c.d.a.a_2 recordMovie = c.c.b.c.a_2.o(exportController.movie.a, exportController.displayMode);
                c.d.a.n.b_2 recordRenderer = new c.d.a.n.b_2(exportController.renderer);
                recordRenderer.e(recordMovie);
                // The music path reaches the encoder only when one is set and the device runs API
                // 18 or newer. On older devices a toast is shown and the encoder is given no music
                // path.
                if(!TextUtils.isEmpty(exportController.musicPath)) {
                    if(Build.VERSION.SDK_INT<18) {
                        Toast.makeText(exportController.activity.getApplicationContext(), "Mix audio needs api18!", Toast.LENGTH_LONG)
                                .show();
                    }
                    else {
                        encode.e = exportController.musicPath;
                    }
                }

                encode.b = recordRenderer;
                ExportProgressListener listener = new ExportProgressListener(exportController, destinationFile, encode, progressText);
                if(!encode.c_4) {
                    throw new RuntimeException("please configOutput first.");
                }

                // The handler posts onto the looper of the encoder's d. Layer 0 of the wrapped
                // renderer gets a record callback built from the encoder, that layer, the handler
                // and the progress listener, and then o() is called on the layer. get(0) throws if
                // that layer list is empty.
                Handler handler = new Handler(encode.d.getLooper());
                c.d.a.o.j mRenderLayer = encode.b.a.b.get(0);
                c.d.a.m.b_2 recordCallback = new c.d.a.m.b_2(encode,mRenderLayer,handler,listener);
                mRenderLayer.h = recordCallback;
                mRenderLayer.o();

            }
        });
        // Cached for the adapters, whose holders size their swatches from widthPixels.
        this.displayMetrics = this.getResources().getDisplayMetrics();
        this.addFramesButton = this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.add_frames);
        this.addAnimationsButton = this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.add_animations);
        this.addFilterButton = this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.add_filter);
        this.addMusicButton = this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.add_music);
        this.addStickerButton = this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.add_sticker);
        this.addTextButton = this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.add_text);
        ImageButton undoButton = this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.text_layout_undo);
        ArrayList<FileEntry> sounds = new ArrayList<FileEntry>();

        // Fills the FileEntry list from the sounds asset folder. On IOException the stack trace is
        // printed and whatever was added so far stays in the list.
        try {
            String[] soundNames = this.getAssets().list("sounds");
            int count = soundNames.length;
            int i;
            for(i = 0; i < count; ++i) {
                sounds.add(new FileEntry(soundNames[i]));
            }

        } catch (IOException e) {
            e.printStackTrace();

        }

        this.soundFiles = sounds;
        // Each footer button is one 4.5th of the screen width. On a 1080 px screen that is 240 px,
        // so the six buttons need 1440 px in total.
        this.addFramesButton.getLayoutParams().width = ((int) (((double)this.displayMetrics.widthPixels) / 4.5));
        this.addAnimationsButton.getLayoutParams().width = ((int) (((double)this.displayMetrics.widthPixels) / 4.5));
        this.addMusicButton.getLayoutParams().width = ((int) (((double)this.displayMetrics.widthPixels) / 4.5));
        this.addStickerButton.getLayoutParams().width = ((int) (((double)this.displayMetrics.widthPixels) / 4.5));
        this.addTextButton.getLayoutParams().width = ((int) (((double)this.displayMetrics.widthPixels) / 4.5));
        this.addFilterButton.getLayoutParams().width = ((int) (((double)this.displayMetrics.widthPixels) / 4.5));
        this.stickerLayout = this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.stickerviewlayout);
        this.textStylesLayout = this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.text_styles_layout);
        this.textOptionsPanel = this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.text_options);
        this.footer = this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.footer);
        this.textStylesRecycler = this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.text_styles_recyclerview);
        // The font row lists StickerAssets.fontFiles horizontally, one tile per file.
        FontAdapter styleAdapter = new com.renvomex.photo.video.music.maker.editor.artsoftech.VideoActivityMain.FontAdapter(StickerAssets.fontFiles);
        LinearLayoutManager stylesLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.textStylesRecycler.setLayoutManager(stylesLayoutManager);
        this.textStylesRecycler.setAdapter(styleAdapter);
        this.textColorsLayout = this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.text_colors_layout);
        this.textColorsRecycler = this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.text_colors_recyclerview);
        GradientAdapter colorsAdapter = new com.renvomex.photo.video.music.maker.editor.artsoftech.VideoActivityMain.GradientAdapter();
        LinearLayoutManager colorsLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.textColorsRecycler.setLayoutManager(colorsLayoutManager);
        this.textColorsRecycler.setAdapter(colorsAdapter);
        this.colorSlider = this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.colorSlider);
        // The slider recolours every text sticker whose border is showing, which is how this
        // screen marks the sticker being edited; other text stickers and image stickers are left
        // as they are.
        this.colorSlider.setOnColorChangeListener(new ColorSeekBar.a_2() {
            public void a(int barPosition, int alphaPosition, int color) {
                int childCount = VideoActivityMain.this.stickerLayout.getChildCount();
                int i = 0;
                while(i < childCount) {
                    View child = VideoActivityMain.this.stickerLayout.getChildAt(i);
                    if ( (child instanceof TextStickerView) ) {
                        if (((TextStickerView) child).getBorderVisibility()) {
                            ((TextStickerView) child).setTextColor(color);
                        }

                    }

                    ++i;
                }

            }
        });
        this.textShadowLayout = this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.text_shadow_layout);
        this.textShadowRecycler = this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.text_shadow_recyclerview);
        // The shadow color row is a ColorAdapter created with the type shadow, and its taps go to
        // TextColorClickListener.
        ColorAdapter shadowAdapter = new com.renvomex.photo.video.music.maker.editor.artsoftech.VideoActivityMain.ColorAdapter("shadow");
        LinearLayoutManager shadowLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.textShadowRecycler.setLayoutManager(shadowLayoutManager);
        this.textShadowRecycler.setAdapter(shadowAdapter);
        this.shadowDepthSeekBar = this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.shadow_depth);
        // Every progress change is passed straight to each selected text sticker; fromUser is not
        // checked, so changes made in code apply as well.
        this.shadowDepthSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int childCount = VideoActivityMain.this.stickerLayout.getChildCount();
                int i = 0;
                while(i < childCount) {
                    View child = VideoActivityMain.this.stickerLayout.getChildAt(i);
                    if ( (child instanceof TextStickerView) ) {
                        if (((TextStickerView) child).getBorderVisibility()) {
                            ((TextStickerView) child).setTextShadowProg(progress);
                        }

                    }

                    ++i;
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        this.textShadowOption = this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.text_shadow);
        this.textColorOption = this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.text_color);
        this.textStylesOption = this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.text_styles);
        this.shadowLeftButton = this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.shadow_left);
        this.shadowRightButton = this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.shadow_right);
        this.shadowUpButton = this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.shadow_up);
        this.shadowDownButton = this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.shadow_down);
        // The four arrows move the shadow of each selected text sticker by 2 per step. Down adds 2
        // to the top-bottom offset and up subtracts 2; right adds 2 to the left-right offset and
        // left subtracts 2. Each arrow passes its click handler to RepeatTouchListener as the
        // action.
        this.shadowDownButton.setOnTouchListener(new RepeatTouchListener(200, 100, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int childCount = VideoActivityMain.this.stickerLayout.getChildCount();
                int i = 0;
                while(i < childCount) {
                    View child = VideoActivityMain.this.stickerLayout.getChildAt(i);
                    if ( (child instanceof TextStickerView) ) {
                        if (((TextStickerView) child).getBorderVisibility()) {
                            ((TextStickerView) child).setTopBottomShadow((((TextStickerView) child)
                                    .getTopBottomShadow() + 2));
                        }

                    }

                    ++i;
                }

            }
        }));
        // Up lowers the top-bottom offset by 2 per step, so three steps from 0 give -6.
        this.shadowUpButton.setOnTouchListener(new RepeatTouchListener(200, 100, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int childCount = VideoActivityMain.this.stickerLayout.getChildCount();
                int i = 0;
                while(i < childCount) {
                    View child = VideoActivityMain.this.stickerLayout.getChildAt(i);
                    if ( (child instanceof TextStickerView) ) {
                        if (((TextStickerView) child).getBorderVisibility()) {
                            ((TextStickerView) child).setTopBottomShadow((((TextStickerView) child)
                                    .getTopBottomShadow() - 2));
                        }

                    }

                    ++i;
                }

            }
        }));
        // Right raises the left-right offset by 2 per step.
        this.shadowRightButton.setOnTouchListener(new RepeatTouchListener(200, 100, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int childCount = VideoActivityMain.this.stickerLayout.getChildCount();
                int i = 0;
                while(i < childCount) {
                    View child = VideoActivityMain.this.stickerLayout.getChildAt(i);
                    if ( (child instanceof TextStickerView) ) {
                        if (((TextStickerView) child).getBorderVisibility()) {
                            ((TextStickerView) child).setLeftRightShadow((((TextStickerView) child)
                                    .getLeftRightShadow() + 2));
                        }

                    }

                    ++i;
                }

            }
        }));
        // Left lowers the left-right offset by 2 per step, mirroring right.
        this.shadowLeftButton.setOnTouchListener(new RepeatTouchListener(200, 100, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int childCount = VideoActivityMain.this.stickerLayout.getChildCount();
                int i = 0;
                while(i < childCount) {
                    View child = VideoActivityMain.this.stickerLayout.getChildAt(i);
                    if ( (child instanceof TextStickerView) ) {
                        if (((TextStickerView) child).getBorderVisibility()) {
                            ((TextStickerView) child).setLeftRightShadow((((TextStickerView) child)
                                    .getLeftRightShadow() - 2));
                        }

                    }

                    ++i;
                }

            }
        }));
        // Styles, shadow and colors act as exclusive tabs. Each handler sets the other two panels
        // to GONE (8) if they are VISIBLE (0), then shows its own panel if it was GONE.
        this.textStylesOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (VideoActivityMain.this.textColorsLayout.getVisibility() == 0) {
                    VideoActivityMain.this.textColorsLayout.setVisibility(8);
                }

                if (VideoActivityMain.this.textShadowLayout.getVisibility() == 0) {
                    VideoActivityMain.this.textShadowLayout.setVisibility(8);
                }

                if (VideoActivityMain.this.textStylesLayout.getVisibility() == 8) {
                    VideoActivityMain.this.textStylesLayout.setVisibility(0);
                }

            }
        });
        this.textShadowOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (VideoActivityMain.this.textStylesLayout.getVisibility() == 0) {
                    VideoActivityMain.this.textStylesLayout.setVisibility(8);
                }

                if (VideoActivityMain.this.textColorsLayout.getVisibility() == 0) {
                    VideoActivityMain.this.textColorsLayout.setVisibility(8);
                }

                if (VideoActivityMain.this.textShadowLayout.getVisibility() == 8) {
                    VideoActivityMain.this.textShadowLayout.setVisibility(0);
                }

            }
        });
        this.textColorOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (VideoActivityMain.this.textStylesLayout.getVisibility() == 0) {
                    VideoActivityMain.this.textStylesLayout.setVisibility(8);
                }

                if (VideoActivityMain.this.textShadowLayout.getVisibility() == 0) {
                    VideoActivityMain.this.textShadowLayout.setVisibility(8);
                }

                if (VideoActivityMain.this.textColorsLayout.getVisibility() == 8) {
                    VideoActivityMain.this.textColorsLayout.setVisibility(0);
                }

            }
        });
        // The home-as-up arrow is sent through onOptionsItemSelected to onBackPressed, so it
        // behaves like the back key.
        this.toolbar = this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.toolbar);
        this.setSupportActionBar(this.toolbar);
        this.getSupportActionBar().setTitle("Photo Video Maker");
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setHomeAsUpIndicator(com.renvomex.photo.video.music.maker.editor.artsoftech.R.drawable.ic_back);
        this.toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
        this.framesRecycler = this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.frames_recycle);
        this.frameImageView = this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.frame);
        this.animationsStub = this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.animations);
        this.filtersStub = this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.filters);
        this.glTextureView = this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.gLTextureView);
        RelativeLayout videoLayout = this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.videoView);
        DisplayMetrics screenMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(screenMetrics);
        // the preview is a square as wide as the screen
        RelativeLayout.LayoutParams video_layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenMetrics.widthPixels);
        // Centred in its parent, so any height left over beside the square is split evenly above
        // and below.
        video_layout.addRule(RelativeLayout.CENTER_IN_PARENT);
        videoLayout.setLayoutParams(video_layout);
        // The controller is created here and pointed back at this activity; the Done handler and
        // the picker results reach the player and renderer only through it.
        this.exportController = new VideoExportController();
        this.exportController.activity = this;
        // Transition tiles in display order. Each pairs a preview drawable and a label with a
        // c.d.a.b_2 constant, and the list goes to Videotransitions through setItemList when that
        // panel is first inflated.
        LinkedList<EffectInfo> transition_items = new LinkedList<>();
        transition_items.add(new EffectInfo(com.renvomex.photo.video.music.maker.editor.artsoftech.R.drawable.animation2, "Window", c.d.a.b_2.WINDOW));
        transition_items.add(new EffectInfo(com.renvomex.photo.video.music.maker.editor.artsoftech.R.drawable.animation1, "LeftRight", c.d.a.b_2.HORIZONTAL_TRANS));
        transition_items.add(new EffectInfo(com.renvomex.photo.video.music.maker.editor.artsoftech.R.drawable.animation3, "UpDown", c.d.a.b_2.VERTICAL_TRANS));
        transition_items.add(new EffectInfo(com.renvomex.photo.video.music.maker.editor.artsoftech.R.drawable.animation4, "Gradient", c.d.a.b_2.GRADIENT));
        transition_items.add(new EffectInfo(com.renvomex.photo.video.music.maker.editor.artsoftech.R.drawable.animation5, "Tranlation", c.d.a.b_2.SCALE_TRANS));
        transition_items.add(new EffectInfo(com.renvomex.photo.video.music.maker.editor.artsoftech.R.drawable.animation6, "Thaw", c.d.a.b_2.THAW));
        transition_items.add(new EffectInfo(com.renvomex.photo.video.music.maker.editor.artsoftech.R.drawable.animation7, "Scale", c.d.a.b_2.SCALE));
        ((VideoActivityMain) exportController.activity).transitionItems = transition_items;
        // Filter tiles in display order. Each label follows its TextEffect constant, not the
        // drawable number, so the second tile shows drawable effect4, labelled Filter3, for
        // EFFECT3.
        LinkedList<EffectItem> effect_items = new LinkedList<>();
        effect_items.add(new EffectItem(com.renvomex.photo.video.music.maker.editor.artsoftech.R.drawable.effect1, "None", TextEffect.NOEFFECT));
        effect_items.add(new EffectItem(com.renvomex.photo.video.music.maker.editor.artsoftech.R.drawable.effect4, "Filter3", TextEffect.EFFECT3));
        effect_items.add(new EffectItem(com.renvomex.photo.video.music.maker.editor.artsoftech.R.drawable.effect2, "Filter1", TextEffect.EFFECT1));
        effect_items.add(new EffectItem(com.renvomex.photo.video.music.maker.editor.artsoftech.R.drawable.effect3, "Filter2", TextEffect.EFFECT2));
        effect_items.add(new EffectItem(com.renvomex.photo.video.music.maker.editor.artsoftech.R.drawable.effect5, "Filter4", TextEffect.EFFECT4));
        effect_items.add(new EffectItem(com.renvomex.photo.video.music.maker.editor.artsoftech.R.drawable.effect6, "Filter5", TextEffect.EFFECT5));
        effect_items.add(new EffectItem(com.renvomex.photo.video.music.maker.editor.artsoftech.R.drawable.effect7, "Filter6", TextEffect.EFFECT6));
        ((VideoActivityMain) exportController.activity).effectItems = effect_items;
        // The renderer draws into the preview's GL texture view, and the player is built on the
        // application context, not on this activity.
        exportController.renderer = new c.d.a.n.c_2(((VideoActivityMain) exportController.activity).glTextureView);
        exportController.player = new g_2(exportController.activity.getApplicationContext());
        // attach the renderer to the player and to any movie the player already holds
        d_2 renderer = exportController.renderer;
        exportController.player.c_4 = renderer;
        if (renderer != null) {
            c.d.a.a_2 currentMovie = exportController.player.b;
            if (currentMovie != null) {
                currentMovie.f = renderer;
                renderer.e(currentMovie);
            }
        }
        // The player gets the controller in e, true in h, and an ExportCompletionListener in g. In
        // the branch below where the player exists, g is then replaced by an ExportListener before
        // i() is called.
        exportController.player.e = exportController;
        exportController.player.h = true;
        exportController.player.g = new ExportCompletionListener(exportController);
        VideoExportController controller = this.exportController;
        // Creates one image provider per path, in the order ArrangeImages.allImagePaths holds
        // them; the list is presized to that count.
        ArrayList<String> paths = ArrangeImages.allImagePaths;
        ArrayList<c.d.a.i.b_2> providers = new ArrayList<>(paths.size());
        for (String path : paths) {
            providers.add(new c.d.a.i.d_2(Objects.requireNonNull((VideoActivityMain) controller.activity), path, 2));
        }
        // All providers are wrapped in one c.d.a.i.c_2, and the movie is built from that together
        // with displayMode.
        c.d.a.i.c_2 assetVideo = new c.d.a.i.c_2(providers);
        g_2 player = controller.player;
        if (player == null) {
            controller.movie = c.c.b.c.a_2.o(assetVideo, controller.displayMode);
            controller.player.k(controller.movie);
            controller.player.i();
        } else {
            // When the player's a is 2 or more, h() and then d(0) are called on it before the new
            // movie is loaded.
            if (player.a >= 2) {
                player.h();
                player.d(0);
            }
            controller.movie = c.c.b.c.a_2.o(assetVideo, controller.displayMode);
            controller.player.k(controller.movie);
            // Music already set on the controller is passed to the player again after the new
            // movie is loaded. On a fresh start musicUri is still null here, and the default sound
            // copied below sets it.
            if (controller.musicUri != null) {
                player = controller.player;
                VideoActivityMain act = (VideoActivityMain) controller.activity;
                player.l(act, controller.musicUri);
            }
            player = controller.player;
            ExportListener mExportListener = new ExportListener(controller);
            player.g = mExportListener;
            player.i();
        }
        // The copy of the default music lives at .TempFolder/TempAudio.mp3 inside the Photo Video
        // Maker-Sample folder on external storage.
        File file = new File(Environment.getExternalStorageDirectory() + "/Photo Video Maker-Sample" + "/.TempFolder", "TempAudio.mp3");
        // Whatever already sits at that path is deleted, whether it is a file or a directory,
        // before the fresh copy is written.
        if (file.exists()) {
            int[] frames = StickerAssets.frameIds;
            if (file.exists()) {
                if (file.isDirectory()) {
                    File[] fileNames = file.listFiles();
                    if (fileNames != null && fileNames.length > 0) {
                        for (File child : fileNames) {
                        }
                    }
                    file.delete();
                } else {
                    file.delete();
                }
            }
        }
        InputStream soundStream = null;
        FileOutputStream tempStream = null;
        // The default music is the first name in soundFiles, read from sounds/ followed by that
        // entry's path.
        String soundAsset = "sounds/" + VideoActivityMain.this.soundFiles.get(0).path;
        try {
            soundStream = this.getAssets().open(soundAsset);
            // .TempFolder is the folder MainActivity creates. If the file cannot be opened, the
            // exception is caught below and no default music is set.
            tempStream = new FileOutputStream(file);
            // Copies in 1 KB chunks. read returns -1 at the end of the stream, so any count of 0
            // or less ends the copy: a 2,500-byte asset is written as 1024, 1024 and 452 bytes,
            // then the loop stops.
            byte[] buffer = new byte[1024];
            while (true) {
                int read = soundStream.read(buffer);
                if (read <= 0) {
                    // the copied default sound becomes the movie's music
                    Uri soundUri;
                    // API 23 and newer get a content URI from the FileProvider whose authority is
                    // the package name plus .fileprovider; older versions get a plain file URI.
                    if (Build.VERSION.SDK_INT > 22) {
                        soundUri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider", file);
                    } else {
                        soundUri = Uri.fromFile(file);
                    }

                    String path_new = file.getAbsolutePath();
                    // Both forms are kept: the URI is passed to the player, and the absolute path
                    // is what the Done handler gives the encoder.
                    VideoActivityMain.this.exportController.musicUri = soundUri;
                    VideoActivityMain.this.exportController.musicPath = path_new;
                    VideoActivityMain.this.exportController.player.l(VideoActivityMain.this, soundUri);
                    break;
                }
                tempStream.write(buffer, 0, read);
            }

        } catch (Exception e) {
        } finally {
            // Both streams are closed in finally, so a failed copy still releases them; errors
            // while closing are ignored.
            try {
                if (soundStream != null) soundStream.close();
                if (tempStream != null) tempStream.close();
            } catch (IOException e) {
            }
        }

        // The frames row shows StickerAssets.frameIds horizontally, and each tap on a frame goes
        // to OverlayClickListener.
        this.framesRecycler.setAdapter(new FrameAdapter());
        LinearLayoutManager framesLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.framesRecycler.setLayoutManager(framesLayoutManager);
        // Opens Audiopicker with request 234; the choice comes back through onActivityResult.
        this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.add_music).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoActivityMain.this.clearStickerSelection();
                Intent ms_intent = new Intent(VideoActivityMain.this, Audiopicker.class);
                VideoActivityMain.this.startActivityForResult(ms_intent, 234);
            }
        });
        // The first tap inflates the filters stub into a Videofilters, hides it, and gives it the
        // effect list and the controller as its filter callback; later taps reuse that view. The
        // other panels are then hidden, and the filter panel slides up from viwe_height below
        // while fading in over 400 ms.
        this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.add_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoActivityMain.this.clearStickerSelection();
                if (VideoActivityMain.this.filtersView == null) {
                    VideoActivityMain.this.filtersView = (Videofilters) VideoActivityMain.this.filtersStub.inflate();
                    VideoActivityMain.this.filtersView.setVisibility(8);
                    VideoActivityMain.this.filtersView.setItemList(VideoActivityMain.this.effectItems);
                    VideoActivityMain.this.filtersView.setFilterCallback(VideoActivityMain.this.exportController);
                }
                // Once the transitions stub has been inflated, ViewStub.setVisibility is forwarded
                // to the inflated view, so this hides the transition panel; before inflation it
                // has no visible effect.
                VideoActivityMain.this.animationsStub.setVisibility(8);
                VideoActivityMain.this.framesRecycler.setVisibility(8);
                FrameLayout filters = VideoActivityMain.this.filtersView;
                filters.setTranslationY(filters.getResources().getDimensionPixelSize(com.renvomex.photo.video.music.maker.editor.artsoftech.R.dimen.viwe_height));
                filters.setAlpha(0);
                filters.setVisibility(0);
                // setListener(null) removes the hide listener that dispatchTouchEvent may have
                // left on this view's animator. Without it, that listener would also be called
                // when this show animation ends.
                filters.animate().setDuration(400).alpha(1).translationY(0).setListener(null).start();
            }
        });
        // Same flow as the filter button, with the transitions stub, the transition list and the
        // controller as transfer callback.
        this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.add_animations).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoActivityMain.this.clearStickerSelection();
                if (VideoActivityMain.this.transitionsView == null) {
                    VideoActivityMain.this.transitionsView = (Videotransitions) VideoActivityMain.this.animationsStub.inflate();
                    VideoActivityMain.this.transitionsView.setVisibility(8);
                    VideoActivityMain.this.transitionsView.setItemList(VideoActivityMain.this.transitionItems);
                    VideoActivityMain.this.transitionsView.setTransferCallback(VideoActivityMain.this.exportController);
                }
                VideoActivityMain.this.filtersStub.setVisibility(8);
                VideoActivityMain.this.framesRecycler.setVisibility(8);
                FrameLayout transitions = VideoActivityMain.this.transitionsView;
                transitions.setTranslationY(transitions.getResources().getDimensionPixelSize(com.renvomex.photo.video.music.maker.editor.artsoftech.R.dimen.viwe_height));
                transitions.setAlpha(0);
                transitions.setVisibility(0);
                transitions.animate().setDuration(400).alpha(1).translationY(0).setListener(null).start();
            }
        });
        // Each tap gives the row a new FrameAdapter, and the row slides up only if it was GONE; a
        // tap while the row is visible just rebinds it.
        this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.add_frames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoActivityMain.this.clearStickerSelection();
                VideoActivityMain.this.filtersStub.setVisibility(8);
                VideoActivityMain.this.animationsStub.setVisibility(8);
                FrameAdapter frameAdapter = VideoActivityMain.this.new FrameAdapter();
                VideoActivityMain.this.framesRecycler.setAdapter(frameAdapter);
                if (VideoActivityMain.this.framesRecycler.getVisibility() == 8) {
                    VideoActivityMain.this.framesRecycler.setVisibility(0);
                    VideoActivityMain.this.framesRecycler.startAnimation(AnimationUtils.loadAnimation
                            (VideoActivityMain.this.getApplicationContext(), com.renvomex.photo.video.music.maker.editor.artsoftech.R.anim.go_up));
                }
            }
        });
        // Hides the three panels and clears the selection, then opens the add-text dialog at full
        // screen width. AddTextClickListener gets the activity, the EditText and the dialog, and
        // the close button goes to DismissEditorDialogListener. Unlike the export dialog, this one
        // can be cancelled.
        this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.add_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoActivityMain.this.filtersStub.setVisibility(8);
                VideoActivityMain.this.animationsStub.setVisibility(8);
                VideoActivityMain.this.framesRecycler.setVisibility(8);
                VideoActivityMain.this.clearStickerSelection();
                VideoActivityMain act = VideoActivityMain.this;
                Dialog dialog = new Dialog(act, com.renvomex.photo.video.music.maker.editor.artsoftech.R.style.Theme_Dialog);
                // As with the export dialog, the window feature is requested before the content is
                // set.
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
                dialog.getWindow().getAttributes().dimAmount = 0.9F;
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.setContentView(com.renvomex.photo.video.music.maker.editor.artsoftech.R.layout.add_text_dialog);
                RelativeLayout dialogLayout = dialog.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.dialog_layout);
                dialogLayout.getLayoutParams().width = act.displayMetrics.widthPixels;
                EditText editText = dialog.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.edittext);
                dialog.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.add).setOnClickListener(new AddTextClickListener(act, editText, dialog));
                dialog.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.close).setOnClickListener(new DismissEditorDialogListener(act, dialog));
                dialog.show();
            }
        });
        // Undo in the text panel clears the selection and then acts as back: it closes the text
        // panel if shown, otherwise it leaves the screen.
        findViewById(R.id.text_layout_undo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoActivityMain.this.clearStickerSelection();
                VideoActivityMain.this.onBackPressed();
            }
        });
        // Opens Mystickers2 with request 135; onActivityResult places the chosen sticker.
        this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.add_sticker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoActivityMain.this.clearStickerSelection();
                Intent st_intent = new Intent(VideoActivityMain.this, Mystickers2.class);
                VideoActivityMain.this.startActivityForResult(st_intent, 135);
            }
        });
        // Any touch on the preview clears the selection and closes the text panel if it is open.
        // Returning false means this listener does not consume the event.
        this.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.videoView).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                VideoActivityMain.this.clearStickerSelection();
                if (VideoActivityMain.this.textOptionsPanel.getVisibility() == 0) {
                    VideoActivityMain.this.textOptionsPanel.setAnimation(AnimationUtils.loadAnimation(VideoActivityMain.this.getApplicationContext(), com.renvomex.photo.video.music.maker.editor.artsoftech.R.anim.go_down));
                    VideoActivityMain.this.textOptionsPanel.setVisibility(8);
                    VideoActivityMain.this.footer.setAnimation(AnimationUtils.loadAnimation(VideoActivityMain.this.getApplicationContext(), com.renvomex.photo.video.music.maker.editor.artsoftech.R.anim.go_up));
                    VideoActivityMain.this.footer.setVisibility(0);
                }

                return false;
            }
        });
    }

    /**
     * Drops the controller's reference to this activity after super; the Done handler wraps that
     * reference in Objects.requireNonNull.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.exportController.activity = null;
    }

    @Override
    public void onDelete(View child) {
    }

    /**
     * Double-tapping a text sticker opens its options: the frames row is hidden, and if the panel
     * is GONE, the footer slides down out of view and the panel slides up. A double tap on any
     * other view does nothing here.
     */
    @Override
    public void onDoubleTap(View child) {
        if ( (child instanceof TextStickerView) ) {
            this.framesRecycler.setVisibility(8);
            if (this.textOptionsPanel.getVisibility() == 8) {
                if (this.footer.getVisibility() == 0) {
                    this.footer.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), com.renvomex.photo.video.music.maker.editor.artsoftech.R.anim.go_down));
                    this.footer.setVisibility(8);
                }

                this.textOptionsPanel.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), com.renvomex.photo.video.music.maker.editor.artsoftech.R.anim.go_up));
                this.textOptionsPanel.setVisibility(0);
            }

        }

    }

    /**
     * Home is handled as back, and the item is still passed on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Pauses in two steps: the player's h() first, then a handshake with the texture view's GL
     * thread.
     */
    @Override
    public void onPause() {
        super.onPause();
        this.exportController.player.h();
        // ask the GL thread to pause and wait until it has
        GLTextureView textureView = this.glTextureView;
        // Every read and write of the GL thread's flags happens under the static lock
        // GLTextureView.m, and notifyAll wakes any thread waiting on that lock after d is set to
        // true.
        GLTextureView.k lock = GLTextureView.m;
        GLTextureView.j glThread = textureView.c_4;
        synchronized (lock) {
            Log.i("GLThread", "onPause tid=" + glThread.getId());
            glThread.d = true;
            lock.notifyAll();
            // The condition is checked again after every wake-up, because wait can return before
            // it holds; the loop ends once c_4 or e is true. An interrupt is put back on the
            // current thread before the condition is checked again.
            while (!glThread.c_4 && !glThread.e) {
                Log.i("Main thread", "onPause waiting for mPaused.");
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Resumes only when no export is running. It calls the player's n(), then runs the reverse of
     * the onPause handshake: d is cleared, o is set, q is cleared, and the loop waits while c_4 is
     * false, e is true and q is false.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!this.isExporting) {
            this.exportController.player.n();
            // ask the GL thread to resume and wait until it runs again
            GLTextureView textureView = this.glTextureView;
            GLTextureView.k lock = GLTextureView.m;
            GLTextureView.j glThread = textureView.c_4;
            synchronized (lock) {
                Log.i("GLThread", "onResume tid=" + glThread.getId());
                glThread.d = false;
                glThread.o = true;
                glThread.q = false;
                lock.notifyAll();
                while (!glThread.c_4 && glThread.e && !glThread.q) {
                    Log.i("Main thread", "onResume waiting for !mPaused.");
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }

    }

    /**
     * The rotate, scale and move callbacks have no behaviour on this screen.
     */
    @Override
    public void onRotateDown(View child) {
    }

    @Override
    public void onRotateMove(View child) {
    }

    @Override
    public void onRotateUp(View child) {
    }

    @Override
    public void onScaleDown(View child) {
    }

    @Override
    public void onScaleMove(View child) {
    }

    @Override
    public void onScaleUp(View child) {
    }

    /**
     * Touching any sticker first clears every selection. For a StickerView it also closes the text
     * panel and brings the footer back, the same steps as back.
     */
    @Override
    public void onTouchDown(View child) {
        this.clearStickerSelection();
        if ( (child instanceof StickerView) ) {
            if (this.textOptionsPanel.getVisibility() == 0) {
                this.textOptionsPanel.setAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), com.renvomex.photo.video.music.maker.editor.artsoftech.R.anim.go_down));
                this.textOptionsPanel.setVisibility(8);
                this.footer.setAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), com.renvomex.photo.video.music.maker.editor.artsoftech.R.anim.go_up));
                this.footer.setVisibility(0);
            }

        }

    }

    @Override
    public void onTouchMove(View child) {
    }

    /**
     * Selection happens on lift: all borders are cleared, then the touched sticker's border is
     * shown, so a tap leaves exactly that one sticker selected.
     */
    @Override
    public void onTouchUp(View child) {
        if ( (child instanceof TextStickerView) ) {
            this.clearStickerSelection();
            ((TextStickerView) child).setBorderVisibility(true);
        }

        if ( (child instanceof StickerView) ) {
            this.clearStickerSelection();
            ((StickerView) child).setBorderVisibility(true);
        }

    }

    /**
     * True when the touch's raw Y is greater than the view's top in window coordinates. A panel
     * with its top at 1200 gives true for a touch at 1350 and false for one at 900.
     */
    public final boolean isTouchBelow(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return event.getRawY() > ((float) location[1]);
    }

    /**
     * Hides the border on every sticker child. The color, depth and arrow handlers change only
     * stickers whose border is visible, so after this call they change nothing until a sticker is
     * selected again.
     */
    public void clearStickerSelection() {
        int childCount = this.stickerLayout.getChildCount();
        int i = 0;
        while (i < childCount) {
            View child = this.stickerLayout.getChildAt(i);
            if ((child instanceof TextStickerView)) {
                ((TextStickerView) child).setBorderVisibility(false);
            }
            if ((child instanceof StickerView)) {
                ((StickerView) child).setBorderVisibility(false);
            }
            i++;
        }
    }

    /**
     * One tile per font file, each showing its name in its own typeface, in black at 22 sp; taps
     * go to FontClickListener with the adapter and position.
     */
    public class FontAdapter extends RecyclerView.Adapter {
        public final VideoActivityMain activity = VideoActivityMain.this;
        public LayoutInflater inflater;
        public String[] fontFiles;

        public class FontHolder extends RecyclerView.ViewHolder {
            public final TextView text;

            public FontHolder(View itemView) {
                super(itemView);
                this.text = itemView.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.textview);
            }
        }

        public FontAdapter(String[] fontFiles) {
            this.inflater = LayoutInflater.from(VideoActivityMain.this.getApplicationContext());
            this.fontFiles = fontFiles;
        }

        @Override
        public int getItemCount() {
            return this.fontFiles.length;
        }

        @Override
        @SuppressLint({"RecyclerView"})
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FontHolder fontHolder = (FontHolder) holder;
            // The content description counts from one, so position 0 reads Font 1.
            fontHolder.text.setContentDescription("Font " + (position + 1));
            // The typeface is created from fonts/ in the assets again on each bind.
            fontHolder.text.setTypeface(Typeface.createFromAsset(VideoActivityMain.this.getAssets(), "fonts/" + this.fontFiles[position]));
            fontHolder.text.setTextColor(Color.parseColor("#000000"));
            fontHolder.text.setTextSize(22.0f);
            fontHolder.text.setOnClickListener(new FontClickListener(this, position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null root drops the item layout's own layout_ parameters, so the
            // layout manager's defaults are used instead.
            View view = this.inflater.inflate(com.renvomex.photo.video.music.maker.editor.artsoftech.R.layout.styles_item, null);
            return new FontHolder(view);
        }

    }

    /**
     * Swatch row of linear gradients, each made from the start and end color at the same index.
     * The count comes from gradientStartColors, so gradientEndColors needs at least as many
     * entries.
     */
    public class GradientAdapter extends RecyclerView.Adapter {
        public final VideoActivityMain activity = VideoActivityMain.this;
        public LayoutInflater inflater;

        public class GradientHolder extends RecyclerView.ViewHolder {
            public final ImageView image;
            public final CardView card;

            public GradientHolder(View itemView) {
                super(itemView);
                this.card = itemView.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.imageview);
                this.image = itemView.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.gradient_iv);
                // Each card is an eighth of the screen width on both sides: 1080 / 8 = 135 px.
                this.card.getLayoutParams().width = (VideoActivityMain.this.displayMetrics.widthPixels / 8);
                this.card.getLayoutParams().height = (VideoActivityMain.this.displayMetrics.widthPixels / 8);
            }
        }

        public GradientAdapter() {
            this.inflater = LayoutInflater.from(VideoActivityMain.this.getApplicationContext());
        }

        @Override
        public int getItemCount() {
            return StickerAssets.gradientStartColors.length;
        }

        @Override
        @SuppressLint({"RecyclerView"})
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            GradientHolder gradientHolder = (GradientHolder) holder;
            // This description counts from zero, so position 0 reads Gradient 0.
            gradientHolder.card.setContentDescription("Gradient " + position);
            ImageView image = gradientHolder.image;
            GradientDrawable gradient = new GradientDrawable();
            gradient.setColors(new int[]{Color.parseColor(StickerAssets.gradientStartColors[position]), Color.parseColor(StickerAssets.gradientEndColors[position])});
            gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            gradient.setShape(GradientDrawable.RECTANGLE);
            gradient.setSize(100, 100);
            Bitmap bitmap;
            if (((Object) gradient) instanceof BitmapDrawable
                    && ((BitmapDrawable) ((Object) gradient)).getBitmap() != null) {
                bitmap = ((BitmapDrawable) ((Object) gradient)).getBitmap();
            } else {
                // setSize(100, 100) gives the drawable a positive intrinsic size, so it is painted
                // onto a 100 by 100 ARGB bitmap; the 1 by 1 bitmap is used only when a size is not
                // positive.
                if (gradient.getIntrinsicWidth() <= 0 || gradient.getIntrinsicHeight() <= 0) {
                    bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                } else {
                    bitmap = Bitmap.createBitmap(gradient.getIntrinsicWidth(), gradient.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                }
                Canvas canvas = new Canvas(bitmap);
                gradient.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                gradient.draw(canvas);
            }
            image.setImageBitmap(bitmap);
            gradientHolder.card.setOnClickListener(new GradientColorClickListener(this, position));
            // The selected index is drawn at 1.1 scale and every other at 0.8. Since
            // selectedGradient starts at 0, the first swatch is enlarged until another is chosen,
            // and the highlight only moves when items are bound again.
            if (VideoActivityMain.this.selectedGradient == position) {
                gradientHolder.card.setScaleX(1.1f);
                gradientHolder.card.setScaleY(1.1f);
            } else {
                gradientHolder.card.setScaleX(0.8f);
                gradientHolder.card.setScaleY(0.8f);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = this.inflater.inflate(com.renvomex.photo.video.music.maker.editor.artsoftech.R.layout.gradient_item, null);
            return new GradientHolder(view);
        }

    }

    /**
     * Solid color swatches from StickerAssets.colorHexCodes, with colorNames at the same index as
     * the content description, so colorNames needs at least as many entries. The constructor
     * stores type, and onCreate creates this adapter with shadow.
     */
    @SuppressLint("WrongConstant")
    public class ColorAdapter extends RecyclerView.Adapter {
        public final VideoActivityMain activity = VideoActivityMain.this;
        public LayoutInflater inflater;
        public String type;

        public class ColorHolder extends RecyclerView.ViewHolder {
            public final CardView card;

            public ColorHolder(View itemView) {
                super(itemView);
                this.card = itemView.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.imageview);
                this.card.getLayoutParams().width = (VideoActivityMain.this.displayMetrics.widthPixels / 8);
                this.card.getLayoutParams().height = (VideoActivityMain.this.displayMetrics.widthPixels / 8);
            }
        }

        public ColorAdapter(String type) {
            this.type = type;
            this.inflater = LayoutInflater.from(VideoActivityMain.this.getApplicationContext());
        }

        @Override
        public int getItemCount() {
            return StickerAssets.colorHexCodes.length;
        }

        @Override
        @SuppressLint("RecyclerView")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ColorHolder colorHolder = (ColorHolder) holder;
            colorHolder.card.setContentDescription(StickerAssets.colorNames[position]);
            colorHolder.card.setCardBackgroundColor(Color.parseColor(StickerAssets.colorHexCodes[position]));
            colorHolder.card.setOnClickListener(new TextColorClickListener(this, position));
            // Same highlight rule as the gradients: selectedColor is drawn at 1.1 and every other
            // swatch at 0.8.
            if (VideoActivityMain.this.selectedColor == position) {
                ((ColorHolder) holder).card.setScaleX(1.1f);
                ((ColorHolder) holder).card.setScaleY(1.1f);
            } else {
                ((ColorHolder) holder).card.setScaleX(0.8f);
                ((ColorHolder) holder).card.setScaleY(0.8f);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = this.inflater.inflate(com.renvomex.photo.video.music.maker.editor.artsoftech.R.layout.color_item, null);
            return new ColorHolder(view);
        }

    }

    /**
     * Frame thumbnails from StickerAssets.frameIds, loaded with Glide; a tap goes to
     * OverlayClickListener with the adapter and position.
     */
    public class FrameAdapter extends RecyclerView.Adapter {
        public final VideoActivityMain activity = VideoActivityMain.this;
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Unlike the other adapters, this one inflates against the parent without attaching
            // it, so the item layout's own layout parameters are kept.
            View view = LayoutInflater.from(parent.getContext()).inflate(com.renvomex.photo.video.music.maker.editor.artsoftech.R.layout.frame_item, parent, false);
            return new FrameHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FrameHolder frameHolder = (FrameHolder) holder;
            // Glide is started on the application context, so the load is tied to the app rather
            // than to this activity's lifecycle.
            RequestBuilder<Drawable> builder = Glide.with(VideoActivityMain.this.getApplicationContext()).load(StickerAssets.frameIds[position]);
            // load a thumbnail at a tenth of the size first
            builder.thumbnail(0.1f);
            builder.into(frameHolder.image);

            frameHolder.image.setOnClickListener(new OverlayClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return StickerAssets.frameIds.length;
        }

        public class FrameHolder extends RecyclerView.ViewHolder {
            public ImageView image;

            public FrameHolder(View itemView) {
                super(itemView);
                this.image = itemView.findViewById(com.renvomex.photo.video.music.maker.editor.artsoftech.R.id.frame_view);
            }
        }
    }

}
