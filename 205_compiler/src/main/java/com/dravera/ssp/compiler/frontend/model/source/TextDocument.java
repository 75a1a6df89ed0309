package com.dravera.ssp.compiler.frontend.model.source;

import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;

/**
 * Source document kept as one string with a type tag and a read-protection flag. The no-argument
 * constructor leaves both contents and type null.
 */
public class TextDocument implements ISourceDocument {
    private String contents;
    private EDocumentType documentType;
    private boolean readProtected;

    public TextDocument() {

    }

    public TextDocument(EDocumentType documentType) {
        this.documentType = documentType;
    }

    public TextDocument(EDocumentType documentType, String contents) {
        this.documentType = documentType;
        this.contents = contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    @Override
    public String getContents() {
        return contents;
    }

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
