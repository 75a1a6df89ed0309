/*
 * Creates the objects of the diagnostic model and turns its enum attribute values into strings and
 * back. Each request is dispatched on the classifier ID of the given EClass or EDataType. IDs 1 to
 * 15 and 21 to 28 map to a create method that returns a new implementation instance, and IDs 16 to
 * 20 are the data types handled by the string conversions. For the four enum types, text is read
 * through the type's get(String), which compares it with toString, and is written back through
 * toString, so a value survives the round trip. init supplies the instance, and it prefers one
 * already registered for the package's namespace URI.
 */
package com.dravera.pas.diagnostic.model.impl;

import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.ConditionType;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticCallPOU;
import com.dravera.pas.diagnostic.model.DiagnosticEventLogEntry;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticFunctionPOU;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.DiagnosticPOU;
import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.diagnostic.model.DiagnosticResetCallPOU;
import com.dravera.pas.diagnostic.model.DiagnosticResetFunctionPOU;
import com.dravera.pas.diagnostic.model.DiagnosticType;
import com.dravera.pas.diagnostic.model.DiagnosticVariable;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.Priority;
import com.dravera.pas.diagnostic.model.PriorityListItem;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.diagnostic.model.RemedyList;
import com.dravera.pas.diagnostic.model.Responsibility;
import com.dravera.pas.diagnostic.model.ResponsibilityListItem;
import com.dravera.pas.diagnostic.model.Scope;
import com.dravera.pas.diagnostic.model.ScopeListItem;
import com.dravera.pas.diagnostic.model.SummaryDiagnostic;
import com.dravera.pas.diagnostic.model.SummaryDiagnosticPOU;
import com.dravera.pas.diagnostic.model.util.OperatorEnum;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * Factory of the diagnostic model. It creates the concrete classes of {@link DiagnosticPackage}
 * and converts the enums used as attribute types to and from their literals.
 */
public class DiagnosticFactoryImpl extends EFactoryImpl implements DiagnosticFactory
{
	/**
	 * Returns the factory registered for the package's namespace URI, or a new one while the
	 * package is not registered yet.
	 */
	public static DiagnosticFactory init()
	{
		// A failure while looking up or casting the registered factory is logged and does not stop
		// init; control falls through to building a new factory.
		try
		{
			DiagnosticFactory theDiagnosticFactory = (DiagnosticFactory) EPackage.Registry.INSTANCE
					.getEFactory("http://www.dravera.com/pas/diagnostic/model/1.0.0");
			// Null means no factory is registered under that URI, and then each call returns a
			// separate new instance.
			if (theDiagnosticFactory != null)
			{
				return theDiagnosticFactory;
			}
		} catch (Exception exception)
		{
			EcorePlugin.INSTANCE.log(exception);
		}
		return new DiagnosticFactoryImpl();
	}

	public DiagnosticFactoryImpl()
	{
		super();
	}

	/**
	 * Only the classifier ID is checked, so an EClass of another package whose ID falls in these
	 * ranges still gets an object of this package.
	 */
	@Override
	public EObject create(EClass eClass)
	{
		// The classifier IDs are those of DiagnosticPackage. DiagnosticBase (0) is abstract and
		// the enums (16..20) are no classes, so they throw like any unknown classifier.
		switch (eClass.getClassifierID())
		{
		// Classifier 1 yields a DiagnosticAspectImpl whose four containment lists are still null;
		// each is built on first access through its getter.
		case 1:
			return createDiagnosticAspect();
		case 2:
			return createDiagnosticType();
		case 3:
			return createDiagnosticItem();
		case 4:
			return createDiagnosticInfoDeciderConfig();
		case 5:
			return createDiagnosticInformation();
		case 6:
			return createRemedyList();
		case 7:
			return createCondition();
		case 8:
			return createPriorityListItem();
		case 9:
			return createScopeListItem();
		case 10:
			return createResponsibilityListItem();
		case 11:
			return createRemedy();
		case 12:
			return createDiagnosticEventLogEntry();
		// Classifier 12 yields a DiagnosticEventLogEntryImpl with all five attributes null, so
		// eIsSet reports each as unset until a setter stores a non-null value.
		case 13:
			return createLocationInformation();
		case 14:
			return createDiagnosticID();
		case 15:
			return createPSRListItem();
		case 21:
			return createDiagnosticVariable();
		case 22:
			return createDiagnosticPOU();
		case 23:
			return createDiagnosticCallPOU();
		case 24:
			return createDiagnosticFunctionPOU();
		case 25:
			return createDiagnosticResetCallPOU();
		case 26:
			return createDiagnosticResetFunctionPOU();
		case 27:
			return createSummaryDiagnosticPOU();
		case 28:
			return createSummaryDiagnostic();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Only data type IDs 16 to 20 are accepted; any other ID, class IDs included, throws.
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue)
	{
		switch (eDataType.getClassifierID())
		{
		case 16:
			return createResponsibilityFromString(eDataType, initialValue);
		case 17:
			return createScopeFromString(eDataType, initialValue);
		case 18:
			return createPriorityFromString(eDataType, initialValue);
		case 19:
			return createConditionTypeFromString(eDataType, initialValue);
		case 20:
			// OperatorEnum is resolved through its own valueOf instead of a literal lookup. The
			// text it accepts and its failure behaviour are therefore those of valueOf, not the
			// IllegalArgumentException built by the helpers below.
			return OperatorEnum.valueOf(initialValue);
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * This mirrors createFromString for the same IDs, and for IDs 16 to 19 a null value gives null
	 * rather than an exception.
	 */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue)
	{
		switch (eDataType.getClassifierID())
		{
		case 16:
			return convertResponsibilityToString(eDataType, instanceValue);
		case 17:
			return convertScopeToString(eDataType, instanceValue);
		case 18:
			return convertPriorityToString(eDataType, instanceValue);
		case 19:
			return convertConditionTypeToString(eDataType, instanceValue);
		case 20:
			// OperatorEnum is written by the inherited EFactoryImpl conversion but read by
			// valueOf. The two paths are separate, so text written by one is read back only if the
			// other accepts it.
			return super.convertToString(eDataType, instanceValue);
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Like every create method below, this returns a fresh instance on each call and places it in
	 * no container.
	 */
	public DiagnosticAspect createDiagnosticAspect()
	{
		DiagnosticAspectImpl diagnosticAspect = new DiagnosticAspectImpl();
		return diagnosticAspect;
	}

	public DiagnosticType createDiagnosticType()
	{
		DiagnosticTypeImpl diagnosticType = new DiagnosticTypeImpl();
		return diagnosticType;
	}

	public DiagnosticItem createDiagnosticItem()
	{
		DiagnosticItemImpl diagnosticItem = new DiagnosticItemImpl();
		return diagnosticItem;
	}

	public DiagnosticInfoDeciderConfig createDiagnosticInfoDeciderConfig()
	{
		DiagnosticInfoDeciderConfigImpl diagnosticInfoDeciderConfig = new DiagnosticInfoDeciderConfigImpl();
		return diagnosticInfoDeciderConfig;
	}

	public DiagnosticInformation createDiagnosticInformation()
	{
		DiagnosticInformationImpl diagnosticInformation = new DiagnosticInformationImpl();
		return diagnosticInformation;
	}

	public RemedyList createRemedyList()
	{
		RemedyListImpl remedyList = new RemedyListImpl();
		return remedyList;
	}

	public Condition createCondition()
	{
		ConditionImpl condition = new ConditionImpl();
		return condition;
	}

	public PriorityListItem createPriorityListItem()
	{
		PriorityListItemImpl priorityListItem = new PriorityListItemImpl();
		return priorityListItem;
	}

	public ScopeListItem createScopeListItem()
	{
		ScopeListItemImpl scopeListItem = new ScopeListItemImpl();
		return scopeListItem;
	}

	public ResponsibilityListItem createResponsibilityListItem()
	{
		ResponsibilityListItemImpl responsibilityListItem = new ResponsibilityListItemImpl();
		return responsibilityListItem;
	}

	public Remedy createRemedy()
	{
		RemedyImpl remedy = new RemedyImpl();
		return remedy;
	}

	public DiagnosticEventLogEntry createDiagnosticEventLogEntry()
	{
		DiagnosticEventLogEntryImpl diagnosticEventLogEntry = new DiagnosticEventLogEntryImpl();
		return diagnosticEventLogEntry;
	}

	public LocationInformation createLocationInformation()
	{
		LocationInformationImpl locationInformation = new LocationInformationImpl();
		return locationInformation;
	}

	public DiagnosticID createDiagnosticID()
	{
		DiagnosticIDImpl diagnosticID = new DiagnosticIDImpl();
		return diagnosticID;
	}

	/**
	 * The plain PSRListItem is the element type of the priority, scope and responsibility lists
	 * held by DiagnosticAspectImpl.
	 */
	public PSRListItem createPSRListItem()
	{
		PSRListItemImpl psrListItem = new PSRListItemImpl();
		return psrListItem;
	}

	public DiagnosticVariable createDiagnosticVariable()
	{
		DiagnosticVariableImpl diagnosticVariable = new DiagnosticVariableImpl();
		return diagnosticVariable;
	}

	public DiagnosticPOU createDiagnosticPOU()
	{
		DiagnosticPOUImpl diagnosticPOU = new DiagnosticPOUImpl();
		return diagnosticPOU;
	}

	public DiagnosticCallPOU createDiagnosticCallPOU()
	{
		DiagnosticCallPOUImpl diagnosticCallPOU = new DiagnosticCallPOUImpl();
		return diagnosticCallPOU;
	}

	public DiagnosticFunctionPOU createDiagnosticFunctionPOU()
	{
		DiagnosticFunctionPOUImpl diagnosticFunctionPOU = new DiagnosticFunctionPOUImpl();
		return diagnosticFunctionPOU;
	}

	public DiagnosticResetCallPOU createDiagnosticResetCallPOU()
	{
		DiagnosticResetCallPOUImpl diagnosticResetCallPOU = new DiagnosticResetCallPOUImpl();
		return diagnosticResetCallPOU;
	}

	public DiagnosticResetFunctionPOU createDiagnosticResetFunctionPOU()
	{
		DiagnosticResetFunctionPOUImpl diagnosticResetFunctionPOU = new DiagnosticResetFunctionPOUImpl();
		return diagnosticResetFunctionPOU;
	}

	public SummaryDiagnosticPOU createSummaryDiagnosticPOU()
	{
		SummaryDiagnosticPOUImpl summaryDiagnosticPOU = new SummaryDiagnosticPOUImpl();
		return summaryDiagnosticPOU;
	}

	public SummaryDiagnostic createSummaryDiagnostic()
	{
		SummaryDiagnosticImpl summaryDiagnostic = new SummaryDiagnosticImpl();
		return summaryDiagnostic;
	}

	/**
	 * Because a null from get becomes an exception, this method never returns null; the scope,
	 * priority and condition type variants below behave the same way.
	 */
	public Responsibility createResponsibilityFromString(EDataType eDataType, String initialValue)
	{
		// A string that matches no literal is rejected, naming the value and the datatype.
		Responsibility result = Responsibility.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '"
					+ eDataType.getName() + "'");
		return result;
	}

	public String convertResponsibilityToString(EDataType eDataType, Object instanceValue)
	{
		// Null maps to null, and any other value is written as its toString text.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public Scope createScopeFromString(EDataType eDataType, String initialValue)
	{
		// A string that matches no literal is rejected, naming the value and the datatype.
		Scope result = Scope.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '"
					+ eDataType.getName() + "'");
		return result;
	}

	/**
	 * Scope values are written as their literal, for example SYSTEM_LITERAL as "System", and
	 * createScopeFromString reads that text back to the same constant.
	 */
	public String convertScopeToString(EDataType eDataType, Object instanceValue)
	{
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Example: "Warning" matches WARNING_LITERAL (value 1), while "warning" or "1" matches nothing
	 * and throws, because get compares the whole literal with equals, case included.
	 */
	public Priority createPriorityFromString(EDataType eDataType, String initialValue)
	{
		// A string that matches no literal is rejected, naming the value and the datatype.
		Priority result = Priority.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '"
					+ eDataType.getName() + "'");
		return result;
	}

	public String convertPriorityToString(EDataType eDataType, Object instanceValue)
	{
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Example: "Range" gives ConditionType.RANGE, since its toString returns the literal. A null
	 * initialValue matches nothing and throws, and the message shows the value as null.
	 */
	public ConditionType createConditionTypeFromString(EDataType eDataType, String initialValue)
	{
		// A string that matches no literal is rejected, naming the value and the datatype.
		ConditionType result = ConditionType.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '"
					+ eDataType.getName() + "'");
		return result;
	}

	/**
	 * For a ConditionType this is the literal, so RANGE gives "Range", which
	 * createConditionTypeFromString accepts again.
	 */
	public String convertConditionTypeToString(EDataType eDataType, Object instanceValue)
	{
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * The cast assumes this factory's package is the diagnostic package, since getEPackage returns
	 * whatever package the factory was attached to.
	 */
	public DiagnosticPackage getDiagnosticPackage()
	{
		return (DiagnosticPackage) getEPackage();
	}

} // DiagnosticFactoryImpl
