/*
 * Hosts the combined media view: a non-scrolling tab layout over a view pager with three pages,
 * for pictures and videos, audio, and files, each child created with an overall flag. The fragment
 * registers on the EventBus when created. It rescans media through CancelSource when a delete
 * event arrives, when the floating button is pressed, and once after the view is built.
 */
package com.cy.album;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.album.CancelSource;

import com.cy.router.base.BaseFragment;
import com.cy.tablayoutniubility.FragPageAdapterVpNoScroll;
import com.cy.tablayoutniubility.TabLayoutNoScroll;
import com.cy.tablayoutniubility.TabAdapter;
import com.cy.tablayoutniubility.TabMediator;
import com.cy.tablayoutniubility.TabViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.BusEvent;

public class OverallFragment extends BaseFragment {
    public ViewPager viewPager;
    public TabLayoutNoScroll tabLayout;
    /**
     * Creates the child fragments; its list holds the tab titles in page order.
     */
    public FragPageAdapterVpNoScroll<String> pagerAdapter;

    public final static int DEFAULT_TAB_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // Registered in onCreate rather than with the view, so delete events can arrive before the
        // view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState){
        return inflater.inflate(R.layout.fragment_over_all, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusEvent busEvent){
        switch (busEvent.key){
            case "KEY_EVENT_FILE_DELETE":
                // Posted by the delete listeners when they run in the overall view. The payload is
                // ignored here and all media are rescanned.
                CancelSource.InstanceHolder.INSTANCE.scan(activity, this);
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager = view.findViewById(R.id.ViewPager);
        tabLayout = view.findViewById(R.id.TabLayoutNoScroll);

        view.findViewById(R.id.FloatingActionButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Manual rescan from the floating button.
                CancelSource.InstanceHolder.INSTANCE.scan(activity, OverallFragment.this);
            }
        });

        // With this behaviour only the current page's fragment reaches the resumed state; the
        // others stop at started.
        pagerAdapter = new FragPageAdapterVpNoScroll<String>(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
            @Override
            public int getTabLayoutId(int position, String title) {
                return R.layout.item_tab;
            }

            @Override
            public void bindTab(TabViewHolder viewHolder, int position, String s, boolean isSelect) {
                TextView textView = (TextView) viewHolder.getView(R.id.tv);
                // The selected tab gets the first colour and bold text, and the rest get the
                // second colour and normal weight.
                if (isSelect){
                    textView.setTextColor(0xFF323150);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }else {
                    textView.setTextColor(0xFF8E8D93);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                textView.setText(s);
            }

            @Override
            public Fragment createFragment(String s, int position) {
                Fragment overAllFragment = null;
                // Position decides the page: 0 is pictures and videos, 1 audio, 2 files, and any
                // other position falls back to pictures and videos.
                switch (position){
                    case 0:
                        overAllFragment = AlbumImageVideoFragment.newInstance(true);
                        break;
                    case 1:
                        overAllFragment = new AlbumAudioFragment();
                        // The audio and file fragments get the overall flag through arguments
                        // under KEY_IS_OVERALL, while the picture fragment gets it through
                        // newInstance.
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("KEY_IS_OVERALL", true);
                        overAllFragment.setArguments(bundle);
                        break;
                    case 2:
                        Bundle fileBundle = new Bundle();
                        fileBundle.putBoolean("KEY_IS_OVERALL", true);
                        overAllFragment = new AlbumFileFragment();
                        overAllFragment.setArguments(fileBundle);
                        break;
                    default:
                        overAllFragment = AlbumImageVideoFragment.newInstance(true);
                }
                return overAllFragment;
            }
        };
        // The order of these titles must match the positions handled in createFragment.
        List<String> pageList = new ArrayList<>();
        pageList.add(activity.getResources().getString(R.string.pic_video));
        pageList.add(activity.getResources().getString(R.string.audio));
        pageList.add(activity.getResources().getString(R.string.file));
        // The mediator links the tabs to the pager and returns a tab adapter, which keeps its own
        // title list.
        TabAdapter<String> tabAdapter = new TabMediator<String>(tabLayout, viewPager).attach(pagerAdapter);
        // The pager and tab lists are refilled with the same titles, so tab i always matches page
        // i.
        pagerAdapter.list.clear();
        pagerAdapter.list.addAll(pageList);
        pagerAdapter.notifyDataSetChanged();
        tabAdapter.list.clear();
        tabAdapter.list.addAll(pageList);
        tabAdapter.notifyDataSetChanged();

        // First scan, made once the tabs and pages are in place.
        CancelSource.InstanceHolder.INSTANCE.scan(activity, OverallFragment.this);

    }
}
