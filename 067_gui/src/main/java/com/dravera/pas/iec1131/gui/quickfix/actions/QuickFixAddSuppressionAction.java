/*
 * Inserts a code-check suppression for the problem a marker points at. run reads the project name
 * and POU id from the marker, opens that POU's editor, then picks a path: ladder programs whose
 * marker is not in the variable section get a command run on the active editor's command stack,
 * and every other case gets the suppression text written into a source document at the marker's
 * line. getDocument picks that document from the POU kind and the marker's section, and the text
 * path then moves the cursor in the matching sub-editor. Core and bad-location exceptions are
 * logged, not rethrown.
 */
package com.dravera.pas.iec1131.gui.quickfix.actions;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.marker.ProblemMarkerUtils;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderModelUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.EditorPart;

public class QuickFixAddSuppressionAction implements IMarkerResolution
{
  /**
   * Displayable label for this QuickFix action
   */
  private String _label;

  /**
   * Creates a {@link QuickFixAddSuppressionAction} object.
   * 
   * @param fDisplayString
   *          the string to be displayed as label
   */
  public QuickFixAddSuppressionAction(String fDisplayString)
  {
    _label = fDisplayString;
  }

  @Override
  public void run(IMarker marker)
  {
    try
    {
      IPasProject project = null;
      Object projectName = marker.getAttribute("markerForProject");
      // When the project attribute is missing or not a String, the action does nothing.
      if (projectName instanceof String)
      {
        project = PlatformLogicPlugin.getProjectManager().getProjectByName((String) projectName);
        String pouId = (String) marker.getAttribute("POU_ID");
        POU pou = ProjectNavigation.getPOUByID(project.getModel(), pouId);
        // The editor is opened before either insertion path, and both paths then look up an open
        // editor: the text path through getCurrentEditorRef, the ladder path through the active
        // page.
        EditorHelper.openEditor(pou);

        if (pou instanceof Program)
        {
          POULanguage pouLanguage = ((Program) pou).getLanguage();
          boolean isVarSection = ProblemMarkerUtils.isVarSectionMarker(marker);
          // Only code-section markers of LD programs use the ladder model; an LD marker in the
          // variable section still takes the text path.
          if ((pouLanguage == POULanguage.LD) && (!isVarSection))
          {
            handleLadderCodeSectionInsertion(marker, ((Program) pou));
          }
          else
          {
            handleTextEditorInsertion(marker, pou);
          }
        }
        else
        {
          handleTextEditorInsertion(marker, pou);
        }
      }
    }
    catch (CoreException | BadLocationException ex)
    {
      ExceptionLogger.logException(ex);
    }
  }

  private void handleTextEditorInsertion(IMarker marker, POU pou) throws CoreException, BadLocationException
  {
    // find out where we have to write the code check suppression
    IDocument doc = getDocument(pou, marker);
    Integer lineNumber = (Integer) marker.getAttribute(IMarker.LINE_NUMBER);
    int lineOffset = doc.getLineOffset(lineNumber - 1);
    // With a replace length of 0 nothing is removed, so the suppression and a line separator go
    // above the flagged line, which moves down by one.
    doc.replace(lineOffset, 0, "{codingRuleSuppressAll}" + System.lineSeparator());

    IEditorPart part = EditorController.getCurrentEditorRef(pou).getEditor(false);
    // The editor's adapter yields its list of sub-editors, which decides where the cursor is
    // shown.
    ArrayList<EditorPart> editors = (ArrayList) (Object) part.getAdapter(EditorController.class);

    EditorPart editorToShow;
    // With two or more sub-editors, index 1 serves code-section markers and index 0 serves
    // var-section markers; with a single sub-editor, index 0 serves both.
    if (editors.size() >= 2)
    {
      if (!ProblemMarkerUtils.isVarSectionMarker(marker))
      {
        editorToShow = editors.get(1);
      }
      else
      {
        editorToShow = editors.get(0);
      }
    }
    else
    {
      editorToShow = editors.get(0);
    }

    if ((Object) editorToShow instanceof ASourceEditor)
    {
      // The cursor goes to lineOffset, the start of the newly inserted suppression line.
      EditorController.setCursorToOffset((ASourceEditor) (Object) editorToShow, lineOffset);
    }
  }

  private void handleLadderCodeSectionInsertion(IMarker marker, Program program) throws CoreException
  {
    LadderDiagram ladderDiagram = SourceFileUtils.getLadderDiagramModel(program);

    Map<String, Object> attributes = marker.getAttributes();

    String rungId = (String) attributes.get(IMarker.SOURCE_ID);
    Object sourceId = marker.getAttribute(IMarker.LOCATION);

    // Both the element id and a String location are needed; the location is handed to the command
    // as its third argument, and if either is absent nothing is inserted.
    if ((rungId != null) && sourceId instanceof String)
    {
      IWithID modelItem = LadderModelUtils.findIDableNodeById(ladderDiagram, rungId);
      if (modelItem != null)
      {
        // Only an element whose direct container is a Rung is handled, and the command is built
        // for that rung.
        if (modelItem.eContainer() instanceof Rung)
        {
          Rung rung = (Rung) modelItem.eContainer();
          QuickfixAddLadderSuppressionCommand addSuppressionCommand = new QuickfixAddLadderSuppressionCommand(program, rung, (String) sourceId);
          IWorkbenchWindow activeWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
          IEditorPart editorPart = activeWindow.getActivePage().getActiveEditor();
          Object cmdStack = editorPart.getAdapter(CommandStack.class);
          // Running the command through the editor's GEF command stack makes it undoable there; if
          // the active editor offers no CommandStack, the command is not run.
          if (cmdStack instanceof CommandStack)
          {
            ((CommandStack) cmdStack).execute(addSuppressionCommand);
          }
        }
      }
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.ui.IMarkerResolution#getLabel()
   */
  @Override
  public String getLabel()
  {
    return _label;
  }

  /**
   * depending on the kind of the POU and the marker the correct source
   * document is retrieved
   * 
   * @param pou
   *          is the POU or DDT the marker belongs to
   * @param marker
   *          provides the information from which editor section the quickfix was
   *          called
   * @return correct source document for the suppression
   * @throws CoreException
   */
  private IDocument getDocument(POU pou, IMarker marker) throws CoreException
  {
    IDocument doc;
    // GlobalVariables and TypeDefinitions always use their own section, whatever the marker's
    // section; only other POUs look at the marker.
    if (pou instanceof GlobalVariables)
    {
      doc = SourceFileUtils.getDocumentsForEditorSection(pou, EditorSections.GLOBAL_SECTION);
    }
    else if (pou instanceof TypeDefinitions)
    {
      doc = SourceFileUtils.getDocumentsForEditorSection(pou, EditorSections.TYPE_SECTION);
    }
    else
    {
      // on POUs: depending on the marker the variable section or the code
      // section document is used
      if (ProblemMarkerUtils.isVarSectionMarker(marker))
      {
        doc = SourceFileUtils.getDocumentsForEditorSection(pou, EditorSections.VAR_SECTION);
      }
      else
      {
        doc = SourceFileUtils.getDocumentsForEditorSection(pou, EditorSections.CODE_SECTION);
      }
    }
    return doc;
  }
}
