package com.dravera.pas.iec1131.report.eventhandler;

import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.iec1131.report.common.ReportUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.deployment.model.TaskDef;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.report.core.util.WordWrapper;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.element.ITextItem;
import org.eclipse.birt.report.engine.api.script.eventhandler.ITextItemEventHandler;
import org.eclipse.birt.report.engine.api.script.instance.ITextItemInstance;

/**
 *         This event handler is used to format the Task Data for programs to be
 *         rendered in the report. This event handler is of type
 *         ITextItemEventHandler.
 */
public class TaskDataEventHandler implements ITextItemEventHandler {

	private static final String POU_NUMBER_TASK = "POU_NUMBER_TASK";

	private static final String POUS_LIST = "POU_List";

	/**
	 * This map contains the print value of task properties in a formatted way
	 */
	private Map<String, String> mpPrint = new LinkedHashMap<String, String>();

	@Override
	public void onCreate(ITextItemInstance textItemInstance,
			IReportContext reportContext) {
		// no implementation
	}

	@Override
	public void onPageBreak(ITextItemInstance textItemInstance,
			IReportContext reportContext) {
		// no implementation
	}

	@Override
	public void onPrepare(ITextItem textItem, IReportContext reportContext) {

		Object option = reportContext.getRenderOption().getOption(
				"PRINT_REPORT");
		// When PRINT_REPORT is YES, the POU counter and POU list are left as an earlier
		// preparation set them.
		if (option != null && option.equals("YES")) {
			// do nothing here
		} else {
			Object object = reportContext.getAppContext().get(
					"pasProject");
			IPasProject pasProject;
			if (object instanceof IPasProject) {
				pasProject = (IPasProject) object;
				Project project = pasProject.getModel();
				// this method will give us the list of POUs on which
				// the report has to be generated
				List<POU> pous = ReportUtils.getPOUsForReport(project);

				// The counter starts at 0 so the first onRender call formats the first POU of the
				// list.
				reportContext.setParameterValue(POU_NUMBER_TASK, new Integer(0));
				reportContext.setParameterValue(POUS_LIST, pous);
			}
		}
	}

	/**
	 * This method formats the task data of all the POUs in a specific
	 * report and this method gets called for all the POUs sequentially till
	 * all the POUs within a project will get completely covered. To take
	 * care of this behavior, there is a POU_NUMBER_TASK value which keeps track
	 * of the index of the POU under consideration
	 */
	@Override
	public void onRender(ITextItemInstance textItemInstance,
			IReportContext reportContext) {
		// This handler is called once per POU; POU_NUMBER_TASK holds the index of the next POU to
		// format.
		Object counter = reportContext.getParameterValue(POU_NUMBER_TASK);
		if (counter == null)
			return;
		int pouNumber = (Integer) counter;
		List<POU> pous = (List) reportContext.getParameterValue(POUS_LIST);

		StringBuilder allData = new StringBuilder();
		try {
			// Once every POU has been covered, the text item is left unchanged and the counter
			// stays at the list size.
			if (pouNumber == pous.size())
				return;

			POU pou = pous.get(pouNumber);
			if (pou instanceof ProgramImpl) {
				ProgramImpl program = (ProgramImpl) pou;
				TaskDef defn = program.getTaskDef();
				if (defn != null) {
					String taskString = prepareTaskData(program, defn);
					allData.append("<HTML><PRE><font face=\"sans-serif\">");
					allData.append(taskString);
					allData.append("</font></pre></HTML>");
					textItemInstance.setText(allData.toString());
				} else {
					allData.append("<html> ");
					allData.append("N/A");
					allData.append(" </html>");
					textItemInstance.setText(allData.toString());
				}
			} else {
				allData.append("<html> ");
				allData.append("N/A");
				allData.append(" </html>");
				textItemInstance.setText(allData.toString());
			}
			// The counter only advances when no exception is thrown, so after a failure the next
			// call formats the same POU again.
			pouNumber++;
			reportContext.setParameterValue(POU_NUMBER_TASK, new Integer(
					pouNumber));
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}

	}

	/**
	 * This method prepares the formatted task data for the program of a project
	 * 
	 * @param program
	 *            the program whose task data is to be formatted
	 * @param task
	 *            {@link TaskDef}
	 * @return a formatted string containing the task data of the program
	 */
	private String prepareTaskData(ProgramImpl program, TaskDef task) {
		StringBuffer contents = new StringBuffer();

		/*
		 * Task Type
		 */
		String[] taskTypeArray = new String[] {
				ResourceMessages.IntervalTask_LABEL,
				ResourceMessages.IntervalOwnTask_LABEL };
		// getTaskType() must be 0 or 1, as it indexes this two-label array directly.
		String taskType = taskTypeArray[task.getTaskType()];

		/*
		 * Task Value
		 */
		String taskValue = task.getTextValue();
		// A missing task value is printed as an empty cell.
		if (taskValue == null)
			taskValue = "";

		/*
		 * Priority Value
		 */
		int priority = task.getPriority();
		String priorityStr = "";
		// Only the priorities 1, 4 and 7 have labels; any other value prints an empty priority.
		switch (priority) {
		case 1:
			priorityStr = ResourceMessages.Task_Priority_High_LABEL;
			break;
		case 4:
			priorityStr = ResourceMessages.Task_Priority_Medium_LABEL;
			break;
		case 7:
			priorityStr = ResourceMessages.Task_Priority_Low_LABEL;
			break;
		default:
			break;
		}
		String taskName = "";
		String deviceName = "";
		String comment = "";
		// Task name, device name and comment are only listed when the program has exactly one instance
		List<IMExecution> rtps = program.getInstances();
		// With zero or several instances, the task name, device and comment rows are left out
		// entirely.
		if (rtps.size() == 1) {
			RuntimeProgram rtProgram = (RuntimeProgram)rtps.get(0);
			Task taskObj = DeploymentController.getTaskUnitIsRunningIn(rtProgram);		
			if (taskObj != null) {
				taskName = taskObj.getExecutionName();
				// The device name is taken from the task's container two levels up.
				deviceName = ((PObject)taskObj.eContainer().eContainer()).getName();
				comment = taskObj.getExecutionComment();
			}
			// mpPrint keeps insertion order, so the task name becomes the first table row when
			// present, and otherwise the priority does.
			mpPrint.put(ResourceMessages.Task_Name_LABEL + ":", taskName);
		}
		mpPrint.put(ResourceMessages.Task_Priority_LABEL + ":", priorityStr);
		mpPrint.put(ResourceMessages.Task_TYPE_LABEL + ":", taskType);
		mpPrint.put(ResourceMessages.Task_Value_LABEL + ":", taskValue);
		if (rtps.size() == 1) {
			mpPrint.put(ResourceMessages.Task_Device_Name_LABEL + ":", deviceName);
			mpPrint.put(ResourceMessages.Task_Comment_LABEL + ":", comment);
		}

		// creating the table with corresponding contents
		createTable(contents);

		return contents.toString();
	}

	/**
	 * This method is used to create the contents in the table
	 * 
	 * @param buffer
	 *            the buffer the table rows are appended to
	 */
	private void createTable(StringBuffer buffer) {
		buffer.append("<table class='basetable' border='0'>");

		Iterator<Map.Entry<String, String>> it = mpPrint.entrySet().iterator();
		it.hasNext();

		// prepareTaskData always adds at least three entries, so there is a first entry here.
		Map.Entry<String, String> pairs = it.next();
		// Only the first row gets the 'firstline' style and spans the remaining columns.
		buffer.append("<tr class='firstline' ><td align=right>");
		buffer.append(WordWrapper.encodeHTMLChars(pairs.getKey()));
		buffer.append("&nbsp;</td><td align=left colspan='3'>&nbsp;");
		buffer.append(pairs.getValue() == null ? null : WordWrapper.encodeHTMLChars(pairs.getValue()));
		buffer.append("</td></tr>");

		while (it.hasNext()) {
			pairs = it.next();
			String localCreateTableAux = pairs.getValue() == null ? ""
					: pairs.getValue();
			buffer.append("<tr><td align=right>");
			buffer.append(WordWrapper.encodeHTMLChars(pairs.getKey()));
			buffer.append("&nbsp;</td><td align=left>&nbsp;");
			buffer.append(WordWrapper.encodeHTMLChars(localCreateTableAux));
			buffer.append("</td></tr>");

			it.remove();
		}
		buffer.append("</table><br>");
		// mpPrint is a field reused for every POU, so it must be empty before the next POU is
		// formatted.
		mpPrint.clear();
	}
}
