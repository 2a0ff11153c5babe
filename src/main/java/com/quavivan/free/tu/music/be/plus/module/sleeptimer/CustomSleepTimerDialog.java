/*
 * Dialog that reads a whole number of minutes from one text field and hands it to the registered
 * OnCustomSleepTime callback when OK is pressed. OK and cancel both route through onClick; if
 * setOnCustomSleepTime was never called, a valid value is read and the dialog closes without
 * reporting it.
 */
package com.quavivan.free.tu.music.be.plus.module.sleeptimer;

import android.view.View;
import android.widget.EditText;

import base.util.T;
import base.widget.BaseDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import free.musictube.musicplayer.mp3player.R;

public class CustomSleepTimerDialog extends BaseDialogFragment {

    @BindView(R.id.custom_time_et)
    EditText mTime;

    private OnCustomSleepTime mOnCustomSleepTime;

    @Override
    public int getLayoutRes() {
        return R.layout.dlg_custom_sleep_timer_layout;
    }

    @Override
    public int getTheme() {
        return R.style.CreatePlaylistDialog;
    }

    @Override
    public void bindView(View view) {
        // Injects mTime and the two click handlers into this fragment from its inflated view.
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.dlg_ok, R.id.dlg_cancel})
    void onClick(View view) {
        // Empty or non-positive input shows a toast and returns early, leaving the dialog open,
        // e.g. "  ", "0" or "-5". A non-numeric or out-of-int-range value such as "12a" throws,
        // shows the toast in the catch, and then still reaches dismiss. "007" parses to 7 and is
        // passed on.
        if (view.getId() == R.id.dlg_ok) {
            String value = mTime.getText().toString().trim();
            if (value.length() == 0) {
                T.showShortToast("Invalid time");
                return;
            }

            try {
                int min = Integer.parseInt(value);
                if (min <= 0) {
                    T.showShortToast("Time must greater than 0");
                    return;
                } else {
                    if (mOnCustomSleepTime != null) {
                        mOnCustomSleepTime.onCustomSleepTime(min);
                    }
                }
            } catch (Exception e) {
                T.showShortToast("Invalid time");
            }
        }
        // Reached for cancel, for a valid value, and after a parse failure.
        dismiss();
    }

    public void setOnCustomSleepTime(OnCustomSleepTime onCustomSleepTime) {
        mOnCustomSleepTime = onCustomSleepTime;
    }

    public interface OnCustomSleepTime {
        void onCustomSleepTime(int mins);
    }
}
