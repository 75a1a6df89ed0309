package com.dravera.pas.pmulti.codegen;

import static org.junit.Assert.fail;

import com.dravera.pas.hal.builder.runtimemodel.logic.SafetyCheckException;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterface;
import com.dravera.pas.pmulti.codegen.converters.CGProgramInfo;
import com.dravera.pas.pmulti.codegen.printers.MultiFlatteningILPrinter;
import com.dravera.pas.pmulti.codegen.printers.diverse.DiverseILPrinter;

import java.lang.reflect.Method;

import org.junit.Test;

/**
 * The safety loop of the multi code generation: the main and the diverse printer must give the
 * same code, token for token; white space does not count.
 */
public class SafetyCheckerTest {

	@Test
	public void sameTokensPassWhateverTheWhiteSpace() throws Exception {
		SafetyChecker.performSafetyCheck("LD a\nST b", "LD   a\r\n\tST b\n");
	}

	@Test
	public void differentTokenFailsTheBuild() {
		try {
			SafetyChecker.performSafetyCheck("LD a\nST b", "LD a\nST c");
			fail("a different token must fail the safety check");
		} catch (SafetyCheckException expected) {
			// the build stops here
		}
	}

	@Test
	public void missingTokenFailsTheBuild() {
		try {
			SafetyChecker.performSafetyCheck("LD a\nST b", "LD a");
			fail("a missing token must fail the safety check");
		} catch (SafetyCheckException expected) {
			// the build stops here
		}
	}

	/** Intermediate values of component blocks are declared alike by both printers. */
	@Test
	public void bothPrintersDeclareTheIntermediateVariables() throws Exception {
		CGProgramInfo prog = new CGProgramInfo("P1", ICodeGenConverter.ICodeGenConverterType.ST, "P1");
		prog.getIntermediateVars().add(new CGInterface() {
			@Override
			public String getName() {
				return "CB1.Q";
			}

			@Override
			public String get1131Type(ICodeGenConverter.ICodeGenConverterType cgType) {
				return "BOOL";
			}
		});
		MultiFlatteningILPrinter main = new MultiFlatteningILPrinter(prog, null);
		main.printILVars(prog.getCGSafetyType());
		Method varSection = DiverseILPrinter.class.getDeclaredMethod("getVarSection", CGProgramInfo.class);
		varSection.setAccessible(true);

		SafetyChecker.performSafetyCheck(main.getText(), (String) varSection.invoke(new DiverseILPrinter(), prog));
	}
}
