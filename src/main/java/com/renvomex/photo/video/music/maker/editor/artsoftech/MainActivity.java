/*
 * Shows the home screen. On creation it starts the Mobile Ads SDK, sets a test device, loads the
 * banner, styles the title and asks for read and write storage permission. The start and my-video
 * buttons play a click animation; when it ends, they open CustomGallery or SavedVideos if both
 * permissions are granted, and otherwise call requestStoragePermissions. Every permission result,
 * granted or not, creates the .TempFolder that Audiopicker reads and writes, along with MyVideos.
 */
package com.renvomex.photo.video.music.maker.editor.artsoftech;

import android.Manifest.permission;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.editor.ui.MainAdCallback;
import app.editor.ui.StickerAssets;

import androidx.appcompat.app.AppCompatActivity;

import c.c.b.b.a.e_2;
import c.c.b.b.a.p;
import c.c.b.b.a.w.c_2;
import c.c.b.b.g.a.c0;
import c.c.b.b.g.a.ka;
import c.c.b.b.g.a.ml2;
import c.c.b.b.g.a.nl2;
import c.c.b.b.g.a.ol2;
import c.c.b.b.g.a.pl2;
import c.c.b.b.g.a.qa;
import c.c.b.b.g.a.wj;
import c.c.b.b.g.a.zi2;

import com.google.android.gms.ads.AdView;
import com.renvomex.photo.video.music.maker.editor.artsoftech.Imagepicker.CustomGallery;

import java.io.File;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Start and my-video cards; onClick animates whichever one was tapped.
     */
    public CardView startButton;
    public CardView myVideoButton;

    public TextView titleView;

    // Opens the app settings when no rationale can be shown for either permission, otherwise asks again
    public static void requestStoragePermissions(MainActivity activity)
    {
        boolean noReadRationale;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // True when no rationale is due. That is also the case before any
            // request has been made, and onCreate makes one first.
            noReadRationale = !activity.shouldShowRequestPermissionRationale(permission.READ_EXTERNAL_STORAGE);
        }
        else
            noReadRationale=true;

        // Below API 23 both flags are true, so the settings path is taken. On API 23 and up, if a
        // rationale is due for either permission, the request is simply made again with code 0.
        if (noReadRationale)
        {
            boolean noWriteRationale;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                noWriteRationale = !activity.shouldShowRequestPermissionRationale(permission.WRITE_EXTERNAL_STORAGE);
            }
            else
                noWriteRationale=true;

            if (noWriteRationale)
            {
                // NEW_TASK starts the settings screen in its own task, and NO_HISTORY and
                // EXCLUDE_FROM_RECENTS keep it out of the back stack and the recents list.
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                activity.startActivity(intent);
                Toast.makeText(activity, "Click on Permissions and Allow Permissions", Toast.LENGTH_LONG).show();
            }
            else
                ActivityCompat.requestPermissions(activity, new String[]{permission.READ_EXTERNAL_STORAGE,permission.WRITE_EXTERNAL_STORAGE},0);
        }
        else
            ActivityCompat.requestPermissions(activity, new String[]{permission.READ_EXTERNAL_STORAGE,permission.WRITE_EXTERNAL_STORAGE},0);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainactivity);

        // Mobile Ads initialization
        c_2 initializationListener = new c_2() {
            public void a(c.c.b.b.a.w.b_2 status) {
            }
        };

        nl2 adsManager = nl2.e();
        // Runs under the lock of adsManager.b and branches on its flags. The listener is added in
        // the first and third branches, and only the third sets d and runs the setup calls that
        // follow.
        synchronized (adsManager.b) {
            if (adsManager.d) {
                nl2.e().a.add(initializationListener);
            } else if (adsManager.e) {
                adsManager.a();
            } else {
                adsManager.d = true;
                nl2.e().a.add(initializationListener);
                try {
                    if (ka.b == null) {
                        ka.b = new ka();
                    }
                    ka.b.a(this, null);
                    adsManager.d(this);
                    adsManager.c_4.t1(adsManager.new a_2(null));
                    adsManager.c_4.y3(new qa());

                    adsManager.c_4.P();
                    adsManager.c_4.t6(null, new c.c.b.b.e.b_2(new ml2(adsManager, this)));
                    c0.a(this);
                    // When this check holds, the quoted message is logged and pl2 is posted to
                    // wj.b with the listener.
                    if (!((Boolean) zi2.j.f.a(c0.M2)).booleanValue() && !adsManager.b().endsWith("0")) {
                        c.c.b.b.b.a_2.l3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsManager.h = new ol2(adsManager);
                        wj.b.post(new pl2(adsManager, initializationListener));
                    }
                } catch (RemoteException ex) {
                    c.c.b.b.b.a_2.a3("MobileAdsSettingManager initialization failed", ex);
                }
            }
        }

        // The single test device ID comes from resources and goes into the list passed to the
        // configuration.
        ArrayList<String> testDevices = new ArrayList<>();
        testDevices.add(getString(R.string.adTestDevice));

        // Only the test device list is filled; the other arguments are -1 or null.
        p requestConfiguration = new p(-1, -1, null, testDevices, null);

        nl2 configManager = nl2.e();
        c.c.b.b.b.a_2.f(true, "Null passed to setRequestConfiguration.");
        // Stored under the same lock that the initialization block uses.
        synchronized (configManager.b) {
            configManager.g = requestConfiguration;
        }


        final TextView loadingAd = findViewById(R.id.loading_ad);
        // Here the AdView comes from the layout, unlike Audiopicker, which builds its own.
        AdView mAdView = findViewById(R.id.adView);
        e_2.a_2 requestBuilder = new e_2.a_2();
        final e_2 adRequest = new e_2(requestBuilder);
        // The request is made before the network check, which only hides adView_layout when
        // offline.
        mAdView.a(adRequest);
        mAdView.setAdListener(new MainAdCallback(this,loadingAd));

        LinearLayout linearLayout = findViewById(R.id.adView_layout);

        if (!StickerAssets.isNetworkAvailable(this))
            linearLayout.setVisibility(View.GONE);

        titleView =(TextView)findViewById(R.id.app_name);
        titleView.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/font13.ttf"));
        // The bitmap shader fills the title's glyphs with the shader drawable, tiled in both
        // directions.
        titleView.getPaint().setShader(new BitmapShader(BitmapFactory.decodeResource(getResources(),
            R.drawable.shader), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));

        // Asked on every creation with request code 0; the answer arrives in
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE}, 0);

        startButton=(CardView)findViewById(R.id.start);
        myVideoButton=(CardView)findViewById(R.id.my_video);
    }

    @Override
    public void onClick(View v)
    {
        Animation animation;
        switch (v.getId())
        {
            case R.id.start:
                // Navigation waits for onAnimationEnd, so the click animation finishes before the
                // next screen opens.
                animation= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.clickanim);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation anim) {

                    }

                    @Override
                    public void onAnimationEnd(Animation anim)
                    {
                        // Below API 23 permissions are granted at install, so the screen opens
                        // directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            // Both permissions must be granted. If either is missing,
                            // requestStoragePermissions asks again or opens the settings screen.
                            if(ContextCompat.checkSelfPermission(getApplicationContext(), permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED||ContextCompat.checkSelfPermission(getApplicationContext(), permission.WRITE_EXTERNAL_STORAGE)!=PackageManager.PERMISSION_GRANTED)
                            {
                                requestStoragePermissions(MainActivity.this);
                            }
                            else
                                startActivity(new Intent(MainActivity.this, CustomGallery.class));
                        }
                        else
                            startActivity(new Intent(MainActivity.this, CustomGallery.class));
                    }

                    @Override
                    public void onAnimationRepeat(Animation anim) {

                    }
                });

                startButton.startAnimation(animation);
                break;

            case R.id.my_video:
                // Same flow as the start button, but it opens SavedVideos.
                animation= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.clickanim);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation anim) {

                    }

                    @Override
                    public void onAnimationEnd(Animation anim)
                    {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            if(ContextCompat.checkSelfPermission(getApplicationContext(), permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED||ContextCompat.checkSelfPermission(getApplicationContext(), permission.WRITE_EXTERNAL_STORAGE)!=PackageManager.PERMISSION_GRANTED)
                            {
                                requestStoragePermissions(MainActivity.this);
                            }
                            else
                            {
                                startActivity(new Intent(MainActivity.this, SavedVideos.class));
                            }
                        }
                        else
                        {
                            startActivity(new Intent(MainActivity.this, SavedVideos.class));
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation anim) {

                    }
                });

                myVideoButton.startAnimation(animation);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // requestCode and grantResults are not checked, so the folders are attempted after any
        // answer; if storage is still denied, mkdirs just returns false.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Both folders sit under Photo Video Maker-Sample, and .TempFolder is the one Audiopicker
        // lists and downloads into.
        String[] folderPath={"/.TempFolder","/MyVideos"};

        for(String path:folderPath)
        {
            File folder=new File(Environment.getExternalStorageDirectory()+"/Photo Video Maker-Sample"+path);
            // mkdirs also creates the parent folder when it is missing.
            if(!folder.exists())
                folder.mkdirs();
        }
    }
}
