package dramero.github.io.trendingreader.htmlParse.parserImpl;

import com.google.gson.Gson;

import dramero.github.io.trendingreader.bean.FanfouResultBean;
import dramero.github.io.trendingreader.htmlParse.core.HtmlParser;

public class FanfoParser implements HtmlParser<FanfouResultBean> {

    @Override
    public FanfouResultBean parse(String htmlContent) {

        //解析
        // Gson returns null for empty input, so onEnd is skipped; malformed JSON throws.
        return new Gson().fromJson(htmlContent,FanfouResultBean.class);
    }
}
