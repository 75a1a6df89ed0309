package com.dravera.pas.diag.report.extension.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * The diagnostics report offered to Print Report: named from the part's messages, and only for a
 * project context.
 */
public class ReportProviderTest {

	@Test
	public void offersNoReportOutsideAProject() {
		ReportProvider provider = new ReportProvider();
		assertEquals("Process Diagnostics", provider.getProviderName()); //$NON-NLS-1$
		assertNull(provider.getReportURL("not a project")); //$NON-NLS-1$
		assertNull(provider.getReportURL(null));
	}
}
