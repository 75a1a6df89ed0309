package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeBool;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeByte;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDWord;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDate;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDateAndTime;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeReal;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeSInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeTime;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeTimeOfDay;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUDInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUSInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeVisitor;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeWord;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Iface Data Type Visitor</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.platform.interaspect.datatypes.impl.IfaceDataTypeVisitorImpl#is_stopVisiting <em>stop Visiting</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class IfaceDataTypeVisitorImpl extends EObjectImpl implements IfaceDataTypeVisitor {
	/**
	 * The default value of the '{@link #is_stopVisiting() <em>stop Visiting</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #is_stopVisiting()
	 * @generated
	 * @ordered
	 */
	protected static final boolean _STOP_VISITING_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #is_stopVisiting() <em>stop Visiting</em>}' attribute.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #is_stopVisiting()
	 * @generated
	 * @ordered
	 */
	protected boolean _stopVisiting = _STOP_VISITING_EDEFAULT;

	/**
	 * This is true if the stop Visiting attribute has been set.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean _stopVisitingESet;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected IfaceDataTypeVisitorImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.IFACE_DATA_TYPE_VISITOR;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean is_stopVisiting() {
		return _stopVisiting;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isSet_stopVisiting() {
		return _stopVisitingESet;
	}

	/**	This is the callback if a Bool VarType was found
	 */
	@Override
	public void inBool(IfaceDataTypeBool bool_p) {  
		defaultIn(bool_p);
	}
	
	@Override
	public void visitBool(IfaceDataTypeBool bool_p) {
		inBool(bool_p);
		defaultVisit(bool_p);
		outBool(bool_p);
	}
	
	/**
	 * Callback called when the visitor leaves a bool
	 */
	@Override
	public void outBool(IfaceDataTypeBool bool_p) {  
		defaultOut(bool_p);
	}
	
	/**
	 * Callback called when the visitor starts visiting an int
	 */
	@Override
	public void inInt(IfaceDataTypeInt int_p) {  
		defaultIn(int_p);
	}
	
	@Override
	public void visitInt(IfaceDataTypeInt int_p) {
		inInt(int_p);
		defaultVisit(int_p);
		outInt(int_p);
	}
	
	/**
	 * Callback called when the visitor leaves an int 
	 */
	@Override
	public void outInt(IfaceDataTypeInt int_p) {  
		defaultOut(int_p);
	}

	
	
	@Override
	public void defaultIn(AIfaceDataType type_p) {
		//Nothing to do, specializations may override 
	}

	@Override
	public void defaultVisit(AIfaceDataType type_p) {
		// Nothing to do, specializations may override 
	}	

	@Override
	public void defaultOut(AIfaceDataType type_p) {
		// Nothing to do, specializations may override 
	}
	
	/**
	 * Callback called when the visitor starts visiting a sint
	 */
	@Override
	public void inSInt(IfaceDataTypeSInt int_p) {  
		defaultIn(int_p);
	}

	@Override
	public void visitSInt(IfaceDataTypeSInt int_p) {
		inSInt(int_p);
		defaultVisit(int_p);
		outSInt(int_p);
	}
	
	/**
	 * Callback called when the visitor leaves a sint
	 */
	@Override
	public void outSInt(IfaceDataTypeSInt int_p) {  
		defaultOut(int_p);
	}
	
	/**
	 * Callback called when the visitor starts visiting a dint
	 */
	@Override
	public void inDInt(IfaceDataTypeDInt int_p) {
		defaultIn(int_p);
	}

	@Override
	public void visitDInt(IfaceDataTypeDInt int_p) {
		inDInt(int_p);
		defaultVisit(int_p);
		outDInt(int_p);
	}
	
	/**
	 * Callback called when the visitor leaves a dint
	 */
	@Override
	public void outDInt(IfaceDataTypeDInt int_p) {  
		defaultOut(int_p);
	}

	
	/**
	 * Callback called when the visitor starts visiting a usint
	 */
	@Override
	public void inUSInt(IfaceDataTypeUSInt int_p) {  
		defaultIn(int_p);
	}
	
	@Override
	public void visitUSInt(IfaceDataTypeUSInt int_p) {
		inUSInt(int_p);
		defaultVisit(int_p);
		outUSInt(int_p);
	}
	
	/**
	 * Callback called when the visitor leaves a usint
	 */
	@Override
	public void outUSInt(IfaceDataTypeUSInt int_p) {  
		defaultOut(int_p);
	}
	
	
	@Override
	public void inUInt(IfaceDataTypeUInt int_p) {  
		defaultIn(int_p);
	}
	
	@Override
	public void visitUInt(IfaceDataTypeUInt int_p) {
		inUInt(int_p);
		defaultVisit(int_p);
		outUInt(int_p);
	}
	
	/**
	 * Callback called when the visitor leaves a uint
	 */
	@Override
	public void outUInt(IfaceDataTypeUInt int_p) {  
		defaultOut(int_p);
	}


	@Override
	public void inUDInt(IfaceDataTypeUDInt int_p) {
		defaultIn(int_p);
	}
	
	@Override
	public void visitUDInt(IfaceDataTypeUDInt int_p) {
		inUDInt(int_p);
		defaultVisit(int_p);
		outUDInt(int_p);
	}
	
	@Override
	public void outUDInt(IfaceDataTypeUDInt int_p) {
		defaultOut(int_p);
	}
	
	/** BYTE
	 * 
	 */	
	@Override
	public void inByte(IfaceDataTypeByte byte_p) {
		defaultIn(byte_p);
	}
	
	@Override
	public void visitByte(IfaceDataTypeByte byte_p) {
		inByte(byte_p);
		defaultVisit(byte_p);
		outByte(byte_p);
	}
	
	@Override
	public void outByte(IfaceDataTypeByte byte_p) {
		defaultOut(byte_p);
	}	
	
	/** WORD 
	 * 
	 */
	@Override
	public void inWord(IfaceDataTypeWord word_p) {
		defaultIn(word_p);
	}
	
	@Override
	public void visitWord(IfaceDataTypeWord word_p) {
		inWord(word_p);
		defaultVisit(word_p);
		outWord(word_p);
	}
	
	@Override
	public void outWord(IfaceDataTypeWord word_p) {
		defaultOut(word_p);		
	}	
	
	/** DWORD 
	 * 
	 */
	@Override
	public void inDWord(IfaceDataTypeDWord word_p) {
		defaultIn(word_p);
	}
	
	@Override
	public void visitDWord(IfaceDataTypeDWord word_p) {
		inDWord(word_p);
		defaultVisit(word_p);
		outDWord(word_p);
	}
	
	@Override
	public void outDWord(IfaceDataTypeDWord word_p) {
		defaultOut(word_p);		
	}	

	/** REAL 
	 * 
	 */	
	@Override
	public void inReal(IfaceDataTypeReal word_p) {
		defaultIn(word_p);
	}
	
	@Override
	public void visitReal(IfaceDataTypeReal word_p) {
		inReal(word_p);
		defaultVisit(word_p);
		outReal(word_p);
	}
	
	@Override
	public void outReal(IfaceDataTypeReal word_p) {
		defaultOut(word_p);
	}	
	
	/** TIME 
	 * 
	 */
	@Override
	public void inTime(IfaceDataTypeTime word_p) {
		defaultIn(word_p);
	}
	
	@Override
	public void visitTime(IfaceDataTypeTime word_p) {
		inTime(word_p);
		defaultVisit(word_p);
		outTime(word_p);
	}
	
	@Override
	public void outTime(IfaceDataTypeTime word_p) {
		defaultOut(word_p);
	}	

	/** DATE 
	 * 
	 */
	@Override
	public void inDate(IfaceDataTypeDate word_p) {
		defaultIn(word_p);
	}
	
	@Override
	public void visitDate(IfaceDataTypeDate word_p) {
		inDate(word_p);
		defaultVisit(word_p);
		outDate(word_p);
	}
	
	@Override
	public void outDate(IfaceDataTypeDate word_p) {
		defaultOut(word_p);
	}	
	
	/** TIME_OF_DAY 
	 * 
	 */
	@Override
	public void inTimeOfDay(IfaceDataTypeTimeOfDay word_p) {
		defaultIn(word_p);
	}
	
	@Override
	public void visitTimeOfDay(IfaceDataTypeTimeOfDay word_p) {
		inTimeOfDay(word_p);
		defaultVisit(word_p);
		outTimeOfDay(word_p);
	}
	
	@Override
	public void outTimeOfDay(IfaceDataTypeTimeOfDay word_p) {
		defaultOut(word_p);
	}
	
	/** DATE_AND_TIME 
	 * 
	 */
	@Override
	public void inDateAndTime(IfaceDataTypeDateAndTime word_p) {
		defaultIn(word_p);
	}
	
	@Override
	public void visitDateAndTime(IfaceDataTypeDateAndTime word_p) {
		inDateAndTime(word_p);
		defaultVisit(word_p);
		outDateAndTime(word_p);
	}
	
	@Override
	public void outDateAndTime(IfaceDataTypeDateAndTime word_p) {
		defaultOut(word_p);
	}	
	
	/** USERDEFINED 
	 * 
	 */
	@Override
	public void inUserDefined(IfaceDataTypeUserDefined userdefined_p) {
		defaultIn(userdefined_p);
	}
	
	@Override
	public void visitUserDefined(IfaceDataTypeUserDefined userdefined_p) {
		inUserDefined(userdefined_p);
		defaultVisit(userdefined_p);
		outUserDefined(userdefined_p);
	}
	
	@Override
	public void outUserDefined(IfaceDataTypeUserDefined userdefined_p) {
		defaultOut(userdefined_p);
	}
	
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0: // _stopVisiting
				return is_stopVisiting();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0: // _stopVisiting
				return isSet_stopVisiting();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (_stopVisiting: ");
		if (_stopVisitingESet)
			result.append(_stopVisiting);
		else
			result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} // IfaceDataTypeVisitorImpl
