/*
 * Dialog that asks for a playlist name and hands a trimmed, non-blank name to the listener set
 * with setOnCreatePlaylist, then closes.
 */
package com.quavivan.free.tu.music.be.plus.module.home.playlist;

import android.view.View;
import android.widget.EditText;

import base.util.T;
import base.widget.BaseDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import free.musictube.musicplayer.mp3player.R;

public class CreatePlaylistDialog extends BaseDialogFragment {

	private OnCreatePlaylist mOnCreatePlaylist;

	@BindView(R.id.new_playlist_et) EditText mName;

	@Override public int getLayoutRes() {return R.layout.dlg_create_playlist_layout;}

	@Override public int getTheme() {
		return R.style.CreatePlaylistDialog;
	}

	@Override public void bindView(View view) {
		ButterKnife.bind(this, view);
	}

	@OnClick({R.id.dlg_ok, R.id.dlg_cancel})
	void onClick(View v) {
		if (v.getId() == R.id.dlg_ok) {
			String name = mName.getText().toString().trim();
			// An empty or all-blank name shows a toast and returns early, keeping the dialog open
			// so the user can correct it.
			if (name.length() == 0) {
				T.showShortToast(R.string.invalid_name);
				return;
			}
			// With no listener set the name is dropped, but the dialog still closes.
			if (null != mOnCreatePlaylist) {
				mOnCreatePlaylist.onCreatePlaylist(name);
			}
		}
		// Reached by cancel and by a valid OK.
		dismiss();
	}

	public void setOnCreatePlaylist(OnCreatePlaylist onCreatePlaylist) {
		mOnCreatePlaylist = onCreatePlaylist;
	}

	public interface OnCreatePlaylist {
		void onCreatePlaylist(String name);
	}
}
