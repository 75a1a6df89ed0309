package com.dravera.pas.iec1131.gui.quickfix.actions;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.quickfix.QuickFixProcessor;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.quickfix.LDQuickFixSyncPOU;
import com.dravera.pas.iec1131.logic.quickfix.QuickFixUtils;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Iterator;
import java.util.Map;
import java.util.Optional;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.internal.Workbench;

/**
 * Marker resolution that runs the quick fix chosen by its label on the variable references of a
 * marker.
 */
public class QuickFixVariableAction  implements IMarkerResolution {

	/**
	 * Logger
	 */
	private static Logger logger = null;

	/**
	 * @return logger
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(QuickFixVariableAction.class);
		}
		return logger;
	}
	
	/**
	 * Label from bundle
	 */
	private String _label;
	
	
	/**
	 * Constructor of class
	 * @param label
	 * 				Label of QuickFixAction
	 */
	public QuickFixVariableAction(String label) {
		this._label=label;
	}

	/**
	 * @return label
	 */
	@Override
	public String getLabel() {
		return this._label;
	}

	/**
	 * Executes the quick fix selected by the label for the first variable
	 * reference contained in the marker.
	 * @param marker	selected error-marker in mark overview
	 */
	@Override
	public void run(IMarker marker) {
		try {
			// get containing VarRefs from marker 
			Map<String, PVariableReference> varRefGetter = QuickFixProcessor.varRefGetterFromMarker(marker);
			// The project is taken from the first variable reference. It is empty when the marker
			// has none.
			Optional<IPasProject> ipasProject = !varRefGetter.isEmpty() ? Utilities.getIPasProjectForTextNode(varRefGetter.values().iterator().next()) : Optional.empty(); 
			// fix the first VarRef of the marker 
			Iterator<String> iterator = varRefGetter.keySet().iterator();
			// Only the first key is fixed. Which key comes first depends on the map returned by
			// the processor.
			if (iterator.hasNext()) {
				String varRefName = iterator.next();
				if (_label.equalsIgnoreCase(ResourceMessages.QUICKFIX_LadderAction_Sync_POU)) {
					String pouId = (String) marker.getAttribute("POU_ID"); //$NON-NLS-1$
					// This branch needs the project and does nothing without it.
					if (!ipasProject.isPresent()) {
						return;
					}
					Program pou = ProjectNavigation.getProgramFromID(pouId, ipasProject.get().getModel());
					// try to read from editor, else open editor before sync again
					IEditorReference editorRef = EditorController.getCurrentEditorRef(pou);
					// The fix needs an open editor, so one is opened if none exists. After the
					// fix, the editor input is reconciled again.
					if (editorRef == null) {
						EditorHelper.openEditor(pou);
						editorRef = EditorController.getCurrentEditorRef(pou);
					} else {
						// bring opened editor to front
						Workbench.getInstance().getActiveWorkbenchWindow().getActivePage().bringToTop(editorRef.getPart(true));
					}
					LDQuickFixSyncPOU fix = new LDQuickFixSyncPOU(varRefGetter.get(varRefName), pou);
					fix.run();
					((SplitEditorInput) editorRef.getEditorInput()).forceReconcile();
				} else {
					if (ipasProject.isPresent()) {
						Program program = QuickFixUtils.getPOUForVariable(ipasProject.get(), varRefGetter.get(varRefName));
						QuickFixCommonSetUpAction.callQuickFix(marker, varRefName, program, varRefGetter.get(varRefName));
					}
				}
			}		
		} catch (CoreException e) {
			// Failures are logged and not rethrown, so the marker stays unchanged.
			ExceptionLogger.logException(e);
			getLogger().error(e, e); 
		} catch (NullPointerException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e ); 
		}
	}

}
