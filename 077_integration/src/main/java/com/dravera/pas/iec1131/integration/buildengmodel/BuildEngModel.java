/*
 * Imports IEC 61131 project content into the engineering model and exports it again. There are two
 * import paths: an XML document walked with a VTD navigator (buildEngModel) and a DDT application
 * object (readEngModel). Both make sure a POU container exists, then read global variables before
 * POUs. Each section entry names a file URL or a path relative to an import location, and its text
 * is handed to EditorsIntegrationSetUp to create and fill model objects. The XML path copies each
 * file into the project's sources first, while the DDT path reads the URL directly. Export
 * (writeEngModel) collects leaf units under the POU container and writes each Program's sections
 * and task into a DDT project.
 */
package com.dravera.pas.iec1131.integration.buildengmodel;

import com.dravera.pas.iec1131.integration.utils.EditorsIntegrationSetUp;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.TaskDef;
import com.dravera.pas.platform.deployment.model.TaskType;
import com.dravera.pas.platform.integration.Ddt.ApplicationType;
import com.dravera.pas.platform.integration.Ddt.CodeSectionType;
import com.dravera.pas.platform.integration.Ddt.DdtFactory;
import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.integration.Ddt.GlobalVarType;
import com.dravera.pas.platform.integration.Ddt.POUType;
import com.dravera.pas.platform.integration.Ddt.ProjectType;
import com.dravera.pas.platform.integration.Ddt.TaskDefinitionType;
import com.dravera.pas.platform.integration.Ddt.VarSectionType;
import com.dravera.pas.platform.interaspect.mapping.project.tree.Ecore2EngModel;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.runtime.xmleng.interfaces.IBuildEngModel;
import com.ximpleware.AutoPilot;
import com.ximpleware.NavException;
import com.ximpleware.VTDNav;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.EObject;

/**
 * Holds no per-call state beyond constant names, so one instance can serve both directions, though
 * each import still depends on the navigator or DDT object it is given.
 */
public class BuildEngModel implements IBuildEngModel {

	/**
	 * Element and attribute names matched in the XML; the TASK_* names are compared
	 * case-insensitively with child element names of a task definition in createTaskFromDDT.
	 */
	private final String TYPE = "type";
	private final String LANGUAGE = "language";
	private final String POU = "POU";
	private final String GLOBAL_VAR = "Global_Var";
	private final String NAME = "name";
	private final String CODE_SECTION = "code_section";
	private final String VAR_SECTION = "var_section";
	private final String RELATIVE_PATH = "RelativePath";
	private final String TASK_DEFINITION = "task_definition";
	private final String SEPERATE_TASK = "seperateTask";
	private final String TASK_PRIORITY = "Priority";
	private final String TASK_COMMENT = "Comment";
	private final String TASK_TYPE = "Type";
	private final String TASK_TYPE_VALUE = "TypeValue";
	private final String TASK_STATE = "State";
	private final String TASK_WATCHDOG_SENSITIVITY = "Sensitivity";
	private final String TASK_WATCHDOG_TIME = "Time";

	/**
	 * Read the Global Variables and POUs from the XML file and update the
	 * Engineering model
	 */
	public void buildEngModel(VTDNav navigator, String xmlFileLocation,
			PBaseObject object) {

		// Only Project objects are processed; any other PBaseObject returns without changing
		// anything.
		if (object instanceof Project) {
			try {
				POUContainer pous;
				pous = (POUContainer) ((Project) object)
						.getChild("POUContainer");
				// Creates and attaches a container named "POUs" when none exists, so the POUs
				// added later have a parent; the local variable itself is not refreshed.
				if (pous == null) {
					IEC1131TEDUtils.addToProject(
							object,
							POUController
									.createPOUContainer("POUs", object, ""));
				}
				// Each parse moves the navigator cursor through its AutoPilot, so push/pop
				// restores the position and lets the POU pass start from the same place as the
				// global-variable pass.
				navigator.push();
				parseGlobalVars(navigator, xmlFileLocation, object);
				navigator.pop();
				navigator.push();
				parsePOUs(navigator, xmlFileLocation, object);
				navigator.pop();
			} catch (NavException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
		}

	}

	/**
	 * Read the POUs from the XML file
	 * 
	 * @param navigator
	 * @param xmlFileLocation
	 * @param object
	 * @throws NavException
	 */
	private void parsePOUs(VTDNav navigator, String xmlFileLocation,
			PBaseObject object) throws NavException {
		int nameIndex;
		int typeIndex;
		int languageIndex;
		int varIndex;
		int codeIndex;
		// Visits every POU element in document order, placing the navigator cursor on each match.
		AutoPilot pouAutoPilot = new AutoPilot(navigator);
		pouAutoPilot.selectElement(POU);
		String pouType;
		// Declared outside the loop, so a POU without a language attribute keeps the previous
		// POU's language, or "" for the first one.
		String pouLanguage = "";
		IPasProject pasProj = PlatformLogicPlugin.getProjectManager()
				.getPasProject(object);
		while (pouAutoPilot.iterate()) {
			if (navigator.matchElement(POU)) {
				typeIndex = navigator.getAttrVal(TYPE);
				languageIndex = navigator.getAttrVal(LANGUAGE);
				pouType = navigator.toNormalizedString(typeIndex);
				if (languageIndex != -1) {
					pouLanguage = navigator.toNormalizedString(languageIndex);
				}
				// A POU without a "name" first child is skipped entirely. The later NS lookups
				// search forward among siblings from the current cursor, so name, var_section,
				// code_section and task_definition must appear in that order.
				if (navigator.toElement(VTDNav.FC, NAME)) {
					// Falls back to "DummyPOU" when the name element has no text.
					String pouName = "DummyPOU";
					String pouVarFileLocation = "";
					String pouCodeFileLocation = "";
					String codeContent = "";
					String varContent = "";
					IFile pouVarFile = null;
					IFile pouCodeFile = null;
					nameIndex = navigator.getText();
					if (nameIndex != -1) {
						pouName = navigator.toString(nameIndex);
						System.out.println("POU Name : " + pouName);
					}
					// When var_section is absent or empty, varContent stays "" and pouVarFile
					// stays null.
					if (navigator.toElement(VTDNav.NS, VAR_SECTION)) {
						varIndex = navigator.getText();
						if (varIndex != -1) {
							pouVarFileLocation = navigator.toString(varIndex);
							int ind = navigator.getAttrVal(TYPE);
							if (ind != -1) {
								if (navigator.toString(ind).equals(RELATIVE_PATH)) {
									pouVarFileLocation = "file:///"
											+ xmlFileLocation + File.separator
											+ pouVarFileLocation;

								}
							}
							System.out.println("POU Var Content : "
									+ pouVarFileLocation);
							varContent = "";
							// The location must start with "file:" in any case, otherwise a
							// RuntimeException ends the import in buildEngModel's catch; a
							// location shorter than five characters makes substring throw instead.
							if (pouVarFileLocation.substring(0, 5)
									.equalsIgnoreCase("file:")) {
								// The referenced file is first copied into the project's sources,
								// and the content is then read back from that copy.
								pouVarFile = copyContentToProjectFile(
										pouVarFileLocation, pasProj);
								varContent = getPouContentFromFile(pouVarFile);
							} else {
								throw new RuntimeException(
										"POU Var Content must be specified as a file URL");
							}
						}

					}

					// Same resolution and copy rules as the var section; without a code section
					// codeContent is "" and the code file name passed on is null.
					if (navigator.toElement(VTDNav.NS, CODE_SECTION)) {
						codeIndex = navigator.getText();
						if (codeIndex != -1) {
							pouCodeFileLocation = navigator.toString(codeIndex);
							int ind = navigator.getAttrVal(TYPE);
							if (ind != -1) {
								if (navigator.toString(ind).equals(RELATIVE_PATH)) {
									pouCodeFileLocation = "file:///"
											+ xmlFileLocation + File.separator
											+ pouCodeFileLocation;

								}
							}
							System.out.println("POU Code Content : "
									+ pouCodeFileLocation);
							if (pouCodeFileLocation.substring(0, 5)
									.equalsIgnoreCase("file:")) {
								pouCodeFile = copyContentToProjectFile(
										pouCodeFileLocation, pasProj);
								codeContent = getPouContentFromFile(pouCodeFile);
							} else {
								throw new RuntimeException(
										"POU Code Content must be specified as a file URL");
							}
						}
					}
					// Only a type of "PROGRAM_LITERAL" (any case) may carry a task definition;
					// when one follows the earlier sections, its values become a TaskDef attached
					// to the new program.
					if (pouType.compareToIgnoreCase("PROGRAM_LITERAL") == 0) {
						if (navigator.toElement(VTDNav.NS, TASK_DEFINITION)) {
							TaskDef pouTask = createTaskFromDDT(navigator);
							Program pou = EditorsIntegrationSetUp
									.addNewPOUWithTask(object.getProject(), pouName,
											pouType, pouVarFile != null ? pouVarFile.getName() : null,
											pouCodeFile != null ? pouCodeFile.getName() : null, pouTask,
											pouLanguage);
							EditorsIntegrationSetUp.populateInterfaceModelFromPOU(
									pou, varContent, codeContent, pouName,
									new ArrayList<Integer>());
						} else {
							String codeName = null;
							if (pouCodeFile != null) {
								codeName = pouCodeFile.getName();
							}
							Program pou = EditorsIntegrationSetUp.addNewPOU(
									object.getProject(), pouName, pouType,
									pouVarFile.getName(), codeName, pouLanguage);
							EditorsIntegrationSetUp.populateInterfaceModelFromPOU(
									pou, varContent, codeContent, pouName,
									new ArrayList<Integer>());

						}
					} else {
						String codeName = null;
						if (pouCodeFile != null) {
							codeName = pouCodeFile.getName();
						}
						Program pou = EditorsIntegrationSetUp.addNewPOU(
								object.getProject(), pouName, pouType,
								pouVarFile.getName(), codeName, pouLanguage);
						// For "TYPE_LITERAL" the created object is treated as TypeDefinitions and
						// filled from the var content only, so any code content is not used.
						if (pouType.equalsIgnoreCase("TYPE_LITERAL")) {
							EditorsIntegrationSetUp
									.populateInterfaceModelFromTypeDefinitions(
											(TypeDefinitions) pou, varContent);
						} else {
							EditorsIntegrationSetUp.populateInterfaceModelFromPOU(
									pou, varContent, codeContent, pouName,
									new ArrayList<Integer>());
						}
					}
				}
			}
		}

	}

	/**
	 * Adds one POU per DDT POU entry, in list order. Unlike parsePOUs, this method reads files
	 * straight from their URLs, passes empty file names, and saves each POU after filling it.
	 * Every entry must have both a var section and a code section, because both are dereferenced.
	 */
	private void parseDDTPOUs(EObject applicationObject, PBaseObject object)
			throws Exception {
		Assert.isTrue(DdtPackage.eINSTANCE.getApplicationType().isInstance(
				applicationObject));
		ApplicationType application = (ApplicationType) applicationObject;
		String pouType;
		String pouLanguage = "";
		String pouName = "DummyPOU";
		String pouVarFileLocation = "";
		String pouCodeFileLocation = "";
		String codeContent = "";
		String varContent = "";

		PlatformLogicPlugin.getProjectManager().getPasProject(object);
		Iterator<POUType> iterator = application.getPOU().iterator();
		while (iterator.hasNext()) {
			POUType type = iterator.next();
			pouType = type.getType();
			pouLanguage = type.getLanguage();
			pouName = type.getName();
			System.out.println("POU Name : " + pouName);
			pouVarFileLocation = type.getVarSection().getValue();
			// Relative paths are resolved against the static Ecore2EngModel.xmlFileLocation rather
			// than a parameter, so that value must be set before readEngModel runs.
			if (type.getVarSection().getType().equals(RELATIVE_PATH)) {
				pouVarFileLocation = "file:///"
						+ Ecore2EngModel.xmlFileLocation + File.separator
						+ pouVarFileLocation;
			}
			System.out.println("POU Var Content : " + pouVarFileLocation);
			varContent = "";
			// Same "file:" prefix rule as the XML path; a non-file location throws, and
			// readEngModel catches it, leaving earlier POUs in place.
			if (pouVarFileLocation.substring(0, 5).equalsIgnoreCase("file:")) {
				varContent = getContentOfFile(pouVarFileLocation);
			} else {
				throw new RuntimeException(
						"POU Var Content must be specified as a file URL");
			}
			pouCodeFileLocation = type.getCodeSection().getValue();
			if (type.getCodeSection().getType().equals(RELATIVE_PATH)) {
				pouCodeFileLocation = "file:///"
						+ Ecore2EngModel.xmlFileLocation + File.separator
						+ pouCodeFileLocation;
			}
			System.out.println("POU Code Content : " + pouCodeFileLocation);
			if (pouCodeFileLocation.substring(0, 5).equalsIgnoreCase("file:")) {
				codeContent = getContentOfFile(pouCodeFileLocation);
			} else {
				throw new RuntimeException(
						"POU Code Content must be specified as a file URL");
			}

			// The DDT type name here is "PROGRAM", not "PROGRAM_LITERAL" as in the XML path; a
			// program without a task definition is created like any other POU type.
			if (pouType.compareToIgnoreCase("PROGRAM") == 0) {
				if (type.getTaskDefinition() != null) {
					TaskDef pouTask = createTaskFromNewDDT(type
							.getTaskDefinition());
					Program pou = EditorsIntegrationSetUp
							.addNewPOUWithTaskDDT(object.getProject(), pouName,
									pouType, "", "", pouTask, pouLanguage);
					EditorsIntegrationSetUp.populateInterfaceModelFromPOU(pou,
							varContent, codeContent, pouName,
							new ArrayList<Integer>());
					EditorsIntegrationSetUp.savePOU(pou, varContent,
							codeContent, pouName, new ArrayList<Integer>());
				} else {
					Program pou = EditorsIntegrationSetUp.addNewPOUDDT(
							object.getProject(), pouName, pouType, "", "",
							pouLanguage);
					EditorsIntegrationSetUp.populateInterfaceModelFromPOU(pou,
							varContent, codeContent, pouName,
							new ArrayList<Integer>());
					EditorsIntegrationSetUp.savePOU(pou, varContent,
							codeContent, pouName, new ArrayList<Integer>());
				}
			} else {
				// Non-program types, including type definitions, go through the same POU
				// population as programs on this path.
				Program pou = EditorsIntegrationSetUp.addNewPOUDDT(
						object.getProject(), pouName, pouType, "", "",
						pouLanguage);
				EditorsIntegrationSetUp.populateInterfaceModelFromPOU(pou,
						varContent, codeContent, pouName,
						new ArrayList<Integer>());
				EditorsIntegrationSetUp.savePOU(pou, varContent, codeContent,
						pouName, new ArrayList<Integer>());

			}
		}

	}

	/**
	 * Builds a TaskDef from a DDT task definition. Each optional field overrides its default only
	 * when non-null; defaults are priority 0, comment "DDT Comment", sensitivity 1 and time
	 * "00d00h00m00s000ms".
	 */
	private TaskDef createTaskFromNewDDT(EObject taskDefinitionObject) {
		Assert.isTrue(DdtPackage.eINSTANCE.getTaskDefinitionType()
				.isInstance(taskDefinitionObject));
		TaskDefinitionType type = (TaskDefinitionType) taskDefinitionObject;
		String taskName = "task";
		int taskPriority = 0;
		String taskComment = "DDT Comment";
		int taskType = 0;
		String typeValue = "";
		int sensitivity = 1;
		String time = "00d00h00m00s000ms";

		try {
			// The name is copied as is; only the other fields fall back to defaults when null.
			taskName = type.getName();
			if (type.getPriority() != null) {
				// BigInteger.intValue keeps only the low 32 bits, so a priority beyond the int
				// range wraps rather than failing.
				taskPriority = type.getPriority().intValue();
			}
			if (type.getComment() != null) {
				taskComment = type.getComment();
			}
			if (type.getTypeValue() != null) {
				typeValue = type.getTypeValue().toString();
			}
			if (type.getSensitivity() != null) {
				sensitivity = type.getSensitivity().intValue();
			}
			if (type.getTime() != null) {
				time = type.getTime();
			}
			// The task type becomes 1 only when the text equals INTERVAL_OWN_TASK's name ignoring
			// case; any other text gives 0.
			if (type.getType() != null) {
				if (type.getType().equalsIgnoreCase(
						TaskType.INTERVAL_OWN_TASK.getName())) {
					taskType = 1;
				} else {
					taskType = 0;
				}
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		return EditorsIntegrationSetUp.addNewPOUTask(taskName, taskPriority,
				taskComment, taskType, typeValue, sensitivity, time);

	}

	/**
	 * Read the GLOBAL_VARS from the XML file
	 * 
	 * @param navigator
	 * @param xmlFileLocation
	 * @throws NavException
	 */

	private void parseGlobalVars(VTDNav navigator, String xmlFileLocation,
			PBaseObject object) throws NavException {
		int varIndex;
		AutoPilot pouAutoPilot = new AutoPilot(navigator);
		pouAutoPilot.selectElement(GLOBAL_VAR);
		IPasProject pasProj = PlatformLogicPlugin.getProjectManager()
				.getPasProject(object);
		while (pouAutoPilot.iterate()) {
			if (navigator.matchElement(GLOBAL_VAR)) {
				// Only the first child is examined, so a Global_Var whose first child is not
				// var_section is skipped.
				if (navigator.toElement(VTDNav.FC, VAR_SECTION)) {
					String globalVarFileLocation = "";
					String varContent = "";
					varIndex = navigator.getText();
					if (varIndex != -1) {
						globalVarFileLocation = navigator.toString(varIndex);
						int ind = navigator.getAttrVal(TYPE);
						if (ind != -1) {
							if (navigator.toString(ind).equals(RELATIVE_PATH)) {
								globalVarFileLocation = "file:///"
										+ xmlFileLocation + File.separator
										+ globalVarFileLocation;

							}
						}
						System.out.println("Global Var Content : "
								+ globalVarFileLocation);
						varContent = "";
						IFile globalVarFile = null;
						if (globalVarFileLocation.substring(0, 5)
								.equalsIgnoreCase("file:")) {
							globalVarFile = copyContentToProjectFile(
									globalVarFileLocation, pasProj);
							varContent = getPouContentFromFile(globalVarFile);
							// Runs only after the copy succeeds, so a failing URL adds no
							// GlobalVariables for this element.
							addGlobalVarsToProject(object.getProject(),
									varContent, globalVarFile.getName());
						} else {
							throw new RuntimeException(
									"Global Var Content must be specified as a file URL");
						}
					}
				}
			}
		}
	}

	/**
	 * Add Global Variables to Engineering Model
	 * 
	 * @param project
	 *            , varContent
	 */
	public void addGlobalVarsToProject(Project project, String varContent,
			String globalVarFileName) {
		// Creates a new GlobalVariables in the project for the given file name and fills it by
		// parsing varContent.
		GlobalVariables globalVar = EditorsIntegrationSetUp
				.addNewGlobalVariables(project, globalVarFileName);
		EditorsIntegrationSetUp.populateInterfaceModelFromGlobalVars(globalVar,
				varContent);
	}

	/**
	 * Reads the single DDT global-variable section into the project's existing GlobalVariables, or
	 * into a new one when the model has none.
	 */
	private void parseDDTGlobalVars(EObject applicationObject, PBaseObject object)
			throws Exception {
		Assert.isTrue(DdtPackage.eINSTANCE.getApplicationType().isInstance(
				applicationObject));
		ApplicationType application = (ApplicationType) applicationObject;
		// Without a global-variable entry, nothing is read or created.
		if (application.getGlobalVar() == null) {
			return;
		}
		IPasProject pasProj = PlatformLogicPlugin.getProjectManager()
				.getPasProject(object);
		String globalVarFileLocation = "";
		String varContent = "";
		globalVarFileLocation = application.getGlobalVar().getVarSection()
				.getValue();
		if (application.getGlobalVar().getVarSection().getType()
				.equals(RELATIVE_PATH)) {
			globalVarFileLocation = "file:///"
					+ Ecore2EngModel.xmlFileLocation + File.separator
					+ globalVarFileLocation;

		}
		System.out.println("Global Var Content : " + globalVarFileLocation);
		varContent = "";
		GlobalVariables globalVars = null;
		ArrayList<POU> pous = pasProj.getModel().getAllChildren(
				GlobalVariablesImpl.class);
		// Reuses the first GlobalVariablesImpl child found; otherwise it creates one named "Global
		// Variables" whose source file is "<id>_GLOBAL_SECTION.pou", with both dates set to now.
		if (pous.size() == 0) {
			globalVars = ProgFactory.eINSTANCE.createGlobalVariables();
			globalVars.setCreationDate(new Date());
			globalVars.setLastModificationDate(new Date());
			globalVars.setName("Global Variables");
			globalVars.setSourceFileLocation(globalVars.getId()
					+ "_GLOBAL_SECTION.pou");
			IEC1131TEDUtils.addToProject(pasProj.getModel(), globalVars);
		} else {
			globalVars = (GlobalVariables) pous.get(0);
		}
		if (globalVars != null) {
			pasProj.getSrcFile(globalVars.getSourceFileLocation());
		}
		// The new object is added before this check, so a non-file location still leaves an empty
		// GlobalVariables in the model.
		if (globalVarFileLocation.substring(0, 5).equalsIgnoreCase("file:")) {
			varContent = getContentOfFile(globalVarFileLocation);
			EditorsIntegrationSetUp.populateInterfaceModelFromGlobalVars(
					globalVars, varContent);

		} else {
			throw new RuntimeException(
					"Global Var Content must be specified as a file URL");
		}

	}

	/**
	 * Create task from DDT
	 * 
	 * @param navigator
	 */

	private TaskDef createTaskFromDDT(VTDNav navigator) {
		String taskName = "task";
		int taskPriority = 0;
		String taskComment = "DDT Comment";
		int taskType = 0;
		String typeValue = "";
		int sensitivity = 1;
		String time = "00d00h00m00s000ms";
		try {
			int taskNameIndex = navigator.getAttrVal(NAME);
			taskName = navigator.toNormalizedString(taskNameIndex);
			AutoPilot allElementAP = new AutoPilot(navigator);
			// Matches every element under the AutoPilot's traversal, comparing each element's name
			// with the TASK_* constants; unknown names and elements without text are ignored.
			allElementAP.selectElement("*");
			while (allElementAP.iterate()) {
				String elementName = navigator.toString(navigator
						.getCurrentIndex());
				int index = navigator.getText();
				if (index != -1) {
					String elementText = navigator.toNormalizedString(index);
					if (elementName.equalsIgnoreCase(TASK_PRIORITY)) {
						// Non-numeric Priority or Sensitivity text throws NumberFormatException,
						// which this catch does not handle, so it ends the whole XML import.
						taskPriority = Integer.parseInt(elementText);
					} else if (elementName.equalsIgnoreCase(TASK_COMMENT)) {
						taskComment = elementText;
					} else if (elementName.equalsIgnoreCase(TASK_TYPE_VALUE)) {
						typeValue = elementText;
					}
					else if (elementName
							.equalsIgnoreCase(TASK_WATCHDOG_SENSITIVITY)) {
						sensitivity = Integer.parseInt(elementText);

					} else if (elementName.equalsIgnoreCase(TASK_WATCHDOG_TIME)) {
						time = elementText;
					} else if (elementName.equalsIgnoreCase(TASK_TYPE)) {
						// Only INTERVAL_OWN_TASK (any case) sets type 1; other values leave the
						// default 0.
						if (elementText
								.equalsIgnoreCase(TaskType.INTERVAL_OWN_TASK
										.getName())) {

							taskType = 1;

						}
					}
				}
			}
		} catch (NavException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		return EditorsIntegrationSetUp.addNewPOUTask(taskName, taskPriority,
				taskComment, taskType, typeValue, sensitivity, time);
	}

	/**
	 * Get POU Content From File Location
	 * 
	 * @param file
	 * @return
	 */
	private String getPouContentFromFile(IFile file) {
		StringBuffer sb = new StringBuffer();
		InputStream iStream = null;
		try {
			iStream = file.getContents();
			InputStreamReader inputStreamReader = new InputStreamReader(iStream);

			BufferedReader bufReader = new BufferedReader(inputStreamReader);
			String line = null;
			while ((line = bufReader.readLine()) != null) {
				sb.append(line + "\n");
			}
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		} finally {
			if (iStream != null) {
				try {
					iStream.close();
				} catch (IOException e) {
					ExceptionLogger.logException(e);
				}
			}
		}

		return new String(sb);
	}

	/**
	 * Copy srcFile content to a source file of the project
	 * 
	 * @param srcFile
	 * @param pasProject
	 * @return
	 */
	private IFile copyContentToProjectFile(String srcFile,
			IPasProject pasProject) {
		InputStream str = null;
		try {
			URL fileURL = new URL(srcFile);
			str = fileURL.openStream();
			String sUrl = fileURL.toString();
			int lastSlash = sUrl.lastIndexOf('/');
			if (lastSlash == -1) {
				throw new RuntimeException("Can't handle " + sUrl);
			}
			String fileName = sUrl.substring(lastSlash + 1);
			IFile ifile = pasProject.getSrcFile(fileName);
			// IFile.create with force false fails when the resource already exists, so importing
			// two sources with the same file name throws.
			ifile.create(str, false, null);
			System.out.println("Created pou file: " + ifile.getLocation());
			return ifile;

		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		} finally {
			if (str != null) {
				try {
					str.close();
				} catch (IOException e) {
					ExceptionLogger.logException(e);
					throw new RuntimeException(e);
				}
			}
		}

	}

	@Override
	public void writeEngModel(EObject ddtProject, PBaseObject pasProject) {
		Assert.isTrue(DdtPackage.eINSTANCE.getProjectType().isInstance(
				ddtProject));
		if (pasProject instanceof Project) {
			try {
				POUContainer pous;
				pous = (POUContainer) ((Project) pasProject)
						.getChild("POUContainer");
				if (pous != null) {
					ApplicationType applicationType = DdtFactory.eINSTANCE
							.createApplicationType();
					// If anything throws before setApplication, the DDT project keeps its previous
					// application, and the error is only logged.
					createGlobalVars(applicationType, pasProject);
					createPOUs(applicationType, pous);
					((ProjectType) ddtProject).setApplication(applicationType);
				}
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
		}
	}

	/**
	 * Writes one global-variable section pointing at the GlobalVariables source file, marked
	 * RelativePath so that a later read resolves it against the import location.
	 */
	private void createGlobalVars(ApplicationType applicationType,
			PBaseObject object) throws Exception{
		GlobalVariables globalVariables = (GlobalVariables) ((Project) object)
				.getChild("GlobalVariables");
		if (globalVariables != null) {
			GlobalVarType globalVarType = DdtFactory.eINSTANCE
					.createGlobalVarType();
			VarSectionType varSectionType = DdtFactory.eINSTANCE
					.createVarSectionType();
			varSectionType
					.setType(RELATIVE_PATH);
			varSectionType.setValue(globalVariables.getSourceFileLocation());
			globalVarType.setVarSection(varSectionType);
			applicationType.setGlobalVar(globalVarType);
		}
	}

	/**
	 * Exports only Program units; every section is written as RelativePath using the program's own
	 * source and var file locations.
	 */
	private void createPOUs(ApplicationType applicationType, PBaseObject object)
			throws Exception{
		List<ITaskBasedDeployableUnit> list = getPOUsFromPOUContainer(
				object,
				new ArrayList<ITaskBasedDeployableUnit>());
		for (ITaskBasedDeployableUnit taskBasedDeployableUnit : list) {
			if (taskBasedDeployableUnit instanceof Program) {
				Program program = (Program) taskBasedDeployableUnit;
				POUType type = DdtFactory.eINSTANCE.createPOUType();
				CodeSectionType codeSectionType = DdtFactory.eINSTANCE
						.createCodeSectionType();
				codeSectionType
						.setType(RELATIVE_PATH);
				codeSectionType.setValue(program.getSourceFileLocation());
				type.setCodeSection(codeSectionType);
				type.setLanguage(program.getLanguage().getName());
				type.setName(program.getName());
				type.setType(program.getType().getName());
				VarSectionType varSectionType = DdtFactory.eINSTANCE
						.createVarSectionType();
				varSectionType
						.setType(RELATIVE_PATH);
				varSectionType.setValue(program.getVarFileLocation());
				type.setVarSection(varSectionType);
				if (program.getTaskDef() != null) {
					TaskDefinitionType taskDefinitionType = DdtFactory.eINSTANCE
							.createTaskDefinitionType();
					taskDefinitionType.setComment(program.getTaskDef()
							.getExecutionComment());
					taskDefinitionType.setName(program.getTaskDef().getName());
					taskDefinitionType.setPriority(BigInteger.valueOf(program
							.getTaskDef().getPriority()));
					taskDefinitionType
							.setSensitivity(BigInteger.valueOf(program
									.getTaskDef().getPriority()));
					// Time and separate-task flag are written as fixed values, not taken from the
					// TaskDef.
					taskDefinitionType.setTime("00d00h00m00s000ms");
					taskDefinitionType.setSeperateTask("true");
					taskDefinitionType.setType(program.getTaskDef()
							.getTaskTypeString());
					taskDefinitionType.setState(BigInteger.valueOf(program
							.getTaskDef().getPriority()));
					// new BigInteger throws on non-numeric text, which aborts the export in
					// writeEngModel.
					taskDefinitionType.setTypeValue(new BigInteger(program
							.getTaskDef().getTextValue()));

					type.setTaskDefinition(taskDefinitionType);
				}
				applicationType.getPOU().add(type);
			}
		}
	}

	/**
	 * Walks the tree depth-first and collects leaves that are task-based units, each at most once;
	 * nodes with children are descended into and removed from the list rather than collected. For
	 * container → folder → [A, B], C the result is [A, B, C]. The passed list is filled and
	 * returned.
	 */
	public static List<ITaskBasedDeployableUnit> getPOUsFromPOUContainer(
			PBaseObject pouContainer, List newObjects) {

		for (Object obj : pouContainer.getChildren()) {

			if (((PBaseObject) obj).getChildren().size() != 0) {
				newObjects.remove(obj);
				getPOUsFromPOUContainer(((PBaseObject) obj),
						newObjects);
			} else {
				if (obj instanceof ITaskBasedDeployableUnit && !newObjects.contains(obj)) {
					newObjects.add((ITaskBasedDeployableUnit) obj);
				}
			}
		}
		return newObjects;
	}

	@Override
	public void readEngModel(EObject applicationObject, PBaseObject object) {
		Assert.isTrue(DdtPackage.eINSTANCE.getApplicationType().isInstance(
				applicationObject));
		ApplicationType application = (ApplicationType) applicationObject;
		if (object instanceof Project) {
			try {
				POUContainer pous;
				pous = (POUContainer) ((Project) object)
						.getChild("POUContainer");
				if (pous == null) {
					IEC1131TEDUtils.addToProject(
							object,
							POUController
									.createPOUContainer("POUs", object, ""));
				}
				parseDDTGlobalVars(application, object);
				parseDDTPOUs(application, object);
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
		}
	}

	/**
	 * Get the Content of the File from the File Location
	 * 
	 * @param srcFile
	 * @return
	 */
	private String getContentOfFile(String srcFile) {
		InputStream str = null;
		try {
			URL fileURL = new URL(srcFile);
			str = fileURL.openStream();
			String sUrl = fileURL.toString();
			int lastSlash = sUrl.lastIndexOf('/');
			if (lastSlash == -1) {
				throw new RuntimeException("Can't handle " + sUrl);
			}
			return convertStreamToString(str);

		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		} finally {
			if (str != null) {
				try {
					str.close();
				} catch (IOException e) {
					ExceptionLogger.logException(e);
					throw new RuntimeException(e);
				}
			}
		}

	}

	/*
	 * Reads the InputStream line by line, appending a newline after each
	 * line, and closes the stream afterwards.
	 */
	public String convertStreamToString(java.io.InputStream is) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
		}
		return sb.toString();
	}

}
