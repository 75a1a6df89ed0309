/*
 * Updates the diagnostic short texts and remedy texts of a project from a CSV file, and writes a
 * log of each change. importDiagnostic parses the file into rows and keys each row by name,
 * diagnostic ID and instance path. Inside one EMF operation it then keys every diagnostic instance
 * in the project the same way, pairs each row with its instance, checks the pair and applies the
 * row's texts. Changes go into the logs list and updatedTextCount, which are reset at the start of
 * each import. They are written to a log file in the finally block, so a log is also written when
 * parsing throws.
 */
package com.dravera.pas.diag.logic.provider;

import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diag.ui.aspect.util.SaveUtils;
import com.dravera.pas.diag.ui.aspect.util.location.DiagnosticLocationInformationUtils;
import com.dravera.pas.diag.ui.aspect.util.location.LocationInfoSection;
import com.dravera.pas.diag.ui.aspect.util.priorscoperesp.PSRModelObjectRetriever;
import com.dravera.pas.diag.ui.common.resources.Messages;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.LibraryResourceManager;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.FileDirectoryManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.LanguageSwitchHelper;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.univocity.parsers.common.processor.RowListProcessor;
import com.univocity.parsers.csv.CsvParser;
import com.univocity.parsers.csv.CsvParserSettings;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.SimpleFormatter;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

public class DiagnosticCSVImporter {

	/**
	 * Created on the first call to getLogger rather than when the class loads.
	 */
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(DiagnosticCSVImporter.class);
		}
		return logger;
	}

	/**
	 * Entries gathered during one import, held in memory until finishLogging writes them out in
	 * one record.
	 */
	private List<String> logs = new ArrayList<>();
	/**
	 * Counts each changed short text, each changed remedy text and each removed remedy; the
	 * completion message reports it.
	 */
	private int updatedTextCount = 0;

	/**
	 * These three values are read once, when the importer is built, and are handed to the
	 * CSVDiagnosticEntry helper that each import creates.
	 */
	private final LibraryResourceManager _libraryResources = LibraryManagement.getDefault().getLibraryManager()
			.getLibraryResourceManager();
	private final Locale _currentLocale = LanguageSwitchHelper.getLocale();
	private final Map<String, String> _texts = DiagUtils.getInstance().getText();

	private void logImport(String entry) {
		logs.add(entry);
	}

	private void finishLogging() {
		FileHandler fileHandler = null;
		String userDataDirectory = FileDirectoryManager.getUserDataDirectory();
		// Sets a system-wide property as a side effect of every import.
		System.setProperty("log4j.logpath", userDataDirectory);
		String logFile = new StringBuilder(String.valueOf(userDataDirectory))
				.append("/PAS4000_Diagnostic_Import.log").toString();

		java.util.logging.Logger logger = java.util.logging.Logger.getLogger(this.getClass().getName());
		logger.setLevel(Level.CONFIG);

		try {
			// FileHandler built from a pattern without the append flag replaces the file, so the
			// log keeps only the latest import.
			fileHandler = new FileHandler(logFile);
			fileHandler.setFormatter(new SimpleFormatter());
			fileHandler.setEncoding(StandardCharsets.UTF_8.name());
			logger.addHandler(fileHandler);
			// All entries are joined into one CONFIG record; the logger level was set to CONFIG
			// above so that this record passes the logger's own level check.
			logger.config(logs.stream().collect(Collectors.joining(System.getProperty("line.separator"))));
			fileHandler.flush();
			fileHandler.close();
			// Logger.getLogger returns the same named logger on each call, so the handler is
			// removed here to keep later imports from stacking handlers.
			logger.removeHandler(fileHandler);
		}
		catch (SecurityException | IOException e) {
			ExceptionLogger.logException(e);
		}
	}

	private void clearLogFile() {
		logs.clear();
		// The leading newline entry makes the joined message start on its own line below the
		// formatter's header.
		logs.add("\n");
	}

	private List<String[]> parseDiagFile(String file) throws IOException {
		CsvParserSettings parserSettings = new CsvParserSettings();
		// Lets the parser infer the delimiter, quote and line separator from the file itself.
		parserSettings.detectFormatAutomatically();
		// With reordering off, every row array keeps all its columns in file order, which the
		// fixed indexes below depend on.
		parserSettings.setColumnReorderingEnabled(false);

		RowListProcessor rowProcessor = new RowListProcessor();
		parserSettings.setProcessor(rowProcessor);

		CsvParser parser = new CsvParser(parserSettings);
		parser.parse(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
		List<String[]> allRows = rowProcessor.getRows();

		//remove the header row, and also the row before it if the first row has two columns
		String[] row = allRows.get(0);
		// A first row of exactly two columns is taken as a preamble line, so it and the header row
		// after it are both dropped. The file must hold at least the header row (two rows in the
		// preamble case), or the removals throw IndexOutOfBoundsException.
		if (row.length == 2) {
			allRows.remove(1);
			allRows.remove(0);
		}
		else {
			allRows.remove(0);
		}
		return allRows;

	}

	/**
	 * Each row needs at least four columns, and columns from index 4 onward become the remedy
	 * texts. With name "Motor", DID "12" and an empty path, the key is "Motor12". putIfAbsent
	 * keeps the first row when keys repeat.
	 */
	private Map<String, CSVDiagnosticEntry> getCsvEntriesMap(List<String[]> allRows) {
		Map<String, CSVDiagnosticEntry> diagId_csvEntries = new HashMap<>();

		for (String[] row : allRows) {
			// The parser gives null for an empty cell; mapping it to "" keeps the key equal to the
			// one built from the instance.
			String row3 = row[3] == null ? "" : row[3];
			String entryKey = row[0] + row[1] + row3;
			List<String> rowList = Arrays.asList(row);
			List<String> remedyList = rowList.subList(4, rowList.size());
			diagId_csvEntries.putIfAbsent(entryKey,
					CSVDiagnosticEntry.createCSVEntriesForImport(row[0], row[1], row[2], row3, remedyList));
		}
		return diagId_csvEntries;
	}

	public IStatus importDiagnostic(IPasProject prj, String file) throws IOException {
		// Used only to turn stored model texts into comparable form through translateField and
		// getRemedyText.
		CSVDiagnosticEntry entry = new CSVDiagnosticEntry(_libraryResources, _currentLocale, _texts);
		clearLogFile();
		updatedTextCount = 0;
		logImport(NLS.bind(Messages.Diag_Import_Starting, prj.getName(), file));

		try {

			List<String[]> allRows = parseDiagFile(file);

			Map<String, CSVDiagnosticEntry> diagId_csvEntries = getCsvEntriesMap(allRows);

			// Runs for each matched instance and fetches its row again by the instance's key,
			// which is the key the row was matched on.
			Consumer<DiagnosticTreeInstanceWrapper> diagConsumer = instance -> {
				DiagnosticItem parentDiagItem = instance.getParentDiagnosticItem();
				String diagID = DiagnosticLogicalAddressUtils.INSTANCE.getDiagID(parentDiagItem.getDiagnosticID());
				String oldText = "";
				String newText = "";
				String blockItem = DiagnosticLogicalAddressUtils.INSTANCE.getBlockItem(instance);
				CSVDiagnosticEntry csvEntry = diagId_csvEntries.get(getDiagEntryKey(instance));
				if (csvEntry == null) {
					return;
				}
				oldText = entry.translateField(instance.getShortText());
				newText = csvEntry.getMessage();
				newText = newText == null ? "" : newText;
				// Texts longer than 512 characters are cut to the first 512 and logged with the
				// too-long message. A 600-character text stores characters 0 to 511. Text is only
				// written, and counted, when it differs from the translated old text.
				if (newText.length() <= 512) {
					if (!oldText.equals(newText)) {
						logImport(
								MessageFormat.format(Messages.Diag_Import_updating_Diag_Text,
										parentDiagItem.getDisplayName(), diagID, blockItem, oldText, newText));
						instance.getDiagInstanceModelObject().getDiagnosticInformation().setShortText(newText);
						updatedTextCount++;
					}
				}
				else {
					newText = newText.substring(0, 512);
					if (!oldText.equals(newText)) {
						logImport(MessageFormat.format(Messages.Diag_Import_diag_text_too_long,
								parentDiagItem.getDisplayName(), diagID, blockItem, oldText, newText));
						instance.getDiagInstanceModelObject().getDiagnosticInformation().setShortText(newText);
						updatedTextCount++;
					}
				}

				List<Remedy> remedies = instance.getRemedyList();
				int remediesSize = remedies.size();

				int csvRemediesSize = csvEntry.getRemedies().size();
				//excess remedies
				if (remediesSize > csvRemediesSize) {

					List<Remedy> subList = remedies.subList(csvRemediesSize, remediesSize);
					int remedyNumber = csvRemediesSize + 1;
					for (Remedy remedy : subList) {
						logImport(
								MessageFormat.format(Messages.Diag_Import_removing_Remedy_Text,
										parentDiagItem.getDisplayName(), diagID, blockItem, remedyNumber,
										entry.translateField(remedy.getText())));
						remedyNumber++;
						updatedTextCount++;
					}
					subList.clear();
				}

				// Once the list is shorter than index i, a default remedy is appended first. With
				// 2 existing remedies and 4 in the row, defaults are added at i = 2 and i = 3, and
				// then their empty text is replaced.
				for (int i = 0; i < csvRemediesSize; i++) {
					int remedyNumber = i + 1;
					newText = csvEntry.getRemedyText(i);
					newText = newText == null ? "" : newText;
					if (remedies.isEmpty() || remedies.size() <= i)
						//if remedy is not present add a default one
					{
						remedies = instance.getRemedyList();
						remedies.add(createDefaultRemedy(parentDiagItem));
					}
					oldText = entry.getRemedyText(remedies.get(i).getText());
					oldText = entry.translateField(oldText);

					if (newText.length() <= 512) {
						if (!oldText.equals(newText)) {
							logImport(MessageFormat.format(Messages.Diag_Import_updating_Remedy_Text,
									parentDiagItem.getDisplayName(), diagID, blockItem, remedyNumber, oldText,
									newText));
							remedies.get(i).setText(newText);
							updatedTextCount++;
						}
					}
					else {
						newText = newText.substring(0, 512);

						if (!oldText.equals(newText)) {
							logImport(MessageFormat.format(Messages.Diag_Import_remedy_text_too_long,
									parentDiagItem.getDisplayName(), diagID, blockItem, remedyNumber, oldText,
									newText));
							remedies.get(i).setText(newText);
							updatedTextCount++;
						}

					}

				}
			};

			// All model changes run in one operation on the workspace editing domain;
			// execute(null, null) runs it directly, with no progress monitor.
			IUndoableOperation operation = new PASAbstractEMFOperation(
					PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "save remedy") {

				@Override
				protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info)
						throws ExecutionException {

					final DiagnosticAspect diagAspect = DiagPersistenceUtils
							.getDiagnosticsAspect(prj.getModel());
					final EList<DiagnosticItem> diagnosticItems = diagAspect.getDiagnosticItems();
					// Built once per import, so each row lookup is a map access and not a tree
					// search.
					Map<String, DiagnosticTreeInstanceWrapper> diagnosticInstanceMap = createDiagnosticInstanceMap(diagnosticItems);
					for (CSVDiagnosticEntry csvEntry : diagId_csvEntries.values()) {
						DiagnosticTreeInstanceWrapper existingEntry = getDiagItem(diagnosticInstanceMap, csvEntry);

						// Header rows that survived parsing are skipped before validation, so they
						// add no not-found entry to the log.
						if (csvEntryIsNotHeader(csvEntry) && isCsvEntryItemValid(diagnosticItems, csvEntry, existingEntry)) {
							diagConsumer.accept(existingEntry);
						}
					}

					// Saved once, after every row has been applied.
					DiagPersistenceUtils.saveDiagnosticsAspect();
					return Status.OK_STATUS;
				}
			};

			return operation.execute(null, null);

		}
		catch (ExecutionException e) {
			// ExecutionException becomes unchecked, while an IOException from parsing reaches the
			// caller as declared.
			throw new RuntimeException(e);
		}
		finally {
			// Runs on success and on failure, so the count and the log file always cover whatever
			// was applied.
			logImport(NLS.bind(Messages.Diag_Import_Complete, updatedTextCount));
			finishLogging();
		}
	}

	/**
	 * Builds the remedy appended when a row has more remedies than the instance. A failure while
	 * setting its location is only logged, and the remedy is still returned. Responsibility and
	 * scope take the PSR object with index 1 from the current project's model, not from the
	 * imported project.
	 */
	private Remedy createDefaultRemedy(DiagnosticItem diagItem) {
		 Remedy remedy = DiagnosticFactory.eINSTANCE.createRemedy();
		 try {
			 SaveUtils.SetRemedyLocationOperation setLocationOper
			 = new SaveUtils.SetRemedyLocationOperation(remedy);
			 setLocationOper.execute(null, null);
		 } catch (ExecutionException e1) {
			 ExceptionLogger.logException(e1);
		 }
		 // set default values of other remedy attributes
		 remedy.setResponsibility(PSRModelObjectRetriever.getInstance()
				 .getPSRObject(
						 PSRTableContentProvider.PSRType.RESPONSIBILITY, 1,
						 PlatformLogicPlugin.getProjectManager().getCurrentPasProject().getModel()));
		 remedy.setScope(
				 PSRModelObjectRetriever.getInstance()
				 .getPSRObject(
						 PSRTableContentProvider.PSRType.SCOPE,
						 1,
						 PlatformLogicPlugin.getProjectManager().getCurrentPasProject().getModel()));
		 remedy.setText("");
		 Link piVar = DiagnosticLocationInformationUtils
				 .getDefaultPIVariable(diagItem.getSetCondition().getVariableLogicalAddress(),
						 PlatformLogicPlugin.getProjectManager().getPasProject(diagItem));
		 // Only when a default variable is found is the location set to the terminal kind with
		 // that variable as its secondary variable.
		 if (piVar != null) {
			 remedy.getLocation().setLocationInformationType(LocationInfoSection.Kind.TERMINAL.ordinal());
			 remedy.getLocation().setSecondaryVar(piVar);
		 }
		 return remedy;
	}

	/**
	 * Treats a row as a header when its name matches the export name column title or its DID
	 * matches the identifier column title.
	 */
	private boolean csvEntryIsNotHeader(CSVDiagnosticEntry csvEntry) {

		if (csvEntry.getName().equals(Messages.Diag_Export_Name) || csvEntry.getDID().equals(Messages.diagnosticIdentifier_COLUMN_TITLE)) {
			return false;
		}
		return true;
	}

	/**
	 * Rejects a row, logging the same not-found message, when no instance has its key, when the
	 * instance's diagnostic name differs, or when the block item differs from the row's instance
	 * path.
	 */
	private boolean isCsvEntryItemValid(List<DiagnosticItem> existingEntries, CSVDiagnosticEntry diagEntry, DiagnosticTreeInstanceWrapper existingEntry) {
		if (existingEntry == null) {
			String blockType = diagEntry.getInstancePath() == null ? "" : diagEntry.getInstancePath();
			logImport(
					MessageFormat.format(Messages.Diag_Import_BDI_Not_Found, diagEntry.getName(),
							diagEntry.getDID(), blockType));
			return false;
		}
		if (!existingEntry.getParentDiagnosticItem().getName().equals(diagEntry.getName())) {
			logImport(
					MessageFormat.format(Messages.Diag_Import_BDI_Not_Found, diagEntry.getName(),
							diagEntry.getDID(), diagEntry.getInstancePath()));
			return false;
		}
		String blockItem = diagEntry.getInstancePath();
		if (!DiagnosticLogicalAddressUtils.INSTANCE.getBlockItem(existingEntry)
				.equals(blockItem == null ? "" : blockItem)) {
			logImport(
					MessageFormat.format(Messages.Diag_Import_BDI_Not_Found, diagEntry.getName(),
							diagEntry.getDID(), diagEntry.getInstancePath()));
			return false;
		}

		return true;
	}

	/**
	 * put overwrites, so when two instances share a key the later one wins, unlike the CSV map,
	 * where the first row wins.
	 */
	private Map<String, DiagnosticTreeInstanceWrapper> createDiagnosticInstanceMap(List<DiagnosticItem> diagnosticItems) {
		Map<String, DiagnosticTreeInstanceWrapper> instanceMap = new HashMap<>();
		for (DiagnosticItem existingEntry : diagnosticItems) {
			Collection<DiagnosticTreeInstanceWrapper> instances = DiagnosticTreeInstanceUtils.getInstance()
					.getAllDiagnosticInstancesForDiagnostic(existingEntry, true);
			for (DiagnosticTreeInstanceWrapper instance : instances) {
				instanceMap.put(getDiagEntryKey(instance), instance);
			}
		}
		return instanceMap;
	}

	private DiagnosticTreeInstanceWrapper getDiagItem(
			Map<String, DiagnosticTreeInstanceWrapper> instanceMap,
			CSVDiagnosticEntry diagEntry) {

		String diagEntryKey = getDiagEntryKey(diagEntry);

		return instanceMap.get(diagEntryKey);
	}

	/**
	 * Must join the same three parts in the same order as the CSV key builder below; any change to
	 * either one breaks matching.
	 */
	private String getDiagEntryKey(DiagnosticTreeInstanceWrapper instance) {
		StringBuilder key = new StringBuilder();
		key.append(instance.getParentDiagnosticItem().getName());
		key.append(DiagnosticLogicalAddressUtils.INSTANCE.getDiagID(instance.getParentDiagnosticItem().getDiagnosticID()));
		key.append(DiagnosticLogicalAddressUtils.INSTANCE.getBlockItem(instance));
		return key.toString();
	}

	private String getDiagEntryKey(CSVDiagnosticEntry diagItem) {
		StringBuilder key = new StringBuilder();
		key.append(diagItem.getName());
		key.append(diagItem.getDID());
		String blockItem = diagItem.getInstancePath();
		// A null instance path adds nothing, matching the "" used when the row map was keyed.
		key.append(blockItem == null ? "" : blockItem);
		return key.toString();
	}
}
