package com.dravera.pas.pmulti.pmultiModel.provider;

import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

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
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.dravera.pas.pmulti.pmultiModel.InterfaceDescription} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class InterfaceDescriptionItemProvider
	extends ItemProviderAdapter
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
	public InterfaceDescriptionItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addNamePropertyDescriptor(object);
			addTypePropertyDescriptor(object);
			addCategoryPropertyDescriptor(object);
			addVisiblePropertyDescriptor(object);
			addNegatedPropertyDescriptor(object);
			addSafetyTypePropertyDescriptor(object);
			addValuePropertyDescriptor(object);
			addLinkAddressPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Name feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InterfaceDescription_name_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InterfaceDescription_name_feature", "_UI_InterfaceDescription_type"),
				 PmultiPackage.Literals.INTERFACE_DESCRIPTION__NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Type feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InterfaceDescription_type_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InterfaceDescription_type_feature", "_UI_InterfaceDescription_type"),
				 PmultiPackage.Literals.INTERFACE_DESCRIPTION__TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Category feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addCategoryPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InterfaceDescription_category_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InterfaceDescription_category_feature", "_UI_InterfaceDescription_type"),
				 PmultiPackage.Literals.INTERFACE_DESCRIPTION__CATEGORY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Visible feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addVisiblePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InterfaceDescription_visible_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InterfaceDescription_visible_feature", "_UI_InterfaceDescription_type"),
				 PmultiPackage.Literals.INTERFACE_DESCRIPTION__VISIBLE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Negated feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addNegatedPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InterfaceDescription_negated_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InterfaceDescription_negated_feature", "_UI_InterfaceDescription_type"),
				 PmultiPackage.Literals.INTERFACE_DESCRIPTION__NEGATED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Safety Type feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addSafetyTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InterfaceDescription_safetyType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InterfaceDescription_safetyType_feature", "_UI_InterfaceDescription_type"),
				 PmultiPackage.Literals.INTERFACE_DESCRIPTION__SAFETY_TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Value feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addValuePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InterfaceDescription_value_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InterfaceDescription_value_feature", "_UI_InterfaceDescription_type"),
				 PmultiPackage.Literals.INTERFACE_DESCRIPTION__VALUE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Link Address feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addLinkAddressPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InterfaceDescription_linkAddress_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InterfaceDescription_linkAddress_feature", "_UI_InterfaceDescription_type"),
				 PmultiPackage.Literals.INTERFACE_DESCRIPTION__LINK_ADDRESS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns the Interface_Description image.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Interface_Description"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public String getText(Object object) {
		InterfaceDescription description = (InterfaceDescription) object;
		String label = description.getName();
		String defaultString = getString("_UI_InterfaceDescription_type");
		String prefix = defaultString;
		EStructuralFeature parent = description.eContainingFeature();
		if (parent != null) {
			if (parent.equals(PmultiPackage.Literals.IBLOCK_PARAMS__DIAGNOSTICS)) {
				prefix = getString("_UI_IBlockParams_diagnostics_feature");
			} else if (parent.equals(PmultiPackage.Literals.IBLOCK_PARAMS__INPUT_PARAMS)) {
				prefix = getString("_UI_IBlockParams_inputParams_feature");
			} else if (parent.equals(PmultiPackage.Literals.IBLOCK_PARAMS__OUTPUT_PARAMS)) {
				prefix = getString("_UI_IBlockParams_outputParams_feature");
			}
		}
		return label == null || label.length() == 0 ? defaultString
				: new StringBuilder(prefix).append(" : ").append(label).toString();
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(InterfaceDescription.class)) {
			case PmultiPackage.INTERFACE_DESCRIPTION__NAME:
			case PmultiPackage.INTERFACE_DESCRIPTION__TYPE:
			case PmultiPackage.INTERFACE_DESCRIPTION__CATEGORY:
			case PmultiPackage.INTERFACE_DESCRIPTION__VISIBLE:
			case PmultiPackage.INTERFACE_DESCRIPTION__NEGATED:
			case PmultiPackage.INTERFACE_DESCRIPTION__SAFETY_TYPE:
			case PmultiPackage.INTERFACE_DESCRIPTION__VALUE:
			case PmultiPackage.INTERFACE_DESCRIPTION__LINK_ADDRESS:
				fireNotifyChanged
					(new ViewerNotification
						(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return PmultiEditPlugin.INSTANCE;
	}

}
