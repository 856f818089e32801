/*
 * A full-width sheet pinned to the bottom that lists shutter sounds and starts a download when one
 * is tapped. The constructor builds a vertical RecyclerView backed by AudioListAdapter, and the
 * show listener fills it from the "get_shutter_list" request. Binding a row attaches two
 * listeners: a tap on the row goes to AudioItemClickListener with the item and its position, and a
 * tap on the play icon goes to PreviewClickListener. Both listeners and the list request use the
 * dialog's hashCode string as their request key.
 */
package com.cy.module_camera.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.dialog.BaseDialog;
import com.cy.module_camera.Camera2Holder;
import com.cy.module_camera.R;
import com.cy.module_camera.bean.ShutterListBean;
import com.cy.router.utils.ToastUtils;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;
import com.cy.rvadapterniubility.adapter.SimpleAdapter;

import api.AdTracker;
import callback.ResponseHandler;
import download.FileDownloader;

/**
 * 快门声音列表：从服务器取列表，点一项下载并设为快门声，点试听只下载并载入播放器
 */
public class DialogShutterAudioList extends BaseDialog {
    public interface ShutterAudioListener {
    }

    public final ComponentActivity activity;
    public final Camera2Holder camera;
    public final ShutterAudioListener owner;
    public final AudioListAdapter adapter;

    public DialogShutterAudioList(final ComponentActivity activity, Camera2Holder camera, ShutterAudioListener owner) {
        super(activity, 0);
        this.activity = activity;
        this.camera = camera;
        this.owner = owner;
        setLayout2(R.layout.dialog_shutter_audio_list);
        setGravity2(Gravity.BOTTOM);
        // Full width with wrap-content height, so the sheet is only as tall as its list.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.VerticalRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new AudioListAdapter();
        recyclerView.setAdapter(adapter);
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(android.content.DialogInterface dialog) {
                // The list is fetched only while the adapter is empty, so reopening the dialog
                // reuses the rows already loaded.
                if (adapter.getItemCount() > 0) return;
                // On failure nothing is added to the adapter, so its count stays 0 and the next
                // show sends the request again.
                AdTracker.createRequest(activity, "get_shutter_list").execute(String.valueOf(hashCode()),
                        new ResponseHandler<ShutterListBean>(activity, ShutterListBean.class) {
                            @Override
                            public void onSuccess(ShutterListBean response) {
                                // The server's data list becomes the adapter's rows in one step.
                                adapter.setList(response.data);
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                ToastUtils.showToast(activity, msg);
                            }
                        });
            }
        });
    }

    /**
     * Choosing a sound: downloaded, then saved and set on the camera (ShutterAudioDownloadCallback).
     */
    public class AudioItemClickListener implements View.OnClickListener {
        /**
         * These copy the outer dialog's fields onto the listener, which is passed as the first
         * argument to ShutterAudioDownloadCallback.
         */
        public final ComponentActivity activity = DialogShutterAudioList.this.activity;
        public final Camera2Holder camera = DialogShutterAudioList.this.camera;
        public final ShutterAudioListener owner = DialogShutterAudioList.this.owner;
        public final ShutterListBean.DataBean bean;
        /**
         * Adapter position captured when the row was bound.
         */
        public final int index;

        public AudioItemClickListener(ShutterListBean.DataBean bean, int index) {
            this.bean = bean;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // Downloads the item's sound URL under the dialog's hashCode key, the same key the
            // list request used.
            FileDownloader.Holder.INSTANCE.download(activity, String.valueOf(DialogShutterAudioList.this.hashCode()),
                    bean.getSound().getUrl(), new ShutterAudioDownloadCallback(this, bean, index));
        }
    }

    public class AudioListAdapter extends SimpleAdapter<ShutterListBean.DataBean> {
        @Override
        public int getItemLayoutID(int position, ShutterListBean.DataBean item) {
            return R.layout.item_dialog_shutter_audio;
        }

        @Override
        public void bindDataToView(RecyclerView.ViewHolder holder, int position, ShutterListBean.DataBean item) {
            // The cast relies on SimpleAdapter creating BaseViewHolder instances.
            BaseViewHolder vh = (BaseViewHolder) holder;
            vh.setText(R.id.tv_name, item.getName());
            // Gone rather than invisible, so non-VIP rows leave no blank space for the badge.
            if (item.isVip()) {
                vh.setVisible(R.id.iv_vip);
            } else {
                vh.setGone(R.id.iv_vip);
            }
            // Fresh listeners are set on every bind, so a recycled row always acts on the item it
            // currently shows.
            vh.setOnClickListener(R.id.iv_play, new PreviewClickListener(item));
            vh.itemView.setOnClickListener(new AudioItemClickListener(item, position));
        }

        /**
         * Listening first: the sound is downloaded and loaded into the camera's player.
         */
        public class PreviewClickListener implements View.OnClickListener {
            /**
             * A reference to the enclosing dialog, whose hashCode keys the preview download.
             */
            public final DialogShutterAudioList outer = DialogShutterAudioList.this;
            public final ShutterListBean.DataBean bean;

            public PreviewClickListener(ShutterListBean.DataBean bean) {
                this.bean = bean;
            }

            @Override
            public void onClick(View v) {
                // Here, activity resolves to the dialog's activity field through the
                // enclosing-class chain.
                FileDownloader.Holder.INSTANCE.download(activity, String.valueOf(outer.hashCode()),
                        bean.getSound().getUrl(), new AudioDownloadCallback(this));
            }
        }
    }
}
