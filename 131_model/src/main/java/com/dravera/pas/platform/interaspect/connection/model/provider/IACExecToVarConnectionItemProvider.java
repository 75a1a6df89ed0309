package com.dravera.pas.platform.interaspect.connection.model.provider;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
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

public class IACExecToVarConnectionItemProvider extends PBaseObjectItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public IACExecToVarConnectionItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class. <!-- begin-user-doc --> <!-- end-user-doc -->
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
			addExecPropertyDescriptor(object);
			addExecAlreadySetPropertyDescriptor(object);
			addVarPropertyDescriptor(object);
			addVarAlreadySetPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Connected Interfaces feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addConnectedInterfacesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_IACConnection_connectedInterfaces_feature"), //$NON-NLS-1$
				getString("_UI_PropertyDescriptor_description", "_UI_IACConnection_connectedInterfaces_feature", "_UI_IACConnection_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				ConnectionPackage.Literals.IAC_CONNECTION__CONNECTED_INTERFACES, true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Connected Interface Ids feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addConnectedInterfaceIdsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_IACConnection_connectedInterfaceIds_feature"), //$NON-NLS-1$
				getString("_UI_PropertyDescriptor_description", "_UI_IACConnection_connectedInterfaceIds_feature", "_UI_IACConnection_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				ConnectionPackage.Literals.IAC_CONNECTION__CONNECTED_INTERFACE_IDS, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This adds a property descriptor for the Name feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_IACConnection_name_feature"), //$NON-NLS-1$
				getString("_UI_PropertyDescriptor_description", "_UI_IACConnection_name_feature", "_UI_IACConnection_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				ConnectionPackage.Literals.IAC_CONNECTION__NAME, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Exec feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addExecPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_IACExecToVarConnection_exec_feature"), //$NON-NLS-1$
				getString("_UI_PropertyDescriptor_description", "_UI_IACExecToVarConnection_exec_feature", "_UI_IACExecToVarConnection_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				ConnectionPackage.Literals.IAC_EXEC_TO_VAR_CONNECTION__EXEC, true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Exec Already Set feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addExecAlreadySetPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_IACExecToVarConnection_execAlreadySet_feature"), //$NON-NLS-1$
				getString("_UI_PropertyDescriptor_description", "_UI_IACExecToVarConnection_execAlreadySet_feature", "_UI_IACExecToVarConnection_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				ConnectionPackage.Literals.IAC_EXEC_TO_VAR_CONNECTION__EXEC_ALREADY_SET, false, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This adds a property descriptor for the Var feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addVarPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_IACExecToVarConnection_var_feature"), //$NON-NLS-1$
				getString("_UI_PropertyDescriptor_description", "_UI_IACExecToVarConnection_var_feature", "_UI_IACExecToVarConnection_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				ConnectionPackage.Literals.IAC_EXEC_TO_VAR_CONNECTION__VAR, true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Var Already Set feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addVarAlreadySetPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_IACExecToVarConnection_varAlreadySet_feature"), //$NON-NLS-1$
				getString("_UI_PropertyDescriptor_description", "_UI_IACExecToVarConnection_varAlreadySet_feature", "_UI_IACExecToVarConnection_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				ConnectionPackage.Literals.IAC_EXEC_TO_VAR_CONNECTION__VAR_ALREADY_SET, false, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				null, null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an {@link org.eclipse.emf.edit.command.AddCommand},
	 * {@link org.eclipse.emf.edit.command.RemoveCommand} or {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(ConnectionPackage.Literals.IAC_CONNECTION__CONFIGURATION);
		}
		return childrenFeatures;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @generated
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns IACExecToVarConnection.gif. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/IACExecToVarConnection")); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		String label = ((IACExecToVarConnection) object).getName();
		return label == null || label.length() == 0 ? getString("_UI_IACExecToVarConnection_type") : //$NON-NLS-1$
				getString("_UI_IACExecToVarConnection_type") + " " + label; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached children and by creating a viewer notification, which it passes to
	 * {@link #fireNotifyChanged}. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(IACExecToVarConnection.class)) {
		case 3:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
		case 5:
		case 6:
		case 8:
		case 10:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children that can be created under this object. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, ConnectionFactory.eINSTANCE.createIACVarToVarConnection()));

		newChildDescriptors
				.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, ConnectionFactory.eINSTANCE.createIACExecToVarConnection()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, ConnectionFactory.eINSTANCE.createConnectionModelRoot()));

		newChildDescriptors
				.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, ConnectionFactory.eINSTANCE.createIACExecToExecConnection()));

		newChildDescriptors
				.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, ConnectionFactory.eINSTANCE.createConnectionConfiguration()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, ConnectionFactory.eINSTANCE.createIACAgreeConnection()));

		newChildDescriptors
				.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, InterfaceModelFactory.eINSTANCE.createICMInterface()));

		newChildDescriptors
				.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, InterfaceModelFactory.eINSTANCE.createICMAgreeInterface()));

		newChildDescriptors.add(createChildParameter(ConnectionPackage.Literals.IAC_CONNECTION__CONFIGURATION,
				ConnectionFactory.eINSTANCE.createConnectionConfiguration()));
	}

	/**
	 * Return the resource locator for this item provider's resources. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return ConnectionModelEditPlugin.INSTANCE;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @generated
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		Object childFeature = feature;
		Object childObject = child;

		boolean qualify = childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN || childFeature == ConnectionPackage.Literals.IAC_CONNECTION__CONFIGURATION;

		if (qualify) {
			return getString("_UI_CreateChild_text2", //$NON-NLS-1$
					new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}

		return super.getCreateChildText(owner, feature, child, selection);
	}
}
