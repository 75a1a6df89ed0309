package com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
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
 * An implementation of the model object '<em><b>PrimeOutput</b></em>'.
 *
 * @generated
 */
public class PrimeOutputImpl extends PLadderObjectImpl implements PrimeOutput {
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
	 * The cached value of the '{@link #getVarName() <em>VarName</em>}' containment reference.
	 * @generated
	 */
	protected WithName varName;

	/**
	 * @generated
	 */
	protected PrimeOutputImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return LldPackage.Literals.PRIME_OUTPUT;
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
	public WithName getVarName() {
		return varName;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetVarName(WithName newVarName, NotificationChain msgs) {
		WithName oldVarName = varName;
		varName = newVarName;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldVarName, newVarName);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	public void setVarName(WithName newVarName) {
		if (newVarName != varName) {
			NotificationChain msgs = null;
			if (varName != null)
				msgs = ((InternalEObject)varName).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			if (newVarName != null)
				msgs = ((InternalEObject)newVarName).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			msgs = basicSetVarName(newVarName, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newVarName, newVarName));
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
				return basicSetVarName(null, msgs);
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
				return getVarName();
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
				setVarName((WithName) newValue);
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
				setVarName((WithName) null);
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
				return varName != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Maps the ids of the features taken over from a second supertype to that type's own ids.
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == IWithVarName.class) {
			switch (derivedFeatureID) {
				case 3: return 1;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * @generated
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == IWithVarName.class) {
			switch (baseFeatureID) {
				case 1: return 3;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

} //PrimeOutputImpl
