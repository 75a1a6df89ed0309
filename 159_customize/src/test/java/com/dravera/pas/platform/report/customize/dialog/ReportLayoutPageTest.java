package com.dravera.pas.platform.report.customize.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dravera.pas.platform.report.customize.resources.Messages;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The print report wizard's first page decides whether the wizard may finish; its rule runs
 * without a display.
 */
public class ReportLayoutPageTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void layoutPageAcceptsOnlyPlainNamesAndFolders() throws Exception
	{
		File file = folder.newFile("taken");

		assertNull(ReportLayoutPage.validate("Plant report_2", folder.getRoot().getPath()));
		// A folder yet to be made is fine.
		assertNull(ReportLayoutPage.validate("Plant", new File(folder.getRoot(), "new").getPath()));
		// The builder appends the extension itself, so a name with a dot is refused.
		assertEquals(Messages.ReportLayoutPage_Message_InvalidReportNameMessage,
				ReportLayoutPage.validate("Plant.pdf", folder.getRoot().getPath()));
		assertEquals(Messages.ReportLayoutPage_Message_ErrorMessage, ReportLayoutPage.validate("Plant", file.getPath()));
		assertEquals(Messages.ReportLayoutPage_Message_ErrorMessage, ReportLayoutPage.validate("Plant", ""));
	}
}
