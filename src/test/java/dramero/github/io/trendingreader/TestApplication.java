package dramero.github.io.trendingreader;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric's host part: Fresco's SoLoader can't load native code on the JVM, so it runs in test mode
 * before the real Application starts.
 */
public class TestApplication extends Application {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
