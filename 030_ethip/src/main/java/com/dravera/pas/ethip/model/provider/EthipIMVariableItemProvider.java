package com.dravera.pas.ethip.model.provider;

import com.dravera.pas.ethip.model.EthipFactory;
import com.dravera.pas.ethip.model.EthipIMVariable;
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
 * This is the item provider adapter for a {@link com.dravera.pas.ethip.model.EthipIMVariable} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class EthipIMVariableItemProvider
	extends PObjectItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EthipIMVariableItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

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
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addInterfaceNamePropertyDescriptor(Object object) {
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
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addAspectIDPropertyDescriptor(Object object) {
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
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addSafetytypePropertyDescriptor(Object object) {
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
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addDisplayNamePropertyDescriptor(Object object) {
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
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addInstanceTreePropertyDescriptor(Object object) {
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
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addContainingICMInterfacePropertyDescriptor(Object object) {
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
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addInLibraryPropertyDescriptor(Object object) {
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
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addInputPropertyDescriptor(Object object) {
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
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addOutputPropertyDescriptor(Object object) {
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
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addPathPropertyDescriptor(Object object) {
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
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addExtensionsPropertyDescriptor(Object object) {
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
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addSubVariablesPropertyDescriptor(Object object) {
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
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addVariableParentPropertyDescriptor(Object object) {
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
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addTypeRefPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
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
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addReferencedExecPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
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
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE);
		}
		return childrenFeatures;
	}

	/**
	 * This returns the feature to use for adding the given child.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the EthipIMVariable image.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/EthipIMVariable"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getText(Object object) {
		String label = ((EthipIMVariable)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_EthipIMVariable_type") :
			getString("_UI_EthipIMVariable_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(EthipIMVariable.class)) {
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
				return;
			case 13:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 EthipFactory.eINSTANCE.createEthipConfiguration()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 EthipFactory.eINSTANCE.createEthipModule()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 EthipFactory.eINSTANCE.createEthipIOPoint()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 EthipFactory.eINSTANCE.createStInputAssembly()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 EthipFactory.eINSTANCE.createStOutputAssembly()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 EthipFactory.eINSTANCE.createEthipIMVariable()));

		newChildDescriptors.add
			(createChildParameter
				(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
				 EthipFactory.eINSTANCE.createEthipIMVariableExtension()));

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

		newChildDescriptors.add
			(createChildParameter
				(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE,
				 DatatypesFactory.eINSTANCE.createIfaceDataTypeAnyDerived()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return EthipEditPlugin.INSTANCE;
	}

}
