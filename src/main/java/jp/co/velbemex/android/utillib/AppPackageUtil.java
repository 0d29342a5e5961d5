/*
 * Maps the running package name to a short prefix string that other helpers compare against, such
 * as the "au" test before a license check.
 */
package jp.co.velbemex.android.utillib;

import android.content.Context;

public class AppPackageUtil {
	/**
	 * Any package name not matched here, including ELENOTE2_SB_PACKAGE and unknown names, falls
	 * through to "sb".
	 */
	public static String getPackagePrefix(Context context) {
		if (context.getPackageName().equals(ELENOTE2_GP_PACKAGE)) {
			return "gp";
		} else if (context.getPackageName().equals(CHARIS_GP_PACKAGE)) {
			return "charis_gp";
		} else if (context.getPackageName().equals(CHARIS_SB_PACKAGE)) {
			return "charis_sb";
		} else if (context.getPackageName().equals(ELENOTE2_AU_PACKAGE)) {
			return "au";
		} else {
			return "sb";
		}
	}
	
	public final static String ELENOTE2_GP_PACKAGE = "jp.co.velbemex.android.elenote2";
	public final static String ELENOTE2_SB_PACKAGE = "com.mobiroo.n.velbemex.elenote";
	public final static String CHARIS_SB_PACKAGE = "com.mobiroo.n.velbemex.charis";
	public final static String CHARIS_GP_PACKAGE = "jp.co.velbemex.android.charis";	    
    public final static String ELENOTE2_AU_PACKAGE = "jp.co.velbemex.android.ausmart.elenote";
}
