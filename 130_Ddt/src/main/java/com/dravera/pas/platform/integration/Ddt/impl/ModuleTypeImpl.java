package com.dravera.pas.platform.integration.Ddt.impl;

import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.integration.Ddt.ModuleType;

import java.math.BigInteger;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Module Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ModuleTypeImpl#getNumberModules <em>Number Modules</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ModuleTypeImpl#getTestPulseType <em>Test Pulse Type</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ModuleTypeImpl#isActivationTest <em>Activation Test</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ModuleTypeImpl#isDeactivationTest <em>Deactivation Test</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ModuleTypeImpl#getModuleName <em>Module Name</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ModuleTypeImpl extends EObjectImpl implements ModuleType
{
	/**
	 * The default value of the '{@link #getNumberModules() <em>Number Modules</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getNumberModules()
	 * @generated
	 * @ordered
	 */
	protected static final BigInteger NUMBER_MODULES_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNumberModules() <em>Number Modules</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getNumberModules()
	 * @generated
	 * @ordered
	 */
	protected BigInteger numberModules = NUMBER_MODULES_EDEFAULT;

	/**
	 * The default value of the '{@link #getTestPulseType() <em>Test Pulse Type</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getTestPulseType()
	 * @generated
	 * @ordered
	 */
	protected static final String TEST_PULSE_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTestPulseType() <em>Test Pulse Type</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getTestPulseType()
	 * @generated
	 * @ordered
	 */
	protected String testPulseType = TEST_PULSE_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #isActivationTest() <em>Activation Test</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isActivationTest()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ACTIVATION_TEST_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isActivationTest() <em>Activation Test</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isActivationTest()
	 * @generated
	 * @ordered
	 */
	protected boolean activationTest = ACTIVATION_TEST_EDEFAULT;

	/**
	 * This is true if the Activation Test attribute has been set.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean activationTestESet;

	/**
	 * The default value of the '{@link #isDeactivationTest() <em>Deactivation Test</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isDeactivationTest()
	 * @generated
	 * @ordered
	 */
	protected static final boolean DEACTIVATION_TEST_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDeactivationTest() <em>Deactivation Test</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isDeactivationTest()
	 * @generated
	 * @ordered
	 */
	protected boolean deactivationTest = DEACTIVATION_TEST_EDEFAULT;

	/**
	 * This is true if the Deactivation Test attribute has been set.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean deactivationTestESet;

	/**
	 * The default value of the '{@link #getModuleName() <em>Module Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getModuleName()
	 * @generated
	 * @ordered
	 */
	protected static final Object MODULE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getModuleName() <em>Module Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getModuleName()
	 * @generated
	 * @ordered
	 */
	protected Object moduleName = MODULE_NAME_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected ModuleTypeImpl()
	{
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return DdtPackage.Literals.MODULE_TYPE;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public BigInteger getNumberModules()
	{
		return numberModules;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setNumberModules(BigInteger newNumberModules)
	{
		BigInteger oldNumberModules = numberModules;
		numberModules = newNumberModules;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.MODULE_TYPE__NUMBER_MODULES, oldNumberModules, numberModules));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getTestPulseType()
	{
		return testPulseType;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setTestPulseType(String newTestPulseType)
	{
		String oldTestPulseType = testPulseType;
		testPulseType = newTestPulseType;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.MODULE_TYPE__TEST_PULSE_TYPE, oldTestPulseType, testPulseType));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isActivationTest()
	{
		return activationTest;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setActivationTest(boolean newActivationTest)
	{
		boolean oldActivationTest = activationTest;
		activationTest = newActivationTest;
		boolean oldActivationTestESet = activationTestESet;
		activationTestESet = true;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.MODULE_TYPE__ACTIVATION_TEST, oldActivationTest, activationTest, !oldActivationTestESet));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void unsetActivationTest()
	{
		boolean oldActivationTest = activationTest;
		boolean oldActivationTestESet = activationTestESet;
		activationTest = ACTIVATION_TEST_EDEFAULT;
		activationTestESet = false;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.UNSET, DdtPackage.MODULE_TYPE__ACTIVATION_TEST, oldActivationTest, ACTIVATION_TEST_EDEFAULT, oldActivationTestESet));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isSetActivationTest()
	{
		return activationTestESet;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isDeactivationTest()
	{
		return deactivationTest;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDeactivationTest(boolean newDeactivationTest)
	{
		boolean oldDeactivationTest = deactivationTest;
		deactivationTest = newDeactivationTest;
		boolean oldDeactivationTestESet = deactivationTestESet;
		deactivationTestESet = true;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.MODULE_TYPE__DEACTIVATION_TEST, oldDeactivationTest, deactivationTest, !oldDeactivationTestESet));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void unsetDeactivationTest()
	{
		boolean oldDeactivationTest = deactivationTest;
		boolean oldDeactivationTestESet = deactivationTestESet;
		deactivationTest = DEACTIVATION_TEST_EDEFAULT;
		deactivationTestESet = false;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.UNSET, DdtPackage.MODULE_TYPE__DEACTIVATION_TEST, oldDeactivationTest, DEACTIVATION_TEST_EDEFAULT, oldDeactivationTestESet));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isSetDeactivationTest()
	{
		return deactivationTestESet;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object getModuleName()
	{
		return moduleName;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setModuleName(Object newModuleName)
	{
		Object oldModuleName = moduleName;
		moduleName = newModuleName;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.MODULE_TYPE__MODULE_NAME, oldModuleName, moduleName));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case DdtPackage.MODULE_TYPE__NUMBER_MODULES:
				return getNumberModules();
			case DdtPackage.MODULE_TYPE__TEST_PULSE_TYPE:
				return getTestPulseType();
			case DdtPackage.MODULE_TYPE__ACTIVATION_TEST:
				return isActivationTest();
			case DdtPackage.MODULE_TYPE__DEACTIVATION_TEST:
				return isDeactivationTest();
			case DdtPackage.MODULE_TYPE__MODULE_NAME:
				return getModuleName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case DdtPackage.MODULE_TYPE__NUMBER_MODULES:
				setNumberModules((BigInteger)newValue);
				return;
			case DdtPackage.MODULE_TYPE__TEST_PULSE_TYPE:
				setTestPulseType((String)newValue);
				return;
			case DdtPackage.MODULE_TYPE__ACTIVATION_TEST:
				setActivationTest((Boolean)newValue);
				return;
			case DdtPackage.MODULE_TYPE__DEACTIVATION_TEST:
				setDeactivationTest((Boolean)newValue);
				return;
			case DdtPackage.MODULE_TYPE__MODULE_NAME:
				setModuleName(newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case DdtPackage.MODULE_TYPE__NUMBER_MODULES:
				setNumberModules(NUMBER_MODULES_EDEFAULT);
				return;
			case DdtPackage.MODULE_TYPE__TEST_PULSE_TYPE:
				setTestPulseType(TEST_PULSE_TYPE_EDEFAULT);
				return;
			case DdtPackage.MODULE_TYPE__ACTIVATION_TEST:
				unsetActivationTest();
				return;
			case DdtPackage.MODULE_TYPE__DEACTIVATION_TEST:
				unsetDeactivationTest();
				return;
			case DdtPackage.MODULE_TYPE__MODULE_NAME:
				setModuleName(MODULE_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case DdtPackage.MODULE_TYPE__NUMBER_MODULES:
				return NUMBER_MODULES_EDEFAULT == null ? numberModules != null : !NUMBER_MODULES_EDEFAULT.equals(numberModules);
			case DdtPackage.MODULE_TYPE__TEST_PULSE_TYPE:
				return TEST_PULSE_TYPE_EDEFAULT == null ? testPulseType != null : !TEST_PULSE_TYPE_EDEFAULT.equals(testPulseType);
			case DdtPackage.MODULE_TYPE__ACTIVATION_TEST:
				return isSetActivationTest();
			case DdtPackage.MODULE_TYPE__DEACTIVATION_TEST:
				return isSetDeactivationTest();
			case DdtPackage.MODULE_TYPE__MODULE_NAME:
				return MODULE_NAME_EDEFAULT == null ? moduleName != null : !MODULE_NAME_EDEFAULT.equals(moduleName);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString()
	{
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (numberModules: ");
		result.append(numberModules);
		result.append(", testPulseType: ");
		result.append(testPulseType);
		result.append(", activationTest: ");
		if (activationTestESet) result.append(activationTest); else result.append("<unset>");
		result.append(", deactivationTest: ");
		if (deactivationTestESet) result.append(deactivationTest); else result.append("<unset>");
		result.append(", moduleName: ");
		result.append(moduleName);
		result.append(')');
		return result.toString();
	}

} //ModuleTypeImpl
