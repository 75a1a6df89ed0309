package com.dravera.pas.diagnostic.model.impl;

import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.diagnostic.model.DiagnosticEventLogEntry;

import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Diagnostic Event Log Entry</b></em>'.
 * Priority and scope are plain strings here, not list items.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link DiagnosticEventLogEntryImpl#getTimeStamp <em>TimeStamp</em>}</li>
 *   <li>{@link DiagnosticEventLogEntryImpl#getPriority <em>Priority</em>}</li>
 *   <li>{@link DiagnosticEventLogEntryImpl#getScope <em>Scope</em>}</li>
 *   <li>{@link DiagnosticEventLogEntryImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link DiagnosticEventLogEntryImpl#getLocation <em>Location</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class DiagnosticEventLogEntryImpl extends EObjectImpl implements DiagnosticEventLogEntry
{
    /**
     * The default value of the '{@link #getTimeStamp() <em>TimeStamp</em>}' attribute.
     * @generated
     * @ordered
     */
    protected static final Date TIME_STAMP_EDEFAULT = null;

    /**
     * @generated
     * @ordered
     */
    protected Date timeStamp = TIME_STAMP_EDEFAULT;

    /**
     * The default value of the '{@link #getPriority() <em>Priority</em>}' attribute.
     * @generated
     * @ordered
     */
    protected static final String PRIORITY_EDEFAULT = null;

    /**
     * @generated
     * @ordered
     */
    protected String priority = PRIORITY_EDEFAULT;

    /**
     * The default value of the '{@link #getScope() <em>Scope</em>}' attribute.
     * @generated
     * @ordered
     */
    protected static final String SCOPE_EDEFAULT = null;

    /**
     * @generated
     * @ordered
     */
    protected String scope = SCOPE_EDEFAULT;

    /**
     * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
     * @generated
     * @ordered
     */
    protected static final String DESCRIPTION_EDEFAULT = null;

    /**
     * @generated
     * @ordered
     */
    protected String description = DESCRIPTION_EDEFAULT;

    /**
     * The default value of the '{@link #getLocation() <em>Location</em>}' attribute.
     * @generated
     * @ordered
     */
    protected static final String LOCATION_EDEFAULT = null;

    /**
     * @generated
     * @ordered
     */
    protected String location = LOCATION_EDEFAULT;

    /**
     * @generated
     */
    protected DiagnosticEventLogEntryImpl()
    {
        super();
    }

    /**
     * @generated
     */
    @Override
    protected EClass eStaticClass()
    {
        return DiagnosticPackage.Literals.DIAGNOSTIC_EVENT_LOG_ENTRY;
    }

    /**
     * @generated
     */
    public Date getTimeStamp()
    {
        return timeStamp;
    }

    /**
     * @generated
     */
    public void setTimeStamp(Date newTimeStamp)
    {
        Date oldTimeStamp = timeStamp;
        timeStamp = newTimeStamp;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldTimeStamp, timeStamp));
    }

    /**
     * @generated
     */
    public String getPriority()
    {
        return priority;
    }

    /**
     * @generated
     */
    public void setPriority(String newPriority)
    {
        String oldPriority = priority;
        priority = newPriority;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldPriority, priority));
    }

    /**
     * @generated
     */
    public String getScope()
    {
        return scope;
    }

    /**
     * @generated
     */
    public void setScope(String newScope)
    {
        String oldScope = scope;
        scope = newScope;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldScope, scope));
    }

    /**
     * @generated
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * @generated
     */
    public void setDescription(String newDescription)
    {
        String oldDescription = description;
        description = newDescription;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldDescription, description));
    }

    /**
     * @generated
     */
    public String getLocation()
    {
        return location;
    }

    /**
     * @generated
     */
    public void setLocation(String newLocation)
    {
        String oldLocation = location;
        location = newLocation;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldLocation, location));
    }

    /**
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
        case 0:
            return getTimeStamp();
        case 1:
            return getPriority();
        case 2:
            return getScope();
        case 3:
            return getDescription();
        case 4:
            return getLocation();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
        case 0:
            setTimeStamp((Date)newValue);
            return;
        case 1:
            setPriority((String)newValue);
            return;
        case 2:
            setScope((String)newValue);
            return;
        case 3:
            setDescription((String)newValue);
            return;
        case 4:
            setLocation((String)newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * @generated
     */
    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
        case 0:
            setTimeStamp(TIME_STAMP_EDEFAULT);
            return;
        case 1:
            setPriority(PRIORITY_EDEFAULT);
            return;
        case 2:
            setScope(SCOPE_EDEFAULT);
            return;
        case 3:
            setDescription(DESCRIPTION_EDEFAULT);
            return;
        case 4:
            setLocation(LOCATION_EDEFAULT);
            return;
        }
        super.eUnset(featureID);
    }

    /**
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
        case 0:
            return TIME_STAMP_EDEFAULT == null ? timeStamp != null : !TIME_STAMP_EDEFAULT.equals(timeStamp);
        case 1:
            return PRIORITY_EDEFAULT == null ? priority != null : !PRIORITY_EDEFAULT.equals(priority);
        case 2:
            return SCOPE_EDEFAULT == null ? scope != null : !SCOPE_EDEFAULT.equals(scope);
        case 3:
            return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
        case 4:
            return LOCATION_EDEFAULT == null ? location != null : !LOCATION_EDEFAULT.equals(location);
        }
        return super.eIsSet(featureID);
    }

    /**
     * @generated
     */
    @Override
    public String toString()
    {
        if (eIsProxy()) return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (timeStamp: ");
        result.append(timeStamp);
        result.append(", priority: ");
        result.append(priority);
        result.append(", scope: ");
        result.append(scope);
        result.append(", description: ");
        result.append(description);
        result.append(", location: ");
        result.append(location);
        result.append(')');
        return result.toString();
    }

} // DiagnosticEventLogEntryImpl
