/*
 * Shared constants for the handwriting library: default pen colors, input canvas size, line, pen
 * and icon sizes, item type codes, screen modes, dialog ids, the memo file extension and the paper
 * background drawables.
 */
package jp.co.velbemex.android.handwritelib.util;

import android.graphics.Color;

import jp.co.velbemex.android.handwritelib.R;

public class Consts {

	/**
	 * One default color per pen; its three entries match PEN_NUM.
	 */
	public static final int[] pen_color_init = new int[] { Color.DKGRAY, Color.RED, Color.GREEN };

	// Setting input canvas size
	public static final int EDITOR_INPUT_WIDTH = 1600;
	public static final int EDITOR_INPUT_HEIGHT = 240;

	public static final int PAPER_LINE_HEIGHT = 32;
	public static final int PEN_DEF_SIZE = 2;
	public static final double ICONSIZE = 32.00; // アイコンサイズ ( dp )

	/**
	 * Item type codes 0 through 4 must stay distinct from one another.
	 */
	public static final int TYPE_DUMMYTOP = 0;
	public static final int TYPE_BITMAP = 1;
	public static final int TYPE_SPACE = 2;
	public static final int TYPE_CR = 3;
	public static final int TYPE_BITMAP_ICON = 4;

	public static final int PREVIEW = 5;
	public static final int EDITOR = 6;

	/**
	 * Extension including its leading dot, ready to append to a base name.
	 */
	public static final String MMD = ".mmd";

	public static final int BITMAP_MARGIN_WIDTH = 20; // Bitmap描画時の文字からの幅
	public static final int RUNNABLE_INTERVAL = 20;

	public static final int DIALOG_PEN = 1;
	public static final int DIALOG_COLOR = 0;
	public static final int DIALOG_ICON = 3;
	public static final int DIALOG_TITLE = 4;

	public static final int DIALOG_PAPER = 2;
	public static final int ICON_BUY = 7;

	public static final boolean DEBUG_UNITFRAME = false;
	public static final int PEN_NUM = 3;

	/**
	 * Paper backgrounds selected by index: eight drawables, handwrite_paper_01 through 08, so
	 * valid indexes run from 0 to 7.
	 */
	public static final int[] papersample = new int[] { R.drawable.handwrite_paper_01,
			R.drawable.handwrite_paper_02, R.drawable.handwrite_paper_03, R.drawable.handwrite_paper_04,
			R.drawable.handwrite_paper_05, R.drawable.handwrite_paper_06, R.drawable.handwrite_paper_07,
			R.drawable.handwrite_paper_08 };
	
	public static final int SCROLL_SPEED = 10;
	
}
