/*
 * The app's one Glide module. Glide's annotation processor finds it through @GlideModule and
 * generates GlideApp, GlideRequests, GlideRequest and GlideOptions in this package from it.
 */
package base.module;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MusicGlideModule extends AppGlideModule {

    /**
     * No library registers a Glide 3 style module in a manifest, so Glide skips looking for them.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
