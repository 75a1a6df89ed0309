/*
 * Drives ReportTask with a dynamic-proxy engine task whose run either writes a one-byte output
 * file or throws. It checks that the generated flag follows whether that file exists, and that the
 * engine task is closed in both cases.
 */
package com.dravera.pas.platform.report.logic.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.birt.report.engine.api.EngineException;
import org.eclipse.birt.report.engine.api.IRunAndRenderTask;
import org.eclipse.birt.report.engine.api.PDFRenderOption;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReportTaskTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * An engine task whose run writes the output file, or throws when fail is set; each call is
	 * recorded.
	 */
	private IRunAndRenderTask engineTask(final File output, final boolean fail, final List<String> calls)
	{
		// ReportTask takes the output path only from this render option, read through
		// getRenderOption.
		final PDFRenderOption option = new PDFRenderOption();
		option.setOutputFileName(output.getPath());
		// Every proxied call is recorded by name, and every method except getRenderOption returns
		// null.
		return (IRunAndRenderTask) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IRunAndRenderTask.class }, (proxy, method, args) -> {
					calls.add(method.getName());
					if ("getRenderOption".equals(method.getName()))
					{
						return option;
					}
					if ("run".equals(method.getName()))
					{
						if (fail)
						{
							// run declares EngineException, so the proxy throws it to ReportTask
							// as is instead of wrapping it as undeclared.
							throw new EngineException("engine failure");
						}
						Files.write(output.toPath(), new byte[] { 1 });
					}
					return null;
				});
	}

	/**
	 * Polls up to 500 times at 10 ms, about 5 seconds, before the assert declares the worker
	 * thread stuck.
	 */
	private static void awaitCompletion(ReportTask task) throws InterruptedException
	{
		for (int i = 0; i < 500 && !task.isGenerationProcessComplete(); i++)
		{
			Thread.sleep(10);
		}
		assertTrue(task.isGenerationProcessComplete());
	}

	@Test
	public void reportCountsAsGeneratedOnlyWhenTheOutputFileExists() throws Exception
	{
		File written = new File(folder.getRoot(), "Plant_20260101120000.pdf");
		List<String> calls = new ArrayList<String>();
		ReportTask task = new ReportTask(engineTask(written, false, calls));
		task.generateReport();
		awaitCompletion(task);
		assertTrue(task.isReportGenerated());
		// The temporary folder is already absolute, so the absolute path comes back unchanged.
		assertEquals(written.getAbsolutePath(), task.getOutputFileName());
		assertTrue(calls.toString(), calls.contains("close"));

		File missing = new File(folder.getRoot(), "Failed.pdf");
		calls.clear();
		// run throws before writing anything, so Failed.pdf never exists and the task must report
		// no report generated.
		ReportTask failing = new ReportTask(engineTask(missing, true, calls));
		failing.generateReport();
		awaitCompletion(failing);
		assertFalse(failing.isReportGenerated());
		// The task is closed whether or not the engine failed.
		assertTrue(calls.toString(), calls.contains("close"));
	}
}
