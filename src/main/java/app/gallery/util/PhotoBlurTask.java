package app.gallery.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.ExifInterface;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import app.image.scale.ParallelBitmapFilter;
import app.share.progress.ProgressDialogBuilder;

import com.renvomex.photo.video.music.maker.editor.artsoftech.Imagepicker.ArrangeImages;
import com.renvomex.photo.video.music.maker.editor.artsoftech.VideoActivityMain;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Turns each arranged photo into a square image, the photo fitted over a blurred copy of itself,
 * saved in blurDir. One photo is done per run and the task posts itself again for the next, so the
 * dialog's spinner keeps turning; after the last one the saved paths become allImagePaths and the
 * editor opens.
 */
public class PhotoBlurTask implements Runnable {
    public final ArrangeImages activity;
    public final Handler handler;
    public final ProgressDialogBuilder dialog;
    public ArrayList<String> savedPaths = new ArrayList<>();
    public int index = 0;

    public PhotoBlurTask(ArrangeImages activity, Handler handler, ProgressDialogBuilder dialog) {
        this.activity = activity;
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (index < activity.imagePaths.size()) {
            try {
                savedPaths.add(saveSquare(activity.imagePaths.get(index), index));
            } catch (IOException e) {
                // A photo that cannot be saved is left out of the movie.
                e.printStackTrace();
            }
            index++;
            handler.post(this);
            return;
        }
        ArrangeImages.allImagePaths = savedPaths;
        dialog.dismiss();
        activity.startActivity(new Intent(activity, VideoActivityMain.class));
    }

    /**
     * The square is as wide as savedLayout: blurCapture fills it with the blurred copy and
     * imageCapture fits the upright photo over it, then the layout is drawn into the saved image.
     */
    public String saveSquare(String path, int position) throws IOException {
        Bitmap photo = upright(BitmapFactory.decodeFile(path), path);
        // The blur works on a tenth-size copy, which the view then scales back up.
        activity.blurCapture.setImageBitmap(new ParallelBitmapFilter(photo, 0.1f).applyFilter(8));
        activity.imageCapture.setImageBitmap(photo);
        RelativeLayout layout = activity.savedLayout;
        int side = layout.getLayoutParams().width;
        int spec = View.MeasureSpec.makeMeasureSpec(side, View.MeasureSpec.EXACTLY);
        layout.measure(spec, spec);
        layout.layout(layout.getLeft(), layout.getTop(), layout.getLeft() + side, layout.getTop() + side);
        Bitmap square = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(square));
        File file = new File(activity.blurDir, "image" + position + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        square.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        return file.getAbsolutePath();
    }

    /**
     * Turns the photo the way its EXIF orientation says; without one it is returned as it is.
     */
    public static Bitmap upright(Bitmap photo, String path) throws IOException {
        int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return ArrangeImages.rotateBitmap(photo, 90);
            case ExifInterface.ORIENTATION_ROTATE_180:
                return ArrangeImages.rotateBitmap(photo, 180);
            case ExifInterface.ORIENTATION_ROTATE_270:
                return ArrangeImages.rotateBitmap(photo, 270);
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                return ArrangeImages.flipBitmap(photo, true, false);
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                return ArrangeImages.flipBitmap(photo, false, true);
            case ExifInterface.ORIENTATION_TRANSPOSE:
                return ArrangeImages.flipBitmap(ArrangeImages.rotateBitmap(photo, 90), true, false);
            case ExifInterface.ORIENTATION_TRANSVERSE:
                return ArrangeImages.flipBitmap(ArrangeImages.rotateBitmap(photo, 270), true, false);
            default:
                return photo;
        }
    }
}
