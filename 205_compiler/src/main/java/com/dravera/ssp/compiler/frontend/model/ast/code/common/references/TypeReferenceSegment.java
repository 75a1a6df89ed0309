/*
 * Represents a segment naming one of the types BYTE, WORD, DWORD or LWORD, parsed from a token
 * into TypeEnumeration, with UNDEFINED for anything else. The segment name is that enum constant's
 * name.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.references;

import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.parser.CToken;

@SuppressWarnings("serial")
public class TypeReferenceSegment extends ReferenceSegment {

    /**
     * standard type of this reference type.
     */
    private TypeEnumeration type = TypeEnumeration.UNDEFINED;

    /**
     * Leaves the type at UNDEFINED until settype is called.
     */
    public TypeReferenceSegment() {
        super();
    }

    /**
     * The token text is parsed once at construction; an unknown name becomes UNDEFINED instead of
     * failing.
     */
    public TypeReferenceSegment(CToken token) {
        this.type = this.parseType(token.getText());
        this.setTextCoordinates(token);
    }

    public TypeEnumeration gettype() {
        return this.type;
    }

    /**
     * Accepts null, which getSegmentName turns into an empty name.
     */
    public void settype(TypeEnumeration type) {
        this.type = type;
    }

    @Override
    public void acceptWalker(IAstWalker w) {
        if (w instanceof IAstBaseWalker) {
            ((IAstBaseWalker) w).traverseTypeReferenceSegment(this);
        }
    }

    @Override
    public String toString() {
        String str = "[TypeReferenceSegment]\n" + this.getClass().toString()
                + "\n";

        str += "Type: " + this.type.name() + "\n";

        SourceLocation location = this.getLocation();
        if (location != null) {
            str += location.toString();
        } else {
            str += "[No source location available]";
        }

        return str;
    }

    /**
     * The comparison is case-insensitive, so dword maps to DWORD, while INT or any other text
     * falls back to UNDEFINED.
     */
    private TypeEnumeration parseType(String text) {
        TypeEnumeration result = TypeEnumeration.UNDEFINED;
        if (text.toUpperCase().equals("BYTE")) {
            result = TypeEnumeration.BYTE;
        } else if (text.toUpperCase().equals("WORD")) {
            result = TypeEnumeration.WORD;
        } else if (text.toUpperCase().equals("LWORD")) {
            result = TypeEnumeration.LWORD;
        } else if (text.toUpperCase().equals("DWORD")) {
            result = TypeEnumeration.DWORD;
        }
        return result;
    }

    /**
     * Returns the enum constant's name, such as WORD or UNDEFINED; the empty string appears only
     * after settype(null).
     */
    @Override
    public String getSegmentName() {
        String result = "";
        if (this.type != null) {
            result = this.type.name();
        }
        return result;
    }
}
