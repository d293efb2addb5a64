/*
 * Loads the description tips for the view's content url from the app repository and passes the
 * result to the view for display.
 */
package com.mt.jxf.ui.common.description;

import com.mt.jxf.R;
import com.mt.jxf.core.net.entity.FtpTips;
import com.mt.jxf.core.net.transformer.SchedulersTransformer;
import com.mt.jxf.data.model.app.AppDataSource;
import com.mt.jxf.data.model.app.AppRepository;
import com.mt.jxf.ui.base.BasePresenter;
import com.mt.jxf.ui.base.BaseSubscriber;

public class CommonDescriptionPresenterImpl extends BasePresenter<CommonDescriptionContract.CommonDescriptionView>
        implements CommonDescriptionContract.CommonDescriptionPresenter {
    public final AppDataSource dataSource = AppRepository.getInstance();

    @Override
    public void onInit() {
        super.onInit();

        loadFtpTips();
    }

    @Override
    public void loadData() {
        super.loadData();

        // loadFtpTips runs both on init and on every reload, reading the url from the view again
        // each time.
        loadFtpTips();
    }

    public final void loadFtpTips() {
        String url = view.getContentUrl();

        // compose and as(bindToLifecycle()) are applied before subscribe, which ties the
        // subscription to the presenter's lifecycle.
        dataSource.getFtpTips(url)
                .compose(new SchedulersTransformer<>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<FtpTips>(view) {
                    @Override
                    public void onNext(FtpTips ftpTips) {
                        // The base handler runs first, and then the tips are rendered into
                        // common_description_tv.
                        super.onNext(ftpTips);

                        view.renderFtpTips(ftpTips, R.id.common_description_tv);
                    }
                });
    }
}
