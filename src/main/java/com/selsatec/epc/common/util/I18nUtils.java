/*
 * Loads ResourceBundle subclasses by class name, preferring a class named for the default locale,
 * and caches the instance per base name.
 */
package com.selsatec.epc.common.util;

import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

public class I18nUtils {
	public static HashMap<String, ResourceBundle> bundleCache = new HashMap<String, ResourceBundle>(1);

	public static String localizeName(String res) {
		Locale locale = Locale.getDefault();
		// For locale zh_CN, "Msg" becomes "Msg_zh_CN"; the variant branch runs only when language
		// and country are both empty.
		if (locale.toString().length() > 0) {
			res = res.concat("_").concat(locale.toString());
		} else if (locale.getVariant().length() > 0) {
			res = res.concat("___").concat(locale.getVariant());
		}
		return res;
	}

	public static ResourceBundle getBundle(String res) {
		// The cache key ignores locale, so once a bundle is loaded it keeps being returned after
		// the default locale changes.
		ResourceBundle bundle = bundleCache.get(res);
		if (bundle != null) {
			return bundle;
		}
		Class clazz = null;
		try {
			clazz = Class.forName(localizeName(res));
		} catch (Exception e) {
		}
		if (clazz == null) {
			// 本地化的类不存在时使用默认资源类
			try {
				clazz = Class.forName(res);
			} catch (Exception e) {
			}
		}
		if (clazz == null) {
			throw new IllegalArgumentException("无法找到资源文件res=" + res);
		}
		try {
			// Needs an accessible no-arg constructor; any failure becomes IllegalArgumentException
			// and nothing is cached.
			bundle = (ResourceBundle) clazz.newInstance();
			bundleCache.put(res, bundle);
			return bundle;
		} catch (Exception e) {
			throw new IllegalArgumentException(e.toString());
		}
	}
}
