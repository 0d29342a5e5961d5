/*
 * Shows a single-choice list of five pen sizes and returns the picked index to the caller.
 * onCreate reads the current index from the "pen_size" extra, builds one CustomData row per entry
 * of the paired image and text tables, and hands them to CustomAdapter, which fills the row views.
 * The list starts with the current index checked. A tap puts the tapped position back into
 * "pen_size", sets RESULT_OK and closes the screen, so the result is always a row index from 0 to
 * 4.
 */
package jp.co.velbemex.android.handwritelib.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.handwritelib.R;

public class ActSettingPenSize extends Activity {
	/**
	 * Selected row index: starts from the caller's extra and is overwritten by the tapped position
	 * before returning.
	 */
	private int mPenSize;
	/**
	 * Pen preview images, one per row; row i pairs SIZES_IMAGE[i] with SIZES_TEXT[i], so both
	 * tables must keep the same length and order.
	 */
	private static final int [] SIZES_IMAGE = {
		R.drawable.handwrite_pen_1,
		R.drawable.handwrite_pen_2,
		R.drawable.handwrite_pen_3,
		R.drawable.handwrite_pen_4,
		R.drawable.handwrite_pen_5,
	};
	private static final int [] SIZES_TEXT = {
		R.string.handwrite_label_viewsetting_pensize_1,
		R.string.handwrite_label_viewsetting_pensize_2,
		R.string.handwrite_label_viewsetting_pensize_3,
		R.string.handwrite_label_viewsetting_pensize_4,
		R.string.handwrite_label_viewsetting_pensize_5,
	};
	
	/**
	 * Row holder: inflates the row layout as its only child and forwards all Checkable calls to
	 * that layout's radio button, so its checked state is the button's state.
	 */
	public class CustomData extends FrameLayout implements Checkable {
	    private Bitmap imageData_;
	    private String textData_;
	    private RadioButton button_;	 
	    
	    public CustomData(Context context) {
	        super(context);
	    	    	
	        // リストアイテムのレイアウトをインフレート
	        setLayoutParams(new AbsListView.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
	        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        // Inflated with attachToRoot false and added below with addView, so the layout's root
	        // becomes this frame's child.
	        View v = inflater.inflate(R.layout.handwrite_list_pensize, this, false);
	
	        // リストアイテムのレイアウトから、各部品を取得
	        button_ = (RadioButton) v.findViewById(R.id.radio01);
	     
	        // 子Viewとして追加
	        addView(v);
	    }
	    public void setImagaData(Bitmap data) {
	        imageData_ = data;
	    }
		public Bitmap getImageData() {
	        return imageData_;
	    }
		
		public void setTextData(String text){
			textData_ = text;
		}
		public String getTextData(){
			return textData_;
		}
		
		@Override
	    public boolean isChecked() {
	        return button_.isChecked();
	    }
	 
		@Override
	    public void setChecked(boolean checked) {
	        button_.setChecked(checked);
	    }
	 
		@Override
	    public void toggle() {
	        setChecked(!isChecked());
	    }
	}

	public class CustomAdapter extends ArrayAdapter<CustomData> {
	    public CustomAdapter(Context context, int resource, List<CustomData> objects) {
	        super(context, resource, objects);
	    }
	   
	    /**
	     * Reuses convertView when the list recycles one; otherwise it makes a fresh CustomData
	     * just to serve as the row view. It then copies the bitmap, text and checked state from
	     * the item at this position into that view.
	     */
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	        View view = convertView;
	     
	        // ビューが生成されていない場合、新しく生成する。
	        if (view == null) {
	            view = new CustomData(getContext());
	        }
	     
	        // i番目のデータを取得する。
	        CustomData data = getItem(position);
	
	        // 画像をリストアイテムびセット
	        ImageView imview = (ImageView) view.findViewById(R.id.image);
	        imview.setImageBitmap(data.getImageData());
	        imview.setPadding(10, 10, 10, 10);
	     
	        // テキストをセット
	        TextView txview = (TextView) view.findViewById(R.id.text);
	        txview.setText(data.getTextData());
	        txview.setTextColor(Color.DKGRAY);
	        txview.setPadding(0, 10, 0, 0);
	 
	        // ラジオボタンをセット
			RadioButton radbtn = (RadioButton) view.findViewById(R.id.radio01);
			// The checked state comes from the data item's own radio button, not the one in the
			// view being shown.
			radbtn.setChecked(getItem(position).isChecked());
	        
	        // リストアイテムを返す
	        return view;
	    }
	}
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.handwrite_setting_pensize);

    	Intent intent = getIntent();
    	// A missing extra falls back to index 2, the third of the five sizes.
    	mPenSize = intent.getIntExtra("pen_size", 2);

		List<ActSettingPenSize.CustomData> objects = new ArrayList<ActSettingPenSize.CustomData>();
    	// カスタムデータを格納する
		ActSettingPenSize.CustomData[] dataList = new ActSettingPenSize.CustomData[SIZES_IMAGE.length];
		// The loop length comes from SIZES_IMAGE, so SIZES_TEXT must have at least as many entries
		// or the lookup below throws.
		for(int cnt = 0; cnt < dataList.length; cnt++){
			dataList[cnt] = new ActSettingPenSize.CustomData(this);
			dataList[cnt].setImagaData(BitmapFactory.decodeResource(getResources(), SIZES_IMAGE[cnt]));
			dataList[cnt].setTextData(getResources().getString(SIZES_TEXT[cnt]));
			objects.add(dataList[cnt]);
		}

		// カスタムアダプターを生成
		ActSettingPenSize.CustomAdapter adapter = new ActSettingPenSize.CustomAdapter(this, 0, objects);
		
        // リストビューを取得
        ListView listView = (ListView)findViewById(R.id.ListView);
        listView.setAdapter(adapter);
     
        // アイテムのフォーカスを決定
        listView.setItemsCanFocus(true);       
     
        // カスタムアイテムをクリック可能に設定
        listView.setClickable(true);
     
        // 選択モードに設定(1つのみ)
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
     
        // 初期選択
        listView.setItemChecked(mPenSize, true);
     
        // アイテムをクリックした際のリスナー
        listView.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
            	// Position 0 is the first row, so the returned value indexes the same size tables
            	// in order.
            	mPenSize = position;
            	Intent intent = new Intent();
            	intent.putExtra("pen_size", mPenSize);
        		setResult(RESULT_OK, intent);
            	finish();
            }
        });
    }
    
    
}
