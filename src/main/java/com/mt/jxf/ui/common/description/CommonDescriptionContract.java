/*
 * Pairs a presenter with a view that hands it the content url to load; the presenter adds no
 * methods of its own.
 */
package com.mt.jxf.ui.common.description;

import com.mt.jxf.ui.base.BaseView;
import com.mt.jxf.ui.base.IPresenter;

public interface CommonDescriptionContract {

    interface CommonDescriptionPresenter extends IPresenter<CommonDescriptionView> {

    }

    interface CommonDescriptionView extends BaseView {

        String getContentUrl();
    }
}
