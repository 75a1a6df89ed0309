/*
 * Contract for a named aspect with an icon, set up against a model component.
 */
package com.dravera.pas.platform.logic.aspect;

import com.dravera.pas.platform.model.Component;

import org.eclipse.swt.graphics.Image;

public interface IAspectModel {
	public void initModel(Component belongTo);
	public String getName();
	public Image getIcon();
}
