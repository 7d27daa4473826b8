/*
 * Handles a tap on a saved-video item: it plays the shared click animation on the tapped view and,
 * once that animation starts, opens the ShareVideo screen for the video at this listener's
 * position in the owning SavedVideos activity's videoPaths list. The adapter creates one listener
 * per bound item, fixing the position at construction.
 */
package app.editor.ui;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.renvomex.photo.video.music.maker.editor.artsoftech.R;
import com.renvomex.photo.video.music.maker.editor.artsoftech.SavedVideos;
import com.renvomex.photo.video.music.maker.editor.artsoftech.ShareVideo;

public class ShareVideoClickListener implements View.OnClickListener {
    public final SavedVideos.SavedVideosAdapter owner;
    public final int position;

    public ShareVideoClickListener(SavedVideos.SavedVideosAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Animation loadAnimation = AnimationUtils.loadAnimation(this.owner.savedVideos.getApplicationContext(), R.anim.clickanim);
        view.startAnimation(loadAnimation);
        loadAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                // Launching on start rather than on end means navigation does not wait for the
                // animation; the extras carry the file path and the caller tag "creations".
                Intent intent=new Intent(owner.savedVideos, ShareVideo.class);
                intent.putExtra("savedpath",owner.savedVideos.videoPaths.get(position));
                intent.putExtra("from","creations");
                owner.savedVideos.startActivity(intent);

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });
    }
}
