/*
 * Launch screen that checks for an app update before entering MainActivity. It fetches one Update
 * record from Bmob and compares its version code with the installed one; if newer, the user may
 * download the APK into app-private storage and hand it to the system installer, otherwise the
 * screen moves straight on.
 */
package dramero.github.io.trendingreader.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.DownloadFileListener;
import cn.bmob.v3.listener.QueryListener;

import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.File;

import dramero.github.io.trendingreader.R;
import dramero.github.io.trendingreader.base.BaseActivity;
import dramero.github.io.trendingreader.bean.Update;
import dramero.github.io.trendingreader.utils.AppVersionUtil;

public class SplashActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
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
        update();
    }

    private void update() {
        BmobQuery<Update> query = new BmobQuery<Update>();
        // Fetches a single record by its fixed object id; the callback receives either the record
        // or an exception, never both.
        query.getObject("lf98HHHc", new QueryListener<Update>() {
            @Override
            public void done(final Update updateBean, BmobException e) {
                if (e == null) {
                    // Prompts only when the server code is strictly higher: server 5 with
                    // installed 4 shows the dialog, while 4 against 4 enters directly.
                    if (updateBean.getCurrentVersionCode() <= AppVersionUtil.getVersionCode(SplashActivity.this)) {
                        enter();
                    } else {
                        new AlertDialog.Builder(SplashActivity.this)
                                .setTitle("提示")
                                .setMessage("发现新版本，是否更新？")
                                .setNegativeButton("不了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        enter();
                                    }
                                })
                                .setPositiveButton("好哒", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        downloadFileAndInstall(updateBean.getApkFile());
                                    }
                                })
                                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        enter();
                                    }
                                })
                                .show();
                    }
                } else {
                    // Any query failure, such as no network, skips the update check instead of
                    // blocking entry.
                    enter();
                }
            }
        });
    }

    private void enter() {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the splash screen so back from MainActivity does not return to it.
        finish();
    }

    private void downloadFileAndInstall(BmobFile apkFile) {
        // ANNULAR_DETERMINATE shows a percentage ring, driven by onProgress below.
        final KProgressHUD dialog = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.ANNULAR_DETERMINATE)
                .setLabel("下载中")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        dialog.show();
        // App-private storage: no other app can replace the APK before it is installed
        File file = new File(getFilesDir(), "trendingReader");
        if (!file.exists()) {
                file.mkdirs();
        }
        final File appFile = new File(file, "trending.apk");
        apkFile.download(appFile, new DownloadFileListener() {
            @Override
            public void done(String s, BmobException e) {
                dialog.dismiss();
                if (e == null) {
                    // On success the app does not enter MainActivity; it hands over to the
                    // installer and stays on the splash screen.
                    openFile(appFile);
                } else {
                    // A partial APK is deleted on failure so a later attempt does not find a
                    // broken file at the same path.
                    if (appFile.exists()) {
                        appFile.delete();
                    }
                    enter();
                }
            }

            @Override
            public void onProgress(Integer percent, long total) {
                dialog.setProgress(percent);
            }
        });
    }

    private void openFile(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Before Android N a file: uri is accepted, so the private file is opened up for reading;
        // from N on a content uri with a temporary read grant is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // The installer reads the private file through its file: uri
            apkFile.getParentFile().setExecutable(true, false);
            apkFile.setReadable(true, false);
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            // NEW_TASK is set only on this branch; the N+ branch replaces all flags with the read
            // grant.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority string must match the FileProvider declared for this app, and the file
            // must lie under a path that provider exposes.
            Uri contentUri = FileProvider.getUriForFile(this, "dramero.github.io.trendingreader.fileProvider", apkFile);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }
}
