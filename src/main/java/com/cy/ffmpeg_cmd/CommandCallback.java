package com.cy.ffmpeg_cmd;

/**
 * What one ffmpeg run tells its caller, on the main thread: progress (the time reached, in
 * seconds), then success or failure.
 */
public abstract class CommandCallback {

    public CommandCallback(int type) {
    }

    public abstract void onProgress(String type, String seconds, String path);

    public abstract void onSuccess();

    public abstract void onFailed();
}
