/*
 * Offers a jump link when the text under the cursor names a user-defined variable that resolves to
 * a program or type definition of the editor's project. The editor's hover region at the offset is
 * mapped to a target name. The project's AST is then searched for the POU matching the editor's
 * part name, and the node at the region's line and column must be a user-defined variable. Any
 * failed step returns null, meaning no link.
 */
package com.dravera.pas.iec1131.gui.jumptopou;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.GetNodeByPosition;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorTextHover;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.hyperlink.IHyperlink;
import org.eclipse.jface.text.hyperlink.IHyperlinkDetector;

/**
 * Detects hyperlinks on user defined variables whose name denotes a POU
 * (Program) of the project, which is neither in a library nor hidden.
 */
public class JumpToPouHyperlinkDetector implements IHyperlinkDetector {

    private ASourceEditor fEditor;

    public JumpToPouHyperlinkDetector(ASourceEditor ed) {
        fEditor = ed;
    }

    public IHyperlink[] detectHyperlinks(ITextViewer textViewer, IRegion region, boolean canShowMultipleHyperlinks) {
        if (region == null) {
            return null;
        }

        SSPTextEditorTextHover hover = new SSPTextEditorTextHover(fEditor);
        // The incoming region is replaced by the region the hover computes at its offset, so later
        // lookups and the link itself use that span.
        region= hover.getHoverRegion(textViewer, region.getOffset());

        String linkTarget = fEditor.findTarget(region);
        if (linkTarget == null) {
            return null;
        } else {
            Project p = ((PBaseObject) fEditor.getPOU()).getProject();
            try {
            	AstController astController = AstControllerFactory.getInstance().getAstController(p);
            	// get the POU which holds the current target
                NamedPouGetter npg = new NamedPouGetter(fEditor.getPartName());

                // The getter walks the project AST for the element named like the editor's part; a
                // null result below means nothing to search positions in.
                astController.apply(npg);

                PElem pElem = npg.getNamedPouAsElem();

                if (pElem == null) {
                    return null;
                }

                IDocument currentEditorDocument = fEditor.getDocument();
                // position of start of target
                int line = currentEditorDocument.getLineOfOffset(region.getOffset());
                int offsetOfStartOfLine = currentEditorDocument.getLineOffset(line);
                // position relative to target
                int xPos = region.getOffset() - offsetOfStartOfLine;

                // check whether target is userdefined variable
                GetNodeByPosition nodeByPosition = new GetNodeByPosition(line + 1, xPos);
                pElem.apply(nodeByPosition);

                if (nodeByPosition.getMatchingUserDefVariable() == null) {
                    return null;
                }

                Program programPOU = getUnderlyingPOUAsHyperlink(linkTarget, p);

                if (programPOU == null) {
                    return null;
                } else {
                    // Programs from a library or marked hidden are never linked, even when the
                    // name resolves.
                    if (programPOU.isInLibrary() || programPOU.isHidden()) {
                        return null;
                    } else {
                        return new IHyperlink[] { new JumpToPouHyperlinkElement(region, programPOU) };
                    }
                }
            } catch (BadLocationException e) {
                // A bad line or offset lookup is logged and yields no link rather than
                // propagating.
                ExceptionLogger.logException(e);
                e.printStackTrace();
                return null;
            }
        }

    }

    /**
     * Looks up a POU by the name first and only falls back to a type definition of the same name
     * when none is found; null if neither exists.
     */
    private Program getUnderlyingPOUAsHyperlink(String variable, Project project) {
        Program program = ProjectNavigation.getPOUByName(project, variable);
        if (program == null) {
            program = (ProgramImpl) ProjectNavigation.getTypeDefinitionByName(project, variable);
        }
        return program;
    }
}
