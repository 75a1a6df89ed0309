/*
 * Runs safety agent tests against a PAS project build. Each test enables one agent, or only a
 * configuration, in an aspects XML file, builds the runtime binaries, and expects the build to
 * fail with an error that matches a configured regex. provideAgentData turns a domain list and
 * each domain's XML file into sorted test entries. launchTest consumes one entry: on a domain
 * change it switches the active aspects file and the report file, then toggles enabled flags,
 * builds through loadAndBuildProject and judges the outcome in verifyBuildFailed. The project is
 * set up once, on the first build, and kept in fields; paths are resolved at class load from two
 * properties files, with defaults under the PAS root directory.
 */
package com.dravera.pas.safety.agentrunner;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.passerver.pasapiserver.PASAPIXMLRPCHandler;
import com.dravera.pas.platform.passerver.pasapiserver.PASServer;
import com.dravera.pas.platform.passerver.pasapiserver.PASServerConfiguration;
import com.dravera.pas.platform.passerver.pasapiserver.pasapimanager.PASAPIManager;
import com.dravera.pas.platform.passerver.tests.TestPAS_templateTestCase;
import com.dravera.pas.platform.passerver.tests.utils.CustomDevice;
import com.dravera.pas.platform.passerver.tests.utils.Device;
import com.dravera.pas.platform.passerver.tests.utils.Expert_DataFlow_POU_1;
import com.dravera.pas.platform.passerver.tests.utils.Expert_DataFlow_POU_2;
import com.dravera.pas.platform.passerver.tests.utils.POU;
import com.dravera.pas.platform.passerver.tests.utils.Project;
import com.dravera.pas.platform.passerver.tests.utils.TemplateUtilities;
import com.dravera.pas.platform.passerver.tests.utils.Variable;
import com.dravera.pas.profibus.integration.test.build.profisafe.TestProfisafeSimpleMappingBuild;
import com.sun.org.apache.xml.internal.serialize.OutputFormat;
import com.sun.org.apache.xml.internal.serialize.XMLSerializer;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.core.runtime.FileLocator;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Instance fields carry state from one launchTest call to the next (lastTestDomain, reportWriter,
 * firstRun, the project and devices), so tests on one instance must run one after another, in the
 * sorted order from provideAgentData.
 */
public class CommonSafetyAgentRunner extends TestPAS_templateTestCase {

	/**
	 * Orders test entries by domain, then by agent name, falling back to the config key when the
	 * entry has no agent.
	 */
	static class SafetyTestComparator implements Comparator<SafetyAgentTestData> {

		public int compare(SafetyAgentTestData t1, SafetyAgentTestData t2) {
			// Within one domain, an agent-less entry sorts by its config key, so domain "A" with
			// config "c" comes before domain "A" with agent "x".
			if (t2.getDomain().equals(t1.getDomain())) {
				String t1Name = (t1.getAgentName() != null ? t1.getAgentName() : t1.getConfigKey());
				String t2Name = (t2.getAgentName() != null ? t2.getAgentName() : t2.getConfigKey());
				return t1Name.compareTo(t2Name);

			}
			return t1.getDomain().compareTo(t2.getDomain());
		}
	}

	private static final String PROPERTIES_FILE_NAME = "safetyagentconfig.properties";
	private static final String RESULTSCHECKER_PROPERTIES_FILE_NAME = "resultchecker.properties";
	/**
	 * Static fields initialize from top to bottom. SAFETY_AGENT_PROPERTIES must stay above the
	 * four path fields below, because their getters read it and would otherwise call getProperty
	 * on null.
	 */
	private static Properties RESULTSCHECKER_PROPERTIES = getResultsCheckerProperties();
	private static Properties SAFETY_AGENT_PROPERTIES = getSafetyAgentsProperties();
	private static final String AGENT_LOCATION = getSafetyAgentLocation();
	/**
	 * A filename prefix rather than a directory: with "/ws/" and domain "core", launchTest writes
	 * "/ws/core.txt".
	 */
	private static final String AGENT_REPORT_FILE = getAgentReportFileLocation();
	private static final String AGENT_LIST = getAgentList();
	private static final File AGENT_DIRECTORY = getAgentDirectory();
	private static final String CONFIGURATIONS_NODE = "Configuration";
	private static final SimpleDateFormat FMT = new SimpleDateFormat("d MMM yyyy HH:mm:ss");
	/**
	 * Set by buildProject when the build succeeds, or fails without a matching error; launchTest
	 * resets both names to null before each build, and verifyBuildFailed reads them afterwards.
	 */
	private String failedAgentName;
	private String passedAgentName;
	/**
	 * One report per domain; it is replaced when the domain changes and must be open before log is
	 * called.
	 */
	private BufferedWriter reportWriter;
	/**
	 * Built on a fresh server in the constructor and used only to fetch build errors; the build
	 * itself goes through TemplateUtilities' handler.
	 */
	private PASAPIXMLRPCHandler _apiHandler = null;
	private PASAPIManager _apiManager = null;

	private Device _smallDevice = null;
	private Device _mediumDevice = null;
	private Device _largeDevice = null;
	private Device _fauDevice = null;

	private Expert_DataFlow_POU_1 _pou_1 = null;
	private Expert_DataFlow_POU_2 _pou_2 = null;

	private Project _project = null;

	/**
	 * Makes loadAndBuildProject create the project and devices only on the first call of this
	 * instance.
	 */
	private boolean firstRun = true;

	/**
	 * Domain of the previous test; null until the first launchTest call, which forces the first
	 * domain switch.
	 */
	private String lastTestDomain;

	public CommonSafetyAgentRunner() throws IOException {

		super("SafetyAgentTestRun");
		firstRun = true;

		getLogger().debug(">>>>> Creating agent runner");

		PASServerConfiguration config = new PASServerConfiguration();
		PASServer server = new PASServer(config);
		_apiManager = new PASAPIManager(server);
		_apiHandler = new PASAPIXMLRPCHandler(_apiManager);
	}

	/**
	 * Loads the map from agent name (or config key) to expected error regex. A read failure is
	 * logged and leaves the properties empty, and then every check in
	 * checkSafetyExceptionIsAsExpected returns false.
	 */
	private static Properties getResultsCheckerProperties() {

		Properties properties = new Properties();

		try {

			InputStream in = new FileInputStream(getPASRootDirectory()
					+ File.separator + RESULTSCHECKER_PROPERTIES_FILE_NAME);
			try {
				properties.load(in);
			} finally {
				in.close();
			}

			getLogger().debug(">>>>> Successfully loaded: " + RESULTSCHECKER_PROPERTIES_FILE_NAME);
		} catch (IOException e) {
			getLogger().error(">>>>> Error reading SafetyAgent Results Checker Properties file." + e.getMessage());
		}
		return properties;

	}

	/**
	 * Overwrites dest with the bytes of source, reading in 1024-byte chunks.
	 */
	private void copy(File source, File dest) throws IOException {

		InputStream in = new FileInputStream(source);
		OutputStream out = new FileOutputStream(dest);

		byte[] buf = new byte[1024];
		int len;
		// read returns -1 at end of stream, which ends the loop.
		while ((len = in.read(buf)) > 0) {
			out.write(buf, 0, len);
		}
		in.close();
		out.close();
	}

	/**
	 * The agent list file maps each domain key to an XML filename inside AGENT_DIRECTORY. Each
	 * Configuration in that file gives one entry per Class agent, or a single entry with a null
	 * agent when it has none. Returns the sorted entries as a plain Object array.
	 */
	public static Object[] provideAgentData() throws IOException, AgentException {

		List<SafetyAgentTestData> agentsToTest = new ArrayList<SafetyAgentTestData>();
		Properties p = new Properties();
		InputStream in = new FileInputStream(AGENT_LIST);
		try {
			p.load(in);
		} finally {
			in.close();
		}
		// Properties key order is unspecified; the sort below makes the final order deterministic.
		Enumeration keys = p.keys();

		while (keys.hasMoreElements()) {

			String domain = (String) keys.nextElement();
			String filename = p.getProperty(domain);
			HashMap<String, ArrayList<String>> configurationList = parseFileForItems(AGENT_DIRECTORY
					+ File.separator + filename);

			Iterator<String> configKeysIter = configurationList.keySet()
					.iterator();
			while (configKeysIter.hasNext()) {

				String configKey = configKeysIter.next();
				List<String> agentNames = configurationList.get(configKey);
				// A configuration without Class children is still tested once, with the null agent
				// name marking a config-only run.
				if (!agentNames.isEmpty()) {

					for (String agentName : agentNames) {
						SafetyAgentTestData data = new SafetyAgentTestData(domain, filename, configKey, agentName);
						agentsToTest.add(data);

					}
				} else {
					SafetyAgentTestData data = new SafetyAgentTestData(domain, filename, configKey, null);
					agentsToTest.add(data);
				}
			}
		}
		SafetyTestComparator comparator = new SafetyTestComparator();
		// Sorting groups the entries by domain, so launchTest copies the aspects file and reopens
		// the report only once per domain.
		Collections.sort(agentsToTest, comparator);
		comparator = null;
		return agentsToTest.toArray();

	}

	/**
	 * Runs one test entry. The configuration and agent are enabled before the build so the build
	 * sees them, and disabled afterwards so the next entry starts from disabled flags.
	 * AgentException from verifyBuildFailed marks the test as failed.
	 */
	protected void launchTest(SafetyAgentTestData data) throws IOException, AgentException {

		String domain = data.getDomain();
		String agentName = data.getAgentName();
		String fileName = data.getFilename();
		String configKey = data.getConfigKey();

		// The first call, with lastTestDomain null, and every domain change install that domain's
		// XML file and start a new report.
		if (lastTestDomain == null || !domain.equals(lastTestDomain)) {

			// Installs the domain's file as pasaspects.xml in the agent directory; with both path
			// properties unset, this is the same file that enableConfig and enableClass edit.
			copy(new File(AGENT_DIRECTORY, fileName), new File(AGENT_DIRECTORY, "pasaspects.xml"));

			if (reportWriter != null) {

				reportWriter.close();

			}
			// FileWriter truncates any earlier report for this domain.
			reportWriter = new BufferedWriter(new FileWriter(new File(AGENT_REPORT_FILE + domain + ".txt")));

		}
		lastTestDomain = domain;

		log("Started Safety Agent Test at " + FMT.format(new Date(System.currentTimeMillis())));
		enableConfig(configKey, true);

		if (agentName == null) {
			log("[ConfigKey]" + configKey);
		} else {
			log("[Agent]" + agentName);
		}
		enableClass(agentName, true);
		failedAgentName = null;
		passedAgentName = null;

		// Config-only entries build under their config key, which then also serves as the key for
		// the expected regex.
		String name = agentName != null ? agentName : configKey;
		loadAndBuildProject(name);

		enableClass(agentName, false);
		enableConfig(configKey, false);

		log("Completed Safety Agent Test at " + FMT.format(new Date(System.currentTimeMillis())));

		verifyBuildFailed();
	}

	/**
	 * Turns the outcome recorded by buildProject into report lines and a verdict. A non-null
	 * failedAgentName means the build succeeded or failed for another reason, and this throws.
	 */
	private void verifyBuildFailed() throws AgentException {

		if (failedAgentName != null) {

			log("The following agent did not cause the build to fail as expected.\nPlease check these manually:");
			log("-" + failedAgentName);
			log("AUTOMATED SAFETY TEST RESULT:FAILED");

			throw new AgentException("The following agent did not cause the expected build failure: " + failedAgentName
					+ ". " + "Refer to the Log file in location specified by 'AgentReportFileLocation' property for "
					+ "more detail.");

		} else {

			log("The following agents have been tested\n");
			log("-" + passedAgentName);
			log("AUTOMATED SAFETY TEST RESULT:PASSED");

		}
	}

	/**
	 * Flushes after every line so the report is complete up to any later failure; IO errors become
	 * AgentException.
	 */
	private void log(String content) throws AgentException {

		try {
			reportWriter.write(content);
			reportWriter.newLine();
			reportWriter.flush();
		} catch (IOException ioe) {
			throw new AgentException("Could not write to report file: " + ioe.getMessage());
		}
	}

	/**
	 * Builds the active project under the given name. The name is used for result bookkeeping and
	 * regex lookup, not to select an agent.
	 */
	public void loadAndBuildProject(String agentName) throws AgentException {
		// Set up once per instance; later calls reuse _project and the devices.
		if (firstRun) {
			_project = loadUpProject();
			firstRun = false;
			ArrayList<String> fauModules = new ArrayList<String>();

			fauModules.add("PSSu K F FAU B");
			fauModules.add("PSSu K F FAU P");
			_fauDevice = new CustomDevice(_project, "fauDevice", "203.0.113.77", "312070");
			_fauDevice.addModules(fauModules);
		}

		// The build runs against the platform's active project, which is checked here rather than
		// _project.
		if (PlatformLogicPlugin.getProjectManager().getActiveProject() == null) {
			throw new AgentException("Project is null");
		} else {
			buildProject(agentName);

		}

		try {
			// Pauses one second after each build; an interrupt is printed and ignored.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Maps each Configuration id in the XML file to the agentName values of its Class children, in
	 * document order. Every Configuration needs an id and every Class an agentName attribute, or
	 * getNamedItem returns null and the chained call throws. Parse and IO errors are rethrown
	 * unchecked.
	 */
	private static HashMap<String, ArrayList<String>> parseFileForItems(String filePath) {

		HashMap<String, ArrayList<String>> configurationList = new HashMap<String, ArrayList<String>>();

		try {
			File file = new File(filePath);
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// External general and parameter entities are switched off so the parse reads only
			// this file.
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(file);
			doc.getDocumentElement().normalize();
			// Matches Configuration elements at any depth in the document.
			NodeList nodeLst = doc.getElementsByTagName(CONFIGURATIONS_NODE);

			for (int s = 0; s < nodeLst.getLength(); s++) {

				Node fstNode = nodeLst.item(s);
				ArrayList<String> agents = new ArrayList<String>();
				String configID = fstNode.getAttributes().getNamedItem("id")
						.getTextContent();
				// A repeated id replaces the earlier list, so only the last Configuration with
				// that id contributes agents.
				configurationList.put(configID, agents);

				NodeList clsNodes = fstNode.getChildNodes();

				for (int i = 0; i < clsNodes.getLength(); i++) {

					if (clsNodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
						getLogger().info(
								">>>>> " + clsNodes.item(i).getNodeName());
						// Only direct element children named Class, in any letter case, are
						// collected.
						if (clsNodes.item(i).getNodeName()
								.equalsIgnoreCase("Class")) {
							String agentName = clsNodes
									.item(i)
									.getAttributes()
									.getNamedItem("agentName")
									.getTextContent();
							agents.add(agentName);
						}
					}
				}

			}

		} catch (ParserConfigurationException e) {
			throw new RuntimeException(e);

		} catch (SAXException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return configurationList;
	}

	/**
	 * Sets enabled="Y" or "N" on every Configuration whose id equals config, then rewrites the
	 * whole file with indentation. Each Configuration must carry both id and enabled attributes;
	 * any failure is rethrown unchecked.
	 */
	private void enableConfig(String config, boolean enabled) {

		try {
			File file = new File(AGENT_LOCATION);
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(file);
			doc.getDocumentElement().normalize();
			NodeList nodeLst = doc.getElementsByTagName(CONFIGURATIONS_NODE);
			for (int s = 0; s < nodeLst.getLength(); s++) {
				Node fstNode = nodeLst.item(s);
				NamedNodeMap attributeMap = fstNode.getAttributes();

				Node idNode = attributeMap.getNamedItem("id");
				Node enabledNode = attributeMap.getNamedItem("enabled");

				// Every Configuration with a matching id is changed, not just the first.
				if (idNode.getNodeValue().equals(config)) {

					if (enabled) {
						enabledNode.setNodeValue("Y");
					} else {
						enabledNode.setNodeValue("N");
					}
				}
			}
			// The whole document is serialized back over the file, so other elements keep their
			// state from the parse.
			OutputFormat format = new OutputFormat(doc);
			format.setIndenting(true);
			FileOutputStream fos = new FileOutputStream(file);
			XMLSerializer serializer = new XMLSerializer(fos, format);
			serializer.serialize(doc);
			fos.close();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Same as enableConfig, but matched by the agentName of Class elements.
	 */
	private void enableClass(String agentName, boolean enabled) {

		// Config-only entries have no agent, so the file is left untouched.
		if (agentName == null) {
			return;
		}
		try {
			File file = new File(AGENT_LOCATION);
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(file);
			doc.getDocumentElement().normalize();
			// Class elements are searched across the whole document, so an agent name listed under
			// several configurations is toggled in all of them.
			NodeList nodeLst = doc.getElementsByTagName("Class");

			for (int s = 0; s < nodeLst.getLength(); s++) {
				Node fstNode = nodeLst.item(s);
				NamedNodeMap attributeMap = fstNode.getAttributes();

				Node idNode = attributeMap.getNamedItem("agentName");
				Node enabledNode = attributeMap.getNamedItem("enabled");

				if (idNode.getNodeValue().equals(agentName)) {

					if (enabled) {
						enabledNode.setNodeValue("Y");
					} else {
						enabledNode.setNodeValue("N");
					}
				}
			}
			OutputFormat format = new OutputFormat(doc);
			format.setIndenting(true);
			FileOutputStream fos = new FileOutputStream(file);
			XMLSerializer serializer = new XMLSerializer(fos, format);
			serializer.serialize(doc);
			fos.close();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Records the outcome of one build: it passes only when the build fails and its errors include
	 * one that matches the expected regex. A successful build, or a failed one without a matching
	 * error, sets failedAgentName.
	 */
	private void buildProject(String agentName) throws AgentException {
		Map<String, Object> result = null;

		result = TemplateUtilities.getPASAPIHandler().PAS_buildRuntimeBinaries();
		// Unboxes the "MethodResult" entry, so the result map must hold a non-null Boolean under
		// that key.
		boolean pass = (Boolean) result.get("MethodResult");

		if (!pass) {

			if (!checkForErrors(agentName)) {
				failedAgentName = agentName;
			} else {
				passedAgentName = agentName;
			}
		} else {
			failedAgentName = agentName;
		}
	}

	/**
	 * Writes each build error to the report, indented by two tabs, then checks them against the
	 * expected regex. An empty error map returns false, so the test is recorded as failed.
	 */
	private boolean checkForErrors(String agentName) throws AgentException {
		Map<String, Object> errors = _apiHandler.PAS_getBuildErrors();
		if (errors.size() > 0) {
			String[] errorStrings = (String[]) errors.get("BuildErrors");
			for (String error : errorStrings) {
				log("\t\t" + error);
			}

			return checkSafetyExceptionIsAsExpected(agentName, errorStrings);

		}
		return false;
	}

	/**
	 * Returns true if any error string matches the regex stored in the results checker properties
	 * under agentName; a missing entry returns false.
	 */
	private boolean checkSafetyExceptionIsAsExpected(String agentName, String[] errorStrings) {
		String expectedSafetyLoopExceptionRegex = (String) RESULTSCHECKER_PROPERTIES.get(agentName);

		// This method does not declare AgentException, so a failed report write is printed and the
		// check goes on.
		try {
			log("checking that agent " + agentName + " returns " + expectedSafetyLoopExceptionRegex);
		} catch (AgentException e) {
			e.printStackTrace();
		}

		if (expectedSafetyLoopExceptionRegex == null) {
			return false;
		}

		for (String errorString : errorStrings) {
			// String.matches needs the whole string to match: ".*Loop.*" matches "Safety Loop
			// error", but "Loop" alone does not.
			if (errorString.matches(expectedSafetyLoopExceptionRegex)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Path of the aspects XML that enableConfig and enableClass edit. It defaults to
	 * pasaspects.xml under the PAS root, the same file that launchTest copies into when
	 * AgentDirectory is also unset.
	 */
	private static String getSafetyAgentLocation() {

		String property = SAFETY_AGENT_PROPERTIES.getProperty("SafetyAgentLocation");

		if (property == null || property.isEmpty()) {
			property = getPASRootDirectory() + File.separator + "pasaspects.xml";
		}

		getLogger().debug(">>>>> Returning " + property + " for safety agent location");
		return property;

	}

	/**
	 * Defaults to the PAS root plus a trailing separator, so the domain name is appended as a
	 * filename. A configured value needs its own trailing separator to name a directory.
	 */
	private static String getAgentReportFileLocation() {

		String property = SAFETY_AGENT_PROPERTIES.getProperty("AgentReportFileLocation");

		if (property == null || property.isEmpty()) {
			property = getPASRootDirectory() + File.separator;
		}
		getLogger().debug(">>>>> Returning " + property + " for agent report location");

		return property;

	}

	/**
	 * Location of the properties file that maps domains to XML filenames.
	 */
	private static String getAgentList() {

		String property = SAFETY_AGENT_PROPERTIES.getProperty("AgentList");

		if (property == null || property.isEmpty()) {
			property = getPASRootDirectory() + File.separator + "agentList.properties";
		}
		getLogger().debug(">>>>> Returning " + property + " for agent list location");

		return property;

	}

	/**
	 * Directory holding the per-domain XML files and the pasaspects.xml copy target.
	 */
	private static File getAgentDirectory() {

		String property = SAFETY_AGENT_PROPERTIES.getProperty("AgentDirectory");

		if (property == null || property.isEmpty()) {
			property = getPASRootDirectory();
		}

		getLogger().debug(">>>>> Returning " + property + " for agent directory");

		return new File(property);
	}

	/**
	 * Resolves the bundle root to a local file path and returns its grandparent. For
	 * "/ws/plugins/my.plugin/", the plugin root is "/ws/plugins/my.plugin", its parent is
	 * "/ws/plugins", and the result is "/ws".
	 */
	private static String getPASRootDirectory() {

		URL entry = Activator.getDefault().getBundle().getEntry("/");
		String rootDirectory = null;

		try {
			rootDirectory = FileLocator.toFileURL(entry).getPath();
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}

		File pluginRoot = new File(rootDirectory);
		return pluginRoot.getParentFile().getParent();
	}

	/**
	 * Reads the file by a relative name, so it resolves against the process working directory. A
	 * read failure is logged and leaves the properties empty, so every path getter falls back to
	 * its default.
	 */
	private static Properties getSafetyAgentsProperties() {

		Properties properties = new Properties();

		try {

			InputStream in = new FileInputStream(PROPERTIES_FILE_NAME);
			try {
				properties.load(in);
			} finally {
				in.close();
			}

			getLogger().debug(">>>>> Successfully loaded: " + PROPERTIES_FILE_NAME);
		} catch (IOException e) {
			getLogger().error(">>>>> Error reading SafetyAgent configuration." + e.getMessage());
		}
		return properties;

	}

	/**
	 * Devices are created first because the POU deployments and all the namespace generators read
	 * the device fields. The agree mappings need the variable lists returned while POU_1 is
	 * filled.
	 */
	private Project loadUpProject() {
		Project project = null;
		project = createProject("SafetyAgents");

		_smallDevice = createSmallDevice(project);
		_mediumDevice = createMediumDevice(project);
		_largeDevice = createLargeDevice(project);

		_pou_1 = new Expert_DataFlow_POU_1("POU_1", true);
		List<Variable> stVariables = addSTVariablesToPOU_1();
		List<Variable> fsVariables = addFSVariablesToPOU_1();
		// The extra variables are added to POU_1 before it is deployed, so the deployment includes
		// them.
		_pou_1.deployTo(_largeDevice);

		_pou_2 = new Expert_DataFlow_POU_2("POU_2", true);
		_pou_2.deployTo(_largeDevice);
		createMappings();
		createAgreeMappings(stVariables, fsVariables);
		// Adds the PROFIsafe devices and mappings to the same project after the local mappings.
		new TestProfisafeSimpleMappingBuild("").setupDevicesAndMappings(project);
		return project;
	}

	/**
	 * Maps the two ST and two FS agree variables, together with the two medium-device output
	 * namespaces, through TemplateUtilities.
	 */
	private void createAgreeMappings(List<Variable> stVariables, List<Variable> fsVariables) {
		List<String> fsOutAgree = generateIoNamespacesForFSOutputsForAgree();
		TemplateUtilities.createAgreeMappings2(stVariables, fsVariables, fsOutAgree);
	}

	/**
	 * Adds two BOOL output variables to POU_1 and returns them for the agree mappings.
	 */
	private List<Variable> addSTVariablesToPOU_1() {

		List<Variable> stVariables = new ArrayList<Variable>();
		Variable st1 = new Variable(
				"inBool1ForAgree_ST",
				"BOOL",
				"OUTPUT",
				POU._TRUE,
				POU._INDETERMINATE,
				true);

		stVariables.add(st1);

		Variable st2 = new Variable(
				"inBool2ForAgree_ST",
				"BOOL",
				"OUTPUT",
				POU._TRUE,
				POU._INDETERMINATE,
				true);

		stVariables.add(st2);
		_pou_1.addVariables(stVariables);
		return stVariables;
	}

	/**
	 * The SAFEBOOL counterparts of the ST variables, added to POU_1 in the same way.
	 */
	private List<Variable> addFSVariablesToPOU_1() {

		List<Variable> fsVariables = new ArrayList<Variable>();
		Variable fs1 = new Variable(
				"inBool1ForAgree_FS",
				"SAFEBOOL",
				"OUTPUT",
				POU._TRUE,
				POU._INDETERMINATE,
				true);

		fsVariables.add(fs1);

		Variable fs2 = new Variable(
				"inBool2ForAgree_FS",
				"SAFEBOOL",
				"OUTPUT",
				POU._TRUE,
				POU._INDETERMINATE,
				true);

		fsVariables.add(fs2);
		_pou_1.addVariables(fsVariables);
		return fsVariables;
	}

	/**
	 * Two namespaces from the medium device, index 0 and 1 of the same output.
	 */
	private List<String> generateIoNamespacesForFSOutputsForAgree() {
		List<String> ioNamespaces = new ArrayList<String>();
		ioNamespaces.add(_mediumDevice.getMappingNamespaceFor(4, "output", 0));
		ioNamespaces.add(_mediumDevice.getMappingNamespaceFor(4, "output", 1));
		return ioNamespaces;
	}

	/**
	 * Links each POU's mapped outputs to the other's mapped inputs in both directions, then maps
	 * each POU's IO lists to the namespace lists, each list kept in the order written in its
	 * generator.
	 */
	private void createMappings() {

		createVarToVarMappings(
				_pou_1.getMappedOutVars(),
				_pou_2.getMappedInVars());

		createVarToVarMappings(
				_pou_2.getMappedOutVars(),
				_pou_1.getMappedInVars());

		createVarToIoMappings(
				_pou_1.getIOMappedInputs(),
				generateIoNamespacesForFSInputs());

		createVarToIoMappings(
				_pou_1.getIOMappedOutputs(),
				generateIoNamespacesForFSOutputs());

		createVarToIoMappings(
				_pou_2.getIOMappedInputs(),
				generateIoNamespacesForSTInputs());

		createVarToIoMappings(
				_pou_2.getIOMappedOutputs(),
				generateIoNamespacesForSTOutputs());

	}

	/**
	 * Four output namespaces, taken from the large, small, large and medium devices in that order.
	 */
	private List<String> generateIoNamespacesForFSOutputs() {
		List<String> ioNamespaces = new ArrayList<String>();
		ioNamespaces.add(
				_largeDevice.getMappingNamespaceFor(6, "output", 2));
		ioNamespaces.add(_smallDevice.getMappingNamespaceFor(3, "output", 0));
		ioNamespaces.add(_largeDevice.getMappingNamespaceFor(5, "output", 0));
		ioNamespaces.add(_mediumDevice.getMappingNamespaceFor(3, "output", 0));
		return ioNamespaces;
	}

	/**
	 * Four input namespaces for POU_1, taken from the large, small, large and medium devices in
	 * that order.
	 */
	private List<String> generateIoNamespacesForFSInputs() {
		List<String> ioNamespaces = new ArrayList<String>();
		ioNamespaces.add(_largeDevice.getMappingNamespaceFor(4, "input", 2));
		ioNamespaces.add(_smallDevice.getMappingNamespaceFor(2, "input", 0));
		ioNamespaces.add(_largeDevice.getMappingNamespaceFor(4, "input", 1));
		ioNamespaces.add(_mediumDevice.getMappingNamespaceFor(2, "input", 1));
		return ioNamespaces;
	}

	/**
	 * Seven output namespaces for POU_2, spread over all three devices.
	 */
	private List<String> generateIoNamespacesForSTOutputs() {
		List<String> ioNamespaces = new ArrayList<String>();
		ioNamespaces.add(_largeDevice.getMappingNamespaceFor(5, "output", 1));
		ioNamespaces.add(_mediumDevice.getMappingNamespaceFor(3, "output", 1));
		ioNamespaces.add(_largeDevice.getMappingNamespaceFor(12, "output", 0));
		ioNamespaces.add(_mediumDevice.getMappingNamespaceFor(7, "output", 0));
		ioNamespaces.add(_smallDevice.getMappingNamespaceFor(5, "output", 0));
		ioNamespaces.add(_mediumDevice.getMappingNamespaceFor(1, "output", 0));
		ioNamespaces.add(_smallDevice.getMappingNamespaceFor(1, "output", 0));
		return ioNamespaces;
	}

	/**
	 * Seven input namespaces for POU_2, following the same device order as the ST outputs.
	 */
	private List<String> generateIoNamespacesForSTInputs() {
		List<String> ioNamespaces = new ArrayList<String>();
		ioNamespaces.add(_largeDevice.getMappingNamespaceFor(4, "input", 0));
		ioNamespaces.add(_mediumDevice.getMappingNamespaceFor(2, "input", 0));
		ioNamespaces.add(_largeDevice.getMappingNamespaceFor(11, "input", 0));
		ioNamespaces.add(_mediumDevice.getMappingNamespaceFor(6, "input", 0));
		ioNamespaces.add(_smallDevice.getMappingNamespaceFor(4, "input", 0));
		ioNamespaces.add(_mediumDevice.getMappingNamespaceFor(0, "input", 0));
		ioNamespaces.add(_smallDevice.getMappingNamespaceFor(0, "input", 0));
		return ioNamespaces;
	}

}
