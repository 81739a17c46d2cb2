/*
 * Maps a JSON story list into ZhihuDailyResult with Gson; extra keys are ignored and missing ones
 * stay null.
 */
package dramero.github.io.trendingreader.htmlParse.feedParser;

import com.google.gson.Gson;

import dramero.github.io.trendingreader.bean.ZhihuDailyResult;
import dramero.github.io.trendingreader.htmlParse.core.HtmlParser;

/**
 * {"stories":[{"id","title","images":[...]}]} -> ZhihuDailyResult; empty input gives null.
 */
public class ZhihuParser implements HtmlParser<ZhihuDailyResult> {

    @Override
    public ZhihuDailyResult parse(String htmlContent) {
        return new Gson().fromJson(htmlContent, ZhihuDailyResult.class);
    }
}
