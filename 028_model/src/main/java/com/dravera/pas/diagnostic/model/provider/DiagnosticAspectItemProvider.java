/*
 * Lets EMF editors show and edit a DiagnosticAspect as a tree node. It adds a Priorities property
 * to the inherited aspect properties and treats four of the aspect's own features as tree
 * children. getChildrenFeatures decides which containments appear as children.
 * collectNewChildDescriptors offers child types both under the generic children list and under
 * those four features. getCreateChildText then labels each create action with its feature so that
 * the menu entries can be told apart. notifyChanged turns changes to Priorities and to three
 * numbered features into content refreshes.
 */
package com.dravera.pas.diagnostic.model.provider;

import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.AspectItemProvider;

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

/**
 * This is the item provider adapter for a {@link com.dravera.pas.diagnostic.model.DiagnosticAspect} object.
 */
public class DiagnosticAspectItemProvider extends AspectItemProvider
		implements	
			IEditingDomainItemProvider,	
			IStructuredItemContentProvider,	
			ITreeItemContentProvider,	
			IItemLabelProvider,	
			IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public DiagnosticAspectItemProvider(AdapterFactory adapterFactory) {
		// The factory must be a ComposeableAdapterFactory, because the Priorities adder casts it.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is cached after the first call, so the inherited descriptors plus Priorities
		// are built only once for all aspects.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addPrioritiesPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Priorities feature.
	 */
	protected void addPrioritiesPropertyDescriptor(Object object) {
		// Unlike the Condition properties, Priorities sets sortChoices to true and gives no static
		// image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DiagnosticAspect_priorities_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DiagnosticAspect_priorities_feature", "_UI_DiagnosticAspect_type"),
				 DiagnosticPackage.Literals.DIAGNOSTIC_ASPECT__PRIORITIES,
				 true,
				 false,
				 true,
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
		// Child features are cached the same way: inherited features first, then the four aspect
		// containments, in this order.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(DiagnosticPackage.Literals.DIAGNOSTIC_ASPECT__DIAGNOSTIC_ITEMS);
			// Priorities appears both as an editable property and as a child feature, so its
			// entries show in the tree as well as in the property sheet.
			childrenFeatures.add(DiagnosticPackage.Literals.DIAGNOSTIC_ASPECT__PRIORITIES);
			childrenFeatures.add(DiagnosticPackage.Literals.DIAGNOSTIC_ASPECT__SCOPES);
			childrenFeatures.add(DiagnosticPackage.Literals.DIAGNOSTIC_ASPECT__RESPONSIBILITIES);
		}
		return childrenFeatures;
	}

	/**
	 * This returns the feature used to add the given child.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Only delegates. The containment for a given child is chosen by the superclass from the
		// child features listed above.
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the diagnostic image.
	 */
	@Override
	public Object getImage(Object object) {
		// The icon path includes the .png extension. The Condition provider passes a path without
		// one.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/diagnostic.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The label is the aspect's name returned unchanged, with no type prefix, so a null name
		// gives a null label.
		String label = ((DiagnosticAspect)object).getName();
		return label ;
	}
	

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated first, because the notifications below report content
		// changes.
		updateChildren(notification);

		// Priorities is matched by feature identity before the numbered switch, and the change
		// triggers a content refresh with no label update.
		if (notification.getFeature() == DiagnosticPackage.Literals.DIAGNOSTIC_ASPECT__PRIORITIES) {
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
		}

		// The IDs are taken relative to DiagnosticAspect.class. Features 11, 13 and 14 get the
		// same content-only refresh as Priorities.
		switch (notification.getFeatureID(DiagnosticAspect.class)) {
			case 11:
			case 13:
			case 14:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		// Any other change, such as to the name behind the label, goes to the superclass.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// The inherited options come first, then twelve generic-children options, then four
		// options tied to specific features.
		super.collectNewChildDescriptors(newChildDescriptors, object);
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,DiagnosticFactory.eINSTANCE.createDiagnosticAspect()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,DiagnosticFactory.eINSTANCE.createDiagnosticType()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,DiagnosticFactory.eINSTANCE.createDiagnosticItem()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,DiagnosticFactory.eINSTANCE.createDiagnosticInfoDeciderConfig()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,DiagnosticFactory.eINSTANCE.createDiagnosticInformation()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,DiagnosticFactory.eINSTANCE.createRemedyList()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,DiagnosticFactory.eINSTANCE.createCondition()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,DiagnosticFactory.eINSTANCE.createPriorityListItem()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,DiagnosticFactory.eINSTANCE.createScopeListItem()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,DiagnosticFactory.eINSTANCE.createResponsibilityListItem()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,InterfaceModelFactory.eINSTANCE.createArrayIndexVarProxy()));
		// DiagnosticItem is offered here and also under PBASE_OBJECT__CHILDREN above, so the same
		// child type appears under two features.
		newChildDescriptors.add(createChildParameter(DiagnosticPackage.Literals.DIAGNOSTIC_ASPECT__DIAGNOSTIC_ITEMS,DiagnosticFactory.eINSTANCE.createDiagnosticItem()));
		newChildDescriptors.add(createChildParameter(DiagnosticPackage.Literals.DIAGNOSTIC_ASPECT__PRIORITIES,DiagnosticFactory.eINSTANCE.createPriorityListItem()));
		newChildDescriptors.add(createChildParameter(DiagnosticPackage.Literals.DIAGNOSTIC_ASPECT__SCOPES,DiagnosticFactory.eINSTANCE.createScopeListItem()));
		newChildDescriptors.add(createChildParameter(DiagnosticPackage.Literals.DIAGNOSTIC_ASPECT__RESPONSIBILITIES,DiagnosticFactory.eINSTANCE.createResponsibilityListItem()));
	}

	/**
	 * This returns the label text for {@link org.eclipse.emf.edit.command.CreateChildCommand}.
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		// These locals are just aliases for the parameters and are used in the check and in the
		// text below.
		Object childFeature = feature;
		Object childObject = child;

		// Create-child text is qualified only for the generic children feature and the four aspect
		// containments, which are exactly the features that the options above use.
		boolean qualify =
			childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN ||
			childFeature == DiagnosticPackage.Literals.DIAGNOSTIC_ASPECT__DIAGNOSTIC_ITEMS ||
			childFeature == DiagnosticPackage.Literals.DIAGNOSTIC_ASPECT__PRIORITIES ||
			childFeature == DiagnosticPackage.Literals.DIAGNOSTIC_ASPECT__SCOPES ||
			childFeature == DiagnosticPackage.Literals.DIAGNOSTIC_ASPECT__RESPONSIBILITIES;

		// The qualified text puts the child type, the feature label and the owner type into
		// _UI_CreateChild_text2. This way "DiagnosticItem in children" and "DiagnosticItem in
		// diagnosticItems" get different menu labels.
		if (qualify) {
			return getString
				("_UI_CreateChild_text2",
				 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		// Any feature outside the qualifying set keeps the superclass wording.
		return super.getCreateChildText(owner, feature, child, selection);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Label keys and the diagnostic.png image resolve against this plugin instance.
		return DiagnosticEditPlugin.INSTANCE;
	}

}
