/*
 * Holds the looked-up Taxi and hands it to whichever result view attaches. A date ParseException
 * is logged rather than rethrown, so the screen still opens.
 */
package co._2cs.mojzagreb.gui.taxipage.taxiresultpage;

import co._2cs.android.base.mvp.BasePresenter;
import co._2cs.android.base.mvp.Presenter;
import co._2cs.mojzagreb.model.Taxi;

import java.text.ParseException;

public class TaxiResultPresenter extends BasePresenter<TaxiResultView> {
    Taxi taxi;
    Presenter.Logger log;

    public TaxiResultPresenter(Taxi taxi, Presenter.Logger log) {
        this.taxi = taxi;
        this.log = log;
    }

    @Override
    public void attachView(TaxiResultView view) {
        super.attachView(view);
        try {
            view.setTaxiInfo(taxi);
        } catch (ParseException e) {
            log.e("Parse taxi valid date", e);
        }
    }

    /**
     * Nothing to release; the presenter holds only the taxi and logger.
     */
    @Override
    public void finish() {

    }
}
