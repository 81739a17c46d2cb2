/*
 * Mutable movie entry filled by DoubanMovieParser; the score stays as text.
 */
package dramero.github.io.trendingreader.bean;

public class DoubanMovie {
    public String cover;
    public String title;
    public String desc;
    public String score;
}
