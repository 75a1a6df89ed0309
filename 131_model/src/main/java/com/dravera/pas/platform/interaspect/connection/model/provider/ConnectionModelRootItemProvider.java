/*
 * Supplies the editor's view of a ConnectionModelRoot: its property sheet entries, tree children,
 * label, icon, change notifications and create-child choices. getPropertyDescriptors and
 * getChildrenFeatures each build their list on the first call and cache it in an inherited field.
 * The children list adds the IAC_CONNECTION__CONFIGURATION feature, so a configuration held by the
 * root shows up as a tree child. collectNewChildDescriptors offers new objects under two features,
 * and getCreateChildText puts the feature name into the menu text for both. This keeps the same
 * child type, offered under different features, distinguishable. All strings and images come from
 * ConnectionModelEditPlugin.INSTANCE.
 */
package com.dravera.pas.platform.interaspect.connection.model.provider;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionModelRoot;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage;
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

public class ConnectionModelRootItemProvider extends PBaseObjectItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	public ConnectionModelRootItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Built once per provider and reused afterward; the inherited descriptors come first, and
		// the first three added here describe features of IACConnection rather than ones specific
		// to the root.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addConnectedInterfacesPropertyDescriptor(object);
			addConnectedInterfaceIdsPropertyDescriptor(object);
			addNamePropertyDescriptor(object);
			addConnectionsPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * A settable reference property with sorted choices and no static icon.
	 */
	protected void addConnectedInterfacesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_IACConnection_connectedInterfaces_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IACConnection_connectedInterfaces_feature", "_UI_IACConnection_type"),
				ConnectionPackage.Literals.IAC_CONNECTION__CONNECTED_INTERFACES,
				true,
				false,
				true,
				null,
				null,
				null));
	}

	/**
	 * The ids, like the name below, are a settable single-line value shown with the generic value
	 * icon.
	 */
	protected void addConnectedInterfaceIdsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_IACConnection_connectedInterfaceIds_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IACConnection_connectedInterfaceIds_feature", "_UI_IACConnection_type"),
				ConnectionPackage.Literals.IAC_CONNECTION__CONNECTED_INTERFACE_IDS,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	protected void addNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_IACConnection_name_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IACConnection_name_feature", "_UI_IACConnection_type"),
				ConnectionPackage.Literals.IAC_CONNECTION__NAME,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * Passing false for settable makes connections read-only in the property sheet, unlike the
	 * three properties above.
	 */
	protected void addConnectionsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ConnectionModelRoot_connections_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ConnectionModelRoot_connections_feature", "_UI_ConnectionModelRoot_type"),
				ConnectionPackage.Literals.CONNECTION_MODEL_ROOT__CONNECTIONS,
				false,
				false,
				false,
				null,
				null,
				null));
	}

	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// Cached like the property list; adding the configuration feature after the inherited ones
		// is what lets the tree content provider list a configuration held by the root among its
		// children.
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

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/ConnectionModelRoot"));
	}

	@Override
	public String getText(Object object) {
		// The label comes from the name: a name of main gives the type text, a space and main,
		// while a null or empty name gives the type text alone.
		String label = ((ConnectionModelRoot)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_ConnectionModelRoot_type") :
			getString("_UI_ConnectionModelRoot_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Called before the switch so it sees every notification, including the ones that return
		// early.
		updateChildren(notification);

		// feature 3 changes the label, features 5 and 6 the content
		switch (notification.getFeatureID(ConnectionModelRoot.class)) {
			case 3:
				// For ID 3 the flags ask for a content refresh of the notifier and no label
				// update.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
			case 5:
			case 6:
				// IDs 5 and 6 ask only for a label update, and both branches return so the
				// superclass does not process the same notification again.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			default:
				super.notifyChanged(notification);
		}
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// After the inherited choices, the same nine child types offered by
		// ConnectionConfigurationItemProvider are added under PBASE_OBJECT__CHILDREN.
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

		// A ConnectionConfiguration is offered a second time here, under the configuration
		// feature, so the same type appears in the create-child choices with two different target
		// features.
		newChildDescriptors.add(createChildParameter(
				ConnectionPackage.Literals.IAC_CONNECTION__CONFIGURATION,
				ConnectionFactory.eINSTANCE.createConnectionConfiguration()));
	}

	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		Object childFeature = feature;
		Object childObject = child;

		// Both features this class uses for new children qualify, so every choice it adds gets the
		// longer text, filled with the child type, the feature name and the owner type in that
		// order.
		boolean qualify =
			childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN ||
			childFeature == ConnectionPackage.Literals.IAC_CONNECTION__CONFIGURATION;

		if (qualify) {
			return getString(
					"_UI_CreateChild_text2",
					new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		// Any other feature falls back to the inherited wording.
		return super.getCreateChildText(owner, feature, child, selection);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// Every getString and getImage call in this class resolves through this locator.
		return ConnectionModelEditPlugin.INSTANCE;
	}
}
