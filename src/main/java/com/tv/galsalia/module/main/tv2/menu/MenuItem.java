/*
 * A menu entry parsed by Gson from the home data; it is Serializable so that lists of items and
 * their carousel entries can travel in intents, as Menu2Activity reads them.
 */
package com.tv.galsalia.module.main.tv2.menu;

import java.io.Serializable;

/**
 * One menu of the home data. A non-empty key makes it a submenu.
 */
public class MenuItem implements Serializable {
	/**
	 * Kept fixed so that serialized items still match this class.
	 */
	private static final long serialVersionUID = 1L;
	private String name;
	private String lable;
	private String url;
	private String[] flagimg_a;
	private MenuItem[] key;
	private AdMenuItem[] carousel;

	public String getName() {
		return name;
	}

	public String getLable() {
		return lable;
	}

	public String getUrl() {
		return url;
	}

	public String[] getFlagimg_a() {
		return flagimg_a;
	}

	public MenuItem[] getKey() {
		return key;
	}

	public AdMenuItem[] getCarousel() {
		return carousel;
	}

	public static class AdMenuItem implements Serializable {
		private static final long serialVersionUID = 1L;
		private String img;

		public String getImg() {
			return img;
		}
	}
}
