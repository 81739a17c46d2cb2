/*
 * Header bar that inflates view_header into itself and exposes setters for the title text and the
 * back control's click handler.
 */
package dramero.github.io.trendingreader.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dramero.github.io.trendingreader.R;

/**
 * Header bar: a 返回 control on the left and a centred title.
 */
public class HeaderView extends RelativeLayout {
    private TextView backText;
    private TextView titleText;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the layout's views to this RelativeLayout, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_header, this);
        backText = findViewById(R.id.header_back);
        titleText = findViewById(R.id.header_title);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * Replaces any earlier handler; with none set, tapping back does nothing.
     */
    public void setOnBackListener(View.OnClickListener listener) {
        backText.setOnClickListener(listener);
    }
}
