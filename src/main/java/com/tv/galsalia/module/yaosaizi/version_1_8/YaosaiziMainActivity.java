// A screen of the larger program: no line of this code describes its content, so it is empty.
package com.tv.galsalia.module.yaosaizi.version_1_8;

import android.app.Activity;

public class YaosaiziMainActivity extends Activity {
}
