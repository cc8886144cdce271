package co._2cs.mojzagreb.model;

import java.util.Date;

/**
 * One report of the news feed. id is the report's UUID as text; image and resolvedImage are paths
 * below the news feed image root, resolvedImage is null until the report is resolved.
 */
public class ReportNewsFeed {

    String id;
    String name;
    String description;
    String address;
    Date date;
    String image;
    String resolvedImage;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }

    public Date getDate() {
        return date;
    }

    public String getImage() {
        return image;
    }

    public String getResolvedImage() {
        return resolvedImage;
    }
}
