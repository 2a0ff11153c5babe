/*
 * Binds AddtoPlaylistActivity's list view and sends taps on the new playlist entry to its onClick;
 * unbind clears both and may run only once.
 */
package com.quavivan.free.tu.music.be.plus.module.home.playlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import free.musictube.musicplayer.mp3player.R;

public class AddtoPlaylistActivity_ViewBinding implements Unbinder {

	private AddtoPlaylistActivity target;

	private View localPlNewView;

	@UiThread
	public AddtoPlaylistActivity_ViewBinding(AddtoPlaylistActivity target) {
		// Searches the window decor view, so the content view must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AddtoPlaylistActivity_ViewBinding(final AddtoPlaylistActivity target, View source) {
		this.target = target;

		View view;
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.playlist_rv, "field 'mRecyclerView'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.local_pl_new, "method 'onClick'");
		localPlNewView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// The tapped view is not passed on because onClick takes no argument.
				target.onClick();
			}
		});
	}

	@Override
	@CallSuper public void unbind() {
		AddtoPlaylistActivity target = this.target;
		// A second call throws rather than touching the already cleared fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;

		localPlNewView.setOnClickListener(null);
		localPlNewView = null;
	}
}
