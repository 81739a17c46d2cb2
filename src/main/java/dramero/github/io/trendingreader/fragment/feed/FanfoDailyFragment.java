/*
 * Shows the daily Fanfou digest. loadData builds a JSON url for today's date, and an HtmlCrawler
 * with FanfoParser turns the response into a FanfouResultBean whose msgs are appended to the
 * adapter. initData must create the adapter before initView binds it. A long press copies a
 * message's text to the clipboard.
 */
package dramero.github.io.trendingreader.fragment.feed;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

import dramero.github.io.trendingreader.R;
import dramero.github.io.trendingreader.adapter.FanfoListAdapter;
import dramero.github.io.trendingreader.base.BaseFragment;
import dramero.github.io.trendingreader.bean.FanfouResultBean;
import dramero.github.io.trendingreader.common.easyadapter.EasyRecyclerAdapter;
import dramero.github.io.trendingreader.htmlParse.core.HtmlCrawler;
import dramero.github.io.trendingreader.htmlParse.core.HtmlParser;
import dramero.github.io.trendingreader.htmlParse.parserImpl.FanfoParser;
import dramero.github.io.trendingreader.widget.DividerDecoration;

public class FanfoDailyFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private FanfoListAdapter adapter;
    /**
     * Created eagerly when the class loads; getInstance always returns this one object.
     */
    private static FanfoDailyFragment fanfoDailyFragment = new FanfoDailyFragment();

    /**
     * The %s placeholder receives a date string from loadData.
     */
    private String jsonUrl = "http://blog.fanfou.com/digest/json/%s.daily.json";

    @Override
    protected int getLayout() {
        return R.layout.fragment_fanfou_daily;
    }


    @Override
    protected void findView() {
        recyclerView = rootView.findViewById(R.id.list);
    }

    @Override
    protected void initData() {
        adapter = new FanfoListAdapter(getContext());

    }

    public static FanfoDailyFragment getInstance() {
        return fanfoDailyFragment;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerDecoration(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemLongClickListener(new EasyRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(int position) {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the msg of the pressed item; returning true reports the long press as
                // handled.
                cm.setText(adapter.getItem(position).msg);
                Toast.makeText(getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                return true;
            }
        });

        loadData();
    }

    private void loadData() {
        // Formats the current date as year-month-day in the device's default time zone, so the url
        // names the digest for the local day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String url = String.format(jsonUrl, simpleDateFormat.format(new Date()));

        new HtmlCrawler<FanfouResultBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd(FanfouResultBean result) {
                // Only the msgs list of the parsed bean is used, appended without clearing.
                adapter.addAll(result.msgs);
            }

            @Override
            protected HtmlParser getHtmlParser() {
                return new FanfoParser();
            }
        }.start(url);
    }
}
