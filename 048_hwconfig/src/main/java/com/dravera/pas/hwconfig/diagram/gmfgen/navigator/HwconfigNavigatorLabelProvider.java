package com.dravera.pas.hwconfig.diagram.gmfgen.navigator;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigVisualIDRegistry;
import com.dravera.pas.hwconfig.diagram.gmfgen.providers.HwconfigElementTypes;
import com.dravera.pas.hwconfig.diagram.gmfgen.providers.HwconfigParserProvider;
import com.dravera.pas.hwconfig.model.BaseExtensionModule;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HeadModule;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.PDModule;
import com.dravera.pas.hwconfig.model.PPSModule;
import com.dravera.pas.hwconfig.model.RemoteExtensionModule;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserOptions;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserService;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.viewers.ITreePathLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.ViewerLabel;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonLabelProvider;

/**
 * @generated
 */
public class HwconfigNavigatorLabelProvider extends LabelProvider implements ICommonLabelProvider, ITreePathLabelProvider {

	/**
	* @generated
	*/
	static {
		HwconfigDiagramEditorPlugin.getInstance().getImageRegistry().put("Navigator?UnknownElement", ImageDescriptor.getMissingImageDescriptor()); //$NON-NLS-1$
		HwconfigDiagramEditorPlugin.getInstance().getImageRegistry().put("Navigator?ImageNotFound", ImageDescriptor.getMissingImageDescriptor()); //$NON-NLS-1$
	}

	/**
	* @generated
	*/
	public void updateLabel(ViewerLabel label, TreePath elementPath) {
		Object element = elementPath.getLastSegment();
		if (element instanceof HwconfigNavigatorItem && !isOwnView(((HwconfigNavigatorItem) element).getView())) {
			return;
		}
		label.setText(getText(element));
		label.setImage(getImage(element));
	}

	/**
	* @generated
	*/
	public Image getImage(Object element) {
		if (element instanceof HwconfigNavigatorGroup) {
			HwconfigNavigatorGroup group = (HwconfigNavigatorGroup) element;
			return HwconfigDiagramEditorPlugin.getInstance().getBundledImage(group.getIcon());
		}

		if (element instanceof HwconfigNavigatorItem) {
			HwconfigNavigatorItem navigatorItem = (HwconfigNavigatorItem) element;
			if (!isOwnView(navigatorItem.getView())) {
				return super.getImage(element);
			}
			return getImage(navigatorItem.getView());
		}

		return super.getImage(element);
	}

	/**
	* @generated
	*/
	public Image getImage(View view) {
		switch (HwconfigVisualIDRegistry.getVisualID(view)) {
		case 79:
			return getImage("Navigator?Diagram?http://www.dravera.com/pas/hwconfig/model/1.0.0?HardwareDevice", HwconfigElementTypes.HardwareDevice_79); //$NON-NLS-1$
		case 1001:
			return getImage("Navigator?TopLevelNode?http://www.dravera.com/pas/hwconfig/model/1.0.0?ModuleContainer", HwconfigElementTypes.ModuleContainer_1001); //$NON-NLS-1$
		case 2001:
			return getImage("Navigator?Node?http://www.dravera.com/pas/hwconfig/model/1.0.0?HeadModule", HwconfigElementTypes.HeadModule_2001); //$NON-NLS-1$
		case 2002:
			return getImage("Navigator?Node?http://www.dravera.com/pas/hwconfig/model/1.0.0?PowerModule", HwconfigElementTypes.PowerModule_2002); //$NON-NLS-1$
		case 2003:
			return getImage("Navigator?Node?http://www.dravera.com/pas/hwconfig/model/1.0.0?IOModule", HwconfigElementTypes.IOModule_2003); //$NON-NLS-1$
		case 2004:
			return getImage("Navigator?Node?http://www.dravera.com/pas/hwconfig/model/1.0.0?BaseWirelessModule", HwconfigElementTypes.BaseWirelessModule_2004); //$NON-NLS-1$
		case 2005:
			return getImage("Navigator?Node?http://www.dravera.com/pas/hwconfig/model/1.0.0?RemoteWirelessModule", HwconfigElementTypes.RemoteWirelessModule_2005); //$NON-NLS-1$
		case 2006:
			return getImage("Navigator?Node?http://www.dravera.com/pas/hwconfig/model/1.0.0?RouterModule", HwconfigElementTypes.RouterModule_2006); //$NON-NLS-1$
		case 2007:
			return getImage("Navigator?Node?http://www.dravera.com/pas/hwconfig/model/1.0.0?RouterLinkModule", HwconfigElementTypes.RouterLinkModule_2007); //$NON-NLS-1$
		case 2008:
			return getImage("Navigator?Node?http://www.dravera.com/pas/hwconfig/model/1.0.0?BaseExtensionModule", HwconfigElementTypes.BaseExtensionModule_2008); //$NON-NLS-1$
		case 2009:
			return getImage("Navigator?Node?http://www.dravera.com/pas/hwconfig/model/1.0.0?RemoteExtensionModule", HwconfigElementTypes.RemoteExtensionModule_2009); //$NON-NLS-1$
		case 2010:
			return getImage("Navigator?Node?http://www.dravera.com/pas/hwconfig/model/1.0.0?PDModule", HwconfigElementTypes.PDModule_2010); //$NON-NLS-1$
		case 2011:
			return getImage("Navigator?Node?http://www.dravera.com/pas/hwconfig/model/1.0.0?PPSModule", HwconfigElementTypes.PPSModule_2011); //$NON-NLS-1$
		case 3001:
			return getImage("Navigator?Link?http://www.dravera.com/pas/hwconfig/model/1.0.0?RouterModule?link", HwconfigElementTypes.RouterModuleLink_3001); //$NON-NLS-1$
		case 3002:
			return getImage("Navigator?Link?http://www.dravera.com/pas/hwconfig/model/1.0.0?RouterLinkModule?link", HwconfigElementTypes.RouterLinkModuleLink_3002); //$NON-NLS-1$
		case 3003:
			return getImage("Navigator?Link?http://www.dravera.com/pas/hwconfig/model/1.0.0?BaseWirelessModule?link", HwconfigElementTypes.BaseWirelessModuleLink_3003); //$NON-NLS-1$
		case 3004:
			return getImage("Navigator?Link?http://www.dravera.com/pas/hwconfig/model/1.0.0?RemoteWirelessModule?link", HwconfigElementTypes.RemoteWirelessModuleLink_3004); //$NON-NLS-1$
		case 3005:
			return getImage("Navigator?Link?http://www.dravera.com/pas/hwconfig/model/1.0.0?BaseExtensionModule?link", HwconfigElementTypes.BaseExtensionModuleLink_3005); //$NON-NLS-1$
		}
		return getImage("Navigator?UnknownElement", null); //$NON-NLS-1$
	}

	/**
	* @generated
	*/
	private Image getImage(String key, IElementType elementType) {
		ImageRegistry imageRegistry = HwconfigDiagramEditorPlugin.getInstance().getImageRegistry();
		Image image = imageRegistry.get(key);
		if (image == null && elementType != null && HwconfigElementTypes.isKnownElementType(elementType)) {
			image = HwconfigElementTypes.getImage(elementType);
			imageRegistry.put(key, image);
		}

		if (image == null) {
			image = imageRegistry.get("Navigator?ImageNotFound"); //$NON-NLS-1$
			imageRegistry.put(key, image);
		}
		return image;
	}

	/**
	* @generated
	*/
	public String getText(Object element) {
		if (element instanceof HwconfigNavigatorGroup) {
			HwconfigNavigatorGroup group = (HwconfigNavigatorGroup) element;
			return group.getGroupName();
		}

		if (element instanceof HwconfigNavigatorItem) {
			HwconfigNavigatorItem navigatorItem = (HwconfigNavigatorItem) element;
			if (!isOwnView(navigatorItem.getView())) {
				return null;
			}
			return getText(navigatorItem.getView());
		}

		return super.getText(element);
	}

	/**
	* @generated
	*/
	public String getText(View view) {
		if (view.getElement() != null && view.getElement().eIsProxy()) {
			return getUnresolvedDomainElementProxyText(view);
		}
		switch (HwconfigVisualIDRegistry.getVisualID(view)) {
		case 79:
			return getHardwareDevice_79Text(view);
		case 1001:
			return getModuleContainer_1001Text(view);
		case 2001:
			return getHeadModule_2001Text(view);
		case 2002:
			return getPowerModule_2002Text(view);
		case 2003:
			return getIOModule_2003Text(view);
		case 2004:
			return getBaseWirelessModule_2004Text(view);
		case 2005:
			return getRemoteWirelessModule_2005Text(view);
		case 2006:
			return getRouterModule_2006Text(view);
		case 2007:
			return getRouterLinkModule_2007Text(view);
		case 2008:
			return getBaseExtensionModule_2008Text(view);
		case 2009:
			return getRemoteExtensionModule_2009Text(view);
		case 2010:
			return getPDModule_2010Text(view);
		case 2011:
			return getPPSModule_2011Text(view);
		case 3001:
			return getRouterModuleLink_3001Text(view);
		case 3002:
			return getRouterLinkModuleLink_3002Text(view);
		case 3003:
			return getBaseWirelessModuleLink_3003Text(view);
		case 3004:
			return getRemoteWirelessModuleLink_3004Text(view);
		case 3005:
			return getBaseExtensionModuleLink_3005Text(view);
		}
		return getUnknownElementText(view);
	}

	/**
	* @generated
	*/
	private String getHardwareDevice_79Text(View view) {
		HardwareDevice domainModelElement = (HardwareDevice) view.getElement();
		if (domainModelElement != null) {
			return domainModelElement.getName();
		} else {
			HwconfigDiagramEditorPlugin.getInstance().logError("No domain element for view with visualID = " + 79);
			return "";
		}
	}

	/**
	* @generated
	*/
	private String getModuleContainer_1001Text(View view) {
		ModuleContainer domainModelElement = (ModuleContainer) view.getElement();
		if (domainModelElement != null) {
			return domainModelElement.getName();
		} else {
			HwconfigDiagramEditorPlugin.getInstance().logError("No domain element for view with visualID = " + 1001);
			return "";
		}
	}

	/**
	* @generated
	*/
	private String getHeadModule_2001Text(View view) {
		HeadModule domainModelElement = (HeadModule) view.getElement();
		if (domainModelElement != null) {
			return domainModelElement.getName();
		} else {
			HwconfigDiagramEditorPlugin.getInstance().logError("No domain element for view with visualID = " + 2001);
			return "";
		}
	}

	/**
	* @generated
	*/
	private String getPowerModule_2002Text(View view) {
		IAdaptable hintAdapter = new HwconfigParserProvider.HintAdapter(HwconfigElementTypes.PowerModule_2002, view.getElement() != null ? view.getElement() : view,
				HwconfigVisualIDRegistry.getType(4001));
		IParser parser = ParserService.getInstance().getParser(hintAdapter);
		if (parser != null) {
			return parser.getPrintString(hintAdapter, ParserOptions.NONE.intValue());
		} else {
			HwconfigDiagramEditorPlugin.getInstance().logError("Parser was not found for label " + 4001);
			return "";
		}
	}

	/**
	* @generated
	*/
	private String getIOModule_2003Text(View view) {
		IAdaptable hintAdapter = new HwconfigParserProvider.HintAdapter(HwconfigElementTypes.IOModule_2003, view.getElement() != null ? view.getElement() : view,
				HwconfigVisualIDRegistry.getType(4002));
		IParser parser = ParserService.getInstance().getParser(hintAdapter);
		if (parser != null) {
			return parser.getPrintString(hintAdapter, ParserOptions.NONE.intValue());
		} else {
			HwconfigDiagramEditorPlugin.getInstance().logError("Parser was not found for label " + 4002);
			return "";
		}
	}

	/**
	* @generated
	*/
	private String getBaseWirelessModule_2004Text(View view) {
		IAdaptable hintAdapter = new HwconfigParserProvider.HintAdapter(HwconfigElementTypes.BaseWirelessModule_2004, view.getElement() != null ? view.getElement() : view,
				HwconfigVisualIDRegistry.getType(4003));
		IParser parser = ParserService.getInstance().getParser(hintAdapter);
		if (parser != null) {
			return parser.getPrintString(hintAdapter, ParserOptions.NONE.intValue());
		} else {
			HwconfigDiagramEditorPlugin.getInstance().logError("Parser was not found for label " + 4003);
			return "";
		}
	}

	/**
	* @generated
	*/
	private String getRemoteWirelessModule_2005Text(View view) {
		IAdaptable hintAdapter = new HwconfigParserProvider.HintAdapter(HwconfigElementTypes.RemoteWirelessModule_2005, view.getElement() != null ? view.getElement() : view,
				HwconfigVisualIDRegistry.getType(4004));
		IParser parser = ParserService.getInstance().getParser(hintAdapter);
		if (parser != null) {
			return parser.getPrintString(hintAdapter, ParserOptions.NONE.intValue());
		} else {
			HwconfigDiagramEditorPlugin.getInstance().logError("Parser was not found for label " + 4004);
			return "";
		}
	}

	/**
	* @generated
	*/
	private String getRouterModule_2006Text(View view) {
		IAdaptable hintAdapter = new HwconfigParserProvider.HintAdapter(HwconfigElementTypes.RouterModule_2006, view.getElement() != null ? view.getElement() : view,
				HwconfigVisualIDRegistry.getType(4005));
		IParser parser = ParserService.getInstance().getParser(hintAdapter);
		if (parser != null) {
			return parser.getPrintString(hintAdapter, ParserOptions.NONE.intValue());
		} else {
			HwconfigDiagramEditorPlugin.getInstance().logError("Parser was not found for label " + 4005);
			return "";
		}
	}

	/**
	* @generated
	*/
	private String getRouterLinkModule_2007Text(View view) {
		IAdaptable hintAdapter = new HwconfigParserProvider.HintAdapter(HwconfigElementTypes.RouterLinkModule_2007, view.getElement() != null ? view.getElement() : view,
				HwconfigVisualIDRegistry.getType(4006));
		IParser parser = ParserService.getInstance().getParser(hintAdapter);
		if (parser != null) {
			return parser.getPrintString(hintAdapter, ParserOptions.NONE.intValue());
		} else {
			HwconfigDiagramEditorPlugin.getInstance().logError("Parser was not found for label " + 4006);
			return "";
		}
	}

	/**
	* @generated
	*/
	private String getBaseExtensionModule_2008Text(View view) {
		BaseExtensionModule domainModelElement = (BaseExtensionModule) view.getElement();
		if (domainModelElement != null) {
			return domainModelElement.getName();
		} else {
			HwconfigDiagramEditorPlugin.getInstance().logError("No domain element for view with visualID = " + 2008);
			return "";
		}
	}

	/**
	* @generated
	*/
	private String getRemoteExtensionModule_2009Text(View view) {
		RemoteExtensionModule domainModelElement = (RemoteExtensionModule) view.getElement();
		if (domainModelElement != null) {
			return domainModelElement.getName();
		} else {
			HwconfigDiagramEditorPlugin.getInstance().logError("No domain element for view with visualID = " + 2009);
			return "";
		}
	}

	/**
	* @generated
	*/
	private String getPDModule_2010Text(View view) {
		PDModule domainModelElement = (PDModule) view.getElement();
		if (domainModelElement != null) {
			return domainModelElement.getName();
		} else {
			HwconfigDiagramEditorPlugin.getInstance().logError("No domain element for view with visualID = " + 2010);
			return "";
		}
	}

	/**
	* @generated
	*/
	private String getPPSModule_2011Text(View view) {
		PPSModule domainModelElement = (PPSModule) view.getElement();
		if (domainModelElement != null) {
			return domainModelElement.getName();
		} else {
			HwconfigDiagramEditorPlugin.getInstance().logError("No domain element for view with visualID = " + 2011);
			return "";
		}
	}

	/**
	* @generated
	*/
	private String getRouterModuleLink_3001Text(View view) {
		return "";
	}

	/**
	* @generated
	*/
	private String getRouterLinkModuleLink_3002Text(View view) {
		return "";
	}

	/**
	* @generated
	*/
	private String getBaseWirelessModuleLink_3003Text(View view) {
		return "";
	}

	/**
	* @generated
	*/
	private String getRemoteWirelessModuleLink_3004Text(View view) {
		return "";
	}

	/**
	* @generated
	*/
	private String getBaseExtensionModuleLink_3005Text(View view) {
		return "";
	}

	/**
	* @generated
	*/
	private String getUnknownElementText(View view) {
		return "<UnknownElement Visual_ID = " + view.getType() + ">"; //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
	}

	/**
	* @generated
	*/
	private String getUnresolvedDomainElementProxyText(View view) {
		return "<Unresolved domain element Visual_ID = " + view.getType() + ">"; //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
	}

	/**
	* @generated
	*/
	public void init(ICommonContentExtensionSite aConfig) {
	}

	/**
	* @generated
	*/
	public void restoreState(IMemento aMemento) {
	}

	/**
	* @generated
	*/
	public void saveState(IMemento aMemento) {
	}

	/**
	* @generated
	*/
	public String getDescription(Object anElement) {
		return null;
	}

	/**
	* @generated
	*/
	private boolean isOwnView(View view) {
		return "Hwconfig".equals(HwconfigVisualIDRegistry.getModelID(view)); //$NON-NLS-1$
	}

}
