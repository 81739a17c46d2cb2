/*
 * Three-tab bar inflated from view_bottom_bar. Each tap recolours the tabs so only the tapped one
 * is highlighted, then reports that tab's 1-based number to the optional listener.
 */
package dramero.github.io.trendingreader.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import dramero.github.io.trendingreader.R;

/**
 * Bottom bar with the tabs 发现, 订阅, 我的; reports taps as 1, 2, 3. 订阅 is selected at start.
 */
public class BottomBar extends LinearLayout {
    private static final int COLOR_SELECTED = Color.parseColor("#FF843E");
    private static final int COLOR_NORMAL = Color.parseColor("#999999");
    private TextView[] tabs;
    private OnTabClickListener onTabClickListener;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_bottom_bar, this);
        // The array order defines the indexes 0 to 2 used by select and the listener, so
        // reordering it changes what each tap reports.
        tabs = new TextView[]{findViewById(R.id.tab_find),
                findViewById(R.id.tab_feed), findViewById(R.id.tab_mine)};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Highlights first, then notifies; e.g. tapping tab_mine at index 2 highlights
                    // it and reports 3.
                    select(index);
                    if (onTabClickListener != null) {
                        onTabClickListener.onTabClick(index + 1);
                    }
                }
            });
        }
        // Highlights the middle tab at start without calling the listener, which cannot be set yet
        // during construction.
        select(1);
    }

    private void select(int index) {
        for (int i = 0; i < tabs.length; i++) {
            // Exactly one tab gets COLOR_SELECTED; an index outside 0 to 2 would leave every tab
            // in COLOR_NORMAL.
            tabs[i].setTextColor(i == index ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }
}
