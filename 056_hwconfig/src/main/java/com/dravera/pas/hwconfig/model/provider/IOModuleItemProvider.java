/*
 * Builds the EMF.Edit presentation of an I/O module in the hardware configuration model: property
 * sheet entries, tree label and icon, child-creation menu text and viewer refreshes.
 * getPropertyDescriptors assembles one flat list from three sources. The first is the module's own
 * descriptors, rebuilt on each call into the inherited itemPropertyDescriptors cache and split
 * into Misc, general metadata, Location, Power and Comment groups. The others are the descriptors
 * of each visible input and output point and of each communication, fetched from their own item
 * providers through the adapter factory. Comment descriptors of points and communications are
 * wrapped in IOPointPropertyDescriptorDecorator so they all land in the Comment group under a
 * per-point name.
 */
package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.IHwconfigConstants;
import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.model.Communication;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.custom.descriptor.EfaiTestValueEnabledItemPropertyDescriptor;
import com.dravera.pas.hwconfig.model.custom.descriptor.HwconfigItemPropertyDescriptor;
import com.dravera.pas.hwconfig.model.custom.descriptor.ModuleOperatingModeTypeItemPropertyDescriptor;
import com.dravera.pas.hwconfig.model.custom.descriptor.PeripheryLoadConsumptionItemPropertyDescriptor;
import com.dravera.pas.hwconfig.model.provider.utils.HwconfigCommunicationDescriptorSwitch;
import com.dravera.pas.hwconfig.model.provider.utils.HwconfigPropertyDescriptorUtils;
import com.dravera.pas.hwconfig.model.provider.utils.PluginTexts;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigIP67Util;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.resources.HwconfigResourcesPlugin;
import com.dravera.pas.platform.model.FrameworkPackage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptorDecorator;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.osgi.util.NLS;

/**
 * Inputs and outputs are declared as children features and offered as new children, yet
 * getChildren returns an empty list, so the tree shows the module with no child nodes.
 */
public class IOModuleItemProvider
	extends ModuleItemProvider
	implements IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {

	public IOModuleItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * The result order is Misc, general metadata (skipped when isPSS67Device), Location, Power and
	 * module Comment, then one group plus comment entries per shown IO point, then one group plus
	 * comment entries per communication. Nothing is cached here; the list is rebuilt on every
	 * call.
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		List<IItemPropertyDescriptor> result = new ArrayList<IItemPropertyDescriptor>();

		// The object must be a Module; any other type throws ClassCastException here.
		Module module = (Module) object;

		HardwareDevice hardwareDevice = HwconfigModelUtils.getHardwareDevice(module);
		Device device = HwconfigModelUtils.getDevice(hardwareDevice);

		// isPSS67Device drives both which module descriptors exist and how IO point groups are
		// named below.
		boolean isPSS67Device = HwconfigIP67Util.isPSS67(device);
		// Returns the shared itemPropertyDescriptors list after clearing and refilling it, so all
		// filters below read the same freshly built set.
		List propertyDescriptors = getPropertyDescriptorsRefreshable(module, isPSS67Device);
		
		List<IItemPropertyDescriptor> moduleDescriptors = HwconfigPropertyDescriptorUtils.filterIOModuleDescriptors(
				propertyDescriptors, module);
		
		result.addAll(createCategoryBasedPropertyDescriptors(moduleDescriptors, module, PluginTexts._UI_PropertySheet_Group_Misc));
		
		if(!isPSS67Device) {
			result.addAll(getMetaDataGeneralPropertyDescriptors(module));
		}
		
		List<IItemPropertyDescriptor> locationProperties = 
				HwconfigPropertyDescriptorUtils.filterModuleLocationDescriptors(propertyDescriptors, module);
		result.addAll(createCategoryBasedPropertyDescriptors(locationProperties, module, PluginTexts._UI_PropertySheet_Group_Location));

		List<IItemPropertyDescriptor> powerProperties =
				HwconfigPropertyDescriptorUtils.filterIOModulePowerDescriptors(propertyDescriptors, module);
		result.addAll(createCategoryBasedPropertyDescriptors(powerProperties, module, PluginTexts._UI_PropertySheet_Group_Power));
		
		List<IItemPropertyDescriptor> moduleCommentPropertyDescriptors = HwconfigPropertyDescriptorUtils
				.filterModuleCommentDescriptor(propertyDescriptors, module);
		result.addAll(createCategoryBasedPropertyDescriptors(moduleCommentPropertyDescriptors, module, PluginTexts._UI_PropertySheet_Group_Comment));

		// Separate counters give inputs and outputs their own 0-based numbering; they only advance
		// for points that get a group.
		int inputIndex = 0;
		int outputIndex = 0;
		// FCU-structured and internal points are skipped before the counters move, so hidden
		// points leave no gaps in the I0, I1 or O0, O1 numbering.
		for (IOPoint ioPoint : HwconfigModelUtils.getIOPoints(module)) {
			if (isFastStructIO(ioPoint)) {
				continue;
			} else if (ioPoint.isInternal()) {				
				continue;
			}			
			
			// Any point that is not an Input is cast to Output in the else branch, so getIOPoints
			// must yield only Input and Output instances.
			if (HwconfigPackage.eINSTANCE.getInput().isInstance(ioPoint)) {

				Input input = (Input) ioPoint;
				String uservis = null;
				// A numbered name is used only when the clamp has no entry in KFEI_INPUT_INDEX and
				// the device is not PSS67. For example, the third shown input with clamp "A" and
				// no enum entry becomes "I2 (A)"; a clamp with an entry, or any PSS67 input, is
				// shown as the bare clamp "A".
				if ((IHwconfigConstants.KFEI_INPUT_INDEX.getEnum(input.getClamp()) == null) && !isPSS67Device) {
					uservis = String.format("%s%s (%s)", "I", inputIndex, input.getClamp()); //$NON-NLS-1$ //$NON-NLS-2$
				} else {
					uservis = String.format("%s", input.getClamp()); //$NON-NLS-1$
				}

				// The group name doubles as the category, so each point's properties form their
				// own section; comment descriptors are added separately so they go to the shared
				// Comment group.
				result.addAll(createCategoryBasedPropertyDescriptors(getIOPointPropertyDescriptors(input, uservis), input, uservis));

				result.addAll(getIOPointCommentPropertyDescriptors(input, uservis));

				inputIndex++;
			} else {
				Output output = (Output) ioPoint;
				
				String uservis = null;
				// Unlike inputs, outputs skip the KFEI lookup: PSS67 outputs show the bare clamp,
				// all others are numbered, e.g. the first shown output with clamp "B" becomes "O0
				// (B)".
				if (isPSS67Device) {
					uservis = String.format("%s", output.getClamp()); //$NON-NLS-1$
				} else {
					uservis = String.format("%s%s (%s)", "O", outputIndex, output.getClamp()); //$NON-NLS-1$ //$NON-NLS-2$
				}
				
				result.addAll(createCategoryBasedPropertyDescriptors(getIOPointPropertyDescriptors(output, uservis), output, uservis));

				result.addAll(getIOPointCommentPropertyDescriptors(output, uservis));

				outputIndex++;
			}
		}

		// Each communication's group is named by getDefinedNamePASApplication; two communications
		// with the same name therefore share one category label.
		for (Communication com : module.getCommunications()) {
			String uservis = com.getDefinedNamePASApplication();

			result.addAll(createCategoryBasedPropertyDescriptors(getCommunicationPropertyDescriptors(com, uservis), com, uservis));

			result.addAll(getCommunicationCommentPropertyDescriptors(com, uservis));

		}

		return result;
	}

	/**
	 * Returns true as soon as any attached structure's name contains the substring "FCU"; a point
	 * with no structures returns false and stays visible.
	 */
	private boolean isFastStructIO(IOPoint ioPoint) {
		for (Structure structure : ioPoint.getStructures()) {
			if (structure.getName().contains("FCU")) { //$NON-NLS-1$
				return true;
			}
		}
		
		return false;
	}

	/**
	 * Asks the communication's own item provider for its descriptors and drops the comment ones,
	 * which getCommunicationCommentPropertyDescriptors supplies separately. The adapter returned
	 * for IItemPropertySource must be an ItemProviderAdapter or the cast fails.
	 */
	private List<IItemPropertyDescriptor> getCommunicationPropertyDescriptors(Communication communication,
			String communicationName) {
		ItemProviderAdapter iOPointItemProvider = (ItemProviderAdapter) adapterFactory
				.adapt(communication, IItemPropertySource.class);

		List<IItemPropertyDescriptor> filtered = null;
		List<IItemPropertyDescriptor> propertyDescriptors = iOPointItemProvider.getPropertyDescriptors(communication);

		filtered = HwconfigPropertyDescriptorUtils.removeFilterCommunicationComment(propertyDescriptors, communication);

		return filtered;
	}

	/**
	 * Keeps only the comment descriptors of the communication and wraps each so it reports the
	 * Comment category and a display name built from communicationName.
	 */
	private List<IItemPropertyDescriptor> getCommunicationCommentPropertyDescriptors(Communication com, String communicationName) {

		ItemProviderAdapter iOPointItemProvider = (ItemProviderAdapter) adapterFactory.adapt(com, IItemPropertySource.class);

		List<IItemPropertyDescriptor> filtered = null;

		filtered = HwconfigPropertyDescriptorUtils.filterCommunicationCommentDescriptors(iOPointItemProvider.getPropertyDescriptors(com), com);

		List<IItemPropertyDescriptor> result = new ArrayList<IItemPropertyDescriptor>();
		
		for (IItemPropertyDescriptor propertyDescriptor : filtered) {
			result.add(new IOPointPropertyDescriptorDecorator(com, propertyDescriptor, communicationName));
		}

		return result;
	}

	/**
	 * Same as the communication variant but for points: inputs and outputs use different comment
	 * filters, and each kept descriptor is wrapped with ioPointName for its label and id.
	 */
	private List<IItemPropertyDescriptor> getIOPointCommentPropertyDescriptors(IOPoint ioPoint, String ioPointName) {

		ItemProviderAdapter ioPointItemProvider = (ItemProviderAdapter) adapterFactory.adapt(ioPoint, IItemPropertySource.class);

		List<IItemPropertyDescriptor> filtered = null;

		if (ioPoint instanceof Input) {
			filtered = HwconfigPropertyDescriptorUtils.filterInputCommentDescriptors(ioPointItemProvider.getPropertyDescriptors(ioPoint), ioPoint);
		} else {
			filtered = HwconfigPropertyDescriptorUtils.filterOutputCommentDescriptors(ioPointItemProvider.getPropertyDescriptors(ioPoint), ioPoint);
		}

		List<IItemPropertyDescriptor> result = new ArrayList<IItemPropertyDescriptor>();
		
		for (IItemPropertyDescriptor propertyDescriptor : filtered) {
			result.add(new IOPointPropertyDescriptorDecorator(ioPoint, propertyDescriptor, ioPointName));
		}

		return result;
	}

	/**
	 * Complement of getIOPointCommentPropertyDescriptors: returns the point's descriptors with its
	 * comment descriptors removed, so no comment appears twice.
	 */
	private List<IItemPropertyDescriptor> getIOPointPropertyDescriptors(IOPoint ioPoint, String ioPointName) {
		
		ItemProviderAdapter ioPointItemProvider = (ItemProviderAdapter) adapterFactory.adapt(ioPoint, IItemPropertySource.class);
		
		List<IItemPropertyDescriptor> filtered = null;
		List<IItemPropertyDescriptor> propertyDescriptors = 
				ioPointItemProvider.getPropertyDescriptors(ioPoint);
		if (ioPoint instanceof Input) {
			filtered = HwconfigPropertyDescriptorUtils.removeFilterInputComment(propertyDescriptors, ioPoint);
		} else {
			filtered = HwconfigPropertyDescriptorUtils.removeFilterOutputComment(propertyDescriptors, ioPoint);
		}
		
		return filtered;
	}

	/**
	 * Builds the cache only when itemPropertyDescriptors is null: the superclass fills it first,
	 * then each IO-module descriptor is appended. Once getPropertyDescriptorsRefreshable has run,
	 * the field is non-null and this returns whatever that method last built.
	 */
	@Override
	public List getPropertyDescriptorsGen(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addPeripheryModuleCurrentConsumptionPropertyDescriptor(object);
			addPeripheryLoadCurrentConsumptionPropertyDescriptor(object);
			addOpenCircuitDetectionPropertyDescriptor(object);
			addModuleOperatingModePropertyDescriptor(object);
			addFilterTimeI00toI07PropertyDescriptor(object);
			addFilterTimeI08ToI11PropertyDescriptor(object);
			addFilterTimeI00ToI03PropertyDescriptor(object);
			addReceiverPositionPropertyDescriptor(object);
			addOverRunDistanceForProtectionAreaPropertyDescriptor(object);
			addFilterTimeI00ToI11PropertyDescriptor(object);
			addPulseStretchingTimeI00ToI07PropertyDescriptor(object);
			addFcuModuleModePropertyDescriptor(object);
			addEfaiTestValueEnabledPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * Registers the periphery module current consumption as a read-only integral property
	 * (isSettable false). Category is null here; grouping happens later in getPropertyDescriptors.
	 */
	protected void addPeripheryModuleCurrentConsumptionPropertyDescriptor(
			Object object) {
		// The description key is expanded by EMF's getString(key, s0, s1), which substitutes the
		// localized feature and type names into the description template.
		itemPropertyDescriptors.add
				(createItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_IOModule_peripheryModuleCurrentConsumption_feature"), //$NON-NLS-1$
						getString("_UI_PropertyDescriptor_description", "_UI_IOModule_peripheryModuleCurrentConsumption_feature", "_UI_IOModule_type"), //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
						HwconfigPackage.Literals.IO_MODULE__PERIPHERY_MODULE_CURRENT_CONSUMPTION,
						false,
						false,
						false,
						ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
						null,
						null));
	}

	/**
	 * Settable, and created through createPeripheryLoadConsumptionItemPropertyDescriptor, so it
	 * gets the PeripheryLoadConsumptionItemPropertyDescriptor behavior instead of the plain
	 * Hwconfig one.
	 */
	protected void addPeripheryLoadCurrentConsumptionPropertyDescriptor(
			Object object) {
		itemPropertyDescriptors.add
				(createPeripheryLoadConsumptionItemPropertyDescriptor
						(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_IOModule_peripheryLoadCurrentConsumption_feature"), //$NON-NLS-1$
						getString("_UI_PropertyDescriptor_description", "_UI_IOModule_peripheryLoadCurrentConsumption_feature", "_UI_IOModule_type"), //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
						HwconfigPackage.Literals.IO_MODULE__PERIPHERY_LOAD_CURRENT_CONSUMPTION,
						true,
						false,
						false,
						ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
						null,
						null));
	}
	
	/**
	 * Rebuilds the module descriptor set for the current device kind on each call. When PSS67 is
	 * detected, the current consumption, device name, equipment ID, location description and
	 * comment descriptors are left out, so the later Power, Location and Comment filters find
	 * fewer entries.
	 */
	private List getPropertyDescriptorsRefreshable(Object object, boolean isPSS67Device) {
		// The superclass call only initializes the field when it is still null; its contents are
		// then discarded by clear, so superclass descriptors survive only when re-added by the add
		// calls that follow.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
		}
		// Clearing is needed because the list is shared across calls; without it each property
		// sheet refresh would append duplicates.
		itemPropertyDescriptors.clear();
		
		addSlotNumberPropertyDescriptor(object);
		
		addIPAddressPropertyDescriptor(object);

		if (!isPSS67Device) {
			addPeripheryModuleCurrentConsumptionPropertyDescriptor(object);
			addPeripheryLoadCurrentConsumptionPropertyDescriptor(object);
			// Power consumption
			addModuleCurrentConsumptionPropertyDescriptor(object);
		}
		
		// These module-type-specific descriptors are always added; filterIOModuleDescriptors in
		// getPropertyDescriptors decides which of them the given module actually shows.
		addFilterTimeI00toI07PropertyDescriptor(object);
		addFilterTimeI08ToI11PropertyDescriptor(object);
		addFilterTimeI00ToI03PropertyDescriptor(object);
		addReceiverPositionPropertyDescriptor(object);
		addOverRunDistanceForProtectionAreaPropertyDescriptor(object);
		addFilterTimeI00ToI11PropertyDescriptor(object);
		addPulseStretchingTimeI00ToI07PropertyDescriptor(object);
		addFcuModuleModePropertyDescriptor(object);
		addModuleOperatingModePropertyDescriptor(object);
		
		addEfaiTestValueEnabledPropertyDescriptor(object);
		
		if (!isPSS67Device) {
			addDeviceNamePropertyDescriptor(object);
			addEquipmentIDPropertyDescriptor(object);

			addLocationDescriptionPropertyDescriptor(object);

			// Comment
			addCommentPropertyDescriptor(object);
		}
				
		return itemPropertyDescriptors;
	}

	/**
	 * Builds a read-only integral descriptor for IO_MODULE__PERIPHERY_MODULE_CURRENT_CONSUMPTION
	 * under the peripheryCurrentConsumption label keys.
	 */
	protected void addPeripheryCurrentConsumptionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IOModule_peripheryCurrentConsumption_feature"), //$NON-NLS-1$
				 getString("_UI_PropertyDescriptor_description", "_UI_IOModule_peripheryCurrentConsumption_feature", "_UI_IOModule_type"), //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				 HwconfigPackage.Literals.IO_MODULE__PERIPHERY_MODULE_CURRENT_CONSUMPTION,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Settable open-circuit detection property with the generic value image.
	 */
	protected void addOpenCircuitDetectionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IOModule_openCircuitDetection_feature"), //$NON-NLS-1$
				 getString("_UI_PropertyDescriptor_description", "_UI_IOModule_openCircuitDetection_feature", "_UI_IOModule_type"), //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				 HwconfigPackage.Literals.IO_MODULE__OPEN_CIRCUIT_DETECTION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Binds the descriptor to the module itself by passing the object cast to IOModule, so the
	 * object must be an IOModule; the custom ModuleOperatingModeTypeItemPropertyDescriptor
	 * receives that module.
	 */
	protected void addModuleOperatingModePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
		(createSTAnalogIOModuleItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_IOModule_moduleOperatingMode_feature"), //$NON-NLS-1$
				getString("_UI_PropertyDescriptor_description", "_UI_IOModule_moduleOperatingMode_feature", "_UI_IOModule_type"), //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				HwconfigPackage.Literals.IO_MODULE__MODULE_OPERATING_MODE,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null,
				(IOModule) object));
							
			
	}
	
	/**
	 * Plain Hwconfig descriptor for the same operating-mode feature, without the module-bound
	 * custom descriptor.
	 */
	protected void addModuleOperatingModePropertyDescriptorGen(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IOModule_moduleOperatingMode_feature"), //$NON-NLS-1$
				 getString("_UI_PropertyDescriptor_description", "_UI_IOModule_moduleOperatingMode_feature", "_UI_IOModule_type"), //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				 HwconfigPackage.Literals.IO_MODULE__MODULE_OPERATING_MODE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Each filter time descriptor in this class is settable, single-line, unsorted and
	 * uncategorized; they differ only in feature and label keys.
	 */
	protected void addFilterTimeI00toI07PropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IOModule_filterTimeI00toI07_feature"), //$NON-NLS-1$
				 getString("_UI_PropertyDescriptor_description", "_UI_IOModule_filterTimeI00toI07_feature", "_UI_IOModule_type"), //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				 HwconfigPackage.Literals.IO_MODULE__FILTER_TIME_I0_0TO_I07,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addFilterTimeI08ToI11PropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IOModule_filterTimeI08ToI11_feature"), //$NON-NLS-1$
				 getString("_UI_PropertyDescriptor_description", "_UI_IOModule_filterTimeI08ToI11_feature", "_UI_IOModule_type"), //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				 HwconfigPackage.Literals.IO_MODULE__FILTER_TIME_I08_TO_I11,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Uses the boolean value image, unlike the neighboring filter time entries.
	 */
	protected void addReceiverPositionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IOModule_receiverPosition_feature"), //$NON-NLS-1$
				 getString("_UI_PropertyDescriptor_description", "_UI_IOModule_receiverPosition_feature", "_UI_IOModule_type"), //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				 HwconfigPackage.Literals.IO_MODULE__RECEIVER_POSITION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addFilterTimeI00ToI03PropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IOModule_filterTimeI00ToI03_feature"), //$NON-NLS-1$
				 getString("_UI_PropertyDescriptor_description", "_UI_IOModule_filterTimeI00ToI03_feature", "_UI_IOModule_type"), //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				 HwconfigPackage.Literals.IO_MODULE__FILTER_TIME_I00_TO_I03,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Settable overrun distance property; label key is spelled with a capital O as the resource
	 * bundle expects.
	 */
	protected void addOverRunDistanceForProtectionAreaPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IOModule_OverRunDistanceForProtectionArea_feature"), //$NON-NLS-1$
				 getString("_UI_PropertyDescriptor_description", "_UI_IOModule_OverRunDistanceForProtectionArea_feature", "_UI_IOModule_type"), //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				 HwconfigPackage.Literals.IO_MODULE__OVER_RUN_DISTANCE_FOR_PROTECTION_AREA,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addFilterTimeI00ToI11PropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IOModule_filterTimeI00ToI11_feature"), //$NON-NLS-1$
				 getString("_UI_PropertyDescriptor_description", "_UI_IOModule_filterTimeI00ToI11_feature", "_UI_IOModule_type"), //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				 HwconfigPackage.Literals.IO_MODULE__FILTER_TIME_I00_TO_I11,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addPulseStretchingTimeI00ToI07PropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IOModule_pulseStretchingTimeI00ToI07_feature"), //$NON-NLS-1$
				 getString("_UI_PropertyDescriptor_description", "_UI_IOModule_pulseStretchingTimeI00ToI07_feature", "_UI_IOModule_type"), //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				 HwconfigPackage.Literals.IO_MODULE__PULSE_STRETCHING_TIME_I00_TO_I07,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Settable FCU module mode property with the generic value image.
	 */
	protected void addFcuModuleModePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IOModule_fcuModuleMode_feature"), //$NON-NLS-1$
				 getString("_UI_PropertyDescriptor_description", "_UI_IOModule_fcuModuleMode_feature", "_UI_IOModule_type"), //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				 HwconfigPackage.Literals.IO_MODULE__FCU_MODULE_MODE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Created through createEfaiTestValueEnabledItemPropertyDescriptor, so it gets the
	 * EfaiTestValueEnabledItemPropertyDescriptor behavior and a boolean image.
	 */
	protected void addEfaiTestValueEnabledPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createEfaiTestValueEnabledItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IOModule_efaiTestValueEnabled_feature"), //$NON-NLS-1$
				 getString("_UI_PropertyDescriptor_description", "_UI_IOModule_efaiTestValueEnabled_feature", "_UI_IOModule_type"), //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				 HwconfigPackage.Literals.IO_MODULE__EFAI_TEST_VALUE_ENABLED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Lazily extends the inherited children features once: after the first call the cached
	 * collection is returned without re-adding inputs and outputs.
	 */
	@Override public Collection getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(HwconfigPackage.Literals.IO_MODULE__INPUTS);
			childrenFeatures.add(HwconfigPackage.Literals.IO_MODULE__OUTPUTS);
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * The icon is chosen from the metadata device ID; without metadata, or for a non-IOModule, the
	 * ID stays 0 and is classified like any other ID.
	 */
	@Override
	public Object getImage(Object object) {
		String imageStr = null;
		int type = 0;
		
		if(HwconfigPackage.eINSTANCE.getIOModule().isInstance(object) && ((IOModule)object).getMetaData() != null) {
			type = ((IOModule)object).getMetaData().getDeviceId();
		}
		
		// IDs accepted by isFSModule, plus 803 and 804, get the "failsafe" icon; the failsafe test
		// runs first, so an ID matching both checks is still failsafe.
		if(HwconfigDeviceIDUtils.isFSModule(type) || type == 804 || type == 803) {
			imageStr = "failsafe"; //$NON-NLS-1$
		} else if(HwconfigDeviceIDUtils.isSTModule(type)) {
			imageStr = "standard"; //$NON-NLS-1$
		} else {
			imageStr = "other"; //$NON-NLS-1$
		}
		
		// Returns a bundled 16x16 image descriptor rather than the overlayed default used by
		// getImageGen.
		return HwconfigResourcesPlugin.getBundledImageDescriptor(HwconfigResourcesPlugin.IMAGE_SIZE_16X16, imageStr);
	}

	/**
	 * Generated default icon lookup from the edit plugin's own resources.
	 */
	public Object getImageGen(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/IOModule")); //$NON-NLS-1$
	}

	/**
	 * With metadata the label is "<slot> : <module name>", e.g. slot 3 and name "DI8" give "3 :
	 * DI8"; an empty or null name falls back to "3 : " plus the localized type name.
	 */
	@Override public String getText(Object object) {
		if(object != null && HwconfigPackage.eINSTANCE.getIOModule().isInstance(object)) {
			IOModule ioModule = (IOModule)object;
			if(ioModule.getMetaData() != null) {
				String label = ioModule.getMetaData().getModuleName();
				
				String slotNo = Integer.toString(((IOModule)object).getSlotNumber());
				
				slotNo = slotNo + " : ";  //$NON-NLS-1$
	
				return   label == null || label.length() == 0 ?
						slotNo + getString("_UI_IOModule_type") : //$NON-NLS-1$
						slotNo + label;
			}
		}
		
		// Without metadata the label comes from getTextGen, which uses the model name instead of
		// the slot.
		return getTextGen(object);
	}

	 /**
	  * Yields the localized type name alone, or type name, a space and the name, e.g. type text
	  * "IO Module" with name "M1" gives "IO Module M1".
	  */
	 public String getTextGen(Object object) {
		String label = ((IOModule)object).getName();
		return   label == null || label.length() == 0 ?
			getString("_UI_IOModule_type") : //$NON-NLS-1$
			getString("_UI_IOModule_type") + " " + label; //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	/**
	 * updateChildren runs first so child-related bookkeeping is current before any viewer
	 * notification is fired.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// Feature IDs are resolved relative to IOModule; IDs not listed here fall through to the
		// superclass handling.
		switch (notification.getFeatureID(IOModule.class)) {
			case 21:
			case 22:
			case 23:
			case 24:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
			case 32:
			case 33:
			case 34:
			case 35:
				// For these features only the label is refreshed (contentRefresh false,
				// labelUpdate true), and the superclass is not consulted.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				notifyModel(notification);
				return;
			case 25:
			case 26:
				// These two features trigger a content refresh without a label update, so the
				// viewer rebuilds the element's structure.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				notifyModel(notification);
				return;
		}
		super.notifyChanged(notification);
	}

	private void notifyModel(Notification notification) {
	}

	/**
	 * Adds one Input and one Output template, each created fresh by HwconfigFactory, on top of the
	 * superclass's child descriptors.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(HwconfigPackage.Literals.IO_MODULE__INPUTS,
				 HwconfigFactory.eINSTANCE.createInput()));

		newChildDescriptors.add
			(createChildParameter
				(HwconfigPackage.Literals.IO_MODULE__OUTPUTS,
				 HwconfigFactory.eINSTANCE.createOutput()));
	}
	
	/**
	 * For the six listed features the menu text is qualified with child type, feature and owner
	 * type via _UI_CreateChild_text2, so entries for different features stay distinguishable;
	 * other features use the superclass text.
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection selection) {
		Object childFeature = feature;
		Object childObject = child;

		boolean qualify =
			childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN ||
			childFeature == HwconfigPackage.Literals.MODULE__META_DATA ||
			childFeature == HwconfigPackage.Literals.MODULE__BASE_MODULE ||
			childFeature == HwconfigPackage.Literals.IO_MODULE__INPUTS ||
			childFeature == HwconfigPackage.Literals.IO_MODULE__OUTPUTS ||
			childFeature == HwconfigPackage.Literals.MODULE__COMMUNICATIONS;

		if (qualify) {
			return getString("_UI_CreateChild_text2",//$NON-NLS-1$
				new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}
	
	/**
	 * Labels and images of this provider are resolved through HwconfigEditPlugin, including the
	 * getString lookups in the decorator.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return HwconfigEditPlugin.INSTANCE;
	}

	/**
	 * Returns no children for any object, regardless of the children features declared above.
	 */
	@Override
	public Collection getChildren(Object object) {
		return Collections.EMPTY_LIST;
	}
	
	/**
	 * Wraps a point or communication comment descriptor so it always reports the shared Comment
	 * category, while its id and display name carry the owning point's name. getTrueObject and
	 * getIoPointName expose the wrapped owner and its name.
	 */
	public final class IOPointPropertyDescriptorDecorator extends ItemPropertyDescriptorDecorator {

		private final String ioPointName;
		/**
		 * The input, output or communication whose comment is shown; it decides the display name
		 * template and is also passed to the base decorator.
		 */
		private final Object context;


		private IOPointPropertyDescriptorDecorator(Object context, IItemPropertyDescriptor itemPropertyDescriptor, String ioPointName) {
			super(context, itemPropertyDescriptor);
			this.ioPointName = ioPointName;
			this.context = context;
		}

		public String getCategory(Object object) {
			return PluginTexts._UI_PropertySheet_Group_Comment;
		}

		/**
		 * The id concatenates category, point name and display name, keeping comment entries of
		 * different points apart although they share one category.
		 */
		public String getId(Object object) {
			return PluginTexts._UI_PropertySheet_Group_Comment + this.ioPointName + this.getDisplayName(object);
		}

		/**
		 * Picks the template by owner type: Input and Communication are checked explicitly, and
		 * any other owner is treated as an output.
		 */
		@Override
		public String getDisplayName(Object object) {
			if (context instanceof Input) {
				return NLS.bind(PluginTexts._UI_PropertySheet_Special_InputComment, ioPointName);
			} else if (context instanceof Communication) {
				Communication communication = (Communication) context;
				Module module = HwconfigModelUtils.getModule(communication);
				// The resource key is built by appending the result of
				// HwconfigCommunicationDescriptorSwitch on the communication's module to a fixed
				// prefix, then resolved with the outer provider's getString.
				String className = "_UI_PropertySheet_Special_CommunicationComment" + new HwconfigCommunicationDescriptorSwitch(communication).doSwitch(module); //$NON-NLS-1$
				return NLS.bind(getString(className), ioPointName);
			} else {
				return NLS.bind(PluginTexts._UI_PropertySheet_Special_OutputComment, ioPointName);
			}
		}

		public Object getTrueObject() {
			return context;
		}

		public String getIoPointName() {
			return ioPointName;
		}

	}
	
	/**
	 * Factory for the operating-mode descriptor; the extra module argument is handed to
	 * ModuleOperatingModeTypeItemPropertyDescriptor.
	 */
	protected ItemPropertyDescriptor createSTAnalogIOModuleItemPropertyDescriptor(
			AdapterFactory adapterFactory,
			ResourceLocator resourceLocator,
			String displayName,
			String description,
			EStructuralFeature feature,
			boolean isSettable,
			boolean multiLine,
			boolean sortChoices,
			Object staticImage, 
			String category,
			String[] filterFlags, 
			IOModule object) {
		return new ModuleOperatingModeTypeItemPropertyDescriptor
			(adapterFactory,
			 resourceLocator,
			 displayName,
			 description,
			 feature,
			 isSettable,
			 multiLine,
			 sortChoices,
			 staticImage,
			 category,
			 filterFlags,
			 object);
	}
	
	/**
	 * Factory for the periphery load consumption descriptor, same arguments as the standard
	 * factory.
	 */
	protected ItemPropertyDescriptor createPeripheryLoadConsumptionItemPropertyDescriptor(
			AdapterFactory adapterFactory,
			ResourceLocator resourceLocator, 
			String displayName,
			String description, 
			EStructuralFeature feature, 
			boolean isSettable,
			boolean multiLine, 
			boolean sortChoices, 
			Object staticImage,
			String category, 
			String[] filterFlags) {
		return new PeripheryLoadConsumptionItemPropertyDescriptor
			(adapterFactory,
			 resourceLocator,
			 displayName,
			 description,
			 feature,
			 isSettable,
			 multiLine,
			 sortChoices,
			 staticImage,
			 category,
			 filterFlags);
	}
	
	/**
	 * Factory for the EFAI test value descriptor, same arguments as the standard factory.
	 */
	protected ItemPropertyDescriptor createEfaiTestValueEnabledItemPropertyDescriptor(
			AdapterFactory adapterFactory,
			ResourceLocator resourceLocator, 
			String displayName,
			String description, 
			EStructuralFeature feature, 
			boolean isSettable,
			boolean multiLine, 
			boolean sortChoices, 
			Object staticImage,
			String category, 
			String[] filterFlags) {
		return new EfaiTestValueEnabledItemPropertyDescriptor
			(adapterFactory,
			 resourceLocator,
			 displayName,
			 description,
			 feature,
			 isSettable,
			 multiLine,
			 sortChoices,
			 staticImage,
			 category,
			 filterFlags);
	}
	
	/**
	 * Because this overrides the inherited factory, every createItemPropertyDescriptor call on
	 * this provider, including calls made from superclass code, yields a
	 * HwconfigItemPropertyDescriptor.
	 */
	@Override
	protected ItemPropertyDescriptor createItemPropertyDescriptor(
			AdapterFactory adapterFactory,
			ResourceLocator resourceLocator, 
			String displayName,
			String description, 
			EStructuralFeature feature, 
			boolean isSettable,
			boolean multiLine, 
			boolean sortChoices, 
			Object staticImage,
			String category, 
			String[] filterFlags) {
		return new HwconfigItemPropertyDescriptor
				(adapterFactory,
				resourceLocator,
				displayName,
				description,
				feature,
				isSettable,
				multiLine,
				sortChoices,
				staticImage,
				category,
				filterFlags);
	}
}
