package com.cy.album;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import android.os.Environment;

import com.cy.albumencryptniubility.MainActivity;
import com.cy.albumencryptniubility.R;
import com.cy.router.utils.PrefsManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: the "media" provider the device has, over one SQLite table of files, so the app's
 * MediaStore queries, inserts and deletes run on rows the test makes.
 */
public class FakeMediaStore extends ContentProvider {
    /**
     * Created in onCreate, so each install call, which builds and registers a new provider, starts
     * with an empty table.
     */
    private SQLiteDatabase db;

    public static FakeMediaStore install() {
        return Robolectric.setupContentProvider(FakeMediaStore.class, "media");
    }

    /** Gives the device its shared storage (all-files access held) and returns its root. */
    public static File storage() throws IOException {
        PrefsManager.prefs = null;
        // Registers a fresh temporary directory as external storage, so every test gets its own
        // files.
        ShadowEnvironment.addExternalDir(Files.createTempDirectory("sdcard").toString());
        File root = Environment.getExternalStorageDirectory();
        root.mkdirs();
        return root;
    }

    /** Starts the app as a new user does: MainActivity, agreeing to the licence it shows. */
    public static MainActivity startAgreed() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Assumes MainActivity shows a dialog with tv_confirm during setup; without one
        // getLatestDialog returns null and this line throws.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Override
    public boolean onCreate() {
        // A null path makes SQLiteDatabase.create open an in-memory database, which disappears
        // with the provider.
        db = SQLiteDatabase.create(null);
        // Column names follow MediaStore's, so the app's projections and selections work
        // unchanged; media_type and the is_ flags default to 0.
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                + " mime_type TEXT, date_modified INTEGER, duration INTEGER, title TEXT, artist TEXT, album TEXT,"
                + " album_id INTEGER, year TEXT, is_music INTEGER DEFAULT 0, is_ringtone INTEGER DEFAULT 0,"
                + " is_notification INTEGER DEFAULT 0, is_alarm INTEGER DEFAULT 0, media_type INTEGER DEFAULT 0)");
        return true;
    }

    /** Makes a file of a few bytes at path and its row; mediaType 1 image, 2 audio, 3 video, 0 other. */
    public static File add(File file, int mediaType, String mime, long dateModified) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Three bytes make the file exist with a non-zero length.
            out.write(new byte[]{1, 2, 3});
        }
        ContentValues v = new ContentValues();
        v.put("_data", file.getAbsolutePath());
        v.put("_display_name", file.getName());
        v.put("mime_type", mime);
        v.put("date_modified", dateModified);
        v.put("duration", 1000);
        v.put("title", file.getName());
        // Only audio rows are marked as music.
        v.put("is_music", mediaType == 2 ? 1 : 0);
        v.put("media_type", mediaType);
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(Uri.parse("content://media/external/file"), v);
        return file;
    }

    private static String typeClause(Uri uri) {
        String p = uri.getPath();
        // Chosen by path prefix, so /external/images/media maps to "media_type = 1"; any other
        // path adds no type filter.
        if (p.startsWith("/external/images")) return "media_type = 1";
        if (p.startsWith("/external/audio")) return "media_type = 2";
        if (p.startsWith("/external/video")) return "media_type = 3";
        return null;
    }

    private static String id(Uri uri) {
        String id = uri.getLastPathSegment();
        // Only an all-digit last segment counts as a row id, so a path ending in "media" yields
        // null.
        return id != null && id.matches("\\d+") ? id : null;
    }

    /**
     * For /external/images/media/5 with selection "_data = ?" this gives "media_type = 1 and _id =
     * ? and (_data = ?)"; an id without a type gives just "_id = ?", and with neither the
     * selection is passed through.
     */
    private static String where(Uri uri, String selection) {
        String type = typeClause(uri);
        if (id(uri) != null) type = (type == null ? "" : type + " and ") + "_id = ?";
        if (type == null) return selection;
        return selection == null || selection.isEmpty() ? type : type + " and (" + selection + ")";
    }

    /** The uri's id, as the first argument, before the selection's own. */
    private static String[] args(Uri uri, String[] selectionArgs) {
        // The id must come first to match where's clause order, in which "_id = ?" precedes the
        // caller's selection.
        if (id(uri) == null) return selectionArgs;
        List<String> args = new ArrayList<>(List.of(id(uri)));
        if (selectionArgs != null) args.addAll(List.of(selectionArgs));
        return args.toArray(new String[0]);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query("files", projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
    }

    /** Like MediaStore, one row per file: inserting a known _data updates that row. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String data = values.getAsString("_data");
        // Looks for an existing row with the same path, so adding the same file twice updates it
        // rather than creating a duplicate.
        try (Cursor known = db.query("files", new String[]{"_id"}, "_data = ?", new String[]{data}, null, null, null)) {
            if (data != null && known.moveToFirst()) {
                db.update("files", values, "_id = ?", new String[]{known.getString(0)});
                // The returned URI carries the existing row's id, as a fresh insert's would.
                return ContentUris.withAppendedId(uri, known.getLong(0));
            }
        }
        String type = typeClause(uri);
        if (type != null && !values.containsKey("media_type")) {
            // The clause's last character is the type digit, so "media_type = 3" stores 3; this
            // applies only when the caller gave no media_type.
            values.put("media_type", Integer.parseInt(type.substring(type.length() - 1)));
        }
        // SQLiteDatabase.insert returns -1 on failure, which then becomes the URI's last segment.
        return ContentUris.withAppendedId(uri, db.insert("files", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("files", where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("files", values, where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }
}
