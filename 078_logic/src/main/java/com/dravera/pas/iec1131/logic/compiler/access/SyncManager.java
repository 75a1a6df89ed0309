/*
 * Keeps a project's AST in step with the IEC 61131 source the user edits, by collecting POU source
 * text into a Sources object, handing it to the project's AstController and then telling every
 * registered ISyncManagerListener to resync. The public update entry points differ only in where
 * the text comes from: stored POUs, open ASourceEditor buffers, or raw var and code strings. All
 * of them funnel into the synchronized update method, which also does the listener notification.
 * Deletions go straight to the controller. The listener set is static, so it is shared by anything
 * that registers, whatever instance it holds.
 */
package com.dravera.pas.iec1131.logic.compiler.access;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.Sources;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.library.logic.manager.PasLibrariesManager;
import com.dravera.pas.platform.library.proxy.LibElement;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;

public class SyncManager
{

	// Define logger
	private static Logger logger		= null;

	/**
	 * A HashSet, so registering the same listener twice still yields a single syncWithAST call per
	 * update.
	 */
	private static Set<ISyncManagerListener> _listeners = new HashSet<ISyncManagerListener>();

	private static SyncManager	_sManager;
	
	public static Logger getLogger()
	{
		if (logger == null)
			logger = PlatformCorePlugin.getLogger(SyncManager.class);
		return logger;
	}
	
	private SyncManager()
	{

	}

	/**
	 * Lazily creates the one instance with an unsynchronized null check; the class keeps no
	 * per-instance state.
	 */
	public static SyncManager getInstance()
	{
		if (_sManager == null)
		{
			_sManager = new SyncManager();
		}
		
		return _sManager;
	}
	
	/**
	 * Returns an Instance of AstController or null if there is no access to the AST
	 */
	@Deprecated
	public static AstController getAstInterface(Project project)
	{

		// A null project falls back to the active project; if there is none either, the method
		// returns null and callers receive no controller.
		if(project == null)
		{
			project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		}
		if (project != null)
		{
			// The library root element is passed with the project, so the controller is looked up
			// or created for that project and library pair.
			LibElement element	 = PasLibrariesManager.getInstance().getLibrary().getRootElement();
			AstController astController = AstControllerFactory.getInstance().getOrCreateAstController(project, element);
			return astController;
		}
		return null;
	}
	
	public void updateASTWithClosedPOU(Project project, POU pou)
	{
		// An empty editor list is passed rather than null, because updateAndSyncWithAST calls
		// isEmpty on the editors without a null check.
		List<IEditorPart> openedEditors = new ArrayList<IEditorPart> ();
		List<POU> closedPOUs = new ArrayList<POU>();
		closedPOUs.add(pou);
		updateAndSyncWithAST(project, closedPOUs, openedEditors);
	}
	
	public void updateWithEitherClosedOrOpened(Project project, POU pou)
	{
		// A non-null editor reference means the POU is open, so its editor text is used instead of
		// the stored POU.
		IEditorReference ref = EditorController.getCurrentEditorRef(pou);
		if(ref == null)
		{
			updateASTWithClosedPOU(project, pou);
		}
		else
		{
			// The editor's adapter for EditorController is treated as the list of editors to sync,
			// and that list goes through the open-editor path.
			ArrayList<IEditorPart> editors = (ArrayList<IEditorPart>) (Object) ref.getEditor(false).getAdapter(EditorController.class);
			updateWithAllOpenEditors(project, editors);
		}
		
	}
	
	/**
	 * This method MUST be called with only those POUs that have been open in Editors
	 * @param project 
	 * @param closedPOUs
	 */
	public void updateWithAllClosedPOUs(Project project, List<POU> closedPOUs)
	{
		ArrayList<IEditorPart> openedEditors = new ArrayList<IEditorPart> ();
		updateAndSyncWithAST(project, closedPOUs, openedEditors);
	}
	
	/**
	 * This method MUST be called with all open and dirty Editors
	 * @param editors
	 */
	public void updateWithAllOpenEditors(Project project, ArrayList<IEditorPart> editors)
	{
		// Passes null for closed POUs, which updateAndSyncWithAST allows; the editors argument
		// must not be null.
		updateAndSyncWithAST(project, null, editors);
	}
	
	public void updateAndSyncWithAST(Project project, List<POU> closedPOUs, List<IEditorPart> editors)
	{

		// By Java precedence this reads as (closedPOUs non-null and non-empty) or editors
		// non-empty, so nothing is sent when both are empty. For example, a null POU list with no
		// editors returns without touching the AST.
		if (closedPOUs != null && !closedPOUs.isEmpty() || !editors.isEmpty() )
		{
			
			// populate the Sources that will be sent to the HAL component according to the opened Editors
			Sources sources = new Sources();
			
			if (closedPOUs != null)
			{
				// add closed POUs
				for (POU pou: closedPOUs)
				{
					// TODO - Need to revisit for header files

					// Do not add pou that already belong to library.
					if (pou.isInLibrary() == false)
					{
						// Only POUs outside the library are added, so library POUs are never
						// resent to the controller.
						AccessHalUtility.addPOUToSources(pou, sources);
					}
						
				}
			}
			
			// add PLC Editors that content has been altered and perhaps SAVED
			for (IEditorPart editor: editors )
			{
			
				// Parts that are not ASourceEditor are skipped without notice.
				if (editor instanceof ASourceEditor) // just to make sure ;)
				{
					POU pou = (POU) ((ASourceEditor)editor).get_persistantPou();
					String section = SourceFileUtils.getOpenEditorSources((ASourceEditor) editor);	// get section sources
					// The editor's HAL id decides which slot the buffer fills. If it names the
					// code section, for example "code_section" in any case, the text becomes code
					// with a null var section. Otherwise it becomes the var section with null
					// code.
					if (((ASourceEditor)editor).getPouHalId().equalsIgnoreCase(EditorSections.CODE_SECTION.name()))
						AccessHalUtility.addPOUToSources(pou, null, section, sources);
					else
						AccessHalUtility.addPOUToSources(pou, section, null, sources);
				}
			}
			// The controller is fetched only after Sources is fully built, so one update covers
			// every POU and editor in the call.
			AstController astController = getAstInterface(project);
			update(astController, sources);
			return;
		}
		return;
	}

	public void updateWithASTWithStrings(POU pou, HashMap<String, String> varCode)
	{
		// Takes the first entry in the map's iteration order: its key is the var section and its
		// value the code section. This is only well defined for a single-entry map, and an empty
		// map throws ArrayIndexOutOfBoundsException.
		String varSection = (String) varCode.keySet().toArray()[0];
		String codeSection = (String) varCode.values().toArray()[0];
		updateWithASTWithStrings(pou, varSection, codeSection);
	}

	private void updateWithASTWithStrings(POU pou, String varSection, String codeSection)
	{

		AstController astController = getAstInterface(pou.getProject());
		
		Sources sources = new Sources();
		// Ladder diagram programs carry a model rather than text in the code string, so it is
		// converted to textual source for the program's type before it is added.
		if(pou instanceof Program && ((Program)pou).getLanguage()==POULanguage.LD)
		{
			//reconvert to text
			ProgramType pt = ((Program)pou).getType();
			codeSection = SourceFileUtils.getCurrentModelAsText(pt , SourceFileUtils.getLadderDiagramModel(codeSection));
			AccessHalUtility.addPOUToSources(pou, varSection, codeSection, sources);
		}
		else
			AccessHalUtility.addPOUToSources(pou, varSection, codeSection, sources);
		update(astController, sources);
		
	}
	
	
	/**
	 * Synchronized so that one AST update and its listener notifications finish before another
	 * update starts. Listeners run only after the controller has taken the new sources.
	 */
	public synchronized void update(AstController astController, Sources sources)
	{
		// update the AST
		astController.update(sources);
		
		// Sync with listeners (sysTab, errorList, etc)
		for (ISyncManagerListener listener: _listeners)
		{
			listener.syncWithAST();
		}
	}
	
	/**
	 * For Debugging purposes
	 * @param astController
	 * @param stSources
	 * @param ilSources
	 * @param varSources
	 */
	private void printSources(AstController astController, HashMap<String, String> stSources, HashMap<String, String> ilSources, HashMap<String, String> ldSources, HashMap<String, String> varSources, HashMap<String, String> typeSources)
	{
		
		// print out var sources
		Set<String> variableID = varSources.keySet();
		// Debug output only; it dumps each source map keyed by id and then the controller's
		// element list.
		for (String varID: variableID)
		{
			System.out.println("Variable ID = " + varID);
			System.out.println(varSources.get(varID));
			System.out.println("--------------------- ");
		}

		
		// print out sources ST
		Set<String> sourceSTid = stSources.keySet();
		for (String srcID: sourceSTid)
		{
			System.out.println("Source ST ID = " + srcID);
			System.out.println(stSources.get(srcID));
			System.out.println("--------------------- ");
		}
		
		// print out sources IL
		Set<String> sourceILid = ilSources.keySet();
		for (String srcID: sourceILid)
		{
			System.out.println("Source IL ID = " + srcID);
			System.out.println(ilSources.get(srcID));
			System.out.println("--------------------- ");
		}
		// print out sources LD
		Set<String> sourceLDid = ldSources.keySet();
		for (String srcID: sourceLDid)
		{
			System.out.println("Source IL ID = " + srcID);
			System.out.println(ldSources.get(srcID));
			System.out.println("--------------------- ");
		}
		// print out sources Type
		Set<String> sourceTypeid = typeSources.keySet();
		for (String srcID: sourceTypeid)
		{
			System.out.println("Source TYPE ID = " + srcID);
			System.out.println(typeSources.get(srcID));
		}
		
		System.out.println("<--------- My elements after an update --------> ");
		LinkedList<PElem> linkedList = astController.getElem();
		for (PElem elem : linkedList)
		{
				System.out.print("HAL Elem id = " + elem.getId() );
				System.out.println( ":   HAL Elem = " + elem);
		}
		
	}	
	public void deleteFromAST(Project project, List<String> pouIDs)
	{
		// Any exception here is logged through ExceptionLogger and the class logger and is not
		// rethrown, so callers cannot tell whether the delete succeeded.
		try
		{
			AstController astController = getAstInterface(project);
			// The list form passes true as a second argument, which the single-id form below does
			// not pass.
			astController.delete(pouIDs, true);
		}
		catch (Exception e)
		{
			ExceptionLogger.logException(e);
			getLogger().error(e, e);
		}
		
		
	}
	
	public void deleteFromAST(Project project, String pouID)
	{
		try
		{
			AstController astController = getAstInterface(project);
			astController.delete(pouID);
		}
		catch (Exception e)
		{
			ExceptionLogger.logException(e);
			getLogger().error(e, e);
		}
		
	}
	
	public void addListener(ISyncManagerListener listener)
	{
		_listeners.add(listener);
	}
	
	public void removeListener(ISyncManagerListener listener)
	{
		_listeners.remove(listener);
	}
}
