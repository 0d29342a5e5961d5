/*
 * Builds a license dialog from the license.json asset. The asset's libs array becomes one bulleted
 * line per library, and its apacheText field is shown as HTML. Links in that HTML are rewritten so
 * that a tap opens a confirmation dialog from SimpleDialogUtil instead of following the link
 * directly. If the asset cannot be read, the dialog has a title and no body. If the libs array is
 * missing, the base layout is shown, and if only apacheText is missing, the library list still
 * appears.
 */
package jp.co.velbemex.android.elenote2.appsetting;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.IOException;
import java.io.InputStream;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.ui.SimpleDialogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LicenseInfoDialog {
    Context mContext;
    AlertDialog mAlertDialog;

    public LicenseInfoDialog(Context context){
        mContext = context;
        // Returns null when the asset cannot be read, and createLicenceView then returns null as
        // well.
        String jsonString = openLicenceData();

        View view = createLicenceView(jsonString);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.license_title);
        // With a null view, the dialog keeps only its title.
        if(view!=null) {
            builder.setView(view);
        }
        mAlertDialog = builder.create();
    }

    public void show() {
        mAlertDialog.show();
    }

    private String openLicenceData(){
        String jsonString = null;

        InputStream is = null;
        try {
            is = mContext.getAssets().open("license.json");
            // The buffer is sized from available() and filled by a single read call.
            int size = is.available();

            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            // Convert the buffer into a string.
            jsonString = new String(buffer);

        } catch (IOException e) {
            // After an exception, jsonString is still null, so the method returns null.
            LogUtil.logDebug(e);

        }

        return jsonString;
    }

    private View createLicenceView(String jsonString){
        // A null input means the asset could not be read, so no body view is made.
        if(jsonString== null){
            return null;
        }

        String libs[] = null;
        String apacheText = null;

        try {
            JSONObject jSONObject = new JSONObject(jsonString);
            // If libs is missing, the exception skips the rest, so libs and apacheText both stay
            // null and only the base layout is returned.
            JSONArray jsonLibs = jSONObject.getJSONArray("libs");

            libs = new String[jsonLibs.length()];
            for(int i=0;i<jsonLibs.length();++i){
                libs[i] = jsonLibs.getString(i);
            }
            // Read after libs, so a missing apacheText still leaves the filled libs array to be
            // shown.
            apacheText = jSONObject.getString("apacheText");
        } catch (JSONException e) {
            LogUtil.logDebug(e);
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.view_license_base,null);


        // Each library name is added as its own TextView to ll_libName, in array order, with a
        // bullet mark in front.
        if(libs!=null && libs.length > 0){
            for(int i=0;i<libs.length;++i){
                TextView tvLibName = new TextView(mContext);
                tvLibName.setText("\u30fb"+libs[i]);
                LinearLayout llLibName = (LinearLayout)view.findViewById(R.id.ll_libName);
                llLibName.addView(tvLibName);
            }
        }
        if(apacheText!=null) {
            // tv_apache keeps its layout content unless apacheText was present.
            TextView tvApache = (TextView) view.findViewById(R.id.tv_apache);
            setTextViewHTML(tvApache, apacheText);
        }

        return view;
    }


    // リンクのタップ時にブラウザを開くか確認するダイアログを表示する

    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span)
    {
        // The new ClickableSpan reuses the URLSpan's exact range and flags, so the same text stays
        // a link. The URLSpan is then removed so that a tap reaches only the confirmation dialog.
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                SimpleDialogUtil.createOpenBrowserDialog(mContext, Uri.parse(span.getURL().toString())).show();
            } };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    protected void setTextViewHTML(TextView text, String html)
    {
        // Html.fromHtml turns anchor tags into URLSpan objects, which are collected over the whole
        // text and replaced one by one.
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for(URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);

        }
        text.setText(strBuilder);
        // LinkMovementMethod delivers taps to the ClickableSpans; without it, the links would not
        // react.
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
