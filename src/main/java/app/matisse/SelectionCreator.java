/*
 * Wraps Matisse's own selection creator so callers chain picker options through this class. Each
 * option method passes its value straight to the wrapped creator and returns this, and forResult
 * ends the chain by starting the picker. The constructor binds Matisse to the launcher's fragment
 * or activity, so that choice is fixed before any option is set.
 */
package app.matisse;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;

import java.util.Set;

/**
 * Picker options for one request, chained from MatisseLauncher.choose; forResult opens the picker
 * from the launcher's fragment, or from its activity when there is none.
 */
public final class SelectionCreator {
    public final com.zhihu.matisse.SelectionCreator creator;

    /**
     * Package-private, so only code in app.matisse creates instances. The fragment is checked
     * first and the activity is used only when the fragment is null.
     */
    SelectionCreator(MatisseLauncher launcher, Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        Fragment fragment = launcher.getFragment();
        Matisse matisse = fragment != null ? Matisse.from(fragment) : Matisse.from(launcher.getActivity());
        creator = matisse.choose(mimeTypes, mediaTypeExclusive);
    }

    public SelectionCreator theme(int themeId) {
        creator.theme(themeId);
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        creator.countable(countable);
        return this;
    }

    /**
     * The value reaches Matisse unchanged; no range check happens here.
     */
    public SelectionCreator maxSelectable(int maxSelectable) {
        creator.maxSelectable(maxSelectable);
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        creator.thumbnailScale(scale);
        return this;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        creator.showSingleMediaType(showSingleMediaType);
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        creator.originalEnable(enable);
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        creator.imageEngine(imageEngine);
        return this;
    }

    /**
     * Returns void, so the chain ends here; the picked items come back through onActivityResult
     * with this requestCode.
     */
    public void forResult(int requestCode) {
        creator.forResult(requestCode);
    }
}
