package com.dravera.pas.diagnostic.model.provider;

import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.diagnostic.model.ResponsibilityListItem;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PBaseObjectItemProvider;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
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
 * This is the item provider adapter for a {@link com.dravera.pas.diagnostic.model.ResponsibilityListItem} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class ResponsibilityListItemItemProvider
  extends PBaseObjectItemProvider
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
  public ResponsibilityListItemItemProvider(AdapterFactory adapterFactory) {
    super(adapterFactory);
  }

  /**
   * This returns the property descriptors for the adapted class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  @Override
  public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
    if (itemPropertyDescriptors == null) {
      super.getPropertyDescriptors(object);

      addNamePropertyDescriptor(object);
      addNumberPropertyDescriptor(object);
    }
    return itemPropertyDescriptors;
  }

  /**
   * This adds a property descriptor for the Name feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected void addNamePropertyDescriptor(Object object) {
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_ResponsibilityListItem_name_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_ResponsibilityListItem_name_feature", "_UI_ResponsibilityListItem_type"),
         DiagnosticPackage.Literals.PSR_LIST_ITEM__NAME,
         true,
         false,
         false,
         ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
         null,
         null));
  }

  /**
   * This adds a property descriptor for the Number feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected void addNumberPropertyDescriptor(Object object) {
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_ResponsibilityListItem_number_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_ResponsibilityListItem_number_feature", "_UI_ResponsibilityListItem_type"),
         DiagnosticPackage.Literals.PSR_LIST_ITEM__NUMBER,
         true,
         false,
         false,
         ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
         null,
         null));
  }

  /**
   * This returns ResponsibilityListItem.gif.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public Object getImage(Object object) {
    return overlayImage(object, getResourceLocator().getImage("full/obj16/ResponsibilityListItem"));
  }

  /**
   * This returns the label text for the adapted class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  @Override
  public String getText(Object object) {
    String label = ((ResponsibilityListItem)object).getName();
    return label == null || label.length() == 0 ?
      getString("_UI_ResponsibilityListItem_type") :
      getString("_UI_ResponsibilityListItem_type") + " " + label;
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
   // add ui notification on change of name or number (feature ids 3 and 4)
    switch (notification.getFeatureID(ResponsibilityListItem.class)) {
      case 3:
      case 4:
        fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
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
         DiagnosticFactory.eINSTANCE.createDiagnosticAspect()));

    newChildDescriptors.add
      (createChildParameter
        (FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
         DiagnosticFactory.eINSTANCE.createDiagnosticType()));

    newChildDescriptors.add
      (createChildParameter
        (FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
         DiagnosticFactory.eINSTANCE.createDiagnosticItem()));

    newChildDescriptors.add
      (createChildParameter
        (FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
         DiagnosticFactory.eINSTANCE.createDiagnosticInfoDeciderConfig()));

    newChildDescriptors.add
      (createChildParameter
        (FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
         DiagnosticFactory.eINSTANCE.createDiagnosticInformation()));

    newChildDescriptors.add
      (createChildParameter
        (FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
         DiagnosticFactory.eINSTANCE.createRemedyList()));

    newChildDescriptors.add
      (createChildParameter
        (FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
         DiagnosticFactory.eINSTANCE.createCondition()));

    newChildDescriptors.add
      (createChildParameter
        (FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
         DiagnosticFactory.eINSTANCE.createPriorityListItem()));

    newChildDescriptors.add
      (createChildParameter
        (FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
         DiagnosticFactory.eINSTANCE.createScopeListItem()));

    newChildDescriptors.add
      (createChildParameter
        (FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
         DiagnosticFactory.eINSTANCE.createResponsibilityListItem()));

    newChildDescriptors.add
      (createChildParameter
        (FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
         InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));

    newChildDescriptors.add
      (createChildParameter
        (FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
         InterfaceModelFactory.eINSTANCE.createArrayIndexVarProxy()));
  }

  /**
   * Return the resource locator for this item provider's resources.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ResourceLocator getResourceLocator() {
    return DiagnosticEditPlugin.INSTANCE;
  }

}
