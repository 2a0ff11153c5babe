/*
 * Builds the container every BaseActivity and BaseFragment page lives in (layout state_container)
 * and switches its parts: the title bar, the loading / error / empty views over the content, the
 * theme image behind the page when the page useTheme()s, and the mini player at the bottom when it
 * showMiniPlayer()s. The page itself is the StateControl proxy the bar and the retry button call
 * back. Made before the page has a context, so nothing here touches the activity until initView.
 */
package base.widget;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import base.module.GlideApp;
import base.theme.ThemeChangedEvent;
import base.theme.ThemeProvider;

import com.quavivan.free.tu.music.be.plus.module.player.PageBottomPlayer;

import free.musictube.musicplayer.mp3player.R;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 页面状态控制
 */
public class StateController {
    private AppCompatActivity mActivity;
    private StateControl mProxy;

    private ViewGroup mRoot;
    private ImageView mThemeBg;
    private View mTitleBar;
    private TextView mTitle;
    private ViewGroup mContentFrame;
    private View mContent;
    private View mLoading;
    private View mError;
    private View mEmpty;
    private PageBottomPlayer mBottomPlayer;

    public StateController(AppCompatActivity activity) {
        mActivity = activity;
    }

    public void setProxy(StateControl proxy) {
        mProxy = proxy;
    }

    /**
     * Inflates the container (container only lends its layout params) and installs the theme and
     * the mini player as the proxy asks; the proxy must be set before. A fragment whose view is
     * made again gets a new mini player in the new container.
     */
    public ViewGroup initView(LayoutInflater inflater, ViewGroup container) {
        mRoot = (ViewGroup) inflater.inflate(R.layout.state_container, container, false);
        mThemeBg = mRoot.findViewById(R.id.state_theme_bg);
        mTitleBar = mRoot.findViewById(R.id.state_title_bar);
        mTitle = mRoot.findViewById(R.id.state_title);
        mContentFrame = mRoot.findViewById(R.id.state_content);
        mLoading = mRoot.findViewById(R.id.state_loading);
        mError = mRoot.findViewById(R.id.state_error);
        mEmpty = mRoot.findViewById(R.id.state_empty);

        mRoot.findViewById(R.id.state_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProxy.onBackClicked();
            }
        });
        mRoot.findViewById(R.id.state_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProxy.onErrorRetry();
            }
        });

        if (mProxy.useTheme()) {
            reloadTheme();
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }

        if (mBottomPlayer != null) {
            mBottomPlayer.onDestroy();
        }
        // A page that does not show the mini player gets an inert PageBottomPlayer: no views and
        // no service binding.
        mBottomPlayer = new PageBottomPlayer(mActivity, new PageBottomPlayer.HostShouldInstallPlayer() {
            @Override
            public boolean shouldInstall() {
                return mProxy.showMiniPlayer();
            }
        }, mRoot.findViewById(R.id.state_mini_player_host));
        return mRoot;
    }

    /**
     * The page's own layout goes under the state views, so they cover it when shown.
     */
    public void addContent(View content) {
        mContent = content;
        mContentFrame.addView(content, 0);
    }

    public void onResume() {
        if (mBottomPlayer != null) {
            mBottomPlayer.onResume();
        }
    }

    public void onAppBecameForeground() {
        if (mBottomPlayer != null) {
            mBottomPlayer.onAppBecameForeground();
        }
    }

    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mBottomPlayer != null) {
            mBottomPlayer.onDestroy();
            mBottomPlayer = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThemeChanged(ThemeChangedEvent event) {
        reloadTheme();
    }

    /**
     * Removes the theme image, e.g. while the page shows a background of its own.
     */
    public void clearTheme() {
        GlideApp.with(mActivity).clear(mThemeBg);
        mThemeBg.setImageDrawable(null);
        mThemeBg.setVisibility(View.GONE);
    }

    /**
     * Shows ThemeProvider's current choice: one of its images, or the custom image file, which
     * Glide decodes to the view's size.
     */
    public void reloadTheme() {
        mThemeBg.setVisibility(View.VISIBLE);
        if (ThemeProvider.isCustomImage()) {
            GlideApp.with(mActivity).load(new File(ThemeProvider.getImagePath())).into(mThemeBg);
        } else {
            // Cancels a custom image still loading, which would otherwise land over this one.
            GlideApp.with(mActivity).clear(mThemeBg);
            mThemeBg.setImageResource(ThemeProvider.getCurrentTheme());
        }
    }

    public void showLoading() {
        showState(mLoading);
    }

    public void showError() {
        showState(mError);
    }

    public void showEmpty() {
        showState(mEmpty);
    }

    public void stateClear() {
        showState(null);
    }

    /**
     * Shows the given state view alone and hides the content behind it; null shows the content.
     */
    private void showState(View state) {
        mLoading.setVisibility(state == mLoading ? View.VISIBLE : View.GONE);
        mError.setVisibility(state == mError ? View.VISIBLE : View.GONE);
        mEmpty.setVisibility(state == mEmpty ? View.VISIBLE : View.GONE);
        if (mContent != null) {
            mContent.setVisibility(state == null ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void showTitle() {
        mTitleBar.setVisibility(View.VISIBLE);
    }

    /**
     * Activity.setTitle can run before the container exists (a subclass setting it before
     * super.onCreate); the text then comes with the activity's onPostCreate title change.
     */
    public void setTitle(CharSequence title) {
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    public void setTitle(int titleId) {
        if (mTitle != null) {
            mTitle.setText(titleId);
        }
    }

    /**
     * What a page offers its container: the state switches (BaseActivity and BaseFragment pass
     * them to the controller), what the page wants (useTheme, showMiniPlayer) and the callbacks of
     * the back and retry buttons.
     */
    public interface StateControl {
        void clearTheme();

        void reloadTheme();

        boolean useTheme();

        void showLoading();

        void showError();

        void showEmpty();

        void stateClear();

        void onErrorRetry();

        void onBackClicked();

        void showTitle();

        boolean showMiniPlayer();

        void setTitle(CharSequence title);

        void setTitle(int titleId);
    }
}
