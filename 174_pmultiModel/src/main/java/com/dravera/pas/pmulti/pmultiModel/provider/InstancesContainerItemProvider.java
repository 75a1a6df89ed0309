/*
 * Adapts an InstancesContainer model object for EMF editors. It supplies the object's tree label
 * and icon, its child features and the create-child actions offered under it, and it turns model
 * notifications into viewer refreshes. Property descriptors and child features are built lazily on
 * first request and cached in fields inherited from the superclass, so later calls return the same
 * collections. Model changes flow through notifyChanged, which refreshes cached children before
 * choosing between a content refresh and the superclass handling. Images and strings come from the
 * plug-in's resource locator.
 */
package com.dravera.pas.pmulti.pmultiModel.provider;

import com.dravera.pas.platform.deployment.model.DeploymentFactory;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PBaseObjectItemProvider;
import com.dravera.pas.pmulti.pmultiModel.InstancesContainer;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.dravera.pas.pmulti.pmultiModel.InstancesContainer} object.
 */
public class InstancesContainerItemProvider extends PBaseObjectItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public InstancesContainerItemProvider(AdapterFactory adapterFactory) {
		// The adapter factory goes to the superclass; this class sets up no state of its own here.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The descriptor list is built only once, so every later call returns the cached list.
		if (itemPropertyDescriptors == null) {
			// Only the superclass fills the list, so this container shows exactly the inherited
			// properties and adds none of its own.
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// The feature list is built once and then cached; later calls skip the superclass call and
		// the add below.
		if (childrenFeatures == null) {
			// This must run first: the field was null on entry, so without the superclass filling
			// it the add below would fail on a null list.
			super.getChildrenFeatures(object);
			// Appending the instances reference makes the contents of that list show as tree
			// children and lets add, remove and move commands pick this feature.
			childrenFeatures.add(PmultiPackage.Literals.INSTANCES_CONTAINER__INSTANCES);
		}
		return childrenFeatures;
	}

	/**
	 * Delegates unchanged, so child feature resolution is whatever the superclass decides.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the InstancesContainer icon.
	 */
	@Override
	public Object getImage(Object object) {
		// The image key is resolved through getResourceLocator, which is the edit plug-in.
		// overlayImage may then decorate the result for the given object.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/InstancesContainer"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The id is the only part of the label that comes from the model. The cast assumes this
		// provider is only asked about InstancesContainer objects.
		String label = ((InstancesContainer)object).getId();
		// A null or empty id gives just the localized type name. An id such as "IC1" gives the
		// type name, a space and then "IC1".
		return label == null || label.length() == 0 ?
			getString("_UI_InstancesContainer_type") :
			getString("_UI_InstancesContainer_type") + " " + label;
	}


	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated before any viewer is told, so a refresh never shows stale
		// child providers.
		updateChildren(notification);

		// The switch uses the feature ID relative to InstancesContainer, so IDs from other classes
		// in the hierarchy are mapped into this class's numbering.
		switch (notification.getFeatureID(InstancesContainer.class)) {
			case 3:
				// For feature ID 3, viewers get a content refresh (true) without a label update
				// (false). The return skips the superclass handling for this case.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		// Every other feature ID is left to the superclass to handle.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// The inherited descriptors come first, and the entries below are appended after them in
		// the order written.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Each create call builds a new prototype object every time the descriptors are collected.
		// These entries all target the generic children feature.
		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 PmultiFactory.eINSTANCE.createPasMultiProgram()));

		newChildDescriptors.add
		(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createAspectBlockTypesContainer()));

		newChildDescriptors.add
		(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createAspectBlockType()));

		newChildDescriptors.add
		(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createAbstractBlock()));

		newChildDescriptors.add
		(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createAspectBlock()));

		newChildDescriptors.add
		(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createComponentBlockTypesContainer()));

		newChildDescriptors.add
		(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createComponentBlockType()));

		newChildDescriptors.add
		(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createCompoundBlock()));

		newChildDescriptors.add
		(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createProgramsContainer()));
		newChildDescriptors.add
		(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createPageDefinitionType()));
		newChildDescriptors.add
		(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createBlockInstance()));

		newChildDescriptors.add
		(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createPageDefinition()));

		newChildDescriptors.add
		(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createPage()));

		newChildDescriptors.add
		(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createGridPosition()));

		newChildDescriptors.add
		(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createFunctionBlockContainer()));

		newChildDescriptors.add
		(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createInputContainer()));
		newChildDescriptors.add
		(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createOutputContainer()));
		newChildDescriptors.add
		(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createFunctionBlock()));
		newChildDescriptors.add
		(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createSensorBlock()));
		newChildDescriptors.add
		(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createActuatorBlock()));
		newChildDescriptors.add
		(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createInputMulti()));
		newChildDescriptors.add
		(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createOutputMulti()));



		newChildDescriptors.add
		(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createIMBlockInterface()));
		newChildDescriptors.add
		(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createInputInterface()));
		newChildDescriptors.add
		(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createOutputInterface()));
		newChildDescriptors.add
		(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createConnection()));

		newChildDescriptors.add
		(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createInstancesContainer()));



		newChildDescriptors.add
		(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createBlockInterfaceInstance()));

		newChildDescriptors.add
		(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createNavigatorBlockInstance()));

		newChildDescriptors.add
		(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createBuildResourcesContainer()));


		newChildDescriptors.add
		(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createDeployTreeBlockInstance()));

		newChildDescriptors.add
		(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createTypeInputInterface()));
		newChildDescriptors.add
		(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createTypeOutputInterface()));

		newChildDescriptors.add
		(createChildParameter
			(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
			 PmultiFactory.eINSTANCE.createBlockInterfaceInstanceExtension()));

		// Connection Models
		newChildDescriptors.add(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ConnectionFactory.eINSTANCE.createIACVarToVarConnection()));
		newChildDescriptors.add(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ConnectionFactory.eINSTANCE.createIACExecToVarConnection()));


		// Entries from here on draw on the connection, deployment and interface model factories,
		// still under the generic children feature, so those types can also be created beneath
		// this container.
		newChildDescriptors.add(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ConnectionFactory.eINSTANCE.createConnectionModelRoot()));

		newChildDescriptors.add(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ConnectionFactory.eINSTANCE.createIACExecToExecConnection()));

		newChildDescriptors.add(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ConnectionFactory.eINSTANCE.createConnectionConfiguration()));

		newChildDescriptors.add(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ConnectionFactory.eINSTANCE.createIACAgreeConnection()));

		// Deployment model types offered as generic children.
		newChildDescriptors.add(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				DeploymentFactory.eINSTANCE.createTaskDef()));

		newChildDescriptors.add(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				DeploymentFactory.eINSTANCE.createTask()));

		newChildDescriptors.add(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				DeploymentFactory.eINSTANCE.createDiagTask()));

		newChildDescriptors.add(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				DeploymentFactory.eINSTANCE.createDeployment()));

		// Interface model types offered as generic children.
		newChildDescriptors.add(createChildParameter
                (FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
                        InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));

		// InterfaceModel
		newChildDescriptors.add(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						InterfaceModelFactory.eINSTANCE.createICMInterface()));
		newChildDescriptors.add(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
						InterfaceModelFactory.eINSTANCE.createICMAgreeInterface()));
      // These last two entries target the instances reference rather than the generic children
      // feature. BlockInstance and PageDefinition are therefore offered once per feature, and
      // getCreateChildText names the feature so the two actions can be told apart.
      newChildDescriptors.add
         (createChildParameter
             (PmultiPackage.Literals.INSTANCES_CONTAINER__INSTANCES,
                 PmultiFactory.eINSTANCE.createBlockInstance()));
      newChildDescriptors.add
         (createChildParameter
        	(PmultiPackage.Literals.INSTANCES_CONTAINER__INSTANCES,
        	PmultiFactory.eINSTANCE.createPageDefinition()));

	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// This plug-in instance backs getString and getImage, so every UI text key and icon path
		// used here is looked up through it.
		return PmultiEditPlugin.INSTANCE;
	}

	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		Object childFeature = feature;
		Object childObject = child;

		// The features are compared by reference against the package literals. Only the generic
		// children feature and the instances reference get the custom wording.
		boolean qualify =
			childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN ||
			childFeature == PmultiPackage.Literals.INSTANCES_CONTAINER__INSTANCES;

		if (qualify) {
			// Builds the "_UI_CreateChild_text2" string from three arguments in this order: child
			// type, feature name and owner type. The feature name is what separates the duplicate
			// BlockInstance and PageDefinition actions.
			return getString
				("_UI_CreateChild_text2",
				 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		// Any other feature falls back to the superclass wording.
		return super.getCreateChildText(owner, feature, child, selection);
	}

}
