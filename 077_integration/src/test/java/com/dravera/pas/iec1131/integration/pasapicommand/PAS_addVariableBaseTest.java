package com.dravera.pas.iec1131.integration.pasapicommand;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserFactory;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.iec1131.logic.compiler.visitors.VariableLocationVisitor;

import java.util.Arrays;

import org.junit.Test;

/**
 * The declaration line that the add-variable commands insert into a POU's var section.
 */
public class PAS_addVariableBaseTest {

	@Test
	public void inputWithValidityBitAndComment() {
		PAS_addVariableBase command = new PAS_addVariableBase();
		command._varNames = Arrays.asList("a", "b"); //$NON-NLS-1$ //$NON-NLS-2$
		command._varClass = "VAR"; //$NON-NLS-1$
		command._varType = "SAFEBOOL"; //$NON-NLS-1$
		command._location = "input"; //$NON-NLS-1$
		command._validityBitVarName = "aOk"; //$NON-NLS-1$
		command._initialValue = "TRUE"; //$NON-NLS-1$
		command._comment = " door "; //$NON-NLS-1$
		assertEquals(" a, b WITH VALID AT %I*  : SAFEBOOL  := TRUE;\n aOk EXTENSION VALID OF a  :  SAFEBOOL;(*door*)\n", //$NON-NLS-1$
				command.getVariableDefinition().toString());
	}

	@Test
	public void aLocationOnlyForVarExternalAndGlobalClasses() {
		PAS_addVariableBase command = new PAS_addVariableBase();
		command._varNames = Arrays.asList("x"); //$NON-NLS-1$
		command._varClass = "VAR_INPUT"; //$NON-NLS-1$
		command._varType = "INT"; //$NON-NLS-1$
		command._location = "OUTPUT"; //$NON-NLS-1$
		assertEquals(" x  : INT ;\n", command.getVariableDefinition().toString()); //$NON-NLS-1$
	}

	private static VariableLocationVisitor blocks(String var) {
		VariableLocationVisitor visitor = new VariableLocationVisitor();
		new ParserFactory().Parse(ParserType.VAR, var).apply(visitor);
		return visitor;
	}

	@Test
	public void aDeclarationGoesOnTheLineAfterTheHeaderOfABlockNotOnOneLine() {
		PAS_addVariableBase command = new PAS_addVariableBase();
		// the README's putPOU line: its block has no line after the header, so a new block is added
		assertEquals(-1, command.getLineNo(blocks("PROGRAM P1 VAR x : INT; END_VAR").getVars()));
		assertEquals(2, command.getLineNo(blocks("PROGRAM P1 VAR x : INT; END_VAR\nVAR\n y : INT;\nEND_VAR").getVars()));
		assertEquals(2, command.getLineNo(blocks("PROGRAM P1\nVAR RETAIN PERSISTENT\n x : INT;\nEND_VAR").getRetainPerVars()));
	}
}
