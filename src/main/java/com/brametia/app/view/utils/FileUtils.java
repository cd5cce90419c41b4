/*
 * Loads images from file paths or content URIs as bitmaps, copies URI images into the cache
 * directory, and encodes files or bitmaps as Base64. getBitmap reads the bounds first, derives a
 * target size, gets a sample size from calculateInSampleSize, decodes, redraws onto a target-sized
 * canvas and rotates. getTempImageFile names its cache file through getOriginalFileName and fills
 * it from getCapturedImageBitmap on a worker thread while the caller waits. No state is kept
 * between calls.
 */
package com.brametia.app.view.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Base64;

import com.brametia.AppLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import jr.mg.ls.NativeStrings;

public class FileUtils
{
    /**
     * Creates an empty, uniquely named file in the cache directory; File.createTempFile adds
     * random characters between prefix and suffix, and any IOException goes to the caller.
     */
    public static File createImageFile(Context context) throws IOException
    {
        File storageDir = context.getCacheDir();

        File image = File.createTempFile(
                NativeStrings.getString("ysv~"),
                NativeStrings.getString("ysv\u007f"),
                storageDir
        );
        return image;
    }
    
    /**
     * Returns one column's value from the first row; a null cursor makes getColumnIndexOrThrow
     * throw a NullPointerException, and the finally block closes any cursor that was returned,
     * even when reading fails.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) 
    {
      Cursor cursor = null;
      try {
        String[] proj = { NativeStrings.getString("ysvz") };
        cursor = context.getContentResolver().query(contentUri,  proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(NativeStrings.getString("ysvz"));
        cursor.moveToFirst();
        return cursor.getString(column_index);
      } finally {
        if (cursor != null) {
          cursor.close();
        }
      }
    }
    
    /**
     * Decodes the file downscaled to fit 612x816 and draws it into a new ARGB_8888 bitmap of the
     * target size. It then applies the EXIF rotation. Returns null when decoding fails, on
     * out-of-memory or when reading EXIF fails.
     */
    public static Bitmap getBitmap(String filePath) {
        final float maxHeight = 816.0f;
        final float maxWidth = 612.0f;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int height = options.outHeight;
        int width = options.outWidth;
        float photoAspectRatio = (float) width / height;
        float photoHeight = height;
        // scale the target size down to fit within 612x816, keeping the aspect ratio
        if (photoHeight > maxHeight || width > maxWidth) {
            // Narrower than 3:4, the height is pinned to 816 and the width follows: 1000x3000
            // gives width 816/3000*1000 = 272, so 272x816.
            if (photoAspectRatio < 0.75f) { // if height > width
                width = (int) (maxHeight / photoHeight * width);
                height = (int) maxHeight;
            } else {
                // Wider than 3:4, the width is pinned to 612 and the height follows: 4000x3000
                // gives height 612/4000*3000 = 459, so 612x459; exactly 3:4, such as 3000x4000,
                // becomes 612x816.
                if (photoAspectRatio > 0.75f) { // if width > height
                    height = (int) (maxWidth / width * photoHeight);
                } else {
                    height = (int) maxHeight;
                }
                width = (int) maxWidth;
            }
        }
        // Computed while options still hold the original size from the bounds pass; the full
        // decode then overwrites outWidth and outHeight with the decoded size.
        options.inSampleSize = calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeFile(filePath, options);
        } catch (OutOfMemoryError exception) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        Bitmap scaledBitmap;
        try {
            scaledBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError exception) {
            return null;
        }
        // The ratios use the decoder's actual output size, since the decoder may round the sample
        // size down; if 7 becomes 4 for a 4000x3000 photo, a 1000x750 decode gives 612/1000 =
        // 459/750 = 0.612.
        float ratioX = width / (float) options.outWidth;
        float ratioY = height / (float) options.outHeight;
        float middleX = width / 2.0f;
        float middleY = height / 2.0f;
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        // Drawing the bitmap centred on the canvas midpoint and scaling about that same point
        // stretches it to cover the whole target, whatever its decoded size.
        canvas.drawBitmap(bitmap, middleX - bitmap.getWidth() / 2, middleY - bitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
        try {
            ExifInterface exif = new ExifInterface(filePath);
            // Values 6, 3 and 8 select 90, 180 and 270 degree rotations; anything else, including
            // the default 0 when the attribute is absent, keeps the identity matrix.
            int orientation = exif.getAttributeInt(NativeStrings.getString("ysvx"), 0);
            Matrix matrix = new Matrix();
            if (orientation == 6) {
                matrix.postRotate(90);
            } else if (orientation == 3) {
                matrix.postRotate(180);
            } else if (orientation == 8) {
                matrix.postRotate(270);
            }
            // For 90 and 270 degrees the copy swaps dimensions, so 612x459 becomes 459x612.
            return Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Starts from the rounded actual-to-requested ratio of the axis needing less reduction, then
     * increments it until the sampled pixel count is at most twice the requested area. Example:
     * 4000x3000 toward 612x459 gives round(6.54) = 7, and 12,000,000 / 49 ≈ 244,898 is within 2 ×
     * 280,908 = 561,816, so 7 is returned.
     */
    public  static  int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int reqSize = reqWidth * reqHeight;
        final int height = options.outHeight;
        final int width = options.outWidth;   
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfWidth = Math.round((float)width / (float)reqWidth);
            int halfHeight = Math.round((float)height / (float)reqHeight);
            inSampleSize = (halfHeight < halfWidth) ? halfHeight : halfWidth;
        }
        // width * height is multiplied as int before widening, so the product must fit in an int.
        final float totalPixels = width * height;
        final float totalReqPixelsCap = reqSize * 2;
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }
        return inSampleSize;
    }
    /**
     * Decodes at full size with no downscaling, then rotates. An Exception from decoding or
     * opening ExifInterface returns whatever was decoded, unrotated; a null decode, out-of-memory
     * or a failed rotated copy returns null.
     */
    public  static Bitmap getBitmapBackup(String  path) {
        Bitmap b = null;
        ExifInterface ei;
        try {
            b = BitmapFactory.decodeFile(path);
            ei = new ExifInterface(path);
        } catch (Exception e) {
            return b;
        }
        int orientation = ei.getAttributeInt(NativeStrings.getString("ysvx"),
                ExifInterface.ORIENTATION_NORMAL);
        Matrix matrix = new Matrix();
        switch(orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180);
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270);
                break;

        }
        if (b != null) {
            try {
                return Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix,
                        true);
            }
            catch (OutOfMemoryError o)
            {
                return  null;
            }
            catch (Exception e){return  null;}
        }
        return null;
    }

    /**
     * From API 24 the stream is decoded and returned with no rotation, null if undecodable or on
     * IOException; older versions repeat getBitmapBackup's decode-and-rotate steps.
     */
    public static Bitmap getBitmap1(String imagePath) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File imgFile = new File(imagePath);

            try (FileInputStream inputStream = new FileInputStream(imgFile)) {
                Bitmap bmRotated = BitmapFactory.decodeStream(inputStream);
                return bmRotated;
            } catch (IOException e) {
                return null;
            }
        }
        else {


            Bitmap b = null;
            ExifInterface ei;
            try {
                b = BitmapFactory.decodeFile(imagePath);
                ei = new ExifInterface(imagePath);
            } catch (Exception e) {
                return b;
            }
            int orientation = ei.getAttributeInt(NativeStrings.getString("ysvx"),
                    ExifInterface.ORIENTATION_NORMAL);
            Matrix matrix = new Matrix();
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270);
                    break;

            }
            // A null decode makes getWidth throw a NullPointerException, which this catch turns
            // into a null result.
            try {
                b = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix,
                        true);
                return b;

            } catch (Exception e) {
                return null;
            }
        }
    }
    /**
     * A missing file encodes the empty array from getFileBytes.
     */
    public static String fileToBase64(String path)
    {
        String base64 =  Base64.encodeToString(getFileBytes(new File(path)), Base64.DEFAULT);
        return  base64;
    }

    public static String fileToBase64(File file) {
        String base64 = Base64.encodeToString(getFileBytes(file), Base64.DEFAULT);
        return  base64;
    }

    public static String bitmapToBase64(Bitmap b) {
        String base64 = Base64.encodeToString(getBitmapBytes(b), Base64.DEFAULT);
        return  base64;
    }
    /**
     * Sizes the array from file.length(), which is 0 for a missing file, and casts it to int, so
     * sizes are limited to the int range. Exceptions are swallowed: bytes that were not read stay
     * zero.
     */
    private static byte[] getFileBytes(File file) {
        byte[] bytes = new byte[(int) file.length()];
        try {
            BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file));
            buf.read(bytes, 0, bytes.length);
            buf.close();
        } catch (Exception e) {}
        return bytes;
    }

    private static byte[] getBitmapBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect; the whole encoding is held in
        // memory.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }
    /**
     * Copies the image behind a content URI into the cache directory as a JPEG and returns that
     * file, or null when no usable name exists or waiting fails.
     */
    public static File getTempImageFile(Context context, Uri uri) {
        final String originalFileName = getOriginalFileName(context, uri);
        // getName keeps only the last path component, and rejecting empty, '.' and '..' makes the
        // file a direct child of the cache directory.
        final String cacheFileName = new File(originalFileName).getName();
        if (cacheFileName.isEmpty() || cacheFileName.equals(".") || cacheFileName.equals("..")) {
            return null;
        }
        final File cacheFile = new File(context.getCacheDir(), cacheFileName);
        try { 
            // An existing file of that name is reused and overwritten; a creation failure is
            // ignored and only shows up as a failed write in the task.
            cacheFile.createNewFile();
        } catch (Exception ex) {}

        // future.get blocks the caller until the task ends, so the call is synchronous; shutdown
        // in finally releases the thread on every path.
        final ExecutorService executorService = Executors.newSingleThreadExecutor();
        Callable<File> callable = () -> {
            try {
                final Bitmap capturedImageBitmap = getCapturedImageBitmap(context, uri);
                if (capturedImageBitmap != null) {
                    final OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(cacheFile));
                    capturedImageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.close();
                }
            } catch (Exception e) {
                AppLog.log(NativeStrings.getString("ysvy"),
                        e.getMessage());
            }
            // Returned even if decoding or writing failed, so the file may be empty or hold old
            // content.
            return cacheFile;
        };
        final Future<File> future = executorService.submit(callable);
        try {
            return future.get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }finally {
            executorService.shutdown();
        }
    }

    /**
     * Below API 28 decodes through MediaStore.Images.Media.getBitmap, otherwise through
     * ImageDecoder; any exception is logged and leaves null.
     */
    private static Bitmap getCapturedImageBitmap(Context context, Uri uri) {
        Bitmap bitmap = null;
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
            } else {
                final ImageDecoder.Source source = ImageDecoder.createSource(context.getContentResolver(), uri);
                bitmap = ImageDecoder.decodeBitmap(source);
            }
        } catch (Exception e) {
            AppLog.log(NativeStrings.getString("x\u007fu"), e.getMessage());
        }
        return bitmap;
    }

    /**
     * If the query throws, returns no cursor or has no row, the initial value is kept; a null or
     * empty result falls back to the last path segment, itself null for a URI without a path.
     */
    public static String getOriginalFileName(Context context, Uri uri) {
        String result = NativeStrings.getString("x\u007fu");
        try {
            final String[] projection = { NativeStrings.getString("~}w}") };
            final Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        result = cursor.getString(0);
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            AppLog.log(NativeStrings.getString("ysvy"), e.getMessage());
        }
        
        if (result == null || result.isEmpty()) {
            result = uri.getLastPathSegment();
        }
        return result;
    }
}
