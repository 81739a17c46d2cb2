/*
 * Shows the realtime hot-search list and reloads it on pull-down. Each refresh, including the one
 * initView starts, calls startLoadHtmlSource from the base class. The page source comes back
 * through onFinishLoadHtmlSourceCode and is parsed with WeiboHotParser. The list is then swapped
 * in on the main thread through the handler. Tapping an entry opens its link with any app that
 * handles a view intent.
 */
package dramero.github.io.trendingreader.fragment.feed;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import dramero.github.io.trendingreader.R;
import dramero.github.io.trendingreader.adapter.WeiboHotListAdapter;
import dramero.github.io.trendingreader.bean.WeiboHotTopicBean;
import dramero.github.io.trendingreader.common.easyadapter.EasyRecyclerAdapter;
import dramero.github.io.trendingreader.fragment.RunJsBaseFragment;
import dramero.github.io.trendingreader.htmlParse.feedParser.WeiboHotParser;
import dramero.github.io.trendingreader.widget.DividerDecoration;

/**
 * 微博热搜
 */
public class WeiboHotFragment extends RunJsBaseFragment {

    /**
     * Created eagerly when the class loads, so getInstance always returns this one fragment.
     */
    private static WeiboHotFragment weiboHotFragment = new WeiboHotFragment();
    private XRecyclerView recyclerView;
    private WeiboHotListAdapter adapter;
    private Handler handler;
    String url = "http://s.weibo.com/top/summary?cate=realtimehot";


    @Override
    protected int getLayout() {
        return R.layout.fragment_weibo_hot;
    }

    @Override
    protected void findView() {
        recyclerView = rootView.findViewById(R.id.list);
        // Bound to the main looper so that work posted from onFinishLoadHtmlSourceCode runs on the
        // UI thread.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void initData() {
        adapter = new WeiboHotListAdapter(getContext());
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerDecoration(getContext()));
        // Only pull-to-refresh is used, which is why onLoadMore below does nothing.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setRefreshProgressStyle(-1);
        //条目点击
        adapter.setOnItemClickListener(new EasyRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //列表带有刷新头，所以位置减一
                openWeibo(adapter.getItem(position - 1).linkUrl);
            }
        });
        //Loading事件
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Each pull reloads the whole page, and the result replaces the list rather than
                // being added to it.
                startLoadHtmlSource(url);
            }

            @Override
            public void onLoadMore() {
            }
        });
        //开始刷新进行加载
        recyclerView.refresh();
    }

    //打开微博详情
    private void openWeibo(String url) {
        //通过intent隐式跳转 链接为新浪热搜链接
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://s.weibo.com" + url));
        getContext().startActivity(intent);
    }

    //网页加载完成后返回的页面代码
    @Override
    protected void onFinishLoadHtmlSourceCode(final String htmlSourceCode) {
        //使用解析器解析页面代码
        final List<WeiboHotTopicBean> weiboTopicBeans = new WeiboHotParser().parse(htmlSourceCode);
        //通过handler保证接下来的UI添加都运行在主线程中
        //为什么需要运行在主线程上?
        //记得列表的刷新和视图相关类都必须运行在主线程中
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Clearing before adding makes each refresh replace the old entries instead of
                // appending to them.
                adapter.clear();
                adapter.addAll(weiboTopicBeans);
                // The scroll to the top is delayed by 100 ms so that it runs after the new items
                // have been handed to the list.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.scrollToPosition(0);
                    }
                }, 100);
                // Ends the header's refreshing state. Without this call the header would stay in
                // refresh mode after the data arrives.
                recyclerView.refreshComplete();
            }
        });
    }

    //获得单例
    public static WeiboHotFragment getInstance() {
        return weiboHotFragment;
    }

}
