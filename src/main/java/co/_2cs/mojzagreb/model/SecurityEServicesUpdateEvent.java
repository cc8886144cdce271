/*
 * An event that carries a single language code string, which can be replaced after construction.
 */
package co._2cs.mojzagreb.model;

public class SecurityEServicesUpdateEvent {

    String langCode;

    public SecurityEServicesUpdateEvent(String langCode) {
        this.langCode = langCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public String getLangCode() {
        return langCode;
    }

}
