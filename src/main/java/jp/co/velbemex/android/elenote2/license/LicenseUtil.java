/*
 * Offers a license-check API in which every method is empty: the constructor, onResume and
 * LaunchReward ignore their arguments, and StartCheck returns true without invoking the callback.
 */
package jp.co.velbemex.android.elenote2.license;

import android.content.Context;

public class LicenseUtil {
    public LicenseUtil(Context context){
    }
    public static void onResume(Context context){
    }
    public interface LicenseCallback {
        void postProcess();
        void postProcessFailed();
    }
    public boolean StartCheck(LicenseCallback callback, boolean allow_reward){
        return true;
    }
    public void LaunchReward(boolean spring_or_fall){
    }
}
