/*
 * Gson target for ZhihuStroyParser. share_url keeps the JSON key's spelling because Gson matches
 * keys to field names.
 */
package dramero.github.io.trendingreader.bean;

public class ZhihuDailyContentBean {
    private String title;
    private String share_url;

    public String getTitle() {
        return title;
    }

    public String getShare_url() {
        return share_url;
    }
}
