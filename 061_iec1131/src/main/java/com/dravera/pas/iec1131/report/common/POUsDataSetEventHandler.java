/*
 * Scripted BIRT data set that yields one row per report POU. Each row holds the POU's name,
 * modification date, author and safety type, plus task, certification, language and comment data
 * for POUs other than global variables. beforeOpen must run first to load the POU list and the
 * printing flag. In printing mode rows are still counted out, but no column is set.
 */
package com.dravera.pas.iec1131.report.common;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.model.TaskDef;

import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter;
import org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance;

public class POUsDataSetEventHandler  extends ScriptedDataSetEventAdapter {
	/**
	 * Index of the next POU to emit; fetch stops when it equals _numberOfPOUs.
	 */
	private int _rowNumber = 0;
	private List<POU> _pous = null;
	private int _numberOfPOUs = 0;	
	private static Logger logger = null;
	private boolean _printing = false;	
	
	/**
	 * @return the logger
	 */
	public static Logger getLogger() {
		if(logger == null) {
			logger = PlatformCorePlugin.getLogger(POUsDataSetEventHandler.class);
		}
		return logger;
	}

	
	public POUsDataSetEventHandler()
	{
	}
	
	public void beforeOpen( IDataSetInstance dataSet, IReportContext reportContext )
    throws ScriptException
    {		
		Object option = reportContext.getRenderOption().getOption("PRINT_REPORT"); //$NON-NLS-1$
		_printing = (option != null && option.equals("YES")); //$NON-NLS-1$
		
		_pous = ReportUtils.getPOUsForReport(reportContext);
		_numberOfPOUs = _pous.size();
    }	

	
	/**
	 * Returns the POU's own date. Only a library POU without one falls back to the date that the
	 * project's AST controller library manager holds for its display name, so the result can still
	 * be null.
	 */
	private Date getLastModificationDate (POU program) {
		Date lastModDate = program.getLastModificationDate();
		
		//for library POUs without a date, read last modification date
		//from the AST controller of the project
		if (lastModDate == null && program.isInLibrary()) {
			AstController controller= AccessHalUtility.getInstance().getASTController(program.getProject());
			return controller.getLibManager().getLastModificationDate(program.getDisplayName());
		}
		
		return lastModDate; 
	}
	
	@Override
	public boolean fetch(IDataSetInstance dataSet, IUpdatableDataSetRow row) {		
		if(_rowNumber == _numberOfPOUs)
			return false;
		
		POU pou = _pous.get(_rowNumber);
		try{
			if (!_printing) {
				row.setColumnValue(1, pou.getName());
				row.setColumnValue(2, getLastModificationDate(pou));
				row.setColumnValue(3, pou.getAuthor());
				row.setColumnValue(4, pou.getSafetytype());
				// Global variable POUs leave columns 5 to 8 null and column 9 unset.
				if(pou instanceof GlobalVariablesImpl){
					row.setColumnValue(5, null);
					row.setColumnValue(6, null);
					row.setColumnValue(7, null);
					row.setColumnValue(8, null);
				}else{

					ProgramImpl impl = (ProgramImpl) pou;
					TaskDef taskDef = impl.getTaskDef();
					// Columns 5 and 7 carry only presence: an empty string when a task or certify
					// property exists, null when it does not.
					if(taskDef == null){
						row.setColumnValue(5, null);
					}else{
						row.setColumnValue(5, ""); //$NON-NLS-1$
					}
					
					row.setColumnValue(6, ""); //$NON-NLS-1$
					if(impl.getCertifyProperty() == null){
						row.setColumnValue(7, null);
					}else{
						row.setColumnValue(7, ""); //$NON-NLS-1$
					}
					
					// Type definitions leave the language column unset.
					if(!(pou instanceof TypeDefinitionsImpl)){
						row.setColumnValue(8, impl.getLanguage().getLiteral());
					}
					
					row.setColumnValue(9, impl.getComment());
				}
			}	
		}
		catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e);
			e.printStackTrace();
						
		}
		
		// Incremented after the catch, so a POU whose columns failed still counts as a row and the
		// next fetch moves past it.
		_rowNumber++;		
		return true;		
	}

}
