// Stand-in for the NiceVideoPlayer library: the overlay with the cover image and the title.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Unlike the library's controller, this one draws only a cover image and a title, with no playback
 * controls or player state.
 */
public class NiceVideoPlayerController extends FrameLayout {
    private final SimpleDraweeView image;
    private final TextView title;

    public NiceVideoPlayerController(Context context) {
        super(context);
        image = new SimpleDraweeView(context);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setPadding(24, 24, 24, 24);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setImage(String url) {
        if (url != null) {
            image.setImageURI(Uri.parse(url));
        }
    }

    void hideCover() {
        image.setVisibility(View.GONE);
    }
}
