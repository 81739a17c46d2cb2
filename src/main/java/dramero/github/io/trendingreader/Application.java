/*
 * Application subclass that sets up shared libraries once per process: Fresco image loading, the
 * UserDefaults store and the WeChat API handle that LoginActivity reads through the static api
 * field.
 */
package dramero.github.io.trendingreader;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import dramero.github.io.trendingreader.utils.UserDefaults;

public class Application extends android.app.Application {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    public static IWXAPI api;

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(getApplicationContext());
        UserDefaults.init(getApplicationContext());

        // api is only valid after onCreate runs; the handle is created and then registered under
        // APP_ID so later sendReq calls are routed to this app.
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
    }
}
