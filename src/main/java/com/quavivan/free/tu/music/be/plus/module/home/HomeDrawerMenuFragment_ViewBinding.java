/*
 * Connects the five drawer menu items in a given view tree to HomeDrawerMenuFragment.onMenuClick
 * and later undoes that. The constructor looks up each item, keeps a reference to it and installs
 * a debouncing click listener that filters out rapid repeat taps. unbind removes the listeners,
 * drops the references and may be called only once per instance.
 */
package com.quavivan.free.tu.music.be.plus.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import free.musictube.musicplayer.mp3player.R;

public class HomeDrawerMenuFragment_ViewBinding implements Unbinder {

	private HomeDrawerMenuFragment target;

	/**
	 * These views are kept only so unbind can detach their listeners.
	 */
	private View equalizerView;
	private View themesView;
	private View aboutUsView;
	private View settingsView;
	private View sleepTimerView;

	@UiThread
	public HomeDrawerMenuFragment_ViewBinding(final HomeDrawerMenuFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws when the id is absent from source, and the text names the method
		// that needed the view in that error.
		view = Utils.findRequiredView(source, R.id.menu_item_equalizer, "method 'onMenuClick'");
		equalizerView = view;
		// Each listener forwards the tapped view itself, so onMenuClick can tell the items apart
		// by id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMenuClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.menu_item_themes, "method 'onMenuClick'");
		themesView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMenuClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.menu_item_about_us, "method 'onMenuClick'");
		aboutUsView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMenuClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.menu_item_settings, "method 'onMenuClick'");
		settingsView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMenuClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.menu_item_sleep_timer, "method 'onMenuClick'");
		sleepTimerView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMenuClick(p0);
			}
		});
	}

	@Override
	@CallSuper public void unbind() {
		// A second unbind fails here instead of dereferencing the view fields that were already
		// nulled.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;

		// Listeners are removed before the references drop, so the views no longer hold the
		// fragment through the anonymous listener classes that capture it.
		equalizerView.setOnClickListener(null);
		equalizerView = null;
		themesView.setOnClickListener(null);
		themesView = null;
		aboutUsView.setOnClickListener(null);
		aboutUsView = null;
		settingsView.setOnClickListener(null);
		settingsView = null;
		sleepTimerView.setOnClickListener(null);
		sleepTimerView = null;
	}
}
