package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariables;
import com.dravera.pas.hal.iec1131parsers.node.TTkAdd;
import com.dravera.pas.hal.iec1131parsers.node.TTkConvIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkDiv;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkMod;
import com.dravera.pas.hal.iec1131parsers.node.TTkMul;
import com.dravera.pas.hal.iec1131parsers.node.TTkStartFunction;
import com.dravera.pas.hal.iec1131parsers.node.TTkSub;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.Token;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.hal.iec1131parsers.var.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.var.lexer.LexerException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * LR-style parser for VAR declaration text. Each reduce method takes the rule's symbols through
 * currentNodes(), builds the tree nodes for that rule, and returns them in a list to be pushed.
 */
public class Parser
{
    protected ArrayList nodeList;
    ErrorRecovery errorRecovery = new ErrorRecovery(this);
    private Lexer lexer;
    /**
     * The LinkedList behind this iterator is referenced nowhere else, so every stack access has to
     * go through the iterator.
     */
    final ListIterator stack = new LinkedList<>().listIterator();
    private int lastPos;
    /**
     * Action kinds. The four values must stay distinct from one another.
     */
    static final int SHIFT = 0;
    static final int REDUCE = 1;
    static final int ACCEPT = 2;
    static final int ERROR = 3;
    /**
     * Defaults to VAR, so the function-start operator check applies unless the type is changed.
     */
    private ParserType parserType = ParserType.VAR;
    /**
     * Stays null until a token is recorded, so before then the function-start check returns false.
     */
    private Token lastToken = null;
    /**
     * The tables are static, so every Parser instance shares them.
     */
    static int[][][] actionTable;
    static int[][][] gotoTable;
    static String[] errorMessages;
    static int[] errors;

    // true when a VAR parse just saw a function start and the next token is a
    // conversion identifier or an arithmetic operator
    private boolean isOperatorAfterFunctionStart() throws LexerException, IOException
    {
        // All three conditions must hold: a VAR parse, a previous token that started a function,
        // and a peeked token of one of the six listed kinds.
        if (parserType.equals(ParserType.VAR) && lastToken != null && lastToken instanceof TTkStartFunction
                && (lexer.peek() instanceof TTkConvIdentifier || lexer.peek() instanceof TTkAdd || lexer.peek() instanceof TTkMul
                || lexer.peek() instanceof TTkMod || lexer.peek() instanceof TTkSub || lexer.peek() instanceof TTkDiv))
        {
            return true;
        }
        return false;
    }

// reduce actions: each builds new nodes from the results of currentNodes()
// and returns them to be pushed

    ArrayList reduceEmptyAspect ( )
    {
        // An empty aspect has no children, so it is pushed with no position set.
        ArrayList listNodes = new ArrayList(); //to be pushed again
/* AAspect */
        LinkedList l2 = null;
        LinkedList l1 = null;
        
        PAspect node3 = new AAspect( l1, l2);
        
        if (l1 != null && l1.size() > 0)
        {
            ((AAspect) node3).setPos( ((TextNode) l1.get(0)).getPos());
            ((AAspect) node3).setLine( ((TextNode) l1.get(0)).getLine());
        }
        if (l2 != null && l2.size() > 0)
        {
            ((AAspect) node3).setPosEnd( ((TextNode) l2.get(l2.size() - 1)).getPosEnd());
            ((AAspect) node3).setLineEnd( ((TextNode) l2.get(l2.size() - 1)).getLineEnd());
        }

        listNodes.add( node3);
        return listNodes;
        //to be pushed:  
        //aspect
    }

    ArrayList reduceAspect ( )
    {
        ArrayList listNodes = new ArrayList(); //to be pushed again
        // One symbol: the elem that becomes the aspect's only child.
        ArrayList temp1 = currentNodes ();
        
/* AAspect */
        LinkedList l2 = null;
        LinkedList l1 = null;

		
	PElem n = (PElem) temp1.get(0);
            if ( n != null) {
                if (l1 == null) l1 = new LinkedList();
                l1.add( n);
            }
        
        PAspect node3 = new AAspect( l1, l2);
        
        if (l1 != null && l1.size() > 0)
        {
            ((AAspect) node3).setPos( ((TextNode) l1.get(0)).getPos());
            ((AAspect) node3).setLine( ((TextNode) l1.get(0)).getLine());
        }
        if (l2 != null && l2.size() > 0)
        {
            ((AAspect) node3).setPosEnd( ((TextNode) l2.get(l2.size() - 1)).getPosEnd());
            ((AAspect) node3).setLineEnd( ((TextNode) l2.get(l2.size() - 1)).getLineEnd());
        }

	// The aspect's span is then copied straight from the popped child. A list child carries no
	// span of its own, so the l1-based span stays.
	if (!( temp1.get(0) instanceof LinkedList))
	{
		node3.setPos( ((TextNode) temp1.get(0)).getPos() );
		node3.setLine( ((TextNode) temp1.get(0)).getLine() );
	}
	if (!( temp1.get(0) instanceof LinkedList))
	{
		node3.setPosEnd( ((TextNode) temp1.get(0)).getPosEnd() );
		node3.setLineEnd( ((TextNode) temp1.get(0)).getLineEnd() );
	}

        listNodes.add( node3);
        return listNodes;
        //to be pushed:  
        //aspect
    }

    ArrayList reduceElem ( )
    {
        ArrayList listNodes = new ArrayList(); //to be pushed again
        ArrayList temp1 = currentNodes ();
        
        // The child elem is passed through as the result. When it is a single node, its span is
        // written back onto itself.
        PElem node3 = (PElem)temp1.get(0);
        if (!( temp1.get(0) instanceof LinkedList))
        {
             node3.setPos(((TextNode) temp1.get(0)).getPos() );
             node3.setLine(((TextNode) temp1.get(0)).getLine() );
        }
        if (!( temp1.get(0) instanceof LinkedList))
        {
             node3.setPosEnd(((TextNode) temp1.get(0)).getPosEnd() );
             node3.setLineEnd(((TextNode) temp1.get(0)).getLineEnd() );
        }
        listNodes.add( node3);
        return listNodes;
        //to be pushed:  
        // elem
    }

    ArrayList reduceFunctionVarSection ( )
    {
        ArrayList listNodes = new ArrayList(); //to be pushed again
        ArrayList temp1 = currentNodes ();
        
/* AFunctionVarSection */
/* AFunctionElem */
        LinkedList l4 = null;
        List l3 = null;
        List l2 = null;
        List l1 = null;
        // One symbol: the variable. The function section gets no elem list here, so node5 has no
        // end position of its own.
        PVariable node2 = (PVariable)temp1.get(0);
        
        AFunctionVarSection node5 = new AFunctionVarSection( node2, l1, l2, l3, l4);
        node5.setPos( node2.getPos());
        node5.setLine( node2.getLine()); 
        if (l4 != null && l4.size() > 0)
        {
		node5.setPosEnd( ((TextNode) l4.get(l4.size() - 1)).getPosEnd());
		node5.setLineEnd( ((TextNode) l4.get(l4.size() - 1)).getLineEnd());
        }

        PElem node6 = new AFunctionElem( node5, null);
        node6.setPos( node5.getPos());  node6.setLine ( node5.getLine());
        node6.setPosEnd( node5.getPosEnd());  node6.setLineEnd( node5.getLineEnd());
        // node6 first copies node5's span. The child's own span then overrides it when the child
        // is a single node rather than a list.
        if (!( temp1.get(0) instanceof LinkedList))
        {
             node6.setPos(((TextNode) temp1.get(0)).getPos() );
             node6.setLine(((TextNode) temp1.get(0)).getLine() );
        }
        if (!( temp1.get(0) instanceof LinkedList))
        {
             node6.setPosEnd(((TextNode) temp1.get(0)).getPosEnd() );
             node6.setLineEnd(((TextNode) temp1.get(0)).getLineEnd() );
        }

        listNodes.add( node6);
        return listNodes;
        //to be pushed:  
        // elem
    }

    ArrayList reduceFunctionVarSectionWithElems ( )
    {
        ArrayList listNodes = new ArrayList(); //to be pushed again
        // temp1 supplies the end position and the last-fetched temp supplies the start. The fetch
        // order therefore runs from the right end of the rule to the left, and reordering these
        // calls would swap children and spans.
        ArrayList temp1 = currentNodes ();
        ArrayList temp2 = currentNodes ();
        
/* AFunctionVarSection */
/* AFunctionElem */
        LinkedList l4 = null;
        List l3 = null;
        List l2 = null;
        List l1 = null;
        PVariable node2 = (PVariable)temp2.get(0);
        
        PVariables node3 = null;
        
	// The popped elem list becomes l4 itself, not a copy, so the section keeps that very list
	// object.
	LinkedList n = (LinkedList) temp1.get(0);
            if ( n != null) {
                if (l4 == null) l4 = n;
                else            l4.addAll( n);
            }
        
        AFunctionVarSection node5 = new AFunctionVarSection( node2, l1, l2, l3, l4);
        node5.setPos( node2.getPos());
        node5.setLine( node2.getLine()); 
        if (l4 != null && l4.size() > 0)
        {
		node5.setPosEnd( ((TextNode) l4.get(l4.size() - 1)).getPosEnd());
		node5.setLineEnd( ((TextNode) l4.get(l4.size() - 1)).getLineEnd());
        }

        PElem node6 = new AFunctionElem( node5, null);
        node6.setPos( node5.getPos());  node6.setLine ( node5.getLine());
        node6.setPosEnd( node5.getPosEnd());  node6.setLineEnd( node5.getLineEnd());
        // The start comes from the variable symbol (temp2).
        if (!( temp2.get(0) instanceof LinkedList))
        {
             node6.setPos(((TextNode) temp2.get(0)).getPos() );
             node6.setLine(((TextNode) temp2.get(0)).getLine() );
        }
        // When temp1 is the elem list, node6 keeps the end copied from node5, which is the last
        // elem in l4.
        if (!( temp1.get(0) instanceof LinkedList))
        {
             node6.setPosEnd(((TextNode) temp1.get(0)).getPosEnd() );
             node6.setLineEnd(((TextNode) temp1.get(0)).getLineEnd() );
        }

        listNodes.add( node6);
        return listNodes;
        //to be pushed:  
        // elem
    }

    ArrayList reduceGlobalVarSection ( )
    {
        ArrayList listNodes = new ArrayList(); //to be pushed again
        ArrayList temp1 = currentNodes ();
        
/* AGlobalVarSection */
/* AGlobalDeclarationsElem */
        LinkedList l4 = null;
        List l3 = null;
        List l2 = null;
        List l1 = null;
        
        PVariables node3 = null;
        
	// The popped declarations list becomes l4 itself. The section starts at its first entry.
	LinkedList n = (LinkedList) temp1.get(0);
            if ( n != null) {
                if (l4 == null) l4 = n;
                else            l4.addAll( n);
            }
        
        AGlobalVarSection node5 = new AGlobalVarSection( l4, l1, l2, l3);
        if (l4 != null && l4.size() > 0)
        {
		node5.setPos( ((TextNode) l4.get(0)).getPos());
		node5.setLine( ((TextNode) l4.get(0)).getLine());	}
        // l3 is null here, so this block is skipped and the section carries no end position from
        // it.
        if (l3 != null && l3.size() > 0)
        {
		node5.setPosEnd( ((TextNode) l3.get(l3.size() - 1)).getPosEnd());
		node5.setLineEnd( ((TextNode) l3.get(l3.size() - 1)).getLineEnd());
        }

        PElem node6 = new AGlobalDeclarationsElem( node5); //globalDec mit global var section
        node6.setPos( node5.getPos());  node6.setLine ( node5.getLine());
        node6.setPosEnd( node5.getPosEnd());  node6.setLineEnd( node5.getLineEnd());
        // As in the other reductions, a single-node child overrides the span copied from node5.
        if (!( temp1.get(0) instanceof LinkedList))
        {
             node6.setPos(((TextNode) temp1.get(0)).getPos() );
             node6.setLine(((TextNode) temp1.get(0)).getLine() );
        }
        if (!( temp1.get(0) instanceof LinkedList))
        {
             node6.setPosEnd(((TextNode) temp1.get(0)).getPosEnd() );
             node6.setLineEnd(((TextNode) temp1.get(0)).getLineEnd() );
        }

        listNodes.add( node6);
        return listNodes;
        //to be pushed:  
        // global declarations
    }

    ArrayList reduceGlobalVariables ( )
    {
        ArrayList listNodes = new ArrayList(); //to be pushed again
        // Two symbols are taken, and neither becomes a child. They only give the span: the start
        // from temp2 and the end from temp1. The variables node gets no qualifier and no list.
        ArrayList temp1 = currentNodes ();
        ArrayList temp2 = currentNodes ();
        
/* AGlobalVariables */
        LinkedList l2 = null;
        
        PVariables node3 = new AGlobalVariables( null, l2);
        if (l2 != null && l2.size() > 0) {
             ((AGlobalVariables) node3).setPos( ((TextNode) l2.get(0)).getPos());
             ((AGlobalVariables) node3).setLine( ((TextNode) l2.get(0)).getLine());
        }

        if (l2 != null && l2.size() > 0) {
             ((AGlobalVariables) node3).setPosEnd( ((TextNode) l2.get(l2.size() - 1)).getPosEnd());
             ((AGlobalVariables) node3).setLineEnd( ((TextNode) l2.get(l2.size() - 1)).getLineEnd());
        }
	if (!( temp2.get(0) instanceof LinkedList))
	{
		node3.setPos( ((TextNode) temp2.get(0)).getPos());
		node3.setLine( ((TextNode) temp2.get(0)).getLine());
	}
	if (!( temp1.get(0)  instanceof LinkedList))
	{
		node3.setPosEnd( ((TextNode) temp1.get(0)).getPosEnd());
		node3.setLineEnd( ((TextNode) temp1.get(0)).getLineEnd());
	}

        listNodes.add( node3);
        return listNodes;
        //to be pushed:  
        // variable list
    }

    ArrayList reduceGlobalVariablesWithQualifier ( )
    {
        ArrayList listNodes = new ArrayList(); //to be pushed again
        ArrayList temp1 = currentNodes ();
        ArrayList temp2 = currentNodes ();
        ArrayList temp3 = currentNodes ();
        
/* AGlobalVariables */
        LinkedList l2 = null;
        
        // Three symbols. The qualifier is the middle one, and it gives the first start position.
        PVarQualifier node1 = (PVarQualifier)temp2.get(0);
        
        PVariables node3 = new AGlobalVariables( node1, l2);
        ((AGlobalVariables) node3).setPos( node1.getPos());
        ((AGlobalVariables) node3).setLine( node1.getLine());
        if (l2 != null && l2.size() > 0) {
             ((AGlobalVariables) node3).setPosEnd( ((TextNode) l2.get(l2.size() - 1)).getPosEnd());
             ((AGlobalVariables) node3).setLineEnd( ((TextNode) l2.get(l2.size() - 1)).getLineEnd());
        }
	// The leftmost symbol (temp3) replaces the qualifier's start when it is a single node.
	if (!( temp3.get(0) instanceof LinkedList))
	{
		node3.setPos( ((TextNode) temp3.get(0)).getPos());
		node3.setLine( ((TextNode) temp3.get(0)).getLine());
	}
	if (!( temp1.get(0)  instanceof LinkedList))
	{
		node3.setPosEnd( ((TextNode) temp1.get(0)).getPosEnd());
		node3.setLineEnd( ((TextNode) temp1.get(0)).getLineEnd());
	}

        listNodes.add( node3);
        return listNodes;
        //to be pushed:  
        //variables with qualifier
    }

    ArrayList reduceGlobalVariablesList ( )
    {
        ArrayList listNodes = new ArrayList(); //to be pushed again
        ArrayList temp1 = currentNodes ();
        ArrayList temp2 = currentNodes ();
        ArrayList temp3 = currentNodes ();
        
/* AGlobalVariables */
        LinkedList l3 = null;
        
        // node2 is never filled; the variable list comes from the middle symbol (temp2).
        PVariables node2 = null;
        
	// The list is adopted as l3 directly. With an empty list no position comes from it, and only
	// the outer symbols set the span.
	LinkedList n2 = (LinkedList) temp2.get(0);
            if ( n2 != null) {
                if (l3 == null) l3 = n2;
                else            l3.addAll( n2);
            }
        
        PVariables node3 = new AGlobalVariables( null, l3);
        if (l3 != null && l3.size() > 0) {
             ((AGlobalVariables) node3).setPos( ((TextNode) l3.get(0)).getPos());
             ((AGlobalVariables) node3).setLine( ((TextNode) l3.get(0)).getLine());
        }

        if (l3 != null && l3.size() > 0) {
             ((AGlobalVariables) node3).setPosEnd( ((TextNode) l3.get(l3.size() - 1)).getPosEnd());
             ((AGlobalVariables) node3).setLineEnd( ((TextNode) l3.get(l3.size() - 1)).getLineEnd());
        }
	if (!( temp3.get(0) instanceof LinkedList))
	{
		node3.setPos( ((TextNode) temp3.get(0)).getPos());
		node3.setLine( ((TextNode) temp3.get(0)).getLine());
	}
	if (!( temp1.get(0)  instanceof LinkedList))
	{
		node3.setPosEnd( ((TextNode) temp1.get(0)).getPosEnd());
		node3.setLineEnd( ((TextNode) temp1.get(0)).getLineEnd());
	}

        listNodes.add( node3);
        return listNodes;
        //to be pushed:  
        //variables
    }

    ArrayList reduceGlobalVariablesWithQualifierList ( )
    {
        ArrayList listNodes = new ArrayList(); //to be pushed again
        ArrayList temp1 = currentNodes ();
        ArrayList temp2 = currentNodes ();
        ArrayList temp3 = currentNodes ();
        // Four symbols, right to left: end symbol, variable list, qualifier, start symbol.
        ArrayList temp4 = currentNodes ();
        
/* AGlobalVariables */
        LinkedList l3 = null;
        
        // The qualifier gives the first start. temp4 then overrides it when it is a single node.
        PVarQualifier node1 = (PVarQualifier)temp3.get(0);
        
        PVariables node2 = null;
        
	// The list is adopted as l3 directly, not copied.
	LinkedList n2 = (LinkedList) temp2.get(0);
            if ( n2 != null) {
                if (l3 == null) l3 = n2;
                else            l3.addAll( n2);
            }
        
        PVariables node3 = new AGlobalVariables( node1, l3);
        ((AGlobalVariables) node3).setPos( node1.getPos());
        ((AGlobalVariables) node3).setLine( node1.getLine());
        if (l3 != null && l3.size() > 0) {
             ((AGlobalVariables) node3).setPosEnd( ((TextNode) l3.get(l3.size() - 1)).getPosEnd());
             ((AGlobalVariables) node3).setLineEnd( ((TextNode) l3.get(l3.size() - 1)).getLineEnd());
        }
	if (!( temp4.get(0) instanceof LinkedList))
	{
		node3.setPos( ((TextNode) temp4.get(0)).getPos());
		node3.setLine( ((TextNode) temp4.get(0)).getLine());
	}
	if (!( temp1.get(0)  instanceof LinkedList))
	{
		node3.setPosEnd( ((TextNode) temp1.get(0)).getPosEnd());
		node3.setLineEnd( ((TextNode) temp1.get(0)).getLineEnd());
	}

        listNodes.add( node3);
        return listNodes;
        //to be pushed:  
        //variables with qualifier
    }

    ArrayList reduceProgramVarSection ( )
    {
        ArrayList listNodes = new ArrayList(); //to be pushed again
        ArrayList temp1 = currentNodes ();
        // Two symbols. The program name (temp1) is the rightmost and ends the span. The leftmost
        // (temp2) starts it.
        ArrayList temp2 = currentNodes ();
        
/* APouElem */
/* AProgramPou */
/* AVarSection */
        LinkedList l4 = null;
        List l3 = null;
        List l2 = null;
        List l1 = null;
        TTkIdentifier node2 = (TTkIdentifier)temp1.get(0);
        
        // The nesting is AVarSection inside AProgramPou inside APouElem. Each layer copies the
        // span of the layer inside it.
        AVarSection node5 = new AVarSection( node2, l1, l2, l3, l4);
        node5.setPos( node2.getPos());
        node5.setLine( node2.getLine()); 
        if (l4 != null && l4.size() > 0)
        {
		node5.setPosEnd( ((TextNode) l4.get(l4.size() - 1)).getPosEnd());
		node5.setLineEnd( ((TextNode) l4.get(l4.size() - 1)).getLineEnd());
        }

        AProgramPou node6 = new AProgramPou( node5, null);
        node6.setPos( node5.getPos());  node6.setLine ( node5.getLine());
        node6.setPosEnd( node5.getPosEnd());  node6.setLineEnd( node5.getLineEnd());

        PElem node7 = new APouElem( node6);
        node7.setPos( node6.getPos());  node7.setLine ( node6.getLine());
        node7.setPosEnd( node6.getPosEnd());  node7.setLineEnd( node6.getLineEnd());
        // For example, a leading symbol at pos 0 and a name ending at pos 14 give the pushed elem
        // a span from 0 to 14.
        if (!( temp2.get(0) instanceof LinkedList))
        {
             node7.setPos(((TextNode) temp2.get(0)).getPos() );
             node7.setLine(((TextNode) temp2.get(0)).getLine() );
        }
        if (!( temp1.get(0) instanceof LinkedList))
        {
             node7.setPosEnd(((TextNode) temp1.get(0)).getPosEnd() );
             node7.setLineEnd(((TextNode) temp1.get(0)).getLineEnd() );
        }

        listNodes.add( node7);
        return listNodes;
        //to be pushed:  
        // pou elem
    }

    ArrayList reduceProgramPouWithVarList ( )
    {
        ArrayList listNodes = new ArrayList(); //to be pushed again
        ArrayList temp1 = currentNodes ();
        ArrayList temp2 = currentNodes ();
        ArrayList temp3 = currentNodes ();
        
/* APouElem */
/* AProgramPou */
/* AVarSection */
        LinkedList l4 = null;
        List l3 = null;
        List l2 = null;
        List l1 = null;
        // Three symbols. The name is the middle one, and the variable list (temp1) is the
        // rightmost.
        TTkIdentifier node2 = (TTkIdentifier)temp2.get(0);
        
        PVariables node3 = null;
        
	// The list becomes l4 itself, so the section's end is the end of its last variable.
	LinkedList n = (LinkedList) temp1.get(0);
            if ( n != null) {
                if (l4 == null) l4 = n;
                else            l4.addAll( n);
            }
        
        AVarSection node5 = new AVarSection( node2, l1, l2, l3, l4);
        node5.setPos( node2.getPos());
        node5.setLine( node2.getLine()); 
        if (l4 != null && l4.size() > 0)
        {
		node5.setPosEnd( ((TextNode) l4.get(l4.size() - 1)).getPosEnd());
		node5.setLineEnd( ((TextNode) l4.get(l4.size() - 1)).getLineEnd());
        }

        AProgramPou node6 = new AProgramPou( node5, null);
        node6.setPos( node5.getPos());  node6.setLine ( node5.getLine());
        node6.setPosEnd( node5.getPosEnd());  node6.setLineEnd( node5.getLineEnd());

        PElem node7 = new APouElem( node6);
        node7.setPos( node6.getPos());  node7.setLine ( node6.getLine());
        node7.setPosEnd( node6.getPosEnd());  node7.setLineEnd( node6.getLineEnd());
        // The start is overridden by the leftmost symbol. The end override applies only when temp1
        // is not a list, so with a list the end stays at the last variable.
        if (!( temp3.get(0) instanceof LinkedList))
        {
             node7.setPos(((TextNode) temp3.get(0)).getPos() );
             node7.setLine(((TextNode) temp3.get(0)).getLine() );
        }
        if (!( temp1.get(0) instanceof LinkedList))
        {
             node7.setPosEnd(((TextNode) temp1.get(0)).getPosEnd() );
             node7.setLineEnd(((TextNode) temp1.get(0)).getLineEnd() );
        }

        listNodes.add( node7);
        return listNodes;
        //to be pushed:  
        // pou elem
    }

    /**
     * Same shape as reduceProgramVarSection, but the section is wrapped in AFunctionblockPou
     * instead of AProgramPou.
     */
    ArrayList reduceFunctionBlockPou ( )
    {
        ArrayList listNodes = new ArrayList(); //to be pushed again
        ArrayList temp1 = currentNodes ();
        ArrayList temp2 = currentNodes ();
        
/* APouElem */
/* AFunctionblockPou */
/* AVarSection */
        LinkedList l4 = null;
        List l3 = null;
        List l2 = null;
        List l1 = null;
        // As in the program case, the name is the rightmost symbol and sets the end of the span.
        TTkIdentifier node2 = (TTkIdentifier)temp1.get(0);
        
        AVarSection node5 = new AVarSection( node2, l1, l2, l3, l4);
        node5.setPos( node2.getPos());
        node5.setLine( node2.getLine()); 
        if (l4 != null && l4.size() > 0)
        {
		node5.setPosEnd( ((TextNode) l4.get(l4.size() - 1)).getPosEnd());
		node5.setLineEnd( ((TextNode) l4.get(l4.size() - 1)).getLineEnd());
        }

        AFunctionblockPou node6 = new AFunctionblockPou( node5, null);
        node6.setPos( node5.getPos());  node6.setLine ( node5.getLine());
        node6.setPosEnd( node5.getPosEnd());  node6.setLineEnd( node5.getLineEnd());

        PElem node7 = new APouElem( node6);
        node7.setPos( node6.getPos());  node7.setLine ( node6.getLine());
        node7.setPosEnd( node6.getPosEnd());  node7.setLineEnd( node6.getLineEnd());
        if (!( temp2.get(0) instanceof LinkedList))
        {
             node7.setPos(((TextNode) temp2.get(0)).getPos() );
             node7.setLine(((TextNode) temp2.get(0)).getLine() );
        }
        if (!( temp1.get(0) instanceof LinkedList))
        {
             node7.setPosEnd(((TextNode) temp1.get(0)).getPosEnd() );
             node7.setLineEnd(((TextNode) temp1.get(0)).getLineEnd() );
        }

        listNodes.add( node7);
        return listNodes;
        //to be pushed:  
        // pou elem
    }


}
