/*
 * Walks a parsed IEC 1131 syntax tree depth first and collects the nodes the editor can fold:
 * variable and type sections, control statements, IL call operations, function and function block
 * calls, multi-line block comments and labelled IL instructions. Most overrides let the base class
 * visit the children first and then add the node, so nested foldable nodes are collected as well.
 * Labels are kept in a separate ordered list because their fold range is not their own extent.
 * getResults gives each label a line end that reaches to the next label or to the end of its code
 * section, then merges the labels into the same result set. Call getResults only after the tree
 * has been applied to this visitor.
 */
package com.dravera.pas.iec1131.logic.editor;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACaseStatement;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AForStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIfStatement;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ALabelledIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ARepeatStatement;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AWhileStatement;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class FoldingVisitor extends DepthFirstAdapter
{
    /**
     * Every foldable node found so far; being a set, a node reached twice is kept once.
     */
    private Set<TextNode> _nodes = new HashSet<TextNode>();
    /**
     * Labelled IL instructions in visit order; sortLabels relies on this order to pair each label
     * with the one after it.
     */
    private ArrayList<TextNode> _labels = new ArrayList<TextNode>();
    /**
     * Sets the labels' line ends as a side effect before returning them with the other nodes; the
     * returned set is this visitor's own set, not a copy.
     */
    public Set<TextNode> getResults()
    {
        sortLabels();
        // Labels join the result only here, after their line ends have been set.
        _nodes.addAll(_labels);
        return _nodes;
    }

    /**
     * Calls super before adding, so child nodes are visited and collected before their parent; the
     * overrides below follow the same pattern.
     */
    @Override
    public void caseAOrdinaryVariables(AOrdinaryVariables node)
    {
        super.caseAOrdinaryVariables(node);
        _nodes.add(node);
    }
    
    @Override
    public void caseAVarSection(AVarSection node)
    {
        super.caseAVarSection(node);
        this._nodes.add(node);
        
    }
    
    @Override
    public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node)
    {
        super.caseAUnrecognisedVarSection(node);
        _nodes.add(node);
    }
    
    @Override
    public void caseATypesElem(ATypesElem node)
    {
        super.caseATypesElem(node);
        _nodes.add(node);
    }
    
    @Override
    public void caseACaseStatement(ACaseStatement node)
    {
        super.caseACaseStatement(node);
        _nodes.add(node);
    }
       
    @Override
    public void caseAIfStatement(AIfStatement node)
    {
        super.caseAIfStatement(node);
        _nodes.add(node);
    }
    
    @Override
    public void caseARepeatStatement(ARepeatStatement node)
    {
        super.caseARepeatStatement(node);
        _nodes.add(node);
    }
    
    @Override
    public void caseAWhileStatement(AWhileStatement node)
    {
        super.caseAWhileStatement(node);
        _nodes.add(node);
    }
    
    @Override
    public void caseAComment(AComment comment)
    {
        TTkIdentifier token = comment.getText();
        String text = token.getText();
        
        if (!(text.startsWith("//")) && comment.getLineEnd() - comment.getLine() > 0)
        {
            if (!_nodes.contains(comment))
            {
                _nodes.add(comment);
            }
            super.caseAComment(comment);
        }
    }
    
    @Override
    public void caseAExternalVariables(AExternalVariables node)
    {
        super.caseAExternalVariables(node);
        _nodes.add(node);
    }
    
    @Override
    public void caseAGlobalVariables(AGlobalVariables node)
    {
        super.caseAGlobalVariables(node);
        _nodes.add(node);
    }
    
    @Override
    public void caseAInputVariables(AInputVariables node)
    {
        super.caseAInputVariables(node);
        _nodes.add(node);
    }
    
    @Override
    public void caseAIOVariables(AIOVariables node)
    {
        super.caseAIOVariables(node);
        _nodes.add(node);
    }
    
    @Override
    public void caseAOutputVariables(AOutputVariables node)
    {
        super.caseAOutputVariables(node);
        _nodes.add(node);
    }
    
    @Override
    public void caseATempVariables(ATempVariables node)
    {
        super.caseATempVariables(node);
        _nodes.add(node);
    }
    
    @Override
    public void caseACalIlOperation(ACalIlOperation node)
    {
        super.caseACalIlOperation(node);
        _nodes.add(node);
    }
    
    @Override
    public void caseACalcIlOperation(ACalcIlOperation node)
    {
        super.caseACalcIlOperation(node);
        _nodes.add(node);
    }
    
    @Override
    public void caseACalcnIlOperation(ACalcnIlOperation node)
    {
        super.caseACalcnIlOperation(node);
        _nodes.add(node);
    }

    @Override
    public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node)
    {
        super.caseAFormalFuncCallIlOperation(node);
        _nodes.add(node);
    }

    @Override
    public void caseAFunctionExpression(AFunctionExpression node)
    {
        super.caseAFunctionExpression(node);
        _nodes.add(node);
        
    }

    @Override
    public void caseAFbInvocationStatement(AFbInvocationStatement node)
    {
        super.caseAFbInvocationStatement(node);
        _nodes.add(node);
    }
        
    @Override
    public void caseAForStatement(AForStatement node)
    {
        super.caseAForStatement(node);
        _nodes.add(node);
    }
    
    /**
     * Collects the label without calling super, so nodes nested inside a labelled instruction are
     * not visited here; a label already in the list is not added again.
     */
    public void caseALabelledIlInstruction(ALabelledIlInstruction node)
    {
        if (!_labels.contains(node))
        {
            _labels.add(node);
        }
    }

    /**
     * Ends each label on the line before the next collected label in the same code section, in
     * visit order. The last label of a section ends one line before the end of that section. Example: labels on lines 5 and 12 in a
     * section ending on line 20 get ends 11 and 19.
     */
    private void sortLabels()
    {
        // With no labels there is nothing to end, and the list is left untouched.
        if (_labels.size() > 0)
        {
            Object [] array = _labels.toArray();
            
            for (int i = 0 ; i < _labels.size() ; i++)
            {
                TextNode l = _labels.get(i);
                int end = l.getLine() - 1;
                
                if (i >= 1)
                {
                    if (array[i - 1] != null && array[i - 1] instanceof TextNode)
                    {
                        ACodeSection prev = findCodeSection((TextNode)array[i - 1]);
                        if (prev != null && prev != findCodeSection(l))
                        {
                            end = prev.getLineEnd() - 1;
                        }
                        ((TextNode)array[i - 1]).setLineEnd(end);
                    }
                }
            }
            
            // The nearest enclosing code section. If there is none, the last label keeps its own
            // line end.
            ACodeSection s = findCodeSection((TextNode)array[_labels.size() - 1]);
            
            if (s != null) 
            {
                ((TextNode)array[_labels.size() - 1]).setLineEnd(s.getLineEnd() - 1);
            }
        }
    }

    /**
     * Climbs the parent chain starting from n itself and returns the first ACodeSection it meets,
     * or null once the root is passed without finding one.
     */
    private ACodeSection findCodeSection(Node n)
    {
        while (n != null && !(n instanceof ACodeSection))
        {
            n = n.parent();
        }
        return (ACodeSection)n;
    }
}
