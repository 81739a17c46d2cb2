/*
 * Shows one Talk passed in through the intent as text on a full-screen coloured background, and
 * closes when that background is tapped.
 */
package dramero.github.io.trendingreader.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dramero.github.io.trendingreader.R;
import dramero.github.io.trendingreader.base.BaseActivity;
import dramero.github.io.trendingreader.bmobBean.Talk;

public class TalkActivity extends BaseActivity {
    private RelativeLayout rootLayout;
    private TextView contentText;

    @Override
    protected int getLayout() {
        return R.layout.activity_talk;
    }

    @Override
    protected void findView() {
        rootLayout = findViewById(R.id.activity_talk);
        contentText = findViewById(R.id.tv_content);
    }

    @Override
    protected void initData() {
        // Whoever starts this activity must put a serializable Talk under the key "talk".
        Talk talk = (Talk) getIntent().getSerializableExtra("talk");
        contentText.setText(talk.getContent());
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for anything else.
        rootLayout.setBackgroundColor(Color.parseColor(talk.getBgColor()));
    }

    @Override
    protected void setListener() {
        // Tapping anywhere on the root layout ends the activity.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {

    }
}
