package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.BaseExtensionModule;
import com.dravera.pas.hwconfig.model.BaseModule;
import com.dravera.pas.hwconfig.model.BaseModuleCRailType;
import com.dravera.pas.hwconfig.model.BaseModuleConnectorType;
import com.dravera.pas.hwconfig.model.BaseModuleExtendedType;
import com.dravera.pas.hwconfig.model.BaseWirelessModule;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.RemoteWirelessModule;
import com.dravera.pas.hwconfig.model.RouterLinkModule;
import com.dravera.pas.hwconfig.model.RouterModule;
import com.dravera.pas.hwconfig.model.util.HwconfigBaseModuleUtil;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import java.util.Collection;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Module Container</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.ModuleContainerImpl#getModules <em>Modules</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.ModuleContainerImpl#getRealHeight <em>Real Height</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ModuleContainerImpl extends PObjectImpl implements ModuleContainer
{
    /**
     * 
     * @generated NOT
     */
    private static final long serialVersionUID = 1L;

    private static final String IO_NAME_CONVENTION = "%s(%s:%s)";
    private static final String PROCESS_IMAGE_NAME_CONVENTION = "%s %s.%s";

    private static Logger getLogger()
    {
        return  PlatformCorePlugin.getLogger(ModuleContainerImpl.class);
    }
    
    /**
     * Hide constructor. 
     */
    protected ModuleContainerImpl()
    {
    }
    
    /**
     * The cached value of the '{@link #getModules() <em>Modules</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getModules()
     * @generated
     * @ordered
     */
	protected EList<Module> modules;

	/**
     * The default value of the '{@link #getRealHeight() <em>Real Height</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getRealHeight()
     * @generated
     * @ordered
     */
	protected static final double REAL_HEIGHT_EDEFAULT = 0.0;

	/**
     * The cached value of the '{@link #getRealHeight() <em>Real Height</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getRealHeight()
     * @generated
     * @ordered
     */
	protected double realHeight = REAL_HEIGHT_EDEFAULT;

	/**
	 * @generated NOT
	 */
	@Override
	protected EClass eStaticClass()
	{
		return HwconfigPackage.Literals.MODULE_CONTAINER;
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public EList<Module> getModules()
	{
		if (modules == null)
		{
			modules = new EObjectContainmentEList<Module>(Module.class, this, 6);
		}
		return modules;
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public double getRealHeight()
	{
		return realHeight;
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void setRealHeight(double newRealHeight)
	{
		double oldRealHeight = realHeight;
		realHeight = newRealHeight;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldRealHeight,
					realHeight));
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
		case 6:
			return ((InternalEList<?>) getModules()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
		case 6:
			return getModules();
		case 7:
			return getRealHeight();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
		case 6:
			getModules().clear();
			getModules().addAll((Collection<? extends Module>) newValue);
			return;
		case 7:
			setRealHeight((Double) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
		case 6:
			getModules().clear();
			return;
		case 7:
			setRealHeight(REAL_HEIGHT_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
		case 6:
			return modules != null && !modules.isEmpty();
		case 7:
			return realHeight != REAL_HEIGHT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	@Override
	public String toString()
	{
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (realHeight: ");
		result.append(realHeight);
		result.append(')');
		return result.toString();
	}

	@Override
    public boolean canMoveModuleTo(EObject module, EObject moduleAfter)
    {
        int moveModuleTypeID = module.eClass().getClassifierID();
        return isCorrectPositionForType(moveModuleTypeID, moduleAfter);
    }
    
    @Override
    public boolean canAddModuleAt(EObject module, EObject moduleAfter)
    {
        int moveModuleTypeID = module.eClass().getClassifierID();
        return canAddModuleAt(moveModuleTypeID, moduleAfter);
    }
      
    @Override
    public boolean canAddModuleAt(int moduleTypeId, EObject moduleAfter)
    {
        return canAddModule(moduleTypeId) & isCorrectPositionForType(moduleTypeId, moduleAfter);
    }

    private boolean isCorrectPositionForType(int moduleTypeId, EObject moduleAfter)
    {
        int lastIdx = getModules().size();
        int afterIdx = (moduleAfter == null) ? lastIdx : getModules().indexOf(moduleAfter);

        switch (moduleTypeId)
        {
            case 4:
            case 6:
            case 7:
            case 9:
            case 17:
                if (isMainModuleDefined())
                {
                    if (isHeadContainer())
                    {
                        if (isModuleTypeExist(10) || 
                                isModuleTypeExist(15))
                        {
                            return afterIdx > 0 && afterIdx != lastIdx;
                        }
                        else
                        {
                            return afterIdx > 0;
                        }
                    }
                    else if (isModuleTypeExist(15))
                    {
                    	return afterIdx > 0 && afterIdx != lastIdx;
                    }
                    else
                    {
                        return afterIdx > 0;
                    }
                }
                else
                {
                    return false;
                }
            case 5:
            case 11:
            case 13:
            case 16:
                return afterIdx == 0;
            case 12:
                if (isModuleTypeExist(10) || 
                        isModuleTypeExist(15))
                {
                    return afterIdx > 0 && afterIdx != lastIdx;
                }
                else
                {
                    return afterIdx > 0;
                }
            case 10:
                if (!(HwconfigModelUtils.isLastLogicalHeadModuleContainer(this)
                        && (afterIdx == lastIdx || isModuleTypeExist(15))))
                {
                    return false;
                }
                // fall through to the position check of type 15
            case 15:
                if (afterIdx > 0)
                {
                    if (afterIdx == lastIdx && isModuleTypeExist(10))
                    {
                        return false;
                    }
                    else
                    {
                        if (isHeadContainer())
                        {
                            if (isModuleTypeExist(10) || 
                                    isModuleTypeExist(15))
                            {
                                return afterIdx > 0 && afterIdx != lastIdx;
                            }
                            else
                            {
                                return afterIdx > 0;
                            }
                        }
                        else if (isModuleTypeExist(15))
                        {
                        	return afterIdx > 0 && afterIdx != lastIdx;
                        }
                        else
                        {
                            return afterIdx > 0;
                        }
                    }
                }
                else
                {
                    return false;
                }
            default:
                return true;
        }
    }
    
	@Override
    public boolean canAddModule(int moduleTypeId)
	{
		switch (moduleTypeId)
		{
		case 10:
		    if (isHeadContainer() || isRemoteExtensionContainer())
		    {
                if (!isModuleTypeExist(moduleTypeId) && !isModuleTypeExist(15))
                {
                    return true;
                }
                else
                {
                    return false;
                }
		    }
		    else
		    {
		        return false;
		    }
		case 15:
            if (isMainModuleDefined() && !isModuleTypeExist(10))
            {
                return true;
            }
            else
            {
                return false;
            }
		case 5:
			return !isMainModuleDefined();
		case 13:
			return !isMainModuleDefined() && !isModuleTypeExist(10);
		case 16:
            return false;
		case 11:
			if (!isMainModuleDefined() && !isModuleTypeExist(10))
			{
				return true;
			}
			else
			{
				return false;
			}
		case 12:
			int count = countModulesOfType(moduleTypeId);
			return count < 5;
		default:
			return true;
		}
      
    }
	
	

	@Override
	public boolean isModuleTypeExist(int moduleTypeId)
    {
		EList<Module> modules = this.getModules();
        for (Module module : modules)
        {
            int modTypeId = module.eClass().getClassifierID();
            if (modTypeId == moduleTypeId)
            {
                return true;
            }
        }
        return false;
    }

    @Override
	public int countModulesOfType(int moduleTypeId)
	{
		EList<Module> modules = this.getModules();
		int count = 0;
		for (Module module : modules)
		{
			int modTypeId = module.eClass().getClassifierID();
			if (modTypeId == moduleTypeId)
			{
				count++;
			}
		}
		return count;
	}

	@Override
	public boolean isHeadContainer()
	{
		if(this.getContainerTypeId() == 5)
		{
			return true;
		}
		return false;
		
	}

	@Override
	public boolean isRemoteWirelessContainer()
	{
	    if(this.getContainerTypeId() == 11)
		{
			return true;
		}
		return false;
	}

	@Override
	public boolean isRouterLinkContainer()
	{
		if(this.getContainerTypeId() == 13)
		{
			return true;
		}
		return false;
	}

    @Override
    public boolean isRemoteExtensionContainer()
    {
        if(this.getContainerTypeId() == 16)
        {
			return true;
		}
		return false;
    }

    @Override
	public boolean isMainModuleDefined()
	{
		if ((this.isHeadContainer() || this.isRemoteWirelessContainer() || this.isRouterLinkContainer()|| this.isRemoteExtensionContainer()))
		{
			return true;
		}
		return false;
	}

	@Override
	public int getContainerTypeId()
	{
	    if (getModules().isEmpty())
	    {
	        return -1;
	    }
		Module module = getModules().get(0);
		int modId = module.eClass().getClassifierID();
		return modId;
	}
	
	@Override
	public boolean canRemoveModule(int moduleTypeId)
	{
		switch (moduleTypeId)
           {
           case 5:
           case 11:
           case 13:
           case 10:
           case 12:
           case 15:
           case 16:
               return false;
           default:
               return true;
           }
	}

    @Override
    public int assignSlots(int baseNumber)
    {
        EList<Module> modules = getModules();
        
        for (Module module : modules)
        {
            module.setSlotNumber(baseNumber);
            if(module.getMetaData() != null)
            {
				baseNumber += module.getMetaData().getSlotWeight();
			}
            else
            {
            	getLogger().error("The module " + module + " should have metadata.");
            	continue;
            }
            if(HwconfigPackage.eINSTANCE.getBaseWirelessModule().isInstance(module))
            {
            	BaseWirelessModule remoteWirelessModule = (BaseWirelessModule) module;
            	if(remoteWirelessModule.getLink() != null)
            	{
            		ModuleContainer remoteSlave = HwconfigModelUtils.getModuleContainer(remoteWirelessModule.getLink());
            		baseNumber = remoteSlave.assignSlots(baseNumber);
            	}
            }
            else if (HwconfigPackage.eINSTANCE.getRouterModule().isInstance(module))
            {
            	RouterModule routerModule = (RouterModule) module;
            	if(routerModule.getLink() != null)
            	{
            		ModuleContainer remoteSlave = HwconfigModelUtils.getModuleContainer(routerModule.getLink());
            		baseNumber = remoteSlave.assignSlots(baseNumber);
            	}
            }
            else if (HwconfigPackage.eINSTANCE.getBaseExtensionModule().isInstance(module))
            {
            	BaseExtensionModule remoteExtModule = (BaseExtensionModule) module;
            	if(remoteExtModule.getLink() != null)
            	{
            		ModuleContainer remoteSlave = HwconfigModelUtils.getModuleContainer(remoteExtModule.getLink());
            		baseNumber = remoteSlave.assignSlots(baseNumber);
            	}
            }
        }
        Module module = (Module) modules.get(0);
		if(HwconfigPackage.eINSTANCE.getRemoteWirelessModule().isInstance(module))
        {
        	RemoteWirelessModule remoteWirelessModule = (RemoteWirelessModule) module;
        	if(remoteWirelessModule.getLink() != null)
        	{
        		ModuleContainer remoteContainer = HwconfigModelUtils.getModuleContainer(remoteWirelessModule.getLink());
        		baseNumber = remoteContainer.assignSlots(baseNumber);
        	}
        }
		if (HwconfigPackage.eINSTANCE.getRouterLinkModule().isInstance(module))
        {
			RouterLinkModule routerModule = (RouterLinkModule) module;
        	if(routerModule.getLink() != null)
        	{
        		ModuleContainer remoteContainer = HwconfigModelUtils.getModuleContainer(routerModule.getLink());
        		baseNumber = remoteContainer.assignSlots(baseNumber);
        	}
        }
        return baseNumber;
    }

	@Override
	public void setAllBaseModulesToConnectorType(BaseModuleConnectorType baseModuleConnectorType) 
	{
		EList<Module> modules = getModules();
        for (Module module : modules)
        {
            if (HwconfigBaseModuleUtil.getDefaultRecommendedBaseModule(module) != null)
            {
                BaseModule suggestedBaseModule = HwconfigBaseModuleUtil.getBestLogicalBaseModuleGiven(module, baseModuleConnectorType);
                BaseModule newBaseModule = EcoreUtil.copy(suggestedBaseModule);
                module.setBaseModule(newBaseModule);
            }
            else
            {
                if (!module.getSupportedBaseModules().isEmpty())
                {
                    getLogger().warn("No Base Module could be set for " + module);
                }
            }
        }
	}

	@Override
	public void setAllBaseModulesToCRailType(BaseModuleCRailType cRailType) 
	{
		EList<Module> modules = getModules();
        for (Module module : modules)
        {
            if (HwconfigBaseModuleUtil.getDefaultRecommendedBaseModule(module) != null)
            {
                BaseModule suggestedBaseModule = HwconfigBaseModuleUtil.getBestLogicalBaseModuleGiven(module, cRailType);
                BaseModule newBaseModule = EcoreUtil.copy(suggestedBaseModule);
                module.setBaseModule(newBaseModule);
            }
            else
            {
                if (!module.getSupportedBaseModules().isEmpty())
                {
                    getLogger().warn("No Base Module could be set for " + module);
                }
            }
        }
	}
	
	@Override
    public void setAllBaseModulesToExtendedType(BaseModuleExtendedType baseModuleExtendedType)
    {
        EList<Module> modules = getModules();
        for (Module module : modules)
        {
            if (HwconfigBaseModuleUtil.getDefaultRecommendedBaseModule(module) != null)
            {
                BaseModule suggestedBaseModule = HwconfigBaseModuleUtil.getBestLogicalBaseModuleGiven(module, baseModuleExtendedType);
                BaseModule newBaseModule = EcoreUtil.copy(suggestedBaseModule);
                module.setBaseModule(newBaseModule);
            }
            else
            {
                if (!module.getSupportedBaseModules().isEmpty())
                {
                    getLogger().warn("No Base Module could be set for " + module);
                }
            }
        }
    }

	@Override
	public int assignLogicalPostions(int baseNumber)
	{
		EList<Module> modules = getModules();

		for (Module module : modules.toArray(new Module[modules.size()]))
		{
			module.setLogicalPosition(baseNumber);
			baseNumber += 1;

			if (module instanceof BaseWirelessModule)
			{
				BaseWirelessModule remoteWirelessModule = (BaseWirelessModule) module;
				if (remoteWirelessModule.getLink() != null)
				{
					ModuleContainer remoteSlave = HwconfigModelUtils.getModuleContainer(remoteWirelessModule.getLink());
					baseNumber = remoteSlave.assignLogicalPostions(baseNumber);
				}
			}
			else if (module instanceof RouterModule)
			{
				RouterModule routerModule = (RouterModule) module;
				if (routerModule.getLink() != null)
				{
					ModuleContainer remoteSlave = HwconfigModelUtils.getModuleContainer(routerModule.getLink());
					baseNumber = remoteSlave.assignLogicalPostions(baseNumber);
				}
			}
			else if (module instanceof BaseExtensionModule)
			{
				BaseExtensionModule remoteExtModule = (BaseExtensionModule) module;
				if (remoteExtModule.getLink() != null)
				{
					ModuleContainer remoteSlave = HwconfigModelUtils.getModuleContainer(remoteExtModule.getLink());
					baseNumber = remoteSlave.assignLogicalPostions(baseNumber);
				}
			}
		}

		if (getModules().get(0) instanceof RemoteWirelessModule)
		{
			RemoteWirelessModule remoteSlave = (RemoteWirelessModule) getModules().get(0);
			if (remoteSlave.getLink() != null)
			{
				ModuleContainer remoteContainer = HwconfigModelUtils.getModuleContainer(remoteSlave.getLink());
				baseNumber = remoteContainer.assignLogicalPostions(baseNumber);
			}
		}
		else if (getModules().get(0) instanceof RouterLinkModule)
		{
			RouterLinkModule linkedModule = (RouterLinkModule) getModules().get(0);
			if (linkedModule.getLink() != null)
			{
				ModuleContainer linkedContainer = HwconfigModelUtils.getModuleContainer(linkedModule.getLink());
				baseNumber = linkedContainer.assignLogicalPostions(baseNumber);
			}
		}
		
		return baseNumber;
	}

	@Override
	public void populateLogicalModules(EList<Module> result, boolean includeExtensions)
	{
		for (Module module : this.getModules())
		{
		    if (includeExtensions)
		    {
		        result.add(module);
		    }
		    else if (!(HwconfigPackage.eINSTANCE.getBaseExtensionModule().isInstance(module) || 
		            HwconfigPackage.eINSTANCE.getRemoteExtensionModule().isInstance(module)))
		    {
		        result.add(module);
		    }
		    
			if (module instanceof BaseWirelessModule)
			{
				BaseWirelessModule remoteWirelessModule = (BaseWirelessModule) module;
				if (remoteWirelessModule.getLink() != null)
				{
					ModuleContainer remoteSlave = HwconfigModelUtils.getModuleContainer(remoteWirelessModule.getLink());
					remoteSlave.populateLogicalModules(result, includeExtensions);
				}
			}
			else if (HwconfigPackage.eINSTANCE.getRouterModule().isInstance(module))
			{
				RouterModule routerModule = (RouterModule) module;
				if (routerModule.getLink() != null)
				{
					ModuleContainer remoteSlave = HwconfigModelUtils.getModuleContainer(routerModule.getLink());
					remoteSlave.populateLogicalModules(result, includeExtensions);
				}
			}
			else if (HwconfigPackage.eINSTANCE.getBaseExtensionModule().isInstance(module))
			{
				BaseExtensionModule remoteExtModule = (BaseExtensionModule) module;
				if (remoteExtModule.getLink() != null)
				{
					ModuleContainer remoteSlave = HwconfigModelUtils.getModuleContainer(remoteExtModule.getLink());
					remoteSlave.populateLogicalModules(result, includeExtensions);
				}
			}
			
		}
		if (HwconfigPackage.eINSTANCE.getRemoteWirelessModule().isInstance(this.getModules().get(0)))
		{
			RemoteWirelessModule remoteSlave = (RemoteWirelessModule) getModules().get(0);
			if (remoteSlave.getLink() != null)
			{
				ModuleContainer remoteContainer = HwconfigModelUtils.getModuleContainer(remoteSlave.getLink());
				remoteContainer.populateLogicalModules(result, includeExtensions);
			}
		}
		else if (HwconfigPackage.eINSTANCE.getRouterLinkModule().isInstance(this.getModules().get(0)))
		{
			RouterLinkModule linkedModule = (RouterLinkModule) getModules().get(0);
			if (linkedModule.getLink() != null)
			{
				ModuleContainer linkedContainer = HwconfigModelUtils.getModuleContainer(linkedModule.getLink());
				linkedContainer.populateLogicalModules(result, includeExtensions);
			}
		}
		
	}


} //ModuleContainerImpl
