package dramero.github.io.trendingreader.activity;

import android.view.View;
import android.webkit.WebView;

import dramero.github.io.trendingreader.R;
import dramero.github.io.trendingreader.base.BaseActivity;
import dramero.github.io.trendingreader.bean.ZhihuDailyContentBean;
import dramero.github.io.trendingreader.htmlParse.core.HtmlCrawler;
import dramero.github.io.trendingreader.htmlParse.core.HtmlParser;
import dramero.github.io.trendingreader.htmlParse.feedParser.ZhihuStroyParser;
import dramero.github.io.trendingreader.widget.HeaderView;

/**
 * Shows one Zhihu Daily story: the story id comes from the intent, an HtmlCrawler fetches it with
 * ZhihuStroyParser, and the result's share URL is loaded into the web view while its title goes
 * into the header. The back control closes the screen.
 */
public class ZhihuDailyActivity extends BaseActivity {

    private String id;
    private HeaderView headerView;
    private WebView webView;
    private String url = "http://news-at.zhihu.com/api/4/news/";

    @Override
    protected int getLayout() {
        return R.layout.activity_zhihu_daily;
    }

    @Override
    protected void findView() {
        headerView = findViewById(R.id.header_view);
        webView = findViewById(R.id.web_view);
    }

    @Override
    protected void initData() {
        // A missing extra leaves id null, and the request URL then ends in "null".
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void setListener() {
        headerView.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        new HtmlCrawler<ZhihuDailyContentBean>(){
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd(ZhihuDailyContentBean result) {
                // The page shown is the story's share URL, not content rendered from the parsed
                // body.
                webView.loadUrl(result.getShare_url());
                headerView.setTitle(result.getTitle());
            }

            @Override
            protected HtmlParser getHtmlParser() {
                return new ZhihuStroyParser();
            }
        }.start(url + id);
    }
}
