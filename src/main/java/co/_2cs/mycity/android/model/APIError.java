/*
 * Carries one user message string describing an API error, with a plain getter and setter.
 */
package co._2cs.mycity.android.model;

public class APIError {
    String UserMessage;

    public String getUserMessage() {
        return UserMessage;
    }

    public void setUserMessage(String userMessage) {
        UserMessage = userMessage;
    }
}
