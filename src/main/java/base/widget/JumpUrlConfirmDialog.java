/*
 * A dialog that displays a URL and opens it with an ACTION_VIEW intent only if the user confirms.
 * show packs the URL into the fragment arguments, and bindView binds the views, reads the URL back
 * and displays it.
 */
package base.widget;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import free.musictube.musicplayer.mp3player.R;

public class JumpUrlConfirmDialog extends BaseDialogFragment {

	private String mUrl;

	@BindView(R.id.hint_url)
	TextView mUrlHint;

	public static void show (String url, FragmentManager fm) {
		JumpUrlConfirmDialog dialog = new JumpUrlConfirmDialog();
		Bundle data = new Bundle();
		data.putString("url", url);
		dialog.setArguments(data);
		dialog.show(fm);
	}

	@Override
	public void bindView (View view) {
		ButterKnife.bind(this, view);
		// Reading from the arguments rather than a field set by show lets the URL survive fragment
		// recreation.
		mUrl = getArguments().getString("url");
		mUrlHint.setText(mUrl);
	}

	@OnClick({R.id.dlg_ok, R.id.dlg_cancel})
	void onClick (View view) {
		// Only the OK button launches the intent; both buttons fall through to dismiss.
		if (view.getId() == R.id.dlg_ok) {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(mUrl));
			startActivity(intent);
		}
		dismiss();
	}

	@Override
	public int getLayoutRes () {
		return R.layout.dlg_jump_url_confirm;
	}

	@Override
	public int getTheme () {
		return R.style.CreatePlaylistDialog;
	}
}
