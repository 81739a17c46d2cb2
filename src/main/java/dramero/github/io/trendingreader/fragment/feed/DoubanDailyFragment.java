/*
 * Pull-to-refresh list of the Douban explore page. initData creates the adapter, and initView
 * binds it to the XRecyclerView and triggers a first refresh. Each refresh runs an HtmlCrawler
 * whose DoubanDailyParser turns the page into beans that replace the list. Tapping an item opens
 * its url in WebActivity.
 */
package dramero.github.io.trendingreader.fragment.feed;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import dramero.github.io.trendingreader.R;
import dramero.github.io.trendingreader.activity.WebActivity;
import dramero.github.io.trendingreader.adapter.DoubanDailyAdapter;
import dramero.github.io.trendingreader.base.BaseFragment;
import dramero.github.io.trendingreader.bean.DoubanDailyBean;
import dramero.github.io.trendingreader.common.easyadapter.EasyRecyclerAdapter;
import dramero.github.io.trendingreader.htmlParse.core.HtmlCrawler;
import dramero.github.io.trendingreader.htmlParse.core.HtmlParser;
import dramero.github.io.trendingreader.htmlParse.feedParser.DoubanDailyParser;
import dramero.github.io.trendingreader.widget.DividerDecoration;

public class DoubanDailyFragment extends BaseFragment {
    private XRecyclerView recyclerView;
    private DoubanDailyAdapter adapter;
    /**
     * Shared instance returned by getInstance, created on the first request and reused afterwards.
     */
    private static DoubanDailyFragment doubanDailyFragment;

    private String url = "https://www.douban.com/explore/";

    @Override
    protected int getLayout() {
        return R.layout.fragment_douban_daily;
    }

    @Override
    protected void findView() {
        recyclerView = (XRecyclerView) findViewById(R.id.list);

    }

    public static DoubanDailyFragment getInstance() {
        if (doubanDailyFragment == null) {
            doubanDailyFragment = new DoubanDailyFragment();
        }
        return doubanDailyFragment;
    }

    private void loadData() {
        new HtmlCrawler<List<DoubanDailyBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd(List<DoubanDailyBean> result) {
                // Clear then add, so each refresh replaces the items rather than appending to
                // them.
                adapter.clear();
                adapter.addAll(result);
                // Ends the refresh indicator started by a pull or by refresh() below.
                recyclerView.refreshComplete();
            }

            @Override
            protected HtmlParser getHtmlParser() {
                return new DoubanDailyParser();
            }
        }.start(url);
    }

    @Override
    protected void initData() {
        adapter = new DoubanDailyAdapter(getContext());

    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerDecoration(getContext()));
        recyclerView.setAdapter(adapter);
        // Only pull-to-refresh is used, which is why onLoadMore is empty.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setRefreshProgressStyle(-1);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onLoadMore() {

            }
        });

        adapter.setOnItemClickListener(new EasyRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // One is subtracted from the clicked position before looking up the item; its url
                // goes to WebActivity under the "url" extra.
                intent.putExtra("url", adapter.getItem(position - 1).url);
                getActivity().startActivity(intent);
            }
        });
        // Starts the first load through the same onRefresh path as a user pull, so loadData needs
        // no separate call here.
        recyclerView.refresh();
    }
}
