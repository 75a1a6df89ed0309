/*
 * Collects the program, function block and function elements met in a walk of a parsed IEC 1131
 * tree into lists that callers read after the walk. Each of these three handlers records its node
 * without visiting the node's children, so a POU nested inside another one is never collected.
 * Code sections, type sections and global declarations are also skipped. The lists grow with every
 * walk until reset() is called. The two function getters do not use the walk at all and ask the
 * controller's function collector instead.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PouGetterVisitor extends DepthFirstAdapter
{
    /**
     * Holds every program, function block and function found, in the order the walk reaches them.
     */
    private List<TextNode> _pous = new ArrayList<TextNode>();
    private List<AProgramPou> _programs = new ArrayList<AProgramPou>();
    private List<IType> _fbPous = new ArrayList<IType>();
    private AstController _astCtrler;

    public PouGetterVisitor(AstController ctrler)
    {
        _astCtrler = ctrler;
    }

    /**
     * Must be called before walking another tree, otherwise its results are appended to the
     * previous ones.
     */
    public void reset()
    {
        _fbPous.clear();
        _programs.clear();
        _pous.clear();
    }

    /**
     * A program goes into both _programs and _pous, and its body is not walked.
     */
    @Override public void caseAProgramPou(AProgramPou node)
    {
        _programs.add(node);
        _pous.add(node);
    }

    /**
     * A function block is stored in _fbPous as an IType as well as in _pous.
     */
    @Override public void caseAFunctionblockPou(AFunctionblockPou node)
    {
        _pous.add(node);
        _fbPous.add(node);
    }

    @Override public void caseAFunctionElem(AFunctionElem node)
    {
        _pous.add(node);
    }
    
    /**
     * These empty overrides stop the walk from entering code, type and global declaration parts,
     * which hold no POUs.
     */
    @Override public void caseACodeSection(ACodeSection node)
    {
    }

    @Override public void caseATypeSection(ATypeSection node)
    {
    }

    @Override public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
    {
    }
    
    /**
     * Returns the live list rather than a copy, so a later reset() also empties the list a caller
     * holds.
     */
    public List<TextNode> getPOUs()
    {
        return _pous;
    }
    
    public List<AProgramPou> getPrograms()
    {
        return _programs;
    }
    
    /**
     * Comes from the controller's function collector, so the result does not depend on whether
     * this visitor has walked anything.
     */
    public HashMap<String, ArrayList<AFunctionVarSection>> getFunctions()
    {
        return _astCtrler.getFuncCollectorProxy().getUserDefinedFunctions();
    }
    
    public HashMap<String, ArrayList<AFunctionVarSection>> getAllFunctions()
    {
        return _astCtrler.getFuncCollectorProxy().getAllFunctionDefinitions();
    }
    
    public List<IType> getAllFunctionBlockPous()
    {
        return _fbPous;
    }
}
