/*
 * Mutable entry that DoubanDailyParser fills field by field.
 */
package dramero.github.io.trendingreader.bean;

public class DoubanDailyBean {
    public String url;
    public String userAvater;
    public String userName;
    public String title;
    public String desc;
}
