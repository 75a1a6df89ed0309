/*
 * Finds the text of a block comment that opens a POU source, for use as its description. The
 * visitor checks variable, function variable and type sections, and these overrides do not call
 * super, so nothing below a section is visited. Global variable sections are skipped. getResults
 * returns the text from the last matching section, or null when none matched.
 */
package com.dravera.pas.iec1131.logic.editor;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PComment;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

import java.util.Iterator;
import java.util.LinkedList;

public class POUCommentVisitor extends DepthFirstAdapter 
{
    private String _commentTxt = null;
    
    public String getResults()
    {
        return _commentTxt;
    }
    
    @Override
    public void caseAVarSection(AVarSection node)
    {
        calculateComment(node);
    }
    
    @Override
    public void caseAFunctionVarSection(AFunctionVarSection node)
    {
        calculateComment(node); 
    }
    
    @Override
    public void caseATypeSection(ATypeSection node)
    {
        calculateComment(node);
    }
    
    public void caseAGlobalVarSection(AGlobalVarSection node)
    {
        // Global variable sections are not searched for a comment.
    }
    
    private void calculateComment(PSection section)
    {
        LinkedList<PComment> list = section.getComment();
        Iterator<PComment> iter = list.iterator();
        AComment comment = null;
       
        if (iter.hasNext())
        {
            comment = (AComment)iter.next();
        }
            
        // Make sure the comment is on the first line.
        if (comment != null && comment.getLine() == 1)
        {    
            TTkIdentifier token = comment.getText();
            String text = token.getText();
            
            if (text.startsWith("(*") && section.getLine() > comment.getLine())
            {
                _commentTxt = text.substring(2, text.length() - 2);
            }
        }
    }
}
