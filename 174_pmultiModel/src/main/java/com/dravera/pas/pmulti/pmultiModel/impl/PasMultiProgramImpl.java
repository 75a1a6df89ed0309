package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Pas Multi Program</b></em>'. <!-- end-user-doc
 * -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PasMultiProgramImpl#getComponentBlockTypesContainer <em>Component
 * Block Types Container</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PasMultiProgramImpl#getProgramsContainer <em>Programs
 * Container</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PasMultiProgramImpl#getMultiCrcForLastBuild
 * <em>Multi Crc For Last Build</em>}</li>
 * </ul>
 * 
 * @generated
 */
public class PasMultiProgramImpl extends PObjectImpl implements PasMultiProgram
{
    private static final long serialVersionUID = 1L;

    /**
	 * The cached value of the '{@link #getComponentBlockTypesContainer() <em>Component Block Types Container</em>}'
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getComponentBlockTypesContainer()
	 * @generated
	 * @ordered
	 */
    protected ComponentBlockTypesContainer componentBlockTypesContainer;

    /**
	 * The cached value of the '{@link #getProgramsContainer() <em>Programs Container</em>}' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getProgramsContainer()
	 * @generated
	 * @ordered
	 */
    protected ProgramsContainer programsContainer;

    /**
	 * The default value of the '{@link #getMultiCrcForLastBuild() <em>Multi Crc For Last Build</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getMultiCrcForLastBuild()
	 * @generated
	 * @ordered
	 */
    protected static final String MULTI_CRC_FOR_LAST_BUILD_EDEFAULT = null;

    /**
	 * The cached value of the '{@link #getMultiCrcForLastBuild() <em>Multi Crc For Last Build</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getMultiCrcForLastBuild()
	 * @generated
	 * @ordered
	 */
    protected String multiCrcForLastBuild = MULTI_CRC_FOR_LAST_BUILD_EDEFAULT;

    protected AspectBlockTypesContainer aspectBlockTypesContainer;

    protected PasMultiProgramImpl()
    {
        super();
    }

    @Override
	protected EClass eStaticClass()
    {
        return PmultiPackage.Literals.PAS_MULTI_PROGRAM;
    }

    @Override
	public ComponentBlockTypesContainer getComponentBlockTypesContainer()
    {
        if (componentBlockTypesContainer != null && componentBlockTypesContainer.eIsProxy())
        {
            InternalEObject oldComponentBlockTypesContainer = (InternalEObject) componentBlockTypesContainer;
            componentBlockTypesContainer = (ComponentBlockTypesContainer) this.eResolveProxy(oldComponentBlockTypesContainer);
            if (componentBlockTypesContainer != oldComponentBlockTypesContainer)
            {
                if (this.eNotificationRequired())
                {
                    eNotify(new ENotificationImpl(this,
                            Notification.RESOLVE,
                            6,
                            oldComponentBlockTypesContainer,
                            componentBlockTypesContainer));
                }
            }
        }
        return componentBlockTypesContainer;
    }

    public ComponentBlockTypesContainer basicGetComponentBlockTypesContainer()
    {
        return componentBlockTypesContainer;
    }

    @Override
	public void setComponentBlockTypesContainer(ComponentBlockTypesContainer newComponentBlockTypesContainer)
    {
        ComponentBlockTypesContainer oldComponentBlockTypesContainer = componentBlockTypesContainer;
        componentBlockTypesContainer = newComponentBlockTypesContainer;
        if (this.eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this,
                    Notification.SET,
                    6,
                    oldComponentBlockTypesContainer,
                    componentBlockTypesContainer));
        }
    }

    @Override
	public ProgramsContainer getProgramsContainer()
    {
        if (programsContainer != null && programsContainer.eIsProxy())
        {
            InternalEObject oldProgramsContainer = (InternalEObject) programsContainer;
            programsContainer = (ProgramsContainer) this.eResolveProxy(oldProgramsContainer);
            if (programsContainer != oldProgramsContainer)
            {
                if (this.eNotificationRequired())
                {
                    eNotify(new ENotificationImpl(this,
                            Notification.RESOLVE,
                            7,
                            oldProgramsContainer,
                            programsContainer));
                }
            }
        }
        return programsContainer;
    }

    public ProgramsContainer basicGetProgramsContainer()
    {
        return programsContainer;
    }

    @Override
	public void setProgramsContainer(ProgramsContainer newProgramsContainer)
    {
        ProgramsContainer oldProgramsContainer = programsContainer;
        programsContainer = newProgramsContainer;
        if (this.eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this,
                    Notification.SET,
                    7,
                    oldProgramsContainer,
                    programsContainer));
        }
    }

    @Override
	public AspectBlockTypesContainer getAspectBlockTypesContainer()
    {
        if (aspectBlockTypesContainer != null && aspectBlockTypesContainer.eIsProxy())
        {
            InternalEObject oldAspectBlockTypesContainer = (InternalEObject) aspectBlockTypesContainer;
            aspectBlockTypesContainer = (AspectBlockTypesContainer) this.eResolveProxy(oldAspectBlockTypesContainer);
            if (aspectBlockTypesContainer != oldAspectBlockTypesContainer)
            {
                if (this.eNotificationRequired())
                {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 9,
                            oldAspectBlockTypesContainer, aspectBlockTypesContainer));
                }
            }
        }
        return aspectBlockTypesContainer;
    }

    public AspectBlockTypesContainer basicGetAspectBlockTypesContainer()
    {
        return aspectBlockTypesContainer;
    }

    @Override
	public void setAspectBlockTypesContainer(AspectBlockTypesContainer newAspectBlockTypesContainer)
    {
        AspectBlockTypesContainer oldAspectBlockTypesContainer = aspectBlockTypesContainer;
        aspectBlockTypesContainer = newAspectBlockTypesContainer;
        if (this.eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, 9,
                    oldAspectBlockTypesContainer, aspectBlockTypesContainer));
        }
    }

    @Override
	public String getMultiCrcForLastBuild()
    {
        return multiCrcForLastBuild;
    }

    @Override
	public void setMultiCrcForLastBuild(String newMultiCrcForLastBuild)
    {
        String oldMultiCrcForLastBuild = multiCrcForLastBuild;
        multiCrcForLastBuild = newMultiCrcForLastBuild;
        if (this.eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this,
                    Notification.SET,
                    8,
                    oldMultiCrcForLastBuild,
                    multiCrcForLastBuild));
        }
    }

    @Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case 6:
                if (resolve)
                    return getComponentBlockTypesContainer();
                return basicGetComponentBlockTypesContainer();
            case 7:
                if (resolve)
                    return getProgramsContainer();
                return basicGetProgramsContainer();
            case 8:
                return getMultiCrcForLastBuild();
            case 9:
                if (resolve)
                    return getAspectBlockTypesContainer();
                return basicGetAspectBlockTypesContainer();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
	public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case 6:
                setComponentBlockTypesContainer((ComponentBlockTypesContainer) newValue);
                return;
            case 7:
                setProgramsContainer((ProgramsContainer) newValue);
                return;
            case 8:
                setMultiCrcForLastBuild((String) newValue);
                return;
            case 9:
                setAspectBlockTypesContainer((AspectBlockTypesContainer) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
	public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case 6:
                setComponentBlockTypesContainer((ComponentBlockTypesContainer) null);
                return;
            case 7:
                setProgramsContainer((ProgramsContainer) null);
                return;
            case 8:
                setMultiCrcForLastBuild(MULTI_CRC_FOR_LAST_BUILD_EDEFAULT);
                return;
            case 9:
                setAspectBlockTypesContainer((AspectBlockTypesContainer) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
	public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case 6:
                return componentBlockTypesContainer != null;
            case 7:
                return programsContainer != null;
            case 8:
                return MULTI_CRC_FOR_LAST_BUILD_EDEFAULT == null
                        ? multiCrcForLastBuild != null
                        : !MULTI_CRC_FOR_LAST_BUILD_EDEFAULT.equals(multiCrcForLastBuild);
            case 9:
                return aspectBlockTypesContainer != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
	public String toString()
    {
        if (this.eIsProxy())
            return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (MultiCrcForLastBuild: ");
        result.append(multiCrcForLastBuild);
        result.append(')');
        return result.toString();
    }

    /**
     * Returns the component block types container, the programs container and (where the program has
     * one) the aspect block types container as children.
     */
    @Override
	public EList<PBaseObject> getChildren()
    {
        @SuppressWarnings("deprecation")
        EList<PBaseObject> myChildren = (EList<PBaseObject>) new BasicEList<PBaseObject>();
        myChildren.add(this.getComponentBlockTypesContainer());
        myChildren.add(this.getProgramsContainer());
        if (this.getAspectBlockTypesContainer() != null)
        {
            myChildren.add(this.getAspectBlockTypesContainer());
        }
        return myChildren;
    }

} // PasMultiProgramImpl
