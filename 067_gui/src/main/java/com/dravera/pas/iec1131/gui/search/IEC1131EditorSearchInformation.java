package com.dravera.pas.iec1131.gui.search;

import com.dravera.pas.platform.gui.internal.search.SearchInformation;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.source.Annotation;

/**
 * This class is an extension to <code>SearchInformation</code> specific to IEC 1131 based editor search results
 * 
 */
public class IEC1131EditorSearchInformation extends SearchInformation {

    private final int _offset;
    private final int _length;
    private final String _displayName;
    private final String _filename;
    private final IDocument _doc;

    private final int lineNumber;
    private final boolean isVarSection;

    /**
     * Sorter Key constant for IEC 1131
     */
    public final static String IEC1131_TEXT_EDITOR_SEARCH_SORTER_KEY =
            "com.dravera.pas.iec1131.gui.search.iec1131.editor.search.sorter.key"; //$NON-NLS-1$

    /**
     * @param doc The document being displayed to search the match for
     * @param object the object in the domain model which returned this match
     * @param filename the file where this match is displayed
     * @param displayName The name to display in the Resources tree of the search results view.
     * @param offset
     * @param length
     * @param lineNumber The line number at which this found match is displayed
     * @param isVarDeclaration is the match found in variable declaration section?
     * 
     */
    public IEC1131EditorSearchInformation(IDocument doc, PBaseObject object, String filename, String displayName,
            int offset, int length, int lineNumber, boolean isVarDeclaration) {
        super(object, Link.Domain.IEC1131, IEC1131_TEXT_EDITOR_SEARCH_SORTER_KEY);
        _filename = filename;
        _offset = offset;
        _length = length;
        _displayName = displayName;
        _doc = doc;
        this.lineNumber = lineNumber;
        isVarSection = isVarDeclaration;
    }

    /**
     * @return The located document containing the match.
     */
    public IDocument getDocument() {
        return _doc;
    }

    /**
     * @return The name to display in the Resources tree of the search results view.
     */
    public String getDisplayName() {
        return _displayName;
    }

    /**
     * The length of the match
     * 
     * @return length of the match
     */
    public int getLength() {
        return _length;
    }

    /**
     * The offset of the match in the document.
     * 
     * @return the offset
     */
    public int getOffset() {
        return _offset;
    }

    /**
     * Returns the line number of the file at which the match was found
     * 
     * @return the lineNumber
     */
    public int getLineNumber() {
        return lineNumber;
    }

    /**
     * Returns true if this match is found in the variable declaration section, otherwise false.
     * 
     * @return the isVarSection
     */
    public boolean isVarSection() {
        return isVarSection;
    }

    public String getFileName() {
        return _filename;
    }


    /**
     * @return a new search result annotation of this match; the annotation handler removes these
     *         again by their type
     */
    public Annotation getAnnotation() {
        return new Annotation("org.eclipse.search.results", false, _displayName); //$NON-NLS-1$
    }
}
