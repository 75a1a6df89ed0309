/*
 * Adapts VisuProgram model objects for EMF viewers and property sheets: it supplies the label and
 * icon, a lazily built list of three property descriptors, viewer refreshes on model changes, and
 * the prototypes offered when creating children. Every string and image lookup goes through
 * getResourceLocator, so labels and icons come from one plugin bundle. notifyChanged turns changes
 * of selected features into label refreshes and passes all other features to the superclass.
 * collectNewChildDescriptors extends the superclass list rather than replacing it.
 */
package com.dravera.pas.visu.model.VisuEngModel.provider;

import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PObjectItemProvider;
import com.dravera.pas.visu.model.VisuEngModel.VisuEngModelFactory;
import com.dravera.pas.visu.model.VisuEngModel.VisuEngModelPackage;
import com.dravera.pas.visu.model.VisuEngModel.VisuProgram;
import com.dravera.pas.visu.model.provider.VisuEditPlugin;

import java.util.ArrayList;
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
 * This is the item provider adapter for a {@link com.dravera.pas.visu.model.VisuEngModel.VisuProgram} object.
 * 
 */
public class VisuProgramItemProvider extends PObjectItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	/**
	 * This constructs an instance from a factory.
	 * 
	 * 
	 */
	public VisuProgramItemProvider(AdapterFactory adapterFactory) {
		// The superclass keeps the factory. The descriptor methods later cast it to
		// ComposeableAdapterFactory to reach the root factory, so a factory of any other kind
		// fails with a ClassCastException when the property sheet first asks for descriptors.
		super(adapterFactory);
	}


	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is built once per provider instance and then cached, so the object passed on
		// later calls is not consulted. The superclass is not called, so only the three
		// descriptors added here appear, in this order: name, path, comment.
		if (itemPropertyDescriptors == null) {
			itemPropertyDescriptors = new ArrayList<IItemPropertyDescriptor>();
			addProgramNamePropertyDescriptor(object);
			addProgramPathPropertyDescriptor(object);
			addCommentPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addInterfaceNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_IMInterface_interfaceName_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_interfaceName_feature", "_UI_IMInterface_type"), InterfaceModelPackage.Literals.IM_INTERFACE__INTERFACE_NAME, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	protected void addAspectIDPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_IMInterface_aspectID_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_aspectID_feature", "_UI_IMInterface_type"), InterfaceModelPackage.Literals.IM_INTERFACE__ASPECT_ID, false, false, false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	protected void addSafetytypePropertyDescriptor(Object object) {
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
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_IMInterface_containingICMInterface_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_containingICMInterface_feature", "_UI_IMInterface_type"),
				InterfaceModelPackage.Literals.IM_INTERFACE__CONTAINING_ICM_INTERFACE, true, false, true, null, null, null));
	}

	protected void addInLibraryPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_IMInterface_inLibrary_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_inLibrary_feature", "_UI_IMInterface_type"), InterfaceModelPackage.Literals.IM_INTERFACE__IN_LIBRARY, true, false, false,
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Program Name feature.
	 * 
	 */
	protected void addProgramNamePropertyDescriptor(Object object) {
		// False as the settable flag makes the program name read-only in the property sheet. The
		// two getString calls resolve the display name and a description built from the feature
		// and type keys.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_VisuProgram_programName_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_VisuProgram_programName_feature", "_UI_VisuProgram_type"), VisuEngModelPackage.Literals.VISU_PROGRAM__PROGRAM_NAME, false, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Program Path feature.
	 * 
	 */
	protected void addProgramPathPropertyDescriptor(Object object) {
		// Also read-only, with the generic value icon and no category or filter flags.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_VisuProgram_programPath_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_VisuProgram_programPath_feature", "_UI_VisuProgram_type"), VisuEngModelPackage.Literals.VISU_PROGRAM__PROGRAM_PATH, false, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Comment feature.
	 * 
	 */
	protected void addCommentPropertyDescriptor(Object object) {
		// The only editable property of the three: settable and multi-line are both true, so the
		// comment is edited as multi-line text. Choices are not sorted.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(), getString("_UI_VisuProgram_comment_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_VisuProgram_comment_feature", "_UI_VisuProgram_type"), VisuEngModelPackage.Literals.VISU_PROGRAM__COMMENT, true, true, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}


	/**
	 * This returns the VisuProgram image.
	 * 
	 */
	@Override
	public Object getImage(Object object) {
		// Looks up the icon by a path without extension in the plugin's resources, and lets
		// overlayImage add any decoration the superclass applies to this object.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/VisuProgram"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * 
	 */
	@Override
	public String getText(Object object) {
		// Returns the program name exactly as stored, falling back to the type name when it is unset.
		String label = ((VisuProgram) object).getProgramName();
		// For example, a program named "Main" is labeled "Main", while a null or empty name gives
		// the localized type string.
		return label == null || label.length() == 0 ? getString("_UI_VisuProgram_type") : label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * 
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are refreshed before any viewer notification is fired, so viewers that
		// react see the current child list.
		updateChildren(notification);

		// Feature IDs are taken relative to VisuProgram. The listed IDs cause a label-only refresh
		// and return early, so the superclass never sees them. Every other ID, including 11, falls
		// through to super.notifyChanged.
		switch (notification.getFeatureID(VisuProgram.class)) {
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 12:
		case 13:
		case 14:
		case 15:
			// The flags request no content refresh and a label update, so the viewer redraws only
			// this element's text and icon without rereading its children.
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
		// The superclass entries come first, and the six below are added after them.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Each call creates a new prototype from the factory, so every invocation yields fresh
		// objects. All six go into the same children containment feature, and this includes
		// another VisuProgram, so a program is offered as a child of a program.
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
		// Used by getString and getImage above, so changing it moves every label, description and
		// icon lookup to another bundle.
		return VisuEditPlugin.INSTANCE;
	}
}
