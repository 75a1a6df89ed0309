/*
 * Builds a function var section with a typed return variable and a formal call whose single
 * argument is a REAL constant bound to an input variable, then asks FuncRetTypeGetter for the
 * call's return type. A generic ANY_NUM return takes REAL from an argument bound to an ANY_NUM
 * input. A concrete INT return stays INT, and an argument bound to a BOOL input leaves ANY_NUM
 * unchanged.
 */
package com.dravera.pas.hal.internal.visitors;

import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;

/**
 * Return type of a call: FUNCTION F : ANY_NUM with VAR_INPUT IN1 : ANY_NUM, called as F(IN1 := x).
 */
public class FuncRetTypeGetterTest {

	private final AstController ctrl = new AstController();
	private final LibraryManager lib = ctrl.getLibManager();

	/**
	 * The argument is linked to the input only through setPouParameterVarDecl; the name slots of
	 * the assignment and of the call are null.
	 */
	private AFunctionExpression callWithRealArgument(AFunctionVarSection function, String inputType) {
		AIntVariable in1 = new AIntVariable();
		in1.setType(lib.getTypeFromInternalLibraryByName(inputType));
		AConstantExpression value = new AConstantExpression();
		value.setType(lib.getTypeFromInternalLibraryByName("REAL"));
		AInputParamAssignment param = new AInputParamAssignment(null, value);
		param.setPouParameterVarDecl(in1);
		return new AFunctionExpression(null, new ArrayList<PParamAssignment>(Arrays.asList(param)));
	}

	private AFunctionVarSection function(String returnType) {
		AIntVariable ret = new AIntVariable();
		ret.setType(lib.getTypeFromInternalLibraryByName(returnType));
		AFunctionVarSection function = new AFunctionVarSection();
		function.setReturnVariable(ret);
		return function;
	}

	@Test
	public void genericReturnTypeTakesTheArgumentsType() {
		AFunctionVarSection f = function("ANY_NUM");
		// All types come from one library manager, so assertSame passes only when the getter
		// returns that manager's own REAL instance.
		assertSame(lib.getTypeFromInternalLibraryByName("REAL"),
				new FuncRetTypeGetter(ctrl, f).getReturnTypeFromFormalFunctionCall(callWithRealArgument(f, "ANY_NUM")));
	}

	@Test
	public void concreteReturnTypeIsKept() {
		AFunctionVarSection f = function("INT");
		assertSame(lib.getTypeFromInternalLibraryByName("INT"),
				new FuncRetTypeGetter(ctrl, f).getReturnTypeFromFormalFunctionCall(callWithRealArgument(f, "ANY_NUM")));
	}

	/** An argument bound to an input of another type does not decide the generic return type. */
	@Test
	public void argumentOfOtherInputIsIgnored() {
		AFunctionVarSection f = function("ANY_NUM");
		assertSame(lib.getTypeFromInternalLibraryByName("ANY_NUM"),
				new FuncRetTypeGetter(ctrl, f).getReturnTypeFromFormalFunctionCall(callWithRealArgument(f, "BOOL")));
	}
}
