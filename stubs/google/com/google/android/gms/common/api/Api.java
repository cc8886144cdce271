// Stand-in for play-services-base's Api: Google API clients need the Google Play services app, which this machine lacks.
package com.google.android.gms.common.api;

/** Names an API a GoogleApiClient is built with; here the only one is LocationServices.API. */
public final class Api {
}
