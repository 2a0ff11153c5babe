/*
 * Base dialog: the subclass names its layout and style (getTheme), and binds the inflated view in
 * bindView, which runs once the view exists and before the dialog shows. The window behind is
 * dimmed by getDimAmount().
 */
package base.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 基本对话框
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public abstract int getLayoutRes();

    public abstract void bindView(View view);

    /**
     * 0 leaves the window behind undimmed; the default is the platform dialog's 0.6.
     */
    protected float getDimAmount() {
        return 0.6f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // DialogFragment puts the returned view into the dialog created with getTheme().
        View view = inflater.inflate(getLayoutRes(), container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setDimAmount(getDimAmount());
        }
    }

    /**
     * Tagged with the class name, so each dialog type can be found in the manager.
     */
    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    /**
     * Like show, but commits even after the host saved its state (a tap that lands while the
     * screen is going away), at the cost of the dialog not being restored.
     */
    public void showAllowingStateLoss(FragmentManager manager) {
        manager.beginTransaction().add(this, getClass().getSimpleName()).commitAllowingStateLoss();
    }
}
