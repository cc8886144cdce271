/*
 * Pairs a total count with a list of ReportNewsFeed records; nothing here checks that the two
 * agree.
 */
package co._2cs.mojzagreb.model;

import java.util.List;

public class ReportNewsFeedResponse {

    int  totalCount;

    List<ReportNewsFeed> records;

    public int getTotalCount() {
        return totalCount;
    }

    public List<ReportNewsFeed> getRecords() {
        return records;
    }
}
