package com.dravera.pas.profinet.model.model.util;

import com.dravera.pas.profinet.model.model.IProfinetModule;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticElement;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticEnum;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticGroup;
import com.dravera.pas.profinet.model.model.ProfinetIMVariable;
import com.dravera.pas.profinet.model.model.ProfinetIOPoint;
import com.dravera.pas.profinet.model.model.ProfinetModuleCCA;
import com.dravera.pas.profinet.model.model.ProfinetPackage;

import java.util.Map;

import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeValidator;

/**
 * <!-- begin-user-doc -->
 * The <b>Validator</b> for the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.profinet.model.model.ProfinetPackage
 * @generated
 */
public class ProfinetValidator extends EObjectValidator {
	/**
	 * The shared validator instance.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final ProfinetValidator INSTANCE = new ProfinetValidator();

	/**
	 * A constant for the {@link org.eclipse.emf.common.util.Diagnostic#getSource() source} of diagnostic {@link org.eclipse.emf.common.util.Diagnostic#getCode() codes} from this package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.common.util.Diagnostic#getSource()
	 * @see org.eclipse.emf.common.util.Diagnostic#getCode()
	 * @generated
	 */
	public static final String DIAGNOSTIC_SOURCE = "com.dravera.pas.profinet.model.model";

	/**
	 * A constant with a fixed name that can be used as the base value for additional hand written constants.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

	/**
	 * A constant with a fixed name that can be used as the base value for additional hand written constants in a derived class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;

	/**
	 * The cached base package validator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected XMLTypeValidator xmlTypeValidator = XMLTypeValidator.INSTANCE;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ProfinetValidator() {
		super();
	}

	/**
	 * Returns the package of this validator switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EPackage getEPackage() {
	  return ProfinetPackage.eINSTANCE;
	}

	/**
	 * Calls <code>validateXXX</code> for the corresponding classifier of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context) {
		switch (classifierID) {
			case 0:
				return validateProfinetConfiguration((ProfinetConfiguration)value, diagnostics, context);
			case 1:
				return validateIProfinetModule((IProfinetModule)value, diagnostics, context);
			case 2:
				return validateProfinetIOPoint((ProfinetIOPoint)value, diagnostics, context);
			case 3:
				return validateProfinetIMVariable((ProfinetIMVariable)value, diagnostics, context);
			case 4:
				return validateProfinetModuleCCA((ProfinetModuleCCA)value, diagnostics, context);
			case 5:
				return validateProfinetDiagnosticGroup((ProfinetDiagnosticGroup)value, diagnostics, context);
			case 6:
				return validateProfinetDiagnosticElement((ProfinetDiagnosticElement)value, diagnostics, context);
			case 7:
				return validateProfinetDiagnosticEnum((ProfinetDiagnosticEnum)value, diagnostics, context);
			case 8:
				return validateLongString((String)value, diagnostics, context);
			default:
				return true;
		}
	}

	/**
	 * Returns the resource locator that will be used to fetch messages for this validator's diagnostics.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return super.getResourceLocator();
	}

	/**
	 * Validates the Every default constraint of '<em>Profinet Configuration</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateProfinetConfiguration(ProfinetConfiguration profinetConfiguration, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(profinetConfiguration, diagnostics, context);
	}

	/**
	 * Validates the Every default constraint of '<em>IProfinet Module</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateIProfinetModule(IProfinetModule iProfinetModule, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(iProfinetModule, diagnostics, context);
	}

	/**
	 * Validates the Every default constraint of '<em>IO Point</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateProfinetIOPoint(ProfinetIOPoint profinetIOPoint, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(profinetIOPoint, diagnostics, context);
	}

	/**
	 * Validates the Every default constraint of '<em>IM Variable</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateProfinetIMVariable(ProfinetIMVariable profinetIMVariable, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(profinetIMVariable, diagnostics, context);
	}

	/**
	 * Validates the Every default constraint of '<em>Module CCA</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateProfinetModuleCCA(ProfinetModuleCCA profinetModuleCCA, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(profinetModuleCCA, diagnostics, context);
	}

	/**
	 * Validates the Every default constraint of '<em>Diagnostic Group</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateProfinetDiagnosticGroup(ProfinetDiagnosticGroup profinetDiagnosticGroup, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(profinetDiagnosticGroup, diagnostics, context);
	}

	/**
	 * Validates the Every default constraint of '<em>Diagnostic Element</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateProfinetDiagnosticElement(ProfinetDiagnosticElement profinetDiagnosticElement, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(profinetDiagnosticElement, diagnostics, context);
	}

	/**
	 * Validates a '<em>Diagnostic Enum</em>' value; it has no constraints and is always valid.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateProfinetDiagnosticEnum(ProfinetDiagnosticEnum profinetDiagnosticEnum, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the constraints of '<em>Long String</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLongString(String longString, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validateLongString_MaxLength(longString, diagnostics, context);
		return result;
	}

	/**
	 * Validates the MaxLength constraint of '<em>Long String</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLongString_MaxLength(String longString, DiagnosticChain diagnostics, Map<Object, Object> context) {
		int length = longString.length();
		boolean result = length <= 1000;
		if (!result && diagnostics != null)
			reportMaxLengthViolation(ProfinetPackage.Literals.LONG_STRING, longString, length, 1000, diagnostics, context);
		return result;
	}

} //ProfinetValidator
