/*
 * Holds a connection's cycle time, timeout and one task object, and reports each change to EMF
 * listeners. The typed setters update a field and then fire a SET notification tagged with feature
 * ID 3, 4 or 5. The reflective eGet, eSet, eUnset and eIsSet route those same IDs to the typed
 * accessors and pass any other ID to the superclass. Replacing the task object goes through
 * setTaskConfiguration. It detaches the old object and attaches the new one before
 * basicSetTaskConfiguration stores it, so all resulting notifications go out in one chain.
 */
package com.dravera.pas.platform.interaspect.connection.model.impl;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionConfiguration;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage;
import com.dravera.pas.platform.model.IPlatformTaskObject;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Connection Configuration</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionConfigurationImpl#getCycleTime <em>Cycle Time</em>}</li>
 * <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionConfigurationImpl#getTimeout <em>Timeout</em>}</li>
 * <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionConfigurationImpl#getTaskConfiguration <em>Task Configuration</em>}</li>
 * </ul>
 */
public class ConnectionConfigurationImpl extends PBaseObjectImpl implements ConnectionConfiguration
{

    private static final long serialVersionUID = 1L;
    /**
     * The default value of the '{@link #getCycleTime() <em>Cycle Time</em>}' attribute.
     * @see #getCycleTime()
     */
    protected static final int CYCLE_TIME_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getCycleTime() <em>Cycle Time</em>}' attribute.
     * @see #getCycleTime()
     */
    protected int cycleTime = CYCLE_TIME_EDEFAULT;

    /**
     * The default value of the '{@link #getTimeout() <em>Timeout</em>}' attribute.
     * @see #getTimeout()
     */
    protected static final int TIMEOUT_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getTimeout() <em>Timeout</em>}' attribute.
     * @see #getTimeout()
     */
    protected int timeout = TIMEOUT_EDEFAULT;

    /**
     * The cached value of the '{@link #getTaskConfiguration() <em>Task Configuration</em>}' reference.
     * @see #getTaskConfiguration()
     */
    protected IPlatformTaskObject taskConfiguration;

    /**
     * Protected, so code outside the package and its subclasses obtains instances through
     * ConnectionFactoryImpl.createConnectionConfiguration.
     */
    protected ConnectionConfigurationImpl()
    {
        super();
    }

    /**
     * Ties this object to its metaclass in ConnectionPackage, which the reflective feature lookup
     * relies on.
     */
    @Override
    protected EClass eStaticClass()
    {
        return ConnectionPackage.Literals.CONNECTION_CONFIGURATION;
    }

    @Override
    public int getCycleTime()
    {
        return cycleTime;
    }

    @Override
    public void setCycleTime(int newCycleTime)
    {
        int oldCycleTime = cycleTime;
        cycleTime = newCycleTime;
        // The notification is only built when some adapter listens; it carries both values so a
        // listener can see, for example, a change from 100 to 250.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3,
                    oldCycleTime, cycleTime));
    }

    @Override
    public int getTimeout()
    {
        return timeout;
    }

    @Override
    public void setTimeout(int newTimeout)
    {
        int oldTimeout = timeout;
        timeout = newTimeout;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4,
                    oldTimeout, timeout));
    }

    @Override
    public IPlatformTaskObject getTaskConfiguration()
    {
        return taskConfiguration;
    }

    /**
     * Stores the reference without touching the other end and appends its SET notification for
     * feature 5 to msgs, starting a chain if msgs is null; the caller must dispatch the returned
     * chain. Used by setTaskConfiguration and eInverseRemove.
     */
    public NotificationChain basicSetTaskConfiguration(IPlatformTaskObject newTaskConfiguration, NotificationChain msgs)
    {
        IPlatformTaskObject oldTaskConfiguration = taskConfiguration;
        taskConfiguration = newTaskConfiguration;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    5, oldTaskConfiguration,
                    newTaskConfiguration);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setTaskConfiguration(IPlatformTaskObject newTaskConfiguration)
    {
        // Only a real change rewires the objects; setting the same instance again just fires a SET
        // whose old and new values are equal.
        if (newTaskConfiguration != taskConfiguration)
        {
            NotificationChain msgs = null;
            // A negative ID of EOPPOSITE_FEATURE_BASE minus the feature ID marks a container link
            // with no opposite feature. The old object drops this object as its container, and the
            // new one records it as its container and leaves any previous one.
            if (taskConfiguration != null)
                msgs = ((InternalEObject) taskConfiguration).eInverseRemove(this, InternalEObject.EOPPOSITE_FEATURE_BASE - 5,
                        null, msgs);
            if (newTaskConfiguration != null)
                msgs = ((InternalEObject) newTaskConfiguration).eInverseAdd(this, InternalEObject.EOPPOSITE_FEATURE_BASE - 5,
                        null, msgs);
            // The field is set last, after both ends have been updated, and one dispatch then
            // delivers every collected notification.
            msgs = basicSetTaskConfiguration(newTaskConfiguration, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 5,
                    newTaskConfiguration, newTaskConfiguration));
    }

    /**
     * Called back by the task object when it is detached from this object elsewhere; clearing the
     * field through basicSetTaskConfiguration avoids a second inverse call back to the other end.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case 5:
                return basicSetTaskConfiguration(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case 3:
                return getCycleTime();
            case 4:
                return getTimeout();
            case 5:
                return getTaskConfiguration();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * The Integer casts unbox, so a null value for feature 3 or 4 throws NullPointerException
     * rather than resetting to the default.
     */
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case 3:
                setCycleTime((Integer) newValue);
                return;
            case 4:
                setTimeout((Integer) newValue);
                return;
            case 5:
                setTaskConfiguration((IPlatformTaskObject) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case 3:
                setCycleTime(CYCLE_TIME_EDEFAULT);
                return;
            case 4:
                setTimeout(TIMEOUT_EDEFAULT);
                return;
            case 5:
                setTaskConfiguration((IPlatformTaskObject) null);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * An int attribute counts as set only when it differs from 0, so after setTimeout(0) eIsSet(4)
     * is false, the same as after eUnset(4).
     */
    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case 3:
                return cycleTime != CYCLE_TIME_EDEFAULT;
            case 4:
                return timeout != TIMEOUT_EDEFAULT;
            case 5:
                return taskConfiguration != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString()
    {
        // A proxy has no loaded state, so only the superclass text is shown. Otherwise a cycle
        // time of 100 and a timeout of 5000 append " (cycleTime: 100, timeout: 5000)"; the task
        // object is not printed.
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (cycleTime: ");
        result.append(cycleTime);
        result.append(", timeout: ");
        result.append(timeout);
        result.append(')');
        return result.toString();
    }

} // ConnectionConfigurationImpl
