package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.integration.utils.EditorsIntegrationSetUp;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.deployment.model.ITask;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.deployment.model.TaskDef;
import com.dravera.pas.platform.deployment.model.TaskType;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.text.IDocument;

public class PAS_modifyPOU extends BasePASAPICommand {

	private String _errorMsg = "";
	// the result for the task interval - defaults to -1
	private String _taskIntervalValue = "-1";

	private String _file = "file:///";

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.modifyPOU";
	}

	@Override
	public boolean initialise(Map<String, Object> aParamData, IPASAPIManager aManager) {

		return super.initialise(aParamData, aManager);
	}

	@Override
	public Map<String, Object> startCommand() {

		Activator.getLogger().debug("Start PAS_modifyPOU :: startCommand () method.");
		System.err.println("Got to the start of PAS_modifyPOU");

		Map<String, Object> methodResult = new HashMap<String, Object>();
		// the command is kept between calls: an earlier call's error is not this one's
		_errorMsg = "";

		String pouName = (String) getParamData().get("Name");

		String varPath = (String) getParamData().get("VarsPath");
		String codePath = (String) getParamData().get("CodePath");

		String taskComment = (String) getParamData().get("TaskComment");
		String taskPriority = (String) getParamData().get("TaskPriority");
		String taskTypeValue = (String) getParamData().get("TaskTypeValue");
		String taskType = (String) getParamData().get("TaskType");

		Program pou = ProjectNavigation.getPOU(pouName);
		if (pou == null) {
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "PAS_modifyPOU :: the POU does not exist");
			methodResult.put("TaskIntervalValue", _taskIntervalValue);
			return methodResult;
		}

		if (varPath != null && !varPath.isEmpty() && (codePath != null && !codePath.isEmpty())) {
			// make sure the FileLocation exists
			if (!checkFilesExist(varPath) || !checkFilesExist(codePath)) {
				// The file location is not correct.
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", "The File location is not correct.");
				Activator.getLogger()
						.debug("PAS_modifyPOU failed:: startCommand () method : File location is not correct");
				return methodResult;
			}

			if (!modifyPOU(pou, varPath, codePath)) {
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", _errorMsg);
				methodResult.put("SafetyType", pou.getSafetytype().getLiteral());
				methodResult.put("TaskIntervalValue", _taskIntervalValue);
				return methodResult;
			}
		}

		if (!this.modifyTaskProperties(pou, taskComment, taskPriority, taskTypeValue, taskType)) {
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", _errorMsg);
			methodResult.put("SafetyType", pou.getSafetytype().getLiteral());
			methodResult.put("TaskIntervalValue", _taskIntervalValue);
			return methodResult;

		}

		methodResult.put("MethodResult", Boolean.TRUE);
		methodResult.put("MethodMessage", _errorMsg);
		methodResult.put("SafetyType", pou.getSafetytype().getLiteral());
		methodResult.put("TaskIntervalValue", _taskIntervalValue);

		Activator.getLogger().debug("End PAS_modifyPOU :: startCommand () method.");
		return methodResult;
	}

	/**
	 * True only for an existing regular file; a directory gives false. Percent escapes in the
	 * path are decoded, so "file:/tmp/a%20b.st" is checked as "/tmp/a b.st". Also used by PAS_addNewPOU.
	 */
	static boolean checkFilesExist(String fileLocation) {
		URL fileURL;
		try {
			fileURL = new URL(fileLocation);
			String fileLoc = fileURL.getFile();
			try {
				fileLoc = URLDecoder.decode(fileLoc.replace("+", "%2B"), "UTF-8");
			} catch (UnsupportedEncodingException | IllegalArgumentException decodeEx) {
				// keep the path as given
			}
			File file = new File(fileLoc);
			if (!file.exists()) {
				return false;
			} else if (file.isFile()) {
				return true;
			} else
				return false;
		} catch (MalformedURLException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	public boolean modifyPOU(Program pou, String varLocation, String codeLocation) {

		if ((varLocation == null || varLocation.isEmpty()) && (codeLocation == null || codeLocation.isEmpty()))
			return true;
		String varContent = readFileIntoString(varLocation);
		String codeContent = readFileIntoString(codeLocation);
		if (varContent == null && varLocation != null && !varLocation.isEmpty()
				|| codeContent == null && codeLocation != null && !codeLocation.isEmpty()) {
			_errorMsg = "The POU files could not be read.";
			return false;
		}
		return putPOU(pou, varContent, codeContent);
	}

	public static boolean putPOU(final Program pou, final String varContent, final String codeContent) {

		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		IUndoableOperation operation = new NoUndoEMFOperation(
				PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Replace POU code") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				// a type definition's text is its type section, as the type editor and getPOU have it
				if (pou instanceof TypeDefinitions)
					EditorsIntegrationSetUp.populateInterfaceModelFromTypeDefinitions((TypeDefinitions) pou, varContent);
				else
					EditorsIntegrationSetUp.populateInterfaceModelFromPOU(pou, varContent, codeContent, null, null);
				EditorsIntegrationSetUp.savePOU(pou, varContent, codeContent,
						pou.getDisplayName(), null);
				return Status.OK_STATUS;
			}
		};
		try {

			operation.execute(null, null);

			// Save all information
			PlatformLogicPlugin.getProjectManager().saveResourceOf(pou);
			PlatformLogicPlugin.getProjectManager().save(null);
			project.save(null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			return false;
		}

		IDocument doc = SourceFileUtils.getCompletePOUDocument(pou);

		if (doc != null) {
			String source = doc.get();

			// verify that the saved source contains the new content (a ladder program's code file
			// holds the diagram sent as the program writes its XMI, which need not be the text sent)
			if (varContent != null && !source.startsWith(varContent) || codeContent != null
					&& !SourceFileUtils.isLadderEditor(pou, EditorSections.CODE_SECTION) && !source.contains(codeContent)) {
				return false;
			}
		}

		return true;
	}

	private String readFileIntoString(String fileName) {
		String retString = null;

		try {
			if (fileName.startsWith(_file)) {
				fileName = fileName.substring(_file.length() - (File.separatorChar == '\\' ? 0 : 1));
			}
			if (fileName.startsWith("file:/")) {
				fileName = fileName.substring("file:/".length() - (File.separatorChar == '\\' ? 0 : 1));
			}
			fileName = URLDecoder.decode(fileName.replace("+", "%2B"), "UTF-8");
			int numRead = 0;
			char[] buf = new char[1024];
			StringBuffer fileData = new StringBuffer(1000);
			BufferedReader reader = new BufferedReader(new FileReader(fileName));
			try {
				while ((numRead = reader.read(buf)) != -1) {
					fileData.append(buf, 0, numRead);
				}
			} finally {
				reader.close();
			}
			retString = fileData.toString();
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}

		return retString;
	}

	public boolean modifyTaskProperties(Program pou, String comment, String priority, String value, String type) {
		// first we need to get the task but to do this we have to get the instance -
		// first we have to get all the typedef tasks
		if (pou.getType() == ProgramType.PROGRAM_LITERAL) {
			ITask task = pou.getTaskDef();
			ArrayList<TaskDef> taskDefs = new ArrayList<TaskDef>();

			EList<?> rtps = pou.getInstances();
			if (rtps != null && !rtps.isEmpty()) {
				RuntimeProgram rtp = (RuntimeProgram) rtps.get(0);
				task = DeploymentController.getTaskUnitIsRunningIn(rtp);
				taskDefs.addAll(DeploymentController.getTaskDefs((Task) task));
			}

			if (this.modifyTask(task, taskDefs, comment, priority, value, type)) {
				_taskIntervalValue = value;
				return true;
			} else
				return false;

		} else
			return true;
	}

	private boolean modifyTask(ITask task, ArrayList<TaskDef> taskDefs, String comment, String priority, String value,
			String type) {
		boolean isValid = true;
		try {
			// set the execution comment on the task - if we have a comment we also want to
			// update the comment on the taskDef
			if (!taskDefs.isEmpty() && comment != null) {
				DeploymentController.setTaskComment(task, taskDefs, comment);
				// get the comment back and test if it was updated
				if (!task.getExecutionComment().equalsIgnoreCase(comment))
					isValid = false;

				// verify that the comment on the task def has been updated
				for (TaskDef taskDef : taskDefs) {
					if (!taskDef.getExecutionComment().equalsIgnoreCase(comment)) {
						isValid = false;
						break;
					}
				}
			}

			// PRIORITY
			if (priority != null) {
				// need to convert it to an int - HIGH = 1, MEDIUM = 4, LOW = 7
				int newPriority = getPriority(priority);
				if (newPriority != -1) {
					// set the priority
					DeploymentController.setTaskPriority(task, taskDefs, newPriority);
					// verify the priority on the task
					if (task.getPriority() != newPriority)
						isValid = false;
					// verify that the priority on the task defs have been changed
					for (TaskDef taskDef : taskDefs) {
						if (taskDef.getPriority() != newPriority) {
							isValid = false;
							break;
						}
					}
				} else { // add an error to say we can't update it as it has an invalid value
					_errorMsg = "The Task Priority was not updated as it has an invalid value.";
					isValid = false;
				}
			}

			// INTERVAL
			if (value != null) {
				// check that the interval is within the accepted range.
				// It should be expressed in miliseconds. The range is: 2ms to 2000S inclusive.
				int parsedValue = Integer.parseInt(value);
				if (parsedValue < 2 || parsedValue > 2000000) { // add an error as it is outside the range
					_errorMsg = "Cannot create the task because the task cycle time is outside the valid value range.";
					isValid = false;
				} else {
					// set the task interval value
					DeploymentController.setTaskValue(task, taskDefs, value);
					// Test that it was set on the task element
					if (!task.getTextValue().equalsIgnoreCase(value))
						isValid = false;
					// test that it was set on the task def elements
					for (TaskDef taskDef : taskDefs) {
						if (!taskDef.getTextValue().equalsIgnoreCase(value)) {
							isValid = false;
							break;
						}
					}
				}
			}

			// TASK TYPE
			if (taskDefs.isEmpty() && type != null) {
				TaskType taskType = TaskType.getByName(type);
				if (taskType != null)
					DeploymentController.setTaskType(task, taskType.getValue());
				// now confirm
				if (!task.getTaskTypeString().equalsIgnoreCase(type)) {
					isValid = false;
					_errorMsg = "The resource assignment failed.";
				}
			}

			return isValid;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			_errorMsg = e.getMessage();
			return false;
		}

	}

	private int getPriority(String priority) {
		int taskPriority = -1;

		if (priority.equalsIgnoreCase("LOW") || priority.equalsIgnoreCase(String.valueOf(7)))
			taskPriority = 7;
		else if (priority.equalsIgnoreCase("MEDIUM") || priority.equalsIgnoreCase(String.valueOf(4)))
			taskPriority = 4;
		else if (priority.equalsIgnoreCase("HIGH") || priority.equalsIgnoreCase(String.valueOf(1)))
			taskPriority = 1;

		return taskPriority;
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> aParamData) {
		// Nothing to see in here
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> aParamData) {
		// Nothing to see in here
		return null;
	}

}
