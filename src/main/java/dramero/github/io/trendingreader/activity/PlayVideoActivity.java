/*
 * Full-screen video player screen. It reads the video URL, cover image and title from the intent,
 * plays through NiceVideoPlayer with a short delayed autostart, and can download the same URL with
 * Aria into an external folder. A scheduler listener feeds download progress into a dialog whose
 * cancel button stops the task by URL. Playback is released in onStop and again in onDestroy.
 */
package dramero.github.io.trendingreader.activity;

import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTask;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.io.File;

import dramero.github.io.trendingreader.R;
import dramero.github.io.trendingreader.base.BaseActivity;
import dramero.github.io.trendingreader.dialog.DownLoadDialog;

public class PlayVideoActivity extends BaseActivity {
    private NiceVideoPlayer mNiceVideoPlayer;
    private ImageView closeImage;
    private NiceVideoPlayerController controller;
    private String mVideoUrl;
    private String mImageUrl;
    private String mTitle;
    private TextView downLoadText;
    private Handler mHandler;
    private DownLoadDialog downLoadDialog;

    @Override
    protected int getLayout() {
        // requestWindowFeature must run before the content view is set, which is why the window is
        // configured here and not in initView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//设置无标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_play_video;
    }

    @Override
    protected void findView() {
        mNiceVideoPlayer = findViewById(R.id.player);
        closeImage = findViewById(R.id.iv_close);
        downLoadText = findViewById(R.id.download);
        // The handler is bound to the main looper, so the delayed start in initView runs on the UI
        // thread.
        mHandler = new Handler(getMainLooper());
        downLoadDialog = new DownLoadDialog(this);
        downLoadDialog.setOnMCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Aria identifies the task by URL, so this cancels whichever download was started
                // for mVideoUrl.
                Aria.download(PlayVideoActivity.this).load(mVideoUrl).cancel();
                downLoadDialog.dismiss();
            }
        });

        controller = new NiceVideoPlayerController(this);
    }

    @Override
    protected void initData() {
        // initView uses these values, so the extras must be read before the player is set up; a
        // missing extra leaves the field null.
        mVideoUrl = getIntent().getStringExtra("video_url");
        mImageUrl = getIntent().getStringExtra("image_url");
        mTitle = getIntent().getStringExtra("title");
    }

    @Override
    protected void setListener() {
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        downLoadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downLoadVideo();
            }
        });
    }

    private void downLoadVideo(){
        // mkdir creates only the last path segment; the download folder sits directly under
        // external storage.
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/热门快报");
        if (!file.exists()) {
            file.mkdir();
        }
        downLoadDialog.show();
        Aria.download(this)
                .load(mVideoUrl)
                .setDownloadPath(file.getAbsolutePath() + "/" + String.valueOf(mTitle).replace('/', '_') + ".mp4")
                .start();
    }

    @Override
    protected void onStop() {
        // The manager releases whichever player it currently tracks, so playback stops as soon as
        // the screen is no longer visible.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onStop();
    }

    @Override
    protected void initView() {
        // TYPE_IJK selects the IjkPlayer engine instead of the platform MediaPlayer.
        mNiceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK); // IjkPlayer or MediaPlayer
        mNiceVideoPlayer.setUp(mVideoUrl, null);
        controller.setTitle(mTitle);
        controller.setImage(mImageUrl);
        mNiceVideoPlayer.setController(controller);
        //自动播放视频，延时一点点
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mNiceVideoPlayer.start();
            }
        }, 500);
    }


    @Override
    public void onBackPressed() {
        // The manager returns true when it consumed the back press, in which case the activity
        // stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mNiceVideoPlayer.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume, so progress callbacks reach the dialog while the screen is in
        // front.
        Aria.download(this).addSchedulerListener(new MySchedulerListener());
    }

    private class MySchedulerListener extends Aria.DownloadSchedulerListener {

        @Override
        public void onTaskStart(DownloadTask task) {
        }

        @Override
        public void onTaskStop(DownloadTask task) {
            Toast.makeText(PlayVideoActivity.this, "停止下载", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onTaskCancel(DownloadTask task) {
            Toast.makeText(PlayVideoActivity.this, "取消下载", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onTaskFail(DownloadTask task) {
            Toast.makeText(PlayVideoActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onTaskComplete(DownloadTask task) {
            Toast.makeText(PlayVideoActivity.this, "下载完成", Toast.LENGTH_SHORT).show();
            // Forces the bar to full on completion even if the last running callback reported less
            // than 100.
            downLoadDialog.setProgress(100);
        }

        @Override
        public void onTaskRunning(DownloadTask task) {
            Log.d("progress", "" + task.getPercent());
            // getPercent is passed straight through, so the dialog's progress scale is 0 to 100.
            downLoadDialog.setProgress(task.getPercent());
        }
    }
}
