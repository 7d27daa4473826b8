/*
 * Click handler for the share control on one saved-video row. It plays the clickanim animation,
 * and when that ends it offers the file at the captured position in savedVideos.videoPaths to
 * other apps through an ACTION_SEND chooser.
 */
package app.editor.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.FileProvider;

import com.renvomex.photo.video.music.maker.editor.artsoftech.R;
import com.renvomex.photo.video.music.maker.editor.artsoftech.SavedVideos;

import java.io.File;

public class ShareClickListener implements View.OnClickListener {
    public final int position;
    public final SavedVideos.SavedVideosAdapter holder;

    public ShareClickListener(SavedVideos.SavedVideosAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final Animation ani = AnimationUtils.loadAnimation(holder.savedVideos.getApplicationContext(), R.anim.clickanim);
        v.startAnimation(ani);
        ani.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                try {
                    // The position was fixed at construction. An index outside the list throws
                    // here and is caught below, where it is only printed.
                    String file = holder.savedVideos.videoPaths.get(position);
                    File videoFile = new File(file);
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("video/*");
                    Uri videoUri;
                    // On API 23 and later the file is wrapped in a content URI from FileProvider.
                    // The authority is the package name plus ".fileprovider", and it must match a
                    // provider declared in the manifest, or getUriForFile throws
                    // IllegalArgumentException, which the catch swallows. Older versions use a
                    // plain file URI.
                    if (Build.VERSION.SDK_INT > 22) {
                        videoUri = FileProvider.getUriForFile(holder.savedVideos.getApplicationContext(), holder.savedVideos.getPackageName() + ".fileprovider", videoFile);
                    } else {
                        videoUri = Uri.fromFile(videoFile);
                    }
                    share.putExtra(Intent.EXTRA_STREAM, videoUri);
                    // The chooser lets the user pick the receiving app each time, under the title
                    // "Share via".
                    holder.savedVideos.startActivity(Intent.createChooser(share, "Share via"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
