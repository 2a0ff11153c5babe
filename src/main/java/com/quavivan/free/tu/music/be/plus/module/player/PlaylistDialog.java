/*
 * Shows the player's current playlist in a dialog. It marks the playing entry and lets the user
 * jump to an entry or remove one, all through a PlayerService. setService must be called before
 * the view is bound, because bindView and every handler use mService. bindView sets up the list
 * layout, writes the title and scrolls to the current entry, and onResume attaches the adapter
 * once. Row taps go to onItemClick and remove taps go to onRemoveItem. Both change the service's
 * state, then redraw the whole list and the title, since the marking depends on the current index.
 */
package com.quavivan.free.tu.music.be.plus.module.player;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import base.util.T;
import base.widget.BaseAdapter;
import base.widget.BaseDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavivan.free.tu.music.be.plus.bean.PlaylistItemBean;
import com.quavivan.free.tu.music.be.plus.util.SongNameUtil;

import free.musictube.musicplayer.mp3player.R;

import java.util.List;

public class PlaylistDialog extends BaseDialogFragment implements BaseAdapter.OnItemClickListener {

    @BindView(R.id.dlg_playlist_title)
    TextView mTitle;
    @BindView(R.id.dlg_playlist_rv)
    RecyclerView mRecyclerView;

    private PlayerService mService;
    /**
     * Set once the adapter is attached, so later resumes keep the existing adapter instead of
     * building a new one.
     */
    private boolean mInit = false;

    public void setService(PlayerService service) {
        mService = service;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_playlist_layout;
    }

    @Override
    public void bindView(View view) {
        ButterKnife.bind(this, view);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);

        fillTitle();

        // Scrolls so the playing entry sits 10 pixels from the top. The adapter is attached only
        // later, in onResume.
        manager.scrollToPositionWithOffset(mService.getCurrentPlayIndex(), 10);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mInit) {
            PlaylistAdapter adapter = new PlaylistAdapter(getContext(), mService.getPlaylist());
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
            mInit = true;
        }
    }

    private void fillTitle() {
        // The service index is zero-based, so it is shifted for display. For example, index 2 in a
        // 12-entry list is shown as 3 of 12.
        int current = mService.getCurrentPlayIndex() + 1;
        int total = mService.getPlaylist().size();
        String text = getContext().getString(R.string.now_playing, current, total);
        mTitle.setText(text);
    }

    @Override
    protected float getDimAmount() {
        // Zero means the screen behind the dialog is not dimmed.
        return 0;
    }

    @Override
    public int getTheme() {
        return R.style.ItemMoreDialog;
    }

    @OnClick(R.id.dlg_playlist_close)
    void onClick() {
        dismiss();
    }

    private void onRemoveItem(int position) {
        mService.removePlayItem(position);
        // The whole list is redrawn, not just one row. Positions after the removed entry shift,
        // and both the playing marker and the remove button's visibility depend on the current
        // index and the item count.
        mRecyclerView.getAdapter().notifyDataSetChanged();
        fillTitle();
    }

    @Override
    public void onItemClick(int position) {
        // Selection is refused with a short toast until the service reports the player ready.
        if (!mService.isPlayerReady()) {
            T.showShortToast(R.string.player_not_ready);
            return;
        }

        int current = mService.getCurrentPlayIndex();
        // Tapping the entry that is already playing does nothing.
        if (position == current) {
            return;
        }
        mService.playIndex(position);
        mRecyclerView.getAdapter().notifyDataSetChanged();
        fillTitle();
    }

    class PlaylistAdapter extends BaseAdapter<PlaylistItemBean, PlaylistAdapter.Holder> {

        PlaylistAdapter(Context context, List<PlaylistItemBean> list) {
            super(context, list);
        }

        @NonNull
        @Override
        public PlaylistAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.dlg_playlist_item_layout, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PlaylistAdapter.Holder holder, int position) {
            PlaylistItemBean bean = getDataItem(position);
            // Only the second element of the array from SongNameUtil is shown as the row text.
            String[] array = SongNameUtil.getSongInfo(bean.snippet.title);
            holder.mTitle.setText(array[1]);
            int current = mService.getCurrentPlayIndex();
            if (position == current) {
                holder.mPlaying.setVisibility(View.VISIBLE);
                holder.mTitle.setTextColor(mContext.getResources().getColor(R.color.color_ED215D));
            } else {
                holder.mPlaying.setVisibility(View.GONE);
                holder.mTitle.setTextColor(mContext.getResources().getColor(R.color.white));
            }

            // The remove button is hidden when one entry remains, so the playlist can't be emptied
            // from this dialog.
            if (getItemCount() == 1) {
                holder.mRemove.setVisibility(View.GONE);
            } else {
                holder.mRemove.setVisibility(View.VISIBLE);
            }
        }

        class Holder extends BaseAdapter.ViewHolder implements View.OnClickListener {
            @BindView(R.id.playlist_item_video_title_tv)
            TextView mTitle;
            @BindView(R.id.playlist_item_playling_iv)
            View mPlaying;
            @BindView(R.id.playlist_item_remove_iv)
            View mRemove;

            Holder(View view) {
                super(view);
                // Only the remove button gets a listener here. Row taps reach onItemClick through
                // the listener set in onResume.
                mRemove.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // Uses the holder's current adapter position, so the index still matches the list
                // after earlier removals.
                onRemoveItem(getAdapterPosition());
            }
        }
    }
}
