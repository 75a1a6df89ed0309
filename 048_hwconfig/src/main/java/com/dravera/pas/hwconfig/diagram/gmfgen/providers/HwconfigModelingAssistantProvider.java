package com.dravera.pas.hwconfig.diagram.gmfgen.providers;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.BaseExtensionModuleEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.BaseWirelessModuleEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.HardwareDeviceEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.ModuleContainerEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.RemoteExtensionModuleEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.RemoteWirelessModuleEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.RouterLinkModuleEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.RouterModuleEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.Messages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.ui.services.modelingassistant.ModelingAssistantProvider;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

/**
 * @generated
 */
public class HwconfigModelingAssistantProvider extends
		ModelingAssistantProvider {

	/**
	 * @generated
	 */
	public List getTypesForPopupBar(IAdaptable host) {
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public List getTypesForPopupBarGen(IAdaptable host) {
		IGraphicalEditPart editPart = (IGraphicalEditPart) host
				.getAdapter(IGraphicalEditPart.class);
		if (editPart instanceof ModuleContainerEditPart) {
			List types = new ArrayList();
			types.add(HwconfigElementTypes.HeadModule_2001);
			types.add(HwconfigElementTypes.PowerModule_2002);
			types.add(HwconfigElementTypes.IOModule_2003);
			types.add(HwconfigElementTypes.BaseWirelessModule_2004);
			types.add(HwconfigElementTypes.RemoteWirelessModule_2005);
			types.add(HwconfigElementTypes.RouterModule_2006);
			types.add(HwconfigElementTypes.RouterLinkModule_2007);
			types.add(HwconfigElementTypes.BaseExtensionModule_2008);
			types.add(HwconfigElementTypes.RemoteExtensionModule_2009);
			types.add(HwconfigElementTypes.PDModule_2010);
			types.add(HwconfigElementTypes.PPSModule_2011);
			return types;
		}
		if (editPart instanceof HardwareDeviceEditPart) {
			List types = new ArrayList();
			types.add(HwconfigElementTypes.ModuleContainer_1001);
			return types;
		}
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public List getRelTypesOnSource(IAdaptable source) {
		IGraphicalEditPart sourceEditPart = (IGraphicalEditPart) source
				.getAdapter(IGraphicalEditPart.class);
		if (sourceEditPart instanceof BaseWirelessModuleEditPart) {
			List types = new ArrayList();
			types.add(HwconfigElementTypes.BaseWirelessModuleLink_3003);
			return types;
		}
		if (sourceEditPart instanceof RemoteWirelessModuleEditPart) {
			List types = new ArrayList();
			types.add(HwconfigElementTypes.RemoteWirelessModuleLink_3004);
			return types;
		}
		if (sourceEditPart instanceof RouterModuleEditPart) {
			List types = new ArrayList();
			types.add(HwconfigElementTypes.RouterModuleLink_3001);
			return types;
		}
		if (sourceEditPart instanceof RouterLinkModuleEditPart) {
			List types = new ArrayList();
			types.add(HwconfigElementTypes.RouterLinkModuleLink_3002);
			return types;
		}
		if (sourceEditPart instanceof BaseExtensionModuleEditPart) {
			List types = new ArrayList();
			types.add(HwconfigElementTypes.BaseExtensionModuleLink_3005);
			return types;
		}
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public List getRelTypesOnTarget(IAdaptable target) {
		IGraphicalEditPart targetEditPart = (IGraphicalEditPart) target
				.getAdapter(IGraphicalEditPart.class);
		if (targetEditPart instanceof RemoteWirelessModuleEditPart) {
			List types = new ArrayList();
			types.add(HwconfigElementTypes.BaseWirelessModuleLink_3003);
			types.add(HwconfigElementTypes.RemoteWirelessModuleLink_3004);
			return types;
		}
		if (targetEditPart instanceof RouterLinkModuleEditPart) {
			List types = new ArrayList();
			types.add(HwconfigElementTypes.RouterModuleLink_3001);
			types.add(HwconfigElementTypes.RouterLinkModuleLink_3002);
			return types;
		}
		if (targetEditPart instanceof RemoteExtensionModuleEditPart) {
			List types = new ArrayList();
			types.add(HwconfigElementTypes.BaseExtensionModuleLink_3005);
			return types;
		}
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public List getRelTypesOnSourceAndTarget(IAdaptable source,
			IAdaptable target) {
		IGraphicalEditPart sourceEditPart = (IGraphicalEditPart) source
				.getAdapter(IGraphicalEditPart.class);
		IGraphicalEditPart targetEditPart = (IGraphicalEditPart) target
				.getAdapter(IGraphicalEditPart.class);
		if (sourceEditPart instanceof BaseWirelessModuleEditPart) {
			List types = new ArrayList();
			if (targetEditPart instanceof RemoteWirelessModuleEditPart) {
				types.add(HwconfigElementTypes.BaseWirelessModuleLink_3003);
			}
			return types;
		}
		if (sourceEditPart instanceof RemoteWirelessModuleEditPart) {
			List types = new ArrayList();
			if (targetEditPart instanceof RemoteWirelessModuleEditPart) {
				types.add(HwconfigElementTypes.RemoteWirelessModuleLink_3004);
			}
			return types;
		}
		if (sourceEditPart instanceof RouterModuleEditPart) {
			List types = new ArrayList();
			if (targetEditPart instanceof RouterLinkModuleEditPart) {
				types.add(HwconfigElementTypes.RouterModuleLink_3001);
			}
			return types;
		}
		if (sourceEditPart instanceof RouterLinkModuleEditPart) {
			List types = new ArrayList();
			if (targetEditPart instanceof RouterLinkModuleEditPart) {
				types.add(HwconfigElementTypes.RouterLinkModuleLink_3002);
			}
			return types;
		}
		if (sourceEditPart instanceof BaseExtensionModuleEditPart) {
			List types = new ArrayList();
			if (targetEditPart instanceof RemoteExtensionModuleEditPart) {
				types.add(HwconfigElementTypes.BaseExtensionModuleLink_3005);
			}
			return types;
		}
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public List getTypesForSource(IAdaptable target,
			IElementType relationshipType) {
		IGraphicalEditPart targetEditPart = (IGraphicalEditPart) target
				.getAdapter(IGraphicalEditPart.class);
		if (targetEditPart instanceof RemoteWirelessModuleEditPart) {
			List types = new ArrayList();
			if (relationshipType == HwconfigElementTypes.BaseWirelessModuleLink_3003) {
				types.add(HwconfigElementTypes.BaseWirelessModule_2004);
			}
			if (relationshipType == HwconfigElementTypes.RemoteWirelessModuleLink_3004) {
				types.add(HwconfigElementTypes.RemoteWirelessModule_2005);
			}
			return types;
		}
		if (targetEditPart instanceof RouterLinkModuleEditPart) {
			List types = new ArrayList();
			if (relationshipType == HwconfigElementTypes.RouterModuleLink_3001) {
				types.add(HwconfigElementTypes.RouterModule_2006);
			}
			if (relationshipType == HwconfigElementTypes.RouterLinkModuleLink_3002) {
				types.add(HwconfigElementTypes.RouterLinkModule_2007);
			}
			return types;
		}
		if (targetEditPart instanceof RemoteExtensionModuleEditPart) {
			List types = new ArrayList();
			if (relationshipType == HwconfigElementTypes.BaseExtensionModuleLink_3005) {
				types.add(HwconfigElementTypes.BaseExtensionModule_2008);
			}
			return types;
		}
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public List getTypesForTarget(IAdaptable source,
			IElementType relationshipType) {
		IGraphicalEditPart sourceEditPart = (IGraphicalEditPart) source
				.getAdapter(IGraphicalEditPart.class);
		if (sourceEditPart instanceof BaseWirelessModuleEditPart) {
			List types = new ArrayList();
			if (relationshipType == HwconfigElementTypes.BaseWirelessModuleLink_3003) {
				types.add(HwconfigElementTypes.RemoteWirelessModule_2005);
			}
			return types;
		}
		if (sourceEditPart instanceof RemoteWirelessModuleEditPart) {
			List types = new ArrayList();
			if (relationshipType == HwconfigElementTypes.RemoteWirelessModuleLink_3004) {
				types.add(HwconfigElementTypes.RemoteWirelessModule_2005);
			}
			return types;
		}
		if (sourceEditPart instanceof RouterModuleEditPart) {
			List types = new ArrayList();
			if (relationshipType == HwconfigElementTypes.RouterModuleLink_3001) {
				types.add(HwconfigElementTypes.RouterLinkModule_2007);
			}
			return types;
		}
		if (sourceEditPart instanceof RouterLinkModuleEditPart) {
			List types = new ArrayList();
			if (relationshipType == HwconfigElementTypes.RouterLinkModuleLink_3002) {
				types.add(HwconfigElementTypes.RouterLinkModule_2007);
			}
			return types;
		}
		if (sourceEditPart instanceof BaseExtensionModuleEditPart) {
			List types = new ArrayList();
			if (relationshipType == HwconfigElementTypes.BaseExtensionModuleLink_3005) {
				types.add(HwconfigElementTypes.RemoteExtensionModule_2009);
			}
			return types;
		}
		return Collections.EMPTY_LIST;
	}

	/**
	 * @generated
	 */
	public EObject selectExistingElementForSource(IAdaptable target,
			IElementType relationshipType) {
		return selectExistingElement(target,
				getTypesForSource(target, relationshipType));
	}

	/**
	 * @generated
	 */
	public EObject selectExistingElementForTarget(IAdaptable source,
			IElementType relationshipType) {
		return selectExistingElement(source,
				getTypesForTarget(source, relationshipType));
	}

	/**
	 * @generated
	 */
	protected EObject selectExistingElement(IAdaptable host, Collection types) {
		if (types.isEmpty()) {
			return null;
		}
		IGraphicalEditPart editPart = (IGraphicalEditPart) host
				.getAdapter(IGraphicalEditPart.class);
		if (editPart == null) {
			return null;
		}
		Diagram diagram = (Diagram) editPart.getRoot().getContents().getModel();
		Collection elements = new HashSet();
		for (Iterator it = diagram.getElement().eAllContents(); it.hasNext();) {
			EObject element = (EObject) it.next();
			if (isApplicableElement(element, types)) {
				elements.add(element);
			}
		}
		if (elements.isEmpty()) {
			return null;
		}
		return selectElement((EObject[]) elements
				.toArray(new EObject[elements.size()]));
	}

	/**
	 * @generated
	 */
	protected boolean isApplicableElement(EObject element, Collection types) {
		IElementType type = ElementTypeRegistry.getInstance().getElementType(
				element);
		return types.contains(type);
	}

	/**
	 * @generated
	 */
	protected EObject selectElement(EObject[] elements) {
		Shell shell = Display.getCurrent().getActiveShell();
		ILabelProvider labelProvider = new AdapterFactoryLabelProvider(
				HwconfigDiagramEditorPlugin.getInstance()
						.getItemProvidersAdapterFactory());
		ElementListSelectionDialog dialog = new ElementListSelectionDialog(
				shell, labelProvider);
		dialog.setMessage(Messages.HwconfigModelingAssistantProviderMessage);
		dialog.setTitle(Messages.HwconfigModelingAssistantProviderTitle);
		dialog.setMultipleSelection(false);
		dialog.setElements(elements);
		EObject selected = null;
		if (dialog.open() == Window.OK) {
			selected = (EObject) dialog.getFirstResult();
		}
		return selected;
	}
}
