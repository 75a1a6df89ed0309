package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.provider.ContainerEditPlugin;
import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HeadModule;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.provider.utils.HwconfigPropertyDescriptorUtils;
import com.dravera.pas.hwconfig.model.provider.utils.PluginTexts;
import com.dravera.pas.hwconfig.model.util.HwconfigIP67Util;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.model.FrameworkPackage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
* This is the item provider adapter for a {@link com.dravera.pas.hwconfig.model.HeadModule} object.
* <!-- begin-user-doc -->
* <!-- end-user-doc -->
* @generated
*/
public class HeadModuleItemProvider
	extends PowerModuleItemProvider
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
	public HeadModuleItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	* This returns the property descriptors for the adapted class.
	* <!-- begin-user-doc -->
	* <!-- end-user-doc -->
	* @generated NOT
	*/
	@Override
	public List getPropertyDescriptors(Object object) {
		List<IItemPropertyDescriptor> propertyDescriptors = new ArrayList<IItemPropertyDescriptor>();
		HeadModule headModule = (HeadModule) object;
		List<IItemPropertyDescriptor> allPropertyDescrs = getPropertyDescriptorsRefreshable(headModule);

		List<IItemPropertyDescriptor> oversamplingPropertyDescriptors = HwconfigPropertyDescriptorUtils
				.filterOverSamplingDescriptors(allPropertyDescrs, headModule);
		propertyDescriptors.addAll(createCategoryBasedPropertyDescriptors(oversamplingPropertyDescriptors, headModule,
				PluginTexts._UI_PropertySheet_Group_Oversampling));

		List<IItemPropertyDescriptor> powerPropertyDescriptors = HwconfigPropertyDescriptorUtils
				.filterPowerModulePowerDescriptors(allPropertyDescrs, headModule);
		propertyDescriptors.addAll(createCategoryBasedPropertyDescriptors(powerPropertyDescriptors, headModule,
				PluginTexts._UI_PropertySheet_Group_Power));

		List<IItemPropertyDescriptor> cabinetPropertyDescriptors = HwconfigPropertyDescriptorUtils
				.filterCabinetDescriptors(allPropertyDescrs, headModule);
		propertyDescriptors.addAll(createCategoryBasedPropertyDescriptors(cabinetPropertyDescriptors, headModule,
				getString("_UI_PropertySheet_Group_Cabinet")));

		propertyDescriptors.addAll(getDimensionPropertyDescriptors(headModule));
		return propertyDescriptors;
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public List getPropertyDescriptorsRefreshable(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptorsRefreshable(object);
		}
		itemPropertyDescriptors.clear();
		if (HwconfigIP67Util.isPSS67((Module) object)) {
			addModuleSupplyConsumptionPropertyDescriptor(object);
		} else {
			addModuleCurrentProductionPropertyDescriptor(object);
			addModuleCurrentConsumptionIntegerTotalPropertyDescriptor(object);
		}
		if (HwconfigIP67Util.isPSS67((Module) object)) {
			addPeripherySupplyConsumptionPropertyDescriptor(object);
		} else {
			addPeripheryCurrentProductionPropertyDescriptor(object);
			addPeripheryCurrentConsumptionIntegerTotalPropertyDescriptor(object);
			addMaxWidthPropertyDescriptor(object);
			addCabinetCommentPropertyDescriptor(object);
		}
		addFsOverSamplingDivisorPropertyDescriptor(object);
		addStOverSamplingDivisorPropertyDescriptor(object);
		return itemPropertyDescriptors;
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated 
	 */
	@Override
	public List getPropertyDescriptorsGen(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			addRealWidthPropertyDescriptor(object);
			addFsCycleTimePropertyDescriptor(object);
			addStCycleTimePropertyDescriptor(object);
			addIsStCycleTimeFixedPropertyDescriptor(object);
			addIsFsCycleTimeFixedPropertyDescriptor(object);
			addMaxWidthPropertyDescriptor(object);
			addCabinetCommentPropertyDescriptor(object);
			addFsOverSamplingDivisorPropertyDescriptor(object);
			addStOverSamplingDivisorPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	private List<IItemPropertyDescriptor> getDimensionPropertyDescriptors(HeadModule headModule) {
		ItemProviderAdapter itemProviderAdapter = ((ItemProviderAdapter) adapterFactory.adapt(headModule.getDimension(),
				IItemPropertySource.class));
		List<IItemPropertyDescriptor> dimensionPropertyDescriptors = ((ItemProviderAdapter) itemProviderAdapter)
				.getPropertyDescriptors(headModule.getDimension());
		return createCategoryBasedPropertyDescriptors(dimensionPropertyDescriptors, headModule.getDimension(),
				PluginTexts._UI_PropertySheet_Group_Dimension);
	}

	/**
	* This adds a property descriptor for the Real Width feature.
	* <!-- begin-user-doc -->
	* <!-- end-user-doc -->
	* @generated
	*/
	protected void addRealWidthPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(), getString("_UI_HeadModule_realWidth_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_HeadModule_realWidth_feature",
						"_UI_HeadModule_type"),
				HwconfigPackage.Literals.HEAD_MODULE__REAL_WIDTH, true, false, false,
				ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Fs Cycle Time feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated 
	 */
	protected void addFsCycleTimePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(), getString("_UI_HeadModule_fsCycleTime_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_HeadModule_fsCycleTime_feature",
						"_UI_HeadModule_type"),
				HwconfigPackage.Literals.HEAD_MODULE__FS_CYCLE_TIME, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	* This adds a property descriptor for the St Cycle Time feature.
	* <!-- begin-user-doc -->
	* <!-- end-user-doc -->
	* @generated
	*/
	protected void addStCycleTimePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(), getString("_UI_HeadModule_stCycleTime_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_HeadModule_stCycleTime_feature",
						"_UI_HeadModule_type"),
				HwconfigPackage.Literals.HEAD_MODULE__ST_CYCLE_TIME, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	* This adds a property descriptor for the Is St Cycle Time Fixed feature.
	* <!-- begin-user-doc -->
	* <!-- end-user-doc -->
	* @generated
	*/
	protected void addIsStCycleTimeFixedPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_HeadModule_isStCycleTimeFixed_feature"),
						getString(
								"_UI_PropertyDescriptor_description",
								"_UI_HeadModule_isStCycleTimeFixed_feature",
								"_UI_HeadModule_type"),
						HwconfigPackage.Literals.HEAD_MODULE__IS_ST_CYCLE_TIME_FIXED,
						true, false, false,
						ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Is Fs Cycle Time Fixed feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated 
	 */
	protected void addIsFsCycleTimeFixedPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_HeadModule_isFsCycleTimeFixed_feature"),
						getString(
								"_UI_PropertyDescriptor_description",
								"_UI_HeadModule_isFsCycleTimeFixed_feature",
								"_UI_HeadModule_type"),
						HwconfigPackage.Literals.HEAD_MODULE__IS_FS_CYCLE_TIME_FIXED,
						true, false, false,
						ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Max Width feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated 
	 */
	protected void addMaxWidthPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(), getString("_UI_HeadModule_maxWidth_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_HeadModule_maxWidth_feature",
						"_UI_HeadModule_type"),
				HwconfigPackage.Literals.HEAD_MODULE__MAX_WIDTH, true, false, false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	* This adds a property descriptor for the Cabinet Comment feature.
	* <!-- begin-user-doc -->
	* <!-- end-user-doc -->
	* @generated
	*/
	protected void addCabinetCommentPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(), getString("_UI_HeadModule_cabinetComment_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_HeadModule_cabinetComment_feature",
						"_UI_HeadModule_type"),
				HwconfigPackage.Literals.HEAD_MODULE__CABINET_COMMENT, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	* This adds a property descriptor for the Fs Over Sampling Divisor feature.
	* <!-- begin-user-doc -->
	* <!-- end-user-doc -->
	* @generated
	*/
	protected void addFsOverSamplingDivisorPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_HeadModule_fsOverSamplingDivisor_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_HeadModule_fsOverSamplingDivisor_feature",
						"_UI_HeadModule_type"),
				HwconfigPackage.Literals.HEAD_MODULE__FS_OVER_SAMPLING_DIVISOR, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the St Over Sampling Divisor feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated 
	 */
	protected void addStOverSamplingDivisorPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_HeadModule_stOverSamplingDivisor_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_HeadModule_stOverSamplingDivisor_feature",
						"_UI_HeadModule_type"),
				HwconfigPackage.Literals.HEAD_MODULE__ST_OVER_SAMPLING_DIVISOR, true, false, false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	* This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	* {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	* {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	* <!-- begin-user-doc -->
	* <!-- end-user-doc -->
	* @generated
	*/
	@Override
	public Collection getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(HwconfigPackage.Literals.HEAD_MODULE__DIMENSION);
		}
		return childrenFeatures;
	}

	/**
	 * This returns HeadModule.gif. It uses the device image as an overlay, if
	 * the object is the {@link HeadModule} of an {@link HardwareDevice}. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	@Override
	public Object getImage(Object object) {
		if (HwconfigPackage.eINSTANCE.getHeadModule().isInstance(object)) {
			HardwareDevice hardwareDevice = HwconfigModelUtils.getHardwareDevice((HeadModule) object);
			Device device = HwconfigModelUtils.getDevice(hardwareDevice);
			return overlayImage(device, ContainerEditPlugin.INSTANCE.getDeviceImage(device));
		}
		return overlayImage(object, getResourceLocator().getImage("full/obj16/HeadModule"));
	}

	/**
	* This returns the label text for the adapted class.
	* <!-- begin-user-doc -->
	* <!-- end-user-doc -->
	* @generated NOT
	*/
	@Override
	public String getText(Object object) {
		String label = ((HeadModule) object).getMetaData().getModuleName();
		return label == null || label.length() == 0 ? getString("_UI_HeadModule_type") : label;
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated 
	 */
	@Override
	public String getTextGen(Object object) {
		String label = ((HeadModule) object).getName();
		return label == null || label.length() == 0 ? getString("_UI_HeadModule_type")
				: new StringBuilder(String.valueOf(getString("_UI_HeadModule_type"))).append(" ").append(label)
						.toString();
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to
	 * update any cached children and by creating a viewer notification, which
	 * it passes to {@link #fireNotifyChanged}. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated NOT
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(HeadModule.class)) {
		case 28:
		case 29:
		case 30:
		case 31:
		case 32:
		case 34:
		case 35:
		case 36:
		case 37:
			fireNotifyChanged(
					new ViewerNotification(notification, notification.getNotifier(), false, true));
			notifyModel(notification);
			return;
		case 33:
			fireNotifyChanged(
					new ViewerNotification(notification, notification.getNotifier(), true, false));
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
	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors
				.add(createChildParameter(HwconfigPackage.Literals.HEAD_MODULE__DIMENSION,
						HwconfigFactory.eINSTANCE.createDimension()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated 
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return HwconfigEditPlugin.INSTANCE;
	}

	/**
	 * This returns the label text for {@link org.eclipse.emf.edit.command.CreateChildCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated 
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection selection) {
		Object childFeature = feature;
		Object childObject = child;

		boolean qualify = childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN
				|| childFeature == HwconfigPackage.Literals.HEAD_MODULE__DIMENSION
				|| childFeature == HwconfigPackage.Literals.MODULE__META_DATA
				|| childFeature == HwconfigPackage.Literals.MODULE__BASE_MODULE
				|| childFeature == HwconfigPackage.Literals.MODULE__COMMUNICATIONS;

		if (qualify) {
			return getString("_UI_CreateChild_text2",
					new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}

}
