/*
 * One-shot list of books from a Douban tag page. findView creates the adapter and finds the
 * loading view, and initView binds the list and starts the crawl. The DoubanParser result is
 * appended while a PPTVLoading animation covers the wait.
 */
package dramero.github.io.trendingreader.fragment.feed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import dramero.github.io.trendingreader.R;
import dramero.github.io.trendingreader.adapter.DoubanBookAdapter;
import dramero.github.io.trendingreader.base.BaseFragment;
import dramero.github.io.trendingreader.bean.DoubanBook;
import dramero.github.io.trendingreader.htmlParse.core.HtmlCrawler;
import dramero.github.io.trendingreader.htmlParse.core.HtmlParser;
import dramero.github.io.trendingreader.htmlParse.feedParser.DoubanParser;
import dramero.github.io.trendingreader.widget.DividerDecoration;
import dramero.github.io.trendingreader.widget.PPTVLoading;

public class DoubanHotbookFragment extends BaseFragment {

    private RecyclerView bookList;
    private DoubanBookAdapter doubanBookAdapter;
    private PPTVLoading loading;

    /**
     * Fetched once per initView; the percent-encoded path segment is passed to the crawler
     * unchanged.
     */
    private String jsonUrl = "https://book.douban.com/tag/%E7%BC%96%E7%A8%8B";

    @Override
    protected int getLayout() {
        return R.layout.fragment_douban_book;
    }

    @Override
    protected void findView() {
        bookList = rootView.findViewById(R.id.list);
        loading = rootView.findViewById(R.id.loading);
        doubanBookAdapter = new DoubanBookAdapter(getContext());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        bookList.setLayoutManager(new LinearLayoutManager(getContext()));
        bookList.addItemDecoration(new DividerDecoration(getContext()));
        bookList.setAdapter(doubanBookAdapter);
        // Runs after the adapter is attached, so results land in the displayed list.
        loadData();
    }

    private void loadData() {
        new HtmlCrawler<List<DoubanBook>>() {
            @Override
            public void onStart() {
                loading.start();
            }

            @Override
            public void onEnd(List<DoubanBook> result) {
                // Appends without clearing, so another loadData call would add the same books
                // again.
                doubanBookAdapter.addAll(result);
                // Stopped and then set to GONE so it no longer takes space over the list.
                loading.stop();
                loading.setVisibility(View.GONE);
            }

            @Override
            protected HtmlParser getHtmlParser() {
                return new DoubanParser();
            }
        }.start(jsonUrl);
    }

}
