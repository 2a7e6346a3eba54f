/*
 * Stores and reads VideoItem records in the lyricsVideoTBL table built by LyricsDatabaseHelper.
 * open must be called first, because it creates the helper that every other method uses. Each
 * public method opens the database, does its work and closes it again, so no connection is kept
 * between calls. Rows stay unique by videoId only because saveVideo and setFavorite both go
 * through insertIfAbsent before writing. The favourite flag is an integer column that
 * getFavoriteVideos and isFavorite compare against 1.
 */
package com.welvotec.demo.lyrics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.welvotec.demo.response.video.VideoItem;

import java.util.ArrayList;
import java.util.List;

public class LyricsRepository {
    private LyricsDatabaseHelper dbHelper;
    private Context context;
    /**
     * Shared by the public methods and insertIfAbsent; each public method reassigns it before use
     * and closes it afterwards, so insertIfAbsent only works while a caller holds it open.
     */
    private SQLiteDatabase database;


    public LyricsRepository(Context context) {
        this.context = context;
    }


    /**
     * Only builds the helper; the database itself is opened lazily by each later call. Returning
     * this allows chaining, e.g. new LyricsRepository(ctx).open().getAllVideos().
     */
    public LyricsRepository open() {


        dbHelper = new LyricsDatabaseHelper(context);

        return this;
    }

    public List<VideoItem> getAllVideos() {

        List<VideoItem> videoItemList = new ArrayList<>();
        // Returns every row in the table's natural order; each row becomes a new VideoItem, with
        // column indexes looked up by name on every row.
        database = dbHelper.getWritableDatabase();
        String query = "SELECT  * FROM lyricsVideoTBL";

        Cursor c = database.rawQuery(query, null);
        // looping through all rows and adding to list

        if (c != null && c.moveToFirst()) {
            do {
                VideoItem videoItem = new VideoItem();
                videoItem.videoId = c.getString(c.getColumnIndex("videoId"));
                videoItem.videoTitle = c.getString(c.getColumnIndex("videoTitle"));
                videoItem.thumbImage = c.getString(c.getColumnIndex("videoThumbnail"));
                videoItem.videoViews = c.getString(c.getColumnIndex("videoView"));
                videoItem.videoDownloads = c.getString(c.getColumnIndex("videoUsed"));
                c.getString(c.getColumnIndex("videoShare"));

                c.getString(c.getColumnIndex("videoDate"));
                videoItem.zipFile = c.getString(c.getColumnIndex("videoZip"));
                videoItem.previewVideo = c.getString(c.getColumnIndex("videoPreview"));
                videoItem.videoWidth = c.getString(c.getColumnIndex("videoWidth"));
                videoItem.videoHeight = c.getString(c.getColumnIndex("videoHeight"));

                videoItemList.add(videoItem);

            } while (c.moveToNext());
        }
        // An empty table skips the loop and returns an empty list.
        c.close();
        database.close();

        return videoItemList;
    }
    public List<VideoItem> getFavoriteVideos() {
        List<VideoItem> videoItemList = new ArrayList<>();
        database = dbHelper.getWritableDatabase();
        // The flag value is bound as an argument, so only rows storing exactly 1 match; rows left
        // at the default 0 are excluded.
        String query = "SELECT * FROM lyricsVideoTBL WHERE " + "isVideoFavorite" + " = ?";
        Cursor c = database.rawQuery(query, new String[]{"1"});
        // looping through all rows and adding to list

        if (c != null && c.moveToFirst()) {
            do {
                VideoItem videoItem = new VideoItem();
                videoItem.videoId = c.getString(c.getColumnIndex("videoId"));
                videoItem.videoTitle = c.getString(c.getColumnIndex("videoTitle"));
                videoItem.thumbImage = c.getString(c.getColumnIndex("videoThumbnail"));
                videoItem.videoViews = c.getString(c.getColumnIndex("videoView"));
                videoItem.videoDownloads = c.getString(c.getColumnIndex("videoUsed"));
                c.getString(c.getColumnIndex("videoShare"));
                c.getString(c.getColumnIndex("videoDate"));

                videoItem.zipFile = c.getString(c.getColumnIndex("videoZip"));
                videoItem.previewVideo = c.getString(c.getColumnIndex("videoPreview"));
                videoItem.videoWidth = c.getString(c.getColumnIndex("videoWidth"));
                videoItem.videoHeight = c.getString(c.getColumnIndex("videoHeight"));

                videoItemList.add(videoItem);
            } while (c.moveToNext());
        }
        c.close();
        database.close();
        return videoItemList;
    }

    /**
     * Adds the video once, keyed by videoId; a row already there is left as it is.
     */
    public void saveVideo(VideoItem item) {
        // The database has to be open before insertIfAbsent, which works through the shared field,
        // and is closed only after it returns.
        database = dbHelper.getWritableDatabase();
        insertIfAbsent(item);
        database.close();
    }

    /**
     * Adds the video if absent, then marks it favourite or not.
     */
    public void setFavorite(VideoItem item, boolean favorite) {
        database = dbHelper.getWritableDatabase();
        insertIfAbsent(item);
        ContentValues values = new ContentValues();
        values.put("isVideoFavorite", favorite ? 1 : 0);
        // Runs after insertIfAbsent, so a row always exists to update; only the flag changes, and
        // the row's other columns keep their first-saved values.
        database.update("lyricsVideoTBL", values, "videoId = ?", new String[]{item.videoId});
        database.close();
    }

    public boolean isFavorite(String videoId) {
        database = dbHelper.getWritableDatabase();
        // Counts rows that match both the id and a flag of 1; an unknown videoId gives 0 and so
        // false, not an error.
        boolean favorite = DatabaseUtils.queryNumEntries(database, "lyricsVideoTBL", "videoId = ? AND isVideoFavorite = ?", new String[]{videoId, "1"}) > 0;
        database.close();
        return favorite;
    }

    /**
     * Expects the database to be open already and neither opens nor closes it. A videoId that is
     * already stored returns before any values are built, so the existing row, including its flag
     * and saved time, is left unchanged.
     */
    private void insertIfAbsent(VideoItem item) {
        if (DatabaseUtils.queryNumEntries(database, "lyricsVideoTBL", "videoId = ?", new String[]{item.videoId}) > 0)
            return;
        ContentValues values = new ContentValues();
        values.put("videoId", item.videoId);
        values.put("videoTitle", item.videoTitle);
        values.put("videoThumbnail", item.thumbImage);
        values.put("videoView", item.videoViews);
        values.put("videoUsed", item.videoDownloads);
        values.put("videoShare", item.videoViews);
        // The save time is stored as epoch milliseconds written out as a decimal string.
        values.put("videoDate", String.valueOf(System.currentTimeMillis()));
        values.put("videoZip", item.zipFile);
        values.put("videoPreview", item.previewVideo);
        values.put("videoWidth", item.videoWidth);
        values.put("videoHeight", item.videoHeight);
        // isVideoFavorite is not set here, so a new row starts at the column default 0 until
        // setFavorite changes it.
        database.insert("lyricsVideoTBL", null, values);
    }
}
