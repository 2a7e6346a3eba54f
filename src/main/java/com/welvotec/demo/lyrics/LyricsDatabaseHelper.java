/*
 * Creates and versions the SQLite file whose lyricsVideoTBL table holds saved video rows for
 * LyricsRepository. onCreate builds the version 2 schema. Any version change drops the table and
 * recreates it, so stored rows and their favourite flags are lost on upgrade.
 */
package com.welvotec.demo.lyrics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LyricsDatabaseHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "lyrical.DB";


    public LyricsDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL("create table lyricsVideoTBL(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "videoId" + " TEXT NOT NULL, " +
                "videoTitle" + " TEXT NOT NULL, " +
                "videoThumbnail" + " TEXT NOT NULL, " +
                "videoView" + " TEXT NOT NULL, " +
                "videoUsed" + " TEXT NOT NULL, " +
                "videoShare" + " TEXT NOT NULL, " +
                "videoDate" + " TEXT NOT NULL, " +
                "videoZip" + " TEXT NOT NULL, " +
                "videoPreview" + " TEXT NOT NULL, " +
                "isVideoFavorite" + " INTEGER DEFAULT 0 " +
                ");");
        // Width and height are added after the create statement as nullable TEXT, unlike the NOT
        // NULL columns above; the repository reads both by name.
        database.execSQL("ALTER TABLE lyricsVideoTBL ADD COLUMN videoWidth TEXT");
        database.execSQL("ALTER TABLE lyricsVideoTBL ADD COLUMN videoHeight TEXT");

    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Upgrade discards all rows rather than migrating them; onCreate then rebuilds the full
        // current schema, including the two added columns.
        database.execSQL("DROP TABLE IF EXISTS lyricsVideoTBL");        onCreate(database);
    }
}
