/*
 * Specializes the base e-service menu presenter for the security category so that services can be
 * reloaded on demand. While the view is in the foreground the presenter is registered on the
 * default EventBus. A sticky SecurityEServicesUpdateEvent is consumed once, and services for the
 * event's language are obtained and sent to the view. obtainEServices also keeps the last list it
 * returned.
 */
package co._2cs.mojzagreb.gui.securitypage;

import android.content.Context;

import androidx.annotation.NonNull;

import co._2cs.android.base.mvp.Presenter;
import co._2cs.android.base.mvp.platform.AndroidLogger;
import co._2cs.mojzagreb.data.MojZagrebInternalStorage;
import co._2cs.mojzagreb.data.ResourcesProvider;
import co._2cs.mojzagreb.gui.baseeservicemenupage.BaseEServiceMenuPresenter;
import co._2cs.mojzagreb.model.BaseEServiceConfig;
import co._2cs.mojzagreb.model.SecurityEServicesUpdateEvent;

import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SecurityPresenter extends BaseEServiceMenuPresenter<SecurityView> {

    UUID categoryId;
    MojZagrebInternalStorage internalStorage;
    AndroidLogger log;
    List<BaseEServiceConfig> securityEServices;

    public SecurityPresenter(UUID categoryId,
                             MojZagrebInternalStorage internalStorage,
                             ResourcesProvider resourcesProvider,
                             AndroidLogger log,
                             Context context) {
        super(categoryId, internalStorage, resourcesProvider, log, context);
        this.categoryId = categoryId;
        this.internalStorage = internalStorage;
        this.log = log;
    }

    @Override
    public void onViewStateChanged(@NonNull Presenter.ViewState newViewState) {
        super.onViewStateChanged(newViewState);
        if(newViewState == Presenter.ViewState.BACKGROUND) {
            // Unregistered in the background so no update reaches a hidden view; a sticky event
            // posted meanwhile waits for the next register.
            EventBus.getDefault().unregister(this);
        } else if(newViewState == Presenter.ViewState.FOREGROUND) {
            // Registering delivers the latest pending sticky event at once.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected List<BaseEServiceConfig> obtainEServices(String language) {
        List<BaseEServiceConfig> baseEServiceConfigs = super.obtainEServices(language);
        securityEServices = baseEServiceConfigs;
        return baseEServiceConfigs;
    }

    @Subscribe (sticky = true)
    public void onSecurityEServicesUpdate(SecurityEServicesUpdateEvent securityEServicesUpdateEvent) {
        // Removing the event stops it from being delivered again at the next register.
        EventBus.getDefault().removeStickyEvent(securityEServicesUpdateEvent);
        // The language comes from the event, not from the view.
        view.setServices(obtainEServices(securityEServicesUpdateEvent.getLangCode()));
    }
}
