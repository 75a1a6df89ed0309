/*
 * Adapts ModbusRegister objects for EMF editors by supplying the property-sheet descriptors, tree
 * children, label text, icon, change notifications and new-child choices that viewers and the
 * editing domain ask for. Property descriptors and children features are built lazily on the first
 * request and then cached in inherited fields. Each time, the superclass runs first, so inherited
 * entries come before the register-specific ones. Every label, description and icon key is
 * resolved through getResourceLocator, which points all lookups at ModbusEditPlugin. notifyChanged
 * turns model changes into either label or content refreshes, and collectNewChildDescriptors
 * offers prototypes under two features: the base children list and the datatype.
 */
package com.dravera.pas.modbus.model.provider;

import com.dravera.pas.modbus.model.ModbusFactory;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.ModbusRegister;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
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
 * This is the item provider adapter for a {@link com.dravera.pas.modbus.model.ModbusRegister} object.
 */
public class ModbusRegisterItemProvider
	extends PObjectItemProvider
	implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public ModbusRegisterItemProvider(AdapterFactory adapterFactory) {
		// Only the adapter factory is kept, and each descriptor method later casts it to
		// ComposeableAdapterFactory to reach its root factory. A factory of any other kind makes
		// those methods throw ClassCastException.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is built only on the first call and then reused for every later call. None of
		// the add methods reads its object argument, so the cached list fits any register this
		// provider adapts.
		if (itemPropertyDescriptors == null) {
			// The superclass call creates the list and fills it with the inherited descriptors. It
			// must run before the add calls below, because they append to itemPropertyDescriptors
			// and would otherwise find it null.
			super.getPropertyDescriptors(object);

			// Eighteen descriptors are appended in order of the declaring type: seven IMInterface
			// features, six IMAbstractVariable features, two IMVariable features and then the
			// three ModbusRegister features.
			addInterfaceNamePropertyDescriptor(object);
			// Aspect ID is appended like the rest, but its descriptor is created with settable
			// false, so it is shown without an editor.
			addAspectIDPropertyDescriptor(object);
			// Safetytype is the second read-only entry; every other descriptor added here is
			// settable.
			addSafetytypePropertyDescriptor(object);
			addDisplayNamePropertyDescriptor(object);
			addInstanceTreePropertyDescriptor(object);
			// This is the first reference-valued feature in the list, and its descriptor asks for
			// sorted choices.
			addContainingICMInterfacePropertyDescriptor(object);
			addInLibraryPropertyDescriptor(object);
			// Input and Output use boolean descriptors and sit together, so they stay adjacent in
			// the list.
			addInputPropertyDescriptor(object);
			addOutputPropertyDescriptor(object);
			addPathPropertyDescriptor(object);
			addExtensionsPropertyDescriptor(object);
			addSubVariablesPropertyDescriptor(object);
			addVariableParentPropertyDescriptor(object);
			addTypeRefPropertyDescriptor(object);
			addReferencedExecPropertyDescriptor(object);
			// Address, function code and register parent are the features declared on
			// ModbusRegister itself, and they come after everything inherited.
			addAddressPropertyDescriptor(object);
			addFunctionCodePropertyDescriptor(object);
			addRegisterParentPropertyDescriptor(object);
		}
		// The cached list itself is returned, not a copy, so a caller that changes it changes what
		// every later call returns.
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Interface Name feature.
	 */
	protected void addInterfaceNamePropertyDescriptor(Object object) {
		// The arguments after the feature are, in order: settable, multi-line, sort choices,
		// static image, category and filter flags. Here the name is editable, single-line and
		// unsorted, uses the generic value icon and has no category.
		itemPropertyDescriptors
			.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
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
		// The description is the _UI_PropertyDescriptor_description pattern filled with the
		// looked-up feature label and type label. Settable is false, so this value is read-only,
		// and the integral icon marks it as a whole number.
		itemPropertyDescriptors
			.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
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
		// Read-only like Aspect ID, but shown with the generic value icon instead of the integral
		// one.
		itemPropertyDescriptors
			.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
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
		// Editable single-line value. It differs from the Interface Name descriptor only in its
		// feature literal and label keys.
		itemPropertyDescriptors
			.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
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
		// Same flags as Display Name: settable, not multi-line, choices unsorted, generic value
		// icon.
		itemPropertyDescriptors
			.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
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
		// Sort choices is true and the static image is null. Every reference feature in this class
		// follows that pattern, so its candidate targets are listed sorted.
		itemPropertyDescriptors
			.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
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
		// Uses the boolean icon. The label keys carry the IMInterface prefix because the feature
		// is declared on that type, not on ModbusRegister.
		itemPropertyDescriptors
			.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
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
		// The keys switch to the IMAbstractVariable prefix here, since Input and the next five
		// features belong to that type.
		itemPropertyDescriptors
			.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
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
		// Editable with the boolean icon, with the same flags as Input.
		itemPropertyDescriptors
			.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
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
		// Editable free value with the generic icon and no sorted choices, unlike the reference
		// features that follow.
		itemPropertyDescriptors
			.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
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
		// Reference feature with sorted choices. Category and filter flags stay null, as in every
		// descriptor here.
		itemPropertyDescriptors
			.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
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
		// Editable reference with sorted choices. getChildrenFeatures in this class adds only the
		// datatype feature, so this one is not appended there.
		itemPropertyDescriptors
			.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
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
		// Editable reference with sorted choices, labelled with the IMAbstractVariable keys.
		itemPropertyDescriptors
			.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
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
		// The IMVariable prefix covers this feature and Referenced Exec, the two features taken
		// from that type.
		itemPropertyDescriptors
			.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_IMVariable_typeRef_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IMVariable_typeRef_feature", "_UI_IMVariable_type"),
				InterfaceModelPackage.Literals.IM_VARIABLE__TYPE_REF,
				true,
				false,
				true,
				null,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Referenced Exec feature.
	 */
	protected void addReferencedExecPropertyDescriptor(Object object) {
		// Same flags as Type Ref: settable, single-line, sorted choices, no static image.
		itemPropertyDescriptors
			.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_IMVariable_referencedExec_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_IMVariable_referencedExec_feature", "_UI_IMVariable_type"),
				InterfaceModelPackage.Literals.IM_VARIABLE__REFERENCED_EXEC,
				true,
				false,
				true,
				null,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Address feature.
	 */
	protected void addAddressPropertyDescriptor(Object object) {
		// First of the register's own features. It uses a ModbusPackage literal and
		// _UI_ModbusRegister keys, with the integral icon like Aspect ID, but it is editable.
		itemPropertyDescriptors
			.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ModbusRegister_address_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ModbusRegister_address_feature", "_UI_ModbusRegister_type"),
				ModbusPackage.Literals.MODBUS_REGISTER__ADDRESS,
				true,
				false,
				false,
				ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Function Code feature.
	 */
	protected void addFunctionCodePropertyDescriptor(Object object) {
		// Editable, with the generic icon. Choices are unsorted because the sort flag is false.
		itemPropertyDescriptors
			.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ModbusRegister_functionCode_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ModbusRegister_functionCode_feature", "_UI_ModbusRegister_type"),
				ModbusPackage.Literals.MODBUS_REGISTER__FUNCTION_CODE,
				true,
				false,
				false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null,
				null));
	}

	/**
	 * This adds a property descriptor for the Register Parent feature.
	 */
	protected void addRegisterParentPropertyDescriptor(Object object) {
		// Editable reference with sorted choices. This is the last descriptor appended, so it ends
		// the list.
		itemPropertyDescriptors
			.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_ModbusRegister_registerParent_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_ModbusRegister_registerParent_feature", "_UI_ModbusRegister_type"),
				ModbusPackage.Literals.MODBUS_REGISTER__REGISTER_PARENT,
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
		// Built once, like the descriptors. The superclass call creates and fills
		// childrenFeatures, then the datatype feature is appended. A register's datatype is
		// therefore among its children, and Add, Remove and Move commands can target that feature.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE);
		}
		// The same cached collection serves getChildren and command creation on every later call.
		return childrenFeatures;
	}

	/**
	 * Only defers to the superclass, which picks the feature a given child belongs to from the
	 * children features built above.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the ModbusRegister image.
	 */
	@Override
	public Object getImage(Object object) {
		// Loads the register icon through ModbusEditPlugin and hands it to overlayImage, which can
		// add a decoration for this particular object.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/ModbusRegister"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The cast requires a ModbusRegister; any other object throws ClassCastException here.
		String label = ((ModbusRegister)object).getName();
		// A null name and an empty name both give the bare type label. Otherwise the name follows
		// after one space: a register named Pump1 shows as the type label, a space and Pump1.
		return (label == null || label.length() == 0) ?
			getString("_UI_ModbusRegister_type") :
			getString("_UI_ModbusRegister_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated before any viewer notification fires, so a refresh triggered
		// below already sees the current child list.
		updateChildren(notification);

		// Feature IDs are taken relative to ModbusRegister, so the numbers in these cases follow
		// that class's feature numbering and must change with it.
		switch (notification.getFeatureID(ModbusRegister.class)) {
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 12:
			case 14:
			case 15:
			case 16:
			case 22:
			case 23:
				// These IDs only affect displayed text. The viewer notification requests a label
				// update (last flag true) without a content refresh (third flag false).
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				// Returning here stops the superclass from handling the same notification a second
				// time.
				return;
			case 13:
				// This ID is the reverse case: the content below the register is refreshed and the
				// label is left as it is.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		// Any feature ID not listed above, such as 11 or 17, falls through to the superclass.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Inherited child descriptors come first, then this method appends its own. Each add
		// creates a new prototype through a factory singleton on every call, so prototypes are
		// never shared between collections.
		super.collectNewChildDescriptors(newChildDescriptors, object);
		
		// The first group offers Modbus model objects under the base object's children feature.
		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ModbusFactory.eINSTANCE.createModbusConfiguration()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ModbusFactory.eINSTANCE.createModbusServerTable()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ModbusFactory.eINSTANCE.createModbusServerRange()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ModbusFactory.eINSTANCE.createModbusConnection()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ModbusFactory.eINSTANCE.createModbusClientSettings()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ModbusFactory.eINSTANCE.createModbusDataAccess()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ModbusFactory.eINSTANCE.createRawConnection()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ModbusFactory.eINSTANCE.createUDPConnection()));

		// A register can itself be created as a child of a register through this same feature.
		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ModbusFactory.eINSTANCE.createModbusRegister()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ModbusFactory.eINSTANCE.createModbusIMVariableExtension()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ModbusFactory.eINSTANCE.createModbusServerRangeProducer()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ModbusFactory.eINSTANCE.createModbusDataAccessProducer()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 ModbusFactory.eINSTANCE.createTCPConnection()));

		// Interface-model objects from InterfaceModelFactory go into the same children feature.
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

		// From here on, each descriptor targets the datatype feature that getChildrenFeatures
		// adds, with one prototype per datatype class from DatatypesFactory.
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

		// A user-defined datatype is offered alongside the elementary ones, under the same
		// feature.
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

		// Arrays and the generic Any types below are offered under the same datatype feature, with
		// no restriction applied here.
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

		// Last datatype choice. The order of these adds is the order the descriptors take in the
		// collection.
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
		// Every getString and getImage call above resolves through this locator, so every key used
		// in this class must be resolvable by ModbusEditPlugin.
		return ModbusEditPlugin.INSTANCE;
	}

}
