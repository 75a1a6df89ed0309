package com.dravera.pas.pmulti.diagram.providers;

import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiVisualIDRegistry;
import com.dravera.pas.pmulti.diagram.view.factories.AspectBlockViewFactory;
import com.dravera.pas.pmulti.diagram.view.factories.CompoundBlockViewFactory;
import com.dravera.pas.pmulti.diagram.view.factories.ConnectionViewFactory;
import com.dravera.pas.pmulti.diagram.view.factories.FunctionBlockContainerViewFactory;
import com.dravera.pas.pmulti.diagram.view.factories.FunctionBlockViewFactory;
import com.dravera.pas.pmulti.diagram.view.factories.InputContainerViewFactory;
import com.dravera.pas.pmulti.diagram.view.factories.InputInterfaceViewFactory;
import com.dravera.pas.pmulti.diagram.view.factories.InputMultiViewFactory;
import com.dravera.pas.pmulti.diagram.view.factories.OutputContainerViewFactory;
import com.dravera.pas.pmulti.diagram.view.factories.OutputInterfaceViewFactory;
import com.dravera.pas.pmulti.diagram.view.factories.OutputMultiViewFactory;
import com.dravera.pas.pmulti.diagram.view.factories.PageViewFactory;
import com.dravera.pas.pmulti.diagram.view.factories.SensorBlockViewFactory;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.providers.AbstractViewProvider;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.IHintedType;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Chooses the view factory class for diagrams, nodes and edges from visual IDs. Null means this
 * provider creates no view.
 */
public class PmultiViewProvider extends AbstractViewProvider {

	protected Class getDiagramViewClass(IAdaptable semanticAdapter, String diagramKind) {
		EObject semanticElement = getSemanticElement(semanticAdapter);
		// Only page diagrams whose semantic element has a diagram visual ID qualify; -1 means it
		// has none.
		if (PageEditPart.MODEL_ID.equals(diagramKind) && PmultiVisualIDRegistry.getDiagramVisualID(semanticElement) != -1) {
			return PageViewFactory.class;
		}
		return null;
	}

	protected Class getNodeViewClass(IAdaptable semanticAdapter, View containerView, String semanticHint) {
		// Every node needs a container view.
		if (containerView == null) {
			return null;
		}
		IElementType elementType = getSemanticElementType(semanticAdapter);
		EObject domainElement = getSemanticElement(semanticAdapter);
		int visualID;
		if (semanticHint == null) {
			// Semantic hint is not specified. Can be a result of call from CanonicalEditPolicy.
			// In this situation there should be NO elementType, visualID will be determined
			// by VisualIDRegistry.getNodeVisualID() for domainElement.
			if (elementType != null || domainElement == null) {
				return null;
			}
			visualID = PmultiVisualIDRegistry.getNodeVisualID(containerView, domainElement);
		} else {
			visualID = PmultiVisualIDRegistry.getVisualID(semanticHint);
			if (elementType != null) {
				// Semantic hint is specified together with element type.
				// Both parameters should describe exactly the same diagram element.
				// In addition we check that visualID returned by VisualIDRegistry.getNodeVisualID() for
				// domainElement (if specified) is the same as in element type.
				if (!PmultiElementTypes.isKnownElementType(elementType) || (!(elementType instanceof IHintedType))) {
					return null; // foreign element type
				}
				String elementTypeHint = ((IHintedType) elementType).getSemanticHint();
				if (!semanticHint.equals(elementTypeHint)) {
					return null; // if semantic hint is specified it should be the same as in element type
				}
				if (domainElement != null && visualID != PmultiVisualIDRegistry.getNodeVisualID(containerView, domainElement)) {
					return null; // visual id for node EClass should match visual id from element type
				}
			} else {
				// Without an element type, the container must belong to a Pmulti diagram. The hint
				// must also be one of the node IDs listed below, and the domain element must exist
				// and map to that same ID.
				if (!PageEditPart.MODEL_ID.equals(PmultiVisualIDRegistry.getModelID(containerView))) {
					return null; // foreign diagram
				}
				// These IDs must match the cases in getNodeViewClass(View, int). An ID missing
				// from either one yields null.
				switch (visualID) {
				case 1001: // input container
				case 1002: // output container
				case 1003: // function block container
				case 2001: // input multi
				case 2002: // output interface
				case 2003: // output multi
				case 2004: // input interface
				case 2005: // sensor block
				case 2011: // function block
				case 2014: // aspect block
				case 2017: // compound block
					if (domainElement == null || visualID != PmultiVisualIDRegistry.getNodeVisualID(containerView, domainElement)) {
						return null; // visual id in semantic hint should match visual id for domain element
					}
					break;
				default:
					return null;
				}
			}
		}
		// Every path that gets here still passes the registry's canCreateNode check.
		return getNodeViewClass(containerView, visualID);
	}

	protected Class getNodeViewClass(View containerView, int visualID) {
		// The registry must allow this node type under the container, whichever path chose the ID.
		if (containerView == null || !PmultiVisualIDRegistry.canCreateNode(containerView, visualID)) {
			return null;
		}
		switch (visualID) {
		case 2011:
			return FunctionBlockViewFactory.class;
		case 2005:
			return SensorBlockViewFactory.class;
		case 2001:
			return InputMultiViewFactory.class;
		case 2003:
			return OutputMultiViewFactory.class;
		case 2002:
			return OutputInterfaceViewFactory.class;
		case 2004:
			return InputInterfaceViewFactory.class;
		case 1001:
			return InputContainerViewFactory.class;
		case 1002:
			return OutputContainerViewFactory.class;
		case 2017:
			return CompoundBlockViewFactory.class;
		case 1003:
			return FunctionBlockContainerViewFactory.class;
		case 2014:
			return AspectBlockViewFactory.class;
		}
		return null;
	}

	protected Class getEdgeViewClass(IAdaptable semanticAdapter, View containerView, String semanticHint) {
		IElementType elementType = getSemanticElementType(semanticAdapter);
		if (!PmultiElementTypes.isKnownElementType(elementType) || (!(elementType instanceof IHintedType))) {
			return null; // foreign element type
		}
		
		String elementTypeHint = ((IHintedType) elementType).getSemanticHint();
		if (elementTypeHint == null) {
			return null; // our hint is visual id and must be specified
		}
		if (semanticHint != null && !semanticHint.equals(elementTypeHint)) {
			return null; // if semantic hint is specified it should be the same as in element type
		}
		// The visual ID comes from the element type's hint, so a null semanticHint still resolves.
		int visualID = PmultiVisualIDRegistry.getVisualID(elementTypeHint);
		EObject domainElement = getSemanticElement(semanticAdapter);
		if (domainElement != null && visualID != PmultiVisualIDRegistry.getLinkWithClassVisualID(domainElement)) {
			return null; // visual id for link EClass should match visual id from element type
		}
		return getEdgeViewClass(visualID);
	}

	protected Class getEdgeViewClass(int visualID) {
		switch (visualID) {
		// Connection is the only edge kind. Any other ID yields no view.
		case 3001: // connection
			return ConnectionViewFactory.class;
		}
		return null;
	}
	
	/**
	 * Returns null when no adapter is given or it does not adapt to IElementType.
	 */
	private IElementType getSemanticElementType(IAdaptable semanticAdapter) {
		if (semanticAdapter == null) {
			return null;
		}
		return semanticAdapter.getAdapter(IElementType.class);
	}
}
