/*
 * Builds the text path of a variable reference with the parent path builder, but writes a new name
 * in place of the segment that matches a given reference. A variable segment matches when its
 * variable equals the matched reference's variable, and a structure element matches when its type
 * equals the matched element's type. Subscripts are wrapped in brackets, and after each subscript
 * list any "[." or ",." in the path is collapsed to "[" or ",".
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.ASubscripts;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Extends the {@link VariableRefPathGetter} to build the path of a reference
 * with the part that matches the given reference replaced by a new name.
 */
public class RefactoredPathGetter extends VariableRefPathGetter
{
    private TextNode _matchedReference; 
    private String _newName;
    private final static Pattern PATTERN_SUBSCRIPT_SB = Pattern.compile("\\["+"\\.");
    private final static Pattern PATTERN_SUBSCRIPT_COMMA = Pattern.compile(","+"\\.");

    public RefactoredPathGetter(TextNode matchedRef, String newName)
    {
        super(false, false);
        _matchedReference = matchedRef;
        _newName = newName;
        // Commas are kept so that a multi-dimensional subscript such as [i,j] keeps its separators
        // in the rebuilt path.
        setCommaInclusion(true);
    }

    public void dispose()
    {
        // Releases the matched node. After this no segment can match and paths come out unchanged.
        _matchedReference = null;
    }

    @Override
    protected void addToPath(String ref, AVariableReference node)
    {
        String result = ref; 
        
        // Renaming applies only when the matched reference is itself a variable reference and both
        // sides have a variable to compare.
        if((_matchedReference instanceof PVariableReference) &&
            (node.getVariable() != null) && 
            (((PVariableReference)_matchedReference).getVariable() != null))
        {
            PVariable var = node.getVariable();
            if((var != null) &&
                (_matchedReference != null) &&
                (var.equals(((PVariableReference)_matchedReference).getVariable())))
            {
                result = _newName;
            }
        }
        
        addToPath(result);
    }
    
    @Override
    protected void addToPath(String ref, AStructElemRef node)
    {
        String result = ref; 
        
        // A structure element is renamed only when the matched node is also a structure element,
        // and the match is made by type, not by name.
        if((_matchedReference instanceof AStructElemRef) &&
           (node.getType() != null) && 
           (((AStructElemRef)_matchedReference).getType() != null))
        {
            IType type = node.getType();
            if((type != null) && (_matchedReference != null) && (type.equals(((AStructElemRef)_matchedReference).getType())))
            {
                result = _newName;
            }
        }
        
        addToPath(result);
    }
    
    @Override
    public void caseASubscripts(ASubscripts node)
    {
        _path.append("[");
        super.caseASubscripts(node);
        _path.append("]");
        
        // For example, "arr[.i,.j]" becomes "arr[i,j]" after the two replacements.
        replaceOccurrences(PATTERN_SUBSCRIPT_SB, _path,  "[");
        replaceOccurrences(PATTERN_SUBSCRIPT_COMMA, _path,  ",");
    }
    
    /**
     * find(index) resets the matcher, so each search sees the builder as already edited. The
     * search restarts one position after each replacement, so every occurrence is removed.
     */
    private void replaceOccurrences(Pattern pattern, StringBuilder tmpExprLeft, 
                                           String complement)
    {
        Matcher matcher = pattern.matcher(tmpExprLeft);
        int index = 0;
        while(matcher.find(index))
        {
            tmpExprLeft.replace(matcher.start(), matcher.end(), complement);
            index = matcher.start()+1;
        }
    }
}
