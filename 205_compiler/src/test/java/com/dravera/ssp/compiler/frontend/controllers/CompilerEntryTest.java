package com.dravera.ssp.compiler.frontend.controllers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.ssp.compiler.backend.controllers.BackendControllerFactory;
import com.dravera.ssp.compiler.backend.interfaces.IBackendOutput;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstance;
import com.dravera.ssp.compiler.constants.CompilerID;
import com.dravera.ssp.compiler.constants.EBackendTypes;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.constants.ETargetDevice;
import com.dravera.ssp.compiler.frontend.interfaces.ICompilerOutput;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendFactory;
import com.dravera.ssp.compiler.frontend.interfaces.IRuntimeConfigGeneratorOutput;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;
import com.dravera.ssp.compiler.frontend.model.source.TextDocument;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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

	private static final String DECLARATION = "PROGRAM Main\nVAR\n  count : INT;\nEND_VAR";

	/** the task's pseudo POU, which runs the programs deployed to the task */
	private static final ISourceDocument PSEUDO_POU = new TextDocument("pseudo_st", EDocumentType.ST_DOCUMENT,
			"PROGRAM pseudo_st\nVAR\n  main1 : Main;\nEND_VAR", "main1();\nEND_PROGRAM");

	private static IRuntimeConfigGeneratorOutput generate(String code) {
		IFrontendFactory factory = new FrontendControllerFactory();
		ISourceDocument pou = new TextDocument("Main", EDocumentType.ST_DOCUMENT, DECLARATION, code);
		return factory.createRuntimeConfigurationGenerator(CompilerID.COMP1).generate(EChannelIDs.CHANNEL_A,
				new TextDocument(EDocumentType.CONFIGURATION, CONFIGURATION), Collections.singletonList(PSEUDO_POU),
				Collections.singletonList(pou), new ArrayList<ISourceDocument>(), null, null);
	}

	@Test
	public void generatesRuntimeConfigurationAndCompilesOnFromIt() throws Exception {
		IRuntimeConfigGeneratorOutput generated = generate("END_PROGRAM");

		assertTrue(generated.getErrors().toString(), generated.isOk());
		assertNotNull(generated.getRuntimeConfiguration());

		ICompilerOutput compiled = new FrontendControllerFactory().createFrontend(CompilerID.COMP1).compile(
				EChannelIDs.CHANNEL_A, null, null, null, null, null, null, generated.getFrontendInputData(),
				ETargetDevice.CPU1_0, 0);
		assertTrue(compiled.isOk());
		assertNotNull(compiled.getTemplateStorage());
		assertNotNull(compiled.getLnsConfiguration());
		assertFalse(compiled.getCodeObjects().isEmpty());

		IBackendOutput backendOutput = new BackendControllerFactory().createBackendController(CompilerID.COMP1)
				.compile(EBackendTypes.ppc5200B_elf, "test", generated.getFrontendInputData());
		// the program runs as an instance of the task's pseudo POU
		List<IFlatInstance> instances = backendOutput.getInstanceTable().getInstanceTable().getInstances();
		assertTrue(instances.stream().anyMatch(instance -> "main".equalsIgnoreCase(instance.getPouName())));
	}

	@Test
	public void reportsErrorsOfTheProgram() {
		IRuntimeConfigGeneratorOutput generated = generate("count := ;\nEND_PROGRAM");

		assertFalse(generated.isOk());
		assertNull(generated.getRuntimeConfiguration());
	}
}
