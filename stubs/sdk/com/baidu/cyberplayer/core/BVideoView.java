// Stand-in for the Baidu video player SDK, which this build can't have: it keeps the keys it is given.
package com.baidu.cyberplayer.core;

public class BVideoView {
	private static String accessKey;
	private static String secretKey;

	public static void setAKSK(String ak, String sk) {
		accessKey = ak;
		secretKey = sk;
	}
}
