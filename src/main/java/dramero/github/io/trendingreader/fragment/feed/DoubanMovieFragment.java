/*
 * Lists the Douban movie chart. findView creates the adapter, initData starts an HtmlCrawler whose
 * DoubanMovieParser result is appended to it, and initView attaches the adapter to the list with a
 * divider.
 */
package dramero.github.io.trendingreader.fragment.feed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.List;

import dramero.github.io.trendingreader.R;
import dramero.github.io.trendingreader.adapter.DoubanMovieAdapter;
import dramero.github.io.trendingreader.base.BaseFragment;
import dramero.github.io.trendingreader.bean.DoubanMovie;
import dramero.github.io.trendingreader.htmlParse.core.HtmlCrawler;
import dramero.github.io.trendingreader.htmlParse.core.HtmlParser;
import dramero.github.io.trendingreader.htmlParse.feedParser.DoubanMovieParser;
import dramero.github.io.trendingreader.widget.DividerDecoration;

public class DoubanMovieFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private DoubanMovieAdapter adapter;

    String url = "https://movie.douban.com/chart";

    @Override
    protected int getLayout() {
        return R.layout.fragment_douban_movie;
    }

    @Override
    protected void findView() {
        recyclerView = (RecyclerView) findViewById(R.id.list);
        adapter = new DoubanMovieAdapter(getContext());

    }

    @Override
    protected void initData() {
        // Uses the adapter from findView, so findView must run before initData; results added
        // before initView attaches the adapter still show once it is set.
        new HtmlCrawler<List<DoubanMovie>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd(List<DoubanMovie> result) {
                // Appended only; with no refresh path, the chart loads once per initData call.
                adapter.addAll(result);
            }

            @Override
            protected HtmlParser getHtmlParser() {
                return new DoubanMovieParser();
            }
        }.start(url);
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerDecoration(getContext()));
        recyclerView.setAdapter(adapter);

    }

}
