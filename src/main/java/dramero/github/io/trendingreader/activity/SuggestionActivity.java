/*
 * Collects a contact and a feedback text, checks that both are filled in, and saves them as a
 * Suggestion through Bmob's save call. The click listener set in setListener is the only path into
 * commit. commit shows a progress HUD, waits for the SaveListener callback, then either closes the
 * screen or shows the error.
 */
package dramero.github.io.trendingreader.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.kaopiz.kprogresshud.KProgressHUD;

import dramero.github.io.trendingreader.R;
import dramero.github.io.trendingreader.base.BaseActivity;
import dramero.github.io.trendingreader.bmobBean.Suggestion;
import dramero.github.io.trendingreader.utils.UIToast;

public class SuggestionActivity extends BaseActivity {
    private EditText contactEdit;
    private EditText contentEdit;
    private Button submitBtn;

    @Override
    protected int getLayout() {
        return R.layout.activity_suggestion;
    }

    @Override
    protected void findView() {
        contactEdit = findViewById(R.id.et_contact);
        contentEdit = findViewById(R.id.et_content);
        submitBtn = findViewById(R.id.btn_submit);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Contact is checked before content, so when both are blank only the contact
                // prompt appears; TextUtils.isEmpty rejects only zero-length text, so spaces alone
                // pass.
                if (TextUtils.isEmpty(contactEdit.getText().toString())) {
                    UIToast.show(SuggestionActivity.this, "老哥还是留下联系方式吧，ㄟ( ▔, ▔ )ㄏ");
                } else if (TextUtils.isEmpty(contentEdit.getText().toString())) {
                    UIToast.show(SuggestionActivity.this, "老哥，你啥也没写啊，在这样我生气了啊~");
                } else {
                    commit(contactEdit.getText().toString(), contentEdit.getText().toString());
                }
            }
        });
    }

    private void commit(String contact, String content) {
        // A new HUD is built for each submission and held final so the asynchronous callback can
        // dismiss it.
        final KProgressHUD dialog = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.PIE_DETERMINATE)
                .setLabel("提交中...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        dialog.show();
        Suggestion suggestion = new Suggestion(contact, content);
        suggestion.save(new SaveListener<String>() {
            @Override
            public void done(String s, BmobException e) {
                // Dismissed before the branch so the HUD closes on both success and failure.
                dialog.dismiss();
                if (e == null) {
                    UIToast.show(SuggestionActivity.this, "提交成功，感谢您的反馈");
                    // The screen closes only on success; on failure it stays open with the typed
                    // text so the user can submit again.
                    finish();
                } else {
                    UIToast.show(SuggestionActivity.this, e.getMessage());
                }
            }
        });
    }

    @Override
    protected void initView() {

    }
}
