/*
 * Scrapes an HTML ranking table into WeiboHotTopicBean rows in table order. Rows without a linked
 * cell, such as th-only header rows, are skipped.
 */
package dramero.github.io.trendingreader.htmlParse.feedParser;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.List;

import dramero.github.io.trendingreader.bean.WeiboHotTopicBean;
import dramero.github.io.trendingreader.htmlParse.core.HtmlParser;

/**
 * Reads every "table tr" that has a "td a[href]": level = text of the row's first td, topic = the
 * link's text, linkUrl = its href as written, searchExponent = text of the first span in the link's
 * td (e.g. <tr><td>1</td><td><a href="/weibo?q=x">x</a><span>12345</span></td></tr>).
 */
public class WeiboHotParser implements HtmlParser<List<WeiboHotTopicBean>> {

    @Override
    public List<WeiboHotTopicBean> parse(String htmlContent) {
        List<WeiboHotTopicBean> list = new ArrayList<>();
        for (Element row : Jsoup.parse(htmlContent).select("table tr")) {
            Element link = row.selectFirst("td a[href]");
            if (link == null) {
                continue;
            }
            WeiboHotTopicBean bean = new WeiboHotTopicBean();
            // Cannot be null, because the link matched "td a", so the row has a td. If the link
            // sits in the first td, level reads that whole cell's text, link text included.
            bean.level = row.selectFirst("td").text();
            bean.topic = link.text();
            bean.linkUrl = link.attr("href");
            // closest("td") cannot be null for the same reason. A missing span gives "" instead of
            // skipping the row.
            Element count = link.closest("td").selectFirst("span");
            bean.searchExponent = count == null ? "" : count.text();
            list.add(bean);
        }
        return list;
    }
}
