package com.dravera.pas.hwconfig.diagram.gmfgen.part;

import org.eclipse.emf.ecore.EObject;

/**
 * A model element and the visual ID of the view that shows it.
 */
public class HwconfigNodeDescriptor {

	private final EObject myModelElement;

	private final int myVisualID;

	private String myType;

	public HwconfigNodeDescriptor(EObject modelElement, int visualID) {
		myModelElement = modelElement;
		myVisualID = visualID;
	}

	public EObject getModelElement() {
		return myModelElement;
	}

	public int getVisualID() {
		return myVisualID;
	}

	public String getType() {
		if (myType == null) {
			myType = HwconfigVisualIDRegistry.getType(getVisualID());
		}
		return myType;
	}
}
