/*
 * Collects one CSV entry for each diagnostic instance in the project's diagnostic aspect, then
 * writes all of them to a UTF-8 file. Message and remedy texts pass through a shared translating
 * CSVDiagnosticEntry on the way in. Every row is gathered before any output, because the header
 * needs the largest remedy count of any instance to know how many remedy columns to title. A
 * project without a diagnostic aspect still gets a file, holding the "sep=," line and a four-title
 * header.
 */
package com.dravera.pas.diag.logic.provider;

import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diag.ui.common.resources.Messages;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.LanguageSwitchHelper;
import com.univocity.parsers.csv.CsvWriter;
import com.univocity.parsers.csv.CsvWriterSettings;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes the texts of every diagnostic instance of a project to a CSV file that
 * DiagnosticCSVImporter reads back: a "sep=," line, the header row (its first two titles are the
 * ones the importer skips), then one row per instance: name, diagnostic ID, message text, block
 * item, remedy texts.
 */
public class DiagnosticCSVExporter {

	/**
	 * Built once for each exporter from the library resources, the current locale and the server's
	 * text map. It is used only for translateField and getRemedyText and never becomes a row
	 * itself.
	 */
	private final CSVDiagnosticEntry _translator = new CSVDiagnosticEntry(
			LibraryManagement.getDefault().getLibraryManager().getLibraryResourceManager(), LanguageSwitchHelper.getLocale(),
			DiagUtils.getInstance().getText());

	public void exportAllDiagnostics(IPasProject prj, String file) throws IOException {
		List<CSVDiagnosticEntry> entries = new ArrayList<CSVDiagnosticEntry>();
		int maxRemedies = 0;
		DiagnosticAspect diagAspect = DiagPersistenceUtils.getDiagnosticsAspect(prj.getModel());
		if (diagAspect != null) {
			for (DiagnosticItem diagItem : diagAspect.getDiagnosticItems()) {
				// The diagnostic ID is worked out once for each diagnostic item and shared by
				// every instance row of that item.
				String did = DiagnosticLogicalAddressUtils.INSTANCE.getDiagID(diagItem.getDiagnosticID());
				for (DiagnosticTreeInstanceWrapper instance : DiagnosticTreeInstanceUtils.getInstance()
						.getAllDiagnosticInstancesForDiagnostic(diagItem, true)) {
					List<String> remedies = new ArrayList<String>();
					for (Remedy remedy : instance.getRemedyList()) {
						// A null remedy text becomes "" before translation, so a remedy without
						// text gives an empty cell rather than null.
						remedies.add(_translator.translateField(_translator.getRemedyText(remedy.getText())));
					}
					// Rows may differ in length. For example, instances with 1, 3 and 0 remedies
					// give maxRemedies 3 and the titles Remedy 1 to Remedy 3, and the shorter rows
					// just end earlier.
					maxRemedies = Math.max(maxRemedies, remedies.size());
					entries.add(CSVDiagnosticEntry.createCSVEntriesForExport(diagItem.getName(), did,
							_translator.translateField(instance.getShortText()),
							DiagnosticLogicalAddressUtils.INSTANCE.getBlockItem(instance), remedies));
				}
			}
		}

		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			// Written straight to the stream before the CsvWriter exists, so this line is not
			// treated as a CSV row and is never quoted.
			out.write("sep=,\n"); //$NON-NLS-1$
			CsvWriterSettings settings = new CsvWriterSettings();
			// Each row then ends with "\n" on every platform, matching the "sep=," line above.
			settings.getFormat().setLineSeparator("\n"); //$NON-NLS-1$
			CsvWriter writer = new CsvWriter(out, settings);
			List<String> header = new ArrayList<String>();
			header.add(Messages.Diag_Export_Name);
			header.add(Messages.diagnosticIdentifier_COLUMN_TITLE);
			header.add(Messages.getString("description_COLUMN_TITLE")); //$NON-NLS-1$
			header.add("Block item"); //$NON-NLS-1$
			for (int i = 1; i <= maxRemedies; i++) {
				header.add("Remedy " + i); //$NON-NLS-1$
			}
			writer.writeRow(header);
			for (CSVDiagnosticEntry entry : entries) {
				// The cast passes the array as the separate values of one row rather than as a
				// single object value.
				writer.writeRow((Object[]) entry.toRow());
			}
			writer.close();
		}
	}
}
