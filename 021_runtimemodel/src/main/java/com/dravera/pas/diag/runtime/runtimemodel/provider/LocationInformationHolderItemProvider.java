package com.dravera.pas.diag.runtime.runtimemodel.provider;

import com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder;
import com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelPackage;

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
 * This is the item provider adapter for a {@link com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder} object.
 */
public class LocationInformationHolderItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public LocationInformationHolderItemProvider(AdapterFactory adapterFactory) {
		// The factory must be a ComposeableAdapterFactory, because each descriptor method casts it
		// to that type.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The descriptors are built once and cached. The object argument only matters on the first
		// call; every later call returns the same list.
		if (itemPropertyDescriptors == null) {
			// This creates the list the add methods below append to, so it must come first.
			super.getPropertyDescriptors(object);

			addEquipmentIdPropertyDescriptor(object);
			addDeviceNamePropertyDescriptor(object);
			addLocationDescriptionPropertyDescriptor(object);
			addPhysicalLocationPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Equipment Id feature.
	 */
	protected void addEquipmentIdPropertyDescriptor(Object object) {
		// Each descriptor here is settable, single-line and unsorted, shows the generic value
		// icon, and has no category or filter flags. The root adapter factory supplies labels for
		// values from other packages.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_LocationInformationHolder_equipmentId_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_LocationInformationHolder_equipmentId_feature", "_UI_LocationInformationHolder_type"),
				 RuntimemodelPackage.Literals.LOCATION_INFORMATION_HOLDER__EQUIPMENT_ID,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Device Name feature.
	 */
	protected void addDeviceNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_LocationInformationHolder_deviceName_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_LocationInformationHolder_deviceName_feature", "_UI_LocationInformationHolder_type"),
				 RuntimemodelPackage.Literals.LOCATION_INFORMATION_HOLDER__DEVICE_NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Location Description feature.
	 */
	protected void addLocationDescriptionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_LocationInformationHolder_locationDescription_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_LocationInformationHolder_locationDescription_feature", "_UI_LocationInformationHolder_type"),
				 RuntimemodelPackage.Literals.LOCATION_INFORMATION_HOLDER__LOCATION_DESCRIPTION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Physical Location feature.
	 */
	protected void addPhysicalLocationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_LocationInformationHolder_physicalLocation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_LocationInformationHolder_physicalLocation_feature", "_UI_LocationInformationHolder_type"),
				 RuntimemodelPackage.Literals.LOCATION_INFORMATION_HOLDER__PHYSICAL_LOCATION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns the LocationInformationHolder icon.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/LocationInformationHolder"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The label uses the device name, not the equipment id. A null or empty name falls back to
		// the type name alone; otherwise the name follows the type name after one space.
		String label = ((LocationInformationHolder)object).getDeviceName();
		return label == null || label.length() == 0 ?
			getString("_UI_LocationInformationHolder_type") :
			getString("_UI_LocationInformationHolder_type") + " " + label;
	}


	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// This is applied to every notification, including those that return early below.
		updateChildren(notification);

		// feature IDs whose changes only refresh the label
		switch (notification.getFeatureID(LocationInformationHolder.class)) {
			case 0:
			case 1:
			case 2:
			case 3:
				// Only the label is updated; the children are not refreshed.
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
		// This method adds no child descriptors of its own.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
