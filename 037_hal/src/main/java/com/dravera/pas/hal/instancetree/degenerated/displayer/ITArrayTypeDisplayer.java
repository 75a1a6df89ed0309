/*
 * Walks a parsed array specification and records its element type as a text label, which
 * getArrayType returns afterwards. Each overridden case method handles one array-specification
 * node kind. Built-in elementary types map to a fixed keyword, their SAFE variants map to the same
 * keyword with a SAFE prefix, and a user-defined element type maps to the text of its name token.
 * All results go into one mutable field, so the label reflects the last matching node visited.
 * Reading it is meaningful only after a tree has been applied to this visitor.
 */
package com.dravera.pas.hal.instancetree.degenerated.displayer;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ABoolArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AByteArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADateArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AIntArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALrealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ARealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDayArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AStringArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ATimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUdintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUlintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUsintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AWordArraySpecification;

/**
 * Each override replaces the inherited case method without calling it, so the adapter's default
 * handling of a matched node and its children does not run; only the label is set.
 */
public class ITArrayTypeDisplayer extends DepthFirstAdapter
{
	/**
	 * Holds null until a matching node is visited and is never reset, so reusing one instance
	 * across several trees can return a label left over from an earlier tree.
	 */
	private String _arrayType;

	@Override
	public void caseABoolArraySpecification(ABoolArraySpecification node)
	{
		// Overwritten on every matching visit: if one traversal reached a BOOL specification and
		// then an INT one, getArrayType would return INT.
		_arrayType = "BOOL";
	}

	/**
	 * Returns null when the applied tree contained none of the handled array-specification kinds,
	 * or only a user-type one whose type or name was missing.
	 */
	public String getArrayType()
	{
		return _arrayType;
	}
	
	@Override
	public void caseAByteArraySpecification(AByteArraySpecification node)
	{
		_arrayType = "BYTE";
	}
	
	@Override
	public void caseADintArraySpecification(ADintArraySpecification node)
	{
		_arrayType = "DINT";
	}
	
	@Override
	public void caseADwordArraySpecification(ADwordArraySpecification node)
	{
		_arrayType = "DWORD";
	}
	
	@Override
	public void caseAIntArraySpecification(AIntArraySpecification node)
	{
		_arrayType = "INT";
	}
	
	@Override
	public void caseALintArraySpecification(ALintArraySpecification node)
	{
		_arrayType = "LINT";
	}
	
	@Override
	public void caseALrealArraySpecification(ALrealArraySpecification node)
	{
		_arrayType = "LREAL";
	}
	
	@Override
	public void caseALwordArraySpecification(ALwordArraySpecification node)
	{
		_arrayType = "LWORD";
	}
	
	@Override
	public void caseARealArraySpecification(ARealArraySpecification node)
	{
		_arrayType = "REAL";
	}
	
	@Override
	public void caseADateAndTimeArraySpecification(ADateAndTimeArraySpecification node)
	{
		// Multi-word types keep the underscore of the keyword, as DATE_AND_TIME here and
		// TIME_OF_DAY below.
		_arrayType = "DATE_AND_TIME";
	}
	
	@Override
	public void caseADateArraySpecification(ADateArraySpecification node)
	{
		_arrayType = "DATE";
	}
	
	@Override
	public void caseAStringArraySpecification(AStringArraySpecification node)
	{
		_arrayType = "STRING";
	}

	@Override
	public void caseATimeArraySpecification(ATimeArraySpecification node)
	{
		_arrayType = "TIME";
	}
	
	@Override
	public void caseATimeOfDayArraySpecification(ATimeOfDayArraySpecification node)
	{
		_arrayType = "TIME_OF_DAY";
	}

	@Override
	public void caseAWideStringArraySpecification(AWideStringArraySpecification node)
	{
		// The label is the short keyword WSTRING rather than a form built from the node kind's
		// name, so callers comparing labels should expect this spelling.
		_arrayType = "WSTRING";
	}
	
	@Override
	public void caseASintArraySpecification(ASintArraySpecification node)
	{
		_arrayType = "SINT";
	}
	
	@Override
	public void caseAUdintArraySpecification(AUdintArraySpecification node)
	{
		_arrayType = "UDINT";
	}
	
	@Override
	public void caseAUintArraySpecification(AUintArraySpecification node)
	{
		_arrayType = "UINT";
	}
	
	@Override
	public void caseAUsintArraySpecification(AUsintArraySpecification node)
	{
		_arrayType = "USINT";
	}
	
	@Override
	public void caseAUlintArraySpecification(AUlintArraySpecification node)
	{
		_arrayType = "ULINT";
	}
	
	@Override
	public void caseAWordArraySpecification(AWordArraySpecification node)
	{
		_arrayType = "WORD";
	}

	@Override
	public void caseASafeBoolArraySpecification(ASafeBoolArraySpecification node)
	{
		// Safe variants join the prefix directly to the base keyword with no separator, giving
		// SAFEBOOL here and SAFEDATE_AND_TIME further down.
		_arrayType = "SAFEBOOL";
	}

	@Override
	public void caseASafeByteArraySpecification(ASafeByteArraySpecification node)
	{
		_arrayType = "SAFEBYTE";
	}

	@Override
	public void caseASafeDateAndTimeArraySpecification(ASafeDateAndTimeArraySpecification node)
	{
		_arrayType = "SAFEDATE_AND_TIME";
	}

	@Override
	public void caseASafeDateArraySpecification(ASafeDateArraySpecification node)
	{
		_arrayType = "SAFEDATE";
	}

	@Override
	public void caseASafeDintArraySpecification(ASafeDintArraySpecification node)
	{
		_arrayType = "SAFEDINT";
	}

	@Override
	public void caseASafeDwordArraySpecification(ASafeDwordArraySpecification node)
	{
		_arrayType = "SAFEDWORD";
	}

	@Override
	public void caseASafeIntArraySpecification(ASafeIntArraySpecification node)
	{
		_arrayType = "SAFEINT";
	}

	@Override
	public void caseASafeLintArraySpecification(ASafeLintArraySpecification node)
	{
		_arrayType = "SAFELINT";
	}

	@Override
	public void caseASafeLrealArraySpecification(ASafeLrealArraySpecification node)
	{
		_arrayType = "SAFELREAL";
	}

	@Override
	public void caseASafeLwordArraySpecification(ASafeLwordArraySpecification node)
	{
		_arrayType = "SAFELWORD";
	}

	@Override
	public void caseASafeRealArraySpecification(ASafeRealArraySpecification node)
	{
		_arrayType = "SAFEREAL";
	}

	@Override
	public void caseASafeSintArraySpecification(ASafeSintArraySpecification node)
	{
		_arrayType = "SAFESINT";
	}

	@Override
	public void caseASafeTimeArraySpecification(ASafeTimeArraySpecification node)
	{
		_arrayType = "SAFETIME";
	}

	@Override
	public void caseASafeTimeOfDayArraySpecification(ASafeTimeOfDayArraySpecification node)
	{
		_arrayType = "SAFETIME_OF_DAY";
	}

	@Override
	public void caseASafeUdintArraySpecification(ASafeUdintArraySpecification node)
	{
		_arrayType = "SAFEUDINT";
	}

	@Override
	public void caseASafeUintArraySpecification(ASafeUintArraySpecification node)
	{
		_arrayType = "SAFEUINT";
	}

	@Override
	public void caseASafeUlintArraySpecification(ASafeUlintArraySpecification node)
	{
		_arrayType = "SAFEULINT";
	}

	@Override
	public void caseASafeUsintArraySpecification(ASafeUsintArraySpecification node)
	{
		_arrayType = "SAFEUSINT";
	}

	@Override
	public void caseASafeWordArraySpecification(ASafeWordArraySpecification node)
	{
		_arrayType = "SAFEWORD";
	}

	@Override
	public void caseAUsertypeArraySpecification(AUsertypeArraySpecification node)
	{
		// Both getType() and its getName() are checked because either may be absent; in that case
		// the field keeps whatever it held before, which is null on a fresh instance.
		if (node.getType() != null && node.getType().getName() != null)
		{
			// Uses the name token's text as this class receives it, so a user type named MyStruct
			// yields MyStruct rather than a fixed keyword like the built-in cases.
			_arrayType = node.getType().getName().getText();
		}
	}
}
