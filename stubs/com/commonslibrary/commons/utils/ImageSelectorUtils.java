/*
 * Stand-in for the commonslibrary picture picker (com.commonslibrary.commons.utils.ImageSelectorUtils) [CAM].
 * There is no camera, gallery or crop app here, so it plays their part: selectImage writes a small
 * picture into the app's files folder, hands its file uri to the callback (as the real helper does
 * before starting the camera) and then answers the activity as the camera would (request code 1,
 * RESULT_OK). cropImage answers as a crop app would (request code 2, RESULT_OK, the picture as the
 * "data" Bitmap extra), returning the same picture, squared. adjustDegree turns a picture upright by
 * its EXIF orientation; saveBitmap stores a Bitmap as a JPEG file. Request code 3 (gallery) is not used.
 */
package com.commonslibrary.commons.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.commonslibrary.commons.config.SystemConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ImageSelectorUtils {

    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_CROP = 2;
    public static final int REQUEST_GALLERY = 3;

    private static final int PICTURE_SIZE = 120;
    private static final int CROP_SIZE = 100;

    private final Activity activity;
    private final Handler main = new Handler(Looper.getMainLooper());

    public interface SelectorCallBack {
        void callBack(Uri uri);
    }

    public ImageSelectorUtils(Activity activity) {
        this.activity = activity;
    }

    /** "Takes" a picture: the file is written, its uri handed over, then request code 1 answers. */
    public void selectImage(SelectorCallBack callBack) {
        File file = new File(activity.getFilesDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try {
            writeJpeg(drawPicture(PICTURE_SIZE, PICTURE_SIZE), file);
        } catch (IOException e) {
            answer(REQUEST_CAMERA, Activity.RESULT_CANCELED, null);
            return;
        }
        if (callBack != null) {
            callBack.callBack(Uri.fromFile(file));
        }
        answer(REQUEST_CAMERA, Activity.RESULT_OK, null);
    }

    /** Turns the picture at path upright by its EXIF orientation and gives its file uri. */
    public Uri adjustDegree(String path) {
        File file = new File(path);
        int degree = 0;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degree = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degree = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degree = 270;
            }
        } catch (IOException ignored) {
        }
        if (degree != 0) {
            Bitmap source = BitmapFactory.decodeFile(path);
            if (source != null) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degree);
                Bitmap upright = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
                try {
                    writeJpeg(upright, file);
                } catch (IOException ignored) {
                }
            }
        }
        return Uri.fromFile(file);
    }

    /**
     * "Crops" the picture at uri: answers request code 2 with the picture as the "data" extra; if it
     * cannot be read, the crop counts as cancelled and onCancel is called.
     */
    public void cropImage(Uri uri, final DialogInterface.OnCancelListener onCancel) {
        Bitmap picture = read(uri);
        if (picture == null) {
            if (onCancel != null) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        onCancel.onCancel(null);
                    }
                });
            }
            return;
        }
        int side = Math.min(picture.getWidth(), picture.getHeight());
        Bitmap square = Bitmap.createBitmap(picture, (picture.getWidth() - side) / 2,
                (picture.getHeight() - side) / 2, side, side);
        Intent data = new Intent();
        data.putExtra("data", Bitmap.createScaledBitmap(square, CROP_SIZE, CROP_SIZE, true));
        answer(REQUEST_CROP, Activity.RESULT_OK, data);
    }

    /** Saves the bitmap as a JPEG in SystemConfig's image folder and gives the file. */
    public File saveBitmap(Bitmap bitmap) {
        File file = new File(SystemConfig.getSystemImageDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try {
            writeJpeg(bitmap, file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    private Bitmap read(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return BitmapFactory.decodeFile(uri.getPath());
        }
        try {
            InputStream in = activity.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    private static Bitmap drawPicture(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(15, 177, 234));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 3f, paint);
        return bitmap;
    }

    private static void writeJpeg(Bitmap bitmap, File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = new FileOutputStream(file);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("cannot write " + file);
            }
        } finally {
            out.close();
        }
    }

    /** Delivers an activity result to the activity on the main thread, as the other app's answer would. */
    private void answer(final int requestCode, final int resultCode, final Intent data) {
        main.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method onActivityResult = Activity.class.getDeclaredMethod(
                            "onActivityResult", int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, requestCode, resultCode, data);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
                } catch (NoSuchMethodException | IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }
}
