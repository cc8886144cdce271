/*
 * Read-only user details (email, id, user name); since there are no setters or constructor, the
 * fields stay null unless set from outside.
 */
package co._2cs.mojzagreb.model;

public class UserProfile {

    String Email;

    String ID;

    String UserName;

    public String getEmail() {
        return Email;
    }

    public String getID() {
        return ID;
    }

    public String getUserName() {
        return UserName;
    }
}
