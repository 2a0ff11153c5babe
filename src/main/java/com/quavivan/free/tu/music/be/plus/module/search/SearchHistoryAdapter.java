/*
 * Shows SearchHistory entries in a list where the first row uses a header layout and the rest use
 * a plain item layout, and both show the entry's text. A tap on remove passes the row's adapter
 * position to whatever OnItemRemoveCallback is set. The adapter itself removes nothing.
 */
package com.quavivan.free.tu.music.be.plus.module.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import base.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavivan.free.tu.music.be.plus.db.dao.SearchHistory;

import free.musictube.musicplayer.mp3player.R;

import java.util.List;

final class SearchHistoryAdapter extends BaseAdapter<SearchHistory, SearchHistoryAdapter.Holder> {

    SearchHistoryAdapter(Context context, List<SearchHistory> models) {
        super(context, models);
    }

    interface OnItemRemoveCallback {
        void onItemRemove(int position);
    }

    private OnItemRemoveCallback mOnItemRemoveCallback;

    /**
     * Passing null makes remove taps do nothing.
     */
    public void setOnItemRemoveCallback(OnItemRemoveCallback onItemRemoveCallback) {
        mOnItemRemoveCallback = onItemRemoveCallback;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 comes only from position 0. With three entries, position 0 inflates the
        // header and positions 1 and 2 inflate the plain item.
        int layoutId = (viewType == 0) ? R.layout.search_history_item : R.layout.search_history_item_head;
        View view = mInflater.inflate(layoutId, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SearchHistory bean = getDataItem(position);
        holder.mTextView.setText(bean.getText());
    }

    // The first row uses the header layout.
    @Override
    public int getItemViewType(int position) {
        return (position == 0) ? 1 : 0;
    }

    class Holder extends ViewHolder {
        @BindView(R.id.item_search_history_txt)
        TextView mTextView;

        Holder(View itemView) {
            super(itemView);
        }

        @OnClick(R.id.item_search_history_remove)
        void onRemoveClick() {
            if (mOnItemRemoveCallback != null) {
                // The position is read at click time rather than at bind time, so it reflects
                // earlier removals. It may be RecyclerView.NO_POSITION while the row is being
                // removed.
                mOnItemRemoveCallback.onItemRemove(getAdapterPosition());
            }
        }
    }
}
