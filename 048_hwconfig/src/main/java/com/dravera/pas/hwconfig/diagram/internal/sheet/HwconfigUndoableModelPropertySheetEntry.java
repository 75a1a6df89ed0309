/*
 * Supplies the property sheet entries for hardware configuration objects, narrowing the
 * descriptors each tab shows and following each value edit with a link update. The tab ID given at
 * construction decides whether computePropertyDescriptorsAsList keeps or drops descriptors whose
 * attribute is one listed in isGeneralAttribute. computeMergedPropertyDescriptors runs that
 * filtering for each selected value but keeps only the first value's list.
 * executeValueChangedCommand applies the inherited command first, then resolves the edited
 * object's partial link and, when that succeeds, notifies the project in the device domain.
 */
package com.dravera.pas.hwconfig.diagram.internal.sheet;

import com.dravera.pas.device.logic.service.DeviceLinkResult;
import com.dravera.pas.device.logic.service.SubLinkResolverService;
import com.dravera.pas.hwconfig.diagram.gmfgen.sheet.HwconfigPropertyDescriptor;
import com.dravera.pas.hwconfig.diagram.gmfgen.sheet.TabIDEnum;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.ui.properties.sections.UndoableModelPropertySheetEntry;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * This class extends UndoableModelPropertySheetEntry to filter the property
 * sheet entries for different tabs.
 *
 */
public class HwconfigUndoableModelPropertySheetEntry extends UndoableModelPropertySheetEntry
{

	/**
	 * Tab whose rules this entry applies; set once at construction and read on every descriptor
	 * computation.
	 */
	private TabIDEnum _tabId;

	/**
	 * Constructor of HwconfigUndoableModelPropertySheetEntry whose tabid is
	 * specified in param
	 */
	public HwconfigUndoableModelPropertySheetEntry(IOperationHistory operationHistory, TabIDEnum tabId)
	{
		super(operationHistory);

		_tabId = tabId;
	}

	/**
	 * General tabs keep only descriptors whose feature is a general attribute, and PSSU and PSS67
	 * tabs keep only the other attributes; in both, descriptors whose feature is not an EAttribute
	 * are dropped. Every descriptor is cast to HwconfigPropertyDescriptor in these tab cases, so
	 * the source must supply only that type there.
	 */
	@SuppressWarnings(
		{ "null", "unchecked" })
	protected List computePropertyDescriptorsAsList(IPropertySource source)
	{
		IPropertyDescriptor[] descriptors = source.getPropertyDescriptors();
		List result = new ArrayList(descriptors.length);

		switch (this._tabId)
		{
			case TREE_GENERAL:
			case EDITOR_GENERAL:
				for (int i = 0; i < descriptors.length; i++)
				{
					HwconfigPropertyDescriptor hpd = (HwconfigPropertyDescriptor)descriptors[i];
					// The feature is looked up on the editable value unless the descriptor carries
					// its own true object, in which case that object and its true feature are used
					// instead.
					Object realObject = source.getEditableValue();
					Object featureObj = null;
					if (hpd.getTrueObject() != null)
					{
						realObject = hpd.getTrueObject();
						featureObj = hpd.getTrueFeature(realObject);
						if (featureObj instanceof EAttribute)
						{
							EAttribute eAttr = (EAttribute)featureObj;
							if (isGeneralAttribute(eAttr))
								result.add(descriptors[i]);
						}
					}
					else
					{
						featureObj = hpd.getFeature(realObject);
						if (featureObj instanceof EAttribute)
						{
							EAttribute eAttr = (EAttribute)featureObj;
							if (isGeneralAttribute(eAttr))
								result.add(descriptors[i]);
						}
					}
				}
				return result;
			// Same lookup as the general case with the test negated, so each EAttribute descriptor
			// shows on either a general tab or a PSSU/PSS67 tab, never both.
			case TREE_PSSU:
			case TREE_PSS67:
			case EDITOR_PSSU:
			case EDITOR_PSS67:
				for (int i = 0; i < descriptors.length; i++)
				{
					HwconfigPropertyDescriptor hpd = (HwconfigPropertyDescriptor)descriptors[i];
					Object realObject = source.getEditableValue();
					Object featureObj = null;
					if (hpd.getTrueObject() != null)
					{
						realObject = hpd.getTrueObject();
						featureObj = hpd.getTrueFeature(realObject);
						if (featureObj instanceof EAttribute)
						{
							EAttribute eAttr = (EAttribute)featureObj;
							if (!isGeneralAttribute(eAttr))
								result.add(descriptors[i]);
						}
					}
					else
					{
						featureObj = hpd.getFeature(realObject);
						if (featureObj instanceof EAttribute)
						{
							EAttribute eAttr = (EAttribute)featureObj;
							if (!isGeneralAttribute(eAttr))
								result.add(descriptors[i]);
						}
					}
				}
				return result;
			// Tabs with no filter rule show every descriptor in source order.
			default:
				for (int i = 0; i < descriptors.length; i++)
				{
					result.add(descriptors[i]);
				}
				return result;
		}
	}

	/**
	 * Matches by identity against the hwconfig package attribute objects: comment, equipment ID,
	 * device name and location description of modules, inputs, outputs and communications, the
	 * input and output mapping variables, and the module metadata order number. A null attribute
	 * counts as not general.
	 */
	private boolean isGeneralAttribute(EAttribute attr)
	{
		if (attr == null)
			return false;
		else if (!(		// Module
		(HwconfigPackage.eINSTANCE.getModule_Comment() == attr)
		        || (HwconfigPackage.eINSTANCE.getModule_EquipmentID() == attr)
		        || (HwconfigPackage.eINSTANCE.getModule_DeviceName() == attr)
		        || (HwconfigPackage.eINSTANCE.getModule_LocationDescription() == attr)
		        // input
		        || (HwconfigPackage.eINSTANCE.getInput_Comment() == attr)
		        || (HwconfigPackage.eINSTANCE.getInput_EquipmentID() == attr)
		        || (HwconfigPackage.eINSTANCE.getInput_DeviceName() == attr)
		        || (HwconfigPackage.eINSTANCE.getInput_LocationDescription() == attr)

		        // output
		        || (HwconfigPackage.eINSTANCE.getOutput_Comment() == attr)
		        || (HwconfigPackage.eINSTANCE.getOutput_EquipmentID() == attr)
		        || (HwconfigPackage.eINSTANCE.getOutput_DeviceName() == attr)
		        || (HwconfigPackage.eINSTANCE.getOutput_LocationDescription() == attr)
		        || (HwconfigPackage.eINSTANCE.getInput_MappingVariable() == attr)
		        || (HwconfigPackage.eINSTANCE.getOutput_MappingVariable() == attr)
		        // communication
		        || (HwconfigPackage.eINSTANCE.getCommunication_Comment() == attr)
		        || (HwconfigPackage.eINSTANCE.getCommunication_EquipmentID() == attr)
		        || (HwconfigPackage.eINSTANCE.getCommunication_DeviceName() == attr)
		        || (HwconfigPackage.eINSTANCE.getCommunication_LocationDescription() == attr)

		|| (HwconfigPackage.eINSTANCE.getModuleMetaData_OrderNumber() == attr)))
		{
			return false;
		}
		else
			return true;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected List computeMergedPropertyDescriptors()
	{
		// With no selected values there is nothing to show.
		if (values.length == 0)
		{
			return new ArrayList(0);
		}

		List[] propertyDescriptorMaps = new ArrayList[values.length];
		for (int i = 0; i < values.length; i++)
		{
			Object object = values[i];
			IPropertySource source = getPropertySource(object);
			// If any value has no property source, the sheet is left empty rather than showing a
			// partial list.
			if (source == null)
			{
				return new ArrayList(0);
			}
			propertyDescriptorMaps[i] = computePropertyDescriptorsAsList(source);
		}

		// Every value is filtered, but only the first value's list is returned, so a multiple
		// selection shows what the first object offers.
		return intersect(propertyDescriptorMaps);
	}

	// Only the descriptors of the first property source are used
	private List<Object> intersect(List[] descriptors)
	{
		// An empty array yields an immutable empty list.
		if (descriptors.length == 0)
		{
			return Collections.emptyList();
		}
		else
		{
			return descriptors[0];
		}
	}

	@Override
	protected IStatus executeValueChangedCommand(UndoableModelPropertySheetEntry child, ICommand command)
	{
		// The edit is applied before links are resolved, so resolution sees the new value; the
		// status returned is this command's, whatever the link step does.
		IStatus status = super.executeValueChangedCommand(child, command);

		// resolve sublinks...
		HwconfigPropertyDescriptor hpd = (HwconfigPropertyDescriptor)child.getDescriptor();
		// Object behind the edited descriptor; if resolving its partial link reports an error, no
		// notification is sent.
		Object object = hpd.getObject();
		DeviceLinkResult result = SubLinkResolverService.getInstance().resolvePartialLink(object);

		if (!result.isInError() && FrameworkPackage.eINSTANCE.getPBaseObject().isInstance(object)) // notify
		                                                                                           // subdevice
		                                                                                           // has
		                                                                                           // changed
		{
			// The notification goes to the project owning the object, carrying just the one
			// resolved link.
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject((PBaseObject)object);
			PlatformLinkNotifier.getInstance().notifyObjectsChanged(pasProject, Link.Domain.DEVICE,
			        Collections.singletonList(result.getLink()));
		}

		return status;
	}
}
