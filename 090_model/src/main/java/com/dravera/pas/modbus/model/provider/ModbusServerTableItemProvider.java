package com.dravera.pas.modbus.model.provider;

import com.dravera.pas.modbus.model.ModbusFactory;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.ModbusServerTable;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PObjectItemProvider;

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
 * This is the item provider adapter for a {@link com.dravera.pas.modbus.model.ModbusServerTable} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class ModbusServerTableItemProvider
	extends PObjectItemProvider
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
	public ModbusServerTableItemProvider(AdapterFactory adapterFactory) {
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

			addAutoUpdateRateEnabledPropertyDescriptor(object);
			addUpdateRateValuePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Auto Update Rate Enabled feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addAutoUpdateRateEnabledPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ModbusServerTable_autoUpdateRateEnabled_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ModbusServerTable_autoUpdateRateEnabled_feature", "_UI_ModbusServerTable_type"),
				 ModbusPackage.Literals.MODBUS_SERVER_TABLE__AUTO_UPDATE_RATE_ENABLED,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Update Rate Value feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addUpdateRateValuePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ModbusServerTable_updateRateValue_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ModbusServerTable_updateRateValue_feature", "_UI_ModbusServerTable_type"),
				 ModbusPackage.Literals.MODBUS_SERVER_TABLE__UPDATE_RATE_VALUE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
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
			childrenFeatures.add(ModbusPackage.Literals.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE0_READ);
			childrenFeatures.add(ModbusPackage.Literals.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE0_WRITE);
			childrenFeatures.add(ModbusPackage.Literals.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE1_READ);
			childrenFeatures.add(ModbusPackage.Literals.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE3_READ);
			childrenFeatures.add(ModbusPackage.Literals.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE4_READ);
			childrenFeatures.add(ModbusPackage.Literals.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE4_WRITE);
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
		// Check the type of the specified child object and return the proper feature to use for
		// adding (see {@link AddCommand}) it as a child.

		return super.getChildFeature(object, child);
	}

	/**
	 * This returns ModbusServerTable.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/ModbusServerTable"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		String label = ((ModbusServerTable)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_ModbusServerTable_type") :
			getString("_UI_ModbusServerTable_type") + " " + label;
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

		// cases are feature IDs of ModbusServerTable
		switch (notification.getFeatureID(ModbusServerTable.class)) {
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
			case 12:
			case 13:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			default:
				super.notifyChanged(notification);
				return;
		}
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

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ModbusFactory.eINSTANCE.createModbusConfiguration()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ModbusFactory.eINSTANCE.createModbusServerTable()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ModbusFactory.eINSTANCE.createModbusServerRange()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ModbusFactory.eINSTANCE.createModbusConnection()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ModbusFactory.eINSTANCE.createModbusClientSettings()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ModbusFactory.eINSTANCE.createRawConnection()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ModbusFactory.eINSTANCE.createUDPConnection()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ModbusFactory.eINSTANCE.createTCPConnection()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ModbusFactory.eINSTANCE.createModbusDataAccess()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 InterfaceModelFactory.eINSTANCE.createArrayIndexVarProxy()));

		newChildDescriptors.add
			(createChildParameter
				(ModbusPackage.Literals.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE0_READ,
				 ModbusFactory.eINSTANCE.createModbusServerRange()));

		newChildDescriptors.add
			(createChildParameter
				(ModbusPackage.Literals.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE0_WRITE,
				 ModbusFactory.eINSTANCE.createModbusServerRange()));

		newChildDescriptors.add
			(createChildParameter
				(ModbusPackage.Literals.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE1_READ,
				 ModbusFactory.eINSTANCE.createModbusServerRange()));

		newChildDescriptors.add
			(createChildParameter
				(ModbusPackage.Literals.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE3_READ,
				 ModbusFactory.eINSTANCE.createModbusServerRange()));

		newChildDescriptors.add
			(createChildParameter
				(ModbusPackage.Literals.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE4_READ,
				 ModbusFactory.eINSTANCE.createModbusServerRange()));

		newChildDescriptors.add
			(createChildParameter
				(ModbusPackage.Literals.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE4_WRITE,
				 ModbusFactory.eINSTANCE.createModbusServerRange()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return ModbusEditPlugin.INSTANCE;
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
			childFeature == ModbusPackage.Literals.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE0_READ ||
			childFeature == ModbusPackage.Literals.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE0_WRITE ||
			childFeature == ModbusPackage.Literals.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE1_READ ||
			childFeature == ModbusPackage.Literals.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE3_READ ||
			childFeature == ModbusPackage.Literals.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE4_READ ||
			childFeature == ModbusPackage.Literals.MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE4_WRITE;

		if (qualify) {
			return getString
				("_UI_CreateChild_text2",
				 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}

}
