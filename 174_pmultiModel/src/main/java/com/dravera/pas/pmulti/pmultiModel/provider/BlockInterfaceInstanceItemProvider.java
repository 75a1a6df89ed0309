/*
 * Adapts BlockInterfaceInstance model objects for EMF-based editors by supplying their property
 * sheet entries, tree children, icon, label, create-child menu entries and viewer refresh events.
 * Property descriptors and children features are built lazily on the first request and then cached
 * in inherited fields. The superclass's entries are placed before the ones added here. Inherited
 * interface and variable features are exposed alongside the block-specific ones, and the datatype
 * and sub-interface-instance containments are treated as tree children. When the model object
 * changes, notifyChanged turns the change into either a label update or a child refresh for
 * viewers, and the strings and images looked up here are resolved through PmultiEditPlugin.
 */
package com.dravera.pas.pmulti.pmultiModel.provider;

import com.dravera.pas.platform.deployment.model.DeploymentFactory;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PObjectItemProvider;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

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
 * Item provider built on the framework's PObjectItemProvider, so that base class's descriptors,
 * children features and child descriptors are kept and this class only appends to them. The
 * implemented interfaces let an EMF adapter factory hand out this provider for editing-domain
 * commands, structured and tree content, labels and property sheets.
 */
public class BlockInterfaceInstanceItemProvider extends PObjectItemProvider
  implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource
{
  /**
   * The factory is kept by the superclass. Every property descriptor method below casts it to
   * ComposeableAdapterFactory to reach the root factory, so a factory that is not composeable
   * would make those calls throw a ClassCastException.
   */
  public BlockInterfaceInstanceItemProvider(AdapterFactory adapterFactory)
  {
    super(adapterFactory);
  }

  /**
   * Builds the descriptor list once and caches it in itemPropertyDescriptors, so later calls
   * return the same list whatever object is passed. The add methods append to that field, so they
   * rely on the superclass call to have left a non-null list there first; calling one while the
   * field is null would throw a NullPointerException. The call order here is the order entries
   * appear in the list, so reordering the calls reorders the property sheet.
   */
  public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object)
  {
    if (this.itemPropertyDescriptors == null) {
      // Inherited descriptors go in first, so every block-specific entry follows them.
      super.getPropertyDescriptors(object);

      // Seven interface features come first, then six abstract-variable features, then two
      // variable features, and last four block-interface-instance features: nineteen in all.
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
      addParametervaluePropertyDescriptor(object);
      addBlockInterfacePropertyDescriptor(object);
      addParamNamePropertyDescriptor(object);
      addStructNameForSubInstancesPropertyDescriptor(object);
    }
    return this.itemPropertyDescriptors;
  }

  /**
   * Editable single-line text entry for the interface name. The arguments follow EMF's
   * createItemPropertyDescriptor order: root adapter factory, locator, display name, description,
   * feature, settable, multi-line, sort choices, static image, category and filter flags. The
   * description fills the generic description pattern with the feature label and the type label.
   */
  protected void addInterfaceNamePropertyDescriptor(Object object)
  {
    this.itemPropertyDescriptors.add(
      createItemPropertyDescriptor(
        ((ComposeableAdapterFactory)this.adapterFactory).getRootAdapterFactory(), 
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
   * Same shape as the interface-name entry, but settable is false, so the aspect ID is shown
   * read-only; the integral-value image marks it as a number.
   */
  protected void addAspectIDPropertyDescriptor(Object object)
  {
    this.itemPropertyDescriptors.add(
      createItemPropertyDescriptor(
        ((ComposeableAdapterFactory)this.adapterFactory).getRootAdapterFactory(), 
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
   * Also read-only: settable is false, so the property sheet shows the safety type but offers no
   * editor for it.
   */
  protected void addSafetytypePropertyDescriptor(Object object)
  {
    this.itemPropertyDescriptors.add(
      createItemPropertyDescriptor(
        ((ComposeableAdapterFactory)this.adapterFactory).getRootAdapterFactory(), 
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
   * Editable single-line entry for the display name, shown with the generic value image.
   */
  protected void addDisplayNamePropertyDescriptor(Object object)
  {
    this.itemPropertyDescriptors.add(
      createItemPropertyDescriptor(
        ((ComposeableAdapterFactory)this.adapterFactory).getRootAdapterFactory(), 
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
   * Editable single-line entry with the same flags as the display-name entry; only the feature and
   * its labels differ.
   */
  protected void addInstanceTreePropertyDescriptor(Object object)
  {
    this.itemPropertyDescriptors.add(
      createItemPropertyDescriptor(
        ((ComposeableAdapterFactory)this.adapterFactory).getRootAdapterFactory(), 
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
   * Reference entry: sortChoices is true, so the list of candidate containing ICM interfaces is
   * sorted when the user picks one. No fixed image is given, so the entry does not carry one of
   * the static value images.
   */
  protected void addContainingICMInterfacePropertyDescriptor(Object object)
  {
    this.itemPropertyDescriptors.add(
      createItemPropertyDescriptor(
        ((ComposeableAdapterFactory)this.adapterFactory).getRootAdapterFactory(), 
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
   * Editable flag shown with the boolean value image.
   */
  protected void addInLibraryPropertyDescriptor(Object object)
  {
    this.itemPropertyDescriptors.add(
      createItemPropertyDescriptor(
        ((ComposeableAdapterFactory)this.adapterFactory).getRootAdapterFactory(), 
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
   * Input and output take their labels from IMAbstractVariable keys because these features are
   * declared on that inherited type, not on BlockInterfaceInstance itself.
   */
  protected void addInputPropertyDescriptor(Object object)
  {
    this.itemPropertyDescriptors.add(
      createItemPropertyDescriptor(
        ((ComposeableAdapterFactory)this.adapterFactory).getRootAdapterFactory(), 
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
   * Editable boolean entry with the same flags as the input entry.
   */
  protected void addOutputPropertyDescriptor(Object object)
  {
    this.itemPropertyDescriptors.add(
      createItemPropertyDescriptor(
        ((ComposeableAdapterFactory)this.adapterFactory).getRootAdapterFactory(), 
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
   * Editable single-line text entry for the variable path, with the generic value image.
   */
  protected void addPathPropertyDescriptor(Object object)
  {
    this.itemPropertyDescriptors.add(
      createItemPropertyDescriptor(
        ((ComposeableAdapterFactory)this.adapterFactory).getRootAdapterFactory(), 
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
   * The entries from here through the variable parent are references, so each uses sorted choices
   * and no fixed image, like the containing-interface entry.
   */
  protected void addExtensionsPropertyDescriptor(Object object)
  {
    this.itemPropertyDescriptors.add(
      createItemPropertyDescriptor(
        ((ComposeableAdapterFactory)this.adapterFactory).getRootAdapterFactory(), 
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
   * Sub-variables are offered as a sorted reference choice, not edited as text.
   */
  protected void addSubVariablesPropertyDescriptor(Object object)
  {
    this.itemPropertyDescriptors.add(
      createItemPropertyDescriptor(
        ((ComposeableAdapterFactory)this.adapterFactory).getRootAdapterFactory(), 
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
   * Parent variable reference, editable with sorted choices.
   */
  protected void addVariableParentPropertyDescriptor(Object object)
  {
    this.itemPropertyDescriptors.add(
      createItemPropertyDescriptor(
        ((ComposeableAdapterFactory)this.adapterFactory).getRootAdapterFactory(), 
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
   * Labels come from IMVariable keys, the type that declares typeRef and referencedExec. Both are
   * editable references with sorted choices.
   */
  protected void addTypeRefPropertyDescriptor(Object object)
  {
    this.itemPropertyDescriptors.add(
      createItemPropertyDescriptor(
        ((ComposeableAdapterFactory)this.adapterFactory).getRootAdapterFactory(), 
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
   * Second IMVariable reference, set up with the same flags as typeRef.
   */
  protected void addReferencedExecPropertyDescriptor(Object object)
  {
    this.itemPropertyDescriptors.add(
      createItemPropertyDescriptor(
        ((ComposeableAdapterFactory)this.adapterFactory).getRootAdapterFactory(), 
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
   * Block-specific entries begin here; they use PmultiPackage literals and BlockInterfaceInstance
   * label keys. The parameter value is an editable single-line text entry.
   */
  protected void addParametervaluePropertyDescriptor(Object object)
  {
    this.itemPropertyDescriptors.add(
      createItemPropertyDescriptor(
        ((ComposeableAdapterFactory)this.adapterFactory).getRootAdapterFactory(), 
        getResourceLocator(), 
        getString("_UI_BlockInterfaceInstance_parametervalue_feature"), 
        getString("_UI_PropertyDescriptor_description", "_UI_BlockInterfaceInstance_parametervalue_feature", "_UI_BlockInterfaceInstance_type"), 
        PmultiPackage.Literals.BLOCK_INTERFACE_INSTANCE__PARAMETERVALUE, 
        true, 
        false, 
        false, 
        ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, 
        null, 
        null));
  }

  /**
   * The block interface is the only reference among the four block-specific entries, so it alone
   * uses sorted choices and no fixed image.
   */
  protected void addBlockInterfacePropertyDescriptor(Object object)
  {
    this.itemPropertyDescriptors.add(
      createItemPropertyDescriptor(
        ((ComposeableAdapterFactory)this.adapterFactory).getRootAdapterFactory(), 
        getResourceLocator(), 
        getString("_UI_BlockInterfaceInstance_blockInterface_feature"), 
        getString("_UI_PropertyDescriptor_description", "_UI_BlockInterfaceInstance_blockInterface_feature", "_UI_BlockInterfaceInstance_type"), 
        PmultiPackage.Literals.BLOCK_INTERFACE_INSTANCE__BLOCK_INTERFACE, 
        true, 
        false, 
        true, 
        null, 
        null, 
        null));
  }

  /**
   * Editable text entry for the parameter name, with the generic value image.
   */
  protected void addParamNamePropertyDescriptor(Object object)
  {
    this.itemPropertyDescriptors.add(
      createItemPropertyDescriptor(
        ((ComposeableAdapterFactory)this.adapterFactory).getRootAdapterFactory(), 
        getResourceLocator(), 
        getString("_UI_BlockInterfaceInstance_paramName_feature"), 
        getString("_UI_PropertyDescriptor_description", "_UI_BlockInterfaceInstance_paramName_feature", "_UI_BlockInterfaceInstance_type"), 
        PmultiPackage.Literals.BLOCK_INTERFACE_INSTANCE__PARAM_NAME, 
        true, 
        false, 
        false, 
        ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, 
        null, 
        null));
  }

  /**
   * The last descriptor added, so it sits at the end of the list built in getPropertyDescriptors.
   */
  protected void addStructNameForSubInstancesPropertyDescriptor(Object object)
  {
    this.itemPropertyDescriptors.add(
      createItemPropertyDescriptor(
        ((ComposeableAdapterFactory)this.adapterFactory).getRootAdapterFactory(), 
        getResourceLocator(), 
        getString("_UI_BlockInterfaceInstance_structNameForSubInstances_feature"), 
        getString("_UI_PropertyDescriptor_description", "_UI_BlockInterfaceInstance_structNameForSubInstances_feature", "_UI_BlockInterfaceInstance_type"), 
        PmultiPackage.Literals.BLOCK_INTERFACE_INSTANCE__STRUCT_NAME_FOR_SUB_INSTANCES, 
        true, 
        false, 
        false, 
        ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, 
        null, 
        null));
  }

  /**
   * Caches the features whose contents appear as tree children in viewers. As with the
   * descriptors, the superclass call fills the field before the two containments are appended, and
   * later calls return the cached collection unchanged.
   */
  public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object)
  {
    if (this.childrenFeatures == null) {
      super.getChildrenFeatures(object);
      // The datatype containment and the nested sub-interface instances are added after any
      // inherited children features, so their children follow the inherited ones.
      this.childrenFeatures.add(InterfaceModelPackage.Literals.IM_ABSTRACT_VARIABLE__DATATYPE);
      this.childrenFeatures.add(PmultiPackage.Literals.BLOCK_INTERFACE_INSTANCE__SUB_INTERFACE_INSTANCES);
    }
    return this.childrenFeatures;
  }

  /**
   * Decides which children feature a given child belongs to. No logic is added here, so the
   * superclass choice stands.
   */
  protected EStructuralFeature getChildFeature(Object object, Object child)
  {
    return super.getChildFeature(object, child);
  }

  /**
   * The icon is the full/obj16/BlockInterfaceInstance image from this class's resource locator. It
   * is passed through overlayImage, which may decorate it before it is returned.
   */
  public Object getImage(Object object)
  {
    return overlayImage(object, getResourceLocator().getImage("full/obj16/BlockInterfaceInstance"));
  }

  /**
   * The label is the localized type name, followed by a space and the object's name when one is
   * set. For a name of A1, the label is the type text, a space, then A1. A null or empty name
   * gives only the type text, with no trailing space.
   */
  public String getText(Object object)
  {
    // The cast requires the object to be a BlockInterfaceInstance; any other object throws a
    // ClassCastException here.
    String label = ((BlockInterfaceInstance)object).getName();
    return (label == null) || (label.length() == 0) ? 
      getString("_UI_BlockInterfaceInstance_type") : 
      getString("_UI_BlockInterfaceInstance_type") + " " + label;
  }

  /**
   * Turns model changes into viewer notifications. updateChildren runs first, so child bookkeeping
   * matches the model before viewers are told to refresh.
   */
  public void notifyChanged(Notification notification)
  {
    updateChildren(notification);

    // First group only updates labels; second group refreshes the children.
    switch (notification.getFeatureID(BlockInterfaceInstance.class))
    {
    // Feature IDs are resolved relative to BlockInterfaceInstance, so inherited features get their
    // IDs in this class's numbering. These twelve IDs fire a notification with contentRefresh
    // false and labelUpdate true; a change with ID 9, for example, only redraws labels.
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
    case 24:
    case 26:
      fireNotifyChanged(new ViewerNotification(notification, notification
        .getNotifier(), false, true));
      // Returning here keeps the superclass from handling the same notification a second time.
      return;
    // IDs 13 and 25 set contentRefresh true and labelUpdate false, so viewers rebuild this
    // object's children without a separate label update.
    case 13:
    case 25:
      fireNotifyChanged(new ViewerNotification(notification, notification
        .getNotifier(), true, false));
      return;
    }
    // IDs not listed above fall through to the superclass.
    super.notifyChanged(notification);
  }

  /**
   * Collects the objects offered in create-child menus. Superclass entries come first. Next come a
   * fixed set of types for the generic children feature, then data types for the datatype
   * containment, then two types for the sub-interface instances. Each createChildParameter call is
   * given a newly created object, so each run of this method creates new model instances for all
   * of its entries.
   */
  protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object)
  {
    super.collectNewChildDescriptors(newChildDescriptors, object);

    // Entries for the inherited children feature pair that feature with a new object from
    // PmultiFactory, and further down from ConnectionFactory, DeploymentFactory and
    // InterfaceModelFactory.
    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PmultiFactory.eINSTANCE.createPasMultiProgram()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PmultiFactory.eINSTANCE.createAspectBlockTypesContainer()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PmultiFactory.eINSTANCE.createAspectBlockType()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PmultiFactory.eINSTANCE.createAbstractBlock()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PmultiFactory.eINSTANCE.createAspectBlock()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PmultiFactory.eINSTANCE.createComponentBlockTypesContainer()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PmultiFactory.eINSTANCE.createComponentBlockType()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PmultiFactory.eINSTANCE.createCompoundBlock()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PmultiFactory.eINSTANCE.createProgramsContainer()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PmultiFactory.eINSTANCE.createPageDefinitionType()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PmultiFactory.eINSTANCE.createBlockInstance()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PmultiFactory.eINSTANCE.createPageDefinition()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PmultiFactory.eINSTANCE.createPage()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PmultiFactory.eINSTANCE.createGridPosition()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PmultiFactory.eINSTANCE.createFunctionBlockContainer()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PmultiFactory.eINSTANCE.createInputContainer()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PmultiFactory.eINSTANCE.createOutputContainer()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PmultiFactory.eINSTANCE.createFunctionBlock()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PmultiFactory.eINSTANCE.createSensorBlock()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PmultiFactory.eINSTANCE.createActuatorBlock()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PmultiFactory.eINSTANCE.createInputMulti()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PmultiFactory.eINSTANCE.createOutputMulti()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PmultiFactory.eINSTANCE.createIMBlockInterface()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PmultiFactory.eINSTANCE.createInputInterface()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PmultiFactory.eINSTANCE.createOutputInterface()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PmultiFactory.eINSTANCE.createConnection()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PmultiFactory.eINSTANCE.createInstancesContainer()));

    // BlockInterfaceInstance is offered here as a generic child and again below under the
    // sub-interface-instances feature.
    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PmultiFactory.eINSTANCE.createBlockInterfaceInstance()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PmultiFactory.eINSTANCE.createNavigatorBlockInstance()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PmultiFactory.eINSTANCE.createBuildResourcesContainer()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PmultiFactory.eINSTANCE.createDeployTreeBlockInstance()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PmultiFactory.eINSTANCE.createTypeInputInterface()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PmultiFactory.eINSTANCE.createTypeOutputInterface()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, PmultiFactory.eINSTANCE.createBlockInterfaceInstanceExtension()));

    // Connection-model types follow the Pmulti types under the same children feature.
    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, ConnectionFactory.eINSTANCE.createIACVarToVarConnection()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, ConnectionFactory.eINSTANCE.createIACExecToVarConnection()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, ConnectionFactory.eINSTANCE.createConnectionModelRoot()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, ConnectionFactory.eINSTANCE.createIACExecToExecConnection()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, ConnectionFactory.eINSTANCE.createConnectionConfiguration()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, ConnectionFactory.eINSTANCE.createIACAgreeConnection()));

    // Deployment types come next, then the interface-model types that end the children-feature
    // group.
    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, DeploymentFactory.eINSTANCE.createTaskDef()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, DeploymentFactory.eINSTANCE.createTask()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, DeploymentFactory.eINSTANCE.createDiagTask()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, DeploymentFactory.eINSTANCE.createDeployment()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, InterfaceModelFactory.eINSTANCE.createICMInterface()));

    newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, InterfaceModelFactory.eINSTANCE.createICMAgreeInterface()));

    // Each data type is offered for the datatype containment, the same feature that
    // getChildrenFeatures adds as a tree child.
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

    // BlockInterfaceInstance and its extension appear both here and under the generic children
    // feature. That overlap is why getCreateChildText qualifies the menu text for both features.
    newChildDescriptors.add(createChildParameter(PmultiPackage.Literals.BLOCK_INTERFACE_INSTANCE__SUB_INTERFACE_INSTANCES, PmultiFactory.eINSTANCE.createBlockInterfaceInstance()));

    newChildDescriptors.add(createChildParameter(PmultiPackage.Literals.BLOCK_INTERFACE_INSTANCE__SUB_INTERFACE_INSTANCES, PmultiFactory.eINSTANCE.createBlockInterfaceInstanceExtension()));
  }

  /**
   * Builds the menu text for a create-child action. The same child types are offered under both
   * the generic children feature and the sub-interface-instances feature. Entries for those two
   * features therefore use the _UI_CreateChild_text2 pattern, which names the child type, the
   * feature and the owner type, so the menu items can be told apart. Every other feature uses the
   * superclass text.
   */
  public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection)
  {
    Object childFeature = feature;
    Object childObject = child;

    // Compared by identity against the package literal constants, the same objects used when the
    // child descriptors were created.
    boolean qualify =
      (childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN) ||
      (childFeature == PmultiPackage.Literals.BLOCK_INTERFACE_INSTANCE__SUB_INTERFACE_INSTANCES);

    if (qualify) {
      // For a BlockInterfaceInstance offered under sub-interface instances, the pattern receives
      // the child's type text, the sub-interface-instances feature text and the owner's type text,
      // in that order.
      return getString("_UI_CreateChild_text2", new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
    }
    return super.getCreateChildText(owner, feature, child, selection);
  }

  /**
   * The getString calls and the icon lookup in this class go through this locator, so label keys
   * and images are resolved from PmultiEditPlugin's resources.
   */
  public ResourceLocator getResourceLocator()
  {
    return PmultiEditPlugin.INSTANCE;
  }
}
