/*
 * Supplies the editing view of a Connection model object: a cached list of editable property
 * descriptors, a text label, viewer refreshes when the object changes, and the kinds of child
 * object that may be created under it. getPropertyDescriptors builds the descriptor list once,
 * putting the inherited entries first and then calling each add method. Each add method appends
 * one descriptor to the shared itemPropertyDescriptors list. Display names and descriptions are
 * looked up by resource key through getResourceLocator. Change notifications always update
 * children first, then either fire a label-only refresh for one block of feature IDs or fall
 * through to the superclass.
 */
package com.dravera.pas.modbus.model.provider;

import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusFactory;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PObjectItemProvider;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class ConnectionItemProvider extends PObjectItemProvider implements IEditingDomainItemProvider,
																			IStructuredItemContentProvider,
																			ITreeItemContentProvider,
																			IItemLabelProvider,
																			IItemPropertySource
{
	/**
	 * The factory given here must be a ComposeableAdapterFactory, because every add method casts
	 * adapterFactory to that type; any other factory causes a ClassCastException the first time
	 * descriptors are built.
	 */
	public ConnectionItemProvider(AdapterFactory adapterFactory)
	{
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object)
	{
		// Lazy cache: the list is built on the first call only, and later calls return the same
		// list whatever object is passed, so each descriptor is added exactly once.
		if (itemPropertyDescriptors == null)
		{
			// This must run before the add calls below. It places the inherited descriptors at the
			// front of the list, and in EMF it also creates the list. The add methods call
			// itemPropertyDescriptors.add directly, so they would fail on a null list without it.
			super.getPropertyDescriptors(object);

			// The order of these calls is the order of the connection entries in the property
			// list, placed after the inherited ones.
			addConnectionNamePropertyDescriptor(object);
			addLocalPortPropertyDescriptor(object);
			addPartnerIPPropertyDescriptor(object);
			addPartnerPortPropertyDescriptor(object);
			addBroadcastReceptionEnabledPropertyDescriptor(object);
			addMulticastReceptionEnabledPropertyDescriptor(object);
			addMulticastGroupIPPropertyDescriptor(object);
			addMulticastSourceIPPropertyDescriptor(object);
			addMulticastDestinationIPPropertyDescriptor(object);
			addLoopbackReceptionEnabledPropertyDescriptor(object);
			addTimeoutEnabledPropertyDescriptor(object);
			addTimeoutValuePropertyDescriptor(object);
			addCycleMultiplierPropertyDescriptor(object);
			addCycleOffsetPropertyDescriptor(object);
			addActivePropertyDescriptor(object);
			addConnectionCycleTimePropertyDescriptor(object);
			addAutoCalcCycleTimeEnabledPropertyDescriptor(object);
			addServerModePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addConnectionCycleTimePropertyDescriptor(Object object)
	{
		// The arguments are, in order: the root of the composed factory, so that property values
		// resolve through the top-level factory; the locator for the resource keys; the localized
		// name; a description that fills the generic description pattern with the feature and type
		// names; the model feature; settable true; multi-line false; sort choices false; the value
		// image; and null category and filter flags.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory)
																 .getRootAdapterFactory(),
																 getResourceLocator(),
																 getString("_UI_Connection_connectionCycleTime_feature"),
																 getString("_UI_PropertyDescriptor_description",
																		   "_UI_Connection_connectionCycleTime_feature",
																		   "_UI_Connection_type"),
																 ModbusPackage.Literals.CONNECTION__CONNECTION_CYCLE_TIME,
																 true,
																 false,
																 false,
																 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
																 null,
																 null));
	}

	protected void addAutoCalcCycleTimeEnabledPropertyDescriptor(Object object)
	{
		// Same shape as the cycle-time descriptor but with the boolean-value image, so the value
		// is shown with the boolean icon.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory)
																 .getRootAdapterFactory(),
																 getResourceLocator(),
																 getString("_UI_Connection_autoCalcCycleTimeEnabled_feature"),
																 getString("_UI_PropertyDescriptor_description",
																		   "_UI_Connection_autoCalcCycleTimeEnabled_feature",
																		   "_UI_Connection_type"),
																 ModbusPackage.Literals.CONNECTION__AUTO_CALC_CYCLE_TIME_ENABLED,
																 true,
																 false,
																 false,
																 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
																 null,
																 null));
	}

	protected void addServerModePropertyDescriptor(Object object)
	{
		// Server mode gets its own boolean entry; like the other descriptors here it is settable,
		// with no category or filter flags.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory)
																 .getRootAdapterFactory(),
																 getResourceLocator(),
																 getString("_UI_Connection_serverMode_feature"),
																 getString("_UI_PropertyDescriptor_description",
																		   "_UI_Connection_serverMode_feature",
																		   "_UI_Connection_type"),
																 ModbusPackage.Literals.CONNECTION__SERVER_MODE,
																 true,
																 false,
																 false,
																 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
																 null,
																 null));
	}

	/**
	 * Edits the connectionName feature. Note that getText below builds the label from getName, not
	 * from this feature.
	 */
	protected void addConnectionNamePropertyDescriptor(Object object)
	{
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory)
																 .getRootAdapterFactory(),
																 getResourceLocator(),
																 getString("_UI_Connection_connectionName_feature"),
																 getString("_UI_PropertyDescriptor_description",
																		   "_UI_Connection_connectionName_feature",
																		   "_UI_Connection_type"),
																 ModbusPackage.Literals.CONNECTION__CONNECTION_NAME,
																 true,
																 false,
																 false,
																 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
																 null,
																 null));
	}

	/**
	 * Integral-value image; description key pattern "_UI_PropertyDescriptor_description" is filled
	 * with the localized feature and type names.
	 */
	protected void addLocalPortPropertyDescriptor(Object object)
	{
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory)
																 .getRootAdapterFactory(),
																 getResourceLocator(),
																 getString("_UI_Connection_localPort_feature"),
																 getString("_UI_PropertyDescriptor_description",
																		   "_UI_Connection_localPort_feature",
																		   "_UI_Connection_type"),
																 ModbusPackage.Literals.CONNECTION__LOCAL_PORT,
																 true,
																 false,
																 false,
																 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
																 null,
																 null));
	}

	/**
	 * Partner IP is edited as a generic single-line value (multi-line false), with no choice list.
	 */
	protected void addPartnerIPPropertyDescriptor(Object object)
	{
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory)
																 .getRootAdapterFactory(),
																 getResourceLocator(),
																 getString("_UI_Connection_partnerIP_feature"),
																 getString("_UI_PropertyDescriptor_description",
																		   "_UI_Connection_partnerIP_feature",
																		   "_UI_Connection_type"),
																 ModbusPackage.Literals.CONNECTION__PARTNER_IP,
																 true,
																 false,
																 false,
																 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
																 null,
																 null));
	}

	/**
	 * The partner port entry mirrors the local port entry: an integral value image, settable, and
	 * no category.
	 */
	protected void addPartnerPortPropertyDescriptor(Object object)
	{
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory)
																 .getRootAdapterFactory(),
																 getResourceLocator(),
																 getString("_UI_Connection_partnerPort_feature"),
																 getString("_UI_PropertyDescriptor_description",
																		   "_UI_Connection_partnerPort_feature",
																		   "_UI_Connection_type"),
																 ModbusPackage.Literals.CONNECTION__PARTNER_PORT,
																 true,
																 false,
																 false,
																 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
																 null,
																 null));
	}

	/**
	 * One of several reception switches (broadcast, multicast, loopback), each added as its own
	 * boolean descriptor.
	 */
	protected void addBroadcastReceptionEnabledPropertyDescriptor(Object object)
	{
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory)
																 .getRootAdapterFactory(),
																 getResourceLocator(),
																 getString("_UI_Connection_broadcastReceptionEnabled_feature"),
																 getString("_UI_PropertyDescriptor_description",
																		   "_UI_Connection_broadcastReceptionEnabled_feature",
																		   "_UI_Connection_type"),
																 ModbusPackage.Literals.CONNECTION__BROADCAST_RECEPTION_ENABLED,
																 true,
																 false,
																 false,
																 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
																 null,
																 null));
	}

	/**
	 * Multicast reception is toggled here; the three multicast address entries that follow are
	 * separate generic-value descriptors.
	 */
	protected void addMulticastReceptionEnabledPropertyDescriptor(Object object)
	{
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory)
																 .getRootAdapterFactory(),
																 getResourceLocator(),
																 getString("_UI_Connection_multicastReceptionEnabled_feature"),
																 getString("_UI_PropertyDescriptor_description",
																		   "_UI_Connection_multicastReceptionEnabled_feature",
																		   "_UI_Connection_type"),
																 ModbusPackage.Literals.CONNECTION__MULTICAST_RECEPTION_ENABLED,
																 true,
																 false,
																 false,
																 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
																 null,
																 null));
	}

	/**
	 * The multicast group IP is a generic-value, settable entry.
	 */
	protected void addMulticastGroupIPPropertyDescriptor(Object object)
	{
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory)
																 .getRootAdapterFactory(),
																 getResourceLocator(),
																 getString("_UI_Connection_multicastGroupIP_feature"),
																 getString("_UI_PropertyDescriptor_description",
																		   "_UI_Connection_multicastGroupIP_feature",
																		   "_UI_Connection_type"),
																 ModbusPackage.Literals.CONNECTION__MULTICAST_GROUP_IP,
																 true,
																 false,
																 false,
																 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
																 null,
																 null));
	}

	/**
	 * The multicast source IP is a generic-value, settable entry like the group and destination
	 * addresses.
	 */
	protected void addMulticastSourceIPPropertyDescriptor(Object object)
	{
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory)
																 .getRootAdapterFactory(),
																 getResourceLocator(),
																 getString("_UI_Connection_multicastSourceIP_feature"),
																 getString("_UI_PropertyDescriptor_description",
																		   "_UI_Connection_multicastSourceIP_feature",
																		   "_UI_Connection_type"),
																 ModbusPackage.Literals.CONNECTION__MULTICAST_SOURCE_IP,
																 true,
																 false,
																 false,
																 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
																 null,
																 null));
	}

	/**
	 * The multicast destination IP is the last of the three multicast address entries.
	 */
	protected void addMulticastDestinationIPPropertyDescriptor(Object object)
	{
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory)
																 .getRootAdapterFactory(),
																 getResourceLocator(),
																 getString("_UI_Connection_multicastDestinationIP_feature"),
																 getString("_UI_PropertyDescriptor_description",
																		   "_UI_Connection_multicastDestinationIP_feature",
																		   "_UI_Connection_type"),
																 ModbusPackage.Literals.CONNECTION__MULTICAST_DESTINATION_IP,
																 true,
																 false,
																 false,
																 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
																 null,
																 null));
	}

	/**
	 * The loopback reception switch is a boolean-value entry.
	 */
	protected void addLoopbackReceptionEnabledPropertyDescriptor(Object object)
	{
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory)
																 .getRootAdapterFactory(),
																 getResourceLocator(),
																 getString("_UI_Connection_loopbackReceptionEnabled_feature"),
																 getString("_UI_PropertyDescriptor_description",
																		   "_UI_Connection_loopbackReceptionEnabled_feature",
																		   "_UI_Connection_type"),
																 ModbusPackage.Literals.CONNECTION__LOOPBACK_RECEPTION_ENABLED,
																 true,
																 false,
																 false,
																 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
																 null,
																 null));
	}

	/**
	 * The timeout switch and the timeout value are independent descriptors; nothing here disables
	 * the value when the switch is off.
	 */
	protected void addTimeoutEnabledPropertyDescriptor(Object object)
	{
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory)
																 .getRootAdapterFactory(),
																 getResourceLocator(),
																 getString("_UI_Connection_timeoutEnabled_feature"),
																 getString("_UI_PropertyDescriptor_description",
																		   "_UI_Connection_timeoutEnabled_feature",
																		   "_UI_Connection_type"),
																 ModbusPackage.Literals.CONNECTION__TIMEOUT_ENABLED,
																 true,
																 false,
																 false,
																 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
																 null,
																 null));
	}

	/**
	 * The timeout value uses the integral-value image; any range checking is left to the model,
	 * not this descriptor.
	 */
	protected void addTimeoutValuePropertyDescriptor(Object object)
	{
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory)
																 .getRootAdapterFactory(),
																 getResourceLocator(),
																 getString("_UI_Connection_timeoutValue_feature"),
																 getString("_UI_PropertyDescriptor_description",
																		   "_UI_Connection_timeoutValue_feature",
																		   "_UI_Connection_type"),
																 ModbusPackage.Literals.CONNECTION__TIMEOUT_VALUE,
																 true,
																 false,
																 false,
																 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
																 null,
																 null));
	}

	/**
	 * The cycle multiplier is an integral, settable entry with no choice list (sort choices
	 * false).
	 */
	protected void addCycleMultiplierPropertyDescriptor(Object object)
	{
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory)
																 .getRootAdapterFactory(),
																 getResourceLocator(),
																 getString("_UI_Connection_cycleMultiplier_feature"),
																 getString("_UI_PropertyDescriptor_description",
																		   "_UI_Connection_cycleMultiplier_feature",
																		   "_UI_Connection_type"),
																 ModbusPackage.Literals.CONNECTION__CYCLE_MULTIPLIER,
																 true,
																 false,
																 false,
																 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
																 null,
																 null));
	}

	/**
	 * The cycle offset is an integral, settable entry.
	 */
	protected void addCycleOffsetPropertyDescriptor(Object object)
	{
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory)
																 .getRootAdapterFactory(),
																 getResourceLocator(),
																 getString("_UI_Connection_cycleOffset_feature"),
																 getString("_UI_PropertyDescriptor_description",
																		   "_UI_Connection_cycleOffset_feature",
																		   "_UI_Connection_type"),
																 ModbusPackage.Literals.CONNECTION__CYCLE_OFFSET,
																 true,
																 false,
																 false,
																 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
																 null,
																 null));
	}

	/**
	 * The active flag is a boolean-value, settable entry.
	 */
	protected void addActivePropertyDescriptor(Object object)
	{
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory)
																 .getRootAdapterFactory(),
																 getResourceLocator(),
																 getString("_UI_Connection_active_feature"),
																 getString("_UI_PropertyDescriptor_description",
																		   "_UI_Connection_active_feature",
																		   "_UI_Connection_type"),
																 ModbusPackage.Literals.CONNECTION__ACTIVE,
																 true,
																 false,
																 false,
																 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
																 null,
																 null));
	}

	@Override
	public String getText(Object object)
	{
		// The object is cast unchecked, so calling this with anything that is not a Connection
		// throws ClassCastException.
		String label = ((Connection)object).getName();
		// A null or empty name yields just the localized type name; for example, a name of "PLC1"
		// yields the type name, a space, and then "PLC1".
		return label == null || label.length() == 0
			   ? getString("_UI_Connection_type")
			   : getString("_UI_Connection_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification)
	{
		// This runs for every notification, including those handled by the early return below.
		updateChildren(notification);

		// Feature IDs 23 to 40 (Connection's own attributes) only refresh the label of the notifier
		switch (notification.getFeatureID(Connection.class))
		{
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
			case 32:
			case 33:
			case 34:
			case 35:
			case 36:
			case 37:
			case 38:
			case 39:
			case 40:
				// The ViewerNotification flags mean no content refresh (false) and a label update
				// (true) for the notifier only.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				// Returning here keeps these notifications away from super.notifyChanged, so the
				// superclass never sees them.
				return;
		}
		// Any feature ID outside 23 to 40, including inherited features, is handled by the
		// superclass.
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object)
	{
		// The inherited child options come first; the ones below are appended after them.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Every option here targets the same children containment feature, and each call creates a
		// fresh, unattached instance to serve as the prototype for the new child.
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
													 ModbusFactory.eINSTANCE.createModbusConfiguration()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
													 ModbusFactory.eINSTANCE.createModbusServerTable()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
													 ModbusFactory.eINSTANCE.createModbusServerRange()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
													 ModbusFactory.eINSTANCE.createModbusConnection()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
													 ModbusFactory.eINSTANCE.createModbusClientSettings()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
													 ModbusFactory.eINSTANCE.createRawConnection()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
													 ModbusFactory.eINSTANCE.createUDPConnection()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
													 ModbusFactory.eINSTANCE.createTCPConnection()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
													 ModbusFactory.eINSTANCE.createModbusDataAccess()));

		// The options are not limited to the Modbus package: these last two come from the
		// interface model factory.
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
													 InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
													 InterfaceModelFactory.eINSTANCE.createArrayIndexVarProxy()));

	}

	@Override
	public ResourceLocator getResourceLocator()
	{
		// Every getString call in this class, and every descriptor built here, resolves its keys
		// through this plugin's resources.
		return ModbusEditPlugin.INSTANCE;
	}
}
