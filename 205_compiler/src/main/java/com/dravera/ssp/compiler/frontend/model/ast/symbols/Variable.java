/*
 * Models a named variable symbol in the AST. The constructors hand the name, and optionally the
 * token, to ASymbol and copy the token's isChannelAonly flag onto the symbol. Only walkers that
 * implement IAstBaseWalker visit it. toString prints the identifier, the symbol, storage and edge
 * classes, and the source location.
 */
package com.dravera.ssp.compiler.frontend.model.ast.symbols;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.parser.CToken;

public class Variable extends ASymbol {

    /**
     * Basic constructor.
     */
    public Variable() {
        super();
    }

    /**
     * Constructor.
     * 
     * @param name
     *            Name of the element.
     */
    public Variable(String name) {
        super(name);
    }

    /**
     * Constructor.
     * 
     * @param name
     *            Name of the element.
     * @param token
     *            Token enclosing the name.
     */
    public Variable(String name, CToken token) {
        super(name, token);

        // The token must not be null here. The flag is only ever set, never cleared, so a token
        // without it leaves the symbol's default unchanged.
        if (token.isChannelAonly()) {
            setChannelAonly();
        }
    }

    @Override
    public void acceptWalker(IAstWalker walker) {
        // Any other walker is ignored, so the variable is skipped with no error.
        if (walker instanceof IAstBaseWalker) {
            ((IAstBaseWalker) walker).traverseVariable(this);
        }
    }

    @Override
    public String toString() {
        String output = "[Variable]\n";
        output += this.getClass() + "\n";

        output += "Identifier: " + getName() + "\n";

        output += "Symbol Class: " + getSymbolClass() + "\n";
        output += "Storage Class: " + getStorageClass() + "\n";
        output += "Edge Class: " + getEdgeClass() + "\n";

        SourceLocation loc = getLocation();
        // Without a location a placeholder text is appended instead.
        if (loc != null) {
            output += loc.toString();
        } else {
            output += "[No source location available]";
        }
        return output;
    }

 
}
