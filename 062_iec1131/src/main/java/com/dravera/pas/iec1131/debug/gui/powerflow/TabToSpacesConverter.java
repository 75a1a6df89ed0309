package com.dravera.pas.iec1131.debug.gui.powerflow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.Region;

/**
 * This class implements a converter, which converts all tabs in a document into spaces.
 * <p>
 * Every tab is replaced by 1 to 4 spaces so that it extends till the next four-space boundary of its line.
 * The converted document is built lazily on first use.
 * <p>
 * This class maps regions between the original document (line, position, length) and the converted
 * document (offset, length).
 */
public class TabToSpacesConverter {

    /**
     * The format is applied in two steps. String.format(SPACE_FORMAT, 3) gives "%3s", and
     * formatting a space with that gives three spaces.
     */
    private static final String SPACE_FORMAT = "%%%ds";
    /**
     * Tab stops lie every four columns of the converted line.
     */
    private static final int MAX_TAB_LENGTH = 4;
    private final IDocument _originalDocument;
    private IDocument _convertedDocument;
    private Map<Integer,Collection<IRegion>> _lineToTabRegionsMap;

    /** Creates a converter for the specified document. */
    public TabToSpacesConverter(IDocument originalDocument) {
        _originalDocument = originalDocument;
    }

    /**
     * Provides the region in the original document that starts at the specified line and position and has the specified
     * offset and length in the converted document.
     * @param originalLine the line starting with line 1
     * @param originalPos the position in the line starting with position 1
     * @param offset the offset in the converted document relative to the specified line and position
     * @param convertedLength the length in the converted document
     * @throws BadLocationException if the lines or positions are out of range
     * @see TabToSpacesConverter
     */
    public IRegion getOriginalRegion(int originalLine, int originalPos, int offset, int convertedLength)
            throws BadLocationException {
        int originalOffset = getOriginalOffset(originalLine, originalPos);
        int convertedOffset = getConvertedOffset(originalOffset) + offset;
        int start = getOriginalOffset(convertedOffset, false);
        // The start snaps to the tab start. A non-empty region ending inside a tab's spaces is
        // widened to cover the whole tab. With length 0, both ends snap the same way and the
        // region stays empty.
        int end = getOriginalOffset(convertedOffset + convertedLength, convertedLength > 0);
        return new Region(start, end - start);
    }

    /**
     * Provides the text of the original document at the specified offset and length.
     * @param originalOffset the offset in the original document starting with zero
     * @param originalLength the length in the original document
     * @throws BadLocationException if the offset is out of range
     * @see TabToSpacesConverter
     */
    public String getOriginalText(int originalOffset, int originalLength) throws BadLocationException {
        return _originalDocument.get(originalOffset, originalLength);
    }

    /**
     * Provides the line in the original document within which the specified offset occurs.
     * @param originalOffset the offset in the original document starting with zero
     * @return the line in the original document starting with one
     * @throws BadLocationException if the offset is out of range
     * @see TabToSpacesConverter
     */
    public int getOriginalLine(int originalOffset) throws BadLocationException {
        return _originalDocument.getLineOfOffset(originalOffset) + 1;
    }

    /**
     * Provides the position in the original document within which the specified offset occurs.
     * @param originalOffset the offset in the original document starting with zero
     * @return the position in the original document starting with one
     * @throws BadLocationException if the offset is out of range
     * @see TabToSpacesConverter
     */
    public int getOriginalPos(int originalOffset) throws BadLocationException {
        int line = _originalDocument.getLineOfOffset(originalOffset);
        // A tab counts as one position, since this works on the original document.
        return originalOffset - _originalDocument.getLineOffset(line) + 1;
    }

    /**
     * Clips the specified original region to the specified original range and provides it as a region in the
     * converted document, relative to the converted start of that range.
     * @param originalRegion the region in the original document
     * @param originalStartLine the start line in the original document starting with one
     * @param originalStartPos the start position in the original document starting with one
     * @param originalEndLine the end line in the original document starting with one
     * @param originalEndPos the end position in the original document starting with one
     * @throws BadLocationException if the offset is out of range
     * @see TabToSpacesConverter
     */
    public IRegion getRegion(IRegion originalRegion, int originalStartLine, int originalStartPos, int originalEndLine,
            int originalEndPos) throws BadLocationException {
        int originalOffset = getOriginalOffset(originalStartLine, originalStartPos);
        int originalLength = getOriginalOffset(originalEndLine, originalEndPos) - originalOffset;
        int offsetDelta = originalRegion.getOffset() - originalOffset;
        // Clipping example: a range at offset 10 with length 5 and a region at 8 with length 4
        // give offsetDelta -2 and lengthDelta 2. The result is offset 10 and length min(5, 2) = 2,
        // covering original offsets 10 to 12. It is returned in converted offsets relative to the
        // converted start of the range.
        int lengthDelta = originalRegion.getLength() + Math.min(offsetDelta, 0);
        int offset = originalOffset + Math.max(offsetDelta, 0);
        int length = Math.min(originalLength - Math.max(offsetDelta, 0), lengthDelta);
        int convertedOffset = getConvertedOffset(originalOffset);
        int start = getConvertedOffset(offset) - convertedOffset;
        int end = getConvertedOffset(offset + length) - convertedOffset;
        return new Region(start, end - start);
    }

    private int getOriginalOffset(int originalLine, int originalPos) throws BadLocationException {
        // Line and position are 1-based here, while IDocument lines and offsets are 0-based.
        return _originalDocument.getLineOffset(originalLine - 1) + originalPos - 1;

    }

    private int getConvertedOffset(int originalOffset) throws BadLocationException {
        IDocument convertedDocument = getConvertedDocument();
        int line = _originalDocument.getLineOfOffset(originalOffset);
        // tab regions in _originalDocument
        Collection<IRegion> tabRegions = getLineToTabRegionsMap().get(line);
        // offsets in convertedDocument
        int convertedLineOffset = convertedDocument.getLineOffset(line);
        int originalLineOffset = _originalDocument.getLineOffset(line);
        int offsetDelta = convertedLineOffset - originalLineOffset;
        if (tabRegions != null) {
            for (IRegion tabRegion : tabRegions) {
                if (originalOffset <= tabRegion.getOffset()) {
                    break;
                }
                // Only tabs strictly before the offset add their extra spaces, so a tab at the
                // offset maps to its first space. In "a\tb", the "b" at offset 2 maps to offset 4.
                offsetDelta += tabRegion.getLength() - 1;
            }
        }
        return originalOffset + offsetDelta;
    }

    private int getOriginalOffset(int convertedOffset, boolean includeLastTab) throws BadLocationException {
        IDocument convertedDocument = getConvertedDocument();
        int line = convertedDocument.getLineOfOffset(convertedOffset);
        // tab regions in _originalDocument
        Collection<IRegion> tabRegions = getLineToTabRegionsMap().get(line);
        // offsets in convertedDocument
        int convertedLineOffset = convertedDocument.getLineOffset(line);
        int originalLineOffset = _originalDocument.getLineOffset(line);
        int offsetDelta = convertedLineOffset - originalLineOffset;
        if (tabRegions != null) {
            int convertedLineOffsetDelta = convertedOffset - convertedLineOffset;
            for (IRegion tabRegion : tabRegions) {
                int tabOffset = tabRegion.getOffset();
                int tabLength = tabRegion.getLength();
                // delta in lineOffset for current tabRegion
                int tabLineOffsetDelta = tabOffset + tabLength - originalLineOffset;
                // the originalOffset has a lineOffset delta to the next tab
                int lineOffsetDelta = tabLineOffsetDelta - convertedLineOffsetDelta;
                // The offset lies inside or before this tab's spaces. At the first space no
                // adjustment is needed. Further inside, it snaps back to the tab itself, or to
                // just after the tab when includeLastTab is set. In "a   b", converted offsets 2
                // and 3 map to 1, or to 2 with includeLastTab.
                if (lineOffsetDelta > 0) {
                    if (tabLength > lineOffsetDelta) {
                        offsetDelta += tabLength - lineOffsetDelta - (includeLastTab ? 1 : 0);
                    }
                    break;
                }
                // Once a tab is passed, its extra spaces are removed from the column so it can be
                // compared with the next tab's original column.
                convertedLineOffsetDelta -= (tabLength - 1);
                offsetDelta += tabLength - 1;

            }
        }
        return convertedOffset - offsetDelta;
    }

    private IDocument getConvertedDocument() throws BadLocationException {
        // init() fills both caches together, and nothing resets them afterwards. Edits made to the
        // original document after first use are therefore not reflected.
        if (_convertedDocument == null) {
            init();
        }
        return _convertedDocument;
    }

    private Map<Integer, Collection<IRegion>> getLineToTabRegionsMap() throws BadLocationException {
        if (_lineToTabRegionsMap == null) {
            init();
        }
        return _lineToTabRegionsMap;
    }

    private void init() throws BadLocationException {
        StringBuilder builder = new StringBuilder();
        _lineToTabRegionsMap = new HashMap<Integer,Collection<IRegion>>();
        for (int i = 0; i < _originalDocument.getNumberOfLines(); i++) {
            IRegion lineRegion = _originalDocument.getLineInformation(i);
            String line = _originalDocument.get(lineRegion.getOffset(), lineRegion.getLength());
            int offsetDelta = 0;
            int j = line.indexOf('\t');
            while (j >= 0) {
                // Subtracting the spaces added so far turns j back into an original offset. In
                // "a\t\tb" the second tab has j = 4 and offsetDelta = 2, so its offset is the line
                // start + 2. Each stored region holds the original offset and the converted
                // length, and regions are kept in ascending order.
                int tabOffset = lineRegion.getOffset() + j - offsetDelta;
                // j is a column in the partly converted line, because earlier tabs are already
                // expanded, so tab stops are counted in converted columns. For example, "a\t\tb"
                // gives tabs of 3 and 4 spaces, producing "a", then 7 spaces, then "b".
                int tabLength = MAX_TAB_LENGTH - (j % MAX_TAB_LENGTH);
                Collection<IRegion> tabRegions = _lineToTabRegionsMap.get(i);
                if (tabRegions == null) {
                    tabRegions = new ArrayList<IRegion>();
                    _lineToTabRegionsMap.put(i, tabRegions);
                }
                tabRegions.add(new Region(tabOffset, tabLength));
                String format = String.format(SPACE_FORMAT, tabLength);
                line = line.replaceFirst(String.valueOf('\t'), String.format(format, ' '));
                offsetDelta += tabLength - 1;
                j = line.indexOf('\t');
            }
            // Each original line becomes exactly one converted line with the same index. This lets
            // the offset mappings find a line number in one document and use it in the other.
            String delimiter = _originalDocument.getLineDelimiter(i);
            builder.append(line).append(delimiter != null ? delimiter : "");
        }
        _convertedDocument = new Document(builder.toString());

    }

}
