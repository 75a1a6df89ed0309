/*
 * Adapts POUMarkerSubVariable model objects for EMF editing views. It supplies the property sheet
 * entries, the tree label and icon, the one child feature shown in trees, the objects a user may
 * create beneath an instance, and the refresh events viewers receive after a change. The property
 * descriptor list and the child feature list are built lazily on first request and cached in
 * inherited fields. In both cases the superclass is called first, so inherited entries come before
 * the ones added here. All display strings and the icon come from the locator returned by
 * getResourceLocator, and model notifications pass through notifyChanged, which sorts feature IDs
 * into label-only or content refreshes.
 */
package com.dravera.pas.iec1131.model.provider;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.QualityOfDataModelFactory;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesFactory;
import com.dravera.pas.iec1131.model.POUMarkerSubVariable;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.platform.deployment.model.DeploymentFactory;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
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
 * This is the item provider adapter for a
 * {@link com.dravera.pas.iec1131.model.POUMarkerSubVariable} object.
 */
public class POUMarkerSubVariableItemProvider extends PBaseObjectItemProvider
		implements IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	
	/**
	 * This constructs an instance from a factory.
	 */
	public POUMarkerSubVariableItemProvider(AdapterFactory adapterFactory) {
		// The factory is kept by the superclass. Every descriptor method below casts it to
		// ComposeableAdapterFactory to reach the root factory, so a factory of any other type
		// makes those methods throw ClassCastException.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The descriptor list is built once per provider and then reused for every object it
		// adapts, so the object argument only matters on the first call; later calls return the
		// cached list unchanged.
		if (itemPropertyDescriptors == null) {
			// Lets the superclass create the list and add its inherited descriptors. This has to
			// happen before the add methods below, because they append to itemPropertyDescriptors
			// and cannot do so while it is still null.
			super.getPropertyDescriptors(object);

			// Descriptors are appended in this order after the inherited ones. The first seven use
			// interface features, the next six use abstract variable features and the last two use
			// variable features, fifteen in all.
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
			addReferencedExecPropertyDescriptor(object);
		}
		// Returns the cached field itself, so every caller receives the same list instance.
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Interface Name feature.
	 */
	protected void addInterfaceNamePropertyDescriptor(Object object) {
		// The three booleans are isSettable, multiLine and sortChoices in
		// createItemPropertyDescriptor, so the name is editable as single-line text with an
		// unsorted choice list. The two trailing nulls leave category and filter flags unset, and
		// the description key gets the feature and type keys as substitutions, each resolved
		// through the resource locator first.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_IMInterface_interfaceName_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IMInterface_interfaceName_feature",
						"_UI_IMInterface_type"),
				InterfaceModelPackage.Literals.IM_INTERFACE__INTERFACE_NAME,
				true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Aspect ID feature.
	 */
	protected void addAspectIDPropertyDescriptor(Object object) {
		// Unlike the interface name, isSettable is false here, so the property sheet shows the
		// aspect ID but does not allow it to be edited. The integral value image marks it as a
		// whole-number value.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_IMInterface_aspectID_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IMInterface_aspectID_feature",
						"_UI_IMInterface_type"),
				InterfaceModelPackage.Literals.IM_INTERFACE__ASPECT_ID, false,
				false, false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Safetytype feature.
	 */
	protected void addSafetytypePropertyDescriptor(Object object) {
		// Also read-only: the first boolean is false, so the safety type is displayed but cannot
		// be changed from the property sheet.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_IMInterface_safetytype_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IMInterface_safetytype_feature",
						"_UI_IMInterface_type"),
				InterfaceModelPackage.Literals.IM_INTERFACE__SAFETYTYPE,
				false, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Display Name feature.
	 */
	protected void addDisplayNamePropertyDescriptor(Object object) {
		// Editable single-line value built the same way as the interface name descriptor; only the
		// feature and its string keys differ.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_IMInterface_displayName_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IMInterface_displayName_feature",
						"_UI_IMInterface_type"),
				InterfaceModelPackage.Literals.IM_INTERFACE__DISPLAY_NAME,
				true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Instance Tree feature.
	 */
	protected void addInstanceTreePropertyDescriptor(Object object) {
		// Editable, not multi-line, unsorted choices, with the generic value image, the same flags
		// as the display name.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_IMInterface_instanceTree_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IMInterface_instanceTree_feature",
						"_UI_IMInterface_type"),
				InterfaceModelPackage.Literals.IM_INTERFACE__INSTANCE_TREE,
				true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Containing ICM Interface feature.
	 */
	protected void addContainingICMInterfacePropertyDescriptor(Object object) {
		// Reference-style entry: sortChoices is true, so the candidate values offered when editing
		// are sorted, and no fixed image is given, unlike the plain value descriptors above.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory)
								.getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_IMInterface_containingICMInterface_feature"),
						getString(
								"_UI_PropertyDescriptor_description",
								"_UI_IMInterface_containingICMInterface_feature",
								"_UI_IMInterface_type"),
						InterfaceModelPackage.Literals.IM_INTERFACE__CONTAINING_ICM_INTERFACE,
						true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the In Library feature.
	 */
	protected void addInLibraryPropertyDescriptor(Object object) {
		// Editable entry with the boolean value image. Its description uses the interface type key
		// because the feature comes from the interface package literals.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_IMInterface_inLibrary_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IMInterface_inLibrary_feature",
						"_UI_IMInterface_type"),
				InterfaceModelPackage.Literals.IM_INTERFACE__IN_LIBRARY, true,
				false, false,
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Input feature.
	 */
	protected void addInputPropertyDescriptor(Object object) {
		// Input and output are separate boolean features with their own descriptors, so each can
		// be set on its own; nothing here ties one to the other.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_IMAbstractVariable_input_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IMAbstractVariable_input_feature",
						"_UI_IMAbstractVariable_type"),
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__INPUT,
				true, false, false,
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Output feature.
	 */
	protected void addOutputPropertyDescriptor(Object object) {
		// Same flags as the input descriptor; only the feature and the string keys differ.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_IMAbstractVariable_output_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IMAbstractVariable_output_feature",
						"_UI_IMAbstractVariable_type"),
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__OUTPUT,
				true, false, false,
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Path feature.
	 */
	protected void addPathPropertyDescriptor(Object object) {
		// Plain editable value entry with the generic image. Its description is formed from the
		// abstract variable type key rather than the interface key.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_IMAbstractVariable_path_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IMAbstractVariable_path_feature",
						"_UI_IMAbstractVariable_type"),
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__PATH,
				true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Extensions feature.
	 */
	protected void addExtensionsPropertyDescriptor(Object object) {
		// Sorted-choice reference entry with no fixed image, following the same pattern as the
		// other reference features in this provider.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_IMAbstractVariable_extensions_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IMAbstractVariable_extensions_feature",
						"_UI_IMAbstractVariable_type"),
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__EXTENSIONS,
				true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Sub Variables feature.
	 */
	protected void addSubVariablesPropertyDescriptor(Object object) {
		// Shown only as an editable property with sorted choices. It is separate from the datatype
		// feature, which is the only feature this provider registers as a tree child.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_IMAbstractVariable_subVariables_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IMAbstractVariable_subVariables_feature",
						"_UI_IMAbstractVariable_type"),
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__SUB_VARIABLES,
				true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Variable Parent feature.
	 */
	protected void addVariableParentPropertyDescriptor(Object object) {
		// Editable reference with sorted choices; like sub variables, it appears in the property
		// sheet and not as a tree child.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_IMAbstractVariable_variableParent_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IMAbstractVariable_variableParent_feature",
						"_UI_IMAbstractVariable_type"),
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__VARIABLE_PARENT,
				true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Type Ref feature.
	 */
	protected void addTypeRefPropertyDescriptor(Object object) {
		// From here the descriptors use the variable type keys. The type reference is editable,
		// single-line and offers a sorted choice list.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_IMVariable_typeRef_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IMVariable_typeRef_feature",
						"_UI_IMVariable_type"),
				InterfaceModelPackage.Literals.IM_VARIABLE__TYPE_REF, true,
				false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Referenced Exec feature.
	 */
	protected void addReferencedExecPropertyDescriptor(Object object) {
		// Last descriptor added, with the same flags as the type reference.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_IMVariable_referencedExec_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IMVariable_referencedExec_feature",
						"_UI_IMVariable_type"),
				InterfaceModelPackage.Literals.IM_VARIABLE__REFERENCED_EXEC,
				true, false, true, null, null, null));
	}

	/**
	 * This specifies how to implement
	 * {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand},
	 * {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in
	 * {@link #createCommand}.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(
			Object object) {
		// Built lazily once and shared, like the descriptor list. The superclass call creates the
		// collection and adds any inherited child features before the datatype feature is
		// appended.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			// Registering the datatype feature makes its value appear as a child in tree views and
			// makes it a candidate feature for add, remove and move commands. The datatype choices
			// added in collectNewChildDescriptors target this same feature.
			childrenFeatures
					.add(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE);
		}
		// Returns the cached collection itself, shared by every caller.
		return childrenFeatures;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Delegates unchanged, so the inherited logic picks the feature for a given child from
		// those returned by getChildrenFeatures.
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the POUMarkerSubVariable icon.
	 */
	@Override
	public Object getImage(Object object) {
		// Loads the fixed icon through getResourceLocator and hands it to overlayImage, which may
		// add an overlay for the given object.
		return overlayImage(object,
				getResourceLocator().getImage("full/obj16/POUMarkerSubVariable"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The label is built from the object's ID, so the argument must be a POUMarkerSubVariable
		// or the cast throws ClassCastException.
		String label = ((POUMarkerSubVariable) object).getId();
		// A null or empty ID gives only the localized type name. Otherwise the ID follows it after
		// one space, so with type name T and ID m1 the label is "T m1".
		return label == null || label.length() == 0 ? getString("_UI_POUMarkerSubVariable_type")
				: getString("_UI_POUMarkerSubVariable_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to
	 * update any cached children and by creating a viewer notification, which
	 * it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Runs before the switch so the cached children already reflect the change by the time any
		// viewer is told to refresh.
		updateChildren(notification);

		// Feature IDs of POUMarkerSubVariable: label changes vs. content change (10)
		switch (notification.getFeatureID(POUMarkerSubVariable.class)) {
		// IDs are taken relative to POUMarkerSubVariable, so inherited and own features share one
		// numbering. All of these cases only change how the element is shown.
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 9:
		case 11:
		case 12:
		case 13:
			// The flags false and true mean no content refresh but a label update, so viewers
			// redraw this element's text and icon without rebuilding its children.
			fireNotifyChanged(new ViewerNotification(notification, notification
					.getNotifier(), false, true));
			// Returning here stops the superclass from handling the same notification a second
			// time.
			return;
		// The only ID treated here as a content change.
		case 10:
			// The flags true and false request a content refresh without a label update, so
			// viewers rebuild this element's children but keep its label.
			fireNotifyChanged(new ViewerNotification(notification, notification
					.getNotifier(), true, false));
			return;
		}
		// Any feature ID not matched above, such as 8, anything below 3 or anything above 13, is
		// handed to the superclass.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing the children that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(
			Collection<Object> newChildDescriptors, Object object) {
		// Inherited child choices are collected first, so every entry added below follows them in
		// the list.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Each createChildParameter call pairs a feature with a newly created instance, so every
		// run of this method creates fresh objects for all listed choices. The thirty-three
		// entries up to the datatype section all target the inherited children feature.
		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProgFactory.eINSTANCE.createProgram()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProgFactory.eINSTANCE.createTypeDefinitions()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProgFactory.eINSTANCE.createGlobalVariables()));

		// Marker type and marker instance choices sit next to the container types in the same
		// children feature.
		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProgFactory.eINSTANCE.createPOUMarkerType()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProgFactory.eINSTANCE.createPOUMarkerInstance()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProgFactory.eINSTANCE.createIEC1131Container()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProgFactory.eINSTANCE.createPOUContainer()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProgFactory.eINSTANCE.createPOUContainerFolder()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProgFactory.eINSTANCE.createRuntimeProgram()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProgFactory.eINSTANCE.createCertifyProperty()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProgFactory.eINSTANCE.createPOUMarkerTypeExtension()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProgFactory.eINSTANCE.createPOUMarkerInstanceExtension()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProgFactory.eINSTANCE.createLibraryInfo()));

		// The class this provider adapts is itself among the choices, so a sub variable may be
		// created beneath another sub variable.
		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProgFactory.eINSTANCE.createPOUMarkerSubVariable()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				ProgFactory.eINSTANCE.createTypeContainer()));

		// From here the children choices come from the connection factory rather than the program
		// factory, but they still target the same children feature.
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

		// Deployment objects follow, still under the children feature.
		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				DeploymentFactory.eINSTANCE.createTaskDef()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				DeploymentFactory.eINSTANCE.createTask()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				DeploymentFactory.eINSTANCE.createDiagTask()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				DeploymentFactory.eINSTANCE.createDeployment()));

		// Interface model objects follow, under the same feature.
		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				InterfaceModelFactory.eINSTANCE.createICMInterface()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				InterfaceModelFactory.eINSTANCE.createICMAgreeInterface()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				InterfaceModelFactory.eINSTANCE.createArrayIndexVarProxy()));

		// System entity and quality-of-data choices close the children section.
		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				SystementitiesFactory.eINSTANCE.createPOUProtectionProperty()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				QualityOfDataModelFactory.eINSTANCE.createHalProductionValidBit()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				QualityOfDataModelFactory.eINSTANCE.createHalProductionValidBitContainer()));

		newChildDescriptors.add(createChildParameter(
				FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				QualityOfDataModelFactory.eINSTANCE.createHALResourcePointer()));

		// From here every choice targets the datatype feature registered in getChildrenFeatures.
		// Each one offers a single concrete data type object as the variable's datatype value.
		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeBool()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeSInt()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeInt()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeDInt()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeUSInt()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeUInt()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeUDInt()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeByte()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeWord()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeDWord()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeReal()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeTime()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeDate()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeTimeOfDay()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeDateAndTime()));

		// A user-defined data type is offered alongside the elementary kinds.
		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeUserDefined()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeLWord()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeLInt()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeULInt()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeLReal()));

		// The array data type is listed in the same way as the scalar types.
		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeArray()));

		// The generic Any kinds follow. They are offered like the concrete types, with no
		// filtering here.
		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeAny()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyBit()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyElementary()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyInt()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyDate()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyReal()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyNum()));

		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyMagnitude()));

		// Last datatype choice; the datatype section adds thirty entries in total.
		newChildDescriptors.add(createChildParameter(
				InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyDerived()));
	}

	/**
	 * Return the resource locator for this item provider's
	 * resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Every getString and getImage call in this provider goes through this locator, so the
		// keys used above and the icon path must exist in that plugin's resources.
		return ProgEditPlugin.INSTANCE;
	}

}
