/*
 * Hosts the media picker: a pager of one or two tabs chosen by MediaLoader's modeKey, a back
 * button and a confirm button. The selection lives in the shared MediaIndex singleton. Fragments
 * post BusEvents: KEY_SELECT refreshes the count on the confirm label, and KEY_SELECT_PREVIEW_BACK
 * delivers the selection. Delivering passes MediaIndex.getAllEntries() to the loader's
 * lifecycleCallback, then finishes only when the loader's enabled flag is set. onDestroy
 * unregisters from EventBus and clears all four MediaIndex collections, so no selection carries
 * into the next picker.
 */
package com.cy.androidalbumniubility.selector;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cy.androidalbumniubility.R;
import com.cy.router.base.BaseActivity;
import com.cy.tablayoutniubility.FragPageAdapterVpNoScroll;
import com.cy.tablayoutniubility.TabAdapter;
import com.cy.tablayoutniubility.TabLayoutNoScroll;
import com.cy.tablayoutniubility.TabMediator;
import com.cy.tablayoutniubility.TabViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.album.MediaIndex;
import app.album.MediaLoader;

import event.BusEvent;

import r1.AdEventListener;
import text.StringResHelper;
import ui.ViewTinter;

import model.FolderItem;

public class SelectorActivity extends BaseActivity {
    public ViewPager viewPager;
    public TabLayoutNoScroll tabLayout;
    public FragPageAdapterVpNoScroll<String> pagerAdapter;
    public TextView completeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selector);
        // Registration here is paired with the unregister in onDestroy, so events only arrive
        // while this activity exists.
        EventBus.getDefault().register(this);
        findViewById(R.id.tv_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<FolderItem> list = MediaIndex.InstanceHolder.INSTANCE.getAllEntries();
                // With nothing selected, only a toast is shown and no callback runs.
                if (list.size() == 0) {
                    showToast(getResources().getString(R.string.not_selected_any_pictures));
                } else {
                    MediaLoader loader = MediaLoader.InstanceHolder.instance;
                    AdEventListener listener = loader.lifecycleCallback;
                    if (listener != null) {
                        listener.onListReady(list);
                    }
                    // When enabled is false the picker stays open after the list is handed over.
                    if (MediaLoader.InstanceHolder.instance.enabled) {
                        finish();
                    }
                }
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        completeView = findViewById(R.id.tv_complete);
        viewPager = findViewById(R.id.ViewPager);
        tabLayout = findViewById(R.id.TabLayoutNoScroll);
        // With this behavior only the visible page's fragment reaches onResume, so the audio
        // fragment loads its folders only when its tab is on screen.
        pagerAdapter = new FragPageAdapterVpNoScroll<String>(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment createFragment(String s, int position) {
                // Position 1 exists only in MODE_VIDEO_PIC_AUDIO, which has two titles. Position 0
                // holds audio in MODE_AUDIO and pictures and videos in every other mode.
                switch (position) {
                    case 1:
                        return new SelectorAudioFragment();
                    case 0:
                    default:
                        // Audio mode's one tab is the audio list.
                        if ("MODE_AUDIO".equals(MediaLoader.InstanceHolder.instance.modeKey)) {
                            return new SelectorAudioFragment();
                        }
                        return new SelectorImageVideoFragment();
                }
            }

            @Override
            public void bindTab(TabViewHolder tabSimpleHolder, int position, String title, boolean selected) {
                TextView tv = (TextView) tabSimpleHolder.getView(R.id.tv);
                // The selected tab is drawn blue and bold, the others black and normal, and
                // binding runs again as the selection changes.
                if (selected) {
                    ViewTinter.tint(SelectorActivity.this.getResources(), R.color.blue_0090FF, tv, Typeface.BOLD);
                } else {
                    ViewTinter.tint(SelectorActivity.this.getResources(), com.cy.router.R.color.font_black, tv, Typeface.NORMAL);
                }
                tv.setText(title);
            }

            @Override
            public int getTabLayoutId(int position, String s) {
                return R.layout.item_tab_selector;
            }

        };
        List<String> titles = new ArrayList<>();
        String curMode = MediaLoader.InstanceHolder.instance.modeKey;
        // A mode not listed here leaves titles empty, so the pager gets no pages.
        switch (curMode) {
            case "MODE_VIDEO_PIC":
            case "MODE_PIC":
            case "MODE_VIDEO":
                titles.add(getResources().getString(R.string.pic_video));
                // With a single page the tab strip is hidden, since there is nothing to switch to.
                tabLayout.setVisibility(View.GONE);
                break;
            case "MODE_AUDIO":
                titles.add(getResources().getString(R.string.audio));
                tabLayout.setVisibility(View.GONE);
                break;
            case "MODE_VIDEO_PIC_AUDIO":
                titles.add(getResources().getString(R.string.pic_video));
                titles.add(getResources().getString(R.string.audio));
                break;
        }
        // The mediator is attached before the titles are filled in. The pager adapter and the tab
        // adapter then get the same titles, so tab and page counts match.
        TabAdapter<String> tabAdapter = new TabMediator<String>(tabLayout, viewPager)
                .attach(pagerAdapter);
        // Clear then addAll replaces any earlier titles rather than appending to them.
        pagerAdapter.list.clear();
        pagerAdapter.list.addAll(titles);
        pagerAdapter.notifyDataSetChanged();
        tabAdapter.list.clear();
        tabAdapter.list.addAll(titles);
        tabAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MediaIndex index = MediaIndex.InstanceHolder.INSTANCE;
        // Emptying the shared index here means a new picker starts with no selected images or
        // audio.
        index.imageItemsByPath.clear();
        index.audioItemsByPath.clear();
        index.imageEntries.clear();
        index.audioEntries.clear();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusEvent event) {
        switch (event.key) {
            // The label is rebuilt from the confirm string and "(" followed by the current
            // selection count and ")"; with 3 entries selected it ends in "3)".
            case "KEY_SELECT":
                StringBuilder sb = new StringBuilder();
                StringResHelper.appendString(getResources(), com.cy.router.R.string.confirm, sb, "(");
                sb.append(MediaIndex.InstanceHolder.INSTANCE.getAllEntries().size()).append(")");
                completeView.setText(sb.toString());
                break;
            case "KEY_SELECT_PREVIEW_BACK":
                // Unlike the confirm button, this path has no empty check, so an empty list is
                // passed on as well.
                List<FolderItem> list = MediaIndex.InstanceHolder.INSTANCE.getAllEntries();
                MediaLoader loader = MediaLoader.InstanceHolder.instance;
                AdEventListener listener = loader.lifecycleCallback;
                if (listener != null) {
                    listener.onListReady(list);
                }
                if (MediaLoader.InstanceHolder.instance.enabled) {
                    finish();
                }
                break;
        }
    }
}
