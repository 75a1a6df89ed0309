package com.dravera.pas.diag.runtime.runtimemodel.provider;

import com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity;
import com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelPackage;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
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
 * This is the item provider adapter for a {@link com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity} object.
 */
public class DiagnosticServerEntityItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public DiagnosticServerEntityItemProvider(AdapterFactory adapterFactory) {
		// Every descriptor method casts this factory to ComposeableAdapterFactory. A factory of
		// any other type therefore fails with a ClassCastException the first time properties are
		// requested.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The descriptors are built once per provider and cached in itemPropertyDescriptors. Later
		// calls return the same list whatever object is passed, so nothing added here may depend
		// on the particular object.
		if (itemPropertyDescriptors == null) {
			// The superclass call creates the list that every add method below appends to, so it
			// must run before them.
			super.getPropertyDescriptors(object);

			// Entries are appended in this order. The features up to and including device
			// application are declared on the entity interfaces; the last five belong to
			// DiagnosticServerEntity itself.
			addEntityNamePropertyDescriptor(object);
			addInstanceNamePropertyDescriptor(object);
			addLogicalIdPropertyDescriptor(object);
			addSystemEntityTypePropertyDescriptor(object);
			addNumberOfChannelsEntityRunsOnPropertyDescriptor(object);
			addParentDevicePropertyDescriptor(object);
			addElementOfDeviceManagerBootupGroupPropertyDescriptor(object);
			addDeviceManagerBootupGroupOrderingPropertyDescriptor(object);
			addElementOfDeviceManagerCommunicationsGroupPropertyDescriptor(object);
			addDeviceManagerCommunicationsGroupOrderingPropertyDescriptor(object);
			addServicesPropertyDescriptor(object);
			addDeviceApplicationPropertyDescriptor(object);
			addDeviceDRTidPropertyDescriptor(object);
			addOpcDeviceDRTidPropertyDescriptor(object);
			addPasPCDRTidPropertyDescriptor(object);
			addDsvCodeMappingsPropertyDescriptor(object);
			addDsvLocationInformationPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Entity Name feature.
	 */
	protected void addEntityNamePropertyDescriptor(Object object) {
		// The arguments after the feature say the value is settable, not multi-line and has
		// unsorted choices. It uses the generic value icon, with no category and no filter flags.
		// The root adapter factory lets values from any package get labels from their own
		// providers.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IEntity_entityName_feature"), getString("_UI_PropertyDescriptor_description",
						"_UI_IEntity_entityName_feature", "_UI_IEntity_type"),
				ModelPackage.Literals.IENTITY__ENTITY_NAME, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Instance Name feature.
	 */
	protected void addInstanceNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IEntity_instanceName_feature"), getString("_UI_PropertyDescriptor_description",
						"_UI_IEntity_instanceName_feature", "_UI_IEntity_type"),
				ModelPackage.Literals.IENTITY__INSTANCE_NAME, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Logical Id feature.
	 */
	protected void addLogicalIdPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IEntity_logicalId_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IEntity_logicalId_feature", "_UI_IEntity_type"),
				ModelPackage.Literals.IENTITY__LOGICAL_ID, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the System Entity Type feature.
	 */
	protected void addSystemEntityTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IEntity_systemEntityType_feature"), getString("_UI_PropertyDescriptor_description",
						"_UI_IEntity_systemEntityType_feature", "_UI_IEntity_type"),
				ModelPackage.Literals.IENTITY__SYSTEM_ENTITY_TYPE, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Number Of Channels Entity Runs On feature.
	 */
	protected void addNumberOfChannelsEntityRunsOnPropertyDescriptor(Object object) {
		// This follows the same layout as the entity name, but with the integral icon because the
		// feature holds a number.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IEntity_numberOfChannelsEntityRunsOn_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IEntity_numberOfChannelsEntityRunsOn_feature",
						"_UI_IEntity_type"),
				ModelPackage.Literals.IENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON, true, false, false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Parent Device feature.
	 */
	protected void addParentDevicePropertyDescriptor(Object object) {
		// This is a reference feature. Its choices are sorted for the picker, and no static image
		// is given, so the icon comes from the referenced object's own provider.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IEntity_parentDevice_feature"), getString("_UI_PropertyDescriptor_description",
						"_UI_IEntity_parentDevice_feature", "_UI_IEntity_type"),
				ModelPackage.Literals.IENTITY__PARENT_DEVICE, true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Element Of Device Manager Bootup Group feature.
	 */
	protected void addElementOfDeviceManagerBootupGroupPropertyDescriptor(Object object) {
		// A flag gets the boolean icon, while the matching ordering value uses the integral icon.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IEntity_elementOfDeviceManagerBootupGroup_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IEntity_elementOfDeviceManagerBootupGroup_feature",
						"_UI_IEntity_type"),
				ModelPackage.Literals.IENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP, true, false, false,
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Device Manager Bootup Group Ordering feature.
	 */
	protected void addDeviceManagerBootupGroupOrderingPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IEntity_deviceManagerBootupGroupOrdering_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IEntity_deviceManagerBootupGroupOrdering_feature", "_UI_IEntity_type"),
				ModelPackage.Literals.IENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING, true, false, false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Element Of Device Manager Communications Group feature.
	 */
	protected void addElementOfDeviceManagerCommunicationsGroupPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
						getString("_UI_IEntity_elementOfDeviceManagerCommunicationsGroup_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_IEntity_elementOfDeviceManagerCommunicationsGroup_feature", "_UI_IEntity_type"),
						ModelPackage.Literals.IENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP, true, false,
						false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Device Manager Communications Group Ordering feature.
	 */
	protected void addDeviceManagerCommunicationsGroupOrderingPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IEntity_deviceManagerCommunicationsGroupOrdering_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IEntity_deviceManagerCommunicationsGroupOrdering_feature", "_UI_IEntity_type"),
				ModelPackage.Literals.IENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING, true, false, false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Services feature.
	 */
	protected void addServicesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_IEntity_services_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IEntity_services_feature", "_UI_IEntity_type"),
				ModelPackage.Literals.IENTITY__SERVICES, true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Device Application feature.
	 */
	protected void addDeviceApplicationPropertyDescriptor(Object object) {
		// The description is formatted with the ISystemEntity type name rather than this class's,
		// because the feature and its string keys belong to that interface.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_ISystemEntity_deviceApplication_feature"), getString(
						"_UI_PropertyDescriptor_description", "_UI_ISystemEntity_deviceApplication_feature",
						"_UI_ISystemEntity_type"),
				ModelPackage.Literals.ISYSTEM_ENTITY__DEVICE_APPLICATION, true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Device DR Tid feature.
	 */
	protected void addDeviceDRTidPropertyDescriptor(Object object) {
		// From here on, the features use RuntimemodelPackage literals and the
		// DiagnosticServerEntity string keys.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_DiagnosticServerEntity_deviceDRTid_feature"), getString(
						"_UI_PropertyDescriptor_description", "_UI_DiagnosticServerEntity_deviceDRTid_feature",
						"_UI_DiagnosticServerEntity_type"),
				RuntimemodelPackage.Literals.DIAGNOSTIC_SERVER_ENTITY__DEVICE_DR_TID, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Opc Device DR Tid feature.
	 */
	protected void addOpcDeviceDRTidPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_DiagnosticServerEntity_opcDeviceDRTid_feature"), getString(
						"_UI_PropertyDescriptor_description", "_UI_DiagnosticServerEntity_opcDeviceDRTid_feature",
						"_UI_DiagnosticServerEntity_type"),
				RuntimemodelPackage.Literals.DIAGNOSTIC_SERVER_ENTITY__OPC_DEVICE_DR_TID, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Pas PCD Rtid feature.
	 */
	protected void addPasPCDRTidPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_DiagnosticServerEntity_pasPCDRTid_feature"), getString(
						"_UI_PropertyDescriptor_description", "_UI_DiagnosticServerEntity_pasPCDRTid_feature",
						"_UI_DiagnosticServerEntity_type"),
				RuntimemodelPackage.Literals.DIAGNOSTIC_SERVER_ENTITY__PAS_PCDR_TID, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Dsv Code Mappings feature.
	 */
	protected void addDsvCodeMappingsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_DiagnosticServerEntity_dsvCodeMappings_feature"), getString(
						"_UI_PropertyDescriptor_description", "_UI_DiagnosticServerEntity_dsvCodeMappings_feature",
						"_UI_DiagnosticServerEntity_type"),
				RuntimemodelPackage.Literals.DIAGNOSTIC_SERVER_ENTITY__DSV_CODE_MAPPINGS, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Dsv Location Information feature.
	 */
	protected void addDsvLocationInformationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
				getString("_UI_DiagnosticServerEntity_dsvLocationInformation_feature"), getString(
						"_UI_PropertyDescriptor_description", "_UI_DiagnosticServerEntity_dsvLocationInformation_feature",
						"_UI_DiagnosticServerEntity_type"),
				RuntimemodelPackage.Literals.DIAGNOSTIC_SERVER_ENTITY__DSV_LOCATION_INFORMATION, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This returns the DiagnosticServerEntity icon.
	 */
	@Override
	public Object getImage(Object object) {
		// The base icon is looked up through the resource locator and may be decorated by
		// overlayImage.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/DiagnosticServerEntity"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The label is the type name alone when the entity name is null or empty. Otherwise it is
		// the type name, one space, then the name; for example, name "A1" gives "<type> A1".
		String label = ((DiagnosticServerEntity) object).getEntityName();
		return label == null || label.length() == 0 ? getString("_UI_DiagnosticServerEntity_type")
				: getString("_UI_DiagnosticServerEntity_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// This runs for every notification, before the early return below. Cached children
		// therefore stay current even when only the label is refreshed.
		updateChildren(notification);

		// feature IDs whose changes only refresh the label
		switch (notification.getFeatureID(DiagnosticServerEntity.class)) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 6:
		case 7:
		case 8:
		case 9:
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
			// The false/true pair means the element's children are not refreshed; only the
			// notifier's label is updated.
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// This method adds no child descriptors of its own beyond whatever the superclass
		// contributes.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
