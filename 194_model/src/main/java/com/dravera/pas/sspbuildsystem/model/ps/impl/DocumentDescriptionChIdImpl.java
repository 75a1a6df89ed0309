package com.dravera.pas.sspbuildsystem.model.ps.impl;

import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId;
import com.dravera.pas.sspbuildsystem.model.ps.PSPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Document Description Ch Id</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.ps.impl.DocumentDescriptionChIdImpl#getProjectServerReferenceAlgorithm <em>Project Server Reference Algorithm</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.ps.impl.DocumentDescriptionChIdImpl#getSppIdMd5 <em>Spp Id Md5</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.ps.impl.DocumentDescriptionChIdImpl#getChannelId <em>Channel Id</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.ps.impl.DocumentDescriptionChIdImpl#getFsst <em>Fsst</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class DocumentDescriptionChIdImpl extends EObjectImpl implements DocumentDescriptionChId {
	/**
	 * The default value of the '{@link #getProjectServerReferenceAlgorithm() <em>Project Server Reference Algorithm</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProjectServerReferenceAlgorithm()
	 * @generated
	 * @ordered
	 */
	protected static final Object PROJECT_SERVER_REFERENCE_ALGORITHM_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getProjectServerReferenceAlgorithm() <em>Project Server Reference Algorithm</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProjectServerReferenceAlgorithm()
	 * @generated
	 * @ordered
	 */
	protected Object projectServerReferenceAlgorithm = PROJECT_SERVER_REFERENCE_ALGORITHM_EDEFAULT;

	/**
	 * The default value of the '{@link #getSppIdMd5() <em>Spp Id Md5</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSppIdMd5()
	 * @generated
	 * @ordered
	 */
	protected static final byte[] SPP_ID_MD5_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSppIdMd5() <em>Spp Id Md5</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSppIdMd5()
	 * @generated
	 * @ordered
	 */
	protected byte[] sppIdMd5 = SPP_ID_MD5_EDEFAULT;

	/**
	 * The default value of the '{@link #getChannelId() <em>Channel Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getChannelId()
	 * @generated
	 * @ordered
	 */
	protected static final int CHANNEL_ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getChannelId() <em>Channel Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getChannelId()
	 * @generated
	 * @ordered
	 */
	protected int channelId = CHANNEL_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getFsst() <em>Fsst</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFsst()
	 * @generated
	 * @ordered
	 */
	protected static final Fsst FSST_EDEFAULT = Fsst.ST;

	/**
	 * The cached value of the '{@link #getFsst() <em>Fsst</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFsst()
	 * @generated
	 * @ordered
	 */
	protected Fsst fsst = FSST_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected DocumentDescriptionChIdImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PSPackage.Literals.DOCUMENT_DESCRIPTION_CH_ID;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object getProjectServerReferenceAlgorithm() {
		return projectServerReferenceAlgorithm;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setProjectServerReferenceAlgorithm(Object newProjectServerReferenceAlgorithm) {
		Object oldProjectServerReferenceAlgorithm = projectServerReferenceAlgorithm;
		projectServerReferenceAlgorithm = newProjectServerReferenceAlgorithm;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PSPackage.DOCUMENT_DESCRIPTION_CH_ID__PROJECT_SERVER_REFERENCE_ALGORITHM, oldProjectServerReferenceAlgorithm, projectServerReferenceAlgorithm));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public byte[] getSppIdMd5() {
		return sppIdMd5;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSppIdMd5(byte[] newSppIdMd5) {
		byte[] oldSppIdMd5 = sppIdMd5;
		sppIdMd5 = newSppIdMd5;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PSPackage.DOCUMENT_DESCRIPTION_CH_ID__SPP_ID_MD5, oldSppIdMd5, sppIdMd5));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getChannelId() {
		return channelId;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setChannelId(int newChannelId) {
		int oldChannelId = channelId;
		channelId = newChannelId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PSPackage.DOCUMENT_DESCRIPTION_CH_ID__CHANNEL_ID, oldChannelId, channelId));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Fsst getFsst() {
		return fsst;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setFsst(Fsst newFsst) {
		Fsst oldFsst = fsst;
		fsst = newFsst == null ? FSST_EDEFAULT : newFsst;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PSPackage.DOCUMENT_DESCRIPTION_CH_ID__FSST, oldFsst, fsst));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PSPackage.DOCUMENT_DESCRIPTION_CH_ID__PROJECT_SERVER_REFERENCE_ALGORITHM:
				return getProjectServerReferenceAlgorithm();
			case PSPackage.DOCUMENT_DESCRIPTION_CH_ID__SPP_ID_MD5:
				return getSppIdMd5();
			case PSPackage.DOCUMENT_DESCRIPTION_CH_ID__CHANNEL_ID:
				return getChannelId();
			case PSPackage.DOCUMENT_DESCRIPTION_CH_ID__FSST:
				return getFsst();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PSPackage.DOCUMENT_DESCRIPTION_CH_ID__PROJECT_SERVER_REFERENCE_ALGORITHM:
				setProjectServerReferenceAlgorithm(newValue);
				return;
			case PSPackage.DOCUMENT_DESCRIPTION_CH_ID__SPP_ID_MD5:
				setSppIdMd5((byte[])newValue);
				return;
			case PSPackage.DOCUMENT_DESCRIPTION_CH_ID__CHANNEL_ID:
				setChannelId((Integer)newValue);
				return;
			case PSPackage.DOCUMENT_DESCRIPTION_CH_ID__FSST:
				setFsst((Fsst)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case PSPackage.DOCUMENT_DESCRIPTION_CH_ID__PROJECT_SERVER_REFERENCE_ALGORITHM:
				setProjectServerReferenceAlgorithm(PROJECT_SERVER_REFERENCE_ALGORITHM_EDEFAULT);
				return;
			case PSPackage.DOCUMENT_DESCRIPTION_CH_ID__SPP_ID_MD5:
				setSppIdMd5(SPP_ID_MD5_EDEFAULT);
				return;
			case PSPackage.DOCUMENT_DESCRIPTION_CH_ID__CHANNEL_ID:
				setChannelId(CHANNEL_ID_EDEFAULT);
				return;
			case PSPackage.DOCUMENT_DESCRIPTION_CH_ID__FSST:
				setFsst(FSST_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case PSPackage.DOCUMENT_DESCRIPTION_CH_ID__PROJECT_SERVER_REFERENCE_ALGORITHM:
				return PROJECT_SERVER_REFERENCE_ALGORITHM_EDEFAULT == null ? projectServerReferenceAlgorithm != null : !PROJECT_SERVER_REFERENCE_ALGORITHM_EDEFAULT.equals(projectServerReferenceAlgorithm);
			case PSPackage.DOCUMENT_DESCRIPTION_CH_ID__SPP_ID_MD5:
				return SPP_ID_MD5_EDEFAULT == null ? sppIdMd5 != null : !SPP_ID_MD5_EDEFAULT.equals(sppIdMd5);
			case PSPackage.DOCUMENT_DESCRIPTION_CH_ID__CHANNEL_ID:
				return channelId != CHANNEL_ID_EDEFAULT;
			case PSPackage.DOCUMENT_DESCRIPTION_CH_ID__FSST:
				return fsst != FSST_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (projectServerReferenceAlgorithm: ");
		result.append(projectServerReferenceAlgorithm);
		result.append(", sppIdMd5: ");
		result.append(sppIdMd5);
		result.append(", channelId: ");
		result.append(channelId);
		result.append(", fsst: ");
		result.append(fsst);
		result.append(')');
		return result.toString();
	}

} //DocumentDescriptionChIdImpl
