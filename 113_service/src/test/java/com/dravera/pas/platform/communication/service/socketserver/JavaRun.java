package com.dravera.pas.platform.communication.service.socketserver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runs a main of this part in its own JVM with the tests' class path, its output going to a file.
 */
class JavaRun
{
	static Process start(File output, Map<String, String> env, Class<?> mainClass, String... args) throws IOException
	{
		String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
		List<String> command = new ArrayList<String>();
		command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
		command.add("-cp");
		command.add(classPath);
		command.add(mainClass.getName());
		command.addAll(Arrays.asList(args));
		ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(output);
		builder.environment().putAll(env);
		return builder.start();
	}

	/** Waits until a line of the output equals line; false when the process ended or time ran out. */
	static boolean awaitLine(Process process, File output, String line, long millis) throws Exception
	{
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end)
		{
			if (Files.readAllLines(output.toPath(), Charset.defaultCharset()).contains(line))
				return true;
			if (!process.isAlive())
				return false;
			Thread.sleep(100);
		}
		return false;
	}

	static String text(File output) throws IOException
	{
		return new String(Files.readAllBytes(output.toPath()), Charset.defaultCharset());
	}
}
