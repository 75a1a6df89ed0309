package com.dravera.pas.platform.gui.control;

/**
 * An action that opens the editor of an object the user double-clicks (or otherwise opens) in the
 * project view. Implementations are contributed as popup menu actions; the project view passes
 * each opened object to every one of them.
 */
public interface IDoubleClickOpenEditor {

	/**
	 * Opens the editor of the object if this action handles objects of its kind.
	 * 
	 * @param classObject the opened object
	 * @return true if this action opened (or took care of) the object
	 */
	public boolean open(Object classObject);

	/**
	 * @param classObject an object of the project view
	 * @return true if this action opens objects like this one
	 */
	public boolean isHandled(Object classObject);
}
