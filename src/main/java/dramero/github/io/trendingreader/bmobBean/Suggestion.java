/*
 * Feedback record for Bmob. contact and content are set once in the constructor and have no
 * getters.
 */
package dramero.github.io.trendingreader.bmobBean;

import cn.bmob.v3.BmobObject;

public class Suggestion extends BmobObject {
    private String contact;
    private String content;

    public Suggestion(String contact, String content) {
        this.contact = contact;
        this.content = content;
    }
}
