/*
 * Connects a playlist row holder's title text, playing marker and remove button to views looked up
 * by id in the row, and clears those references on unbind. The constructor fills all three fields.
 * Unbind may run only once: a second call finds the target already null and throws.
 */
package com.quavivan.free.tu.music.be.plus.module.player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.musictube.musicplayer.mp3player.R;

public class PlaylistDialog$PlaylistAdapter$Holder_ViewBinding implements Unbinder {
    private PlaylistDialog.PlaylistAdapter.Holder target;

    @UiThread
    public PlaylistDialog$PlaylistAdapter$Holder_ViewBinding(PlaylistDialog.PlaylistAdapter.Holder target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.playlist_item_video_title_tv, "field 'mTitle'", TextView.class);
        target.mPlaying = Utils.findRequiredView(source, R.id.playlist_item_playling_iv, "field 'mPlaying'");
        target.mRemove = Utils.findRequiredView(source, R.id.playlist_item_remove_iv, "field 'mRemove'");
    }

    @CallSuper
    @Override
    public void unbind() {
        PlaylistDialog.PlaylistAdapter.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind call fails the null check
        // above.
        this.target = null;

        target.mTitle = null;
        target.mPlaying = null;
        target.mRemove = null;
    }
}
