/*
 * Exports the project's non-library diagnostics to a Diags.csv file for the PAS server.
 * saveDataForPasServer flattens each item's type information, set condition and resolved POU and
 * variable names into DiagInfo beans. writeToCSV then writes them into a folder named after the
 * project. It maps bean properties by the shared header array and turns nulls into empty cells.
 * Exceptions are logged, not thrown.
 */
package com.dravera.pas.diag.logic.services;

import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IPasServerProjectProvider;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.supercsv.cellprocessor.ConvertNullTo;
import org.supercsv.cellprocessor.ift.CellProcessor;
import org.supercsv.io.CsvBeanWriter;
import org.supercsv.prefs.CsvPreference;

public class DiagPasServerProvider implements IPasServerProjectProvider{

	@Override
	public void saveDataForPasServer(IPasProject proj) {
		// The whole export sits in one try, so a failure on any item, such as a link that cannot
		// be resolved, aborts the export before writeToCSV runs.
		try {
		
		//1. get all diagnostics
		DiagnosticAspectImpl diagAspect = (DiagnosticAspectImpl) DiagPersistenceUtils.getDiagnosticsAspect(proj.getModel());
		List<DiagInfo> devInfos = new ArrayList<>();
		for (DiagnosticItem diagItem : diagAspect.getDiagnosticItems()) {
			// Library diagnostics are skipped; only items with isInLibrary false become rows.
			if(!diagItem.isInLibrary())
			{
				//lets store a dev info object
				String diagName = diagItem.getName();
				String diagComment = diagItem.getComment();
				String diagMessageText = diagItem.getDiagnosticInformationForType().getLongText();
				int diagPriority = diagItem.getDiagnosticInformationForType().getPriority().getNumber();
				int diagScopeNumber = diagItem.getDiagnosticInformationForType().getScope().getNumber();
				
				// The condition type is exported as its numeric enum value, not its name.
				int diagConditionType =  diagItem.getSetCondition().getConditionType().getValue();
				
				String diagValOperator = diagItem.getSetCondition().getValueAnalOperator();


				// Written as the fixed text "0" for every item; nothing is read from the set
				// condition for this column.
				String diagConditionValue ="0";
				
				String diagConditionRangeLowOperator = diagItem.getSetCondition().getRangeLowOperator();
				// Unset range and hysteresis values stay null and are written as empty cells.
				String diagConditionRangeLow = Objects.toString(diagItem.getSetCondition().getRangeLow(), null);
				
				String diagConditionHighOperator = diagItem.getSetCondition().getRangeHighOperator();
				String diagConditionRangeHigh = Objects.toString(diagItem.getSetCondition().getRangeHigh(), null);
				
				String diagConditionHysteresisHigh = Objects.toString(diagItem.getSetCondition().getHysteresisHigh(), null);
				
				String diagConditionHysteresisLow = Objects.toString(diagItem.getSetCondition().getHsyteresisLow(), null);
				
				// Boolean flag encoded for the CSV column, true as 1 and false as 0.
				int conditionHysteresisSet = diagItem.getSetCondition().isHysteresisSetOrReset()?1:0;
				
				Link pouLink = diagItem.getPouLogicalAddress();
				LinkResolverService service=LinkResolverService.getInstance();
				
				//get POU Name			
				String diagPOUName="";
				// Without a POU link the name column stays empty; with one, the link is resolved
				// against the project and the interface name is used.
				if(pouLink!=null){
					IMInterface pou = service.resolve(proj, pouLink).getInterface();
					diagPOUName = pou.getInterfaceName();
				}
				
				//get diag variables
				List<String> diagUsedVariables = new ArrayList<>();
				Link varAddress = diagItem.getSetCondition().getVariableLogicalAddress();
				// At most one variable is exported: the resolved name of the condition's variable
				// link, or an empty list when there is no link.
				if(varAddress!=null){
					IMInterface var = service.resolve(proj, diagItem.getSetCondition().getVariableLogicalAddress()).getInterface();
					diagUsedVariables = Collections.singletonList(var.getInterfaceName());
				}					
				
				// Suppression time is exported as 0 for every item.
				int diagSupressionTime = 0;
				
				
				// Argument order must match the DiagInfo constructor, with the project passed
				// last.
				DiagInfo devInfo = new DiagInfo(diagName, diagComment, diagMessageText, diagPriority, diagScopeNumber, diagConditionType, diagValOperator, diagConditionValue, 
						diagConditionRangeLowOperator, diagConditionRangeLow, diagConditionHighOperator, diagConditionRangeHigh, 
						diagConditionHysteresisHigh, diagConditionHysteresisLow, conditionHysteresisSet, diagPOUName, diagUsedVariables, diagSupressionTime, proj);
				devInfos.add(devInfo);
				
			}
				
		}
		
		//write to csv
		writeToCSV(proj,devInfos);
		
		}catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}


	}

	/**
	 * Serves both as the column order and as the bean property names CsvBeanWriter reads through
	 * getters. Renaming an entry therefore needs a matching getter on DiagInfo.
	 */
	private static String[] _header = { "DiagName" , "DiagComment","DiagMessageText","DiagPriority","DiagScopeNumber","DiagConditionType","DiagValOperator","DiagConditionValue","DiagConditionRangeLowOperator","DiagConditionRangeLow","DiagConditionHighOperator","DiagConditionRangeHigh","DiagConditionHysteresisHigh","DiagConditionHysteresisLow","ConditionHysteresisSet","DiagPOUName","DiagUsedVariables","DiagSupressionTime"};
	/**
	 * Sized from the header so the two arrays always have equal length, one processor per column.
	 */
	private static CellProcessor[] _processing = new CellProcessor[_header.length];
	static {
		// The same ConvertNullTo instance fills every slot, so any null property, such as an unset
		// range bound, becomes an empty cell.
		Arrays.fill(_processing, new ConvertNullTo(""));
	}
	private void writeToCSV(IPasProject proj, List<DiagInfo> devInfos) {
		try {
			final char COMMA = ',';
			final String NEWLINE = "\n";
			final char QUOTE = '"';
			final char VERLINE = '|';

			//create a folder named after the project
			File dir = new File(proj.getName());
			// The project name is a relative path, so the folder is resolved against the JVM's
			// current working directory; mkdir creates only the last level.
			if(!dir.exists()){
				dir.mkdir();
			}
			String filepath = dir.getAbsolutePath();
			File file = new File(filepath, "Diags.csv");



			//create the csv file
			if(!file.exists()) {
				file.createNewFile();
			}

			// FileWriter truncates an existing Diags.csv, so each export replaces the previous
			// file.
			FileWriter fw = new FileWriter(file);

			//write separator info for excel
			fw.write("sep=" +COMMA+"\n");


			//setup csv writer
			final CsvPreference pref = new CsvPreference.Builder(QUOTE, VERLINE, NEWLINE).build();
			// The Excel preference quotes with double quotes, separates with commas and ends rows
			// with CRLF, matching the sep= line written first.
			CsvPreference pref2 = CsvPreference.EXCEL_PREFERENCE;
			CsvBeanWriter csvOutput = new CsvBeanWriter(fw, pref2);



			//write csv body (one row per diag info)
			for (DiagInfo devInfo : devInfos) {
				// One row per DiagInfo, with values taken in _header order and passed through
				// _processing.
				csvOutput.write(devInfo, _header, _processing);
			}
			// Closing the bean writer also closes the underlying FileWriter and flushes the rows
			// to disk.
			csvOutput.close();




		} catch (IOException e) {
			// Only IOExceptions are caught here; other exceptions propagate to the catch in
			// saveDataForPasServer.
			ExceptionLogger.logException(e);
		}



	}

}
