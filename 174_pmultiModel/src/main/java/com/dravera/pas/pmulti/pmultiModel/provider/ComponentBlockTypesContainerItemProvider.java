package com.dravera.pas.pmulti.pmultiModel.provider;

import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PObjectItemProvider;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.internal.i18n.PASmultiModelMessages;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/**
 * This is the item provider adapter for a {@link com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer} object. <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * 
 * @generated
 */
public class ComponentBlockTypesContainerItemProvider
    extends PObjectItemProvider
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
  public ComponentBlockTypesContainerItemProvider(AdapterFactory adapterFactory)
  {
    super(adapterFactory);
  }
  
  private static String ERROR_INHERITED_IMAGE = "full/obj16/error_inherited";
  
  @Override
  public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
	  if (itemPropertyDescriptors == null) {
		  super.getPropertyDescriptors(object);

	      addPasMultiProgramPropertyDescriptor(object);
	  }
	return itemPropertyDescriptors;

  }

  /**
   * This adds a property descriptor for the Pas Multi Program feature. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated
   */
  protected void addPasMultiProgramPropertyDescriptor(Object object)
  {
    itemPropertyDescriptors.add
        (createItemPropertyDescriptor
            (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
             getResourceLocator(),
             getString("_UI_ComponentBlockTypesContainer_pasMultiProgram_feature"),
             getString("_UI_PropertyDescriptor_description", "_UI_ComponentBlockTypesContainer_pasMultiProgram_feature", "_UI_ComponentBlockTypesContainer_type"),
             PmultiPackage.Literals.COMPONENT_BLOCK_TYPES_CONTAINER__PAS_MULTI_PROGRAM,
             true,
             false,
             true,
             null,
             null,
             null));
  }


  /**
   * This returns the container image, with an error overlay if children have errors. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated NOT 
   */
  @Override
  public Object getImage(Object object) {
	  Object image = getImageWithoutOverlay();
	  List<Object> images = new ArrayList<>(2);
	  images.add(image);
	   // errors are only checked for active projects
	  if(PlatformLogicPlugin.getProjectManager().getPasProject(((ComponentBlockTypesContainer) object)).isActive()){
		  boolean childErrors = ((ComponentBlockTypesContainer) object).hasError();
		  if (childErrors) {
			 // children have errors
		   images.add(getResourceLocator().getImage(ERROR_INHERITED_IMAGE));
	  	  }
	  }
	         
	  return overlayImage(object, new ComposedImage(images));
  }
    
public static Object getImageWithoutOverlay() {
	return PmultiEditPlugin.INSTANCE.getImage("full/obj16/newPalette_UserDefinedBlock_16");
}  

  /**
   * This returns the label text for the adapted class. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @generated NOT
   */
  public String getText(Object object)
  {
	  return PASmultiModelMessages.COMPONENT_TYPES_TREE_LABEL;
  }
  
  /**
   * This handles model notifications by calling {@link #updateChildren} to update any cached
   * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #updateChildren(Notification)
   * @generated NOT
   */
  public void notifyChanged(Notification notification)
  {
    updateChildren(notification);
    // skipped while page change notifications are disabled or while pasting
    if(MultiModelUtils.isPageChangeNotificationEnabled() && !MultiModelUtils.isPastingAction()){
      super.notifyChanged(notification);
    }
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
            (FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
             PmultiFactory.eINSTANCE.createPasMultiProgram()));

    newChildDescriptors.add
        (createChildParameter
            (FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
             PmultiFactory.eINSTANCE.createAspectBlock()));

    newChildDescriptors.add
        (createChildParameter
            (FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
             PmultiFactory.eINSTANCE.createComponentBlockTypesContainer()));

    newChildDescriptors.add
        (createChildParameter
            (FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
             PmultiFactory.eINSTANCE.createComponentBlockType()));

    newChildDescriptors.add
        (createChildParameter
            (FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
             PmultiFactory.eINSTANCE.createCompoundBlock()));

    newChildDescriptors.add
        (createChildParameter
            (FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
             PmultiFactory.eINSTANCE.createProgramsContainer()));

    newChildDescriptors.add
        (createChildParameter
            (FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
             PmultiFactory.eINSTANCE.createPageDefinitionType()));

    newChildDescriptors.add
        (createChildParameter
            (FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
             PmultiFactory.eINSTANCE.createPageDefinition()));

    newChildDescriptors.add
        (createChildParameter
            (FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
             PmultiFactory.eINSTANCE.createPage()));

    
    newChildDescriptors.add
    (createChildParameter
        (FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
         PmultiFactory.eINSTANCE.createGridPosition()));

    newChildDescriptors.add
      (createChildParameter
          (FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
           PmultiFactory.eINSTANCE.createFunctionBlockContainer()));

    newChildDescriptors.add
    (createChildParameter
        (FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
         PmultiFactory.eINSTANCE.createInputContainer()));

    newChildDescriptors.add
    (createChildParameter
        (FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
         PmultiFactory.eINSTANCE.createOutputContainer()));

    newChildDescriptors.add
    (createChildParameter
        (FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
         PmultiFactory.eINSTANCE.createFunctionBlock()));

    newChildDescriptors.add
    (createChildParameter
        (FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
         PmultiFactory.eINSTANCE.createSensorBlock()));

    
    newChildDescriptors.add
    (createChildParameter
        (FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
         PmultiFactory.eINSTANCE.createInputMulti()));

    newChildDescriptors.add
    (createChildParameter
        (FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
         PmultiFactory.eINSTANCE.createOutputMulti()));

    newChildDescriptors.add
    (createChildParameter
        (FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
         PmultiFactory.eINSTANCE.createIMBlockInterface()));

    newChildDescriptors.add
    (createChildParameter
        (FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
         PmultiFactory.eINSTANCE.createInputInterface()));

    newChildDescriptors.add
    (createChildParameter
        (FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
         PmultiFactory.eINSTANCE.createOutputInterface()));

    newChildDescriptors.add
    (createChildParameter
        (FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
         PmultiFactory.eINSTANCE.createConnection()));

    newChildDescriptors.add
    (createChildParameter
        (FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
         InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot()));   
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
