/*
 * Test helpers: until() alternates running queued main-looper work with sleeping until a condition
 * holds, and find() searches a view tree for the first view of a class.
 */
package dramero.github.io.trendingreader;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: runs the main looper while background work (crawls, downloads) finishes. */
public final class Idle {

    /**
     * Tries up to 500 times with a 20 ms sleep between tries, which gives a limit of about 10
     * seconds plus looper time. The looper is idled before each check so callbacks posted from
     * background threads run first. When time runs out it throws AssertionError, which fails the
     * test.
     */
    public static void until(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** The first view of the given class below root, depth first. */
    public static <V extends View> V find(View root, Class<V> type) {
        // root itself is tested before its children, so the search is pre-order and returns null
        // when nothing matches.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
