/*
 * Supplies the EMF edit-framework presentation for IMBlockInterface model objects: property-sheet
 * descriptors, tree children, icon, label text, viewer notifications, and the list of new children
 * that may be created beneath one. Property descriptors and children features are built on the
 * first request and cached in inherited fields. Each add method therefore appends to a list that
 * the superclass call has already created. notifyChanged turns model notifications into viewer
 * notifications that refresh either the label or the content. collectNewChildDescriptors offers
 * two groups of prototypes: framework children of many pmulti types, and datatype objects for the
 * variable datatype feature. Every string and image resolves through the resource locator returned
 * at the end, PmultiEditPlugin.INSTANCE.
 */
package com.dravera.pas.pmulti.pmultiModel.provider;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PObjectItemProvider;
import com.dravera.pas.pmulti.pmultiModel.IMBlockInterface;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;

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

/**
 * This is the item provider adapter for a {@link com.dravera.pas.pmulti.pmultiModel.IMBlockInterface} object.
 */
public class IMBlockInterfaceItemProvider
	extends PObjectItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public IMBlockInterfaceItemProvider(AdapterFactory adapterFactory) {
		// The descriptor methods below cast this factory to ComposeableAdapterFactory to reach the
		// root factory, so the factory passed here must implement that interface.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The inherited itemPropertyDescriptors list stays null until the first call and is reused
		// afterwards, so descriptors are built once per provider instance, not once per adapted
		// object.
		if (itemPropertyDescriptors == null) {
			// The superclass call creates the list and adds descriptors for inherited features
			// first, so the fourteen added below come after them; the add methods depend on the
			// list already existing.
			super.getPropertyDescriptors(object);

			// Call order sets row order in the property sheet: interface features first, then
			// abstract-variable features, then variable-type features, matching the package
			// literals each method uses.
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
			addInstancesPropertyDescriptor(object);
			addInstancePathsPropertyDescriptor(object);
		}
		// Returns the cached field itself, so a caller that modifies this list changes what every
		// later call returns.
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Interface Name feature.
	 */
	protected void addInterfaceNamePropertyDescriptor(Object object) {
		// Arguments follow EMF's createItemPropertyDescriptor order: root adapter factory,
		// resource locator, display name, description, feature, settable, multi-line, sort
		// choices, static image, category, filter flags. Here the name is editable, single-line
		// and unsorted, with no category or filter flags. The description pattern is filled with
		// the feature key and the owning type key, both resolved by the same locator.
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
		// Unlike the name, settable is false, so the property sheet shows the aspect ID read-only;
		// the integral image marks it as a whole-number value.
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
		// Also passed settable false, so it is read-only in the property sheet; it is shown with
		// the generic value image.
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
		// Editable and single-line; its keys come from the IMInterface group because the feature
		// literal is declared on IM_INTERFACE.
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
		// Editable, single-line and unsorted, shown with the generic value image like the name
		// fields.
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
	 * This adds a property descriptor for the In Library feature.
	 */
	protected void addInLibraryPropertyDescriptor(Object object) {
		// Settable flag shown with the boolean image, so the editor presents it as a true or false
		// value.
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
		// From here on the keys and features switch to IMAbstractVariable; input is an editable
		// flag with the boolean image.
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
		// Same settings as input: settable, single-line, unsorted, boolean image.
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
		// Editable single-line value with the generic image; choices are not sorted.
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
		// Sort choices is true and the static image is null, so the editor lists candidate values
		// in sorted order and draws each through its own label provider instead of a fixed icon.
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
		// Same settings as extensions: settable, sorted choices, no fixed image.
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
		// Settable with sorted choices and no fixed image, like the two descriptors above it.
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
	 * This adds a property descriptor for the Instances feature.
	 */
	protected void addInstancesPropertyDescriptor(Object object) {
		// Switches to IMVariableType keys; settable, sorted choices, no fixed image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IMVariableType_instances_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IMVariableType_instances_feature", "_UI_IMVariableType_type"),
				 InterfaceModelPackage.Literals.IM_VARIABLE_TYPE__INSTANCES,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Instance Paths feature.
	 */
	protected void addInstancePathsPropertyDescriptor(Object object) {
		// Last descriptor added; unlike instances just above, it is unsorted and shown with the
		// generic value image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_IMVariableType_instancePaths_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_IMVariableType_instancePaths_feature", "_UI_IMVariableType_type"),
				 InterfaceModelPackage.Literals.IM_VARIABLE_TYPE__INSTANCE_PATHS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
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
		// The inherited childrenFeatures field is null until first use and then cached, so every
		// adapted object reads its tree children from the same feature list.
		if (childrenFeatures == null) {
			// Lets the superclass create the collection and add its own features before this class
			// appends one more.
			super.getChildrenFeatures(object);
			// Registering the datatype feature makes a variable's datatype object appear as a tree
			// child, and lets add, remove and move commands for such a child resolve to this
			// feature.
			childrenFeatures.add(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE);
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the IMBlockInterface image.
	 */
	@Override
	public Object getImage(Object object) {
		// Loads the icon by path from the edit plugin's resources and passes it through
		// overlayImage, which may add framework decorations to the base image.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/IMBlockInterface"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
	    // The cast assumes this provider is only called with IMBlockInterface objects; any other
	    // argument throws ClassCastException.
	    String label = ((IMBlockInterface)object).getName();
	    // A null or empty name falls back to the type label alone; otherwise the name follows the
	    // type label after one space. Example: name "Pump1" gives the type label, a space, then
	    // Pump1, while name "" gives just the type label.
	    return label == null || label.length() == 0 ?
	        getString("_UI_IMBlockInterface_type") :
	        getString("_UI_IMBlockInterface_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated first, so viewers that receive the notifications below
		// already see the current child list.
		updateChildren(notification);

		// feature IDs of IMBlockInterface
		switch (notification.getFeatureID(IMBlockInterface.class)) {
			// IDs are resolved relative to IMBlockInterface. Each ID listed down to 20 yields a
			// label-only update (content refresh false, label update true), so the viewer redraws
			// this item's text without rebuilding its children.
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 13:
			case 14:
			case 15:
			case 20:
				// Returning here keeps the superclass from handling the same notification a second
				// time.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			// This single ID requests a content refresh without a label update, so the viewer
			// rebuilds the children under this item while its text stays as it is.
			case 12:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		// Every feature ID not listed above is left to the superclass.
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing all of the children that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Superclass descriptors are collected first, so inherited choices appear before the ones
		// added here.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Each entry pairs a feature with a newly created instance that becomes the child when
		// that entry is chosen. Every call creates fresh instances of all listed types, so the
		// cost of a call grows with the length of this list.
		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 PmultiFactory.eINSTANCE.createPasMultiProgram()));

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
				 PmultiFactory.eINSTANCE.createInputMulti()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 PmultiFactory.eINSTANCE.createOutputMulti()));

		// IMBlockInterface appears in its own list under the children feature, so one block
		// interface can be created inside another.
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

		// The only entry in the children group that comes from InterfaceModelFactory; the other
		// children-feature entries come from PmultiFactory.
		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));

		// Second group: every entry from here to the end targets the datatype feature registered
		// in getChildrenFeatures, one prototype per datatype class from DatatypesFactory.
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

		// The user-defined datatype sits among the fixed datatypes; its position in this list sets
		// its place in the menu.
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

		// Array and the Any-family types follow the fixed datatypes; list order sets menu order.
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

		// Last entry; offering a new datatype means appending another createChildParameter call
		// for the datatype feature here.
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
		// Every getString and image lookup in this class goes through this method, so labels,
		// descriptions and icons come from the pmulti edit plugin's resources instead of the
		// superclass's locator.
		return PmultiEditPlugin.INSTANCE;
	}

}
