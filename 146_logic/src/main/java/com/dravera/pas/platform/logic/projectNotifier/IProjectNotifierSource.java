/*
 * Defines a project notifier that also lets other project notifiers register and unregister as its
 * listeners.
 */
package com.dravera.pas.platform.logic.projectNotifier;

public interface IProjectNotifierSource extends IProjectNotifier {
	
	public void addListener(IProjectNotifier pasActionListener);
	
	public void removeListener(IProjectNotifier pasActionListener);

}
