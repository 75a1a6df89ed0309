package com.dravera.pas.hal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.errorhandling.HalErrorGUI;
import com.dravera.pas.hal.errorhandling.HalTextErrorGUI;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The semantic checks run on the trees that 046's parsers build from source.
 */
public class AstControllerSourceTest {

	private static final String DECLARATIONS = "FUNCTION_BLOCK Motor\nVAR\n  b : BOOL;\n  i : INT;\nEND_VAR\n";

	private static List<ErrorCodes> errorsOf(String body) {
		AstController ast = new AstController();
		Sources sources = new Sources();
		sources.addSource("Motor", ParserType.VAR, DECLARATIONS);
		sources.addSource("Motor", ParserType.ST, body);
		ast.update(sources);
		List<ErrorCodes> errors = new ArrayList<ErrorCodes>();
		for (HalErrorGUI error : ast.collectErrors().getError()) {
			errors.add(((HalTextErrorGUI) error).getErrorCode());
		}
		return errors;
	}

	@Test
	public void assigningAnIntToABoolIsATypeMismatch() {
		List<ErrorCodes> errors = errorsOf("b := i;\nEND_FUNCTION_BLOCK\n");
		assertTrue(errors.toString(), errors.contains(ErrorCodes.ST_ASSIGN_TYPE_MISMATCH));
	}

	/**
	 * Started with -step1, the literals take their smallest fitting type (5 and 1 are SINT), which
	 * widens to INT; STEP1A types every unqualified decimal DINT.
	 */
	@Test
	public void wellTypedAssignmentsAreNoMismatchInStep1() {
		String commands = System.getProperty("eclipse.commands");
		System.setProperty("eclipse.commands", "-step1");
		try {
			List<ErrorCodes> errors = errorsOf("b := TRUE;\ni := 5;\ni := i + 1;\nEND_FUNCTION_BLOCK\n");
			assertFalse(errors.toString(), errors.contains(ErrorCodes.ST_ASSIGN_TYPE_MISMATCH));
			assertFalse(errors.toString(), errors.contains(ErrorCodes.ST_EXPRESSION_TYPE_MISMATCH));
		} finally {
			if (commands == null) {
				System.clearProperty("eclipse.commands");
			} else {
				System.setProperty("eclipse.commands", commands);
			}
		}
	}
}
