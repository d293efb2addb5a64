/*
 * Presenter that loads balance and ratio from the repository singleton on init and on reload, and
 * sends the exchange request. Each request runs through SchedulersTransformer and
 * bindToLifecycle(), and its results go to the view's callbacks.
 */
package com.mt.jxf.ui.discovery.promocenter.coinexchange;

import com.mt.jxf.core.net.entity.NullData;
import com.mt.jxf.core.net.transformer.SchedulersTransformer;
import com.mt.jxf.data.model.promocenter.coinexchange.CoinExchangeRepository;
import com.mt.jxf.data.model.promocenter.coinexchange.entity.CoinExchangeInitResponse;
import com.mt.jxf.ui.base.BasePresenter;
import com.mt.jxf.ui.base.BaseSubscriber;

public class CoinExchangePresenterImpl extends BasePresenter<CoinExchangeContract.CoinExchangeView>
        implements CoinExchangeContract.CoinExchangePresenter{

    public final CoinExchangeRepository repository;

    public CoinExchangePresenterImpl() {
        repository = CoinExchangeRepository.getInstance();
    }

    @Override
    public void onInit() {
        super.onInit();
        loadExchangeInit();
    }

    @Override
    public void loadData() {
        super.loadData();
        loadExchangeInit();
    }

    /**
     * Each call starts a new request. On success the view gets the raw integral and ratio strings,
     * and errors are left to BaseSubscriber.
     */
    private void loadExchangeInit(){
        repository.getCoinsInitData().compose(new SchedulersTransformer<>())
                .as(bindToLifecycle()).subscribe(new BaseSubscriber<CoinExchangeInitResponse>(view){
            @Override
            public void onNext(CoinExchangeInitResponse data) {
                super.onNext(data);
                CoinExchangePresenterImpl.this.view.showExchangeInfo(data.getIntegral(),data.getRatio());
            }
        });
    }

    @Override
    public void exchangeCoins(String integral,String price, String integralNum, String ratio) {
        // Only the entered amount is sent; the other arguments are used after success to build the
        // view update.
        repository.convertCoins(integralNum).compose(new SchedulersTransformer<>())
                .as(bindToLifecycle()).subscribe(new BaseSubscriber<NullData>(view){
            @Override
            public void onNext(NullData data) {
                super.onNext(data);
                // The new balance is computed locally instead of refetched. For example, integral
                // "100" minus price "15.0" gives "85.0".
                String glodNum = String.valueOf(Float.parseFloat(integral)-Float.parseFloat(price));
                CoinExchangePresenterImpl.this.view.showExchangeSuccess(glodNum,price,integralNum);

            }
        });
    }
}
