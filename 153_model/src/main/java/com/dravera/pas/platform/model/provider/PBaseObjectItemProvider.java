/*
 * Supplies the EMF editing support for PBaseObject elements: tree children, labels, icons,
 * property sheets, change notifications and the menu of new children. Property descriptors and
 * children features are built on first request and cached in inherited fields. Later calls and
 * subclass overrides reuse those same lists. Model change notifications become viewer refreshes or
 * label updates before they reach listeners. Strings and images come from FrameworkEditPlugin, and
 * the two-argument descriptor factory here wraps descriptors as PlatformPropertyDescriptor.
 */
package com.dravera.pas.platform.model.provider;

import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.property.descriptors.PlatformPropertyDescriptor;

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
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class PBaseObjectItemProvider extends ItemProviderAdapter implements
		IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider,
		IItemPropertySource {

	public PBaseObjectItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	
	/**
	 * The inherited call creates the empty list and stores it in itemPropertyDescriptors, and no
	 * entries are added here. Subclasses therefore call this first and append their own entries
	 * inside the same null check.
	 */
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
		}

		return itemPropertyDescriptors;
	}

	
	/**
	 * On the first call the inherited method creates an empty childrenFeatures list, and the
	 * children reference is added to it so the tree shows that reference's contents. Later calls
	 * return the cached list, so the reference is never added twice.
	 */
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN);
		}
		return childrenFeatures;
	}

	
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	
	/**
	 * The icon comes from a fixed path in the edit plugin's resources, and overlayImage below
	 * passes it through unchanged.
	 */
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/PBaseObject"));
	}

	
	public String getText(Object object) {
		// The cast requires a PBaseObject; any other object throws ClassCastException.
		String label = ((PBaseObject) object).getId();
		// A null or empty id gives just the type label; an id of "A7" gives the type label, a
		// space, then "A7".
		return label == null || label.length() == 0 ? getString("_UI_PBaseObject_type")
				: getString("_UI_PBaseObject_type") + " " + label;
	}
	

	
	public void notifyChanged(Notification notification) {
		// The inherited child bookkeeping reacts to the change before any viewer notification is
		// fired.
		updateChildren(notification);

		// Feature IDs are relative to PBaseObject. IDs 0 and 2 only need the element's label
		// redrawn (contentRefresh false, labelUpdate true), while ID 1 needs its children
		// refreshed without a label update. Each handled case returns, so the inherited handler
		// only sees other features.
		switch (notification.getFeatureID(PBaseObject.class)) {
			case 0:
			case 2:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			case 1:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		super.notifyChanged(notification);
	}

	
	/**
	 * Inherited descriptors are collected first. Then thirteen element types are offered, each as
	 * a new entry under the children reference and each with a fresh prototype made by the
	 * factory.
	 */
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				FrameworkFactory.eINSTANCE.createPBaseObject()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				FrameworkFactory.eINSTANCE.createPObject()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				FrameworkFactory.eINSTANCE.createPVersionObject()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				FrameworkFactory.eINSTANCE.createUser()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				FrameworkFactory.eINSTANCE.createProject()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				FrameworkFactory.eINSTANCE.createFolder()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				FrameworkFactory.eINSTANCE.createIOMapDefinition()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				FrameworkFactory.eINSTANCE.createAspects()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				FrameworkFactory.eINSTANCE.createUsedComponents()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				FrameworkFactory.eINSTANCE.createSharedVariables()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				FrameworkFactory.eINSTANCE.createNotationAndSemanticResourceContainer()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				FrameworkFactory.eINSTANCE.createProjectLicenser()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				FrameworkFactory.eINSTANCE.createPricedItem()));
	}

	
	/**
	 * Every getString and getImage call in this provider chain resolves through this edit plugin
	 * singleton.
	 */
	public ResourceLocator getResourceLocator() {
		return FrameworkEditPlugin.INSTANCE;
	}
	

	/**
	 * This overload wraps an already built ItemPropertyDescriptor in a PlatformPropertyDescriptor
	 * bound to the given object.
	 */
	protected PlatformPropertyDescriptor createItemPropertyDescriptor(Object object, ItemPropertyDescriptor itemPropertyDescriptor) {
		return new PlatformPropertyDescriptor(object, itemPropertyDescriptor);
	}
	

	/**
	 * The icon is returned unchanged, so no overlay is drawn on any image routed through here.
	 */
	protected Object overlayImage(Object object, Object image) {
		return image;
	}
	

}
