package com.welvotec.demo.lyrics;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welvotec.demo.response.video.VideoItem;

import java.util.ArrayList;
import java.util.List;

public class LyricsRepository {
    private LyricsDatabaseHelper dbHelper;
    private Context context;
    private SQLiteDatabase database;


    /**
     * No database work happens here. open must be called before any query.
     */
    public LyricsRepository(Context context1) {
        context = context1;
    }


    /**
     * Only builds the helper. The database opens later, inside each query, so a query made before
     * open throws NullPointerException.
     */
    public LyricsRepository open() {


        dbHelper = new LyricsDatabaseHelper(context);

        return this;
    }

    /**
     * Opens the database and closes it again on each call. Returns an empty list, never null, when
     * the table has no rows.
     */
    public List<VideoItem> getAllVideos() {

        List<VideoItem> videoItemList = new ArrayList<>();
        database = dbHelper.getWritableDatabase();
        String query = "SELECT  * FROM lyricsVideoTBL";

        Cursor c = database.rawQuery(query, null);
        // looping through all rows and adding to list

        if (c != null && c.moveToFirst()) {
            do {
                VideoItem videoItem = new VideoItem();
                // getColumnIndex gives -1 for an unknown name, and getString then throws. Names
                // must match the schema exactly.
                videoItem.videoId = c.getString(c.getColumnIndex("videoId"));
                videoItem.videoTitle = c.getString(c.getColumnIndex("videoTitle"));
                videoItem.thumbImage = c.getString(c.getColumnIndex("videoThumbnail"));
                videoItem.videoViews = c.getString(c.getColumnIndex("videoView"));
                videoItem.videoDownloads = c.getString(c.getColumnIndex("videoUsed"));
                videoItem.videoViews = c.getString(c.getColumnIndex("videoShare"));

                c.getString(c.getColumnIndex("videoDate"));
                videoItem.zipFile = c.getString(c.getColumnIndex("videoZip"));
                videoItem.previewVideo = c.getString(c.getColumnIndex("videoPreview"));

                videoItemList.add(videoItem);

            } while (c.moveToNext());
        }
        database.close();

        return videoItemList;
    }
    /**
     * Same mapping as getAllVideos, limited to favourite rows.
     */
    public List<VideoItem> getFavoriteVideos() {
        List<VideoItem> videoItemList = new ArrayList<>();
        database = dbHelper.getWritableDatabase();
        String query = "SELECT * FROM lyricsVideoTBL WHERE " + "isVideoFavorite" + " = ?";
        // The text "1" is compared after SQLite applies the column's INTEGER affinity, so it
        // matches the stored integer 1.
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
                videoItem.videoViews = c.getString(c.getColumnIndex("videoShare"));
                c.getString(c.getColumnIndex("videoDate"));

                videoItem.zipFile = c.getString(c.getColumnIndex("videoZip"));
                videoItem.previewVideo = c.getString(c.getColumnIndex("videoPreview"));

                videoItemList.add(videoItem);
            } while (c.moveToNext());
        }
        database.close();
        return videoItemList;
    }
}
