/*
 * Fills MainActivity's four bound view fields from a view tree and routes taps on the drawer
 * button and the search entry to onViewClick through debouncing listeners; unbind reverses both
 * and is allowed only once.
 */
package com.quavivan.free.tu.music.be.plus.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.quavivan.free.tu.music.be.plus.widget.DrawerLayout;

import free.musictube.musicplayer.mp3player.R;

public class MainActivity_ViewBinding implements Unbinder {

	private MainActivity target;

	private View openDrawerBtnView;
	private View homeSearchView;

	@UiThread
	public MainActivity_ViewBinding(MainActivity target) {
		// This form searches the whole window decor view, so it must run after the activity's
		// content view is set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MainActivity_ViewBinding(final MainActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType also casts, so a missing view or one of another class ends in an
		// exception naming the field.
		target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_root, "field 'mDrawerLayout'", DrawerLayout.class);
		target.mDrawerView = Utils.findRequiredView(source, R.id.drawer_menu_container, "field 'mDrawerView'");
		target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.home_view_pager_tab, "field 'mTabLayout'", SmartTabLayout.class);
		target.mViewPager = Utils.findRequiredViewAsType(source, R.id.home_view_pager, "field 'mViewPager'", ViewPager.class);
		view = Utils.findRequiredView(source, R.id.open_drawer_btn, "method 'onViewClick'");
		openDrawerBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.home_search, "method 'onViewClick'");
		homeSearchView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClick(p0);
			}
		});
	}

	@Override
	@CallSuper public void unbind() {
		// Read into a local so the field can be cleared first while the activity's fields are
		// still reset below.
		MainActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mDrawerLayout = null;
		target.mDrawerView = null;
		target.mTabLayout = null;
		target.mViewPager = null;

		// Removing the listeners drops the activity references held by the anonymous listener
		// classes.
		openDrawerBtnView.setOnClickListener(null);
		openDrawerBtnView = null;
		homeSearchView.setOnClickListener(null);
		homeSearchView = null;
	}
}
