/*
 * Does the media-store work for one SetRingtoneTask on a background thread, then reports the
 * outcome in onPostExecute. It inserts a row for the file path with flags taken from the requested
 * type. It then queries that path again to get the row id and sets the default sound URI for the
 * type, or for ringtone, alarm and notification when the type is TYPE_ALL. On success it may show
 * an interstitial and shows a success toast. Any failure yields false and a failure toast.
 */
package app.ringtone;

import android.content.ContentValues;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.cy.androidalbumniubility.R;
import com.cy.router.utils.ThreadUtils;
import com.cy.router.utils.ToastUtils;

import ads.router.AdManager;

public class SaveRingtoneTask extends ThreadUtils.BackgroundTask {

    private final SetRingtoneTask task;

    public SaveRingtoneTask(SetRingtoneTask task) {
        this.task = task;
    }

    @Override
    public Object doInBackground() {
        boolean result = true;

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, task.path);
        // Each flag is true for its own type or for TYPE_ALL. For example, TYPE_NOTIFICATION sets
        // only IS_NOTIFICATION.
        values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, (task.type == RingtoneManager.TYPE_RINGTONE || task.type == RingtoneManager.TYPE_ALL));
        values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, (task.type == RingtoneManager.TYPE_NOTIFICATION || task.type == RingtoneManager.TYPE_ALL));
        values.put(MediaStore.Audio.AudioColumns.IS_ALARM, (task.type == RingtoneManager.TYPE_ALARM || task.type == RingtoneManager.TYPE_ALL));
        values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, false);

        try {
            // The URI that insert returns is not used; the row is found again by querying on DATA.
            task.activity.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);

            Uri uri = MediaStore.Audio.Media.getContentUriForPath(task.path);
            Cursor cursor = task.activity.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns._ID}, MediaStore.MediaColumns.DATA + "=?", new String[]{task.path}, null);
            // If no row matches the path, or the cursor is null (the throw is caught), the result
            // counts as failure.
            if (cursor.moveToFirst() && cursor.getCount() > 0) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
                uri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
                // TYPE_ALL is expanded into three separate calls, one for each default slot.
                if (task.type == RingtoneManager.TYPE_ALL) {
                    RingtoneManager.setActualDefaultRingtoneUri(task.activity, RingtoneManager.TYPE_RINGTONE, uri);
                    RingtoneManager.setActualDefaultRingtoneUri(task.activity, RingtoneManager.TYPE_ALARM, uri);
                    RingtoneManager.setActualDefaultRingtoneUri(task.activity, RingtoneManager.TYPE_NOTIFICATION, uri);
                } else {
                    RingtoneManager.setActualDefaultRingtoneUri(task.activity, task.type, uri);
                }
            } else {
                result = false;
            }
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    @Override
    public void onPostExecute(final Object r) {
        // doInBackground always returns a Boolean, so this cast always succeeds.
        boolean result = (boolean) r;

        if (result) {
            // The ad step runs only after a successful save, before the success toast.
            AdManager.Holder.INSTANCE.showInterstitialIfDue(task.activity);
            ToastUtils.showToastRes(task.activity, R.string.setting_success);
        } else {
            ToastUtils.showToastRes(task.activity, R.string.setting_fail);
        }
    }
}
