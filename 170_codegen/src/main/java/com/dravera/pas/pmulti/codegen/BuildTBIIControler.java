/*
 * Resolves a Link to an IMInterface, first from a local map filled by addVariableToLinkMap, then
 * from the project's MultiInstanceController by taking the domain object of the instance found at
 * that link, returning null when neither yields one.
 */
package com.dravera.pas.pmulti.codegen;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.pmultiModel.ast.ITInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;

import java.util.HashMap;

public class BuildTBIIControler
{
    private HashMap<Link, IMInterface> _map = new HashMap<Link, IMInterface>();

    private IMInterface findMultiVariable(final Link pAddress, IPasProject pProject)
    {
        MultiInstanceController controler = MultiInstanceController.getInstance(pProject);
        ITInstance inst = controler.findInstance(pAddress);
        if (inst != null)
        {
            return inst.getDomainObject();
        }
        return null;
    }

    public void addVariableToLinkMap(final MultiDomainObject pMultiVar)
    {
        _map.put(pMultiVar.getLink(), pMultiVar);
    }

    public IMInterface findVariable(Link pLink, IPasProject pProject)
    {
        IMInterface variable = _map.get(pLink);
        if (variable == null)
        {
            // A miss in the map falls back to the instance tree, and that result is not stored, so
            // the lookup repeats on every miss.
            variable = findMultiVariable(pLink, pProject);
        }
        return variable;
    }
}
