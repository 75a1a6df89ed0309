/*
 * Offers setInput for a ResourceSet, but its body is empty, so calling it has no effect.
 */
package com.dravera.pas.platform.interaspect.gui.projectviewer;

import org.eclipse.emf.ecore.resource.ResourceSet;

public class ProjectTreeBuilder {

	public void setInput(ResourceSet resourceSet) {
	}
	
}
