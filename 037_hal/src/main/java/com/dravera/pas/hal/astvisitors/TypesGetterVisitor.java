package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the type sections (user data types) reached in a walk, as PouGetterVisitor collects
 * the POUs. Nothing inside a collected type section, a code section or a global declaration is
 * visited.
 */
public class TypesGetterVisitor extends DepthFirstAdapter
{
    private final List<TextNode> _types = new ArrayList<TextNode>();
    /** Kept as PouGetterVisitor keeps it; the walk itself needs no controller. */
    private final AstController _astCtrler;

    public TypesGetterVisitor(AstController ctrler)
    {
        _astCtrler = ctrler;
    }

    @Override public void caseATypeSection(ATypeSection node)
    {
        _types.add(node);
    }

    @Override public void caseACodeSection(ACodeSection node)
    {
    }

    @Override public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
    {
    }

    /**
     * @return the type sections in visit order
     */
    public List<TextNode> getTypes()
    {
        return _types;
    }
}
