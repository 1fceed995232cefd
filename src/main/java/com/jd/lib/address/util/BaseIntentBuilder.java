/*
 * Creates one explicit Intent for the given Activity class at construction; subclasses add extras
 * to the protected intent, and getIntent returns that same instance.
 */
package com.jd.lib.address.util;

import android.content.Context;
import android.content.Intent;

public class BaseIntentBuilder extends IntentBuilder<Intent> {

	protected Intent intent;

	public BaseIntentBuilder(Context context, Class<?> className) {
		intent = new Intent(context, className);
	}

	public final Intent getIntent() {
		return intent;
	}
}
