package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.CopyAction;
import com.dravera.pas.hwconfig.runtime.model.RuntimePackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Copy Action</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.hwconfig.runtime.model.impl.CopyActionImpl#getBitMaskSource
 * <em>Bit Mask Source</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.runtime.model.impl.CopyActionImpl#getBitMaskTarget
 * <em>Bit Mask Target</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.runtime.model.impl.CopyActionImpl#getBitShiftSource
 * <em>Bit Shift Source</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.runtime.model.impl.CopyActionImpl#getByteOffsetSource
 * <em>Byte Offset Source</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.runtime.model.impl.CopyActionImpl#getByteOffsetTarget
 * <em>Byte Offset Target</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class CopyActionImpl extends PObjectImpl implements CopyAction
{
    /**
     * @generated
     * @ordered
     */
    private static final long serialVersionUID = 1L;

    /**
     * The default value of the '{@link #getBitMaskSource() <em>Bit Mask Source</em>}' attribute.
     * @generated
     * @ordered
     * @see #getBitMaskSource()
     */
    protected static final short BIT_MASK_SOURCE_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getBitMaskSource() <em>Bit Mask Source</em>}' attribute.
     * @generated
     * @ordered
     * @see #getBitMaskSource()
     */
    protected short bitMaskSource = BIT_MASK_SOURCE_EDEFAULT;

    /**
     * The default value of the '{@link #getBitMaskTarget() <em>Bit Mask Target</em>}' attribute.
     * @generated
     * @ordered
     * @see #getBitMaskTarget()
     */
    protected static final short BIT_MASK_TARGET_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getBitMaskTarget() <em>Bit Mask Target</em>}' attribute.
     * @generated
     * @ordered
     * @see #getBitMaskTarget()
     */
    protected short bitMaskTarget = BIT_MASK_TARGET_EDEFAULT;

    /**
     * The default value of the '{@link #getBitShiftSource() <em>Bit Shift Source</em>}' attribute.
     * @generated
     * @ordered
     * @see #getBitShiftSource()
     */
    protected static final byte BIT_SHIFT_SOURCE_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getBitShiftSource() <em>Bit Shift Source</em>}' attribute.
     * @generated
     * @ordered
     * @see #getBitShiftSource()
     */
    protected byte bitShiftSource = BIT_SHIFT_SOURCE_EDEFAULT;

    /**
     * The default value of the '{@link #getByteOffsetSource() <em>Byte Offset Source</em>}' attribute.
     * @generated
     * @ordered
     * @see #getByteOffsetSource()
     */
    protected static final long BYTE_OFFSET_SOURCE_EDEFAULT = 0L;

    /**
     * The cached value of the '{@link #getByteOffsetSource() <em>Byte Offset Source</em>}' attribute.
     * @generated
     * @ordered
     * @see #getByteOffsetSource()
     */
    protected long byteOffsetSource = BYTE_OFFSET_SOURCE_EDEFAULT;

    /**
     * The default value of the '{@link #getByteOffsetTarget() <em>Byte Offset Target</em>}' attribute.
     * @generated
     * @ordered
     * @see #getByteOffsetTarget()
     */
    protected static final long BYTE_OFFSET_TARGET_EDEFAULT = 0L;

    /**
     * The cached value of the '{@link #getByteOffsetTarget() <em>Byte Offset Target</em>}' attribute.
     * @generated
     * @ordered
     * @see #getByteOffsetTarget()
     */
    protected long byteOffsetTarget = BYTE_OFFSET_TARGET_EDEFAULT;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    protected CopyActionImpl()
    {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass()
    {
        return RuntimePackage.Literals.COPY_ACTION;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public short getBitMaskSource()
    {
        return bitMaskSource;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setBitMaskSource(short newBitMaskSource)
    {
        short oldBitMaskSource = bitMaskSource;
        bitMaskSource = newBitMaskSource;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldBitMaskSource, bitMaskSource));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public short getBitMaskTarget()
    {
        return bitMaskTarget;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setBitMaskTarget(short newBitMaskTarget)
    {
        short oldBitMaskTarget = bitMaskTarget;
        bitMaskTarget = newBitMaskTarget;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 7, oldBitMaskTarget, bitMaskTarget));
    }

    /**
     * <!-- begin-user-doc -->
     * Shift offset: 0: no shift 1: 1 bit right shift; 2: 2 bit shift,...
     * Positive values means right shift operation.
     * Negative values means left shift operation.
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public byte getBitShiftSource()
    {
        return bitShiftSource;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setBitShiftSource(byte newBitShiftSource)
    {
        byte oldBitShiftSource = bitShiftSource;
        bitShiftSource = newBitShiftSource;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 8, oldBitShiftSource, bitShiftSource));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public long getByteOffsetSource()
    {
        return byteOffsetSource;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setByteOffsetSource(long newByteOffsetSource)
    {
        long oldByteOffsetSource = byteOffsetSource;
        byteOffsetSource = newByteOffsetSource;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 9, oldByteOffsetSource, byteOffsetSource));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public long getByteOffsetTarget()
    {
        return byteOffsetTarget;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setByteOffsetTarget(long newByteOffsetTarget)
    {
        long oldByteOffsetTarget = byteOffsetTarget;
        byteOffsetTarget = newByteOffsetTarget;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 10, oldByteOffsetTarget, byteOffsetTarget));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case 6:
                return getBitMaskSource();
            case 7:
                return getBitMaskTarget();
            case 8:
                return getBitShiftSource();
            case 9:
                return getByteOffsetSource();
            case 10:
                return getByteOffsetTarget();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case 6:
                setBitMaskSource((Short)newValue);
                return;
            case 7:
                setBitMaskTarget((Short)newValue);
                return;
            case 8:
                setBitShiftSource((Byte)newValue);
                return;
            case 9:
                setByteOffsetSource((Long)newValue);
                return;
            case 10:
                setByteOffsetTarget((Long)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case 6:
                setBitMaskSource(BIT_MASK_SOURCE_EDEFAULT);
                return;
            case 7:
                setBitMaskTarget(BIT_MASK_TARGET_EDEFAULT);
                return;
            case 8:
                setBitShiftSource(BIT_SHIFT_SOURCE_EDEFAULT);
                return;
            case 9:
                setByteOffsetSource(BYTE_OFFSET_SOURCE_EDEFAULT);
                return;
            case 10:
                setByteOffsetTarget(BYTE_OFFSET_TARGET_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case 6:
                return bitMaskSource != BIT_MASK_SOURCE_EDEFAULT;
            case 7:
                return bitMaskTarget != BIT_MASK_TARGET_EDEFAULT;
            case 8:
                return bitShiftSource != BIT_SHIFT_SOURCE_EDEFAULT;
            case 9:
                return byteOffsetSource != BYTE_OFFSET_SOURCE_EDEFAULT;
            case 10:
                return byteOffsetTarget != BYTE_OFFSET_TARGET_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String toString()
    {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (bitMaskSource: ");
        result.append(bitMaskSource);
        result.append(", bitMaskTarget: ");
        result.append(bitMaskTarget);
        result.append(", bitShiftSource: ");
        result.append(bitShiftSource);
        result.append(", byteOffsetSource: ");
        result.append(byteOffsetSource);
        result.append(", byteOffsetTarget: ");
        result.append(byteOffsetTarget);
        result.append(')');
        return result.toString();
    }

} // CopyActionImpl
