package com.selsatec.epc.common.util;

import java.lang.reflect.Method;

/**
 * 反射调用工具。
 */
public class ReflectHelper
{
	/**
	 * Calls the method of the given class (declared there, so protected and private ones too when
	 * forceAccess is set) on target.
	 */
	public static Object invokeMethod(Class<?> clazz, Object target, String methodName
			, Class<?>[] parameterTypes, Object[] args, boolean forceAccess)
	{
		try
		{
			Method m = clazz.getDeclaredMethod(methodName, parameterTypes);
			if(forceAccess)
				m.setAccessible(true);
			return m.invoke(target, args);
		}
		catch (Exception e)
		{
			throw new RuntimeException("invokeMethod " + clazz.getName() + "." + methodName + " failed", e);
		}
	}
}
