/*
 * A User model object that keeps one attribute, the username, in a field. setUsername stores it
 * and notifies listeners. The reflective eGet, eSet, eUnset and eIsSet route feature 3 to that
 * field and hand every other ID to PBaseObjectImpl, so the generic and typed access paths stay in
 * step.
 */
package com.dravera.pas.platform.model.impl;

import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.User;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>User</b></em>'. User extends PBaseObject only, so
 * its username is feature 3.
 */
public class UserImpl extends PBaseObjectImpl implements User {
    private static final long serialVersionUID = 1L;

    /**
     * The default value of the '{@link #getUsername() <em>Username</em>}' attribute.
     * @see #getUsername()
     */
    protected static final String USERNAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getUsername() <em>Username</em>}' attribute.
     * @see #getUsername()
     */
    protected String username = USERNAME_EDEFAULT;

    protected UserImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FrameworkPackage.Literals.USER;
    }

    @Override
    public String getUsername() {
        return username;
    }

    @Override
    public void setUsername(String newUsername) {
        String oldUsername = username;
        username = newUsername;
        // Listeners get a SET with the old and new value only when adapters are attached; the 3
        // here must match the case labels below.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldUsername, username));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 3:
                return getUsername();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 3:
                // A value that is not a String fails here with a ClassCastException.
                setUsername((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 3:
                // Unsetting goes through the setter so listeners also see the change back to null.
                setUsername(USERNAME_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 3:
                // With a null default this means the attribute is set whenever the username is
                // non-null, so an empty string counts as set.
                return USERNAME_EDEFAULT == null ? username != null : !USERNAME_EDEFAULT.equals(username);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (username: ");
        // Example: username admin gives the base text followed by " (username: admin)", and a null
        // username prints as null.
        result.append(username);
        result.append(')');
        return result.toString();
    }

} //UserImpl
