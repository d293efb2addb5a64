/*
 * Reads and writes one properties file at path, loading it lazily on first access and keeping the
 * Properties in memory. Every getter goes through getProperties, which loads once and creates the
 * file and its parent directories if they are missing. saveProperty updates the in-memory value
 * and rewrites the whole file. File streams are wrapped by Sentry's file instrumentation
 * factories.
 */
package com.selsatec.epc.common.util;

import io.sentry.instrumentation.file.SentryFileInputStream;
import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

/**
 * 属性文件管理器<br>
 */
public class PropertyMan
{
    //属性文件路径
    public String  path       = null;
    public Properties properties = null;
    /**
     * Set on the first loadProperties call and acts as the loaded flag, so later calls return the
     * cached properties without reading the file again.
     */
    public File       file       = null;

    public PropertyMan(String propertyFullName) {
        path = propertyFullName;
    }

    /**
     * 获取数字属性,不存在返回默认的值
     *
     * @param key String
     * @param defaulValue int
     * @return int
     */
    public int getIntWithDefault(String key, int defaulValue) {
        // The default applies only when the key is absent; a present non-numeric value throws
        // NumberFormatException.
        return Integer.parseInt(getStringWithDefault(key, String.valueOf(defaulValue)));
    }

    /**
     * 获取属性
     *
     * @param key String
     * @return Boolean
     */
    public Boolean getBoolean(String key) {
        // Boolean.valueOf(null) is false, so a missing key yields FALSE; only "true" in any letter
        // case yields TRUE.
        return Boolean.valueOf(getString(key));
    }

    public Boolean getBooleanWithDefault(String key, boolean defaultValue) {
        return Boolean.valueOf(getStringWithDefault(key, String.valueOf(defaultValue)));
    }
    
    public double getDouble(String key) {
    	// A missing key throws, as Double.parseDouble does not accept null.
    	return Double.parseDouble(getString(key));
    }
    
    public double getDoubleWithDefault(String key, double defaultValue) {
    	return Double.parseDouble(getStringWithDefault(key, String.valueOf(defaultValue)));
    }

    public String getPath() {
        return path;
    }

    /**
     * 获取数字属性
     *
     * @param key String
     * @return int
     */
    public int getInt(String key) {
        // A missing key throws NumberFormatException from Integer.parseInt(null).
        return Integer.parseInt(getString(key));
    }

    public String getString(String key) {
        return getProperties().getProperty(key);
    }

    public String getStringWithDefault(String key, String defaultValue) {
        return getProperties().getProperty(key, defaultValue);
    }

    /**属性没有加载时即加载,加载一次以后不再次读取*/
    public Properties getProperties() {
        return loadProperties(true);
    }

    public Properties loadProperties(boolean createIfNotExisitOP) {
        if (file == null) {
            file = new File(path);
            // When createIfNotExisitOP is false, a missing file is not created; the read below
            // then fails, the failure is printed, and an empty Properties remains.
            if (!file.exists() && createIfNotExisitOP) {
            	File parent = file.getParentFile();
            	if (parent != null) {
            		parent.mkdirs();
            	}
                try {
                    file.createNewFile();
                }
                catch (Exception ex) {
                	System.out.println("创建属性文件：" + path + "失败,原因：" +ex.getMessage());
                }
                file = new File(path);
            }

            try {
                if (properties == null) {
                    // Created before reading so that a failed read still returns an empty,
                    // non-null Properties.
                    properties = new Properties();
                }
                try (FileInputStream fis = SentryFileInputStream.Factory.create(new FileInputStream(file), file)) {
                    properties.load(fis);
                }
            }
            catch (Exception ex) {
            	System.out.println("读取属性文件：" + path + "失败,原因：" +ex.getMessage());
            }
        }
        return properties;
    }

    public void setProperty(String key, String value) {
    	saveProperty(key, value, null, true);
    }
    
    
    public void setPropertyWithComment(String key, String value, String comment) {
    	saveProperty(key, value, comment, true);
    }
    /**
     * @title   保存属性
     * @param key String
     * @param value String
     */
    public void saveProperty(String key, String value, String comment, boolean cifne)
    {
        // Loading first ensures file is set before the output stream opens it.
        loadProperties(cifne).setProperty(key, value);
        try {
            try (FileOutputStream fos = SentryFileOutputStream.Factory.create(new FileOutputStream(file), file)) {
                // store writes every entry and replaces the file contents, adding comment as a
                // header line when it is not null.
                loadProperties(cifne).store(fos, comment);
            }
        }catch (Exception ex) {
        	System.out.println("保存属性时：" + path + "失败,原因：" +ex.getMessage());
        }
    }

    /**
     * Changes only the stored path; once loaded, reads and writes keep using the File built from
     * the earlier path.
     */
    public void setPath(String pfp) {
        path = pfp;
    }
}
