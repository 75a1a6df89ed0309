/*
 * Holds one source document's text in memory, with its document type, name and protection
 * settings. Besides the whole text it keeps a declaration part and a code part. The single-text
 * constructors make the whole text the declaration part and leave the code part null. The
 * four-argument constructor joins both parts with a newline. setContents changes only the whole
 * text, so after it the two parts can differ from it.
 */
package com.dravera.ssp.compiler.frontend.model.source;

import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;

public class TextDocument implements ISourceDocument {
    private String contents;
    private EDocumentType documentType;
    private boolean readProtected;
    private String name;
    private String varContents;
    private String codeContents;
    /**
     * Starts as UNPROTECTED; the boolean readProtected is set on its own and has no link to this
     * state.
     */
    private EProtectionState protectionState = EProtectionState.UNPROTECTED;

    public TextDocument() {

    }

    public TextDocument(EDocumentType documentType) {
        this.documentType = documentType;
    }

    /**
     * A document of one text (a configuration, a type declaration): the text is its declaration
     * part, which the frontend parses.
     */
    public TextDocument(EDocumentType documentType, String contents) {
        this.documentType = documentType;
        this.contents = contents;
        this.varContents = contents;
    }

    public TextDocument(String name, EDocumentType documentType, String contents) {
        this(documentType, contents);
        this.name = name;
    }

    /**
     * A POU source given as its declaration part and its code part; its contents are both parts,
     * one after the other.
     */
    public TextDocument(String name, EDocumentType documentType, String varContents, String codeContents) {
        // Example: varContents "VAR x : INT; END_VAR" and codeContents "x := 1;" give contents
        // "VAR x : INT; END_VAR\nx := 1;". The chained constructor first sets varContents to that
        // joined text, and the next line overwrites it with the declaration part alone.
        this(name, documentType, varContents + "\n" + codeContents);
        this.varContents = varContents;
        this.codeContents = codeContents;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getVarContents() {
        return varContents;
    }

    @Override
    public String getCodeContents() {
        return codeContents;
    }

    @Override
    public EProtectionState getProtectionState() {
        return protectionState;
    }

    @Override
    public void setProtectionState(EProtectionState protectionState) {
        this.protectionState = protectionState;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    @Override
    public String getContents() {
        return contents;
    }

    /**
     * Returns the whole text, which stays null for a document built by the no-argument or
     * type-only constructor until setContents runs.
     */
    @Override
    public String toString() {
        return getContents();
    }

    @Override
    public EDocumentType getDocumentType() {
        return documentType;
    }
    
    @Override
    public void setDocumentType(EDocumentType type) {
        this.documentType = type;
    }

    @Override
    public boolean isReadProtected() {
        return readProtected;
    }

    public void setReadProtected(boolean protect) {
        this.readProtected = protect;
    }
}
