/*
 * Static screen made of its layout plus a HeaderView. Its only behaviour is the header title set
 * in initView and the back control, which closes the screen.
 */
package dramero.github.io.trendingreader.activity;

import android.view.View;

import dramero.github.io.trendingreader.R;
import dramero.github.io.trendingreader.base.BaseActivity;
import dramero.github.io.trendingreader.widget.HeaderView;

public class RewardActivity extends BaseActivity {
    private HeaderView headerView;

    @Override
    protected int getLayout() {
        return R.layout.activity_reward;
    }

    @Override
    protected void findView() {
        headerView = findViewById(R.id.header_view);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
        // finish() closes just this screen and sets no result for the caller.
        headerView.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        headerView.setTitle("打赏");
    }
}
