/*
 * Supplies the pages of a feed ViewPager: two fixed pages come first, then one page for each
 * followed FindItemBean, using the fragment stored on that bean. replaceData filters its input
 * down to followed items, swaps them into the list and notifies the pager. getItem, getCount and
 * getPageTitle all offset by two to skip the fixed pages.
 */
package dramero.github.io.trendingreader.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import dramero.github.io.trendingreader.bean.FindItemBean;
import dramero.github.io.trendingreader.fragment.feed.FanfoDailyFragment;
import dramero.github.io.trendingreader.fragment.feed.MiaoPaiHotVideoFragment;

public class FeedFragmentPagerAdapter extends FragmentStatePagerAdapter {

    List<FindItemBean> findItemBeanList = new ArrayList<>();

    public FeedFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        findItemBeanList = new ArrayList<>();
    }

    /**
     * Removes unfollowed entries in place through the iterator, so the caller's list is changed
     * too, and returns that same list.
     */
    private List<FindItemBean> filter(List<FindItemBean> findItemBeanList) {
        Iterator<FindItemBean> iterator = findItemBeanList.iterator();
        while (iterator.hasNext()) {
            FindItemBean findItemBean = iterator.next();
            if (!findItemBean.isFollow) {
                iterator.remove();
            }
        }
        return findItemBeanList;
    }

    @Override
    public Fragment getItem(int position) {
        Log.d("FeedFragmentPager","getItem");
        return position == 0 ? new FanfoDailyFragment() : position == 1 ? new MiaoPaiHotVideoFragment() : findItemBeanList.get(position - 2).fragment;
    }

    public void replaceData(List<FindItemBean> findItems) {
        findItemBeanList.clear();
        findItemBeanList.addAll(filter(findItems));
        notifyDataSetChanged();
    }


    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as stale, so after replaceData the ViewPager destroys and
        // rebuilds all pages instead of keeping fragments at their old positions.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // For example, with three followed items the count is 5, and position 4 maps to list index
        // 2.
        return findItemBeanList.size() + 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (position == 0) ? "饭否精选" :
                position == 1 ? "秒拍热门" :
                        findItemBeanList.get(position - 2).title;
    }
}
