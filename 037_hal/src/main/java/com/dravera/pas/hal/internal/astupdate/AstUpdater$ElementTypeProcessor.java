package com.dravera.pas.hal.internal.astupdate;

import com.dravera.pas.hal.ElemIdPostfixOps;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedCodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.Start;

import java.util.LinkedList;

/**
 * Visitor over one freshly parsed snippet. The first section kind it meets decides how the snippet
 * is merged into the updater's AST. Each case sets _stopVisiting, so only that first section is
 * handled.
 */
class AstUpdater$ElementTypeProcessor extends DepthFirstAdapter
{
    /**
     * Ids are stored and looked up without their postfix. targetElem is the existing element with
     * that id, or null when the id is new. headElem is the snippet's first element, renamed to the
     * postfix-free id so it can take the place of targetElem under the same id.
     */
    public AstUpdater$ElementTypeProcessor(AstUpdater updater, String elId, Start start) {
        this.updater = updater;
        
        this.elements = ((AAspect)updater.astRoot).getElem();
        this.targetElem = null;
        this.headElem = null;
        
        this.start = null;
        this.elemId = elId;
        this.targetElem = findElemById(ElemIdPostfixOps.getIDWithoutPostfix(this.elemId));
        
        this.start = start;
        
        if(start.getPAspect() != null) {
        	LinkedList<PElem> startElements = start.getPAspect().getElem();
        	if(startElements != null && !startElements.isEmpty() && startElements.get(0) != null) {
        		this.headElem = startElements.get(0);
        		this.headElem.setId(ElemIdPostfixOps.getIDWithoutPostfix(this.elemId));
        	}
        }
        
    }
    
    /**
     * Pattern shared by all section cases: stretch the section to the snippet's end, then merge it
     * into the existing element, or hand it to the parent when no element has this id yet.
     */
    @Override
    public void caseAGlobalVarSection(AGlobalVarSection node) {
        extendToEof(node);

        if(null != this.targetElem) 
        {
            //there is an existing GVL -- replace UNKNOWN by it
            this.targetElem.apply(new AstUpdater$ElementTypeProcessor$varSectionReplacer(this,node));
        }
        else
        {
            //there is no existing GVL -- apply to parent
            applyToParent(node);
        }

        //no need for further processing
        _stopVisiting = true;
    }

    @Override
    public void caseAFunctionVarSection(AFunctionVarSection node) {
    	 extendToEof(node);

         if(null != this.targetElem) 
         {
             //there is an existing function -- replace UNKNOWN by it 
             this.targetElem.apply(new AstUpdater$ElementTypeProcessor$1(this,node));
         }
         else
         {
             //there is no existing function -- apply to parent
             applyToParent(node);
         }

         //no need for further processing
         _stopVisiting = true;
    }

    @Override
    public void caseAVarSection(AVarSection node) {
        extendToEof(node);

        if(null != this.targetElem) 
        {
            //there is an existing var-section -- replace UNKNOWN by it
            this.targetElem.apply(new AstUpdater$ElementTypeProcessor$varSectionReplacer(this,node));
        }
        else
        {
            //there is no existing var-section -- apply to parent
            applyToParent(node);
        }

        //no need for further processing
        _stopVisiting = true;
    }

    @Override
    public void caseACodeSection(ACodeSection node) {
    	extendToEof(node);

        if(null != this.targetElem)
        {
            //there is an existing code-section -- replace UNKNOWN by it
            this.targetElem.apply(new AstUpdater$ElementTypeProcessor$2(this,node));
        }
        else
        {
            //there is no existing code-section -- apply to parent
            applyToParent(node);
        }

        //no need for further processing
        _stopVisiting = true;
    }

    /**
     * Type sections replace the whole element rather than one section inside it, so headElem must
     * already carry the postfix-free id.
     */
    @Override
    public void caseATypeSection(ATypeSection node) {
        extendToEof(node);

        //replace the existing elem
        if(null != this.targetElem) 
        {
            replaceElem(this.headElem);
        }
        else // no existing elem -- apply to parent
        {
            applyToParent(node);
        }

        //no need for further processing
        _stopVisiting = true;
    }

    @Override
    public void caseAUnrecognisedCodeSection(AUnrecognisedCodeSection node) {
    	 extendToEof(node);

         if(null != this.targetElem) 
         {
             //there is an existing code-section -- replace UNKNOWN by it
             this.targetElem.apply(new AstUpdater$ElementTypeProcessor$3(this,node));
         }
         else
         {
             //there is no existing code-section -- apply to parent
             applyToParent(node);
         }

         //no need for further processing
         _stopVisiting = true;
    }

    public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node) {
    	extendToEof(node);

        if(null != this.targetElem) 
        {
            //replace the existing elem
            replaceElem(this.headElem);
        }
        else // no existing elem -- apply to parent
        {
            applyToParent(node);
        }

        //no need for further processing
        _stopVisiting = true;
    }
    
    public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node) {
    	 extendToEof(node);

         if(null != this.targetElem) // there is an existing var-section -- replace UNKNOWN by it
         {
        	 this.targetElem.apply(new AstUpdater$ElementTypeProcessor$4(this,node));
         }
         else // there is no existing var-section -- apply to parent
         {
             applyToParent(node);
         }

         //no need for further processing
         _stopVisiting = true;
    }
    
    /// <summary>
    /// Extend section to end of file if it does not already end on the last line.
    /// </summary>
    /// <param name="node">Section to be extended</param>
    private void extendToEof(PSection node) {
    	// Only sections ending before the EOF line are moved. Position and line are set together
    	// so they stay consistent.
    	if(node.getLineEnd() != this.start.getEOF().getLine())
         {
        	node.setPosEnd(this.start.getEOF().getPos());
            node.setLineEnd(this.start.getEOF().getLine());
         }
    }

    /**
     * Used only when no element with this id exists in the AST yet.
     */
    private void applyToParent(PSection node) {
        node.parent().apply(new AstUpdater$ElementTypeProcessor$5(this));
    }

    /// <summary>
    /// Finds a PAspect element by id.
    /// </summary>
    /// <param name="elemId">Id of element to be searched for</param>
    /// <returns>First matching element - null if not existing</returns>
    private PElem findElemById(String elemId) {
        // The match is case-insensitive and the first hit wins. Returns null when elements is null
        // or nothing matches. The postfix is stripped again here, so callers may pass either form
        // of the id.
        PElem result = null;

        elemId = ElemIdPostfixOps.getIDWithoutPostfix(elemId);
        
        if(elements != null) {
        	for(PElem cur : elements) {
        		if (elemId.equalsIgnoreCase(cur.getId())) {
        			result = cur;
        			break;
        		}
        	}
        }
        
        return result;
    }

    /// <summary>
    /// Remove the element with the same id and add the new one.
    /// </summary>
    /// <param name="newElem">Element to be added</param>
    void replaceElem(PElem newElem)
    {
        // remove the old element
    	LinkedList<String> idList = new LinkedList<String>();
    	
    	// Delete must run before the add. delete removes by id, and the new element has the same
    	// id, so adding first would remove it as well.
    	idList.add(newElem.getId());
        this.updater.delete(idList);

        // add the new element
        addToAspect(newElem);
    }

    /// <summary>
    /// Adds an element to the AST node.
    /// </summary>
    /// <param name="element">Element to be added</param>
    void addToAspect(PElem element)
    {
    	// The new element is appended at the end of the aspect, not at the old element's position.
    	this.updater.astRoot.addElem(element);
    }


    LinkedList<PElem> elements;
    final String elemId;
    PElem targetElem;
    PElem headElem;
    Start start;
    final AstUpdater updater;
}
