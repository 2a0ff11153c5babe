/*
 * Hosts the home screen: a two-page pager with icon tabs for recommended content and local
 * playlists, plus a side drawer whose container holds HomeDrawerMenuFragment. onInitView adds the
 * drawer fragment when none is restored, sizes the drawer and builds the pager and its tabs. Back
 * closes an open drawer and otherwise sends the task to the background instead of finishing. The
 * drawer fragment calls closeDrawer after a menu jump.
 */
package com.quavivan.free.tu.music.be.plus.module.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import base.BaseActivity;
import base.util.SizeUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.quavivan.free.tu.music.be.plus.module.home.playlist.HomePlayListFragment;
import com.quavivan.free.tu.music.be.plus.module.home.recommend.HomeRecommendFragment;
import com.quavivan.free.tu.music.be.plus.util.JumpUtil;
import com.quavivan.free.tu.music.be.plus.widget.DrawerLayout;

import free.musictube.musicplayer.mp3player.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MainActivity extends BaseActivity {

	/**
	 * Fraction of the screen width given to the drawer.
	 */
	private static final float DRAWER_VIEW_WIDTH_PERCENT = 0.82f;
	@BindView(R.id.drawer_root) DrawerLayout mDrawerLayout;
	@BindView(R.id.drawer_menu_container) View mDrawerView;
	@BindView(R.id.home_view_pager_tab) SmartTabLayout mTabLayout;
	@BindView(R.id.home_view_pager) ViewPager mViewPager;

	@Override protected int getLayoutId() {return R.layout.activity_main;}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Timber.v("onCreate");
	}

	@Override protected void onInitView() {
		super.onInitView();
		HomeDrawerMenuFragment drawFrag = new HomeDrawerMenuFragment();
		// A menu fragment restored with the activity's saved state is kept; only a first start adds one.
		if (getSupportFragmentManager().findFragmentById(R.id.drawer_menu_container) == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.drawer_menu_container, drawFrag).commit();
		}
		// A transparent scrim leaves the content behind the open drawer undimmed.
		mDrawerLayout.setScrimColor(Color.TRANSPARENT);
		// Example: with a screen width of 1080 the drawer gets (int)(0.82 * 1080) = (int)885.6 =
		// 885.
		int drawerWidth = (int) (DRAWER_VIEW_WIDTH_PERCENT * SizeUtil.getScreenW());
		mDrawerView.getLayoutParams().width = drawerWidth;
		// List order fixes the page positions, 0 for recommended and 1 for playlists, and the tab
		// provider below relies on that order.
		List<Fragment> fragments = new ArrayList<>(2);
		fragments.add(new HomeRecommendFragment());
		fragments.add(new HomePlayListFragment());
		HomeAdapter adapter = new HomeAdapter(getSupportFragmentManager(), fragments);
		mViewPager.setAdapter(adapter);
		mTabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
			@Override
			public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
				ImageView iconView = (ImageView) getLayoutInflater().inflate(R.layout.tab_icon_layout, container, false);
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iconView.getLayoutParams();
				params.gravity = Gravity.CENTER_VERTICAL;
				// Any position other than 0 gets the playlist icon and the larger 60 dp left
				// margin, which spaces the second icon away from the first.
				if (position == 0) {
					params.leftMargin = (int) SizeUtil.dp2px(12);
					iconView.setImageResource(R.drawable.icon_home_recommend);
				} else {
					params.leftMargin = (int) SizeUtil.dp2px(60);
					iconView.setImageResource(R.drawable.icon_home_playlist);
				}
				return iconView;
			}
		});
		// Called after the custom tab view is set so the tabs are built with that provider.
		mTabLayout.setViewPager(mViewPager);
	}

	@Override public boolean showMiniPlayer() {return true;}

	@OnClick({R.id.open_drawer_btn, R.id.home_search})
	void onViewClick(View view) {
		switch (view.getId()) {
			case R.id.open_drawer_btn:
				mDrawerLayout.openDrawer(mDrawerView, true);
				break;
			case R.id.home_search:
				JumpUtil.jumpSearch(this);
				break;
		}
	}

	@Override public void onBackPressed() {
		if (mDrawerLayout.isDrawerOpen(mDrawerView)) {
			closeDrawer();
		} else {
			// With false the task moves back only when this activity is its root, and the activity
			// is kept rather than destroyed.
			moveTaskToBack(false);
		}
	}

	public void closeDrawer() {
		mDrawerLayout.closeDrawer(mDrawerView);
	}

	/**
	 * A context that is not an Activity, such as the application, has no task to start into, so
	 * NEW_TASK is needed.
	 */
	public static void launch(Context context) {
		Intent intent = new Intent(context, MainActivity.class);
		if (!(context instanceof Activity)) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/**
	 * Serves the fixed fragment list by index; FragmentPagerAdapter keeps created pages in the
	 * fragment manager and reuses them by position, so getItem runs when a page is first needed.
	 */
	private static class HomeAdapter extends FragmentPagerAdapter {

		private List<Fragment> mFragments;

		private HomeAdapter(FragmentManager fm, List<Fragment> fragments) {
			super(fm);
			mFragments = fragments;
		}

		@Override public Fragment getItem(int i) {
			return mFragments.get(i);
		}

		@Override public int getCount() {
			return mFragments.size();
		}
	}

	@Override public boolean useTheme() {return true;}
}
