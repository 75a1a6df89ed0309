/*
 * Implements the Profile object's link to an IProfileLinker, feature ID 11, as one end of a
 * two-way reference. setLink takes the profile out of the old linker's profiles list and puts it
 * into the new one's, collects every notification in one chain, sets the field and then dispatches
 * the chain. The eInverseAdd and eInverseRemove methods set only this end when a linker's list
 * changes. The reflective eGet, eSet, eUnset and eIsSet methods send ID 11 to these methods and
 * pass every other ID to PVersionObjectImpl.
 */
package com.dravera.pas.platform.model.impl;

import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.IProfileLinker;
import com.dravera.pas.platform.model.Profile;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Profile</b></em>'. Its link (feature 11) and the
 * linker's profiles list are each other's opposite, so setting one side updates the other.
 */
public abstract class ProfileImpl extends PVersionObjectImpl implements Profile {
    private static final long serialVersionUID = 1L;

    /**
     * The cached value of the '{@link #getLink() <em>Link</em>}' reference.
     * @see #getLink()
     */
    protected IProfileLinker link;

    protected ProfileImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FrameworkPackage.Literals.PROFILE;
    }

    @Override
    public IProfileLinker getLink() {
        // A proxy link is resolved only when read. If resolving yields another object, the field
        // is replaced and a RESOLVE notification goes out, so later reads return the resolved
        // object directly.
        if (link != null && link.eIsProxy()) {
            InternalEObject oldLink = (InternalEObject)link;
            link = (IProfileLinker)eResolveProxy(oldLink);
            if (link != oldLink) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 11, oldLink, link));
            }
        }
        return link;
    }

    /**
     * Returns the field as it stands, possibly a proxy; eGet uses it when resolve is false.
     */
    public IProfileLinker basicGetLink() {
        return link;
    }

    /**
     * Changes only this end of the reference. The SET notification either starts the chain, when
     * msgs is null, or is appended to it, and is returned undelivered so the caller dispatches
     * once.
     */
    public NotificationChain basicSetLink(IProfileLinker newLink, NotificationChain msgs) {
        IProfileLinker oldLink = link;
        link = newLink;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 11, oldLink, newLink);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setLink(IProfileLinker newLink) {
        // Compares by identity: setting the same linker again skips the list updates and sends
        // only a SET notification whose old and new values are equal.
        if (newLink != link) {
            // The profile leaves the old linker's list and joins the new one's.
            NotificationChain msgs = null;
            if (link != null)
                msgs = ((InternalEObject)link).eInverseRemove(this, FrameworkPackage.IPROFILE_LINKER__PROFILES, IProfileLinker.class, msgs);
            if (newLink != null)
                msgs = ((InternalEObject)newLink).eInverseAdd(this, FrameworkPackage.IPROFILE_LINKER__PROFILES, IProfileLinker.class, msgs);
            // The field changes only after both linkers' lists are updated, and the chain is
            // dispatched only if some step produced a notification.
            msgs = basicSetLink(newLink, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 11, newLink, newLink));
    }

    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            // A linker has added this profile to its list, so the profile first leaves its current
            // linker's list, keeping it in one list only, then takes otherEnd as its link without
            // calling otherEnd back.
            case 11:
                if (link != null)
                    msgs = ((InternalEObject)link).eInverseRemove(this, FrameworkPackage.IPROFILE_LINKER__PROFILES, IProfileLinker.class, msgs);
                return basicSetLink((IProfileLinker)otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 11:
                // The linker has dropped this profile, so only this end is cleared; otherEnd is
                // not called again.
                return basicSetLink(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 11:
                // With resolve false, a proxy link is returned unresolved.
                if (resolve) return getLink();
                return basicGetLink();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 11:
                setLink((IProfileLinker)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 11:
                // Unsetting goes through setLink, so the profile also leaves its linker's profiles
                // list.
                setLink((IProfileLinker)null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 11:
                // Unset means null; a proxy link that is not yet resolved still counts as set.
                return link != null;
        }
        return super.eIsSet(featureID);
    }

} //ProfileImpl
