/*
 * Dialog of actions for one playlist item: play it next, add it to a playlist, share its video, or
 * cancel. setData passes the item through the fragment's arguments, and bindView reads it back, so
 * setData must be called before the dialog is shown. Every action button dismisses the dialog
 * after its call.
 */
package com.quavivan.free.tu.music.be.plus.module.playlist;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import base.widget.BaseDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavivan.free.tu.music.be.plus.bean.PlaylistItemBean;
import com.quavivan.free.tu.music.be.plus.util.JumpUtil;
import com.quavivan.free.tu.music.be.plus.util.SongNameUtil;

import free.musictube.musicplayer.mp3player.R;

public class ItemMoreDialog extends BaseDialogFragment {
    private PlaylistItemBean mItemBean;

    @BindView(R.id.more_dlg_song_name_tv)
    TextView mSongName;

    /**
     * Stored as arguments rather than a field, so the item survives when the fragment is
     * recreated. A second call replaces the earlier arguments.
     */
    public void setData(PlaylistItemBean bean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_data", bean);
        this.setArguments(bundle);
    }

    @Override
    public int getTheme() {
        return R.style.ItemMoreDialog;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.playlist_item_more_layout;
    }

    @Override
    public void bindView(View v) {
        ButterKnife.bind(this, v);
        mItemBean = getArguments().getParcelable("key_data");

        // SongNameUtil splits the title, and element 1 of its result fills the song_prefix string
        // resource.
        String[] result = SongNameUtil.getSongInfo(mItemBean.snippet.title);
        mSongName.setText(getResources().getString(R.string.song_prefix, result[1]));
    }

    @OnClick({R.id.more_dlg_next_tv, R.id.more_dlg_addtoplaylist_tv, R.id.more_dlg_share_tv, R.id.more_dlg_cancel_tv})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.more_dlg_next_tv:
                JumpUtil.playNext(getContext(), mItemBean);
                dismiss();
                break;
            case R.id.more_dlg_addtoplaylist_tv:
                JumpUtil.jumpAddToPlaylist(getContext(), mItemBean);
                dismiss();
                break;
            case R.id.more_dlg_share_tv:
                // Shares by the video id held in the item's content details.
                JumpUtil.shareVideo(getActivity(), mItemBean.contentDetails.videoId);
                dismiss();
                break;
            case R.id.more_dlg_cancel_tv:
                dismiss();
                break;
        }
    }

}
