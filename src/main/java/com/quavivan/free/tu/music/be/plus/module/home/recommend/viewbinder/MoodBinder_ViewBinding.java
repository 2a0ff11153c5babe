/*
 * Connects MoodBinder's six view fields to views found in a source layout and gives each of the
 * seven clickable ids a debouncing listener that forwards the tap to MoodBinder.onClick. The
 * constructor does all lookups at once and fails if any required id is absent. unbind undoes
 * everything: it nulls the target's fields and detaches every listener it set. It may be called
 * only once, and the target field being null marks the bindings as cleared. The more button gets a
 * listener but no field on the target.
 */
package com.quavivan.free.tu.music.be.plus.module.home.recommend.viewbinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import free.musictube.musicplayer.mp3player.R;

public class MoodBinder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value tells unbind the bindings were already
   * cleared.
   */
  private MoodBinder target;

  /**
   * References to the clicked views are kept only so unbind can remove their listeners. The
   * declaration order does not matter.
   */
  private View ivMood2View;

  private View ivMood3View;

  private View tvMood1View;

  private View tvMood2View;

  private View tvMood3View;

  private View ivMood1View;

  private View moreView;

  @UiThread
  public MoodBinder_ViewBinding(final MoodBinder target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws if the id is not in the source layout, and uses this
    // description in the error message.
    view = Utils.findRequiredView(source, R.id.iv_mood_1, "field 'mIvMoods1' and method 'onClick'");
    target.mIvMoods1 = Utils.castView(view, R.id.iv_mood_1, "field 'mIvMoods1'", ImageView.class);
    ivMood1View = view;
    // ButterKnife's debouncing listener drops a repeat click that comes before the main thread
    // re-enables it. This stops a double tap from starting two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mood_2, "field 'mIvMoods2' and method 'onClick'");
    target.mIvMoods2 = Utils.castView(view, R.id.iv_mood_2, "field 'mIvMoods2'", ImageView.class);
    ivMood2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mood_3, "field 'mIvMoods3' and method 'onClick'");
    target.mIvMoods3 = Utils.castView(view, R.id.iv_mood_3, "field 'mIvMoods3'", ImageView.class);
    ivMood3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mood_1, "field 'mTvMood1' and method 'onClick'");
    target.mTvMood1 = Utils.castView(view, R.id.tv_mood_1, "field 'mTvMood1'", TextView.class);
    tvMood1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mood_2, "field 'mTvMood2' and method 'onClick'");
    target.mTvMood2 = Utils.castView(view, R.id.tv_mood_2, "field 'mTvMood2'", TextView.class);
    tvMood2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mood_3, "field 'mTvMood3' and method 'onClick'");
    target.mTvMood3 = Utils.castView(view, R.id.tv_mood_3, "field 'mTvMood3'", TextView.class);
    tvMood3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id is bound to the method only, so nothing is assigned on the target.
    view = Utils.findRequiredView(source, R.id.btn_mood_music_more, "method 'onClick'");
    moreView = view;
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
    MoodBinder target = this.target;
    // A second unbind fails here instead of dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMoods1 = null;
    target.mIvMoods2 = null;
    target.mIvMoods3 = null;
    target.mTvMood1 = null;
    target.mTvMood2 = null;
    target.mTvMood3 = null;

    // Removing the listener drops the view's reference to the anonymous class that holds the
    // target.
    ivMood1View.setOnClickListener(null);
    ivMood1View = null;
    ivMood2View.setOnClickListener(null);
    ivMood2View = null;
    ivMood3View.setOnClickListener(null);
    ivMood3View = null;
    tvMood1View.setOnClickListener(null);
    tvMood1View = null;
    tvMood2View.setOnClickListener(null);
    tvMood2View = null;
    tvMood3View.setOnClickListener(null);
    tvMood3View = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
