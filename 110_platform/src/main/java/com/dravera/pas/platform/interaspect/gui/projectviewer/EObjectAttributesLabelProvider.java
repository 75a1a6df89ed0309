/*
 * Supplies the text and background of the two-column attribute table filled by
 * EObjectAttributesContentProvider. Column 0 holds the attribute name, and column 1 holds the
 * value read with eGet. A proxy row instead shows a fixed label beside its proxy URI. A
 * FeatureSearchResult handed to highlightSearchResults stays in effect until it is replaced, and
 * while it does, matching rows get a system background color.
 */
package com.dravera.pas.platform.interaspect.gui.projectviewer;

import com.dravera.pas.platform.interaspect.gui.projectviewer.actions.FeatureSearchResult;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class EObjectAttributesLabelProvider implements ITableLabelProvider, ITableColorProvider {

	FeatureSearchResult _attributeSearchResult = null; 
	
	public void highlightSearchResults (FeatureSearchResult attributesToHighlight) {
		_attributeSearchResult = attributesToHighlight;
	}
	
	public void addListener(ILabelProviderListener listener) {}

	public void dispose() {}

	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	public void removeListener(ILabelProviderListener listener) {}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		//Normal EObject - switch according to which column is meant to be populated
		if (element instanceof EObjectAttributePair) {
			EObjectAttributePair eoap = (EObjectAttributePair)element;
			switch(columnIndex) {
				case 0: { //Name
					return eoap.getEAttribute().getName();
				}
				case 1: { //Value
					Object obj = eoap.getEObject().eGet(eoap.getEAttribute());
					// A null value is shown as the text null; otherwise toString is used, so an
					// Integer 5 shows as 5.
					return obj==null?"null":obj.toString();
				}
			} 
		}
		//Proxy object - show its proxy URI
		else if (element instanceof EObject && ((EObject)element).eIsProxy()) {
			switch(columnIndex) {
				case 0: { //Name
					return "ProxyURI";
				}
				case 1: { //Value
					return ((InternalEObject)element).eProxyURI().toString();
				}
			}
		}
		
		// Reached for column indexes other than 0 and 1, and for elements that are neither pairs
		// nor proxies.
		return "unknown";
	}

	public Color getForeground(Object element, int columnIndex) {
		return null;
	}

	public Color getBackground(Object element, int columnIndex) {
		if (_attributeSearchResult!=null && element instanceof EObjectAttributePair) {
			EObjectAttributePair eoap = (EObjectAttributePair)element;
			// The object is compared by identity with the search result's object, so an equal but
			// distinct instance is not highlighted.
			if (eoap.getEObject()==_attributeSearchResult.getEObject() &&
					_attributeSearchResult.getFeatures().contains(eoap.getEAttribute())) { 
				return Display.getCurrent().getSystemColor(13); }
		}
		return null;
	}
}
