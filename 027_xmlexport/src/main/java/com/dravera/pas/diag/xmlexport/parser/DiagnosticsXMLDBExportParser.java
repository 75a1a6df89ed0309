/*
 * Reads diagnostics configuration XML files (texts, priorities, scopes, responsibilities, action
 * pack, event log and message assignments, locations) from the install's PASConfig/diagnostics
 * folder and unmarshals each with JAXB into its model class. Every parse method goes through
 * parseClass, which takes a cached JAXBContext from a static map and opens the file via
 * getFileAsInputStream. Text files are flattened into id-to-text maps, and several parse methods
 * store their result in instance fields that the getters return. Until the matching parse method
 * runs, a getter returns the empty default set up in the constructor. Two static helpers turn an
 * int or a hex string into bytes.
 */
package com.dravera.pas.diag.xmlexport.parser;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.ssp.xmlmodel.drt.data.DRTDATA;
import com.dravera.ssp.xmlmodel.dsv.action.pack.DSVActionPack;
import com.dravera.ssp.xmlmodel.dsv.eventlog.assign.DSVEventLogAssign;
import com.dravera.ssp.xmlmodel.dsv.location.DSVLocation;
import com.dravera.ssp.xmlmodel.dsv.message.assign.DSVMessageAssign;
import com.dravera.ssp.xmlmodel.dsv.priority.list.DSVPrioList;
import com.dravera.ssp.xmlmodel.dsv.responsibility.list.DSVResponsibilityList;
import com.dravera.ssp.xmlmodel.dsv.scope.list.DSVScopeList;
import com.dravera.ssp.xmlmodel.dsv.text.DSVText;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import org.eclipse.core.runtime.Platform;
import org.eclipse.osgi.service.datalocation.Location;

public class DiagnosticsXMLDBExportParser {
	/**
	 * Each text map is replaced, not merged, by a new map on every call of its parse method, so a
	 * map fetched earlier keeps its old content.
	 */
	private Map<String, String> _devTextHashmap;
	private Map<String, String> _deTextHashmap;
	private Map<String, String> _enTextHashmap;

	public DSVActionPack _dsvActionPack;
	private DSVEventLogAssign _eventLogAssign;
	private DSVMessageAssign _messageAssign;
	private DSVPrioList _prioList;
	private DSVScopeList _scopeList;
	private DSVResponsibilityList _respList;

	public static final String RESOURCE_DIR = "resources/";// $NON-NLS-1$
	public static final String DE_TEXT = "de_text.xml";
	public static final String EN_TEXT = "en_text.xml";
	public static final String PRIO_LIST = "prio_List.xml";
	public static final String SCOPE_LIST = "Scope_List.xml"; //$NON-NLS-1$
	public static final String RESP_LIST = "Resp_List.xml";

	public static final String DIAGNOSTIC = "diagnostics.xml";

	private static final String DE_TEXT_XML = "/xml/de_text.xml";
	private static final String DE_PAS_TEXT_XML = "/xml/de_pas_text.xml";
	private static final String DEV_TEXT_XML = "/xml/dev_text.xml";
	private static final String EN_TEXT_XML = "/xml/en_text.xml";
	private static final String EN_PAS_TEXT_XML = "/xml/en_pas_text.xml";
	private static final String PRIO_LIST_XML = "/xml/Prio_List.xml";
	private static final String SYS_LOG_ASSIGN_XML = "/xml/EventLog_Assign.xml";
	private static final String SYS_MESSAGE_ASSIGN_XML = "/xml/Message_Assign.xml";
	private static final String ID_2_CLASS_NUMBER_XML = "/xml/DRT_Data.xml";
	private static final String SCOPE_LIST_XML = "/xml/Scope_List.xml";
	private static final String RESP_LIST_XML = "/xml/Resp_List.xml";

	private static final String ACTION_PACK_XML = "/xml/Action_Pack.xml";
	
	private static final String LOCATION_LIST_XML = "/xml/Location_List.xml";

	/**
	 * Static cache shared by all instances, keyed by the lowercased package name; getJAXBContext
	 * creates each entry once.
	 */
	private static final Map<String, JAXBContext> _jaxBContexts = new LinkedHashMap<String, JAXBContext>();

	/**
	 * Every map starts empty and every model field holds a fresh empty object, so getters return
	 * non-null values before any file is parsed.
	 */
	public DiagnosticsXMLDBExportParser() {
		super();

		_devTextHashmap = new LinkedHashMap<String, String>();
		_deTextHashmap = new LinkedHashMap<String, String>();
		_enTextHashmap = new LinkedHashMap<String, String>();

		_dsvActionPack = new DSVActionPack();
		_eventLogAssign = new DSVEventLogAssign();
		_messageAssign = new DSVMessageAssign();
		_prioList = new DSVPrioList();
		_scopeList = new DSVScopeList();
		_respList = new DSVResponsibilityList();
		
	}

	public void cacheActionPack() {
		_dsvActionPack = (DSVActionPack) parseClass("com.dravera.ssp.xmlmodel.dsv.action.pack",
				ACTION_PACK_XML, true);
	}

	/**
	 * Same effect as parseText: both refill the developer text map.
	 */
	public void parseDevText() {
		cacheDeveloperTexts();
	}

	/** The editor's text table: the developer texts the build also uses. */
	public void parseText() {
		cacheDeveloperTexts();
	}

	public void parseDeText() {
		cacheDeTexts();
	}

	public void parseEnText() {
		cacheEnTexts();
	}

	/**
	 * Stores the result so getDSVEventLogAssign returns it; parseId2ClassNumber and
	 * parseLocationList below only return theirs.
	 */
	public DSVEventLogAssign parseSysLogAssign() {
		_eventLogAssign = (DSVEventLogAssign) parseClass(
				"com.dravera.ssp.xmlmodel.dsv.eventlog.assign", SYS_LOG_ASSIGN_XML,
				true);
		return _eventLogAssign;
	}

	public DSVMessageAssign parseSysMessageAssign() {
		_messageAssign = (DSVMessageAssign) parseClass(
				"com.dravera.ssp.xmlmodel.dsv.message.assign",
				SYS_MESSAGE_ASSIGN_XML, true);
		return _messageAssign;
	}

	public DRTDATA parseId2ClassNumber() {
		DRTDATA drtData = (DRTDATA) parseClass(
				"com.dravera.ssp.xmlmodel.drt.data", ID_2_CLASS_NUMBER_XML,
				true);
		return drtData;
	}

	private static JAXBContext getJAXBContext(String packageName) {
		// Lookup and insert both lowercase the name, so package names differing only in case share
		// one context.
		JAXBContext context = _jaxBContexts.get(packageName
				.toLowerCase());

		if (context == null) {
			try {
				// JDK 17 has no JAXB of its own: the implementation and the XML model are reached
				// through this bundle's class loader.
				context = JAXBContext.newInstance(packageName, DiagnosticsXMLDBExportParser.class.getClassLoader());
			} catch (JAXBException e) {
				ExceptionLogger.logException(e);
				throw new RuntimeException(e);
			}
			_jaxBContexts.put(packageName.toLowerCase(), context);
		}

		return context;
	}

	private Map<String, String> cacheDeveloperTexts() {
		_devTextHashmap = cacheTexts(new String[] { (DEV_TEXT_XML) });
		return _devTextHashmap;
	}

	private Map<String, String> cacheDeTexts() {
		// Order matters: ids in the second file overwrite equal ids from the first.
		_deTextHashmap = cacheTexts(new String[] { DE_TEXT_XML,
				DE_PAS_TEXT_XML });
		return _deTextHashmap;
	}

	private Map<String, String> cacheEnTexts() {
		_enTextHashmap = cacheTexts(new String[] { EN_TEXT_XML,
				EN_PAS_TEXT_XML });
		return _enTextHashmap;
	}

	private Map<String, String> cacheTexts(String[] fileNames) {
		// For example, if id "A" maps to "x" in the first file and "y" in the second, the map ends
		// with "y" for "A", still at the position where "A" was first inserted, since
		// LinkedHashMap keeps insertion order on re-put.
		Map<String, String> idToText = new LinkedHashMap<String, String>();
		for (int i = 0; i < fileNames.length; i++) {
			DSVText texts = (DSVText) parseClass(
					"com.dravera.ssp.xmlmodel.dsv.text",
					fileNames[i],true);
			List<DSVText.Text> listEn = texts.getText();
			for (DSVText.Text t : listEn) {
				idToText.put(t.getId(), t.getValue());
			}

		}
		return idToText;

	}

	/**
	 * The clazz argument is a JAXB package name, not a class name; relative_path selects how
	 * getFileAsInputStream resolves file.
	 */
	private Object parseClass(String clazz, String file, boolean relative_path) {

		try {
			JAXBContext jc = getJAXBContext(clazz);
			Unmarshaller unmarshaller = jc.createUnmarshaller();
			InputStream textStream = getFileAsInputStream(file,
					relative_path);
			// The inner try closes the stream whether unmarshal returns or throws; close errors
			// are only logged.
			try {
				Object result = unmarshaller.unmarshal(textStream);

				return result;
			} finally {
				if (textStream != null) {
					try {
						textStream.close();
					} catch (IOException e) {
						ExceptionLogger.logException(e);
					}
				}
			}

		} catch (JAXBException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}

	}

	/**
	 * Relative names are appended to <install>/PASConfig/diagnostics/. Other names are read as a
	 * file path. Open errors are only logged, and null is returned.
	 */
	private InputStream getFileAsInputStream(String fileName, boolean relative) {
		Location configArea = Platform.getInstallLocation();
		InputStream textStream = null;
		try {
			if (relative) {
				// For example, "/xml/Prio_List.xml" is appended after the diagnostics folder and
				// its separator, so the URL is the install location followed by PASConfig,
				// diagnostics and that name.
				textStream = new URL(configArea.getURL().toExternalForm()
						+ "PASConfig" + File.separator
						+ "diagnostics"
						+ File.separator + fileName).openStream();
			} else {
				// A relative path here is resolved against the working directory when File
				// converts it to a URI.
				textStream = new File(fileName).toURI().toURL().openStream();
			}

		} catch (MalformedURLException e1) {
			ExceptionLogger.logException(e1);

			e1.printStackTrace();
		} catch (IOException e1) {
			ExceptionLogger.logException(e1);

			e1.printStackTrace();
		}
		return textStream;
	}

	public void parsePriorities() {
		// Only the no-argument forms store the result in a field; the overloads taking a file name
		// just return it.
		_prioList = parsePriorities(PRIO_LIST_XML, true);
	}

	public DSVPrioList parsePriorities(String filename, boolean relative_path) {
		return (DSVPrioList) parseClass("com.dravera.ssp.xmlmodel.dsv.priority.list",
				filename, relative_path);
	}

	public void parseScopes() {
		_scopeList = parseScopes(SCOPE_LIST_XML, true);
	}

	public DSVScopeList parseScopes(String filename, boolean relative_path) {
		return (DSVScopeList) parseClass("com.dravera.ssp.xmlmodel.dsv.scope.list",
				filename, relative_path);
	}

	public void parseResponsibilites() {
		_respList = parseResponsibilites(RESP_LIST_XML, true);
	}

	public DSVResponsibilityList parseResponsibilites(String filename,
			boolean relative_path) {
		return (DSVResponsibilityList) parseClass(
				"com.dravera.ssp.xmlmodel.dsv.responsibility.list", filename,
				relative_path);
	}
	
	public DSVLocation parseLocationList() {
		DSVLocation location = (DSVLocation) parseClass(
				"com.dravera.ssp.xmlmodel.dsv.location",
				LOCATION_LIST_XML, true);
		return location;
	}


	// getters

	public Map<String, String> get_devTextHashmap() {
		return _devTextHashmap;
	}

	public Map<String, String> get_textHashmap() {
		// Returns the same developer text map as get_devTextHashmap.
		return _devTextHashmap;
	}

	public Map<String, String> get_deTextHashmap() {
		return _deTextHashmap;
	}

	public Map<String, String> get_enTextHashmap() {
		return _enTextHashmap;
	}

	public DSVEventLogAssign getDSVEventLogAssign() {
		return _eventLogAssign;
	}

	public DSVPrioList getDSVPrioList() {
		return _prioList;
	}

	public DSVScopeList getDSVScopeList() {
		return _scopeList;
	}

	public DSVResponsibilityList getDSVRespList() {
		return _respList;
	}

	public static final byte[] intToByteArray(int x) {
		// Bytes 0 to 3 stay zero and bytes 4 to 7 hold x big-endian: 0x01020304 gives
		// 0,0,0,0,1,2,3,4, and -1 gives four zeros then four 0xFF bytes.
		byte buf[] = new byte[8];
		buf[4] = (byte) ((x & 0xff000000) >>> 24);
		buf[5] = (byte) ((x & 0x00ff0000) >>> 16);
		buf[6] = (byte) ((x & 0x0000ff00) >>> 8);
		buf[7] = (byte) (x & 0x0000ff);

		return buf;
	}

	public static byte[] hexStringToByteArray(String s) {
		int len = s.length();
		byte[] data = new byte[len / 2];
		// Each character pair becomes one byte with the first character as the high nibble: "0aFF"
		// gives 0x0A and 0xFF. An odd length makes charAt(i + 1) throw on the last character.
		for (int i = 0; i < len; i += 2) {
			data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character
					.digit(s.charAt(i + 1), 16));
		}
		if (data.length == 0) {
			System.out.println(data);
		}
		return data;
	}

	/**
	 * Builds the contexts for each package the parse methods use, so later parses take them from
	 * the cache.
	 */
	public static void initJaxBCache() {
		getJAXBContext("com.dravera.ssp.xmlmodel.dsv.action.pack");
		getJAXBContext("com.dravera.ssp.xmlmodel.dsv.text");
		getJAXBContext("com.dravera.ssp.xmlmodel.drt.data");
		getJAXBContext("com.dravera.ssp.xmlmodel.dsv.location");
		getJAXBContext("com.dravera.ssp.xmlmodel.dsv.priority.list");
		getJAXBContext("com.dravera.ssp.xmlmodel.dsv.responsibility.list");
		getJAXBContext("com.dravera.ssp.xmlmodel.dsv.scope.list");
		getJAXBContext("com.dravera.ssp.xmlmodel.dsv.eventlog.assign");
		getJAXBContext("com.dravera.ssp.xmlmodel.dsv.message.assign");
	}
}
