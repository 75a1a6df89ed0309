package com.dravera.pas.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dravera.pas.stubs.controller.ControllerPeer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the program the way its users start it (launcher/pas, Equinox, the laid-out bundles) in
 * -PASAPI mode on a free port and asks its HTTP server on 127.0.0.1. The program opens an SWT
 * display, so the test runs it on the caller's display or on an Xvfb of its own, and stops both.
 */
public class PasApiStartTest
{
	private static final long START_TIMEOUT_MS = 90000;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Process xvfb;
	private String displayName;
	private Process program;
	private File log;

	@Before
	public void setUp() throws IOException
	{
		log = folder.newFile("program.log");
	}

	@After
	public void tearDown() throws InterruptedException
	{
		stop(program);
		stop(xvfb);
	}

	@Test
	public void pasApiAnswersHttpOnTheConfiguredPort() throws Exception
	{
		int port = freePort();
		File workspace = folder.newFolder("workspace");
		ProcessBuilder builder = new ProcessBuilder("bash", new File("pas").getAbsolutePath(), "-data", workspace.getPath(),
				"-PASAPI", "-Dpas_api_port=" + port);
		builder.environment().put("DISPLAY", display());
		builder.redirectErrorStream(true).redirectOutput(log);
		program = builder.start();

		int status = awaitHttpStatus(new URL("http://127.0.0.1:" + port + "/"));
		// Jetty answers; no servlet is registered at / yet, so the answer is "not found"
		assertEquals(HttpURLConnection.HTTP_NOT_FOUND, status);
		// the API mode holds the workspace: locked, and its version written
		assertTrue(new File(workspace, ".metadata/.lock").isFile());
		assertEquals("org.eclipse.core.runtime=1",
				new String(Files.readAllBytes(new File(workspace, ".metadata/version.ini").toPath()), StandardCharsets.UTF_8));
	}

	/**
	 * An LD program's diagram put through putPOU as the XMI text getPOU answers, as a client passes it
	 * on (here without its last line feed), loads again: the program takes a variable (before, the
	 * code file held the text as sent, whose CRC is not that of the diagram's XMI, so every load
	 * failed: "PAS_addVariable :: error adding a variable").
	 */
	@Test
	public void anLdDiagramPutThroughPutPouTakesAVariable() throws Exception
	{
		URL api = startProjectWithLdProgram();
		String diagram = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<xmi:XMI xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\""
				+ " xmlns:lld=\"http://www.dravera.com/lld/1.0\">\n  <lld:LadderDiagram id=\"_ld1\"/>\n</xmi:XMI>";
		String put = call(api, "pas.server.api.project.putPOU", "Name", "PLD", "var", "PROGRAM PLD\nVAR\nEND_VAR\n", "code", diagram);
		assertTrue(put, put.contains("<name>MethodResult</name><value><boolean>1</boolean>"));

		String answer = call(api, "pas.server.api.project.addVariable", "POUName", "PLD", "VariableClass", "VAR", "VariableType", "BOOL",
				"VariableNames", new String[] { "x" });

		assertTrue(answer, answer.contains("<name>MethodResult</name><value><boolean>1</boolean>"));
	}

	/**
	 * addVariable refuses a name the program already declares, as the other variable commands do (it
	 * wrote the declaration twice), and undeploypou of a program deployed nowhere answers without an
	 * exception (it answered "Index 0 out of bounds for length 0") and with MethodResult false (it answered true).
	 */
	@Test
	public void aDeclaredNameIsRefusedAndAnUndeployedProgramUndeploysNothing() throws Exception
	{
		URL api = startProjectWithLdProgram();
		Object[] addB = { "POUName", "PLD", "VariableClass", "VAR", "VariableType", "BOOL", "VariableNames", new String[] { "b" } };
		call(api, "pas.server.api.project.addVariable", addB);

		String again = call(api, "pas.server.api.project.addVariable", addB);
		String undeploy = call(api, "pas.server.api.offline.dynamic.undeploypou", "POUName", "PLD", "DeviceName", "PLC1");

		assertTrue(again, again.contains("<name>MethodResult</name><value><boolean>0</boolean>"));
		assertTrue(again, again.contains("The variable name is already being used"));
		assertEquals(1, call(api, "pas.server.api.project.getPOU", "Name", "PLD").split(" b  : BOOL").length - 1);
		assertTrue(undeploy, undeploy.contains("<name>MethodMessage</name><value><string></string>"));
		assertTrue(undeploy, undeploy.contains("<name>MethodResult</name><value><boolean>0</boolean>"));
	}

	/**
	 * A ladder program (a contact and a coil, put as XMI) deployed to a task of PLC1's failsafe
	 * resource builds through both channels: buildRuntimeBinaries writes its POU code document (before,
	 * channel A's code generation stopped at NoClassDefFoundError DirectedOrderedSparseMultigraph and
	 * channel B's at the ladder grammar it could not load or apply). The download then builds the local
	 * runtime PC1's documents again (no DDL details are kept for a folder outside the project), a
	 * reconfigure build, which makes no FS documents of PLC1 and so leaves it out of the reverse build
	 * (before, it stopped at "[HAL Compare] Entity is Null" and kept no DDL details). PLC1 is at another
	 * address than PC1, the local runtime's, which the build's network checks refuse to a second device.
	 */
	@Test
	public void aLadderProgramOnAFailsafeResourceBuildsThroughBothChannels() throws Exception
	{
		URL api = startProjectWithLdProgram();
		call(api, "pas.server.api.offline.dynamic.adddevice", "Name", "PLC1", "OrderNumber", "312070", "IPAddress", "127.0.0.3",
				"ReleaseCycleNumber", 9, "SerialNumber", "1", "SNTPClientEnabled", false, "SNTPServerEnabled", true, "SNTPIPAddress",
				"127.0.0.1", "SNTPPort", 123);
		String diagram = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><xmi:XMI xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\""
				+ " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:lld=\"http://www.dravera.com/lld/1.0\">"
				+ "<lld:NormalContact id=\"c\"><inputSockets id=\"ci\" outputs=\"ro\"><socketIdentifier id=\"cis\"/></inputSockets>"
				+ "<outputSockets id=\"co\" inputs=\"ki\"><socketIdentifier id=\"cos\"/></outputSockets><varName id=\"cn\" name=\"a\"/></lld:NormalContact>"
				+ "<lld:NormalCoil id=\"k\"><inputSockets id=\"ki\" outputs=\"co\"><socketIdentifier id=\"kis\"/></inputSockets>"
				+ "<outputSockets id=\"ko\" inputs=\"gi\"><socketIdentifier id=\"kos\"/></outputSockets><varName id=\"kn\" name=\"q\"/></lld:NormalCoil>"
				+ "<lld:GroundRail id=\"g\"><inputSockets id=\"gi\" outputs=\"ko\"><socketIdentifier id=\"gis\"/></inputSockets></lld:GroundRail>"
				+ "<lld:LadderDiagram id=\"d\"><rungs xsi:type=\"lld:Rung\" id=\"r\"><label id=\"l\"/><powerRail id=\"p\">"
				+ "<outputSockets id=\"ro\" inputs=\"ci\"><socketIdentifier id=\"ros\"/></outputSockets></powerRail></rungs></lld:LadderDiagram></xmi:XMI>";
		call(api, "pas.server.api.project.putPOU", "Name", "PLD", "var", "PROGRAM PLD\nVAR\n a : BOOL;\n q : BOOL;\nEND_VAR\n", "code", diagram);
		call(api, "pas.server.api.offline.dynamic.createtask", "DeviceName", "PLC1", "Resource", "FS", "TaskName", "T1", "TaskType",
				"INTERVAL", "TaskPriority", "HIGH", "TaskValue", "20", "Comment", "c");
		call(api, "pas.server.api.project.deployPOUToTask", "POUName", "PLD", "DeviceName", "PLC1", "FSResource", 1, "TaskName", "T1");
		call(api, "pas.server.api.offline.dynamic.adddevice", "Name", "PC1", "OrderNumber", "0", "IPAddress", "127.0.0.1",
				"ReleaseCycleNumber", 9, "SerialNumber", "2", "SNTPClientEnabled", true, "SNTPServerEnabled", false, "SNTPIPAddress",
				"127.0.0.1", "SNTPPort", 123);
		File runtime = folder.newFolder("runtime");

		String answer = call(api, "pas.server.api.offline.buildRuntimeBinaries", "RuntimeLocation", runtime.getPath());
		call(api, "pas.server.api.offline.downloadProject");

		assertTrue(answer, answer.contains("<name>MethodResult</name><value><boolean>1</boolean>"));
		assertEquals(1, runtime.list((dir, name) -> name.endsWith(".myfsruntime.rpl_pou_code_61131.pld.nam")).length);
		assertTrue(new String(Files.readAllBytes(new File(folder.getRoot(), "projects/Demo/src/NonCRC/ddlDetails.txt").toPath()),
				StandardCharsets.UTF_8).contains("/src/NonCRC/pasPCDir"));
	}

	/**
	 * Program P1 on PLC1's failsafe resource with two diagnostics, Overrun on x (activated when high, priority 3) and
	 * CountHigh on n (= 10, priority 7): PLC1's DRT data holds both, with their DIDs, priorities and message ids, and
	 * the used-ID model records their DIDs (before, no diagnostic got a message id: nothing implemented 036's diagnosis
	 * code getter, and the DRT data was empty).
	 */
	@Test
	public void theDiagnosticsOfADeployedProgramReachTheDrtDataOfItsDevice() throws Exception {
		URL api = startProjectWithLdProgram();
		call(api, "pas.server.api.offline.dynamic.adddevice", "Name", "PLC1", "OrderNumber", "312070", "IPAddress", "127.0.0.3",
				"ReleaseCycleNumber", 9, "SerialNumber", "1", "SNTPClientEnabled", false, "SNTPServerEnabled", true, "SNTPIPAddress",
				"127.0.0.1", "SNTPPort", 123);
		call(api, "pas.server.api.project.createProgram", "Name", "P1", "Language", "STL", "Comment", "c");
		call(api, "pas.server.api.project.putPOU", "Name", "P1", "var", "PROGRAM P1 VAR x : BOOL; n : INT; END_VAR", "code",
				"n := n + 1; x := n > 5; END_PROGRAM");
		call(api, "pas.server.api.offline.dynamic.createtask", "DeviceName", "PLC1", "Resource", "FS", "TaskName", "T1", "TaskType",
				"INTERVAL", "TaskPriority", "HIGH", "TaskValue", "20", "Comment", "c");
		call(api, "pas.server.api.project.deployPOUToTask", "POUName", "P1", "DeviceName", "PLC1", "FSResource", 1, "TaskName", "T1");
		call(api, "pas.server.api.offline.dynamic.adddevice", "Name", "PC1", "OrderNumber", "0", "IPAddress", "127.0.0.1",
				"ReleaseCycleNumber", 9, "SerialNumber", "2", "SNTPClientEnabled", true, "SNTPServerEnabled", false, "SNTPIPAddress",
				"127.0.0.1", "SNTPPort", 123);
		String[][] diagnostics = { { "Overrun", "x", "3", "1", "Counter overrun" }, { "CountHigh", "n", "7", "10", "Count high" } };
		for (int i = 0; i < diagnostics.length; i++) {
			call(api, "pas.server.api.offline.createDiagnostic", "DiagName", diagnostics[i][0], "DiagComment", "c", "DiagMessageText",
					diagnostics[i][4], "DiagPriority", Integer.valueOf(diagnostics[i][2]), "DiagScopeNumber", 16, "DiagConditionType", 0,
					"DiagValOperator", "=", "DiagConditionValue", diagnostics[i][3], "DiagUsedVariables", new String[] { diagnostics[i][1] },
					"DiagPOUName", "P1", "DiagSupressionTime", 0, "DiagIdKind", "C", "DiagIdClassPart", "1", "DiagIdNumberPart", "" + (i + 1));
		}
		File runtime = folder.newFolder("runtime");

		String answer = call(api, "pas.server.api.offline.buildRuntimeBinaries", "RuntimeLocation", runtime.getPath());

		assertTrue(answer, answer.contains("<name>MethodResult</name><value><boolean>1</boolean>"));
		// each document's XML is <id>.xml beside an empty file named "<id> <document name>.nam"
		String[] drtData = runtime.list((dir, name) -> name.endsWith(".PLC1.mydiagnosticrt.data.nam"));
		assertEquals(1, drtData.length);
		String entries = new String(Files.readAllBytes(new File(runtime, drtData[0].split(" ")[0] + ".xml").toPath()), StandardCharsets.UTF_8)
				.replaceAll("\\s+", "");
		// the message id: the SSP id of the diagnostic's instance in the task's program (RTPP1_Overrun, RTPP1_CountHigh)
		assertTrue(entries, entries.contains("<Entry><SSPIDMD5fsst=\"st\">AAA4D2E8618A02D4</SSPIDMD5><DID><DIDKind>C</DIDKind><DIDClass>1</DIDClass>"
				+ "<DIDNumber>1</DIDNumber></DID><PrioCode>3</PrioCode>"));
		assertTrue(entries, entries.contains("<Entry><SSPIDMD5fsst=\"st\">76026E1D69FBF621</SSPIDMD5><DID><DIDKind>C</DIDKind><DIDClass>1</DIDClass>"
				+ "<DIDNumber>2</DIDNumber></DID><PrioCode>7</PrioCode>"));
		String used = new String(Files.readAllBytes(new File(folder.getRoot(), "projects/Demo/src/usedDID.did").toPath()), StandardCharsets.UTF_8);
		assertTrue(used, used.contains("<usedDIDInLastBuildList classPart=\"1\" numberPart=\"1\"/>")
				&& used.contains("<usedDIDInLastBuildList classPart=\"1\" numberPart=\"2\"/>"));
	}

	/**
	 * The build runs the network checks (103's NetworkBuildValidator, from the network manager provider's
	 * preBuild): a PC device at an address the local runtime does not use fails the build with the
	 * reason in its error report, and the download refuses (before, the build succeeded and the download
	 * answered a bare "Download failed.").
	 */
	@Test
	public void aPcDeviceAtAnotherAddressThanTheLocalRuntimesFailsTheBuildWithTheReason() throws Exception
	{
		URL api = startProjectWithLdProgram();
		call(api, "pas.server.api.offline.dynamic.adddevice", "Name", "PC1", "OrderNumber", "0", "IPAddress", "127.0.0.2",
				"ReleaseCycleNumber", 9, "SerialNumber", "2", "SNTPClientEnabled", true, "SNTPServerEnabled", false, "SNTPIPAddress",
				"127.0.0.1", "SNTPPort", 123);
		File runtime = folder.newFolder("runtime");

		String build = call(api, "pas.server.api.offline.buildRuntimeBinaries", "RuntimeLocation", runtime.getPath());
		String download = call(api, "pas.server.api.offline.downloadProject");

		assertTrue(build, build.contains("<name>MethodResult</name><value><boolean>0</boolean>"));
		assertTrue(new String(Files.readAllBytes(new File(runtime, "_ErrorReport.txt").toPath()), StandardCharsets.UTF_8)
				.contains("The PC device PC1 has the IP address 127.0.0.2, while the local runtime uses 127.0.0.1."));
		assertTrue(download, download.contains("The build command has not been executed."));
	}

	/**
	 * Globals declared AT %I* and AT %Q* and a program on PLC1 that uses them and declares located
	 * variables of its own build, and the network checks warn of the program's unmapped located
	 * variable (before, the build stopped at a NullPointerException: no link provider answered the links
	 * of the data service's located variables, and then their sub-variables were null). The located
	 * output's local production is valid for two cycles of its 20 ms task in 10 ms system ticks (before,
	 * the runtime model divided by a system cycle tick time of 0: "/ by zero", "The build failed.").
	 */
	@Test
	public void aProjectWithLocatedGlobalsBuildsAndWarnsOfTheUnmappedLocatedVariable() throws Exception
	{
		URL api = startProjectWithLdProgram();
		call(api, "pas.server.api.offline.dynamic.adddevice", "Name", "PLC1", "OrderNumber", "312070", "IPAddress", "127.0.0.3",
				"ReleaseCycleNumber", 9, "SerialNumber", "1", "SNTPClientEnabled", false, "SNTPServerEnabled", true, "SNTPIPAddress",
				"127.0.0.1", "SNTPPort", 123);
		call(api, "pas.server.api.project.addGlobalVariable", "VariableNames", new String[] { "gSw" }, "VariableType", "BOOL", "Location", "INPUT");
		call(api, "pas.server.api.project.addGlobalVariable", "VariableNames", new String[] { "gOut" }, "VariableType", "BOOL", "Location", "OUTPUT");
		call(api, "pas.server.api.project.createProgram", "Name", "P1", "Language", "STL", "Comment", "c");
		call(api, "pas.server.api.project.putPOU", "Name", "P1", "var", "PROGRAM P1 VAR_EXTERNAL gSw : BOOL; gOut : BOOL; END_VAR"
				+ " VAR xIn AT %I* : BOOL; xOut AT %Q* : BOOL; END_VAR", "code", "gOut := gSw AND xIn; xOut := xIn; END_PROGRAM");
		call(api, "pas.server.api.offline.dynamic.createtask", "DeviceName", "PLC1", "Resource", "ST", "TaskName", "T1", "TaskType",
				"INTERVAL", "TaskPriority", "HIGH", "TaskValue", "20", "Comment", "c");
		call(api, "pas.server.api.project.deployPOUToTask", "POUName", "P1", "DeviceName", "PLC1", "FSResource", 0, "TaskName", "T1");
		File runtime = folder.newFolder("runtime");

		String answer = call(api, "pas.server.api.offline.buildRuntimeBinaries", "RuntimeLocation", runtime.getPath());

		assertTrue(answer, answer.contains("<name>MethodResult</name><value><boolean>1</boolean>"));
		assertTrue(new String(Files.readAllBytes(new File(runtime, "_ErrorReport.txt").toPath()), StandardCharsets.UTF_8)
				.contains("Variables are not mapped."));
		// the ST runtime's data interface document: "<id> <document name>.nam" names it, "<id>.xml" holds it
		String id = runtime.list((dir, name) -> name.endsWith(".mystruntime.di.nam"))[0].split(" ")[0];
		String dataInterface = new String(Files.readAllBytes(new File(runtime, id + ".xml").toPath()), StandardCharsets.UTF_8);
		assertTrue(dataInterface, dataInterface.contains("<DefaultValidTime fsst=\"st\">4</DefaultValidTime>"));
	}

	/**
	 * PLC1 with program P1 on its failsafe task T1, renamed PLCX through the API, builds, and its documents take the new
	 * name (before, the deployment model's task kept the device link of PLC1, so the build's safety loop check stopped at
	 * Task.getDevice() null: "The build failed.").
	 */
	@Test
	public void aRenamedDeviceBuildsWithTheProgramOnItsTask() throws Exception
	{
		URL api = startProjectWithP1OnT1();
		call(api, "pas.server.api.offline.dynamic.renamedevice", "DeviceName", "PLC1", "NewName", "PLCX");
		File runtime = folder.newFolder("runtime");

		String answer = call(api, "pas.server.api.offline.buildRuntimeBinaries", "RuntimeLocation", runtime.getPath());

		assertTrue(answer, answer.contains("<name>MethodResult</name><value><boolean>1</boolean>"));
		assertEquals(1, runtime.list((dir, name) -> name.endsWith(".PLCX.mydiagnosticrt.data.nam")).length);
	}

	/**
	 * P1 on PLC1's failsafe task T1, renamed P2 through renamePOU, builds with P2's code (before, the deployment kept
	 * P1's link, 1131:-/P1:P1, which resolves to nothing: the build left the program out and stopped at
	 * SafetyLoopException "List size mismatch", "The build failed.").
	 */
	@Test
	public void aRenamedProgramBuildsOnItsTask() throws Exception
	{
		URL api = startProjectWithP1OnT1();
		call(api, "pas.server.api.project.renamePOU", "POUName", "P1", "NewPOUName", "P2");
		File runtime = folder.newFolder("runtime");

		String answer = call(api, "pas.server.api.offline.buildRuntimeBinaries", "RuntimeLocation", runtime.getPath());

		assertTrue(answer, answer.contains("<name>MethodResult</name><value><boolean>1</boolean>"));
		assertEquals(1, runtime.list((dir, name) -> name.endsWith(".rpl_pou_code_61131.p2.nam")).length);
	}

	/**
	 * A POU of a new project is read protected (Type 1) and certified (before, both stopped at a
	 * NullPointerException in the multi programs' protection rule: a new project's multi program had no
	 * aspect block types container).
	 */
	@Test
	public void aPouOfANewProjectIsReadProtectedAndCertified() throws Exception
	{
		URL api = startProjectWithLdProgram();
		call(api, "pas.server.api.project.createProgram", "Name", "P1", "Language", "STL", "Comment", "c");
		call(api, "pas.server.api.project.putPOU", "Name", "P1", "var", "PROGRAM P1 VAR x : INT; END_VAR", "code", "x := x + 1; END_PROGRAM");

		String protect = call(api, "pas.server.api.project.setPOUProtection", "POUName", "P1", "Type", 1);
		String certify = call(api, "pas.server.api.project.certifyPOU", "POUName", "P1", "CertifiedBy", "me");

		assertTrue(protect, protect.contains("<name>MethodResult</name><value><boolean>1</boolean>"));
		assertTrue(certify, certify.contains("<name>MethodResult</name><value><boolean>1</boolean>"));
	}

	/**
	 * A certified program is deleted with the function block it calls, which the certification hid
	 * (before, the delete stopped at a NullPointerException, "calledPou" is null: after the delete
	 * command, 078's post-delete looked the deleted POUs up in the project).
	 */
	@Test
	public void aCertifiedProgramIsDeletedWithItsHiddenFunctionBlock() throws Exception
	{
		URL api = startProjectWithLdProgram();
		call(api, "pas.server.api.project.createFunctionBlock", "Name", "FBH", "Language", "STL", "Comment", "c");
		call(api, "pas.server.api.project.putPOU", "Name", "FBH", "var", "FUNCTION_BLOCK FBH VAR_INPUT i : BOOL; END_VAR", "code",
				"END_FUNCTION_BLOCK");
		call(api, "pas.server.api.project.createProgram", "Name", "PR1", "Language", "STL", "Comment", "c");
		call(api, "pas.server.api.project.putPOU", "Name", "PR1", "var", "PROGRAM PR1 VAR x : BOOL; h1 : FBH; END_VAR", "code",
				"h1(i := x); END_PROGRAM");
		call(api, "pas.server.api.project.setPOUProtection", "POUName", "PR1", "Type", 1);
		call(api, "pas.server.api.project.certifyPOU", "POUName", "PR1", "CertifiedBy", "me");

		String answer = call(api, "pas.server.api.offline.dynamic.deletePOU", "POUName", "PR1", "ForceDelete", true);

		assertTrue(answer, answer.contains("<name>MethodResult</name><value><boolean>1</boolean>"));
		assertTrue(call(api, "pas.server.api.project.getPOU", "Name", "FBH").contains("the POU does not exist"));
	}

	/**
	 * A program with a diagnostic made by createDiagnostic, whose condition holds no bounds of the kinds not chosen,
	 * is backed up, and restorePOU brings it back with the diagnostic after both were deleted: the backup writes a
	 * missing bound as "null", which the restore reads back as missing (before, POUBackup stopped at a
	 * NullPointerException, getRangeLow() null, and wrote no file; and the restore never read the diagnostics).
	 */
	@Test
	public void aProgramWithAnApiMadeDiagnosticIsBackedUpAndRestoredWithIt() throws Exception
	{
		URL api = startProjectWithLdProgram();
		call(api, "pas.server.api.project.createProgram", "Name", "P1", "Language", "STL", "Comment", "c");
		call(api, "pas.server.api.project.putPOU", "Name", "P1", "var", "PROGRAM P1 VAR x : INT; END_VAR", "code", "x := x + 1; END_PROGRAM");
		call(api, "pas.server.api.offline.createDiagnostic", "DiagPOUName", "P1", "DiagUsedVariables", new String[] { "x" }, "DiagName",
				"XHigh", "DiagComment", "c", "DiagMessageText", "x too high", "DiagPriority", 5, "DiagScopeNumber", 16, "DiagConditionType", 0,
				"DiagValOperator", ">", "DiagConditionValue", "10", "DiagSupressionTime", 0);
		File backups = folder.newFolder("backups");
		String backup = call(api, "pas.server.api.project.POUBackup", "POUName", "P1", "BackupLocation", backups.getPath());
		assertTrue(backup, backup.contains("<name>MethodResult</name><value><boolean>1</boolean>"));
		call(api, "pas.server.api.offline.dynamic.deletePOU", "POUName", "P1", "ForceDelete", true);
		call(api, "pas.server.api.offline.deleteDiagnostic", "DiagnosticName", "XHigh");

		String restore = call(api, "pas.server.api.project.restorePOU", "BackupFile", backups.listFiles()[0].getPath());

		assertTrue(restore, restore.contains("<name>MethodResult</name><value><boolean>1</boolean>"));
		File again = folder.newFolder("again");
		call(api, "pas.server.api.project.POUBackup", "POUName", "P1", "BackupLocation", again.getPath());
		String written = new String(Files.readAllBytes(again.listFiles()[0].toPath()), StandardCharsets.UTF_8);
		assertTrue(written, written.contains("DIAGNOSTIC_NAME=\"XHigh\""));
		assertTrue(written, written.contains("CONDITION_RANGE_LOW=\"null\""));
	}

	/**
	 * After deletePOU with ForceDelete of a deployed program and restorePOU of its backup, a close, an open and an
	 * activation remove nothing: the delete (078's post-edit step, as in the workbench's Edit > Delete) undeploys the
	 * program as Undeploy does (before, its runtime program's interface, deployment and task kept pointing into the
	 * deleted program's file, and the activation's clean-up removed RTPPLD and marked the project corrupt).
	 */
	@Test
	public void aForceDeletedAndRestoredProgramLeavesTheActivationNothingToRemove() throws Exception
	{
		URL api = startProjectWithLdProgram();
		call(api, "pas.server.api.offline.dynamic.adddevice", "Name", "PLC1", "OrderNumber", "312070", "IPAddress", "127.0.0.3",
				"ReleaseCycleNumber", 9, "SerialNumber", "1", "SNTPClientEnabled", false, "SNTPServerEnabled", true, "SNTPIPAddress",
				"127.0.0.1", "SNTPPort", 123);
		call(api, "pas.server.api.offline.dynamic.createtask", "DeviceName", "PLC1", "Resource", "FS", "TaskName", "T1", "TaskType",
				"INTERVAL", "TaskPriority", "HIGH", "TaskValue", "20", "Comment", "c");
		call(api, "pas.server.api.project.deployPOUToTask", "POUName", "PLD", "DeviceName", "PLC1", "FSResource", 1, "TaskName", "T1");
		File backups = folder.newFolder("backups");
		call(api, "pas.server.api.project.POUBackup", "POUName", "PLD", "BackupLocation", backups.getPath());
		call(api, "pas.server.api.offline.dynamic.deletePOU", "POUName", "PLD", "ForceDelete", true);
		call(api, "pas.server.api.project.restorePOU", "BackupFile", backups.listFiles()[0].getPath());
		call(api, "pas.server.api.project.closeProject", "ProjectName", "Demo");
		call(api, "pas.server.api.project.openProject", "ProjectName", "Demo");

		String active = call(api, "pas.server.api.project.activeProject", "ProjectName", "Demo");

		assertTrue(active, active.contains("<name>MethodResult</name><value><boolean>1</boolean>"));
		String log = new String(Files.readAllBytes(Files.walk(new File(folder.getRoot(), "data").toPath())
				.filter(path -> path.endsWith("PAS.log")).findFirst().get()), StandardCharsets.UTF_8);
		assertTrue(log, log.contains("Cleanup called for Demo"));
		assertTrue(log, log.contains("Num of interfaces removed :  0"));
		assertFalse(log, log.contains("Exception"));
	}

	/**
	 * makeBlockIndependent on a function block FBA that a program uses gives FBA its own copy of the
	 * function block it uses, FBA_FBC, and FBA uses the copy (before, the paste's copy kept its original's
	 * interface, so "assertion failed" stopped it and nothing was copied).
	 */
	@Test
	public void aFunctionBlockUsedByAProgramIsMadeBlockIndependent() throws Exception
	{
		URL api = startProjectWithLdProgram();
		call(api, "pas.server.api.project.createFunctionBlock", "Name", "FBC", "Language", "STL", "Comment", "c");
		call(api, "pas.server.api.project.putPOU", "Name", "FBC", "var", "FUNCTION_BLOCK FBC VAR_INPUT inc : BOOL; END_VAR VAR_OUTPUT cv : INT; END_VAR",
				"code", "IF inc THEN cv := cv + 1; END_IF; END_FUNCTION_BLOCK");
		call(api, "pas.server.api.project.createFunctionBlock", "Name", "FBA", "Language", "STL", "Comment", "c");
		call(api, "pas.server.api.project.putPOU", "Name", "FBA", "var", "FUNCTION_BLOCK FBA VAR_INPUT i : BOOL; END_VAR VAR c1 : FBC; END_VAR",
				"code", "c1(inc := i); END_FUNCTION_BLOCK");
		call(api, "pas.server.api.project.createProgram", "Name", "P1", "Language", "STL", "Comment", "c");
		call(api, "pas.server.api.project.putPOU", "Name", "P1", "var", "PROGRAM P1 VAR a : BOOL; f1 : FBA; END_VAR", "code", "f1(i := a); END_PROGRAM");

		String answer = call(api, "pas.server.api.project.makeBlockIndependent", "POUName", "FBA");

		assertTrue(answer, answer.contains("<name>MethodResult</name><value><boolean>1</boolean>"));
		String copy = call(api, "pas.server.api.project.getPOU", "Name", "FBA_FBC");
		assertTrue(copy, copy.contains("FUNCTION_BLOCK FBA_FBC VAR_INPUT inc : BOOL;"));
		String fba = call(api, "pas.server.api.project.getPOU", "Name", "FBA");
		assertTrue(fba, fba.contains("c1 : FBA_FBC;"));
	}

	/**
	 * createFunction with a Folder makes a function of the return type given in that folder (before, it made a
	 * function block there and answered "Post-validation failed. FN1 was created with FUNCTION type.").
	 */
	@Test
	public void aFunctionIsCreatedInAFolder() throws Exception
	{
		URL api = startProjectWithLdProgram();
		call(api, "pas.server.api.offline.createPOUfolder", "FolderName", "F1");

		String answer = call(api, "pas.server.api.project.createFunction", "Name", "FN1", "Language", "STL", "ReturnType", "INT",
				"Comment", "c", "Folder", "F1");

		assertTrue(answer, answer.contains("<name>MethodResult</name><value><boolean>1</boolean>"));
		String function = call(api, "pas.server.api.project.getPOU", "Name", "FN1");
		assertTrue(function, function.contains("FUNCTION FN1: INT"));
	}

	/**
	 * copyPOU copies program P1, which uses function block FBC, as P2 and answers the pasted POU's
	 * name (before, the paste stopped at a ClassCastException: the called POUs were kept in a sorted
	 * set without their comparator; and the answer was a fault: the pasted POU was put in it as an object).
	 */
	@Test
	public void aProgramIsCopiedAsANewPou() throws Exception
	{
		URL api = startProjectWithLdProgram();
		call(api, "pas.server.api.project.createFunctionBlock", "Name", "FBC", "Language", "STL", "Comment", "c");
		call(api, "pas.server.api.project.putPOU", "Name", "FBC", "var", "FUNCTION_BLOCK FBC VAR_INPUT inc : BOOL; END_VAR", "code",
				"END_FUNCTION_BLOCK");
		call(api, "pas.server.api.project.createProgram", "Name", "P1", "Language", "STL", "Comment", "c");
		call(api, "pas.server.api.project.putPOU", "Name", "P1", "var", "PROGRAM P1 VAR a : BOOL; f1 : FBC; END_VAR", "code",
				"f1(inc := a); END_PROGRAM");

		String answer = call(api, "pas.server.api.project.copyPOU", "POUName", "P1", "NewPOUName", "P2", "SourceProject", "Demo");

		assertTrue(answer, answer.contains("<name>MethodResult</name><value><boolean>1</boolean>"));
		assertTrue(answer, answer.contains("<name>PastedPOU</name><value><string>P2</string>"));
		String copy = call(api, "pas.server.api.project.getPOU", "Name", "P2");
		assertTrue(copy, copy.contains("PROGRAM P2 VAR a : BOOL; f1 : FBC; END_VAR"));
	}

	/**
	 * The copies that copyPOU and makeBlockIndependent make are saved whole: after a device delete's
	 * save, a close and an open the project activates and holds them (before, every paste left empty
	 * resources of the copy's file beside it, which that save wrote over the copy: the activation's
	 * clean-up removed the copies and their links, "Unable to lock the specified project.").
	 */
	@Test
	public void copiesMadeThroughTheApiSurviveADeviceDeleteAndAReopening() throws Exception
	{
		URL api = startProjectWithLdProgram();
		call(api, "pas.server.api.project.createFunctionBlock", "Name", "FBC", "Language", "STL", "Comment", "c");
		call(api, "pas.server.api.project.putPOU", "Name", "FBC", "var", "FUNCTION_BLOCK FBC VAR_INPUT inc : BOOL; END_VAR", "code",
				"END_FUNCTION_BLOCK");
		call(api, "pas.server.api.project.createFunctionBlock", "Name", "FBA", "Language", "STL", "Comment", "c");
		call(api, "pas.server.api.project.putPOU", "Name", "FBA", "var", "FUNCTION_BLOCK FBA VAR_INPUT i : BOOL; END_VAR VAR c1 : FBC; END_VAR",
				"code", "c1(inc := i); END_FUNCTION_BLOCK");
		call(api, "pas.server.api.project.createProgram", "Name", "P4", "Language", "STL", "Comment", "c");
		call(api, "pas.server.api.project.putPOU", "Name", "P4", "var", "PROGRAM P4 VAR a : BOOL; f1 : FBA; END_VAR", "code", "f1(i := a); END_PROGRAM");
		call(api, "pas.server.api.project.copyPOU", "POUName", "P4", "NewPOUName", "P5", "SourceProject", "Demo");
		call(api, "pas.server.api.project.makeBlockIndependent", "POUName", "FBA");
		call(api, "pas.server.api.offline.dynamic.adddevice", "Name", "PLC1", "OrderNumber", "312070", "IPAddress", "127.0.0.3",
				"ReleaseCycleNumber", 9, "SerialNumber", "1", "SNTPClientEnabled", false, "SNTPServerEnabled", true, "SNTPIPAddress",
				"127.0.0.1", "SNTPPort", 123);
		call(api, "pas.server.api.offline.deleteDevice", "DeviceName", "PLC1", "DeleteMappings", true);
		call(api, "pas.server.api.project.closeProject", "ProjectName", "Demo");
		call(api, "pas.server.api.project.openProject", "ProjectName", "Demo");

		String active = call(api, "pas.server.api.project.activeProject", "ProjectName", "Demo");

		assertTrue(active, active.contains("<name>MethodResult</name><value><boolean>1</boolean>"));
		String copy = call(api, "pas.server.api.project.getPOU", "Name", "P5");
		assertTrue(copy, copy.contains("PROGRAM P5 VAR a : BOOL; f1 : FBA; END_VAR"));
		String independent = call(api, "pas.server.api.project.getPOU", "Name", "FBA_FBC");
		assertTrue(independent, independent.contains("FUNCTION_BLOCK FBA_FBC VAR_INPUT inc : BOOL;"));
	}

	/**
	 * A device with a module added through the API is deleted with its module's interfaces and bits, which hang below
	 * its hardware configuration's own interface model root: after a close and an open the activation's clean-up removes
	 * nothing (before, it removed the 24 interfaces of FS Digital I/O 4DI/4DO, whose file was gone).
	 */
	@Test
	public void aDeviceIsDeletedWithTheInterfacesOfItsModule() throws Exception
	{
		URL api = startProjectWithLdProgram();
		call(api, "pas.server.api.offline.dynamic.adddevice", "Name", "PLCX", "OrderNumber", "312070", "IPAddress", "127.0.0.3",
				"ReleaseCycleNumber", 9, "SerialNumber", "1", "SNTPClientEnabled", false, "SNTPServerEnabled", false, "SNTPIPAddress",
				"127.0.0.1", "SNTPPort", 123);
		call(api, "pas.server.api.offline.dynamic.addmodule", "DeviceName", "PLCX", "ModuleName", "FS Digital I/O 4DI/4DO", "SlotNumber", -1);
		call(api, "pas.server.api.offline.deleteDevice", "DeviceName", "PLCX", "DeleteMappings", true);
		call(api, "pas.server.api.project.closeProject", "ProjectName", "Demo");
		call(api, "pas.server.api.project.openProject", "ProjectName", "Demo");

		String active = call(api, "pas.server.api.project.activeProject", "ProjectName", "Demo");

		assertTrue(active, active.contains("<name>MethodResult</name><value><boolean>1</boolean>"));
		String log = new String(Files.readAllBytes(Files.walk(new File(folder.getRoot(), "data").toPath())
				.filter(path -> path.endsWith("PAS.log")).findFirst().get()), StandardCharsets.UTF_8);
		assertTrue(log, log.contains("Cleanup called for Demo"));
		assertTrue(log, log.contains("Num of interfaces removed :  0"));
	}

	/**
	 * Activating through the API a project whose deployed program's file no longer holds it: the
	 * activation's clean-up removes its links and, off the display's thread, saves the workspace
	 * without a progress dialog (before, that dialog failed: SWTException "Invalid thread access").
	 */
	@Test
	public void theCleanUpOfAnApiActivationSavesTheWorkspaceOffTheDisplaysThread() throws Exception
	{
		URL api = startProjectWithLdProgram();
		call(api, "pas.server.api.offline.dynamic.adddevice", "Name", "PLC1", "OrderNumber", "312070", "IPAddress", "127.0.0.3",
				"ReleaseCycleNumber", 9, "SerialNumber", "1", "SNTPClientEnabled", false, "SNTPServerEnabled", true, "SNTPIPAddress",
				"127.0.0.1", "SNTPPort", 123);
		call(api, "pas.server.api.offline.dynamic.createtask", "DeviceName", "PLC1", "Resource", "FS", "TaskName", "T1", "TaskType",
				"INTERVAL", "TaskPriority", "HIGH", "TaskValue", "20", "Comment", "c");
		call(api, "pas.server.api.project.deployPOUToTask", "POUName", "PLD", "DeviceName", "PLC1", "FSResource", 1, "TaskName", "T1");
		call(api, "pas.server.api.project.closeProject", "ProjectName", "Demo");
		for (File file : new File(folder.getRoot(), "projects/Demo/src").listFiles((dir, name) -> name.endsWith(".pouxmi")))
		{
			if (new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains(" name=\"PLD\""))
			{
				Files.write(file.toPath(), "<?xml version=\"1.0\" encoding=\"UTF-8\"?><xmi:XMI xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\"/>"
						.getBytes(StandardCharsets.UTF_8));
			}
		}
		call(api, "pas.server.api.project.openProject", "ProjectName", "Demo");

		call(api, "pas.server.api.project.activeProject", "ProjectName", "Demo");

		String log = new String(Files.readAllBytes(Files.walk(new File(folder.getRoot(), "data").toPath())
				.filter(path -> path.endsWith("PAS.log")).findFirst().get()), StandardCharsets.UTF_8);
		assertTrue(log, log.contains("The project is marked as corrupt"));
		assertFalse(log, log.contains("Invalid thread access"));
	}

	/**
	 * A build of ST program P1 on a task of PLC1's failsafe resource saves nothing of the reverse build's temporary
	 * project when the FS checksum step makes it active again (before, 078's re-sync of its interface model saved it,
	 * whose program interfaces name programs in no resource: "Dangling HRef while saving Interface Model").
	 */
	@Test
	public void theBuildSavesNothingOfItsTemporaryChecksumProject() throws Exception
	{
		URL api = startProjectWithLdProgram();
		call(api, "pas.server.api.offline.dynamic.adddevice", "Name", "PLC1", "OrderNumber", "312070", "IPAddress", "127.0.0.3",
				"ReleaseCycleNumber", 9, "SerialNumber", "1", "SNTPClientEnabled", false, "SNTPServerEnabled", true, "SNTPIPAddress",
				"127.0.0.1", "SNTPPort", 123);
		call(api, "pas.server.api.project.createProgram", "Name", "P1", "Language", "STL", "Comment", "c");
		call(api, "pas.server.api.project.putPOU", "Name", "P1", "var", "PROGRAM P1 VAR cnt : INT; END_VAR", "code", "cnt := cnt + 1; END_PROGRAM");
		call(api, "pas.server.api.offline.dynamic.createtask", "DeviceName", "PLC1", "Resource", "FS", "TaskName", "T1", "TaskType",
				"INTERVAL", "TaskPriority", "HIGH", "TaskValue", "20", "Comment", "c");
		call(api, "pas.server.api.project.deployPOUToTask", "POUName", "P1", "DeviceName", "PLC1", "FSResource", 1, "TaskName", "T1");

		String answer = call(api, "pas.server.api.offline.buildRuntimeBinaries", "RuntimeLocation", folder.newFolder("runtime").getPath());

		assertTrue(answer, answer.contains("<name>MethodResult</name><value><boolean>1</boolean>"));
		String log = new String(Files.readAllBytes(Files.walk(new File(folder.getRoot(), "data").toPath())
				.filter(path -> path.endsWith("PAS.log")).findFirst().get()), StandardCharsets.UTF_8);
		assertTrue(log, log.contains("Leaving 1131 EngCompare Successfully"));
		assertFalse(log, log.contains("Dangling"));
	}

	/**
	 * getPOUProperties answers a program's properties, its protection state as the number setPOUProtection takes,
	 * 2 for WRITE (before, the answer was an XML-RPC fault: "Cannot write a value of ...ProtectionStatus").
	 */
	@Test
	public void thePropertiesOfAWriteProtectedProgramTellItsProtection() throws Exception
	{
		URL api = startProjectWithLdProgram();
		call(api, "pas.server.api.project.setPOUProtection", "POUName", "PLD", "Type", 2);

		String answer = call(api, "pas.server.api.project.getPOUProperties", "POUName", "PLD");

		assertTrue(answer, answer.contains("<name>MethodResult</name><value><boolean>1</boolean>"));
		assertTrue(answer, answer.contains("<name>ProtectionState</name><value><i4>2</i4>"));
	}

	/**
	 * Opening, while no project is active, a project whose program uses a global variable and a STRUCT data type after
	 * the program was ended by its process id re-syncs the project's interface model without an exception (before, the
	 * re-sync looked the program up in the active project: NullPointerException "No project is active."; then the
	 * structure's type definition and AST, for the sub-variables of its markers).
	 */
	@Test
	public void openingAProjectAfterAnUncleanExitReSyncsIt() throws Exception
	{
		URL api = startProjectWithLdProgram();
		call(api, "pas.server.api.project.addGlobalVariableSection", "Content", "VAR_GLOBAL g1 : BOOL; END_VAR");
		call(api, "pas.server.api.project.createTypeDefinitions", "Name", "TPoint", "ReturnType", "STRUCT x : INT; END_STRUCT", "Comment", "c");
		call(api, "pas.server.api.project.createProgram", "Name", "P1", "Language", "STL", "Comment", "c");
		call(api, "pas.server.api.project.putPOU", "Name", "P1", "var", "PROGRAM P1 VAR_EXTERNAL g1 : BOOL; END_VAR VAR p : TPoint; END_VAR",
				"code", "g1 := NOT g1; p.x := 1; END_PROGRAM");
		program.destroyForcibly().waitFor(20, TimeUnit.SECONDS);
		api = startApi();

		String answer = call(api, "pas.server.api.project.openProject", "ProjectName", "Demo");

		assertTrue(answer, answer.contains("<name>MethodResult</name><value><boolean>1</boolean>"));
		String log = new String(Files.readAllBytes(Files.walk(new File(folder.getRoot(), "data").toPath())
				.filter(path -> path.endsWith("PAS.log")).findFirst().get()), StandardCharsets.UTF_8);
		assertTrue(log, log.contains("Cleanup called for Demo"));
		assertFalse(log, log.contains("Exception"));
	}

	/**
	 * renamePOU gives a program its new name and keeps the rest of its declaration whole (before, 078's
	 * RenameDelegate.updateSource left two characters out before the code line, where the line delimiter is one:
	 * the declaration ended in "END_VA" and the answer was "The renamed POU has new HAL errors"); a rename to a name that
	 * another POU has is refused and renames nothing (before, 078's duplicate check searched no syntax tree).
	 */
	@Test
	public void aRenamedProgramKeepsItsWholeDeclaration() throws Exception
	{
		URL api = startProjectWithLdProgram();
		call(api, "pas.server.api.project.createProgram", "Name", "PRen", "Language", "STL", "Comment", "c");
		call(api, "pas.server.api.project.putPOU", "Name", "PRen", "var", "PROGRAM PRen VAR q : INT; END_VAR", "code",
				"q := q + 2; END_PROGRAM");

		String answer = call(api, "pas.server.api.project.renamePOU", "POUName", "PRen", "NewPOUName", "PRenamed");

		assertTrue(answer, answer.contains("<name>MethodResult</name><value><boolean>1</boolean>"));
		String pou = call(api, "pas.server.api.project.getPOU", "Name", "PRenamed");
		assertTrue(pou, pou.contains("PROGRAM PRenamed VAR q : INT; END_VAR\n"));
		String taken = call(api, "pas.server.api.project.renamePOU", "POUName", "PRenamed", "NewPOUName", "PLD");
		assertTrue(taken, taken.contains("problem with the rename conditions"));
		assertTrue(call(api, "pas.server.api.project.getPOU", "Name", "PRenamed").contains("PROGRAM PRenamed"));
	}

	/**
	 * A STRUCT data type made by createTypeDefinitions and put again through putPOU with a member more keeps its text in
	 * its type section, and a program that uses the new member builds (before, putPOU wrote the text into VAR and CODE
	 * section files of the type, answered 0, and every build stopped at IndexOutOfBoundsException in 036's
	 * HalPouSourceUtils.loadSourceFileContents: "The build failed.").
	 */
	@Test
	public void aDataTypePutThroughPutPouBuildsWithItsNewMember() throws Exception
	{
		URL api = startProjectWithLdProgram();
		call(api, "pas.server.api.offline.dynamic.adddevice", "Name", "PLC1", "OrderNumber", "312070", "IPAddress", "127.0.0.3",
				"ReleaseCycleNumber", 9, "SerialNumber", "1", "SNTPClientEnabled", false, "SNTPServerEnabled", true, "SNTPIPAddress",
				"127.0.0.1", "SNTPPort", 123);
		call(api, "pas.server.api.project.createTypeDefinitions", "Name", "TPoint", "ReturnType", "STRUCT x : INT; END_STRUCT", "Comment", "c");
		String put = call(api, "pas.server.api.project.putPOU", "Name", "TPoint", "var",
				"TYPE\n\tTPoint:STRUCT x : INT; y : INT; END_STRUCT;\nEND_TYPE\n", "code", "");
		call(api, "pas.server.api.project.createProgram", "Name", "P1", "Language", "STL", "Comment", "c");
		call(api, "pas.server.api.project.putPOU", "Name", "P1", "var", "PROGRAM P1 VAR p : TPoint; END_VAR", "code",
				"p.y := p.x + 1; END_PROGRAM");
		call(api, "pas.server.api.offline.dynamic.createtask", "DeviceName", "PLC1", "Resource", "FS", "TaskName", "T1", "TaskType",
				"INTERVAL", "TaskPriority", "HIGH", "TaskValue", "20", "Comment", "c");
		call(api, "pas.server.api.project.deployPOUToTask", "POUName", "P1", "DeviceName", "PLC1", "FSResource", 1, "TaskName", "T1");

		String answer = call(api, "pas.server.api.offline.buildRuntimeBinaries", "RuntimeLocation", folder.newFolder("runtime").getPath());

		assertTrue(put, put.contains("<name>MethodResult</name><value><boolean>1</boolean>"));
		assertTrue(answer, answer.contains("<name>MethodResult</name><value><boolean>1</boolean>"));
	}

	/**
	 * exportUAIData takes its devices as the API hands an array over, as a list (it cast them to String[] and
	 * answered the fault "ArrayList cannot be cast"), and exports the local PC and PLC1 that the scan finds.
	 */
	@Test
	public void exportUaiDataExportsTheDevicesNamed() throws Exception
	{
		URL api = startApi();
		ControllerPeer peer = new ControllerPeer(new JSONObject(), new JSONArray("[{\"name\": \"PLC1\", \"ip\": \"127.0.0.3\", "
				+ "\"orderNumber\": 312070, \"serial\": 1001, \"revision\": 65536, \"firmwareRevision\": \"1\", \"hardwareVersion\": \"1.0\"}]"),
				new JSONArray());
		try
		{
			File export = folder.newFolder("export");
			String answer = call(api, "pas.server.api.uai.exportUAIData", "devices", new String[] { "PC1", "PLC1" }, "directoryPathName",
					export.getPath());

			assertTrue(answer, answer.contains("Export UAI data succeeded"));
			assertTrue(Files.walk(export.toPath()).anyMatch(file -> file.getFileName().toString().startsWith("UAI_Info_PLC1_")));
		} finally
		{
			peer.close();
		}
	}

	/**
	 * modifyTypeDefinition adds a member to a STRUCT made by createTypeDefinitions and answers no error, also after an
	 * earlier call failed (before, the command, which the API keeps between calls, answered the earlier call's "There
	 * was an error updating the document").
	 */
	@Test
	public void aModifiedTypeDefinitionAnswersNoEarlierCallsError() throws Exception
	{
		URL api = startProjectWithLdProgram();
		call(api, "pas.server.api.project.createTypeDefinitions", "Name", "TS", "ReturnType", "STRUCT", "Comment", "c");
		call(api, "pas.server.api.project.modifyTypeDefinition", "Name", "NoSuchType", "types", "c : DINT;", "completeOverwrite", false);

		String answer = call(api, "pas.server.api.project.modifyTypeDefinition", "Name", "TS", "types", "c : DINT;", "completeOverwrite", false);

		assertTrue(answer, answer.contains("<name>MethodMessage</name><value><string></string>"));
		assertTrue(answer, answer.contains("c : DINT;"));
	}

	/**
	 * Hardware configuration requests that miss a part (no SlotNumber, a PropertyLocation ending in a dot, a ChannelIndex
	 * past the module's inputs) are answered with a negative result that tells why (before, each answered with a fault:
	 * a NullPointerException or an index out of bounds).
	 */
	@Test
	public void incompleteModuleRequestsAreAnsweredWithTheReason() throws Exception
	{
		URL api = startProjectWithLdProgram();
		call(api, "pas.server.api.offline.dynamic.adddevice", "Name", "PLC1", "OrderNumber", "312070", "IPAddress", "127.0.0.3",
				"ReleaseCycleNumber", 9, "SerialNumber", "1", "SNTPClientEnabled", false, "SNTPServerEnabled", true, "SNTPIPAddress",
				"127.0.0.1", "SNTPPort", 123);
		call(api, "pas.server.api.offline.dynamic.addmodule", "DeviceName", "PLC1", "ModuleName", "FS Digital I/O 4DI/4DO", "SlotNumber", -1);

		String noSlot = call(api, "pas.server.api.offline.dynamic.addmodule", "DeviceName", "PLC1", "ModuleName", "FS Digital I/O 4DI/4DO");
		String deviceDot = call(api, "pas.server.api.offline.dynamic.setmoduleproperties", "PropertyLocation", "PLC1.", "PropertyValue", "x");
		String positionDot = call(api, "pas.server.api.offline.dynamic.setmoduleproperties", "PropertyLocation", "PLC1.PhysicalPosition[1].",
				"PropertyValue", "x");
		String channel = call(api, "pas.server.api.offline.device.setchannelconfiguration", "DeviceName", "PLC1", "Type", "Input", "ModuleIndex", 1,
				"ChannelIndex", 9);

		assertTrue(noSlot, noSlot.contains("<string>Invalid slot number.</string>"));
		assertTrue(deviceDot, deviceDot.contains("<string>The location descriptor is invalid.</string>"));
		assertTrue(positionDot, positionDot.contains("<string>The location descriptor is invalid.</string>"));
		assertTrue(channel, channel.contains("<string>Could not determine iopoint at index 9 on slot 1 in device PLC1</string>"));
	}

	/**
	 * The headless build of an engineering file whose second Module element gives no numberModules ends (before, 052's
	 * readers left the cursor on the first Module, whose iteration started again there: the build never ended).
	 */
	@Test
	public void aHeadlessBuildEndsWhenAModuleGivesNoCount() throws Exception
	{
		File xml = folder.newFile("eng.xml");
		Files.write(xml.toPath(), ("<Projects><Project name=\"EngTwo\"><Application/><Network><Device id=\"PSSu_H_PLC1_FS_SN_SD\">"
				+ "<name>PLC1</name><ipaddress>127.0.0.3</ipaddress>"
				+ "<Module moduleName=\"Digital I/O 4DI/4DO\"><numberModules>1</numberModules></Module>"
				+ "<Module moduleName=\"Digital I/O 4DI/4DO\"></Module></Device></Network></Project></Projects>").getBytes(StandardCharsets.UTF_8));
		ProcessBuilder builder = new ProcessBuilder("bash", new File("pas").getAbsolutePath(), "-data", folder.newFolder("workspace").getPath(),
				"-application", "com.dravera.pas.platform.headless.Application", "-XML_ENG=" + xml.getPath(),
				"-RUNTIME_OUTPUT_PATH=" + folder.newFolder("rt").getPath(), "-BUILD_XML_ONLY");
		builder.environment().put("DISPLAY", display());
		builder.environment().put("ALLUSERSPROFILE", folder.newFolder("data").getPath());
		builder.redirectErrorStream(true).redirectOutput(log);
		program = builder.start();

		assertTrue(tail(), program.waitFor(START_TIMEOUT_MS, TimeUnit.MILLISECONDS));
		assertTrue(tail(), tail().contains("PAS Headless end"));
	}

	/** Starts the program's PAS API and makes an active project Demo with an LD program PLD; answers the API's address. */
	private URL startProjectWithLdProgram() throws Exception
	{
		URL api = startApi();
		call(api, "pas.server.api.offline.dynamic.createproject", "Path", folder.newFolder("projects").getPath(), "Name", "Demo",
				"Comment", "c", "Author", "me");
		call(api, "pas.server.api.project.activeProject", "ProjectName", "Demo");
		call(api, "pas.server.api.project.createProgram", "Name", "PLD", "Language", "LD", "Comment", "c");
		return api;
	}

	/** As startProjectWithLdProgram, with device PLC1 (127.0.0.3) and ST program P1 deployed on its failsafe task T1. */
	private URL startProjectWithP1OnT1() throws Exception
	{
		URL api = startProjectWithLdProgram();
		call(api, "pas.server.api.offline.dynamic.adddevice", "Name", "PLC1", "OrderNumber", "312070", "IPAddress", "127.0.0.3",
				"ReleaseCycleNumber", 9, "SerialNumber", "1", "SNTPClientEnabled", false, "SNTPServerEnabled", true, "SNTPIPAddress",
				"127.0.0.1", "SNTPPort", 123);
		call(api, "pas.server.api.project.createProgram", "Name", "P1", "Language", "STL", "Comment", "c");
		call(api, "pas.server.api.project.putPOU", "Name", "P1", "var", "PROGRAM P1 VAR x : INT; END_VAR", "code", "x := x + 1; END_PROGRAM");
		call(api, "pas.server.api.offline.dynamic.createtask", "DeviceName", "PLC1", "Resource", "FS", "TaskName", "T1", "TaskType",
				"INTERVAL", "TaskPriority", "HIGH", "TaskValue", "20", "Comment", "c");
		call(api, "pas.server.api.project.deployPOUToTask", "POUName", "P1", "DeviceName", "PLC1", "FSResource", 1, "TaskName", "T1");
		return api;
	}

	/** Starts the program's PAS API on the test's workspace and data folders (made by the first start); answers its address. */
	private URL startApi() throws Exception
	{
		int port = freePort();
		File workspace = new File(folder.getRoot(), "workspace");
		File data = new File(folder.getRoot(), "data");
		workspace.mkdirs();
		data.mkdirs();
		ProcessBuilder builder = new ProcessBuilder("bash", new File("pas").getAbsolutePath(), "-data", workspace.getPath(),
				"-PASAPI", "-Dpas_api_port=" + port);
		if (displayName == null)
		{
			displayName = display();
		}
		builder.environment().put("DISPLAY", displayName);
		builder.environment().put("ALLUSERSPROFILE", data.getPath());
		builder.environment().put("COMPUTERNAME", "PC1");
		// the program writes its ICM clean-up log into its working folder
		builder.directory(workspace).redirectErrorStream(true).redirectOutput(log);
		program = builder.start();
		URL api = new URL("http://127.0.0.1:" + port + "/pasapi");
		long end = System.currentTimeMillis() + START_TIMEOUT_MS;
		while (awaitHttpStatus(api) != HttpURLConnection.HTTP_OK)
		{
			assertTrue("No PAS API at " + api + ":\n" + tail(), System.currentTimeMillis() < end);
			Thread.sleep(500);
		}
		return api;
	}

	/** Posts PASAPI.startCommand(namespace, {name: value, ...}) (string, string array, int or boolean values); answers the response. */
	private static String call(URL api, String namespace, Object... members) throws IOException
	{
		StringBuilder struct = new StringBuilder();
		for (int i = 0; i < members.length; i += 2)
		{
			Object member = members[i + 1];
			String value = member instanceof String[] ? "<array><data><value><string>"
					+ String.join("</string></value><value><string>", (String[]) member) + "</string></value></data></array>"
					: member instanceof Integer ? "<int>" + member + "</int>"
					: member instanceof Boolean ? "<boolean>" + ((Boolean) member ? 1 : 0) + "</boolean>"
					: "<string>" + ((String) member).replace("&", "&amp;").replace("<", "&lt;") + "</string>";
			struct.append("<member><name>").append(members[i]).append("</name><value>").append(value).append("</value></member>");
		}
		HttpURLConnection connection = (HttpURLConnection) api.openConnection();
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "text/xml");
		connection.getOutputStream().write(("<?xml version=\"1.0\"?><methodCall><methodName>PASAPI.startCommand</methodName><params>"
				+ "<param><value><string>" + namespace + "</string></value></param><param><value><struct>" + struct
				+ "</struct></value></param></params></methodCall>").getBytes(StandardCharsets.UTF_8));
		return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	/** Polls until the server answers with an HTTP status, or fails when the program ends or time runs out. */
	private int awaitHttpStatus(URL url) throws Exception
	{
		long end = System.currentTimeMillis() + START_TIMEOUT_MS;
		while (System.currentTimeMillis() < end)
		{
			if (!program.isAlive())
			{
				fail("The program ended with " + program.exitValue() + " before it answered:\n" + tail());
			}
			try
			{
				HttpURLConnection connection = (HttpURLConnection) url.openConnection();
				connection.setConnectTimeout(1000);
				connection.setReadTimeout(5000);
				return connection.getResponseCode();
			} catch (IOException notYet)
			{
				Thread.sleep(500);
			}
		}
		fail("No HTTP answer on " + url + " within " + START_TIMEOUT_MS + " ms:\n" + tail());
		return -1;
	}

	/** The caller's display, or a new Xvfb's (Debian package xvfb). */
	private String display() throws IOException
	{
		String display = System.getenv("DISPLAY");
		if (display != null && !display.isEmpty())
		{
			return display;
		}
		try
		{
			// -displayfd: Xvfb picks a free display and writes its number to the given descriptor
			xvfb = new ProcessBuilder("Xvfb", "-displayfd", "1", "-nolisten", "tcp", "-screen", "0", "1280x1024x24")
					.redirectError(ProcessBuilder.Redirect.DISCARD).start();
		} catch (IOException e)
		{
			throw new IOException("No display and no Xvfb: apt-get install -y xvfb", e);
		}
		BufferedReader reader = new BufferedReader(new InputStreamReader(xvfb.getInputStream(), StandardCharsets.US_ASCII));
		String number = reader.readLine();
		if (number == null)
		{
			throw new IOException("Xvfb did not start");
		}
		return ":" + number.trim();
	}

	private static int freePort() throws IOException
	{
		ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		try
		{
			return socket.getLocalPort();
		} finally
		{
			socket.close();
		}
	}

	private String tail() throws IOException
	{
		String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
		return text.length() > 4000 ? text.substring(text.length() - 4000) : text;
	}

	private static void stop(Process process) throws InterruptedException
	{
		if (process != null && process.isAlive())
		{
			process.destroy();
			if (!process.waitFor(20, TimeUnit.SECONDS))
			{
				process.destroyForcibly().waitFor(10, TimeUnit.SECONDS);
			}
		}
	}
}
