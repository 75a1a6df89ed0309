package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.ProcessImage;
import com.dravera.pas.hwconfig.model.Structure;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Structure</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.StructureImpl#getProcessImage <em>Process Image</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.StructureImpl#getProcessImageAcyclical <em>Process Image Acyclical</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class StructureImpl extends HwconfigIMVariableImpl implements Structure {
	private static final long serialVersionUID = 1L;
	/**
	 * The cached value of the '{@link #getProcessImage() <em>Process Image</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProcessImage()
	 * @generated
	 * @ordered
	 */
	protected ProcessImage processImage;

	/**
	 * The cached value of the '{@link #getProcessImageAcyclical() <em>Process Image Acyclical</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProcessImageAcyclical()
	 * @generated
	 * @ordered
	 */
	protected ProcessImage processImageAcyclical;

	@Override
	protected EClass eStaticClass() {
		return HwconfigPackage.Literals.STRUCTURE;
	}

	@Override
	public ProcessImage getProcessImage() {
		return processImage;
	}

	public NotificationChain basicSetProcessImage(ProcessImage newProcessImage, NotificationChain msgs) {
		ProcessImage oldProcessImage = processImage;
		processImage = newProcessImage;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 25, oldProcessImage, newProcessImage);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setProcessImage(ProcessImage newProcessImage) {
		if (newProcessImage != processImage) {
			NotificationChain msgs = null;
			if (processImage != null)
				msgs = ((InternalEObject)processImage).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 25, null, msgs);
			if (newProcessImage != null)
				msgs = ((InternalEObject)newProcessImage).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 25, null, msgs);
			msgs = basicSetProcessImage(newProcessImage, msgs);
			if (msgs != null) msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, newProcessImage, newProcessImage));
	}

	@Override
	public ProcessImage getProcessImageAcyclical() {
		return processImageAcyclical;
	}

	public NotificationChain basicSetProcessImageAcyclical(ProcessImage newProcessImageAcyclical, NotificationChain msgs) {
		ProcessImage oldProcessImageAcyclical = processImageAcyclical;
		processImageAcyclical = newProcessImageAcyclical;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 26, oldProcessImageAcyclical, newProcessImageAcyclical);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setProcessImageAcyclical(ProcessImage newProcessImageAcyclical) {
		if (newProcessImageAcyclical != processImageAcyclical) {
			NotificationChain msgs = null;
			if (processImageAcyclical != null)
				msgs = ((InternalEObject)processImageAcyclical).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 26, null, msgs);
			if (newProcessImageAcyclical != null)
				msgs = ((InternalEObject)newProcessImageAcyclical).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 26, null, msgs);
			msgs = basicSetProcessImageAcyclical(newProcessImageAcyclical, msgs);
			if (msgs != null) msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, newProcessImageAcyclical, newProcessImageAcyclical));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 25:
				return basicSetProcessImage(null, msgs);
			case 26:
				return basicSetProcessImageAcyclical(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 25:
				return getProcessImage();
			case 26:
				return getProcessImageAcyclical();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 25:
				setProcessImage((ProcessImage)newValue);
				return;
			case 26:
				setProcessImageAcyclical((ProcessImage)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 25:
				setProcessImage((ProcessImage)null);
				return;
			case 26:
				setProcessImageAcyclical((ProcessImage)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 25:
				return processImage != null;
			case 26:
				return processImageAcyclical != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Returns the cyclic process image if it has any entries, otherwise the acyclic one.
	 */
	@Override
	public ProcessImage getProcessImageAny() {
		if (this.getProcessImage() != null
				&& (!((this.getProcessImage().getPii()).isEmpty())
						|| !((this.getProcessImage().getPio()).isEmpty())
						|| !((this.getProcessImage().getStatus()).isEmpty())
						|| !((this.getProcessImage().getControl()).isEmpty())))
			return this.getProcessImage();
		return this.getProcessImageAcyclical();
	}

} //StructureImpl
