/*
 * Declares two editor operations: one takes a new name string, the other takes no argument.
 */
package com.dravera.pas.platform.logic.saveas;

public interface ISaveableEditor {

	public void updateTitle(String newName);
	public void save();


}
