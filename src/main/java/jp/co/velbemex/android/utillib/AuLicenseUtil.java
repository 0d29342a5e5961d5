/*
 * Starts a license check only for the "au" package prefix, reaching the checker class by
 * reflection so this library needs no compile-time link to it.
 */
package jp.co.velbemex.android.utillib;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AuLicenseUtil {
	public static void checkStart(Context context) {
		LogUtil.logDebug("AuLicense checkStart1");
    	if (AppPackageUtil.getPackagePrefix(context).equals("au")) {
    		LogUtil.logDebug("AuLicense checkStart2");
			// The class needs a public constructor taking a Context and a public no-argument
			// StartCheck method. Any reflection failure, and any exception thrown inside
			// StartCheck (wrapped as InvocationTargetException), is logged and the call returns.
			try {
				Class<?> cls = Class.forName("jp.co.velbemex.android.elenote2.license.LicenseUtil");
				Constructor<?> constructor = cls.getConstructor(Context.class);
				Object obj = constructor.newInstance(context);
				Method method = obj.getClass().getMethod("StartCheck");
				method.invoke(obj);
        	} catch (ClassNotFoundException e) {
                LogUtil.logDebug(e);
        	} catch (NoSuchMethodException e) {
                LogUtil.logDebug(e);
			} catch (IllegalAccessException e) {
				LogUtil.logDebug(e);
			} catch (InvocationTargetException e) {
				LogUtil.logDebug(e);
			} catch (InstantiationException e) {
				LogUtil.logDebug(e);
			}
    	}
	}
}
