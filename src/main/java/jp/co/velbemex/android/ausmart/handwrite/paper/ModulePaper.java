/*
 * Lays out and renders a handwritten memo page. A list of units (handwritten bitmaps, icons,
 * spaces and line breaks) flows left to right across a tiled paper background and wraps at the
 * memo's right edge. setPaperBgId loads nine drawable pieces, makeBgStrip stitches them into three
 * horizontal strips, and drawBgPaper stacks those strips vertically. setSize derives tile counts,
 * margins and picture height from the piece sizes, so the pieces must be loaded before it runs.
 * The add and delete methods insert or remove units around mCursorIndex and then call setSize to
 * redo the layout; save and load stream the whole state with Java object serialization in one
 * fixed field order.
 */
package jp.co.velbemex.android.ausmart.handwrite.paper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jp.co.velbemex.android.handwritelib.R;
import jp.co.velbemex.android.handwritelib.util.Consts;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.AppFileUtil;

public class ModulePaper {
	/**
	 * Written as the first int of every saved file; load reads it back ahead of the background
	 * type.
	 */
	static final int DRAWUNIT_VERSION	= 1;	// DrawUnitのデータバージョン
	static final String TEMP_FILE_NAME	= "tempdata";
	/**
	 * Pieces are looked up by the drawable name "handwrite_paper_bg_0" + background number + "_" +
	 * (index + 1), so array index 0 uses suffix 1.
	 */
	static final int BG_PARTS_NUM		= 9;	// 背景用ビットマップの構成部品の数
	Context mMainAct;

	//ビューサイズ
	int mViewWidth, mViewHeight, mPictureWidth, mPictureHeight;

    public List<DrawUnit> mDrawUnitList;		//手書きitemリスト
    /**
     * The next unit is inserted after the unit at this index. The constructor, deleteCurrentUnit,
     * deleteAllDrawUnit and a failed load each leave a type 0 unit at index 0, so the index can be
     * 0 without any visible content; type 0 takes no space in the layout loops.
     */
    public int mCursorIndex;					//0始まり
    public Point mNextDrawPos;					//draw時に計算された手書きの続きの位置座標（list終端）
    public Point mCursorPos;					//カーソルの位置座標
    static final int BG_TYPE_RES = 0;			// 背景がリソースを示す場合
    static final int BG_TYPE_URI = 1;			// 背景がURI(String)を示す場合
    /**
     * Also used as the background number in the drawable name, so the field default of 1 selects
     * background set 1.
     */
    int mBgBitmapType = BG_TYPE_URI;
    /**
     * setSize sets these to the width and height of the top-left piece, so writing starts just
     * inside that corner.
     */
    int mMemoTop, mMemoLeft;
    int mMemoWidth;	//余白を除いたメモの幅
    int mMarginWidth;	//メモの左右残り余白幅

    /**
     * Both equal 32 scaled pixels, so a space is as wide as a line is tall; at density 2.0 both
     * are 64.
     */
    int mSpaceWidth, mLineHeight;
    Bitmap mShareBitmap;

    //背景ビットマップ関連
    int mBgTileXnum, mBgTileYnum;
    /**
     * Each strip is one full row of the paper: left piece, mBgTileXnum middle tiles, right piece.
     */
    Bitmap mBgStripTop, mBgStripCenter, mBgStripBottom;
    Bitmap []mBgBitmap;	//0:左上, 1:上, 2:右上, 3:左, 4:センター, 5:右, 6:左下, 7:下, 8:右下

	int mPenSize, mPenColor[];

	public ModulePaper(Context ac, float density) {
		mMainAct = ac;
		mCursorIndex = -1;
		mNextDrawPos = new Point(0, 0);
		mCursorPos	 = new Point(0, 0);
		mDrawUnitList = new ArrayList<DrawUnit>();
		// Moves the cursor from -1 to 0 and puts the type 0 unit at index 0.
		mDrawUnitList.add(++mCursorIndex, new DrawUnit(0));
		mLineHeight = (int) (density * 32.0f);
		mSpaceWidth = mLineHeight;

		mBgTileXnum = 1;
		mBgTileYnum = 1;
		mBgBitmap = new Bitmap[BG_PARTS_NUM];

		mPenSize = 2;
		mPenColor = new int[3];
		// Three colors are kept, so getPenColor and setPenColor accept indexes 0 to 2 only.
		for (int i = 0; i < 3; i++) {
			mPenColor[i] = Consts.pen_color_init[i];
		}
	}

	public int getPenSize() {
		return mPenSize;
	}

	public int getPenColor(int idx) {
		return mPenColor[idx];
	}

	public void setPenSize(int size) {
		mPenSize = size;
	}

	public void setPenColor(int idx, int col) {
		mPenColor[idx] = col;
	}

    /**
     * Reads pieces 0, 1, 2, 4 and 6, so setPaperBgId must have loaded them first. Example: width
     * 730, corner pieces 40 wide, top tile 64 wide: fixWidth 80, mBgTileXnum (730-80)/64 = 10,
     * mMemoWidth 640, mMarginWidth (730-80-640)/2 = 5.
     */
    public void setSize(int width, int height) {
    	mViewWidth = width;
    	mViewHeight = height;

    	mMemoLeft = mBgBitmap[0].getWidth();
    	mMemoTop  = mBgBitmap[0].getHeight();

    	//背景部のタイル数を算出する
    	int fixWidth = mBgBitmap[0].getWidth() + mBgBitmap[2].getWidth();
    	int tileWidth= mBgBitmap[1].getWidth();
    	// Integer division rounds down, so the tiled row never exceeds the view width; the
    	// leftover pixels become the two equal margins.
    	mBgTileXnum = (mViewWidth - fixWidth) / tileWidth;

    	mMemoWidth = mBgTileXnum * tileWidth;	//余白を除いたメモ幅

    	//メモの左右余白を均等にする
    	mMarginWidth = (mViewWidth - (mBgBitmap[0].getWidth() + mBgBitmap[2].getWidth()) - mMemoWidth)/2;

    	//描画可能サイズを算出する
    	calcDrawSize();

    	//縦のタイル数を算出する
    	int nowHeight = mNextDrawPos.y - mBgBitmap[0].getHeight() - mBgBitmap[6].getHeight();
    	// mNextDrawPos.y comes from calcDrawSize and marks the line after the last content.
    	// Example: nowHeight 300 with 64-pixel center tiles gives 4.69 + 0.5, truncated to 5, plus
    	// 1 = 6 rows.
    	mBgTileYnum = (int)(((float)nowHeight / mBgBitmap[4].getHeight()) + 0.5f) + 1;
    	
    	int space = mViewHeight - mBgBitmap[0].getHeight() - mBgBitmap[6].getHeight();
    	// datasize is the number of center rows that fit the view. Example: height 1280 with top
    	// and bottom pieces 40 high and 64-pixel tiles gives 1200/64 = 18, so an empty memo still
    	// fills the screen.
    	int datasize = space / mBgBitmap[4].getHeight();

    	if (mBgTileYnum < datasize) {
    		mBgTileYnum = datasize;
    	}

    	//picture サイズの設定
    	mPictureWidth  = mViewWidth;
    	// Matches exactly what drawBgPaper stacks: the top strip, mBgTileYnum center strips and
    	// the bottom strip.
    	mPictureHeight = mMemoTop + mBgTileYnum * mBgBitmap[4].getHeight() + mBgBitmap[6].getHeight();

    	// The strips are rebuilt because their width depends on mBgTileXnum, which may have just
    	// changed.
    	makeBgStrip();
    }

    /**
     * Nulls the mBgBitmap array itself as well as its entries. setPaperBgId, setSize and
     * makeBoxPicture all index that array, so none of them can be called after this.
     */
    public void recycleAll() {
	    if (mBgBitmap != null) {
	        for (int i=0; i<mBgBitmap.length; i++) {
	            if (mBgBitmap[i] != null) {
	                mBgBitmap[i].recycle();
	                mBgBitmap[i] = null;
	            }
	        }
	        mBgBitmap = null;
	    }

	    if (mShareBitmap != null) {
	        mShareBitmap.recycle();
	        mShareBitmap = null;
	    }

        if (mBgStripTop != null) {
 	       mBgStripTop.recycle();
 	       mBgStripTop = null;
 	    }

        if (mBgStripCenter != null) {
 	       mBgStripCenter.recycle();
 	       mBgStripCenter = null;
	    }

        if (mBgStripBottom != null) {
 	       mBgStripBottom.recycle();
 	       mBgStripBottom = null;
 	    }
	}

    /**
     * Reloads the pieces for the current background number.
     */
    public void setPaperBgDef() {
        setPaperBgId(mBgBitmapType);
    }

    /**
     * Replaces the nine pieces one at a time, recycling each old piece before decoding the new
     * one. As soon as one piece decodes to null, loading stops and restarts with background 1. The
     * strips are then rebuilt with the current mBgTileXnum, which stays 1 until setSize first
     * runs.
     */
    public void setPaperBgId(int bgid) {
    	mBgBitmapType = bgid;

    	boolean fail = false;
    	for (int i = 0; i < BG_PARTS_NUM; i++) {
    		if (mBgBitmap[i] != null) {
    			mBgBitmap[i].recycle();
    			mBgBitmap[i] = null;
    		}
    		System.gc();

            int id = mMainAct.getResources().getIdentifier("handwrite_paper_bg_0" + bgid + "_" + (i+1),
            		"drawable", mMainAct.getPackageName());
            mBgBitmap[i] = BitmapFactory.decodeResource(mMainAct.getResources(), id);
            if (mBgBitmap[i] == null) {
            	fail = true;
            	break;
            }
    	}

    	//読み込み失敗
    	if (fail) {
    		setPaperBgId(1);
    	}

    	makeBgStrip();
    }

    /**
     * The background is drawn first so units paint over it; both layers use the same scroll
     * offsets.
     */
    public void draw(Canvas canvas, int scroll_x, int scroll_y) {
    	drawBgPaper(canvas, scroll_x, scroll_y);
    	drawUnit(canvas, scroll_x, scroll_y);
    }

    /**
     * For each row, draws the left piece, then mBgTileXnum copies of the middle piece, then the
     * right piece into one RGB_565 bitmap as tall as the left piece. Example: 40 + 10 × 64 + 40
     * gives a 720-pixel strip. The old strips are recycled first and then replaced by the new ones
     * below.
     */
    private void makeBgStrip() {
    	Canvas canvas = new Canvas();

    	//tileを接合し、背景シートを構成する
    	if (mBgStripTop != null) {
    		mBgStripTop.recycle();
    	}

    	if (mBgStripCenter != null) {
    		mBgStripCenter.recycle();
    	}

    	if (mBgStripBottom != null) {
    		mBgStripBottom.recycle();
    	}

    	int acx, leftX, tileX, rightX;

    	//bitmap いづれも高さ部品の長さで統一
    	{
        	leftX    = mBgBitmap[0].getWidth();
	    	tileX    = mBgBitmap[1].getWidth();
	    	rightX   = mBgBitmap[2].getWidth();

	    	mBgStripTop = Bitmap.createBitmap(leftX + mBgTileXnum * tileX + rightX, mBgBitmap[0].getHeight(), Bitmap.Config.RGB_565);
	        canvas.setBitmap(mBgStripTop);
	    	acx = 0;
	        canvas.drawBitmap(mBgBitmap[0], acx, 0, null);	//左上

	        acx += leftX;
	    	for (int i = 0; i < mBgTileXnum; i++) {
	            canvas.drawBitmap(mBgBitmap[1], acx, 0, null);	//上
	            acx += tileX;
	    	}
	        canvas.drawBitmap(mBgBitmap[2], acx, 0, null);	//右上
    	}

    	{
        	leftX    = mBgBitmap[3].getWidth();
	    	tileX    = mBgBitmap[4].getWidth();
	    	rightX   = mBgBitmap[5].getWidth();

	    	mBgStripCenter = Bitmap.createBitmap(leftX + mBgTileXnum * tileX + rightX, mBgBitmap[3].getHeight(), Bitmap.Config.RGB_565);
	        canvas.setBitmap(mBgStripCenter);
	    	acx = 0;
	        canvas.drawBitmap(mBgBitmap[3], acx, 0, null);	//左

	        acx += leftX;
	    	for (int i = 0; i < mBgTileXnum; i++) {
	            canvas.drawBitmap(mBgBitmap[4], acx, 0, null);	//センター
	            acx += tileX;
	    	}
	        canvas.drawBitmap(mBgBitmap[5], acx, 0, null);	//右
    	}

    	{
        	leftX    = mBgBitmap[6].getWidth();
	    	tileX    = mBgBitmap[7].getWidth();
	    	rightX   = mBgBitmap[8].getWidth();

	    	mBgStripBottom = Bitmap.createBitmap(leftX + mBgTileXnum * tileX + rightX, mBgBitmap[6].getHeight(), Bitmap.Config.RGB_565);
	        canvas.setBitmap(mBgStripBottom);
	    	acx = 0;
	        canvas.drawBitmap(mBgBitmap[6], acx, 0, null);	//左下

	        acx += leftX;
	    	for (int i = 0; i < mBgTileXnum; i++) {
	            canvas.drawBitmap(mBgBitmap[7], acx, 0, null);	//下
	            acx += tileX;
	    	}
	        canvas.drawBitmap(mBgBitmap[8], acx, 0, null);	//右下
    	}
    }

    /**
     * マージン外部の背景ペーパーを描く
     * @param canvas
     */
    public void drawBgPaper(Canvas canvas, int scroll_x, int scroll_y) {
        // Starts at the left margin in paper coordinates, offset by scroll. Nothing is drawn while
        // any strip is null, for example after recycleAll.
        int acx = mMarginWidth - scroll_x;
        int acy = 0 - scroll_y;

    	if ((mBgStripTop != null) && (mBgStripCenter != null) && (mBgStripBottom != null)) {
	        canvas.drawBitmap(mBgStripTop, acx, acy, null);
	        acy += mBgStripTop.getHeight();

	    	int stripH = mBgStripCenter.getHeight();
	    	for (int i = 0; i < mBgTileYnum; i++) {
	            canvas.drawBitmap(mBgStripCenter, acx, acy, null);
	            acy += stripH;
	    	}

	        canvas.drawBitmap(mBgStripBottom, acx, acy, null);
    	}
    }

    /**
     * 手書きユニット列を画面に描画する
     * @param canvas
     */
    public void drawUnit(Canvas canvas, int scroll_x, int scroll_y) {
		Paint paint = new Paint();
		paint.setColor(Color.BLUE);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1);

		Paint text_paint = new Paint();
		text_paint.setColor(Color.BLACK);
		text_paint.setTextSize(24);
		text_paint.setAntiAlias(true);

		// Layout starts at the memo's top-left inside the margin; pm_right is the right edge of
		// the tiled area.
		int acx = mMarginWidth + mMemoLeft;
		int acy = mMemoTop;
		int pm_left = acx;
		int pm_right= mMarginWidth + mMemoLeft + mMemoWidth;

		// If mCursorIndex matches no unit in the loop, the cursor stays at the start of the memo.
		mCursorPos.set(acx, acy);

        //履歴リストから読み出して描画
        int size = mDrawUnitList.size();
        for (int i = 0; i < size; i++) {
        	DrawUnit du = mDrawUnitList.get(i);

        	// Type codes: 1 handwritten, 2 space, 3 line break, 4 icon; other types take no space.
        	// A unit wraps when its right edge would pass pm_right. Example: pm_left 40, pm_right
        	// 680, acx 650 and a 50-pixel bitmap give 700 > 680, so the bitmap is drawn at x 40
        	// one line lower.
        	switch (du.mType) {
        	case 3:	//改行
        		acx = pm_left;
        		acy += mLineHeight;
        		break;
        	case 2:	//スペース
        		//改行処理
        		if (acx + mSpaceWidth > pm_right) {
        			acx = pm_left;
        			acy += mLineHeight;
        		}
        		acx += mSpaceWidth;
        		break;
        	case 4:	//アイコン
        	case 1:	//手書きビットマップ
        		Bitmap bm = du.getBitmap();
        		//改行処理
        		if (acx + bm.getWidth() > pm_right) {
        			acx = pm_left;
        			acy += mLineHeight;
        		}

        		// Only the drawing is shifted by scroll; acx and acy stay in paper coordinates for
        		// the cursor and mNextDrawPos.
        		du.draw(canvas, acx - scroll_x, acy - scroll_y);
        		acx += bm.getWidth();
        		break;
        	default:
        		break;
        	}

        	// The cursor sits just after the unit at mCursorIndex, where the next inserted unit
        	// will appear.
        	if (i == mCursorIndex) {
        		mCursorPos.set(acx, acy);
        	}
        }

        // Here mNextDrawPos is the end of the last unit, whereas calcDrawSize sets it to the start
        // of the following line.
        mNextDrawPos.set(acx, acy);
    }

    public void calcDrawSize() {
		int acx = mMarginWidth + mMemoLeft;
		int acy = mMemoTop;
		int pm_left = acx;
		int pm_right= mMarginWidth + mMemoLeft + mMemoWidth;

        //履歴リストから読み出して位置を算出
        int size = mDrawUnitList.size();
        for (int i = 0; i < size; i++) {
        	DrawUnit du = mDrawUnitList.get(i);

        	switch (du.mType) {
        	case 3:	//改行
        		acx = pm_left;
        		acy += mLineHeight;
        		break;
        	case 2:	//スペース
        		//改行処理
        		if (acx + mSpaceWidth > pm_right) {
        			acx = pm_left;
        			acy += mLineHeight;
        		}
        		acx += mSpaceWidth;
        		break;
        	case 4:	//アイコン
        	case 1:	//手書きビットマップ
        		Bitmap bm = du.getBitmap();
        		//改行処理
        		if (acx + bm.getWidth() > pm_right) {
        			acx = pm_left;
        			acy += mLineHeight;
        		}

        		acx += bm.getWidth();
        		break;
        	default:
        		break;
        	}
        }

        //次の行の先頭
        acx = pm_left;
        acy += mLineHeight;
        mNextDrawPos.set(acx, acy);
    }

    /**
     * Increments the cursor and inserts there; past the end, the unit is appended instead and the
     * cursor moves to it. Example: size 3 and cursor 2 give 3 >= 3, so the cursor becomes 2, the
     * unit is appended at 3, and the cursor becomes 3. Otherwise later units shift right.
     */
    public void addNewDrawUnit(Bitmap bm, int res) {
    	DrawUnit du = new DrawUnit(1);
    	du.addNewBitmap(bm, true, res);

    	if (++mCursorIndex >= mDrawUnitList.size()) {
    		mCursorIndex = mDrawUnitList.size() - 1;	//insert on the end
    		mDrawUnitList.add(du);
    		mCursorIndex++;
    	} else {
    		mDrawUnitList.add(mCursorIndex, du);
    	}

    	setSize(mViewWidth, mViewHeight);
    }

    /**
     * Same insertion rule as addNewDrawUnit, with a type 2 unit that has no bitmap.
     */
    public void addSpaceUnit() {
    	DrawUnit du = new DrawUnit(2);

    	if (++mCursorIndex >= mDrawUnitList.size()) {
    		mCursorIndex = mDrawUnitList.size() - 1;	//insert on the end
    		mDrawUnitList.add(du);
    		mCursorIndex++;
    	} else {
    		mDrawUnitList.add(mCursorIndex, du);
    	}

    	setSize(mViewWidth, mViewHeight);
    }

    /**
     * Same insertion rule; the type 3 unit sends the following units to the start of the next
     * line.
     */
    public void addCrUnit() {
    	DrawUnit du = new DrawUnit(3);

    	if (++mCursorIndex >= mDrawUnitList.size()) {
    		mCursorIndex = mDrawUnitList.size() - 1;	//insert on the end
    		mDrawUnitList.add(du);
    		mCursorIndex++;
    	} else {
    		mDrawUnitList.add(mCursorIndex, du);
    	}

    	setSize(mViewWidth, mViewHeight);
    }

    /**
     * Same insertion rule; the icon's bitmap is added with false and 0, unlike the handwritten
     * case.
     */
    public void addNewIconUnit(Bitmap bm) {
    	DrawUnit du = new DrawUnit(4);
    	du.addNewBitmap(bm, false, 0);

    	if (++mCursorIndex >= mDrawUnitList.size()) {
    		mCursorIndex= mDrawUnitList.size() - 1;	//insert on the end
    		mDrawUnitList.add(du);
    		mCursorIndex++;
    	} else {
    		mDrawUnitList.add(mCursorIndex, du);
    	}

    	setSize(mViewWidth, mViewHeight);
    }

    public int getDrawUnitNum() {
    	return mDrawUnitList.size();
    }

    /**
     * Only type 1 units have deleteBitmap called before removal. The cursor moves back to the
     * previous unit. Removing index 0 inserts a fresh type 0 unit there, so cursor 0 stays valid.
     */
    public void deleteCurrentUnit() {
    	if ((mCursorIndex < 0) || (mCursorIndex >= mDrawUnitList.size())) return;

    	DrawUnit du = mDrawUnitList.get(mCursorIndex);
    	if (du.mType == 1) {
    		du.deleteBitmap();
    	}

    	mDrawUnitList.remove(mCursorIndex);
    	if (--mCursorIndex < 0) {
    		mCursorIndex = 0;
    		mDrawUnitList.add(0, new DrawUnit(0));	//必ず０以上に
    	}

    	setSize(mViewWidth, mViewHeight);
    }

    /**
     * Leaves exactly one type 0 unit with the cursor at 0, the same state the constructor creates.
     */
    public void deleteAllDrawUnit() {
    	int size = mDrawUnitList.size();
    	for (int i = 0; i < size; i++) {
    		DrawUnit du = mDrawUnitList.get(i);
    		if (du.mType == 1) {
    			du.deleteBitmap();
    		}
    	}

    	mCursorIndex = -1;
    	mDrawUnitList.clear();
    	mDrawUnitList.add(++mCursorIndex, new DrawUnit(0));	//0
   	   	setSize(mViewWidth, mViewHeight);
    }

    /**
     * Touch x and y are view coordinates, so each unit's box is tested at its layout position
     * minus scroll. Touching a space or bitmap puts the cursor just before it (i - 1). Touching
     * the blank area past a line break, or below all content, inserts spaces or line breaks to
     * reach the touch point.
     */
    public void setCursorPos(float x, float y, int scroll_x, int scroll_y) {
    	boolean hit = false;
		int acx = mMarginWidth + mMemoLeft;
		int acy = mMemoTop;
		int pm_left = acx;
		int pm_right= mMarginWidth + mMemoLeft + mMemoWidth;

        int size = mDrawUnitList.size();
        for (int i = 0; i < size; i++) {
        	// Stops at the first hit, so the layout after the touched unit is not walked.
        	if (hit) break;
        	DrawUnit du = mDrawUnitList.get(i);

        	switch (du.mType) {
        	case 3:	//改行
        		int crLeft = acx - scroll_x;
        		hit = checkHit((int) x, (int) y, crLeft, acy - scroll_y, pm_right - crLeft, mLineHeight);
        		if (hit) {	//行末が押されたらタッチ位置までスペースを挿入する
        			mCursorIndex = i;
        			// Example: crLeft 200, x 400 and space 64 give 3. The spaces land at indexes i
        			// to i+2, the line break shifts to i+3, and mCursorIndex ends at i+3.
        			int insert_space = ((int) x - crLeft) / mSpaceWidth;
        			for (int j = 0; j < insert_space; j++) {
        				mDrawUnitList.add(mCursorIndex, new DrawUnit(2));
        			}
        			mCursorIndex += insert_space;
        		}
        		acx = pm_left;
        		acy += mLineHeight;
        		break;
        	case 2:	//スペース
        		//改行処理
        		if (acx + mSpaceWidth > pm_right) {
        			// This box is the unused gap at the end of the line that the space wraps away
        			// from. A hit there selects the space itself and places the cursor after it on
        			// the next line.
        			hit = checkHit((int) x, (int) y, acx - scroll_x, acy - scroll_y, pm_right - (acx - scroll_x), mLineHeight);
        			if (hit) {
        				mCursorIndex = i;
            			acx = pm_left;
            			acy += mLineHeight;
            			acx += mSpaceWidth;
            			mCursorPos.set(acx, acy);
        			} else {
        				acx = pm_left;
            			acy += mLineHeight;
        			}
        		}
        		if (!hit) {
	        		// Only reached on a miss above; acx and acy now point where the space is
	        		// actually laid out.
	        		hit = checkHit((int) x, (int) y, acx - scroll_x, acy - scroll_y, mSpaceWidth, mLineHeight);
	        		if (hit) {	//スペースが押されたら1つ前のアイテムのカーソルに戻す
	        			mCursorIndex = i - 1;
	        			acx += mSpaceWidth;
	        			mCursorPos.set(acx, acy);
	        		}
        		}
        		acx += mSpaceWidth;
        		break;
        	case 1:	//手書きビットマップ
        	case 4:	//アイコン
        		Bitmap bm = du.getBitmap();

        		//改行処理
        		if (bm != null && acx + bm.getWidth() > pm_right) {
        			// The gap-at-line-end test for a wrapping bitmap, mirroring the space case.
        			hit = checkHit((int) x, (int) y, acx - scroll_x, acy - scroll_y, pm_right - (acx - scroll_x), mLineHeight);
        			if (hit) {
        				mCursorIndex = i;
            			acx = pm_left;
            			acy += mLineHeight;
            			acx += bm.getWidth();
            			mCursorPos.set(acx, acy);
        			} else {
        				acx = pm_left;
            			acy += mLineHeight;
        			}
        		}
        		if (!hit) {
	        		hit = checkHit((int) x, (int) y, acx - scroll_x, acy - scroll_y, bm.getWidth(), bm.getHeight());
	        		if (hit) {	//アイテムが押されたら1つ前のアイテムのカーソルに戻す
	        			mCursorIndex = i - 1;
	        			acx += bm.getWidth();
	        			mCursorPos.set(acx, acy);
	        		}
        		}
        		acx += bm.getWidth();
        		break;
        	default:
        		break;
        	}
        }

        if (!hit && (mMemoTop < y)) {	//タッチ位置が最後を超えている場合、カーソルを末端に位置させる
        	if (y < mViewHeight) {
	        	//改行数
	        	int dummy_line = Math.max(0, ((int)y - (acy - scroll_y)) / mLineHeight);			//タッチ位置までの行数
	            for(int i = 0; i < dummy_line; i++) {
	            	mDrawUnitList.add(new DrawUnit(3));
	            }
	            mCursorIndex = (size - 1) + dummy_line;

	            //スペース数
	        	int dummy_space = Math.max(0, ((int)x - ((dummy_line > 0 ? pm_left : acx) - scroll_x)) / mSpaceWidth);			//タッチ位置までのスペース数
	            for(int i = 0; i < dummy_space; i++) {
	            	mDrawUnitList.add(new DrawUnit(2));
	            }
	            mCursorIndex += dummy_space;
        	}

           	// Runs for any touch below the memo top that hit nothing, even when y is outside the
           	// view and no units were added.
           	setSize(mViewWidth, mViewHeight);
        }
    }

    /**
     * 一時ファイルへの保存
     * 保存先：getExternalFilesDir("")/handwrite/tempdata(TEMP_FILE_NAME)
     */
    public void saveTmpPaper(Context context) {
       	// Writes to the fixed name under the app's external files directory, in a "handwrite"
       	// folder created when missing.
       	File dir = new File(context.getExternalFilesDir(""), "/handwrite/");

       	if (!dir.exists()) { // ディレクトリがない場合
       		dir.mkdirs();	// ディレクトリを作成
       	}

		save(dir.getPath() + "/" + TEMP_FILE_NAME);
    }

    /**
     * 指定パスへ保存する(null の場合は日時からファイル名を作る)
     */
    public String savePaper(Context context, String fileName) {
       	// A null name produces a timestamped ".mmd" file in the handwrite folder; a non-null name
       	// is used as the full path as given. save logs an IOException instead of throwing, so the
       	// returned path does not confirm that writing succeeded.
       	File dir = new File(context.getExternalFilesDir(""), "/handwrite/");

       	if (!dir.exists()) { // ディレクトリがない場合
       		dir.mkdirs();	// ディレクトリを作成
       	}

       	String path;
       	if (fileName == null) {
			long tm = System.currentTimeMillis(); // ミリ秒で経過時間取得.
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(tm); // ミリ秒をセット.
			Date date = new Date(tm);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
	    	path = dir.getPath() + "/" + sdf.format(date) + ".mmd";
       	} else {
       		path = fileName;
       	}

       	save(path);
       	return path;
    }

    /**
     * 一時保存した内容を読み込む
     */
    public void loadTmpPaper(Context context) {
       	// Reloads the background pieces for the loaded background number; layout is not recomputed
       	// here, so setSize must follow.
       	File dir = new File(context.getExternalFilesDir(""), "/handwrite/");
       	load(dir.getPath() + "/" + TEMP_FILE_NAME);
       	setPaperBgId(mBgBitmapType);
    }

    /**
     * 指定パスから読み込む
     */
    public void loadPaper(String path) {
    	// A null path changes nothing. createInstance relies on this when it sets the default
    	// background instead.
    	if (path != null) {
	       	load(path);
	       	setPaperBgId(mBgBitmapType);
    	}
    }

    /**
     * 一時保存ファイルを削除する
     */
    public void deleteTmpPaper(Context context) {
       	File dir = new File(context.getExternalFilesDir(""), "/handwrite/");
    	String path = dir.getPath() + "/" + TEMP_FILE_NAME;
 	 	File fsFile =new File(path);
 	 		if (fsFile.exists()) {
 	 		fsFile.delete();
		}
    }

    /**
     * ファイルへの保存
     */
    public void save(String fileName) {
    	// Field order: version, background number, an int array and a String array of nine entries
    	// each, pen size, pen colors, cursor index, unit count, then each unit. load reads the
    	// same order, so any change must be made in both. writeObject requires DrawUnit to be
    	// Serializable.
    	LogUtil.logDebug("save fileName=" + fileName);

    	FileOutputStream mOutstream = null;
    	ObjectOutputStream obstream = null;

	    try {
	    	mOutstream = new FileOutputStream(fileName);
	    	obstream = new ObjectOutputStream(mOutstream);
	        obstream.writeInt(DRAWUNIT_VERSION);
	        obstream.writeInt(mBgBitmapType);
	        obstream.writeObject(new int[BG_PARTS_NUM]);
	        obstream.writeObject(new String[BG_PARTS_NUM]);

	        obstream.writeInt(mPenSize);
	        obstream.writeObject(mPenColor);

	        obstream.writeInt(mCursorIndex);
	        int size = mDrawUnitList.size();
	        obstream.writeInt(size);
	        for(int i = 0; i < size; i++) {
				DrawUnit du = mDrawUnitList.get(i);
		        obstream.writeObject(du);
	        }
	        obstream.close();
	        mOutstream.close();
	    } catch(IOException ioe) {
	        LogUtil.logDebug(ioe);
	    } finally {
	        AppFileUtil.closeQuietly(obstream);
	        AppFileUtil.closeQuietly(mOutstream);
	    }
	}

    /**
     * ファイルの読み込み
     */
    public void load(String fileName) {
    	// The list is cleared first. On any failure the finally block leaves one type 0 unit with
    	// the cursor at 0; a missing file fails without logging. Fields read before a failure,
    	// such as the background number or pen settings, keep their new values.
    	LogUtil.logDebug("load fileName=" + fileName);

    	mDrawUnitList.clear();
    	FileInputStream instream = null;
	    ObjectInputStream obstream = null;
	    boolean loaded = false;

		try {
		    instream = new FileInputStream(fileName);
	        obstream = new ObjectInputStream(instream);
	        int version = obstream.readInt();
	        mBgBitmapType = obstream.readInt();

	        //0 の場合は既定の背景にする
	    	if (mBgBitmapType == 0) {
	    		mBgBitmapType = BG_TYPE_URI;
	    	}

	        // The two arrays must be read even though only pen data follows, so that the stream
	        // reaches the pen size at the right position.
	        int bg_id[] = (int[]) obstream.readObject();
	        String bg_uri[] = (String[]) obstream.readObject();

	        mPenSize = obstream.readInt();
	        mPenColor= (int[]) obstream.readObject();

	        mCursorIndex = obstream.readInt();
	        int size = obstream.readInt();
	        for(int i = 0; i < size; i++) {
				DrawUnit du = (DrawUnit) obstream.readObject();
				// Each unit gets makeBitmap called before it joins the list, because drawing and
				// layout read its bitmap.
				du.makeBitmap();
				mDrawUnitList.add(du);
	        }
	        loaded = true;
	        obstream.close();
	        instream.close();
		} catch(FileNotFoundException fe) {
		} catch(ClassNotFoundException ce) {
	        LogUtil.logDebug(ce);
		} catch(IOException ioe) {
	        LogUtil.logDebug(ioe);
		} finally {
			AppFileUtil.closeQuietly(obstream);
			AppFileUtil.closeQuietly(instream);
			if (!loaded) {
				mDrawUnitList.clear();
				mCursorIndex = 0;
				mDrawUnitList.add(new DrawUnit(0));
			}
		}
	}

    /**
     * Returns null until setSize has set the picture size. It draws the full paper unscrolled into
     * an ARGB_4444 bitmap, and as a side effect drawUnit updates mCursorPos and mNextDrawPos.
     */
    public Bitmap makePicture() {

    	if ((mPictureWidth == 0) || (mPictureHeight == 0)) return null;

    	Bitmap bmTemp = Bitmap.createBitmap(mPictureWidth, mPictureHeight, Bitmap.Config.ARGB_4444);
    	Canvas cavTemp = new Canvas(bmTemp);

    	drawBgPaper(cavTemp, 0, 0);

        drawUnit(cavTemp, 0, 0);

    	return bmTemp;
	}

    /**
     * Lays units out from (0, 0) across the whole view width, ignoring margins and background,
     * onto a cleared bitmap one line high.
     */
    public Bitmap makeTopLinePicture() {
		int acx = 0;
		int acy = 0;
		int pm_left = 0;
		int pm_right= mViewWidth;

    	Bitmap bmTemp = Bitmap.createBitmap(mViewWidth, mLineHeight, Bitmap.Config.ARGB_4444);
    	Canvas cavTemp = new Canvas(bmTemp);
    	cavTemp.drawColor(0, PorterDuff.Mode.CLEAR);

        //履歴リストから読み出して描画
        int size = mDrawUnitList.size();
        for (int i = 0; i < size; i++) {
        	DrawUnit du = mDrawUnitList.get(i);

        	switch (du.mType) {
        	case 3:	//改行
        		acx = pm_left;
        		acy += mLineHeight;
        		break;
        	case 2:	//スペース
        		//改行処理
        		if (acx + mSpaceWidth > pm_right) {
        			acx = pm_left;
        			acy += mLineHeight;
        		}
        		acx += mSpaceWidth;
        		break;
        	case 4:	//アイコン
        	case 1:	//手書きビットマップ
        		Bitmap bm = du.getBitmap();
        		//改行処理
        		if (acx + bm.getWidth() > pm_right) {
        			acx = pm_left;
        			acy += mLineHeight;
        		}

        		du.draw(cavTemp, acx, acy);
        		acx += bm.getWidth();
        		break;
        	default:
        		break;
        	}

        	// acy equals mLineHeight after the first wrap, so the loop ends only when layout
        	// reaches a third line; only units placed at acy 0 fall inside the one-line bitmap.
        	if (acy > mLineHeight) break;
        }

    	return bmTemp;
	}

    /**
     * 現在、画面に表示されている箇所のビットマップから、サムネイル用の画像を作成する
     */
    public Bitmap makeBoxPicture(Context context, Bitmap src) {
    	// Crops a square from src at the memo's top-left corner. Its side is the smallest of the
    	// dimension resource, the memo width, and src height minus the memo top and bottom piece
    	// height. Example: 200, 640 and 1280-40-40 = 1200 give 200.
    	Resources res = context.getResources();
		int width = res.getDimensionPixelSize(R.dimen.thumb_box_size);
		int height = width;

		width = Math.min(width, Math.min(mMemoWidth, src.getHeight() - (mMemoTop + mBgBitmap[6].getHeight())));
		height = width;

   	   	return Bitmap.createBitmap(src, mMarginWidth + mMemoLeft, mMemoTop, width, height);
	}

    //////////////////////////////////////////////////////////////////
	// static method
	//////////////////////////////////////////////////////////////////
    public static ModulePaper createInstance(Context context, String fileFullPath) {
    	// Line height uses scaledDensity and the view size is the full display. setSize runs last
    	// because it needs the background pieces loaded by either setPaperBgDef or loadPaper.
    	DisplayMetrics dm = context.getResources().getDisplayMetrics();
		ModulePaper instance = new ModulePaper(context, dm.scaledDensity);
		if (fileFullPath == null) {
			instance.setPaperBgDef();
		}
		instance.loadPaper(fileFullPath);
		instance.setSize(dm.widthPixels, dm.heightPixels);
		return instance;
    }

    /**
     * Same steps as createInstance with a file path, except that a null path loads no background
     * before setSize.
     */
    public static ModulePaper createInstanceFromV1Data(Context context, String original_path) {
    	DisplayMetrics dm = context.getResources().getDisplayMetrics();
    	ModulePaper instance = new ModulePaper(context, dm.scaledDensity);
    	instance.loadPaper(original_path);
    	instance.setSize(dm.widthPixels, dm.heightPixels);
    	return instance;
    }

    //  V1 の背景リソースIDから背景部品のリソースIDを求める
    private static int[] convV1HandwriteBg(Context context, int[] src) {
        int bg_num = 1;

        switch (src[0]) {
    	case 2130839987:
    		bg_num = 2;
    		break;
    	case 2130839996:
    		bg_num = 3;
    		break;
    	case 2130840005:
    		bg_num = 4;
    		break;
    	case 2130840014:
    		bg_num = 5;
    		break;
    	case 2130840023:
    		bg_num = 6;
    		break;
    	case 2130840032:
    		bg_num = 7;
    		break;
    	case 2130840041:
    		bg_num = 8;
    		break;
    	default:
    		break;
    	}

        int id[] = new int[BG_PARTS_NUM];

		for (int i = 0; i < BG_PARTS_NUM; i++) {
	        id[i] = context.getResources().getIdentifier("handwrite_paper_bg_0" + bg_num + "_" + (i+1),
	        		"drawable", context.getPackageName());
		}

    	return id;
    }

    //////////////////////////////////////////////////////////////////
	// private method
	//////////////////////////////////////////////////////////////////
    private boolean checkHit(int x, int y, int l, int t, int w, int h) {
    	return (l <= x) && (x <= l + w) && (t <= y) && (y <= t + h);
    }
}
