package com.dravera.pas.diagnostic.model.provider;

import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticPOU;
import com.dravera.pas.diagnostic.model.DiagnosticPackage;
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
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.dravera.pas.diagnostic.model.DiagnosticPOU} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class DiagnosticPOUItemProvider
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
  public DiagnosticPOUItemProvider(AdapterFactory adapterFactory) {
    super(adapterFactory);
  }

	/**
   * This returns the property descriptors for the adapted class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  @Override
	public List getPropertyDescriptors(Object object) {
    if (itemPropertyDescriptors == null) {
      super.getPropertyDescriptors(object);
      addSourcePropertyDescriptor(object);
    }
    return itemPropertyDescriptors;
  }

	/**
  * This adds a property descriptor for the Source feature.
  * <!-- begin-user-doc -->
  * <!-- end-user-doc -->
  * @generated
  */
protected void addSourcePropertyDescriptor(Object object) {
	itemPropertyDescriptors
		.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_DiagnosticPOU_source_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_DiagnosticPOU_source_feature",
						"_UI_DiagnosticPOU_type"),
				DiagnosticPackage.Literals.DIAGNOSTIC_POU__SOURCE, true,
				false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				null, null));
}

	/**
   * This returns the DiagnosticPOU object adapted.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
	public Object getImage(Object object) {
    return overlayImage(
			object,
			getResourceLocator().getImage("full/obj16/DiagnosticPOU"));
  }

	/**
   * This returns the label text for the adapted class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
	public String getText(Object object) {
    String label = ((DiagnosticPOU) object).getId();
    return label == null || label.length() == 0
      ? getString("_UI_DiagnosticPOU_type")
      : getString("_UI_DiagnosticPOU_type") + " " + label;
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

    switch (notification.getFeatureID(DiagnosticPOU.class)) {
      case 3 : // source
        fireNotifyChanged(new ViewerNotification(
					notification,
					notification.getNotifier(),
					false,
					true));
        return;
    }
    super.notifyChanged(notification);
  }

	/**
   * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
   * that can be created under this object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  @Override
	protected void collectNewChildDescriptors(
		Collection newChildDescriptors,
		Object object) {
    super.collectNewChildDescriptors(newChildDescriptors, object);
	newChildDescriptors
	.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, DiagnosticFactory.eINSTANCE.createDiagnosticAspect()));
	newChildDescriptors
	.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, DiagnosticFactory.eINSTANCE.createDiagnosticType()));
	newChildDescriptors
	.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, DiagnosticFactory.eINSTANCE.createDiagnosticItem()));
	newChildDescriptors
	.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, DiagnosticFactory.eINSTANCE.createDiagnosticPOU()));
	newChildDescriptors
	.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, DiagnosticFactory.eINSTANCE.createDiagnosticCallPOU()));
	newChildDescriptors
	.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, DiagnosticFactory.eINSTANCE.createDiagnosticFunctionPOU()));
	newChildDescriptors
	.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, DiagnosticFactory.eINSTANCE.createDiagnosticResetCallPOU()));
	newChildDescriptors
	.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, DiagnosticFactory.eINSTANCE.createDiagnosticResetFunctionPOU()));
	newChildDescriptors
	.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, DiagnosticFactory.eINSTANCE.createSummaryDiagnostic()));
	newChildDescriptors
	.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, DiagnosticFactory.eINSTANCE.createSummaryDiagnosticPOU()));
	newChildDescriptors
	.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, DiagnosticFactory.eINSTANCE.createDiagnosticInfoDeciderConfig()));
	newChildDescriptors
	.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, DiagnosticFactory.eINSTANCE.createDiagnosticInformation()));
	newChildDescriptors
	.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, DiagnosticFactory.eINSTANCE.createRemedyList()));
	newChildDescriptors
	.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, DiagnosticFactory.eINSTANCE.createDiagnosticVariable()));
	newChildDescriptors
	.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, DiagnosticFactory.eINSTANCE.createCondition()));
	newChildDescriptors
	.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, DiagnosticFactory.eINSTANCE.createPriorityListItem()));
	newChildDescriptors
	.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, DiagnosticFactory.eINSTANCE.createScopeListItem()));
	newChildDescriptors
	.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, DiagnosticFactory.eINSTANCE.createResponsibilityListItem()));
	newChildDescriptors
	.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));
	newChildDescriptors
	.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, InterfaceModelFactory.eINSTANCE.createICMInterface()));
	newChildDescriptors
	.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN, InterfaceModelFactory.eINSTANCE.createICMAgreeInterface()));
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
