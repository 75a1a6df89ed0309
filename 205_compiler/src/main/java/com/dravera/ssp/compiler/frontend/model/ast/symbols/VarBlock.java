package com.dravera.ssp.compiler.frontend.model.ast.symbols;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.parser.CToken;

/**
 * This class represents a var block in the AST. It hereby is able to represent one or more brackets of var,
 * var_input, var_output, var_in_out, var_temp and other bracket identifiers like var_global. Technically a multiple
 * var blocks with in one program organisational unit have to be checked for semantical correctness. E.g. the correct
 * order of occurrence of var_input always comes first and VAR_EXTERNAL must occur before VAR_GLOBAL blocks must be
 * checked by further steps.
 *
 */
public class VarBlock extends AAstNode {

    /**
     * Name of the corresponding var block.
     */
    private String blockName;

    /**
     * Constructor.
     */
    public VarBlock() {
        // per default an empty constructor for interface definition
    }

    /**
     * Constructor.
     *
     * @param startToken
     *            Start token of the variable block.
     * @param endToken
     *            End Token of the variable block.
     */
    public VarBlock(CToken startToken, CToken endToken) {
        // The start token is the block keyword, so its text becomes the block name exactly as
        // written in the source. Neither token may be null. The default constructor leaves the
        // name null.
        setTextCoordinates(startToken, endToken);

        // store the name
        blockName = startToken.getText();
    }

    /**
     * Method to get the name of the block.
     *
     * @return Name of the variable block.
     */
    public String getBlockName() {
        return blockName;
    }

    @Override
    public String toString() {
        // Debug output only. Nodes built without a source location still print, with a placeholder
        // line.
        String output = "[VarBlock]\n";
        output += this.getClass().toString() + "\n";
        SourceLocation loc = getLocation();
        if (loc != null) {
            output += loc.toString();
        } else {
            output += "[No source location available]";
        }
        return output;
    }

    @Override
    public void acceptWalker(IAstWalker walker) {
        // Only walkers implementing IAstBaseWalker visit this node. Any other walker skips it
        // silently.
        if (walker instanceof IAstBaseWalker) {
            ((IAstBaseWalker) walker).traverseVarBlock(this);
        }
    }

}
