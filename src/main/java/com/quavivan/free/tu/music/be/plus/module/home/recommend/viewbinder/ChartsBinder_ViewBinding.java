/*
 * Binds ChartsBinder's three tile fields and forwards clicks on them and on the more button to its
 * onClick. unbind clears all of this once. Each lookup is required, so a missing id throws during
 * construction.
 */
package com.quavivan.free.tu.music.be.plus.module.home.recommend.viewbinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import free.musictube.musicplayer.mp3player.R;

public class ChartsBinder_ViewBinding implements Unbinder {
  private ChartsBinder target;

  /**
   * These are kept only so unbind can detach listeners. The more button has no field on
   * ChartsBinder.
   */
  private View mIvCharts1View;
  private View mIvCharts2View;
  private View mIvCharts3View;
  private View mBtnChartsMoreView;

  @UiThread
  public ChartsBinder_ViewBinding(final ChartsBinder target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field when the id is absent from source. castView
    // throws when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_charts_1, "field 'mIvCharts1' and method 'onClick'");
    target.mIvCharts1 = Utils.castView(view, R.id.iv_charts_1, "field 'mIvCharts1'", ImageView.class);
    mIvCharts1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_charts_2, "field 'mIvCharts2' and method 'onClick'");
    target.mIvCharts2 = Utils.castView(view, R.id.iv_charts_2, "field 'mIvCharts2'", ImageView.class);
    mIvCharts2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_charts_3, "field 'mIvCharts3' and method 'onClick'");
    target.mIvCharts3 = Utils.castView(view, R.id.iv_charts_3, "field 'mIvCharts3'", ImageView.class);
    mIvCharts3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is looked up only to attach the click.
    view = Utils.findRequiredView(source, R.id.btn_charts_music_more, "method 'onClick'");
    mBtnChartsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartsBinder target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCharts1 = null;
    target.mIvCharts2 = null;
    target.mIvCharts3 = null;

    mIvCharts1View.setOnClickListener(null);
    mIvCharts1View = null;
    mIvCharts2View.setOnClickListener(null);
    mIvCharts2View = null;
    mIvCharts3View.setOnClickListener(null);
    mIvCharts3View = null;
    mBtnChartsMoreView.setOnClickListener(null);
    mBtnChartsMoreView = null;
  }
}
