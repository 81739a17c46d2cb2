/*
 * Login screen with one third-party button that starts a WeChat authorization request. It checks
 * that the WeChat client is installed first, then hands a SendAuth request to the shared api
 * created in Application.
 */
package dramero.github.io.trendingreader.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import dramero.github.io.trendingreader.Application;
import dramero.github.io.trendingreader.R;
import dramero.github.io.trendingreader.base.BaseActivity;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private ImageView loginThirdImageView;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void findView() {
        loginThirdImageView = findViewById(R.id.login_third_image_view);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
        loginThirdImageView.setOnClickListener(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onClick(View v) {
        // Only the WeChat image view is dispatched; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.login_third_image_view:
                loginThird();
                break;
        }
    }

    private void loginThird() {
        // Without the WeChat client the request cannot be delivered, so the user only gets a toast
        // and nothing is sent.
        if (!Application.api.isWXAppInstalled()) {
            //提醒用户没有安装微信
            Toast.makeText(this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for a grant that covers the user's profile; the state string is
        // returned with the authorization result, so a receiver can match the reply to this
        // request.
        req.scope = "snsapi_userinfo";
        req.state = "trending_reader";
        Application.api.sendReq(req);
    }

}
