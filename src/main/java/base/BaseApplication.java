/*
 * Keeps a static handle to the single Application and splits startup between the main process and
 * every other process the app runs in. It decides which by comparing the current process name with
 * the package name.
 */
package base;

import android.app.Application;
import android.support.multidex.MultiDexApplication;

import base.util.ExternalStorageWrapper;
import base.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

/**
 * 基类Application
 */
public abstract class BaseApplication extends MultiDexApplication {
    private static BaseApplication sApplication;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Assigned before either hook runs, so get() already works inside mainProcessOnCreate and
        // otherProcessOnCreate.
        sApplication = this;
        if (isInMainProcess()) {
            mainProcessOnCreate();
        } else {
            otherProcessOnCreate();
        }
    }

    /**
     * 获取Application
     */
    public static <T extends Application> T get() {
        // Unchecked cast: a wrong T only fails with ClassCastException where the caller uses the
        // result. Before onCreate it returns null.
        return (T) sApplication;
    }

    /**
     * 是否是主进程
     */
    private boolean isInMainProcess() {
        InputStreamReader reader = null;
        FileInputStream fileInputStream = null;
        try {
            int pid = android.os.Process.myPid();
            fileInputStream = new FileInputStream("/proc/" + pid + "/cmdline");
            reader = new InputStreamReader(fileInputStream);
            StringBuilder processName = new StringBuilder();
            int c;
            // cmdline is NUL-terminated, so reading stops at the first 0 byte as well as at end of
            // stream (-1). For a process named the package plus ":remote", the built name differs
            // and the result is false.
            while ((c = reader.read()) > 0) {
                processName.append((char) c);
            }
            return processName.toString().equals(getPackageName());
        } catch (Exception e) {
            // Any read failure counts as a non-main process.
            return false;
        } finally {
            Utils.safeClose(reader);
            Utils.safeClose(fileInputStream);
        }
    }

    /**
     * 主进程初始化
     */
    protected void mainProcessOnCreate() {

    }

    /**
     * 其它进程初始化
     */
    protected void otherProcessOnCreate() {

    }

    @Override
    public File getExternalCacheDir() {
        return ExternalStorageWrapper.wrapCacheDir(super.getExternalCacheDir(), this);
    }

    @Override
    public File getExternalFilesDir(String type) {
        return ExternalStorageWrapper.wrapFilesDir(super.getExternalFilesDir(type), this);
    }
}
