/*
 * Provides the EMF.Edit item provider for IAMDefinition objects, which supplies tree content,
 * labels, icons, property sheets and child-creation menus. It adds two non-settable reference
 * properties and registers the controller reference as a children feature. It labels each object
 * by type and id and refreshes viewers when feature ID 5 changes. It also lists the objects that
 * can be created under the inherited children feature and under the controller feature. The
 * descriptor and children-feature lists are built lazily on the first call and then kept in
 * inherited fields, so each later call returns the same lists for every object.
 */
package com.dravera.pas.platform.interaspect.services.provider;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.services.IAMDefinition;
import com.dravera.pas.platform.interaspect.services.ServicesFactory;
import com.dravera.pas.platform.interaspect.services.ServicesPackage;
import com.dravera.pas.platform.model.FrameworkFactory;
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
import org.eclipse.emf.edit.provider.ViewerNotification;

public class IAMDefinitionItemProvider
		extends
			PBaseObjectItemProvider
		implements
			IEditingDomainItemProvider,
			IStructuredItemContentProvider,
			ITreeItemContentProvider,
			IItemLabelProvider,
			IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public IAMDefinitionItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is built only once per provider. The super call fills in the inherited
		// descriptors first, so the two added here come after them. Later calls return the cached
		// list whatever object is passed.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addInterfaceModelPropertyDescriptor(object);
			addConnectionModelPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Interface Model feature.
	 */
	protected void addInterfaceModelPropertyDescriptor(Object object) {
		// The root adapter factory is used so that the referenced object is labelled by the whole
		// composed factory. The three false arguments mean not settable, not multi-line and
		// unsorted choices. No image, category or filter flags are given.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IAMDefinition_interfaceModel_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IAMDefinition_interfaceModel_feature", "_UI_IAMDefinition_type"),
				 ServicesPackage.Literals.IAM_DEFINITION__INTERFACE_MODEL,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Connection Model feature.
	 */
	protected void addConnectionModelPropertyDescriptor(Object object) {
		// This follows the same pattern as the interface model descriptor, but for the connection
		// model reference. It is also not settable and has no category.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IAMDefinition_connectionModel_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IAMDefinition_connectionModel_feature", "_UI_IAMDefinition_type"),
				 ServicesPackage.Literals.IAM_DEFINITION__CONNECTION_MODEL,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// The inherited children features are gathered first and the controller reference is
		// appended. getChildren uses the result, and so do the add, remove and move commands when
		// they pick a feature.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(ServicesPackage.Literals.IAM_DEFINITION__CONTROLLER);
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// The call is passed on unchanged, so the inherited mapping from a child to its feature
		// applies.
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the IAMDefinition image.
	 */
	@Override
	public Object getImage(Object object) {
		// The base IAMDefinition icon is passed through overlayImage, which may decorate it for
		// the given object.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/IAMDefinition"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		String label = ((IAMDefinition)object).getId();
		// An id of "abc" gives the type string followed by " abc". A null or empty id gives the
		// type string alone.
		return label == null || label.length() == 0 ?
			getString("_UI_IAMDefinition_type") :
			getString("_UI_IAMDefinition_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are refreshed before any viewer is notified, so viewers read the updated
		// children.
		updateChildren(notification);

		// Only feature ID 5 is handled here. It refreshes content (true) without a label update
		// (false). Every other ID falls through to the superclass.
		switch (notification.getFeatureID(IAMDefinition.class)) {
			case 5 :
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				// Returning here keeps the superclass from sending a second notification for the
				// same change.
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
		// The inherited descriptors are added first, and the entries below are appended after
		// them.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Ten entries follow for the inherited children feature. Each one pairs the feature with a
		// new prototype object that is created every time this method runs. They cover
		// IAMDefinition, the connection model types and the interface model types.
		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ServicesFactory.eINSTANCE.createIAMDefinition()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ConnectionFactory.eINSTANCE.createIACVarToVarConnection()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ConnectionFactory.eINSTANCE.createIACExecToVarConnection()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ConnectionFactory.eINSTANCE.createConnectionModelRoot()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ConnectionFactory.eINSTANCE.createIACExecToExecConnection()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ConnectionFactory.eINSTANCE.createConnectionConfiguration()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ConnectionFactory.eINSTANCE.createIACAgreeConnection()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 InterfaceModelFactory.eINSTANCE.createICMInterface()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 InterfaceModelFactory.eINSTANCE.createICMAgreeInterface()));

		// Twenty-eight entries follow for the controller feature. They offer the same ten types as
		// the children group, plus the framework model types.
		newChildDescriptors.add
			(createChildParameter
				(ServicesPackage.Literals.IAM_DEFINITION__CONTROLLER,
				 ServicesFactory.eINSTANCE.createIAMDefinition()));

		newChildDescriptors.add
			(createChildParameter
				(ServicesPackage.Literals.IAM_DEFINITION__CONTROLLER,
				 ConnectionFactory.eINSTANCE.createIACVarToVarConnection()));

		newChildDescriptors.add
			(createChildParameter
				(ServicesPackage.Literals.IAM_DEFINITION__CONTROLLER,
				 ConnectionFactory.eINSTANCE.createIACExecToVarConnection()));

		newChildDescriptors.add
			(createChildParameter
				(ServicesPackage.Literals.IAM_DEFINITION__CONTROLLER,
				 ConnectionFactory.eINSTANCE.createConnectionModelRoot()));

		newChildDescriptors.add
			(createChildParameter
				(ServicesPackage.Literals.IAM_DEFINITION__CONTROLLER,
				 ConnectionFactory.eINSTANCE.createIACExecToExecConnection()));

		newChildDescriptors.add
			(createChildParameter
				(ServicesPackage.Literals.IAM_DEFINITION__CONTROLLER,
				 ConnectionFactory.eINSTANCE.createConnectionConfiguration()));

		newChildDescriptors.add
			(createChildParameter
				(ServicesPackage.Literals.IAM_DEFINITION__CONTROLLER,
				 ConnectionFactory.eINSTANCE.createIACAgreeConnection()));

		// The framework types from here on are offered only under the controller feature, never
		// under the children feature.
		newChildDescriptors.add
			(createChildParameter
				(ServicesPackage.Literals.IAM_DEFINITION__CONTROLLER,
				 FrameworkFactory.eINSTANCE.createPBaseObject()));
		
		newChildDescriptors.add
			(createChildParameter
				(ServicesPackage.Literals.IAM_DEFINITION__CONTROLLER,
				 FrameworkFactory.eINSTANCE.createPObject()));
		
		newChildDescriptors.add
			(createChildParameter
				(ServicesPackage.Literals.IAM_DEFINITION__CONTROLLER,
				 FrameworkFactory.eINSTANCE.createPVersionObject()));
		
		newChildDescriptors.add
			(createChildParameter
				(ServicesPackage.Literals.IAM_DEFINITION__CONTROLLER,
				 FrameworkFactory.eINSTANCE.createUser()));

		newChildDescriptors.add
			(createChildParameter
				(ServicesPackage.Literals.IAM_DEFINITION__CONTROLLER,
				 FrameworkFactory.eINSTANCE.createProject()));

		
		newChildDescriptors.add
			(createChildParameter
				(ServicesPackage.Literals.IAM_DEFINITION__CONTROLLER,
				 FrameworkFactory.eINSTANCE.createApplications()));

		newChildDescriptors.add
			(createChildParameter
				(ServicesPackage.Literals.IAM_DEFINITION__CONTROLLER,
				 FrameworkFactory.eINSTANCE.createApplication()));

		newChildDescriptors.add
			(createChildParameter
				(ServicesPackage.Literals.IAM_DEFINITION__CONTROLLER,
				 FrameworkFactory.eINSTANCE.createFolder()));

		newChildDescriptors.add
			(createChildParameter
				(ServicesPackage.Literals.IAM_DEFINITION__CONTROLLER,
				 FrameworkFactory.eINSTANCE.createComponent()));

		newChildDescriptors.add
			(createChildParameter
				(ServicesPackage.Literals.IAM_DEFINITION__CONTROLLER,
				 FrameworkFactory.eINSTANCE.createIOMapDefinition()));

		newChildDescriptors.add
			(createChildParameter
				(ServicesPackage.Literals.IAM_DEFINITION__CONTROLLER,
				 FrameworkFactory.eINSTANCE.createAspects()));

		newChildDescriptors.add
			(createChildParameter
				(ServicesPackage.Literals.IAM_DEFINITION__CONTROLLER,
				 FrameworkFactory.eINSTANCE.createUsedComponents()));

		newChildDescriptors.add
			(createChildParameter
				(ServicesPackage.Literals.IAM_DEFINITION__CONTROLLER,
				 FrameworkFactory.eINSTANCE.createSharedVariables()));

		newChildDescriptors.add
			(createChildParameter
				(ServicesPackage.Literals.IAM_DEFINITION__CONTROLLER,
				 FrameworkFactory.eINSTANCE.createComponentIO()));

		newChildDescriptors.add
			(createChildParameter
				(ServicesPackage.Literals.IAM_DEFINITION__CONTROLLER,
				 FrameworkFactory.eINSTANCE.createNotationAndSemanticResourceContainer()));

		newChildDescriptors.add
			(createChildParameter
				(ServicesPackage.Literals.IAM_DEFINITION__CONTROLLER,
				 FrameworkFactory.eINSTANCE.createProjectLicenser()));

		newChildDescriptors.add
		(createChildParameter
				(ServicesPackage.Literals.IAM_DEFINITION__CONTROLLER,
				 FrameworkFactory.eINSTANCE.createPricedItem()));
		
		newChildDescriptors.add
		(createChildParameter
				(ServicesPackage.Literals.IAM_DEFINITION__CONTROLLER,
				 FrameworkFactory.eINSTANCE.createProjectProtection()));
		
		// The three interface model types close the controller group, so they appear last in
		// creation menus that keep this order.
		newChildDescriptors.add
			(createChildParameter
				(ServicesPackage.Literals.IAM_DEFINITION__CONTROLLER,
				 InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));

		newChildDescriptors.add
			(createChildParameter
				(ServicesPackage.Literals.IAM_DEFINITION__CONTROLLER,
				 InterfaceModelFactory.eINSTANCE.createICMInterface()));

		newChildDescriptors.add
			(createChildParameter
				(ServicesPackage.Literals.IAM_DEFINITION__CONTROLLER,
				 InterfaceModelFactory.eINSTANCE.createICMAgreeInterface()));
		
	}

	/**
	 * This returns a label text that describes in user terms the action
	 * represented by the descriptor.
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		Object childFeature = feature;
		Object childObject = child;

		// The same child types appear under both features added above, so for either one the label
		// names the child type, the feature and the owner type. For example, an IAMDefinition
		// child under the controller feature is described with all three names through the
		// _UI_CreateChild_text2 pattern.
		boolean qualify =
			childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN ||
			childFeature == ServicesPackage.Literals.IAM_DEFINITION__CONTROLLER;

		if (qualify) {
			return getString
				("_UI_CreateChild_text2",
				 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		// Features other than these two use the inherited wording.
		return super.getCreateChildText(owner, feature, child, selection);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Every getString and image lookup in this provider resolves against this plugin's
		// resources.
		return ServicesEditPlugin.INSTANCE;
	}

}
