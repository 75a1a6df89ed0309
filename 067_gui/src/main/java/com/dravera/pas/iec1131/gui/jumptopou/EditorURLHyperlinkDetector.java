package com.dravera.pas.iec1131.gui.jumptopou;

import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.utils.SSPValidDocumentPart;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.hyperlink.IHyperlink;
import org.eclipse.jface.text.hyperlink.URLHyperlinkDetector;

/**
 * URL hyperlink detector for the editor which only detects links inside
 * multi line comments or single line comments.
 */
public class EditorURLHyperlinkDetector extends URLHyperlinkDetector {
    protected static AccessHalUtility UTIL;

    /**
     * Every instance resets the shared UTIL to the AccessHalUtility singleton. The editor argument
     * is not kept.
     */
    public EditorURLHyperlinkDetector(ASourceEditor ed) {
        UTIL = AccessHalUtility.getInstance();
    }

    /**
     * Checks, whether a comment starts with '//' before the given <code>offset</code>.
     * @param document the document containing the current area to start with
     * @param offset the offset inside a line
     * @param lineNumber the current line
     * @param lineSelectionPos the offset from the beginning of the line with the trueOffset (beginning of the area)
     * @return <code>true</code> if a comment is starting with "//", <code>false</code> otherwise
     */
    private boolean isForSingleLineComment(IDocument document, int offset, int lineNumber,
    		int lineSelectionPos, SSPValidDocumentPart docPart) {
        try {
            IRegion region = document.getLineInformation(lineNumber);
            // get the start of the line of the given text, inclusive
            int startOfLineOfText = region.getOffset();

            // get text of the currentLine.
            String line = document.get(startOfLineOfText, region.getLength());

            // get the position, where the comment is starting.
            int startOfComment;
            // indexOf finds the first single-line comment marker in the line.
            startOfComment = line.indexOf(SSPValidDocumentPart.SINGLE_LINE_COMMENT);
            // if there is no single line comment or the offset is given ahead of it, there is no need
            // for additional tests
            if (startOfComment == -1 || (startOfComment > offset)) {
                // No marker, or a marker after the offset, means no single-line comment check is
                // needed.
                return false;
            } else {
                boolean isCommentForContentAssist = SSPValidDocumentPart.isCommentForContentAssist(document, offset, lineNumber);
                return isCommentForContentAssist;
            }
        } catch (BadLocationException e) {
            // A bad location is logged and treated as not being inside a comment.
            ExceptionLogger.logException(e);
        }
        return false;
    }

    /**
     * @see org.eclipse.jface.text.hyperlink.IHyperlinkDetector#detectHyperlinks(ITextViewer, IRegion, boolean)
     */
    public IHyperlink[] detectHyperlinks(ITextViewer textViewer, IRegion region, boolean canShowMultipleHyperlinks) {
        // Without a viewer or region no links can be computed.
        if (region == null || textViewer == null) {
            return null;
        }

        IDocument document = textViewer.getDocument();
        int trueOffset = region.getOffset();
        int lineSelectionPos = 0;
        SSPValidDocumentPart docPart = new SSPValidDocumentPart();

        try {
            // Stored 1-based. For example, an offset on the first line gives 0 + 1 = 1, and
            // lineNumber - 1 restores the 0-based index that IDocument expects.
            int lineNumber = document.getLineOfOffset(trueOffset) + 1;

            // Inside a multi-line comment, the standard URL detection applies unchanged.
            if (SSPValidDocumentPart.isMultiLineComment(document, trueOffset)) {
                return super.detectHyperlinks(textViewer, region, canShowMultipleHyperlinks);
            } else {
                IRegion previousLineRegion = document.getLineInformation(lineNumber - 1);
                int previousOffset = previousLineRegion.getOffset();
                // Column of the offset in its line. For example, an offset of 105 on a line
                // starting at 100 gives 5.
                lineSelectionPos = trueOffset - previousOffset;

                // Outside any comment no URL links are offered.
                if (!isForSingleLineComment(document, trueOffset, lineNumber - 1, lineSelectionPos, docPart)) {
                    return null;
                } else {
                    return super.detectHyperlinks(textViewer, region, canShowMultipleHyperlinks);
                }
            }
        } catch (BadLocationException e) {
            ExceptionLogger.logException(e);
            return null;
        }
    }
}
