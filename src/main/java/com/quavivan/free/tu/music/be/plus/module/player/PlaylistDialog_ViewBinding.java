/*
 * Connects the playlist dialog's title view and list to views in its layout, and sends taps on the
 * close view to the dialog's onClick, which dismisses it. Unbind clears both fields and detaches
 * the close listener. It may run only once; a second call throws because the target is already
 * null.
 */
package com.quavivan.free.tu.music.be.plus.module.player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import free.musictube.musicplayer.mp3player.R;

public class PlaylistDialog_ViewBinding implements Unbinder {
    private PlaylistDialog target;

    private View closeView;

    @UiThread
    public PlaylistDialog_ViewBinding(final PlaylistDialog target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.dlg_playlist_title, "field 'mTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dlg_playlist_rv, "field 'mRecyclerView'", RecyclerView.class);

        closeView = Utils.findRequiredView(source, R.id.dlg_playlist_close, "method 'onClick'");
        // DebouncingOnClickListener ignores a rapid second tap, so onClick isn't called twice in a
        // row.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PlaylistDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mRecyclerView = null;

        // The listener is removed so the close view no longer keeps the dialog reachable through
        // the anonymous class.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
