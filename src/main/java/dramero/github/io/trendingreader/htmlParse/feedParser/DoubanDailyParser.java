/*
 * Scrapes an HTML listing into DoubanDailyBean entries in page order. A page with no matches gives
 * an empty list, never null.
 */
package dramero.github.io.trendingreader.htmlParse.feedParser;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.List;

import dramero.github.io.trendingreader.bean.DoubanDailyBean;
import dramero.github.io.trendingreader.htmlParse.core.HtmlParser;

/**
 * One entry per "div.item": url = href and title = text of ".title a", userAvater = src of
 * ".usr-pic img", userName = text of ".usr-pic a" (the name link; the avatar link has no text),
 * desc = text of ".content p". Missing parts give "".
 */
public class DoubanDailyParser implements HtmlParser<List<DoubanDailyBean>> {

    @Override
    public List<DoubanDailyBean> parse(String htmlContent) {
        List<DoubanDailyBean> list = new ArrayList<>();
        for (Element item : Jsoup.parse(htmlContent).select("div.item")) {
            DoubanDailyBean bean = new DoubanDailyBean();
            // Elements.attr returns the value from the first match that has the attribute, while
            // text() joins the text of all matches with spaces.
            bean.url = item.select(".title a").attr("href");
            bean.title = item.select(".title a").text();
            bean.userAvater = item.select(".usr-pic img").attr("src");
            // trim() removes the separating space that Elements.text() can leave next to the
            // avatar link's empty text.
            bean.userName = item.select(".usr-pic a").text().trim();
            bean.desc = item.select(".content p").text();
            list.add(bean);
        }
        return list;
    }
}
