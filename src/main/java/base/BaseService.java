/*
 * Service base whose external cache and files directories are passed through
 * ExternalStorageWrapper, together with the service, before being returned.
 */
package base;

import android.app.Service;

import base.util.ExternalStorageWrapper;

import java.io.File;

public abstract class BaseService extends Service {

    @Override
    public File getExternalCacheDir() {
        return ExternalStorageWrapper.wrapCacheDir(super.getExternalCacheDir(), this);
    }

    @Override
    public File getExternalFilesDir(String type) {
        return ExternalStorageWrapper.wrapFilesDir(super.getExternalFilesDir(type), this);
    }
}
