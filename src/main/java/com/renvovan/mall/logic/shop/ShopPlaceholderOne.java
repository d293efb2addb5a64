package com.renvovan.mall.logic.shop;

/**
 * 占位类，没有任何业务逻辑。
 */
public final class ShopPlaceholderOne {

}
