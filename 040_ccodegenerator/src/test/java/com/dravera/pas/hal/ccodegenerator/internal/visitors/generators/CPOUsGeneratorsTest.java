/*
 * parsePous builds an AstController from six source texts, and each test then applies one
 * generator to every top-level element in turn. The generator keeps its output in
 * getSourceStrings, keyed by file name, and the tests check the keys and parts of the generated C
 * text.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.generators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.Sources;
import com.dravera.pas.hal.ccodegenerator.internal.common.ISourceGenerator;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController.GenerationOptions;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.ssp.compiler.constants.EDocumentType;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;

/**
 * A header or body generator built without a POU name, visiting a program, a function block and
 * a function one after the other, keeps one source for each, named after that POU.
 */
public class CPOUsGeneratorsTest {

	/**
	 * JUnit makes a new instance of the test class for each test method, so each test gets a fresh
	 * controller that parsePous fills.
	 */
	private final AstController project = new AstController();

	@Before
	public void parsePous() {
		Sources src = new Sources();
		// Each POU arrives as two sources under the same name: the VAR text that opens it and the
		// ST text that closes it.
		src.addSource("P1", ParserType.VAR, "PROGRAM P1\nVAR\n  a : INT;\nEND_VAR\n");
		src.addSource("P1", ParserType.ST, "a := 1;\nEND_PROGRAM\n");
		src.addSource("FB1", ParserType.VAR, "FUNCTION_BLOCK FB1\nVAR_INPUT\n  b : BOOL;\nEND_VAR\n");
		src.addSource("FB1", ParserType.ST, "b := TRUE;\nEND_FUNCTION_BLOCK\n");
		src.addSource("F1", ParserType.VAR, "FUNCTION F1 : INT\nVAR_INPUT\n  x : INT;\nEND_VAR\n");
		src.addSource("F1", ParserType.ST, "F1 := x;\nEND_FUNCTION\n");
		project.toggleSemanticErrorSetting();
		project.update(src);
	}

	private void visitAll(ISourceGenerator generator) {
		// Every element goes to the same generator, so its map must keep the earlier POUs' sources
		// while later ones are added.
		for (PElem elem : project.getAstRoot().getElem()) {
			elem.apply(generator);
		}
	}

	@Test
	public void headerGeneratorWithOptionsNamesEachHeaderAfterItsPou() {
		// An empty option set: no GenerationOptions are switched on.
		ISourceGenerator headers = new CPOUsHeaderGenerator(project, EnumSet.noneOf(GenerationOptions.class));
		visitAll(headers);
		// The TreeSets make the check independent of map order; each key is the POU name plus .h.
		assertEquals(new TreeSet<>(Arrays.asList("F1.h", "FB1.h", "P1.h")), new TreeSet<>(headers.getSourceStrings().keySet()));
		String fb = headers.getSourceStrings().get("FB1.h").getSource();
		assertTrue(fb, fb.contains("#ifndef FB1_H"));
		// The function block takes the task data as void* and its instance data as FB1_DATA*; the
		// body test shows a function gets the same two parameters.
		assertTrue(fb, fb.contains("void FB1(void* ptTaskData_p, FB1_DATA* pInstanceData);"));
	}

	@Test
	public void bodyGeneratorWithOptionsNamesEachBodyAfterItsPou() {
		ISourceGenerator bodies = new CPOUsBodyGenerator(project, EDocumentType.ST_DOCUMENT,
				EnumSet.noneOf(GenerationOptions.class));
		visitAll(bodies);
		assertEquals(new TreeSet<>(Arrays.asList("F1.c", "FB1.c", "P1.c")), new TreeSet<>(bodies.getSourceStrings().keySet()));
		String f = bodies.getSourceStrings().get("F1.c").getSource();
		// Each body includes its own header by file name.
		assertTrue(f, f.contains("#include \"F1.h\""));
		assertTrue(f, f.contains("void F1(void* ptTaskData_p, F1_DATA* pInstanceData)"));
	}
}
