/*
 * Inflates and binds a contact row that shows a name and thumbnail and, when tapped, opens the
 * contact in the system contacts viewer through its lookup URI. createExinfoView builds the row
 * without attaching it. bindExInfoView fills it from ContactData, or switches it to a deleted
 * placeholder when the data is null.
 */
package jp.co.velbemex.android.utillib.contact;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.R;

public class ContactItemViewUtil {
    public static View createExinfoView(LayoutInflater inflater, ViewGroup adapter) {
        View view = inflater.inflate(R.layout.view_exinfo_contact, adapter, false);
        return view;
    }

    public static void bindExInfoView(final Context context, final View view,
            ContactData data) {
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        ImageView thumb = (ImageView) view.findViewById(R.id.iv_thumb);
        if (data != null) {
            title.setText(data.getName());
            // With no thumbnail path, the bundled contact image is loaded through Picasso instead
            // of the photo.
            if (data.getThumbPath() == null) {
                Picasso.with(context).load(R.drawable.thumb_contact).into(thumb);

            } else {
                Uri uri = Uri.parse(data.getThumbPath());
                if (uri != null) {
                    Picasso.with(context).load(uri).into(thumb);
                }
            }

            // The tag carries the bound data, so the listener reads whatever was bound last when
            // the view is reused.
            view.setTag(data);
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ContactData data = (ContactData) v.getTag();

                    LogUtil.logDebug(data.getId());
                    Uri contactUri = ContactsContract.Contacts.CONTENT_LOOKUP_URI;

                    contactUri = Uri.withAppendedPath(contactUri, data.getId());
                    LogUtil.logDebug(contactUri.toString());
                    // The context must be an AppCompatActivity, since it is cast to one to start
                    // the viewer.
                    Intent intent = new Intent(Intent.ACTION_VIEW, contactUri);
                    ((AppCompatActivity) context).startActivity(intent);
                }
            });
        } else {
            // Null data also clears the listener, so a tap on the placeholder does nothing.
            title.setText(R.string.memo_data_is_deleted);
            Picasso.with(context).load(R.drawable.thumb_contact).into(thumb);
            view.setOnClickListener(null);
        }

    }

}
