/*
 * Workbench command handler that inserts a chosen library POU into the active IEC 1131 text
 * editor. isEnabled allows the command only for a Program in an active project that is not
 * write-protected and is not a function open in the variable editor. execute picks a dialog
 * display mode from the editor kind and POU type, opens SelectFromLibraryDialog, then inserts one
 * of three things: a function call template, a function block call template (declaring the
 * instance first if needed), or just the type name in place of the selection. Every helper reads
 * the active editor from the workbench again on each call, so no state is kept between enabling
 * and executing.
 */
package com.dravera.pas.iec1131.gui.editor.handers;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.gui.editor.dialogs.SelectFromLibraryDialog;
import com.dravera.pas.iec1131.gui.quickfix.QuickFixGUIHelper;
import com.dravera.pas.iec1131.logic.editor.TemplateFactory;
import com.dravera.pas.iec1131.logic.editor.TemplateUtils;
import com.dravera.pas.iec1131.logic.navigate.HALNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorClassNames;
import com.dravera.pas.iec1131.logic.utils.InOutVariableGenerator;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.librarymanagement.LibraryUpdateUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextOperationTarget;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.text.Region;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.templates.DocumentTemplateContext;
import org.eclipse.jface.text.templates.Template;
import org.eclipse.jface.text.templates.TemplateContext;
import org.eclipse.jface.text.templates.TemplateContextType;
import org.eclipse.jface.text.templates.TemplateProposal;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.texteditor.AbstractTextEditor;

public class AddFromLibraryHandler extends AbstractHandler
{
    // check to enable the handler
    @Override
    public boolean isEnabled()
    {
        // getPouFromActiveEditor gives null when no A1131TextEditor is active, and null fails the
        // instanceof check, so the handler is then disabled.
        final Object activePou = this.getPouFromActiveEditor();
        if (activePou instanceof Program)
        {
            final Program program = (Program) activePou;
            final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(program);
            if (pasProject.isActive())
            {
                final POUProtectionProperty protectionProperty = program.getPouProtectionProperty();
                // Disabled for write-protected POUs and for a function's variable editor, where
                // isVarSectionOfFunction reports true because functions are not offered there.
                if ((protectionProperty.getProtectionStatus().equals(ProtectionStatus.WRITE))
                        || (this.isVarSectionOfFunction(program)))
                {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    private Object getPouFromActiveEditor()
    {
        final A1131TextEditor textEditor = this.getActiveA1131TextEditor();
        return textEditor == null ? null : textEditor.getPOU();
    }

    /**
     * Resolves the editor by asking the active editor part for an adapter keyed by this handler's
     * class; any result that is not an A1131TextEditor leaves the null default.
     */
    private A1131TextEditor getActiveA1131TextEditor()
    {
        A1131TextEditor editor = null;
        final IWorkbenchWindow activeWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        if (activeWindow != null)
        {
            final IEditorPart editorPart = activeWindow.getActivePage().getActiveEditor();
            if (editorPart != null)
            {
                final Object adapter = editorPart.getAdapter(this.getClass());
                if (adapter instanceof A1131TextEditor)
                {
                    return (A1131TextEditor) adapter;
                }
            }
        }
        return editor;
    }

    /**
     * This method checks whether the project with the selected POU is using r2 Library or not.
     *
     * @return true if project is R2 library project.
     */
    private boolean isR2LibraryProject()
    {
        // Any POU that is not an EObject, including null when no editor is active, is treated as
        // an R2 library project.
        final Object pou = this.getPouFromActiveEditor();
        if (pou instanceof EObject)
        {
            return LibraryUpdateUtils.isPartOfProjectWithR2Library((EObject) pou);
        }
        return true;
    }

    /**
     * This method checks if the focus is on VARSECTION of function.
     *
     * @param pou
     *            - function Pou
     * @return - true, if its about var section a function window.
     */
    private boolean isVarSectionOfFunction(final Program pou)
    {
        // True only for a function POU whose active editor is the variable editor, since
        // showFunctions returns false just in that case.
        if (pou.getType() == ProgramType.FUNCTION_LITERAL)
        {
            if (!showFunctions())
            {
                return true;
            }
        }
        return false;
    }

    private static Logger logger = null;

    /**
     * @return the static Log4j logger of this class
     */
    public static Logger getLogger()
    {
        if (logger == null)
        {
            logger = PlatformCorePlugin.getLogger(AddFromLibraryHandler.class);
        }
        return logger;
    }

    @Override
    public Object execute(final ExecutionEvent event) throws ExecutionException
    {
        getLogger().log(UserActions.USER_ACTION, "Adding from library");
        final A1131TextEditor activeTextEditor = this.getActiveA1131TextEditor();
        if (activeTextEditor == null)
        {
            return null;
        }
        // The POU is fetched again from the active editor rather than taken from activeTextEditor.
        final POU pou = (POU) this.getPouFromActiveEditor();

        // In an editor that shows functions, a POU type of 2 restricts the dialog to Functions and
        // any other type shows All; the variable editor instead lists R2Library or R1Library
        // depending on the project.
        final SelectFromLibraryDialog.DisplayMode displayMode;
        if (this.showFunctions())
        {
            if (HALNavigation.getPouType(pou) == 2)
            {
                displayMode = SelectFromLibraryDialog.DisplayMode.Functions;
            }
            else
            {
                displayMode = SelectFromLibraryDialog.DisplayMode.All;
            }
        }
        else
        {
            displayMode = this.isR2LibraryProject() ? SelectFromLibraryDialog.DisplayMode.R2Library
                    : SelectFromLibraryDialog.DisplayMode.R1Library;
        }

        final SelectFromLibraryDialog dlg;
        if (displayMode == SelectFromLibraryDialog.DisplayMode.All)
        {
            // Only the All mode hands the edited POU to the dialog.
            dlg = new SelectFromLibraryDialog(Display.getCurrent().getActiveShell(), displayMode, pou);
        }
        else
        {
            dlg = new SelectFromLibraryDialog(Display.getCurrent().getActiveShell(), displayMode);
        }

        dlg.open();
        final String varType = dlg.getSelectedPou();
        final String varInstanceName = dlg.getInstanceName();
        final boolean isFunctionBlock = dlg.isFunctionBlock();
        // An empty selected POU name ends the command without changing the document.
        if (!varType.isEmpty())
        {
            try
            {
                final IDocument doc = activeTextEditor.getDocument();
                final int offset = activeTextEditor.getCaretOffset();
                int lengthOfSelectedText = 0;
                final StringBuffer textToInsert = new StringBuffer();
                // Function branch: Functions mode, or All mode with a selection that is not a
                // function block.
                if ((displayMode == SelectFromLibraryDialog.DisplayMode.Functions)
                        || ((displayMode == SelectFromLibraryDialog.DisplayMode.All) && !isFunctionBlock))
                {
                    // Whitespace/Tab before the function name must be added.
                    int i;
                    // Walks back from the caret over whitespace, stopping at a newline or a
                    // non-whitespace character. Example: '\n' at 7, tabs at 8 and 9, caret at 10;
                    // the loop checks chars 9 and 8, breaks on 7 with i = 8, so whitespace is
                    // doc.get(8, 2), the two tabs, which the template uses for indentation.
                    for (i = offset; i > 0; i--)
                    {
                        final char ch = doc.getChar(i - 1);
                        if (!Character.isWhitespace(ch) || (ch == '\n'))
                        {
                            break;
                        }
                    }

                    final String whitespace = doc.get(i, offset - i);

                    textToInsert.append(TemplateUtils.getFunctionTemplateFromLibrary(whitespace, varType, true,
                            this.addSemiColon()));
                    // The function call is inserted as a template and the method returns at once,
                    // skipping the plain replace below.
                    this.insertTemplateIntoTheDocument(activeTextEditor, textToInsert.toString(), varType);
                    return null;
                }
                else if ((displayMode == SelectFromLibraryDialog.DisplayMode.All) && isFunctionBlock)
                {
                    // First add the var section then the FB call not vice versa. So Get Declared Vars from the POU selected.
                    final AstController astCtlr = AstControllerFactory.getInstance()
                            .getAstController(pou.getProject());

                    // Looks up the locals of the edited POU in the AST; the instance name is
                    // upper-cased before the lookup, so an instance already declared under any
                    // letter case is not declared again.
                    final PElem pouBeingEdited = astCtlr.getElemById(pou.getId());
                    final HashMap<String, ArrayList<PVariable>> localVarDecls = astCtlr.getVariableDeclCollectorProxy()
                            .getLocalsFor(pouBeingEdited);

                    // If FB is not declared in the var section of the POU, then update the var section.
                    if ((localVarDecls == null) || (localVarDecls.get(varInstanceName.toUpperCase()) == null))
                    {
                        // A missing instance is declared in a VAR section with getVarDefinition's
                        // text before the call is built, so the declaration comes first.
                        final QuickFixGUIHelper control = new QuickFixGUIHelper(null);
                        control.setVariableClassDefinition(this.getVariableClassDefinition());
                        control.setVarDefinition(this.getVarDefinition(dlg));
                        control.insertText(pou);
                    }
                    // The call text starts with "instance(" and the formal call template adds the
                    // parameter list after it.
                    textToInsert.append(varInstanceName);
                    textToInsert.append('(');
                    // Get the POU as elem for the given POU type
                    final NamedPouGetter namedPouGetter = new NamedPouGetter(varType);
                    astCtlr.apply(namedPouGetter);
                    final PElem namedPouAsElem = namedPouGetter.getNamedPouAsElem();
                    final StringBuilder template = new StringBuilder();
                    // When the library POU is found in the AST its parameters come from that
                    // element; otherwise InOutVariableGenerator fills the input, in-out and output
                    // lists by type name from the project.
                    if (namedPouAsElem != null)
                    {
                        template.append(
                                TemplateFactory.getFormalCallTemplate("", namedPouAsElem, "\t", this.addSemiColon()));
                    }
                    else
                    {
                        final IPasProject iPasProject = PlatformLogicPlugin.getProjectManager()
                                .getPasProject((ProgramImpl) pou);
                        final InOutVariableGenerator interfaceGenerator = new InOutVariableGenerator(iPasProject);
                        interfaceGenerator.populateInterfaces(varType);
                        final List<String> in = interfaceGenerator.getInputVars();
                        final List<String> inout = interfaceGenerator.getInputOutputVars();
                        final List<String> out = interfaceGenerator.getOutputVars();
                        template.append(
                                TemplateFactory.getFormalCallTemplate("", in, inout, out, "\t", this.addSemiColon()));
                    }
                    textToInsert.append(template);
                    // The template is named after the instance name and replaces the viewer's
                    // current selection range.
                    this.insertTemplateIntoTheDocument(activeTextEditor, textToInsert.toString(), varInstanceName);
                    return null;

                }
                // Reached only in R1Library or R2Library mode, that is from the variable editor:
                // the bare type name replaces any text selection, or is inserted at the caret with
                // length 0 when the selection is not textual.
                textToInsert.append(varType);
                int replaceOffset = offset;
                final ISelection selection = activeTextEditor.getSelectionProvider().getSelection();
                if (selection instanceof ITextSelection)
                {
                    final ITextSelection textSelection = (ITextSelection) selection;
                    lengthOfSelectedText = textSelection.getLength();
                    replaceOffset = textSelection.getOffset();
                }
                // Replaces the selected characters; example: "abc" selected starting at 17
                // replaces 17 to 19.
                doc.replace(replaceOffset, lengthOfSelectedText, textToInsert.toString());
                // The caret moves past the inserted name; inserting "TON" at 17 leaves it at 20.
                activeTextEditor.setCaretOffset(replaceOffset + textToInsert.length());
            }
            catch (final BadLocationException e)
            {
                // A BadLocationException from the character walk, doc.get or doc.replace is
                // logged, and execute still returns null.
                ExceptionLogger.logException(e);
                getLogger().error(e.getMessage(), e);
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * This function is used to set the variable class declaration.
     *
     * @return - VAR section.
     */
    private String getVariableClassDefinition()
    {
        // Section keyword handed to QuickFixGUIHelper for the instance declaration.
        return "VAR";
    }

    /**
     * This function frames and return classes definition string
     *
     * @param diag
     *            - FbDialog
     * @return - returns Class declaration.
     */
    private String getVarDefinition(final SelectFromLibraryDialog diag)
    {
        // Builds the declaration line from the dialog's choices; instance "T1" of type "TON" gives
        // "\tT1:TON;".
        final StringBuilder builder = new StringBuilder("\t");
        builder.append(diag.getInstanceName());
        builder.append(":");
        builder.append(diag.getSelectedPou());
        builder.append(";");
        return builder.toString();
    }

    /**
     * Wraps the generated text in a one-off JFace Template and applies it as a TemplateProposal.
     * range.x is the selection offset and range.y its length, so any selected text is replaced by
     * the expanded template.
     */
    private void insertTemplateIntoTheDocument(final AbstractTextEditor activeEditor, final String context, final String varName)
    {
        final ISourceViewer sourceViewer = (ISourceViewer) activeEditor.getAdapter(ITextOperationTarget.class);
        final Point range = sourceViewer.getSelectedRange();

        // Create new Template
        final Template template = new Template(varName, varName, "no-context", context, true);
        final IRegion region = new Region(range.x, range.y);
        final TemplateContextType contextType = new TemplateContextType(); // Empty context type
        final TemplateContext ctx = new DocumentTemplateContext(contextType, sourceViewer.getDocument(), range.x, range.y);
        final TemplateProposal proposal = new TemplateProposal(template, ctx, region, null);
        // The trigger character 0 and the offset 0 passed here are not used to place the text; the
        // placement comes from the region built from the selection.
        proposal.apply(sourceViewer, (char) 0, 0, 0);
    }

    /**
     * This method checks the language of the POU and decides whether semicolon should be added after the function block formal call; Only Structured Text needs the semicolon.
     *
     */
    private boolean addSemiColon()
    {
        // A semicolon is requested only for a ProgramImpl written in ST; any other POU, or null,
        // gets false.
        final Object pou = this.getPouFromActiveEditor();
        if (pou instanceof ProgramImpl)
        {
            final ProgramImpl program = (ProgramImpl) pou;
            if (program.getLanguage().equals(POULanguage.ST))
            {
                return true;
            }
        }
        return false;
    }

    private boolean showFunctions()
    {
        // Defaults to true, so functions are shown for every editor except the variable editor,
        // and also when there is no active window.
        boolean showFunctions = true;
        try
        {
            final IWorkbenchWindow activeWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
            if (activeWindow != null)
            {
                final IEditorPart editorPart = activeWindow.getActivePage().getActiveEditor();
                final Object adapter = editorPart.getAdapter(this.getClass());
                if (adapter instanceof A1131TextEditor)
                {
                    final String id = ((A1131TextEditor) adapter).getEditorId();
                    // The editor id is compared to the variable editor id without regard to case.
                    if (id.equalsIgnoreCase(EditorClassNames.VAR_EDITOR))
                    {
                        showFunctions = false;

                    }
                }
            }
        }
        catch (final NullPointerException e)
        {
            ExceptionLogger.logException(e);
            getLogger().error(e.getMessage(), e);
            e.printStackTrace();
        }
        return showFunctions;
    }
}
