/*
 * Shows the drawer's menu and turns a tap on one of its five items into a screen jump through
 * JumpUtil, then asks the host activity to close the drawer, with taps delivered to onMenuClick by
 * the matching binding class.
 */
package com.quavivan.free.tu.music.be.plus.module.home;

import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import base.BaseFragment;

import butterknife.OnClick;

import com.quavivan.free.tu.music.be.plus.util.JumpUtil;

import free.musictube.musicplayer.mp3player.R;

public class HomeDrawerMenuFragment extends BaseFragment {

	@Override protected int getLayoutId() {return R.layout.frag_home_drawer_menu_layout;}

	@Override protected void onInitView(@Nullable View root) {
		super.onInitView(root);
	}

	@OnClick({R.id.menu_item_equalizer,
			R.id.menu_item_themes,
			R.id.menu_item_about_us,
			R.id.menu_item_settings,
			R.id.menu_item_sleep_timer})
	void onMenuClick(View view) {
		// An id outside the five listed makes no jump, yet the drawer still closes below.
		switch (view.getId()) {
			case R.id.menu_item_equalizer:
				JumpUtil.jumpEqualizer(getContext());
				break;
			case R.id.menu_item_themes:
				JumpUtil.jumpTheme(getContext());
				break;
			case R.id.menu_item_about_us:
				JumpUtil.jumpAboutUs(getContext());
				break;
			case R.id.menu_item_settings:
				JumpUtil.jumpSettings(getContext());
				break;
			case R.id.menu_item_sleep_timer:
				JumpUtil.jumpSleepTimer(getContext());
				break;
		}
		// The drawer closes only when the host is MainActivity; a null activity fails the
		// instanceof test and is skipped.
		FragmentActivity ac = getActivity();
		if (ac instanceof MainActivity) {
			((MainActivity)ac).closeDrawer();
		}
	}
}
