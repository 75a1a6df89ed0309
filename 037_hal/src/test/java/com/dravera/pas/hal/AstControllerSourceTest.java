package com.dravera.pas.hal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.astvisitors.PouFromCallGetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.errorhandling.HalErrorGUI;
import com.dravera.pas.hal.errorhandling.HalTextErrorGUI;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.PIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.PIlParam;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITFromNodeBuilder;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.library.proxy.Library;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The semantic checks run on the trees that 046's parsers build from source.
 */
public class AstControllerSourceTest {

	private static final String DECLARATIONS = "FUNCTION_BLOCK Motor\nVAR\n  b : BOOL;\n  i : INT;\nEND_VAR\n";

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The library management is up, as in the running program (the duplicate check asks it for
	 * the project's libraries); its platform library goes below the working directory.
	 */
	@BeforeClass
	public static void startLibraryManagement() {
		System.setProperty("user.dir", tmp.getRoot().getAbsolutePath());
		LibraryManagement.setInstanceForOFITests();
	}

	private static List<ErrorCodes> errorsOf(String body) {
		AstController ast = new AstController();
		Sources sources = new Sources();
		sources.addSource("Motor", ParserType.VAR, DECLARATIONS);
		sources.addSource("Motor", ParserType.ST, body);
		ast.update(sources);
		return errorsOf(ast);
	}

	private static List<ErrorCodes> errorsOf(AstController ast) {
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

	/** An integer literal takes the type of the INT beside it or assigned to, where its value fits. */
	@Test
	public void anIntegerLiteralTakesTheTypeOfItsIntContext() {
		List<ErrorCodes> errors = errorsOf("i := i + 1;\ni := 5;\nEND_FUNCTION_BLOCK\n");
		assertFalse(errors.toString(), errors.contains(ErrorCodes.ST_ASSIGN_TYPE_MISMATCH));
		errors = errorsOf("i := i + 70000;\nEND_FUNCTION_BLOCK\n");
		assertTrue(errors.toString(), errors.contains(ErrorCodes.ST_ASSIGN_TYPE_MISMATCH));
	}

	/** A FOR loop's start and BY values take the INT counter's type where they fit, as an assigned literal does. */
	@Test
	public void aForLoopsUntypedStartTakesTheTypeOfItsIntCounter() {
		List<ErrorCodes> errors = errorsOf("FOR i := 1 TO 2 DO\n  i := i;\nEND_FOR;\nFOR i := 0 TO 2 BY 1 DO\n  i := i;\nEND_FOR;\nEND_FUNCTION_BLOCK\n");
		assertFalse(errors.toString(), errors.contains(ErrorCodes.ST_FOR_CTRL_INIT_TYPE_MISMATCH) || errors.contains(ErrorCodes.ST_FOR_CTRL_INC_TYPE_MISMATCH));
		errors = errorsOf("FOR i := 100000 TO 2 DO\n  i := i;\nEND_FOR;\nEND_FUNCTION_BLOCK\n");
		assertTrue(errors.toString(), errors.contains(ErrorCodes.ST_FOR_CTRL_INIT_TYPE_MISMATCH));
	}

	/** A REPEAT loop until TRUE runs once; until FALSE it never ends. */
	@Test
	public void onlyARepeatUntilFalseIsAnInfiniteLoop() {
		String body = "REPEAT\n  i := i + 1;\nUNTIL %s\nEND_REPEAT;\nEND_FUNCTION_BLOCK\n";
		assertFalse(errorsOf(String.format(body, "TRUE")).contains(ErrorCodes.ST_INFINITE_LOOP));
		assertTrue(errorsOf(String.format(body, "FALSE")).contains(ErrorCodes.ST_INFINITE_LOOP));
	}

	/**
	 * An INT's initial value without a type prefix, also an array element's, is checked against the INT's range, as the
	 * compiler checks it: 100 is no mismatch (it was a DINT's narrowing warning), 100000 is out of range (a warning only,
	 * which the build refused). So is a WORD's based literal (16#FF, 16#1FFFF: a DWORD's narrowing warning).
	 */
	@Test
	public void anUntypedInitialValueIsCheckedAgainstTheRangeOfItsInt() {
		for (String value : new String[] { "100", "100000" }) {
			AstController ast = new AstController();
			Sources sources = new Sources();
			sources.addSource("Motor", ParserType.VAR, "FUNCTION_BLOCK Motor\nVAR\n  lim : INT := " + value
					+ ";\n  a : ARRAY[0..2] OF INT := [3, 2(" + value + ")];\n  w : WORD := 16#" + (value.equals("100") ? "FF" : "1FFFF")
					+ ";\nEND_VAR\n");
			sources.addSource("Motor", ParserType.ST, "lim := lim;\nEND_FUNCTION_BLOCK\n");
			ast.update(sources);
			List<ErrorCodes> errors = errorsOf(ast);
			assertEquals(errors.toString(), value.equals("100000") ? 3 : 0, errors.stream().filter(ErrorCodes.TYPE_AND_VAR_DEFAULT_OUT_OF_RANGE::equals).count());
			assertFalse(errors.toString(), errors.contains(ErrorCodes.TYPE_AND_VAR_INIT_TYPE_MISMATCH_WARNING));
		}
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

	/**
	 * A variable declared with a function block of the source resolves to it, and the instance
	 * tree of the program calling it holds the instance with the block's variables.
	 */
	@Test
	public void aFunctionBlockInstanceResolvesAndJoinsTheProgramsInstanceTree() {
		AstController ast = new AstController();
		Sources sources = new Sources();
		sources.addSource("MyFB", ParserType.VAR, "FUNCTION_BLOCK MyFB\nVAR_INPUT\n  x : BOOL;\nEND_VAR\n");
		sources.addSource("MyFB", ParserType.ST, "END_FUNCTION_BLOCK\n");
		sources.addSource("Main", ParserType.VAR, "PROGRAM Main\nVAR\n  inst : MyFB;\nEND_VAR\n");
		sources.addSource("Main", ParserType.ST, "inst(x := TRUE);\nEND_PROGRAM\n");
		ast.update(sources);
		List<ErrorCodes> errors = errorsOf(ast);
		assertFalse(errors.toString(), errors.contains(ErrorCodes.TYPE_AND_VAR_UNRESOLVED_TYPE));

		ITFromNodeBuilder builder = new ITFromNodeBuilder(ast, false);
		((APouElem) ast.getElemById("Main")).getPou().apply(builder);
		IITNode inst = builder.getIT().getChildren().get(0);
		assertEquals("inst", inst.getNodeName());
		assertEquals("x", inst.getChildren().get(0).getNodeName());
	}

	/**
	 * A program's VAR_EXTERNAL of a located global of the project's global variables (names in
	 * mixed case, as typed) finds its global declaration.
	 */
	@Test
	public void anExternalOfAnExistingGlobalFindsItsDeclaration() {
		AstController ast = new AstController();
		Sources sources = new Sources();
		sources.addSource("G1", ParserType.VAR, "VAR_GLOBAL\n  In0 AT %I* : BOOL;\n  Out0 AT %Q* : BOOL;\nEND_VAR\n");
		sources.addSource("P1", ParserType.VAR, "PROGRAM P1\nVAR_EXTERNAL\n  In0 : BOOL;\n  Out0 : BOOL;\nEND_VAR\n");
		sources.addSource("P1", ParserType.ST, "Out0 := In0;\nEND_PROGRAM\n");
		ast.update(sources);
		List<ErrorCodes> errors = errorsOf(ast);
		assertFalse(errors.toString(), errors.contains(ErrorCodes.VAR_EXTERN_NO_GLOBAL_DECL));
	}

	/**
	 * Saving the global variables alone (a global added) keeps the program's VAR_EXTERNAL bound to
	 * its global: the global stays used and the external keeps its declaration.
	 */
	@Test
	public void anUpdateOfTheGlobalsAloneKeepsTheirExternals() {
		AstController ast = new AstController();
		Sources sources = new Sources();
		sources.addSource("G1", ParserType.VAR, "VAR_GLOBAL\n  g : INT;\nEND_VAR\n");
		sources.addSource("P1", ParserType.VAR, "PROGRAM P1\nVAR_EXTERNAL\n  g : INT;\nEND_VAR\n");
		sources.addSource("P1", ParserType.ST, "g := g + 1;\nEND_PROGRAM\n");
		ast.update(sources);
		sources = new Sources();
		sources.addSource("G1", ParserType.VAR, "VAR_GLOBAL\n  g : INT;\n  h : DINT;\nEND_VAR\n");
		ast.update(sources);
		assertEquals(1, ast.getVariableDeclCollectorProxy().getAllGlobals().get("G").get(0).getGlobalDeclRef().size());
		List<ErrorCodes> errors = errorsOf(ast);
		assertFalse(errors.toString(), errors.contains(ErrorCodes.VAR_EXTERN_NO_GLOBAL_DECL));
	}

	/**
	 * IL loads and stores a structure's INT element: into an INT with no error, into a BOOL with the
	 * accumulator's own mismatch (the element's type name is read from its declaration).
	 */
	@Test
	public void anIlStoreOfAStructElementIsCheckedByItsType() {
		AstController ast = new AstController();
		Sources sources = new Sources();
		sources.addSource("TPoint", ParserType.TYPE, "TYPE\n  TPoint : STRUCT\n    x : INT;\n    y : INT;\n  END_STRUCT;\nEND_TYPE\n");
		sources.addSource("P3", ParserType.VAR, "PROGRAM P3\nVAR\n  p : TPoint;\n  n : INT;\n  b : BOOL;\nEND_VAR\n");
		sources.addSource("P3", ParserType.IL, "LD p.y\nST n\nLD p.y\nMUL 2\nST p.x\nLD p.y\nST b\nEND_PROGRAM\n");
		ast.update(sources);
		List<ErrorCodes> errors = errorsOf(ast);
		assertEquals(errors.toString(), 1, errors.stream().filter(ErrorCodes.IL_ACCUM_OP_TYPE_MISMATCH::equals).count());
	}

	/** A program compares a variable of a declared enumerated data type with one of its values. */
	@Test
	public void aDeclaredEnumerationIsSupported() {
		AstController ast = new AstController();
		Sources sources = new Sources();
		sources.addSource("TColor", ParserType.TYPE, "TYPE\n  TColor : (RED, GREEN, BLUE);\nEND_TYPE\n");
		sources.addSource("P2", ParserType.VAR, "PROGRAM P2\nVAR\n  c1 : TColor;\n  y : INT;\nEND_VAR\n");
		sources.addSource("P2", ParserType.ST, "IF c1 = RED THEN\n  y := 1;\nEND_IF;\nEND_PROGRAM\n");
		ast.update(sources);
		List<ErrorCodes> errors = errorsOf(ast);
		assertFalse(errors.toString(), errors.contains(ErrorCodes.TYPE_UNSUPPORTED_ANONYMOUS_TYPE_ENUM));
	}

	/** A literal may group its digits with underscores: -1_000 is read as the INT value it is. */
	@Test
	public void anUnderscoreGroupedLiteralIsReadByItsValue() {
		List<ErrorCodes> errors = errorsOf("i := -1_000;\nEND_FUNCTION_BLOCK\n");
		assertFalse(errors.toString(), errors.contains(ErrorCodes.ST_ASSIGN_TYPE_MISMATCH));
	}

	/** Two functions that call each other are the recursion error at both calls. */
	@Test
	public void twoFunctionsCallingEachOtherAreARecursion() {
		AstController ast = new AstController();
		Sources sources = new Sources();
		sources.addSource("F1", ParserType.VAR, "FUNCTION F1 : INT\nVAR_INPUT\n  a : INT;\nEND_VAR\n");
		sources.addSource("F1", ParserType.ST, "F1 := F2(a := a);\nEND_FUNCTION\n");
		sources.addSource("F2", ParserType.VAR, "FUNCTION F2 : INT\nVAR_INPUT\n  a : INT;\nEND_VAR\n");
		sources.addSource("F2", ParserType.ST, "F2 := F1(a := a);\nEND_FUNCTION\n");
		ast.update(sources);
		List<ErrorCodes> errors = errorsOf(ast);
		assertEquals(errors.toString(), 2, errors.stream().filter(ErrorCodes.RECURSION_CALL::equals).count());
	}

	/**
	 * A library function called on the way (the library's, so no calls are recorded for it) is
	 * not on the path of a recursion found after it.
	 */
	@Test
	public void aLibraryFunctionCalledBeforeARecursionIsNotOnItsCallPath() throws Exception {
		File library = tmp.newFile("library.xml");
		Files.write(library.toPath(), ("<library><software><blocks><pou id=\"LIMITER\"><POUTYPE type=\"string\">FUNCTION</POUTYPE>"
				+ "<ST_SOURCE type=\"string\">FUNCTION LIMITER : INT\nVAR_INPUT\n  IN : INT;\nEND_VAR\nLIMITER := IN;\nEND_FUNCTION\n"
				+ "</ST_SOURCE></pou></blocks></software></library>").getBytes(StandardCharsets.UTF_8));
		Library.setLibraryLocation(library.getPath());
		try {
			AstController ast = new AstController(Library.getInstance().getRootElement());
			Sources sources = new Sources();
			sources.addSource("F1", ParserType.VAR, "FUNCTION F1 : INT\nVAR_INPUT\n  a : INT;\nEND_VAR\n");
			sources.addSource("F1", ParserType.ST, "F1 := LIMITER(IN := a) + F2(a := a);\nEND_FUNCTION\n");
			sources.addSource("F2", ParserType.VAR, "FUNCTION F2 : INT\nVAR_INPUT\n  a : INT;\nEND_VAR\n");
			sources.addSource("F2", ParserType.ST, "F2 := LIMITER(IN := a) + F1(a := a);\nEND_FUNCTION\n");
			ast.update(sources);
			Set<Collection<String>> paths = new HashSet<Collection<String>>();
			for (HalErrorGUI error : ast.collectErrors().getError()) {
				if (((HalTextErrorGUI) error).getErrorCode() == ErrorCodes.RECURSION_CALL) {
					paths.add(((HalTextErrorGUI) error).getParams());
				}
			}
			assertEquals(new HashSet<Collection<String>>(Arrays.asList(Arrays.asList("F1.F2.F1"), Arrays.asList("F2.F1.F2"))), paths);
		} finally {
			Library.setLibraryLocation(null);
		}
	}

	/**
	 * A RETURN in a nested ELSE leaves the statements after the nested IF reachable from its THEN:
	 * the return value assigned there counts on that path.
	 */
	@Test
	public void anAssignmentAfterANestedIfWithAReturnCountsOnItsPath() {
		AstController ast = new AstController();
		Sources sources = new Sources();
		sources.addSource("F1", ParserType.VAR, "FUNCTION F1 : INT\nVAR_INPUT\n  a : BOOL;\n  b : BOOL;\nEND_VAR\nVAR\n  x : INT;\nEND_VAR\n");
		sources.addSource("F1", ParserType.ST, "IF a THEN\n  IF b THEN\n    x := 1;\n  ELSE\n    F1 := 2;\n    RETURN;\n  END_IF;\n  F1 := 3;\nELSE\n  F1 := 4;\nEND_IF;\nEND_FUNCTION\n");
		ast.update(sources);
		List<ErrorCodes> errors = errorsOf(ast);
		assertFalse(errors.toString(), errors.contains(ErrorCodes.STATEMENT_FUNCTION_NO_ASSIGN_TO_RETURN));
	}

	/** A qualified binary literal is in range by its value: leading zeros and underscores do not count. */
	@Test
	public void aQualifiedBinaryLiteralIsRangeCheckedByItsValue() {
		List<ErrorCodes> errors = errorsOf("i := INT#2#000000000000000001;\ni := INT#2#0000_0000_0000_0000_1;\nEND_FUNCTION_BLOCK\n");
		assertFalse(errors.toString(), errors.contains(ErrorCodes.ALL_QUALIFIED_LITERAL_OUT_OF_RANGE));
		errors = errorsOf("i := INT#2#10000000000000000;\nEND_FUNCTION_BLOCK\n");
		assertTrue(errors.toString(), errors.contains(ErrorCodes.ALL_QUALIFIED_LITERAL_OUT_OF_RANGE));
	}

	/** A qualified octal or hex literal may group its digits with underscores. */
	@Test
	public void aQualifiedOctalOrHexLiteralMayGroupItsDigits() {
		List<ErrorCodes> errors = errorsOf("i := INT#8#7_7;\ni := INT#16#7F_FF;\nEND_FUNCTION_BLOCK\n");
		assertFalse(errors.toString(), errors.contains(ErrorCodes.ALL_QUALIFIED_LITERAL_OUT_OF_RANGE));
	}

	/** Another instance's input read inside an expression passed to a call is the read error too. */
	@Test
	public void anInstancesInputReadInACallArgumentExpressionIsAnError() {
		AstController ast = new AstController();
		Sources sources = new Sources();
		sources.addSource("MyFB", ParserType.VAR, "FUNCTION_BLOCK MyFB\nVAR_INPUT\n  x : BOOL;\nEND_VAR\n");
		sources.addSource("MyFB", ParserType.ST, "END_FUNCTION_BLOCK\n");
		sources.addSource("Main", ParserType.VAR, "PROGRAM Main\nVAR\n  a : MyFB;\n  c : MyFB;\nEND_VAR\n");
		sources.addSource("Main", ParserType.ST, "a(x := c.x AND TRUE);\nEND_PROGRAM\n");
		ast.update(sources);
		List<ErrorCodes> errors = errorsOf(ast);
		assertTrue(errors.toString(), errors.contains(ErrorCodes.VAR_FB_CANNOT_BE_READ_FROM_OTHER_POU));
	}

	private static IITNode childNamed(IITNode node, String name) {
		for (IITNode child : node.getChildren()) {
			if (name.equals(child.getNodeName())) {
				return child;
			}
		}
		throw new AssertionError(name + " not below " + node.getNodeName());
	}

	/**
	 * A builder reset for a function's next tree (as the instance tree organiser does) builds the
	 * array elements anew, and a structure's members hang below their instances only, not below
	 * the structure's type node as well.
	 */
	@Test
	public void aFunctionsInstanceTreeBuiltAgainAfterAResetHasItsOwnNodes() {
		AstController ast = new AstController();
		Sources sources = new Sources();
		sources.addSource("TPoint", ParserType.TYPE, "TYPE\n  TPoint : STRUCT\n    x : INT;\n    y : INT;\n  END_STRUCT;\n  TArr : ARRAY[0..1] OF TPoint;\nEND_TYPE\n");
		sources.addSource("F", ParserType.VAR, "FUNCTION F : INT\nVAR_INPUT\n  p : TPoint;\n  a : TArr;\nEND_VAR\n");
		sources.addSource("F", ParserType.ST, "F := p.x;\nEND_FUNCTION\n");
		ast.update(sources);
		ITFromNodeBuilder builder = new ITFromNodeBuilder(ast, true);
		ast.getElemById("F").apply(builder);
		IITNode firstElement = childNamed(builder.getIT(), "a").getChildren().get(0);

		builder.reset();
		ast.getElemById("F").apply(builder);
		IITNode root = builder.getIT();
		IITNode element = childNamed(root, "a").getChildren().get(0);
		assertTrue(element != firstElement);
		assertEquals(1, element.getParents().size());
		// p, a[0] and a[1]
		assertEquals(3, childNamed(childNamed(root, "p"), "x").getParents().size());
	}

	/**
	 * A non-formal CAL, CALC or CALCN of a function block instance calls that block, as the
	 * formal CAL of the same instance does.
	 */
	@Test
	public void aNonFormalCallOfAnInstanceGivesItsFunctionBlock() {
		AstController ast = new AstController();
		Sources sources = new Sources();
		sources.addSource("Counter", ParserType.VAR, "FUNCTION_BLOCK Counter\nVAR_INPUT\n  inc : BOOL;\nEND_VAR\n");
		sources.addSource("Counter", ParserType.ST, "inc := inc;\nEND_FUNCTION_BLOCK\n");
		sources.addSource("P", ParserType.VAR, "PROGRAM P\nVAR\n  c1 : Counter;\nEND_VAR\n");
		sources.addSource("P", ParserType.IL, "  CAL c1(\n    inc := TRUE\n  )\nEND_PROGRAM\n");
		ast.update(sources);
		ACodeSection code = (ACodeSection) ((APouElem) ast.getElemById("P")).getPou().getCodeSection();
		PIlInstructionList list = ((AIlInstructionsBody) code.getBody()).getIlInstructionList();
		ACalIlOperation cal = (ACalIlOperation) ((AIlInstruction) list.getIlInstruction().getFirst()).getIlOperation();
		// the decorated instance reference c1, moved into each non-formal call in turn
		PVariableReference c1 = cal.getFbName();
		PouFromCallGetter getter = new PouFromCallGetter();

		new ANonFormalCalIlOperation(c1, new ArrayList<PIlParam>()).apply(getter);
		assertSame(ast.getElemById("Counter"), getter.getPou());
		getter.reset();
		new ANonFormalCalcIlOperation(c1, new ArrayList<PIlParam>()).apply(getter);
		assertSame(ast.getElemById("Counter"), getter.getPou());
		getter.reset();
		new ANonFormalCalcnIlOperation(c1, new ArrayList<PIlParam>()).apply(getter);
		assertSame(ast.getElemById("Counter"), getter.getPou());
	}
}
