package com.dravera.pas.diag.logic.provider;

import com.dravera.pas.librarymanagement.LibraryResourceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One row of the diagnostics CSV file: diagnostic name, diagnostic ID, message text, block item
 * (instance path), then one column per remedy text. An entry made with the translation
 * constructor turns the text keys stored in the model into the texts the file shows.
 */
public class CSVDiagnosticEntry {

	private final LibraryResourceManager _libraryResources;
	private final Locale _locale;
	private final Map<String, String> _texts;

	private String _name;
	private String _did;
	private String _message;
	private String _instancePath;
	private List<String> _remedies = Collections.emptyList();

	/**
	 * An entry that translates stored texts: library text keys through the library resources in
	 * the locale, text ids of the diagnostic server through the given id-to-text map.
	 */
	public CSVDiagnosticEntry(LibraryResourceManager libraryResources, Locale locale, Map<String, String> texts) {
		_libraryResources = libraryResources;
		_locale = locale;
		_texts = texts;
	}

	private CSVDiagnosticEntry(String name, String did, String message, String instancePath, List<String> remedies) {
		this(null, null, null);
		_name = name;
		_did = did;
		_message = message;
		_instancePath = instancePath;
		_remedies = new ArrayList<String>(remedies);
	}

	/** An entry of one row read from a CSV file. */
	public static CSVDiagnosticEntry createCSVEntriesForImport(String name, String did, String message, String instancePath,
			List<String> remedies) {
		return new CSVDiagnosticEntry(name, did, message, instancePath, remedies);
	}

	/** An entry of one diagnostic instance to be written to a CSV file. */
	public static CSVDiagnosticEntry createCSVEntriesForExport(String name, String did, String message, String instancePath,
			List<String> remedies) {
		return new CSVDiagnosticEntry(name, did, message, instancePath, remedies);
	}

	public String getName() {
		return _name;
	}

	public String getDID() {
		return _did;
	}

	public String getMessage() {
		return _message;
	}

	public String getInstancePath() {
		return _instancePath;
	}

	public List<String> getRemedies() {
		return _remedies;
	}

	/** The text of the remedy at the index (0 is the first remedy). */
	public String getRemedyText(int index) {
		return _remedies.get(index);
	}

	/** The text stored for a remedy in the model, "" for none. */
	public String getRemedyText(String storedText) {
		return storedText == null ? "" : storedText;
	}

	/**
	 * The text a stored text stands for: a library text key gives its library text in the locale,
	 * a text id of the diagnostic server its text; any other text is itself. Null gives "".
	 */
	public String translateField(String storedText) {
		if (storedText == null) {
			return "";
		}
		if (_libraryResources != null) {
			String libraryText = _libraryResources.getResourceValue(storedText, _locale);
			if (libraryText != null) {
				return libraryText;
			}
		}
		if (_texts != null && _texts.containsKey(storedText)) {
			return _texts.get(storedText);
		}
		return storedText;
	}

	/** The row of this entry: name, ID, message, block item, remedies. */
	public String[] toRow() {
		List<String> row = new ArrayList<String>();
		row.add(_name);
		row.add(_did);
		row.add(_message);
		row.add(_instancePath);
		row.addAll(_remedies);
		return row.toArray(new String[row.size()]);
	}
}
