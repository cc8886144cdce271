/*
 * Event that carries the e-service configuration whose favorite state changed, as passed to its
 * constructor.
 */
package co._2cs.mojzagreb.model;

public class FavoriteEServiceChangedEvent {

    BaseEServiceConfig eServiceConfig;

    public FavoriteEServiceChangedEvent(BaseEServiceConfig eServiceConfig){

        this.eServiceConfig = eServiceConfig;
    }

    public BaseEServiceConfig getEServiceConfig() {
        return eServiceConfig;
    }
}
