/*
 * Shows long-duration Snackbars whose message text is white. The message is either a string
 * resource id or a plain string, and the Snackbar is attached either to a given view or to an
 * activity's content root. Each of the four overloads runs the same steps in order: build the
 * Snackbar, find its message TextView inside the Snackbar's own view, set the colour, then show
 * it. The overloads differ only in the anchor and the message type, so a change to the styling
 * must be made in all four.
 */
package jp.co.velbemex.android.utillib.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

public class AppSnackbar {

    /**
     * Snackbarの表示（長時間）
     * @param _view 紐づくINSIDE_OVERLAY（BottomNavigationBar）などのObject
     * @param _messageResId メッセージのリソースID
     */
    public static void show(View _view, int _messageResId){
        // Snackbar.make searches upward from this view for a suitable parent, so any view inside
        // the screen will do.
        Snackbar snackbar = Snackbar.make(_view, _messageResId, Snackbar.LENGTH_LONG);
        View snackBarView = snackbar.getView();
        // The message TextView is found by resource name through getIdentifier in the app's
        // package, not through a compile-time id, and the result is cast to TextView before it is
        // recoloured.
        TextView textView = (TextView) snackBarView.findViewById(_view.getResources()
                .getIdentifier("snackbar_text", "id", _view.getContext().getPackageName()));
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    /**
     * Snackbarの表示（長時間）
     * @param _activity 親のActivity
     * @param _messageResId メッセージのリソースID
     */
    public static void show(Activity _activity, int _messageResId){
        // android.R.id.content is the activity's content root, so the Snackbar appears over the
        // whole screen rather than near a particular view.
        Snackbar snackbar = Snackbar.make(_activity.findViewById(android.R.id.content), _messageResId, Snackbar.LENGTH_LONG);
        View snackBarView = snackbar.getView();
        TextView textView = (TextView) snackBarView.findViewById(_activity.getResources()
                .getIdentifier("snackbar_text", "id", _activity.getPackageName()));
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    /**
     * Snackbarの表示（長時間）
     * @param _view 紐づくINSIDE_OVERLAY（BottomNavigationBar）などのObject
     * @param _message メッセージの文字列
     */
    public static void show(View _view, String _message){
        Snackbar snackbar = Snackbar.make(_view, _message, Snackbar.LENGTH_LONG);
        View snackBarView = snackbar.getView();
        TextView textView = (TextView) snackBarView.findViewById(_view.getResources()
                .getIdentifier("snackbar_text", "id", _view.getContext().getPackageName()));
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    /**
     * Snackbarの表示（長時間）
     * @param _activity 親のActivity
     * @param _message メッセージの文字列
     */
    public static void show(Activity _activity, String _message){
        // The same steps as the other activity overload, but the message is passed as a string
        // instead of a resource id.
        Snackbar snackbar = Snackbar.make(_activity.findViewById(android.R.id.content), _message, Snackbar.LENGTH_LONG);
        View snackBarView = snackbar.getView();
        TextView textView = (TextView) snackBarView.findViewById(_activity.getResources()
                .getIdentifier("snackbar_text", "id", _activity.getPackageName()));
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

}
