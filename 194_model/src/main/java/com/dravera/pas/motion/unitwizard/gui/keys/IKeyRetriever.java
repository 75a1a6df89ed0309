package com.dravera.pas.motion.unitwizard.gui.keys;

/**
 * Gives the unit wizard its texts by key, so that a host can supply its own translations.
 */
public interface IKeyRetriever {

	String getResource(String key);
}
