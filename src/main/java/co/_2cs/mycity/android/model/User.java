/*
 * Plain mutable data holder for a user's email, password, name and IMEI, filled by the
 * four-argument constructor in that order and read or changed through the getters and setters. The
 * registration presenter builds one with an empty string for the IMEI.
 */
package co._2cs.mycity.android.model;

public class User {
    String Email;
    String Password;
    String Name;
    String Imei;

    public User(String email, String password, String name, String imei) {
        Email = email;
        Password = password;
        Name = name;
        Imei = imei;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getImei() {
        return Imei;
    }

    public void setImei(String imei) {
        Imei = imei;
    }
}
