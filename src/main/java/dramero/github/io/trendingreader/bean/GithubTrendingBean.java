/*
 * Repository entry that GithubParser fills with title and description text.
 */
package dramero.github.io.trendingreader.bean;

public class GithubTrendingBean {
    public String title;
    public String content;
}
