/*
 * Java side of a native ffmpeg/ffprobe library, loaded once when the class initialises. ffmpeg
 * commands run on a single-thread executor created on first use, and progress reaches the main
 * thread through a static callback. ffprobe runs on ThreadUtils's shared executor, and its JSON
 * string is delivered on the main thread. The callback field is static, so the latest
 * runFFmpegAsync call on any instance decides which callback receives progress. The class also
 * builds the ffprobe argument array and formats bitrates for display.
 */
package com.cy.ffmpeg_cmd;

import command.CommandBuilder;
import command.CommandTask;
import command.JsonResultHandler;
import command.Options;

import com.cy.ffmpeg_cmd.utils.ThreadUtils;

import java.math.BigDecimal;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FFCMDUtils {
    static {
        // If the native library cannot be found, class initialisation fails with
        // UnsatisfiedLinkError.
        System.loadLibrary("ffmpeg-cmd");
    }

    public static class InstanceHolder {
        /**
         * Created the first time InstanceHolder is accessed, through JVM class initialisation.
         */
        public static FFCMDUtils instance = new FFCMDUtils(null);
    }


    public ExecutorService executor;

    /**
     * volatile so that the main-thread progress runnable sees the callback most recently set by
     * any thread.
     */
    public static volatile CommandCallback callback;

    public void runFFmpegAsync(String[] args, final CommandCallback callback) {
        this.callback = callback;
        // Cancels any native command in progress before queuing the new one. Otherwise the new
        // task would wait behind it on the single worker thread.
        cancel_ffmpeg_cmd();
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(new CommandTask(this, args, callback));
    }

    /**
     * run_ffprobe_cmd runs on ThreadUtils's background thread, and the handler gets the string on
     * the main thread. A null handler just drops the result.
     */
    public void probeAsync(final String[] args, final JsonResultHandler handler) {
        // 耗时操作，并且更新到 主线程中去
        ThreadUtils.BackgroundTask<String> task = new ThreadUtils.BackgroundTask<String>() {
            @Override
            public String compute() {
                return run_ffprobe_cmd(args);
            }

            @Override
            public void onResult(String result) {
                if (null != handler) {
                    handler.onResult(result);
                }
            }
        };
        ThreadUtils.InstanceHolder.instance.executor.execute(task);

    }

    /**
     * For input "a.mp4" this gives
     * {"ffprobe","-v","quiet","-show_format","-show_streams","-print_format","json","a.mp4"}.
     */
    public static String[] getProbeCommand(String input) {
        CommandBuilder builder = new CommandBuilder();
        builder.add("ffprobe");
        builder.add("-v");
        builder.add("quiet");
        builder.add("-show_format"); // 显示多媒体信息多媒体文件容器
        builder.add("-show_streams"); // 显示流内容 对应的文件容器
        builder.add("-print_format");
        builder.add("json"); // json格式化返回
        builder.add(input);

        return builder.build();
    }

    private static void callback_progress_ffmpeg(final String type, final String msg2, final String path) {
        if (callback != null) {
            // 切换到主线程回调进度
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    // The static field is read again when the runnable executes on the main
                    // thread. If a new command replaced the callback after this was posted, the
                    // new callback receives the progress.
                    callback.onProgress(type, msg2, path);
                }
            };
            ThreadUtils.mainHandler.post(run);

        }
    }


    /**
     * Divides by 1000 step by step and stops at the first unit below 1000, rounding half-up to two
     * decimals. For example, 1234567 gives k=1234.567 and m=1.234567, then g<1, so the result is
     * "1.23mbps". Values under 1000 keep the raw double text, so 500 gives "500.0bps".
     */
    public static String formatBitrate(double bitrate) {
        double k = bitrate / 1000;
        if (k < 1) {
            return bitrate + "bps";
        }

        double m = k / 1000;
        if (m < 1) {
            return new BigDecimal(Double.toString(k)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "kbps";
        }

        double g = m / 1000;
        if (g < 1) {
            return new BigDecimal(Double.toString(m)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "mbps";
        }

        double t = g / 1000;
        if (t < 1) {
            return new BigDecimal(Double.toString(g)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "gbps";
        }

        return new BigDecimal(String.valueOf(t)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "tbps";
    }

    public static native int run_ffmpeg_cmd(final String[] argv);
    public static native String run_ffprobe_cmd(final String[] argv);

    public static native void cancel_ffmpeg_cmd();

    public static native void destroy_play_native();

    public static native void onSurfaceChanged_native();

    /**
     * Receives the surface width, height, a format code and the display refresh rate.
     */
    public static native void onSurfaceSizeChanged(int w, int h, int fomat, float fps);

    /**
     * The options argument is ignored.
     */
    public FFCMDUtils(Options options) {
    }
}
