/*
 * Profile screen whose rows open the login, reward and about screens or run an update check. The
 * check reads one stored Update record from Bmob and compares its version code with the installed
 * one. If the user agrees, it downloads the APK into app-private storage behind a progress HUD.
 * The file then goes to the system installer through a file uri or a FileProvider uri, depending
 * on the API level.
 */
package dramero.github.io.trendingreader.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.DownloadFileListener;
import cn.bmob.v3.listener.QueryListener;

import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.File;

import dramero.github.io.trendingreader.R;
import dramero.github.io.trendingreader.activity.AboutActivity;
import dramero.github.io.trendingreader.activity.LoginActivity;
import dramero.github.io.trendingreader.activity.RewardActivity;
import dramero.github.io.trendingreader.base.BaseFragment;
import dramero.github.io.trendingreader.bean.Update;
import dramero.github.io.trendingreader.utils.AppVersionUtil;

public class MineFragment extends BaseFragment implements View.OnClickListener {
    private TextView loginText;
    private TextView iHaveMoneyTextView;
    private TextView aboutText;
    private TextView updateText;


    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void findView() {
        loginText = (TextView) findViewById(R.id.tv_login);
        iHaveMoneyTextView = (TextView) findViewById(R.id.tv_i_have_money);
        aboutText = (TextView) findViewById(R.id.tv_about);
        updateText = (TextView) findViewById(R.id.update);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        loginText.setOnClickListener(this);
        iHaveMoneyTextView.setOnClickListener(this);
        aboutText.setOnClickListener(this);
        updateText.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; all four rows share this fragment as their
        // listener.
        switch (v.getId()) {
            case R.id.tv_login:
                Intent intent = new Intent(getContext(), LoginActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.update:
                update();
                break;
            case R.id.tv_i_have_money:
                getActivity().startActivity(new Intent(getContext(), RewardActivity.class));
                break;
            case R.id.tv_about:
                getActivity().startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            default:
                break;
        }
    }


    private void update() {
        BmobQuery<Update> query = new BmobQuery<>();
        // Fetches a single record by its object id; the callback gets either the record or a
        // non-null exception.
        query.getObject("lf98HHHc", new QueryListener<Update>() {

            @Override
            public void done(final Update updateBean, BmobException e) {
                if (e == null) {
                    // Only a strictly higher remote code offers the update; equal or lower codes
                    // show the up-to-date toast.
                    if (updateBean.getCurrentVersionCode() > AppVersionUtil.getVersionCode(getContext())) {//版本号不一样，本地版本低
                        new AlertDialog.Builder(getContext()).setTitle("提示").
                                setMessage("发现新版本，是否更新？").
                                setNegativeButton("不了", null).setPositiveButton("好哒", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // updateBean is final so this inner listener can read its APK
                                // file.
                                downloadFileAndInstall(updateBean.getApkFile());
                            }
                        }).show();
                    } else {
                        Toast.makeText(getContext(), "当前是最新版本", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The query failure's message is shown as is.
                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

        });
    }


    private void downloadFileAndInstall(BmobFile bmobFile) {
        // Cancellable annular progress HUD whose ring is filled by onProgress below.
        final KProgressHUD dialog = KProgressHUD.create(getContext())
                .setStyle(KProgressHUD.Style.ANNULAR_DETERMINATE)
                .setLabel("下载中")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        dialog.show();

        // App-private storage: no other app can replace the APK before it is installed
        File file = new File(getContext().getFilesDir(), "trendingReader");
        if (!file.exists()) file.mkdirs();
        // The same path inside the trendingReader folder, created just above if missing, is used
        // on every download.
        final File appFile = new File(file, "trending.apk");
        bmobFile.download(appFile, new DownloadFileListener() {
            @Override
            public void done(String s, BmobException e) {
                // Dismissed first on both success and failure so the HUD never stays up.
                dialog.dismiss();
                if (e == null) {
                    openFile(appFile);
                } else {
                    Toast.makeText(getContext(), "下载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onProgress(Integer percent, long total) {
                // The percent reported by the download listener drives the determinate ring
                // directly.
                dialog.setProgress(percent);
            }
        });
    }


    private void openFile(File appFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Below Android N a file: uri can be handed to another app; from N on, the file must be
        // shared through a content uri instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // The installer reads the private file through its file: uri
            appFile.getParentFile().setExecutable(true, false);
            appFile.setReadable(true, false);
            intent.setDataAndType(Uri.fromFile(appFile), "application/vnd.android.package-archive");
            //由于没有在Activity环境下启动Activity,设置下面的标签
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            //授予安装程序读取该文件的临时权限
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority must match a FileProvider declared in the manifest whose paths cover
            // the files directory, or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(getContext(), "dramero.github.io.trendingreader.fileProvider", appFile);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        // Started through the fragment; on N and above the only flag set is the read grant.
        startActivity(intent);
    }


}
