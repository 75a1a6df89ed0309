/*
 * Supplies the EMF.Edit presentation of a HwconfigIMVariableExtension model object: its label,
 * icon, property-sheet descriptors, tree children and the child objects that can be created under
 * it. getPropertyDescriptors and getChildrenFeatures each fill an inherited cached list once and
 * then return that same list, so the per-feature add methods run only on the first call. Model
 * changes arrive through notifyChanged, which maps a feature ID to either a label update or a
 * content refresh, and otherwise defers to the superclass. Every user-visible string and the icon
 * are looked up through getResourceLocator, which returns the edit plugin singleton.
 */
package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.model.HwconfigIMVariableExtension;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.provider.PObjectItemProvider;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.dravera.pas.hwconfig.model.HwconfigIMVariableExtension} object.
 */
public class HwconfigIMVariableExtensionItemProvider extends PObjectItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider,
	ITreeItemContentProvider,
	IItemLabelProvider,
	IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public HwconfigIMVariableExtensionItemProvider(AdapterFactory adapterFactory) {
		// The superclass keeps the factory; each add method below casts it to
		// ComposeableAdapterFactory and uses its root factory, so a factory that does not
		// implement that interface fails with ClassCastException when descriptors are first built.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List getPropertyDescriptors(Object object) {
		// Descriptors are built only while the inherited cache is null; after the first call the
		// same list is returned for every object, and the object argument is looked at only on
		// that first call.
		if (itemPropertyDescriptors == null) {
			// The superclass call must come first: it puts the inherited descriptors at the head
			// of the list and leaves itemPropertyDescriptors non-null, which every add method
			// below appends to.
			super.getPropertyDescriptors(object);

			// The call order fixes the order of the returned descriptors: interface features
			// first, then abstract-variable features, then extension features, and the two
			// hwconfig-specific features last.
			addInterfaceNamePropertyDescriptor(object);
			addAspectIDPropertyDescriptor(object);
			addSafetytypePropertyDescriptor(object);
			addDisplayNamePropertyDescriptor(object);
			addInstanceTreePropertyDescriptor(object);
			addInLibraryPropertyDescriptor(object);
			addInputPropertyDescriptor(object);
			addOutputPropertyDescriptor(object);
			addPathPropertyDescriptor(object);
			addExtensionsPropertyDescriptor(object);
			addSubVariablesPropertyDescriptor(object);
			addVariableParentPropertyDescriptor(object);
			addExtensionTypePropertyDescriptor(object);
			addExtendedFromPropertyDescriptor(object);
			addDefinedNameNamespacePropertyDescriptor(object);
			addDefinedNamePASApplicationPropertyDescriptor(object);
		}
		// The cached list itself is returned, so callers share it with every later call on this
		// provider.
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Interface Name feature.
	 */
	protected void addInterfaceNamePropertyDescriptor(Object object) {
		// The arguments after the feature follow createItemPropertyDescriptor's order: settable
		// true, multi-line false, sort-choices false, then the generic value image and no category
		// or filter flags. The description is the _UI_PropertyDescriptor_description pattern
		// filled in with the feature label and the IMInterface type label.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_IMInterface_interfaceName_feature"), getString("_UI_PropertyDescriptor_description",
			"_UI_IMInterface_interfaceName_feature", "_UI_IMInterface_type"), InterfaceModelPackage.Literals.IM_INTERFACE__INTERFACE_NAME, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null,
			null));
	}

	/**
	 * This adds a property descriptor for the Aspect ID feature.
	 */
	protected void addAspectIDPropertyDescriptor(Object object) {
		// Settable is false here, so the aspect ID is shown with the integral-value icon but
		// cannot be edited through the property sheet.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_IMInterface_aspectID_feature"), getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_aspectID_feature", "_UI_IMInterface_type"),
			InterfaceModelPackage.Literals.IM_INTERFACE__ASPECT_ID, false, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Safetytype feature.
	 */
	protected void addSafetytypePropertyDescriptor(Object object) {
		// Like the aspect ID, the safety type is passed settable false and is therefore read-only
		// in the property sheet.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_IMInterface_safetytype_feature"), getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_safetytype_feature",
			"_UI_IMInterface_type"), InterfaceModelPackage.Literals.IM_INTERFACE__SAFETYTYPE, false, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Display Name feature.
	 */
	protected void addDisplayNamePropertyDescriptor(Object object) {
		// Editable single-line value; its description reuses the IMInterface type label, as the
		// other interface-level features do.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_IMInterface_displayName_feature"), getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_displayName_feature",
			"_UI_IMInterface_type"), InterfaceModelPackage.Literals.IM_INTERFACE__DISPLAY_NAME, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Instance Tree feature.
	 */
	protected void addInstanceTreePropertyDescriptor(Object object) {
		// Editable generic value with unsorted choices, built the same way as the display name.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_IMInterface_instanceTree_feature"), getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_instanceTree_feature", "_UI_IMInterface_type"),
			InterfaceModelPackage.Literals.IM_INTERFACE__INSTANCE_TREE, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the In Library feature.
	 */
	protected void addInLibraryPropertyDescriptor(Object object) {
		// The boolean-value icon marks In Library as a flag; unlike the aspect ID and safety type,
		// it is settable.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_IMInterface_inLibrary_feature"), getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_inLibrary_feature", "_UI_IMInterface_type"),
			InterfaceModelPackage.Literals.IM_INTERFACE__IN_LIBRARY, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Input feature.
	 */
	protected void addInputPropertyDescriptor(Object object) {
		// Input and output are separate settable boolean descriptors, labelled from the
		// IMAbstractVariable keys rather than the IMInterface ones.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_IMAbstractVariable_input_feature"), getString("_UI_PropertyDescriptor_description", "_UI_IMAbstractVariable_input_feature",
			"_UI_IMAbstractVariable_type"), InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__INPUT, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Output feature.
	 */
	protected void addOutputPropertyDescriptor(Object object) {
		// Mirrors the input descriptor, so both flags can be set independently of each other in
		// the property sheet.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_IMAbstractVariable_output_feature"), getString("_UI_PropertyDescriptor_description", "_UI_IMAbstractVariable_output_feature",
			"_UI_IMAbstractVariable_type"), InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__OUTPUT, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Path feature.
	 */
	protected void addPathPropertyDescriptor(Object object) {
		// Editable generic value; because multi-line is false, the path text is edited on a single
		// line.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_IMAbstractVariable_path_feature"), getString("_UI_PropertyDescriptor_description", "_UI_IMAbstractVariable_path_feature",
			"_UI_IMAbstractVariable_type"), InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__PATH, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Extensions feature.
	 */
	protected void addExtensionsPropertyDescriptor(Object object) {
		// This and the following reference-like descriptors pass sortChoices true and a null
		// image, so the offered choices are sorted and no static icon is forced on the value.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_IMAbstractVariable_extensions_feature"), getString("_UI_PropertyDescriptor_description", "_UI_IMAbstractVariable_extensions_feature",
			"_UI_IMAbstractVariable_type"), InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__EXTENSIONS, true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Sub Variables feature.
	 */
	protected void addSubVariablesPropertyDescriptor(Object object) {
		// Same settings as Extensions: settable, single-line, sorted choices, no static image.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_IMAbstractVariable_subVariables_feature"), getString("_UI_PropertyDescriptor_description", "_UI_IMAbstractVariable_subVariables_feature",
			"_UI_IMAbstractVariable_type"), InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__SUB_VARIABLES, true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Variable Parent feature.
	 */
	protected void addVariableParentPropertyDescriptor(Object object) {
		// Same settings as Extensions; only the feature and its label keys differ.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_IMAbstractVariable_variableParent_feature"), getString("_UI_PropertyDescriptor_description", "_UI_IMAbstractVariable_variableParent_feature",
			"_UI_IMAbstractVariable_type"), InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__VARIABLE_PARENT, true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Extension Type feature.
	 */
	protected void addExtensionTypePropertyDescriptor(Object object) {
		// Extension type is labelled from the IMAbstractVariableExtension keys and keeps the
		// generic image with unsorted choices.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_IMAbstractVariableExtension_extensionType_feature"), getString("_UI_PropertyDescriptor_description",
			"_UI_IMAbstractVariableExtension_extensionType_feature", "_UI_IMAbstractVariableExtension_type"),
			InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE_EXTENSION__EXTENSION_TYPE, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Extended From feature.
	 */
	protected void addExtendedFromPropertyDescriptor(Object object) {
		// Passes sortChoices true with no image, matching the other reference-like descriptors
		// above.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_IMAbstractVariableExtension_extendedFrom_feature"), getString("_UI_PropertyDescriptor_description",
			"_UI_IMAbstractVariableExtension_extendedFrom_feature", "_UI_IMAbstractVariableExtension_type"),
			InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE_EXTENSION__EXTENDED_FROM, true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Defined Name Namespace feature.
	 */
	protected void addDefinedNameNamespacePropertyDescriptor(Object object) {
		// The last two descriptors take their features from HwconfigPackage rather than
		// InterfaceModelPackage and are labelled with the HwconfigIMVariableExtension type string;
		// both are editable generic values.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_HwconfigIMVariableExtension_definedNameNamespace_feature"), getString("_UI_PropertyDescriptor_description",
			"_UI_HwconfigIMVariableExtension_definedNameNamespace_feature", "_UI_HwconfigIMVariableExtension_type"),
			HwconfigPackage.Literals.HWCONFIG_IM_VARIABLE_EXTENSION__DEFINED_NAME_NAMESPACE, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Defined Name PAS Application feature.
	 */
	protected void addDefinedNamePASApplicationPropertyDescriptor(Object object) {
		// Added last, so it is the final entry in the descriptor list.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
			getString("_UI_HwconfigIMVariableExtension_definedNamePASApplication_feature"), getString("_UI_PropertyDescriptor_description",
			"_UI_HwconfigIMVariableExtension_definedNamePASApplication_feature", "_UI_HwconfigIMVariableExtension_type"),
			HwconfigPackage.Literals.HWCONFIG_IM_VARIABLE_EXTENSION__DEFINED_NAME_PAS_APPLICATION, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 */
	@Override
	public Collection getChildrenFeatures(Object object) {
		// Built once, like the property descriptors; the superclass call comes first so that
		// inherited child features stay ahead of the datatype feature and the list is non-null
		// before the add.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			// Registering the datatype feature makes its value appear as a tree child and lets
			// add, remove and move commands for datatype objects target this feature without
			// naming it.
			childrenFeatures.add(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE);
		}
		return childrenFeatures;
	}

	/**
	 * This returns the HwconfigIMVariableExtension image.
	 */
	@Override
	public Object getImage(Object object) {
		// overlayImage may decorate the base icon; the image key is resolved against the edit
		// plugin returned by getResourceLocator.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/HwconfigIMVariableExtension"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The cast throws ClassCastException if this provider is asked for the text of any other
		// kind of object.
		String label = ((HwconfigIMVariableExtension) object).getName();
		// A null or empty name yields the bare type label; otherwise the name follows after one
		// space, so a name of Sensor1 gives the type label followed by " Sensor1".
		return label == null || label.length() == 0 ? getString("_UI_HwconfigIMVariableExtension_type") : getString("_UI_HwconfigIMVariableExtension_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated before any viewer notification is fired, so listeners that
		// refresh on the event see the current child list.
		updateChildren(notification);

		// Feature IDs are resolved relative to HwconfigIMVariableExtension; any ID not listed
		// below, such as 16, 17, 18 or 20, falls through to the superclass at the end.
		switch (notification.getFeatureID(HwconfigIMVariableExtension.class)) {
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 13:
			case 14:
			case 15:
			case 19:
			case 21:
			case 22:
				// For these IDs the viewer gets a label update without a content refresh (flags
				// false, true); a change to feature 9, for example, only redraws the notifier's
				// label.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				notifyModel(notification);
				// Returning here skips super.notifyChanged, so the superclass never handles these
				// notifications.
				return;
			case 12:
				// Feature 12 is the one case with the flags reversed: a content refresh of the
				// notifier and no label update.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				notifyModel(notification);
				return;
		}
		// Only notifications whose feature ID matched no case above reach the superclass.
		super.notifyChanged(notification);
	}

	// Intentionally does nothing.
	private void notifyModel(Notification notification) {
	}
	
	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// Inherited child descriptors are collected first, then one entry per datatype kind is
		// appended for the datatype feature.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Each of the thirty calls here creates a new datatype instance through the datatypes
		// factory singleton every time descriptors are collected, all for the same datatype
		// feature, and they are added to the collection in the order written.
		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
			com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory.eINSTANCE.createIfaceDataTypeBool()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
			com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory.eINSTANCE.createIfaceDataTypeSInt()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
			com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory.eINSTANCE.createIfaceDataTypeInt()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
			com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory.eINSTANCE.createIfaceDataTypeDInt()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
			com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory.eINSTANCE.createIfaceDataTypeUSInt()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
			com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory.eINSTANCE.createIfaceDataTypeUInt()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
			com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory.eINSTANCE.createIfaceDataTypeUDInt()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
			com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory.eINSTANCE.createIfaceDataTypeByte()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
			com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory.eINSTANCE.createIfaceDataTypeWord()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
			com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory.eINSTANCE.createIfaceDataTypeDWord()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
			com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory.eINSTANCE.createIfaceDataTypeReal()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
			com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory.eINSTANCE.createIfaceDataTypeTime()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
			com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory.eINSTANCE.createIfaceDataTypeDate()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
			com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory.eINSTANCE.createIfaceDataTypeTimeOfDay()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
			com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory.eINSTANCE.createIfaceDataTypeDateAndTime()));

		// The user-defined kind is offered through the same datatype feature as the elementary
		// kinds around it.
		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
			com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory.eINSTANCE.createIfaceDataTypeUserDefined()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
			com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory.eINSTANCE.createIfaceDataTypeLWord()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
			com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory.eINSTANCE.createIfaceDataTypeLInt()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
			com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory.eINSTANCE.createIfaceDataTypeULInt()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
			com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory.eINSTANCE.createIfaceDataTypeLReal()));

		// The array kind and the Any-family kinds that follow are offered in the same way as the
		// elementary types; nothing here limits which kind may be chosen.
		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
			com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory.eINSTANCE.createIfaceDataTypeArray()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
			com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory.eINSTANCE.createIfaceDataTypeAny()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
			com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyBit()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
			com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyElementary()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
			com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyInt()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
			com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyDate()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
			com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyReal()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
			com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyNum()));

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
			com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyMagnitude()));

		// The last descriptor added, so it ends the collection of new-child choices for this
		// object.
		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
			com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyDerived()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// Every getString and getImage call in this provider resolves its key through this
		// locator, so each _UI_ key and the icon path must exist in the edit plugin's resources.
		return HwconfigEditPlugin.INSTANCE;
	}

}
