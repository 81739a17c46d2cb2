/*
 * One story in ZhihuDailyResult's list, holding a numeric id, a title and image URLs, all set only
 * by Gson.
 */
package dramero.github.io.trendingreader.bean;

import java.util.List;

public class ZhihuStroy {
    private long id;
    private String title;
    private List<String> images;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getImages() {
        return images;
    }
}
