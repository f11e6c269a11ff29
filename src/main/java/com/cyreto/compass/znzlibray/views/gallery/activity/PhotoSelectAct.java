/*
 * Lets the system content picker choose images or one video, copies each chosen item into the app
 * cache and reports the local paths to an IPhotoSelectCallback. start stores the callback in a
 * static slot and launches the activity, onCreate takes the callback and clears the slot, then
 * opens the picker. onActivityResult gathers up to max URIs and copies them on a background
 * thread, then reports back on the UI thread. The callback sees onStart, then one of onSuccess,
 * onCancel or onError, then onFinish, and the activity finishes after onFinish.
 */
package com.cyreto.compass.znzlibray.views.gallery.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import com.cyreto.compass.znzlibray.views.gallery.inter.IPhotoSelectCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen without a view that lets the system picker choose images or a video, copies the chosen
 * items into the cache directory and hands their paths to the caller's callback.
 */
public class PhotoSelectAct extends Activity {
    /**
     * Carries the callback from start to onCreate, since an Intent extra cannot hold it; a second
     * start before onCreate replaces the first callback.
     */
    private static IPhotoSelectCallback pendingCallback;
    private IPhotoSelectCallback callback;
    private boolean isVideo;
    private int max;

    /**
     * The slot is filled before startActivity, so onCreate is sure to find the callback.
     */
    public static void start(Activity activity, IPhotoSelectCallback callback, int max, boolean isVideo) {
        pendingCallback = callback;
        activity.startActivity(new Intent(activity, PhotoSelectAct.class)
                .putExtra("max", max)
                .putExtra("isVideo", isVideo));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callback = pendingCallback;
        // Cleared at once, so a later instance not launched through start does not reuse this
        // callback.
        pendingCallback = null;
        // A missing extra gives 1, which allows a single pick.
        max = getIntent().getIntExtra("max", 1);
        isVideo = getIntent().getBooleanExtra("isVideo", false);
        // With no callback there is no one to report to, so the screen closes without calling
        // anything.
        if (callback == null) {
            finish();
            return;
        }
        callback.onStart();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(isVideo ? "video/*" : "image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Multiple choice is asked for only when more than one item is allowed; max 3 gives true,
        // max 1 gives false.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        try {
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            callback.onError();
            callback.onFinish();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both a cancelled picker and an empty result count as a cancel.
        if (resultCode != RESULT_OK || data == null) {
            callback.onCancel();
            callback.onFinish();
            finish();
            return;
        }
        final List<Uri> uris = new ArrayList<>();
        // A multiple choice comes back as ClipData and a single one through getData.
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            // Extra items beyond max are dropped; 5 chosen with max 3 keeps the first 3. If
            // neither source has a URI, the list stays empty and onSuccess gets an empty list.
            for (int i = 0; i < clipData.getItemCount() && uris.size() < max; i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // Copying a video can take a while, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> paths = new ArrayList<>();
                boolean failed = false;
                try {
                    for (Uri uri : uris) {
                        // Passing the current count as the index gives each copy its own folder
                        // even when two copies start in the same millisecond.
                        paths.add(copyToCache(uri, paths.size()));
                    }
                } catch (Exception e) {
                    // The first failing copy ends the loop, and the paths already copied are not
                    // reported; only onError is called.
                    failed = true;
                }
                final boolean error = failed;
                // The callback and finish run on the UI thread, not on this copying thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (error) {
                            callback.onError();
                        } else {
                            callback.onSuccess(paths, isVideo);
                        }
                        callback.onFinish();
                        finish();
                    }
                });
            }
        }).start();
    }

    /**
     * Copies one URI into getCacheDir()/pick_<time>_<index>/<name> and returns the absolute path;
     * for index 1 the folder is pick_<time>_1. Wrapping the display name in File and taking
     * getName() keeps only its last path part. Any exception from naming, opening, reading or
     * writing goes to the caller, which reports onError.
     */
    private String copyToCache(Uri uri, int index) throws Exception {
        // The copy keeps the chosen file's own name, in a folder of its own for each pick.
        File file = new File(new File(getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + index), new File(displayName(uri)).getName());
        // FileOutputStream does not create missing folders, so the parent is made first.
        file.getParentFile().mkdirs();
        InputStream in = getContentResolver().openInputStream(uri);
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int read;
                // Copies in 8 KB chunks until read returns -1 at end of stream; both streams are
                // closed in finally blocks even when a read or write throws.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return file.getAbsolutePath();
    }

    /** The chosen file's name as its provider gives it, else the last part of its path. */
    private String displayName(Uri uri) {
        // The last path segment is the fallback, used when the query gives no cursor, no row or a
        // null name.
        String name = uri.getLastPathSegment();
        Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
            cursor.close();
        }
        return name;
    }
}
