/*
 * Gson target for ZhihuParser; stories stays null when the key is absent.
 */
package dramero.github.io.trendingreader.bean;

import java.util.List;

public class ZhihuDailyResult {
    public List<ZhihuStroy> stories;
}
