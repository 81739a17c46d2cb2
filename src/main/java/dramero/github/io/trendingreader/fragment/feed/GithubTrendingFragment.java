package dramero.github.io.trendingreader.fragment.feed;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import dramero.github.io.trendingreader.R;
import dramero.github.io.trendingreader.activity.WebActivity;
import dramero.github.io.trendingreader.adapter.GithubTrendingAdapter;
import dramero.github.io.trendingreader.base.BaseFragment;
import dramero.github.io.trendingreader.bean.GithubTrendingBean;
import dramero.github.io.trendingreader.common.easyadapter.EasyRecyclerAdapter;
import dramero.github.io.trendingreader.htmlParse.core.HtmlCrawler;
import dramero.github.io.trendingreader.htmlParse.core.HtmlParser;
import dramero.github.io.trendingreader.htmlParse.parserImpl.GithubParser;
import dramero.github.io.trendingreader.widget.DividerDecoration;
import dramero.github.io.trendingreader.widget.PPTVLoading;

/**
 * Shows the Java trending list from github; the crawl starts in initView and fills the adapter
 * when it finishes.
 */
public class GithubTrendingFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private GithubTrendingAdapter adapter;
    private PPTVLoading loadingAnim;

    @Override
    protected int getLayout() {
        return R.layout.fragment_feed_github;
    }

    @Override
    protected void findView() {
        recyclerView = rootView.findViewById(R.id.list);
        loadingAnim = rootView.findViewById(R.id.loading);
    }

    @Override
    protected void initData() {
        // The adapter is created here because initView hands it to the list and to the click
        // listener.
        adapter = new GithubTrendingAdapter(getContext());
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerDecoration(getContext()));
        recyclerView.setAdapter(adapter);
        //set item click listener
        adapter.setOnItemClickListener(new EasyRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //get item,replace all space with empty string to form a valid url.
                String url = "https://github.com/" + adapter.getItem(position).title.replace(" ", "");
                //use WebActivity to show web page
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
        //start crawl web page
        // define a crawler and override onStart to start loading animation
        // define onEnd where parse task finish
        //override getHtmlParser to create a new parser for parse task
        new HtmlCrawler<List<GithubTrendingBean>>() {

            @Override
            public void onStart() {
                //start loading animation
                loadingAnim.start();
            }

            // The result is appended to whatever the adapter already holds; nothing is cleared
            // first.
            @Override
            public void onEnd(List<GithubTrendingBean> result) {
                //stop loading when parse task finish
                loadingAnim.stop();
                // GONE instead of only stopping, so the finished animation no longer takes up
                // layout space; nothing here makes it visible again.
                loadingAnim.setVisibility(View.GONE);
                //add all data to adapter
                adapter.addAll(result);
            }

            @Override
            protected HtmlParser<List<GithubTrendingBean>> getHtmlParser() {
                // A new parser is built for every crawl, so no parse state carries over between
                // runs.
                return new GithubParser();
            }
            //start crawler task, the param -> the url which you want to crawl.
        }.start("https://github.com/trending/java");
    }
}
