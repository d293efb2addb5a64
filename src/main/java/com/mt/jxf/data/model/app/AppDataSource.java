/*
 * Declares three app-level operations, each returning a Flowable; implementations decide how the
 * CommonUrlResponse argument and the data string are used.
 */
package com.mt.jxf.data.model.app;

import com.mt.jxf.core.net.entity.FtpTips;
import com.mt.jxf.data.model.app.entity.CommonUrlResponse;
import com.mt.jxf.data.model.app.entity.ShareAppResponse;

import io.reactivex.Flowable;

public interface AppDataSource {

  /**
   * 验证域名
   */
  Flowable<CommonUrlResponse> checkUrl(CommonUrlResponse url);

  /**
   * 获取 ftp 提示信息
   */
  Flowable<FtpTips> getFtpTips(String data);

  /***
   *  分享APP
   */
  Flowable<ShareAppResponse> getShareAppData();

}
