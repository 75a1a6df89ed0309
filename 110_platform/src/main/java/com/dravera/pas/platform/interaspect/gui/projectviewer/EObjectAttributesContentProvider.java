/*
 * Turns an EObject input into rows for the attribute table: one EObjectAttributePair per attribute
 * of its class, inherited attributes included.
 */
package com.dravera.pas.platform.interaspect.gui.projectviewer;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class EObjectAttributesContentProvider implements IStructuredContentProvider {

	public void dispose() {}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}

	public Object[] getElements (Object inputElement) {
		if (inputElement instanceof EObject) {
			EObject eObject = (EObject)inputElement; 
			//Proxy objects are shown as a single entry displaying their proxy URI
			if ( eObject.eIsProxy() ) {
				return new Object[] { eObject };
			}
			else {
				EClass eClass = eObject.eClass();
				List<EObjectAttributePair> elements = new ArrayList<EObjectAttributePair>();
				for (EAttribute eAttribute : eClass.getEAllAttributes()) {
					elements.add(new EObjectAttributePair(eObject, eAttribute));
				}
				return elements.toArray();
			}
		}
		// Any other input, null included, gives null rather than an empty array.
		return null;
  }
}
