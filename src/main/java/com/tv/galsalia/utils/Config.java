/*
 * Holds a per-run key that stays null until initSkey sets it to a random UUID as 32 hex characters
 * without dashes.
 */
package com.tv.galsalia.utils;

import java.util.UUID;

public class Config {
	private static String skey;

	/** A fresh key for this run, sent with the home data request. */
	public static void initSkey() {
		skey = UUID.randomUUID().toString().replace("-", "");
	}

	public static String getSkey() {
		return skey;
	}
}
