/*
 * Runs the account screen: onViewCreated finds the header views and wires the contact, settings,
 * login, VIP, update-check, cache-clearing, about, email and license entries, then fills a grid of
 * VIP benefits. onResume reads a boolean session flag from SessionStore.prefs and redraws the
 * header through updateLoggedInUi when it is true or showLoggedOutUi when it is false. Login,
 * logout and deregistration results come back through callbacks registered with
 * SingleInstanceRouter under string keys before LoginActivity or SettingActivity is started.
 * logout clears that flag and redraws the logged-out header, and cache clearing and successful
 * deregistration both go through it.
 */
package com.cy.module_my;

import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cy.module_my.dialog.DialogAccountInfo;
import com.cy.router.base.ApkUpdateHelper;
import com.cy.router.base.BaseFragment;
import com.cy.router.base.SingleInstanceRouter;
import com.cy.router.dialog.DialogAsk;
import com.cy.router.utils.AnimatorUtils;
import com.cy.router.utils.FileUtils;
import com.cy.router.utils.ImageLoader;
import com.cy.router.utils.PrefsManager;
import com.cy.router.utils.ToastUtils;
import com.cy.router.utils.VersionUtils;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;
import com.cy.rvadapterniubility.adapter.SimpleAdapter;
import com.cy.rvadapterniubility.recyclerview.GridItemDecoration;
import com.cy.rvadapterniubility.recyclerview.VerticalGridRecyclerView;
import com.eltetia.library_login_share.LoginActivity;
import com.eltetia.library_login_share.LoginResultListener;
import com.eltetia.library_login_share.QQLoginUtils;
import com.eltetia.library_login_share.SessionStore;
import com.eltetia.library_pay.dialog.DialogVIP;

import json.ConfigStore;

import api.AdTracker;
import p2.LicenseHelper;

import app.data.BaseResponse;
import app.data.EmptyResponse;
import app.data.ObjectIdHolder;

import app.stats.ClickStatListener;

import network.NetRequest;
import callback.ResponseHandler;

import user.UserInfoResponse;
import app.model.UserInfo;

import vip.VipFunction;
import vip.VipPayListener;

import java.io.File;

public class MyFragment extends BaseFragment {

    public static final int defaultCode = 0;

    /**
     * Created on first need by showVipDialog and reused afterwards, so its listener is bound to
     * the fragment only once.
     */
    public DialogVIP vipDialog;
    /**
     * Created on the first showAccountInfo call and reused; its tv_account and tv_vip_state texts
     * are rewritten on every show.
     */
    public DialogAccountInfo accountInfoDialog;

    /**
     * Header views are filled in onViewCreated and stay null until then, so updateLoggedInUi and
     * showLoggedOutUi depend on onViewCreated having run.
     */
    public ImageView vipAvatarImage;
    public TextView nicknameText;
    public ImageView avatarImage;
    public TextView accountText;
    public TextView vipLevelText;
    public TextView expireDateText;
    /**
     * Each header update makes exactly one of these three layouts VISIBLE and the other two GONE.
     * svipLayout is the one shown for an expired membership, while VIP and SVIP members both get
     * vipLayout.
     */
    public View noVipLayout;
    public View vipLayout;
    public View svipLayout;
    public ImageView settingImage;
    /**
     * Both texts pulse with an animation started in onViewCreated and cancelled in onDestroyView.
     */
    public TextView upgradeText;
    public TextView renewText;

    /**
     * Both are hidden for packages ending in ".overseas" and open LicenseHelper pages otherwise.
     */
    public ViewGroup userLicenseLayout;
    public ViewGroup privacyPolicyLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_my, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ConfigStore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the repeating pulse animations started in onViewCreated, so they do not keep
        // running on views of the destroyed hierarchy.
        AnimatorUtils.AnimatorHolder.INSTANCE.cancel(upgradeText);
        AnimatorUtils.AnimatorHolder.INSTANCE.cancel(renewText);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        vipAvatarImage = view.findViewById(R.id.iv_vip_avatar);
        nicknameText = view.findViewById(R.id.tv_nickname);
        avatarImage = view.findViewById(R.id.iv_avatar);
        accountText = view.findViewById(R.id.tv_account);
        vipLevelText = view.findViewById(R.id.tv_vip_level);
        expireDateText = view.findViewById(R.id.tv_date_expire);
        noVipLayout = view.findViewById(R.id.layout_vip_0);
        vipLayout = view.findViewById(R.id.layout_vip_1);
        svipLayout = view.findViewById(R.id.layout_vip_2);
        settingImage = view.findViewById(R.id.iv_setting);

        //联系合作
        view.findViewById(R.id.layout_qq).setOnClickListener(new ClickStatListener(this) {
            @Override
            public void afterClick(View v) {
                // The deep link carries a percent-encoded web URL whose last parameter is k=, and
                // the key is appended to it.
                String key = "YOUR_QQ_GROUP_KEY";
                Intent intent = new Intent();
                intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
                try {
                    // startActivity throws when no installed app handles the mqqopensdkapi scheme.
                    // The catch turns that into a toast made of the error string plus the
                    // exception message.
                    startActivity(intent);
                } catch (Exception e) {
                    String error = getResources().getString(R.string.goto_qq_error) + e.getMessage();
                    ToastUtils.showToast(activity, error);
                }
            }
        });
        //设置
        settingImage.setOnClickListener(new ClickStatListener(this) {
            @Override
            public void afterClick(View v) {
                // The callback must be registered before SettingActivity starts at the end of this
                // handler, because SettingActivity looks it up by this same key when a
                // confirmation fires.
                SingleInstanceRouter.SingletonHolder.instance.bindToLifecycle(activity, "d4-f-4--p40gh--g", new SettingActivity.SettingCallback() {
                    @Override
                    public void logout() {
                        MyFragment.logout(MyFragment.this);
                    }

                    @Override
                    public void deregister() {
                        //注销
                        getLoadingDialog().show();

                        ObjectIdHolder objectIdHolder = new ObjectIdHolder();
                        SessionStore.getInstance(activity);
                        // The session flag must be true here. The settings icon that leads to this
                        // callback is made visible only by updateLoggedInUi and is hidden by
                        // showLoggedOutUi.
                        if (!SessionStore.prefs.getBoolean("df_tg_E_G3_H34-DF-G", false)) {
                            throw new RuntimeException("You can call this function only after logging in");
                        }
                        // Parses the stored user-info JSON into a UserInfoResponse and takes its
                        // object id. The serialized ObjectIdHolder becomes the whole JSON body of
                        // the request built next.
                        objectIdHolder.objectId = new ConfigStore().fromJson(SessionStore.prefs.getString("dg-35fd354g453y45uth--", ""), UserInfoResponse.class).data.getObjectId();
                        NetRequest builder = AdTracker.createRequest(activity, "diregister");
                        builder.jsonBody = new ConfigStore().toJson(objectIdHolder);
                        builder.execute(this, new ResponseHandler<EmptyResponse>(activity, EmptyResponse.class) {
                            @Override
                            public void onSuccess(EmptyResponse data) {
                                getLoadingDialog().dismiss();
                                ToastUtils.showToast(activity, getResources().getString(R.string.diregister_success));
                                //成功后等同于注销
                                MyFragment.logout(MyFragment.this);
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                getLoadingDialog().dismiss();
                                // For example, code 500 with msg "busy" gives the failure string
                                // followed by "500:busy".
                                String error = getResources().getString(com.eltetia.library_login_share.R.string.diregister_fail) + code + ":" + msg;
                                ToastUtils.showToast(activity, error);
                            }
                        });
                    }
                });
                // Starts settings only after the callback above is bound.
                startActivity(newIntent(SettingActivity.class));
            }
        });
        //登录/账户信息
        view.findViewById(R.id.layout_login).setOnClickListener(new ClickStatListener(this) {
            @Override
            public void afterClick(View v) {
                SessionStore.getInstance(activity);
                // A true flag opens the account dialog; a false flag starts the login flow.
                if (SessionStore.prefs.getBoolean("df_tg_E_G3_H34-DF-G", false)) {
                    showAccountInfo();
                } else {
                    startLogin();
                }
            }
        });
        //充值
        view.findViewById(R.id.layout_vip).setOnClickListener(new ClickStatListener(this) {
            @Override
            public void afterClick(View v) {
                // Tapping the VIP entry can lead to login, the account dialog or the purchase
                // dialog, as showVipDialog decides.
                MyFragment.showVipDialog(MyFragment.this);
            }
        });
        upgradeText = view.findViewById(R.id.tv_shengji);
        // Passes 1500 and ValueAnimator.INFINITE with scale points 1, 0.9 and 1, so the text keeps
        // shrinking and returning until onDestroyView cancels it.
        AnimatorUtils.AnimatorHolder.INSTANCE.scale(upgradeText, 1500, ValueAnimator.INFINITE, 1, 0.9f, 1);
        renewText = view.findViewById(R.id.tv_xufei);
        AnimatorUtils.AnimatorHolder.INSTANCE.scale(renewText, 1500, ValueAnimator.INFINITE, 1, 0.9f, 1);

        //检查更新
        view.findViewById(R.id.layout_check_version).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApkUpdateHelper.checkUpdate(activity, true);
            }
        });
        ((TextView) view.findViewById(R.id.tv_version_name)).setText("V" + VersionUtils.getVersionName(activity));
        //清除缓存
        TextView tvCache = view.findViewById(R.id.tv_cache);
        // Starts empty so that if any size lookup or the formatting throws, the catch leaves the
        // label blank instead of showing a partial total.
        String text = "";
        try {
            // Sums the cache, external cache, shared_prefs, files and external Documents
            // directories, then formats the total with FileUtils.formatSize.
            Long size = FileUtils.getDirSize(activity.getCacheDir());
            size += FileUtils.getDirSize(activity.getExternalCacheDir());
            size += FileUtils.getDirSize(new File("/data/data/" + activity.getPackageName() + "/shared_prefs"));
            size += FileUtils.getDirSize(activity.getFilesDir());
            size += FileUtils.getDirSize(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS));
            text = String.valueOf(FileUtils.formatSize(size));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvCache.setText(text);
        view.findViewById(R.id.layout_clear_cache).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared ask dialog gets a new title and listener on every tap, so the confirm
                // handler always updates this view's tvCache.
                getAskDialog().setDimAmount(0.2f);
                DialogAsk dialog = getAskDialog();
                dialog.setTitle(activity.getResources().getString(com.cy.router.R.string.confirm_clear_cache));
                dialog.listener = new DialogAsk.AskListener() {
                    @Override
                    public void onConfirm(View view) {
                        // Logs out first, so the session flag and the header are reset before
                        // local data is removed.
                        MyFragment.logout(MyFragment.this);
                        Context context = activity;

                        PrefsManager.getInstance(context);
                        // The return value of getInstance is not kept; the static
                        // PrefsManager.editor is read right after the call.
                        SharedPreferences.Editor prefsEditor = PrefsManager.editor;
                        //清除内部缓存
                        FileUtils.clearDirectory(context.getCacheDir());
                        //先判断是否有SD卡存在
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            FileUtils.clearDirectory(context.getExternalCacheDir());
                        }
                        //清除数据库
                        FileUtils.clearDirectory(new File("/data/data/" + context.getPackageName() + "/databases"));
                        //清除SharedPreferences
                        prefsEditor.clear().commit();
                        //清除Files
                        FileUtils.clearDirectory(context.getFilesDir());
                        FileUtils.clearDirectory(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS));
                        String text = activity.getResources().getString(com.cy.router.R.string.cache_has_been_emptied);
                        ToastUtils.showToast(activity, text);
                        // Sets the label to "0B" directly instead of measuring the directories
                        // again.
                        tvCache.setText("0B");
                    }

                    @Override
                    public void onCancel(View view) {
                    }
                };
                dialog.show();
            }
        });

        userLicenseLayout = view.findViewById(R.id.layout_user_license);
        privacyPolicyLayout = view.findViewById(R.id.layout_Privacy_Policy);

        //关于我们
        view.findViewById(R.id.layout_about_us).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(newIntent(AboutUsActivity.class));
            }
        });
        //联系邮箱
        view.findViewById(R.id.layout_email).setOnClickListener(new ClickStatListener(this) {
            @Override
            public void afterClick(View v) {
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Puts the contact address on the clipboard as plain text under the label "label",
                // then confirms with a toast.
                cmb.setPrimaryClip(ClipData.newPlainText("label", "support@mail.example"));
                String message = getResources().getString(R.string.copyed_email);
                ToastUtils.showToast(activity, message);
            }
        });

        // Packages ending in ".overseas" hide both license entries; every other package wires them
        // to LicenseHelper.
        if (activity.getPackageName().endsWith(".overseas")) {
            userLicenseLayout.setVisibility(View.GONE);
            privacyPolicyLayout.setVisibility(View.GONE);
        } else {
            //用户协议
            userLicenseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LicenseHelper.showUserLicense(activity);
                }
            });
            //隐私协议
            privacyPolicyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LicenseHelper.showPrivacyPolicy(activity);
                }
            });
        }


        //权益展示列表
        VerticalGridRecyclerView recyclerView = view.findViewById(R.id.VerticalGridRecyclerView);
        // Every cell uses item_vip_function and shows the VipFunction icon and localized name. A
        // tap on any cell runs showVipDialog, whichever benefit was touched.
        SimpleAdapter adapter = new SimpleAdapter() {
            @Override
            public int getItemLayoutID(int position, Object data) {
                return R.layout.item_vip_function;
            }

            @Override
            public void bindDataToView(RecyclerView.ViewHolder holder, int type, Object data) {
                BaseViewHolder item = (BaseViewHolder) holder;
                VipFunction m = (VipFunction) data;
                item.setImageResource(R.id.iv, m.iconRes);
                item.setText(R.id.tv, activity.getResources().getString(m.nameRes));
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int type, Object data) {
                MyFragment.showVipDialog(MyFragment.this);
            }
        };
        // With 6 spans, the 11 items added below fill two rows of 6 and 5.
        recyclerView.spanCount = 6;
        recyclerView.addItemDecoration(new GridItemDecoration(0));
        recyclerView.setAdapter(adapter);
        // Items are added after setAdapter, so the notifyDataSetChanged call below is needed to
        // show them.
        adapter.list.add(new VipFunction(R.drawable.vip_no_ad, R.string.ad_0));
        adapter.list.add(new VipFunction(R.drawable.vip_sucai, R.string.hailiang_sucai));
        adapter.list.add(new VipFunction(R.drawable.vip_meiyan, R.string.meiyan));
        adapter.list.add(new VipFunction(R.drawable.vip_color, R.string.tiaose));
        adapter.list.add(new VipFunction(R.drawable.vip_emo, R.string.emo));
        adapter.list.add(new VipFunction(R.drawable.vip_pframe, R.string.photoframe));
        adapter.list.add(new VipFunction(R.drawable.vip_texiao, R.string.texiao));
        adapter.list.add(new VipFunction(R.drawable.vip_filter, R.string.filter));
        adapter.list.add(new VipFunction(R.drawable.vip_wenzi, R.string.wenzi));
        adapter.list.add(new VipFunction(R.drawable.vip_ptu, R.string.p_tu));
        adapter.list.add(new VipFunction(R.drawable.vip_more, R.string.gengduo));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        SessionStore.getInstance(activity);
        // Runs on every resume, so the header picks up login or membership changes made in
        // LoginActivity, SettingActivity or the VIP dialog.
        if (SessionStore.prefs.getBoolean("df_tg_E_G3_H34-DF-G", false)) {
            updateLoggedInUi();
        } else {
            showLoggedOutUi();
        }
    }

    /**
     * Static helper that takes the fragment explicitly so router callbacks and dialogs can call
     * it. When the flag is set and the stored UserInfo has login type 2, it also signs out of the
     * QQ SDK. In every case it writes false to the flag and redraws the logged-out header, so
     * calling it while logged out only repeats those two steps.
     */
    public static void logout(MyFragment myFragment) {
        SessionStore.getInstance(myFragment.activity);
        if (SessionStore.prefs.getBoolean("df_tg_E_G3_H34-DF-G", false)) {
            SessionStore.getInstance(myFragment.activity);
            if (!SessionStore.prefs.getBoolean("df_tg_E_G3_H34-DF-G", false)) {
                throw new RuntimeException("You can call this function only after logging in");
            }
            // Reads a different stored JSON entry than deregister and showVipDialog, parsed as
            // UserInfo, only to get its login type; 2 is the type that updateLoggedInUi labels as
            // QQ.
            if (new ConfigStore().fromJson(SessionStore.prefs.getString("d4-fg04tg-fg-fg-h-h4", ""), UserInfo.class).getLoginType() == 2) {
                //QQ登录
                QQLoginUtils qqLoginManager = QQLoginUtils.QQLoginUtilsHolder.instance;
                Context context = myFragment.activity;
                try {
                    // Any exception from the SDK sign-out is swallowed, so the local flag is still
                    // cleared below.
                    qqLoginManager.tencent.logout(context.getApplicationContext());
                } catch (Exception e) {
                }
            }
        }
        SessionStore.getInstance(myFragment.activity);
        // commit() writes synchronously, so a following onResume already reads false.
        SessionStore.edit.putBoolean("df_tg_E_G3_H34-DF-G", false).commit();
        myFragment.showLoggedOutUi();
    }

    /**
     * Draws the logged-in header from the SessionStore singleton's stored user info and access
     * info. For example, a VIP with 3 months shows the vip string, ":", 3 and the month string,
     * along with its expiry date.
     */
    public final void updateLoggedInUi() {
        SessionStore.getInstance(activity);
        SessionStore sessionStore = SessionStore.SessionStoreHolder.instance;
        UserInfo userInfo = sessionStore.getUserInfo();
        SessionStore.getInstance(activity);
        BaseResponse<UserInfoResponse.UserInfo> response = sessionStore.getAccessInfo();
        // isVip is tested before isSvip, so a response with both flags set shows the monthly VIP
        // text here.
        if (response.data.isVip() || response.data.isSvip()) {
            if (response.data.isVip()) {
                vipAvatarImage.setImageResource(R.drawable.vip_avatar);
                vipLevelText.setText(getResources().getString(R.string.vip) + ":" + response.data.getMonths() + getResources().getString(R.string.month));
            } else {
                vipAvatarImage.setImageResource(R.drawable.svip_avatar);
                vipLevelText.setText(getResources().getString(R.string.svip) + ":" + getResources().getString(R.string.forever));
            }
            expireDateText.setText(response.data.getExpireDate());
            noVipLayout.setVisibility(View.GONE);
            vipLayout.setVisibility(View.VISIBLE);
            svipLayout.setVisibility(View.GONE);
        } else {
            // A non-member whose membership has expired gets svipLayout; any other non-member gets
            // noVipLayout.
            if (response.data.isVipExpired()) {
                vipAvatarImage.setImageBitmap(null);
                noVipLayout.setVisibility(View.GONE);
                vipLayout.setVisibility(View.GONE);
                svipLayout.setVisibility(View.VISIBLE);
            } else {
                vipAvatarImage.setImageBitmap(null);
                noVipLayout.setVisibility(View.VISIBLE);
                vipLayout.setVisibility(View.GONE);
                svipLayout.setVisibility(View.GONE);
            }
        }
        nicknameText.setText(userInfo.getNickname());
        // Login types other than 1 and 2 leave accountText holding whatever it showed before.
        switch (userInfo.getLoginType()) {
            case 1:
                accountText.setText(getResources().getString(R.string.login_account) + getResources().getString(R.string.wexin));
                break;
            case 2:
                accountText.setText(getResources().getString(R.string.login_account) + getResources().getString(R.string.qq));
                break;
        }
        settingImage.setVisibility(View.VISIBLE);
        ImageLoader.loadInto(activity, userInfo.getAvatarUrl(), 0, avatarImage);
    }

    /**
     * Resets every header view that updateLoggedInUi changes, so the two methods can be called in
     * either order.
     */
    public final void showLoggedOutUi() {
        settingImage.setVisibility(View.GONE);
        nicknameText.setText(getResources().getString(R.string.click_login));
        accountText.setText(getResources().getString(R.string.login_more));
        vipAvatarImage.setImageBitmap(null);
        noVipLayout.setVisibility(View.VISIBLE);
        vipLayout.setVisibility(View.GONE);
        svipLayout.setVisibility(View.GONE);
        RequestManager requestManager = null;
        try {
            // Glide.with throws when handed a destroyed activity. The catch leaves requestManager
            // null, and the placeholder load is then skipped.
            requestManager = Glide.with(activity);
        } catch (Exception e) {
        }
        if (requestManager != null) {
            requestManager.load(R.drawable.default_pic).into(avatarImage);
        }
    }

    /**
     * Registers the login listener under its key before starting LoginActivity. A result redraws
     * the logged-in header, and onResume redraws the header again when the fragment comes back.
     */
    public final void startLogin() {
        SingleInstanceRouter.SingletonHolder.instance.bindToLifecycle(activity, "dfd-grtfg4--fg43tr-g", new LoginResultListener() {
            @Override
            public void onLoginResult(UserInfo userInfo, UserInfoResponse response) {
                updateLoggedInUi();
            }
        });
        startActivity(newIntent(LoginActivity.class));
    }

    /**
     * Fills the account dialog and shows it. The VIP state is chosen in the order SVIP, VIP,
     * expired, none. For example, an expired member sees the loss_vip string, ":" and the expiry
     * date, and a non-member sees no_vip.
     */
    public final void showAccountInfo() {
        if (accountInfoDialog == null) {
            accountInfoDialog = new DialogAccountInfo(activity, new DialogAccountInfo.Callback() {
            });
        }
        SessionStore.getInstance(activity);
        SessionStore sessionStore = SessionStore.SessionStoreHolder.instance;
        UserInfo userInfo = sessionStore.getUserInfo();
        // Login types other than 1 and 2 leave the dialog's account text as set by an earlier
        // show.
        switch (userInfo.getLoginType()) {
            case 1:
                TextView tvAccount = accountInfoDialog.findViewById(R.id.tv_account);
                tvAccount.setText(getResources().getString(R.string.wexin));
                break;
            case 2:
                TextView tvAccount1 = accountInfoDialog.findViewById(R.id.tv_account);
                tvAccount1.setText(getResources().getString(R.string.qq));
                break;
        }
        TextView tvVipState = accountInfoDialog.findViewById(R.id.tv_vip_state);
        String vipState = getResources().getString(R.string.no_vip);
        SessionStore.getInstance(activity);
        BaseResponse<UserInfoResponse.UserInfo> response = sessionStore.getAccessInfo();
        if (response.data.isSvip()) {
            vipState = getResources().getString(R.string.svip) + ":" + getResources().getString(R.string.forever);
        } else if (response.data.isVip()) {
            vipState = getResources().getString(R.string.vip) + ":" + response.data.getMonths() + getResources().getString(R.string.month);
        } else if (response.data.isVipExpired()) {
            vipState = getResources().getString(R.string.loss_vip) + ":" + response.data.getExpireDate();
        }
        tvVipState.setText(vipState);
        accountInfoDialog.show();
    }

    /**
     * Static entry used by the VIP layout and the benefit grid. When logged out it starts login. A
     * logged-in VIP or SVIP gets the account dialog instead of the purchase dialog. Anyone else
     * gets the purchase dialog, which is created on first use with a VipPayListener bound to this
     * fragment.
     */
    public static void showVipDialog(MyFragment context) {
        SessionStore.getInstance(context.activity);
        if (SessionStore.prefs.getBoolean("df_tg_E_G3_H34-DF-G", false)) {
            SessionStore.getInstance(context.activity);
            if (!SessionStore.prefs.getBoolean("df_tg_E_G3_H34-DF-G", false)) {
                throw new RuntimeException("You can call this function only after logging in");
            }
            // Parses the same stored user-info JSON entry that deregister reads; a missing entry
            // is read as an empty string.
            BaseResponse<UserInfoResponse.UserInfo> response = new ConfigStore().fromJson(SessionStore.prefs.getString("dg-35fd354g453y45uth--", ""), UserInfoResponse.class);
            if (response.data.isSvip() || response.data.isVip()) {
                context.showAccountInfo();
                return;
            }
            if (context.vipDialog == null) {
                context.vipDialog = new DialogVIP(context.activity);
                context.vipDialog.vipDialogListener = new VipPayListener(context);
            }
            context.vipDialog.show();
        } else {
            context.startLogin();
        }
    }

}
