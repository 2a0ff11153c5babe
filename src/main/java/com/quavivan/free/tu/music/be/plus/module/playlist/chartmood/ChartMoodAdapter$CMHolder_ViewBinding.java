/*
 * Binds the image and text views of a chart or mood grid cell into a ChartMoodAdapter.CMHolder by
 * id, and nulls both fields on unbind. The constructor throws if either view is missing from the
 * cell.
 */
package com.quavivan.free.tu.music.be.plus.module.playlist.chartmood;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import free.musictube.musicplayer.mp3player.R;

public class ChartMoodAdapter$CMHolder_ViewBinding implements Unbinder {
  private ChartMoodAdapter.CMHolder target;

  @UiThread
  public ChartMoodAdapter$CMHolder_ViewBinding(ChartMoodAdapter.CMHolder target, View source) {
    this.target = target;

    target.mIv = Utils.findRequiredViewAsType(source, R.id.chart_mood_item_iv, "field 'mIv'", ImageView.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.chart_mood_item_tv, "field 'mTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartMoodAdapter.CMHolder target = this.target;
    // Clearing target before the fields makes any repeated unbind fail here, rather than resetting
    // the holder a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
    target.mTv = null;
  }
}
