/*
 * Parses a JSON media-info string and fills the audio detail dialog's text views. Title, artist,
 * album, release time and path come from the AudioItem, and size and modification time come from
 * the file. Container values come from the "format" object, and codec values come from the first
 * entry in "streams" whose codec_type is "audio". Missing optional keys show the "unknown" string.
 * Any exception stops the filling at that point, and the views set before it keep their values.
 */
package mediadetail;

import android.widget.TextView;

import com.cy.album.R;
import com.cy.album.dialog.DialogAudioDetail;

import app.filter.FilterUtils;
import command.JsonResultHandler;
import com.cy.router.utils.FileUtils;
import model.AudioItem;

import org.json.JSONArray;
import org.json.JSONObject;

public class AudioInfoCallback extends JsonResultHandler {

    public final DialogAudioDetail detail;
    public final AudioItem item;

    public AudioInfoCallback(DialogAudioDetail detail, AudioItem item) {
        this.detail = detail;
        this.item = item;
    }

    @Override
    public void onResult(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            // "format" is read before any view is set, so a result without it leaves every view
            // untouched.
            JSONObject formatObj = obj.getJSONObject("format");
            TextView tv_title = (TextView) detail.findViewById(R.id.tv_title);
            tv_title.setText(item.title);
            TextView tv_artist = (TextView) detail.findViewById(R.id.tv_artist);
            tv_artist.setText(item.artist);
            TextView tv_album = (TextView) detail.findViewById(R.id.tv_album);
            tv_album.setText(item.album);
            TextView tv_faxingshijian = (TextView) detail.findViewById(R.id.tv_faxingshijian);
            tv_faxingshijian.setText(item.releaseTime);
            TextView tv_path = (TextView) detail.findViewById(R.id.tv_path);
            tv_path.setText(item.path);
            TextView tv_duration = (TextView) detail.findViewById(R.id.tv_duration);
            if (formatObj.has("duration")) {
                // The JSON duration is a decimal string and the cast truncates it, e.g. "12.9"
                // becomes 12.
                double duration = Double.parseDouble( formatObj.getString("duration") );
                tv_duration.setText(FilterUtils.formatDuration((long)duration));
            }else {
                // The fallback divides item.duration by 1000, e.g. 215000 becomes 215, matching
                // the whole-number unit of the JSON branch.
                tv_duration.setText(FilterUtils.formatDuration(item.duration / 1000L));
            }
            TextView tv_size = (TextView) detail.findViewById(R.id.tv_size);
            tv_size.setText(FileUtils.getFormattedFileSize(item.path));
            TextView tv_time = (TextView) detail.findViewById(R.id.tv_time);
            // The modification time is divided by 1000 and passed to formatTimestamp as a decimal
            // string.
            tv_time.setText(FilterUtils.formatTimestamp(String.valueOf(FileUtils.getLastModified(item.path) / 1000L)));
            TextView tv_format_name = (TextView) detail.findViewById(R.id.tv_format_name);
            if (formatObj.has("format_name")) {
                tv_format_name.setText(formatObj.getString("format_name"));
            }else {
                tv_format_name.setText(detail.getContext().getResources().getString(R.string.unknown));
            }
            TextView tv_format_long_name = (TextView) detail.findViewById(R.id.tv_format_long_name);
            if (formatObj.has("format_long_name")) {
                tv_format_long_name.setText(formatObj.getString("format_long_name"));
            }else {
                tv_format_long_name.setText(detail.getContext().getResources().getString(R.string.unknown));
            }
            TextView tv_bitrate_all = (TextView) detail.findViewById(R.id.tv_bitrate_all);
            if (formatObj.has("bit_rate")) {
                float bitrate = Float.parseFloat( formatObj.getString("bit_rate") );
                // Float division gives one decimal place or more, e.g. "128000" becomes
                // "128.0kbps".
                tv_bitrate_all.setText(bitrate/1000 + "kbps");
            }else {
                tv_bitrate_all.setText(detail.getContext().getResources().getString(R.string.unknown));
            }
            // A missing "streams" array throws here, so the format views stay filled but the codec
            // views stay unset.
            JSONArray streams = obj.getJSONArray("streams");
            for (int i = 0; i < streams.length(); i++) {
                JSONObject stream = streams.getJSONObject(i);
                // getString throws if a stream lacks codec_type, which ends the loop and leaves
                // the codec views unset.
                if (stream.getString("codec_type").equals("audio")) {
                    TextView tv_codec_name = (TextView) detail.findViewById(R.id.tv_codec_name);
                    if (stream.has("codec_name")) {
                        tv_codec_name.setText(stream.getString("codec_name"));
                    }else {
                        tv_codec_name.setText(detail.getContext().getResources().getString(R.string.unknown));
                    }
                    TextView tv_codec_long_name = (TextView) detail.findViewById(R.id.tv_codec_long_name);
                    if (stream.has("codec_long_name")) {
                        tv_codec_long_name.setText(stream.getString("codec_long_name"));
                    }else {
                        tv_codec_long_name.setText(detail.getContext().getResources().getString(R.string.unknown));
                    }
                    TextView tv_sample_rate = (TextView) detail.findViewById(R.id.tv_sample_rate);
                    if (stream.has("sample_rate")) {
                        float sample_rate = Float.parseFloat( stream.getString("sample_rate") );
                        // The rate is divided by 1000 as a float, e.g. "44100" becomes "44.1kHz".
                        tv_sample_rate.setText(sample_rate/1000 + "kHz");
                    }else {
                        tv_sample_rate.setText(detail.getContext().getResources().getString(R.string.unknown));
                    }
                    TextView tv_channels = (TextView) detail.findViewById(R.id.tv_channels);
                    if (stream.has("channels")) {
                        tv_channels.setText(stream.getString("channels"));
                    }else {
                        tv_channels.setText(detail.getContext().getResources().getString(R.string.unknown));
                    }
                    TextView tv_channel_layout = (TextView) detail.findViewById(R.id.tv_channel_layout);
                    if (stream.has("channel_layout")) {
                        tv_channel_layout.setText(stream.getString("channel_layout"));
                    }else {
                        tv_channel_layout.setText(detail.getContext().getResources().getString(R.string.unknown));
                    }
                    TextView tv_bitrate_audio = (TextView) detail.findViewById(R.id.tv_bitrate_audio);
                    if (stream.has("bit_rate")) {
                        float bitrate = Float.parseFloat( stream.getString("bit_rate") );
                        tv_bitrate_audio.setText(bitrate/1000 + "kbps");
                    }else {
                        tv_bitrate_audio.setText(detail.getContext().getResources().getString(R.string.unknown));
                    }
                    // Only the first audio stream is shown, and any later audio streams are
                    // ignored.
                    break;
                }
            }
        } catch (Exception e) {
            // Errors are only printed, and the dialog keeps whatever was set before the failure.
            e.printStackTrace();
        }
    }
}
