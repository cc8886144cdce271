/*
 * Lets code fetch the shared location manager from an activity that exposes one.
 */
package co._2cs.mojzagreb.services.locationservice;

public interface UpdateLocationActivity {
    GoogleAPIClientManager getGoogleAPIClientManager();
}
