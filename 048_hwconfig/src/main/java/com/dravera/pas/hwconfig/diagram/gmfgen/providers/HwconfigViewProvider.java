package com.dravera.pas.hwconfig.diagram.gmfgen.providers;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigVisualIDRegistry;
import com.dravera.pas.hwconfig.diagram.gmfgen.view.factories.BaseExtensionModuleLinkViewFactory;
import com.dravera.pas.hwconfig.diagram.gmfgen.view.factories.BaseExtensionModuleViewFactory;
import com.dravera.pas.hwconfig.diagram.gmfgen.view.factories.BaseWirelessModuleLinkViewFactory;
import com.dravera.pas.hwconfig.diagram.gmfgen.view.factories.BaseWirelessModuleSlotNumberViewFactory;
import com.dravera.pas.hwconfig.diagram.gmfgen.view.factories.BaseWirelessModuleViewFactory;
import com.dravera.pas.hwconfig.diagram.gmfgen.view.factories.HardwareDeviceViewFactory;
import com.dravera.pas.hwconfig.diagram.gmfgen.view.factories.HeadModuleViewFactory;
import com.dravera.pas.hwconfig.diagram.gmfgen.view.factories.IOModuleSlotNumberViewFactory;
import com.dravera.pas.hwconfig.diagram.gmfgen.view.factories.IOModuleViewFactory;
import com.dravera.pas.hwconfig.diagram.gmfgen.view.factories.ModuleContainerModuleContainerCompartmentViewFactory;
import com.dravera.pas.hwconfig.diagram.gmfgen.view.factories.ModuleContainerViewFactory;
import com.dravera.pas.hwconfig.diagram.gmfgen.view.factories.PDModuleViewFactory;
import com.dravera.pas.hwconfig.diagram.gmfgen.view.factories.PPSModuleViewFactory;
import com.dravera.pas.hwconfig.diagram.gmfgen.view.factories.PowerModuleSlotNumberViewFactory;
import com.dravera.pas.hwconfig.diagram.gmfgen.view.factories.PowerModuleViewFactory;
import com.dravera.pas.hwconfig.diagram.gmfgen.view.factories.RemoteExtensionModuleViewFactory;
import com.dravera.pas.hwconfig.diagram.gmfgen.view.factories.RemoteWirelessModuleLinkViewFactory;
import com.dravera.pas.hwconfig.diagram.gmfgen.view.factories.RemoteWirelessModuleSlotNumberViewFactory;
import com.dravera.pas.hwconfig.diagram.gmfgen.view.factories.RemoteWirelessModuleViewFactory;
import com.dravera.pas.hwconfig.diagram.gmfgen.view.factories.RouterLinkModuleLinkViewFactory;
import com.dravera.pas.hwconfig.diagram.gmfgen.view.factories.RouterLinkModuleSlotNumberViewFactory;
import com.dravera.pas.hwconfig.diagram.gmfgen.view.factories.RouterLinkModuleViewFactory;
import com.dravera.pas.hwconfig.diagram.gmfgen.view.factories.RouterModuleLinkViewFactory;
import com.dravera.pas.hwconfig.diagram.gmfgen.view.factories.RouterModuleSlotNumberViewFactory;
import com.dravera.pas.hwconfig.diagram.gmfgen.view.factories.RouterModuleViewFactory;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.providers.AbstractViewProvider;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.IHintedType;
import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated
 */
public class HwconfigViewProvider extends AbstractViewProvider {

	/**
	 * @generated
	 */
	protected Class getDiagramViewClass(IAdaptable semanticAdapter,
			String diagramKind) {
		EObject semanticElement = getSemanticElement(semanticAdapter);
		if ("Hwconfig".equals(diagramKind) //$NON-NLS-1$
				&& HwconfigVisualIDRegistry.getDiagramVisualID(semanticElement) != -1) {
			return HardwareDeviceViewFactory.class;
		}
		return null;
	}

	/**
	 * @generated NOT
	 */
	protected Class getNodeViewClass(IAdaptable semanticAdapter,
			View containerView, String semanticHint) {
		if (containerView == null) {
			return null;
		}
		IElementType elementType = getSemanticElementType(semanticAdapter);
		EObject domainElement = getSemanticElement(semanticAdapter);
		int visualID;
		if (semanticHint == null || semanticHint.equals("")) {
			// no semantic hint: derive the visual id from the domain element
			if (elementType != null || domainElement == null) {
				return null;
			}
			visualID = HwconfigVisualIDRegistry.getNodeVisualID(containerView,
					domainElement);
		} else {
			visualID = HwconfigVisualIDRegistry.getVisualID(semanticHint);
			if (elementType != null) {
				if (!HwconfigElementTypes.isKnownElementType(elementType)
						|| (!(elementType instanceof IHintedType))) {
					return null; // foreign element type
				}
				String elementTypeHint = ((IHintedType) elementType)
						.getSemanticHint();
				if (!semanticHint.equals(elementTypeHint)) {
					return null; // if semantic hint is specified it should be the same as in element type
				}
				if (domainElement != null && visualID != HwconfigVisualIDRegistry.getNodeVisualID(containerView, domainElement)) {
					return null; // visual id for node EClass should match visual id from element type
				}
            }else {
                if (!"Hwconfig".equals(HwconfigVisualIDRegistry.getModelID(containerView))) { //$NON-NLS-1$
                    return null;
                }
                switch (visualID) {
                case 1001: // module container
                case 2001: // head module
                case 2002: // power module
                case 2003: // IO module
                case 2004: // base wireless module
                case 2005: // remote wireless module
                case 2006: // router module
                case 2007: // router link module
                case 2008: // base extension module
                case 2009: // remote extension module
                case 2010: // PD module
                case 2011: // PPS module
                    if (domainElement == null
                            || visualID != HwconfigVisualIDRegistry.getNodeVisualID(containerView, domainElement)) {
                        return null; // visual id in semantic hint should match visual id for domain element
                    }
                    break;

                case 4001: // power module slot number
                    if(!( 2002 == HwconfigVisualIDRegistry
                    .getVisualID(containerView)  && containerView.getElement() == domainElement)) {
                        return null;
                    }
                    break;
                   
                case 4002: // IO module slot number
                    if(!( 2003 == HwconfigVisualIDRegistry
                    .getVisualID(containerView)  && containerView.getElement() == domainElement)) {
                        return null;
                    }
                    break;
                   
                case 4003: // base wireless module slot number
                    if(!( 2004 == HwconfigVisualIDRegistry
                    .getVisualID(containerView)  && containerView.getElement() == domainElement)) {
                        return null;
                    }
                    break;
                   
                case 4004: // remote wireless module slot number
                    if(!( 2005 == HwconfigVisualIDRegistry
                    .getVisualID(containerView)  && containerView.getElement() == domainElement)) {
                        return null;
                    }
                    break;
                   
                case 4005: // router module slot number
                    if(!( 2006 == HwconfigVisualIDRegistry
                    .getVisualID(containerView)  && containerView.getElement() == domainElement)) {
                        return null;
                    }
                    break;
                   
                case 4006: // router link module slot number
                    if(!( 2007 == HwconfigVisualIDRegistry
                    .getVisualID(containerView)  && containerView.getElement() == domainElement)) {
                        return null;
                    }
                    break;
                   
                case 5001: // module container compartment
                    if(!( 1001 == HwconfigVisualIDRegistry
                    .getVisualID(containerView)  && containerView.getElement() == domainElement)) {
                        return null;
                    }
                    break;
                default:
                    return null;
				}
			}
		}
		return getNodeViewClass(containerView, visualID);
	}

	/**
	 * @generated
	 */
	protected Class getNodeViewClass(View containerView, int visualID) {
        if (containerView == null
                || !HwconfigVisualIDRegistry.canCreateNode(containerView,
                        visualID)) {
			return null;
		}
		switch (visualID) {
		case 1001:
			return ModuleContainerViewFactory.class;
		case 2001:
			return HeadModuleViewFactory.class;
		case 2002:
			return PowerModuleViewFactory.class;
		case 2003:
			return IOModuleViewFactory.class;
		case 2004:
			return BaseWirelessModuleViewFactory.class;
		case 2005:
			return RemoteWirelessModuleViewFactory.class;
		case 2006:
			return RouterModuleViewFactory.class;
		case 2007:
			return RouterLinkModuleViewFactory.class;
        case 2008: 
            return BaseExtensionModuleViewFactory.class;
        case 2009: 
            return RemoteExtensionModuleViewFactory.class;
        case 2010: 
            return PDModuleViewFactory.class;
        case 2011: 
            return PPSModuleViewFactory.class;
		case 4001:
		    return  PowerModuleSlotNumberViewFactory.class;
		case 4002:
		    return  IOModuleSlotNumberViewFactory.class;
		case 4003:
		    return  BaseWirelessModuleSlotNumberViewFactory.class;
		case 4004:
		    return  RemoteWirelessModuleSlotNumberViewFactory.class;
		case 4005:
		    return  RouterModuleSlotNumberViewFactory.class;
		case 4006:
		    return  RouterLinkModuleSlotNumberViewFactory.class;
		case 5001:
		    return  ModuleContainerModuleContainerCompartmentViewFactory.class;
		}
		return null;
	}

	/**
	 * @generated
	 */
	protected Class getEdgeViewClass(IAdaptable semanticAdapter,
			View containerView, String semanticHint) {
		IElementType elementType = getSemanticElementType(semanticAdapter);
		if (!HwconfigElementTypes.isKnownElementType(elementType)
				|| (!(elementType instanceof IHintedType))) {
			return null; // foreign element type
		}
		String elementTypeHint = ((IHintedType) elementType).getSemanticHint();
		if (elementTypeHint == null) {
			return null; // our hint is visual id and must be specified
		}
		if (semanticHint != null && !semanticHint.equals(elementTypeHint)) {
			return null; // if semantic hint is specified it should be the same as in element type
		}
		int visualID = HwconfigVisualIDRegistry.getVisualID(elementTypeHint);
		EObject domainElement = getSemanticElement(semanticAdapter);
		if (domainElement != null && visualID != HwconfigVisualIDRegistry.getLinkWithClassVisualID(domainElement)) {
			return null; // visual id for link EClass should match visual id from element type
		}
		return getEdgeViewClass(visualID);
	}

	/**
	 * @generated
	 */
	protected Class getEdgeViewClass(int visualID) {
		switch (visualID) {
		case 3001:
			return RouterModuleLinkViewFactory.class;
		case 3002:
			return RouterLinkModuleLinkViewFactory.class;
		case 3003:
			return BaseWirelessModuleLinkViewFactory.class;
		case 3004:
			return RemoteWirelessModuleLinkViewFactory.class;
		case 3005:
			return BaseExtensionModuleLinkViewFactory.class;
		}
		return null;
	}

	/**
	 * @generated
	 */
	private IElementType getSemanticElementType(IAdaptable semanticAdapter) {
		if (semanticAdapter == null) {
			return null;
		}
		return (IElementType) semanticAdapter.getAdapter(IElementType.class);
	}

}
