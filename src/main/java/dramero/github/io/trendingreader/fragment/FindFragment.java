/*
 * Shows every item from FindItemManager as horizontal pages in a RecyclerViewPager, with the
 * centered page at full size and its neighbours shrunk. initData builds and fills the adapter
 * before initView attaches it, a scroll listener rescales the children from their left edges, and
 * a layout-change listener sets the starting 0.9 scale before any scroll.
 */
package dramero.github.io.trendingreader.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import java.util.List;

import dramero.github.io.trendingreader.R;
import dramero.github.io.trendingreader.adapter.FindAdapter;
import dramero.github.io.trendingreader.base.BaseFragment;
import dramero.github.io.trendingreader.bean.FindItemBean;
import dramero.github.io.trendingreader.widget.FindItemManager;

public class FindFragment extends BaseFragment {
    private RecyclerViewPager recyclerViewPager;
    private FindAdapter findAdapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_find;
    }


    @Override
    protected void findView() {
        recyclerViewPager = rootView.findViewById(R.id.list);
    }

    @Override
    protected void initData() {
        findAdapter = new FindAdapter(getContext());
        findAdapter.addAll(loadFindItems());
    }

    @Override
    protected void initView() {
        recyclerViewPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int childCount = recyclerViewPager.getChildCount();
                int width = recyclerViewPager.getChildAt(0).getWidth();
                // Half the space left beside one page; a centered page has its left edge exactly
                // here. Example: pager 1080 wide, page 900 wide, padding 90.
                int padding = (recyclerViewPager.getWidth() - width) / 2;

                for (int j = 0; j < childCount; j++) {
                    View v = recyclerView.getChildAt(j);

                    float rate = 0;
                    if (v.getLeft() <= padding) {
                        //左侧的子项：缩放到1.0~0.9倍
                        if (v.getLeft() >= padding - v.getWidth()) {
                            // Fraction of a page width moved left of center, 0 when centered. With
                            // padding 90 and width 900, left -360 gives rate 0.5 and scale 0.95;
                            // left -810 gives 1 and scale 0.9.
                            rate = (padding - v.getLeft()) * 1f / v.getWidth();
                        } else {
                            // More than one page width past center, so the smallest scale applies.
                            rate = 1;
                        }
                        v.setScaleY(1 - rate * 0.1f);
                        v.setScaleX(1 - rate * 0.1f);
                    } else {
                        //右侧的子项：缩放到0.9~1.0倍
                        if (v.getLeft() <= recyclerView.getWidth() - padding) {
                            // Grows from 0 at the slot right of center (left equals pager width
                            // minus padding) to 1 at center; with the example numbers, left 990
                            // gives scale 0.9 and left 540 gives 0.95.
                            rate = (recyclerView.getWidth() - padding - v.getLeft()) * 1f / v.getWidth();
                        }
                        // Children beyond that slot keep rate 0 and stay at 0.9.
                        v.setScaleY(rate * 0.1f + 0.9f);
                        v.setScaleX(rate * 0.1f + 0.9f);
                    }

                }
            }
        });

        recyclerViewPager.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                // With fewer than three children only one neighbour is laid out: at position 0 it
                // is child 1, the next page, otherwise child 0, the previous one.
                if (recyclerViewPager.getChildCount() < 3) {
                    if (recyclerViewPager.getChildAt(1) != null) {
                        if (recyclerViewPager.getCurrentPosition() == 0) {
                            View v1 = recyclerViewPager.getChildAt(1);
                            v1.setScaleY(0.9f);
                            v1.setScaleX(0.9f);
                        } else {
                            View v1 = recyclerViewPager.getChildAt(0);
                            v1.setScaleY(0.9f);
                            v1.setScaleX(0.9f);
                        }
                    }
                } else {
                    // With three or more, children 0 and 2 flank the centered child 1, which keeps
                    // full scale.
                    if (recyclerViewPager.getChildAt(0) != null) {
                        View v0 = recyclerViewPager.getChildAt(0);
                        v0.setScaleY(0.9f);
                        v0.setScaleX(0.9f);
                    }
                    if (recyclerViewPager.getChildAt(2) != null) {
                        View v2 = recyclerViewPager.getChildAt(2);
                        v2.setScaleY(0.9f);
                        v2.setScaleX(0.9f);
                    }
                }
            }
        });

        recyclerViewPager.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewPager.setAdapter(findAdapter);
    }


    private List<FindItemBean> loadFindItems() {
        return FindItemManager.getInstance().getAllItem();
    }
}
