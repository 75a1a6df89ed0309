package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.custom.descriptor.OnOffTestItemPropertyDescriptor;
import com.dravera.pas.hwconfig.model.provider.utils.HwconfigPropertyDescriptorUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.model.FrameworkPackage;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.dravera.pas.hwconfig.model.Output} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class OutputItemProvider
	extends IOPointItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public OutputItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Cache of the filtered descriptors per device id
	 */
	private Map<Integer, List> descriptorMap = new HashMap<Integer, List>();
	
	/**
	 * Returns the filtered output descriptors, cached per device id
	 * except for FCU, FAU and KFEI modules
	 */
	@SuppressWarnings("unchecked")
	public List getPropertyDescriptors(Object object) {
		Assert.isTrue(HwconfigPackage.eINSTANCE.getOutput().isInstance(object));
		Output output = (Output) object;

		/**
		 * First check if it's an FCU, FAU or KFEI module
		 */
		Integer deviceId = HwconfigModelUtils.getModule((Output) object).getMetaData().getDeviceId();
		if (HwconfigDeviceIDUtils.isFCUModule(deviceId)
				|| HwconfigDeviceIDUtils.isFAUModule(deviceId)
				|| HwconfigDeviceIDUtils.isKFEIModule(deviceId)) {
			/**
			 * For these devices the descriptors are not cached - 
			 * so get them uncached.
			 */
			return HwconfigPropertyDescriptorUtils.filterOutputDescriptors(this
					.getPropertyDescriptorsGen(object), object);
		}

		if (!descriptorMap.containsKey(deviceId)) {
			List descriptorList = HwconfigPropertyDescriptorUtils.filterOutputDescriptors(this
					.getPropertyDescriptorsGen(object), object);
			descriptorMap.put(deviceId, descriptorList);
		} 

		return descriptorMap.get(deviceId);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * The property descriptors describe the properties of the object that are exposed to the property sheet view, to be edited.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public List getPropertyDescriptorsGen(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addClampPropertyDescriptor(object);
			addManufacturerScalingPropertyDescriptor(object);
			addUserScalingPropertyDescriptor(object);
			addSignPresentationPropertyDescriptor(object);
			addSwitchonValuePropertyDescriptor(object);
			addFormationOfMagnitudePropertyDescriptor(object);
			addDACRawValuePropertyDescriptor(object);
			addManufacturerScalingOffsetPropertyDescriptor(object);
			addManufacturerScalingGainPropertyDescriptor(object);
			addUserScalingOffsetPropertyDescriptor(object);
			addUserScalingGainPropertyDescriptor(object);
			addManufacturerSwitchonValuePropertyDescriptor(object);
			addUserSwitchonValuePropertyDescriptor(object);
			addOnTestPropertyDescriptor(object);
			addOffTestPropertyDescriptor(object);
			addEquipmentIDPropertyDescriptor(object);
			addLocationDescriptionPropertyDescriptor(object);
			addCommentPropertyDescriptor(object);
			addActuatorSymbolPropertyDescriptor(object);
			addDeviceNamePropertyDescriptor(object);
			addFastSwitchOffEnabledPropertyDescriptor(object);
			addListResultLogicOpPropertyDescriptor(object);
			addActivateFuncSTOPropertyDescriptor(object);
			addDelayTimeSTOPropertyDescriptor(object);
			addActivatedPropertyDescriptor(object);
			addMappingVariablePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Clamp feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addClampPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Output_clamp_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_Output_clamp_feature", "_UI_Output_type"),
						HwconfigPackage.Literals.OUTPUT__CLAMP, false,
						false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						null, null));
	}

	/**
	 * This adds a property descriptor for the Clamp feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated 
	 */
	protected void addClampPropertyDescriptorGen(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Output_clamp_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_Output_clamp_feature", "_UI_Output_type"),
						HwconfigPackage.Literals.OUTPUT__CLAMP, true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Manufacturer Scaling feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addManufacturerScalingPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Output_ManufacturerScaling_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_Output_ManufacturerScaling_feature",
								"_UI_Output_type"),
						HwconfigPackage.Literals.OUTPUT__MANUFACTURER_SCALING,
						true, false, false,
						ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the User Scaling feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addUserScalingPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Output_UserScaling_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_Output_UserScaling_feature",
								"_UI_Output_type"),
						HwconfigPackage.Literals.OUTPUT__USER_SCALING, true,
						false, false,
						ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Sign Presentation feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addSignPresentationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Output_SignPresentation_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Output_SignPresentation_feature",
						"_UI_Output_type"),
				HwconfigPackage.Literals.OUTPUT__SIGN_PRESENTATION, true,
				false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null,
				null));
	}

	/**
	 * This adds a property descriptor for the Switchon Value feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addSwitchonValuePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Output_SwitchonValue_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_Output_SwitchonValue_feature",
								"_UI_Output_type"),
						HwconfigPackage.Literals.OUTPUT__SWITCHON_VALUE, true,
						false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Formation Of Magnitude feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addFormationOfMagnitudePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Output_FormationOfMagnitude_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_Output_FormationOfMagnitude_feature",
								"_UI_Output_type"),
						HwconfigPackage.Literals.OUTPUT__FORMATION_OF_MAGNITUDE,
						true,
						false,
						false,
						ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
						null,
						null));
	}

	/**
	 * This adds a property descriptor for the DAC Raw Value feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDACRawValuePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Output_DACRawValue_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_Output_DACRawValue_feature",
								"_UI_Output_type"),
						HwconfigPackage.Literals.OUTPUT__DAC_RAW_VALUE, true,
						false, false,
						ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Manufacturer Scaling Offset feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addManufacturerScalingOffsetPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_Output_ManufacturerScalingOffset_feature"),
						getString(
								"_UI_PropertyDescriptor_description",
								"_UI_Output_ManufacturerScalingOffset_feature",
								"_UI_Output_type"),
						HwconfigPackage.Literals.OUTPUT__MANUFACTURER_SCALING_OFFSET,
						true,
						false,
						false,
						ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
						null,
						null));
	}

	/**
	 * This adds a property descriptor for the Manufacturer Scaling Gain feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addManufacturerScalingGainPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Output_ManufacturerScalingGain_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_Output_ManufacturerScalingGain_feature",
								"_UI_Output_type"),
						HwconfigPackage.Literals.OUTPUT__MANUFACTURER_SCALING_GAIN,
						true, false, false,
						ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the User Scaling Offset feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addUserScalingOffsetPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Output_UserScalingOffset_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_Output_UserScalingOffset_feature",
								"_UI_Output_type"),
						HwconfigPackage.Literals.OUTPUT__USER_SCALING_OFFSET,
						true,
						false,
						false,
						ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
						null,
						null));
	}

	/**
	 * This adds a property descriptor for the User Scaling Gain feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addUserScalingGainPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Output_UserScalingGain_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_Output_UserScalingGain_feature",
								"_UI_Output_type"),
						HwconfigPackage.Literals.OUTPUT__USER_SCALING_GAIN,
						true, false, false,
						ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Manufacturer Switchon Value feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addManufacturerSwitchonValuePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_Output_ManufacturerSwitchonValue_feature"),
						getString(
								"_UI_PropertyDescriptor_description",
								"_UI_Output_ManufacturerSwitchonValue_feature",
								"_UI_Output_type"),
						HwconfigPackage.Literals.OUTPUT__MANUFACTURER_SWITCHON_VALUE,
						true,
						false,
						false,
						ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
						null,
						null));
	}

	/**
	 * This adds a property descriptor for the User Switchon Value feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addUserSwitchonValuePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_Output_UserSwitchonValue_feature"),
						getString(
								"_UI_PropertyDescriptor_description",
								"_UI_Output_UserSwitchonValue_feature",
								"_UI_Output_type"),
						HwconfigPackage.Literals.OUTPUT__USER_SWITCHON_VALUE,
						true,
						false,
						false,
						ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
						null,
						null));
	}

	/**
	 * This adds a property descriptor for the On Test feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addOnTestPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createFSDigitalOutputItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Output_onTest_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_Output_onTest_feature", "_UI_Output_type"),
						HwconfigPackage.Literals.OUTPUT__ON_TEST, true,
						false, false,
						ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Off Test feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addOffTestPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createFSDigitalOutputItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Output_offTest_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_Output_offTest_feature", "_UI_Output_type"),
						HwconfigPackage.Literals.OUTPUT__OFF_TEST, true,
						false, false,
						ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Equipment ID feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addEquipmentIDPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Output_EquipmentID_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Output_EquipmentID_feature", "_UI_Output_type"),
				HwconfigPackage.Literals.OUTPUT__EQUIPMENT_ID, true, false,
				false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Location Description feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addLocationDescriptionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Output_LocationDescription_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Output_LocationDescription_feature",
						"_UI_Output_type"),
				HwconfigPackage.Literals.OUTPUT__LOCATION_DESCRIPTION, true,
				false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null,
				null));
	}

	/**
	 * This adds a property descriptor for the Comment feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addCommentPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Output_comment_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Output_comment_feature", "_UI_Output_type"),
				HwconfigPackage.Literals.OUTPUT__COMMENT, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Actuator Symbol feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addActuatorSymbolPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Output_actuatorSymbol_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_Output_actuatorSymbol_feature",
								"_UI_Output_type"),
						HwconfigPackage.Literals.OUTPUT__ACTUATOR_SYMBOL, true,
						false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Device Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDeviceNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Output_deviceName_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Output_deviceName_feature", "_UI_Output_type"),
				HwconfigPackage.Literals.OUTPUT__DEVICE_NAME, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Fast Switch Off Enabled feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addFastSwitchOffEnabledPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_Output_fastSwitchOffEnabled_feature"),
						getString(
								"_UI_PropertyDescriptor_description",
								"_UI_Output_fastSwitchOffEnabled_feature",
								"_UI_Output_type"),
						HwconfigPackage.Literals.OUTPUT__FAST_SWITCH_OFF_ENABLED,
						true, false, false,
						ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Mapping Variable feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addMappingVariablePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Output_MappingVariable_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Output_MappingVariable_feature", "_UI_Output_type"),
				HwconfigPackage.Literals.OUTPUT__MAPPING_VARIABLE, true, false, // isSettable set to true
				false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}	
	
	/**
	 * This adds a property descriptor for the Activated feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addActivatedPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Output_activated_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Output_activated_feature", "_UI_Output_type"),
				HwconfigPackage.Literals.OUTPUT__ACTIVATED, true, false, // isSettable set to true
				false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}
	
	/**
	 * This adds a property descriptor for the List Result Logic Op feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addListResultLogicOpPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Output_listResultLogicOp_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Output_listResultLogicOp_feature", "_UI_Output_type"),
				HwconfigPackage.Literals.OUTPUT__LIST_RESULT_LOGIC_OP, true, false, // isSettable set to true
				false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}	

	/**
	 * This adds a property descriptor for the Activate Func STO feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addActivateFuncSTOPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Output_activateFuncSTO_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Output_activateFuncSTO_feature", "_UI_Output_type"),
				HwconfigPackage.Literals.OUTPUT__ACTIVATE_FUNC_STO, true, false, // isSettable set to true
				false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}	


	/**
	 * This adds a property descriptor for the Delay Time STO feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addDelayTimeSTOPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_Output_delayTimeSTO_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_Output_delayTimeSTO_feature", "_UI_Output_type"),
				HwconfigPackage.Literals.OUTPUT__DELAY_TIME_STO, true, false, // isSettable set to true
				false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}	

	/**
	 * This returns Output.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage(
				"full/obj16/Output"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getText(Object object) {
		String label = new StringBuilder(String.valueOf(((Output) object)
				.getClamp())).append(" ").append(
				((Output) object).getObjectType()).toString();
		return label == null || label.length() == 0 ? getString("_UI_Output_type")
				: label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(Output.class)) {
		// Output's own features
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
		case 19:
		case 20:
		case 21:
		case 22:
		case 23:
		case 24:
		case 25:
		case 26:
		case 27:
		case 28:
		case 29:
		case 30:
		case 31:
		case 32:
		case 33:
			fireNotifyChanged(new ViewerNotification(notification, notification
					.getNotifier(), false, true));
			
			notifyModel(notification);
			
			return;
		}
		super.notifyChanged(notification);
	}

	private void notifyModel(Notification notification) {
	}
	
	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors,
			Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ResourceLocator getResourceLocator() {
		return HwconfigEditPlugin.INSTANCE;
	}

    public String getCreateChildText(Object owner, Object feature,
			Object child, Collection selection) {
		boolean qualify =
			feature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN ||
			feature == HwconfigPackage.Literals.IO_POINT__STRUCTURES;

		if (qualify) {
			return getString("_UI_CreateChild_text2", new Object[] { getTypeText(child), getFeatureText(feature), getTypeText(owner) });
		}

    	return super.getCreateChildText(owner, feature, child, selection);
	}
    
    /*
	 * @generated NOT
	 */
	protected ItemPropertyDescriptor createFSDigitalOutputItemPropertyDescriptor(
			AdapterFactory adapterFactory, ResourceLocator resourceLocator,
			String displayName, String description, EStructuralFeature feature,
			boolean isSettable, boolean multiLine, boolean sortChoices,
			Object staticImage, String category, String[] filterFlags) {
		return new OnOffTestItemPropertyDescriptor(adapterFactory,
				resourceLocator, displayName, description, feature,
				isSettable, multiLine, sortChoices, staticImage, category,
				filterFlags);
	}	

}
