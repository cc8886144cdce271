package co._2cs.mojzagreb.gui.webpage;

import co._2cs.android.base.callpresentation.BaseCallPresentingPresenter;

/**
 * Adds nothing to BaseCallPresentingPresenter. The page's address lives in the fragment's
 * arguments.
 */
class WebPagePresenter extends BaseCallPresentingPresenter<WebPageView> {}
