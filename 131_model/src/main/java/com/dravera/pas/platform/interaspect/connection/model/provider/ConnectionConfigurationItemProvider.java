/*
 * Supplies the editor's view of a ConnectionConfiguration model object: its property sheet
 * entries, tree label and icon, change notifications and the child objects it can create.
 * getPropertyDescriptors builds the property list on its first call and keeps it in the inherited
 * itemPropertyDescriptors field, so the three add methods run only then. notifyChanged turns model
 * notifications into viewer refreshes, and collectNewChildDescriptors supplies the create-child
 * choices. All text and image keys are resolved through the resource locator returned at the end.
 */
package com.dravera.pas.platform.interaspect.connection.model.provider;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionConfiguration;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PBaseObjectItemProvider;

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

public class ConnectionConfigurationItemProvider extends PBaseObjectItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	public ConnectionConfigurationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is cached in the inherited field, so this branch runs once per provider
		// instance and every later call, for any object, returns the same list; the superclass
		// descriptors are added first and these three follow them.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addCycleTimePropertyDescriptor(object);
			addTimeoutPropertyDescriptor(object);
			addTaskConfigurationPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * Cycle time is a settable, single-line property with no sorted choice list and the
	 * integral-value icon; its description is formatted from the feature key and the
	 * ConnectionConfiguration type key.
	 */
	protected void addCycleTimePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ConnectionConfiguration_cycleTime_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ConnectionConfiguration_cycleTime_feature", "_UI_ConnectionConfiguration_type"),
				ConnectionPackage.Literals.CONNECTION_CONFIGURATION__CYCLE_TIME,
				true,
				false,
				false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * Built the same way as cycle time; only the label keys and the TIMEOUT feature differ.
	 */
	protected void addTimeoutPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ConnectionConfiguration_timeout_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ConnectionConfiguration_timeout_feature", "_UI_ConnectionConfiguration_type"),
				ConnectionPackage.Literals.CONNECTION_CONFIGURATION__TIMEOUT,
				true,
				false,
				false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * Unlike the two numeric attributes, this passes true for sorted choices and no static icon,
	 * so the property editor offers its candidate values as a sorted list.
	 */
	protected void addTaskConfigurationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ConnectionConfiguration_taskConfiguration_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ConnectionConfiguration_taskConfiguration_feature", "_UI_ConnectionConfiguration_type"),
				ConnectionPackage.Literals.CONNECTION_CONFIGURATION__TASK_CONFIGURATION,
				true,
				false,
				true,
				null,
				null,
				null));
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/ConnectionConfiguration"));
	}

	@Override
	public String getText(Object object) {
		// The label is the type text followed by the id: an id of c1 gives the type text, a space
		// and c1, while a null or empty id gives the type text alone.
		String label = ((ConnectionConfiguration)object).getId();
		return label == null || label.length() == 0 ?
			getString("_UI_ConnectionConfiguration_type") :
			getString("_UI_ConnectionConfiguration_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Called before the switch so it sees every notification, including the ones for IDs 3 and
		// 4 that return early below.
		updateChildren(notification);

		// feature IDs of the cycle time and timeout attributes
		switch (notification.getFeatureID(ConnectionConfiguration.class)) {
			case 3:
			case 4:
				// The flags ask for no content refresh and a label update of the notifier, and the
				// return keeps the superclass from handling the same notification a second time.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			default:
				// Every other feature ID is left to the superclass handling.
				super.notifyChanged(notification);
		}
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// The inherited choices come first; the nine added below all target the generic
		// PBASE_OBJECT__CHILDREN feature and include a ConnectionConfiguration that can nest
		// inside this one and three types from InterfaceModelFactory.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ConnectionFactory.eINSTANCE.createIACVarToVarConnection()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ConnectionFactory.eINSTANCE.createIACExecToVarConnection()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ConnectionFactory.eINSTANCE.createConnectionModelRoot()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ConnectionFactory.eINSTANCE.createIACExecToExecConnection()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ConnectionFactory.eINSTANCE.createConnectionConfiguration()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ConnectionFactory.eINSTANCE.createIACAgreeConnection()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				InterfaceModelFactory.eINSTANCE.createICMInterface()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				InterfaceModelFactory.eINSTANCE.createICMAgreeInterface()));
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// Every getString and getImage call in this class resolves through this locator.
		return ConnectionModelEditPlugin.INSTANCE;
	}
}
