/*
 * Supplies one category's e-service list: the base presenter's entries, followed by that
 * category's native services from ResourcesProvider. It also pushes the category itself to the
 * view on attach. categoryId and resourcesProvider are kept here as well as passed to the base
 * class because both overrides need them.
 */
package co._2cs.mojzagreb.gui.eservicemenupage;

import android.content.Context;

import co._2cs.android.base.mvp.platform.AndroidLogger;
import co._2cs.mojzagreb.data.MojZagrebInternalStorage;
import co._2cs.mojzagreb.data.ResourcesProvider;
import co._2cs.mojzagreb.gui.baseeservicemenupage.BaseEServiceMenuPresenter;
import co._2cs.mojzagreb.model.BaseEServiceConfig;
import co._2cs.mojzagreb.model.NativeEServiceConfig;

import java.util.List;
import java.util.UUID;

public class EServiceMenuPresenter extends BaseEServiceMenuPresenter<EServiceMenuView> {
    UUID categoryId;
    ResourcesProvider resourcesProvider;

    public EServiceMenuPresenter(UUID categoryId,
                                 MojZagrebInternalStorage internalStorage,
                                 ResourcesProvider resourcesProvider,
                                 AndroidLogger logger,
                                 Context context) {
        super(categoryId, internalStorage, resourcesProvider, logger, context);
        this.categoryId = categoryId;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public void attachView(EServiceMenuView view) {
        // The category header is set only after the base class has handled the attach.
        super.attachView(view);
        view.setCategory(resourcesProvider.getCategory(categoryId));
    }

    @Override
    protected List<BaseEServiceConfig> getEServices(String language) {
        // The base result is appended to, so it must be a mutable list.
        List<BaseEServiceConfig> eServices = super.getEServices(language);

        List<NativeEServiceConfig> nativeEServices = resourcesProvider.getNativeEServices(categoryId);
        // A null result means the category has no native services, and the base list is returned
        // as it is. Appending at size() puts native entries after the base ones: two base and
        // three native give five items, with the native ones at positions 2 to 4.
        if (nativeEServices != null)
            eServices.addAll(eServices.size(), nativeEServices);

        return eServices;
    }
}
