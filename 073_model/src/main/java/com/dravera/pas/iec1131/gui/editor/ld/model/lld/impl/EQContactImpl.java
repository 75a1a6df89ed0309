package com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.EQContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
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
 * An implementation of the model object '<em><b>EQContact</b></em>'.
 *
 * @generated
 */
public class EQContactImpl extends PLadderObjectImpl implements EQContact {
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
	 * The cached value of the '{@link #getFirstVar() <em>FirstVar</em>}' containment reference.
	 * @generated
	 */
	protected WithName firstVar;

	/**
	 * The cached value of the '{@link #getSecondVar() <em>SecondVar</em>}' containment reference.
	 * @generated
	 */
	protected WithName secondVar;

	/**
	 * @generated
	 */
	protected EQContactImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return LldPackage.Literals.EQ_CONTACT;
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
	public WithName getFirstVar() {
		return firstVar;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetFirstVar(WithName newFirstVar, NotificationChain msgs) {
		WithName oldFirstVar = firstVar;
		firstVar = newFirstVar;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldFirstVar, newFirstVar);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	public void setFirstVar(WithName newFirstVar) {
		if (newFirstVar != firstVar) {
			NotificationChain msgs = null;
			if (firstVar != null)
				msgs = ((InternalEObject)firstVar).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			if (newFirstVar != null)
				msgs = ((InternalEObject)newFirstVar).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			msgs = basicSetFirstVar(newFirstVar, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newFirstVar, newFirstVar));
	}

	/**
	 * @generated
	 */
	public WithName getSecondVar() {
		return secondVar;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetSecondVar(WithName newSecondVar, NotificationChain msgs) {
		WithName oldSecondVar = secondVar;
		secondVar = newSecondVar;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldSecondVar, newSecondVar);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	public void setSecondVar(WithName newSecondVar) {
		if (newSecondVar != secondVar) {
			NotificationChain msgs = null;
			if (secondVar != null)
				msgs = ((InternalEObject)secondVar).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newSecondVar != null)
				msgs = ((InternalEObject)newSecondVar).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetSecondVar(newSecondVar, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newSecondVar, newSecondVar));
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
				return basicSetFirstVar(null, msgs);
			case 4:
				return basicSetSecondVar(null, msgs);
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
				return getFirstVar();
			case 4:
				return getSecondVar();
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
				setFirstVar((WithName) newValue);
				return;
			case 4:
				setSecondVar((WithName) newValue);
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
				setFirstVar((WithName) null);
				return;
			case 4:
				setSecondVar((WithName) null);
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
				return firstVar != null;
			case 4:
				return secondVar != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Maps the ids of the features taken over from a second supertype to that type's own ids.
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == IWithTwoVars.class) {
			switch (derivedFeatureID) {
				case 3: return 0;
				case 4: return 1;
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
		if (baseClass == IWithTwoVars.class) {
			switch (baseFeatureID) {
				case 0: return 3;
				case 1: return 4;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

} //EQContactImpl
