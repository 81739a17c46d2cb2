/*
 * Static about screen: it shows a fixed header title and the installed version name, and the
 * header's back control closes the screen.
 */
package dramero.github.io.trendingreader.activity;

import android.view.View;
import android.widget.TextView;

import dramero.github.io.trendingreader.R;
import dramero.github.io.trendingreader.base.BaseActivity;
import dramero.github.io.trendingreader.utils.AppVersionUtil;
import dramero.github.io.trendingreader.widget.HeaderView;

public class AboutActivity extends BaseActivity {
    private HeaderView headerView;
    private TextView appVersion;

    @Override
    protected int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void findView() {
        headerView = findViewById(R.id.header_view);
        // The view with id tv_title shows the version line, not the screen title; the title goes
        // into the header view.
        appVersion = findViewById(R.id.tv_title);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        headerView.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        headerView.setTitle("关于");
        // The version name comes from the installed package, so a version name of "1.0" gives
        // "点滴日报 V1.0".
        appVersion.setText("点滴日报 V" + AppVersionUtil.getVersionName(this));
    }
}
