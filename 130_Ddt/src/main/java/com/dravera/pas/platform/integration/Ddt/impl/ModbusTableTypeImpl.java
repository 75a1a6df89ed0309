/*
 * Holds up to six child objects, one each in the read0x, write0x, read1x, read3x, read4x and
 * write4x slots, as EMF containment references, so this table becomes each child's container. Each
 * public setter first detaches the old child and attaches the new one through eInverseRemove and
 * eInverseAdd. It then calls the matching basicSet method to write the field, gathering every
 * resulting notification into one NotificationChain that is dispatched once at the end. The
 * basicSet methods only write the field, and they are also reached from eInverseRemove when a
 * child leaves from its own side. The reflective eGet, eSet, eUnset and eIsSet methods map
 * DdtPackage feature IDs onto these accessors.
 */
package com.dravera.pas.platform.integration.Ddt.impl;

import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.integration.Ddt.ModbusTableType;
import com.dravera.pas.platform.integration.Ddt.Read0xType;
import com.dravera.pas.platform.integration.Ddt.Read1xType;
import com.dravera.pas.platform.integration.Ddt.Read3xType;
import com.dravera.pas.platform.integration.Ddt.Read4xType;
import com.dravera.pas.platform.integration.Ddt.Write0xType;
import com.dravera.pas.platform.integration.Ddt.Write4xType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Modbus Table Type</b></em>'.
 * <p>
 * The following features are implemented:
 *   <ul>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ModbusTableTypeImpl#getRead0x <em>Read0x</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ModbusTableTypeImpl#getWrite0x <em>Write0x</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ModbusTableTypeImpl#getRead1x <em>Read1x</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ModbusTableTypeImpl#getRead3x <em>Read3x</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ModbusTableTypeImpl#getRead4x <em>Read4x</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ModbusTableTypeImpl#getWrite4x <em>Write4x</em>}</li>
 *   </ul>
 * </p>
 */
public class ModbusTableTypeImpl extends EObjectImpl implements ModbusTableType {
	/**
	 * The cached value of the '{@link #getRead0x() <em>Read0x</em>}' containment reference.
	 * @see #getRead0x()
	 */
	protected Read0xType read0x;

	/**
	 * The cached value of the '{@link #getWrite0x() <em>Write0x</em>}' containment reference.
	 * @see #getWrite0x()
	 */
	protected Write0xType write0x;

	/**
	 * The cached value of the '{@link #getRead1x() <em>Read1x</em>}' containment reference.
	 * @see #getRead1x()
	 */
	protected Read1xType read1x;

	/**
	 * The cached value of the '{@link #getRead3x() <em>Read3x</em>}' containment reference.
	 * @see #getRead3x()
	 */
	protected Read3xType read3x;

	/**
	 * The cached value of the '{@link #getRead4x() <em>Read4x</em>}' containment reference.
	 * @see #getRead4x()
	 */
	protected Read4xType read4x;

	/**
	 * The cached value of the '{@link #getWrite4x() <em>Write4x</em>}' containment reference.
	 * @see #getWrite4x()
	 */
	protected Write4xType write4x;

	/**
	 * Protected, so only this package and subclasses can construct a table; all six slots start
	 * empty (null).
	 */
	protected ModbusTableTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Identifies the MODBUS_TABLE_TYPE metaclass, against which the six feature IDs in the
		// switches below are defined.
		return DdtPackage.Literals.MODBUS_TABLE_TYPE;
	}

	@Override
	public Read0xType getRead0x() {
		// Returns the stored child as is, with no resolution step; the result is null when the
		// slot is empty.
		return read0x;
	}

	/**
	 * Writes the field without touching the child's container pointer, so a direct caller must
	 * keep both ends consistent and dispatch the returned chain itself.
	 */
	public NotificationChain basicSetRead0x(Read0xType newRead0x, NotificationChain msgs) {
		Read0xType oldRead0x = read0x;
		read0x = newRead0x;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DdtPackage.MODBUS_TABLE_TYPE__READ0X, oldRead0x, newRead0x);
			// When msgs is null the new notification becomes the chain; otherwise it is appended.
			// A single later dispatch then delivers every queued event, in the order queued.
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setRead0x(Read0xType newRead0x) {
		// Objects are compared by identity. Passing the current child again skips the detach and
		// attach work, but listeners still receive a SET whose old and new values are the same
		// object.
		if (newRead0x != read0x) {
			NotificationChain msgs = null;
			// EOPPOSITE_FEATURE_BASE minus the feature ID is EMF's encoding for a container slot
			// that has no named opposite reference. The old child uses it to clear its container
			// pointer and may add its own notifications to msgs.
			if (read0x != null)
				msgs = ((InternalEObject)read0x).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DdtPackage.MODBUS_TABLE_TYPE__READ0X, null, msgs);
			// In EMF's base implementation, eInverseAdd first removes the child from any former
			// container and then records this table as its container. Moving a child here
			// therefore empties its previous slot elsewhere.
			if (newRead0x != null)
				msgs = ((InternalEObject)newRead0x).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DdtPackage.MODBUS_TABLE_TYPE__READ0X, null, msgs);
			// The field is written only after both ends are updated, and its own SET notification
			// joins the same chain.
			msgs = basicSetRead0x(newRead0x, msgs);
			// msgs stays null when nothing was queued, which happens when none of the involved
			// objects has listeners.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.MODBUS_TABLE_TYPE__READ0X, newRead0x, newRead0x));
	}

	@Override
	public Write0xType getWrite0x() {
		return write0x;
	}

	/**
	 * Follows the same chain contract as basicSetRead0x, applied to the write0x slot.
	 */
	public NotificationChain basicSetWrite0x(Write0xType newWrite0x, NotificationChain msgs) {
		Write0xType oldWrite0x = write0x;
		write0x = newWrite0x;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DdtPackage.MODBUS_TABLE_TYPE__WRITE0X, oldWrite0x, newWrite0x);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setWrite0x(Write0xType newWrite0x) {
		// Same sequence as setRead0x: detach the old child, attach the new one, write the field,
		// then dispatch once.
		if (newWrite0x != write0x) {
			NotificationChain msgs = null;
			if (write0x != null)
				msgs = ((InternalEObject)write0x).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DdtPackage.MODBUS_TABLE_TYPE__WRITE0X, null, msgs);
			if (newWrite0x != null)
				msgs = ((InternalEObject)newWrite0x).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DdtPackage.MODBUS_TABLE_TYPE__WRITE0X, null, msgs);
			msgs = basicSetWrite0x(newWrite0x, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.MODBUS_TABLE_TYPE__WRITE0X, newWrite0x, newWrite0x));
	}

	@Override
	public Read1xType getRead1x() {
		return read1x;
	}

	/**
	 * Follows the same chain contract as basicSetRead0x, applied to the read1x slot.
	 */
	public NotificationChain basicSetRead1x(Read1xType newRead1x, NotificationChain msgs) {
		Read1xType oldRead1x = read1x;
		read1x = newRead1x;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DdtPackage.MODBUS_TABLE_TYPE__READ1X, oldRead1x, newRead1x);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setRead1x(Read1xType newRead1x) {
		// The identity check means the same read1x object is never detached and reattached.
		if (newRead1x != read1x) {
			NotificationChain msgs = null;
			if (read1x != null)
				msgs = ((InternalEObject)read1x).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DdtPackage.MODBUS_TABLE_TYPE__READ1X, null, msgs);
			if (newRead1x != null)
				msgs = ((InternalEObject)newRead1x).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DdtPackage.MODBUS_TABLE_TYPE__READ1X, null, msgs);
			// The chain built by eInverseRemove and eInverseAdd is passed in so the field's SET
			// notification is appended after theirs.
			msgs = basicSetRead1x(newRead1x, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.MODBUS_TABLE_TYPE__READ1X, newRead1x, newRead1x));
	}

	@Override
	public Read3xType getRead3x() {
		return read3x;
	}

	/**
	 * Follows the same chain contract as basicSetRead0x, applied to the read3x slot.
	 */
	public NotificationChain basicSetRead3x(Read3xType newRead3x, NotificationChain msgs) {
		Read3xType oldRead3x = read3x;
		read3x = newRead3x;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DdtPackage.MODBUS_TABLE_TYPE__READ3X, oldRead3x, newRead3x);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setRead3x(Read3xType newRead3x) {
		// A different read3x object, or null, triggers the full detach, attach and dispatch
		// sequence.
		if (newRead3x != read3x) {
			NotificationChain msgs = null;
			if (read3x != null)
				msgs = ((InternalEObject)read3x).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DdtPackage.MODBUS_TABLE_TYPE__READ3X, null, msgs);
			if (newRead3x != null)
				msgs = ((InternalEObject)newRead3x).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DdtPackage.MODBUS_TABLE_TYPE__READ3X, null, msgs);
			msgs = basicSetRead3x(newRead3x, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.MODBUS_TABLE_TYPE__READ3X, newRead3x, newRead3x));
	}

	@Override
	public Read4xType getRead4x() {
		return read4x;
	}

	/**
	 * Follows the same chain contract as basicSetRead0x, applied to the read4x slot.
	 */
	public NotificationChain basicSetRead4x(Read4xType newRead4x, NotificationChain msgs) {
		Read4xType oldRead4x = read4x;
		read4x = newRead4x;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DdtPackage.MODBUS_TABLE_TYPE__READ4X, oldRead4x, newRead4x);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setRead4x(Read4xType newRead4x) {
		if (newRead4x != read4x) {
			NotificationChain msgs = null;
			if (read4x != null)
				msgs = ((InternalEObject)read4x).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DdtPackage.MODBUS_TABLE_TYPE__READ4X, null, msgs);
			// The new read4x child is told that this table is now its container.
			if (newRead4x != null)
				msgs = ((InternalEObject)newRead4x).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DdtPackage.MODBUS_TABLE_TYPE__READ4X, null, msgs);
			msgs = basicSetRead4x(newRead4x, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.MODBUS_TABLE_TYPE__READ4X, newRead4x, newRead4x));
	}

	@Override
	public Write4xType getWrite4x() {
		return write4x;
	}

	/**
	 * Follows the same chain contract as basicSetRead0x, applied to the write4x slot.
	 */
	public NotificationChain basicSetWrite4x(Write4xType newWrite4x, NotificationChain msgs) {
		Write4xType oldWrite4x = write4x;
		write4x = newWrite4x;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DdtPackage.MODBUS_TABLE_TYPE__WRITE4X, oldWrite4x, newWrite4x);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setWrite4x(Write4xType newWrite4x) {
		if (newWrite4x != write4x) {
			NotificationChain msgs = null;
			if (write4x != null)
				msgs = ((InternalEObject)write4x).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DdtPackage.MODBUS_TABLE_TYPE__WRITE4X, null, msgs);
			if (newWrite4x != null)
				msgs = ((InternalEObject)newWrite4x).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DdtPackage.MODBUS_TABLE_TYPE__WRITE4X, null, msgs);
			msgs = basicSetWrite4x(newWrite4x, msgs);
			// A single dispatch delivers the remove, add and SET events together once the state is
			// consistent.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.MODBUS_TABLE_TYPE__WRITE4X, newWrite4x, newWrite4x));
	}

	/**
	 * Reached when a child is detached from its own side, for example when another container takes
	 * it. Only the matching field is cleared through basicSet, because the child has already
	 * updated its end. Calling the public setter here would start the inverse handshake again.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DdtPackage.MODBUS_TABLE_TYPE__READ0X:
				return basicSetRead0x(null, msgs);
			case DdtPackage.MODBUS_TABLE_TYPE__WRITE0X:
				return basicSetWrite0x(null, msgs);
			case DdtPackage.MODBUS_TABLE_TYPE__READ1X:
				return basicSetRead1x(null, msgs);
			case DdtPackage.MODBUS_TABLE_TYPE__READ3X:
				return basicSetRead3x(null, msgs);
			case DdtPackage.MODBUS_TABLE_TYPE__READ4X:
				return basicSetRead4x(null, msgs);
			case DdtPackage.MODBUS_TABLE_TYPE__WRITE4X:
				return basicSetWrite4x(null, msgs);
		}
		// Any ID outside the six slots is passed to the superclass.
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// The resolve and coreType flags are not used for these six slots; an empty slot yields
		// null.
		switch (featureID) {
			case DdtPackage.MODBUS_TABLE_TYPE__READ0X:
				return getRead0x();
			case DdtPackage.MODBUS_TABLE_TYPE__WRITE0X:
				return getWrite0x();
			case DdtPackage.MODBUS_TABLE_TYPE__READ1X:
				return getRead1x();
			case DdtPackage.MODBUS_TABLE_TYPE__READ3X:
				return getRead3x();
			case DdtPackage.MODBUS_TABLE_TYPE__READ4X:
				return getRead4x();
			case DdtPackage.MODBUS_TABLE_TYPE__WRITE4X:
				return getWrite4x();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// newValue must match the slot's type, or the cast throws ClassCastException. Going
		// through the setters keeps the containment handshake and notifications identical to typed
		// calls.
		switch (featureID) {
			case DdtPackage.MODBUS_TABLE_TYPE__READ0X:
				setRead0x((Read0xType)newValue);
				return;
			case DdtPackage.MODBUS_TABLE_TYPE__WRITE0X:
				setWrite0x((Write0xType)newValue);
				return;
			case DdtPackage.MODBUS_TABLE_TYPE__READ1X:
				setRead1x((Read1xType)newValue);
				return;
			case DdtPackage.MODBUS_TABLE_TYPE__READ3X:
				setRead3x((Read3xType)newValue);
				return;
			case DdtPackage.MODBUS_TABLE_TYPE__READ4X:
				setRead4x((Read4xType)newValue);
				return;
			case DdtPackage.MODBUS_TABLE_TYPE__WRITE4X:
				setWrite4x((Write4xType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unsetting passes null to the slot's setter, which detaches the current child and
		// notifies listeners. The casts only fix the argument's static type.
		switch (featureID) {
			case DdtPackage.MODBUS_TABLE_TYPE__READ0X:
				setRead0x((Read0xType)null);
				return;
			case DdtPackage.MODBUS_TABLE_TYPE__WRITE0X:
				setWrite0x((Write0xType)null);
				return;
			case DdtPackage.MODBUS_TABLE_TYPE__READ1X:
				setRead1x((Read1xType)null);
				return;
			case DdtPackage.MODBUS_TABLE_TYPE__READ3X:
				setRead3x((Read3xType)null);
				return;
			case DdtPackage.MODBUS_TABLE_TYPE__READ4X:
				setRead4x((Read4xType)null);
				return;
			case DdtPackage.MODBUS_TABLE_TYPE__WRITE4X:
				setWrite4x((Write4xType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// A slot counts as set exactly when it holds a child. There is no separate unset flag, so
		// setting a slot to null and unsetting it leave the same state.
		switch (featureID) {
			case DdtPackage.MODBUS_TABLE_TYPE__READ0X:
				return read0x != null;
			case DdtPackage.MODBUS_TABLE_TYPE__WRITE0X:
				return write0x != null;
			case DdtPackage.MODBUS_TABLE_TYPE__READ1X:
				return read1x != null;
			case DdtPackage.MODBUS_TABLE_TYPE__READ3X:
				return read3x != null;
			case DdtPackage.MODBUS_TABLE_TYPE__READ4X:
				return read4x != null;
			case DdtPackage.MODBUS_TABLE_TYPE__WRITE4X:
				return write4x != null;
		}
		return super.eIsSet(featureID);
	}

} //ModbusTableTypeImpl
