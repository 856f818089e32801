/*
 * Export settings dialog with six seek bars for video bitrate, frame rate, encode speed, crf,
 * audio bitrate and sample rate. Each bar's listener turns its progress, read as a value out of
 * 100, into a public field and shows it in a label. The constructor finds the views and attaches
 * the listeners, then calls resetParams to move the bars to the defaults; the reset button runs
 * resetParams again. A mode radio group switches between video and audio, hides the video block
 * and refills the format list through refreshFormats, while a second group records
 * bitrateSelected. Confirm hands the dialog to ExportClickListener and cancel dismisses it.
 */
package com.eltetia.module_media_editor.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;

import app.math.MathUtils;
import com.cy.dialog.BaseDialog;
import com.cy.rvadapterniubility.adapter.SimpleAdapter;
import com.cy.rvadapterniubility.recyclerview.VerticalGridRecyclerView;
import com.cy.seekbarniubility.SeekBarSimple;
import com.eltetia.module_media_editor.R;

import editor.FormatAdapter;

import recycler.SingleSelectAdapter;

public class DialogExport extends BaseDialog {
    public static final int DEFAULT_INDEX = 0;

    public boolean videoMode = true;

    /**
     * The defaults for bitrate, fps, encodeSpeed and crf are repeated as literals in resetParams,
     * so a change here must be made there too; 1536000 is shown as 1500k.
     */
    public long bitrate = 1536000L;
    public int fps = 30;
    /**
     * Entries run from slowest to fastest, and encodeSpeedNames holds their labels at the same
     * indexes.
     */
    public final String[] encodeSpeeds = {"veryslow", "slower", "slow", "medium", "fast", "faster", "veryfast"};
    public String encodeSpeed = encodeSpeeds[4];
    public int crf = 23;
    /**
     * Ten rates picked by index from the sample rate bar; index 7 (48000) is the default.
     */
    public final int[] sampleRates = {8000, 11025, 22050, 24000, 32000, 44100, 47250, 48000, 50000, 96000};
    /**
     * Twenty rates picked by index from the audio bar; index 13 (131072, shown as 128k) is the
     * default.
     */
    public final int[] audioBitrates = {16384, 18432, 20480, 24576, 28672, 32768, 40960, 49152, 57344, 65536, 81920,
            98304, 114688, 131072, 163840, 196608, 229376, 262144, 294912, 327680};
    public final long defaultAudioBitrate = audioBitrates[13];
    public long audioBitrate = defaultAudioBitrate;
    public final int defaultSampleRate = sampleRates[7];
    public int sampleRate = defaultSampleRate;
    /**
     * True while the bitrate button of the second radio group is checked; only that group's
     * listener changes it.
     */
    public boolean bitrateSelected = true;
    @StringRes
    public int[] encodeSpeedNames = {R.string.veryslow, R.string.slower, R.string.slow, R.string.medium, R.string.fast,
            R.string.faster, R.string.veryfast};

    public TextView tvBitrate;
    public TextView tvFps;
    public TextView tvEncodeSpeed;
    public TextView tvCrf;
    public TextView tvBitrateAudio;
    public TextView tvSampleRate;

    public SeekBarSimple sbBitrate;
    public SeekBarSimple sbFps;
    public SeekBarSimple sbEncodeSpeed;
    public SeekBarSimple sbCrf;
    public SeekBarSimple sbBitrateAudio;
    public SeekBarSimple sbSampleRate;

    public SingleSelectAdapter<String> formatAdapter;

    public DialogExport(Context context) {
        super(context, 0);
        setLayout2(R.layout.dialog_export);
        setAnimationStyle(1);
        setDimAmount(0f);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Only the two constants are read from layoutParams: the window spans the full width and
        // wraps its content's height.
        getWindow().setLayout(layoutParams.width , layoutParams.height);

        super.setDimAmount(0f);

        tvBitrate = (TextView) findViewById(R.id.tv_bitrate);
        tvFps = (TextView) findViewById(R.id.tv_fps);
        tvEncodeSpeed = (TextView) findViewById(R.id.tv_encodec_speed);
        tvCrf = (TextView) findViewById(R.id.tv_crf);
        tvBitrateAudio = (TextView) findViewById(R.id.tv_bitrate_audio);
        tvSampleRate = (TextView) findViewById(R.id.tv_sample_rate);

        sbBitrate = (SeekBarSimple) findViewById(R.id.SeekBarSimple_bitrate);
        sbFps = (SeekBarSimple) findViewById(R.id.SeekBarSimple_fps);
        sbEncodeSpeed = (SeekBarSimple) findViewById(R.id.SeekBarSimple_encodec_speed);
        sbCrf = (SeekBarSimple) findViewById(R.id.SeekBarSimple_crf);
        sbBitrateAudio = (SeekBarSimple) findViewById(R.id.SeekBarSimple_bitrate_audio);
        sbSampleRate = (SeekBarSimple) findViewById(R.id.SeekBarSimple_sample_rate);

        sbBitrate.setOnSeekBarChangeListener(new SeekBarSimple.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBarSimple seekBarSimple, int progress) {
                float percent = progress * 1.0f / 100;
                long bitrateMin = 1024 * 1024 / 10;
                long bitrateMax = 14 * 1024 * 1024;
                // Linear map from 104857 (1048576 / 10 in integer math) to 14680064. Progress 0
                // shows 102k, 50 gives 7392460 shown as 7219k, and 100 shows 14336k.
                bitrate = (long) (bitrateMin + (percent * (bitrateMax - bitrateMin)));
                tvBitrate.setText(bitrate / 1024 + "k");
            }
        });
        sbFps.setOnSeekBarChangeListener(new SeekBarSimple.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBarSimple seekBarSimple, int progress) {
                float percent = progress * 1.0f / 100;
                float min = 10;
                float max = 60;
                // Truncates toward zero: progress 50 gives 35 and 100 gives 60.
                fps = (int) (min + ((max - min) * percent));
                tvFps.setText(fps + "");
            }
        });
        sbEncodeSpeed.setOnSeekBarChangeListener(new SeekBarSimple.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBarSimple seekBarSimple, int progress) {
                // Adding 0.5 rounds to the nearest of the seven indexes: progress 50 gives 3.0 +
                // 0.5, truncated to 3 (medium), and 100 gives index 6 (veryfast).
                int index = (int) (progress * 1.0f / 100 * (encodeSpeeds.length - 1) + 0.5f);
                encodeSpeed = encodeSpeeds[index];
                tvEncodeSpeed.setText(context.getString(encodeSpeedNames[index]));
            }
        });
        sbCrf.setOnSeekBarChangeListener(new SeekBarSimple.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBarSimple seekBarSimple, int progress) {
                // Rounds to a value from 1 to 51: progress 0 gives 1, 50 gives 26 and 100 gives
                // 51.
                crf = (int) (1 + progress * 1.0f / 100 * (51 - 1) + 0.5f);
                tvCrf.setText(crf + "");
            }
        });
        sbBitrateAudio.setOnSeekBarChangeListener(new SeekBarSimple.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBarSimple seekBarSimple, int progress) {
                // No 0.5 is added here, so the index truncates: progress 50 gives 9.5, index 9,
                // shown as 64k, and only progress 100 reaches index 19.
                int index = (int) (progress * 1.0f / 100 * (audioBitrates.length - 1));
                audioBitrate = audioBitrates[index];
                tvBitrateAudio.setText(audioBitrate / 1024 + "k");
            }
        });
        sbSampleRate.setOnSeekBarChangeListener(new SeekBarSimple.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBarSimple seekBarSimple, int progress) {
                // Rounded like the speed bar: progress 50 gives 4.5 + 0.5, index 5 (44100).
                int index = (int) (progress * 1.0f / 100 * (sampleRates.length - 1) + 0.5f);
                sampleRate = sampleRates[index];
                tvSampleRate.setText(sampleRate + "Hz");
            }
        });

        // Must come after the seek bar lookups above, because resetParams moves each bar.
        resetParams();


        findViewById(R.id.tv_confirm).setOnClickListener(new ExportClickListener(this));
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogExport.this.dismiss();
            }
        });

        findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetParams();
            }
        });


        ViewGroup layoutVideo = (ViewGroup) findViewById(R.id.layout_video);
        RadioGroup rg = (RadioGroup) findViewById(R.id.rg);
        // The video button is checked before the listener is attached, so this first check does
        // not run refreshFormats. videoMode already starts true, and the format list is filled
        // once at the end of the constructor.
        rg.check(R.id.rbs_video);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // videoMode must be set before refreshFormats, which reads it to pick the list.
                videoMode = checkedId == R.id.rbs_video;
                if (checkedId == R.id.rbs_video) {
                    layoutVideo.setVisibility(View.VISIBLE);
                } else {
                    layoutVideo.setVisibility(View.GONE);
                }
                refreshFormats();
            }
        });

        RadioGroup rg2 = (RadioGroup) findViewById(R.id.rg_bitrate_sample);
        // Checked before the listener is set, which matches the true default of bitrateSelected.
        rg2.check(R.id.rbs_bitrate);
        rg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                bitrateSelected = checkedId == R.id.rbs_bitrate;
            }
        });

        // formatAdapter must exist before refreshFormats, which dereferences it.
        formatAdapter = new FormatAdapter(this);
        VerticalGridRecyclerView recyclerView = (VerticalGridRecyclerView) findViewById(R.id.VerticalGridRecyclerView);
        // Four columns, set before the adapter is attached.
        recyclerView.spanCount = 4;
        recyclerView.setAdapter(formatAdapter.adapter);
        refreshFormats();
    }

    // Restores the default export parameters and moves every seek bar to match them.
    public final void resetParams() {
        bitrate = 1536000L;
        fps = 30;
        encodeSpeed = encodeSpeeds[4];
        crf = 23;
        audioBitrate = defaultAudioBitrate;
        sampleRate = defaultSampleRate;
        // Inverts the bitrate listener's formula with rounding: 1536000 gives 9.8 + 0.5, so
        // progress 10.
        sbBitrate.setProgress((int) ((bitrate - 1024 * 1024 / 10) * 1.0f / (14 * 1024 * 1024 - 1024 * 1024 / 10) * 100 + 0.5));
        // (30 - 10) / 50 * 100 + 0.5 = 40.5, so progress 40, which the fps formula maps back to
        // 30.
        sbFps.setProgress((int) ((fps - 10) * 1.0f / (60 - 10) * 100 + 0.5));
        // Index 4 of 6 gives 66.7 + 0.5, so progress 67, which the speed listener rounds back to
        // index 4.
        sbEncodeSpeed.setProgress((int) (4 * 1.0f / (encodeSpeeds.length - 1) * 100 + 0.5));
        sbCrf.setProgress((int) MathUtils.toProgress(crf + 0, 1.0f, 51.0f, 100.0f, 1.0f));
        // Adding 1 rather than 0.5 keeps the round trip on index 13 under the truncating listener:
        // 68.4 + 1 gives progress 69, and 0.69 * 19 = 13.11 truncates to 13, while progress 68
        // would give 12.92 and index 12.
        sbBitrateAudio.setProgress((int) (13 * 1.0f / (audioBitrates.length - 1) * 100 + 1.0f));
        // 7 / 9 * 100 + 0.5 gives progress 78, and 0.78 * 9 + 0.5 = 7.52 rounds back to index 7.
        sbSampleRate.setProgress((int) (7 * 1.0f / (sampleRates.length - 1) * 100 + 0.5));
    }

    // Fills the format list with the video or the audio containers, depending on the current mode.
    public final void refreshFormats() {
        SingleSelectAdapter<String> selectAdapter = formatAdapter;
        // Resets the selection before the list is replaced, so no old position carries over to the
        // new formats.
        selectAdapter.selectedPosition = -1;
        selectAdapter.previousPosition = 0;
        if (videoMode) {
            SimpleAdapter<String> adapter = selectAdapter.adapter;
            // Clearing first makes a mode switch replace the entries rather than append to them;
            // the video list ends with fifteen formats.
            adapter.list.clear();
            adapter.list.add("mp4");
            adapter.notifyDataSetChanged();
            adapter.list.add("gif");
            adapter.list.add("mkv");
            adapter.list.add("flv");
            adapter.list.add("mov");
            adapter.list.add("webm");
            adapter.list.add("avi");
            adapter.list.add("ts");
            adapter.list.add("mpg");
            adapter.list.add("mpeg");
            adapter.list.add("3gp");
            adapter.list.add("3g2");
            adapter.list.add("ogg");
            adapter.list.add("vob");
            adapter.list.add("dat");
            adapter.notifyDataSetChanged();
        } else {
            SimpleAdapter<String> adapter = selectAdapter.adapter;
            // Same pattern for audio, leaving nine formats.
            adapter.list.clear();
            adapter.list.add("mp3");
            adapter.notifyDataSetChanged();
            adapter.list.add("aac");
            adapter.list.add("m4a");
            adapter.list.add("wav");
            adapter.list.add("flac");
            adapter.list.add("ape");
            adapter.list.add("opus");
            adapter.list.add("wma");
            adapter.list.add("amr");
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Public hook typed as OnExportListener, an interface that declares no methods; nothing in
     * this class assigns it.
     */
    public OnExportListener callback;

    public interface OnExportListener {
    }
}
