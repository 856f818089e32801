/*
 * Fills a clip from ffprobe's JSON output. format.duration (seconds, as a string) becomes
 * milliseconds, and the first stream whose codec_type is "video" supplies width, height and frame
 * rate. Any parse error is caught and printed, and fields already set keep their values.
 */
package w3;

import org.json.JSONArray;
import org.json.JSONObject;

import command.JsonResultHandler;

/**
 * Reads ffprobe's JSON for a clip just put on a track: the first video stream's size and frame
 * rate, and the duration.
 */
public class ClipProbeHandler extends JsonResultHandler {
    public final VideoClip clip;

    public ClipProbeHandler(VideoClip clip) {
        this.clip = clip;
    }

    @Override
    public void onResult(String json) {
        try {
            JSONObject root = new JSONObject(json);
            // "12.345" s becomes 12345 ms; the cast truncates. Duration is set before the streams
            // are read, so a bad stream still leaves it set.
            clip.duration = (long) (Double.parseDouble(root.getJSONObject("format").getString("duration")) * 1000);
            JSONArray streams = root.getJSONArray("streams");
            for (int i = 0; i < streams.length(); i++) {
                JSONObject stream = streams.getJSONObject(i);
                if (stream.getString("codec_type").equals("video")) {
                    clip.width = stream.getInt("width");
                    clip.height = stream.getInt("height");
                    String[] rate = stream.getString("r_frame_rate").split("/");
                    // r_frame_rate is a fraction: "30000/1001" is 29.97, rounded to 30.
                    clip.fps = (int) Math.round(Double.parseDouble(rate[0]) / Double.parseDouble(rate[1]));
                    // Later video streams are ignored.
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
