package com.dravera.pas.pmulti.codegen.ext;

import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterface;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterfaceInterRes;
import com.dravera.pas.pmulti.codegen.converters.CGProgramInfo;
import com.dravera.pas.pmulti.codegen.converters.MultiFlatteningConverter;
import com.dravera.pas.pmulti.codegen.utils.CodeGenUtils;
import com.dravera.pas.pmulti.logic.logicaladdress.PmultiLinkResolverProvider;
import com.dravera.pas.pmulti.pmultiModel.ast.ITInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiArrayUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.services.core.logic.interfaces.PMultiCodeGenService;

/**
 * This class provides pMulti-related methods on existing code gen services.
 */
public class PMultiCodeGenServiceImpl implements PMultiCodeGenService
{
    @Override
    /** This returns the path to the TInstance described by the link, 
     *  without any transforms, that usually corresponds to the path to the
     *  RTP by which it can be accessed on a single resource.
    This covers FB and Interface instances, array elements of these and
    other domain objects without an interface instance.*/
    public String getRTPInstancePath(IPasProject pasProject, Link link)
    {
        PmultiLinkResolverProvider lrp = new PmultiLinkResolverProvider();
        LinkResult lr = lrp.resolve(pasProject, link);
        // An unresolvable link is an error here, not an empty path; the resolver's message is
        // passed on.
        if (lr.getInterface() == null)
        {
            throw new RuntimeException(lr.getError());
        }

        if (lr.getInterface() instanceof MultiDomainBlock)
        {
            //blocks have no RTP instance path
            return "";
        }
        // Array elements recurse on the container link and append the index. For example, a
        // container path "Prog.arr" and instance "3" give "Prog.arr[3]". Nested indices recurse
        // once per level.
        if (lr.getInterface() instanceof ArrayIndexVarProxy)
        {
            Link containerLink = link.removeTail();
            String containerName = getRTPInstancePath(pasProject, containerLink);
            return containerName + '[' + link.getInstance() + ']';

        }
        if (!(lr.getInterface() instanceof MultiDomainObject))
        {
            throw new RuntimeException(ILinkResolver.DisplayFormat.RTP_INSTANCE_PATH + " is only supported for Instance objects, supplied " + link + " is "+lr.getInterface().getClass());
        }
        MultiDomainObject mdo = (MultiDomainObject) lr.getInterface();
        MultiInstanceController mic = MultiInstanceController.getInstance(pasProject);
        TInterfaceInstance bii = mic.findInterfaceInstance(mdo.getLink());
        // Without an interface instance the path comes from the runtime link. Its first segment is
        // dropped and '/' becomes '.', so a link printed as "R/Prog/arr" with tail "2" yields
        // "Prog.arr[2]".
        if (bii == null) //no interface instance: derive the path from the runtime link
        {
            String rtpName = "";
            String indexStr = "";
            Link runtimeLink = mdo.getRuntimeLink();
            // The index is split off before the separators are replaced, so it stays in brackets
            // at the end.
            if (runtimeLink.isArrayElement())
            {
                Link instanceLink = runtimeLink.getTail();
                Link actualLink = runtimeLink.removeTail();
                indexStr = '[' + instanceLink.toString() + ']';
                runtimeLink = actualLink;
            }
            rtpName = runtimeLink.removeHead().toString().replace('/', '.')+indexStr;
            return rtpName;
        }
        TInterfaceInstance actualBii = MultiFlatteningConverter.getAliasBii(bii);
        // This is an identity comparison. When the alias differs from the root interface, the path
        // is built from the alias instance.
        if (bii.getRootInterface() != actualBii) //instance path is as if link is by alias, not actual interface
        {
            bii = actualBii;
        }
        CGInterface actualInterface = MultiFlatteningConverter.getAlias(bii);
        String path = "";
        // Inter-resource interfaces are named by their runtime program and runtime name. The
        // "program." prefix is left out when no program is found for the block.
        if (actualInterface instanceof CGInterfaceInterRes)
        {
            CGProgramInfo programInfo = MultiFlatteningConverter.getPouContainer().getRuntimeProgramForBlock(actualInterface);
            if (programInfo != null)
            {
                path = path +  programInfo.getName() + ".";
            }
            path = path + CodeGenUtils.getRuntimeName(actualInterface.getName());
        }
        else
        {
            path = bii.getInterfaceName();
        }
        return path;
    }

    /** Returns the IMInterface that should be used as a variable-like object for the 
     * link in the given project.
     * 
     * <p>This works for lots of kinds of variables and is not guaranteed to work for everything.
     * @param pasProject Project containing the link.
     * @param link Link to resolve
     * @return A variable or null.
     */
    @Override
    public IMInterface findVariableFromLink(IPasProject pasProject, Link link)
    {
        // Plain array elements are resolved directly from the model. Compound links skip this path
        // even when they address an element.
        if (!link.isCompound() && link.isArrayElement())
        {
           return MultiArrayUtils.resolveArrayElement(pasProject.getModel(), link);
        }
        
        MultiInstanceController mic = MultiInstanceController.getInstance(pasProject);
        // Type objects take precedence over instances and variables.
        IMInterface typeIntf = mic.findTypeObject(link);
        if (typeIntf != null)
        {
            return typeIntf;
        }
        
        // While the converter is marked dirty, the instance model is used instead of the
        // flattening converter's POU container. A missing instance gives null.
        if (MultiModelUtils.isConverterDirty())
        {
            ITInstance inst = mic.findInstance(link);
            if(inst == null)
            {
                return null;
            }
            return inst.getDomainObject();
        }        
        else
        {
            return MultiFlatteningConverter.getPouContainer().findVariable(link, pasProject);
        }
    }

    /** Returns the runtime name of a block or interface instance, or an empty string for other objects. */
    @Override
    public String getFqvnForInstance(Object instObj)
    {
        // Any other object, including null, yields an empty string, never null.
        String fqvn = "";
        if (instObj instanceof TBlockInstance){
            fqvn = MultiFlatteningConverter.getRuntimeName((TBlockInstance)instObj);
        }else if (instObj instanceof TInterfaceInstance){
            fqvn = MultiFlatteningConverter.getRuntimeName((TInterfaceInstance)instObj);
        }
        return fqvn;
    }

    /**
     * Returns the instance path from a RTP name for a instance.
     * 
     * @param runtimeName the runtime name of an instance.
     * @return The instance path based on the RTP runtime name.
     */
    @Override
    public String getInstancePathFromRuntimeName(String runtimeName)
    {
        return MultiFlatteningConverter.getDomainNameFromRuntimeName(runtimeName);
    }
}
