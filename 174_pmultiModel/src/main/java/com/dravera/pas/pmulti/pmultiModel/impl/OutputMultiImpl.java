/*
 * A ladder block that ends a signal path: it holds at most one input interface, as a containment
 * reference, and exposes no outputs. Its safety type is read from that input rather than stored.
 * The reflective eGet, eSet, eUnset and eIsSet switches route feature 41 to the device IO id and
 * feature 42 to the input, and pass every other ID to the superclass. Changes to the input go
 * through setInput, which detaches the old interface and attaches the new one before recording the
 * change, so all resulting notifications travel in one chain.
 */
package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.BasicInternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Output Multi</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.OutputMultiImpl#getDeviceIoID <em>Device Io ID</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.OutputMultiImpl#getInput <em>Input</em>}</li>
 * </ul>
 * </p>
 */
public class OutputMultiImpl extends AbstractLadderBlockImpl implements
		OutputMulti {
	private static final long serialVersionUID = 1L;

	protected OutputMultiImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.OUTPUT_MULTI;
	}

	/**
	 * The default value of the '{@link #getDeviceIoID() <em>Device Io ID</em>}'
	 * attribute.
	 * 
	 * @see #getDeviceIoID()
	 */
	protected static final String DEVICE_IO_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDeviceIoID() <em>Device Io ID</em>}'
	 * attribute.
	 * 
	 * @see #getDeviceIoID()
	 */
	protected String deviceIoID = DEVICE_IO_ID_EDEFAULT;

	public String getDeviceIoID() {
		return deviceIoID;
	}

	public void setDeviceIoID(String newDeviceIoID) {
		String oldDeviceIoID = deviceIoID;
		deviceIoID = newDeviceIoID;
		// The field is assigned either way; a SET notification with the old and new value is sent
		// only when something is listening.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					41, oldDeviceIoID,
					deviceIoID));
	}

	/**
	 * The cached value of the '{@link #getInput() <em>Input</em>}' containment
	 * reference.
	 * 
	 * @see #getInput()
	 */
	protected InputInterface input;

	public InputInterface getInput() {
		return input;
	}

	public Safetytype getSafety() {
		// No null check, so this throws NullPointerException while no input is set.
		return getInput().getSafetytype();
	}

	public Safetytype getSafetytype() {
		return getSafety();
	}

	/**
	 * Assigns only this side and leaves the interface's end to the callers, setInput and
	 * eInverseRemove. The notification is appended to msgs, or becomes the chain when msgs is
	 * null. The caller must dispatch the returned chain.
	 */
	public NotificationChain basicSetInput(InputInterface newInput,
			NotificationChain msgs) {
		InputInterface oldInput = input;
		input = newInput;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, 42,
					oldInput, newInput);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public void setInput(InputInterface newInput) {
		// This is an identity comparison: setting the same object again skips all inverse
		// bookkeeping and only emits a touch notification whose old and new values are equal.
		if (newInput != input) {
			NotificationChain msgs = null;
			// The old input is detached first and the new one attached next, and each call may
			// extend the chain. The field is updated last, so one dispatch delivers every
			// notification. The offset from EOPPOSITE_FEATURE_BASE marks this block as the
			// containing end for feature 42.
			if (input != null)
				msgs = ((InternalEObject) input).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - 42,
						null, msgs);
			if (newInput != null)
				msgs = ((InternalEObject) newInput).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - 42,
						null, msgs);
			msgs = basicSetInput(newInput, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					42, newInput, newInput));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		// Reached when the input is detached from the other side; it clears only this block's
		// field, because the other end is already handling its own removal.
		case 42:
			return basicSetInput(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 41:
			return getDeviceIoID();
		case 42:
			return getInput();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 41:
			setDeviceIoID((String) newValue);
			return;
		case 42:
			setInput((InputInterface) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 41:
			setDeviceIoID(DEVICE_IO_ID_EDEFAULT);
			return;
		case 42:
			// Unsetting goes through setInput so the old interface is detached as well, not just
			// forgotten.
			setInput((InputInterface) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 41:
			// With a null default, the id counts as set whenever it is non-null.
			return DEVICE_IO_ID_EDEFAULT == null ? deviceIoID != null
					: !DEVICE_IO_ID_EDEFAULT.equals(deviceIoID);
		case 42:
			return input != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (deviceIoID: ");
		result.append(deviceIoID);
		result.append(')');
		return result.toString();
	}

	@Override
	public String getDisplayName() {
		// The display name is always empty, whatever the block is named.
		return "";
	}

	@SuppressWarnings("unchecked")
	@Override
	public EList<InputInterface> getInputInterfaces() {
		EList<InputInterface> inputInterfaces = new BasicInternalEList<InputInterface>(
				InputInterface.class);
			
		// The result always has exactly one entry: the input, added without a null check, so the
		// entry is null while no input is set.
		InputInterface inputInterface = getInput();
		inputInterfaces.add(inputInterface);

		return ECollections.unmodifiableEList(inputInterfaces);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public EList<OutputInterface> getOutputInterfaces() {
		// Always empty and read-only.
		EList<OutputInterface> outputInterfaces = new BasicInternalEList<OutputInterface>(
				OutputInterface.class);
		// OutputMulti has no Outputs which can be accessed
		return ECollections.unmodifiableEList(outputInterfaces);
	}
	
	@Override
	public BlockInterface getInterface() {
		// Returns the same object as getInput, so callers get null when no input is set.
		return this.getInput();
	}
}
