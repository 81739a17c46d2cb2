/*
 * Maps one JSON story detail into ZhihuDailyContentBean with Gson; keys other than title and
 * share_url are ignored.
 */
package dramero.github.io.trendingreader.htmlParse.feedParser;

import com.google.gson.Gson;

import dramero.github.io.trendingreader.bean.ZhihuDailyContentBean;
import dramero.github.io.trendingreader.htmlParse.core.HtmlParser;

/**
 * {"title","share_url"} -> ZhihuDailyContentBean; empty input gives null.
 */
public class ZhihuStroyParser implements HtmlParser<ZhihuDailyContentBean> {

    @Override
    public ZhihuDailyContentBean parse(String htmlContent) {
        return new Gson().fromJson(htmlContent, ZhihuDailyContentBean.class);
    }
}
