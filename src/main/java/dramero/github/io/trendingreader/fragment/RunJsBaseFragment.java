/*
 * Fragment base that scrapes a page's rendered HTML. It loads the url in the layout's WebView, and
 * when loading finishes a JavaScript call passes the outer HTML back through the HtmlOut bridge to
 * onFinishLoadHtmlSourceCode.
 */
package dramero.github.io.trendingreader.fragment;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import dramero.github.io.trendingreader.R;
import dramero.github.io.trendingreader.base.BaseFragment;

/**
 * Loads a page in the layout's hidden WebView (R.id.web_view) and hands its HTML to the subclass.
 */
public abstract class RunJsBaseFragment extends BaseFragment {

    /**
     * Needs rootView, so call it only after onCreateView has inflated a layout that contains
     * R.id.web_view.
     */
    protected void startLoadHtmlSource(String url) {
        WebView webView = rootView.findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new HtmlOut(), "HTMLOUT");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.loadUrl("javascript:window.HTMLOUT.processHTML(document.documentElement.outerHTML);");
            }
        });
        webView.loadUrl(url);
    }

    protected abstract void onFinishLoadHtmlSourceCode(String htmlSourceCode);

    public class HtmlOut {
        @JavascriptInterface
        public void processHTML(String html) {
            // JavascriptInterface methods run on a WebView background thread, so subclasses must
            // switch to the main thread before touching views.
            onFinishLoadHtmlSourceCode(html);
        }
    }
}
