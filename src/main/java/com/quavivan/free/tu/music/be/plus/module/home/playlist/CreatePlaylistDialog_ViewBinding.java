/*
 * Binds the dialog's name field and sends OK and cancel taps to its shared onClick, which tells
 * them apart by view id; unbind undoes this once.
 */
package com.quavivan.free.tu.music.be.plus.module.home.playlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import free.musictube.musicplayer.mp3player.R;

public class CreatePlaylistDialog_ViewBinding implements Unbinder {

	private CreatePlaylistDialog target;

	private View dlgOkView;
	private View dlgCancelView;

	@UiThread
	public CreatePlaylistDialog_ViewBinding(final CreatePlaylistDialog target, View source) {
		this.target = target;

		View view;
		// A missing view or one that is not an EditText throws with the field name in the message.
		target.mName = Utils.findRequiredViewAsType(source, R.id.new_playlist_et, "field 'mName'", EditText.class);
		view = Utils.findRequiredView(source, R.id.dlg_ok, "method 'onClick'");
		dlgOkView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.dlg_cancel, "method 'onClick'");
		dlgCancelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	@CallSuper public void unbind() {
		CreatePlaylistDialog target = this.target;
		// This guard makes a repeated unbind an error.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mName = null;

		// Detaching the listeners drops the dialog references they hold.
		dlgOkView.setOnClickListener(null);
		dlgOkView = null;
		dlgCancelView.setOnClickListener(null);
		dlgCancelView = null;
	}
}
