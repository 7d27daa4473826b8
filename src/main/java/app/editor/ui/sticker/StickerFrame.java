package app.editor.ui.sticker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * What image and text stickers share: a box in the sticker layout that a drag moves. While its
 * border shows, the box has a delete handle (top left), a rotate handle (top right) and a scale
 * handle (bottom right). Touches, double taps and handle use are all reported to the listener.
 */
public abstract class StickerFrame extends RelativeLayout {

    public interface Listener {
        void onDelete(View child);

        void onDoubleTap(View child);

        void onRotateDown(View child);

        void onRotateMove(View child);

        void onRotateUp(View child);

        void onScaleDown(View child);

        void onScaleMove(View child);

        void onScaleUp(View child);

        void onTouchDown(View child);

        void onTouchMove(View child);

        void onTouchUp(View child);
    }

    public View content;
    public ImageView deleteHandle;
    public ImageView rotateHandle;
    public ImageView scaleHandle;
    public GradientDrawable border = new GradientDrawable();
    public boolean borderVisible;
    public GestureDetector gestureDetector;
    // Where the current drag, scale or rotation started: the finger on the screen, the box in the
    // layout, and the box centre on the screen.
    public float downX, downY, centreX, centreY, startAngle, startRotation;
    public int startLeft, startTop, startWidth, startHeight;

    public StickerFrame(Context context, View content) {
        super(context);
        int handleSize = dp(24);
        this.content = content;
        // The content sits half a handle inside the box, so the handles straddle its corners.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.setMargins(handleSize / 2, handleSize / 2, handleSize / 2, handleSize / 2);
        addView(content, params);
        border.setStroke(dp(1), Color.WHITE);
        deleteHandle = addHandle(android.R.drawable.ic_menu_delete, ALIGN_PARENT_LEFT, ALIGN_PARENT_TOP);
        rotateHandle = addHandle(android.R.drawable.ic_menu_rotate, ALIGN_PARENT_RIGHT, ALIGN_PARENT_TOP);
        scaleHandle = addHandle(android.R.drawable.ic_menu_crop, ALIGN_PARENT_RIGHT, ALIGN_PARENT_BOTTOM);
        setBorderVisibility(false);

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent event) {
                callbacks().onDoubleTap(StickerFrame.this);
                return true;
            }
        });
        deleteHandle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ViewGroup) getParent()).removeView(StickerFrame.this);
                callbacks().onDelete(StickerFrame.this);
            }
        });
        // The box grows or shrinks about its centre as the finger moves away from or towards it.
        scaleHandle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    start(event);
                    callbacks().onScaleDown(StickerFrame.this);
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    float factor = (float) (Math.hypot(event.getRawX() - centreX, event.getRawY() - centreY)
                            / Math.hypot(downX - centreX, downY - centreY));
                    int width = (int) (startWidth * factor);
                    int height = (int) (startHeight * factor);
                    place(startLeft + (startWidth - width) / 2, startTop + (startHeight - height) / 2, width, height);
                    callbacks().onScaleMove(StickerFrame.this);
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    callbacks().onScaleUp(StickerFrame.this);
                }
                return true;
            }
        });
        // The box turns about its centre by the angle the finger sweeps around it.
        rotateHandle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    start(event);
                    callbacks().onRotateDown(StickerFrame.this);
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    setRotation(startRotation + angle(event) - startAngle);
                    callbacks().onRotateMove(StickerFrame.this);
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    callbacks().onRotateUp(StickerFrame.this);
                }
                return true;
            }
        });
    }

    /**
     * The listener the sticker reports to.
     */
    public abstract Listener callbacks();

    /**
     * A drag moves the box by as much as the finger has moved since it went down.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            start(event);
            callbacks().onTouchDown(this);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            place(startLeft + (int) (event.getRawX() - downX), startTop + (int) (event.getRawY() - downY), startWidth, startHeight);
            callbacks().onTouchMove(this);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            callbacks().onTouchUp(this);
        }
        return true;
    }

    /**
     * Places the box at x, y in the sticker layout, width x height pixels.
     */
    public void place(int x, int y, int width, int height) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.leftMargin = x;
        params.topMargin = y;
        // Negative end margins keep RelativeLayout from shrinking a box that goes past the right
        // or bottom edge.
        params.rightMargin = -width;
        params.bottomMargin = -height;
        setLayoutParams(params);
    }

    public boolean getBorderVisibility() {
        return borderVisible;
    }

    public void setBorderVisibility(boolean visible) {
        borderVisible = visible;
        content.setBackground(visible ? border : null);
        deleteHandle.setVisibility(visible ? VISIBLE : GONE);
        rotateHandle.setVisibility(visible ? VISIBLE : GONE);
        scaleHandle.setVisibility(visible ? VISIBLE : GONE);
    }

    public void start(MotionEvent event) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        int[] origin = new int[2];
        ((View) getParent()).getLocationOnScreen(origin);
        downX = event.getRawX();
        downY = event.getRawY();
        startLeft = params.leftMargin;
        startTop = params.topMargin;
        startWidth = params.width;
        startHeight = params.height;
        centreX = origin[0] + getLeft() + getWidth() / 2f;
        centreY = origin[1] + getTop() + getHeight() / 2f;
        startAngle = angle(event);
        startRotation = getRotation();
    }

    public float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getRawY() - centreY, event.getRawX() - centreX));
    }

    public ImageView addHandle(int icon, int horizontalRule, int verticalRule) {
        ImageView handle = new ImageView(getContext());
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.WHITE);
        handle.setBackground(circle);
        handle.setImageResource(icon);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dp(24), dp(24));
        params.addRule(horizontalRule);
        params.addRule(verticalRule);
        addView(handle, params);
        return handle;
    }

    public int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }
}
