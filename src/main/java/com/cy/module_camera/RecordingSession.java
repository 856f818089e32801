/*
 * Holds the parts of one recording: a MediaRecorder, its input Surface, a worker thread and a
 * native handle. The handle is volatile so that writes are seen by other threads, and the listener
 * reports surface, path and result events.
 */
package com.cy.module_camera;

import android.media.MediaRecorder;
import android.view.Surface;

public class RecordingSession {
    public MediaRecorder recorder;
    public Surface surface;
    public Thread thread;
    public volatile long handle = 0L;

    public interface RecordingListener {
        void onSurfaceReady(Surface surface);

        void onPathReady(long handle, String path);

        void onRecordingResult(boolean b, long handle, String filePath);
    }
}
