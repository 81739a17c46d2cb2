/*
 * Draws the platform's default divider between the items of a vertical list.
 */
package dramero.github.io.trendingreader.widget;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

public class DividerDecoration extends DividerItemDecoration {

    public DividerDecoration(Context context) {
        super(context, VERTICAL);
    }
}
