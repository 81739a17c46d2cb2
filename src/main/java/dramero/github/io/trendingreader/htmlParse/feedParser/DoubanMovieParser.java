/*
 * Scrapes an HTML chart table into DoubanMovie entries in row order; no matching rows gives an
 * empty list.
 */
package dramero.github.io.trendingreader.htmlParse.feedParser;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.List;

import dramero.github.io.trendingreader.bean.DoubanMovie;
import dramero.github.io.trendingreader.htmlParse.core.HtmlParser;

/**
 * One movie per "tr.item": cover = src of "img", title = text of "div.pl2 a", desc = text of
 * "div.pl2 p.pl", score = text of "span.rating_nums". Missing parts give "".
 */
public class DoubanMovieParser implements HtmlParser<List<DoubanMovie>> {

    @Override
    public List<DoubanMovie> parse(String htmlContent) {
        List<DoubanMovie> list = new ArrayList<>();
        for (Element item : Jsoup.parse(htmlContent).select("tr.item")) {
            DoubanMovie movie = new DoubanMovie();
            // "img" matches any image in the row, and attr takes the first one that has a src.
            movie.cover = item.select("img").attr("src");
            movie.title = item.select("div.pl2 a").text();
            // When several elements match, their texts are joined by spaces into one string.
            movie.desc = item.select("div.pl2 p.pl").text();
            movie.score = item.select("span.rating_nums").text();
            list.add(movie);
        }
        return list;
    }
}
