package com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderDiagramElement;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>PLadderDiagramElement</b></em>'.
 *
 * @generated
 */
public class PLadderDiagramElementImpl extends PLadderObjectImpl implements PLadderDiagramElement {
	/**
	 * @generated
	 */
	protected PLadderDiagramElementImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return LldPackage.Literals.PLADDER_DIAGRAM_ELEMENT;
	}

	/**
	 * @generated
	 */
	public LadderDiagram getParent() {
		if (eContainerFeatureID() != 1) return null;
		return (LadderDiagram)eInternalContainer();
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetParent(LadderDiagram newParent, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newParent, 1, msgs);
		return msgs;
	}

	/**
	 * @generated
	 */
	public void setParent(LadderDiagram newParent) {
		if (newParent != eInternalContainer() || (eContainerFeatureID() != 1 && newParent != null)) {
			if (EcoreUtil.isAncestor(this, newParent))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newParent != null)
				msgs = ((InternalEObject)newParent).eInverseAdd(this, 1, LadderDiagram.class, msgs);
			msgs = basicSetParent(newParent, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newParent, newParent));
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 1:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetParent((LadderDiagram)otherEnd, msgs);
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
			case 1:
				return eInternalContainer().eInverseRemove(this, 1, LadderDiagram.class, msgs);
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
				setParent((LadderDiagram) newValue);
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
				setParent((LadderDiagram) null);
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
				return getParent() != null;
		}
		return super.eIsSet(featureID);
	}

} //PLadderDiagramElementImpl
