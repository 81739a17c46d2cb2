/*
 * In-app browser. initData reads the "url" extra, setListener wires the header's back control to
 * close the screen, and initView configures the WebView and starts loading. BaseActivity runs
 * initData before initView, so the url is always read before loadUrl uses it.
 */
package dramero.github.io.trendingreader.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import dramero.github.io.trendingreader.R;
import dramero.github.io.trendingreader.base.BaseActivity;
import dramero.github.io.trendingreader.widget.HeaderView;

/**
 * Shows the page given by the "url" extra.
 */
public class WebActivity extends BaseActivity {
    private HeaderView headerView;
    private WebView webView;
    private String url;

    @Override
    protected int getLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void findView() {
        headerView = findViewById(R.id.header_view);
        webView = findViewById(R.id.web_view);
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected void setListener() {
        headerView.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes link taps and redirects load inside this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
