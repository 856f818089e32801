/*
 * Shows a tab row over a pager of four fragment pages once storage permission is held.
 * onViewCreated finds the views and builds tabAdapter, which styles each tab and creates each
 * page's fragment by position. It also wires the permission button so that a grant calls
 * setupTabs. setupTabs makes loadingView visible and fills both tabAdapter and the adapter
 * returned by the mediator with four labels from resources. onResume calls setupTabs only while
 * loadingView is not yet visible and permission is held. It depends on the fields that
 * onViewCreated sets earlier in the fragment lifecycle.
 */
package com.cy.albumencryptniubility;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cy.album.AlbumAudioFragment;
import com.cy.album.AlbumFileFragment;
import com.cy.album.AlbumImageVideoFragment;
import com.cy.album.OverallFragment;
import com.cy.router.base.BaseFragment;
import com.cy.tablayoutniubility.FragPageAdapterVpNoScroll;
import com.cy.tablayoutniubility.TabAdapter;
import com.cy.tablayoutniubility.TabLayoutNoScroll;
import com.cy.tablayoutniubility.TabMediator;
import com.cy.tablayoutniubility.TabViewHolder;

import permission.PermissionUtils;
import permission.ToastDeniedHandler;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    public static final int defaultIndex = 0;
    public TabLayoutNoScroll tabLayout;
    public ViewPager viewPager;
    public View loadingView;
    public FragPageAdapterVpNoScroll<String> tabAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A visible loadingView marks that setupTabs has already run, so coming back to the
        // fragment does not rebuild the tabs each time.
        if (loadingView.getVisibility() != View.VISIBLE) {
            if (PermissionUtils.hasStoragePermission(activity)) {
                setupTabs();
            }
        }
    }

    public final void setupTabs() {
        // This comes first, so any later onResume sees the view visible and skips this method.
        loadingView.setVisibility(View.VISIBLE);
        // The list order gives the position passed to createFragment: labels 0 to 3 match the four
        // cases there.
        List<String> labels = new ArrayList<String>();
        labels.add(activity.getResources().getString(R.string.tab_album_name));
        labels.add(activity.getResources().getString(R.string.tab_video_name));
        labels.add(activity.getResources().getString(R.string.tab_file_name));
        labels.add(activity.getResources().getString(R.string.tab_all_name));

        // A new TabMediator is made on every call, binding tabLayout and viewPager to the same
        // adapter.
        TabAdapter<String> tabs = new TabMediator<String>(tabLayout, viewPager).
                attach(tabAdapter);

        // Clearing before adding means a second call, such as from the permission callback, still
        // leaves four labels and not eight.
        tabAdapter.list.clear();
        tabAdapter.list.addAll(labels);
        tabAdapter.notifyDataSetChanged();

        // The adapter returned by attach is filled with the same labels and notified as well, so
        // the pager and the tab row list the same four entries.
        tabs.list.clear();
        tabs.list.addAll(labels);
        tabs.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.viewpager);
        tabLayout = view.findViewById(R.id.tab_layout);
        loadingView = view.findViewById(R.id.loading_view);

        // The adapter is built here, before setupTabs can run, because setupTabs uses
        // tabAdapter.list. The anonymous subclass supplies the tab views and page fragments.
        tabAdapter = new FragPageAdapterVpNoScroll<String>(
                getChildFragmentManager(),
                1) {

            @Override
            public void bindTab(TabViewHolder holder, int position, String item, boolean selected) {
                String label = item;
                TextView textView = (TextView) holder.getView(R.id.tab_label);

                // Both branches set the color and the typeface, so a tab that loses selection also
                // loses its bold text.
                if (selected) {
                    textView.setTextColor(activity.getResources().getColor(R.color.tab_color_selected));
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    textView.setTextColor(activity.getResources().getColor(R.color.tab_color_normal));
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }

                textView.setText(label);
            }

            @Override
            public int getTabLayoutId(int position, String item) {
                String label = item;
                // Every tab uses the same layout, whatever its position or label.
                return R.layout.tab_item;
            }

            @Override
            public Fragment createFragment(String item, int position) {
                String label = item;
                // Pages 1 and 2 get a Bundle with KEY_IS_OVERALL set to false, and page 3 gets no
                // arguments. Any position above 3 falls back to the same page as position 0.
                switch (position) {
                    case 0:
                        return AlbumImageVideoFragment.newInstance(false);
                    case 1: {
                        Fragment fragment = new AlbumAudioFragment();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("KEY_IS_OVERALL", false);
                        fragment.setArguments(bundle);
                        return fragment;
                    }
                    case 2: {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("KEY_IS_OVERALL", false);
                        Fragment fragment = new AlbumFileFragment();
                        fragment.setArguments(bundle);
                        return fragment;
                    }
                    case 3:
                        return new OverallFragment();
                    default:
                        return AlbumImageVideoFragment.newInstance(false);
                }
            }
        };

        // Only the onGranted path builds the tabs, and denial is left to ToastDeniedHandler.
        view.findViewById(R.id.btn_request_permission).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtils.requestStorageManagerPermission(activity, new ToastDeniedHandler(activity) {
                    @Override
                    public void onGranted() {
                        setupTabs();
                    }
                });
            }
        });
    }
}
