/*
 * Shows the daily article. initData starts an HtmlCrawler on a fixed JSON URL, getHtmlParser
 * supplies a DayArticalParser, and onEnd receives the parsed DayArticalBean and fills the title,
 * author and content views. The progress bar is made visible before the request and hidden only in
 * onEnd. findView must have assigned the view fields before initData runs, because onEnd writes to
 * them.
 */
package dramero.github.io.trendingreader.fragment.feed;

import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import dramero.github.io.trendingreader.R;
import dramero.github.io.trendingreader.base.BaseFragment;
import dramero.github.io.trendingreader.bean.DayArticalBean;
import dramero.github.io.trendingreader.htmlParse.core.HtmlCrawler;
import dramero.github.io.trendingreader.htmlParse.core.HtmlParser;
import dramero.github.io.trendingreader.htmlParse.feedParser.DayArticalParser;

public class DayArtaicalFragment extends BaseFragment {

    private String jsonUrl = "https://interface.meiriyiwen.com/article/today";

    private TextView titleTextView;
    private TextView authorTextView;
    private TextView contentTextView;
    private ProgressBar progressBar;

    @Override
    protected int getLayout() {
        return R.layout.fragment_day_artaical;
    }

    @Override
    protected void findView() {
        titleTextView = rootView.findViewById(R.id.tv_title);
        authorTextView = rootView.findViewById(R.id.tv_author);
        contentTextView = rootView.findViewById(R.id.content);
        progressBar = rootView.findViewById(R.id.progress_bar);
    }

    @Override
    protected void initData() {
        progressBar.setVisibility(View.VISIBLE);
        // onStart is left empty, so the progress bar shown just above is the only loading cue.
        new HtmlCrawler<DayArticalBean>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onEnd(DayArticalBean result) {
                progressBar.setVisibility(View.GONE);
                titleTextView.setText(result.getData().getTitle());
                authorTextView.setText(result.getData().getAuthor());
                // Html.fromHtml turns the content's HTML markup into styled text instead of
                // showing raw tags.
                contentTextView.setText(Html.fromHtml(result.getData().getContent()));
            }

            @Override
            protected HtmlParser getHtmlParser() {
                return new DayArticalParser();
            }
        }.start(jsonUrl);
    }

    @Override
    protected void initView() {

    }

}
