package command;

import com.cy.ffmpeg_cmd.FFCMDUtils;
import com.cy.ffmpeg_cmd.utils.ThreadUtils;

import com.cy.ffmpeg_cmd.CommandCallback;

/**
 * Runs one ffmpeg command on the FFCMDUtils executor and reports success (exit code 0) or failure
 * to the listener on the main thread.
 */
public class CommandTask implements Runnable {
    public final FFCMDUtils utils;
    public final String[] args;
    public final CommandCallback listener;

    public CommandTask(FFCMDUtils utils, String[] args, CommandCallback listener) {
        this.utils = utils;
        this.args = args;
        this.listener = listener;
    }

    @Override
    public void run() {
        final int code = FFCMDUtils.run_ffmpeg_cmd(args);
        if (listener == null) return;
        ThreadUtils.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (code == 0) {
                    listener.onSuccess();
                } else {
                    listener.onFailed();
                }
            }
        });
    }
}
