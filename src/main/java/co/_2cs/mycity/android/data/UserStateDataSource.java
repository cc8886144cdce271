/*
 * Keeps a separate logged-in flag for each city.
 */
package co._2cs.mycity.android.data;

public interface UserStateDataSource {

    boolean getLogged(String city);

    void setLogged(String city, boolean isLogged);
}
