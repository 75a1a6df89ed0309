/*
 * Gives the project tree's nodes their text, icon and background. getTextForElement picks the text
 * by node type, and getColumnText returns that same text for every column. Icons come from
 * ImageGetter. The background follows the FeatureSearchResult set through highlightSearchResults:
 * a matching EObject, or a reference node whose object and reference both match, gets a system
 * background color.
 */
package com.dravera.pas.platform.interaspect.gui.projectviewer;

import com.dravera.pas.platform.interaspect.gui.projectviewer.actions.FeatureSearchResult;
import com.dravera.pas.platform.interaspect.gui.projectviewer.images.ImageGetter;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class PasProjectTreeLabelProvider extends LabelProvider implements ITableLabelProvider, ITableFontProvider, ITableColorProvider {

	private FeatureSearchResult _featureSearchResult;
	
	/**
	 * For a resource with URI file:/work/model.xmi this gives model.xmi. An EObject shows its
	 * class name, and a shortcut shows the class name of the object it points to. A chunk of a
	 * long list shows an index range such as [100...199]. Any other type gives null.
	 */
	public static String getTextForElement(Object element){
		if (element instanceof Resource) {
			return ((Resource)element).getURI().lastSegment();
		}
		else if (element instanceof EObject) {
			return ((EObject)element).eClass().getName();
		}
		else if (element instanceof EObjectReferencePair) {
			EReference eReference = ((EObjectReferencePair)element).getEReference();
			String labelName=eReference.getName();
			return labelName;
		}
		else if (element instanceof ReferenceShortCut) {
			return ((ReferenceShortCut)element).getReferencedObject().eClass().getName();
		}
		else if (element instanceof PasProjectTreeContentProvider.IndexedArrayList) {
			return ((PasProjectTreeContentProvider.IndexedArrayList)element).getLabel();
		}
		return null;
	}
	
	public Image getColumnImage(Object element, int columnIndex) {
		// The image depends only on the element, so each column gets the same icon.
		return ImageGetter.getImageForObject(element);
	}

	public String getColumnText(Object element, int columnIndex) {
		return (getTextForElement(element));
	}

	public Font getFont(Object element, int columnIndex) {
		return null;
	}

	public Color getForeground(Object element, int columnIndex) {
		return null;
	}

	public Color getBackground(Object element, int columnIndex) {
		if (_featureSearchResult!=null) {
			if (element instanceof EObject) {
				// The object itself must be flagged as a match and be the very same instance,
				// compared by identity.
				if (_featureSearchResult.isMatchEObject() && _featureSearchResult.getEObject()==element) { 
					return Display.getCurrent().getSystemColor(13); }
			}
			else if (element instanceof EObjectReferencePair) {
				EObjectReferencePair eObjectReferencePair = (EObjectReferencePair) element;
				if (_featureSearchResult.getEObject()== eObjectReferencePair.getEObject()) {
					Collection<EStructuralFeature> features = _featureSearchResult.getFeatures();
					// The null check means that a result without a feature collection highlights
					// no reference nodes.
					if (features!=null && features.contains(eObjectReferencePair.getEReference())) { 
						return Display.getCurrent().getSystemColor(13); }
				}
			}
		}
		return null;
	}

	/**
	 * Sets the provided {@link FeatureSearchResult} and causes the label provider to highlight its features
	 * until it is reset to null.
	 * @param attributeSearchResult the search result to highlight
	 */
	public void highlightSearchResults(FeatureSearchResult attributeSearchResult) {
		_featureSearchResult=attributeSearchResult;
	}
}
