package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.custom.descriptor.DeviceNameItemPropertyDescriptor;
import com.dravera.pas.hwconfig.model.custom.descriptor.HwconfigItemPropertyDescriptor;
import com.dravera.pas.hwconfig.model.custom.descriptor.IPAddressItemPropertyDescriptor;
import com.dravera.pas.hwconfig.model.provider.utils.HwconfigPropertyDescriptorUtils;
import com.dravera.pas.hwconfig.model.provider.utils.PluginTexts;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PObjectItemProvider;
import com.dravera.pas.platform.model.util.ModelUtil;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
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

/**
 * This is the item provider adapter for a {@link com.dravera.pas.hwconfig.model.Module} object.
 */
public class ModuleItemProvider extends PObjectItemProvider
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
	public ModuleItemProvider(AdapterFactory adapterFactory) {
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
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			itemPropertyDescriptors.clear();

			addSlotNumberPropertyDescriptor(object);
			addModuleCurrentConsumptionPropertyDescriptor(object);
			addDeviceNamePropertyDescriptor(object);
			addEquipmentIDPropertyDescriptor(object);
			addLocationDescriptionPropertyDescriptor(object);

			Module module = (Module)object;
			if (HwconfigDeviceIDUtils.isFAUModule(module.getMetaData().getDeviceId())) {
				addIPAddressPropertyDescriptor(object);
			}

			addCommentPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the IP Address feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addIPAddressPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createIPAddressItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Module_IPAddress_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Module_IPAddress_feature", "_UI_Module_type"),
				HwconfigPackage.Literals.MODULE__IP_ADDRESS,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/** 
	 * @generated NOT
	 */
	private IItemPropertyDescriptor createIPAddressItemPropertyDescriptor(
			ComposeableAdapterFactory rootAdapterFactory,
			ResourceLocator resourceLocator,
			String displayName,
			String description,
			EAttribute feature,
			boolean isSettable,
			boolean multiLine,
			boolean sortChoices,
			Object staticImage,
			String category,
			String[] filterFlags) {
		return new IPAddressItemPropertyDescriptor(rootAdapterFactory, resourceLocator, displayName, description, feature, isSettable, multiLine, sortChoices, staticImage, category, filterFlags);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public List getPropertyDescriptorsGen(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addSlotNumberPropertyDescriptor(object);
			addSyncSlotNumberPropertyDescriptor(object);
			addLogicalPositionPropertyDescriptor(object);
			addModuleCurrentConsumptionPropertyDescriptor(object);
			addEquipmentIDPropertyDescriptor(object);
			addLocationDescriptionPropertyDescriptor(object);
			addDeviceNamePropertyDescriptor(object);
			addHardwareDevicePropertyDescriptor(object);
			addCommentPropertyDescriptor(object);
			addProductClassPropertyDescriptor(object);
			addSlidPropertyDescriptor(object);

			addIPAddressPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Slot Number feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addSlotNumberPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Module_slotNumber_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Module_slotNumber_feature", "_UI_Module_type"),
				HwconfigPackage.Literals.MODULE__SLOT_NUMBER,
				false,
				false,
				false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Slot Number feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addSlotNumberPropertyDescriptorGen(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Module_slotNumber_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Module_slotNumber_feature", "_UI_Module_type"),
				HwconfigPackage.Literals.MODULE__SLOT_NUMBER,
				true,
				false,
				false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Sync Slot Number feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated  NOT
	 */
	protected void addSyncSlotNumberPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Module_syncSlotNumber_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Module_syncSlotNumber_feature", "_UI_Module_type"),
				HwconfigPackage.Literals.MODULE__SYNC_SLOT_NUMBER,
				true,
				false,
				false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Logical Position feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addLogicalPositionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Module_logicalPosition_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Module_logicalPosition_feature", "_UI_Module_type"),
				HwconfigPackage.Literals.MODULE__LOGICAL_POSITION,
				true,
				false,
				false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Module Current Consumption feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addModuleCurrentConsumptionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Module_moduleCurrentConsumption_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Module_moduleCurrentConsumption_feature", "_UI_Module_type"),
				HwconfigPackage.Literals.MODULE__MODULE_CURRENT_CONSUMPTION,
				false,
				false,
				false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Equipment ID feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addEquipmentIDPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Module_equipmentID_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Module_equipmentID_feature", "_UI_Module_type"),
				HwconfigPackage.Literals.MODULE__EQUIPMENT_ID,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Location Description feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addLocationDescriptionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Module_locationDescription_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Module_locationDescription_feature", "_UI_Module_type"),
				HwconfigPackage.Literals.MODULE__LOCATION_DESCRIPTION,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Device Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addDeviceNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createDeviceNameModuleItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Module_deviceName_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Module_deviceName_feature", "_UI_Module_type"),
				HwconfigPackage.Literals.MODULE__DEVICE_NAME,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null,
				(Module)object));
	}

	/**
	 * This adds a property descriptor for the Device Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addDeviceNamePropertyDescriptorGen(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Module_deviceName_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Module_deviceName_feature", "_UI_Module_type"),
				HwconfigPackage.Literals.MODULE__DEVICE_NAME,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Hardware Device feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addHardwareDevicePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Module_hardwareDevice_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Module_hardwareDevice_feature", "_UI_Module_type"),
				HwconfigPackage.Literals.MODULE__HARDWARE_DEVICE,
				false,
				false,
				true,
				null,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Hardware Device feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addHardwareDevicePropertyDescriptorGen(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Module_hardwareDevice_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Module_hardwareDevice_feature", "_UI_Module_type"),
				HwconfigPackage.Literals.MODULE__HARDWARE_DEVICE,
				true,
				false,
				true,
				null,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Comment feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addCommentPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Module_comment_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Module_comment_feature", "_UI_Module_type"),
				HwconfigPackage.Literals.MODULE__COMMENT,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Product Class feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addProductClassPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Module_productClass_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Module_productClass_feature", "_UI_Module_type"),
				HwconfigPackage.Literals.MODULE__PRODUCT_CLASS,
				false,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Slid feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addSlidPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Module_slid_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Module_slid_feature", "_UI_Module_type"),
				HwconfigPackage.Literals.MODULE__SLID,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Collection getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(HwconfigPackage.Literals.MODULE__META_DATA);
			childrenFeatures.add(HwconfigPackage.Literals.MODULE__BASE_MODULE);

			childrenFeatures.add(HwconfigPackage.Literals.MODULE__COMMUNICATIONS);
		}
		return childrenFeatures;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns Module.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Module"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String getText(Object object) {
		String label = ((Module)object).getName();
		return label == null || label.length() == 0 ? getString("_UI_Module_type") //$NON-NLS-1$
				: getString("_UI_Module_type") + " " + label; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(Module.class)) {
			case 6 :
			case 7 :
			case 8 :
			case 9 :
			case 12 :
			case 13 :
			case 14 :
			case 16 :
			case 17 :
			case 19 :
			case 20 :
				fireNotifyChanged(new ViewerNotification(notification, notification
						.getNotifier(), false, true));
				notifyModel(notification);
				return;
			case 10 :
			case 11 :
			case 18 :
				fireNotifyChanged(new ViewerNotification(notification, notification
						.getNotifier(), true, false));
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
	 * @generated NOT
	 */
	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(HwconfigPackage.Literals.MODULE__META_DATA,
				 HwconfigFactory.eINSTANCE.createModuleMetaData()));

		newChildDescriptors.add
			(createChildParameter
				(HwconfigPackage.Literals.MODULE__BASE_MODULE,
				 HwconfigFactory.eINSTANCE.createBaseModule()));

		newChildDescriptors.add
			(createChildParameter
				(HwconfigPackage.Literals.MODULE__COMMUNICATIONS,
				 HwconfigFactory.eINSTANCE.createCommunication()));

	}

	/**
	 * This returns the label text for {@link org.eclipse.emf.edit.command.CreateChildCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child,
			Collection selection) {
		Object childFeature = feature;
		Object childObject = child;

		boolean qualify =
			childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN ||
			childFeature == HwconfigPackage.Literals.MODULE__META_DATA ||
			childFeature == HwconfigPackage.Literals.MODULE__BASE_MODULE ||
			childFeature == HwconfigPackage.Literals.MODULE__COMMUNICATIONS;

		if (qualify) {
			return getString("_UI_CreateChild_text2", new Object[]{getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner)}); //$NON-NLS-1$
		}
		return super.getCreateChildText(owner, feature, child, selection);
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

	/** 
	 * @generated
	 */
	protected ItemPropertyDescriptor createItemPropertyDescriptor(AdapterFactory adapterFactory,
			ResourceLocator resourceLocator,
			String displayName,
			String description,
			EStructuralFeature feature,
			boolean isSettable,
			Object staticImage,
			String category,
			String[] filterFlags) {
		return createItemPropertyDescriptor(adapterFactory, resourceLocator, displayName,
				description, feature, isSettable, false, false, staticImage, category, filterFlags);
	}

	/** 
	 * @generated
	 */
	@Override
	protected ItemPropertyDescriptor createItemPropertyDescriptor(AdapterFactory adapterFactory,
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
		return new HwconfigItemPropertyDescriptor(adapterFactory, resourceLocator, displayName,
				description, feature, isSettable, multiLine, sortChoices, staticImage, category,
				filterFlags);
	}

	/** 
	 * @generated
	 */
	protected ItemPropertyDescriptor createDeviceNameModuleItemPropertyDescriptor(AdapterFactory adapterFactory,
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
			Module module) {
		return new DeviceNameItemPropertyDescriptor(adapterFactory, resourceLocator, displayName,
				description, feature, isSettable, multiLine, sortChoices, staticImage, category,
				filterFlags, module);
	}

	protected List<IItemPropertyDescriptor> createCategoryBasedPropertyDescriptors(
		List<IItemPropertyDescriptor> descriptors,
		Object obj,
		final String category) {
		List<IItemPropertyDescriptor> result = new ArrayList<IItemPropertyDescriptor>();

		for (IItemPropertyDescriptor descriptor : descriptors) {
			result.add(new ItemPropertyDescriptorDecorator(obj, descriptor) {
				@Override
				public String getCategory(Object thisObject) {
					return category;
				}

				@Override
				public String getId(Object thisObject) {
					return category + getDisplayName(thisObject);
				}

				@Override
				public IItemLabelProvider getLabelProvider(Object thisObject) {
					return super.getLabelProvider(thisObject);
				}

				@Override
				public boolean canSetProperty(Object thisObject) {
					
					IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject((EObject)thisObject);
					IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
							.getPASService(IAuthenticationService.class.getName());
					boolean isEnable = authenticationService.evaluateFeatureExpression(pasProject,
							"EDIT_FS_ST_PROJECT", false);

					if (!isEnable) {
						return isEnable;
					}
					
					if (itemPropertyDescriptor instanceof HwconfigItemPropertyDescriptor) {
						return itemPropertyDescriptor.canSetProperty(object);
					}

					if (FrameworkPackage.eINSTANCE.getPBaseObject().isInstance(object)) {
						boolean result = ModelUtil.isInActiveProject(object) && isEnable;
						if (!result) {
							return false;
						}
					}
					
					return itemPropertyDescriptor.canSetProperty(object);
				}

			});
		}

		return result;
	}

	protected List<IItemPropertyDescriptor> getMetaDataGeneralPropertyDescriptors(Module module) {
		ItemProviderAdapter metaDataItemProvider =
			(ItemProviderAdapter)adapterFactory.adapt(module.getMetaData(), IItemPropertySource.class);

		List<IItemPropertyDescriptor> descriptors =
			HwconfigPropertyDescriptorUtils.filterMetaDataGeneralDescriptors(
				metaDataItemProvider.getPropertyDescriptors(module), module);
		return createCategoryBasedPropertyDescriptors(descriptors, module.getMetaData(),
			PluginTexts._UI_PropertySheet_Group_Misc);
	}

}
