package com.dravera.pas.profinet.model.model.impl;

import com.dravera.pas.profinet.model.model.ProfinetDiagnosticElement;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticGroup;
import com.dravera.pas.profinet.model.model.ProfinetPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Diagnostic Group</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.profinet.model.model.impl.ProfinetDiagnosticGroupImpl#getProfinetDiagnostics <em>Profinet Diagnostics</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ProfinetDiagnosticGroupImpl extends EObjectImpl implements ProfinetDiagnosticGroup {
	/**
	 * The cached value of the '{@link #getProfinetDiagnostics() <em>Profinet Diagnostics</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProfinetDiagnostics()
	 * @generated
	 * @ordered
	 */
  protected EList<ProfinetDiagnosticElement> profinetDiagnostics;

  protected ProfinetDiagnosticGroupImpl() {
		super();
	}

  @Override
  protected EClass eStaticClass() {
		return ProfinetPackage.Literals.PROFINET_DIAGNOSTIC_GROUP;
	}

  public EList<ProfinetDiagnosticElement> getProfinetDiagnostics() {
		if (profinetDiagnostics == null) {
			profinetDiagnostics = new EObjectContainmentEList<ProfinetDiagnosticElement>(ProfinetDiagnosticElement.class, this, ProfinetPackage.PROFINET_DIAGNOSTIC_GROUP__PROFINET_DIAGNOSTICS);
		}
		return profinetDiagnostics;
	}

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProfinetPackage.PROFINET_DIAGNOSTIC_GROUP__PROFINET_DIAGNOSTICS:
				return ((InternalEList<?>)getProfinetDiagnostics()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProfinetPackage.PROFINET_DIAGNOSTIC_GROUP__PROFINET_DIAGNOSTICS:
				return getProfinetDiagnostics();
		}
		return super.eGet(featureID, resolve, coreType);
	}

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProfinetPackage.PROFINET_DIAGNOSTIC_GROUP__PROFINET_DIAGNOSTICS:
				getProfinetDiagnostics().clear();
				getProfinetDiagnostics().addAll((Collection<? extends ProfinetDiagnosticElement>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

  @Override
  public void eUnset(int featureID) {
		switch (featureID) {
			case ProfinetPackage.PROFINET_DIAGNOSTIC_GROUP__PROFINET_DIAGNOSTICS:
				getProfinetDiagnostics().clear();
				return;
		}
		super.eUnset(featureID);
	}

  @Override
  public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProfinetPackage.PROFINET_DIAGNOSTIC_GROUP__PROFINET_DIAGNOSTICS:
				return profinetDiagnostics != null && !profinetDiagnostics.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ProfinetDiagnosticGroupImpl
