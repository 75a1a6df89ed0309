package com.dravera.pas.pmulti.pmultiModel.provider;

import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import java.util.Collection;
import java.util.List;
import java.util.Map;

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
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link java.util.Map.Entry} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class EIntegerToAbstractBlockMapItemProvider
  extends ItemProviderAdapter
  implements
    IEditingDomainItemProvider,
    IStructuredItemContentProvider,
    ITreeItemContentProvider,
    IItemLabelProvider,
    IItemPropertySource
{
  /**
   * This constructs an instance from a factory and a notifier. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  public EIntegerToAbstractBlockMapItemProvider(AdapterFactory adapterFactory)
  {
    super(adapterFactory);
  }
  @Override
  public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
	  if (itemPropertyDescriptors == null) {
		  super.getPropertyDescriptors(object);

	      addKeyPropertyDescriptor(object);
	  }
	return itemPropertyDescriptors;

  }

  /**
   * This adds a property descriptor for the Key feature. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  protected void addKeyPropertyDescriptor(Object object)
  {
    itemPropertyDescriptors.add
        (createItemPropertyDescriptor
            (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
             getResourceLocator(),
             getString("_UI_EIntegerToAbstractBlockMap_key_feature"),
             getString("_UI_PropertyDescriptor_description", "_UI_EIntegerToAbstractBlockMap_key_feature", "_UI_EIntegerToAbstractBlockMap_type"),
             PmultiPackage.Literals.EINTEGER_TO_ABSTRACT_BLOCK_MAP__KEY,
             true,
             false,
             false,
             ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
             null,
             null));
  }

  /**
   * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
   * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
   * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @generated
   */
  @Override
  public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object)
  {
    if (childrenFeatures == null)
    {
      super.getChildrenFeatures(object);
      childrenFeatures.add(PmultiPackage.Literals.EINTEGER_TO_ABSTRACT_BLOCK_MAP__VALUE);
    }
    return childrenFeatures;
  }

  /**
   * This returns the child feature of the given child object for the given owner object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  protected EStructuralFeature getChildFeature(Object object, Object child)
  {
    return super.getChildFeature(object, child);
  }

  /**
   * This returns GridPosition.gif. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated NOT
   */
  @Override
  public Object getImage(Object object) {
    return overlayImage(object, getResourceLocator().getImage("full/obj16/GridPosition"));
  }
  
  /**
   * @generated NOT
   */
  public String getText(Object object)
  {
    Map.Entry<?,?> eIntegerToAbstractBlockMap = (Map.Entry<?, ?>)object;
    if (eIntegerToAbstractBlockMap.getValue() instanceof InputMulti) {
    	return new StringBuilder(getString("_UI_Input_Ladder_Index")).append(" : [").append(eIntegerToAbstractBlockMap.getKey()).append("]").toString();
    } else if(eIntegerToAbstractBlockMap.getValue() instanceof OutputMulti){
    	return new StringBuilder(getString("_UI_Output_Ladder_Index")).append(" : [").append(eIntegerToAbstractBlockMap.getKey()).append("]").toString();    	
    } else {
        return new StringBuilder(getString("_UI_Ladder_Index")).append(" : [").append(eIntegerToAbstractBlockMap.getKey()).append("]").toString();
    }
  }
  
  
  /**
   * This handles model notifications by calling {@link #updateChildren} to update any cached
   * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #updateChildren(Notification)
   * @generated
   */
  @Override
  public void notifyChanged(Notification notification) {
    updateChildren(notification);

    switch (notification.getFeatureID(Map.Entry.class)) {
      case 0: // key
        fireNotifyChanged
          (new ViewerNotification(notification, notification.getNotifier(), true, false));
        return;
      case 1: // value
        fireNotifyChanged
          (new ViewerNotification(notification, notification.getNotifier(), false, true));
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
  protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object)
  {
    super.collectNewChildDescriptors(newChildDescriptors, object);

    newChildDescriptors.add
        (createChildParameter
            (PmultiPackage.Literals.EINTEGER_TO_ABSTRACT_BLOCK_MAP__VALUE,
             PmultiFactory.eINSTANCE.createAspectBlock()));

    newChildDescriptors.add
    (createChildParameter
        (PmultiPackage.Literals.EINTEGER_TO_ABSTRACT_BLOCK_MAP__VALUE,
         PmultiFactory.eINSTANCE.createCompoundBlock()));

    newChildDescriptors.add
    (createChildParameter
        (PmultiPackage.Literals.EINTEGER_TO_ABSTRACT_BLOCK_MAP__VALUE,
         PmultiFactory.eINSTANCE.createFunctionBlock()));

    newChildDescriptors.add
    (createChildParameter
        (PmultiPackage.Literals.EINTEGER_TO_ABSTRACT_BLOCK_MAP__VALUE,
         PmultiFactory.eINSTANCE.createSensorBlock()));

    
    newChildDescriptors.add
    (createChildParameter
        (PmultiPackage.Literals.EINTEGER_TO_ABSTRACT_BLOCK_MAP__VALUE,
         PmultiFactory.eINSTANCE.createInputMulti()));

    newChildDescriptors.add
    (createChildParameter
        (PmultiPackage.Literals.EINTEGER_TO_ABSTRACT_BLOCK_MAP__VALUE,
         PmultiFactory.eINSTANCE.createOutputMulti()));
  }

/**
 * Return the resource locator for this item provider's resources.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
@Override
public ResourceLocator getResourceLocator() {
	return PmultiEditPlugin.INSTANCE;
}

}
