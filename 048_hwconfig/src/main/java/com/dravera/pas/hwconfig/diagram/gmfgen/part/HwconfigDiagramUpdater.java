package com.dravera.pas.hwconfig.diagram.gmfgen.part;

import com.dravera.pas.hwconfig.diagram.gmfgen.providers.HwconfigElementTypes;
import com.dravera.pas.hwconfig.model.BaseExtensionModule;
import com.dravera.pas.hwconfig.model.BaseWirelessModule;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.RemoteExtensionModule;
import com.dravera.pas.hwconfig.model.RemoteWirelessModule;
import com.dravera.pas.hwconfig.model.RouterLinkModule;
import com.dravera.pas.hwconfig.model.RouterModule;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated
 */
public class HwconfigDiagramUpdater {

	/**
	 * @generated
	 */
	public static List getSemanticChildren(View view) {
		switch (HwconfigVisualIDRegistry.getVisualID(view)) {
		case 79:
			return getHardwareDevice_79SemanticChildren(view);
		case 5001:
			return getModuleContainerModuleContainerCompartment_5001SemanticChildren(view);
		}
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public static List getModuleContainerModuleContainerCompartment_5001SemanticChildren(View view) {
		if (!(view.eContainer() instanceof View)) {
			return Collections.EMPTY_LIST;
		}
		View containerView = (View) view.eContainer();
		if (!containerView.isSetElement()) {
			return Collections.EMPTY_LIST;
		}
		ModuleContainer modelElement = (ModuleContainer) containerView.getElement();
		List result = new LinkedList();
		for (Iterator it = modelElement.getModules().iterator(); it.hasNext();) {
			Module childElement = (Module) it.next();
			int visualID = HwconfigVisualIDRegistry.getNodeVisualID(view, childElement);
			if (visualID == 2001) {
				result.add(new HwconfigNodeDescriptor(childElement, visualID));
				continue;
			}
			if (visualID == 2002) {
				result.add(new HwconfigNodeDescriptor(childElement, visualID));
				continue;
			}
			if (visualID == 2003) {
				result.add(new HwconfigNodeDescriptor(childElement, visualID));
				continue;
			}
			if (visualID == 2004) {
				result.add(new HwconfigNodeDescriptor(childElement, visualID));
				continue;
			}
			if (visualID == 2005) {
				result.add(new HwconfigNodeDescriptor(childElement, visualID));
				continue;
			}
			if (visualID == 2006) {
				result.add(new HwconfigNodeDescriptor(childElement, visualID));
				continue;
			}
			if (visualID == 2007) {
				result.add(new HwconfigNodeDescriptor(childElement, visualID));
				continue;
			}
			if (visualID == 2008) {
				result.add(new HwconfigNodeDescriptor(childElement, visualID));
				continue;
			}
			if (visualID == 2009) {
				result.add(new HwconfigNodeDescriptor(childElement, visualID));
				continue;
			}
			if (visualID == 2010) {
				result.add(new HwconfigNodeDescriptor(childElement, visualID));
				continue;
			}
			if (visualID == 2011) {
				result.add(new HwconfigNodeDescriptor(childElement, visualID));
				continue;
			}
		}
		return result;
	}

	/**
	 * @generated
	 */
	public static List getHardwareDevice_79SemanticChildren(View view) {
		if (!view.isSetElement()) {
			return Collections.EMPTY_LIST;
		}
		HardwareDevice modelElement = (HardwareDevice) view.getElement();
		List result = new LinkedList();
		for (Iterator it = modelElement.getDeviceParts().iterator(); it.hasNext();) {
			ModuleContainer childElement = (ModuleContainer) it.next();
			int visualID = HwconfigVisualIDRegistry.getNodeVisualID(view, childElement);
			if (visualID == 1001) {
				result.add(new HwconfigNodeDescriptor(childElement, visualID));
				continue;
			}
		}
		return result;
	}

	/**
	 * @generated
	 */
	public static List getContainedLinks(View view) {
		switch (HwconfigVisualIDRegistry.getVisualID(view)) {
		case 79:
			return getHardwareDevice_79ContainedLinks(view);
		case 1001:
			return getModuleContainer_1001ContainedLinks(view);
		case 2001:
			return getHeadModule_2001ContainedLinks(view);
		case 2002:
			return getPowerModule_2002ContainedLinks(view);
		case 2003:
			return getIOModule_2003ContainedLinks(view);
		case 2004:
			return getBaseWirelessModule_2004ContainedLinks(view);
		case 2005:
			return getRemoteWirelessModule_2005ContainedLinks(view);
		case 2006:
			return getRouterModule_2006ContainedLinks(view);
		case 2007:
			return getRouterLinkModule_2007ContainedLinks(view);
		case 2008:
			return getBaseExtensionModule_2008ContainedLinks(view);
		case 2009:
			return getRemoteExtensionModule_2009ContainedLinks(view);
		case 2010:
			return getPDModule_2010ContainedLinks(view);
		case 2011:
			return getPPSModule_2011ContainedLinks(view);
		}
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public static List getIncomingLinks(View view) {
		switch (HwconfigVisualIDRegistry.getVisualID(view)) {
		case 1001:
			return getModuleContainer_1001IncomingLinks(view);
		case 2001:
			return getHeadModule_2001IncomingLinks(view);
		case 2002:
			return getPowerModule_2002IncomingLinks(view);
		case 2003:
			return getIOModule_2003IncomingLinks(view);
		case 2004:
			return getBaseWirelessModule_2004IncomingLinks(view);
		case 2005:
			return getRemoteWirelessModule_2005IncomingLinks(view);
		case 2006:
			return getRouterModule_2006IncomingLinks(view);
		case 2007:
			return getRouterLinkModule_2007IncomingLinks(view);
		case 2008:
			return getBaseExtensionModule_2008IncomingLinks(view);
		case 2009:
			return getRemoteExtensionModule_2009IncomingLinks(view);
		case 2010:
			return getPDModule_2010IncomingLinks(view);
		case 2011:
			return getPPSModule_2011IncomingLinks(view);
		}
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public static List getOutgoingLinks(View view) {
		switch (HwconfigVisualIDRegistry.getVisualID(view)) {
		case 1001:
			return getModuleContainer_1001OutgoingLinks(view);
		case 2001:
			return getHeadModule_2001OutgoingLinks(view);
		case 2002:
			return getPowerModule_2002OutgoingLinks(view);
		case 2003:
			return getIOModule_2003OutgoingLinks(view);
		case 2004:
			return getBaseWirelessModule_2004OutgoingLinks(view);
		case 2005:
			return getRemoteWirelessModule_2005OutgoingLinks(view);
		case 2006:
			return getRouterModule_2006OutgoingLinks(view);
		case 2007:
			return getRouterLinkModule_2007OutgoingLinks(view);
		case 2008:
			return getBaseExtensionModule_2008OutgoingLinks(view);
		case 2009:
			return getRemoteExtensionModule_2009OutgoingLinks(view);
		case 2010:
			return getPDModule_2010OutgoingLinks(view);
		case 2011:
			return getPPSModule_2011OutgoingLinks(view);
		}
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public static List getHardwareDevice_79ContainedLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public static List getModuleContainer_1001ContainedLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public static List getHeadModule_2001ContainedLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public static List getPowerModule_2002ContainedLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public static List getIOModule_2003ContainedLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public static List getBaseWirelessModule_2004ContainedLinks(View view) {
		BaseWirelessModule modelElement = (BaseWirelessModule) view.getElement();
		List result = new LinkedList();
		result.addAll(getOutgoingFeatureModelFacetLinks_BaseWirelessModule_Link_3003(modelElement));
		return result;
	}

	/**
	 * @generated
	 */
	public static List getRemoteWirelessModule_2005ContainedLinks(View view) {
		RemoteWirelessModule modelElement = (RemoteWirelessModule) view.getElement();
		List result = new LinkedList();
		result.addAll(getOutgoingFeatureModelFacetLinks_RemoteWirelessModule_Link_3004(modelElement));
		return result;
	}

	/**
	 * @generated
	 */
	public static List getRouterModule_2006ContainedLinks(View view) {
		RouterModule modelElement = (RouterModule) view.getElement();
		List result = new LinkedList();
		result.addAll(getOutgoingFeatureModelFacetLinks_RouterModule_Link_3001(modelElement));
		return result;
	}

	/**
	 * @generated
	 */
	public static List getRouterLinkModule_2007ContainedLinks(View view) {
		RouterLinkModule modelElement = (RouterLinkModule) view.getElement();
		List result = new LinkedList();
		result.addAll(getOutgoingFeatureModelFacetLinks_RouterLinkModule_Link_3002(modelElement));
		return result;
	}

	/**
	 * @generated
	 */
	public static List getBaseExtensionModule_2008ContainedLinks(View view) {
		BaseExtensionModule modelElement = (BaseExtensionModule) view.getElement();
		List result = new LinkedList();
		result.addAll(getOutgoingFeatureModelFacetLinks_BaseExtensionModule_Link_3005(modelElement));
		return result;
	}

	/**
	 * @generated
	 */
	public static List getRemoteExtensionModule_2009ContainedLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public static List getPDModule_2010ContainedLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public static List getPPSModule_2011ContainedLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public static List getModuleContainer_1001IncomingLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public static List getHeadModule_2001IncomingLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public static List getPowerModule_2002IncomingLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public static List getIOModule_2003IncomingLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public static List getBaseWirelessModule_2004IncomingLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public static List getRemoteWirelessModule_2005IncomingLinks(View view) {
		RemoteWirelessModule modelElement = (RemoteWirelessModule) view.getElement();
		Map crossReferences = EcoreUtil.CrossReferencer.find(view.eResource().getResourceSet().getResources());
		List result = new LinkedList();
		result.addAll(getIncomingFeatureModelFacetLinks_BaseWirelessModule_Link_3003(modelElement, crossReferences));
		result.addAll(getIncomingFeatureModelFacetLinks_RemoteWirelessModule_Link_3004(modelElement, crossReferences));
		return result;
	}

	/**
	 * @generated
	 */
	public static List getRouterModule_2006IncomingLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public static List getRouterLinkModule_2007IncomingLinks(View view) {
		RouterLinkModule modelElement = (RouterLinkModule) view.getElement();
		Map crossReferences = EcoreUtil.CrossReferencer.find(view.eResource().getResourceSet().getResources());
		List result = new LinkedList();
		result.addAll(getIncomingFeatureModelFacetLinks_RouterModule_Link_3001(modelElement, crossReferences));
		result.addAll(getIncomingFeatureModelFacetLinks_RouterLinkModule_Link_3002(modelElement, crossReferences));
		return result;
	}

	/**
	 * @generated
	 */
	public static List getBaseExtensionModule_2008IncomingLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public static List getRemoteExtensionModule_2009IncomingLinks(View view) {
		RemoteExtensionModule modelElement = (RemoteExtensionModule) view.getElement();
		Map crossReferences = EcoreUtil.CrossReferencer.find(view.eResource().getResourceSet().getResources());
		List result = new LinkedList();
		result.addAll(getIncomingFeatureModelFacetLinks_BaseExtensionModule_Link_3005(modelElement, crossReferences));
		return result;
	}

	/**
	 * @generated
	 */
	public static List getPDModule_2010IncomingLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public static List getPPSModule_2011IncomingLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public static List getModuleContainer_1001OutgoingLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public static List getHeadModule_2001OutgoingLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public static List getPowerModule_2002OutgoingLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public static List getIOModule_2003OutgoingLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public static List getBaseWirelessModule_2004OutgoingLinks(View view) {
		BaseWirelessModule modelElement = (BaseWirelessModule) view.getElement();
		List result = new LinkedList();
		result.addAll(getOutgoingFeatureModelFacetLinks_BaseWirelessModule_Link_3003(modelElement));
		return result;
	}

	/**
	 * @generated
	 */
	public static List getRemoteWirelessModule_2005OutgoingLinks(View view) {
		RemoteWirelessModule modelElement = (RemoteWirelessModule) view.getElement();
		List result = new LinkedList();
		result.addAll(getOutgoingFeatureModelFacetLinks_RemoteWirelessModule_Link_3004(modelElement));
		return result;
	}

	/**
	 * @generated
	 */
	public static List getRouterModule_2006OutgoingLinks(View view) {
		RouterModule modelElement = (RouterModule) view.getElement();
		List result = new LinkedList();
		result.addAll(getOutgoingFeatureModelFacetLinks_RouterModule_Link_3001(modelElement));
		return result;
	}

	/**
	 * @generated
	 */
	public static List getRouterLinkModule_2007OutgoingLinks(View view) {
		RouterLinkModule modelElement = (RouterLinkModule) view.getElement();
		List result = new LinkedList();
		result.addAll(getOutgoingFeatureModelFacetLinks_RouterLinkModule_Link_3002(modelElement));
		return result;
	}

	/**
	 * @generated
	 */
	public static List getBaseExtensionModule_2008OutgoingLinks(View view) {
		BaseExtensionModule modelElement = (BaseExtensionModule) view.getElement();
		List result = new LinkedList();
		result.addAll(getOutgoingFeatureModelFacetLinks_BaseExtensionModule_Link_3005(modelElement));
		return result;
	}

	/**
	 * @generated
	 */
	public static List getRemoteExtensionModule_2009OutgoingLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public static List getPDModule_2010OutgoingLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public static List getPPSModule_2011OutgoingLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	private static Collection getIncomingFeatureModelFacetLinks_RouterModule_Link_3001(RouterLinkModule target,
			Map crossReferences) {
		Collection result = new LinkedList();
		for (Iterator it = ((Collection) crossReferences.get(target)).iterator(); it.hasNext();) {
			EStructuralFeature.Setting setting = (EStructuralFeature.Setting) it.next();
			if (setting.getEStructuralFeature() == HwconfigPackage.eINSTANCE.getRouterModule_Link()) {
				result.add(new HwconfigLinkDescriptor(setting.getEObject(), target,
						HwconfigElementTypes.RouterModuleLink_3001, 3001));
			}
		}
		return result;
	}

	/**
	 * @generated
	 */
	private static Collection getIncomingFeatureModelFacetLinks_RouterLinkModule_Link_3002(RouterLinkModule target,
			Map crossReferences) {
		Collection result = new LinkedList();
		for (Iterator it = ((Collection) crossReferences.get(target)).iterator(); it.hasNext();) {
			EStructuralFeature.Setting setting = (EStructuralFeature.Setting) it.next();
			if (setting.getEStructuralFeature() == HwconfigPackage.eINSTANCE.getRouterLinkModule_Link()) {
				result.add(new HwconfigLinkDescriptor(setting.getEObject(), target,
						HwconfigElementTypes.RouterLinkModuleLink_3002, 3002));
			}
		}
		return result;
	}

	/**
	 * @generated
	 */
	private static Collection getIncomingFeatureModelFacetLinks_BaseWirelessModule_Link_3003(RemoteWirelessModule target,
			Map crossReferences) {
		Collection result = new LinkedList();
		for (Iterator it = ((Collection) crossReferences.get(target)).iterator(); it.hasNext();) {
			EStructuralFeature.Setting setting = (EStructuralFeature.Setting) it.next();
			if (setting.getEStructuralFeature() == HwconfigPackage.eINSTANCE.getBaseWirelessModule_Link()) {
				result.add(new HwconfigLinkDescriptor(setting.getEObject(), target,
						HwconfigElementTypes.BaseWirelessModuleLink_3003,
						3003));
			}
		}
		return result;
	}

	/**
	 * @generated
	 */
	private static Collection getIncomingFeatureModelFacetLinks_RemoteWirelessModule_Link_3004(RemoteWirelessModule target,
			Map crossReferences) {
		Collection result = new LinkedList();
		for (Iterator it = ((Collection) crossReferences.get(target)).iterator(); it.hasNext();) {
			EStructuralFeature.Setting setting = (EStructuralFeature.Setting) it.next();
			if (setting.getEStructuralFeature() == HwconfigPackage.eINSTANCE.getRemoteWirelessModule_Link()) {
				result.add(new HwconfigLinkDescriptor(setting.getEObject(), target,
						HwconfigElementTypes.RemoteWirelessModuleLink_3004,
						3004));
			}
		}
		return result;
	}

	/**
	 * @generated
	 */
	private static Collection getIncomingFeatureModelFacetLinks_BaseExtensionModule_Link_3005(RemoteExtensionModule target,
			Map crossReferences) {
		Collection result = new LinkedList();
		for (Iterator it = ((Collection) crossReferences.get(target)).iterator(); it.hasNext();) {
			EStructuralFeature.Setting setting = (EStructuralFeature.Setting) it.next();
			if (setting.getEStructuralFeature() == HwconfigPackage.eINSTANCE.getBaseExtensionModule_Link()) {
				result.add(new HwconfigLinkDescriptor(setting.getEObject(), target,
						HwconfigElementTypes.BaseExtensionModuleLink_3005,
						3005));
			}
		}
		return result;
	}

	/**
	 * @generated
	 */
	private static Collection getOutgoingFeatureModelFacetLinks_RouterModule_Link_3001(
			RouterModule source) {
		Collection result = new LinkedList();
		RouterLinkModule destination = source.getLink();
		if (destination == null) {
			return result;
		}
		result.add(new HwconfigLinkDescriptor(source, destination,
				HwconfigElementTypes.RouterModuleLink_3001, 3001));
		return result;
	}

	/**
	 * @generated
	 */
	private static Collection getOutgoingFeatureModelFacetLinks_RouterLinkModule_Link_3002(
			RouterLinkModule source) {
		Collection result = new LinkedList();
		RouterLinkModule destination = source.getLink();
		if (destination == null) {
			return result;
		}
		result.add(new HwconfigLinkDescriptor(source, destination,
				HwconfigElementTypes.RouterLinkModuleLink_3002,
				3002));
		return result;
	}

	/**
	 * @generated
	 */
	private static Collection getOutgoingFeatureModelFacetLinks_BaseWirelessModule_Link_3003(
			BaseWirelessModule source) {
		Collection result = new LinkedList();
		RemoteWirelessModule destination = source.getLink();
		if (destination == null) {
			return result;
		}
		result.add(new HwconfigLinkDescriptor(source, destination,
				HwconfigElementTypes.BaseWirelessModuleLink_3003,
				3003));
		return result;
	}

	/**
	 * @generated
	 */
	private static Collection getOutgoingFeatureModelFacetLinks_RemoteWirelessModule_Link_3004(
			RemoteWirelessModule source) {
		Collection result = new LinkedList();
		RemoteWirelessModule destination = source.getLink();
		if (destination == null) {
			return result;
		}
		result.add(new HwconfigLinkDescriptor(source, destination,
				HwconfigElementTypes.RemoteWirelessModuleLink_3004,
				3004));
		return result;
	}

	/**
	 * @generated
	 */
	private static Collection getOutgoingFeatureModelFacetLinks_BaseExtensionModule_Link_3005(
			BaseExtensionModule source) {
		Collection result = new LinkedList();
		RemoteExtensionModule destination = source.getLink();
		if (destination == null) {
			return result;
		}
		result.add(new HwconfigLinkDescriptor(source, destination,
				HwconfigElementTypes.BaseExtensionModuleLink_3005,
				3005));
		return result;
	}

}
