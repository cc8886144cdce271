/*
 * Holds one int poll value, set at construction and changeable afterwards.
 */
package co._2cs.mojzagreb.model;

public class PollPayload {
    int pollValue;

    public PollPayload(int pollValue) {
        this.pollValue = pollValue;
    }

    public int getPollValue() {
        return pollValue;
    }

    public void setPollValue(int pollValue) {
        this.pollValue = pollValue;
    }
}
