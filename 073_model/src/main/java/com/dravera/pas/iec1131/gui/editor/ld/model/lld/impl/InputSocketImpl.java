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
 * An implementation of the model object '<em><b>InputSocket</b></em>'.
 *
 * @generated
 */
public class InputSocketImpl extends PLadderObjectImpl implements InputSocket {
	/**
	 * The cached value of the '{@link #getSocketIdentifier() <em>SocketIdentifier</em>}' containment reference.
	 * @generated
	 */
	protected WithName socketIdentifier;

	/**
	 * The cached value of the '{@link #getOutputs() <em>Outputs</em>}' reference list.
	 * @generated
	 */
	protected EList<OutputSocket> outputs;

	/**
	 * @generated
	 */
	protected InputSocketImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return LldPackage.Literals.INPUT_SOCKET;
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
	public EList<OutputSocket> getOutputs() {
		if (outputs == null) {
			outputs = new EObjectWithInverseEList.ManyInverse<OutputSocket>(OutputSocket.class, this, 2, 2);
		}
		return outputs;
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
				msgs = ((InternalEObject)newParent).eInverseAdd(this, 1, INode.class, msgs);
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
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getOutputs()).basicAdd(otherEnd, msgs);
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
				return ((InternalEList<?>)getOutputs()).basicRemove(otherEnd, msgs);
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
				return eInternalContainer().eInverseRemove(this, 1, INode.class, msgs);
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
				return getOutputs();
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
				getOutputs().clear();
				getOutputs().addAll((Collection<? extends OutputSocket>) newValue);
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
				getOutputs().clear();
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
				return outputs != null && !outputs.isEmpty();
			case 3:
				return getParent() != null;
		}
		return super.eIsSet(featureID);
	}

} //InputSocketImpl
