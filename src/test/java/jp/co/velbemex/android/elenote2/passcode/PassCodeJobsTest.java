/*
 * Drives PassCodeActivity in its setting mode and in its lock mode, chosen by the "isStartAuth"
 * extra. In setting mode a code entered twice is stored in the "password" preference and turns on
 * start authentication in PassCodeConfig; the lock accepts only that code, and off mode, after the
 * code is entered, clears both. A mismatched confirmation stores nothing, and back on the lock
 * finishes it. After each step the test checks the preference and the Realm flag.
 */
package jp.co.velbemex.android.elenote2.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.passcode.entity.PassCodeConfig;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;

/** Passcode: set from the app settings, asked for when the app comes to the foreground, changed and turned off. */
@RunWith(RobolectricTestRunner.class)
public class PassCodeJobsTest {

    /**
     * The tests share the application's preferences and Realm.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * With startAuth the intent gets CLEAR_TOP and "isStartAuth", as for the lock shown when the
     * app comes to the foreground; without it the screen opens in setting mode.
     */
    private PassCodeActivity open(boolean startAuth) {
        Intent intent = new Intent(app, PassCodeActivity.class);
        if (startAuth) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("isStartAuth", true);
        }
        return Robolectric.buildActivity(PassCodeActivity.class, intent).setup().get();
    }

    /**
     * Each call is one entry step: the text is typed, then OK is pressed.
     */
    private static void enter(PassCodeActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.et_passcode)).setText(code);
        activity.findViewById(R.id.btn_passcode_ok).performClick();
    }

    /**
     * A missing PassCodeConfig row counts as authentication off.
     */
    private boolean startAuthenticating() {
        Realm realm = RealmUtil.getInstance(app);
        PassCodeConfig config = realm.where(PassCodeConfig.class).findFirst();
        boolean ret = config != null && config.isStartAuthenticating();
        RealmUtil.close(realm);
        return ret;
    }

    @Test
    public void setPasscodeIsAskedForAndCanBeTurnedOff() {
        PassCodeActivity setting = open(false);
        // The first entry picks the code and the second confirms it.
        enter(setting, "1234");
        enter(setting, "1234");
        assertTrue(setting.isFinishing());
        assertTrue(startAuthenticating());
        // Only checks that something was stored, not its form.
        assertFalse(PreferenceHelper.read(app, "password", "").isEmpty());

        PassCodeActivity lock = open(true);
        // A wrong code keeps the lock open and shows the wrong-code message.
        enter(lock, "9999");
        assertFalse(lock.isFinishing());
        assertEquals(app.getString(R.string.passcode_message_wrong), ((TextView) lock.findViewById(R.id.tv_passcode_message)).getText().toString());
        enter(lock, "1234");
        assertTrue(lock.isFinishing());

        PassCodeActivity off = open(false);
        // Off mode still asks for the current code before it clears anything.
        off.findViewById(R.id.btn_passcode_off).performClick();
        enter(off, "1234");
        assertTrue(off.isFinishing());
        assertFalse(startAuthenticating());
        assertEquals("", PreferenceHelper.read(app, "password", ""));
    }

    @Test
    public void aMismatchedConfirmationSavesNothing() {
        PassCodeActivity setting = open(false);
        enter(setting, "1234");
        // The confirmation differs from the first entry.
        enter(setting, "4321");
        assertFalse(setting.isFinishing());
        assertEquals("", PreferenceHelper.read(app, "password", ""));
        assertFalse(startAuthenticating());
    }

    @Test
    public void backOnTheLockClosesTheAppInsteadOfShowingIt() {
        PassCodeActivity lock = open(true);
        // On the lock, back finishes the screen rather than letting it be dismissed.
        lock.onBackPressed();
        assertTrue(lock.isFinishing());
    }
}
