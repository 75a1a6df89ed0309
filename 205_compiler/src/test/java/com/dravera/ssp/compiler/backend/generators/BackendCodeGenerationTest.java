/*
 * Drives the backend factory for x86_32, ppc and cf5480_elf. One test runs a program from the
 * syntax tree through to machine code, two hand an intermediate listing straight to the code
 * generator, one hands it a precompiled library, and one runs a make over C source that does not
 * compile. alignedData serves the four code-generation tests; dataBytes serves the first.
 */
package com.dravera.ssp.compiler.backend.generators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.ssp.compiler.backend.interfaces.generators.IMakeFileGenerator;
import com.dravera.ssp.compiler.backend.interfaces.model.code.IMscPouCode;
import com.dravera.ssp.compiler.backend.interfaces.model.code.IMscPouCodeError;
import com.dravera.ssp.compiler.backend.interfaces.model.code.IMscPouCodeResult;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.common.model.ccode.CcodeListing;
import com.dravera.ssp.compiler.common.model.icode.IcodeListing;
import com.dravera.ssp.compiler.common.model.icode.arithmetic.AddICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.LdConstICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.LdConstToAccuICode;
import com.dravera.ssp.compiler.common.model.instanceTemplates.TemplateList;
import com.dravera.ssp.compiler.common.model.library.BinaryCodeBlock;
import com.dravera.ssp.compiler.common.model.library.BinaryCodeListing;
import com.dravera.ssp.compiler.constants.EBackendTypes;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.generators.ICodeGenerator;
import com.dravera.ssp.compiler.frontend.model.IcodeObject;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ReturnStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.StatementList;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Program;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.util.TreeMap;

import org.junit.Test;

/**
 * The x86 code of a POU: syntax tree, intermediate code (ICodeGenerator), aligned data and machine
 * code (the backend's factory), as the COMP1 controllers chain them.
 */
public class BackendCodeGenerationTest {

	/**
	 * One factory serves all tests and hands out code, data alignment and make file generators by
	 * backend type.
	 */
	private final BackendGeneratorFactory factory = new BackendGeneratorFactory();

	@Test
	public void returnsOfAProgramJumpToItsEnd() {
		Ast ast = new Ast();
		Iec61131Program pou = new Iec61131Program();
		pou.setPouName("Ret");
		pou.setDocumentType(EDocumentType.ST_DOCUMENT);
		// Two RETURN statements in one ST frame give two jumps to check below.
		StatementList body = new StatementList();
		body.addStatement(new ReturnStatement());
		body.addStatement(new ReturnStatement());
		pou.getCodeFrameList().addFrame(body);
		ast.updatePou("Ret", pou);

		ICodeGenerator frontend = new ICodeGenerator(ast);
		// Both maps are keyed by the lower-case POU name; the code map's value is what the result
		// reports as its code access ID.
		TreeMap<String, String> codeIds = new TreeMap<String, String>();
		codeIds.put("ret", "[#pou-code#ret]");
		TreeMap<String, String> dataIds = new TreeMap<String, String>();
		dataIds.put("ret", "[#pou-data#ret]");
		frontend.setAccessIDMaps(codeIds, dataIds);
		// The program declares no variables, so its stack template list is empty.
		frontend.setStackInstanceTemplates(new TemplateList<IInstanceTemplate>(ETemplateListType.STACK_TEMPLATE_LIST));
		IcodeObject icode = (IcodeObject) frontend.generateIcode(pou);
		// The error list is the assertion message, so a failing front end shows why.
		assertTrue(icode.getErrors().toString(), icode.isOk());

		IMscPouCodeResult result = factory.createCodeGenerator(EBackendTypes.x86_32).generateCode(icode.getICodeListing(), alignedData());
		assertTrue(result instanceof IMscPouCode);
		assertEquals("[#pou-code#ret]", ((IMscPouCode) result).getCodeAccessID());
		// dataBytes drops the Intel hex framing and leaves the machine code as one hex string for
		// the prefix, suffix and jump checks.
		String code = dataBytes(((IMscPouCode) result).getBinaryCode());
		// push ebp; lea ebp,[esp+8] opens the frame; pushad ... popad; pop ebp; ret closes it
		assertTrue(code, code.startsWith("558D6C2408"));
		assertTrue(code, code.endsWith("618D65F85DC3"));
		// the first RETURN jumps over the second one (5 bytes), the second one lands on the end label
		assertTrue(code, code.contains("E905000000E900000000"));
	}

	@Test
	public void constantsAreAddedInRegisters() {
		IcodeListing listing = new IcodeListing();
		listing.setPouName("Sum");
		// Built by hand, without the front end: 7 goes to the accumulator, 5 is loaded beside it,
		// then a DINT add follows.
		LdConstToAccuICode seven = new LdConstToAccuICode(TypeEnumeration.DINT);
		seven.setConstantValue(BigInteger.valueOf(7));
		LdConstICode five = new LdConstICode(TypeEnumeration.DINT);
		five.setConstantValue(BigInteger.valueOf(5));
		listing.add(seven);
		listing.add(five);
		listing.add(new AddICode(TypeEnumeration.DINT));

		// One data record of 0C = 12 bytes at address 0000 (5 bytes for each mov plus 2 for the
		// add), checksum A8, then the end-of-file record 00000001FF.
		IMscPouCodeResult result = factory.createCodeGenerator(EBackendTypes.x86_32).generateCode(listing, alignedData());
		// mov ecx,7; mov edx,5; add ecx,edx
		assertEquals(":0C000000B907000000BA0500000003CAA8:00000001FF", ((IMscPouCode) result).getBinaryCode());
	}

	@Test
	public void anOperationTheTargetCannotDoGivesAnErrorResult() {
		IcodeListing listing = new IcodeListing();
		listing.setPouName("Bad");
		// A single ADD on BOOL operands, which the x86_32 generator rejects.
		listing.add(new AddICode(TypeEnumeration.BOOL));

		IMscPouCodeResult result = factory.createCodeGenerator(EBackendTypes.x86_32).generateCode(listing, alignedData());
		// The failure comes back as an error result that keeps the POU name, not as an exception.
		assertTrue(result instanceof IMscPouCodeError);
		assertEquals("Bad", result.getPouName());
		String message = ((IMscPouCodeError) result).getErrors().get(0).getMessage();
		assertTrue(message, message.contains("not supported for datatype BOOL"));
	}

	@Test
	public void aLibraryPouTakesThePrecompiledCodeOfTheTargetsOtherFormat() {
		BinaryCodeListing library = new BinaryCodeListing();
		library.setPouName("Lib");
		BinaryCodeBlock block = new BinaryCodeBlock();
		block.setTarget("x86_32_elf");
		// The block is stored under its own target, x86_32_elf, not under x86_32.
		block.setCode(":01000000C33C:00000001FF");
		library.setCode(block.getTarget(), block);

		// The x86_32 generator uses the x86_32_elf block and returns its code unchanged.
		IMscPouCodeResult result = factory.createCodeGenerator(EBackendTypes.x86_32).generateCode(library, alignedData());
		assertEquals(":01000000C33C:00000001FF", ((IMscPouCode) result).getBinaryCode());

		// ppc finds no block for itself and gets an error result instead of code.
		result = factory.createCodeGenerator(EBackendTypes.ppc).generateCode(library, alignedData());
		assertEquals("There exists no pre compiled code for this target!", ((IMscPouCodeError) result).getErrors().get(0).getMessage());
	}

	/**
	 * Channel B's make of a POU whose C code does not compile (the target's GCC, see the pom) fails with a reason, which
	 * Backend2 stops on; it was reported as done, and the build went on with a missing or stale object.
	 */
	@Test
	public void aCSourceThatDoesNotCompileFailsTheMake() throws Exception {
		File dir = Files.createTempDirectory("make").toFile();
		// The return lacks its expression, so the compiler rejects the file.
		Files.write(new File(dir, "Main.c").toPath(), "int main_run(void) { return }\n".getBytes());
		CcodeListing listing = new CcodeListing();
		listing.setPouName("Main");

		IMakeFileGenerator make = factory.createMakeFileGenerator(EBackendTypes.cf5480_elf);
		// The directory is passed with a trailing separator.
		make.add(listing, dir.getPath() + File.separator);
		// execute reports the failure by returning false and records exactly one error.
		assertFalse(make.execute());
		assertEquals(1, make.getErrors().size());
	}

	private IMscAlignedData alignedData() {
		// Every list is empty and the last argument is null.
		return (IMscAlignedData) factory.createDataAlignmentGenerator(EBackendTypes.x86_32).generateDataAlignment(
				new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST),
				new TemplateList<IInstanceTemplate>(ETemplateListType.STACK_TEMPLATE_LIST),
				new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST),
				new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST),
				new TemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST),
				new TemplateList<IInitializerTemplate>(ETemplateListType.INITIALIZER_TEMPLATE_LIST), null);
	}

	/** The data bytes of the Intel hex records (":LLAAAATT" data "CC"), in order. */
	private static String dataBytes(String intelHex) {
		StringBuilder bytes = new StringBuilder();
		for (String record : intelHex.split(":")) {
			// Keeps only data records, those of type 00 at chars 6-7 that are longer than 10
			// chars; this drops the text before the first colon and the end record 00000001FF.
			if (record.length() > 10 && record.startsWith("00", 6)) {
				int length = Integer.parseInt(record.substring(0, 2), 16);
				// For 0C000000B9...CAA8 the length is 12, so chars 8 up to 32 are kept and the
				// checksum A8 is left out.
				bytes.append(record, 8, 8 + 2 * length);
			}
		}
		return bytes.toString();
	}
}
