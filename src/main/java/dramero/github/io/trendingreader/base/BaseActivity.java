/*
 * Template for screens. onCreate inflates the layout from getLayout(), then calls four subclass
 * hooks in a fixed order: view lookup, data reading, listener wiring and view filling. It also
 * offers two light status-bar colours that subclasses can apply.
 */
package dramero.github.io.trendingreader.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base screen: builds the layout and runs the subclass steps in a fixed order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first so findView can find the layout's views; initData runs
        // before setListener and initView so both can use what it read.
        setContentView(getLayout());
        findView();
        initData();
        setListener();
        initView();
    }

    protected abstract int getLayout();

    protected abstract void findView();

    protected abstract void initData();

    protected abstract void setListener();

    protected abstract void initView();

    protected void changeStatusBarGray() {
        setStatusBarColor(Color.parseColor("#F2F2F2"));
    }

    protected void changeStatusBarWhite() {
        setStatusBarColor(Color.parseColor("#FFFFFF"));
    }

    private void setStatusBarColor(int color) {
        Window window = getWindow();
        // The translucent flag is cleared and the system-bar-background flag is set because the
        // colour set below shows only with these flags.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            // From API 23 this flag turns the status-bar icons dark so they stay visible on light
            // colours. It is OR-ed in, keeping existing flags, and is never cleared here.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
