/*
 * Event carrying a logged-out flag, which is set at construction and can be changed afterwards
 * through setLoggedOut.
 */
package co._2cs.mojzagreb.model;

public class LoggedOutEvent {
    boolean isLoggedOut;

    public LoggedOutEvent(boolean isLoggedOut){

        this.isLoggedOut = isLoggedOut;
    }

    public boolean isLoggedOut() {
        return isLoggedOut;
    }

    public void setLoggedOut(boolean loggedOut) {
        isLoggedOut = loggedOut;
    }
}
