package com.dravera.pas.platform.interaspect.interfaceModel.provider;

import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelRoot;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PBaseObjectItemProvider;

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
 * This is the item provider adapter for a {@link com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelRoot} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class InterfaceModelRootItemProvider extends PBaseObjectItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public InterfaceModelRootItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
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
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Interface Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addInterfaceNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_IMInterface_interfaceName_feature"),
						getString(
								"_UI_PropertyDescriptor_description",
								"_UI_IMInterface_interfaceName_feature",
								"_UI_IMInterface_type"),
						InterfaceModelPackage.Literals.IM_INTERFACE__INTERFACE_NAME,
						true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Aspect ID feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addAspectIDPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IMInterface_aspectID_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IMInterface_aspectID_feature",
						"_UI_IMInterface_type"),
				InterfaceModelPackage.Literals.IM_INTERFACE__ASPECT_ID, false,
				false, false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This adds a property descriptor for the Safetytype feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addSafetytypePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_IMInterface_safetytype_feature"),
						getString(
								"_UI_PropertyDescriptor_description",
								"_UI_IMInterface_safetytype_feature",
								"_UI_IMInterface_type"),
						InterfaceModelPackage.Literals.IM_INTERFACE__SAFETYTYPE,
						false, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Display Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addDisplayNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IMInterface_displayName_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IMInterface_displayName_feature",
						"_UI_IMInterface_type"),
				InterfaceModelPackage.Literals.IM_INTERFACE__DISPLAY_NAME,
				true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This adds a property descriptor for the Instance Tree feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addInstanceTreePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_IMInterface_instanceTree_feature"),
						getString(
								"_UI_PropertyDescriptor_description",
								"_UI_IMInterface_instanceTree_feature",
								"_UI_IMInterface_type"),
						InterfaceModelPackage.Literals.IM_INTERFACE__INSTANCE_TREE,
						true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						null, null));
	}

	/**
	 * This adds a property descriptor for the Containing ICM Interface feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addContainingICMInterfacePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IMInterface_containingICMInterface_feature"),
				getString(
						"_UI_PropertyDescriptor_description",
						"_UI_IMInterface_containingICMInterface_feature",
						"_UI_IMInterface_type"),
				InterfaceModelPackage.Literals.IM_INTERFACE__CONTAINING_ICM_INTERFACE,
				true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the In Library feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void addInLibraryPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IMInterface_inLibrary_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IMInterface_inLibrary_feature",
						"_UI_IMInterface_type"),
				InterfaceModelPackage.Literals.IM_INTERFACE__IN_LIBRARY, true,
				false, false,
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				null, null));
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
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(InterfaceModelPackage.Literals.INTERFACE_MODEL_ROOT__INTERFACES);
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
	 * This returns the InterfaceModelRoot image.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/InterfaceModelRoot")); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String getText(Object object) {
        String label = ((InterfaceModelRoot)object).getId();
        return label == null || label.length() == 0 ?
                getString("_UI_InterfaceModelRoot_type") :
                    getString("_UI_InterfaceModelRoot_type") + " " + label;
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

		switch (notification.getFeatureID(InterfaceModelRoot.class)) {
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 9:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		case 10:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 InterfaceModelFactory.eINSTANCE.createICMInterface()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 InterfaceModelFactory.eINSTANCE.createICMAgreeInterface()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 InterfaceModelFactory.eINSTANCE.createArrayIndexVarProxy()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.INTERFACE_MODEL_ROOT__INTERFACES,
				 InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.INTERFACE_MODEL_ROOT__INTERFACES,
				 InterfaceModelFactory.eINSTANCE.createICMInterface()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.INTERFACE_MODEL_ROOT__INTERFACES,
				 InterfaceModelFactory.eINSTANCE.createICMAgreeInterface()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.INTERFACE_MODEL_ROOT__INTERFACES,
				 InterfaceModelFactory.eINSTANCE.createArrayIndexVarProxy()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return InterfaceModelEditPlugin.INSTANCE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		Object childFeature = feature;
		Object childObject = child;

		boolean qualify =
			childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN ||
			childFeature == InterfaceModelPackage.Literals.INTERFACE_MODEL_ROOT__INTERFACES;

		if (qualify) {
			return getString
				("_UI_CreateChild_text2", //$NON-NLS-1$
				 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}

}
