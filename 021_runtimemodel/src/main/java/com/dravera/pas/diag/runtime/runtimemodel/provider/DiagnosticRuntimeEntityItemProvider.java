package com.dravera.pas.diag.runtime.runtimemodel.provider;

import com.dravera.pas.diag.runtime.runtimemodel.DiagnosticRuntimeEntity;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.dravera.pas.diag.runtime.runtimemodel.DiagnosticRuntimeEntity} object.
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li><em>Entity Name</em></li>
 * <li><em>Instance Name</em></li>
 * <li><em>Logical Id</em></li>
 * <li><em>System Entity Type</em></li>
 * <li><em>Number Of Channels Entity Runs On</em></li>
 * <li><em>Parent Device</em></li>
 * <li><em>Element Of Device Manager Bootup Group</em></li>
 * <li><em>Device Manager Bootup Group Ordering</em></li>
 * <li><em>Element Of Device Manager Communications Group</em></li>
 * <li><em>Device Manager Communications Group Ordering</em></li>
 * <li><em>Services</em></li>
 * <li><em>Device Application</em></li>
 * </ul>
 * 
 */
public class DiagnosticRuntimeEntityItemProvider extends ItemProviderAdapter implements
    IEditingDomainItemProvider, IStructuredItemContentProvider,
    ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
  /**
   * This constructs an instance from a factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   */
  public DiagnosticRuntimeEntityItemProvider(AdapterFactory adapterFactory) {
    super(adapterFactory);
  }

  /**
   * This returns the property descriptors for the adapted class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   */
  @Override
  public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
    // The list is built only once per adapter and reused on every later call, regardless of which
    // object is passed in.
    if (itemPropertyDescriptors == null) {
      // The superclass call creates the empty list that the add methods append to. Calling an add
      // method before it would throw a NullPointerException. The sequence below is the display
      // order of the properties.
      super.getPropertyDescriptors(object);

      // The first ten features are declared on IEntity and the last on ISystemEntity in
      // ModelPackage. Their display names and descriptions therefore come from keys for those
      // types, not from DiagnosticRuntimeEntity keys.
      addEntityNamePropertyDescriptor(object);
      addInstanceNamePropertyDescriptor(object);
      addLogicalIdPropertyDescriptor(object);
      addSystemEntityTypePropertyDescriptor(object);
      addNumberOfChannelsEntityRunsOnPropertyDescriptor(object);
      addParentDevicePropertyDescriptor(object);
      addElementOfDeviceManagerBootupGroupPropertyDescriptor(object);
      addDeviceManagerBootupGroupOrderingPropertyDescriptor(object);
      addElementOfDeviceManagerCommunicationsGroupPropertyDescriptor(object);
      addDeviceManagerCommunicationsGroupOrderingPropertyDescriptor(object);
      addServicesPropertyDescriptor(object);
      addDeviceApplicationPropertyDescriptor(object);
    }
    return itemPropertyDescriptors;
  }

  /**
   * This adds a property descriptor for the Entity Name feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   */
  protected void addEntityNamePropertyDescriptor(Object object) {
    // The cast requires the adapter factory to be a ComposeableAdapterFactory, and the root
    // factory is used so referenced objects get their own providers. Flags: settable, not
    // multi-line, choices unsorted. The description is filled in from the feature name and the
    // IEntity type name.
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_IEntity_entityName_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_IEntity_entityName_feature", "_UI_IEntity_type"),
         ModelPackage.Literals.IENTITY__ENTITY_NAME,
         true,
         false,
         false,
         ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
         null,
         null));
  }

  /**
   * This adds a property descriptor for the Instance Name feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   */
  protected void addInstanceNamePropertyDescriptor(Object object) {
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_IEntity_instanceName_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_IEntity_instanceName_feature", "_UI_IEntity_type"),
         ModelPackage.Literals.IENTITY__INSTANCE_NAME,
         true,
         false,
         false,
         ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
         null,
         null));
  }

  /**
   * This adds a property descriptor for the Logical Id feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   */
  protected void addLogicalIdPropertyDescriptor(Object object) {
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_IEntity_logicalId_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_IEntity_logicalId_feature", "_UI_IEntity_type"),
         ModelPackage.Literals.IENTITY__LOGICAL_ID,
         true,
         false,
         false,
         ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
         null,
         null));
  }

  /**
   * This adds a property descriptor for the System Entity Type feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   */
  protected void addSystemEntityTypePropertyDescriptor(Object object) {
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_IEntity_systemEntityType_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_IEntity_systemEntityType_feature", "_UI_IEntity_type"),
         ModelPackage.Literals.IENTITY__SYSTEM_ENTITY_TYPE,
         true,
         false,
         false,
         ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
         null,
         null));
  }

  /**
   * This adds a property descriptor for the Number Of Channels Entity Runs On feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   */
  protected void addNumberOfChannelsEntityRunsOnPropertyDescriptor(Object object) {
    // The integral icon marks this as a numeric value in the property sheet.
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_IEntity_numberOfChannelsEntityRunsOn_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_IEntity_numberOfChannelsEntityRunsOn_feature", "_UI_IEntity_type"),
         ModelPackage.Literals.IENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON,
         true,
         false,
         false,
         ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
         null,
         null));
  }

  /**
   * This adds a property descriptor for the Parent Device feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   */
  protected void addParentDevicePropertyDescriptor(Object object) {
    // This is a reference, so it has no static image, and the candidate objects offered for
    // selection are sorted. Services and Device Application follow the same pattern.
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_IEntity_parentDevice_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_IEntity_parentDevice_feature", "_UI_IEntity_type"),
         ModelPackage.Literals.IENTITY__PARENT_DEVICE,
         true,
         false,
         true,
         null,
         null,
         null));
  }

  /**
   * This adds a property descriptor for the Element Of Device Manager Bootup Group feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   */
  protected void addElementOfDeviceManagerBootupGroupPropertyDescriptor(Object object) {
    // The boolean icon marks a flag value. Each group membership flag sits directly before its
    // ordering number in the list.
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_IEntity_elementOfDeviceManagerBootupGroup_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_IEntity_elementOfDeviceManagerBootupGroup_feature", "_UI_IEntity_type"),
         ModelPackage.Literals.IENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP,
         true,
         false,
         false,
         ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
         null,
         null));
  }

  /**
   * This adds a property descriptor for the Device Manager Bootup Group Ordering feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   */
  protected void addDeviceManagerBootupGroupOrderingPropertyDescriptor(Object object) {
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_IEntity_deviceManagerBootupGroupOrdering_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_IEntity_deviceManagerBootupGroupOrdering_feature", "_UI_IEntity_type"),
         ModelPackage.Literals.IENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING,
         true,
         false,
         false,
         ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
         null,
         null));
  }

  /**
   * This adds a property descriptor for the Element Of Device Manager Communications Group feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   */
  protected void addElementOfDeviceManagerCommunicationsGroupPropertyDescriptor(Object object) {
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_IEntity_elementOfDeviceManagerCommunicationsGroup_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_IEntity_elementOfDeviceManagerCommunicationsGroup_feature", "_UI_IEntity_type"),
         ModelPackage.Literals.IENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP,
         true,
         false,
         false,
         ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
         null,
         null));
  }

  /**
   * This adds a property descriptor for the Device Manager Communications Group Ordering feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   */
  protected void addDeviceManagerCommunicationsGroupOrderingPropertyDescriptor(Object object) {
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_IEntity_deviceManagerCommunicationsGroupOrdering_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_IEntity_deviceManagerCommunicationsGroupOrdering_feature", "_UI_IEntity_type"),
         ModelPackage.Literals.IENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING,
         true,
         false,
         false,
         ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
         null,
         null));
  }

  /**
   * This adds a property descriptor for the Services feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   */
  protected void addServicesPropertyDescriptor(Object object) {
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_IEntity_services_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_IEntity_services_feature", "_UI_IEntity_type"),
         ModelPackage.Literals.IENTITY__SERVICES,
         true,
         false,
         true,
         null,
         null,
         null));
  }

  /**
   * This adds a property descriptor for the Device Application feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   */
  protected void addDeviceApplicationPropertyDescriptor(Object object) {
    // The keys and the description type name come from ISystemEntity, unlike the IEntity-based
    // properties above.
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_ISystemEntity_deviceApplication_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_ISystemEntity_deviceApplication_feature", "_UI_ISystemEntity_type"),
         ModelPackage.Literals.ISYSTEM_ENTITY__DEVICE_APPLICATION,
         true,
         false,
         true,
         null,
         null,
         null));
  }

  /**
   * This returns the DiagnosticRuntimeEntity icon.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   */
  @Override
  public Object getImage(Object object) {
    // The key resolves through the resource locator, and overlayImage may add a decoration
    // depending on the object's state.
    return overlayImage(object, getResourceLocator().getImage("full/obj16/DiagnosticRuntimeEntity"));
  }

  /**
   * This returns the label text for the adapted class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   */
  @Override
  public String getText(Object object) {
    // Only Entity Name feeds the label. Instance Name and Logical Id are not shown in the text.
    String label = ((DiagnosticRuntimeEntity)object).getEntityName();
    // A null or empty entity name falls back to the bare type name. For example, a name of "M1"
    // gives the type name, a space, then "M1".
    return label == null || label.length() == 0 ?
      getString("_UI_DiagnosticRuntimeEntity_type") :
      getString("_UI_DiagnosticRuntimeEntity_type") + " " + label;
  }

  /**
   * This handles model notifications by calling {@link #updateChildren} to update any cached
   * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   */
  @Override
  public void notifyChanged(Notification notification) {
    // Children must be updated first so that any viewer reacting to the notification below already
    // sees the current child list.
    updateChildren(notification);

    // Feature IDs whose changes only need a label update in the viewer
    switch (notification.getFeatureID(DiagnosticRuntimeEntity.class)) {
      // These IDs are relative to DiagnosticRuntimeEntity and depend on the order of features in
      // the model. Inserting or reordering a feature shifts every later ID, so this list has to be
      // revised with the model.
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      // ID 5 is left out, so its changes skip the label refresh here and go to the superclass
      // path. The same applies to every ID from 10 upward.
      case 6:
      case 7:
      case 8:
      case 9:
        // The notification requests a label update without a content refresh. Returning prevents
        // the superclass from processing the same notification again.
        fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
        return;
    }
    // Only feature IDs not handled above reach the inherited handling.
    super.notifyChanged(notification);
  }

  /**
   * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
   * that can be created under this object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   */
  @Override
  protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
    // No child descriptors are added here, so only those the superclass provides are offered when
    // creating children.
    super.collectNewChildDescriptors(newChildDescriptors, object);
  }

}
