/*
 * Shares one saved video straight to WhatsApp from the saved-videos list. A tap plays the click
 * animation, and only when it ends does the listener check whether WhatsApp is installed. It then
 * builds a URI for the file at its fixed position in the activity's videoPaths and sends an
 * ACTION_SEND intent limited to that package. Without WhatsApp it shows a short toast instead.
 */
package app.editor.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.renvomex.photo.video.music.maker.editor.artsoftech.R;
import com.renvomex.photo.video.music.maker.editor.artsoftech.SavedVideos;

import java.io.File;

public class WhatsAppShareListener implements View.OnClickListener {
    public final SavedVideos.SavedVideosAdapter owner;
    public final int position;

    public WhatsAppShareListener(SavedVideos.SavedVideosAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(this.owner.savedVideos.getApplicationContext(), R.anim.clickanim);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                PackageManager packageManager = WhatsAppShareListener.this.owner.savedVideos.getPackageManager();
                boolean installed = true;

                try {
                    // Only whether the lookup succeeds matters: NameNotFoundException means the
                    // package is absent. Flag 128 is GET_META_DATA.
                    packageManager.getPackageInfo("com.whatsapp", 128);
                } catch (PackageManager.NameNotFoundException e) {
                    installed = false;
                }

                Uri uri;
                Intent intent;
                if (installed) {
                    // On API 23 and above the file is exposed as a content URI through
                    // FileProvider; the authority, package name plus ".fileprovider", has to match
                    // a provider declared for the app or getUriForFile throws
                    // IllegalArgumentException. Older releases get a plain file URI.
                    if (Build.VERSION.SDK_INT > 22) {
                        Context context = WhatsAppShareListener.this.owner.savedVideos.getApplicationContext();
                        String authority = WhatsAppShareListener.this.owner.savedVideos.getPackageName() + ".fileprovider";
                        WhatsAppShareListener listener = WhatsAppShareListener.this;
                        uri = FileProvider.getUriForFile(context, authority, new File(listener.owner.savedVideos.videoPaths.get(listener.position)));
                    } else {
                        WhatsAppShareListener listener = WhatsAppShareListener.this;
                        uri = Uri.fromFile(new File(listener.owner.savedVideos.videoPaths.get(listener.position)));
                    }

                    intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    // setPackage limits resolution to WhatsApp, so no app chooser appears.
                    intent.setPackage("com.whatsapp");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.setType("video/*");
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets WhatsApp read the
                    // content URI it receives.
                    intent.addFlags(1);
                    WhatsAppShareListener.this.owner.savedVideos.startActivity(intent);
                } else {
                    String message = "Sorry can't share";
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(WhatsAppShareListener.this.owner.savedVideos, message, 0).show();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
    }
}
