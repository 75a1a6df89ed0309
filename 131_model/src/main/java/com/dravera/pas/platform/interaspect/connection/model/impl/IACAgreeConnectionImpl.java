/*
 * Holds one EMF model connection that links an "agree side" variable to an "fs output side"
 * variable, together with a contained configuration, a list of connected interfaces, a list of
 * their ids, a name and two boolean flags. Typed setters store the new value and, when adapters
 * are listening, send a SET notification tagged with the feature number. The reflective eGet,
 * eSet, eUnset and eIsSet methods switch on feature numbers and pass any other number to
 * PBaseObjectImpl. The two side references are resolved from proxies only when read through their
 * resolving getters. getStandard, getSafe and the two getIMInterface methods all read their answer
 * through those same side references.
 */
package com.dravera.pas.platform.interaspect.connection.model.impl;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionConfiguration;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage;
import com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACSwitch;
import com.dravera.pas.platform.interaspect.connection.model.IACVisitableConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVisitor;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMAgreeInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>IAC Agree Connection</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACAgreeConnectionImpl#getConfiguration <em>Configuration</em>}</li>
 * <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACAgreeConnectionImpl#getConnectedInterfaces <em>Connected Interfaces</em>}</li>
 * <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACAgreeConnectionImpl#getConnectedInterfaceIds <em>Connected Interface Ids</em>}</li>
 * <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACAgreeConnectionImpl#getName <em>Name</em>}</li>
 * <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACAgreeConnectionImpl#getAgreeSide <em>Agree Side</em>}</li>
 * <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACAgreeConnectionImpl#isAgreeSideAlreadySet <em>Agree Side Already Set</em>}</li>
 * <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACAgreeConnectionImpl#getFsOutputSide <em>Fs Output Side</em>}</li>
 * <li>{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACAgreeConnectionImpl#isFsOutputSideAlreadySet <em>Fs Output Side Already Set</em>}</li>
 * </ul>
 * </p>
 * Feature IDs: 3 configuration, 4 connected interfaces, 5 connected interface ids, 6 name, 7 agree side,
 * 8 agree side already set, 9 fs output side, 10 fs output side already set.
 */

public class IACAgreeConnectionImpl extends PBaseObjectImpl implements IACAgreeConnection {
    /**
     * The default value of the '{@link #getName() <em>Name</em>}' attribute.
     *
     * @see #getName()
     */
    protected static final String NAME_EDEFAULT = null;
    private static final long serialVersionUID = 1L;
    /**
     * The cached value of the '{@link #getConfiguration() <em>Configuration</em>}' containment reference.
     *
     * @see #getConfiguration()
     */
    protected ConnectionConfiguration configuration;
    /**
     * The cached value of the '{@link #getConnectedInterfaces() <em>Connected Interfaces</em>}' reference list.
     *
     * @see #getConnectedInterfaces()
     */
    protected EList<IMInterface> connectedInterfaces;
    /**
     * The cached value of the '{@link #getConnectedInterfaceIds() <em>Connected Interface Ids</em>}' attribute list.
     *
     * @see #getConnectedInterfaceIds()
     */
    protected EList<String> connectedInterfaceIds;
    /**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
     *
     * @see #getName()
     */
    protected String name = NAME_EDEFAULT;
    /**
     * The cached value of the '{@link #getAgreeSide() <em>Agree Side</em>}' reference.
     *
     * @see #getAgreeSide()
     */
    protected IMAbstractVariable agreeSide;
    /**
     * The default value of the '{@link #isAgreeSideAlreadySet() <em>Agree Side Already Set</em>}' attribute.
     *
     * @see #isAgreeSideAlreadySet()
     */
    protected static final boolean AGREE_SIDE_ALREADY_SET_EDEFAULT = false;
    /**
     * The cached value of the '{@link #isAgreeSideAlreadySet() <em>Agree Side Already Set</em>}' attribute.
     *
     * @see #isAgreeSideAlreadySet()
     */
    protected boolean agreeSideAlreadySet = AGREE_SIDE_ALREADY_SET_EDEFAULT;
    /**
     * The cached value of the '{@link #getFsOutputSide() <em>Fs Output Side</em>}' reference.
     *
     * @see #getFsOutputSide()
     */
    protected IMAbstractVariable fsOutputSide;
    /**
     * The default value of the '{@link #isFsOutputSideAlreadySet() <em>Fs Output Side Already Set</em>}' attribute.
     *
     * @see #isFsOutputSideAlreadySet()
     */
    protected static final boolean FS_OUTPUT_SIDE_ALREADY_SET_EDEFAULT = false;
    /**
     * The cached value of the '{@link #isFsOutputSideAlreadySet() <em>Fs Output Side Already Set</em>}' attribute.
     *
     * @see #isFsOutputSideAlreadySet()
     */
    protected boolean fsOutputSideAlreadySet = FS_OUTPUT_SIDE_ALREADY_SET_EDEFAULT;

    protected IACAgreeConnectionImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return ConnectionPackage.Literals.IAC_AGREE_CONNECTION;
    }

    public ConnectionConfiguration getConfiguration() {
        return configuration;
    }

    /**
     * Only swaps the field and queues a notification; it does no inverse bookkeeping on the old or
     * new child, so callers must handle that first, as setConfiguration does. When msgs is null
     * the new notification starts the chain; otherwise it is appended for the caller to dispatch.
     */
    public NotificationChain basicSetConfiguration(ConnectionConfiguration newConfiguration, NotificationChain msgs) {
        ConnectionConfiguration oldConfiguration = configuration;
        configuration = newConfiguration;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    3, oldConfiguration, newConfiguration);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    public void setConfiguration(ConnectionConfiguration newConfiguration) {
        // Comparison is by identity, so passing the object already held takes the else branch and
        // only sends a "touch" notification whose old and new values are the same.
        if (newConfiguration != configuration) {
            NotificationChain msgs = null;
            if (configuration != null) {
                // Detaches the old child from this container first. The negative ID built from
                // feature 3 tells the child that it is held through this object's own containment
                // feature, not through a named opposite.
                msgs = ((InternalEObject) configuration).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - 3, null, msgs);
            }
            if (newConfiguration != null) {
                // Attaches the new child, which also takes it out of any earlier container, so
                // that container's eInverseRemove clears its own field.
                msgs = ((InternalEObject) newConfiguration).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE - 3, null, msgs);
            }
            // All collected notifications (old child, new child, this field) are dispatched
            // together once the field holds its new value.
            msgs = basicSetConfiguration(newConfiguration, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    3, newConfiguration, newConfiguration));
        }
    }

    public EList<IMInterface> getConnectedInterfaces() {
        if (connectedInterfaces == null) {
            // Non-containment list of feature 4; elements that are proxies are resolved when they
            // are read from the list.
            connectedInterfaces = new EObjectResolvingEList<IMInterface>(IMInterface.class, this,
                    4);
        }
        return connectedInterfaces;
    }

    public EList<String> getConnectedInterfaceIds() {
        if (connectedInterfaceIds == null) {
            // Unique list of feature 5: an id already present is not added a second time.
            connectedInterfaceIds = new EDataTypeUniqueEList<String>(String.class, this,
                    5);
        }
        return connectedInterfaceIds;
    }

    public String getName() {
        return name;
    }

    /**
     * No equality check, so setting the same name still sends a SET notification with equal old
     * and new values.
     */
    public void setName(String newName) {
        String oldName = name;
        name = newName;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 6,
                    oldName, name));
        }
    }

    public IMAbstractVariable getAgreeSide() {
        // Resolves at most once per read: if eResolveProxy cannot load the target, it returns the
        // same proxy, the identity test fails and no RESOLVE notification is sent.
        if (agreeSide != null && agreeSide.eIsProxy()) {
            InternalEObject oldAgreeSide = (InternalEObject) agreeSide;
            agreeSide = (IMAbstractVariable) eResolveProxy(oldAgreeSide);
            if (agreeSide != oldAgreeSide) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            7, oldAgreeSide, agreeSide));
                }
            }
        }
        return agreeSide;
    }

    public IMAbstractVariable basicGetAgreeSide() {
        return agreeSide;
    }

    /**
     * Plain reference with no inverse side, so only this field changes; the stored value is not
     * resolved here.
     */
    public void setAgreeSide(IMAbstractVariable newAgreeSide) {
        IMAbstractVariable oldAgreeSide = agreeSide;
        agreeSide = newAgreeSide;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    7, oldAgreeSide, agreeSide));
        }
    }

    public boolean isAgreeSideAlreadySet() {
        return agreeSideAlreadySet;
    }

    /**
     * Sends a SET notification for feature 8 even when the value does not change.
     */
    public void setAgreeSideAlreadySet(boolean newAgreeSideAlreadySet) {
        boolean oldAgreeSideAlreadySet = agreeSideAlreadySet;
        agreeSideAlreadySet = newAgreeSideAlreadySet;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    8, oldAgreeSideAlreadySet,
                    agreeSideAlreadySet));
        }
    }

    public IMAbstractVariable getFsOutputSide() {
        // Same lazy proxy resolution as getAgreeSide, reported as a RESOLVE on feature 9.
        if (fsOutputSide != null && fsOutputSide.eIsProxy()) {
            InternalEObject oldFsOutputSide = (InternalEObject) fsOutputSide;
            fsOutputSide = (IMAbstractVariable) eResolveProxy(oldFsOutputSide);
            if (fsOutputSide != oldFsOutputSide) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            9, oldFsOutputSide, fsOutputSide));
                }
            }
        }
        return fsOutputSide;
    }

    public IMAbstractVariable basicGetFsOutputSide() {
        return fsOutputSide;
    }

    public void setFsOutputSide(IMAbstractVariable newFsOutputSide) {
        IMAbstractVariable oldFsOutputSide = fsOutputSide;
        fsOutputSide = newFsOutputSide;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    9, oldFsOutputSide, fsOutputSide));
        }
    }

    public boolean isFsOutputSideAlreadySet() {
        return fsOutputSideAlreadySet;
    }

    /**
     * Double dispatch: the visitor receives this object through its agree-connection method.
     */
    public void apply(IACSwitch visitor_p) {
        ((IACVisitor) visitor_p).visitAgreeConnection(this);

    }

    /**
     * Requires the agree side to be set and to be an ICMAgreeInterface: a null side gives a
     * NullPointerException and another type gives a ClassCastException. The agree side is resolved
     * from a proxy first.
     */
    public ICMInterface getStandard() {
        final ICMAgreeInterface cmAgree = (ICMAgreeInterface) this.getAgreeSide();
        return cmAgree.getStandard();
    }

    /**
     * Same preconditions as getStandard; returns the safe interface of the same agree side.
     */
    public ICMInterface getSafe() {
        final ICMAgreeInterface cmAgree = (ICMAgreeInterface) this.getAgreeSide();
        return cmAgree.getSafe();
    }

    /**
     * Matches by String.equals against the id list only, not against the connectedInterfaces
     * objects; the call also creates the empty list if it did not yet exist, so an object with no
     * ids returns false.
     */
    public boolean containsInterface(String interfaceId) {
        if (this.getConnectedInterfaceIds().contains(interfaceId)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the resolved agree side, so a first call may trigger proxy resolution and a RESOLVE
     * notification.
     */
    public IMInterface getIMInterfaceOne() {
        return this.getAgreeSide();
    }

    /**
     * Returns the resolved fs output side, with the same proxy resolution as getIMInterfaceOne.
     */
    public IMInterface getIMInterfaceTwo() {
        return this.getFsOutputSide();
    }

    /**
     * Called by a configuration child when it leaves this container; the ID it sends back decodes
     * to 3 here, so only the field is cleared, without a second round of inverse calls.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 3:
                return basicSetConfiguration(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 3:
                return getConfiguration();
            case 4:
                return getConnectedInterfaces();
            case 5:
                return getConnectedInterfaceIds();
            case 6:
                return getName();
            case 7:
                if (resolve) {
                    return getAgreeSide();
                }
                return basicGetAgreeSide();
            case 8:
                // Primitive booleans are autoboxed to Boolean for the Object return type.
                return isAgreeSideAlreadySet();
            case 9:
                if (resolve) {
                    return getFsOutputSide();
                }
                return basicGetFsOutputSide();
            case 10:
                return isFsOutputSideAlreadySet();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 3:
                setConfiguration((ConnectionConfiguration) newValue);
                return;
            case 4:
                // List features are replaced wholesale: the list is cleared and then filled from
                // the given collection, which must be a Collection or a ClassCastException
                // follows.
                getConnectedInterfaces().clear();
                getConnectedInterfaces().addAll((Collection<? extends IMInterface>) newValue);
                return;
            case 5:
                getConnectedInterfaceIds().clear();
                // Being a unique list, duplicate ids in the incoming collection are kept only
                // once.
                getConnectedInterfaceIds().addAll((Collection<? extends String>) newValue);
                return;
            case 6:
                setName((String) newValue);
                return;
            case 7:
                setAgreeSide((IMAbstractVariable) newValue);
                return;
            case 8:
                // Unboxing means a null newValue here throws a NullPointerException.
                setAgreeSideAlreadySet((Boolean) newValue);
                return;
            case 9:
                setFsOutputSide((IMAbstractVariable) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 3:
                // Unsetting the containment goes through setConfiguration, so the old child is
                // detached with full inverse handling.
                setConfiguration((ConnectionConfiguration) null);
                return;
            case 4:
                getConnectedInterfaces().clear();
                return;
            case 5:
                getConnectedInterfaceIds().clear();
                return;
            case 6:
                // Restores the default, which is null, so eIsSet(6) turns false afterwards.
                setName(NAME_EDEFAULT);
                return;
            case 7:
                setAgreeSide((IMAbstractVariable) null);
                return;
            case 8:
                setAgreeSideAlreadySet(AGREE_SIDE_ALREADY_SET_EDEFAULT);
                return;
            case 9:
                setFsOutputSide((IMAbstractVariable) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 3:
                // Each case reports whether the field differs from its default; lists count as set
                // only when created and non-empty, so an emptied list reads as unset.
                return configuration != null;
            case 4:
                return connectedInterfaces != null && !connectedInterfaces.isEmpty();
            case 5:
                return connectedInterfaceIds != null && !connectedInterfaceIds.isEmpty();
            case 6:
                // NAME_EDEFAULT is null, so this reduces to name != null.
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case 7:
                // Reads the field directly, so an unresolved proxy still counts as set.
                return agreeSide != null;
            case 8:
                return agreeSideAlreadySet != AGREE_SIDE_ALREADY_SET_EDEFAULT;
            case 9:
                return fsOutputSide != null;
            case 10:
                return fsOutputSideAlreadySet != FS_OUTPUT_SIDE_ALREADY_SET_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    /**
     * Translates this class's feature numbers into IACConnection's numbering, for example derived
     * 5 (connected interface ids) becomes base 2. IACVisitableConnection gets -1, as none of these
     * features map to it.
     */
    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        if (baseClass == IACVisitableConnection.class) {
            return -1;
        }
        if (baseClass == IACConnection.class) {
            switch (derivedFeatureID) {
                // Only features 3 to 6 exist in IACConnection; the side references and flags (7 to
                // 10) return -1.
                case 3:
                    return 0;
                case 4:
                    return 1;
                case 5:
                    return 2;
                case 6:
                    return 3;
                default:
                    return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    /**
     * Inverse of eBaseStructuralFeatureID: IACConnection's 0 to 3 map back to 3 to 6, e.g. base 3
     * (name) becomes 6; any other base number returns -1.
     */
    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        if (baseClass == IACVisitableConnection.class) {
            return -1;
        }
        if (baseClass == IACConnection.class) {
            switch (baseFeatureID) {
                case 0:
                    return 3;
                case 1:
                    return 4;
                case 2:
                    return 5;
                case 3:
                    return 6;
                default:
                    return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    @Override
    public String toString() {
        // For a proxy only the superclass text is shown, without any feature values.
        if (eIsProxy()) {
            return super.toString();
        }

        // Lists only attributes; the configuration and both side references are left out.
        // connectedInterfaceIds prints as null if its getter was never called.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (connectedInterfaceIds: ");
        result.append(connectedInterfaceIds);
        result.append(", name: ");
        result.append(name);
        result.append(", agreeSideAlreadySet: ");
        result.append(agreeSideAlreadySet);
        result.append(", fsOutputSideAlreadySet: ");
        result.append(fsOutputSideAlreadySet);
        result.append(')');
        return result.toString();
    }

}
