/*
 * Carries no data; the event's type alone is the signal.
 */
package co._2cs.mojzagreb.model;

public class RequestRefreshMojZGInfoEvent {
}
