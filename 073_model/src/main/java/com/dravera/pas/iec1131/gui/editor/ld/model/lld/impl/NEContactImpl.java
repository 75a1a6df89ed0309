/*
 * Model object that owns two lists of sockets and two single named operands, and exposes them to
 * EMF reflection. Features 1 and 2 are containment lists of input and output sockets, created on
 * first access, whose inverse is feature 3 on each socket. Features 3 and 4 are single containment
 * references to the first and second var. The reflective and inverse methods dispatch on these IDs
 * and pass IDs they do not handle to the superclass. The two ID-mapping methods translate features
 * 3 and 4 to IWithTwoVars features 0 and 1.
 */
package com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NEContact;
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
 * An implementation of the model object '<em><b>NE Contact</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl.NEContactImpl#getInputSockets <em>Input Sockets</em>}</li>
 *   <li>{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl.NEContactImpl#getOutputSockets <em>Output Sockets</em>}</li>
 *   <li>{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl.NEContactImpl#getFirstVar <em>First Var</em>}</li>
 *   <li>{@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl.NEContactImpl#getSecondVar <em>Second Var</em>}</li>
 * </ul>
 */
public class NEContactImpl extends PLadderObjectImpl implements NEContact {
	/**
	 * The cached value of the '{@link #getInputSockets() <em>Input Sockets</em>}' containment reference list.
	 * @see #getInputSockets()
	 */
	protected EList<InputSocket> inputSockets;

	/**
	 * The cached value of the '{@link #getOutputSockets() <em>Output Sockets</em>}' containment reference list.
	 * @see #getOutputSockets()
	 */
	protected EList<OutputSocket> outputSockets;

	/**
	 * The cached value of the '{@link #getFirstVar() <em>First Var</em>}' containment reference.
	 * @see #getFirstVar()
	 */
	protected WithName firstVar;

	/**
	 * The cached value of the '{@link #getSecondVar() <em>Second Var</em>}' containment reference.
	 * @see #getSecondVar()
	 */
	protected WithName secondVar;

	protected NEContactImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LldPackage.Literals.NE_CONTACT;
	}

	/**
	 * Adding a socket to this list sets its container to this contact and detaches it from any
	 * earlier container.
	 */
	public EList<InputSocket> getInputSockets() {
		if (inputSockets == null) {
			// feature id 1 (input sockets), opposite feature id 3
			inputSockets = new EObjectContainmentWithInverseEList<InputSocket>(InputSocket.class, this, 1, 3);
		}
		return inputSockets;
	}

	public EList<OutputSocket> getOutputSockets() {
		if (outputSockets == null) {
			// feature id 2 (output sockets), opposite feature id 3
			outputSockets = new EObjectContainmentWithInverseEList<OutputSocket>(OutputSocket.class, this, 2, 3);
		}
		return outputSockets;
	}

	public WithName getFirstVar() {
		return firstVar;
	}

	/**
	 * Stores the new var without touching either var's container link. It appends a SET
	 * notification to msgs, or starts the chain when msgs is null. The caller must dispatch the
	 * returned chain. setFirstVar and eInverseRemove both rely on this.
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
	 * When the value changes, the old var is detached and the new one attached before the field is
	 * written. All notifications gathered in msgs then go out together in one dispatch. Setting
	 * the same var again changes nothing but still sends a SET whose old and new values are equal.
	 */
	public void setFirstVar(WithName newFirstVar) {
		if (newFirstVar != firstVar) {
			NotificationChain msgs = null;
			// -4 addresses feature 3 from the opposite side
			if (firstVar != null)
				msgs = ((InternalEObject)firstVar).eInverseRemove(this, -4, null, msgs);
			if (newFirstVar != null)
				msgs = ((InternalEObject)newFirstVar).eInverseAdd(this, -4, null, msgs);
			msgs = basicSetFirstVar(newFirstVar, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newFirstVar, newFirstVar));
	}

	public WithName getSecondVar() {
		return secondVar;
	}

	/**
	 * Same steps as basicSetFirstVar, but reports feature 4.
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

	public void setSecondVar(WithName newSecondVar) {
		if (newSecondVar != secondVar) {
			NotificationChain msgs = null;
			// -5 addresses feature 4 from the opposite side
			if (secondVar != null)
				msgs = ((InternalEObject)secondVar).eInverseRemove(this, -5, null, msgs);
			if (newSecondVar != null)
				msgs = ((InternalEObject)newSecondVar).eInverseAdd(this, -5, null, msgs);
			msgs = basicSetSecondVar(newSecondVar, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newSecondVar, newSecondVar));
	}

	/**
	 * Only the two socket lists accept inverse adds here. The single vars are attached from this
	 * side, in setFirstVar and setSecondVar.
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

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 1:
				return ((InternalEList<?>)getInputSockets()).basicRemove(otherEnd, msgs);
			case 2:
				return ((InternalEList<?>)getOutputSockets()).basicRemove(otherEnd, msgs);
			// Runs when the first var leaves this container, for example when it is moved into
			// another one. The field is cleared without a further inverse call back to the var.
			case 3:
				return basicSetFirstVar(null, msgs);
			case 4:
				return basicSetSecondVar(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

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

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 1:
				// Clearing before addAll detaches the old sockets first. newValue must be a
				// Collection of the matching socket type.
				getInputSockets().clear();
				getInputSockets().addAll((Collection<? extends InputSocket>)newValue);
				return;
			case 2:
				getOutputSockets().clear();
				getOutputSockets().addAll((Collection<? extends OutputSocket>)newValue);
				return;
			case 3:
				// Single references go through the public setters, so container links and
				// notifications work as in a direct call.
				setFirstVar((WithName)newValue);
				return;
			case 4:
				setSecondVar((WithName)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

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
				// Unsetting a var is the same as setting it to null, which detaches the old var
				// from this contact.
				setFirstVar((WithName)null);
				return;
			case 4:
				setSecondVar((WithName)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 1:
				// Lists are read from the fields, so the check never creates them. An empty list
				// reports as unset.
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
	 * Maps this class's feature IDs to those of IWithTwoVars: 3 becomes 0 and 4 becomes 1. Any
	 * other ID gives -1, meaning there is no counterpart. Other base classes are passed to the
	 * superclass.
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
	 * Reverses the mapping above. IWithTwoVars feature 1 resolves to 4, so a reflective get
	 * through the interface's second feature returns getSecondVar().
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

} //NEContactImpl
