// Stand-in for the KProgressHUD library: a small dialog with a progress bar and a label, built in code.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {
    public enum Style { SPIN_INDETERMINATE, PIE_DETERMINATE, ANNULAR_DETERMINATE }

    private final Dialog dialog;
    private Style style = Style.SPIN_INDETERMINATE;
    private String label;
    private ProgressBar bar;
    private int progress;

    private KProgressHUD(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        this.style = style;
        return this;
    }

    public KProgressHUD setLabel(String label) {
        this.label = label;
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    /**
     * The speed is ignored here, while KProgressHUD scales its spinner animation by it.
     */
    public KProgressHUD setAnimationSpeed(int speed) {
        return this;
    }

    public KProgressHUD setDimAmount(float dim) {
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setDimAmount(dim);
        return this;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        if (bar != null) {
            bar.setProgress(progress);
        }
    }

    public void show() {
        if (bar == null) {
            Context c = dialog.getContext();
            LinearLayout box = new LinearLayout(c);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setPadding(40, 40, 40, 40);
            if (style == Style.SPIN_INDETERMINATE) {
                bar = new ProgressBar(c);
            } else {
                // Both determinate styles get a plain horizontal bar here, where KProgressHUD
                // draws a pie or a ring.
                bar = new ProgressBar(c, null, android.R.attr.progressBarStyleHorizontal);
                bar.setIndeterminate(false);
                bar.setMax(100);
                bar.setProgress(progress);
            }
            box.addView(bar, new LinearLayout.LayoutParams(300, LinearLayout.LayoutParams.WRAP_CONTENT));
            if (label != null) {
                TextView text = new TextView(c);
                text.setText(label);
                text.setGravity(Gravity.CENTER);
                box.addView(text);
            }
            dialog.setContentView(box);
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
