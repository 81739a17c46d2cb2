/*
 * Message entry with an author name, an avatar and a nested Img holding a preview.
 */
package dramero.github.io.trendingreader.bean;

public class FanfoBean {
    public String msg;
    public String realname;
    public String avatar;
    public Img img;

    public static class Img {
        public String preview;
    }
}
