package com.renvomex.photo.video.music.maker.editor.artsoftech;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import app.editor.ui.StickerAssets;
import app.editor.ui.VideoAdCallback;

import androidx.appcompat.app.AppCompatActivity;

import c.c.b.b.a.c_2;
import c.c.b.b.a.e_2;
import c.c.b.b.a.k;

import com.google.android.gms.ads.AdView;

import java.io.File;

public class ShareVideo extends AppCompatActivity {

    public VideoView videoView;
    public Toolbar toolbar;
    public String videoPath;
    public RelativeLayout videoLayout;
    public DisplayMetrics displayMetrics;
    public k interstitialAd;

    @Override
    public void onBackPressed() {
        // Playback is paused only when videoView is non-null and currently playing.
        if (!(videoView == null || !videoView.isPlaying())) {
            videoView.pause();
        }
        // When interstitialAd.a() is true, the activity finishes from the callback's d(), after b
        // has been given a fresh request. Otherwise it finishes immediately. The callback's x()
        // does nothing.
        if (interstitialAd.a()) {
            interstitialAd.c(new c_2() {
                @Override
                public void d() {
                    interstitialAd.b(new e_2(new e_2.a_2()));
                    ShareVideo.this.finish();
                }

                @Override
                public void x() {

                }

            });
            // The callback is handed over through c before f is called, so it is in place for
            // whatever f triggers.
            interstitialAd.f();
        } else {
            finish();
        }
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.share_video);

        final TextView loadingAd = (TextView) findViewById(R.id.loading_ad);
        AdView adViewBanner = (AdView) findViewById(R.id.adView);
        e_2 banerRequest = new e_2(new e_2.a_2());
        adViewBanner.a(banerRequest);
        // The banner listener receives the loadingAd text view found above.
        adViewBanner.setAdListener(new VideoAdCallback(this, loadingAd));

        LinearLayout adView_layout = (LinearLayout) findViewById(R.id.adView_layout);
        if (!StickerAssets.isNetworkAvailable(this)) {
            adView_layout.setVisibility(View.GONE);
        }

        // k is built with this activity, receives the interstitial unit id through d, and then
        // receives its first request through b. onBackPressed relies on this object existing.
        this.interstitialAd = new k(this);
        this.interstitialAd.d(getString(R.string.admob_interstitial_unit_id));
        this.interstitialAd.b(new e_2(new e_2.a_2()));

        displayMetrics = getResources().getDisplayMetrics();

        // The same path string is used both for playback and for the file that gets shared.
        videoPath = getIntent().getStringExtra("savedpath");

        videoView = (VideoView) findViewById(R.id.my_video);
        videoLayout = (RelativeLayout) findViewById(R.id.video_layout);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Share Video");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));

        videoView.setVideoPath(videoPath);
        videoView.start();


        // Both the video view and its container are set to width × width pixels, for example 1080
        // × 1080 on a screen 1080 px wide.
        videoView.getLayoutParams().width = displayMetrics.widthPixels;
        videoView.getLayoutParams().height = displayMetrics.widthPixels;

        videoLayout.getLayoutParams().width = displayMetrics.widthPixels;
        videoLayout.getLayoutParams().height = displayMetrics.widthPixels;

        findViewById(R.id.share_video).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Uri videoUri = null;
                // SDK levels above 22 (Android 6.0 and later) get a content URI from the
                // FileProvider registered under the package name plus ".fileprovider". Older
                // versions get a plain file URI.
                if (Build.VERSION.SDK_INT > 22) {
                    videoUri = FileProvider.getUriForFile(ShareVideo.this.getApplicationContext(), ShareVideo.this.getPackageName() + ".fileprovider", new File(ShareVideo.this.videoPath));
                } else {
                    videoUri = Uri.fromFile(new File(ShareVideo.this.videoPath));
                }



                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("video/*");
                // The app name is sent as extra text alongside the video stream.
                shareIntent.putExtra("android.intent.extra.TEXT", ShareVideo.this.getString(R.string.app_name));
                shareIntent.putExtra("android.intent.extra.STREAM", videoUri);
                // The intent is started directly, without a chooser.
                ShareVideo.this.startActivity(shareIntent);


            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow takes the same path as back, including the interstitialAd branch. The call
        // still falls through to super afterwards.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }


}
