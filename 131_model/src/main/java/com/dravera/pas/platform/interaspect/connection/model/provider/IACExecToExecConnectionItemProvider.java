package com.dravera.pas.platform.interaspect.connection.model.provider;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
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
 * This is the item provider adapter for a
 * {@link com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection}
 * object. <!-- begin-user-doc --> <!-- end-user-doc -->
 * 
 * @generated
 */
public class IACExecToExecConnectionItemProvider extends PBaseObjectItemProvider
		implements IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	/**
	 * This constructs an instance from a factory. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public IACExecToExecConnectionItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addConnectedInterfacesPropertyDescriptor(object);
			addConnectedInterfaceIdsPropertyDescriptor(object);
			addNamePropertyDescriptor(object);
			addRightPropertyDescriptor(object);
			addLeftPropertyDescriptor(object);
			addLeftAlreadySetPropertyDescriptor(object);
			addRightAlreadySetPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Connected Interfaces feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addConnectedInterfacesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IACConnection_connectedInterfaces_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IACConnection_connectedInterfaces_feature", "_UI_IACConnection_type"),
				ConnectionPackage.Literals.IAC_CONNECTION__CONNECTED_INTERFACES, true, false,
				true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Connected Interface Ids feature.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addConnectedInterfaceIdsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IACConnection_connectedInterfaceIds_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IACConnection_connectedInterfaceIds_feature", "_UI_IACConnection_type"),
				ConnectionPackage.Literals.IAC_CONNECTION__CONNECTED_INTERFACE_IDS, true, false,
				false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Name feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IACConnection_name_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IACConnection_name_feature",
						"_UI_IACConnection_type"),
				ConnectionPackage.Literals.IAC_CONNECTION__NAME, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Right feature. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addRightPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IACExecToExecConnection_right_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IACExecToExecConnection_right_feature", "_UI_IACExecToExecConnection_type"),
				ConnectionPackage.Literals.IAC_EXEC_TO_EXEC_CONNECTION__RIGHT, true, false,
				true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Left feature. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addLeftPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IACExecToExecConnection_left_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IACExecToExecConnection_left_feature",
						"_UI_IACExecToExecConnection_type"),
				ConnectionPackage.Literals.IAC_EXEC_TO_EXEC_CONNECTION__LEFT, true, false,
				true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Left Already Set feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addLeftAlreadySetPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IACExecToExecConnection_leftAlreadySet_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IACExecToExecConnection_leftAlreadySet_feature",
						"_UI_IACExecToExecConnection_type"),
				ConnectionPackage.Literals.IAC_EXEC_TO_EXEC_CONNECTION__LEFT_ALREADY_SET, true, false,
				false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Right Already Set feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addRightAlreadySetPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IACExecToExecConnection_rightAlreadySet_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IACExecToExecConnection_rightAlreadySet_feature",
						"_UI_IACExecToExecConnection_type"),
				ConnectionPackage.Literals.IAC_EXEC_TO_EXEC_CONNECTION__RIGHT_ALREADY_SET, true,
				false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to
	 * deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand},
	 * {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in
	 * {@link #createCommand}. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(
			Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(ConnectionPackage.Literals.IAC_CONNECTION__CONFIGURATION);
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the IACExecToExecConnection icon. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/IACExecToExecConnection"));
	}

	/**
	 * This returns the label text for the adapted class. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		String label = ((IACExecToExecConnection) object).getName();
		return label == null || label.length() == 0 ? getString("_UI_IACExecToExecConnection_type")
				: getString("_UI_IACExecToExecConnection_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to
	 * update any cached children and by creating a viewer notification, which
	 * it passes to {@link #fireNotifyChanged}. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// cases are feature IDs of IACExecToExecConnection
		switch (notification.getFeatureID(IACExecToExecConnection.class)) {
		case 3:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true,
					false));
			return;
		case 5:
		case 6:
		case 9:
		case 10:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(),
					false, true));
			return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing the children that can be created under this object. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors,
			Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors
				.add(createChildParameter(
						FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						ConnectionFactory.eINSTANCE
								.createIACVarToVarConnection()));

		newChildDescriptors
				.add(createChildParameter(
						FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						ConnectionFactory.eINSTANCE
								.createIACExecToVarConnection()));

		newChildDescriptors
				.add(createChildParameter(
						FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						ConnectionFactory.eINSTANCE
								.createConnectionModelRoot()));

		newChildDescriptors
				.add(createChildParameter(
						FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						ConnectionFactory.eINSTANCE
								.createIACExecToExecConnection()));

		newChildDescriptors
				.add(createChildParameter(
						FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						ConnectionFactory.eINSTANCE
								.createConnectionConfiguration()));

		newChildDescriptors
				.add(createChildParameter(
						FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						ConnectionFactory.eINSTANCE.createIACAgreeConnection()));

		newChildDescriptors
				.add(createChildParameter(
						FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						InterfaceModelFactory.eINSTANCE
								.createInterfaceModelRoot()));

		newChildDescriptors
				.add(createChildParameter(
						FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						InterfaceModelFactory.eINSTANCE.createICMInterface()));

		newChildDescriptors
				.add(createChildParameter(
						FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						InterfaceModelFactory.eINSTANCE
								.createICMAgreeInterface()));

		newChildDescriptors
				.add(createChildParameter(
						ConnectionPackage.Literals.IAC_CONNECTION__CONFIGURATION,
						ConnectionFactory.eINSTANCE
								.createConnectionConfiguration()));
	}

	/**
	 * Return the resource locator for this item provider's resources. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return ConnectionModelEditPlugin.INSTANCE;
	}

	/**
	 * Qualifies the create-child text with feature and owner type for the
	 * children and configuration features.
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child,
			Collection<?> selection) {
		Object childFeature = feature;
		Object childObject = child;

		boolean qualify = childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN
				|| childFeature == ConnectionPackage.Literals.IAC_CONNECTION__CONFIGURATION;

		if (qualify) {
			return getString(
					"_UI_CreateChild_text2",
					new Object[] { getTypeText(childObject), getFeatureText(childFeature),
							getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}

}
