/*
 * Converts a downloaded response into MiaoPaiVideoResult with Gson, logging the raw text at debug
 * level first; malformed JSON throws, and HtmlCrawler turns that into null.
 */
package dramero.github.io.trendingreader.htmlParse.parserImpl;

import android.util.Log;

import com.google.gson.Gson;

import dramero.github.io.trendingreader.bean.MiaoPaiVideoResult;
import dramero.github.io.trendingreader.htmlParse.core.HtmlParser;

public class MiaoPaiParser implements HtmlParser<MiaoPaiVideoResult> {

    @Override
    public MiaoPaiVideoResult parse(String htmlContent) {

        Log.d("秒拍",htmlContent);
        return new Gson().fromJson(htmlContent,MiaoPaiVideoResult.class);
    }
}
