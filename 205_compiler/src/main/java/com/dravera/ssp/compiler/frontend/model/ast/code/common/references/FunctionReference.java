/*
 * Represents a function call site in the AST. It holds one name segment for symbol lookup, the
 * plain function name, and, once resolved, the called function's PouType.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.references;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.parser.CToken;

import org.apache.log4j.Logger;

/**
 * Reference to a function call within a code or expression section.
 */
@SuppressWarnings("serial")
public class FunctionReference extends ACommonPouReference {

    private static final Logger logger = Logger
            .getLogger(FunctionReference.class);
    /**
     * Stays null for an unresolved call until setReferencedFunction is called.
     */
    private PouType referencedFunction = null;
    private String typeName = "";

    /**
     * The lookup segment gets an __instance__ suffix on the token text. For a call ADD, getName
     * therefore returns ADD__instance__, while getTypeName keeps ADD.
     */
    public FunctionReference(CToken t) {
        this.setTextCoordinates(t);
        this.addSegment(new NamedReferenceSegment(t.getText() + "__instance__"));
        this.setTypeName(t.getText());
    }

    /**
     * Only the first NamedReferenceSegment is kept. Because the token constructor already adds
     * one, any later add is logged and dropped rather than thrown.
     */
    @Override
    public void addSegment(ReferenceSegment segment) {
        if ((segment instanceof NamedReferenceSegment)
                && (this.getContainedSegments().size() == 0)) {
            super.addSegment(segment);
        } else {
            logger.error("[Internal error] FunctionReference.addSegment: more than one NamedReferenceSegment not allowed for FunctionReference object");
        }
    }

    @Override
    public void acceptWalker(IAstWalker w) {
        // Walkers that are not an IAstBaseWalker are silently ignored.
        if (w instanceof IAstBaseWalker) {
            ((IAstBaseWalker) w).traverseFunctionReference(this);
        }
    }

    /**
     * Null until setReferencedFunction is called.
     */
    @Override
    public PouType getReferencedType() {
        return this.referencedFunction;
    }

    public void setReferencedFunction(PouType referencedFunction) {
        this.referencedFunction = referencedFunction;
    }

    @Override
    public String toString() {
        String str = "[FunctionReference]\n" + this.getClass().toString() + "\n";

        SourceLocation location = this.getLocation();
        if (location != null) {
            str += location.toString();
        } else {
            str += "[No source location available]";
        }
        return str;
    }

    public String getTypeName() {
        return this.typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
