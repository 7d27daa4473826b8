/*
 * Click handler for the delete control on one saved-video row. It plays the clickanim animation on
 * the tapped view, and only after that animation ends does it build and show a cancellable, dimmed
 * confirmation dialog. The row position fixed at construction goes only to the yes button's
 * DeleteVideoClickListener. The no button gets a DismissDialogClickListener, and both buttons
 * receive the same dialog instance.
 */
package app.editor.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.renvomex.photo.video.music.maker.editor.artsoftech.R;
import com.renvomex.photo.video.music.maker.editor.artsoftech.SavedVideos;

public class DeleteClickListener implements View.OnClickListener {
    /**
     * Adapter position captured when the listener was created; if rows are added or removed before
     * the click, this still holds the old index.
     */
    public final int position;
    public final SavedVideos.SavedVideosAdapter holder;

    public DeleteClickListener(SavedVideos.SavedVideosAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        final Animation ani = AnimationUtils.loadAnimation(holder.savedVideos.getApplicationContext(), R.anim.clickanim);
        view.startAnimation(ani);
        // The dialog is built in onAnimationEnd, so the confirmation appears only after the click
        // animation has finished playing.
        ani.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Full-screen, untitled confirmation dialog for deleting the item
                Dialog dialog = new Dialog(holder.savedVideos);
                // requestFeature has to run before setContentView below, because Android throws
                // AndroidRuntimeException when a window feature is requested after content is set.
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // Dim level on a scale from 0 (no dimming) to 1 (black), so 0.8 darkens most of
                // the screen behind the dialog.
                dialog.getWindow().getAttributes().dimAmount = 0.8F;
                dialog.setCancelable(true);
                // The transparent window background lets only the layout's own drawn area show.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.setContentView(R.layout.delete_dailog);
                // Only the yes handler is given the row position; both handlers get the dialog so
                // they can act on it.
                dialog.findViewById(R.id.yes).setOnClickListener(new DeleteVideoClickListener(holder, dialog, position));
                dialog.findViewById(R.id.no).setOnClickListener(new DismissDialogClickListener(holder, dialog));
                dialog.show();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
