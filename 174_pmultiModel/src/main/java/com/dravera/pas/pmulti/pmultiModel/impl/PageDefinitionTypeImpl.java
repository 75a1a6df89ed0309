package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitor;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.impl.PVersionObjectImpl;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PageDefinitionType;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 *
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Page Definition Type</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionTypeImpl#getInterfaceName
 * <em>Interface Name</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionTypeImpl#getAspectID
 * <em>Aspect ID</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionTypeImpl#getSafetytype
 * <em>Safetytype</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionTypeImpl#getDisplayName
 * <em>Display Name</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionTypeImpl#getInstanceTree
 * <em>Instance Tree</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionTypeImpl#isInLibrary
 * <em>In Library</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionTypeImpl#isExecToExecDiagnosticExists
 * <em>Exec To Exec Diagnostic Exists</em>}</li>
 * </ul>
 *
 * @generated
 */
@SuppressWarnings("PMD.AvoidDuplicateLiterals")
public class PageDefinitionTypeImpl extends PVersionObjectImpl implements PageDefinitionType
{

	/**
	 * The ICM interface that holds this object (feature 16, saved as a reference into the interface model's file).
	 */
	protected ICMInterface containingICMInterface;

	public ICMInterface getContainingICMInterface() {
		if (containingICMInterface != null && containingICMInterface.eIsProxy()) {
			containingICMInterface = (ICMInterface) eResolveProxy((InternalEObject) containingICMInterface);
		}
		return containingICMInterface;
	}

	public void setContainingICMInterface(ICMInterface newContainingICMInterface) {
		ICMInterface oldContainingICMInterface = containingICMInterface;
		containingICMInterface = newContainingICMInterface;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldContainingICMInterface, containingICMInterface));
	}
    private static final long serialVersionUID = 1L;

    /**
     * The default value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getInterfaceName()
     * @generated
     * @ordered
     */
    protected static final String INTERFACE_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getInterfaceName()
     * @generated
     * @ordered
     */
    protected String interfaceName = INTERFACE_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getAspectID()
     * @generated
     * @ordered
     */
    protected static final int ASPECT_ID_EDEFAULT = 5;

    /**
     * The cached value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getAspectID()
     * @generated
     * @ordered
     */
    protected int aspectID = ASPECT_ID_EDEFAULT;

    /**
     * The default value of the '{@link #getSafetytype() <em>Safetytype</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getSafetytype()
     * @generated
     * @ordered
     */
    protected static final Safetytype SAFETYTYPE_EDEFAULT = Safetytype.STANDARD;

    /**
     * The cached value of the '{@link #getSafetytype() <em>Safetytype</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getSafetytype()
     * @generated
     * @ordered
     */
    protected Safetytype safetytype = SAFETYTYPE_EDEFAULT;

    /**
     * The default value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getDisplayName()
     * @generated
     * @ordered
     */
    protected static final String DISPLAY_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getDisplayName()
     * @generated
     * @ordered
     */
    protected String displayName = DISPLAY_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getInstanceTree() <em>Instance Tree</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getInstanceTree()
     * @generated
     * @ordered
     */
    protected static final Object INSTANCE_TREE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getInstanceTree() <em>Instance Tree</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getInstanceTree()
     * @generated
     * @ordered
     */
    protected Object instanceTree = INSTANCE_TREE_EDEFAULT;

    /**
     * The default value of the '{@link #isInLibrary() <em>In Library</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #isInLibrary()
     * @generated
     * @ordered
     */
    protected static final boolean IN_LIBRARY_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isInLibrary() <em>In Library</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #isInLibrary()
     * @generated
     * @ordered
     */
    protected boolean inLibrary = IN_LIBRARY_EDEFAULT;

    /**
     * The default value of the '{@link #isExecToExecDiagnosticExists()
     * <em>Exec To Exec Diagnostic Exists</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @see #isExecToExecDiagnosticExists()
     * @generated
     * @ordered
     */
    protected static final boolean EXEC_TO_EXEC_DIAGNOSTIC_EXISTS_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isExecToExecDiagnosticExists()
     * <em>Exec To Exec Diagnostic Exists</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @see #isExecToExecDiagnosticExists()
     * @generated
     * @ordered
     */
    protected boolean execToExecDiagnosticExists = EXEC_TO_EXEC_DIAGNOSTIC_EXISTS_EDEFAULT;

    protected PageDefinitionTypeImpl()
    {
        super();
        this.setAspectID(5);
    }

    @Override
    protected EClass eStaticClass()
    {
        return PmultiPackage.Literals.PAGE_DEFINITION_TYPE;
    }

    @Override
    public String getInterfaceName()
    {
        return interfaceName;
    }

    @Override
    public void setInterfaceName(String newInterfaceName)
    {
        String oldInterfaceName = interfaceName;
        interfaceName = newInterfaceName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this,
                    Notification.SET,
                    11,
                    oldInterfaceName,
                    interfaceName));
    }

    @Override
    public int getAspectID()
    {
        return aspectID;
    }

    @Override
    public void setAspectID(int newAspectID)
    {
        int oldAspectID = aspectID;
        aspectID = newAspectID;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this,
                    Notification.SET,
                    12,
                    oldAspectID,
                    aspectID));
    }

    /**
     * The safety type is taken from the containing execution.
     */
    @Override
    public Safetytype getSafetytype()
    {
        @SuppressWarnings("deprecation")
        IMExecution parentObject = (IMExecution)this.eContainer();
        return parentObject.getSafetytype();
    }

    @Override
    public void setSafetytype(Safetytype newSafetytype)
    {
        Safetytype oldSafetytype = safetytype;
        safetytype = newSafetytype == null ? SAFETYTYPE_EDEFAULT : newSafetytype;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this,
                    Notification.SET,
                    13,
                    oldSafetytype,
                    safetytype));
    }

    @Override
    public String getDisplayName()
    {
        return displayName;
    }

    @Override
    public void setDisplayName(String newDisplayName)
    {
        String oldDisplayName = displayName;
        displayName = newDisplayName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this,
                    Notification.SET,
                    14,
                    oldDisplayName,
                    displayName));
    }

    @Override
    public Object getInstanceTree(boolean expandArrays)
    {
        // The flag is ignored; the cached tree is always returned.
        return this.instanceTree;
    }

    @Override
    public Object getInstanceTree()
    {
        return instanceTree;
    }

    public void setInstanceTree(Object newInstanceTree)
    {
        Object oldInstanceTree = instanceTree;
        instanceTree = newInstanceTree;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this,
                    Notification.SET,
                    15,
                    oldInstanceTree,
                    instanceTree));
    }

    public boolean isInLibrary()
    {
        return inLibrary;
    }

    public void setInLibrary(boolean newInLibrary)
    {
        boolean oldInLibrary = inLibrary;
        inLibrary = newInLibrary;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this,
                    Notification.SET,
                    17,
                    oldInLibrary,
                    inLibrary));
    }

    @Override
    public boolean isExecToExecDiagnosticExists()
    {
        return execToExecDiagnosticExists;
    }

    @Override
    public void setExecToExecDiagnosticExists(boolean newExecToExecDiagnosticExists)
    {
        boolean oldExecToExecDiagnosticExists = execToExecDiagnosticExists;
        execToExecDiagnosticExists = newExecToExecDiagnosticExists;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this,
                    Notification.SET,
                    18,
                    oldExecToExecDiagnosticExists,
                    execToExecDiagnosticExists));
    }

    @Override
    public PageDefinition getPageDefinition()
    {

        return (PageDefinition)this.eContainer();
    }

    /**
     * Builds a link that uses the name of the containing page definition.
     */
    @Override
    public Link getLink()
    {
        PageDefinition pageDef = (PageDefinition)this.eContainer();
        String name = pageDef.getName();

        return new LinkBuilder(Link.Domain.MULTI).add(new Link(name, name)).toLink();
    }

    public void apply(@SuppressWarnings("deprecation") IMSwitch myVisitor)
    {
        @SuppressWarnings("deprecation")
        IMVisitor visitor = (IMVisitor)myVisitor;
        visitor.visitExecution(this);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case 11:
                return getInterfaceName();
            case 12:
                return getAspectID();
            case 13:
                return getSafetytype();
            case 14:
                return getDisplayName();
            case 15:
                return getInstanceTree();
            case 16:
                return getContainingICMInterface();
            case 17:
                return isInLibrary();
            case 18:
                return isExecToExecDiagnosticExists();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case 11:
                setInterfaceName((String)newValue);
                return;
            case 12:
                setAspectID((Integer)newValue);
                return;
            case 13:
                setSafetytype((Safetytype)newValue);
                return;
            case 14:
                setDisplayName((String)newValue);
                return;
            case 15:
                setInstanceTree(newValue);
                return;
            case 16:
                setContainingICMInterface((ICMInterface)newValue);
                return;
            case 17:
                setInLibrary((Boolean)newValue);
                return;
            case 18:
                setExecToExecDiagnosticExists((Boolean)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case 11:
                setInterfaceName(INTERFACE_NAME_EDEFAULT);
                return;
            case 12:
                setAspectID(ASPECT_ID_EDEFAULT);
                return;
            case 13:
                setSafetytype(SAFETYTYPE_EDEFAULT);
                return;
            case 14:
                setDisplayName(DISPLAY_NAME_EDEFAULT);
                return;
            case 15:
                setInstanceTree(INSTANCE_TREE_EDEFAULT);
                return;
            case 16:
                setContainingICMInterface((ICMInterface)null);
                return;
            case 17:
                setInLibrary(IN_LIBRARY_EDEFAULT);
                return;
            case 18:
                setExecToExecDiagnosticExists(EXEC_TO_EXEC_DIAGNOSTIC_EXISTS_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case 11:
                return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null : !INTERFACE_NAME_EDEFAULT
                        .equals(interfaceName);
            case 12:
                return aspectID != ASPECT_ID_EDEFAULT;
            case 13:
                return safetytype != SAFETYTYPE_EDEFAULT;
            case 14:
                return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT
                        .equals(displayName);
            case 15:
                return INSTANCE_TREE_EDEFAULT == null ? instanceTree != null : !INSTANCE_TREE_EDEFAULT
                        .equals(instanceTree);
            case 16:
                return containingICMInterface != null;
            case 17:
                return inLibrary != IN_LIBRARY_EDEFAULT;
            case 18:
                return execToExecDiagnosticExists != EXEC_TO_EXEC_DIAGNOSTIC_EXISTS_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass)
    {
        if (baseClass == IMVisitable.class)
        {
            switch (derivedFeatureID)
            {
                default:
                    return -1;
            }
        }
        if (baseClass == ILinkable.class)
        {
            switch (derivedFeatureID)
            {
                default:
                    return -1;
            }
        }
        if (baseClass == IMInterface.class)
        {
            switch (derivedFeatureID)
            {
                case 11:
                    return 3;
                case 12:
                    return 4;
                case 13:
                    return 5;
                case 14:
                    return 6;
                case 15:
                    return 7;
                case 16:
                    return 8;
                case 17:
                    return 9;
                default:
                    return -1;
            }
        }
        if (baseClass == IMAbstractExecution.class)
        {
            switch (derivedFeatureID)
            {
                default:
                    return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass)
    {
        if (baseClass == IMVisitable.class)
        {
            switch (baseFeatureID)
            {
                default:
                    return -1;
            }
        }
        if (baseClass == ILinkable.class)
        {
            switch (baseFeatureID)
            {
                default:
                    return -1;
            }
        }
        if (baseClass == IMInterface.class)
        {
            switch (baseFeatureID)
            {
                case 3:
                    return 11;
                case 4:
                    return 12;
                case 5:
                    return 13;
                case 6:
                    return 14;
                case 7:
                    return 15;
                case 8:
                    return 16;
                case 9:
                    return 17;
                default:
                    return -1;
            }
        }
        if (baseClass == IMAbstractExecution.class)
        {
            switch (baseFeatureID)
            {
                default:
                    return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    @Override
    public String toString()
    {
        if (eIsProxy())
            return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (interfaceName: ");
        result.append(interfaceName);
        result.append(", aspectID: ");
        result.append(aspectID);
        result.append(", safetytype: ");
        result.append(safetytype);
        result.append(", displayName: ");
        result.append(displayName);
        result.append(", instanceTree: ");
        result.append(instanceTree);
        result.append(", inLibrary: ");
        result.append(inLibrary);
        result.append(", execToExecDiagnosticExists: ");
        result.append(execToExecDiagnosticExists);
        result.append(')');
        return result.toString();
    }

} // PageDefinitionTypeImpl
