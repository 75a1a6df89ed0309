/*
 * Provides the EMF.Edit view of ICMInterface model objects for editors: property-sheet rows, tree
 * children, label text and icon, viewer refreshes on model change, and the child objects a user
 * may create. getPropertyDescriptors and getChildrenFeatures each build a list once, after the
 * superclass has added its own entries, and keep it in an inherited field so later calls reuse it.
 * getText and getImage first ask the item provider registered globally for the contained domain
 * object. They build and dispose a temporary composed factory on each call, and fall back to local
 * strings and the ICMInterface icon. notifyChanged sorts a changed feature into a label-only
 * refresh, a children-only refresh or the superclass's handling.
 */
package com.dravera.pas.platform.interaspect.interfaceModel.provider;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PBaseObjectItemProvider;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.EMFEditPlugin;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;

/**
 * This is the item provider adapter for a {@link com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface} object.
 */
public class ICMInterfaceItemProvider
	extends PBaseObjectItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 This constructs an instance from a factory.
	 */
	public ICMInterfaceItemProvider(AdapterFactory adapterFactory) {
		// The superclass keeps this factory. Every add...PropertyDescriptor method below casts it
		// to ComposeableAdapterFactory, so a factory that does not implement that interface fails
		// with ClassCastException the first time descriptors are built.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// itemPropertyDescriptors is null only before the first call. After that the cached list
		// is returned unchanged, so the object argument affects only the first build, and each
		// object this provider adapts gets the same descriptor list.
		if (itemPropertyDescriptors == null) {
			// The superclass call creates the list and fills in the inherited descriptors. The add
			// calls below append to that list, so they must run after this call or they would hit
			// a null field.
			super.getPropertyDescriptors(object);

			// These calls run in a fixed order, and that order is the order of the entries
			// appended after the superclass's entries in the returned list.
			addInterfaceNamePropertyDescriptor(object);
			addAspectIDPropertyDescriptor(object);
			addSafetytypePropertyDescriptor(object);
			addDisplayNamePropertyDescriptor(object);
			addInstanceTreePropertyDescriptor(object);
			addContainingICMInterfacePropertyDescriptor(object);
			addInLibraryPropertyDescriptor(object);
			addInputPropertyDescriptor(object);
			addOutputPropertyDescriptor(object);
			addPathPropertyDescriptor(object);
			addExtensionsPropertyDescriptor(object);
			addSubVariablesPropertyDescriptor(object);
			addVariableParentPropertyDescriptor(object);
			addTypeRefPropertyDescriptor(object);
			addInstancesPropertyDescriptor(object);
			addContainedDomainObjectPropertyDescriptor(object);
			addEditorIDPropertyDescriptor(object);
			addContainedDomainObjectIDPropertyDescriptor(object);
			addIMInterfaceTypePropertyDescriptor(object);
			addConnectedInterfacesPropertyDescriptor(object);
			addConnectionsPropertyDescriptor(object);
			addAgreeConnectionsPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Interface Name feature.
	 */
	protected void addInterfaceNamePropertyDescriptor(Object object) {
		// The arguments are, in order: the root adapter factory, so the labels of referenced
		// values come from whatever provider the whole composed factory supplies; the locator for
		// resource strings; display name; description; feature; isSettable true; multiLine false;
		// sortChoices false; a static value icon; no category; no filter flags. The description
		// key takes two more keys, which are resolved and then substituted into its text.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IMInterface_interfaceName_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_interfaceName_feature", "_UI_IMInterface_type"),
				 InterfaceModelPackage.Literals.IM_INTERFACE__INTERFACE_NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Aspect ID feature.
	 */
	protected void addAspectIDPropertyDescriptor(Object object) {
		// isSettable is false here, so the property sheet shows the aspect ID but does not let the
		// user edit it. It is shown with the integral-value icon.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IMInterface_aspectID_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_aspectID_feature", "_UI_IMInterface_type"),
				 InterfaceModelPackage.Literals.IM_INTERFACE__ASPECT_ID,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Safetytype feature.
	 */
	protected void addSafetytypePropertyDescriptor(Object object) {
		// Like the aspect ID, this row is read-only because isSettable is false.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IMInterface_safetytype_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_safetytype_feature", "_UI_IMInterface_type"),
				 InterfaceModelPackage.Literals.IM_INTERFACE__SAFETYTYPE,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Display Name feature.
	 */
	protected void addDisplayNamePropertyDescriptor(Object object) {
		// This row is editable and single-line, with the generic value icon.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IMInterface_displayName_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_displayName_feature", "_UI_IMInterface_type"),
				 InterfaceModelPackage.Literals.IM_INTERFACE__DISPLAY_NAME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Instance Tree feature.
	 */
	protected void addInstanceTreePropertyDescriptor(Object object) {
		// This row is editable. Only its feature and resource keys differ from the display-name
		// descriptor.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IMInterface_instanceTree_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_instanceTree_feature", "_UI_IMInterface_type"),
				 InterfaceModelPackage.Literals.IM_INTERFACE__INSTANCE_TREE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Containing ICM Interface feature.
	 */
	protected void addContainingICMInterfacePropertyDescriptor(Object object) {
		// This is a reference feature, so sortChoices is true and the choice list in the editor is
		// sorted. The static image is null, so no fixed value icon is attached and the value's own
		// label provider decides how it appears.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IMInterface_containingICMInterface_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_containingICMInterface_feature", "_UI_IMInterface_type"),
				 InterfaceModelPackage.Literals.IM_INTERFACE__CONTAINING_ICM_INTERFACE,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the In Library feature.
	 */
	protected void addInLibraryPropertyDescriptor(Object object) {
		// This is a boolean feature, so it uses the boolean value icon. The property sheet edits
		// such values with a true/false choice.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IMInterface_inLibrary_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_inLibrary_feature", "_UI_IMInterface_type"),
				 InterfaceModelPackage.Literals.IM_INTERFACE__IN_LIBRARY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Input feature.
	 */
	protected void addInputPropertyDescriptor(Object object) {
		// The resource keys and the feature literal name IMAbstractVariable, not ICMInterface.
		// This descriptor shows a feature that ICMInterface inherits, and the description names
		// the type that declares it.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IMAbstractVariable_input_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IMAbstractVariable_input_feature", "_UI_IMAbstractVariable_type"),
				 InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__INPUT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Output feature.
	 */
	protected void addOutputPropertyDescriptor(Object object) {
		// This descriptor has the same settings as Input: editable, inherited from
		// IMAbstractVariable, with the boolean icon.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IMAbstractVariable_output_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IMAbstractVariable_output_feature", "_UI_IMAbstractVariable_type"),
				 InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__OUTPUT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Path feature.
	 */
	protected void addPathPropertyDescriptor(Object object) {
		// This row is an editable single-line inherited attribute with the generic value icon.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IMAbstractVariable_path_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IMAbstractVariable_path_feature", "_UI_IMAbstractVariable_type"),
				 InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__PATH,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Extensions feature.
	 */
	protected void addExtensionsPropertyDescriptor(Object object) {
		// This row shows an inherited reference with sorted choices and no static image, the same
		// pattern as the other reference rows.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IMAbstractVariable_extensions_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IMAbstractVariable_extensions_feature", "_UI_IMAbstractVariable_type"),
				 InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__EXTENSIONS,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Sub Variables feature.
	 */
	protected void addSubVariablesPropertyDescriptor(Object object) {
		// This row shows the inherited Sub Variables reference with the same settings as
		// Extensions.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IMAbstractVariable_subVariables_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IMAbstractVariable_subVariables_feature", "_UI_IMAbstractVariable_type"),
				 InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__SUB_VARIABLES,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Variable Parent feature.
	 */
	protected void addVariableParentPropertyDescriptor(Object object) {
		// This row shows the inherited Variable Parent reference, editable with sorted choices.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IMAbstractVariable_variableParent_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IMAbstractVariable_variableParent_feature", "_UI_IMAbstractVariable_type"),
				 InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__VARIABLE_PARENT,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Type Ref feature.
	 */
	protected void addTypeRefPropertyDescriptor(Object object) {
		// From here on, the features are declared on ICMInterface itself, so both the feature key
		// and the type key in the description use the ICMInterface names.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ICMInterface_typeRef_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ICMInterface_typeRef_feature", "_UI_ICMInterface_type"),
				 InterfaceModelPackage.Literals.ICM_INTERFACE__TYPE_REF,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Instances feature.
	 */
	protected void addInstancesPropertyDescriptor(Object object) {
		// This row shows a reference with sorted choices. Whether it holds one value or many
		// depends on the feature in the model package, not on this descriptor.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ICMInterface_instances_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ICMInterface_instances_feature", "_UI_ICMInterface_type"),
				 InterfaceModelPackage.Literals.ICM_INTERFACE__INSTANCES,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Contained Domain Object feature.
	 */
	protected void addContainedDomainObjectPropertyDescriptor(Object object) {
		// This is the property-sheet entry for the same contained domain object that getText and
		// getImage use for their labels and icons.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ICMInterface_containedDomainObject_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ICMInterface_containedDomainObject_feature", "_UI_ICMInterface_type"),
				 InterfaceModelPackage.Literals.ICM_INTERFACE__CONTAINED_DOMAIN_OBJECT,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Editor ID feature.
	 */
	protected void addEditorIDPropertyDescriptor(Object object) {
		// This row shows an editable attribute with the generic value icon.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ICMInterface_editorID_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ICMInterface_editorID_feature", "_UI_ICMInterface_type"),
				 InterfaceModelPackage.Literals.ICM_INTERFACE__EDITOR_ID,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Contained Domain Object ID feature.
	 */
	protected void addContainedDomainObjectIDPropertyDescriptor(Object object) {
		// This row shows an editable attribute, kept as a separate feature from the Contained
		// Domain Object reference above.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ICMInterface_containedDomainObjectID_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ICMInterface_containedDomainObjectID_feature", "_UI_ICMInterface_type"),
				 InterfaceModelPackage.Literals.ICM_INTERFACE__CONTAINED_DOMAIN_OBJECT_ID,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the IM Interface Type feature.
	 */
	protected void addIMInterfaceTypePropertyDescriptor(Object object) {
		// This row shows an editable attribute with the generic value icon.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ICMInterface_IMInterfaceType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ICMInterface_IMInterfaceType_feature", "_UI_ICMInterface_type"),
				 InterfaceModelPackage.Literals.ICM_INTERFACE__IM_INTERFACE_TYPE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Connected Interfaces feature.
	 */
	protected void addConnectedInterfacesPropertyDescriptor(Object object) {
		// This row shows a reference with sorted choices and no static icon.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ICMInterface_connectedInterfaces_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ICMInterface_connectedInterfaces_feature", "_UI_ICMInterface_type"),
				 InterfaceModelPackage.Literals.ICM_INTERFACE__CONNECTED_INTERFACES,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Connections feature.
	 */
	protected void addConnectionsPropertyDescriptor(Object object) {
		// This row shows a reference with sorted choices and no static icon.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ICMInterface_connections_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ICMInterface_connections_feature", "_UI_ICMInterface_type"),
				 InterfaceModelPackage.Literals.ICM_INTERFACE__CONNECTIONS,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Agree Connections feature.
	 */
	protected void addAgreeConnectionsPropertyDescriptor(Object object) {
		// This is the last descriptor appended, so it sits at the end of the cached list.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ICMInterface_agreeConnections_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ICMInterface_agreeConnections_feature", "_UI_ICMInterface_type"),
				 InterfaceModelPackage.Literals.ICM_INTERFACE__AGREE_CONNECTIONS,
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
		// The children features are cached the same way as the descriptors. The datatype
		// containment is the only feature added here beyond the superclass's features. Because of
		// it, datatype objects appear as tree children, and Add, Remove and Move commands for them
		// are routed to this feature.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE);
		}
		return childrenFeatures;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// The superclass chooses the feature for a child from the list that getChildrenFeatures
		// builds, so this override changes nothing.
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the image of the contained domain object, or ICMInterface.gif if there is none.
	 */
	@Override
	public Object getImage(Object object) {
		Object image = null;

		// The composed factory is built from the global registry rather than from this provider's
		// own factory. The icon therefore comes from whatever provider is registered for the
		// contained object's type, even one from another model.
		ComposedAdapterFactory composedFactory = new ComposedAdapterFactory(EMFEditPlugin.getComposedAdapterFactoryDescriptorRegistry());
		AdapterFactoryLabelProvider labelFactory = new AdapterFactoryLabelProvider(composedFactory);

		try {
			if(labelFactory!=null) {
				// The cast assumes the adapted object is an ICMInterface and throws
				// ClassCastException otherwise. A null result from the label provider leads to the
				// fallback icon below.
				image = labelFactory.getImage(((ICMInterface)object).getContainedDomainObject());
			}
		} finally {
			// Both disposals run in finally, so the temporary label provider and factory are
			// released even if the lookup throws. They are disposed in reverse order of creation.
			labelFactory.dispose();
			composedFactory.dispose();
		}

		// If the contained object has no icon, the ICMInterface icon from this provider's resource
		// locator is used. It is passed through overlayImage so that the usual EMF decorations
		// still apply.
		if(image != null)
			return image;
		else
			return overlayImage(object, getResourceLocator().getImage("full/obj16/ICMInterface"));

	}

	/**
	 * This returns the label text for the adapted class. The label is actually furnished by the corresponding contained
	 * object, typically a {@link PBaseObject} instance.
	 * <p>
	 * Return the label of the contained object, if it's not <code>null</code>.
	 */
	@Override
	public String getText(Object object) {
		// label stays null unless the contained object's registered provider returns text. Only
		// then do the local fallbacks below apply.
		String label = null;
		// As in getImage, a temporary factory built from the global registry is created and
		// disposed on each call. Label text therefore comes from whatever provider is registered
		// for the contained object's type.
		ComposedAdapterFactory composedFactory = new ComposedAdapterFactory(EMFEditPlugin.getComposedAdapterFactoryDescriptorRegistry());
		AdapterFactoryLabelProvider labelFactory = new AdapterFactoryLabelProvider(composedFactory);
		try {
			if(labelFactory!=null) {
				label = labelFactory.getText(((ICMInterface)object).getContainedDomainObject());
			}
		} finally {
			labelFactory.dispose();
			composedFactory.dispose();
		}
		// When the contained object yields no label, this method looks for text in three steps,
		// stopping at the first that gives a result.
		if (label == null)
		{
			// First, a non-null, non-empty display name of the contained domain object is used as
			// the label as it stands.
			if (((ICMInterface) object).getContainedDomainObject().getDisplayName() != null && ((ICMInterface) object).getContainedDomainObject().getDisplayName().length() > 0)
				return ((ICMInterface) object).getContainedDomainObject().getDisplayName();
			// Second, the interface's own id is used, combined with the localized type name.
			label = ((ICMInterface)object).getId();
			// Worked example: if the id is "42", the label is the type string followed by a space
			// and "42". If the id is null or empty, the label is the type string alone.
			return label == null || label.length() == 0 ? getString("_UI_ICMInterface_type") : getString("_UI_ICMInterface_type") + " " + label;
		} else
			return label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated first, so that any viewer refresh fired below sees the
		// current children.
		updateChildren(notification);

		// getFeatureID with ICMInterface.class turns the notification's feature into
		// ICMInterface's own feature numbering, and the cases below are read in that numbering.
		switch (notification.getFeatureID(ICMInterface.class)) {
			// feature IDs whose changes only affect the label
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 9:
			case 11:
			case 12:
			case 13:
			case 20:
			case 21:
			case 22:
				// This ViewerNotification has contentRefresh false and labelUpdate true. Viewers
				// redraw only this element's label and do not reread its children.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			// feature ID whose changes affect the children
			case 10:
				// This case is the reverse of the one above: contentRefresh true and labelUpdate
				// false. The element's children are reread, but its label is left as it is.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		// Each other feature ID reaches the superclass, which handles the features it declares.
		// Both cases above return early, so those notifications are never passed on.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// The superclass adds its own child descriptors first, and the entries below follow them
		// in the order shown.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// The next four entries offer model objects as children under the inherited PBaseObject
		// children containment. Each entry holds a fresh prototype instance made by the factory.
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

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 InterfaceModelFactory.eINSTANCE.createArrayIndexVarProxy()));

		// The remaining entries each offer one datatype kind under the datatype containment that
		// getChildrenFeatures adds. The editor shows one create-child action per entry, in this
		// order.
		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeBool()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeSInt()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeInt()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeDInt()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeUSInt()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeUInt()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeUDInt()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeByte()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeWord()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeDWord()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeReal()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeTime()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeDate()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeTimeOfDay()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeDateAndTime()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeUserDefined()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeLWord()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeLInt()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeULInt()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeLReal()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeArray()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeAny()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyBit()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyElementary()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyInt()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyDate()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyReal()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyNum()));

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyMagnitude()));

		// This is the last datatype option. Any new datatype kind needs its own entry here, or the
		// editor will not offer it as a child.
		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyDerived()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Every getString key and the fallback icon path in this provider are resolved through
		// this locator, so they must exist in that plugin's resources.
		return InterfaceModelEditPlugin.INSTANCE;
	}

}
