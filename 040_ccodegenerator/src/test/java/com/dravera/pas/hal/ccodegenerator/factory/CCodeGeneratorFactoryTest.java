/*
 * Drives the factory's header and body generators against an AST registered through the static
 * CCodeGeneratorFactory.setAstCntrl, and checks fragments of the C text they return. Most tests
 * use the program the @Before method builds by hand. Two tests instead register a controller
 * parsed from Sources, and they reset the factory before and after. Each generator call takes a
 * Doc with the variable and code text, an empty list and an empty string. The C is then read from
 * the header file or from the code listing.
 */
package com.dravera.pas.hal.ccodegenerator.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.Sources;
import com.dravera.pas.hal.iec1131parsers.node.AAssignmentStatement;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PStatement;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariables;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.frontend.interfaces.ICcodeHeader;
import com.dravera.ssp.compiler.frontend.interfaces.ICcodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The C code generator's job as the compiler calls it: the factory's header and body generators
 * turn a POU of the AST (here a small ST program built by the parser's node classes, as the
 * parse tables are not in the sources) into the C header and body.
 */
public class CCodeGeneratorFactoryTest {

	/**
	 * Rebuilt and registered before every test; the tests that register a parsed project leave it
	 * unused.
	 */
	private AstController ctrl;

	/**
	 * PROGRAM Motor VAR speed : INT; on : BOOL; END_VAR VAR_TEMP step : INT := 5; END_VAR
	 * speed := step; END_PROGRAM, with its references resolved as the semantic analysis does.
	 */
	@Before
	public void buildProgram() {
		ctrl = new AstController();
		AIntVariable speed = new AIntVariable(ids("speed"), null, null, Collections.emptyList(), null, null);
		// The type is set by hand on each hand-built variable; the header test expects INT and
		// BOOL as the field types of SPEED and ON.
		speed.setType(ctrl.getLibManager().getTypeFromInternalLibraryByName("INT"));
		ABoolVariable on = new ABoolVariable(ids("on"), null, null, Collections.emptyList(), null, null);
		on.setType(ctrl.getLibManager().getTypeFromInternalLibraryByName("BOOL"));
		// The literal 5 becomes step's initial value, which the body test expects as the
		// assignment STEP = 5;.
		ANumericConstant five = new ANumericConstant(new ASignedNumericLiteral(null, null, null, new TTkInteger("5")));
		AIntVariable step = new AIntVariable(ids("step"), five, null, Collections.emptyList(), null, null);
		step.setType(ctrl.getLibManager().getTypeFromInternalLibraryByName("INT"));
		// The section name Motor is what the expected C upper-cases into MOTOR_H, MOTOR_DATA and
		// the function MOTOR; speed and on go in the ordinary block, step in the temporary one.
		AVarSection vars = new AVarSection(new TTkIdentifier("Motor"), Collections.emptyList(), Collections.emptyList(),
				Collections.emptyList(), Arrays.<PVariables> asList(
						new AOrdinaryVariables(null, Arrays.<PVariable> asList(speed, on)),
						new ATempVariables(Arrays.<PVariable> asList(step))));
		// Each reference is bound to its declaration, which lets the generator put speed in the
		// instance data and step on the stack, as pInstanceData->SPEED = STEP; expects.
		AVariableReference target = new AVariableReference(new TTkIdentifier("speed"), null, null);
		target.setVariable(speed);
		AVariableReference source = new AVariableReference(new TTkIdentifier("step"), null, null);
		source.setVariable(step);
		ACodeSection code = new ACodeSection(new AStatementsBody(Arrays.<PStatement> asList(
				new AAssignmentStatement(target, new AVariableExpression(source)))), Collections.emptyList(),
				Collections.emptyList(), Collections.emptyList(), null);
		// The program is attached to the AST root before the controller is registered, so the
		// generators see the whole tree.
		ctrl.getAstRoot().addElem(new APouElem(new AProgramPou(vars, code)));
		CCodeGeneratorFactory.setAstCntrl(ctrl);
	}

	@After
	public void forgetAst() {
		// Clears the static registration so no later test inherits this AST.
		CCodeGeneratorFactory.setAstCntrl(null);
	}

	/**
	 * Wraps the one name in a new ArrayList, the list type the declaration constructors are given
	 * here.
	 */
	private static ArrayList<TTkIdentifier> ids(String name) {
		return new ArrayList<TTkIdentifier>(Arrays.asList(new TTkIdentifier(name)));
	}

	@Test
	public void headerDeclaresTheInstanceDataAndTheFunctionOfThePou() {
		ICcodeHeader header = CCodeGeneratorFactory.getFactory().getHeaderGenerator()
				.generateHeaderCode(new Doc("PROGRAM Motor\r\nVAR speed : INT; on : BOOL; END_VAR"), new ArrayList<>(), "");
		String c = header.getHeaderFile().getFileContent();
		// Include guard from the upper-cased program name: Motor gives MOTOR_H, with CRLF line
		// ends throughout.
		assertTrue(c, c.contains("#ifndef MOTOR_H\r\n#define MOTOR_H"));
		assertTrue(c, c.contains("typedef struct\r\n{\r\n"));
		assertTrue(c, c.contains("\tINT SPEED;\r\n"));
		assertTrue(c, c.contains("\tBOOL ON;\r\n"));
		assertTrue(c, c.contains("} MOTOR_DATA;\r\n"));
		// The POU's function takes the task data and a pointer to its own instance data struct.
		assertTrue(c, c.contains("void MOTOR(void* ptTaskData_p, MOTOR_DATA* pInstanceData);"));
		assertTrue(c, c.trim().endsWith("#endif"));
	}

	@Test
	public void bodyDeclaresTheTemporariesAndTranslatesTheStatements() {
		ICcodeObject body = CCodeGeneratorFactory.getFactory().getBodyGenerator()
				.generateCcode(new Doc("PROGRAM Motor\r\nVAR_TEMP step : INT := 5; END_VAR"), new ArrayList<>(), "");
		String c = body.getCCodeListing().getCCode();
		// The listing is the assertion message, so a failure shows the whole generated C.
		assertTrue(c, body.isOk());
		assertTrue(c, c.contains("#include \"Motor.h\""));
		assertTrue(c, c.contains("void MOTOR(void* ptTaskData_p, MOTOR_DATA* pInstanceData)\r\n{"));
		// The temporary is a local of the function and gets its initial value by an assignment,
		// not a field of MOTOR_DATA.
		assertTrue(c, c.contains("\tINT STEP;\r\n"));
		assertTrue(c, c.contains("STEP = 5;"));
		// the temporary lives on the stack, the program's variable in its instance data
		assertTrue(c, c.contains("pInstanceData->SPEED = STEP;"));
		assertTrue(c, c.trim().endsWith("}"));
	}

	/** Without an AST (none set by the build) there is nothing to generate from. */
	@Test
	public void withoutAstTheBodyIsEmptyAndNotOk() {
		// Overrides the registration made in @Before; @After sets null again.
		CCodeGeneratorFactory.setAstCntrl(null);
		ICcodeObject body = CCodeGeneratorFactory.getFactory().getBodyGenerator()
				.generateCcode(new Doc("PROGRAM Motor\r\nVAR speed : INT; END_VAR"), new ArrayList<>(), "");
		assertFalse(body.isOk());
		// The listing text is empty rather than null.
		assertEquals("", body.getCCodeListing().getCCode());
	}

	@Test
	public void aDocumentWithoutPouGivesNoHeader() {
		ICcodeHeader header = CCodeGeneratorFactory.getFactory().getHeaderGenerator()
				.generateHeaderCode(new Doc("VAR x : INT; END_VAR"), new ArrayList<>(), "");
		// The document text starts with VAR, not PROGRAM, and the header content comes back empty.
		assertEquals("", header.getHeaderFile().getFileContent());
	}

	/**
	 * A ladder program with a branch, as channel B compiles it: the project's AST holds its ladder
	 * diagram under its id, the compiler hands over the IL of its rungs, whose power flow goes through
	 * the temporary array TEMPA. Its body is that IL's (it was empty, the ladder element's), TEMPA's
	 * elements on the stack like TEMPA.
	 */
	@Test
	public void aLadderProgramsBodyIsTheInstructionListOfItsRungs() {
		AstController project = new AstController();
		Sources ladder = new Sources();
		// Both sources are keyed by id: the ladder's variable section and code section, parsed as
		// VAR and LD.
		ladder.addSource("_p_VAR_SECTION", ParserType.VAR, "PROGRAM Main\nVAR\n  a, b, q : BOOL;\nEND_VAR\n");
		// Each rung element gives its id and, in parentheses, the ids of the elements it connects
		// to.
		ladder.addSource("_p_CODE_SECTION", ParserType.LD, "RUNG\n  PR _idPR0 () (_idNOC1);\n  NOC _idNOC1 : _ida2 a (_idPR0) (_idCOIL3);\n"
				+ "  COIL _idCOIL3 : _idq4 q (_idNOC1) ();\nEND_RUNG\nEND_PROGRAM\n");
		// The setting is toggled before the update and toggled back after it, so the controller
		// keeps its setting.
		project.toggleSemanticErrorSetting();
		project.update(ladder);
		project.toggleSemanticErrorSetting();
		// The factory is reset before the project is registered and again at the end of the test.
		CCodeGeneratorFactory.reset();
		CCodeGeneratorFactory.setAstCntrl(project);
		// The variable text adds TEMPA in VAR_TEMP; the second string is the IL of the rung,
		// returned by getCodeContents.
		Doc il = new Doc("PROGRAM Main\nVAR\n  a, b, q : BOOL;\nEND_VAR\nVAR_TEMP\n  TEMPA : ARRAY[0..1] OF BOOL;\nEND_VAR\n",
				"Rung0:\nLD TRUE\nST TEMPA[0]\nLD a\nOR b\nAND TEMPA[0]\nST TEMPA[1]\nLD TEMPA[1]\nST q\nEND_PROGRAM");
		// Switches the Doc from its default ST type to IL.
		il.setDocumentType(EDocumentType.IL_DOCUMENT);

		ICcodeObject body = CCodeGeneratorFactory.getFactory().getBodyGenerator().generateCcode(il, new ArrayList<>(), "");

		String c = body.getCCodeListing().getCCode();
		assertTrue(c, body.isOk());
		// ARRAY[0..1] holds 1 - 0 + 1 = 2 elements, declared as a local C array of 2.
		assertTrue(c, c.contains("\tBOOL TEMPA[2];\r\n"));
		// The IL current result is held in il_cr__0__.crBool; subscript 0 stays 0 because the
		// lower bound is 0.
		assertTrue(c, c.contains("\tTEMPA[0] = il_cr__0__.crBool;"));
		// b and q are program variables and are reached through pInstanceData, unlike the local
		// TEMPA.
		assertTrue(c, c.contains("il_cr__0__.crBool = il_cr__0__.crBool | pInstanceData->B;"));
		assertTrue(c, c.contains("il_cr__0__.crBool = il_cr__0__.crBool & TEMPA[0];"));
		assertTrue(c, c.contains("pInstanceData->Q = il_cr__0__.crBool;"));
		CCodeGeneratorFactory.reset();
	}

	/** A STRUCT global in a program's VAR_EXTERNAL is reached through pointers of the structure's type. */
	@Test
	public void aStructureExternalIsDeclaredWithItsType() {
		AstController project = new AstController();
		Sources src = new Sources();
		// The type, the global and the program are separate sources; the program's variable
		// section and its ST code share the id P.
		src.addSource("TPoint", ParserType.TYPE, "TYPE\n  TPoint : STRUCT\n    x : INT;\n  END_STRUCT;\nEND_TYPE\n");
		src.addSource("G", ParserType.VAR, "VAR_GLOBAL\n  gPt : TPoint;\nEND_VAR\n");
		src.addSource("P", ParserType.VAR, "PROGRAM P\nVAR_EXTERNAL\n  gPt : TPoint;\nEND_VAR\n");
		src.addSource("P", ParserType.ST, "gPt.x := 1;\nEND_PROGRAM\n");
		project.toggleSemanticErrorSetting();
		project.update(src);
		CCodeGeneratorFactory.reset();
		CCodeGeneratorFactory.setAstCntrl(project);

		String c = CCodeGeneratorFactory.getFactory().getHeaderGenerator()
				.generateHeaderCode(new Doc("PROGRAM P\nVAR_EXTERNAL gPt : TPoint; END_VAR"), new ArrayList<>(), "")
				.getHeaderFile().getFileContent();
		// The external gPt is declared as a struct of a value and a mask pointer of the
		// structure's type, named GPT.
		assertTrue(c, c.contains("\t\tTPOINT* value;\r\n\t\tTPOINT* mask;\r\n\t}GPT;"));
		CCodeGeneratorFactory.reset();
	}

	/** The source document the compiler hands over. */
	private static final class Doc implements ISourceDocument {
		/**
		 * vars is returned both as the whole contents and as the variable contents; code only as
		 * the code contents.
		 */
		private final String vars;
		private final String code;
		/**
		 * ST unless a test changes it, as the ladder test does for IL.
		 */
		private EDocumentType type = EDocumentType.ST_DOCUMENT;
		/**
		 * Null until setProtectionState is called; none of these tests call it.
		 */
		private EProtectionState protection;

		Doc(String vars) {
			this(vars, "");
		}

		Doc(String vars, String code) {
			this.vars = vars;
			this.code = code;
		}

		public EDocumentType getDocumentType() { return type; }
		public void setDocumentType(EDocumentType documentType) { type = documentType; }
		/**
		 * Read protection is always off for these documents.
		 */
		public boolean isReadProtected() { return false; }
		public String getContents() { return vars; }
		public String getName() { return "doc"; }
		public String getVarContents() { return vars; }
		public String getCodeContents() { return code; }
		public EProtectionState getProtectionState() { return protection; }
		public void setProtectionState(EProtectionState protectionState) { protection = protectionState; }
	}
}
