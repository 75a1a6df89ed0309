package com.dravera.pas.pmulti.pmultiModel.provider;

import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PVersionObjectItemProvider;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;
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
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.dravera.pas.pmulti.pmultiModel.ProgramsContainer} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class ProgramsContainerItemProvider    extends PVersionObjectItemProvider    implements    IEditingDomainItemProvider,    IStructuredItemContentProvider,    
ITreeItemContentProvider,    IItemLabelProvider,    IItemPropertySource {
    
	
	private static String ERROR_INHERITED_IMAGE = "full/obj16/error_inherited";
	
	/**
     * This constructs an instance from a factory and a notifier.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public ProgramsContainerItemProvider(AdapterFactory adapterFactory) {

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

    		addPageDefinitionsPropertyDescriptor(object);
    		addPasMultiProgramPropertyDescriptor(object);
    		addLastSymbolicIONumPropertyDescriptor(object);
            
    	}
    	
		return itemPropertyDescriptors;
	
	}

    /**
     * This adds a property descriptor for the Page Definitions feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected void addPageDefinitionsPropertyDescriptor(Object object) {
		
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			getResourceLocator(),
			getString("_UI_ProgramsContainer_pageDefinitions_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_ProgramsContainer_pageDefinitions_feature", "_UI_ProgramsContainer_type"),
			PmultiPackage.Literals.PROGRAMS_CONTAINER__PAGE_DEFINITIONS,
			true,
			false,
			true,
			null,
			null,
			null));
	
	}

    /**
     * This adds a property descriptor for the Pas Multi Program feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected void addPasMultiProgramPropertyDescriptor(Object object) {
		
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			getResourceLocator(),
			getString("_UI_ProgramsContainer_pasMultiProgram_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_ProgramsContainer_pasMultiProgram_feature", "_UI_ProgramsContainer_type"),
			PmultiPackage.Literals.PROGRAMS_CONTAINER__PAS_MULTI_PROGRAM,
			true,
			false,
			true,
			null,
			null,
			null));
	
	}

    /**
     * This adds a property descriptor for the Last Symbolic IO Num feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected void addLastSymbolicIONumPropertyDescriptor(Object object) {
		
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			getResourceLocator(),
			getString("_UI_ProgramsContainer_lastSymbolicIONum_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_ProgramsContainer_lastSymbolicIONum_feature", "_UI_ProgramsContainer_type"),
			PmultiPackage.Literals.PROGRAMS_CONTAINER__LAST_SYMBOLIC_IO_NUM,
			true,
			false,
			false,
			ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
			null,
			null));
	
	}

    /**
     * This returns the Worksheet image, with an inherited error overlay
     * when the active project's container has errors.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public Object getImage(Object object) {
    
    	List<Object> images = new ArrayList<Object>(2);
    	  
    	images.add(getResourceLocator().getImage("full/obj16/Worksheet"));
    	
    	// Error situation
    	if (PlatformLogicPlugin.getProjectManager().getPasProject((ProgramsContainer)object).isActive())
    	{
    		boolean childErrors = ((ProgramsContainer)object).hasError();
    		
    		if(childErrors)
    		{	
    			images.add(getResourceLocator().getImage(ERROR_INHERITED_IMAGE));
    		}
    	}
    	
    	return overlayImage(object, new ComposedImage(images));
	}

	/**
	 * Returns the Worksheet image without any overlay.
	 */
	public static Object getImageWithoutOverlay() {

    	List<Object> images = new ArrayList<Object>(2);
    	  
    	images.add(PmultiEditPlugin.INSTANCE.getImage("full/obj16/Worksheet"));
    	
    	return new ComposedImage(images);
    	
	}
	
    /**
     * This returns the label text for the adapted class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public String getText(Object object) {
    	return PASmultiModelMessages.PROGRAMS_CONTAINER;
    }
    
	/**
     * This handles model notifications by calling {@link #updateChildren} to update any cached
     * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public void notifyChanged(Notification notification) {
    	
    	updateChildren(notification);
        
        if (!MultiModelUtils.isPastingAction())
        {
            switch (notification.getFeatureID(ProgramsContainer.class)) {
	             case 13: {
	                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
	                return;
	            }
            }
            super.notifyChanged(notification);
        }
    }

	/**
     * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s
     * describing all of the children that can be created under this object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
        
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
		
        newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
                PmultiFactory.eINSTANCE.createConnection()));

        newChildDescriptors.add(createChildParameter(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN,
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
