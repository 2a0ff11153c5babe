/*
 * Wires a CustomSleepTimerDialog to its inflated content view: the time field is stored into the
 * dialog's mTime, and the OK and cancel views both get listeners that call the dialog's onClick,
 * which tells them apart by view id. Those two views are kept only so unbind can detach their
 * listeners; unbind also clears mTime and refuses to run a second time.
 */
package com.quavivan.free.tu.music.be.plus.module.sleeptimer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import free.musictube.musicplayer.mp3player.R;

public class CustomSleepTimerDialog_ViewBinding implements Unbinder {
  private CustomSleepTimerDialog target;

  private View okView;

  private View cancelView;

  @UiThread
  public CustomSleepTimerDialog_ViewBinding(final CustomSleepTimerDialog target, View source) {
    this.target = target;

    View view;
    target.mTime = Utils.findRequiredViewAsType(source, R.id.custom_time_et, "field 'mTime'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dlg_ok, "method 'onClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlg_cancel, "method 'onClick'");
    cancelView = view;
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
    CustomSleepTimerDialog target = this.target;
    // Clearing target first makes a repeated unbind fail here rather than act on views already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTime = null;

    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
