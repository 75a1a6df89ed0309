/*
 * Offers an action that asks for a save path and writes every entry of the table viewer's input to
 * an XML or a CSV file. run builds a default file name from the active project, a label, the date
 * and the time, then picks the encoder from the filter the user selected. It appends the matching
 * extension and asks confirmOverwrite before calling export. export drives an Encoder through
 * init, one write per entry and close in a finally block, and marks each entry as exporting while
 * it is written.
 */
package com.dravera.pas.diag.ui.errorlog.export;

import com.dravera.pas.diag.ui.errorlog.model.EventLogEntry;
import com.dravera.pas.diag.ui.errorlog.resources.Messages;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import java.beans.XMLEncoder;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.MessageBox;
import org.supercsv.cellprocessor.ConvertNullTo;
import org.supercsv.cellprocessor.ift.CellProcessor;
import org.supercsv.io.CsvBeanWriter;
import org.supercsv.prefs.CsvPreference;

public class ExportLogHandler extends Action {

	private Composite _viewParent; // needs to be passed in to get access to the
									// shell for the file dialog
	private static final String XML_EXPORT_TYPE = Messages.getString("xmlExportType_LABEL");
	/**
	 * Compared in run with the selected filter string; the match works because the same message
	 * keys fill the dialog's filter extensions.
	 */
	private static final String CSV_EXPORT_TYPE = Messages.getString("csvExportType_LABEL");
	private TableViewer _tableViewer; // the table viewer which has the event
										// log entries to output

	/**
	 * Handles the export of the log into an XML or CSV file.
	 * 
	 * @param viewParent
	 *            parent providing the shell for the file dialog
	 * @param tableViewer
	 *            the table viewer holding the log entries
	 */
	public ExportLogHandler(Composite viewParent, TableViewer tableViewer) {
		_viewParent = viewParent;
		_tableViewer = tableViewer;
	}

	@Override
	public void run() {
		FileDialog exportDlg = new FileDialog(_viewParent.getShell(), SWT.SAVE);
		exportDlg.setText(Messages.getString("exportDiagnosticLog_DIALOG_TITLE"));
		exportDlg
		.setFilterExtensions(new String[] { 
				Messages.getString("csvExportType_LABEL"),
				Messages.getString("xmlExportType_LABEL")});
		Date currentTime = new Date();
		String projectName = "";
		// The project name plus an underscore becomes the prefix only when an active project is
		// reported; otherwise the name starts with the label.
		Project activeProject = PlatformLogicPlugin.getProjectManager().getActivePasProject() != null ? PlatformLogicPlugin.getProjectManager().getActiveProject() : null;
		if (activeProject != null) {
			projectName = activeProject.getName() +"_";
		}
		// ddMMyy and HHmm give a six- and a four-digit stamp, so a project P yields
		// P_<label>_DDMMYY_HHMM.
		SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyy");
		String dateString = dateFormat.format(currentTime);
		SimpleDateFormat timeFormat = new SimpleDateFormat("HHmm");
		String timeString = timeFormat.format(currentTime);
		String fileName = projectName+Messages.getString("eventLog_LABEL")+"_" + dateString + "_" + timeString;
		exportDlg.setOverwrite(true);
		exportDlg.setFileName(fileName);
		String exportPath = exportDlg.open();
		if (exportPath == null) {
			// dialog cancelled
			return;
		}
		// The selected filter decides the format; if it matches neither label, nothing is written.
		if (exportDlg.getFilterExtensions()[exportDlg.getFilterIndex()].equals(XML_EXPORT_TYPE)) {
			exportPath +=".xml";
			// The extension is added only after the dialog returns, so the final path is checked
			// again here.
			if (confirmOverwrite(exportPath)) {
				export(exportPath, new XMLFileEncoder());
			}
		} else if (exportDlg.getFilterExtensions()[exportDlg.getFilterIndex()].equals(CSV_EXPORT_TYPE)) {
			exportPath +=".csv";
			if (confirmOverwrite(exportPath)) {
				export(exportPath, new CSVEncoder());
			}
		}
	}

	private boolean confirmOverwrite(String path) {
		// Returns true with no prompt when the file is absent; otherwise true only if the user
		// answers Yes.
		if (!new File(path).exists()) {
			return true;
		}
		MessageBox box = new MessageBox(_viewParent.getShell(), SWT.ICON_WARNING | SWT.YES | SWT.NO);
		box.setText(Messages.getString("exportDiagnosticLog_DIALOG_TITLE"));
		box.setMessage(path + " already exists. Do you want to replace it?");
		return box.open() == SWT.YES;
	}

	@Override
	public String getText() {
		return Messages.getString("export_LABEL")+"...";
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return ImageDescriptor.createFromFile(this.getClass(), "/icons/export.gif");
	}

	/**
	 * Makes the export representation from the table members.
	 * 
	 * @param exportPath
	 *            the file to write to.
	 * @param encoder
	 *            the encoder to use.
	 */
	private void export(String exportPath, Encoder encoder) {

		try {
			File file = new File(exportPath);
			
			// The file is created and opened before the input check, so a wrong input type still
			// leaves an empty file, which the finally block closes.
			encoder.init(file);

			// check for the right input type before proceeding....
			if (!(_tableViewer.getInput() instanceof Set<?>)) {
				// cannot export not a set of events
				Logger logger = Logger.getLogger(this.getClass());
				logger.error("No diagnostic log entries can be exported as data is in the wrong format!");
				return;
			}

			// get event log entry from model...
			Set<?> eventLogEntries = (Set<?>) _tableViewer.getInput();

			EventLogEntry currLogEntry = null;
			if (eventLogEntries == null) {
				return;
			} else {
				for (Object values : eventLogEntries) {
					// An element of another type throws ClassCastException, which the catch logs,
					// ending the export after the rows already written.
					currLogEntry = (EventLogEntry) values;
					// The flag is reset only after the write returns normally.
					currLogEntry.set_exporting(true);
					encoder.write(currLogEntry);
					currLogEntry.set_exporting(false);
				}
			}

		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
			ex.printStackTrace();
		} finally {
			// Runs even when init failed, so each close must tolerate a writer that was never
			// created.
			encoder.close();
		}
	}

	/**
	 * The lifecycle is init once, write per entry, close once; the base methods do nothing.
	 */
	private abstract class Encoder {

		public void write(EventLogEntry currLogEntry) throws IOException {

		}

		public void init(File file) throws IOException {

		}

		public void close() {

		}

	}

	private class XMLFileEncoder extends Encoder {
		XMLEncoder encoder = null;

		@Override
		public void write(EventLogEntry currLogEntry) {
			// XMLEncoder records the entry through its bean properties.
			encoder.writeObject(currLogEntry);
		}

		@Override
		public void init(File file) throws IOException {
			encoder = new XMLEncoder(new FileOutputStream(file));
		}

		@Override
		public void close() {
			if (encoder != null) {
				// Closing writes the closing XML element and closes the file stream.
				encoder.close();
			}
		}

	}

	private class CSVEncoder extends Encoder {

		private CsvBeanWriter csvWriter = null;
		private String[] header = null;
		private CellProcessor[] processing = null;

		@Override
		public void write(EventLogEntry currLogEntry) throws IOException {
			// CsvBeanWriter reads each column through the getter named by the header entry, for
			// example ElementId through getElementId, and then applies that column's processor.
			csvWriter.write(currLogEntry, header, processing);
		}

		@Override
		public void close() {
			try {
				if (csvWriter != null) {
					csvWriter.close();
				}
			} catch (IOException e) {
				ExceptionLogger.logException(e);
				// Rethrown unchecked, so a failure from export's finally block propagates out of
				// run.
				throw new RuntimeException(e);
			}
		}

		@Override
		public void init(File file) throws IOException {
			// The quote character is a double quote, the delimiter is a pipe and the line end is a
			// newline.
			CsvPreference excelPreference = new CsvPreference.Builder('"', '|', "\n").build();
			// FileWriter uses the platform default encoding; the separator line is written before
			// the bean writer takes over the stream.
			FileWriter fw = new FileWriter(file);
			
			// Append a header line telling Excel the list separator...
			fw.write("sep=|" + "\n");
			
			csvWriter = new CsvBeanWriter(fw, excelPreference);

			// These names choose the columns and their order; no header row is written here.
			header = new String[] { "StateText", "ElementId", "DateTime", "Priority", "PriorityNumber", "ElementText",
					"DidHRN", "ScopeText", "LocationEquipmentId", "LocationDevice", "LocationDescription",
					"LocationAddress", "Parameters" };

			// A null property becomes a cell holding two quote characters; thirteen processors
			// match the thirteen header names, one per column.
			ConvertNullTo converter = new ConvertNullTo("\"\"");
			processing = new CellProcessor[] { converter, converter, converter, converter, converter, converter,
					converter, converter, converter, converter, converter, converter, converter };

		}

	}

}
