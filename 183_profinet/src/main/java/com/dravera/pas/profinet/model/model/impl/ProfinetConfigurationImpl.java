package com.dravera.pas.profinet.model.model.impl;

import com.dravera.pas.platform.model.impl.ChildSideOfReferenceImpl;
import com.dravera.pas.profinet.model.model.IProfinetModule;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticGroup;
import com.dravera.pas.profinet.model.model.ProfinetPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Profinet Configuration</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.profinet.model.model.impl.ProfinetConfigurationImpl#getModules <em>Modules</em>}</li>
 *   <li>{@link com.dravera.pas.profinet.model.model.impl.ProfinetConfigurationImpl#getCycletime <em>Cycletime</em>}</li>
 *   <li>{@link com.dravera.pas.profinet.model.model.impl.ProfinetConfigurationImpl#getDiagnosticGroup <em>Diagnostic Group</em>}</li>
 *   <li>{@link com.dravera.pas.profinet.model.model.impl.ProfinetConfigurationImpl#isCycleTimeAutoCalculated <em>Cycle Time Auto Calculated</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ProfinetConfigurationImpl extends ChildSideOfReferenceImpl implements ProfinetConfiguration {
  private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getModules() <em>Modules</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModules()
	 * @generated
	 * @ordered
	 */
  protected EList<IProfinetModule> modules;

  /**
	 * The default value of the '{@link #getCycletime() <em>Cycletime</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCycletime()
	 * @generated
	 * @ordered
	 */
  protected static final String CYCLETIME_EDEFAULT = null;

  /**
	 * The cached value of the '{@link #getCycletime() <em>Cycletime</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCycletime()
	 * @generated
	 * @ordered
	 */
  protected String cycletime = CYCLETIME_EDEFAULT;

  /**
	 * The cached value of the '{@link #getDiagnosticGroup() <em>Diagnostic Group</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDiagnosticGroup()
	 * @generated
	 * @ordered
	 */
  protected ProfinetDiagnosticGroup diagnosticGroup;

  /**
	 * The default value of the '{@link #isCycleTimeAutoCalculated() <em>Cycle Time Auto Calculated</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isCycleTimeAutoCalculated()
	 * @generated
	 * @ordered
	 */
  protected static final boolean CYCLE_TIME_AUTO_CALCULATED_EDEFAULT = false;

  /**
	 * The cached value of the '{@link #isCycleTimeAutoCalculated() <em>Cycle Time Auto Calculated</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isCycleTimeAutoCalculated()
	 * @generated
	 * @ordered
	 */
  protected boolean cycleTimeAutoCalculated = CYCLE_TIME_AUTO_CALCULATED_EDEFAULT;

  protected ProfinetConfigurationImpl() {
		super();
	}

	@Override
  protected EClass eStaticClass() {
		return ProfinetPackage.Literals.PROFINET_CONFIGURATION;
	}

	public EList<IProfinetModule> getModules() {
		if (modules == null) {
			modules = new EObjectContainmentEList<IProfinetModule>(IProfinetModule.class, this, ProfinetPackage.PROFINET_CONFIGURATION__MODULES);
		}
		return modules;
	}

	public String getCycletime() {
		return cycletime;
	}

	public void setCycletime(String newCycletime) {
		String oldCycletime = cycletime;
		cycletime = newCycletime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProfinetPackage.PROFINET_CONFIGURATION__CYCLETIME, oldCycletime, cycletime));
	}

	public ProfinetDiagnosticGroup getDiagnosticGroup() {
		return diagnosticGroup;
	}

	public NotificationChain basicSetDiagnosticGroup(ProfinetDiagnosticGroup newDiagnosticGroup, NotificationChain msgs) {
		ProfinetDiagnosticGroup oldDiagnosticGroup = diagnosticGroup;
		diagnosticGroup = newDiagnosticGroup;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProfinetPackage.PROFINET_CONFIGURATION__DIAGNOSTIC_GROUP, oldDiagnosticGroup, newDiagnosticGroup);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDiagnosticGroup(ProfinetDiagnosticGroup newDiagnosticGroup) {
		if (newDiagnosticGroup != diagnosticGroup) {
			NotificationChain msgs = null;
			if (diagnosticGroup != null)
				msgs = ((InternalEObject)diagnosticGroup).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProfinetPackage.PROFINET_CONFIGURATION__DIAGNOSTIC_GROUP, null, msgs);
			if (newDiagnosticGroup != null)
				msgs = ((InternalEObject)newDiagnosticGroup).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProfinetPackage.PROFINET_CONFIGURATION__DIAGNOSTIC_GROUP, null, msgs);
			msgs = basicSetDiagnosticGroup(newDiagnosticGroup, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProfinetPackage.PROFINET_CONFIGURATION__DIAGNOSTIC_GROUP, newDiagnosticGroup, newDiagnosticGroup));
	}

	public boolean isCycleTimeAutoCalculated() {
		return cycleTimeAutoCalculated;
	}

	public void setCycleTimeAutoCalculated(boolean newCycleTimeAutoCalculated) {
		boolean oldCycleTimeAutoCalculated = cycleTimeAutoCalculated;
		cycleTimeAutoCalculated = newCycleTimeAutoCalculated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProfinetPackage.PROFINET_CONFIGURATION__CYCLE_TIME_AUTO_CALCULATED, oldCycleTimeAutoCalculated, cycleTimeAutoCalculated));
	}

	@Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProfinetPackage.PROFINET_CONFIGURATION__MODULES:
				return ((InternalEList<?>)getModules()).basicRemove(otherEnd, msgs);
			case ProfinetPackage.PROFINET_CONFIGURATION__DIAGNOSTIC_GROUP:
				return basicSetDiagnosticGroup(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProfinetPackage.PROFINET_CONFIGURATION__MODULES:
				return getModules();
			case ProfinetPackage.PROFINET_CONFIGURATION__CYCLETIME:
				return getCycletime();
			case ProfinetPackage.PROFINET_CONFIGURATION__DIAGNOSTIC_GROUP:
				return getDiagnosticGroup();
			case ProfinetPackage.PROFINET_CONFIGURATION__CYCLE_TIME_AUTO_CALCULATED:
				return isCycleTimeAutoCalculated();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
  public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProfinetPackage.PROFINET_CONFIGURATION__MODULES:
				getModules().clear();
				getModules().addAll((Collection<? extends IProfinetModule>)newValue);
				return;
			case ProfinetPackage.PROFINET_CONFIGURATION__CYCLETIME:
				setCycletime((String)newValue);
				return;
			case ProfinetPackage.PROFINET_CONFIGURATION__DIAGNOSTIC_GROUP:
				setDiagnosticGroup((ProfinetDiagnosticGroup)newValue);
				return;
			case ProfinetPackage.PROFINET_CONFIGURATION__CYCLE_TIME_AUTO_CALCULATED:
				setCycleTimeAutoCalculated((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
  public void eUnset(int featureID) {
		switch (featureID) {
			case ProfinetPackage.PROFINET_CONFIGURATION__MODULES:
				getModules().clear();
				return;
			case ProfinetPackage.PROFINET_CONFIGURATION__CYCLETIME:
				setCycletime(CYCLETIME_EDEFAULT);
				return;
			case ProfinetPackage.PROFINET_CONFIGURATION__DIAGNOSTIC_GROUP:
				setDiagnosticGroup((ProfinetDiagnosticGroup)null);
				return;
			case ProfinetPackage.PROFINET_CONFIGURATION__CYCLE_TIME_AUTO_CALCULATED:
				setCycleTimeAutoCalculated(CYCLE_TIME_AUTO_CALCULATED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
  public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProfinetPackage.PROFINET_CONFIGURATION__MODULES:
				return modules != null && !modules.isEmpty();
			case ProfinetPackage.PROFINET_CONFIGURATION__CYCLETIME:
				return CYCLETIME_EDEFAULT == null ? cycletime != null : !CYCLETIME_EDEFAULT.equals(cycletime);
			case ProfinetPackage.PROFINET_CONFIGURATION__DIAGNOSTIC_GROUP:
				return diagnosticGroup != null;
			case ProfinetPackage.PROFINET_CONFIGURATION__CYCLE_TIME_AUTO_CALCULATED:
				return cycleTimeAutoCalculated != CYCLE_TIME_AUTO_CALCULATED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
  public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (cycletime: ");
		result.append(cycletime);
		result.append(", cycleTimeAutoCalculated: ");
		result.append(cycleTimeAutoCalculated);
		result.append(')');
		return result.toString();
	}

} //ProfinetConfigurationImpl
