package com.dravera.pas.platform.gui.texteditor.action;

import java.util.Map;

import org.eclipse.jface.action.Action;

/**
 * This class is used as a basis implementation for an {@link Action} that will be bound to an {@link ASourceEditor}
 */
public class AEditorAction extends Action implements IEditorAction {

	/** Holds the specific attributes of an action */
	private Map<String, Object> _actionAttributes = null;
	
	/**
	 * {@inheritDoc}
	 */
	public AEditorAction(String actionText) {
		super(actionText);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setActionAttributes(Map<String, Object> actionAttributes) {
		// The map is kept as given, not copied, so changes the caller makes later are seen through
		// getActionAttributes.
		_actionAttributes = actionAttributes;
	}

	/**
	 * {@inheritDoc}
	 */
	public Map<String, Object> getActionAttributes() {
		// Returns null until setActionAttributes has been called.
		return _actionAttributes;
	}

}
