/*
 * Dialog fragment that checks the stored sign-in state and, only for a signed-out user, shows a
 * message with OK and Cancel buttons whose listeners the caller supplies. checkNoLoginShow must
 * run before the dialog is built, because onCreateDialog reads the message and listeners that
 * checkNoLoginShow stored in the fields.
 */
package com.tv.galsalia.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;

import com.tv.galsalia.sharedata.UserDataUtils;

/**
 * Asks a signed-out user to sign in before a screen that needs a user.
 */
public class LoginDialog extends DialogFragment {
	private Context context;
	private SpannableString msg;
	private DialogInterface.OnClickListener okListener;
	private DialogInterface.OnClickListener cancelListener;

	public LoginDialog(Context context) {
		this.context = context;
	}

	/** False for a signed-in user; else shows msg and returns true. */
	public boolean checkNoLoginShow(FragmentManager manager, SpannableString msg,
			DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
		if (new UserDataUtils(context).isLogin()) {
			return false;
		}
		this.msg = msg;
		this.okListener = okListener;
		this.cancelListener = cancelListener;
		// The tag lets callers and tests find the shown dialog through the fragment manager, as
		// MenuRoutingTest does with "login_dialog".
		show(manager, "login_dialog");
		return true;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Builds the alert from whatever the last checkNoLoginShow call stored, so a listener that
		// is still null gives a button that only closes the dialog.
		return new AlertDialog.Builder(getActivity())
				.setMessage(msg)
				.setPositiveButton(android.R.string.ok, okListener)
				.setNegativeButton(android.R.string.cancel, cancelListener)
				.create();
	}
}
