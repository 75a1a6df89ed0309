package com.dravera.pas.platform.gui.internal.custom.handlers;

/**
 * An editor, editor input or view that names its own help topic; LaunchHelpHandler opens the help
 * at that topic before it falls back to the part's site id.
 */
public interface IContextHelpProvider {

	/**
	 * @return the key of the help topic (a MAPPING entry of the help's topic map)
	 */
	public String getHelpID();
}
