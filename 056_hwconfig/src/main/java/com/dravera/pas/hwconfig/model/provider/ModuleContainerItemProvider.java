package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.resources.HwconfigResourcesPlugin;
import com.dravera.pas.hwconfig.utils.HwconfigDDFUtils;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.provider.PObjectItemProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.Assert;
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
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.dravera.pas.hwconfig.model.ModuleContainer} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class ModuleContainerItemProvider
	extends PObjectItemProvider
	implements IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ModuleContainerItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
     * Shows the properties of the main module.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public List getPropertyDescriptors(Object object) {
	    if(HwconfigPackage.eINSTANCE.getModuleContainer().isInstance(object)) {
	        ModuleContainer moduleContainer = (ModuleContainer)object;
	        if(moduleContainer.getModules() != null && !moduleContainer.getModules().isEmpty()){
	            return getFirstModulePropertyDescriptors((Module) moduleContainer.getModules().get(0));
	        }
	    }
	    return Collections.emptyList();
	}
    
    /**
     * This returns the property descriptors of the given module.
     */
    private List<IItemPropertyDescriptor> getFirstModulePropertyDescriptors(Module firstModule) {
        if (itemPropertyDescriptors != null && !itemPropertyDescriptors.isEmpty()) {
            itemPropertyDescriptors.clear();
        }
        
		ItemProviderAdapter modulePropertyProvider = (ItemProviderAdapter)adapterFactory.adapt( firstModule, IItemPropertySource.class );
		
		List<IItemPropertyDescriptor> props2 = modulePropertyProvider.getPropertyDescriptors( firstModule );
		
        return props2;
    }

    
    /**
     * This returns the property descriptors for the adapted class.
     * This was the generated version.
	 */
	public List getPropertyDescriptorsGen(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addRealHeightPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Real Height feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addRealHeightPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ModuleContainer_realHeight_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ModuleContainer_realHeight_feature", "_UI_ModuleContainer_type"),
				 HwconfigPackage.Literals.MODULE_CONTAINER__REAL_HEIGHT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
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
	public Collection getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(HwconfigPackage.Literals.MODULE_CONTAINER__MODULES);
		}
		return childrenFeatures;
	}

	/**
	 * This returns the bundled image matching the kind of container.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Object getImage(Object object) {
	    String imgName = null;
	    ModuleContainer mycontainer = (ModuleContainer) object;
	    if (mycontainer.isRouterLinkContainer()) {
            imgName = "failsafe";
	    } else if (mycontainer.isRemoteExtensionContainer()) {
	        imgName = "failsafe";
	    } else if (mycontainer.isRemoteWirelessContainer()) {
	        imgName = "standard";
	    } else if (mycontainer.isHeadContainer()) {
            if (HwconfigModelUtils.getHardwareDevice(mycontainer) != null &&
                    HwconfigModelUtils.getHardwareDevice(mycontainer).getParent() != null) {
                Device device = (Device) HwconfigModelUtils.getHardwareDevice(mycontainer).getParent();
	            if(HwconfigDDFUtils.hasFailsafeChannel(device.getOrderNo(), device.getReleaseCycleNumber())) {                                      
	                imgName = "failsafe";
	            }
	            else {
	                Assert.isTrue(HwconfigDDFUtils.hasStandardChannel(device.getOrderNo(), device.getReleaseCycleNumber()));
	                imgName = "standard";
	            }
            }
            else {
                HwconfigEditPlugin.INSTANCE.getLogger().warn("Should not be defaulting here, may be other issues at play.");
                imgName = "standard";
            }
        }	
	    else {
	        imgName = "other";
	    }
	    
	    return HwconfigResourcesPlugin.getBundledImageDescriptor(HwconfigResourcesPlugin.IMAGE_SIZE_16X16, imgName);
	}
	/**
     * This returns ModuleContainer.gif.
	 * This was the generated version.
	 */
	public Object getImageGen(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/ModuleContainer"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getText(Object object) {
	    ModuleContainer container = (ModuleContainer) object;
	    if (container.isHeadContainer() || container.isRemoteExtensionContainer()) {
	        Module headModule = (Module) container.getModules().get(0);
	        if (headModule.getMetaData() != null) {
                String modulename = headModule.getMetaData().getModuleName();
                if (modulename == null || modulename.length() == 0)
                    modulename = getString("_UI_Module_type") + " ???";
                return modulename;
            }
	    }
	    else if (container.isMainModuleDefined()) {
	        Module mainModule = (Module) container.getModules().get(0);
            String slotNo = Integer.toString(mainModule.getSlotNumber());
            slotNo += " : ";
	        if (mainModule.getMetaData() != null) {
	            String modulename = mainModule.getMetaData().getModuleName();
	            if (modulename == null || modulename.length() == 0)
	                modulename = getString("_UI_Module_type") + " ???";
	            modulename = slotNo + modulename;
	            return modulename;
	        }
	    }
	    return getTextGen(object);
	}

    /**
	 * This returns the label text for the adapted class.
	 * This was the generated version.
	 */
	public String getTextGen(Object object) {
		String label = ((ModuleContainer)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_ModuleContainer_type") :
			getString("_UI_ModuleContainer_type") + " " + label;
	}
	

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(ModuleContainer.class)) {
			case 6:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
                notifyModel(notification);
				return;
			case 7:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
                notifyModel(notification);
				return;
		}
		super.notifyChanged(notification);
	}

    /**
     * This notifies other model elements that this module container has changed.
     * 
     * @param notification
     *            "notification" that needs to be sent
     */
    private void notifyModel(Notification notification) {
        switch (notification.getFeatureID(ModuleContainer.class)) {
            case 6:
                ModuleContainer moduleContainer = (ModuleContainer) notification.getNotifier();
                if (moduleContainer != null) {
                    HardwareDevice hardwareDevice = HwconfigModelUtils.getHardwareDevice(moduleContainer);

                    if (hardwareDevice != null) {
                        for (Iterator<ModuleContainer> iterator = hardwareDevice.getDeviceParts().iterator(); iterator
                                .hasNext();) {
                            ModuleContainer container = (ModuleContainer) iterator.next();
                            container.setName(container.getName());
                        }
                    }
                }
                break;
        }
    }

    /**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add(createChildParameter(HwconfigPackage.Literals.MODULE_CONTAINER__MODULES,
				 HwconfigFactory.eINSTANCE.createModule()));
		newChildDescriptors.add(createChildParameter(HwconfigPackage.Literals.MODULE_CONTAINER__MODULES,
				 HwconfigFactory.eINSTANCE.createIOModule()));
		newChildDescriptors.add(createChildParameter(HwconfigPackage.Literals.MODULE_CONTAINER__MODULES,
				 HwconfigFactory.eINSTANCE.createPowerModule()));
		newChildDescriptors.add(createChildParameter(HwconfigPackage.Literals.MODULE_CONTAINER__MODULES,
				 HwconfigFactory.eINSTANCE.createHeadModule()));
		newChildDescriptors.add(createChildParameter(HwconfigPackage.Literals.MODULE_CONTAINER__MODULES,
				 HwconfigFactory.eINSTANCE.createPDModule()));
		newChildDescriptors.add(createChildParameter(HwconfigPackage.Literals.MODULE_CONTAINER__MODULES,
				 HwconfigFactory.eINSTANCE.createPPSModule()));
        newChildDescriptors.add(createChildParameter(HwconfigPackage.Literals.MODULE_CONTAINER__MODULES,
                HwconfigFactory.eINSTANCE.createBaseWirelessModule()));
        newChildDescriptors.add(createChildParameter(HwconfigPackage.Literals.MODULE_CONTAINER__MODULES,
                HwconfigFactory.eINSTANCE.createRemoteWirelessModule()));
        newChildDescriptors.add(createChildParameter(HwconfigPackage.Literals.MODULE_CONTAINER__MODULES,
                HwconfigFactory.eINSTANCE.createRouterModule()));
        newChildDescriptors.add(createChildParameter(HwconfigPackage.Literals.MODULE_CONTAINER__MODULES,
                HwconfigFactory.eINSTANCE.createRouterLinkModule()));
        newChildDescriptors.add(createChildParameter(HwconfigPackage.Literals.MODULE_CONTAINER__MODULES,
                HwconfigFactory.eINSTANCE.createBaseExtensionModule()));
        newChildDescriptors.add(createChildParameter(HwconfigPackage.Literals.MODULE_CONTAINER__MODULES,
                HwconfigFactory.eINSTANCE.createRemoteExtensionModule()));
        newChildDescriptors.add(createChildParameter(HwconfigPackage.Literals.MODULE_CONTAINER__MODULES,
                HwconfigFactory.eINSTANCE.createBSWPowerModule()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ResourceLocator getResourceLocator() {
		return HwconfigEditPlugin.INSTANCE;
	}

    /**
     * Determines whether the containers has any children (contained modules).
     * Containers with at most one child are considered childless.
     * 
     *@generated exclude
     */
    @Override
    public boolean hasChildren(Object object) {
        boolean result = super.hasChildren(object);
        if (result && super.getChildren(object) != null && super.getChildren(object).size() <= 1)
            return false;
        else
            return result;
    }

    /**
     * Determines the create child text, qualified for the children and
     * modules features.
     *@generated NOT
     */
    @Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection selection) {
        
        boolean qualify =
            feature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN||
            feature == HwconfigPackage.Literals.MODULE_CONTAINER__MODULES;

        if (qualify) {
          return getString
            ("_UI_CreateChild_text2",
             new Object[] { getTypeText(child), getFeatureText(feature), getTypeText(owner) });
        }

        return super.getCreateChildText(owner, feature, child, selection);
    }


}
