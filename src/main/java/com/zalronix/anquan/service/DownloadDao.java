package com.zalronix.anquan.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The cacheable lessons (table "download"), looked up by lesson id. Status: 1 caching, 3 paused
 * or stopped, 4 cached (the screens also toggle 2 and 3 before a start).
 */
public class DownloadDao extends SQLiteOpenHelper {

    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_STOPPED = 3;
    public static final int STATUS_COMPLETED = 4;

    private static DownloadDao instance;
    private final Context appContext;

    private DownloadDao(Context appContext) {
        super(appContext, "download.db", null, 1);
        this.appContext = appContext;
    }

    private static synchronized SQLiteDatabase db(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.appContext != app) {
            instance = new DownloadDao(app);
        }
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE download (_id INTEGER PRIMARY KEY AUTOINCREMENT, lessonId INTEGER, examId INTEGER,"
                + " subjectId INTEGER, lessonName TEXT, courseId TEXT, planId TEXT, url TEXT, localPath TEXT,"
                + " fileSize TEXT, lessonType INTEGER, userId TEXT, status INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static boolean exists(Context context, int lessonId, int examId, int subjectId) {
        Cursor cursor = db(context).rawQuery("SELECT 1 FROM download WHERE lessonId = ? AND examId = ? AND subjectId = ?",
                new String[]{String.valueOf(lessonId), String.valueOf(examId), String.valueOf(subjectId)});
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /** The lesson's latest row, or null. */
    public static DownloadItem getItem(Context context, int lessonId) {
        Cursor c = db(context).rawQuery("SELECT * FROM download WHERE lessonId = ? ORDER BY _id DESC LIMIT 1",
                new String[]{String.valueOf(lessonId)});
        try {
            if (!c.moveToFirst()) {
                return null;
            }
            DownloadItem item = new DownloadItem();
            item.lessonId = c.getInt(c.getColumnIndexOrThrow("lessonId"));
            item.examId = c.getInt(c.getColumnIndexOrThrow("examId"));
            item.subjectId = c.getInt(c.getColumnIndexOrThrow("subjectId"));
            item.lessonName = c.getString(c.getColumnIndexOrThrow("lessonName"));
            item.courseId = c.getString(c.getColumnIndexOrThrow("courseId"));
            item.planId = c.getString(c.getColumnIndexOrThrow("planId"));
            item.url = c.getString(c.getColumnIndexOrThrow("url"));
            item.localPath = c.getString(c.getColumnIndexOrThrow("localPath"));
            item.fileSize = c.getString(c.getColumnIndexOrThrow("fileSize"));
            item.lessonType = c.getInt(c.getColumnIndexOrThrow("lessonType"));
            item.userId = c.getString(c.getColumnIndexOrThrow("userId"));
            item.status = c.getInt(c.getColumnIndexOrThrow("status"));
            return item;
        } finally {
            c.close();
        }
    }

    public static void updateStatus(Context context, int lessonId, int status) {
        db(context).execSQL("UPDATE download SET status = ? WHERE lessonId = ?", new Object[]{status, lessonId});
    }

    static void updateFile(Context context, int lessonId, String localPath, String fileSize) {
        db(context).execSQL("UPDATE download SET localPath = ?, fileSize = ? WHERE lessonId = ?",
                new Object[]{localPath, fileSize, lessonId});
    }

    static void insert(Context context, DownloadItem item) {
        ContentValues values = new ContentValues();
        values.put("lessonId", item.lessonId);
        values.put("examId", item.examId);
        values.put("subjectId", item.subjectId);
        values.put("localPath", item.localPath);
        values.put("fileSize", item.fileSize);
        values.put("status", item.status);
        putDetails(values, item);
        db(context).insert("download", null, values);
    }

    static void update(Context context, DownloadItem item) {
        ContentValues values = new ContentValues();
        putDetails(values, item);
        db(context).update("download", values, "lessonId = ? AND examId = ? AND subjectId = ?",
                new String[]{String.valueOf(item.lessonId), String.valueOf(item.examId), String.valueOf(item.subjectId)});
    }

    private static void putDetails(ContentValues values, DownloadItem item) {
        values.put("lessonName", item.lessonName);
        values.put("courseId", item.courseId);
        values.put("planId", item.planId);
        values.put("url", item.url);
        values.put("lessonType", item.lessonType);
        values.put("userId", item.userId);
    }
}
