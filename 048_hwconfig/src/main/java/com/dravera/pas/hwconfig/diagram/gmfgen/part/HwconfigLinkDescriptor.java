/*
 * Describes a diagram link by its two ends and a semantic adapter, on top of the element and
 * visual ID kept by HwconfigNodeDescriptor. Exactly one of link element or element type is
 * supplied, and the other stays null; the adapter hands out whichever was given.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.part;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

/**
 * A link between two model elements: its ends, its element type and visual ID.
 */
public class HwconfigLinkDescriptor extends HwconfigNodeDescriptor {

	private final EObject mySource;

	private final EObject myDestination;

	private final IAdaptable mySemanticAdapter;

	/**
	 * For links backed by a model element; the element type is left null.
	 */
	private HwconfigLinkDescriptor(EObject source, EObject destination, EObject linkElement, int linkVID) {
		this(source, destination, linkElement, null, linkVID);
	}

	/**
	 * For links known only by element type, such as reference links; the model element passed to
	 * the superclass is null.
	 */
	public HwconfigLinkDescriptor(EObject source, EObject destination, final IElementType elementType, int linkVID) {
		this(source, destination, null, elementType, linkVID);
	}

	private HwconfigLinkDescriptor(EObject source, EObject destination, final EObject linkElement,
			final IElementType elementType, int linkVID) {
		super(linkElement, linkVID);
		mySource = source;
		myDestination = destination;
		// Captures the final parameters; any adapter class other than IElementType or EObject gets
		// null.
		mySemanticAdapter = new IAdaptable() {

			public Object getAdapter(Class adapter) {
				if (IElementType.class.equals(adapter)) {
					return elementType;
				}
				if (EObject.class.equals(adapter)) {
					return linkElement;
				}
				return null;
			}
		};
	}

	public EObject getSource() {
		return mySource;
	}

	public EObject getDestination() {
		return myDestination;
	}

	public IAdaptable getSemanticAdapter() {
		return mySemanticAdapter;
	}
}
