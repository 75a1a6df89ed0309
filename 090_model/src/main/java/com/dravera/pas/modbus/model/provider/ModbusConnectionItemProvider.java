package com.dravera.pas.modbus.model.provider;

import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusFactory;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.platform.model.FrameworkPackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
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
 * This is the ItemProvider for a {@link ModbusConnection}.
 */
public class ModbusConnectionItemProvider extends ConnectionItemProvider
		implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider,
		IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public ModbusConnectionItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Cached after the first call. Super adds the descriptors inherited from
		// ConnectionItemProvider first, and these five follow in call order.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addKeepAliveEnabledPropertyDescriptor(object);
			addKeepAliveTimeoutPropertyDescriptor(object);
			addKeepAliveIntervalPropertyDescriptor(object);
			addDataBlockingCombinedRequestsPropertyDescriptor(object);
			addUnitIDPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Keep Alive Enabled feature.
	 * 
	 */
	protected void addKeepAliveEnabledPropertyDescriptor(Object object) {
		// Like the other descriptors here, this needs a composeable adapter factory and is
		// settable, single-line and unsorted, with no category or filter flags.
		itemPropertyDescriptors.add(
				createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(), getString("_UI_ModbusConnection_keepAliveEnabled_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_ModbusConnection_keepAliveEnabled_feature",
								"_UI_ModbusConnection_type"),
						ModbusPackage.Literals.MODBUS_CONNECTION__KEEP_ALIVE_ENABLED, true, false, false,
						ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Keep Alive Timeout feature.
	 * 
	 */
	protected void addKeepAliveTimeoutPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(
				createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(), getString("_UI_ModbusConnection_keepAliveTimeout_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_ModbusConnection_keepAliveTimeout_feature",
								"_UI_ModbusConnection_type"),
						ModbusPackage.Literals.MODBUS_CONNECTION__KEEP_ALIVE_TIMEOUT, true, false, false,
						ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Keep Alive Interval feature.
	 * 
	 */
	protected void addKeepAliveIntervalPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(
				createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(), getString("_UI_ModbusConnection_keepAliveInterval_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_ModbusConnection_keepAliveInterval_feature",
								"_UI_ModbusConnection_type"),
						ModbusPackage.Literals.MODBUS_CONNECTION__KEEP_ALIVE_INTERVAL, true, false, false,
						ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Data Blocking Combined Requests
	 * feature.
	 */
	protected void addDataBlockingCombinedRequestsPropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(), getString("_UI_ModbusConnection_dataBlockingCombinedRequests_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_ModbusConnection_dataBlockingCombinedRequests_feature", "_UI_ModbusConnection_type"),
						ModbusPackage.Literals.MODBUS_CONNECTION__DATA_BLOCKING_COMBINED_REQUESTS, true, false, false,
						ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Unit ID feature.
	 */
	protected void addUnitIDPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_ModbusConnection_unitID_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ModbusConnection_unitID_feature",
						"_UI_ModbusConnection_type"),
				ModbusPackage.Literals.MODBUS_CONNECTION__UNIT_ID, true, false, false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an
	 * appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand},
	 * {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in
	 * {@link #createCommand}.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// The client settings feature is appended after the inherited child features and drives
		// getChildren and the command feature lookup.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(ModbusPackage.Literals.MODBUS_CONNECTION__MODBUS_CLIENT_SETTINGS);
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The object must be a ModbusConnection or the cast throws. A null or empty name gives the
		// type text alone. Otherwise the result is the type text, a space, then the name. For
		// example, if the type text were "Modbus Connection" and the name "PLC1", the label would
		// be "Modbus Connection PLC1".
		String label = ((ModbusConnection) object).getName();
		return label == null || label.length() == 0
				? getString("_UI_ModbusConnection_type")
				:
				new StringBuilder(String.valueOf(getString("_UI_ModbusConnection_type"))).append(" ").append(label)
						.toString();
	}

	/**
	 * This returns the ModbusConnection image with overlay.
	 */
	public Object getImage(Object object) {
		// overlayImage decorates the base icon for the given object instead of returning it
		// unchanged.
		return overlayImage(object,
				getResourceLocator().getImage("full/obj16/ModbusConnection"));
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update
	 * any cached children and by creating a viewer notification, which it passes to
	 * {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children must be updated before viewers are notified.
		updateChildren(notification);

		// Feature IDs 41 to 45 update only the label, and 46 refreshes only the children. Each
		// case returns early so the superclass does not handle it again, and every other ID falls
		// through to super.
		switch (notification.getFeatureID(ModbusConnection.class)) {
		// update the label
		case 41:
		case 42:
		case 43:
		case 44:
		case 45:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		// refresh the children
		case 46:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing
	 * the children that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// The inherited child descriptors come first, then a fresh client settings instance for
		// its dedicated feature.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add(createChildParameter(
				ModbusPackage.Literals.MODBUS_CONNECTION__MODBUS_CLIENT_SETTINGS,
				ModbusFactory.eINSTANCE.createModbusClientSettings()));
	}

	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		Object childFeature = feature;
		Object childObject = child;

		// Child creation under either feature gets the three-part text naming the child type, the
		// feature and the owner type, so entries from the generic children feature and the client
		// settings feature stay distinct. Any other feature uses the superclass text.
		boolean qualify = childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN
				|| childFeature == ModbusPackage.Literals.MODBUS_CONNECTION__MODBUS_CLIENT_SETTINGS;

		if (qualify) {
			return getString("_UI_CreateChild_text2", new Object[] { getTypeText(childObject),
					getFeatureText(childFeature), getTypeText(owner) });
		}

		return super.getCreateChildText(owner, feature, child, selection);
	}
}
