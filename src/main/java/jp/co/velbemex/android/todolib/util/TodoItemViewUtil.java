package jp.co.velbemex.android.todolib.util;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.velbemex.android.todolib.EditToDo;
import jp.co.velbemex.android.todolib.R;
import jp.co.velbemex.android.todolib.realm.ToDoRealmData;

public class TodoItemViewUtil {

    /**
     * リストに登録するView
     * @param inflater
     * @param parent
     * @return
     */
    public static View createExinfoView(LayoutInflater inflater, ViewGroup parent) {

        // attachToRoot is false so the caller adds the view itself.
        View view = inflater.inflate(R.layout.view_exinfo_todo, parent, false);

        return view;
    }

    /**
     * Priorities 0 to 5 pick the matching star icon; any other value leaves the image as it was.
     */
    public static void bindExInfoView(final Context context, View view, final ToDoRealmData data) {

        TextView title      = (TextView)view.findViewById(R.id.tv_title);
        TextView limit      = (TextView)view.findViewById(R.id.tv_limit);
        TextView content    = (TextView)view.findViewById(R.id.tv_content);
        ImageView imagePriority;

        imagePriority = (ImageView)view.findViewById(R.id.iv_status);

        if (data != null) {
            title.setText(data.getTitle());
            limit.setText(ToDoUtil.dateToString(data.getExpirationDate(), context));
            content.setText(data.getContentText());

            int priority = data.getPriority();

            switch (priority) {
                case 0:
                    imagePriority.setImageResource(R.drawable.icon_star_00);
                    break;
                case 1:
                    imagePriority.setImageResource(R.drawable.icon_star_01);
                    break;
                case 2:
                    imagePriority.setImageResource(R.drawable.icon_star_02);
                    break;
                case 3:
                    imagePriority.setImageResource(R.drawable.icon_star_03);
                    break;
                case 4:
                    imagePriority.setImageResource(R.drawable.icon_star_04);
                    break;
                case 5:
                    imagePriority.setImageResource(R.drawable.icon_star_05);
                    break;
                default:
                    break;
            };

            view.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    Intent intent = new Intent(context, EditToDo.class);
                    intent.putExtra("rowId", data.getId());
                    context.startActivity(intent);
                }
            });

        } else {
            title.setText(R.string.memo_data_is_deleted);
            imagePriority.setImageDrawable(null);
            limit.setText("");
            content.setText("");

            view.setOnClickListener(null);
        }
    }
}
