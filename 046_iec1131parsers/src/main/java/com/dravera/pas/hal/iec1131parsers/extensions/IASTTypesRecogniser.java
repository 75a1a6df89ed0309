/*
 * Declares one callback for each kind of parse-tree node that can stand for a type. There are
 * nineteen elementary simple types and nineteen safe counterparts. There are also string, wide
 * string, array, enumerated, subrange, structure, user-defined, function block and program nodes.
 * IType.recogniseType takes an implementation of this interface as its argument. Each method
 * receives the concrete node class, so an implementation tells kinds apart by which method it is
 * handed a node in. Every method returns void, so any result an implementation derives must be
 * kept in that object's own state.
 */
package com.dravera.pas.hal.iec1131parsers.extensions;

import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;

/**
 * None of the 47 methods has a default body, so every implementer must define all of them. Adding
 * a new node kind here forces every existing implementation to handle it before it compiles again.
 */
public interface IASTTypesRecogniser {
	/**
	 * The argument is the matched node object itself rather than a kind tag. The implementation
	 * can therefore use that node directly once it knows its class.
	 */
	public void isABoolSimpleType(ABoolSimpleType s);
	
	public void isAByteSimpleType(AByteSimpleType s);
	
	public void isAIntSimpleType(AIntSimpleType s);
	
	/**
	 * Array, enumerated, subrange, string, wide string, structure and user types are the
	 * non-elementary kinds. Unlike the elementary ones, none of them has a safe twin further down.
	 */
	public void isAArrayType(AArrayType a);
	
	public void isADateAndTimeSimpleType(ADateAndTimeSimpleType a);
	
	public void isADateSimpleType(ADateSimpleType a);
	
	public void isADintSimpleType(ADintSimpleType a);
	
	public void isADwordSimpleType(ADwordSimpleType a);
	
	public void isAEnumeratedType(AEnumeratedType a);
	
	/**
	 * Function block and program POUs are reported through the same interface as data types. An
	 * implementation is therefore also told when the node in question is a POU rather than a data
	 * type.
	 */
	public void isAFunctionblockPou(AFunctionblockPou f);
	
	public void isALintSimpleType(ALintSimpleType a);
	
	public void isALrealSimpleType(ALrealSimpleType a);
	
	public void isALwordSimpleType(ALwordSimpleType a);
	
	public void isAProgramPou(AProgramPou p);
	
	/**
	 * A user type node has its own callback, separate from the structure, enumerated and subrange
	 * callbacks.
	 */
	public void isAUserType(AUserType a);
	
	public void isASubrangeType(ASubrangeType a);
	
	public void isATimeOfDaySimpleType(ATimeOfDaySimpleType a);
	
	public void isARealSimpleType(ARealSimpleType r);
	
	public void isASintSimpleType(ASintSimpleType s);
	
	/**
	 * Narrow and wide strings arrive through separate methods, so code treating both alike must
	 * forward both to the same handling.
	 */
	public void isAStringType(AStringType a);
	
	public void isAStructureType(AStructureType s);
	
	public void isAWordSimpleType(AWordSimpleType w);
	
	public void isAWideStringType(AWideStringType w);
	
	public void isAUsintSimpleType(AUsintSimpleType u);
	
	public void isAUlintSimpleType(AUlintSimpleType u);
	
	public void isATimeSimpleType(ATimeSimpleType a);
	
	public void isAUdintSimpleType(AUdintSimpleType a);
	
	public void isAUintSimpleType(AUintSimpleType a);
	

  /**
   * From here on, each method is the safe twin of one of the nineteen elementary simple-type
   * methods above, taking a distinct node class. An implementation that treats safe and plain
   * types the same must route each pair to shared code itself.
   */
  public void isASafeBoolSimpleType(ASafeBoolSimpleType a);
    
  public void isASafeByteSimpleType(ASafeByteSimpleType a);
  
  public void isASafeIntSimpleType(ASafeIntSimpleType a);

  public void isASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType a);
  
  public void isASafeDateSimpleType(ASafeDateSimpleType a);
  
  public void isASafeDintSimpleType(ASafeDintSimpleType a);
  
  public void isASafeDwordSimpleType(ASafeDwordSimpleType a);

  public void isASafeLintSimpleType(ASafeLintSimpleType a);

  public void isASafeLrealSimpleType(ASafeLrealSimpleType a);
  
  public void isASafeLwordSimpleType(ASafeLwordSimpleType a);

  public void isASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType a);
  
  public void isASafeRealSimpleType(ASafeRealSimpleType a);
  
  public void isASafeSintSimpleType(ASafeSintSimpleType a);
	
  public void isASafeWordSimpleType(ASafeWordSimpleType a);
		
	public void isASafeUsintSimpleType(ASafeUsintSimpleType u);
	
	public void isASafeUlintSimpleType(ASafeUlintSimpleType u);
	
	public void isASafeTimeSimpleType(ASafeTimeSimpleType a);
	
	public void isASafeUdintSimpleType(ASafeUdintSimpleType a);
	
	/**
	 * The last safe twin; with the one before it, the set matches the elementary types above one
	 * for one.
	 */
	public void isASafeUintSimpleType(ASafeUintSimpleType a);

}
