/*
 * Shows four tab pages in a ViewPager under a TabLayout whose tabs use a custom title view.
 * initData builds parallel title and fragment lists, which WallPagerAdapter serves by position,
 * and links the tabs to the pager. It then swaps in the custom views and styles the selected tab
 * large and opaque and the others smaller and faded.
 */
package flc.ast.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;

import cylxx.yysh.jhgt.R;

import flc.ast.activity.tab.Tab1Fragment;
import flc.ast.activity.tab.Tab2Fragment;
import flc.ast.activity.tab.Tab3Fragment;
import flc.ast.activity.tab.Tab4Fragment;
import flc.ast.databinding.FragmentWallBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

public class WallFragment extends BaseNoModelFragment<FragmentWallBinding> {

    /**
     * Index i of tabTitles names page i of fragments, so both lists must keep the same length and
     * order.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    public class WallPagerAdapter extends FragmentStatePagerAdapter {

        public WallPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_wall;
    }

    /**
     * Left empty; all setup, the views included, happens in initData.
     */
    @Override
    public void initView() {

    }

    /**
     * Inflates a fresh title view for one tab with no parent and writes the matching entry of
     * tabTitles into it.
     */
    private View getTabView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_wall_tab, null);
        TextView textView = view.findViewById(R.id.tvWallTabTitle);
        textView.setText(tabTitles.get(position));
        return view;
    }


    @Override
    public void initData() {
        tabTitles.add(getString(R.string.wall_tab_title1));
        tabTitles.add(getString(R.string.wall_tab_title2));
        tabTitles.add(getString(R.string.wall_tab_title3));
        tabTitles.add(getString(R.string.wall_tab_title4));

        fragments.add(new Tab1Fragment());
        fragments.add(new Tab2Fragment());
        fragments.add(new Tab3Fragment());
        fragments.add(new Tab4Fragment());

        for (String title : tabTitles) {
            mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab().setText(title));
        }

        // The pages are this fragment's children, so they live and are restored with it.
        mDataBinding.viewPager.setAdapter(new WallPagerAdapter(getChildFragmentManager()));
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the custom views
        // are attached only after this call.
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);

        for (int i = 0; i < mDataBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = mDataBinding.tabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(getTabView(i));
            }
        }

        // Tab 0 is selected from the start, and the listener below is added later, so the selected
        // style is applied to it here by hand; getTabAt(0) is non-null because four tabs exist.
        TextView tMarkTab = mDataBinding.tabLayout.getTabAt(0).getCustomView()
                .findViewById(R.id.tvWallTabTitle);
        tMarkTab.setTextSize(22);
        tMarkTab.setTextColor(Color.parseColor("#FFFFFF"));

        // Selected tabs get 22 sp opaque white and unselected ones 16 sp white with alpha 0x50;
        // reselecting a tab changes nothing.
        mDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.tvWallTabTitle);
                textView.setTextSize(22);
                textView.setTextColor(Color.parseColor("#FFFFFF"));

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.tvWallTabTitle);
                textView.setTextSize(16);
                textView.setTextColor(Color.parseColor("#50FFFFFF"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
