/*
 * Drives the app's activities through Robolectric: splash and update checks, bottom tabs,
 * following a find item, video download, the mine rows, suggestions, talk and the plain screens.
 * The system property bmob.store points at a per-test temporary folder. row() writes the update
 * record there, and submitted suggestions are read back from it. LocalWeb's redirect is installed
 * before each test, so downloads and checks stay on the local machine.
 */
package dramero.github.io.trendingreader;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import dramero.github.io.trendingreader.activity.*;
import dramero.github.io.trendingreader.bmobBean.Talk;
import dramero.github.io.trendingreader.utils.UserDefaults;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void store() throws Exception {
        // Gives each test a fresh store directory, so an update row or a saved suggestion never
        // carries into another test.
        System.setProperty("bmob.store", tmp.getRoot().getPath());
        // The first put() starts the local server and installs the URL redirect. Calling it here
        // ensures that happens before any activity makes a request.
        LocalWeb.put("none", "");
    }

    /**
     * Three launches: with no update row the splash finishes into MainActivity. With a version-2
     * row, accepting the dialog copies the APK into the app's files directory and opens it through
     * the file provider with the package-archive MIME type. With the row still present, cancelling
     * the dialog falls back to MainActivity.
     */
    @Test
    public void splashEntersOrInstallsUpdate() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = start(SplashActivity.class, launch);
        Idle.until(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        File apk = tmp.newFile("new.apk");
        Files.write(apk.toPath(), "APK".getBytes());
        // A file: URL is not redirected by LocalWeb, so the APK is read straight from the
        // temporary file.
        newVersion(apk.toURI().toString());
        ShadowActivity s = shadowOf(start(SplashActivity.class, launch));
        Idle.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Idle.until(() -> s.peekNextStartedActivity() != null);
        Intent view = s.getNextStartedActivity();
        assertEquals("APK", read(new File(app.getFilesDir(), "trendingReader/trending.apk")));
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content://dramero.github.io.trendingreader.fileProvider/files/trending.apk",
                view.getData().toString());
        assertEquals("application/vnd.android.package-archive", view.getType());

        SplashActivity declined = start(SplashActivity.class, launch);
        Idle.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().cancel();
        Idle.until(declined::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(declined).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Each tab click switches the TabHost tab. Find sets the status bar to 0xFFF2F2F2, while mine
     * and feed set it to white, including when returning to feed from find.
     */
    @Test
    public void bottomBarSwitchesTabsAndStatusBar() {
        MainActivity main = start(MainActivity.class, null);
        TabHost host = main.findViewById(android.R.id.tabhost);
        assertEquals("FeedFragment", host.getCurrentTabTag());
        tab(main, R.id.tab_find);
        assertEquals("FindFragment", host.getCurrentTabTag());
        assertEquals(0xFFF2F2F2, main.getWindow().getStatusBarColor());
        tab(main, R.id.tab_mine);
        assertEquals("MineFragment", host.getCurrentTabTag());
        assertEquals(0xFFFFFFFF, main.getWindow().getStatusBarColor());
        tab(main, R.id.tab_find);
        tab(main, R.id.tab_feed);
        assertEquals("FeedFragment", host.getCurrentTabTag());
        assertEquals(0xFFFFFFFF, main.getWindow().getStatusBarColor());
    }

    /**
     * Ticking the first find row stores true under that row's title. After the rows rebind, the
     * checkbox shows it, and the feed pager gains a third page with that title.
     */
    @Test
    public void followOnFindAddsFeedPage() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        tab(main, R.id.tab_find);
        RecyclerView list = main.findViewById(R.id.list);
        Idle.until(() -> list.getChildCount() > 0);
        View item = list.getChildAt(0);
        String title = text(item.findViewById(R.id.name));
        item.findViewById(R.id.is_follow).performClick();
        assertTrue(UserDefaults.getInstance().getValue(title, false));
        list.getAdapter().notifyDataSetChanged();
        Idle.until(() -> !list.isLayoutRequested());
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.is_follow)).isChecked());
        tab(main, R.id.tab_feed);
        Idle.until(() -> main.findViewById(R.id.view_pager) != null);
        PagerAdapter pages = ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter();
        assertEquals(3, pages.getCount());
        assertEquals(title, pages.getPageTitle(2));
    }

    @Test
    public void playVideoDownloadsAndCloses() throws Exception {
        // The download is saved under external storage in a folder named by the app, with the
        // title as the file name, so "clip" becomes clip.mp4.
        LocalWeb.put("video.test/v.mp4", "VIDEO");
        PlayVideoActivity a = start(PlayVideoActivity.class, new Intent().putExtra("video_url", "http://video.test/v.mp4")
                .putExtra("image_url", "http://video.test/v.png").putExtra("title", "clip"));
        a.findViewById(R.id.download).performClick();
        Idle.until(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("VIDEO", read(new File(Environment.getExternalStorageDirectory(), "热门快报/clip.mp4")));
        assertEquals("100%", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_progress)));
        a.findViewById(R.id.iv_close).performClick();
        assertTrue(a.isFinishing());
    }

    /**
     * The three rows each start their screen. The update check then covers three cases: with no
     * row it shows the not-found toast naming the object id. A row with version code 1 counts as
     * current, and version code 2 brings up the update dialog.
     */
    @Test
    public void mineRowsOpenScreensAndCheckUpdate() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        tab(main, R.id.tab_mine);
        int[] rows = {R.id.tv_login, R.id.tv_i_have_money, R.id.tv_about};
        Class<?>[] screens = {LoginActivity.class, RewardActivity.class, AboutActivity.class};
        for (int k = 0; k < 3; k++) {
            main.findViewById(rows[k]).performClick();
            assertEquals(screens[k].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        main.findViewById(R.id.update).performClick();
        Idle.until(() -> "object not found for the objectId: lf98HHHc".equals(ShadowToast.getTextOfLatestToast()));
        row(1, "file:/none.apk");
        main.findViewById(R.id.update).performClick();
        Idle.until(() -> "当前是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        newVersion("file:/none.apk");
        main.findViewById(R.id.update).performClick();
        Idle.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("发现新版本，是否更新？", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message)));
    }

    @Test
    public void aboutShowsVersionAndGoesBack() {
        AboutActivity a = start(AboutActivity.class, null);
        assertEquals("点滴日报 V1.0", text(a.findViewById(R.id.tv_title)));
        a.findViewById(R.id.header_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void loginWithoutWeChatSaysSo() {
        start(LoginActivity.class, null).findViewById(R.id.login_third_image_view).performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The contact field is checked before the content, so the first two taps give different
     * toasts. The third saves exactly one file under Suggestion that holds both texts, then
     * finishes the activity.
     */
    @Test
    public void suggestionChecksFieldsThenSaves() throws Exception {
        SuggestionActivity a = start(SuggestionActivity.class, null);
        View submit = a.findViewById(R.id.btn_submit);
        submit.performClick();
        assertEquals("老哥还是留下联系方式吧，ㄟ( ▔, ▔ )ㄏ", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.et_contact)).setText("qq 42");
        submit.performClick();
        assertEquals("老哥，你啥也没写啊，在这样我生气了啊~", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.et_content)).setText("more news");
        submit.performClick();
        Idle.until(a::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(tmp.getRoot(), "Suggestion").listFiles();
        assertEquals(1, saved.length);
        assertTrue(read(saved[0]).contains("qq 42") && read(saved[0]).contains("more news"));
    }

    @Test
    public void talkShowsContentOnColourAndClosesOnTap() {
        // The Talk is built from JSON with Gson. Its bgColor string becomes the root view's
        // background colour.
        Talk talk = new Gson().fromJson("{\"content\":\"hi all\",\"bgColor\":\"#123456\"}", Talk.class);
        TalkActivity a = start(TalkActivity.class, new Intent().putExtra("talk", talk));
        assertEquals("hi all", text(a.findViewById(R.id.tv_content)));
        View root = a.findViewById(R.id.activity_talk);
        assertEquals(0xFF123456, ((ColorDrawable) root.getBackground()).getColor());
        root.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void plainScreensOpen() {
        opens(ShareActivity.class, "分享");
        opens(PushSettingActivity.class, "推送设置");
        opens(RewardActivity.class, "打赏");
        WebActivity w = start(WebActivity.class, new Intent().putExtra("url", "http://web.test/p"));
        assertEquals("http://web.test/p", shadowOf((WebView) w.findViewById(R.id.web_view)).getLastLoadedUrl());
        PictureViewerActivity p = start(PictureViewerActivity.class,
                new Intent().putExtra("image_url", "http://web.test/i.png").putExtra("desc", "a cat"));
        assertEquals("a cat", text(p.findViewById(R.id.tv_desc)));
    }

    /**
     * Passes when the screen reaches RESUMED and at least one view in its window shows the given
     * text.
     */
    private static void opens(Class<? extends AppCompatActivity> screen, String title) {
        AppCompatActivity a = start(screen, null);
        assertEquals(Lifecycle.State.RESUMED, a.getLifecycle().getCurrentState());
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        assertFalse(found.isEmpty());
    }

    private void newVersion(String apkUrl) throws Exception {
        row(2, apkUrl);
    }

    /**
     * Writes the update record the app reads for object lf98HHHc: a version code and an APK URL.
     * Version code 2 is what newVersion() writes to mean a newer build.
     */
    private void row(int versionCode, String apkUrl) throws Exception {
        File row = new File(tmp.getRoot(), "Update/lf98HHHc.json");
        row.getParentFile().mkdirs();
        Files.write(row.toPath(), ("{\"currentVersionCode\":" + versionCode + ",\"apkFile\":{\"url\":\"" + apkUrl + "\"}}").getBytes(UTF_8));
    }

    /**
     * A null intent is passed through to buildActivity for screens that need no extras.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The id is looked up inside the bottom bar so the right view is clicked. Idling the looper
     * afterwards lets the tab change finish before the caller checks it.
     */
    private static void tab(Activity main, int id) {
        main.findViewById(R.id.bottom_bar).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), UTF_8);
    }
}
