package com.dravera.pas.iec1131.dataservices.internal;

import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.pasconnect.IPASconnectVar;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Exposes an instance tree node as a PASconnect variable. Name, addresses and namespaces all come
 * from the node's link, and the engineering and runtime addresses are the same string.
 */
public class IEC1131PasConnectVariable implements IPASconnectVar {
    private final Link _engLogAddr;
    private final IPasProject _project;
    private final long _cycleTime;
    private final AIfaceDataType _type; // cached PAS Model (or AST) data type
    private final boolean _isInput;
    private PlatformInstanceTreeNode _instanceTreeNode;

    // WARNING: The caller has to make sure that the provided instance tree node is a struct
    //          member of a program variable.
    public IEC1131PasConnectVariable(IEC1131InstanceTreeNode itNode_p, IPasProject project_p, long cycleTime_p) {
        _engLogAddr = itNode_p.getLink();
        _project = project_p;
        _cycleTime = cycleTime_p;
        // The data type is resolved once, here. getDataType hands out copies, so callers cannot
        // change this cached type, and getSafetyType reads it directly.
        _type = LogicUtils.getIfaceDataType(project_p.getModel(), itNode_p.getAstVariabldeDeclNodeFor(false), false);
        // TODO The simple check on the existence of a declaration with the "AT" definition is
        //      definitely not enough and so not correct.
        //      The "AT"-defined variable and the defined address do not have to match, and it
        //      does not have to contain an address at all. So correctly checking it also
        //      requires a direct access to the source strings of the located variables. Since we
        //      do not have the source string but only the AST for the variable declaration, we
        //      need to know if variable X matches the defined address Y. This check can only be
        //      done by the compiler and it gets way more complicated when dealing with PAS-Arrays.
        //      Possible solution: Change the current "isInput" flag to a boolean param which is set
        //      when the compiler visits the located variable.
        VarContextGetter vcg = new VarContextGetter();
        // The direction depends only on whether the declaration is a located input. Every other
        // variable is reported as an output, so isInput and isOutput always return opposite
        // values.
        this._isInput = vcg.isLocatedInputVariable(itNode_p.getAstVariabldeDeclNodeFor(false));
        this._instanceTreeNode = itNode_p;
    }

    public String getName() {
        return _engLogAddr.getInstance();
    }

    public String getParentName() {
        // The parent name is the type of the link with its last segment removed.
        return _engLogAddr.removeTail().getType();
    }

    public String getDisplayFormat() {
        String displayFormat = LinkResolverService.getInstance()
                .getDisplayableFormat(_project, ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME, _engLogAddr);
        String projectNameWorkspace = _project.getName();
        String projectNameInternal = _project.getModel().getName();
        // The name is only rewritten when the workspace and model names differ. Otherwise the
        // resolver's text is returned unchanged. Only the first match is replaced.
        if (!projectNameWorkspace.equals(projectNameInternal)) {
            // lets replace the workspace project name with internal name (which could be different)
            // but we have to quote both names, as replaceFirst takes a RegEx and a replacement
            String regExProjectNameWorkspace = Pattern.quote(projectNameWorkspace);
            displayFormat = displayFormat.replaceFirst(regExProjectNameWorkspace, Matcher.quoteReplacement(projectNameInternal));
        }
        return displayFormat;
    }

    public String getEngLogicalAddress() {
        // will be the same as we currently dont support interfaces .
        return _engLogAddr.toString();
    }

    public String getRuntimeLogicalAddress() {
        // will be the same as we currently dont support interfaces
        return _engLogAddr.toString();
    }

    public long getCycleTime() {
        return _cycleTime;
    }

    public AIfaceDataType getDataType() {
        // A copy is returned so the cached type stays unchanged.
        return _type.copy();
    }

    public Safetytype getSafetyType() {
        return _type.isSafe() ? Safetytype.SAFE : Safetytype.STANDARD;
    }

    public boolean isInput() {
        return _isInput;
    }

    public boolean isOutput() {
        return !_isInput;
    }

    public String getExecNamespace() {
        return LinkResolverService.getInstance().getDisplayableFormat(
                _project, ILinkResolver.DisplayFormat.FQVN, _engLogAddr);
    }

    @Override
    public PlatformInstanceTreeNode getInstanceTreeNode() {
        return _instanceTreeNode;
    }

    public String getUsr_PrgNamespace() {
        return LinkResolverService.getInstance().getDisplayableFormat(
                _project, ILinkResolver.DisplayFormat.USER_PRG, _engLogAddr);
    }
}
