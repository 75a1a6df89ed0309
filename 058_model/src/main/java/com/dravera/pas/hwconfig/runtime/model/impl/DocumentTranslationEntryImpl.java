package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.DocumentTranslationEntry;
import com.dravera.pas.hwconfig.runtime.model.RuntimePackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Document Translation Entry</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>
 * {@link com.dravera.pas.hwconfig.runtime.model.impl.DocumentTranslationEntryImpl#getExternalID
 * <em>External ID</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.runtime.model.impl.DocumentTranslationEntryImpl#getInternalID
 * <em>Internal ID</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.runtime.model.impl.DocumentTranslationEntryImpl#getChid
 * <em>Chid</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.runtime.model.impl.DocumentTranslationEntryImpl#getNoOfChannels
 * <em>No Of Channels</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class DocumentTranslationEntryImpl extends PObjectImpl implements DocumentTranslationEntry
{
    /**
     * @generated
     * @ordered
     */
    private static final long serialVersionUID = 1L;

    /**
     * The default value of the '{@link #getExternalID() <em>External ID</em>}' attribute.
     * @generated
     * @ordered
     * @see #getExternalID()
     */
    protected static final String EXTERNAL_ID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getExternalID() <em>External ID</em>}' attribute.
     * @generated
     * @ordered
     * @see #getExternalID()
     */
    protected String externalID = EXTERNAL_ID_EDEFAULT;

    /**
     * The default value of the '{@link #getInternalID() <em>Internal ID</em>}' attribute.
     * @generated
     * @ordered
     * @see #getInternalID()
     */
    protected static final String INTERNAL_ID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getInternalID() <em>Internal ID</em>}' attribute.
     * @generated
     * @ordered
     * @see #getInternalID()
     */
    protected String internalID = INTERNAL_ID_EDEFAULT;

    /**
     * The default value of the '{@link #getChid() <em>Chid</em>}' attribute.
     * @generated
     * @ordered
     * @see #getChid()
     */
    protected static final int CHID_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getChid() <em>Chid</em>}' attribute.
     * @generated
     * @ordered
     * @see #getChid()
     */
    protected int chid = CHID_EDEFAULT;

    /**
     * The default value of the '{@link #getNoOfChannels() <em>No Of Channels</em>}' attribute.
     * @generated
     * @ordered
     * @see #getNoOfChannels()
     */
    protected static final int NO_OF_CHANNELS_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getNoOfChannels() <em>No Of Channels</em>}' attribute.
     * @generated
     * @ordered
     * @see #getNoOfChannels()
     */
    protected int noOfChannels = NO_OF_CHANNELS_EDEFAULT;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    protected DocumentTranslationEntryImpl()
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
        return RuntimePackage.Literals.DOCUMENT_TRANSLATION_ENTRY;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getExternalID()
    {
        return externalID;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setExternalID(String newExternalID)
    {
        String oldExternalID = externalID;
        externalID = newExternalID;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldExternalID, externalID));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getInternalID()
    {
        return internalID;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setInternalID(String newInternalID)
    {
        String oldInternalID = internalID;
        internalID = newInternalID;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 7, oldInternalID, internalID));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public int getChid()
    {
        return chid;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setChid(int newChid)
    {
        int oldChid = chid;
        chid = newChid;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 8, oldChid, chid));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public int getNoOfChannels()
    {
        return noOfChannels;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setNoOfChannels(int newNoOfChannels)
    {
        int oldNoOfChannels = noOfChannels;
        noOfChannels = newNoOfChannels;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 9, oldNoOfChannels, noOfChannels));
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
                return getExternalID();
            case 7:
                return getInternalID();
            case 8:
                return getChid();
            case 9:
                return getNoOfChannels();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case 6:
                setExternalID((String)newValue);
                return;
            case 7:
                setInternalID((String)newValue);
                return;
            case 8:
                setChid((Integer)newValue);
                return;
            case 9:
                setNoOfChannels((Integer)newValue);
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
                setExternalID(EXTERNAL_ID_EDEFAULT);
                return;
            case 7:
                setInternalID(INTERNAL_ID_EDEFAULT);
                return;
            case 8:
                setChid(CHID_EDEFAULT);
                return;
            case 9:
                setNoOfChannels(NO_OF_CHANNELS_EDEFAULT);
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
                return EXTERNAL_ID_EDEFAULT == null ? externalID != null : !EXTERNAL_ID_EDEFAULT.equals(externalID);
            case 7:
                return INTERNAL_ID_EDEFAULT == null ? internalID != null : !INTERNAL_ID_EDEFAULT.equals(internalID);
            case 8:
                return chid != CHID_EDEFAULT;
            case 9:
                return noOfChannels != NO_OF_CHANNELS_EDEFAULT;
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
        result.append(" (externalID: ");
        result.append(externalID);
        result.append(", internalID: ");
        result.append(internalID);
        result.append(", chid: ");
        result.append(chid);
        result.append(", noOfChannels: ");
        result.append(noOfChannels);
        result.append(')');
        return result.toString();
    }

} // DocumentTranslationEntryImpl
