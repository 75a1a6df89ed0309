/*
 * Checks that CppConstsToJavaConsts.main turns the constants of a C++ header into Java. The test
 * writes a small header into a temporary folder and runs main with the header path and a qualified
 * class name. It then reads the written class and compiles it.
 */
package com.dravera.pas.platform.communication.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CppConstsToJavaConstsTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test(timeout = 30000)
	public void mainWritesAJavaClassOfTheHeaderConstantsBesideTheHeader() throws Exception
	{
		File header = tmp.newFile("helloConsts.h");
		Files.write(header.toPath(), ("#ifndef HELLO_CONSTS_H\n"
			+ "#define HELLO_CONSTS_H\n"
			+ "namespace hello\n"
			+ "{\n"
			+ "    static const int ID_SERVICE = -3;\n"
			+ "    static const std::string PARAM_HELLO_TARGET = \"target\";\n"
			+ "    static const long TIMEOUT = 30000;\n"
			+ "}\n"
			+ "#endif\n").getBytes(StandardCharsets.US_ASCII));

		// The second argument is split at its last dot. gen.consts.HelloConsts gives the line
		// "package gen.consts;" and a file named HelloConsts.java, written in the header's own
		// folder.
		CppConstsToJavaConsts.main(new String[] { header.getPath(), "gen.consts.HelloConsts" });

		File java = new File(tmp.getRoot(), "HelloConsts.java");
		List<String> lines = Files.readAllLines(java.toPath(), StandardCharsets.US_ASCII);
		assertEquals("package gen.consts;", lines.get(0));
		assertTrue(lines.contains("public class HelloConsts"));
		assertTrue(lines.contains("\t    public static final int ID_SERVICE = -3;"));
		assertTrue(lines.contains("\t    public static final String PARAM_HELLO_TARGET = \"target\";"));
		assertTrue(lines.contains("\t    public static final long TIMEOUT = 30000;"));
		assertEquals("}", lines.get(lines.size() - 1));
		// the class it writes is Java that compiles
		File classes = tmp.newFolder("classes");
		// The system compiler returns 0 on success. getSystemJavaCompiler gives null on a runtime
		// without a compiler, so this test needs a JDK.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null,
			"-d", classes.getPath(), java.getPath()));
	}
}
