/*
 * Describes how ModbusDataAccess model objects appear and are edited in EMF-based editors. It
 * builds the property sheet entries, names the containment feature whose values show as tree
 * children, produces the label and icon, turns model change notifications into viewer refreshes,
 * and lists the objects that may be created as new children. Property descriptors and children
 * features are built lazily on first request and cached in inherited fields, so every add method
 * relies on getPropertyDescriptors having created the list first. All strings and images are
 * looked up through getResourceLocator, which returns ModbusEditPlugin.INSTANCE.
 */
package com.dravera.pas.modbus.model.provider;

import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusFactory;
import com.dravera.pas.modbus.model.ModbusPackage;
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
 * Extends PObjectItemProvider, so the descriptors, children features and new-child options
 * gathered by the superclass calls come first, and this class appends interface-model and Modbus
 * entries after them.
 */
public class ModbusDataAccessItemProvider extends PObjectItemProvider
		implements
			IEditingDomainItemProvider,
			IStructuredItemContentProvider,
			ITreeItemContentProvider,
			IItemLabelProvider,
			IItemPropertySource {

	/**
	 * The factory is kept by the superclass and later cast to ComposeableAdapterFactory in each
	 * add method, so a factory of another type fails with a ClassCastException the first time
	 * properties are requested.
	 */
	public ModbusDataAccessItemProvider(AdapterFactory adapterFactory) {
	super(adapterFactory);
	}

	/**
	 * Builds the property list from the superclass entries plus fifteen descriptors added here.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is filled once, and later calls return the same cached list, so the object
		// argument only matters on the first call.
		if (itemPropertyDescriptors == null) {
			// Runs first so the inherited descriptors lead the list and the field is no longer
			// null before the add methods below append to it.
			super.getPropertyDescriptors(object);

			// The call order here is the order of the descriptors in the returned list: interface
			// and variable features first, then address and length, the two features taken from
			// ModbusPackage.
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
			addReferencedExecPropertyDescriptor(object);
			addAddressPropertyDescriptor(object);
			addLengthPropertyDescriptor(object);
		}
		// Every call after the first returns this same instance without rebuilding it.
		return itemPropertyDescriptors;
	}

	/**
	 * The arguments after the feature are, in order: whether the property can be set, whether it
	 * is edited as multi-line text, whether choices are sorted, the static image, the category and
	 * the filter flags. Here the name is settable, single-line, unsorted, and has no category. The
	 * description is built by resolving the two extra keys and substituting them into the
	 * _UI_PropertyDescriptor_description pattern.
	 */
	protected void addInterfaceNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),				 getResourceLocator(),				 getString("_UI_IMInterface_interfaceName_feature"),				 getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_interfaceName_feature", "_UI_IMInterface_type"),				 InterfaceModelPackage.Literals.IM_INTERFACE__INTERFACE_NAME,				 true,				 false,				 false,				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,				 null,				 null));
		}

	/**
	 * The first boolean is false, so the aspect ID is shown with an integral image but cannot be
	 * edited from the property sheet.
	 */
	protected void addAspectIDPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),				 getResourceLocator(),				 getString("_UI_IMInterface_aspectID_feature"),				 getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_aspectID_feature", "_UI_IMInterface_type"),				 InterfaceModelPackage.Literals.IM_INTERFACE__ASPECT_ID,				 false,				 false,				 false,				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,				 null,				 null));
		}

	/**
	 * Also created with isSettable false, so the safety type is read-only in the property sheet,
	 * unlike the other interface features.
	 */
	protected void addSafetytypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),				 getResourceLocator(),				 getString("_UI_IMInterface_safetytype_feature"),				 getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_safetytype_feature", "_UI_IMInterface_type"),				 InterfaceModelPackage.Literals.IM_INTERFACE__SAFETYTYPE,				 false,				 false,				 false,				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,				 null,				 null));
	}

	protected void addDisplayNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),				 getResourceLocator(),				 getString("_UI_IMInterface_displayName_feature"),				 getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_displayName_feature", "_UI_IMInterface_type"),				 InterfaceModelPackage.Literals.IM_INTERFACE__DISPLAY_NAME,				 true,				 false,				 false,				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,				 null,				 null));
	}

	protected void addInstanceTreePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),				 getResourceLocator(),				 getString("_UI_IMInterface_instanceTree_feature"),				 getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_instanceTree_feature", "_UI_IMInterface_type"),				 InterfaceModelPackage.Literals.IM_INTERFACE__INSTANCE_TREE,				 true,				 false,				 false,				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,				 null,				 null));
	}

	/**
	 * The boolean image marks this as a flag property, and it stays settable.
	 */
	protected void addInLibraryPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),				 getResourceLocator(),				 getString("_UI_IMInterface_inLibrary_feature"),				 getString("_UI_PropertyDescriptor_description", "_UI_IMInterface_inLibrary_feature", "_UI_IMInterface_type"),				 InterfaceModelPackage.Literals.IM_INTERFACE__IN_LIBRARY,				 true,				 false,				 false,				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,				 null,				 null));
	}

	/**
	 * Input and output each get their own settable boolean descriptor, labelled with
	 * IMAbstractVariable keys rather than IMInterface keys.
	 */
	protected void addInputPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),				 getResourceLocator(),				 getString("_UI_IMAbstractVariable_input_feature"),				 getString("_UI_PropertyDescriptor_description", "_UI_IMAbstractVariable_input_feature", "_UI_IMAbstractVariable_type"),				 InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__INPUT,				 true,				 false,				 false,				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,				 null,				 null));
	}

	protected void addOutputPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),				 getResourceLocator(),				 getString("_UI_IMAbstractVariable_output_feature"),				 getString("_UI_PropertyDescriptor_description", "_UI_IMAbstractVariable_output_feature", "_UI_IMAbstractVariable_type"),				 InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__OUTPUT,				 true,				 false,				 false,				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,				 null,				 null));
	}

	protected void addPathPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),				 getResourceLocator(),				 getString("_UI_IMAbstractVariable_path_feature"),				 getString("_UI_PropertyDescriptor_description", "_UI_IMAbstractVariable_path_feature", "_UI_IMAbstractVariable_type"),				 InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__PATH,				 true,				 false,				 false,				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,				 null,				 null));
	}

	/**
	 * Unlike the value properties above, this one passes true for sortChoices and no static image,
	 * the same settings used for subVariables, variableParent and referencedExec.
	 */
	protected void addExtensionsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),				 getResourceLocator(),				 getString("_UI_IMAbstractVariable_extensions_feature"),				 getString("_UI_PropertyDescriptor_description", "_UI_IMAbstractVariable_extensions_feature", "_UI_IMAbstractVariable_type"),				 InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__EXTENSIONS,				 true,				 false,				 true,				 null,				 null,				 null));
	}

	protected void addSubVariablesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),				 getResourceLocator(),				 getString("_UI_IMAbstractVariable_subVariables_feature"),				 getString("_UI_PropertyDescriptor_description", "_UI_IMAbstractVariable_subVariables_feature", "_UI_IMAbstractVariable_type"),				 InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__SUB_VARIABLES,				 true,				 false,				 true,				 null,				 null,				 null));
	}

	protected void addVariableParentPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),				 getResourceLocator(),				 getString("_UI_IMAbstractVariable_variableParent_feature"),				 getString("_UI_PropertyDescriptor_description", "_UI_IMAbstractVariable_variableParent_feature", "_UI_IMAbstractVariable_type"),				 InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__VARIABLE_PARENT,				 true,				 false,				 true,				 null,				 null,				 null));
	}

	/**
	 * Comes from the IMVariable feature set rather than IMAbstractVariable, with matching label
	 * keys.
	 */
	protected void addReferencedExecPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),				 getResourceLocator(),				 getString("_UI_IMVariable_referencedExec_feature"),				 getString("_UI_PropertyDescriptor_description", "_UI_IMVariable_referencedExec_feature", "_UI_IMVariable_type"),				 InterfaceModelPackage.Literals.IM_VARIABLE__REFERENCED_EXEC,				 true,				 false,				 true,				 null,				 null,				 null));
	}

	/**
	 * The first descriptor taken from ModbusPackage rather than InterfaceModelPackage; it is
	 * settable, single-line and shown with the integral image.
	 */
	protected void addAddressPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),				 getResourceLocator(),				 getString("_UI_ModbusDataAccess_address_feature"),				 getString("_UI_PropertyDescriptor_description", "_UI_ModbusDataAccess_address_feature", "_UI_ModbusDataAccess_type"),				 ModbusPackage.Literals.MODBUS_DATA_ACCESS__ADDRESS,				 true,				 false,				 false,				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,				 null,				 null));
	}

	/**
	 * Uses the same settings as address: settable, single-line, unsorted, integral image.
	 */
	protected void addLengthPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),				 getResourceLocator(),				 getString("_UI_ModbusDataAccess_length_feature"),				 getString("_UI_PropertyDescriptor_description", "_UI_ModbusDataAccess_length_feature", "_UI_ModbusDataAccess_type"),				 ModbusPackage.Literals.MODBUS_DATA_ACCESS__LENGTH,				 true,				 false,				 false,				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,				 null,				 null));
	}

	/**
	 * Tells the tree content provider which containment features supply this object's children.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// Cached like the property descriptors: the inherited features are collected first, then
		// the datatype containment is appended, so a datatype object held by this access appears
		// as a tree child.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE);
		}
		// The same collection instance is returned on every call after the first.
		return childrenFeatures;
	}


	/**
	 * Adds no behavior; the inherited mapping decides which feature a new child belongs to, for
	 * example the datatype feature listed above.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	@Override
	public Object getImage(Object object) {
		// overlayImage lets the inherited provider decorate the base icon
		// full/obj16/ModbusDataAccess, which is loaded from the Modbus edit plugin's resources.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/ModbusDataAccess"));
	}

	@Override
	public String getText(Object object) {
		// The cast assumes the object is a ModbusDataAccess; any other type throws
		// ClassCastException.
		String label = ((ModbusDataAccess)object).getName();
		// A null or empty name gives just the type label; a name such as Pump1 gives the type
		// label, a space, then Pump1.
		return label == null || label.length() == 0 ?
			getString("_UI_ModbusDataAccess_type") :
		getString("_UI_ModbusDataAccess_type") + " " + label;
	}


	@Override
	public void notifyChanged(Notification notification) {
		// Runs before the switch so child wrappers cached for the changed feature are updated even
		// when the notification is then passed on to the superclass.
		updateChildren(notification);

		// feature IDs of ModbusDataAccess
		switch (notification.getFeatureID(ModbusDataAccess.class)) {
			// Feature IDs are taken relative to ModbusDataAccess. Each ID in this group refreshes
			// only the notifier's label, not its children, by passing contentRefresh false and
			// labelUpdate true.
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
			case 21:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			// Returning here keeps super.notifyChanged from firing a second viewer notification
			// for the same change.
			return;
			// This single ID gets the opposite treatment from the group above.
			case 12:
			// Passes contentRefresh true and labelUpdate false, so the notifier's subtree is
			// refreshed while its label is left as it is.
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
		}
		// IDs not listed above are left to the superclass.
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Inherited child options are collected first, so the entries below follow them in the
		// list.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Each descriptor holds an instance created at collection time. Eleven object kinds from
		// the Modbus and interface-model factories may be added under the inherited children
		// feature, including another ModbusDataAccess, so accesses can be nested.
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, ModbusFactory.eINSTANCE.createModbusConfiguration()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, ModbusFactory.eINSTANCE.createModbusServerTable()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, ModbusFactory.eINSTANCE.createModbusServerRange()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, ModbusFactory.eINSTANCE.createModbusConnection()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, ModbusFactory.eINSTANCE.createModbusClientSettings()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, ModbusFactory.eINSTANCE.createRawConnection()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, ModbusFactory.eINSTANCE.createUDPConnection()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, ModbusFactory.eINSTANCE.createTCPConnection()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, ModbusFactory.eINSTANCE.createModbusDataAccess()));
		// Interface-model objects are offered under the same children feature, so an interface
		// model root or an array index proxy can be placed below a data access.
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));
		newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, InterfaceModelFactory.eINSTANCE.createArrayIndexVarProxy()));

		// Thirty datatype kinds from DatatypesFactory are offered for the datatype feature, the
		// same feature listed in getChildrenFeatures. They cover elementary, date and time, array,
		// user-defined and the Any generic types.
		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeBool()));
		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeSInt()));
		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeInt()));
		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeDInt()));
		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeUSInt()));
		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeUInt()));
		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeUDInt()));
		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeByte()));
		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeWord()));
		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeDWord()));
		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeReal()));
		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeTime()));
		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeDate()));
		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeTimeOfDay()));
		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeDateAndTime()));
		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeUserDefined()));
		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeLWord()));
		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeLInt()));
		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeULInt()));
		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeLReal()));
		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeArray()));
		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeAny()));
		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyBit()));
		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyElementary()));
		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyInt()));
		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyDate()));
		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyReal()));
		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyNum()));
		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyMagnitude()));
		newChildDescriptors.add(createChildParameter(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE, DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyDerived()));
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// Every getString and getImage call in this provider goes through this locator, so the
		// _UI_ keys and the icon path must exist in the Modbus edit plugin's resources.
		return ModbusEditPlugin.INSTANCE;
	}

}
