/*
 * Push settings screen that only inflates its layout; every BaseActivity hook is empty, so no
 * views, data or listeners are bound.
 */
package dramero.github.io.trendingreader.activity;

import dramero.github.io.trendingreader.R;
import dramero.github.io.trendingreader.base.BaseActivity;

public class PushSettingActivity extends BaseActivity {
    @Override
    protected int getLayout() {
        return R.layout.activity_push_setting;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView() {

    }
}
