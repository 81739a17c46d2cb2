/*
 * Scrapes a trending HTML page into GithubTrendingBean entries in page order; no matching articles
 * gives an empty list.
 */
package dramero.github.io.trendingreader.htmlParse.parserImpl;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.List;

import dramero.github.io.trendingreader.bean.GithubTrendingBean;
import dramero.github.io.trendingreader.htmlParse.core.HtmlParser;

/**
 * One repo per "article.Box-row": title = whitespace-normalised text of "h2 a" ("owner / repo"),
 * content = text of its first "p" ("" if none).
 */
public class GithubParser implements HtmlParser<List<GithubTrendingBean>> {

    @Override
    public List<GithubTrendingBean> parse(String htmlContent) {
        List<GithubTrendingBean> list = new ArrayList<>();
        for (Element item : Jsoup.parse(htmlContent).select("article.Box-row")) {
            GithubTrendingBean bean = new GithubTrendingBean();
            // If several "h2 a" links match, their texts are joined with spaces.
            bean.title = item.select("h2 a").text();
            // Takes the first p anywhere inside the article, in document order.
            Element desc = item.selectFirst("p");
            bean.content = desc == null ? "" : desc.text();
            list.add(bean);
        }
        return list;
    }
}
