package com.dravera.pas.diag.runtime.runtimemodel.provider;

import com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder;
import com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelPackage;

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
 * This is the item provider adapter for a {@link com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder} object.
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li><em>From Range</em></li>
 * <li><em>To Range</em></li>
 * <li><em>Target Type</em></li>
 * <li><em>Address</em></li>
 * <li><em>Block Id</em></li>
 * </ul>
 * 
 */
public class CodeMappingHolderItemProvider extends ItemProviderAdapter implements
    IEditingDomainItemProvider, IStructuredItemContentProvider,
    ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
  /**
   * This constructs an instance from a factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   */
  public CodeMappingHolderItemProvider(AdapterFactory adapterFactory) {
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
    // Descriptors are built only on the first call and then cached in itemPropertyDescriptors for
    // the life of this adapter. Later calls return the same list whatever object is passed, so
    // nothing added here can vary per object.
    if (itemPropertyDescriptors == null) {
      // The superclass call creates the empty list that the add methods below append to. Without
      // it the first add would throw a NullPointerException. The order of the add calls is the
      // order the properties are listed in.
      super.getPropertyDescriptors(object);

      addFromRangePropertyDescriptor(object);
      addToRangePropertyDescriptor(object);
      addTargetTypePropertyDescriptor(object);
      addAddressPropertyDescriptor(object);
      addBlockIdPropertyDescriptor(object);
    }
    return itemPropertyDescriptors;
  }

  /**
   * This adds a property descriptor for the From Range feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   */
  protected void addFromRangePropertyDescriptor(Object object) {
    // The cast requires this provider to come from a ComposeableAdapterFactory; any other factory
    // fails with ClassCastException. The three flags mark the property as settable, single-line
    // and with unsorted choices.
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_CodeMappingHolder_fromRange_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_CodeMappingHolder_fromRange_feature", "_UI_CodeMappingHolder_type"),
         RuntimemodelPackage.Literals.CODE_MAPPING_HOLDER__FROM_RANGE,
         true,
         false,
         false,
         ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
         null,
         null));
  }

  /**
   * This adds a property descriptor for the To Range feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   */
  protected void addToRangePropertyDescriptor(Object object) {
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_CodeMappingHolder_toRange_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_CodeMappingHolder_toRange_feature", "_UI_CodeMappingHolder_type"),
         RuntimemodelPackage.Literals.CODE_MAPPING_HOLDER__TO_RANGE,
         true,
         false,
         false,
         ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
         null,
         null));
  }

  /**
   * This adds a property descriptor for the Target Type feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   */
  protected void addTargetTypePropertyDescriptor(Object object) {
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_CodeMappingHolder_targetType_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_CodeMappingHolder_targetType_feature", "_UI_CodeMappingHolder_type"),
         RuntimemodelPackage.Literals.CODE_MAPPING_HOLDER__TARGET_TYPE,
         true,
         false,
         false,
         ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
         null,
         null));
  }

  /**
   * This adds a property descriptor for the Address feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   */
  protected void addAddressPropertyDescriptor(Object object) {
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_CodeMappingHolder_address_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_CodeMappingHolder_address_feature", "_UI_CodeMappingHolder_type"),
         RuntimemodelPackage.Literals.CODE_MAPPING_HOLDER__ADDRESS,
         true,
         false,
         false,
         ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
         null,
         null));
  }

  /**
   * This adds a property descriptor for the Block Id feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   */
  protected void addBlockIdPropertyDescriptor(Object object) {
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_CodeMappingHolder_blockId_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_CodeMappingHolder_blockId_feature", "_UI_CodeMappingHolder_type"),
         RuntimemodelPackage.Literals.CODE_MAPPING_HOLDER__BLOCK_ID,
         true,
         false,
         false,
         ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
         null,
         null));
  }

  /**
   * This returns the CodeMappingHolder icon.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   */
  @Override
  public Object getImage(Object object) {
    // The icon key is resolved by the resource locator, and overlayImage may decorate it depending
    // on the object's state.
    return overlayImage(object, getResourceLocator().getImage("full/obj16/CodeMappingHolder"));
  }

  /**
   * This returns the label text for the adapted class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   */
  @Override
  public String getText(Object object) {
    // The label is taken from From Range alone, so changes to the other features do not alter the
    // text.
    String label = ((CodeMappingHolder)object).getFromRange();
    // A null or empty From Range yields only the type name. For example, a From Range of "10"
    // gives the type name, one space, then "10".
    return label == null || label.length() == 0 ?
      getString("_UI_CodeMappingHolder_type") :
      getString("_UI_CodeMappingHolder_type") + " " + label;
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
    // Cached children are updated before any viewer notification is fired, so a viewer reacting to
    // it sees the current children.
    updateChildren(notification);

    // Feature IDs whose changes only need a label update in the viewer
    switch (notification.getFeatureID(CodeMappingHolder.class)) {
      // These IDs are relative to CodeMappingHolder and follow the feature order in the model.
      // Adding or reordering features shifts them, so this list must be kept in step.
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
        // The notification asks for no content refresh and a label update on the notifier only.
        // Returning here stops the superclass from handling the same change a second time.
        fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
        return;
    }
    // Feature IDs not listed above get the inherited handling only.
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
    // This type declares no child descriptors of its own; only the inherited ones are offered.
    super.collectNewChildDescriptors(newChildDescriptors, object);
  }

}
