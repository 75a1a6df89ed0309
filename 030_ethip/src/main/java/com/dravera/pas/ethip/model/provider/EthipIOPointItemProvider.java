/*
 * Presents EthipIOPoint model objects in EMF.Edit viewers: it supplies property-sheet descriptors,
 * the features whose values appear as tree children, the label and icon, viewer refreshes for
 * model changes, and the child objects offered for creation. getPropertyDescriptors and
 * getChildrenFeatures fill lists held in inherited fields on their first call and return those
 * cached lists afterwards, so what they add is fixed for the life of the provider. notifyChanged
 * turns each model notification into at most one viewer notification and hands unlisted features
 * to the superclass. collectNewChildDescriptors lists child and feature pairs, and
 * getCreateChildText words the menu text for them. Strings and images are resolved through the
 * EthipEditPlugin resource locator.
 */
package com.dravera.pas.ethip.model.provider;

import com.dravera.pas.ethip.edit.EthipEditUtil;
import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PObjectItemProvider;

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
 * This is the item provider for EthipIOPoint.
 *
 */
public class EthipIOPointItemProvider
extends PObjectItemProvider
implements
IEditingDomainItemProvider,
IStructuredItemContentProvider,
ITreeItemContentProvider,
IItemLabelProvider,
IItemPropertySource {
	/**
	 * This constructs an instance of the {@link EthipIOPointItemProvider} from a factory.
	 *
	 */
	public EthipIOPointItemProvider(AdapterFactory adapterFactory) {
		// The factory is kept by the superclass; every descriptor method below casts it to
		// ComposeableAdapterFactory, so a factory that does not implement that interface makes
		// them throw ClassCastException.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 *
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is built only while the cached field is still null, so the object passed on the
		// first call decides its contents, and later calls return the same list without adding
		// entries again.
		if (itemPropertyDescriptors == null) {
			// Runs first so the inherited descriptors come before the ones below; the add methods
			// that follow call add on itemPropertyDescriptors directly and rely on this call
			// having created it.
			super.getPropertyDescriptors(object);

			// Descriptors are appended in this order: the interface features, then the
			// abstract-variable features from input to variable parent, then the two
			// variable-level features, type reference and referenced exec.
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
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Interface Name feature.
	 *
	 */
	protected void addInterfaceNamePropertyDescriptor(Object object) {
		// Arguments after the feature follow EMF's order: settable, multi-line, sort choices,
		// static image, category and filter flags. Here the name is editable and single-line, with
		// the generic value icon and no category. The root adapter factory is passed so that
		// values of any type are labelled by their own item providers, and the description fills
		// the generic description template with this feature's name and its owning type's name.
		itemPropertyDescriptors
		.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_IMInterface_interfaceName_feature"),
				getString(
						"_UI_PropertyDescriptor_description",
						"_UI_IMInterface_interfaceName_feature",
						"_UI_IMInterface_type"),
						InterfaceModelPackage.Literals.IM_INTERFACE__INTERFACE_NAME,
						true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null,
						null));
	}

	/**
	 * This adds a property descriptor for the Aspect ID feature.
	 *
	 */
	protected void addAspectIDPropertyDescriptor(Object object) {
		// Aspect ID is created with settable false, so the property sheet shows it read-only; the
		// integral icon marks it as a whole-number value.
		itemPropertyDescriptors
		.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_IMInterface_aspectID_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IMInterface_aspectID_feature",
						"_UI_IMInterface_type"),
						InterfaceModelPackage.Literals.IM_INTERFACE__ASPECT_ID,
						false, false, false,
						ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null,
						null));
	}

	/**
	 * This adds a property descriptor for the Safetytype feature.
	 *
	 */
	protected void addSafetytypePropertyDescriptor(Object object) {
		// Safety type is also not settable, which makes it the second read-only property alongside
		// aspect ID.
		itemPropertyDescriptors
		.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_IMInterface_safetytype_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IMInterface_safetytype_feature",
						"_UI_IMInterface_type"),
						InterfaceModelPackage.Literals.IM_INTERFACE__SAFETYTYPE,
						false, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null,
						null));
	}

	/**
	 * This adds a property descriptor for the Display Name feature.
	 *
	 */
	protected void addDisplayNamePropertyDescriptor(Object object) {
		// Labels and the description come from the interface type's keys because the feature
		// belongs to the interface-model package, not to EthipIOPoint's own package.
		itemPropertyDescriptors
		.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_IMInterface_displayName_feature"),
				getString(
						"_UI_PropertyDescriptor_description",
						"_UI_IMInterface_displayName_feature",
						"_UI_IMInterface_type"),
						InterfaceModelPackage.Literals.IM_INTERFACE__DISPLAY_NAME,
						true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null,
						null));
	}

	/**
	 * This adds a property descriptor for the Instance Tree feature.
	 *
	 */
	protected void addInstanceTreePropertyDescriptor(Object object) {
		// Instance tree is settable and passes no category, so it is listed without a category,
		// like every other descriptor in this class.
		itemPropertyDescriptors
		.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_IMInterface_instanceTree_feature"),
				getString(
						"_UI_PropertyDescriptor_description",
						"_UI_IMInterface_instanceTree_feature",
						"_UI_IMInterface_type"),
						InterfaceModelPackage.Literals.IM_INTERFACE__INSTANCE_TREE,
						true, false, false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null,
						null));
	}

	/**
	 * This adds a property descriptor for the Containing ICM Interface feature.
	 *
	 */
	protected void addContainingICMInterfacePropertyDescriptor(Object object) {
		// Unlike the attribute descriptors, this reference passes true for sort choices and no
		// static image, so the editor's choice list is sorted and the icon is left to the value's
		// item provider.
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
	 *
	 */
	protected void addInLibraryPropertyDescriptor(Object object) {
		// In library is a flag, so it gets the boolean icon; like the name, it is editable and
		// single-line.
		itemPropertyDescriptors
		.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_IMInterface_inLibrary_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IMInterface_inLibrary_feature",
						"_UI_IMInterface_type"),
						InterfaceModelPackage.Literals.IM_INTERFACE__IN_LIBRARY,
						true, false, false,
						ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Input feature.
	 *
	 */
	protected void addInputPropertyDescriptor(Object object) {
		// Input and the output flag below are both editable; getText reads them to decide which
		// display text a point gets.
		itemPropertyDescriptors
		.add(createItemPropertyDescriptor(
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
	 *
	 */
	protected void addOutputPropertyDescriptor(Object object) {
		itemPropertyDescriptors
		.add(createItemPropertyDescriptor(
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
	 *
	 */
	protected void addPathPropertyDescriptor(Object object) {
		// Path is a single-line, editable value with the generic icon and no category.
		itemPropertyDescriptors
		.add(createItemPropertyDescriptor(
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
	 *
	 */
	protected void addExtensionsPropertyDescriptor(Object object) {
		// Extensions, sub-variables, variable parent, type reference and referenced exec are set
		// up the same way as the containing interface: settable, with sorted choices and no static
		// image.
		itemPropertyDescriptors
		.add(createItemPropertyDescriptor(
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
	 *
	 */
	protected void addSubVariablesPropertyDescriptor(Object object) {
		// Sub-variables is also read by getText, where a point that has any sub-variables is
		// labelled with its plain name.
		itemPropertyDescriptors
		.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_IMAbstractVariable_subVariables_feature"),
				getString(
						"_UI_PropertyDescriptor_description",
						"_UI_IMAbstractVariable_subVariables_feature",
						"_UI_IMAbstractVariable_type"),
						InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__SUB_VARIABLES,
						true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Variable Parent feature.
	 *
	 */
	protected void addVariableParentPropertyDescriptor(Object object) {
		itemPropertyDescriptors
		.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_IMAbstractVariable_variableParent_feature"),
				getString(
						"_UI_PropertyDescriptor_description",
						"_UI_IMAbstractVariable_variableParent_feature",
						"_UI_IMAbstractVariable_type"),
						InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__VARIABLE_PARENT,
						true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Type Ref feature.
	 *
	 */
	protected void addTypeRefPropertyDescriptor(Object object) {
		// Type reference and referenced exec come from the variable level of the interface-model
		// hierarchy, so their keys use the IMVariable prefix rather than IMAbstractVariable.
		itemPropertyDescriptors
		.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_IMVariable_typeRef_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_IMVariable_typeRef_feature",
						"_UI_IMVariable_type"),
						InterfaceModelPackage.Literals.IM_VARIABLE__TYPE_REF,
						true, false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Referenced Exec feature.
	 *
	 */
	protected void addReferencedExecPropertyDescriptor(Object object) {
		itemPropertyDescriptors
		.add(createItemPropertyDescriptor(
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
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 *
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(
			Object object) {
		// Built once and cached like the descriptor list. The superclass's features come first,
		// then the data type containment and the nested IO points; these two also become
		// candidates when add, remove and move commands look for a feature for a child.
		if (childrenFeatures == null) {
			// Must run first, because the add calls below rely on it having created
			// childrenFeatures.
			super.getChildrenFeatures(object);
			childrenFeatures
			.add(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE);
			// IO_POINTS lets an IO point hold further IO points, so points can nest in the tree.
			childrenFeatures
			.add(EthipPackage.Literals.ETHIP_IO_POINT__IO_POINTS);
		}
		return childrenFeatures;
	}

	/**
	 * This returns the feature used to add the given child, as determined by the superclass.
	 *
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Delegates unchanged to the superclass, which chooses from the features that
		// getChildrenFeatures reports.
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns point.gif with overlays.
	 *
	 */
	@Override
	public Object getImage(Object object) {
		// Every point gets the same base icon, whether it is input or output; overlayImage adds
		// whatever decorations the base provider applies for this object.
		return overlayImage(object, getResourceLocator().getImage("full/custom/point.gif"));
	}

	/**
	 * This returns the label text for the adapted class.
	 *
	 */
	@Override
	public String getText(Object object) {
		// Starts empty and stays empty when the point is neither input nor output, so such a point
		// that has a name gets an empty label.
		String displayLabel = "";

		// The cast assumes the provider is only adapted to EthipIOPoint objects; any other object
		// throws ClassCastException.
		EthipIOPoint iopoint = ((EthipIOPoint)object);
		// Input is tested before output, so a point flagged as both is labelled as input data.
		if(iopoint.isInput()){
			// A leaf point, one without sub-variables, gets display text that EthipEditUtil builds
			// with the InputData key; a point that groups sub-variables shows just its name.
			if(iopoint.getSubVariables().isEmpty()) {
				displayLabel = EthipEditUtil.getDisplayText("InputData", iopoint);
			}
			else {
				displayLabel = iopoint.getName();
			}
		}
		else if(iopoint.isOutput()){
			// Mirrors the input branch with the OutputData key. getDisplayText is called before
			// the name check below, so it runs even for unnamed points.
			if(iopoint.getSubVariables().isEmpty()) {
				displayLabel = EthipEditUtil.getDisplayText("OutputData", iopoint);
			}
			else {
				displayLabel = iopoint.getName();
			}
		}

		// An unnamed point, with a null or zero-length name, falls back to the localised type name
		// instead of displayLabel. Example: an input leaf named x shows the InputData display
		// text, the same leaf with an empty name shows the type name, and an output point named
		// grp that has sub-variables shows grp.
		return iopoint.getName() == null || ((EthipIOPoint) object).getName().length() == 0 ?
				getString("_UI_EthipIOPoint_type") : displayLabel;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 *
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated before any viewer is told, so a refresh sees the new child
		// list.
		updateChildren(notification);

		// Feature IDs are taken relative to EthipIOPoint, so they keep their meaning even when the
		// notifier is a subclass; the grouping below depends on these numbers matching the
		// package's feature ordering.
		switch (notification.getFeatureID(EthipIOPoint.class)) {
		// These IDs trigger a label update only, with no content refresh: the element's text and
		// icon are redrawn, but its children are not read again.
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 12:
		case 14:
		case 15:
		case 16:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			// Returning here stops the superclass from sending a second notification for the same
			// change.
			return;
		// These two IDs trigger a content refresh without a label update, so the element's
		// children are read again but its text is not redrawn.
		case 13:
		case 22:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
		}
		// Every feature not listed in the switch is handled by the superclass.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 *
	 */
	@Override
	protected void collectNewChildDescriptors(
			Collection<Object> newChildDescriptors, Object object) {
		// Inherited child descriptors are collected first, and the entries below are appended
		// after them in the order shown.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// The generic children feature is offered eleven object kinds, seven from EthipFactory and
		// four from InterfaceModelFactory; each descriptor holds a new prototype instance created
		// every time this method runs.
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				com.dravera.pas.ethip.model.EthipFactory.eINSTANCE.createEthipConfiguration()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				com.dravera.pas.ethip.model.EthipFactory.eINSTANCE.createEthipModule()));

		// An IO point can be created under the generic children feature here and under IO_POINTS
		// at the end of this method, so two entries create the same type; getCreateChildText puts
		// the feature name into both labels, which tells them apart.
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				com.dravera.pas.ethip.model.EthipFactory.eINSTANCE.createEthipIOPoint()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				com.dravera.pas.ethip.model.EthipFactory.eINSTANCE.createStInputAssembly()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				com.dravera.pas.ethip.model.EthipFactory.eINSTANCE.createStOutputAssembly()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				com.dravera.pas.ethip.model.EthipFactory.eINSTANCE.createEthipIMVariable()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				com.dravera.pas.ethip.model.EthipFactory.eINSTANCE.createEthipIMVariableExtension()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory.eINSTANCE.createICMInterface()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory.eINSTANCE.createICMAgreeInterface()));

		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory.eINSTANCE.createArrayIndexVarProxy()));

		// Each of the thirty data type variants from DatatypesFactory is offered for the DATATYPE
		// containment that getChildrenFeatures reports.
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

		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, 
				com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyDerived()));

		// The only IO_POINTS entry, matching the feature added in getChildrenFeatures, so a new
		// point nests under this one.
		newChildDescriptors.add(createChildParameter(EthipPackage.Literals.ETHIP_IO_POINT__IO_POINTS, 
				com.dravera.pas.ethip.model.EthipFactory.eINSTANCE.createEthipIOPoint()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Strings looked up by getString and the point.gif image both resolve against this
		// plugin's resources.
		return EthipEditPlugin.INSTANCE;
	}

	/**
	 * Uses the "_UI_CreateChild_text2" label for children and IO point features.
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		Object childFeature = feature;
		Object childObject = child;

		// Features are compared by identity with the package literals; only the generic children
		// feature and IO_POINTS qualify, and any other feature, such as DATATYPE, falls through to
		// the superclass wording.
		boolean qualify =
			childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN ||
			childFeature == EthipPackage.Literals.ETHIP_IO_POINT__IO_POINTS;

		if (qualify) {
			// The template receives the child's type, the feature name and the owner's type, in
			// that order. For example, a new IO point under IO_POINTS is labelled with the IO
			// point type, the IO points feature and this point's type.
			return getString
				("_UI_CreateChild_text2",
					new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		// The superclass text is used for every feature not matched above, including all data type
		// children.
		return super.getCreateChildText(owner, feature, child, selection);
	}

}
