package com.dravera.pas.platform.model.impl;

import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.ProjectProtection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Project Protection</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.platform.model.impl.ProjectProtectionImpl#getAccessLevel <em>Access
 * Level</em>}</li>
 * </ul>
 * </p>
 *
 */
public class ProjectProtectionImpl extends PBaseObjectImpl implements ProjectProtection {
    /**
     * The simple constructor; all values keep their defaults.
     *
     */
    protected ProjectProtectionImpl() {
        super();
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.emf.ecore.impl.EObjectImpl#eStaticClass()
     */
    @Override
    protected EClass eStaticClass() {
        return FrameworkPackage.Literals.PROJECT_PROTECTION;
    }

    /**
     * The default value of the '{@link #getAccessLevel() <em>Access Level</em>}' attribute.
     *
     * @see #getAccessLevel()
     */
    protected static final int ACCESS_LEVEL_EDEFAULT = 1;

    /**
     * The cached value of the '{@link #getAccessLevel() <em>Access Level</em>}' attribute.
     *
     * @see #getAccessLevel()
     */
    protected int accessLevel = ACCESS_LEVEL_EDEFAULT;

    /*
     * (non-Javadoc)
     *
     * @see com.dravera.pas.platform.model.ProjectProtection#getAccessLevel()
     */
    @Override
    public int getAccessLevel() {
        return accessLevel;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.dravera.pas.platform.model.ProjectProtection#setAccessLevel(int)
     */
    @Override
    public void setAccessLevel(int newAccessLevel) {
        // The old value is kept so the notification can carry both old and new values.
        int oldAccessLevel = accessLevel;
        accessLevel = newAccessLevel;
        // feature ID 3 is the access level attribute
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldAccessLevel,
                accessLevel));
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.emf.ecore.impl.EObjectImpl#eGet(int, boolean, boolean)
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // ID 3 must match the ID used in the notification sent by setAccessLevel; other IDs go to
        // the superclass.
        switch (featureID) {
            case 3:
                return getAccessLevel();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.emf.ecore.impl.EObjectImpl#eSet(int, java.lang.Object)
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 3:
                // newValue must be an Integer; null fails on unboxing with a NullPointerException,
                // other types with a ClassCastException.
                setAccessLevel((Integer)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.emf.ecore.impl.EObjectImpl#eUnset(int)
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 3:
                // Unset goes through the setter, so listeners see a SET back to the default of 1.
                setAccessLevel(ACCESS_LEVEL_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.emf.ecore.impl.EObjectImpl#eIsSet(int)
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 3:
                // A stored 1 counts as not set, even when it was set explicitly.
                return accessLevel != ACCESS_LEVEL_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.emf.ecore.impl.BasicEObjectImpl#toString()
     */
    @Override
    public String toString() {
        // A proxy shows only the superclass text, without the access level.
        if (eIsProxy()) return super.toString();

        // For example, the superclass text followed by " (AccessLevel: 1)".
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (AccessLevel: ");
        result.append(accessLevel);
        result.append(')');
        return result.toString();
    }

    /**
     * The serial id
     */
    private static final long serialVersionUID = 1L;

}
