/*
 * Plain data holder for a single user name, set through the constructor or the setter.
 */
package co._2cs.mycity.android.model;

public class ResetPassword {
    String UserName;
    public ResetPassword(String userName) {
        this.UserName = userName;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
