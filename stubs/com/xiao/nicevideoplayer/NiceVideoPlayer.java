// Stand-in for the NiceVideoPlayer library: plays a URL with android.media.MediaPlayer on a TextureView.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {
    public static final int TYPE_IJK = 111;
    public static final int TYPE_NATIVE = 222;

    private int playerType = TYPE_NATIVE;
    private String url;
    private Map<String, String> headers;
    private NiceVideoPlayerController controller;
    private MediaPlayer mediaPlayer;
    private TextureView textureView;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The type is stored but never read: this stub always plays with android.media.MediaPlayer,
     * while NiceVideoPlayer uses IjkPlayer for TYPE_IJK.
     */
    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(NiceVideoPlayerController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start() {
        NiceVideoPlayerManager.instance().current = this;
        if (mediaPlayer != null) {
            return;
        }
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                if (mediaPlayer == player) {
                    player.setSurface(new Surface(texture));
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        addView(textureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        try {
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    if (controller != null) {
                        controller.hideCover();
                    }
                }
            });
            if (headers != null) {
                player.setDataSource(getContext(), Uri.parse(url), headers);
            } else {
                player.setDataSource(url);
            }
            player.prepareAsync();
        } catch (Exception e) {
            release();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (textureView != null) {
            removeView(textureView);
            textureView = null;
        }
        if (NiceVideoPlayerManager.instance().current == this) {
            NiceVideoPlayerManager.instance().current = null;
        }
    }
}
