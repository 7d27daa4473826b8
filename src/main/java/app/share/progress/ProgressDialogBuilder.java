/*
 * Builds and drives a centered, title-less progress dialog with a spinning indicator and an
 * optional message. The builder keeps the settings (color, speed, corner size, progress) and hands
 * views to the inner Dialog; its setters return the builder for chaining. The Dialog's onCreate,
 * run when it is first shown, inflates the layout and places the chosen indicator. It then pushes
 * the starting percent and speed to that indicator and fills the text labels from stored values,
 * so settings made before show() take effect at that point. setMessage and setStyle also update
 * views that already exist.
 */
package app.share.progress;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renvomex.photo.video.music.maker.editor.artsoftech.CustomDialog.ProgressDialogLayout;
import com.renvomex.photo.video.music.maker.editor.artsoftech.R;

public class ProgressDialogBuilder {
    public Context context;
    public ProgressDialogBuilder.ProgressDialogImpl dialog;
    /**
     * Set true by dismiss() and reset to false by show().
     */
    public boolean dismissed;
    /**
     * Speed multiplier handed to the spinner; 1 keeps its base delay.
     */
    public int speedFactor;
    /**
     * setProgress keeps this between 0 and 1; onCreate also uses it as the window's dim amount.
     */
    public float progress;
    /**
     * Input for the background's corner radius in onCreate; defaults to 10.
     */
    public float sizeDp;
    public int color;

    public ProgressDialogBuilder(Context ctxt) {
        this.context = ctxt;
        this.dialog = new ProgressDialogBuilder.ProgressDialogImpl(this.context);
        this.progress = 0.0f;
        Resources res = ctxt.getResources();
        int progresscolor=R.color.progresscolor;
        this.color =res.getColor(progresscolor);
        this.speedFactor = 1;
        this.sizeDp = 10.0f;
        this.dismissed = false;
        // Installs the spinner as the default indicator before the dialog is ever created, so
        // onCreate finds it in customView.
        setStyle(ProgressDialogBuilder.ProgressStyle.SPIN_DETERMINATE);
    }


    public void dismiss() {
        // Any exception from dismissing is printed and swallowed, so callers never see it.
        try {
            this.dismissed = true;
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
        } catch (Exception e) {
        e.printStackTrace();
        }
    }


    public ProgressDialogBuilder setProgress(float p) {
        // Out-of-range values are ignored, not clamped: 1.5 leaves the previous value in place.
        if (p >= 0.0f && p <= 1.0f) {
            this.progress = p;
        }
        return this;
    }

    public ProgressDialogBuilder setMessage(String message) {
        ProgressDialogBuilder.ProgressDialogImpl progressDialogImpl = this.dialog;
        progressDialogImpl.message = message;
        // messageView is null until onCreate, which then applies the stored message.
        if (progressDialogImpl.messageView != null) {
            progressDialogImpl.messageView.setText(message);
            progressDialogImpl.messageView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public ProgressDialogBuilder setStyle(ProgressDialogBuilder.ProgressStyle style) {
        SpinnerView v = null;
      // PIE_DETERMINATE creates no view and leaves the current indicator as it was.
      if (style == ProgressDialogBuilder.ProgressStyle.SPIN_DETERMINATE) {
            v = new SpinnerView(this.context);
        }
        ProgressDialogBuilder.ProgressDialogImpl progressDialogImpl = this.dialog;
        if (v != null) {
            if (v instanceof PercentListener) {
                progressDialogImpl.listener = (PercentListener) v;
            }
            progressDialogImpl.speedListener = v;
            progressDialogImpl.customView = v;
            // swap the indicator in place when the dialog is already on screen
            if (progressDialogImpl.isShowing()) {
                // removeAllViews drops the old indicator so only one sits in the container.
                progressDialogImpl.container.removeAllViews();
                ViewGroup.LayoutParams customParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                progressDialogImpl.container.addView(v, customParams);
            }
        }
        return this;
    }

    public ProgressDialogBuilder show() {
        // Shows only when the dialog is not already showing, so repeated calls do not show it
        // again.
        if (!(this.dialog != null && this.dialog.isShowing())) {
            this.dismissed = false;
            this.dialog.show();
        }
        return this;
    }

    public enum ProgressStyle {
        PIE_DETERMINATE,
        SPIN_DETERMINATE;


        ProgressStyle() {}
    }

    public class ProgressDialogImpl extends Dialog {
        /**
         * Label text and colors are stored here first so onCreate can apply them; -1 is opaque
         * white.
         */
        public String message;
        public TextView messageView;
        public View customView;
        public PercentListener listener;
        public SpinSpeedListener speedListener;
        public int messageColor = -1;
        public String details;
        public TextView detailsView;
        public int detailsColor = -1;
        public FrameLayout container;
        public ProgressDialogLayout progressLayout;

        public ProgressDialogImpl(Context context) {
            super(context);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // It must be requested before setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.customprodresslayout);
            Window window = getWindow();
            // The transparent window background lets only the rounded layout show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = ProgressDialogBuilder.this.progress;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            // Touches outside the dialog do not dismiss it.
            setCanceledOnTouchOutside(false);
            this.progressLayout = (ProgressDialogLayout) findViewById(R.id.background);
            this.progressLayout.fillColor = ProgressDialogBuilder.this.color;
            this.progressLayout.applyBackground(this.progressLayout.fillColor, this.progressLayout.cornerRadius);
            // The background is first applied with the layout's existing radius, then again with
            // the value a_2.m returns for sizeDp, which is also stored in cornerRadius.
            float radiusPixels =c.c.b.c.a_2.m(ProgressDialogBuilder.this.sizeDp,this.progressLayout.getContext());
            this.progressLayout.cornerRadius = radiusPixels;
            this.progressLayout.applyBackground(this.progressLayout.fillColor, radiusPixels);
            this.container = (FrameLayout) findViewById(R.id.container);
            // An indicator chosen before creation is added here; later swaps go through setStyle.
            if (this.customView != null) {
                ViewGroup.LayoutParams customParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                this.container.addView(this.customView, customParams);
            }
            // The indicator starts at 0 percent and at the builder's speed.
            if (this.listener != null) {
                this.listener.setPercent(0);
            }
            if (this.speedListener != null) {
                this.speedListener.setSpeed((float) ProgressDialogBuilder.this.speedFactor);
            }
            this.messageView = (TextView) findViewById(R.id.label);
            if (this.messageView != null) {
                // Without a message the label is GONE, so the indicator sits alone.
                if (this.message != null) {
                    this.messageView.setText(this.message);
                    this.messageView.setTextColor(this.messageColor);
                    this.messageView.setVisibility(View.VISIBLE);
                } else {
                    this.messageView.setVisibility(View.GONE);
                }
            }
            this.detailsView = (TextView) findViewById(R.id.details_label);
            if (this.detailsView != null) {
                // Details follow the same rule as the message; returning early only skips the line
                // that would hide a label that is now visible.
                if (this.details != null) {
                    this.detailsView.setText(this.details);
                    this.detailsView.setTextColor(this.detailsColor);
                    this.detailsView.setVisibility(View.VISIBLE);
                    return;
                }
                this.detailsView.setVisibility(View.GONE);
            }
        }
    }

}
