/*
 * Presenter for the contact page; all behaviour comes from BaseCallPresentingPresenter.
 */
package co._2cs.mojzagreb.gui.settingcontact;

import co._2cs.android.base.callpresentation.BaseCallPresentingPresenter;

class SettingContactPresenter extends BaseCallPresentingPresenter<SettingContactView> {}
