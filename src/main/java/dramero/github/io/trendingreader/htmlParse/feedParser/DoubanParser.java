/*
 * Scrapes a book listing into DoubanBook entries in page order; no matching items gives an empty
 * list.
 */
package dramero.github.io.trendingreader.htmlParse.feedParser;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.List;

import dramero.github.io.trendingreader.bean.DoubanBook;
import dramero.github.io.trendingreader.htmlParse.core.HtmlParser;

/**
 * One book per "li.subject-item": cover = src of ".pic img", name = title attribute of
 * ".info h2 a" (its text when it has none), description = text of ".info p". Missing parts give "".
 */
public class DoubanParser implements HtmlParser<List<DoubanBook>> {

    @Override
    public List<DoubanBook> parse(String htmlContent) {
        List<DoubanBook> list = new ArrayList<>();
        for (Element item : Jsoup.parse(htmlContent).select("li.subject-item")) {
            // attr returns "" when no matched link has a title, which triggers the fallback below
            // to the link's whole visible text.
            String name = item.select(".info h2 a").attr("title");
            if (name.isEmpty()) {
                name = item.select(".info h2 a").text();
            }
            // All ".info p" paragraphs are joined by spaces into the description.
            list.add(new DoubanBook(item.select(".pic img").attr("src"), name, item.select(".info p").text()));
        }
        return list;
    }
}
