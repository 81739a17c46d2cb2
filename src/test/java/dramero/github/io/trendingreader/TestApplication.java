/*
 * A test Application whose onCreate puts SoLoader into test mode, runs the app's own setup, and
 * then clears one private static field by reflection.
 */
package dramero.github.io.trendingreader;

import com.facebook.soloader.SoLoader;

import java.lang.reflect.Field;

import dramero.github.io.trendingreader.widget.FindItemManager;

/**
 * Robolectric's host part: Fresco's SoLoader can't load native code on the JVM, so it runs in test mode
 * before the real Application starts. Robolectric keeps static fields from test to test, so the
 * FindItemManager singleton is dropped, as a new process would start without it.
 */
public class TestApplication extends Application {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
        try {
            Field field = FindItemManager.class.getDeclaredField("findItemManager");
            field.setAccessible(true);
            // The field is static, so null is passed as the target object.
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            // If the field is renamed or removed, application start fails at once instead of
            // letting state leak between tests.
            throw new IllegalStateException(e);
        }
    }
}
