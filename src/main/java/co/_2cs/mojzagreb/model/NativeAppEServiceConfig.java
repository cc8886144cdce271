/*
 * A DynamicEServiceConfig that also carries an Android package id string, set up for both Parceler
 * and Java serialization.
 */
package co._2cs.mojzagreb.model;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class NativeAppEServiceConfig extends DynamicEServiceConfig implements Serializable {

    private static final long serialVersionUID = 11L;

    String androidPackageId;

    public String getAndroidPackageId() {
        return androidPackageId;
    }

    public void setAndroidPackageId(String androidPackageId) {
        this.androidPackageId = androidPackageId;
    }
}
