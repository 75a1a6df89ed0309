package com.dravera.ssp.compiler.frontend.model.ast;

/**
 * The class TextLocation.
 */
public class TextLocation extends SourceLocation {

    /** The serial version UID */
    private static final long serialVersionUID = -69620050869050819L;

    /**
     * Default constructor.
     */
    public TextLocation() {
        // Adds nothing to SourceLocation; it is the type newObject returns.
        super();
    }

}
