/*
 * Handles a click that submits text from a dialog's EditText. Non-blank input closes the dialog
 * and adds a new TextStickerView to the activity's stickerLayout, holding the trimmed text with
 * the first font, white color, full alpha and a black shadow. When the text options panel is GONE,
 * the click also hides the footer, slides that panel up, and one second later slides
 * textStylesLayout up.
 */
package app.editor.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.Toast;

import app.editor.ui.overlay.TextInfo;
import app.editor.ui.sticker.TextStickerView;

import com.renvomex.photo.video.music.maker.editor.artsoftech.R;
import com.renvomex.photo.video.music.maker.editor.artsoftech.VideoActivityMain;

public class AddTextClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final EditText input;
    public final VideoActivityMain activity;

    public AddTextClickListener(VideoActivityMain activity, EditText input, Dialog dialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only whitespace counts as empty, so input of "   " shows the toast and leaves the dialog
        // open.
        if (input.getText().toString().trim().length() > 0) {
            dialog.dismiss();

            TextInfo info = new TextInfo();
            // x and y subtract dpToPx of 100 and 60, which are half the 200 and 120 used for width
            // and height, so the box is centered. For example, a 1000-wide layout with dpToPx(100)
            // = 300 gives x = 500 - 300 = 200.
            info.x = activity.stickerLayout.getWidth() / 2 - VideoActivityMain.dpToPx(activity, 100);
            info.y = activity.stickerLayout.getHeight() / 2 - VideoActivityMain.dpToPx(activity, 60);
            info.width = VideoActivityMain.dpToPx(activity, 200);
            info.height = VideoActivityMain.dpToPx(activity, 120);
            info.text = input.getText().toString().trim();
            info.fontFile = StickerAssets.fontFiles[0];
            info.textColor = Color.WHITE;
            info.alpha = 255;
            info.shadowColor = Color.BLACK;
            info.shadowRadius = 1;
            info.shadowDx = 1;
            info.shadowDy = 1;
            info.tag = "";

            TextStickerView textOverlay = new TextStickerView(activity);
            activity.stickerLayout.addView(textOverlay);

            textOverlay.setTextInfo(info);
            textOverlay.host = activity;
            // FontClickListener, TextColorClickListener and GradientColorClickListener only change
            // overlays whose border is visible, so later style clicks reach this new text.
            textOverlay.setBorderVisibility(true);

            // Any other visibility, such as VISIBLE, skips every panel animation below.
            if (activity.textOptionsPanel.getVisibility() == View.GONE) {
                if (activity.footer.getVisibility() == View.VISIBLE) {
                    Animation subPanelAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.go_down);
                    activity.footer.startAnimation(subPanelAnim);
                    activity.footer.setVisibility(View.GONE);
                }

                Animation bottomPanelAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.go_up);
                activity.textOptionsPanel.startAnimation(bottomPanelAnim);
                activity.textOptionsPanel.setVisibility(View.VISIBLE);

                // The no-argument Handler posts to the current thread's looper, which is the UI
                // thread during onClick.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Animation hintAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.go_up);
                        activity.textStylesLayout.startAnimation(hintAnim);
                        activity.textStylesLayout.setVisibility(View.VISIBLE);
                    }
                }, 1000);
            }
        } else {
            Toast.makeText(activity, "Text should not be empty !", Toast.LENGTH_SHORT).show();
        }
    }
}
