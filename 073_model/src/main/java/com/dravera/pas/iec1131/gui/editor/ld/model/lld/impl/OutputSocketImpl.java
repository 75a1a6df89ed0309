package com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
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
import org.eclipse.emf.ecore.util.EObjectWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>OutputSocket</b></em>'.
 *
 * @generated
 */
public class OutputSocketImpl extends PLadderObjectImpl implements OutputSocket {
	/**
	 * The cached value of the '{@link #getSocketIdentifier() <em>SocketIdentifier</em>}' containment reference.
	 * @generated
	 */
	protected WithName socketIdentifier;

	/**
	 * The cached value of the '{@link #getInputs() <em>Inputs</em>}' reference list.
	 * @generated
	 */
	protected EList<InputSocket> inputs;

	/**
	 * @generated
	 */
	protected OutputSocketImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return LldPackage.Literals.OUTPUT_SOCKET;
	}

	/**
	 * @generated
	 */
	public WithName getSocketIdentifier() {
		return socketIdentifier;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetSocketIdentifier(WithName newSocketIdentifier, NotificationChain msgs) {
		WithName oldSocketIdentifier = socketIdentifier;
		socketIdentifier = newSocketIdentifier;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldSocketIdentifier, newSocketIdentifier);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	public void setSocketIdentifier(WithName newSocketIdentifier) {
		if (newSocketIdentifier != socketIdentifier) {
			NotificationChain msgs = null;
			if (socketIdentifier != null)
				msgs = ((InternalEObject)socketIdentifier).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			if (newSocketIdentifier != null)
				msgs = ((InternalEObject)newSocketIdentifier).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			msgs = basicSetSocketIdentifier(newSocketIdentifier, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newSocketIdentifier, newSocketIdentifier));
	}

	/**
	 * @generated
	 */
	public EList<InputSocket> getInputs() {
		if (inputs == null) {
			inputs = new EObjectWithInverseEList.ManyInverse<InputSocket>(InputSocket.class, this, 2, 2);
		}
		return inputs;
	}

	/**
	 * @generated
	 */
	public INode getParent() {
		if (eContainerFeatureID() != 3) return null;
		return (INode)eInternalContainer();
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetParent(INode newParent, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newParent, 3, msgs);
		return msgs;
	}

	/**
	 * @generated
	 */
	public void setParent(INode newParent) {
		if (newParent != eInternalContainer() || (eContainerFeatureID() != 3 && newParent != null)) {
			if (EcoreUtil.isAncestor(this, newParent))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newParent != null)
				msgs = ((InternalEObject)newParent).eInverseAdd(this, 2, INode.class, msgs);
			msgs = basicSetParent(newParent, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newParent, newParent));
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 2:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getInputs()).basicAdd(otherEnd, msgs);
			case 3:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetParent((INode)otherEnd, msgs);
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
				return basicSetSocketIdentifier(null, msgs);
			case 2:
				return ((InternalEList<?>)getInputs()).basicRemove(otherEnd, msgs);
			case 3:
				return basicSetParent(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 3:
				return eInternalContainer().eInverseRemove(this, 2, INode.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 1:
				return getSocketIdentifier();
			case 2:
				return getInputs();
			case 3:
				return getParent();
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
				setSocketIdentifier((WithName) newValue);
				return;
			case 2:
				getInputs().clear();
				getInputs().addAll((Collection<? extends InputSocket>) newValue);
				return;
			case 3:
				setParent((INode) newValue);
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
				setSocketIdentifier((WithName) null);
				return;
			case 2:
				getInputs().clear();
				return;
			case 3:
				setParent((INode) null);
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
				return socketIdentifier != null;
			case 2:
				return inputs != null && !inputs.isEmpty();
			case 3:
				return getParent() != null;
		}
		return super.eIsSet(featureID);
	}

} //OutputSocketImpl
