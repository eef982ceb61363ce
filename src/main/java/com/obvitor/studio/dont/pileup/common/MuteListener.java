package com.obvitor.studio.dont.pileup.common;

/**
 * Callback receiving a mute state, where true means sound is off.
 */
public interface MuteListener {
	void onMuteChanged(boolean isMute);
}
