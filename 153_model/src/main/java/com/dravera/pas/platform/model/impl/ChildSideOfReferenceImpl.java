/*
 * Abstract versioned object that holds one plain reference, feature ID 11, to the parent side of a
 * reference. getParentLink resolves a proxy when it is read and sends a RESOLVE notice, and
 * setParentLink sends a SET notice. The eGet, eSet, eUnset and eIsSet overrides send feature 11 to
 * these accessors and pass every other ID to PVersionObjectImpl.
 */
package com.dravera.pas.platform.model.impl;

import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.ParentSideOfReference;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public abstract class ChildSideOfReferenceImpl extends PVersionObjectImpl implements ChildSideOfReference {
    private static final long serialVersionUID = 1L;

    /**
     * The cached value of the '{@link #getParentLink() <em>Parent Link</em>}' reference.
     * @see #getParentLink()
     */
    protected ParentSideOfReference parentLink;

    protected ChildSideOfReferenceImpl() { 

        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FrameworkPackage.Literals.CHILD_SIDE_OF_REFERENCE;
    }

    @Override
    public ParentSideOfReference getParentLink() {

        // A proxy stands in for an object that is not yet loaded. The resolved object replaces the
        // cached field, so later reads skip resolution.
        if ( parentLink != null && parentLink.eIsProxy()) {
            InternalEObject oldParentLink = ( InternalEObject)parentLink;
            parentLink = ( ParentSideOfReference)eResolveProxy( oldParentLink);
            // When resolution fails, eResolveProxy returns the same proxy, so no RESOLVE notice is
            // sent and the field keeps the proxy.
            if ( parentLink != oldParentLink) {
                if ( eNotificationRequired()) {
                    eNotify( new ENotificationImpl( this, Notification.RESOLVE, 11, oldParentLink, parentLink));
                }
            }
        }
        return parentLink;
    }

    /**
     * Returns the field as it is, which may be an unresolved proxy. eGet uses it when the caller
     * passes resolve as false.
     */
    public ParentSideOfReference basicGetParentLink() {

        return parentLink;
    }

    @Override
    public void setParentLink( ParentSideOfReference newParentLink) {

        ParentSideOfReference oldParentLink = parentLink;
        parentLink = newParentLink;
        if ( eNotificationRequired()) {
            // A SET notice is sent even when the new link is the same object as the old one.
            eNotify( new ENotificationImpl( this, Notification.SET, 11, oldParentLink, parentLink));
        }
    }

    @Override
    public Object eGet( int featureID, boolean resolve, boolean coreType) {

        switch ( featureID) {
        case 11:
            if ( resolve) {
                return getParentLink();
            }
            return basicGetParentLink();
        }
        return super.eGet( featureID, resolve, coreType);
    }

    @Override
    public void eSet( int featureID, Object newValue) {

        switch ( featureID) {
        case 11:
            setParentLink( ( ParentSideOfReference)newValue);
            return;
        }
        super.eSet( featureID, newValue);
    }

    @Override
    public void eUnset( int featureID) {

        switch ( featureID) {
        case 11:
            // Unsetting stores null through the setter, so listeners get an ordinary SET notice
            // rather than UNSET.
            setParentLink(( ParentSideOfReference)null);
            return;
        }
        super.eUnset( featureID);
    }

    @Override
    public boolean eIsSet( int featureID) {

        switch ( featureID) {
        case 11:
            // Set means non-null, so a link that is still an unresolved proxy counts as set.
            return parentLink != null;
        }
        return super.eIsSet( featureID);
    }
} //ChildSideOfReferenceImpl
