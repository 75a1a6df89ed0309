package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.BitMappingEntry;
import com.dravera.pas.hwconfig.runtime.model.IOGrouping;
import com.dravera.pas.hwconfig.runtime.model.RuntimePackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>IO Grouping</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>
 * {@link com.dravera.pas.hwconfig.runtime.model.impl.IOGroupingImpl#getElementList
 * <em>Element List</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.runtime.model.impl.IOGroupingImpl#getInternalName
 * <em>Internal Name</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.runtime.model.impl.IOGroupingImpl#getExternalName
 * <em>External Name</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.runtime.model.impl.IOGroupingImpl#getBitMapping
 * <em>Bit Mapping</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.runtime.model.impl.IOGroupingImpl#getLength
 * <em>Length</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.runtime.model.impl.IOGroupingImpl#getFsst
 * <em>Fsst</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class IOGroupingImpl extends PObjectImpl implements IOGrouping
{
    /**
     * @generated
     * @ordered
     */
    private static final long serialVersionUID = 1L;

    /**
     * The cached value of the '{@link #getElementList() <em>Element List</em>}' reference list.
     * @generated
     * @ordered
     * @see #getElementList()
     */
    protected EList<Element> elementList;

    /**
     * The default value of the '{@link #getInternalName() <em>Internal Name</em>}' attribute.
     * @generated
     * @ordered
     * @see #getInternalName()
     */
    protected static final String INTERNAL_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getInternalName() <em>Internal Name</em>}' attribute.
     * @generated
     * @ordered
     * @see #getInternalName()
     */
    protected String internalName = INTERNAL_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getExternalName() <em>External Name</em>}' attribute.
     * @generated
     * @ordered
     * @see #getExternalName()
     */
    protected static final String EXTERNAL_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getExternalName() <em>External Name</em>}' attribute.
     * @generated
     * @ordered
     * @see #getExternalName()
     */
    protected String externalName = EXTERNAL_NAME_EDEFAULT;

    /**
     * The cached value of the '{@link #getBitMapping() <em>Bit Mapping</em>}' reference.
     * @generated
     * @ordered
     * @see #getBitMapping()
     */
    protected BitMappingEntry bitMapping;

    /**
     * The default value of the '{@link #getLength() <em>Length</em>}' attribute.
     * @generated
     * @ordered
     * @see #getLength()
     */
    protected static final int LENGTH_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getLength() <em>Length</em>}' attribute.
     * @generated
     * @ordered
     * @see #getLength()
     */
    protected int length = LENGTH_EDEFAULT;

    /**
     * The default value of the '{@link #getFsst() <em>Fsst</em>}' attribute.
     * @generated
     * @ordered
     * @see #getFsst()
     */
    protected static final Fsst FSST_EDEFAULT = Fsst.ST;

    /**
     * The cached value of the '{@link #getFsst() <em>Fsst</em>}' attribute.
     * @generated
     * @ordered
     * @see #getFsst()
     */
    protected Fsst fsst = FSST_EDEFAULT;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    protected IOGroupingImpl()
    {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass()
    {
        return RuntimePackage.Literals.IO_GROUPING;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EList<Element> getElementList()
    {
        if (elementList == null)
        {
            elementList = new EObjectResolvingEList<Element>(Element.class, this, 6);
        }
        return elementList;
    }

    /**
     * <!-- begin-user-doc -->
     * Internal name is formated from the "Database/Path" by replacing into '.' and removing
     * starting/ending '/'
     *
     * @generated
     */
    @Override
    public String getInternalName()
    {
        return internalName;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setInternalName(String newInternalName)
    {
        String oldInternalName = internalName;
        internalName = newInternalName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 7, oldInternalName, internalName));
    }

    /**
     * <!-- begin-user-doc -->
     * External name is formated from the "Database/Path" by replacing into '.'
     *
     * @generated
     */
    @Override
    public String getExternalName()
    {
        return externalName;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setExternalName(String newExternalName)
    {
        String oldExternalName = externalName;
        externalName = newExternalName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 8, oldExternalName, externalName));
    }

    /**
     * <!-- begin-user-doc -->
     * bitMapping is  empty if boolean type in  array
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public BitMappingEntry getBitMapping()
    {
        if (bitMapping != null && bitMapping.eIsProxy())
        {
            InternalEObject oldBitMapping = (InternalEObject)bitMapping;
            bitMapping = (BitMappingEntry)eResolveProxy(oldBitMapping);
            if (bitMapping != oldBitMapping)
            {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 9, oldBitMapping, bitMapping));
            }
        }
        return bitMapping;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public BitMappingEntry basicGetBitMapping()
    {
        return bitMapping;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setBitMapping(BitMappingEntry newBitMapping)
    {
        BitMappingEntry oldBitMapping = bitMapping;
        bitMapping = newBitMapping;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 9, oldBitMapping, bitMapping));
    }

    /**
     * <!-- begin-user-doc -->
     * Length in bit
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public int getLength()
    {
        return length;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setLength(int newLength)
    {
        int oldLength = length;
        length = newLength;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 10, oldLength, length));
    }

    /**
     * <!-- begin-user-doc -->
     * For the safety relevant SW we need to know if it is e.g. a
     * "std. digital output" that is routed to "safety related decl" or vice versa.
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Fsst getFsst()
    {
        return fsst;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setFsst(Fsst newFsst)
    {
        Fsst oldFsst = fsst;
        fsst = newFsst == null ? FSST_EDEFAULT : newFsst;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 11, oldFsst, fsst));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case 6:
                return getElementList();
            case 7:
                return getInternalName();
            case 8:
                return getExternalName();
            case 9:
                if (resolve)
                    return getBitMapping();
                return basicGetBitMapping();
            case 10:
                return getLength();
            case 11:
                return getFsst();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case 6:
                getElementList().clear();
                getElementList().addAll((Collection<? extends Element>)newValue);
                return;
            case 7:
                setInternalName((String)newValue);
                return;
            case 8:
                setExternalName((String)newValue);
                return;
            case 9:
                setBitMapping((BitMappingEntry)newValue);
                return;
            case 10:
                setLength((Integer)newValue);
                return;
            case 11:
                setFsst((Fsst)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case 6:
                getElementList().clear();
                return;
            case 7:
                setInternalName(INTERNAL_NAME_EDEFAULT);
                return;
            case 8:
                setExternalName(EXTERNAL_NAME_EDEFAULT);
                return;
            case 9:
                setBitMapping((BitMappingEntry)null);
                return;
            case 10:
                setLength(LENGTH_EDEFAULT);
                return;
            case 11:
                setFsst(FSST_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case 6:
                return elementList != null && !elementList.isEmpty();
            case 7:
                return INTERNAL_NAME_EDEFAULT == null ? internalName != null : !INTERNAL_NAME_EDEFAULT.equals(internalName);
            case 8:
                return EXTERNAL_NAME_EDEFAULT == null ? externalName != null : !EXTERNAL_NAME_EDEFAULT.equals(externalName);
            case 9:
                return bitMapping != null;
            case 10:
                return length != LENGTH_EDEFAULT;
            case 11:
                return fsst != FSST_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String toString()
    {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (internalName: ");
        result.append(internalName);
        result.append(", externalName: ");
        result.append(externalName);
        result.append(", length: ");
        result.append(length);
        result.append(", fsst: ");
        result.append(fsst);
        result.append(')');
        return result.toString();
    }

} // IOGroupingImpl
