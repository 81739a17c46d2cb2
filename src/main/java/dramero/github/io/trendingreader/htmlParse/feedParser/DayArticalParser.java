/*
 * Maps a JSON body into DayArticalBean with a fresh Gson per call; keys absent from the JSON leave
 * their fields null.
 */
package dramero.github.io.trendingreader.htmlParse.feedParser;

import com.google.gson.Gson;

import dramero.github.io.trendingreader.bean.DayArticalBean;
import dramero.github.io.trendingreader.htmlParse.core.HtmlParser;

/**
 * {"data":{"title","author","content"}} -> DayArticalBean; empty input gives null.
 */
public class DayArticalParser implements HtmlParser<DayArticalBean> {

    @Override
    public DayArticalBean parse(String htmlContent) {
        return new Gson().fromJson(htmlContent, DayArticalBean.class);
    }
}
