/*
 * Target type for DayArticalParser's Gson mapping. The private fields have no setters, so only
 * reflection fills them, and absent keys leave them null.
 */
package dramero.github.io.trendingreader.bean;

public class DayArticalBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String author;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getContent() {
            return content;
        }
    }
}
