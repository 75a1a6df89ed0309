package com.dravera.pas.device.model.device.provider;

import com.dravera.pas.device.model.container.ContainerFactory;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.device.model.device.ResourceType;
import com.dravera.pas.device.model.provider.ContainerEditPlugin;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.deployment.model.DeploymentFactory;
import com.dravera.pas.platform.deployment.model.DeploymentPackage;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PVersionObjectItemProvider;

import java.util.Collection;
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
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.dravera.pas.device.model.device.Resource} object.
 * <!-- begin-user-doc --> <!-- end-user-doc -->
 * @generated
 */
public class ResourceItemProvider extends PVersionObjectItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider,
	IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public ResourceItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addInterfaceNamePropertyDescriptor(object);
			addAspectIDPropertyDescriptor(object);
			addSafetytypePropertyDescriptor(object);
			addDisplayNamePropertyDescriptor(object);
			addInstanceTreePropertyDescriptor(object);
			addContainingICMInterfacePropertyDescriptor(object);
			addInLibraryPropertyDescriptor(object);
			addValidationMessagePropertyDescriptor(object);
			addTypeRefPropertyDescriptor(object);
			addResourceIDPropertyDescriptor(object);
			addResourceNamePropertyDescriptor(object);
			addDeployableUnitsPropertyDescriptor(object);
			addResourceTypePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Interface Name feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void addInterfaceNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IMInterface_interfaceName_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_interfaceName_feature", "_UI_IMInterface_type"),
				 InterfaceModelPackage.Literals.IM_INTERFACE__INTERFACE_NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Aspect ID feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void addAspectIDPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IMInterface_aspectID_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_aspectID_feature", "_UI_IMInterface_type"),
				 InterfaceModelPackage.Literals.IM_INTERFACE__ASPECT_ID,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Safetytype feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void addSafetytypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IMInterface_safetytype_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_safetytype_feature", "_UI_IMInterface_type"),
				 InterfaceModelPackage.Literals.IM_INTERFACE__SAFETYTYPE,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Display Name feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDisplayNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IMInterface_displayName_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_displayName_feature", "_UI_IMInterface_type"),
				 InterfaceModelPackage.Literals.IM_INTERFACE__DISPLAY_NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Instance Tree feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void addInstanceTreePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IMInterface_instanceTree_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_instanceTree_feature", "_UI_IMInterface_type"),
				 InterfaceModelPackage.Literals.IM_INTERFACE__INSTANCE_TREE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Containing ICM Interface feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void addContainingICMInterfacePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IMInterface_containingICMInterface_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_containingICMInterface_feature", "_UI_IMInterface_type"),
				 InterfaceModelPackage.Literals.IM_INTERFACE__CONTAINING_ICM_INTERFACE,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the In Library feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void addInLibraryPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IMInterface_inLibrary_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_inLibrary_feature", "_UI_IMInterface_type"),
				 InterfaceModelPackage.Literals.IM_INTERFACE__IN_LIBRARY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Validation Message feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void addValidationMessagePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IDeploymentObject_validationMessage_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IDeploymentObject_validationMessage_feature", "_UI_IDeploymentObject_type"),
				 DeploymentPackage.Literals.IDEPLOYMENT_OBJECT__VALIDATION_MESSAGE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Type Ref feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void addTypeRefPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IMExecution_typeRef_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IMExecution_typeRef_feature", "_UI_IMExecution_type"),
				 InterfaceModelPackage.Literals.IM_EXECUTION__TYPE_REF,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Resource ID feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void addResourceIDPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Resource_resourceID_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Resource_resourceID_feature", "_UI_Resource_type"),
				 DevicePackage.Literals.RESOURCE__RESOURCE_ID,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Resource Name feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void addResourceNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Resource_resourceName_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Resource_resourceName_feature", "_UI_Resource_type"),
				 DevicePackage.Literals.RESOURCE__RESOURCE_NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Deployable Units feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDeployableUnitsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Resource_deployableUnits_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Resource_deployableUnits_feature", "_UI_Resource_type"),
				 DevicePackage.Literals.RESOURCE__DEPLOYABLE_UNITS,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Resource Type feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void addResourceTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Resource_resourceType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Resource_resourceType_feature", "_UI_Resource_type"),
				 DevicePackage.Literals.RESOURCE__RESOURCE_TYPE,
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
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(DeploymentPackage.Literals.ITASK_CONTAINING_DEPLOYMENT_TARGET__TASKS);
		}
		return childrenFeatures;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns an image depending on the resource type.
	 */
	public Object getImage(Object object) {
		// realise a mapping between Resource type und a image
		Object image = null;
		if (object instanceof Resource) {
			Resource resource = (Resource) object;
			ResourceType safetyType = resource.getResourceType();
			if (safetyType != null) {
				if (safetyType.getValue() == 0) {
					image = getResourceLocator().getImage("full/resource/ST_Resource");
				} else if (safetyType.getValue() == 1) {
					image = getResourceLocator().getImage("full/resource/FS_Resource");
				} else {
					image = getResourceLocator().getImage("full/resource/default_Resource");
				}
			}
		}
		return overlayImage(object, image);
	}

	/**
	 * Returns the localized label text for a Resource.
	 * <!-- begin-user-doc -->
	 * Consider localisation of model elements.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getText(Object object) {
		String result = "";
		if ((object instanceof Resource) == false ) {
			return result;
		}
		return DeviceModelUtils.getLocalizedResourceName((Resource)object);
	}
	
	/**
	 * Returns the label text for a Resource, which consists of the type name, followed by
	 * the name attribute if a name is set.
	 * <!-- begin-user-doc -->
	 * Doesn't consider localisation of model elements.
	 * <!-- end-user-doc -->
	 */
	public String getTextGen(Object object) {
		String label = ((Resource)object).getName();
		return label == null || label.length() == 0 ? getString("_UI_Resource_type") : getString("_UI_Resource_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);
		switch (notification.getFeatureID(Resource.class)) {
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		case 17:
		case 18:
		case 21:
		case 22:
		case 24:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		case 19:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, DeviceFactory.eINSTANCE.createResource()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, DeviceFactory.eINSTANCE.createDevice()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, DeviceFactory.eINSTANCE.createDeviceConfigContainer()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, ContainerFactory.eINSTANCE.createDeviceContainer()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, ConnectionFactory.eINSTANCE.createIACVarToVarConnection()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, ConnectionFactory.eINSTANCE.createIACExecToVarConnection()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, ConnectionFactory.eINSTANCE.createConnectionModelRoot()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, ConnectionFactory.eINSTANCE.createIACExecToExecConnection()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, ConnectionFactory.eINSTANCE.createConnectionConfiguration()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, ConnectionFactory.eINSTANCE.createIACAgreeConnection()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, DeploymentFactory.eINSTANCE.createTaskDef()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, DeploymentFactory.eINSTANCE.createTask()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, DeploymentFactory.eINSTANCE.createDiagTask()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, DeploymentFactory.eINSTANCE.createDeployment()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, InterfaceModelFactory.eINSTANCE.createICMInterface()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, InterfaceModelFactory.eINSTANCE.createICMAgreeInterface()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, InterfaceModelFactory.eINSTANCE.createArrayIndexVarProxy()));
		newChildDescriptors.add(createChildParameter(DeploymentPackage.Literals.ITASK_CONTAINING_DEPLOYMENT_TARGET__TASKS,
				DeploymentFactory.eINSTANCE.createTask()));
		newChildDescriptors.add(createChildParameter(DeploymentPackage.Literals.ITASK_CONTAINING_DEPLOYMENT_TARGET__TASKS,
				DeploymentFactory.eINSTANCE.createDiagTask()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	public ResourceLocator getResourceLocator() {
		return ContainerEditPlugin.INSTANCE;
	}
	
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		Object childFeature = feature;
		Object childObject = child;

		boolean qualify = childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN ||
			childFeature ==	DeploymentPackage.Literals.ITASK_CONTAINING_DEPLOYMENT_TARGET__TASKS; 

		if (qualify) {
			return getString
				("_UI_CreateChild_text2", 
				 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}

		// use the standard label provider to obtain names of all other feature items
		return super.getCreateChildText(owner, feature, child, selection);
	}

}
