/*
 * Exports the active project's interface model and connection model as two CSV files in the
 * working directory when the workbench action runs. run gets the services controller for the
 * active project, hands all interfaces to writeIM and then all connections to writeCM; each writer
 * emits a header row, one row per element and a closing "END" line. Every row, header included,
 * ends with a comma before its newline. getColumnTextForCM supplies the four connection columns
 * and now supplies the timestamp in both file names. Nothing is written when no project is active.
 */
package com.dravera.pas.platform.interaspect.gui;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

/**
 * init, dispose and selectionChanged do nothing, so run depends only on the current active
 * project.
 */
public class WriteOutICMActionDelegate implements IWorkbenchWindowActionDelegate {

	/*
	 * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#dispose()
	 */
	public void dispose() {
		// nothing to do
	}

	/*
	 * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#init(org.eclipse.ui.IWorkbenchWindow)
	 */
	public void init(IWorkbenchWindow window) {
		// do nothing
	}

	/*
	 * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {
		// first, get all interfaces (domain objects) from the active
		// project
		System.out.println("writing out interface model");
		Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		if (project != null) {
			IAMServicesController controller = IAMServicesControllerImpl.getInstance(PlatformLogicPlugin.getProjectManager().getActiveProject());
			List interfaces = controller.getAllInterfaces();
			// Each writer catches and logs its own exceptions, so a failed interface export still
			// lets the connection export run.
			writeIM(interfaces);
			
			List conns = controller.getAllConnections();
			writeCM(conns);
		}
	}
	
	private void writeIM(List<IMInterface> interfaces) {
		// write list to csv
		BufferedWriter out = null;
		try {
			// The name has minute resolution with a 24-hour HH field. FileWriter truncates an
			// existing file of the same name, so a rerun within the same minute replaces the
			// earlier export.
			FileWriter writer = new FileWriter("InterfaceFaceModel" + 
					now("_yyyyMMdd_HHmm")+ ".csv");
			out = new BufferedWriter(writer);
			
			// Eight header columns; interface rows below fill the same eight, in this order.
			out.append("Name");
			out.append(',');
			out.append("Aspect");
			out.append(',');
			out.append("SafetyType");
			out.append(',');
			out.append("Input");
			out.append(',');
			out.append("Output");
			out.append(',');
			out.append("Datatype");
			out.append(',');
			out.append("Path");
			out.append(',');
			out.append("Interface");
			out.append(',');
			out.append('\n');
			
			Iterator iterator = interfaces.iterator();
			while (iterator.hasNext()) {
				IMInterface interfaceModel = (IMInterface)iterator.next();
				// Values are appended without quoting, so a name containing a comma shifts the
				// later columns of its row.
				out.append(interfaceModel.getInterfaceName());
				out.append(',');
				out.append(IAMServicesControllerImpl.getStringForAspectID(interfaceModel.getAspectID()));
				out.append(',');
				out.append(interfaceModel.getSafetytype().getLiteral());
				out.append(',');
				// Variables fill Input, Output, Datatype and Path, for example an input-only
				// variable writes "true,false," before its datatype; every other interface writes
				// four empty fields so the Interface column stays aligned.
				if(interfaceModel instanceof IMAbstractVariable){
					IMAbstractVariable variable = (IMAbstractVariable) interfaceModel;
					out.append(new Boolean(variable.isInput()).toString());
					out.append(',');
					out.append(new Boolean(variable.isOutput()).toString());
					out.append(',');
					out.append(DatatypeUtilities.getStringForDatatype(((IMAbstractVariable) interfaceModel).getDatatype()));
					out.append(',');
					out.append(variable.getPath());
					out.append(',');
				}else{
					out.append("");
					out.append(',');
					out.append("");
					out.append(',');
					out.append("");
					out.append(',');
					out.append("");
					out.append(',');
				}

				String containedName = null;
				// Every interface is cast to ICMInterface; a ClassCastException here lands in the
				// catch below and ends the file after the rows already written.
				if ( ((ICMInterface)interfaceModel).getContainedDomainObject() != null ) {
					IMInterface containedObj = ((ICMInterface)interfaceModel).getContainedDomainObject();
					// Anything that is not an IMAbstractExecution falls into the variable branch,
					// and a type subclass is reported ahead of its plain instance name.
					if ( containedObj instanceof IMAbstractExecution ) {
						if( containedObj instanceof IMExecutionType ){
							containedName = "IMExecutionType";
						}else{
							containedName = "IMExecution";
						}
						
					}
					else {
						if( containedObj instanceof IMVariableType ){
							containedName = "IMVariableType";
						}else{
							containedName = "IMVariable";
						}
					}
				}
				
				else {
					// A missing contained object is written as this marker rather than left blank.
					containedName = "NULL CONTAINED";
				}
				out.append(containedName);
				out.append(',');
				out.append('\n');
			}
			// "END" has no trailing newline and marks the last line of the file.
			out.append("END");
			// Closing again in the finally block is harmless because closing an already closed
			// Writer has no effect.
			out.close();
		}
		catch (Exception e) {
			// A failure midway leaves whatever rows were already flushed to the file.
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
				ExceptionLogger.logException(e);
			}
		}
		
	}
	
	private void writeCM(List<IMInterface> connections) {
		// write list to csv
		BufferedWriter out = null;
		try {
			Date datenow = new Date();
			FileWriter writer = new FileWriter("ConnectionModel" + 
					now("_yyyyMMdd_HHmm")+ ".csv");
			out = new BufferedWriter(writer);
			
			out.append("Interface One");
			out.append(',');
			out.append("Interface Two");
			out.append(',');
			out.append("Conn Type");
			out.append(',');
			out.append("Type/Instance");
			out.append(',');
			out.append('\n');
			
			Iterator iterator = connections.iterator();
			while (iterator.hasNext()) {
				IACConnection connection = (IACConnection)iterator.next();
				// Columns 0 to 3 give the first interface, second interface, connection kind and
				// the Type/Instance flag; a null column text is appended by Writer.append as the
				// four characters "null".
				out.append(getColumnTextForCM(connection, 0));
				out.append(',');
				out.append(getColumnTextForCM(connection, 1));
				out.append(',');
				out.append(getColumnTextForCM(connection, 2));
				out.append(',');
				out.append(getColumnTextForCM(connection, 3));
				out.append(',');
				out.append('\n');
			}
			out.append("END");
			out.close();
		}
		catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
				ExceptionLogger.logException(e);
			}
		}
		
	}

	/*
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction,
	 *      org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		// nothing to do here
	}
	
	/**
	 * Returns one CSV cell for a connection. Columns 0, 2 and 3 all read the left or execution
	 * side, so the Type/Instance flag depends only on that side; column 1 reads the right or
	 * variable side and returns just its name. For example, an ExecToVar connection whose exec is
	 * an IMExecutionType named "Run" gives "Run" for column 0, "ExecToVar" for 2 and "Type" for 3.
	 * A column outside 0 to 3, or a missing side, yields null, and a connection of none of the
	 * three kinds yields null for column 2.
	 */
	public String getColumnTextForCM(Object element, int columnIndex) {
		
		String columnText = null;
		IACConnection connection = (IACConnection)element;
		String connType = null;
		String typeInst = "Instance";
		
		// The three kind checks are separate ifs rather than else-ifs, so an object matching more
		// than one would take the values of the last matching block.
		if ( connection != null && connection instanceof IACVarToVarConnection ) {
			connType = "VarToVar"; 
			switch ( columnIndex ) {
			case 0:
			case 2:
			case 3:
				// left side; also decides the "Type/Instance" column
				if ( ((IACVarToVarConnection)connection).getLeft() != null ) {
					columnText = ((IACVarToVarConnection)connection).getLeft().getInterfaceName();
					if( ((IACVarToVarConnection)connection).getLeft() instanceof IMVariableType ){
						typeInst = "Type";
					}
				}
				break;
			case 1:
				// right side
				if ( ((IACVarToVarConnection)connection).getRight() != null ) {
					columnText = ((IACVarToVarConnection)connection).getRight().getInterfaceName();
					if( ((IACVarToVarConnection)connection).getRight() instanceof IMVariableType ){
						typeInst = "Type";
					}
				}
				break;
			}
		}
		if ( connection != null && connection instanceof IACExecToExecConnection ) {
			connType = "ExecToExec"; 
			switch ( columnIndex ) {
			case 0:
			case 2:
			case 3:
				// left side; also decides the "Type/Instance" column
				if ( ((IACExecToExecConnection)connection).getLeft() != null ) {
					columnText = ((IACExecToExecConnection)connection).getLeft().getInterfaceName();
					if( ((IACExecToExecConnection)connection).getLeft() instanceof IMExecutionType ){
						typeInst = "Type";
					}
				}
				break;
			case 1:
				// right side
				if ( ((IACExecToExecConnection)connection).getRight() != null ) {
					columnText = ((IACExecToExecConnection)connection).getRight().getInterfaceName();
					if( ((IACExecToExecConnection)connection).getRight() instanceof IMExecutionType ){
						typeInst = "Type";
					}
				}
				break;
			}
		}
		if ( connection != null && connection instanceof IACExecToVarConnection ) {
			connType = "ExecToVar"; 
			switch ( columnIndex ) {
			case 0:
			case 2:
			case 3:
				// execution side; also decides the "Type/Instance" column
				if ( ((IACExecToVarConnection)connection).getExec() != null ) {
					columnText = ((IACExecToVarConnection)connection).getExec().getInterfaceName();
					if( ((IACExecToVarConnection)connection).getExec() instanceof IMExecutionType ){
						typeInst = "Type";
					}
				}
				break;
			case 1:
				// variable side
				if ( ((IACExecToVarConnection)connection).getVar() != null ) {
					columnText = ((IACExecToVarConnection)connection).getVar().getInterfaceName();
					if( ((IACExecToVarConnection)connection).getVar() instanceof IMVariableType ){
						typeInst = "Type";
					}
				}
				break;
			}
		}
		
		// Column 2 and 3 return the kind and flag worked out above; other columns return the
		// side's name.
		if ( columnIndex == 2 ) {
			return connType;
		} else if ( columnIndex == 3 ) {
			return typeInst;
		} else {
			return columnText;
		}
	}
	
	/**
	 * 
	 * Method now.
	 * 
	 * @param dateFormat
	 *            format of date you want to get
	 * @return current date as string with given format
	 */
	public static String now(String dateFormat) {
		// Uses the default time zone and locale. For example, the pattern "_yyyyMMdd_HHmm" yields
		// an underscore, eight date digits, an underscore and four time digits.
		Calendar cal = Calendar.getInstance();
		// A new formatter is built on each call, so the pattern can differ per caller.
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		return sdf.format(cal.getTime());
	}

	
}
