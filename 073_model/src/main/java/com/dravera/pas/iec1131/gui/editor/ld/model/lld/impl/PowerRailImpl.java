package com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import java.util.Collection;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>PowerRail</b></em>'.
 *
 * @generated
 */
public class PowerRailImpl extends PLadderObjectImpl implements PowerRail {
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
	 * @generated
	 */
	protected PowerRailImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return LldPackage.Literals.POWER_RAIL;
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
		}
		return super.eIsSet(featureID);
	}

} //PowerRailImpl
