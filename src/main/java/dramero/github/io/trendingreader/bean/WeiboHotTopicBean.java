/*
 * Ranking row filled by WeiboHotParser; every field is text, even the rank and the count.
 */
package dramero.github.io.trendingreader.bean;

public class WeiboHotTopicBean {
    public String level;
    public String topic;
    public String searchExponent;
    public String linkUrl;
}
