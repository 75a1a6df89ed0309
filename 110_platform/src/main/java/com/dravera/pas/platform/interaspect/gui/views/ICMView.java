/*
 * Declares the table refresh and project-created callbacks that a connection view implements.
 */
package com.dravera.pas.platform.interaspect.gui.views;

public interface ICMView {
	
	public void updateTable();

	public void projectCreated();

}
