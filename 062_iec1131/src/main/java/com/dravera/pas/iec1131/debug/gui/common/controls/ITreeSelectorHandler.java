/*
 * Callback that receives a JFace check-state change event for a tree node.
 */
package com.dravera.pas.iec1131.debug.gui.common.controls;

import org.eclipse.jface.viewers.CheckStateChangedEvent;

public interface ITreeSelectorHandler {
	public void notifyNodeSelected(CheckStateChangedEvent event);
}
