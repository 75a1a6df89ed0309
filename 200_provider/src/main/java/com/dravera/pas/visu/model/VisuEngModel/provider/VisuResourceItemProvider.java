/*
 * Adapts VisuResource model objects for EMF viewers and property sheets, extending a provider for
 * the child side of a reference. Property descriptors are built once: the superclass's come first,
 * then seven interface-model features, then the link to a visu program. The icon depends on the
 * device that VisuDeploymentUtils finds for the resource, and the label combines the type name
 * with the resource name. Changes to selected features refresh only the label, and all others go
 * to the superclass.
 */
package com.dravera.pas.visu.model.VisuEngModel.provider;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.ChildSideOfReferenceItemProvider;
import com.dravera.pas.visu.logic.utils.VisuDeploymentUtils;
import com.dravera.pas.visu.model.VisuEngModel.VisuEngModelFactory;
import com.dravera.pas.visu.model.VisuEngModel.VisuEngModelPackage;
import com.dravera.pas.visu.model.VisuEngModel.VisuResource;
import com.dravera.pas.visu.model.provider.VisuEditPlugin;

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

/**
 * This is the item provider adapter for a {@link com.dravera.pas.visu.model.VisuEngModel.VisuResource} object.
 * 
 */
public class VisuResourceItemProvider extends ChildSideOfReferenceItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider,
		IItemPropertySource {

	/**
	 * The superclass keeps the factory. The descriptor methods cast it to
	 * ComposeableAdapterFactory, so it must be of that kind.
	 */
	public VisuResourceItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * 
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Only the first call builds the list, which is then cached for this provider. The object
		// given on later calls is not consulted.
		if (itemPropertyDescriptors == null) {
			// The return value is ignored. This call is relied on to create and fill the cached
			// list, because the add methods below append to it without creating it.
			super.getPropertyDescriptors(object);

			// These calls set the order of the descriptors in the returned list, after the
			// superclass entries.
			addInterfaceNamePropertyDescriptor(object);
			addAspectIDPropertyDescriptor(object);
			addSafetytypePropertyDescriptor(object);
			addDisplayNamePropertyDescriptor(object);
			addInstanceTreePropertyDescriptor(object);
			addContainingICMInterfacePropertyDescriptor(object);
			addInLibraryPropertyDescriptor(object);
			addVisuProgramPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addInterfaceNamePropertyDescriptor(Object object) {
		// Interface name is settable and uses the generic value icon.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_IMInterface_interfaceName_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_interfaceName_feature", "_UI_IMInterface_type"), InterfaceModelPackage.Literals.IM_INTERFACE__INTERFACE_NAME, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	protected void addAspectIDPropertyDescriptor(Object object) {
		// Aspect ID is read-only and uses the integral value icon.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_IMInterface_aspectID_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_aspectID_feature", "_UI_IMInterface_type"), InterfaceModelPackage.Literals.IM_INTERFACE__ASPECT_ID, false, false, false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	protected void addSafetytypePropertyDescriptor(Object object) {
		// Safety type is read-only.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_IMInterface_safetytype_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_safetytype_feature", "_UI_IMInterface_type"), InterfaceModelPackage.Literals.IM_INTERFACE__SAFETYTYPE, false, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	protected void addDisplayNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_IMInterface_displayName_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_displayName_feature", "_UI_IMInterface_type"), InterfaceModelPackage.Literals.IM_INTERFACE__DISPLAY_NAME, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	protected void addInstanceTreePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_IMInterface_instanceTree_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_instanceTree_feature", "_UI_IMInterface_type"), InterfaceModelPackage.Literals.IM_INTERFACE__INSTANCE_TREE, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	protected void addContainingICMInterfacePropertyDescriptor(Object object) {
		// A reference property: settable, with sortChoices true so the candidate list is sorted,
		// and with no static image.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_IMInterface_containingICMInterface_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_containingICMInterface_feature", "_UI_IMInterface_type"),
				InterfaceModelPackage.Literals.IM_INTERFACE__CONTAINING_ICM_INTERFACE, true, false, true, null, null, null));
	}

	protected void addInLibraryPropertyDescriptor(Object object) {
		// In-library is settable and uses the boolean value icon.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_IMInterface_inLibrary_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_inLibrary_feature", "_UI_IMInterface_type"), InterfaceModelPackage.Literals.IM_INTERFACE__IN_LIBRARY, true, false, false,
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Visu Program feature.
	 * 
	 */
	protected void addVisuProgramPropertyDescriptor(Object object) {
		// The link to the visu program is settable, and its candidate programs are sorted. With no
		// image, category or filter flags, it is listed uncategorized.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_VisuResource_visuProgram_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_VisuResource_visuProgram_feature", "_UI_VisuResource_type"), VisuEngModelPackage.Literals.VISU_RESOURCE__VISU_PROGRAM, true, false, true,
				null, null, null));
	}

	/**
	 * This returns VisuResource.gif, or a marked image if the parent device does not support visu.
	 * 
	 */
	@Override
	public Object getImage(Object object) {
		// The plain icon is used when the object is not a VisuResource, when no device is found,
		// or when the device supports visu. Only a found device that does not support visu gets
		// the marked icon.
		if (object != null && object instanceof VisuResource) {
			VisuResource resource = (VisuResource) object;
			Device parentDevice = VisuDeploymentUtils.getDevice(resource);
			if (parentDevice != null) {
				if (!VisuDeploymentUtils.deviceSupportsVisu(parentDevice)) {
					return overlayImage(object, getResourceLocator().getImage("full/obj16/VisuResourceNotSupported.png"));
				}
			}
		}
		return overlayImage(object, getResourceLocator().getImage("full/obj16/VisuResource.gif"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * 
	 */
	@Override
	public String getText(Object object) {
		VisuResource visuResource = (VisuResource) object;
		String label = visuResource.getName();
		// For example, a resource named "HMI1" is labeled with the type string, a space and
		// "HMI1". A null or empty name yields the type string alone, with no trailing space.
		return label == null || label.length() == 0 ? getString("_UI_VisuResource_type") : getString("_UI_VisuResource_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * 
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Children are updated before the viewer is notified, so a refresh reads the current
		// children.
		updateChildren(notification);

		// IDs are relative to VisuResource. The listed ones, 12 to 16 and 18, get a label-only
		// refresh and return before super. ID 17 and all others are handled by the superclass.
		switch (notification.getFeatureID(VisuResource.class)) {
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 18:
			// Requests no content refresh and a label update only: the element's text and icon are
			// redrawn, but its children are not reread.
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children that can be created under this object.
	 * 
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Superclass descriptors stay in front, and the six added below follow them.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// These are the same six prototypes offered under a VisuProgram. Each is freshly created
		// per call and placed in the children containment feature, so a resource can hold further
		// resources, programs and interface-model objects.
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, VisuEngModelFactory.eINSTANCE.createVisuResource()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, VisuEngModelFactory.eINSTANCE.createVisuProgram()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, InterfaceModelFactory.eINSTANCE.createICMInterface()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, InterfaceModelFactory.eINSTANCE.createICMAgreeInterface()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, InterfaceModelFactory.eINSTANCE.createArrayIndexVarProxy()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * 
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Every getString and getImage lookup in this class, including both icon paths, resolves
		// against this plugin instance.
		return VisuEditPlugin.INSTANCE;
	}
}
