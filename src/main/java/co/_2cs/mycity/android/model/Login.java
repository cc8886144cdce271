/*
 * Holds a user name and password pair. The constructor sets both, and the setters can replace
 * either one afterwards.
 */
package co._2cs.mycity.android.model;

public class Login {
    String UserName;
    String Password;

    public Login(String userName, String password) {
        UserName = userName;
        Password = password;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }
}
