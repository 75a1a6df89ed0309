package com.dravera.pas.diagnostic.model.impl;

import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Location Information</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link LocationInformationImpl#getPhysicalLocation <em>Physical Location</em>}</li>
 *   <li>{@link LocationInformationImpl#getEquipmentID <em>Equipment ID</em>}</li>
 *   <li>{@link LocationInformationImpl#getDevice <em>Device</em>}</li>
 *   <li>{@link LocationInformationImpl#getLocationDescription <em>Location Description</em>}</li>
 *   <li>{@link LocationInformationImpl#getLocationInformationType <em>Location Information Type</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class LocationInformationImpl extends EObjectImpl implements LocationInformation
{
    /**
     * The default value of the '{@link #getPhysicalLocation() <em>Physical Location</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getPhysicalLocation()
     * @generated
     * @ordered
     */
    protected static final String PHYSICAL_LOCATION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getPhysicalLocation() <em>Physical Location</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getPhysicalLocation()
     * @generated
     * @ordered
     */
    protected String physicalLocation = PHYSICAL_LOCATION_EDEFAULT;

    /**
     * The default value of the '{@link #getEquipmentID() <em>Equipment ID</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getEquipmentID()
     * @generated
     * @ordered
     */
    protected static final String EQUIPMENT_ID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getEquipmentID() <em>Equipment ID</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getEquipmentID()
     * @generated
     * @ordered
     */
    protected String equipmentID = EQUIPMENT_ID_EDEFAULT;

    /**
     * The default value of the '{@link #getDevice() <em>Device</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDevice()
     * @generated
     * @ordered
     */
    protected static final String DEVICE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDevice() <em>Device</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDevice()
     * @generated
     * @ordered
     */
    protected String device = DEVICE_EDEFAULT;

    /**
     * The default value of the '{@link #getLocationDescription() <em>Location Description</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getLocationDescription()
     * @generated
     * @ordered
     */
    protected static final String LOCATION_DESCRIPTION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getLocationDescription() <em>Location Description</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getLocationDescription()
     * @generated
     * @ordered
     */
    protected String locationDescription = LOCATION_DESCRIPTION_EDEFAULT;

    /**
     * The default value of the '{@link #getLocationInformationType() <em>Location Information Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getLocationInformationType()
     * @generated
     * @ordered
     */
    protected static final int LOCATION_INFORMATION_TYPE_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getLocationInformationType() <em>Location Information Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getLocationInformationType()
     * @generated
     * @ordered
     */
    protected int locationInformationType = LOCATION_INFORMATION_TYPE_EDEFAULT;

    /**
     * The default value of the '{@link #getSecondaryVar() <em>Secondary Var</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getSecondaryVar()
     * @generated
     * @ordered
     */
    protected static final Link SECONDARY_VAR_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getSecondaryVar() <em>Secondary Var</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getSecondaryVar()
     * @generated
     * @ordered
     */
    protected Link secondaryVar = SECONDARY_VAR_EDEFAULT;

    /**
     * The default value of the '{@link #getMappedVar() <em>Mapped Var</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getMappedVar()
     * @generated
     * @ordered
     */
    protected static final Link MAPPED_VAR_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getMappedVar() <em>Mapped Var</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getMappedVar()
     * @generated
     * @ordered
     */
    protected Link mappedVar = MAPPED_VAR_EDEFAULT;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected LocationInformationImpl()
    {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass()
    {
        return DiagnosticPackage.Literals.LOCATION_INFORMATION;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getPhysicalLocation()
    {
        return physicalLocation;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setPhysicalLocation(String newPhysicalLocation)
    {
        String oldPhysicalLocation = physicalLocation;
        physicalLocation = newPhysicalLocation;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldPhysicalLocation, physicalLocation));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getEquipmentID()
    {
        return equipmentID;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setEquipmentID(String newEquipmentID)
    {
        String oldEquipmentID = equipmentID;
        equipmentID = newEquipmentID;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldEquipmentID, equipmentID));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getDevice()
    {
        return device;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setDevice(String newDevice)
    {
        String oldDevice = device;
        device = newDevice;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDevice, device));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getLocationDescription()
    {
        return locationDescription;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setLocationDescription(String newLocationDescription)
    {
        String oldLocationDescription = locationDescription;
        locationDescription = newLocationDescription;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldLocationDescription, locationDescription));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public int getLocationInformationType()
    {
        return locationInformationType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setLocationInformationType(int newLocationInformationType)
    {
        int oldLocationInformationType = locationInformationType;
        locationInformationType = newLocationInformationType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldLocationInformationType, locationInformationType));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public Link getSecondaryVar()
    {
        return secondaryVar;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setSecondaryVar(Link newSecondaryVar)
    {
        Link oldSecondaryVar = secondaryVar;
        secondaryVar = newSecondaryVar;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 5, oldSecondaryVar, secondaryVar));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public Link getMappedVar()
    {
        return mappedVar;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setMappedVar(Link newMappedVar)
    {
        Link oldMappedVar = mappedVar;
        mappedVar = newMappedVar;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldMappedVar, mappedVar));
    }

    // Begin_Exclude_From_Model_Factory
    @Override
    public String getSecondaryVariableString()
    {

        String ret = null;
        if (getSecondaryVar() != null)
        {
            IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(this);
            LinkResolverService service = LinkResolverService.getInstance();
            ret = service.getDisplayableFormat(project, ILinkResolver.DisplayFormat.INSTANCE_PATH, getSecondaryVar());
        }
        return ret;

    }

    @Override
    public String getMappedVariableString()
    {
        String ret = null;
        if (getMappedVar() != null)
        {
            IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(this);
            LinkResolverService service = LinkResolverService.getInstance();
            ret = service.getDisplayableFormat(project, ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME, getMappedVar());
        }
        return ret;
    }

    // End_Exclude_From_Model_Factory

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
        case 0:
            return getPhysicalLocation();
        case 1:
            return getEquipmentID();
        case 2:
            return getDevice();
        case 3:
            return getLocationDescription();
        case 4:
            return getLocationInformationType();
        case 5:
            return getSecondaryVar();
        case 6:
            return getMappedVar();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
        case 0:
            setPhysicalLocation((String)newValue);
            return;
        case 1:
            setEquipmentID((String)newValue);
            return;
        case 2:
            setDevice((String)newValue);
            return;
        case 3:
            setLocationDescription((String)newValue);
            return;
        case 4:
            setLocationInformationType((Integer)newValue);
            return;
        case 5:
            setSecondaryVar((Link)newValue);
            return;
        case 6:
            setMappedVar((Link)newValue);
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
        case 0:
            setPhysicalLocation(PHYSICAL_LOCATION_EDEFAULT);
            return;
        case 1:
            setEquipmentID(EQUIPMENT_ID_EDEFAULT);
            return;
        case 2:
            setDevice(DEVICE_EDEFAULT);
            return;
        case 3:
            setLocationDescription(LOCATION_DESCRIPTION_EDEFAULT);
            return;
        case 4:
            setLocationInformationType(LOCATION_INFORMATION_TYPE_EDEFAULT);
            return;
        case 5:
            setSecondaryVar(SECONDARY_VAR_EDEFAULT);
            return;
        case 6:
            setMappedVar(MAPPED_VAR_EDEFAULT);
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
        case 0:
            return PHYSICAL_LOCATION_EDEFAULT == null ? physicalLocation != null : !PHYSICAL_LOCATION_EDEFAULT.equals(physicalLocation);
        case 1:
            return EQUIPMENT_ID_EDEFAULT == null ? equipmentID != null : !EQUIPMENT_ID_EDEFAULT.equals(equipmentID);
        case 2:
            return DEVICE_EDEFAULT == null ? device != null : !DEVICE_EDEFAULT.equals(device);
        case 3:
            return LOCATION_DESCRIPTION_EDEFAULT == null ? locationDescription != null : !LOCATION_DESCRIPTION_EDEFAULT.equals(locationDescription);
        case 4:
            return locationInformationType != LOCATION_INFORMATION_TYPE_EDEFAULT;
        case 5:
            return SECONDARY_VAR_EDEFAULT == null ? secondaryVar != null : !SECONDARY_VAR_EDEFAULT.equals(secondaryVar);
        case 6:
            return MAPPED_VAR_EDEFAULT == null ? mappedVar != null : !MAPPED_VAR_EDEFAULT.equals(mappedVar);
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

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (physicalLocation: ");
        result.append(physicalLocation);
        result.append(", equipmentID: ");
        result.append(equipmentID);
        result.append(", device: ");
        result.append(device);
        result.append(", locationDescription: ");
        result.append(locationDescription);
        result.append(", locationInformationType: ");
        result.append(locationInformationType);
        result.append(", secondaryVar: ");
        result.append(secondaryVar);
        result.append(", mappedVar: ");
        result.append(mappedVar);
        result.append(')');
        return result.toString();
    }

} // LocationInformationImpl
