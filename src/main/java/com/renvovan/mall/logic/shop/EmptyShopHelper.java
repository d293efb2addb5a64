/*
 * Declares an empty final class with no fields or methods.
 */
package com.renvovan.mall.logic.shop;

public final class EmptyShopHelper
{
}
