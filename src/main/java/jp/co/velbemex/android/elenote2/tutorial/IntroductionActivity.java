/*
 * Welcome screen of the tutorial. On creation it records page 1 and builds a license text with a
 * tappable link. Until the user has agreed, it also shows a terms panel whose width fits the
 * screen and whose terms and privacy phrases open web pages. Its buttons either store a setting
 * mode and page 2 before opening the tutorial flow, or open the migration screen; each of these
 * closes this screen.
 */
package jp.co.velbemex.android.elenote2.tutorial;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.StatUtil;
import jp.co.velbemex.android.elenote2.tutorial.migration.MigrationAttentionActivity_;
import jp.co.velbemex.android.utillib.HttpUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;

public class IntroductionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatUtil.sendScreenView(getApplicationContext(), "Tuto_Welcome");

        // 現在のページを保存しておく
        TutorialUtil.saveCurrentPage(this, 1);

        setContentView(R.layout.activity_introduction);
        setInfoText();
        setTermsArea();
    }

    private void setTermsArea() {
        // Once terms_agree is true the method returns before any terms setup, so the panel is
        // never made visible from here.
        if (PreferenceHelper.read(this, "terms_agree", false)) {
            return;
        }
        // Both dimensions are in pixels, matching the display size read below.
        int max = getResources().getDimensionPixelOffset(R.dimen.terms_area_max_width);
        int screenPadding = getResources().getDimensionPixelOffset(R.dimen.terms_area_side_padding);

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();
        Point size = new Point();
        // getRealSize, available from API 17, measures the full display including system bars;
        // older devices fall back to getSize.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            d.getRealSize(size);
        } else {
            d.getSize(size);
        }
        int screenWidthSize = size.x;

        // When screen width less the padding is below the max dimension, the area takes the screen
        // width less the padding. For example, a 1080 px screen with 32 px padding gives 1048.
        // Otherwise it takes the max width.
        if ((screenWidthSize - screenPadding) < max) {
            findViewById(R.id.ll_terms_area).getLayoutParams().width = screenWidthSize - screenPadding;
        } else {
            findViewById(R.id.ll_terms_area).getLayoutParams().width = max;
        }
        // Assigning width on the existing params alone does not request a new layout, so the
        // params are set back to apply it.
        findViewById(R.id.ll_terms_area).setLayoutParams(findViewById(R.id.ll_terms_area).getLayoutParams());



        TextView textView = (TextView) findViewById(R.id.tv_terms_text);

        String termString = getString(R.string.term_agree_message);
        Spannable spannableText =Spannable.Factory.getInstance().newSpannable(termString);
        ClickableSpan span;

        //アプリの規約のタップ
        Pattern termPattern = Pattern.compile(getString(R.string.term_highlight_terms));
        // The resource text is compiled as a regular expression and matched against the message.
        // Each match becomes a clickable span, so every occurrence links, and no match leaves
        // plain text.
        Matcher termmatcher = termPattern.matcher(termString);
        while (termmatcher.find()) {
            span = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Offline, a dialog is shown instead of opening the browser.
                    if (HttpUtil.isOnline(IntroductionActivity.this)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(getString(R.string.app_terms_url)));
                        startActivity(intent);
                    } else {
                        SimpleDialogUtil.createSimpleDialog(IntroductionActivity.this, R.string.message_network_not_connected).show();
                    }
                }
            };
            // Start and end come from the match, so the span covers exactly the matched text.
            spannableText.setSpan(span, termmatcher.start(), termmatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        //プライバシーポリシーのタップ
        Pattern policyPattern = Pattern.compile(getString(R.string.term_highlight_policy));
        // Same scheme as the terms link, pointing at the policy URL.
        Matcher policyMatcher = policyPattern.matcher(termString);
        while (policyMatcher.find()) {
            span = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (HttpUtil.isOnline(IntroductionActivity.this)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(getString(R.string.app_policy_url)));
                        startActivity(intent);
                    } else {
                        SimpleDialogUtil.createSimpleDialog(IntroductionActivity.this, R.string.message_network_not_connected).show();
                    }
                }
            };
            spannableText.setSpan(span, policyMatcher.start(), policyMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(spannableText);
        textView.setLinkTextColor(Color.argb(0xff, 0x00, 0x46, 0x65));
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
        // Without LinkMovementMethod the TextView does not pass taps to its ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        // The agree button only persists the flag and hides the panel; the user stays on this
        // screen to pick a setting mode.
        findViewById(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storing the agreement makes later visits skip the panel through the early return
                // at the top.
                PreferenceHelper.write(IntroductionActivity.this, "terms_agree", true);
                findViewById(R.id.fl_terms_parent).setVisibility(View.GONE);
            }
        });

        // The panel is made visible only after its width, text and button are set up.
        findViewById(R.id.fl_terms_parent).setVisibility(View.VISIBLE);
    }

    /**
     * ライセンスタップ可能テキスト表示
     */
    private void setInfoText() {
        TextView textView = (TextView) findViewById(R.id.tv_license_info);

        String licenseString = getString(R.string.introduction_info);
        Spannable spannableText =Spannable.Factory.getInstance().newSpannable(licenseString);
        ClickableSpan span;

        // Unlike the terms text, only the first match is linked; it opens the license screen.
        Pattern licensePattern = Pattern.compile(getString(R.string.introduction_license_pattern));
        Matcher licenseMatcher = licensePattern.matcher(licenseString);
        if (licenseMatcher.find()) {
            span = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(getApplicationContext(), LicenseActivity.class);
                    startActivity(intent);
                }
            };
            spannableText.setSpan(span, licenseMatcher.start(), licenseMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableText);
        textView.setLinkTextColor(Color.argb(0xff, 0x00, 0x46, 0x65));
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.tutorial_text_white));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Standard path: stores setting mode false and page 2, then replaces this screen with the
     * tutorial flow.
     */
    public void onNormalSettingClicked(View view) {
        StatUtil.sendEvent(getApplicationContext(), "Tutorial", "NormalSetting");
        TutorialUtil.saveSettingMode(this, false);

        // 現在のページを保存しておく
        TutorialUtil.saveCurrentPage(this, 2);
        // チュートリアル画面に移行
        Intent intent = new Intent(this, TutorialParentActivity_.class);
        startActivity(intent);
        finish();
    }

    /** 以前のアプリのデータ移行(Back で戻る先はこの画面) */
    public void onMigrationClicked(View view) {
        // Finishes this screen without saving a page or setting mode.
        startActivity(new Intent(this, MigrationAttentionActivity_.class));
        finish();
    }

    /**
     * Same as the standard path but stores setting mode true.
     */
    public void onEasySettingClicked(View view) {
        StatUtil.sendEvent(getApplicationContext(), "Tutorial", "EasySetting");
        TutorialUtil.saveSettingMode(this, true);

        // 現在のページを保存しておく
        TutorialUtil.saveCurrentPage(this, 2);
        // チュートリアル画面に移行
        Intent intent = new Intent(this, TutorialParentActivity_.class);
        startActivity(intent);
        finish();
    }
}
