/*
 * Plain data holder for one item: a picture resource id, title, content text, a follow flag and an
 * optional fragment, all public and mutable.
 */
package dramero.github.io.trendingreader.bean;

import android.support.v4.app.Fragment;

public class FindItemBean {
    public int picResId;
    public String title;
    public String content;
    public boolean isFollow;
    /**
     * Stays null when the four-argument constructor is used.
     */
    public Fragment fragment;

    public FindItemBean(int picResId, String title, String content, boolean isFollow) {
        this.picResId = picResId;
        this.title = title;
        this.content = content;
        this.isFollow = isFollow;
    }

    public FindItemBean(int picResId, String title, String content, boolean isFollow, Fragment fragment) {
        this.picResId = picResId;
        this.title = title;
        this.content = content;
        this.isFollow = isFollow;
        this.fragment = fragment;
    }
}
