/*
 * Shows a list of hot videos taken from a JSON endpoint and plays one when it is tapped. initView
 * sets up the list and starts a crawler, and the MiaoPaiParser result fills the adapter. A tap
 * passes the tapped item to loadUrlAndEnter. That method builds a stream address from the item's
 * link, runs a second crawler with MiaoPaiVideoParser while a cancellable progress dialog shows,
 * and opens PlayVideoActivity with the resolved address. getInstance hands out one shared instance
 * made when the class loads.
 */
package dramero.github.io.trendingreader.fragment.feed;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.Locale;

import dramero.github.io.trendingreader.R;
import dramero.github.io.trendingreader.activity.PlayVideoActivity;
import dramero.github.io.trendingreader.adapter.MiaoPaiVideoAdapter;
import dramero.github.io.trendingreader.base.BaseFragment;
import dramero.github.io.trendingreader.bean.MiaoPaiVideoResult;
import dramero.github.io.trendingreader.common.easyadapter.EasyRecyclerAdapter;
import dramero.github.io.trendingreader.htmlParse.core.HtmlCrawler;
import dramero.github.io.trendingreader.htmlParse.core.HtmlParser;
import dramero.github.io.trendingreader.htmlParse.parserImpl.MiaoPaiParser;
import dramero.github.io.trendingreader.htmlParse.parserImpl.MiaoPaiVideoParser;
import dramero.github.io.trendingreader.widget.DividerDecoration;

/**
 * 秒拍热门视频fragment
 */
public class MiaoPaiHotVideoFragment extends BaseFragment {

    /**
     * Created eagerly when the class is first loaded, so every getInstance call returns this same
     * object.
     */
    private static MiaoPaiHotVideoFragment miaoPaiHotVideoFragment = new MiaoPaiHotVideoFragment();
    private MiaoPaiVideoAdapter adapter;
    //视频列表
    private RecyclerView videoList;
    //热门视频列表的json endpoint
    private String jsonUrl = "https://app.jike.ruguoapp.com/1.0/topics/showDetail?topicId=577db78a38a46d1200f64e32";

    @Override
    protected int getLayout() {
        return R.layout.fragment_miaopai_hot;
    }

    @Override
    protected void findView() {
        videoList = rootView.findViewById(R.id.list);
    }

    @Override
    protected void initData() {
        //创建一个视频列表的适配器
        adapter = new MiaoPaiVideoAdapter(getContext());
    }

    //获得singleton instance
    public static MiaoPaiHotVideoFragment getInstance() {
        return miaoPaiHotVideoFragment;
    }

    @Override
    protected void initView() {
        //linearlayout manager
        videoList.setLayoutManager(new LinearLayoutManager(getContext()));
        //分割线
        videoList.addItemDecoration(new DividerDecoration(getContext()));
        //设置适配器
        videoList.setAdapter(adapter);
        //设置条目点击事件
        adapter.setOnItemClickListener(new EasyRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //获得对应条目
                MiaoPaiVideoResult.MessagesBean messagesBean = adapter.getItem(position);
                //获得视频链接地址
                loadUrlAndEnter(messagesBean);
            }
        });
        //创建html帮助类
        new HtmlCrawler<MiaoPaiVideoResult>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onEnd(MiaoPaiVideoResult result) {
                //抓取完成添加数据
                adapter.addAll(result.getMessages());
            }

            @Override
            protected HtmlParser<MiaoPaiVideoResult> getHtmlParser() {
                //返回视频列表解析器
                return new MiaoPaiParser();
            }
            //开始抓取 提供了json endpoint
        }.start(jsonUrl);
    }

    //获取视频链接并启动播放activity
    private void loadUrlAndEnter(final MiaoPaiVideoResult.MessagesBean messagesBean) {
        //创建进度框
        KProgressHUD dialog = KProgressHUD.create(getContext())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("获取视频地址中...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        // Cuts the first 28 and last 4 characters off the link and puts what is left into the
        // stream address. For a 40-character link that keeps characters 28 to 35. A link shorter
        // than 32 characters makes substring throw before any request is made.
        final String videoUrl = String.format(Locale.CHINA, "http://gslb.miaopai.com/stream/%s.json", messagesBean.getLinkUrl().substring(28, messagesBean.getLinkUrl().length() - 4));
        //开始创建工具抓取视频链接地址
        new HtmlCrawler<String>() {
            @Override
            public void onStart() {
                //显示进度框
                dialog.show();
            }

            // A dialog the user cancelled is no longer showing: then the player is not opened.
            @Override
            public void onEnd(String result) {
                // Checked before dismiss, because dismiss itself would make isShowing false and
                // the check could no longer tell a cancel apart.
                if (!dialog.isShowing()) {
                    return;
                }
                //隐藏进度框
                dialog.dismiss();
                //启动播放视频的activity并代入相关数据
                Intent intent = new Intent(getContext(), PlayVideoActivity.class);
                // These extra keys are what the player activity has to read, so renaming one here
                // means renaming it wherever it is read.
                intent.putExtra("video_url", result);
                intent.putExtra("image_url", messagesBean.getVideo().getThumbnailUrl());
                intent.putExtra("title", messagesBean.getContent());
                startActivity(intent);
            }

            @Override
            protected HtmlParser<String> getHtmlParser() {
                //返回 json-endpoint 解析器
                return new MiaoPaiVideoParser();
            }
            //执行抓取
        }.start(videoUrl);
    }
}
