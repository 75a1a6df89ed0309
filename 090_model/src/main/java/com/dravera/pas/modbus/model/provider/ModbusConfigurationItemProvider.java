/*
 * Adapts a ModbusConfiguration model object for EMF editors: it supplies the property sheet
 * entries, the tree children, a fixed label and image, the child-creation menu entries and their
 * texts. Property descriptors and children features are built on first request into fields
 * inherited from the superclass and reused afterwards, with the superclass contributing its
 * entries before this class appends its own. Model notifications go first to updateChildren, then
 * either become a viewer notification here for a few feature IDs or are passed on to the
 * superclass.
 */
package com.dravera.pas.modbus.model.provider;

import com.dravera.pas.device.model.provider.ContainerEditPlugin;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusFactory;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.ChildSideOfReferenceItemProvider;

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
 * This is the ItemProvider for a {@link ModbusConfiguration}.
 */
public class ModbusConfigurationItemProvider extends ChildSideOfReferenceItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public ModbusConfigurationItemProvider(AdapterFactory adapterFactory) {
		// Only stores the factory; no descriptors or children features are built until a viewer
		// first asks for them.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is null only on the first call, where super creates it and adds the inherited
		// descriptors so the two Modbus ones come after them; later calls return the cached list,
		// so the object argument matters only the first time.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			addAutoUpdateRateUDPReceiveEnabledPropertyDescriptor(object);
			addUpdateRateValueUDPReceivePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Auto Update Rate UDP Receive
	 * Enabled feature.
	 */
	protected void addAutoUpdateRateUDPReceiveEnabledPropertyDescriptor(Object object) {
		// Arguments in order: root factory, locator, display name, description built from the
		// feature and type keys, feature, settable true, multiLine false, sortChoices false,
		// boolean image, no category and no filter flags.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(), getString("_UI_ModbusConfiguration_autoUpdateRateUDPReceiveEnabled_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_ModbusConfiguration_autoUpdateRateUDPReceiveEnabled_feature",
								"_UI_ModbusConfiguration_type"),
						ModbusPackage.Literals.MODBUS_CONFIGURATION__AUTO_UPDATE_RATE_UDP_RECEIVE_ENABLED, true, false, false,
						ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Update rate value UDP receive
	 * feature.
	 */
	protected void addUpdateRateValueUDPReceivePropertyDescriptor(Object object) {
		// Same descriptor shape as the boolean one above, but shown with the integral value image.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(), getString("_UI_ModbusConfiguration_updateRateValueUDPReceive_feature"),
						getString("_UI_PropertyDescriptor_description",
								"_UI_ModbusConfiguration_updateRateValueUDPReceive_feature", "_UI_ModbusConfiguration_type"),
						ModbusPackage.Literals.MODBUS_CONFIGURATION__UPDATE_RATE_VALUE_UDP_RECEIVE, true, false, false,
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
		// Cached like the descriptors; super adds its features first, and children are listed
		// feature by feature in this order, so server table children appear before connections.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(ModbusPackage.Literals.MODBUS_CONFIGURATION__MODBUS_SERVER_TABLE);
			childrenFeatures.add(ModbusPackage.Literals.MODBUS_CONFIGURATION__CONNECTIONS);
		}
		return childrenFeatures;
	}

	/**
	 * Pure delegation, so the feature chosen for an add, remove or move command is decided
	 * entirely by the superclass.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the standard configuration image.
	 */
	public Object getImage(Object object) {
		// Taken from ContainerEditPlugin rather than this class's resource locator, and it is the
		// same image for every configuration, with no overlay.
		return ContainerEditPlugin.INSTANCE.getImage("full/general/standardConfig.png");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// The object is ignored, so every configuration gets the same type text and no name is
		// appended, unlike ModbusConnection's label.
		return getString("_UI_ModbusConfiguration_type");
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update
	 * any cached children and by creating a viewer notification, which it passes to
	 * {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Runs before the switch so that cached child wrappers already match the model when
		// viewers refresh.
		updateChildren(notification);

		// IDs 12 and 13 ask viewers for a content refresh only, and 14 and 15 for a label update
		// only; each returns early so super does not also fire for the same change, and every
		// other ID falls through to super.
		switch (notification.getFeatureID(ModbusConfiguration.class)) {
		// refresh the children
		case 12:
		case 13:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
		// update the label
		case 14:
		case 15:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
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
		// Super runs first so inherited child descriptors stay ahead of the ones added here.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Eleven types are offered under the generic children feature, including a nested
		// ModbusConfiguration and two types from InterfaceModelFactory.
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

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				InterfaceModelFactory.eINSTANCE.createArrayIndexVarProxy()));

		// The server table and connection types are also offered under their dedicated features,
		// so the same type can appear twice in the menu; getCreateChildText tells these entries
		// apart by feature.
		newChildDescriptors.add(createChildParameter(ModbusPackage.Literals.MODBUS_CONFIGURATION__MODBUS_SERVER_TABLE,
				ModbusFactory.eINSTANCE.createModbusServerTable()));

		// Four connection types can go into the connections feature: the base ModbusConnection,
		// RawConnection, UDPConnection and TCPConnection.
		newChildDescriptors.add(createChildParameter(ModbusPackage.Literals.MODBUS_CONFIGURATION__CONNECTIONS,
				ModbusFactory.eINSTANCE.createModbusConnection()));

		newChildDescriptors.add(createChildParameter(ModbusPackage.Literals.MODBUS_CONFIGURATION__CONNECTIONS,
				ModbusFactory.eINSTANCE.createRawConnection()));

		newChildDescriptors.add(createChildParameter(ModbusPackage.Literals.MODBUS_CONFIGURATION__CONNECTIONS,
				ModbusFactory.eINSTANCE.createUDPConnection()));

		newChildDescriptors.add(createChildParameter(ModbusPackage.Literals.MODBUS_CONFIGURATION__CONNECTIONS,
				ModbusFactory.eINSTANCE.createTCPConnection()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// All getString keys and descriptor labels in this class are resolved through
		// ModbusEditPlugin.
		return ModbusEditPlugin.INSTANCE;
	}

	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		Object childFeature = feature;
		Object childObject = child;

		// Compared by reference against the package literals; it is true for every feature under
		// which collectNewChildDescriptors above adds a child.
		boolean qualify = childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN
				|| childFeature == ModbusPackage.Literals.MODBUS_CONFIGURATION__MODBUS_SERVER_TABLE
				|| childFeature == ModbusPackage.Literals.MODBUS_CONFIGURATION__CONNECTIONS;

		if (qualify) {
			// Arguments go in the order child type, feature, owner type; for a TCPConnection under
			// connections, that is TCPConnection's type text, the connections feature text and the
			// ModbusConfiguration type text.
			return getString("_UI_CreateChild_text2", new Object[] { getTypeText(childObject),
					getFeatureText(childFeature), getTypeText(owner) });
		}

		// Reached only for features that are not checked above, such as any added by a superclass.
		return super.getCreateChildText(owner, feature, child, selection);
	}
}
