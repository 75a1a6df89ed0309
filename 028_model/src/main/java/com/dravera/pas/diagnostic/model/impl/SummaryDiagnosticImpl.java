package com.dravera.pas.diagnostic.model.impl;

import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.diagnostic.model.SummaryDiagnostic;
import com.dravera.pas.diagnostic.model.SummaryDiagnosticPOU;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Summary Diagnostic</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.diagnostic.model.impl.SummaryDiagnosticImpl#getSummaryDiagnosticPOU <em>Summary Diagnostic POU</em>}</li>
 * </ul>
 *
 * @generated
 */
public class SummaryDiagnosticImpl extends DiagnosticBaseImpl implements SummaryDiagnostic
{
	/* (non-Javadoc)
	 * @see java.io.Serializable
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getSummaryDiagnosticPOU() <em>Summary Diagnostic POU</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSummaryDiagnosticPOU()
	 * @generated
	 * @ordered
	 * @PBDoc refer {@link #getSummaryDiagnosticPOU}
	 */
	protected SummaryDiagnosticPOU summaryDiagnosticPOU;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 * @PBDoc.category create
	 * @PBDoc.feature Method creates a default SummaryDiagnostic object.
	 */
	protected SummaryDiagnosticImpl()
	{
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return DiagnosticPackage.Literals.SUMMARY_DIAGNOSTIC;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 * @PBDoc.category get
	 * @PBDoc.return SummaryDiagnosticPOU or {@code null}
	 */
	@Override
	public SummaryDiagnosticPOU getSummaryDiagnosticPOU()
	{
		return summaryDiagnosticPOU;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @PBDoc.category set
	 * @PBDoc.param newSummaryDiagnosticPOU SummaryDiagnosticPOU object which will be set
	 */
	public NotificationChain basicSetSummaryDiagnosticPOU(SummaryDiagnosticPOU newSummaryDiagnosticPOU, NotificationChain msgs)
	{
		SummaryDiagnosticPOU oldSummaryDiagnosticPOU = summaryDiagnosticPOU;
		summaryDiagnosticPOU = newSummaryDiagnosticPOU;
		if (eNotificationRequired())
		{
			// 28 is the feature ID of summaryDiagnosticPOU
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 28, oldSummaryDiagnosticPOU, newSummaryDiagnosticPOU);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin partslot-user-doc -->
	 * <!-- end partslot-user-doc -->
	 * <!-- begin-PB-doc -->
	 * If there is already a SummaryDiagnosticPOU it will be removed and replaced
	 * <!-- end-PB-doc -->
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newSummaryDiagnosticPOU
	 * @generated NOT
	 */
	public void setSummaryDiagnosticPOU(SummaryDiagnosticPOU newSummaryDiagnosticPOU)
	{
		if (newSummaryDiagnosticPOU != summaryDiagnosticPOU)
		{
			NotificationChain msgs = null;
			if (summaryDiagnosticPOU != null)
				msgs = ((InternalEObject)summaryDiagnosticPOU).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 28, null, msgs);
			if (newSummaryDiagnosticPOU != null)
				msgs = ((InternalEObject)newSummaryDiagnosticPOU).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 28, null, msgs);
			msgs = basicSetSummaryDiagnosticPOU(newSummaryDiagnosticPOU, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, newSummaryDiagnosticPOU, newSummaryDiagnosticPOU));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case 28: // summaryDiagnosticPOU
				return basicSetSummaryDiagnosticPOU(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 28: // summaryDiagnosticPOU
				return getSummaryDiagnosticPOU();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 28: // summaryDiagnosticPOU
				setSummaryDiagnosticPOU((SummaryDiagnosticPOU)newValue);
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
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 28: // summaryDiagnosticPOU
				setSummaryDiagnosticPOU((SummaryDiagnosticPOU)null);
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
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 28: // summaryDiagnosticPOU
				return summaryDiagnosticPOU != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A summary diagnostic has no instance tree of its own, like a diagnostic type.
	 */
	public Object getInstanceTree(boolean expandArrays)
	{
		return null;
	}

} //SummaryDiagnosticImpl
