package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAny;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyBit;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyDate;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyDerived;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyElementary;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyMagnitude;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyNum;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeAnyReal;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeBool;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeByte;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDWord;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDate;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDateAndTime;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeLInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeLReal;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeLWord;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeReal;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeSInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeTime;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeTimeOfDay;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUDInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeULInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUSInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeVisitor;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeWord;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class DatatypesFactoryImpl extends EFactoryImpl implements DatatypesFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static DatatypesFactory init() {
		try {
			DatatypesFactory theDatatypesFactory = (DatatypesFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.dravera.com/pas/platform/interaspect/datatypes/model/1.0.0");
			if (theDatatypesFactory != null) {
				return theDatatypesFactory;
			}
		}
		catch (Exception exception) {
			ExceptionLogger.logException(exception);
			EcorePlugin.INSTANCE.log(exception);
		}
		return new DatatypesFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DatatypesFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * Dispatches on the classifier ID of the given class.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case 3: return createIfaceDataTypeBool();
			case 4: return createIfaceDataTypeSInt();
			case 5: return createIfaceDataTypeInt();
			case 6: return createIfaceDataTypeDInt();
			case 7: return createIfaceDataTypeUSInt();
			case 8: return createIfaceDataTypeUInt();
			case 9: return createIfaceDataTypeUDInt();
			case 10: return createIfaceDataTypeVisitor();
			case 11: return createIfaceDataTypeByte();
			case 12: return createIfaceDataTypeWord();
			case 13: return createIfaceDataTypeDWord();
			case 14: return createIfaceDataTypeReal();
			case 15: return createIfaceDataTypeTime();
			case 16: return createIfaceDataTypeDate();
			case 17: return createIfaceDataTypeTimeOfDay();
			case 18: return createIfaceDataTypeDateAndTime();
			case 19: return createIfaceDataTypeUserDefined();
			case 20: return createIfaceDataTypeLWord();
			case 21: return createIfaceDataTypeLInt();
			case 22: return createIfaceDataTypeULInt();
			case 23: return createIfaceDataTypeLReal();
			case 24: return createIfaceDataTypeArray();
			case 25: return createIfaceDataTypeAny();
			case 26: return createIfaceDataTypeAnyBit();
			case 27: return createIfaceDataTypeAnyElementary();
			case 28: return createIfaceDataTypeAnyInt();
			case 29: return createIfaceDataTypeAnyDate();
			case 30: return createIfaceDataTypeAnyReal();
			case 31: return createIfaceDataTypeAnyNum();
			case 32: return createIfaceDataTypeAnyMagnitude();
			case 33: return createIfaceDataTypeAnyDerived();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IfaceDataTypeBool createIfaceDataTypeBool() {
		IfaceDataTypeBoolImpl ifaceDataTypeBool = new IfaceDataTypeBoolImpl();
		return ifaceDataTypeBool;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IfaceDataTypeSInt createIfaceDataTypeSInt() {
		IfaceDataTypeSIntImpl ifaceDataTypeSInt = new IfaceDataTypeSIntImpl();
		return ifaceDataTypeSInt;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IfaceDataTypeInt createIfaceDataTypeInt() {
		IfaceDataTypeIntImpl ifaceDataTypeInt = new IfaceDataTypeIntImpl();
		return ifaceDataTypeInt;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IfaceDataTypeDInt createIfaceDataTypeDInt() {
		IfaceDataTypeDIntImpl ifaceDataTypeDInt = new IfaceDataTypeDIntImpl();
		return ifaceDataTypeDInt;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IfaceDataTypeUSInt createIfaceDataTypeUSInt() {
		IfaceDataTypeUSIntImpl ifaceDataTypeUSInt = new IfaceDataTypeUSIntImpl();
		return ifaceDataTypeUSInt;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IfaceDataTypeUInt createIfaceDataTypeUInt() {
		IfaceDataTypeUIntImpl ifaceDataTypeUInt = new IfaceDataTypeUIntImpl();
		return ifaceDataTypeUInt;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IfaceDataTypeUDInt createIfaceDataTypeUDInt() {
		IfaceDataTypeUDIntImpl ifaceDataTypeUDInt = new IfaceDataTypeUDIntImpl();
		return ifaceDataTypeUDInt;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IfaceDataTypeVisitor createIfaceDataTypeVisitor() {
		IfaceDataTypeVisitorImpl ifaceDataTypeVisitor = new IfaceDataTypeVisitorImpl();
		return ifaceDataTypeVisitor;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IfaceDataTypeByte createIfaceDataTypeByte() {
		IfaceDataTypeByteImpl ifaceDataTypeByte = new IfaceDataTypeByteImpl();
		return ifaceDataTypeByte;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IfaceDataTypeWord createIfaceDataTypeWord() {
		IfaceDataTypeWordImpl ifaceDataTypeWord = new IfaceDataTypeWordImpl();
		return ifaceDataTypeWord;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IfaceDataTypeDWord createIfaceDataTypeDWord() {
		IfaceDataTypeDWordImpl ifaceDataTypeDWord = new IfaceDataTypeDWordImpl();
		return ifaceDataTypeDWord;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IfaceDataTypeReal createIfaceDataTypeReal() {
		IfaceDataTypeRealImpl ifaceDataTypeReal = new IfaceDataTypeRealImpl();
		return ifaceDataTypeReal;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IfaceDataTypeTime createIfaceDataTypeTime() {
		IfaceDataTypeTimeImpl ifaceDataTypeTime = new IfaceDataTypeTimeImpl();
		return ifaceDataTypeTime;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IfaceDataTypeDate createIfaceDataTypeDate() {
		IfaceDataTypeDateImpl ifaceDataTypeDate = new IfaceDataTypeDateImpl();
		return ifaceDataTypeDate;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IfaceDataTypeTimeOfDay createIfaceDataTypeTimeOfDay() {
		IfaceDataTypeTimeOfDayImpl ifaceDataTypeTimeOfDay = new IfaceDataTypeTimeOfDayImpl();
		return ifaceDataTypeTimeOfDay;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IfaceDataTypeDateAndTime createIfaceDataTypeDateAndTime() {
		IfaceDataTypeDateAndTimeImpl ifaceDataTypeDateAndTime = new IfaceDataTypeDateAndTimeImpl();
		return ifaceDataTypeDateAndTime;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IfaceDataTypeUserDefined createIfaceDataTypeUserDefined() {
		IfaceDataTypeUserDefinedImpl ifaceDataTypeUserDefined = new IfaceDataTypeUserDefinedImpl();
		return ifaceDataTypeUserDefined;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IfaceDataTypeLWord createIfaceDataTypeLWord() {
		IfaceDataTypeLWordImpl ifaceDataTypeLWord = new IfaceDataTypeLWordImpl();
		return ifaceDataTypeLWord;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IfaceDataTypeLInt createIfaceDataTypeLInt() {
		IfaceDataTypeLIntImpl ifaceDataTypeLInt = new IfaceDataTypeLIntImpl();
		return ifaceDataTypeLInt;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IfaceDataTypeULInt createIfaceDataTypeULInt() {
		IfaceDataTypeULIntImpl ifaceDataTypeULInt = new IfaceDataTypeULIntImpl();
		return ifaceDataTypeULInt;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IfaceDataTypeLReal createIfaceDataTypeLReal() {
		IfaceDataTypeLRealImpl ifaceDataTypeLReal = new IfaceDataTypeLRealImpl();
		return ifaceDataTypeLReal;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IfaceDataTypeArray createIfaceDataTypeArray() {
		IfaceDataTypeArrayImpl ifaceDataTypeArray = new IfaceDataTypeArrayImpl();
		return ifaceDataTypeArray;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IfaceDataTypeAny createIfaceDataTypeAny() {
		IfaceDataTypeAnyImpl ifaceDataTypeAny = new IfaceDataTypeAnyImpl();
		return ifaceDataTypeAny;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IfaceDataTypeAnyBit createIfaceDataTypeAnyBit() {
		IfaceDataTypeAnyBitImpl ifaceDataTypeAnyBit = new IfaceDataTypeAnyBitImpl();
		return ifaceDataTypeAnyBit;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IfaceDataTypeAnyElementary createIfaceDataTypeAnyElementary() {
		IfaceDataTypeAnyElementaryImpl ifaceDataTypeAnyElementary = new IfaceDataTypeAnyElementaryImpl();
		return ifaceDataTypeAnyElementary;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IfaceDataTypeAnyInt createIfaceDataTypeAnyInt() {
		IfaceDataTypeAnyIntImpl ifaceDataTypeAnyInt = new IfaceDataTypeAnyIntImpl();
		return ifaceDataTypeAnyInt;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IfaceDataTypeAnyDate createIfaceDataTypeAnyDate() {
		IfaceDataTypeAnyDateImpl ifaceDataTypeAnyDate = new IfaceDataTypeAnyDateImpl();
		return ifaceDataTypeAnyDate;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IfaceDataTypeAnyReal createIfaceDataTypeAnyReal() {
		IfaceDataTypeAnyRealImpl ifaceDataTypeAnyReal = new IfaceDataTypeAnyRealImpl();
		return ifaceDataTypeAnyReal;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IfaceDataTypeAnyNum createIfaceDataTypeAnyNum() {
		IfaceDataTypeAnyNumImpl ifaceDataTypeAnyNum = new IfaceDataTypeAnyNumImpl();
		return ifaceDataTypeAnyNum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IfaceDataTypeAnyMagnitude createIfaceDataTypeAnyMagnitude() {
		IfaceDataTypeAnyMagnitudeImpl ifaceDataTypeAnyMagnitude = new IfaceDataTypeAnyMagnitudeImpl();
		return ifaceDataTypeAnyMagnitude;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IfaceDataTypeAnyDerived createIfaceDataTypeAnyDerived() {
		IfaceDataTypeAnyDerivedImpl ifaceDataTypeAnyDerived = new IfaceDataTypeAnyDerivedImpl();
		return ifaceDataTypeAnyDerived;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public DatatypesPackage getDatatypesPackage() {
		return (DatatypesPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static DatatypesPackage getPackage() {
		return DatatypesPackage.eINSTANCE;
	}

} //DatatypesFactoryImpl
