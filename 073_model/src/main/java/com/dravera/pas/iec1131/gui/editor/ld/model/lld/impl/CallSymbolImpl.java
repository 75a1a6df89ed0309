package com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>CallSymbol</b></em>'.
 *
 * @generated
 */
public class CallSymbolImpl extends PLadderObjectImpl implements CallSymbol {
	/**
	 * The cached value of the '{@link #getInputSockets() <em>InputSockets</em>}' containment reference list.
	 * @generated
	 */
	protected EList<InputSocket> inputSockets;

	/**
	 * The cached value of the '{@link #getOutputSockets() <em>OutputSockets</em>}' containment reference list.
	 * @generated
	 */
	protected EList<OutputSocket> outputSockets;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' containment reference.
	 * @generated
	 */
	protected WithName type;

	/**
	 * @generated
	 */
	protected CallSymbolImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return LldPackage.Literals.CALL_SYMBOL;
	}

	/**
	 * @generated
	 */
	public EList<InputSocket> getInputSockets() {
		if (inputSockets == null) {
			inputSockets = new EObjectContainmentWithInverseEList<InputSocket>(InputSocket.class, this, 1, 3);
		}
		return inputSockets;
	}

	/**
	 * @generated
	 */
	public EList<OutputSocket> getOutputSockets() {
		if (outputSockets == null) {
			outputSockets = new EObjectContainmentWithInverseEList<OutputSocket>(OutputSocket.class, this, 2, 3);
		}
		return outputSockets;
	}

	/**
	 * @generated
	 */
	public WithName getType() {
		return type;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetType(WithName newType, NotificationChain msgs) {
		WithName oldType = type;
		type = newType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldType, newType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	public void setType(WithName newType) {
		if (newType != type) {
			NotificationChain msgs = null;
			if (type != null)
				msgs = ((InternalEObject)type).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			if (newType != null)
				msgs = ((InternalEObject)newType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			msgs = basicSetType(newType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newType, newType));
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 1:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getInputSockets()).basicAdd(otherEnd, msgs);
			case 2:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getOutputSockets()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 1:
				return ((InternalEList<?>)getInputSockets()).basicRemove(otherEnd, msgs);
			case 2:
				return ((InternalEList<?>)getOutputSockets()).basicRemove(otherEnd, msgs);
			case 3:
				return basicSetType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 1:
				return getInputSockets();
			case 2:
				return getOutputSockets();
			case 3:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 1:
				getInputSockets().clear();
				getInputSockets().addAll((Collection<? extends InputSocket>) newValue);
				return;
			case 2:
				getOutputSockets().clear();
				getOutputSockets().addAll((Collection<? extends OutputSocket>) newValue);
				return;
			case 3:
				setType((WithName) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 1:
				getInputSockets().clear();
				return;
			case 2:
				getOutputSockets().clear();
				return;
			case 3:
				setType((WithName) null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 1:
				return inputSockets != null && !inputSockets.isEmpty();
			case 2:
				return outputSockets != null && !outputSockets.isEmpty();
			case 3:
				return type != null;
		}
		return super.eIsSet(featureID);
	}

} //CallSymbolImpl
