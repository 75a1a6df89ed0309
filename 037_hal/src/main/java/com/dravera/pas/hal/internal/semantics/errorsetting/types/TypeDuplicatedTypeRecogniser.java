/*
 * Attaches a "type declaration duplicated" error to each type or POU declaration node handed to
 * it, working as a recogniser that is dispatched on the node's concrete kind. Every `is...`
 * override does the same two steps: it runs the inherited adapter behaviour first, then adds one
 * `TextError` built by `createError` from the node's name token. Nothing here checks whether a
 * name really occurs twice, so only declarations already known to be duplicates should be passed
 * through this recogniser. The class has no fields, so it carries no state between calls.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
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
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.types.TypeRecogniserAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain, safety and structured type kinds and both POU kinds all map to the same error code, so
 * any new kind needs its own override here or it will get no duplicate error.
 */
public class TypeDuplicatedTypeRecogniser extends TypeRecogniserAdapter
{
	/**
	 * Builds a new error on every call, carrying the declared name as its single message argument.
	 * Its position comes from the identifier token rather than the whole declaration, so the
	 * editor marks just the name.
	 */
	private TextError createError(TTkIdentifier id)
	{
		List<String> strArgs = new ArrayList<String>();
		// The identifier's text is the only argument, so the message shows the name exactly as
		// written in the source.
		strArgs.add(id.getText());
		
		// The position is taken from the name token alone. For a duplicated TYPE block, the marker
		// therefore sits on the repeated identifier, not on the type body.
		TextPosition pos = Utilities.createTextPositionFromNode(id);
		return new TextError(ErrorCodes.TYPE_DECL_DUPLICATED, strArgs, pos);

	}
	
	@Override
	public void isAArrayType(AArrayType type)
	{
		// The inherited handler runs before the error is added. Any behaviour the adapter has for
		// this kind is kept, and the error is added even if that handler does nothing.
		super.isAArrayType(type);
		type.addError(createError(type.getName()));
	}
	
	@Override
	public void isABoolSimpleType(ABoolSimpleType type)
	{
		super.isABoolSimpleType(type);
		type.addError(createError(type.getName()));
	}

	@Override
	public void isAByteSimpleType(AByteSimpleType type)
	{
		super.isAByteSimpleType(type);
		type.addError(createError(type.getName()));
	}

	@Override
	public void isADateAndTimeSimpleType(ADateAndTimeSimpleType type)
	{
		super.isADateAndTimeSimpleType(type);
		type.addError(createError(type.getName()));
	}

	@Override
	public void isADateSimpleType(ADateSimpleType type)
	{
		super.isADateSimpleType(type);
		type.addError(createError(type.getName()));
	}

	@Override
	public void isADintSimpleType(ADintSimpleType type)
	{
		super.isADintSimpleType(type);
		type.addError(createError(type.getName()));
	}

	@Override
	public void isADwordSimpleType(ADwordSimpleType type)
	{
		super.isADwordSimpleType(type);
		type.addError(createError(type.getName()));
	}

	/**
	 * Only the enumerated type's own name is flagged here. Its individual values are not touched.
	 */
	@Override
	public void isAEnumeratedType(AEnumeratedType type)
	{
		super.isAEnumeratedType(type);
		type.addError(createError(type.getName()));
	}

	/**
	 * A function block is treated like a type declaration: a second function block with the same
	 * name gets the same duplicate error as a second type.
	 */
	@Override
	public void isAFunctionblockPou(AFunctionblockPou pou)
	{
		super.isAFunctionblockPou(pou);
		pou.addError(createError(pou.getName()));
	}

	@Override
	public void isAIntSimpleType(AIntSimpleType type)
	{
		super.isAIntSimpleType(type);
		type.addError(createError(type.getName()));
	}

	@Override
	public void isALintSimpleType(ALintSimpleType type)
	{
		super.isALintSimpleType(type);
		type.addError(createError(type.getName()));
	}

	@Override
	public void isALrealSimpleType(ALrealSimpleType type)
	{
		super.isALrealSimpleType(type);
		type.addError(createError(type.getName()));
	}

	@Override
	public void isALwordSimpleType(ALwordSimpleType type)
	{
		super.isALwordSimpleType(type);
		type.addError(createError(type.getName()));
	}

	/**
	 * Programs follow the same rule as function blocks and are flagged through the POU's name
	 * token.
	 */
	@Override
	public void isAProgramPou(AProgramPou pou)
	{
		super.isAProgramPou(pou);
		pou.addError(createError(pou.getName()));		
	}

	@Override
	public void isARealSimpleType(ARealSimpleType type)
	{
		super.isARealSimpleType(type);
		type.addError(createError(type.getName()));
	}

	@Override
	public void isASintSimpleType(ASintSimpleType type)
	{
		super.isASintSimpleType(type);
		type.addError(createError(type.getName()));
	}

	/**
	 * STRING and WSTRING declarations have separate overrides, so a change to one does not carry
	 * over to the other.
	 */
	@Override
	public void isAStringType(AStringType type)
	{
		super.isAStringType(type);
		type.addError(createError(type.getName()));
	}

	@Override
	public void isAStructureType(AStructureType type)
	{
		super.isAStructureType(type);
		type.addError(createError(type.getName()));
	}

	/**
	 * For a subrange type, only the declared name is flagged, not its bounds.
	 */
	@Override
	public void isASubrangeType(ASubrangeType type)
	{
		super.isASubrangeType(type);
		type.addError(createError(type.getName()));
	}

	@Override
	public void isATimeOfDaySimpleType(ATimeOfDaySimpleType type)
	{
		super.isATimeOfDaySimpleType(type);
		type.addError(createError(type.getName()));
	}

	@Override
	public void isATimeSimpleType(ATimeSimpleType type)
	{
		super.isATimeSimpleType(type);
		type.addError(createError(type.getName()));
	}

	@Override
	public void isAUdintSimpleType(AUdintSimpleType type)
	{
		super.isAUdintSimpleType(type);
		type.addError(createError(type.getName()));
	}

	@Override
	public void isAUintSimpleType(AUintSimpleType type)
	{
		super.isAUintSimpleType(type);
		type.addError(createError(type.getName()));
	}

	@Override
	public void isAUlintSimpleType(AUlintSimpleType type)
	{
		super.isAUlintSimpleType(type);
		type.addError(createError(type.getName()));
	}

	/**
	 * A declaration that aliases another user type is flagged on its own name, not on the name of
	 * the type it refers to.
	 */
	@Override
	public void isAUserType(AUserType type)
	{
		super.isAUserType(type);
		type.addError(createError(type.getName()));
	}

	@Override
	public void isAUsintSimpleType(AUsintSimpleType type)
	{
		super.isAUsintSimpleType(type);
		type.addError(createError(type.getName()));
	}

	@Override
	public void isAWideStringType(AWideStringType type)
	{
		super.isAWideStringType(type);
		type.addError(createError(type.getName()));
	}

	@Override
	public void isAWordSimpleType(AWordSimpleType type)
	{
		super.isAWordSimpleType(type);
		type.addError(createError(type.getName()));
	}
	
	//-- SAFETY TYPES

	@Override
	public void isASafeBoolSimpleType(ASafeBoolSimpleType type)
	{
		// The safety variants are separate node classes from their plain counterparts, so each
		// needs its own override. Without one, a duplicated safety declaration would get no error.
		super.isASafeBoolSimpleType(type);
		type.addError(createError(type.getName()));
	}

	@Override
	public void isASafeByteSimpleType(ASafeByteSimpleType type)
	{
		super.isASafeByteSimpleType(type);
		type.addError(createError(type.getName()));
	}

	@Override
	public void isASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType type)
	{
		super.isASafeDateAndTimeSimpleType(type);
		type.addError(createError(type.getName()));
	}

	@Override
	public void isASafeDateSimpleType(ASafeDateSimpleType type)
	{
		super.isASafeDateSimpleType(type);
		type.addError(createError(type.getName()));
	}

	@Override
	public void isASafeDintSimpleType(ASafeDintSimpleType type)
	{
		super.isASafeDintSimpleType(type);
		type.addError(createError(type.getName()));
	}

	@Override
	public void isASafeDwordSimpleType(ASafeDwordSimpleType type)
	{
		super.isASafeDwordSimpleType(type);
		type.addError(createError(type.getName()));
	}

	@Override
	public void isASafeIntSimpleType(ASafeIntSimpleType type)
	{
		super.isASafeIntSimpleType(type);
		type.addError(createError(type.getName()));
	}

	@Override
	public void isASafeLintSimpleType(ASafeLintSimpleType type)
	{
		super.isASafeLintSimpleType(type);
		type.addError(createError(type.getName()));
	}

	@Override
	public void isASafeLrealSimpleType(ASafeLrealSimpleType type)
	{
		super.isASafeLrealSimpleType(type);
		type.addError(createError(type.getName()));
	}

	@Override
	public void isASafeLwordSimpleType(ASafeLwordSimpleType type)
	{
		super.isASafeLwordSimpleType(type);
		type.addError(createError(type.getName()));
	}

	@Override
	public void isASafeRealSimpleType(ASafeRealSimpleType type)
	{
		super.isASafeRealSimpleType(type);
		type.addError(createError(type.getName()));
	}

	@Override
	public void isASafeSintSimpleType(ASafeSintSimpleType type)
	{
		super.isASafeSintSimpleType(type);
		type.addError(createError(type.getName()));
	}

	@Override
	public void isASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType type)
	{
		super.isASafeTimeOfDaySimpleType(type);
		type.addError(createError(type.getName()));
	}

	@Override
	public void isASafeTimeSimpleType(ASafeTimeSimpleType type)
	{
		super.isASafeTimeSimpleType(type);
		type.addError(createError(type.getName()));
	}

	@Override
	public void isASafeUdintSimpleType(ASafeUdintSimpleType type)
	{
		super.isASafeUdintSimpleType(type);
		type.addError(createError(type.getName()));
	}

	@Override
	public void isASafeUintSimpleType(ASafeUintSimpleType type)
	{
		super.isASafeUintSimpleType(type);
		type.addError(createError(type.getName()));
	}

	@Override
	public void isASafeUlintSimpleType(ASafeUlintSimpleType type)
	{
		super.isASafeUlintSimpleType(type);
		type.addError(createError(type.getName()));
	}

	@Override
	public void isASafeUsintSimpleType(ASafeUsintSimpleType type)
	{
		super.isASafeUsintSimpleType(type);
		type.addError(createError(type.getName()));
	}

	@Override
	public void isASafeWordSimpleType(ASafeWordSimpleType type)
	{
		super.isASafeWordSimpleType(type);
		type.addError(createError(type.getName()));
	}

}
