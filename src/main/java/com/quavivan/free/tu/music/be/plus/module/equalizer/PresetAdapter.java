/*
 * Lists equalizer preset names in a RecyclerView, with each row a TextView, and marks one row as
 * selected so its layout can style it. mChecked is an adapter position, and the default of -1
 * selects no row. Each setChecked call rebinds every row through notifyDataSetChanged.
 */
package com.quavivan.free.tu.music.be.plus.module.equalizer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import base.widget.BaseAdapter;

import free.musictube.musicplayer.mp3player.R;

import java.util.List;

class PresetAdapter extends BaseAdapter<String, PresetAdapter.PresetHolder>{
    private int mChecked = -1;
    PresetAdapter(Context context, List<String> data) {
        super(context, data);
    }

    public void setChecked(int checked) {
        this.mChecked = checked;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PresetHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.equalizer_preset_layout, parent, false);
        return new PresetHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PresetHolder holder, int position) {
        String item = getDataItem(position);
        holder.mName.setText(item);
        holder.mName.setSelected(mChecked == position);

    }

    class PresetHolder extends BaseAdapter.ViewHolder {
        TextView mName;
        PresetHolder(View itemView) {
            super(itemView);
            // The root of the inflated row layout must itself be a TextView, because the item view
            // is cast to one directly.
            this.mName = (TextView) itemView;
        }
    }
}
