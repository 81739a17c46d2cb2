/*
 * FragmentTabHost subclass that adds no behaviour; the two-argument constructor is the one used
 * when inflating from layout XML.
 */
package dramero.github.io.trendingreader.widget;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

public class CustomFragmentTabHost extends FragmentTabHost {

    public CustomFragmentTabHost(Context context) {
        super(context);
    }

    public CustomFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
