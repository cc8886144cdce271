/*
 * A comment on a report. It holds an id, author, timestamp, the id of the report it belongs to,
 * its text, and resolved and anonymous flags. The three-argument constructor fills only the text
 * and the two flags. Id, author, timestamp and report id stay null until set.
 */
package co._2cs.mycity.android.model;

import java.util.UUID;

public class Comment {
    UUID ID;
    String Author;
    /**
     * Boxed Long, so an unset timestamp is null rather than 0.
     */
    Long Timestamp;
    UUID ReportID;
    String Content;
    boolean IsResolved;
    boolean Anonymous;

    /**
     * Empty constructor for code that creates an instance first and fills its fields afterwards.
     */
    public Comment() {
    }

    public Comment(String comment, boolean isResolved, boolean anonymous) {
        Content = comment;
        IsResolved = isResolved;
        Anonymous = anonymous;
    }

    /**
     * The accessor is named getId, while the field is ID.
     */
    public UUID getId() {
        return ID;
    }

    public void setId(UUID id) {
        this.ID = id;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String author) {
        Author = author;
    }

    public Long getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(Long timestamp) {
        Timestamp = timestamp;
    }

    public UUID getReportID() {
        return ReportID;
    }

    public void setReportID(UUID reportID) {
        ReportID = reportID;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public boolean isResolved() {
        return IsResolved;
    }

    public void setResolved(boolean resolved) {
        IsResolved = resolved;
    }

    public boolean isAnonymous() {
        return Anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        Anonymous = anonymous;
    }
}
