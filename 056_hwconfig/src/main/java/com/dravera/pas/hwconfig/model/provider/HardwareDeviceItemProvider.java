package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.device.model.provider.ContainerEditPlugin;
import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.custom.descriptor.HwconfigItemPropertyDescriptor;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.ChildSideOfReferenceItemProvider;

import java.util.Collection;
import java.util.List;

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
 * This is the item provider adapter for a {@link com.dravera.pas.hwconfig.model.HardwareDevice} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class HardwareDeviceItemProvider extends ChildSideOfReferenceItemProvider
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
	public HardwareDeviceItemProvider(AdapterFactory adapterFactory) {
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
		if(itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			itemPropertyDescriptors.clear();
		}
		return itemPropertyDescriptors;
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

			addConnectorTypeHintPropertyDescriptor(object);
			addCrailTypeHintPropertyDescriptor(object);
			addExtendedTypeHintPropertyDescriptor(object);
			addCoatedTypePropertyDescriptor(object);
			addRecommendedTypePropertyDescriptor(object);
			addWidthPropertyDescriptor(object);
			addHeightPropertyDescriptor(object);
			addDepthPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Connector Type Hint feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addConnectorTypeHintPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				getString("_UI_HardwareDevice_connectorTypeHint_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_HardwareDevice_connectorTypeHint_feature", "_UI_HardwareDevice_type"),
				HwconfigPackage.Literals.HARDWARE_DEVICE__CONNECTOR_TYPE_HINT,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Crail Type Hint feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addCrailTypeHintPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				getString("_UI_HardwareDevice_crailTypeHint_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_HardwareDevice_crailTypeHint_feature", "_UI_HardwareDevice_type"),
				HwconfigPackage.Literals.HARDWARE_DEVICE__CRAIL_TYPE_HINT,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Extended Type Hint feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addExtendedTypeHintPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				getString("_UI_HardwareDevice_extendedTypeHint_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_HardwareDevice_extendedTypeHint_feature", "_UI_HardwareDevice_type"),
				HwconfigPackage.Literals.HARDWARE_DEVICE__EXTENDED_TYPE_HINT,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Coated Type feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addCoatedTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				getString("_UI_HardwareDevice_coatedType_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_HardwareDevice_coatedType_feature", "_UI_HardwareDevice_type"),
				HwconfigPackage.Literals.HARDWARE_DEVICE__COATED_TYPE,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Recommended Type feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addRecommendedTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				getString("_UI_HardwareDevice_recommendedType_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_HardwareDevice_recommendedType_feature", "_UI_HardwareDevice_type"),
				HwconfigPackage.Literals.HARDWARE_DEVICE__RECOMMENDED_TYPE,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Width feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addWidthPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				getString("_UI_HardwareDevice_width_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_HardwareDevice_width_feature", "_UI_HardwareDevice_type"),
				HwconfigPackage.Literals.HARDWARE_DEVICE__WIDTH,
				true,
				false,
				false,
				ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Height feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addHeightPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				getString("_UI_HardwareDevice_height_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_HardwareDevice_height_feature", "_UI_HardwareDevice_type"),
				HwconfigPackage.Literals.HARDWARE_DEVICE__HEIGHT,
				true,
				false,
				false,
				ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Depth feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDepthPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				getString("_UI_HardwareDevice_depth_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_HardwareDevice_depth_feature", "_UI_HardwareDevice_type"),
				HwconfigPackage.Literals.HARDWARE_DEVICE__DEPTH,
				true,
				false,
				false,
				ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This returns the features whose values are the children of the adapted object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Collection getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(HwconfigPackage.Literals.HARDWARE_DEVICE__DEVICE_PARTS);
			childrenFeatures.add(HwconfigPackage.Literals.HARDWARE_DEVICE__VALIDITY_BITS);
			childrenFeatures.add(HwconfigPackage.Literals.HARDWARE_DEVICE__LED_BITS);
			
			childrenFeatures.add(HwconfigPackage.Literals.HARDWARE_DEVICE__FS_SIMU_IO);
			childrenFeatures.add(HwconfigPackage.Literals.HARDWARE_DEVICE__ST_SIMU_IO);
		}
		return childrenFeatures;
		
	}
	
	  /**
	   * This returns the child feature for the given <code>child</code> of the given <code>value</code>.
	   * <!-- begin-user-doc -->
	   * <!-- end-user-doc -->
	   * @generated NOT
	   */
	  @Override
	  protected EStructuralFeature getChildFeature(Object object, Object child)
	  {
		return super.getChildFeature(object, child);
	  }

	/**
	 * This returns the image for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Object getImage(Object object) {
		return ContainerEditPlugin.INSTANCE.getImage("full/general/safeConfig.png");

	}

	public Object getImageGen(Object object) {
		return overlayImage(object, getResourceLocator().getImage(
				"full/obj16/HardwareDevice"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String getText(Object object) {

		return getString("_UI_HardwareDevice_As_Modulebus");
	}

	public String getTextGen(Object object) {
		String label = ((HardwareDevice) object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_HardwareDevice_type") :
			getString("_UI_HardwareDevice_type") + " " + label;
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

		switch (notification.getFeatureID(HardwareDevice.class)) {
			// features that only affect the label
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 22:
			case 23:
			case 24:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false,
						true));
				notifyModel(notification);
				return;
			// features that affect the content
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true,
						false));
				notifyModel(notification);
				return;

		}
		super.notifyChanged(notification);
	}
	
	/**
	 * Hook for reacting to model notifications; currently does nothing.
	 */
	private void notifyModel(Notification notification){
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
				(HwconfigPackage.Literals.HARDWARE_DEVICE__DEVICE_PARTS,
				 HwconfigFactory.eINSTANCE.createModuleContainer()));

		newChildDescriptors.add
			(createChildParameter
				(HwconfigPackage.Literals.HARDWARE_DEVICE__VALIDITY_BITS,
				 HwconfigFactory.eINSTANCE.createHwconfigIMVariableExtension()));

		newChildDescriptors.add
			(createChildParameter
				(HwconfigPackage.Literals.HARDWARE_DEVICE__LED_BITS,
				 HwconfigFactory.eINSTANCE.createHwconfigIMVariableExtension()));

		newChildDescriptors.add
			(createChildParameter
				(HwconfigPackage.Literals.HARDWARE_DEVICE__FS_SIMU_IO,
				 HwconfigFactory.eINSTANCE.createIOModule()));

		newChildDescriptors.add
			(createChildParameter
				(HwconfigPackage.Literals.HARDWARE_DEVICE__ST_SIMU_IO,
				 HwconfigFactory.eINSTANCE.createIOModule()));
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

		boolean qualify =
			childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN ||
			childFeature == HwconfigPackage.Literals.HARDWARE_DEVICE__FS_SIMU_IO ||
			childFeature == HwconfigPackage.Literals.HARDWARE_DEVICE__ST_SIMU_IO ||
			childFeature == HwconfigPackage.Literals.HARDWARE_DEVICE__DEVICE_PARTS ||
			childFeature == HwconfigPackage.Literals.HARDWARE_DEVICE__VALIDITY_BITS ||
			childFeature == HwconfigPackage.Literals.HARDWARE_DEVICE__LED_BITS;

		if (qualify) {
			return getString
				("_UI_CreateChild_text2",
				 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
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
	 * Erzeugt einen neuen HwconfigItemPropertyDescriptor
	 */
	protected ItemPropertyDescriptor createItemPropertyDescriptor(
			AdapterFactory adapterFactory, ResourceLocator resourceLocator,
			String displayName, String description,
			EStructuralFeature feature, boolean isSettable,
			boolean multiLine, boolean sortChoices, Object staticImage,
			String category, String[] filterFlags) {
		HwconfigItemPropertyDescriptor itemPropertyDescriptor = new HwconfigItemPropertyDescriptor(adapterFactory,
				resourceLocator, displayName, description, feature, isSettable,
				multiLine, sortChoices, staticImage, category, filterFlags);
		return itemPropertyDescriptor;
	}
}
