/*
 * EMF implementation of an array interface data type with two features: a contained element type
 * (feature 1) and a list of size strings (feature 2). Typed accessors hold the logic. The
 * reflective eGet, eSet, eUnset and eIsSet dispatch on those ids and pass unknown ids to the base
 * class. Element-type changes go through the containment protocol, and their notifications are
 * collected in one chain that is dispatched at the end.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;

public class IfaceDataTypeArrayImpl extends AIfaceDataTypeImpl implements IfaceDataTypeArray {
    /**
     * Contained element type. Change it through setArrayType so that the old and new objects'
     * container links are updated.
     */
    protected AIfaceDataType arrayType; // containment
    /**
     * Created lazily by getArraySize, so it stays null until first accessed.
     */
    protected EList<String> arraySize;

    protected IfaceDataTypeArrayImpl() {
        super();
    }

    /**
     * The element type is deep-copied through its own copy, because putting the same contained
     * object into the copy would take it away from this one. The size strings go into the copy's
     * own list.
     */
    @Override
    public AIfaceDataType copy() {
        IfaceDataTypeArrayImpl copy = new IfaceDataTypeArrayImpl();
        super.copy(copy);
        if (getArrayType() != null) {
            copy.setArrayType(getArrayType().copy());
        }
        copy.getArraySize().addAll(getArraySize());
        return copy;
    }

    @Override
    protected EClass eStaticClass() {
        return DatatypesPackage.Literals.IFACE_DATA_TYPE_ARRAY;
    }

    @Override
    public AIfaceDataType getArrayType() {
        return arrayType;
    }

    /**
     * Sets the field without touching container links and queues a SET notification onto msgs,
     * starting a chain if msgs is null. The caller must dispatch the returned chain.
     */
    public NotificationChain basicSetArrayType(AIfaceDataType newArrayType, NotificationChain msgs) {
        AIfaceDataType oldArrayType = arrayType;
        arrayType = newArrayType;
        if (eNotificationRequired()) {
            // feature 1 = arrayType
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    1, oldArrayType, newArrayType);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setArrayType(AIfaceDataType newArrayType) {
        // The old value is detached before the new one is attached. The field is then set, and all
        // queued notifications go out together.
        if (newArrayType != arrayType) {
            NotificationChain msgs = null;
            // -2: containment without opposite, seen from the arrayType feature
            if (arrayType != null)
                msgs = ((InternalEObject) arrayType).eInverseRemove(this, -2, null, msgs);
            if (newArrayType != null)
                msgs = ((InternalEObject) newArrayType).eInverseAdd(this, -2, null, msgs);
            msgs = basicSetArrayType(newArrayType, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1,
                    newArrayType, newArrayType));
    }

    @Override
    public EList<String> getArraySize() {
        if (arraySize == null) {
            // feature 2 = arraySize
            arraySize = new EDataTypeEList<String>(String.class, this, 2);
        }
        return arraySize;
    }

    /**
     * Called when the contained element type is taken from this container elsewhere. For feature 1
     * it clears the field through basicSetArrayType, so no containment call is repeated.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 1 :
                return basicSetArrayType(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 1 :
                return getArrayType();
            case 2 :
                return getArraySize();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 1 :
                setArrayType((AIfaceDataType) newValue);
                return;
            // Replaces the list contents wholesale. newValue must be a Collection, otherwise the
            // cast throws ClassCastException.
            case 2 :
                getArraySize().clear();
                getArraySize().addAll((Collection<? extends String>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 1 :
                setArrayType((AIfaceDataType) null);
                return;
            case 2 :
                getArraySize().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 1 :
                return arrayType != null;
            // An empty list counts as unset, which is the same state eUnset leaves behind.
            case 2 :
                return arraySize != null && !arraySize.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // Proxies print only the base text. Otherwise the size list is appended, for example "
        // (arraySize: null)" while the list has never been created.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (arraySize: ");
        result.append(arraySize);
        result.append(')');
        return result.toString();
    }

}
