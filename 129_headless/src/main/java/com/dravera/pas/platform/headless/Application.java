/*
 * Runs a headless Equinox application that builds runtime XML from an engineering XML file, and
 * can also validate it, download it, start PLCs and compare it with reference output. start reads
 * the command-line options and picks one path: print usage, run the XML-RPC server, run a suite
 * file, or run one test through executeTest. executeTest loads the project, sets static system
 * properties, and calls createRuntimeDocuments, which reads the source and Schematron locations
 * from instance fields that executeTest assigns just before. It then deletes the project and
 * clears the undo history. Every failure goes to the ITestFailIListener given to the constructor.
 */
package com.dravera.pas.platform.headless;

import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASOperationHistory;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.headless.compare.XmlDirCompare;
import com.dravera.pas.platform.headless.interfaces.IEventLog;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildSystemProviderModel;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.online.logic.DownloadService;
import com.dravera.pas.platform.online.logic.PlcService;
import com.dravera.pas.platform.online.logic.shellit.ShellIt;
import com.dravera.pas.platform.passerver.pasapiserver.PASServer;
import com.dravera.pas.platform.passerver.pasapiserver.PASServerConfiguration;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASServer;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASServerConfiguration;
import com.dravera.pas.platform.runtime.xmleng.interfaces.IXML2EngModel;
import com.dravera.pas.platform.runtime.xmleng.parser.XML2EngModel;
import com.dravera.pas.platform.sspxmldevelopertest.interfaces.IDDTInput;
import com.dravera.pas.platform.sspxmldevelopertest.interfaces.ISSPXMLTestManager;
import com.dravera.pas.platform.sspxmldevelopertest.interfaces.ISSPXMLTestResult;
import com.dravera.pas.platform.sspxmldevelopertest.testmanager.SSPXMLTestManager;
import com.dravera.pas.sspbuildsystem.logic.converter.JAXBContextCache;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;
import com.ximpleware.NavException;
import com.ximpleware.VTDGen;
import com.ximpleware.VTDNav;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkEvent;
import org.osgi.framework.FrameworkListener;
import org.osgi.framework.wiring.FrameworkWiring;

/**
 * This class controls all aspects of the application's execution
 */
public class Application implements IApplication {
    
    /**
     * Script names and paths are Windows-style. Names that begin with a backslash are appended to
     * a directory path that has no trailing separator. The others are appended to a path that
     * already ends with one.
     */
    private static final String CREATE_LOG_FILE_BAT_FILE_NAME = "createLogFile.bat";
    private static final String TEST_BEHAVIOUR_BAT_FILE_NAME = "\\testBehaviour.bat";
    private static final String RUN_AND_DOWNLOAD_DDT = "\\runAndDownloadDDT.bat";
    private static final String TESTSCRIPT_DIRECTORY_NAME = "testscript\\";
    /**
     * Relative to the process working directory, so the automated test paths resolve only when the
     * application is started from a directory next to the test plug-in.
     */
    private static final String PATH_TO_TEST_SCRIPTS = "..\\com.dravera.pas.platform.headless.test\\src\\testscript\\";
    private static final String SET_UP_TEST_BAT_FILE_NAME = "setUpTest.bat";
    	
	/**
	 * Created on first use by getLogger, not when the class loads.
	 */
	private static Logger logger = null;

	/**
     * @return The logger for this class
     */
    public static Logger getLogger() {
        if (null == logger) {
            logger = PlatformCorePlugin.getLogger(Application.class);
        }
        return logger;
    }

    /**
     * Used only to name the variable in the error that cleanRuntimePSDirectory throws. The value
     * itself is read through RuntimeUtils.
     */
    private final String PILZ_DIR_ENV_VARIABLE_NAME = "PILZ_RT_DIR";
    /**
     * Receives the message of each failure that stops a test. In a suite it is called once per
     * failing test, and the suite carries on with the next test.
     */
    private ITestFailIListener _failListener;
    /**
     * Set by executeTest just before createRuntimeDocuments and read there for the Schematron
     * validation. Suite runs pass null for it.
     */
    private String _sourceLocation;
    private String _schematronFilesLocation;

    /**
     * Construct with a fail test listener that ignores failures
     */
    public Application() {
        // The Equinox launcher creates IApplication instances through this no-argument
        // constructor, so a run from the command line reports failures to a NullTestFailIListener.
        this(new NullTestFailIListener());
    }
    
    /**
     * Construct with a fail test listener
     *@param pListener : The fail test listener
     */
    public Application(ITestFailIListener pListener) {
        _failListener  = pListener;
    	
    }

    /**
     * Waits until the framework has delivered the events queued so far. The plug-ins that loading
     * this class starts (the workbench's among them) hear of their start asynchronously; returning
     * before that stops the framework under them ("BundleContext is no longer valid"). The
     * framework hands the refresh's event to its listener after the ones queued before it.
     */
    private static void awaitQueuedFrameworkEvents() throws InterruptedException {
        final CountDownLatch delivered = new CountDownLatch(1);
        // An empty bundle list still makes the framework run a refresh and post its completion
        // event to the listener. That delivery is the signal that earlier events have been handed
        // out.
        Platform.getBundle("org.eclipse.osgi").adapt(FrameworkWiring.class)
                .refreshBundles(Collections.<Bundle> emptyList(), new FrameworkListener() {
                    public void frameworkEvent(FrameworkEvent event) {
                        delivered.countDown();
                    }
                });
        // The wait is capped at 10 seconds and its result is ignored, so after a timeout start
        // returns anyway.
        delivered.await(10, TimeUnit.SECONDS);
    }

    /**
     * Starts the application
     */
    public Object start(IApplicationContext context) throws Exception {
        System.out.println("PAS Headless start ...");
        getLogger().debug("PAS Headless start ...");

        // Passed to ArgsParser, which prints it for -USAGE or when a required path is missing. The
        // suite example shows the attribute and element names that executeSuite reads.
        String usage = "\n" + "PAS Headless usage ...\n" + "\n" + "Path information: Required\n"+ "-XML_ENG: location of the engineering xml\n"
                + "-RUNTIME_OUTPUT_PATH: location to put output\n" + "\n" + "Flag information: -BUILD_XML_ONLY cannot be used with -DOWNLOAD\n"
                + "-USE_HWCONFIG_LIB: use the dbase for modules. if not set, reload module definition from file system. Recommended to leave out\n" + "-BUILD_XML_ONLY: only ouput runtime xml\n"
                + "-DOWNLOAD: "
                + "perform the download - device name is myPC\n" + "-PLC_TO_START: "
                + "Specify plc to start following download e.g. -PLC_TO_START=myPC\n" + "--- Test Parameters ---\n" + "-SOURCE_FOLDER: Source location. Schematron tests may need this of their rules etc are to be "
                + "stored relative to the plugin.\n" + "-SCHEMATRON_FILES: Location of Schematron Stylesheets. These are used internally to generate the Schematron reports.\n" + "-TEST: perform Schematron tests. Note: <-SOURCE_FOLDER> should "
                + "be set unless tests use absolute addressing to rules/reports etc.\n" + "\n"
	            + "-CLEAN_RT: clean output directory. This will remove all files in the Runtime Folder, specified above." + "\n" + "\n"
                + "-COMPARE_DIRECTORY If this is specified then the test will do a compare between the xml\n"
                + " files generated by this test and the xml files in the comparedir. \n" + "This can be useful for regression testing. \n"
	            + "If there are differences they will be printed to the file specified in the -COMPARE_RESULTS_FILE argument\n" + "e.g. -COMPARE_DIRECTORY=c:\\temp\\oldfiles -COMPARE_RESULTS=c:\\temp\\diff\\diff.xml" + "\n" + "\n"
		        + "-COMPARE_RESULTS See description of -COMPARE_DIRECTORY above." + "\n" + "\n"
                + "-SUITE: e.g. -SUITE=c:\\test\\basicsuite.xml\n"
	            + "Path to XML file containing test suite.\n"
                + "If this is specified all other arguments are ignored" +
                "and the data in the testsuite xml file is used.\n"
                + "e.g. -SUITE=c:\\test\\basicsuite.xml" + "\n" + "Here is a test suite example containing a single test. \n"
                + "The attributes and tags map to the parameters documented above:\n" + "<?xml version=\"1.0\"?>\n"
                + "<PASTestSuite>\n" + "    <Tests>\n"
                + "        <Test\n" + "            name=\"localIoLocalPlc\"\n"
                + "            enabled=\"Y\" \n" + "            download=\"Y\" \n"
                + "            schematron=\"N\" \n" + "            clean=\"Y\" \n"
                + "            plcToStart = \"myPC\">\n" + "\n"
                + "            <inp>.\\localIoLocalPlc.xml</inp>\n"
		        + "            <out>.\\output\\latest</out>\n"
                + "            <comparedir>.\\output\\stable</comparedir>\n" + "            <compareresults>.\\output\\diff\\diff.xml</compareresults>\n"
                + "\n" + "        </Test>\n" + "     </Tests>\n"
                + "</PASTestSuite>\n";

        // The launcher stores the command-line arguments under this key. The cast assumes they
        // arrive as a String array.
        String[] arguments = (String[]) context.getArguments().get("application.args");
        ArgsParser args = new ArgsParser(arguments, usage);
        // -USAGE is checked first and is the only exit that waits for queued framework events
        // before returning.
        if (args.contains("-USAGE")) {
            args.printUsage();
            awaitQueuedFrameworkEvents();
            return null;
        }

        // Server mode takes the port as the option's value and also passes on
        // -RUNTIME_OUTPUT_PATH. It returns right after startServer(false) and skips all test
        // handling.
        if (args.contains("-XMLRPC_SERVER")) {
            String port = args.get("-XMLRPC_SERVER");
            String runtimeOutputPath = args.get("-RUNTIME_OUTPUT_PATH");
            IPASServerConfiguration serverConfig = new PASServerConfiguration();
            serverConfig.setConfiguration("ServerPort", port);
            serverConfig.setConfiguration("RuntimeOutputPath", runtimeOutputPath);
            startXMLRPCServer(serverConfig);
            return null;
        }
        
        // Weaving is switched on only by this flag on the single-test path. executeSuite always
        // starts it itself.
        if (args.contains("-ASPECTS_LOADTIME_WEAVING")) {
            	startAspectJWeaving();
        }
        

        String suiteFile = args.get("-SUITE");
        // A suite file overrides every other option below. Its own tests supply paths and flags,
        // and it always runs non-automated from here.
        if (suiteFile != null) {
            executeSuite(suiteFile, false);
            return null;
        }

        String runtimeLocation = args.get("-RUNTIME_OUTPUT_PATH");
        // The output path is checked before -XML_ENG, so when both are missing only the output
        // path is reported.
        if (runtimeLocation == null) {
            args.printArgFailure("-RUNTIME_OUTPUT_PATH");
            return null;
        }

        String xmlEngLocation = args.get("-XML_ENG");
        if (xmlEngLocation == null) {
            args.printArgFailure("-XML_ENG");
            return null;
        }

        // The empty default gives an empty PLC list. Split on commas and trim each entry, " A, ,B
        // " becomes ["A", "B"], because the blank middle entry is dropped.
        String plcToStart = args.get("-PLC_TO_START", "");
        
        StringTokenizer st = new StringTokenizer(plcToStart, ",");
        List<String> listOfPLCsToStart = new ArrayList<String>();
        while (st.hasMoreTokens()) {
        	String nextPLC = st.nextToken().trim();
        	if (!nextPLC.equals("")) {
        		listOfPLCsToStart.add(nextPLC);
        		if (getLogger().isTraceEnabled()) {
        			getLogger().trace("PLC to start: \"" + nextPLC + "\"");
        		}
        	}
        }
        
        // Starts filling the JAXB context cache on a background thread, so it overlaps with the
        // checks and project loading that follow.
        initializeJAXBContexts();

        // Flags are true when present, whatever value they carry. -COMPARE_DIRECTORY and
        // -COMPARE_RESULTS_FILE stay null when absent, which turns off the comparison step.
        boolean download = args.contains("-DOWNLOAD");
        boolean useHwConfigLib = args.contains("-USE_HWCONFIG_LIB");
        boolean buildXmlOnly = args.contains("-BUILD_XML_ONLY");
        boolean testOutput = args.contains("-TEST");
        String sourceLocation = args.get("-SOURCE_FOLDER");
        String schematronFilesLocation = args.get("-SCHEMATRON_FILES");
        boolean cleanOutputDir = args.contains("-CLEAN_RT");
        boolean eventLog = args.contains("-EVENT_LOG");
        
        String compareDir = args.get("-COMPARE_DIRECTORY");
        String compareResultsFile = args.get("-COMPARE_RESULTS_FILE");

        executeTest(runtimeLocation, xmlEngLocation, download, useHwConfigLib, buildXmlOnly, testOutput, sourceLocation, schematronFilesLocation, listOfPLCsToStart, cleanOutputDir, compareDir, compareResultsFile, eventLog);
        
        System.out.println("\nPAS Headless end ...");
        return null;
    }

    /**
     * Start the Pas Server 
     * @param serverConfig
     */
    private void startXMLRPCServer(IPASServerConfiguration serverConfig) {
    	System.setProperty("USE_DB", "false");
        IPASServer server = new PASServer(serverConfig);
        
        server.startServer(false);
    }

    /**
     * Execute a test given the arguments
     * @param runtimeLocation
     * @param xmlEngLocation
     * @param download
     * @param useHwConfigLib
     * @param buildXmlOnly
     * @param testOutput
     * @param cleanOutputDir
     */
    public void executeTest(String runtimeLocation, String xmlEngLocation, boolean download, boolean useHwConfigLib, boolean buildXmlOnly, boolean testOutput, 
    		String sourceLocation, String schematronFilesLocation, List<String> listOfPLCsToStart, boolean cleanOutputDir, String compareDir, String compareResultsFile, boolean eventLog) {
        // A missing engineering file is only printed here. The run goes on, and loading the file
        // below then decides what happens.
        File xmlEng = new File(xmlEngLocation);
        if (!xmlEng.exists()) {
            System.out.println("Error: File does not exist: " + xmlEng);
        }

        File rl = new File(runtimeLocation);
        // && binds tighter than ||, so mkdir is tried only when the path is not an existing
        // directory. mkdir creates a single level, so a missing parent directory leads to the
        // failure branch.
        if (rl.exists() && rl.isDirectory() == true || rl.mkdir() == true) {
            // We can run test
        } else {
            String msg = "Could not create output directory: " + rl.getAbsolutePath();
            System.out.println(msg) ;
            getLogger().error(msg);
            _failListener.handleTestFailed(msg);
            return;
        }

        
        // Both checks run after the output directory may already have been created. A rejected run
        // can therefore leave an empty directory behind.
        if (buildXmlOnly == true && download == true) {
            System.out.println("Error: Cannot download when only runtime xml is generated. See Usage <-USAGE>");
            _failListener.handleTestFailed("Error: Cannot download when only runtime xml is generated. See Usage <-USAGE>");
            return;
        }
        
        if (compareDir != null && compareResultsFile == null){
            System.out.println("Error: If -COMPARE_DIRECTORY is specified then -COMPARE_RESULTS_FILE must be specified.");
            _failListener.handleTestFailed("Error: If -COMPARE_DIRECTORY is specified then -COMPARE_RESULTS_FILE must be specified.");
            return;
        }

        
        // Set static config properties
        System.setProperty("USE_DB", useHwConfigLib==true?"true":"false");
        // These process-wide properties are the static configuration that the build reads as the
        // strings "true" or "false". They must be set before createRuntimeDocuments, and each test
        // of a suite overwrites them.
        System.setProperty("BUILD_XML_ONLY", buildXmlOnly==true?"true":"false");

        // Clean output dir
        if (getLogger().isTraceEnabled()) {
            getLogger().trace("About to clean dir");
        }
        // Deletes only the top-level entries of the output directory. Subdirectories that still
        // hold files stay, because File.delete does not remove non-empty directories.
        if (cleanOutputDir == true) {
            cleanDirectory(runtimeLocation);
        }

	     // Read project from eng xml
	     IXML2EngModel xml2Eng = new XML2EngModel();
	     xml2Eng.loadFromFile(xmlEngLocation);
	     // Only the first parsed project is used. An empty list ends the run with
	     // IndexOutOfBoundsException, which a suite catches and reports as a failure.
	     List<Project> projList = xml2Eng.parse();

	     String projectName = projList.get(0).getName();
	     
	     //Get project
		 IProjectManager man = PlatformLogicPlugin.getProjectManager();
		 // The project is found by the name read from the XML, so it must be known to the project
		 // manager by the time the file has been parsed.
		 IPasProject proj = man.getProjectByName(projectName);
		 try {
			// A failed save is logged and printed, and the build still goes ahead with whatever
			// state the project has.
			proj.saveAllResources();
		} catch (IOException e1) {
			ExceptionLogger.logException(e1);
			e1.printStackTrace();
		}
	
        // Create the runtime documents for the project
        if (getLogger().isTraceEnabled()) {
            getLogger().trace("Create runtime docs");
        }
		// Stored in fields instead of being passed along, because createRuntimeDocuments hands
		// them to validateSSPXMLDocuments together with the engineering file path.
		_sourceLocation = sourceLocation;
		_schematronFilesLocation = schematronFilesLocation;
		createRuntimeDocuments(runtimeLocation, proj, buildXmlOnly, download, listOfPLCsToStart, testOutput, eventLog, xmlEngLocation);
		
		if (getLogger().isTraceEnabled()) {
            getLogger().trace ("Docs created ");
        }

		// Clean up: delete the project and clear the undo history
        man.deleteProject(proj, false, false);
        // Deleting the project and clearing the global undo context keep one run's project and
        // operations from being left over when the next test of a suite loads its own.
        PASOperationHistory oh = (PASOperationHistory)PlatformTransactionUtils.getWorkspaceOperationHistory();
        oh.clearStack(IOperationHistory.GLOBAL_UNDO_CONTEXT);
		
		if (compareDir != null ){
		    //Do comparison
	        String filter = ".*\\.xml";
            // Stays null if either canonical path fails. The message below then contains the text
            // "null" in place of the directory pair.
            String compareDirs = null;
            try {
                // Example: compareDir "stable" and output "latest" under c:\t become the line
                // "c:\t\stable" "c:\t\latest", quoted so that paths with spaces can be pasted
                // as-is.
                compareDirs = "\"" + new File(compareDir).getCanonicalPath() + "\" \"" + new File(runtimeLocation).getCanonicalPath() + "\"" + "\n";
            } catch (IOException ignore) {
                ExceptionLogger.logException(ignore);
            }
            // If the compare results file does not exist then create its parent directory
            File compFile = new File(compareResultsFile);
            // Only the immediate parent is created, with mkdir, so a results file nested two
            // missing levels deep still has no directory.
            if (!compFile.exists()){
                File parent = compFile.getParentFile();
                if (parent != null && !parent.exists()){
                    parent.mkdir();
                }
            }
	        // A true result means differences were found in files matching the .xml regular
	        // expression. That path prints the banner, opens a viewer and reports a failure. False
	        // only prints the two directories.
	        if (XmlDirCompare.compare(compareDir, runtimeLocation, filter, compareResultsFile)){
	            StringBuffer message = new StringBuffer();
	            message.append("*********XML DIFFERENCES FOUND*************\n");
	            message.append("Results:\n");
	            message.append(compareResultsFile + "\n");
	            message.append("Directories:\n");

	            message.append(compareDirs);
	            message.append("*******************************************\n");
		    	System.err.println(message.toString());
		    	// Run winmerge to show differences
		    	try {
		    		// Opens an external diff program on both directories without waiting. A
		    		// RuntimeException from the launch is logged so that the failure report below
		    		// still happens.
		    		String[] args = {"winmergeu", compareDir, runtimeLocation};
					ShellIt.runProcessDontWait(args);
		    	} catch (RuntimeException ex){
		    		ExceptionLogger.logException(ex);
		    	}
		    	_failListener.handleTestFailed(message.toString());
	        } else {
	            System.out.println("There are no XML differences but here are the directories if you want to compare them:");
	            System.out.println(compareDirs);
	        }
		}

    }
    
    /**
     * Run the test automatically.  This is similar to the executeTest method 
     * except that it first runs the set up batch script of the test case and 
     * afterwards runs the behaviour test batch script.
     * @param latestXmlDir The name of the directory where the runtime xml will be put
     * @param ddtFileLocation The location of the DDT file
     * @param listOfPLCsToStart The PLCs to start
     * @param testOutput <code>true</code> if testing of the runtime xml files should be carried out
     * @param cleanRuntimeDir <code>true</code> if the runtime directory should be cleared
     * @param compareResultsFile The name of the file containing the differences
     * @param stableXmlDir The directory containing the "stable" xml files 
     * @param eventLog <code>true</code> if the event log tests should be subscribed
     */
    public void executeAutomatedTest(final String latestXmlDir, final String ddtFileLocation, final List<String> listOfPLCsToStart, final boolean testOutput, 
    		final boolean cleanRuntimeDir, final String compareResultsFile, final String stableXmlDir, final boolean eventLog){
    	// As in executeTest, a missing DDT file is only printed and the run continues.
    	File xmlEng = new File(ddtFileLocation);
        if (!xmlEng.exists()) {
            System.out.println("Error: File does not exist: " + xmlEng);
        }
        
        File testScriptDir = new File(PATH_TO_TEST_SCRIPTS);
        if (!testScriptDir.exists()){
            System.out.println("Error: Directory does not exist: " + testScriptDir);
        }
        
        String testScriptsLocation = testScriptDir.getAbsolutePath();
        String testcaseScriptsLocation = xmlEng.getParentFile().getPath()+ "\\" + TESTSCRIPT_DIRECTORY_NAME;
        // Run the set up script
		try {
			// "cmd /c start" runs the script in a separate window, so the call returns at once.
			// The fixed 5-second sleep gives the script time before the build starts. The script
			// receives the shared test-script directory as its argument.
			String[] args = {"cmd", "/c","start", testcaseScriptsLocation+ SET_UP_TEST_BAT_FILE_NAME, testScriptsLocation};
			ShellIt.runProcessDontWait(args);
			// Give the set up script time to run
			Thread.sleep(5000);
		} catch (RuntimeException ex){
			ExceptionLogger.logException(ex);
			String msg ="Could not run bat script: " + testcaseScriptsLocation + SET_UP_TEST_BAT_FILE_NAME;
			System.out.println(msg);
			getLogger().error(msg);
			_failListener.handleTestFailed(msg);
			return;
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e);
		}
	

       	File rl = new File(latestXmlDir);
	       // The same output-directory rule as in executeTest, checked here so that a failure is
	       // reported before the build is attempted.
	       if ((rl.exists() && rl.isDirectory() == true) || rl.mkdir() == true) {
	           // We can run test
	       } else {
	           String msg = "Could not create output directory: " + rl.getAbsolutePath();
	           System.out.println(msg) ;
	           getLogger().error(msg);
	           _failListener.handleTestFailed(msg);
	           return;
	       }
       
        ////////////
        /*Step 2*/
        ///////////
       executeTest( latestXmlDir, ddtFileLocation, true, false, false, testOutput, null, null, 
    		   new ArrayList<String>(), cleanRuntimeDir, null, compareResultsFile, eventLog);
       
       // After the download, the code waits 50 one-second steps, about 50 seconds, printing a dot
       // for each step, so that remote devices can restart before the behaviour script runs.
       System.out.println("HACK: waiting in order to allow remote device(s) to restart");
       
       for(int i=0; i < 50; i++){
			try {
				System.out.print(".");
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				ExceptionLogger.logException(e);
				getLogger().error(e);
				e.printStackTrace();
			}
       }
       System.out.println();
       
       ///////////
       /*Step 3*/
       ///////////
       try {
    	   						File ddtFile = new File(ddtFileLocation);
    	   						// getName keeps the extension, so for c:\t\a.xml the script
    	   						// receives "a.xml" as the project name.
    	   						String projectName = ddtFile.getName();
    	                        // The behaviour script is taken from the shared script directory.
    	                        // It receives the case script directory, the shared script
    	                        // directory, the latest and stable XML directories, and the
    	                        // project name, in that order.
    	                        String[] args = {"cmd", "/c", "start", testScriptsLocation+ TEST_BEHAVIOUR_BAT_FILE_NAME, testcaseScriptsLocation, testScriptsLocation,
    	                        		latestXmlDir, stableXmlDir, projectName};
    	                        ShellIt.runProcessAndWait(args);
    	                        
       								} catch (RuntimeException ex){
       									ExceptionLogger.logException(ex);
       									String msg ="Could not run bat script: " + testcaseScriptsLocation + TEST_BEHAVIOUR_BAT_FILE_NAME;
       									System.out.println(msg);
       									getLogger().error(msg);				
       									_failListener.handleTestFailed(msg);
       									return;
       								}

    }

    /**
     * 
     * @param suiteFile
     * @param isAutomatedTest <code>true</code> if the test is an automated test.
     * @see Application#executeAutomatedTest(String, String, List, boolean, boolean, String, String, boolean)
     */
    public void executeSuite(String suiteFile, final boolean isAutomatedTest) {
        try {            
            File f = new File(suiteFile);
            // Anything other than an existing regular file stops the suite before any test runs.
            if (f.exists() == false || f.isFile() == false) {
                if (getLogger().isTraceEnabled()) {
                    getLogger().trace("File does not exist: " + suiteFile);
                }
                _failListener.handleTestFailed("File does not exist: ");
                return;
            }          
            
          // Automated suites first create the log file through a shared script and wait for the
          // launch to return before running tests.
          if (isAutomatedTest){     
            // Run the script for creating the log file
            try {
                String[] args = {"cmd", "/c", "start", PATH_TO_TEST_SCRIPTS+CREATE_LOG_FILE_BAT_FILE_NAME};
                ShellIt.runProcessAndWait(args);
            } catch (RuntimeException ex){
                ExceptionLogger.logException(ex);
                String msg ="Could not run bat script: " + PATH_TO_TEST_SCRIPTS+CREATE_LOG_FILE_BAT_FILE_NAME;
                System.out.println(msg);
                getLogger().error(msg);
                _failListener.handleTestFailed(msg);
                return;
            }
           }
            
            // Weaving and the background JAXB cache start are done once per suite, before any
            // test, whichever way the suite was launched.
            startAspectJWeaving();
            
            initializeJAXBContexts();            

            String suiteFilePath = f.getParent();
            FileInputStream fis = new FileInputStream(f);
            // The buffer is sized from File.length and filled with one read call. The cast to int
            // limits the suite file to under 2 GB.
            byte[] xmlByteArray = new byte[(int) f.length()];
            try {
                fis.read(xmlByteArray);
            } finally {
                fis.close();
            }

            VTDGen vg = new VTDGen();
            vg.setDoc(xmlByteArray);
            // Parsed with namespace awareness on, since the boolean argument to VTDGen.parse is
            // the namespace flag.
            vg.parse(true);
            VTDNav nav = vg.getNav();
            // The root must be PASTestSuite with a Tests child holding at least one Test.
            // Otherwise the condition is false and the suite ends without running or reporting
            // anything.
            if (nav.matchElement("PASTestSuite") && nav.toElement(VTDNav.FIRST_CHILD, "Tests") && nav.toElement(VTDNav.FIRST_CHILD, "Test")) {
                do {
                    // "enabled" defaults to true and the other flags default to false, so a bare
                    // Test element runs as a build-only test.
                    boolean enabled = getBooleanAttributeValue(nav, "enabled", true);
                    if (enabled) {
                        boolean download = getBooleanAttributeValue(nav, "download", false);
                        // Build-only is always the opposite of download, so a suite test never
                        // hits the download conflict check in executeTest.
                        boolean buildXmlOnly = !download;
                        // Suite tests never use the hardware configuration library, so USE_DB is
                        // always set to "false" for them.
                        boolean useHwConfigLib = false;
                        boolean testOutput = getBooleanAttributeValue(nav, "schematron", false);
                        boolean cleanRuntimeDir = getBooleanAttributeValue(nav, "clean", false);
                        boolean eventLog = getBooleanAttributeValue(nav, "EventLog", false);
                      
                        String name = "Unnamed test";
                        // getAttrVal returns -1 when the attribute is absent, which leaves the
                        // default name.
                        int ind = nav.getAttrVal("name");
                        if (ind != -1) {
                            name = nav.toString(ind);
                        }

                        String plcsToStart = "";
                        ind = nav.getAttrVal("plcToStart");
                        List<String> listOfPLCsToStart = new ArrayList<String>();
                        if (ind != -1) {
                            plcsToStart = nav.toString(ind);
                            StringTokenizer st = new StringTokenizer(plcsToStart, ",");
                            while (st.hasMoreTokens()) {
                            	String nextPLC = st.nextToken().trim();
                            	if (!nextPLC.equals("")) {
                            		listOfPLCsToStart.add(nextPLC);
                            		if (getLogger().isTraceEnabled()) {
                            			getLogger().trace("PLC to start: \"" + nextPLC + "\"");
                            		}
                            	}
                            }
                        }
                        
                        if (getLogger().isTraceEnabled()) {
                            getLogger().trace("\n\n-------Executing Test: " + name + " -----------------------\n\n");
                        }

                        // Saves the cursor at the Test element. Child navigation below moves it,
                        // and pop restores it so that the sibling move at the end of the loop
                        // starts from this Test.
                        nav.push();
                        
                        String inp = "";
                        String out = "";
                        // Each lookup starts from where the previous match left the cursor, so the
                        // children are expected in the order inp, out, comparedir, compareresults.
                        if (nav.toElement(VTDNav.FIRST_CHILD, "inp")) {
                            // getText returns the index of the element's text, and relative paths
                            // are resolved against the suite file's directory.
                            inp = getFullPathFromXml(suiteFilePath, nav.toString(nav.getText()));
                        } else {
                            if (getLogger().isTraceEnabled()) {
                                getLogger().trace("Warning: Failed to find <inp> element in test");
                            }
                        }
                        if (nav.toElement(VTDNav.NEXT_SIBLING, "out")) {
                            out = getFullPathFromXml(suiteFilePath, nav.toString(nav.getText()));
                        } else {
                            if (getLogger().isTraceEnabled()) {
                                getLogger().trace("Warning: Failed to find <out> element in test");
                            }
                        }
                        String compareDir = null;
                        String compareResultsFile = null;
                        if (nav.toElement(VTDNav.NEXT_SIBLING, "comparedir")) {
                            compareDir = getFullPathFromXml(suiteFilePath, nav.toString(nav.getText()));
                            // Remove md5 elements if only xml is generated
                            // and the test is not automated
                            if (buildXmlOnly && !isAutomatedTest){
                            	if (getLogger().isTraceEnabled()) {
	                                getLogger().trace("Zero md5 blocks");
	                            }
                                MD5Cleaner.cleanXMLDirForDiff(compareDir);
                            }
                        }
                        if (nav.toElement(VTDNav.NEXT_SIBLING, "compareresults")) {
                            compareResultsFile = getFullPathFromXml(suiteFilePath, nav.toString(nav.getText()));
                        }


                        if (isAutomatedTest){
                        	// In automated mode the out path is the latest XML directory, inp is
                        	// the DDT file, and comparedir is passed as the stable directory that
                        	// the behaviour script compares against.
                        	executeAutomatedTest(out, inp,  listOfPLCsToStart, testOutput, cleanRuntimeDir, compareResultsFile, compareDir, eventLog);
                        } else {
                        	// Suite tests pass no source or Schematron location, so validation
                        	// gets nulls for both.
                        	executeTest(out, inp, download, useHwConfigLib, buildXmlOnly, testOutput, null, null, listOfPLCsToStart, cleanRuntimeDir, compareDir, compareResultsFile, eventLog);
                        }
                        nav.pop();
                    }
                } while (nav.toElement(VTDNav.NEXT_SIBLING));


            }
        } catch (Exception e) {
            // Any exception ends the whole suite, including the remaining tests. The listener
            // receives the exception class and then the class and method of each stack frame, one
            // per line.
            ExceptionLogger.logException(e);
            e.printStackTrace();
            StackTraceElement[] elms = e.getStackTrace();
            StringBuffer messages = new StringBuffer();
            for (StackTraceElement  elm: elms) {
                messages.append(" Class : "+ elm.getClassName() +" " +"Method : "+ elm.getMethodName() +"\n");
            }
            _failListener.handleTestFailed("\nException "+e.getClass().toString() + " " +messages.toString());
        }
    }

    private String getFullPathFromXml(String suiteFilePath, String xmlText) {
        // Example: "  out\latest " in a suite under c:\s becomes c:\s\out\latest. An absolute path
        // is only trimmed.
        xmlText = xmlText.trim();
        if (new File(xmlText).isAbsolute() == false) {
            xmlText = suiteFilePath + File.separator + xmlText;
        }
        return xmlText;
    }

    /**
     * @param nav
     * @param attrName
     * @param defaultValue
     * @return <code>true</code> if the attribute is set to "Y", the default value if the attribute does not exist
     * @throws NavException
     */
    boolean getBooleanAttributeValue(VTDNav nav, String attrName, boolean defaultValue) throws NavException {
        // The comparison ignores case, so "y" also counts as true. Any other present value, such
        // as "N" or "yes", gives false rather than the default.
        int ind = nav.getAttrVal(attrName);
        if (ind != -1) {
            return nav.toString(ind).equalsIgnoreCase("Y");
        } else {
            return defaultValue;
        }
    }

    private void createRuntimeDocuments(String runtimeLocation, IPasProject proj, boolean buildXmlOnly, boolean download, List<String> listOfPLCsToStart, boolean testOutput, boolean eventLog, String validationFileLocation) {
        IExtensionRegistry registry = Platform.getExtensionRegistry();
    
        // Without an extension registry the method does nothing: no build and no event-log
        // subscription.
        if(registry!=null){
        	if (getLogger().isTraceEnabled()) {
        		getLogger().trace("build system provider");
        	}
	        IExtensionPoint extensionPoint = registry.getExtensionPoint("com.dravera.pas.platform.logic.buildsystemprovider");

	        if (extensionPoint != null) {	            
	            // Each configuration element of the build-system-provider extension point gets its
	            // own build, validation, MD5 cleaning and download, one after another into the
	            // same output directory.
	            for (int i = 0; i < extensionPoint.getConfigurationElements().length; i++) {
	                // create the Binary Model -> file system
	                BuildSystemProviderModel buildSysProvider = new BuildSystemProviderModel(extensionPoint.getConfigurationElements()[i]);
	                if (getLogger().isTraceEnabled()) {
	                	getLogger().trace("build");
	                }
	                buildSysProvider.build(proj, new DummyBuildSystemCallback(), runtimeLocation, true);
	                
	                IBuildSystemProvider.BuildState buildState = buildSysProvider.getBuildState();
	                // A failed build returns from the whole method. Later providers are skipped
	                // and event-log subscribers are not started.
	                if (buildState == IBuildSystemProvider.BuildState.Fail) {
	                    System.err.println("Build has failed: download will not be attempted");
	                    getLogger().error("Build has failed: download will not be attempted");
	                    return;
	                }
	                
	                if (testOutput) {
	                    if (getLogger().isTraceEnabled()) {
	                        getLogger().trace("validate runtime model");
	                    }
	                    validateRuntimeModel();
	                    if (getLogger().isTraceEnabled()) {
	                        getLogger().trace("validate sspxml");
	                    }
	                    // The validation file is the engineering XML path passed from executeTest.
	                    // A failing validation also returns before any download or event-log
	                    // subscription.
	                    boolean sspxmlResult = validateSSPXMLDocuments(runtimeLocation, validationFileLocation, _sourceLocation, _schematronFilesLocation);
	                    if (sspxmlResult == false) {
	                        return;
	                    }
	                }

                    if (buildXmlOnly) {
                        if (getLogger().isTraceEnabled()) {
                            getLogger().trace("Zero md5 blocks");
                        }
                        // Zeroes the MD5 blocks in the freshly built output so it can be diffed
                        // with stable files cleaned the same way.
                        MD5Cleaner.cleanXMLDirForDiff(runtimeLocation);
                    }
	
	                if (download==true) {
	                    // The runtime ps directory is emptied before each download. Its
	                    // RuntimeException, when the runtime directory is not defined, is not
	                    // caught here, so it ends the run. In a suite, executeSuite's handler
	                    // catches it.
	                    cleanRuntimePSDirectory();
	                    if (downloadRuntime(buildSysProvider, runtimeLocation) == true) {
	                    	System.out.println("***********************DOWNLOAD SUCCEEDED******************");
	                        
	                        PlcService service = new PlcService();
	                        // PLCs are started in list order only after a successful download.
	                        // Each start result is printed, and a failed start does not stop the
	                        // later ones.
	                        if(listOfPLCsToStart.size() != 0){
	                    	  
	                        for (String plcToStart : listOfPLCsToStart) {
	                            PlcService.State success = service.start(plcToStart);
	                            if (success == PlcService.State.SUCCEEDED) {
	                            	System.out.println("***********************PLC START SUCCEEDED******************");
	                            } else {
	                            	System.out.println("******************PLC START FAILED***********************");
	                            }
	                        }
	                        }else
	                        	System.out.println("***********************NO PLC TO START *********************");
	                    }else 
	                    	System.out.println("***********************DOWNLOAD FAILED******************");
	                }
	            }
	        }
        }
        
        // Each extension contributes a class from its "class" attribute. It is created as an
        // IEventLog and subscribed. A failure in one is logged and the rest are still subscribed.
        if (eventLog && registry != null){
        	if (getLogger().isTraceEnabled()) {
        		getLogger().trace("Event Logger");
        	}
        	for (IConfigurationElement configElement : registry.getConfigurationElementsFor("com.dravera.pas.platform.headless.EventLogTest")) {
    			try {
    				IEventLog domain = (IEventLog) configElement.createExecutableExtension("class");
    				domain.subscribe();
    			} catch (Exception e) {
    				ExceptionLogger.logException(e);
    			}
    		}
        }
        
    }

    /**
     * {@inheritDoc}
     */
    public void stop() {
        // No-op
    }
    
    /**
     * @param buildManager
     * @param runtimeLocation
     * @return outcome of the download
     */
    private boolean downloadRuntime( IBuildSystemProvider   buildManager,  String runtimeLocation) {
        // The device the tool runs on gives the project server SSP id. The global and local
        // document distribution list names come from the same provider that did the build.
        String deviceName = buildManager.getNameOfDeviceToolIsRunningOn();
        String deviceProjectServerSSPID = SSPIDutil.getProjectServerId(deviceName);
        String binLoc = runtimeLocation;
        String docDistId = buildManager.getDocumentDistributionListDocumentName();
        String localDocDistId = buildManager.getLocalDocumentDistributionListDocumentName();
        System.out.println("$$ docDistId"+docDistId);
        System.out.println("$$ localDocDistId"+localDocDistId);
        // The built output directory itself is the binary location passed to the download.
        return DownloadService.download(deviceProjectServerSSPID, binLoc, docDistId, localDocDistId);
    }

    /**
     * Delete ps directory
     */
    private void cleanRuntimePSDirectory() {
		 // A null result means the runtime directory variable is not set, and that case is turned
		 // into a RuntimeException.
		 String pilzRtDir = RuntimeUtils.getPilzRtDir();
    	 if(pilzRtDir == null){
             String msg = "The environment variable: "+PILZ_DIR_ENV_VARIABLE_NAME+", is not defined. Cannot clear runtime dir.";
             throw new RuntimeException(msg);
    	 }
    
         // Only the ps subfolder is cleared, for example C:\rt\ps for a runtime directory C:\rt,
         // and only its top-level files.
         cleanDirectory(pilzRtDir + File.separator + "ps");
    }    
    
    /**
     * Delete files (not recursively) from a directory
     * @param directory
     */
    private void cleanDirectory(String directory){
         File projectStoreDir = new  File(directory);
         // A missing directory is a no-op, so cleaning is harmless on a first run.
         if(projectStoreDir.exists()==false){
               return;
         }
         // Entries are deleted from the last index down. The listing is taken again on each pass,
         // and what gets deleted is the entry at the current index of that listing.
         for (int i = projectStoreDir.listFiles().length - 1; i >= 0; i--){
                 projectStoreDir.listFiles()[i].delete();
         }
    }   
    
    /**
     * Runtime model validation is not implemented
     */
    private void validateRuntimeModel() {
    }  

    /**
     * Run the SSP XML validation tests
     * @param runtimeLocation
     * @param xmlEngLocation
     * @param sourceLocation
     * @param schematronFilesLocation
     * @return true if all SSP XML document validation tests pass - false otherwise
     */

    private boolean validateSSPXMLDocuments(final String runtimeLocation, final String xmlEngLocation, final String sourceLocation, final String schematronFilesLocation) {
        System.out.println("** Running SSP XML Document Validation Tests ...");
        ISSPXMLTestManager mgr = SSPXMLTestManager.getInstance(); 
        // The anonymous input exposes the four locations captured as final parameters. Null source
        // or Schematron locations from suite runs are passed through unchanged.
        List<ISSPXMLTestResult> testResults = mgr.runTests(new IDDTInput() {
            
            public String getRuntimeOutputLocation() {
                return runtimeLocation;
            }
            
            public String getXMLEngLocation() {
                return xmlEngLocation;
            }
            
            public String getSourceLocation() {
                return sourceLocation;
            }
            
            public String getSchematronLocation() {
                return schematronFilesLocation;
            }
        });
        
        boolean noTestFailed = true;
        System.out.println("** SSP XML Document Validation Results ...");
        // Results are numbered from 1 in the printout. Any result that did not pass makes the
        // method return false, but all results are still printed.
        for (int nIndex = 0; nIndex < testResults.size(); nIndex++) {
            ISSPXMLTestResult result = testResults.get(nIndex);
            System.out.println();
            System.out.println("** SSP XML Document Validation Test " + (nIndex+1));
            System.out.println("** Test Name: " + result.getTestName());
            
            if (result.isTestPassed() == true) {
                System.out.println("All documents pass test!");
            } else {
                noTestFailed = false;
                
                // A failed result with nested tests prints only its failing children, because
                // passed ones return early in printErrorTagsInResult. Without children, its own
                // error tags are printed.
                if (result.getTests().size() != 0) {
                    for (ISSPXMLTestResult internalResult : result.getTests()) {
                        
                        printErrorTagsInResult(internalResult);
                    }                   
                } else {
                    
                    printErrorTagsInResult(result);
                }
            }
        }
        
        return noTestFailed;
    }
    
    private void printErrorTagsInResult(ISSPXMLTestResult result) {
        
        if (result.isTestPassed()) {
            //nothing to do!
            return;
        }
        
        System.out.println("SSP Document: "+result.getTestSSPDocument());
        System.out.println("Test FAILED, following are the details ...");
        // Prints each error tag with its message, in the key set's iteration order. The set is
        // copied to an array again on each pass.
        Set<String> keys = result.getTestSSPDocumentErrorTags().keySet();       
        for (int index = 0; index < keys.size(); index++) {
            String element = (String) keys.toArray()[index];       
            String errorMsg = result.getTestSSPDocumentErrorTags().get(element);
            System.out.println(element + " --  "+errorMsg);
        }
    }
    
    private void startAspectJWeaving(){
    	Utils.startWeaving();
    }
    
    private void initializeJAXBContexts() {
    	// Runs without being waited for. Callers go on at once, and nothing here reports whether
    	// the cache finished or failed.
    	new Thread(new Runnable() {		
			@Override
			public void run() {
		    	JAXBContextCache cache = JAXBContextCache.getInstance();
		    	cache.init();
			}
		}).start();
    }
    
    
}
