/*
 * Callback with no arguments and no result, invoked through onTrigger.
 */
package com.obvitor.studio.dont.pileup.common;

public interface SimpleListener {
	void onTrigger();
}
