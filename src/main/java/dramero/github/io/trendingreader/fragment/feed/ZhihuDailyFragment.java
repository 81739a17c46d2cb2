/*
 * Shows the latest daily stories from a JSON endpoint and reloads them on pull-down. initView sets
 * up the list and calls refresh, and the refresh listener runs loadData. loadData's crawler parses
 * the response with ZhihuParser, and onEnd replaces the adapter contents, ends the refresh and
 * scrolls back to the top. Tapping a story opens ZhihuDailyActivity with the story id passed as a
 * string extra.
 */
package dramero.github.io.trendingreader.fragment.feed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import dramero.github.io.trendingreader.R;
import dramero.github.io.trendingreader.activity.ZhihuDailyActivity;
import dramero.github.io.trendingreader.adapter.ZhihuDailyAdapter;
import dramero.github.io.trendingreader.base.BaseFragment;
import dramero.github.io.trendingreader.bean.ZhihuDailyResult;
import dramero.github.io.trendingreader.common.easyadapter.EasyRecyclerAdapter;
import dramero.github.io.trendingreader.htmlParse.core.HtmlCrawler;
import dramero.github.io.trendingreader.htmlParse.core.HtmlParser;
import dramero.github.io.trendingreader.htmlParse.feedParser.ZhihuParser;
import dramero.github.io.trendingreader.widget.DividerDecoration;

public class ZhihuDailyFragment extends BaseFragment {

    /**
     * Created eagerly when the class loads, so getInstance always returns this same fragment.
     */
    private static ZhihuDailyFragment zhihuDailyFragment = new ZhihuDailyFragment();
    private XRecyclerView recyclerView;
    private ZhihuDailyAdapter adapter;
    private Handler handler;

    @Override
    protected int getLayout() {
        return R.layout.fragment_zhihudaily;
    }

    @Override
    protected void findView() {
        recyclerView = rootView.findViewById(R.id.list);
    }

    @Override
    protected void initData() {
        adapter = new ZhihuDailyAdapter(getContext());
    }

    @Override
    protected void initView() {
        // Tied to the main looper and created before refresh is called, because onEnd posts its
        // delayed scroll through it.
        handler = new Handler(Looper.getMainLooper());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerDecoration(getContext()));
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setRefreshProgressStyle(-1);
        adapter.setOnItemClickListener(new EasyRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), ZhihuDailyActivity.class);
                // The refresh header takes row 0, so the list position is one past the data index.
                // Appending "" turns the id into a string, so the extra has to be read as a
                // string.
                intent.putExtra("id", adapter.getItem(position - 1).getId() + "");
                getActivity().startActivity(intent);
            }
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onLoadMore() {
            }
        });
        // Fires onRefresh and so the first loadData. Without this call the list stays empty until
        // the user pulls.
        recyclerView.refresh();
    }

    private void loadData() {
        new HtmlCrawler<ZhihuDailyResult>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd(final ZhihuDailyResult result) {
                // Clearing first makes each refresh replace the stories instead of appending a
                // second copy.
                adapter.clear();
                adapter.addAll(result.stories);
                recyclerView.refreshComplete();
                // The scroll is delayed by 100 ms so that it runs after the list has taken the new
                // stories.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.scrollToPosition(0);
                    }
                }, 100);
            }

            @Override
            protected HtmlParser<ZhihuDailyResult> getHtmlParser() {
                return new ZhihuParser();
            }
        }.start("http://news-at.zhihu.com/api/4/news/latest");
    }

    /**
     * Returns the one instance created at class load, the same object on every call.
     */
    public static ZhihuDailyFragment getInstance() {
        return zhihuDailyFragment;
    }
}
