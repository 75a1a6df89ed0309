package com.dravera.ssp.compiler.frontend.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.Sources;
import com.dravera.pas.hal.ccodegenerator.factory.CCodeGeneratorFactory;
import com.dravera.pas.hal.ccodegenerator.internal.common.GeneratorUtils;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.ssp.compiler.backend.controllers.BackendControllerFactory;
import com.dravera.ssp.compiler.backend.interfaces.IBackendOutput;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstance;
import com.dravera.ssp.compiler.common.interfaces.IILParameter;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.TemplateList;
import com.dravera.ssp.compiler.constants.CompilerID;
import com.dravera.ssp.compiler.constants.EBackendTypes;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.constants.ETargetDevice;
import com.dravera.ssp.compiler.frontend.interfaces.ICompilerOutput;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendFactory;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendOutput;
import com.dravera.ssp.compiler.frontend.interfaces.IIcodeObject;
import com.dravera.ssp.compiler.frontend.interfaces.ILibAdapter;
import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeConfigGeneratorOutput;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;
import com.dravera.ssp.compiler.frontend.model.source.TextDocument;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectOutputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Compiles a program with its configuration through the frontend factory, in the two steps the
 * runtime model builder takes: the runtime configuration generation, then the channel's compile.
 */
public class CompilerEntryTest {

	private static final String CONFIGURATION = "CONFIGURATION myConfiguration\n"
			+ "\tRESOURCE st ON myDev\n"
			+ "\t\tTASK t1 (INTERVAL := T#100ms, PRIORITY := 1);\n"
			+ "\t\tPROGRAM RTP_pseudo WITH t1 : pseudo_st;\n"
			+ "\tEND_RESOURCE\n"
			+ "END_CONFIGURATION";

	private static final String DECLARATION = "PROGRAM Main\nVAR\n  count, other : DINT;\n  flag : BOOL;\n  acc1 : Acc;\nEND_VAR";

	private static final ISourceDocument ACCUMULATOR_FB = new TextDocument("Acc", EDocumentType.ST_DOCUMENT,
			"FUNCTION_BLOCK Acc\nVAR_INPUT\n  inc : DINT;\nEND_VAR\nVAR_OUTPUT\n  total : DINT;\nEND_VAR",
			"total := total + inc;\nEND_FUNCTION_BLOCK");

	/** the task's pseudo POU, which runs the programs deployed to the task */
	private static final ISourceDocument PSEUDO_POU = new TextDocument("pseudo_st", EDocumentType.ST_DOCUMENT,
			"PROGRAM pseudo_st\nVAR\n  main1 : Main;\nEND_VAR", "main1();\nEND_PROGRAM");

	private static IRuntimeConfigGeneratorOutput generate(String code) {
		return generate(EDocumentType.ST_DOCUMENT, code);
	}

	private static IRuntimeConfigGeneratorOutput generate(EDocumentType language, String code) {
		IFrontendFactory factory = new FrontendControllerFactory();
		ISourceDocument pou = new TextDocument("Main", language, DECLARATION, code);
		return factory.createRuntimeConfigurationGenerator(CompilerID.COMP1).generate(EChannelIDs.CHANNEL_A,
				new TextDocument(EDocumentType.CONFIGURATION, CONFIGURATION), Collections.singletonList(PSEUDO_POU),
				Arrays.asList(pou, ACCUMULATOR_FB), new ArrayList<ISourceDocument>(), null, null);
	}

	@Test
	public void generatesRuntimeConfigurationAndCompilesOnFromIt() throws Exception {
		IRuntimeConfigGeneratorOutput generated = generate("count := 5;\n"
				+ "IF count < 10 THEN\n  count := count * 2 + 1;\nELSE\n  flag := TRUE;\nEND_IF;\nEND_PROGRAM");

		assertTrue(generated.getErrors().toString(), generated.isOk());
		assertNotNull(generated.getRuntimeConfiguration());

		ICompilerOutput compiled = new FrontendControllerFactory().createFrontend(CompilerID.COMP1).compile(
				EChannelIDs.CHANNEL_A, null, null, null, null, null, null, generated.getFrontendInputData(),
				ETargetDevice.CPU1_0, 0);
		assertTrue(compiled.isOk());
		assertNotNull(compiled.getTemplateStorage());
		assertNotNull(compiled.getLnsConfiguration());
		// the condition's value goes to a temporary; the ELSE branch starts at label 1, the IF ends at label 0
		assertEquals("ENTRY LD_CONST_TO_ACCU:5 WRITE_REGISTER_TO_MEMORY:count LD_CONST:10 LT WRITE_REGISTER_TO_MEMORY:__tmp0"
				+ " JMPCN:1 READ_MEMORY_TO_REGISTER:count LD_CONST:2 MUL WRITE_REGISTER_TO_MEMORY:__tmp1 LD_CONST:1 ADD"
				+ " WRITE_REGISTER_TO_MEMORY:__tmp2 WRITE_REGISTER_TO_MEMORY:count JMP:0 LABEL:1 LD_CONST_TO_ACCU:1"
				+ " WRITE_REGISTER_TO_MEMORY:flag LABEL:0 EXIT", icode(compiled.getCodeObjects(), "Main"));

		IBackendOutput backendOutput = new BackendControllerFactory().createBackendController(CompilerID.COMP1)
				.compile(EBackendTypes.x86_32, "test", generated.getFrontendInputData());
		// the program runs as an instance of the task's pseudo POU
		List<IFlatInstance> instances = backendOutput.getInstanceTable().getInstanceTable().getInstances();
		assertTrue(instances.stream().anyMatch(instance -> "main".equalsIgnoreCase(instance.getPouName())));
		// mov ecx,5; mov [esi+0],ecx: count is the first variable of the instance data
		String code = backendOutput.getPouCodeMap().get("Main").getBinaryCode();
		assertTrue(code, code.contains("B905000000898E00000000"));
	}

	@Test
	public void compilesAnInstructionListBody() {
		IRuntimeConfigGeneratorOutput generated = generate(EDocumentType.IL_DOCUMENT, "  LD count\n  ADD 1\n  ST count\n"
				+ "  GT 10\n  JMPCN done\n  LD 0\n  ST count\ndone:\n  LD count\n  ST other\nEND_PROGRAM");

		assertTrue(generated.getErrors().toString(), generated.isOk());
		// the accumulator is the POU's variable __ACCU0
		assertEquals("ENTRY READ_MEMORY_TO_REGISTER:count WRITE_REGISTER_TO_MEMORY:__ACCU0 LD_CONST:1 ADD"
				+ " WRITE_REGISTER_TO_MEMORY:__ACCU0 WRITE_REGISTER_TO_MEMORY:count READ_MEMORY_TO_REGISTER:__ACCU0"
				+ " LD_CONST:10 GT WRITE_REGISTER_TO_MEMORY:__ACCU0 JMPCN:0 LD_CONST_TO_ACCU:0"
				+ " WRITE_REGISTER_TO_MEMORY:__ACCU0 WRITE_REGISTER_TO_MEMORY:count LABEL:0 READ_MEMORY_TO_REGISTER:count"
				+ " WRITE_REGISTER_TO_MEMORY:__ACCU0 WRITE_REGISTER_TO_MEMORY:other EXIT",
				icode(generated.getFrontendInputData(), "Main"));
	}

	/** An untyped integer literal operand takes the type of the accumulator, an INT here, which ST n then stores. */
	@Test
	public void anInstructionListAddsAnUntypedLiteralToAnInt() {
		IRuntimeConfigGeneratorOutput generated = new FrontendControllerFactory().createRuntimeConfigurationGenerator(CompilerID.COMP1)
				.generate(EChannelIDs.CHANNEL_A, new TextDocument(EDocumentType.CONFIGURATION, CONFIGURATION), Collections.singletonList(PSEUDO_POU),
						Collections.singletonList(new TextDocument("Main", EDocumentType.IL_DOCUMENT, "PROGRAM Main\nVAR\n  n : INT;\nEND_VAR",
								"  LD n\n  ADD 1\n  ST n\nEND_PROGRAM")), new ArrayList<ISourceDocument>(), null, null);

		assertTrue(generated.getErrors().toString(), generated.isOk());
	}

	/**
	 * An array element is an operand whole, its index resolved with it: ai[0] was the literal 0, a DINT beside the INT
	 * ("Unchecked type mismatch in Binary Expression."), and ai[i] was i.
	 */
	@Test
	public void addsAnArrayElementToAnInt() {
		IRuntimeConfigGeneratorOutput generated = new FrontendControllerFactory().createRuntimeConfigurationGenerator(CompilerID.COMP1)
				.generate(EChannelIDs.CHANNEL_A, new TextDocument(EDocumentType.CONFIGURATION, CONFIGURATION), Collections.singletonList(PSEUDO_POU),
						Collections.singletonList(new TextDocument("Main", EDocumentType.ST_DOCUMENT,
								"PROGRAM Main\nVAR\n  n, i : INT;\n  ai : ARRAY[0..2] OF INT;\nEND_VAR", "n := n + ai[0];\nn := n + ai[i];\nEND_PROGRAM")),
						new ArrayList<ISourceDocument>(), null, null);

		assertTrue(generated.getErrors().toString(), generated.isOk());
		assertEquals("ENTRY READ_MEMORY_TO_REGISTER:n LOAD_ADDRESS_WITH_OFFSET COMPUTE_AND_ADD_CONSTANT_OFFSET:0 LOAD_REGISTER_INDIRECT ADD"
				+ " WRITE_REGISTER_TO_MEMORY:__tmp0 WRITE_REGISTER_TO_MEMORY:n LOAD_ADDRESS_WITH_OFFSET COMPUTE_AND_ADD_OFFSET:i"
				+ " LOAD_REGISTER_INDIRECT ADD WRITE_REGISTER_TO_MEMORY:__tmp0 WRITE_REGISTER_TO_MEMORY:n EXIT",
				icode(generated.getFrontendInputData(), "Main"));
	}

	/** An index that is an expression is computed into a temp, which indexes the element ("Expressions are not allowed in IL array indexes."). */
	@Test
	public void indexesAnArrayWithAnExpression() {
		IRuntimeConfigGeneratorOutput generated = new FrontendControllerFactory().createRuntimeConfigurationGenerator(CompilerID.COMP1)
				.generate(EChannelIDs.CHANNEL_A, new TextDocument(EDocumentType.CONFIGURATION, CONFIGURATION), Collections.singletonList(PSEUDO_POU),
						Collections.singletonList(new TextDocument("Main", EDocumentType.ST_DOCUMENT,
								"PROGRAM Main\nVAR\n  n : INT;\n  ai : ARRAY[0..2] OF INT;\nEND_VAR", "ai[n + 1] := ai[n - 1];\nEND_PROGRAM")),
						new ArrayList<ISourceDocument>(), null, null);

		assertTrue(generated.getErrors().toString(), generated.isOk());
		assertEquals("ENTRY READ_MEMORY_TO_REGISTER:n LD_CONST:1 ADD WRITE_REGISTER_TO_MEMORY:__tmp0 READ_MEMORY_TO_REGISTER:n LD_CONST:1 SUB"
				+ " WRITE_REGISTER_TO_MEMORY:__tmp1 LOAD_ADDRESS_WITH_OFFSET COMPUTE_AND_ADD_OFFSET:__tmp1 LOAD_REGISTER_INDIRECT"
				+ " LOAD_ADDRESS_WITH_OFFSET COMPUTE_AND_ADD_OFFSET:__tmp0 STORE_REGISTER_INDIRECT EXIT", icode(generated.getFrontendInputData(), "Main"));
	}

	private static IRuntimeConfigGeneratorOutput generateMain(EDocumentType language, String configuration, String declaration, String code,
			ISourceDocument... others) {
		List<ISourceDocument> pous = new ArrayList<>(Arrays.asList(others));
		pous.add(0, new TextDocument("Main", language, declaration, code));
		return new FrontendControllerFactory().createRuntimeConfigurationGenerator(CompilerID.COMP1).generate(EChannelIDs.CHANNEL_A,
				new TextDocument(EDocumentType.CONFIGURATION, configuration), Collections.singletonList(PSEUDO_POU), pous,
				new ArrayList<ISourceDocument>(), null, null);
	}

	/** DINT_TO_REAL converts ("unsupported conversion: DINT_TO_REAL"), as DWORD_TO_REAL does. */
	@Test
	public void convertsADintAndADwordToReal() {
		IRuntimeConfigGeneratorOutput generated = generateMain(EDocumentType.ST_DOCUMENT, CONFIGURATION,
				"PROGRAM Main\nVAR\n  d : DINT;\n  w : DWORD;\n  r : REAL;\nEND_VAR", "r := DINT_TO_REAL(d);\nr := DWORD_TO_REAL(w);\nEND_PROGRAM");

		assertTrue(generated.getErrors().toString(), generated.isOk());
		assertEquals("ENTRY READ_MEMORY_TO_REGISTER:d CONV_TO_REAL WRITE_REGISTER_TO_MEMORY:__tmp0 WRITE_REGISTER_TO_MEMORY:r"
				+ " READ_MEMORY_TO_REGISTER:w CONV_TO_REAL WRITE_REGISTER_TO_MEMORY:__tmp0 WRITE_REGISTER_TO_MEMORY:r EXIT",
				icode(generated.getFrontendInputData(), "Main"));
	}

	/** A struct copied to a global first fills the global's mask with 0xFF: memset gets the size, then the fill value 255. */
	@Test
	public void copiesAStructToAGlobal() {
		IRuntimeConfigGeneratorOutput generated = generateMain(EDocumentType.ST_DOCUMENT,
				CONFIGURATION.replace("\t\tTASK", "\t\tVAR_GLOBAL\n\t\t\tgp : TP;\n\t\tEND_VAR\n\t\tTASK"),
				"PROGRAM Main\nVAR_EXTERNAL\n  gp : TP;\nEND_VAR\nVAR\n  p : TP;\nEND_VAR", "gp := p;\nEND_PROGRAM",
				new TextDocument("TP", EDocumentType.TYPE, "TYPE\n  TP : STRUCT\n    x : INT;\n    y : INT;\n  END_STRUCT;\nEND_TYPE"));

		assertTrue(generated.getErrors().toString(), generated.isOk());
		String code = icode(generated.getFrontendInputData(), "Main");
		assertTrue(code, code.contains(" LD_SIZE_OF_TYPE OSCAL_ADD_VALUE_PARAMETER LD_CONST:255 OSCAL_ADD_VALUE_PARAMETER OSCAL COPY_TEMP_TO_ACCU "));
	}

	/** EXIT in a CASE branch inside a FOR loop jumps to the loop's end (label 2); it emitted nothing. */
	@Test
	public void exitsALoopFromACaseBranch() {
		IRuntimeConfigGeneratorOutput generated = generateMain(EDocumentType.ST_DOCUMENT, CONFIGURATION, "PROGRAM Main\nVAR\n  i, n : INT;\nEND_VAR",
				"FOR i := 0 TO 5 DO\n  CASE i OF\n    3: EXIT;\n  END_CASE;\n  n := n + 1;\nEND_FOR;\nEND_PROGRAM");

		assertTrue(generated.getErrors().toString(), generated.isOk());
		String code = icode(generated.getFrontendInputData(), "Main");
		assertTrue(code, code.contains(" JMPCN:5 JMP:6 LABEL:5 JMP:2 JMP:4 LABEL:6 LABEL:4 ") && code.endsWith(" JMP:0 LABEL:2 EXIT"));
	}

	/**
	 * Initializers through named types: an enum literal two structs deep (the outer struct was searched with the inner
	 * element's name: "No type reference found for TOuter"), and an array whose element type redefines an array type
	 * ("For an array initializer an array type is required", then its nested initializers were not grouped).
	 */
	@Test
	public void initialisesAnEnumInANestedStructAndAnArrayOfARedefinedArray() {
		IRuntimeConfigGeneratorOutput generated = generateMain(EDocumentType.ST_DOCUMENT, CONFIGURATION,
				"PROGRAM Main\nVAR\n  o : TOuter := (inner := (c := GREEN));\n  m : ARRAY[0..1] OF TRow2 := [[1, 2], [3, 4]];\nEND_VAR",
				"END_PROGRAM", new TextDocument("TTypes", EDocumentType.TYPE, "TYPE\n  EColor : (RED, GREEN, BLUE);\n"
						+ "  TInner : STRUCT\n    c : EColor;\n  END_STRUCT;\n  TOuter : STRUCT\n    inner : TInner;\n  END_STRUCT;\n"
						+ "  TRow : ARRAY[0..1] OF INT;\n  TRow2 : TRow;\nEND_TYPE"));

		assertTrue(generated.getErrors().toString(), generated.isOk());
		Object row = null;
		for (IFrontendOutput output : generated.getFrontendInputData()) {
			if (output instanceof TemplateList && ((TemplateList<?>) output).getListType() == ETemplateListType.INITIALIZER_TEMPLATE_LIST) {
				row = ((TemplateList<?>) output).getInstanceTemplateByName("main.m.array.1");
			}
		}
		assertNotNull(row);
		assertTrue(row.toString(), row.toString().matches("(?s).*array\\.0 leaf value\\s+3 INT.*array\\.1 leaf value\\s+4 INT.*"));
	}

	/** A VAR_CONFIG path on a resource the configuration does not declare is reported (a NullPointerException). */
	@Test
	public void reportsAVarConfigOnAnUnknownResource() {
		IRuntimeConfigGeneratorOutput generated = generateMain(EDocumentType.ST_DOCUMENT,
				CONFIGURATION.replace("END_CONFIGURATION", "\tVAR_CONFIG\n\t\tnores.main1.n : INT := INT#5;\n\tEND_VAR\nEND_CONFIGURATION"),
				"PROGRAM Main\nVAR\n  n : INT;\nEND_VAR", "n := n + 1;\nEND_PROGRAM");

		assertFalse(generated.isOk());
		assertTrue(generated.getErrors().toString(), generated.getErrors().toString().contains("Resource 'nores' not found"));
	}

	/**
	 * An IL equality of structs with parentheses compares the accumulator's copy with the nested list's struct, though
	 * the list negates an operand on the way (the NOT's BOOL temp was taken for the copy: the back end failed).
	 */
	@Test
	public void comparesStructsWithANestedInstructionList() throws Exception {
		IRuntimeConfigGeneratorOutput generated = generateMain(EDocumentType.IL_DOCUMENT, CONFIGURATION,
				"PROGRAM Main\nVAR\n  p, q : TP;\n  b, c, d : BOOL;\nEND_VAR", "LD p\nEQ( q\nLDN c\nST d\nLD q\n)\nST b\nEND_PROGRAM",
				new TextDocument("TP", EDocumentType.TYPE, "TYPE\n  TP : STRUCT\n    x : INT;\n    y : INT;\n  END_STRUCT;\nEND_TYPE"));

		assertTrue(generated.getErrors().toString(), generated.isOk());
		assertNotNull(new BackendControllerFactory().createBackendController(CompilerID.COMP1)
				.compile(EBackendTypes.x86_32, "test", generated.getFrontendInputData()).getPouCodeMap().get("Main"));
	}

	/** A label no jump names, as 036 starts each ladder rung's code with one (a NullPointerException in ILJmpTypeVisitor). */
	@Test
	public void compilesAnInstructionListWithALabelNoJumpNames() {
		IRuntimeConfigGeneratorOutput generated = generate(EDocumentType.IL_DOCUMENT, "Rung0:\n  LD flag\n  ST flag\nEND_PROGRAM");

		assertTrue(generated.getErrors().toString(), generated.isOk());
	}

	/**
	 * A ladder rung's code as 036 writes it, (a OR b) -> q: the branch keeps the rung's value in an element of the
	 * VAR_TEMP array TEMPA ("No TypeReference found with name TEMPA."; then its index was loaded in place of the element).
	 */
	@Test
	public void compilesALadderRungThroughATemporaryArray() throws Exception {
		IRuntimeConfigGeneratorOutput generated = new FrontendControllerFactory().createRuntimeConfigurationGenerator(CompilerID.COMP1)
				.generate(EChannelIDs.CHANNEL_A, new TextDocument(EDocumentType.CONFIGURATION, CONFIGURATION), Collections.singletonList(PSEUDO_POU),
						Collections.singletonList(new TextDocument("Main", EDocumentType.IL_DOCUMENT,
								"PROGRAM Main\nVAR\n  a, b, q : BOOL;\nEND_VAR\nVAR_TEMP\nTEMPA : ARRAY[0..0] OF BOOL;\nEND_VAR",
								"Rung0:\nLD TRUE\nST TEMPA[0]\nAND a\nOR (\nLD TEMPA[0]\nAND b\n)\nST q\nEND_PROGRAM")),
						new ArrayList<ISourceDocument>(), null, null);

		assertTrue(generated.getErrors().toString(), generated.isOk());
		assertEquals("ENTRY LABEL:0 LD_CONST_TO_ACCU:1 WRITE_REGISTER_TO_MEMORY:__ACCU0 LOAD_ADDRESS_WITH_OFFSET"
				+ " COMPUTE_AND_ADD_CONSTANT_OFFSET:0 STORE_REGISTER_INDIRECT READ_MEMORY_TO_REGISTER:__ACCU0 READ_MEMORY_TO_REGISTER:a AND"
				+ " WRITE_REGISTER_TO_MEMORY:__ACCU0 LOAD_ADDRESS_WITH_OFFSET COMPUTE_AND_ADD_CONSTANT_OFFSET:0 LOAD_REGISTER_INDIRECT"
				+ " WRITE_REGISTER_TO_MEMORY:__ACCU1 READ_MEMORY_TO_REGISTER:b AND WRITE_REGISTER_TO_MEMORY:__ACCU1"
				+ " READ_MEMORY_TO_REGISTER:__ACCU0 READ_MEMORY_TO_REGISTER:__ACCU1 OR WRITE_REGISTER_TO_MEMORY:__ACCU0"
				+ " WRITE_REGISTER_TO_MEMORY:q EXIT", icode(generated.getFrontendInputData(), "Main"));
		assertNotNull(new BackendControllerFactory().createBackendController(CompilerID.COMP1)
				.compile(EBackendTypes.x86_32, "test", generated.getFrontendInputData()).getPouCodeMap().get("Main"));
	}

	@Test
	public void passesInputsAndOutputsOfAFunctionBlockCall() {
		IRuntimeConfigGeneratorOutput generated = generate("acc1(inc := 3, total => other);\nEND_PROGRAM");

		assertTrue(generated.getErrors().toString(), generated.isOk());
		// 3 is stored into the instance's input, the instance is called, its output is read into other
		String code = icode(generated.getFrontendInputData(), "Main");
		assertTrue(code, code.matches("ENTRY LD_CONST_TO_ACCU:3 .* STORE_REGISTER_INDIRECT CAL:acc1 .*"
				+ " LOAD_REGISTER_INDIRECT WRITE_REGISTER_TO_MEMORY:other EXIT"));
	}

	@Test
	public void reportsAStandardFunctionItCannotExpand() {
		IRuntimeConfigGeneratorOutput generated = generate("count := SHL(count, 2);\nEND_PROGRAM");

		assertFalse(generated.isOk());
		String errors = generated.getErrors().toString();
		assertTrue(errors, errors.contains("The IN operand of a Shift/Rotate function must be ANY_BIT."));
		assertTrue(errors, errors.contains("[Text Location: 7:10 - 7:23]"));
	}

	/** Main with its own declaration, beside the other POUs and types, through channel A's runtime configuration. */
	private static IRuntimeConfigGeneratorOutput generate(EDocumentType language, String declaration, String code, ISourceDocument... others) {
		List<ISourceDocument> pous = new ArrayList<>(Arrays.asList(others));
		pous.add(0, new TextDocument("Main", language, declaration, code));
		return new FrontendControllerFactory().createRuntimeConfigurationGenerator(CompilerID.COMP1).generate(EChannelIDs.CHANNEL_A,
				new TextDocument(EDocumentType.CONFIGURATION, CONFIGURATION), Collections.singletonList(PSEUDO_POU), pous,
				new ArrayList<ISourceDocument>(), null, null);
	}

	private static final ISourceDocument COLOR = new TextDocument("Color", EDocumentType.TYPE, "TYPE\n  Color : (RED, GREEN, BLUE);\nEND_TYPE");

	/** An enum literal named with its type, Color#GREEN, has that type ("No type found for enum literal."). */
	@Test
	public void assignsAnEnumLiteralNamedWithItsType() {
		IRuntimeConfigGeneratorOutput generated = generate(EDocumentType.ST_DOCUMENT, "PROGRAM Main\nVAR\n  c : Color;\nEND_VAR",
				"c := Color#GREEN;\nEND_PROGRAM", COLOR);

		assertTrue(generated.getErrors().toString(), generated.isOk());
	}

	/** A bare element of the type of two variables is that type's ("The use of enumeration 'RED' is ambiguous"). */
	@Test
	public void assignsAnEnumElementWithTwoVariablesOfItsType() {
		IRuntimeConfigGeneratorOutput generated = generate(EDocumentType.ST_DOCUMENT, "PROGRAM Main\nVAR\n  c1, c2 : Color;\nEND_VAR",
				"c1 := RED;\nc2 := c1;\nEND_PROGRAM", COLOR);

		assertTrue(generated.getErrors().toString(), generated.isOk());
	}

	/** A variable of an enumerated type compares with one of its elements ("Underlying literal ENUM has no type defined"). */
	@Test
	public void comparesAnEnumVariableWithAnElement() {
		IRuntimeConfigGeneratorOutput generated = generate(EDocumentType.ST_DOCUMENT, "PROGRAM Main\nVAR\n  c1 : Color;\n  y : INT;\nEND_VAR",
				"IF c1 = RED THEN\n  y := 1;\nEND_IF;\nEND_PROGRAM", COLOR);

		assertTrue(generated.getErrors().toString(), generated.isOk());
	}

	/** Case labels written in base 16, 2 and 8 are read in that base ("String 16#10 is an invalid CASE list element"). */
	@Test
	public void readsBasedCaseLabelsInTheirBase() {
		IRuntimeConfigGeneratorOutput generated = generate(EDocumentType.ST_DOCUMENT, "PROGRAM Main\nVAR\n  n, x : INT;\nEND_VAR",
				"CASE n OF\n  16#10: x := 1;\n  2#11: x := 2;\n  8#7: x := 3;\nELSE\n  x := 0;\nEND_CASE;\nEND_PROGRAM");

		assertTrue(generated.getErrors().toString(), generated.isOk());
		String code = icode(generated.getFrontendInputData(), "Main");
		assertTrue(code, code.contains("LD_CONST:16") && code.contains("LD_CONST:3") && code.contains("LD_CONST:7"));
	}

	/** A jump to the label of the statement before a RET returns there ("The jump to label done loops forever."). */
	@Test
	public void jumpsToAReturningStatementWithoutLoopingForever() {
		IRuntimeConfigGeneratorOutput generated = generate(EDocumentType.IL_DOCUMENT, "PROGRAM Main\nVAR\n  a : BOOL;\nEND_VAR",
				"  JMP skip\ndone:\n  LD a\n  RET\nskip:\n  LD a\n  JMP done\nEND_PROGRAM");

		assertTrue(generated.getErrors().toString(), generated.isOk());
	}

	/**
	 * A branch of an IF or a CASE that ends in RETURN needs no return value, and the others still reach an assignment
	 * after the statement ("There exists a control flow in function F1 where the return value is not assigned.").
	 */
	@Test
	public void aFunctionBranchEndingInReturnNeedsNoReturnValue() {
		String declaration = "FUNCTION F1 : INT\nVAR_INPUT\n  a : INT;\nEND_VAR\nVAR_OUTPUT\n  o : INT;\nEND_VAR";
		for (String body : new String[] { "IF a > 0 THEN\n  o := 1;\nELSE\n  RETURN;\nEND_IF;\nF1 := a;",
				"IF a > 0 THEN\n  RETURN;\nELSE\n  F1 := a;\nEND_IF;", "CASE a OF\n  1: RETURN;\n  2: o := 3;\nEND_CASE;\nF1 := a;",
				"CASE a OF\n  1: RETURN;\nELSE\n  F1 := a;\nEND_CASE;" }) {
			IRuntimeConfigGeneratorOutput generated = generate(EDocumentType.ST_DOCUMENT, "PROGRAM Main\nVAR\n  x : INT;\nEND_VAR",
					"x := F1(a := x);\nEND_PROGRAM", new TextDocument("F1", EDocumentType.ST_DOCUMENT, declaration, body + "\nEND_FUNCTION"));

			assertTrue(body + generated.getErrors(), generated.isOk());
		}
	}

	/**
	 * A REAL or LREAL above USINT's range raises the FPU's invalid flag; its JB lands on MOV AX,9, the conversion error
	 * (it skipped that MOV, so the error handler reported the FPU status word).
	 */
	@Test
	public void aRealOutOfUsintRangeReportsTheConversionError() throws Exception {
		for (String type : new String[] { "REAL", "LREAL" }) {
			String code = channelACode("PROGRAM Main\nVAR\n  r : " + type + ";\n  u : USINT;\nEND_VAR",
					"u := " + type + "_TO_USINT(r);\nEND_PROGRAM").get("Main");
			// bt ax,0; jb +7; cmp cx,0FFh; jbe end; mov ax,9
			assertTrue(code, code.matches(".*660FBAE00072076681F9FF0076..66B80900.*"));
		}
	}

	/** A REAL written through a VAR_IN_OUT sets its four mask bytes (eight were set, the next variable's too). */
	@Test
	public void aRealInOutParameterSetsAFourByteMask() throws Exception {
		String code = channelACode("PROGRAM Main\nVAR\n  r : REAL;\n  f : FIo;\nEND_VAR", "f(x := r);\nEND_PROGRAM",
				new TextDocument("FIo", EDocumentType.ST_DOCUMENT, "FUNCTION_BLOCK FIo\nVAR_IN_OUT\n  x : REAL;\nEND_VAR",
						"x := 1.0;\nEND_FUNCTION_BLOCK")).get("FIo");
		// or edi,edi; jz +6; mov dword ptr [edi],0FFFFFFFFh
		assertTrue(code, code.contains("0BFF7406C707FFFFFFFF"));
		assertFalse(code, code.contains("C74704FFFFFFFF"));
	}

	/** Compiles Main (and the other POUs) through channel A's x86 back end; answers each POU's code bytes. */
	private static Map<String, String> channelACode(String declaration, String body, ISourceDocument... pouDocuments) throws Exception {
		List<ISourceDocument> pous = new ArrayList<>(Collections.singletonList(new TextDocument("Main", EDocumentType.ST_DOCUMENT, declaration, body)));
		pous.addAll(Arrays.asList(pouDocuments));
		IRuntimeConfigGeneratorOutput generated = new FrontendControllerFactory().createRuntimeConfigurationGenerator(CompilerID.COMP1)
				.generate(EChannelIDs.CHANNEL_A, new TextDocument(EDocumentType.CONFIGURATION, CONFIGURATION), Collections.singletonList(PSEUDO_POU),
						pous, new ArrayList<ISourceDocument>(), null, null);
		assertTrue(generated.getErrors().toString(), generated.isOk());
		Map<String, String> code = new LinkedHashMap<>();
		new BackendControllerFactory().createBackendController(CompilerID.COMP1).compile(EBackendTypes.x86_32, "test",
				generated.getFrontendInputData()).getPouCodeMap().forEach((pou, pouCode) -> {
					// the data bytes of the Intel hex records (":LLAAAATT" data "CC"), in order
					StringBuilder bytes = new StringBuilder();
					for (String record : pouCode.getBinaryCode().split(":")) {
						if (record.length() > 10 && record.startsWith("00", 6)) {
							bytes.append(record, 8, 8 + 2 * Integer.parseInt(record.substring(0, 2), 16));
						}
					}
					code.put(pou, bytes.toString());
				});
		return code;
	}

	/** The POU's intermediate code: each instruction with its constant, variable or label. */
	private static String icode(Collection<IFrontendOutput> outputs, String pouName) {
		StringBuilder text = new StringBuilder();
		for (IFrontendOutput object : outputs) {
			if (object instanceof IIcodeObject && pouName.equals(((IIcodeObject) object).getICodeListing().getPouName())) {
				for (IIcode icode : ((IIcodeObject) object).getICodeListing()) {
					text.append(text.length() == 0 ? "" : " ").append(icode.getICodeType());
					for (IILParameter parameter : icode.getParameters()) {
						if (parameter.get_name().matches("constIntValue|constantValue|idoName|label")) {
							text.append(':').append(parameter.get_value());
						}
					}
				}
			}
		}
		return text.toString();
	}

	/** A resource's global variables (the build declares the globals a program uses there) reach its programs. */
	@Test
	public void aProgramUsesAGlobalVariableOfItsResource() {
		IRuntimeConfigGeneratorOutput generated = new FrontendControllerFactory().createRuntimeConfigurationGenerator(CompilerID.COMP1)
				.generate(EChannelIDs.CHANNEL_A, new TextDocument(EDocumentType.CONFIGURATION,
						CONFIGURATION.replace("\t\tTASK", "\t\tVAR_GLOBAL\n\t\t\tg : DINT;\n\t\tEND_VAR\n\t\tTASK")),
						Collections.singletonList(PSEUDO_POU), Collections.singletonList(new TextDocument("Main", EDocumentType.ST_DOCUMENT,
								"PROGRAM Main\nVAR_EXTERNAL\n  g : DINT;\nEND_VAR", "g := g + 1;\nEND_PROGRAM")),
						new ArrayList<ISourceDocument>(), null, null);

		assertTrue(generated.getErrors().toString(), generated.isOk());
	}

	@Test
	public void reportsErrorsOfTheProgram() {
		IRuntimeConfigGeneratorOutput generated = generate("count := ;\nEND_PROGRAM");

		assertFalse(generated.isOk());
		assertNull(generated.getRuntimeConfiguration());
	}
	/** The build keeps each channel's output serialized (036's channel caches), with its problems too. */
	@Test
	public void theOutputOfAProgramAndOfItsErrorsSerializes() throws Exception {
		for (String code : new String[] { "count := 5;\nEND_PROGRAM", "count := undeclared;\nEND_PROGRAM" }) {
			new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(generate(code));
		}
	}

	/**
	 * Channel B's compiler, as 036's channel B controllers call it for a program deployed to a task: the runtime
	 * configuration, the compile to C and the back end of a CPU1_0 device's channel B, which builds the C with the
	 * target toolchain (here stubs/toolchain's ColdFire GCC on the PATH, see the pom) and reads the object back.
	 */
	@Test
	public void channelBCompilesTheProgramOfTheTaskToTargetCode() throws Exception {
		channelBCompiles(CONFIGURATION, "PROGRAM Main\nVAR\n  x : INT;\nEND_VAR", "x := x + 1;\nEND_PROGRAM");
	}

	/** The C code reaches a global of the resource through the program's VAR_EXTERNAL, value and mask. */
	@Test
	public void channelBCompilesAProgramUsingAGlobalVariable() throws Exception {
		channelBCompiles(CONFIGURATION.replace("\t\tTASK", "\t\tVAR_GLOBAL\n\t\t\tg : INT;\n\t\tEND_VAR\n\t\tTASK"),
				"PROGRAM Main\nVAR_EXTERNAL\n  g : INT;\nEND_VAR", "g := g + 1;\nEND_PROGRAM");
	}

	/** A program with a function block instance and a STRUCT variable: the C code has the FB's and the type's headers. */
	@Test
	public void channelBCompilesAProgramUsingAFunctionBlockAndAStruct() throws Exception {
		channelBCompiles(CONFIGURATION.replace("\t\tTASK", "\t\tVAR_GLOBAL\n\t\t\tgCount : INT;\n\t\tEND_VAR\n\t\tTASK"),
				"PROGRAM Main\nVAR_EXTERNAL\n  gCount : INT;\nEND_VAR\nVAR\n  c1 : FBCount;\n  p : TPoint;\nEND_VAR",
				"c1(inc := TRUE);\ngCount := c1.cv;\np.x := gCount;\nEND_PROGRAM",
				new TextDocument("FBCount", EDocumentType.ST_DOCUMENT,
						"FUNCTION_BLOCK FBCount\nVAR_INPUT\n  inc : BOOL;\nEND_VAR\nVAR_OUTPUT\n  cv : INT;\nEND_VAR",
						"IF inc THEN\n  cv := cv + 1;\nEND_IF;\nEND_FUNCTION_BLOCK"),
				new TextDocument("TPoint", EDocumentType.TYPE, "TYPE\n  TPoint : STRUCT\n    x : INT;\n    y : INT;\n  END_STRUCT;\nEND_TYPE"));
	}

	/** A call of a user function runs the function's instance as a function block's, through the runtime. */
	@Test
	public void channelBCompilesAProgramCallingAUserFunction() throws Exception {
		channelBCompiles(CONFIGURATION, "PROGRAM Main\nVAR\n  x : INT;\n  cnt : INT;\nEND_VAR", "cnt := FAdd(a := x, b := 1);\nEND_PROGRAM",
				new TextDocument("FAdd", EDocumentType.ST_DOCUMENT,
						"FUNCTION FAdd : INT\nVAR_INPUT\n  a : INT;\n  b : INT;\nEND_VAR", "FAdd := a + b;\nEND_FUNCTION"));
	}

	/**
	 * An INT initialised by a literal without a type prefix is checked against the INT's range: 100 builds (it was
	 * refused as a DINT, "Incompatible type for initializer value ('DINT')"), 100000 is refused. So are a WORD's and a
	 * BYTE's based literals (16#FF, 2#1010 build: they were refused as DWORD; 16#1FFFF is refused).
	 */
	@Test
	public void channelBCompilesAnIntInitialisedByAnUntypedLiteral() throws Exception {
		channelBCompiles(CONFIGURATION, "PROGRAM Main\nVAR\n  lim : INT := 100;\n  cv : INT;\n  w : WORD := 16#FF;\n  b : BYTE := 2#1010;\nEND_VAR",
				"IF cv > lim THEN\n  cv := 0;\nEND_IF;\nEND_PROGRAM");
		String errors = new FrontendControllerFactory().createRuntimeConfigurationGenerator(CompilerID.COMP1).generate(EChannelIDs.CHANNEL_A,
				new TextDocument(EDocumentType.CONFIGURATION, CONFIGURATION), Collections.singletonList(PSEUDO_POU), Collections.singletonList(
						new TextDocument("Main", EDocumentType.ST_DOCUMENT, "PROGRAM Main\nVAR\n  lim : INT := 100000;\n  w : WORD := 16#1FFFF;\nEND_VAR", "END_PROGRAM")),
				new ArrayList<ISourceDocument>(), null, null).getErrors().toString();
		assertTrue(errors, errors.contains("Initializer value 100000 exceeds valid range"));
		assertTrue(errors, errors.contains("Initializer value 131071 exceeds valid range"));
	}

	/** A declaration of several names declares each name as its own member. */
	@Test
	public void channelBCompilesADeclarationOfSeveralNames() throws Exception {
		channelBCompiles(CONFIGURATION, "PROGRAM Main\nVAR\n  a, q : BOOL;\n  cnt : INT;\nEND_VAR", "q := a;\ncnt := cnt + 1;\nEND_PROGRAM");
	}

	/**
	 * Channel B's parser reads a NON_RETAIN input or output block and a call whose argument is an expression starting with
	 * a name (it took NON_RETAIN for a variable name and refused `FInc(x + 1)`: "Problem occured while parsing.").
	 */
	@Test
	public void channelBCompilesNonRetainParametersAndAnExpressionArgument() throws Exception {
		channelBCompiles(CONFIGURATION, "PROGRAM Main\nVAR\n  c1 : FB1;\n  x : INT;\nEND_VAR", "c1(i := FInc(x + 1));\nx := c1.o;\nEND_PROGRAM",
				new TextDocument("FB1", EDocumentType.ST_DOCUMENT,
						"FUNCTION_BLOCK FB1\nVAR_INPUT NON_RETAIN\n  i : INT;\nEND_VAR\nVAR_OUTPUT NON_RETAIN\n  o : INT;\nEND_VAR", "o := i;\nEND_FUNCTION_BLOCK"),
				new TextDocument("FInc", EDocumentType.ST_DOCUMENT, "FUNCTION FInc : INT\nVAR_INPUT\n  a : INT;\nEND_VAR", "FInc := a + 1;\nEND_FUNCTION"));
	}

	/**
	 * A variable of an enumerated type builds on channel B: declared, assigned an element and compared with one, each
	 * element its number (NullPointerExceptions in the C code generator's type header and its assignment).
	 */
	@Test
	public void channelBCompilesAnEnumVariable() throws Exception {
		channelBCompiles(CONFIGURATION, "PROGRAM Main\nVAR\n  c : Color;\n  y : INT;\nEND_VAR",
				"c := RED;\nIF c = RED THEN\n  c := GREEN;\nELSIF c <> BLUE THEN\n  y := 1;\nEND_IF;\nEND_PROGRAM", COLOR);
	}

	/** A duration over a day whose minutes overflow too builds on channel B (T#25h70m stopped the parse). */
	@Test
	public void channelBCompilesADurationWhoseHoursAndMinutesOverflow() throws Exception {
		channelBCompiles(CONFIGURATION, "PROGRAM Main\nVAR\n  t1 : TIME := T#25h70m;\n  t2 : TIME;\nEND_VAR", "t2 := t1;\nEND_PROGRAM");
	}

	/** A variable of a redefined array type declared without an initial value builds on channel B (NullPointerException). */
	@Test
	public void channelBCompilesARedefinedArrayWithoutInitialValue() throws Exception {
		channelBCompiles(CONFIGURATION, "PROGRAM Main\nVAR\n  b : TB;\n  n : INT;\nEND_VAR", "n := n + 1;\nEND_PROGRAM",
				new TextDocument("TA", EDocumentType.TYPE, "TYPE\n  TA : ARRAY[0..2] OF INT;\nEND_TYPE"),
				new TextDocument("TB", EDocumentType.TYPE, "TYPE\n  TB : TA;\nEND_TYPE"));
	}

	/**
	 * An LD program reaches channel B as the IL 036 writes of its rungs (with the temporary array its branches use),
	 * while the project's syntax tree holds it as its ladder diagram under the program's id (078's sources): its ColdFire
	 * code is that of an IL program with the same IL (it was a bare rts, the body of the ladder diagram's element).
	 */
	@Test
	public void channelBCompilesALadderProgramAsTheInstructionListOfItsRungs() throws Exception {
		String declaration = "PROGRAM Main\nVAR\n  a, b, q : BOOL;\nEND_VAR";
		String il = "LD TRUE\nAND a\nANDN b\nST q\nEND_PROGRAM";
		String temps = "\nVAR_TEMP\n  TEMPA : ARRAY[0..1] OF BOOL;\nEND_VAR";
		Sources ladder = new Sources();
		ladder.addSource("_pouId_VAR_SECTION", ParserType.VAR, declaration + temps);
		ladder.addSource("_pouId_CODE_SECTION", ParserType.LD, "RUNG\n  PR _idPR0 () (_idNOC1);\n  NOC _idNOC1 : _ida2 a (_idPR0) (_idNCC3);\n"
				+ "  NCC _idNCC3 : _idb4 b (_idNOC1) (_idCOIL5);\n  COIL _idCOIL5 : _idq6 q (_idNCC3) ();\nEND_RUNG\nEND_PROGRAM\n");

		String code = channelBCompiles(CONFIGURATION, new Sources(), new TextDocument("Main", EDocumentType.IL_DOCUMENT, declaration + temps, il));
		assertTrue(code, code.length() > ":020000004E753B:00000001FF".length());
		assertEquals(code, channelBCompiles(CONFIGURATION, ladder,
				new TextDocument("Main", EDocumentType.IL_DOCUMENT, declaration + temps, "Rung0:\n" + il)));
	}

	private void channelBCompiles(String configuration, String declaration, String body, ISourceDocument... others)
			throws Exception {
		List<ISourceDocument> pous = new ArrayList<>(Arrays.asList(others));
		pous.add(0, new TextDocument("Main", EDocumentType.ST_DOCUMENT, declaration, body));
		channelBCompiles(configuration, GeneratorUtils.addSplitSource(Arrays.asList(others)), pous.toArray(new ISourceDocument[0]));
	}

	/** Channel B's runtime configuration of the POUs on the resource PLC1_st, as 036 names an FS resource. */
	private IRuntimeConfigGeneratorOutput generateChannelB(String configuration, Sources projectSources, ISourceDocument... pouDocuments) {
		// the last build's programs leave its syntax tree (036's NetworkBuilder resets after a build), then the build hands
		// the C code generator the project's syntax tree first (NetworkBuilder.preBuild), which holds the other POUs and types
		CCodeGeneratorFactory.reset();
		AstController projectTree = new AstController();
		projectTree.toggleSemanticErrorSetting(); // as CCodeGeneratorFactory adds sources: no library checks
		projectTree.update(projectSources);
		projectTree.toggleSemanticErrorSetting();
		CCodeGeneratorFactory.setAstCntrl(projectTree);
		IRuntimeConfigGeneratorOutput generated = new FrontendControllerFactory().createRuntimeConfigurationGenerator(CompilerID.COMP2)
				.generate(EChannelIDs.CHANNEL_B, new TextDocument(EDocumentType.CONFIGURATION, configuration.replace(" st ", " PLC1_st ")),
						Collections.singletonList(PSEUDO_POU), Arrays.asList(pouDocuments), new ArrayList<ISourceDocument>(), null,
						(ILibAdapter) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ILibAdapter.class },
								(proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.FALSE // an empty library
										: method.getReturnType() == LinkedHashMap.class ? new LinkedHashMap<>()
										: Collection.class.isAssignableFrom(method.getReturnType()) ? new ArrayList<>() : null));

		assertTrue(generated.getErrors().toString(), generated.isOk());
		return generated;
	}

	/**
	 * Channel B's consumption of a global a program reads names it in lower case, as channel A's and 036's data interface
	 * elements do (it kept the resource's case, PLC1_st.g, so 036 found no instance for the element: NullPointerException).
	 */
	@Test
	public void channelBNamesTheConsumedGlobalInLowerCase() {
		IRuntimeConfigGeneratorOutput generated = generateChannelB(
				CONFIGURATION.replace("\t\tTASK", "\t\tVAR_GLOBAL\n\t\t\tg AT %I* : BOOL;\n\t\tEND_VAR\n\t\tTASK"), new Sources(),
				new TextDocument("Main", EDocumentType.ST_DOCUMENT, "PROGRAM Main\nVAR_EXTERNAL\n  g : BOOL;\nEND_VAR\nVAR\n  q : BOOL;\nEND_VAR",
						"q := g;\nEND_PROGRAM"));

		IInstanceTemplate consumption = generated.getRuntimeConfiguration().getConsumptionList().getInstanceTemplateByName("global_consumption");
		assertEquals("plc1_st.g", consumption.getInstanceObjects().get(0).getElementName());
	}

	/** Compiles the POUs (Main first) through channel B with the project's syntax tree of the sources; answers Main's code. */
	private String channelBCompiles(String configuration, Sources projectSources, ISourceDocument... pouDocuments) throws Exception {
		IRuntimeConfigGeneratorOutput generated = generateChannelB(configuration, projectSources, pouDocuments);

		ICompilerOutput compiled = new FrontendControllerFactory().createFrontend(CompilerID.COMP2).compile(EChannelIDs.CHANNEL_B,
				null, null, null, null, null, null, generated.getFrontendInputData(), ETargetDevice.CPU1_0, 9);
		assertTrue(compiled.getErrors().toString(), compiled.isOk());
		List<IFrontendOutput> outputs = new ArrayList<>(Collections.singletonList(generated.getRuntimeConfiguration()));
		outputs.addAll(Arrays.asList(compiled.getLnsConfiguration(), compiled.getTemplateStorage(), compiled.getStackStorage(),
				compiled.getInitializerStorage(), compiled.getGlobalDataStorage(), compiled.getInstanceConfigurationList(),
				compiled.getPouInstanceNameTable(), compiled.getInstanceTable()));
		outputs.addAll(compiled.getCodeObjects());
		outputs.removeIf(output -> output == null);
		File dir = Files.createTempDirectory("chB").toFile();
		IBackendOutput backendOutput = new BackendControllerFactory().createBackendController(CompilerID.COMP2)
				.compile(EBackendTypes.cf5480_elf, dir.getPath(), outputs);
		// the ColdFire code of Main, read from Main.o as Intel hex records
		String code = backendOutput.getPouCodeMap().get("Main").getBinaryCode();
		assertTrue(code, code.startsWith(":") && code.endsWith(":00000001FF"));
		return code;
	}
}
