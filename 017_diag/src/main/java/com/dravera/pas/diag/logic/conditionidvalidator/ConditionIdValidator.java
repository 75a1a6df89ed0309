/*
 * Finds condition ids that appear more than once in a project's .diag file by scanning its raw
 * text, then can rename the duplicates in the loaded model. validateProject chooses the file and
 * records it on the instance. performIdAutoFix only changes anything once a file has been
 * recorded, so validateProject must run first on the same instance. Seen ids collect in a set kept
 * across calls, so checking a second file with the same instance reports ids shared between the
 * two files. Auto-fix edits go through undoable EMF operations, and a latch is released when the
 * fix ends, whether it succeeded or failed.
 */
package com.dravera.pas.diag.logic.conditionidvalidator;

import com.dravera.pas.diag.logic.provider.DiagnosticProjectProviderModel;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.util.HashSet;
import java.util.concurrent.CountDownLatch;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class ConditionIdValidator {
	private static Logger logger = null;
	public static Logger getLogger(){
		if(logger == null){
			logger = PlatformCorePlugin.getLogger(ConditionIdValidator.class);
		}
		return logger;
	}
	
	// *******************  Constants for parsing the diag file ******************* 
	private static final String SET_CONDITION_LINE = "<setCondition";
	private static final String ID_KEY = "id=";
	
	/**
	 * Every id seen so far by this instance. The first occurrence is stored here, and any later
	 * occurrence is reported as a duplicate.
	 */
	private HashSet<String> _usedConditionIds;
	private File _diagFileToBeChecked;
	
	/**
	 * Set only when performIdAutoFix runs to its end without an exception.
	 */
	private boolean _autoFixCompleted = false;
	
	public ConditionIdValidator(){
		 _usedConditionIds = new HashSet<String>();
		 _diagFileToBeChecked = null;
	}
	
	public HashSet<String> validateProject(String projectSrcPath){
		File projectSrcDir = new File(projectSrcPath);
		// The program keeps a project's .diag file in src/-DIAGNOSTICS.
		File diagnosticsDir = new File(projectSrcDir, DiagnosticProjectProviderModel.DIAGNOSTICS_CONTAINER_FOLDER);
		// When src holds the diagnostics folder, that folder is searched instead of src itself.
		if(diagnosticsDir.isDirectory()){
			projectSrcDir = diagnosticsDir;
		}
		if(projectSrcDir.exists()){
			if(projectSrcDir.listFiles().length > 0){
				// assume that the diag file is the thing we want to check
				File[] diagFiles = projectSrcDir.listFiles(new FilenameFilter() {
					@Override
					public boolean accept(File dir, String name) {
						return name.endsWith(".diag");
					}
				});
				// With zero or several .diag files, an empty set is returned and no file is
				// recorded, so a later auto-fix does nothing.
				if(diagFiles.length == 1){
					_diagFileToBeChecked = diagFiles[0];	
					// We found one, check that file
					return checkTheDiagFileForDuplicateConditionIds(diagFiles[0]);
				}
			}
		}
		
		return new HashSet<String>();
	}
	
	/**
	 * Only the first id= token on a setCondition line counts. If `<setCondition id="c1" ...>`
	 * appears on two lines, the first adds c1 to the used set and the second adds it to the
	 * result.
	 */
	private HashSet<String> checkTheDiagFileForDuplicateConditionIds(File diagFile){
		HashSet<String> problemIds = new HashSet<String>();
		try (FileReader fr = new FileReader(diagFile);
				BufferedReader br = new BufferedReader(fr)) {

			String currLine = "";
			while((currLine = br.readLine()) != null){
				// Find a line with set condition
				if(currLine.trim().startsWith(SET_CONDITION_LINE)){
					// Attributes must be space separated. A token id="c1" yields c1 by taking
					// the text between the quote after id= and the next matching quote.
					String[] splitSetConditionLink = currLine.split(" ");
					for(String currToken : splitSetConditionLink){
						if(currToken.trim().startsWith(ID_KEY)){
							// skip the opening quote after id= and drop the closing quote
							char quote = currToken.charAt(ID_KEY.length());
							String id = currToken.substring(ID_KEY.length() + 1, currToken.indexOf(quote, ID_KEY.length() + 1));
							if(_usedConditionIds.contains(id)){
								problemIds.add(id);
							} else {
								_usedConditionIds.add(id);
							}
							break;
						}
					}
				}
			}
			br.close();
		} catch(Exception ex){
			ExceptionLogger.logException(ex);
		}
		
		return problemIds;
	}
	
	/**
	 * Each diagnostic item whose set-condition id matches a duplicate gets its own new UUID. Every
	 * copy is renamed, including the first one, so no two items share the new ids.
	 */
	public void performIdAutoFix(HashSet<String> duplicatedIds, CountDownLatch latch) {
		try {
			if (_diagFileToBeChecked != null) {
				IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
				Project project = pManager.getCurrentPasProject().getModel();
				DiagnosticAspect diagAspect = DiagPersistenceUtils.getDiagnosticsAspect(project);

				if (diagAspect != null) {
					for (String currDuplicateId : duplicatedIds) {
						for (DiagnosticItem diagItem : diagAspect.getDiagnosticItems()) {
							if (diagItem.getSetCondition().getId().equals(currDuplicateId)) {
								// fix the id
								String newId = EcoreUtil.generateUUID();
								getLogger().log(UserActions.INFO, "Changing condition id from " + diagItem.getSetCondition().getId() + " to " + newId);
								fixDuplicateId(diagItem.getSetCondition(), newId);
							}
						}
					}
				}
			}

			// This is also reached when no file was recorded or the aspect is null. The flag
			// therefore means "finished without exception", not "something was changed".
			_autoFixCompleted = true;
		} catch(Exception ex){ 
			ExceptionLogger.logException(ex);
		} finally {
			// The count-down sits in finally so a thread waiting on the latch is released even if
			// the fix throws.
			latch.countDown();
		}
	}
	
	/**
	 * The id change runs as an operation on the workspace editing domain, not as a direct setter
	 * call. It executes at once with no progress monitor and no adaptable info.
	 */
	private void fixDuplicateId(final Condition cond, final String newId){
		IUndoableOperation fixIdOperation = new PASAbstractEMFOperation
				(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Fix Duplicate Diagnostic Condition Id"){
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {
				cond.setId(newId);
				return Status.OK_STATUS;
			}
		};
		
		try {
			fixIdOperation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}
	
	public boolean isAutoFixCompleted(){
		return _autoFixCompleted;
	}
}
