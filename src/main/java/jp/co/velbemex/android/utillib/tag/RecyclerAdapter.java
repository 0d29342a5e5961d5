/*
 * Shows tag rows in a RecyclerView in one of two modes. In select mode each row toggles a
 * checkbox, and the checked rows are kept in a list matched by id. In edit mode a single row at a
 * time turns into an EditText with delete and finish buttons. The shared fields editModeFlg,
 * tagEditing, editingData and editingText hold this state; the click handlers change them and call
 * notifyDataSetChanged so that onBindViewHolder redraws every row from them. Renames and deletes
 * are posted on the default EventBus, and a deleted row disappears only when removeItemFromId is
 * called afterwards.
 */
package jp.co.velbemex.android.utillib.tag;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import jp.co.velbemex.android.utillib.R;
import jp.co.velbemex.android.utillib.tag.event.TagItemDeleteEvent;
import jp.co.velbemex.android.utillib.tag.event.TagItemEditEvent;

/**
 * Also serves as the click listener for whole rows, which onBindViewHolder registers on each row
 * view.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ItemViewHolder> implements View.OnClickListener {

    /**
     * <PRE>
     *  表示したいデータセットを作っておく
     * </PRE>
     */
    private ArrayList<TagListData> mDataSet = new ArrayList<TagListData>();

    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Checked tags, matched by id rather than by object. The constructor may replace it with the
     * caller's list, which is then shared and changed in place.
     */
    private ArrayList<TagListData> mCheckedList = new ArrayList<>();
    private OnItemClickListener mListener;
    /**
     * Holder whose delete button was pressed last. It stays null until such a click, and
     * removeItemFromId resets that row's edit views through it.
     */
    private ItemViewHolder mHolder;

    /**
     * Row being edited. onBindViewHolder and onClick compare it by reference, while the
     * TextWatcher compares it by id; each reset puts a fresh TagListData here.
     */
    private TagListData editingData = new TagListData();

    /**
     * True while one row shows its inline editor; it only has an effect when editModeFlg is set.
     */
    private boolean tagEditing = false;

    /**
     * false means select mode with checkboxes, and true means edit mode with edit buttons.
     */
    private boolean editModeFlg = false;

    /**
     * Unsaved text of the edited row. It is kept here because recycled views do not keep their
     * EditText content, and it is the text posted on confirm.
     */
    private String editingText = "";

    /**
     * <PRE>
     * RecyclerAdapter
     * </PRE>
     * @param context          コンテキスト
     * @param dataSet        リストに追加するデータ
     */
    public RecyclerAdapter(Context context, ArrayList<TagListData> dataSet, ArrayList<TagListData> checkedList) {
        this.mContext = context;
        this.mDataSet = dataSet;
        this.inflater = LayoutInflater.from(context);
        // A null checkedList keeps the empty list from the field initializer.
        if (checkedList != null) {
            this.mCheckedList = checkedList;
        }
    }

    /**
     * <PRE>
     * OnClickリスナーの設定を行う。
     * Activityからリスナーを設定するために使用する
     * </PRE>
     * @param listener リスナークラス
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {

        // onBindViewHolder stores each row's TagListData as the row view's tag.
        TagListData clickItemHolder = (TagListData) v.getTag();

        if(mListener != null) {
            // クリックされたアイテムの位置を通知
            int pos = mDataSet.indexOf(clickItemHolder);
            mListener.onItemClick(this,pos,clickItemHolder);
        }

        // In select mode the row's checkbox is toggled and mCheckedList follows it by id. A
        // removal stops at the first id match, and an add is skipped when the id is already
        // listed.
        if (!editModeFlg) {
            CheckBox box = (CheckBox) v.findViewById(R.id.tag_checkBox);
            if (box.isChecked()) {
                box.setChecked(false);
                for (int i = 0; i < mCheckedList.size(); i++) {
                    if (mCheckedList.get(i).getId() == clickItemHolder.getId()) {
                        mCheckedList.remove(i);
                        break;
                    }
                }
            } else {
                box.setChecked(true);
                if (listDataIdEquals(mCheckedList,clickItemHolder) == -1) {
                    mCheckedList.add(clickItemHolder);
                }
            }
            notifyDataSetChanged();
        } else {
            // In edit mode, tapping a row opens it for editing. Tapping the row already open keeps
            // the text typed so far; any other row starts from its stored name.
            if (clickItemHolder != editingData) {
                editingText = clickItemHolder.getTagName();
            }
            editingData = clickItemHolder;
            tagEditing = true;
            notifyDataSetChanged();
        }

    }

    /**
     * <PRE>
     * リスナをセットするクラス
     * ListViewでいうと、OnClickListener を Adapterのクラスで実装している感じ
     * <PRE/>
     */
    public interface OnItemClickListener{
        void onItemClick(RecyclerAdapter adapter, int position, TagListData clickItemHolder);
    }

    /**
     * <PRE>
     * ViewHolder作成関数
     * ListViewでいうと、CustomAdapterのnetView関数内の　上半分の部分
     * <PRE/>
     * @param parent
     * @param viewType
     * @return ViewHolder
     */
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // new ViewHolderの中で、リスナーをセットしている。
        View v = inflater.inflate(R.layout.list_item_tag, parent, false);
        // Each holder gets its own TextWatcher, which onBindViewHolder later points at the bound
        // position.
        MyCustomEditTextListener myCustomEditTextListener = new MyCustomEditTextListener();
        return new ItemViewHolder(v, myCustomEditTextListener);
    }

    /**
     * <PRE>
     *  データ設定関数
     *  ListViewでいうと、getViewの下半分。(holderの中のデータを取得する部分)
     * </PRE>
     * @param holder RecyclerView.ViewHolder
     * @param position 出したいitemのposition
     */
    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {

        // The listeners below capture this position and this item. They act on the list as it was
        // at bind time, and the notifyDataSetChanged after each change rebinds them.
        final TagListData tagListData = mDataSet.get(position);

        //TagName表示
        holder.tagView.setText(tagListData.getTagName());

        //クリックリスナーセット
        holder.mView.setTag(tagListData);
        // Row clicks go to this adapter's onClick.
        holder.mView.setOnClickListener(this);

        //Checkbox
        holder.checkBox.setTag(tagListData);
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox has already toggled itself when this runs, so isChecked is the new
                // state. Only mCheckedList is updated and no rebind is needed.
                boolean checked = ((CheckBox) v).isChecked();
                TagListData clickData = (TagListData) v.getTag();
                if (!checked) {
                    for (int i = 0; i < mCheckedList.size(); i++) {
                        if (mCheckedList.get(i).getId() == clickData.getId()) {
                            mCheckedList.remove(i);
                            break;
                        }
                    }
                } else {
                    if (listDataIdEquals(mCheckedList,clickData) == -1) {
                        mCheckedList.add(clickData);
                    }
                }
            }
        });


        //TagEditBtn
        holder.editBtn.setTag(tagListData);
        holder.editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TagListData data = (TagListData) v.getTag();
                // Opening an edit from this button always resets the text to the stored name,
                // unlike tapping a row that is already open.
                editingText = data.getTagName();
                editingData = data;
                tagEditing = true;
                notifyDataSetChanged();
            }

        });

        //TagEdit確定
        holder.finishBtn.setTag(tagListData);
        holder.finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TagListData data = (TagListData) v.getTag();
                // The rename is applied locally only when the event's id is not -1 once post
                // returns, so a tag with id -1 is never renamed here.
                TagItemEditEvent event = new TagItemEditEvent(data.getId(), editingText);
                EventBus.getDefault().post(event);

                if (event.getId() != -1) {
                    // Both the bound item and the item now at the captured position are renamed;
                    // they are the same object unless the list changed after binding.
                    data.setTagName(editingText);
                    mDataSet.get(position).setTagName(editingText);
                    holder.tagView.setText(editingText);
                    // The edit state is cleared before the rebind so that no row keeps the edit
                    // layout.
                    endItemEdit(holder);
                    notifyDataSetChanged();
                }
            }
        });

        //TagDeleteBtn
        holder.tagDeleteBtn.setTag(tagListData);
        holder.tagDeleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved so that removeItemFromId can reset this row's views once the delete is
                // carried out.
                mHolder = holder;
                TagListData data = (TagListData) v.getTag();
                // Only an event is posted here; the row stays until removeItemFromId is called
                // with this id.
                EventBus.getDefault().post(new TagItemDeleteEvent(data.getId()));

            }

        });

        // EditText　キーボードの操作に関して
        holder.myCustomEditTextListener.updatePosition(position);

        // Shows the soft keyboard when the EditText gains focus, as it does on the requestFocus
        // for the edited row, and hides it when focus is lost.
        holder.tagEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (!hasFocus) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                } else {
                    imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });


        //TagEdit
        holder.tagEdit.setTag(tagListData);
        // Only the edited row shows the unsaved text, so a recycled EditText never carries another
        // row's input. The TextWatcher sees this setText but changes editingText only for the
        // edited row.
        holder.tagEdit.setText(tagListData == editingData ? editingText : tagListData.getTagName());
        holder.tagEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        holder.tagEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter on key-down confirms the rename as the finish button does. Every Enter
                // key-down is consumed, even when the rename is not applied.
                if ((event.getAction() == KeyEvent.ACTION_DOWN)
                        && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    TagListData data = (TagListData) v.getTag();
                    TagItemEditEvent fragmentEvent = new TagItemEditEvent(data.getId(), editingText);
                    EventBus.getDefault().post(fragmentEvent);

                    if (fragmentEvent.getId() != -1) {
                        // Unlike the finish button, only the item at the captured position is
                        // renamed here.
                        mDataSet.get(position).setTagName(editingText);
                        holder.tagView.setText(editingText);
                        endItemEdit(holder);
                        notifyDataSetChanged();

                        // キーボードを閉じる
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The keyboard is closed only after a rename is applied; if the rename is
                        // not applied it stays open.
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    return true;
                }
                return false;
            }
        });


        // 現状のステートに応じてviewの表示、非表示切り替え
        if (editModeFlg) {
            // EditMode
            // check box非表示
            holder.checkBox.setVisibility(View.GONE);
            // edit btn表示
            holder.editBtn.setVisibility(View.VISIBLE);

            // Only the row that is editingData by reference gets the inline editor, delete and
            // finish buttons and the selected background. Every other row shows its name and drag
            // image.
            if (tagEditing) {
                // ItemViewEditMOde
                if (tagListData == editingData) {
                    // 編集中のitemView
                    holder.tagEdit.setText(editingText);
                    holder.tagView.setVisibility(View.GONE);
                    holder.tagEdit.setVisibility(View.VISIBLE);
                    // EditTextにfocusを移す
                    holder.tagEdit.requestFocus();
                    // Delete btn表示
                    holder.tagDeleteBtn.setVisibility(View.VISIBLE);
                    // finish btn 表示
                    holder.finishBtn.setVisibility(View.VISIBLE);
                    // edit btn 非表示
                    holder.editBtn.setVisibility(View.GONE);
                    // drag image 非表示
                    holder.tagImage.setVisibility(View.GONE);
                    // LinearLayoutの背景色変更
                    holder.mLayout.setSelected(true);
                } else {
                    // 編集中の他のitemView
                    holder.tagEdit.setVisibility(View.GONE);
                    holder.tagView.setVisibility(View.VISIBLE);
                    holder.tagDeleteBtn.setVisibility(View.GONE);
                    holder.tagImage.setVisibility(View.VISIBLE);
                    holder.finishBtn.setVisibility(View.GONE);
                    holder.mLayout.setSelected(false);
                }
            } else {
                // 編集中のitemなし

                holder.tagEdit.setVisibility(View.GONE);
                holder.tagView.setVisibility(View.VISIBLE);
                holder.tagDeleteBtn.setVisibility(View.GONE);
                holder.tagImage.setVisibility(View.VISIBLE);
                holder.finishBtn.setVisibility(View.GONE);
                holder.mLayout.setSelected(false);
            }
        } else {
            // select mode
            // check box表示
            holder.checkBox.setVisibility(View.VISIBLE);
            // edit btn非表示
            holder.editBtn.setVisibility(View.GONE);

            // Checkbox state is set again from mCheckedList by id on every bind, because a
            // recycled checkbox still shows the previous row's state.
            if (listDataIdEquals(mCheckedList,tagListData) != -1) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
        }
    }

    /**
     * Clears the shared edit state but resets the views of the given holder only; callers refresh
     * the other rows through notifyDataSetChanged.
     */
    private void endItemEdit(ItemViewHolder holder) {
        tagEditing = false;
        editingData = new TagListData();
        editingText = "";
        holder.tagEdit.setVisibility(View.GONE);
        holder.tagView.setVisibility(View.VISIBLE);
        holder.tagDeleteBtn.setVisibility(View.GONE);
        holder.tagImage.setVisibility(View.VISIBLE);
        holder.finishBtn.setVisibility(View.GONE);
    }

    /**
     * Looks up each row's child views once per inflated row, so binding needs no findViewById
     * calls.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout mLayout;
        public ImageView tagImage;
        public ImageView tagDeleteBtn;
        public TextView tagView;
        public EditText tagEdit;
        public MyCustomEditTextListener myCustomEditTextListener;
        public CheckBox checkBox;
        public ImageView finishBtn;
        public ImageView editBtn;

        public View mView;


        /**
         * <PRE>
         * コンストラクタ
         * ListViewでいうと、CustomAdapterのnewView関数内の 上半分の部分 の取得してる感じ（ここでホルダーを返す）
         * </PRE>
         * @param view  行のView
         * @param listener  EditTextに設定するTextWatcher
         */
        public ItemViewHolder(View view, MyCustomEditTextListener listener) {
            super(view);
            tagImage = (ImageView) view.findViewById(R.id.tag_image);
            tagDeleteBtn = (ImageView) view.findViewById(R.id.tag_delete);
            tagView = (TextView) view.findViewById(R.id.tag_view);
            tagEdit = (EditText) view.findViewById(R.id.tag_edit);
            myCustomEditTextListener = listener;
            // The watcher is attached once here. A rebind only moves its position, so watchers
            // never pile up on a reused EditText.
            tagEdit.addTextChangedListener(myCustomEditTextListener);
            checkBox = (CheckBox) view.findViewById(R.id.tag_checkBox);
            finishBtn = (ImageView) view.findViewById(R.id.tag_finish_btn);
            editBtn = (ImageView) view.findViewById(R.id.tag_edit_btn);

            mView = view;

            mLayout = (LinearLayout) view.findViewById(R.id.tag_item);
        }

    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    /**
     * A new tag is appended and also marked as checked. The insert notice is followed by a full
     * refresh that rebinds every row.
     */
    public void addFromListData(TagListData listData) {

        // データセットに新規で追加する。
        mDataSet.add(listData);

        mCheckedList.add(listData);

        notifyItemInserted(mDataSet.size() - 1);

        notifyDataSetChanged();
    }



    /**
     * Returns the index of the first entry with the same id as data, or -1 when either argument is
     * null or no id matches. For example, ids [3, 7] and data id 7 give 1.
     */
    private int listDataIdEquals(ArrayList<TagListData> list, TagListData data) {
        if (list == null || data == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == data.getId()) {
                return i;
            }

        }
        return -1;
    }

    public void removeItemFromId(long id) {

        // ※もし、Checkedなら注意
        // 01. チェックリストから該当アイテムを削除
        if (mCheckedList != null && mCheckedList.size() != 0) {
            for (int i = 0; i < mCheckedList.size(); i++) {
                if (mCheckedList.get(i).getId() == id) {
                    mCheckedList.remove(i);
                }
            }
        }

        // Only the first row with a matching id is removed from the data set.
        for (int i=0; i < mDataSet.size(); i++){
            if(mDataSet.get(i).getId() == id){
                // 02. データセットから該当アイテムを削除
                mDataSet.remove(i);
                // 03. recyclerviewに削除を通知
                notifyItemRemoved(i);
                // 04. recyclerviewのデータを丸ごとに通知。
                notifyDataSetChanged();
                break;
            }
        }

        // Ends editing and resets the row whose delete button was pressed last.
        endItemEdit(mHolder);

    }


    /**
     * NormalModeに変更
     */
    public void changeNormalMode() {
        // Any edit in progress is dropped without posting anything.
        cancelItemEdit();
        editModeFlg = false;
        notifyDataSetChanged();
    }


    /**
     * EditModeに変更
     */
    public void changeEditMode() {
        // Edit mode starts with no row open. The old editingText is replaced as soon as a row is
        // opened, either by its edit button or by a row tap.
        editModeFlg = true;
        editingData = new TagListData();
        tagEditing = false;
        notifyDataSetChanged();
    }


    /**
     * Itemの編集中の場合は編集状態を終了
     */
    public boolean cancelItemEdit() {
        // Returns true only when an edit was open and has now been dropped without posting.
        if (tagEditing) {
            tagEditing = false;
            editingData = new TagListData();
            editingText = "";
            notifyDataSetChanged();
            return true;
        } else {
            return false;
        }
    }

    public void changeDataSet(ArrayList<TagListData> dataSet) {
        // Only the list reference is replaced. Checked items and edit state are kept, so checked
        // ids missing from the new list are still returned by getCheckedList.
        this.mDataSet = dataSet;
        notifyDataSetChanged();
    }

    public long[] getCheckedList() {
        // Ids come out in the order they were checked, not in list order.
        long[] idList = new long[mCheckedList.size()];
        for (int i = 0; i < mCheckedList.size(); i++) {
            TagListData data = mCheckedList.get(i);
            idList[i] = data.getId();
        }
        return idList;
    }

    /**
     * Non-static, so it reads and writes the adapter's edit fields directly.
     */
    private class MyCustomEditTextListener implements TextWatcher {
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // こっちを呼んだ後、afterTextChangedが呼ばれてる。

            if (editingData.getId() == mDataSet.get(position).getId()) {
                editingText = s.toString();
            }
        }
        
        @Override
        public void afterTextChanged(Editable s) {
        }
    }


}
