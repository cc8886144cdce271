/*
 * Operations the presenter invokes on the news feed screen: showing progress, setting the image
 * root and the list with its more-pages flag, navigating, and showing the tutorial.
 */
package co._2cs.mojzagreb.gui.newsfeed;

import co._2cs.mojzagreb.gui.reportmenupage.ReportMenuView;
import co._2cs.mojzagreb.model.ReportNewsFeed;
import co._2cs.mojzagreb.model.Step;

import java.util.List;

public interface ReportNewsFeedView extends ReportMenuView {

    void showProgressDialog();

    void setReportNewsFeedImageUrl(String imageUrl);

    void setReportNewsFeeds(List<ReportNewsFeed> reportNewsFeeds, boolean hasMore);

    void navigateToInstructionsPage();

    void showCommunalTutorial(List<Step> steps);

}
