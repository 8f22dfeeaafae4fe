/*
 * Holds the grid shape, cell size and display flags that TV2HomeFragment.showMenus and
 * Menu2Activity read through getInstance; all flags default to false.
 */
package com.tv.galsalia.module.main.tv2.utils;

import android.content.Context;

import com.galsalia.SDK.utils.Size;

/**
 * How the home page and the submenu screen lay out their menus; set once as the app starts.
 */
public class MainOptions {
	private static MainOptions instance;
	private Context context;
	private boolean showMenu2Name;
	private boolean showMenuName;
	private boolean showMenuCirclePageIndicator;
	private boolean showMenuLine;
	/**
	 * The defaults give 2 rows of 4, so 8 menus a page until setMainMenuRowAndColumn changes them.
	 */
	private int row = 2;
	private int column = 4;
	/**
	 * Null until setMenuSize runs; showMenus reads its width and height for every cell.
	 */
	private Size menuSize;

	private MainOptions(Context context) {
		this.context = context;
	}

	/** One instance for the running application. */
	public static synchronized MainOptions getInstance(Context context) {
		Context app = context.getApplicationContext();
		// Keyed on the application context: the same one returns the stored object with its
		// earlier settings, while a different one replaces it with a new instance holding the
		// defaults.
		if (instance == null || instance.context != app) {
			instance = new MainOptions(app);
		}
		return instance;
	}

	public boolean isShowMenu2Name() {
		return showMenu2Name;
	}

	public void setShowMenu2Name(boolean showMenu2Name) {
		this.showMenu2Name = showMenu2Name;
	}

	public boolean isShowMenuName() {
		return showMenuName;
	}

	public void setShowMenuName(boolean showMenuName) {
		this.showMenuName = showMenuName;
	}

	public boolean isShowMenuCirclePageIndicator() {
		return showMenuCirclePageIndicator;
	}

	public void setShowMenuCirclePageIndicator(boolean showMenuCirclePageIndicator) {
		this.showMenuCirclePageIndicator = showMenuCirclePageIndicator;
	}

	public boolean isShowMenuLine() {
		return showMenuLine;
	}

	public void setShowMenuLine(boolean showMenuLine) {
		this.showMenuLine = showMenuLine;
	}

	/**
	 * Nothing is checked here, yet showMenus divides by both values, so both must be positive.
	 */
	public void setMainMenuRowAndColumn(int row, int column) {
		this.row = row;
		this.column = column;
	}

	public int getRow() {
		return row;
	}

	public int getColumn() {
		return column;
	}

	public Size getMenuSize() {
		return menuSize;
	}

	public void setMenuSize(Size menuSize) {
		this.menuSize = menuSize;
	}
}
