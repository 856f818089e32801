/*
 * Base fragment that keeps its host as a ComponentActivity from onAttach and builds its ask and
 * loading dialogs lazily on that activity. It also restores whether it was hidden when the
 * fragment is recreated. onSaveInstanceState records the hidden flag, and onCreate replays it as a
 * hide or a show; both use the same bundle key.
 */
package com.cy.router.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cy.router.R;
import com.cy.router.dialog.DialogAsk;
import com.cy.router.dialog.DialogLoading;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseFragment extends Fragment {
    public ComponentActivity activity;

    public Intent newIntent(Class<?> clazz) {
        return new Intent(getContext(), clazz);
    }

    public DialogAsk askDialog;
    public DialogLoading loadingDialog;

    public DialogAsk getAskDialog() {
        if (askDialog == null) {
            askDialog = new DialogAsk(activity);
        }
        return askDialog;
    }

    public DialogLoading getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
        }
        return loadingDialog;
    }

    public int getThemeColor() {
        return getResources().getColor(R.color.colorTheme);
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a ComponentActivity. The dialog
        // getters read this field, so a call before attach passes them null.
        activity = (ComponentActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            boolean wasHidden = savedInstanceState.getBoolean("STATE_SAVE_IS_HIDDEN");
            FragmentTransaction ft = getParentFragmentManager().beginTransaction();
            if (wasHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            // Unlike a plain commit, commitAllowingStateLoss does not throw if the manager has
            // already saved its state.
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("STATE_SAVE_IS_HIDDEN", isHidden());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(event.BusEvent evt) {
    }
}
