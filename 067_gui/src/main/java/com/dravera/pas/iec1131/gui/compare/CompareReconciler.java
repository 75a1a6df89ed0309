/*
 * Keeps the AST and problem markers of an edited compare item in step with its source viewer in
 * the compare editor. initialReconcile runs for the viewer's current document: it works out
 * whether the document is the left or right side, updates that POU's AST through SyncManager when
 * its project is active, then formats the viewer. Each later reconcile call picks the side whose
 * item is dirty and whose source viewer configuration is the one given to this reconciler, splits
 * its text into variable and code sections, and pushes them to the project's AstController before
 * refreshing problem markers. The merge viewer's input must be a DiffNode holding CompareItems.
 */
package com.dravera.pas.iec1131.gui.compare;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.Sources;
import com.dravera.pas.iec1131.gui.marker.ProblemMarkerUtils;
import com.dravera.pas.iec1131.logic.compare.CompareItem;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.logic.AbstractReconciler;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.reconciler.DirtyRegion;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.swt.widgets.Display;

/**
 * Reconciler for the source viewers of the compare editor. Updates the AST
 * and the problem markers of the modified compare item.
 * 
 * 
 */
@SuppressWarnings("restriction")
public class CompareReconciler extends AbstractReconciler {

    /**
     * Created lazily by getLogger on first use.
     */
    private static Logger logger = null;

	/**
     * 
     * Get logger
     *
     * @return Logger logger
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(CompareReconciler.class);
        }
        return logger;
    }

    /**
     * The configuration this reconciler serves; updateWithAST compares it with each item's
     * configuration to find the item belonging to this viewer.
     */
    CompareEditorSourceViewerConfiguration _cSourceViewer;
	SourceViewer _sourceViewer;
	STMergeViewer _stTextViewer;
	SyncManager _manager;
	private ProblemMarkerUtils _pmu;
	
	
	/**
	 * Constructor
	 * 
	 * @param cSourceViewer
	 * @param sourceViewer
	 * @param textViewer
	 */
	public CompareReconciler(CompareEditorSourceViewerConfiguration cSourceViewer, SourceViewer sourceViewer, STMergeViewer textViewer) {
		_cSourceViewer = cSourceViewer;
		_sourceViewer = sourceViewer;
		_stTextViewer = textViewer;
		_manager = SyncManager.getInstance();
		_pmu = new ProblemMarkerUtils();
	}

	public void initialReconcile() {

		// The casts assume the merge viewer's input is a DiffNode whose sides are CompareItems, as
		// CompareInput builds.
		DiffNode diffNode = (DiffNode) _stTextViewer.getInput();
		
		CompareItem item1 = (CompareItem)diffNode.getLeft();
		CompareItem item2 = (CompareItem)diffNode.getRight();

		// get Current Document
		IDocument doc = _sourceViewer.getDocument();
		if (doc != null) {
			// The side is chosen by matching the document; a document matching neither side gets
			// no AST update but is still formatted.
			if (doc.equals(_stTextViewer.getLeftDocument())) {
				POU pou1 = item1.getPOU();
				
				IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
						.getPasProject(pou1);
				
				// The AST is only updated for an active project.
				if(pasProject.isActive()){
					// Update source
					_manager.updateASTWithClosedPOU(pou1.getProject(), pou1);
				}
			} else if (doc.equals(_stTextViewer.getRightDocument())) {
				POU pou2 = item2.getPOU();
				
				IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
						.getPasProject(pou2);
				
				if(pasProject.isActive()){
					// Update source
					_manager.updateASTWithClosedPOU(pou2.getProject(), pou2);
				}
			}
			doOperation(_sourceViewer);
		}
	}

	/**
	 * Both reconcile overloads ignore the given regions and update the whole item.
	 */
	public void reconcile(IRegion partition) {
		updateWithAST();
	}

	public void reconcile(DirtyRegion dirtyRegion, IRegion subRegion) {
		updateWithAST();
	}

	/**
	 * No-op because the document is always taken from _sourceViewer.
	 */
	public void setDocument(IDocument document) {
		
	}

	public void setProgressMonitor(IProgressMonitor monitor) {
		
	}
	
	private void updateWithAST(){

		SyncManager manager = SyncManager.getInstance();
		
		DiffNode diffNode = (DiffNode) _stTextViewer.getInput();
		
		// The left side is checked first; if it is dirty and belongs to this configuration, the
		// right side is not looked at in the same pass.
		if(((CompareItem)diffNode.getLeft()).getDirty() && 
				((CompareItem)diffNode.getLeft()).getSourceViewerConfig().equals(_cSourceViewer)){
			updateHalInformation((CompareItem)diffNode.getLeft(), manager);
			// Problem markers are refreshed only after the AST update for that item.
			_pmu.updateProblemMarkers(((CompareItem)diffNode.getLeft()).getPOU().getProject(), ((CompareItem)diffNode.getLeft()).getPOU());
		}else if(((CompareItem)diffNode.getRight()).getDirty() && 
				((CompareItem)diffNode.getRight()).getSourceViewerConfig().equals(_cSourceViewer)){
			updateHalInformation((CompareItem)diffNode.getRight(), manager);
			_pmu.updateProblemMarkers(((CompareItem)diffNode.getRight()).getPOU().getProject(), ((CompareItem)diffNode.getRight()).getPOU());
		}
	}
	
	private void updateHalInformation(CompareItem item, SyncManager manager){
		
		IPasProject pasProjekt = PlatformLogicPlugin.getProjectManager().getPasProject(
				item.getPOU());
		if(pasProjekt.isActive()){
			// Update source
			try {
				// Element 0 is the variable section; with only one element the code section is
				// passed as null.
				ArrayList<String> sections = CompareEditorUtils.getVarAndCodeSections(item);
				
				Sources sources = new Sources();
				String varSection = sections.get(0);
				String codeSection = sections.size() > 1 ? sections.get(1) : null;
				AccessHalUtility.addPOUToSources(item.getPOU(), varSection, codeSection, sources);
				AstController astController = SyncManager.getAstInterface(item
						.getPOU().getProject());
				manager.update(astController, sources);
			}catch (BadLocationException e) {
		        ExceptionLogger.logException(e);
		        getLogger().error(e, e);
		    }
		}
	}
	
	/**
	 * Formats the viewer on the UI thread: directly when already on one, otherwise queued
	 * asynchronously on the default display.
	 */
	private void doOperation(SourceViewer _mViewer){
		final SourceViewer   v   = _mViewer;
	    Runnable r = new Runnable() {
	        public void run() {
	            try {

	            	if(v != null){
	            		v.doOperation(SourceViewer.FORMAT);
	            	}
	            } catch (Exception e) {
			        ExceptionLogger.logException(e);
	                e.printStackTrace();
	            }
	        }
	    };

	    if (Display.getCurrent() != null) {
	        r.run();
	    } else {
	    	Display.getDefault().asyncExec(r);
	    }
	}
	
	/**
	 * Disposes the reconciler and releases its references.
	 */
	public void dispose()
	{
		// Releases the viewer and marker references; the SyncManager singleton is kept, and the
		// reconciler must not be reconciled again after this.
		_cSourceViewer = null;
		_sourceViewer  = null;
		_stTextViewer  = null;
		_pmu           = null;
	}
	
	  
} // end class
