package com.dravera.pas.iec1131.gui.editor.ld.contextMenus;

import java.util.Map;

import org.eclipse.jface.action.IAction;

/**
 * An action that other plug-ins add to the context menu of the ladder editor.
 */
public interface ILadderMenuExtension {

	/**
	 * @return the action to show in the menu
	 */
	IAction getActionMenu();

	/**
	 * @return whether the entry can be chosen now
	 */
	boolean isEnabled();

	/**
	 * @return the attributes the action was given, or null
	 */
	Map getActionAttributes();
}
