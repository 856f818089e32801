package com.cy.ffmpeg_cmd;

/**
 * What one ffmpeg run tells its caller, on the main thread: progress (the time reached, in
 * seconds, as p2), then success or failure.
 */
public abstract class CommandCallback {

    public CommandCallback(int type) {
    }

    public abstract void onProgress(String p1, String p2, String p3);

    public abstract void onSuccess();

    public abstract void onFailed();
}
