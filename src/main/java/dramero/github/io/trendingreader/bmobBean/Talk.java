/*
 * Bmob record holding text content and a background colour string, readable only through getters.
 */
package dramero.github.io.trendingreader.bmobBean;

import cn.bmob.v3.BmobObject;

public class Talk extends BmobObject {
    private String content;
    private String bgColor;

    public String getContent() {
        return content;
    }

    public String getBgColor() {
        return bgColor;
    }
}
