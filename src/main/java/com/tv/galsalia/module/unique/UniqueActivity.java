// A screen of the larger program: no line of this code describes its content, so it is empty.
package com.tv.galsalia.module.unique;

import android.app.Activity;

/**
 * Overrides nothing, so Activity's default lifecycle handling runs unchanged.
 */
public class UniqueActivity extends Activity {
}
