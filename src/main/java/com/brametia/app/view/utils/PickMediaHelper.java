/*
 * Lets the user take or choose an image and reports it to a Callback as a file path or an error
 * message. showDialogFromActivity, or the intents from getFromCamera and getFromGallery, start an
 * activity with one of the two request codes, and the host must forward its activity result to
 * handleOnActivityResult. A camera capture is tied to a MediaStore row whose URI stays in
 * currentImagePath between those calls. Gallery results are passed on as a path, rejected by
 * scheme, or copied to app-private storage on a background task.
 */
package com.brametia.app.view.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;

import com.brametia.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import jr.mg.ls.NativeStrings;

public class PickMediaHelper {

    /**
     * Request codes that route results to handleOnActivityResult; they must differ from the host's
     * other request codes.
     */
    public static final int REQUEST_PHOTO_CAMERA = 5100;
    public static final int REQUEST_PHOTO_GALLERY = 5101;

    private final Context                        context;
    private       Callback                       callback;
    private       PickMediaHelper                pickMediaHelper;
    /**
     * Holds the createFile result until getFromCamera replaces it with a File built from the
     * inserted URI's path.
     */
    private       File                           photoFile;
    /**
     * URI of the row inserted for the current capture; handleOnActivityResult reads it, so the
     * same instance must receive the camera result.
     */
    private       Uri currentImagePath;
    private       long timeLimit               = -1;
    private       long sizeLimit               = -1;

    Bitmap bitmap;
    public PickMediaHelper(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public PickMediaHelper(Context context) {
        this(context, null);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
    public void showDialogFromActivity(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.pick_image)
                .setItems(R.array.source_items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Positions 0 and 1 of the source list start camera and gallery; any other
                        // position does nothing.
                        switch (which) {
                            case 0:
                                Intent intent = getFromCamera();
                                activity.startActivityForResult(intent, REQUEST_PHOTO_CAMERA);
                                break;
                            case 1:
                                activity.startActivityForResult(
                                        getFromGallery(), REQUEST_PHOTO_GALLERY
                                );
                                break;
                        }
                    }
                })
                .show();
    }

    public Intent getFromGallery() {
        return new Intent(
                NativeStrings.getString("\u007f|q"), 
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        );
    }
    /**
     * Every call inserts a new row into the external images collection, keeps its URI in
     * currentImagePath and puts it in the intent as an extra; a null insert result makes getPath
     * throw a NullPointerException.
     */
    public Intent getFromCamera() {
        if (photoFile == null) {
            photoFile = createFile();
        }

        ContentValues values = new ContentValues();
        values.put(NativeStrings.getString("~\u007f{u"), NativeStrings.getString("ysw|"));
        values.put(NativeStrings.getString("yyvt"), NativeStrings.getString("ysw}"));
        currentImagePath = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(NativeStrings.getString("\u007fss"));
        intent.putExtra(NativeStrings.getString("\u007f}s"), currentImagePath);
        
        photoFile = new File(currentImagePath.getPath());
        
        return intent;
    }
    
    /**
     * Returns false for foreign request codes and non-OK results so the caller can handle them. A
     * camera result is copied through FileUtils.getTempImageFile on this thread and reported only
     * if that yields a file. The cloud-copy gallery branch also returns false; its outcome arrives
     * later through the callback.
     */
    public boolean handleOnActivityResult(final int requestCode, final int resultCode, final Intent data) {
        switch(requestCode) {
            case REQUEST_PHOTO_CAMERA:
                if (resultCode == Activity.RESULT_OK) {
                    if (callback != null) {
                            File tempFile = null;
                            if (currentImagePath != null) {
                                tempFile = FileUtils.getTempImageFile(context,currentImagePath);
                            }

                           if (tempFile != null && tempFile.getAbsolutePath() != null) {
                               callback.onImagePicked(tempFile.getAbsolutePath());
                           }
                        
                    }
                    return true;
                }
                break;

            case REQUEST_PHOTO_GALLERY:
                if (resultCode == Activity.RESULT_OK) {
                    // data must carry a non-null URI and the query must yield a non-null path;
                    // either one matching its prefix picks the cloud-copy branch.
                    final Uri uri = data.getData();
                    final String uriPath = uri.toString();
                    String path = FileUtils.getRealPathFromUri(context, data.getData());
                    if (uriPath.startsWith(NativeStrings.getString("ysw~")) || path.startsWith(NativeStrings.getString("ysw\u007f"))) {
                        loadFileFromGooglePhotos(uriPath);
                    } else {
                        // Otherwise the path is parsed as a URI: a scheme equal to either of two
                        // values reports an error, while a plain path with no scheme goes to
                        // onImagePicked.
                        final Uri uriPath2 = Uri.parse(path);

                        if (uriPath2.getScheme() != null &&
                                (uriPath2
                                        .getScheme()
                                        .equals(NativeStrings.getString("\u007f{q{")) || uriPath2
                                        .getScheme()
                                        .equals(NativeStrings.getString("\u007f{qt")))) {
                            if (callback != null) callback.onError(context.getString(R.string.cant_pick_image));
                        } else {
                            if (callback != null) callback.onImagePicked(path);
                        }
                        return true;
                    }
                }
        }
        return false;
    }
    
    /**
     * Copies the URI's image into app-private storage as JPEG at quality 50 on a background thread
     * and reports on the main thread; an undecodable stream gives a null bitmap whose compress
     * throws, caught as false.
     */
    private void loadFileFromGooglePhotos(final String cloudPath) {
        new AsyncTask<Void, Void, Boolean>() {
            File file = null;

            @Override
            protected Boolean doInBackground(Void... voids) {
                // The timestamp goes into the file name; MODE_PRIVATE replaces any existing file
                // of that name.
                String timeStamp = new SimpleDateFormat(NativeStrings.getString("ysvt")).format(new Date());
                String fileName   = NativeStrings.getString("yswx") + String.format(NativeStrings.getString("yswy"), timeStamp) + NativeStrings.getString("yswz");

                try (final InputStream ist = context.getContentResolver().openInputStream(Uri.parse(cloudPath));
                     final FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
                    Bitmap bmp = BitmapFactory.decodeStream(ist);
                    bmp.compress(Bitmap.CompressFormat.JPEG, 50, fos);
                } catch (FileNotFoundException e) {
                    return false;
                } catch (Exception e) {
                    return false;
                }

                // openFileOutput writes into getFilesDir, so this File points at what was just
                // written; it is set only on success.
                file = new File(context.getFilesDir(), fileName);
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);

                if (result) {
                    callback.onImagePicked(file.getAbsolutePath());
                } else {
                    callback.onError(context.getString(R.string.cant_pick_image));
                }
            }
        }.execute();
    }

    private String getPathFromIntent(Intent data) {
        Uri selectedImage = data.getData();
        String[] filePathColumn = {NativeStrings.getString("ysvz")};
        Cursor cursor = context.getContentResolver().query(selectedImage,
                filePathColumn, null, null, null);
        String picturePath = null;

        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            picturePath = cursor.getString(columnIndex);
        }
        cursor.close();
        return picturePath;
    }

    /**
     * Tries a cache-directory temp file first, then CreateFile1 in the external Pictures
     * directory; null if both throw IOException.
     */
    private File createFile() {
        File photoFile = null;
        try {
            photoFile = FileUtils.createImageFile(context);
        } catch (IOException ex) {
            try {
                photoFile=CreateFile1();
            } catch (IOException e1) {
                return  null;
            }
        }

        return photoFile;
    }
    /**
     * createTempFile appends random characters to the prefix, and a null directory from
     * getExternalFilesDir makes it use the default temp directory.
     */
    private  File CreateFile1() throws IOException {
        String timeStamp = new SimpleDateFormat(NativeStrings.getString("ysvt")).format(new Date());
        String filename   = NativeStrings.getString("ysvu") + timeStamp + NativeStrings.getString("~");
        File directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        return  File.createTempFile(filename, NativeStrings.getString("ysv\u007f"), directory);
    }
    /**
     * Deletes the cache directory's whole tree, the directory included, which also removes files
     * made by FileUtils.createImageFile and getTempImageFile; exceptions are ignored.
     */
    public void clearAllCacheFile(Context myContext) {
        try {
                deleteRecursively(myContext.getCacheDir());
        } catch (Exception e) {}
    }
    /**
     * Children go first because File.delete removes only empty directories; if listFiles returns
     * null, that directory's delete fails silently and it stays.
     */
    private  void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.exists()) {
            if (fileOrDirectory.isDirectory()){
                File[] children = fileOrDirectory.listFiles();
                if (children != null) {
                    for (File child : children) { deleteRecursively(child); }
                }
            }
            fileOrDirectory.delete();
        }
    }
    /**
     * onImagePicked gets a file path; onError gets the cant_pick_image string.
     */
    public interface Callback {
        void onImagePicked(String result);
        void onError(String message);
    }
}
