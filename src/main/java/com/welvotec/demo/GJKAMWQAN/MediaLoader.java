/*
 * Reads two columns per image, the file path and its folder name, and groups the rows into Book
 * objects keyed by folder name. The keys live in a LinkedHashMap, so folders come out in the order
 * their newest image was first met, and each folder's pages keep the query's date order. The query
 * and the grouping both run on the caller's thread. The callback runs once, including when the
 * query returns a null cursor; in that case it gets an empty list.
 */
package com.welvotec.demo.GJKAMWQAN;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import com.welvotec.demo.model.Book;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the device's images from MediaStore, newest first, grouped by folder into Books. With
 * "SHOW_GIF" false, .gif files are left out. The callback gets the folders before load returns.
 */
public class MediaLoader {

    public interface LoadCallback {
        void onLoaded(List<Book> folders);
    }

    public static void load(Activity activity, Bundle args, LoadCallback callback) {
        // A missing key reads as true, so GIFs are kept unless the caller passes false.
        boolean showGif = args.getBoolean("SHOW_GIF", true);
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Map<String, Book> folders = new LinkedHashMap<>();
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                String folder = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                // Rows with no path are skipped. The GIF test lowercases the path first, so ".GIF"
                // files are also dropped.
                if (path == null || (!showGif && path.toLowerCase().endsWith(".gif"))) {
                    continue;
                }
                Book book = folders.get(folder);
                if (book == null) {
                    book = new Book(folder);
                    folders.put(folder, book);
                }
                book.addPage(path);
            }
            cursor.close();
        }
        // The callback gets a new ArrayList of the map's values, not a live view of the map.
        callback.onLoaded(new ArrayList<>(folders.values()));
    }
}
