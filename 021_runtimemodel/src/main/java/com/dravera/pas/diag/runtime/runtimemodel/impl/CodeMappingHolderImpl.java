package com.dravera.pas.diag.runtime.runtimemodel.impl;

import com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder;
import com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Code Mapping Holder</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.CodeMappingHolderImpl#getFromRange <em>From Range</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.CodeMappingHolderImpl#getToRange <em>To Range</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.CodeMappingHolderImpl#getTargetType <em>Target Type</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.CodeMappingHolderImpl#getAddress <em>Address</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.CodeMappingHolderImpl#getBlockId <em>Block Id</em>}</li>
 * </ul>
 *
 */
public class CodeMappingHolderImpl extends EObjectImpl implements CodeMappingHolder {
    /**
     * The default value of the '{@link #getFromRange() <em>From Range</em>}' attribute.
     * @see #getFromRange()
     */
    protected static final String FROM_RANGE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getFromRange() <em>From Range</em>}' attribute.
     * @see #getFromRange()
     */
    protected String fromRange = FROM_RANGE_EDEFAULT;

    /**
     * The default value of the '{@link #getToRange() <em>To Range</em>}' attribute.
     * @see #getToRange()
     */
    protected static final String TO_RANGE_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getToRange() <em>To Range</em>}' attribute.
     * @see #getToRange()
     */
    protected String toRange = TO_RANGE_EDEFAULT;

    /**
     * The default value of the '{@link #getTargetType() <em>Target Type</em>}' attribute.
     * @see #getTargetType()
     */
    protected static final String TARGET_TYPE_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getTargetType() <em>Target Type</em>}' attribute.
     * @see #getTargetType()
     */
    protected String targetType = TARGET_TYPE_EDEFAULT;

    /**
     * The default value of the '{@link #getAddress() <em>Address</em>}' attribute.
     * @see #getAddress()
     */
    protected static final String ADDRESS_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getAddress() <em>Address</em>}' attribute.
     * @see #getAddress()
     */
    protected String address = ADDRESS_EDEFAULT;

    /**
     * The default value of the '{@link #getBlockId() <em>Block Id</em>}' attribute.
     * @see #getBlockId()
     */
    protected static final String BLOCK_ID_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getBlockId() <em>Block Id</em>}' attribute.
     * @see #getBlockId()
     */
    protected String blockId = BLOCK_ID_EDEFAULT;

    /**
     * Protected, so only this package and subclasses can construct it directly. All five
     * attributes start at their defaults: fromRange at null, the other four at the empty string.
     */
    protected CodeMappingHolderImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // The feature ids 0 to 4 used below are positions within this metaclass. Reordering its
        // attributes without updating the literal ids in the setters and switches would mix up the
        // fields.
        return RuntimemodelPackage.Literals.CODE_MAPPING_HOLDER;
    }

    public String getFromRange() {
        return fromRange;
    }

    public void setFromRange(String newFromRange) {
        // The old value is kept so that the SET notification carries both old and new. There is no
        // equality check, so assigning the same value still notifies listeners. With no adapters
        // attached, no notification object is created.
        String oldFromRange = fromRange;
        fromRange = newFromRange;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldFromRange, fromRange));
    }

    public String getToRange() {
        return toRange;
    }

    public void setToRange(String newToRange) {
        String oldToRange = toRange;
        toRange = newToRange;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldToRange, toRange));
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String newTargetType) {
        String oldTargetType = targetType;
        targetType = newTargetType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldTargetType, targetType));
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String newAddress) {
        String oldAddress = address;
        address = newAddress;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldAddress, address));
    }

    public String getBlockId() {
        return blockId;
    }

    public void setBlockId(String newBlockId) {
        String oldBlockId = blockId;
        blockId = newBlockId;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldBlockId, blockId));
    }

    // Feature ids: 0 fromRange, 1 toRange, 2 targetType, 3 address, 4 blockId.
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getFromRange();
            case 1:
                return getToRange();
            case 2:
                return getTargetType();
            case 3:
                return getAddress();
            case 4:
                return getBlockId();
        }
        // Ids outside 0 to 4 are handled by the superclass.
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                // A value of another type fails here with a ClassCastException. Null is accepted
                // and stored.
                setFromRange((String) newValue);
                return;
            case 1:
                setToRange((String) newValue);
                return;
            case 2:
                setTargetType((String) newValue);
                return;
            case 3:
                setAddress((String) newValue);
                return;
            case 4:
                setBlockId((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                // Unset restores the default, which for fromRange is null rather than the empty
                // string.
                setFromRange(FROM_RANGE_EDEFAULT);
                return;
            case 1:
                setToRange(TO_RANGE_EDEFAULT);
                return;
            case 2:
                setTargetType(TARGET_TYPE_EDEFAULT);
                return;
            case 3:
                setAddress(ADDRESS_EDEFAULT);
                return;
            case 4:
                setBlockId(BLOCK_ID_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        // The defaults differ. fromRange counts as set once it is non-null, while the other four
        // count as set whenever they differ from the empty string. So setToRange(null) makes
        // eIsSet(1) true, and eUnset(1) brings it back to the empty string and false.
        switch (featureID) {
            case 0:
                return FROM_RANGE_EDEFAULT == null ? fromRange != null : !FROM_RANGE_EDEFAULT.equals(fromRange);
            case 1:
                return TO_RANGE_EDEFAULT == null ? toRange != null : !TO_RANGE_EDEFAULT.equals(toRange);
            case 2:
                return TARGET_TYPE_EDEFAULT == null ? targetType != null : !TARGET_TYPE_EDEFAULT.equals(targetType);
            case 3:
                return ADDRESS_EDEFAULT == null ? address != null : !ADDRESS_EDEFAULT.equals(address);
            case 4:
                return BLOCK_ID_EDEFAULT == null ? blockId != null : !BLOCK_ID_EDEFAULT.equals(blockId);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy has not loaded its attributes, so only the base description is shown.
        if (eIsProxy()) return super.toString();

        // Null fields appear as the text null.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (fromRange: ");
        result.append(fromRange);
        result.append(", toRange: ");
        result.append(toRange);
        result.append(", targetType: ");
        result.append(targetType);
        result.append(", address: ");
        result.append(address);
        result.append(", blockId: ");
        result.append(blockId);
        result.append(')');
        return result.toString();
    }

} //CodeMappingHolderImpl
