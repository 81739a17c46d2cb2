/*
 * Shows the followed items as tabbed pages: findView builds the pager adapter, initView binds it
 * to the ViewPager and TabLayout, and every onStart reloads the followed list from FindItemManager
 * so follow changes made elsewhere appear on return.
 */
package dramero.github.io.trendingreader.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import java.util.List;

import dramero.github.io.trendingreader.R;
import dramero.github.io.trendingreader.adapter.FeedFragmentPagerAdapter;
import dramero.github.io.trendingreader.base.BaseFragment;
import dramero.github.io.trendingreader.bean.FindItemBean;
import dramero.github.io.trendingreader.widget.FindItemManager;

public class FeedFragment extends BaseFragment {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private FeedFragmentPagerAdapter adapter;


    @Override
    protected int getLayout() {
        return R.layout.fragment_feed;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Relies on findView having already created the adapter; the whole data set is replaced,
        // not merged.
        adapter.replaceData(getFollowedItem());
    }

    @Override
    protected void findView() {
        tabLayout = rootView.findViewById(R.id.sliding_tabs);
        viewPager = rootView.findViewById(R.id.view_pager);
        adapter = new FeedFragmentPagerAdapter(getChildFragmentManager());
    }

    private List<FindItemBean> getFollowedItem() {
        return FindItemManager.getInstance().getFollowedItem();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        viewPager.setAdapter(adapter);
        // Called after setAdapter so the tabs are generated from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
    }
}
