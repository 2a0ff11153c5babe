/*
 * Wires JumpUrlConfirmDialog to its layout. The constructor finds the URL text view and the OK and
 * cancel buttons in the source view, and routes both button clicks to the dialog's onClick through
 * debouncing listeners. unbind reverses this by clearing the field, the listeners and the held
 * views, and may run only once.
 */
package base.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import free.musictube.musicplayer.mp3player.R;

public class JumpUrlConfirmDialog_ViewBinding implements Unbinder {
  private JumpUrlConfirmDialog target;

  /**
   * Kept so unbind can detach the OK button's listener.
   */
  private View view2131296369;

  private View view2131296368;

  @UiThread
  public JumpUrlConfirmDialog_ViewBinding(JumpUrlConfirmDialog target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the view is absent or of another type.
    target.mUrlHint = Utils.findRequiredViewAsType(source, R.id.hint_url, "field 'mUrlHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dlg_ok, "method 'onClick'");
    view2131296369 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not launch the
    // intent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlg_cancel, "method 'onClick'");
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JumpUrlConfirmDialog target = this.target;
    // A null target marks an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUrlHint = null;

    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
  }
}
