/*
 * Formats IEC source in the active editor, either the whole lines that cover the selection or the
 * whole document, and controls when that command is enabled. execute resolves the target source
 * editors through the editor's adapter, which returns either one editor or a list. Formatting then
 * runs later on the UI thread: for each text editor it reads text, calls the editor's format
 * strategy, replaces the region if the text changed, and reconciles. The instance fields are
 * shared scratch state: run sets _sourceEditor and _doc, getTextContainingSelection fills the
 * offsets, and run then uses those offsets for the replace. isEnabled checks permission, active
 * project, write protection and syntax errors.
 */
package com.dravera.pas.iec1131.gui.editor.actions;

import com.dravera.pas.hal.ErrorCollector;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class FormatPOUHandler extends AbstractHandler {
	
	/**
	 * Set for each editor inside the async loop, before getTextContainingSelection reads it.
	 */
	private IDocument _doc = null;

	// Store the source editor being formatted.
	private ASourceEditor _sourceEditor = null;

	/**
	 * Filled by getTextContainingSelection; _startLineOffset and _lengthSelectedText give the
	 * region that run replaces.
	 */
	private int _lengthSelectedText = 0;
	private int _startSelectedTextOffset = 0;
	private int _startLineOffset = 0;
	private int _endLineOffset = 0;

	private static Logger logger = null;

	/**
	 * Returns the logger from <code>PlatformCorePlugin</code>
	 * 
	 * @return Returns the logger.
	 */
	public static Logger getLogger() {
		if (FormatPOUHandler.logger == null) {
			FormatPOUHandler.logger = PlatformCorePlugin.getLogger(FormatPOUHandler.class);
		}
		return FormatPOUHandler.logger;
	}

	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchWindow activeWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IEditorPart editorPart = activeWindow.getActivePage().getActiveEditor();
		FormatPOUHandler.getLogger().log(UserActions.USER_ACTION, 
				new StringBuilder().append("Formating POU ").append(editorPart.getTitle()).toString());
		
		//Get all the source editors used by the format action
		ArrayList<ASourceEditor> editorsTemp = null;
		// The adapter is asked with this handler's class as the key and may return a single source
		// editor or a list of them.
		if ((Object) editorPart.getAdapter(getClass()) instanceof ASourceEditor) {
			editorsTemp = new ArrayList<ASourceEditor>();
			editorsTemp.add((ASourceEditor) (Object) editorPart.getAdapter(getClass()));
		}else{
			editorsTemp = (ArrayList<ASourceEditor>) (Object) editorPart.getAdapter(getClass());
		}
		final ArrayList<ASourceEditor> editors = editorsTemp;
		
		// asyncExec defers the formatting to the UI thread, so execute returns before any text
		// changes.
		Display.getDefault().asyncExec(new Runnable() {			
			@Override
			public void run() {
				for (ASourceEditor editor : editors) {
					if (editor instanceof A1131TextEditor) {
						A1131TextEditor textEditor = (A1131TextEditor)editor;
						ISourceViewer viewer = textEditor.getAbstractSourceViewer();
						if (viewer instanceof ASourceEditor.EditorProjectionViewer) {
							_sourceEditor = textEditor;
							_doc = viewer.getDocument();
							
							// An empty result means there is no selection, and the whole document
							// is formatted instead.
							String selectedText = getTextContainingSelection();
							if (selectedText.isEmpty()) 
							  selectedText = _doc.get();
							// Returning here ends run, so any remaining editors in the list are
							// not processed either.
							if (selectedText.isEmpty()){
									return;
							}
												
							String formattedText = textEditor.getFormatStrategy().performFullFormat(textEditor, selectedText);

							if (!formattedText.isEmpty()) {
								try {
                  // A zero length marks whole-document formatting: for a 120-character document
                  // with no selection this becomes replace(0, 120, formatted).
                  if (_lengthSelectedText == 0) {
                    _lengthSelectedText = _doc.getLength();
                    _startLineOffset = 0;
                  }

									//Replace the old text with the newly formatted text
									if(!formattedText.equals(selectedText)){
									  // The replace only happens when the output differs, which
									  // avoids an edit and a reconcile when formatting changes
									  // nothing.
									  _doc.replace(_startLineOffset, _lengthSelectedText, formattedText);
									  // The editor input must be a POUEditorInput; its strategy is
									  // reconciled with a null region after the edit.
									  IReconcilingStrategy topStrategy = ((POUEditorInput)textEditor.getEditorInput()).getReconcilingStrategy();
									  topStrategy.reconcile(null);
									}
									
								} catch (BadLocationException e) {
                  ExceptionLogger.logException(e);
      						e.printStackTrace();
								}
							}
						}
					}
				}
			}
		});
		 
		return null;			
	}
	
	/**
	 * Widens a non-empty selection to full lines, from the start of its first line to the end of
	 * its last line including the delimiter. For example, if the start line is at offset 10 and
	 * the end line is at offset 25 with length 8, the range is 10..33 and the length is 23.
	 */
	private String getTextContainingSelection() {
		String selectedText = "";
		_startSelectedTextOffset = 0;
		_startLineOffset = 0;
		_endLineOffset = 0;
		ISelection selection = _sourceEditor.getSelectionProvider().getSelection();
		if (selection instanceof ITextSelection) {
			ITextSelection textSelection = (ITextSelection) selection;
			_lengthSelectedText = textSelection.getText().length();
			// An empty selection returns "" with the length left at 0, and execute reads that as
			// format everything.
			if(_lengthSelectedText == 0){
				return "";
			}
			_startSelectedTextOffset = textSelection.getOffset();
			int start = textSelection.getStartLine();
			try {
				_startLineOffset = _doc.getLineOffset(start);
				int endLineOffset = textSelection.getEndLine();
				int endLineLength = _doc.getLineLength(endLineOffset);
				_endLineOffset = _doc.getLineOffset(textSelection.getEndLine()) + endLineLength;
				
				selectedText = _doc.get(_startLineOffset, _endLineOffset - _startLineOffset);
				_lengthSelectedText  = selectedText.length();
			} catch (BadLocationException e) {
		      ExceptionLogger.logException(e);
				e.printStackTrace();
			} catch (NullPointerException e) {
		      ExceptionLogger.logException(e);
				e.printStackTrace();
			}
		} 		
		return selectedText;
	}	
	
	/**
	 * Enabled only with an active window and an active editor whose adapter resolves to source
	 * editors.
	 */
	@Override
	public boolean isEnabled() {		
		IWorkbenchWindow activeWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if (activeWindow != null) {
			IAuthenticationService authenticationService = PASServicePlugin.getPASService(IAuthenticationService.class);
			IEditorPart editorPart = activeWindow.getActivePage().getActiveEditor();
			if(editorPart != null){
				ArrayList<ASourceEditor> editors = null;
				Object obj = editorPart.getAdapter(getClass());
				if (obj instanceof ASourceEditor) {
					boolean isEnable = false;
					PObject edObj = (PObject)((ASourceEditor)obj).getPOU();
					isEnable = authenticationService.evaluateFeatureExpression(edObj, "EDIT_FS_ST_PROJECT", false);
					// Global variables are enabled exactly when their project is active and
					// EDIT_FS_ST_PROJECT is granted, with no further checks.
					if(edObj instanceof GlobalVariables) {
						if(((GlobalVariables)edObj).getProject().isActive() && isEnable)
							return true;
						return false;
					} else if (edObj instanceof TypeDefinitions) {
					  // Empty type-definition documents are disabled; non-empty ones go on to the
					  // list checks below.
					  if (((ASourceEditor) obj).getDocument().getLength() == 0) {
					    return false;
					  }
			      editors = new ArrayList<ASourceEditor>();
	          editors.add((ASourceEditor)obj);
					}
				} else {
				  //Get all the source editors used by the format action
					editors = (ArrayList<ASourceEditor>)obj;
				}
				// Only one or two editors are accepted, and only the first one is examined.
				if(editors != null && (editors.size() == 2 || editors.size() == 1)){
					ASourceEditor activeEditor = editors.get(0);
					if (activeEditor instanceof A1131TextEditor) {
						Object pou = activeEditor.getPOU();
						// The POU is cast to ProgramImpl to reach its project, so it must be that
						// type.
						if(!((ProgramImpl)pou).getProject().isActive()) {
							return false;
						}
						if (pou instanceof Program) {
							Program programPOU = (Program)pou;
							POUProtectionProperty protection = programPOU.getPouProtectionProperty();
							ProtectionStatus status = protection.getProtectionStatus();
							// Write-protected programs cannot be formatted.
							if(status.equals(ProtectionStatus.WRITE)){
								return false;
							}
							// Type definitions and ladder programs skip the syntax check; text
							// programs with syntax errors are disabled.
							if (!(programPOU instanceof TypeDefinitions) && !programPOU.getLanguage().equals(POULanguage.LD)) {
      				  if (hasSyntaxError(programPOU)) {
      				    return false;
      				  }
              }
							boolean isEnable = false;
							isEnable = authenticationService.evaluateFeatureExpression(programPOU, "EDIT_FS_ST_PROJECT", false);
							// The final decision again needs an active project and the
							// EDIT_FS_ST_PROJECT permission, with false as the default.
							if(programPOU.getProject().isActive() && isEnable)
								return true;
							return false;
						}
					}
				}		
			}	
		}
		return false;
	}
	
  /**
   * Runs an ErrorCollector visitor over the program's code AST node and reports true if any syntax
   * text errors were collected; a null list counts as none.
   */
  private boolean hasSyntaxError(Program programPOU) {
    // Get AST code node for program
    AccessHalUtility halUtilityInstance = AccessHalUtility.getInstance();
    PElem codeAstNodeElement = halUtilityInstance.getCorrrectAstNode(programPOU);
    
    ErrorCollector errorCollector = new com.dravera.pas.hal.ErrorCollector();
    codeAstNodeElement.apply(errorCollector);
    ArrayList<TextError> syntaxTextErrors = errorCollector.getSyntaxTextErrors();
    if (syntaxTextErrors == null || syntaxTextErrors.isEmpty()) {
      return false;
    }        
    return true;
  }
}
