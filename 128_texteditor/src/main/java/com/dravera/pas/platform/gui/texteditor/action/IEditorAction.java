package com.dravera.pas.platform.gui.texteditor.action;

import java.util.Map;

import org.eclipse.jface.action.IAction;

/**
 * Interface for an action that will be bound to an {@link ASourceEditor}
 */
public interface IEditorAction extends IAction {

	/**
	 * Sets the attributes for the action. The action attributes are specific for the action implementation.
	 * 
	 * @param actionAttributes The values for the attributes
	 */
	public void setActionAttributes(Map<String, Object> actionAttributes);
	
	/**
	 * Returns the attributes for the action.
	 */
	public Map<String, Object> getActionAttributes();
}
