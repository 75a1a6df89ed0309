/*
 * Builds elementary variable nodes that carry an initial-value constant, gives both nodes a type
 * from the internal library and a text position, runs IncompatibleTypeInInit over the variable and
 * collects the error codes left on the constant. The check helper sets positions and types, so
 * each test only picks the node classes and the type names.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.typechecking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PExtension;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;

/**
 * The initial value of an elementary declaration, "x : INT := ...", checked against its type.
 */
public class IncompatibleTypeInInitTest {

	private final AstController ctrl = new AstController();
	private final LibraryManager lib = ctrl.getLibManager();

	private ArrayList<String> check(PVariable var, String varType, PConstant init, String initType) {
		// positions as the parser sets them: "x : INT := 5;" on line 3
		place(var, 2, 15);
		place(init, 12, 13);
		var.setType(lib.getTypeFromInternalLibraryByName(varType));
		init.setType(lib.getTypeFromInternalLibraryByName(initType));
		// Only the variable is visited; the result is read from the init node's errors, not the
		// variable's.
		var.apply(new IncompatibleTypeInInit(ctrl));
		ArrayList<String> codes = new ArrayList<String>();
		// A null error list is read as no errors, so the result is then an empty list.
		if (init.getErrors() != null) {
			for (TextError e : init.getErrors()) {
				codes.add(e.getErrorCode());
			}
		}
		return codes;
	}

	private static void place(TextNode node, int pos, int posEnd) {
		node.setLine(3);
		node.setLineEnd(3);
		node.setPos(pos);
		node.setPosEnd(posEnd);
	}

	/**
	 * Each call makes a new identifier token x, so no two variables share a token.
	 */
	private static TTkIdentifier[] name() {
		return new TTkIdentifier[] { new TTkIdentifier("x", 1, 1) };
	}

	@Test
	public void boolValueForIntIsAnError() {
		ABooleanConstant init = new ABooleanConstant();
		// init is both the variable's initial value and the node whose errors check reads.
		AIntVariable var = new AIntVariable(Arrays.asList(name()), init, null, new ArrayList<PExtension>(), null, null);
		assertEquals(Arrays.asList(ErrorCodes.TYPE_AND_VAR_INIT_TYPE_MISMATCH.name()), check(var, "INT", init, "BOOL"));
	}

	@Test
	public void intValueForDintIsAccepted() {
		ANumericConstant init = new ANumericConstant();
		ADintVariable var = new ADintVariable(Arrays.asList(name()), init, null, new ArrayList<PExtension>(), null, null);
		assertTrue(check(var, "DINT", init, "INT").isEmpty());
	}

	/** A second run over a corrected declaration removes the earlier error. */
	@Test
	public void recheckRemovesStaleError() {
		ANumericConstant init = new ANumericConstant();
		AIntVariable var = new AIntVariable(Arrays.asList(name()), init, null, new ArrayList<PExtension>(), null, null);
		// The first run types the constant BOOL against INT on this node; the second run retypes
		// the same unchanged node INT, so an empty result shows the earlier mismatch was removed.
		check(var, "INT", init, "BOOL");
		assertTrue(check(var, "INT", init, "INT").isEmpty());
	}
}

