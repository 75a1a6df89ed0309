/*
 * Pairs each auto mapping with project variables whose names end in that mapping's target.
 * Candidate variables are read once from the project's services controller, filtered, expanded
 * with their array index proxies, sorted, and cached for the matcher's lifetime. matchAutoMappings
 * then scans this cached list for each mapping.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.automap.wizard;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.mapping.gui.automap.AutoMapping;
import com.dravera.pas.platform.interaspect.mapping.gui.automap.NamedVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.MappingUtilities;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class AutoMappingMatcher {

    private final IPasProject pasProject;
    /**
     * Filled lazily by getNamedVariables and never rebuilt, so project changes after the first
     * match are not seen by this instance.
     */
    private List<NamedVariable> namedVariables;

    public AutoMappingMatcher(IPasProject pasProject) {
        this.pasProject = pasProject;
    }

    public List<MatchedAutoMapping> matchAutoMappings(List<AutoMapping> autoMappings) {
        List<MatchedAutoMapping> matchedAutoMappings = new LinkedList<MatchedAutoMapping>();
        List<NamedVariable> namedVariables = getNamedVariables();
        for (AutoMapping autoMapping : autoMappings) {
            // The leading dot requires the target to be a whole trailing name segment, compared
            // without regard to case: the target "Speed" matches "Drive.speed" but not
            // "DriveSpeed" or a bare "Speed".
            String suffix = '.' + autoMapping.getTarget();
            List<NamedVariable> matches = new LinkedList<NamedVariable>();
            for (NamedVariable namedVariable : namedVariables) {
                if (namedVariable.getName().toLowerCase().endsWith(suffix.toLowerCase())) {
                    matches.add(namedVariable);
                }
            }
            // Every mapping gets an entry, even with an empty match list, so the result has one
            // element per input, in the same order.
            matchedAutoMappings.add(new MatchedAutoMapping(autoMapping, matches));
        }
        return matchedAutoMappings;
    }

    private List<NamedVariable> getNamedVariables() {
        if (namedVariables == null) {
            IAMServicesController controller = IAMServicesControllerImpl.getInstance(pasProject);
            List<IMAbstractVariable> variables = controller.getVariableInterfaces();
            namedVariables = new ArrayList<NamedVariable>(variables.size());
            for (IMAbstractVariable variable : variables) {
                int aspectID = variable.getAspectID();
                // only input or output variables of aspects 4 and 5
                if ((aspectID == 4 ||
                     aspectID == 5) &&
                    (variable.isInput() || variable.isOutput())) {
                    String name = MappingUtilities.getName(variable);
                    // Unnamed variables are skipped together with their proxies, since proxies are
                    // only collected for a named parent.
                    if (name != null && !name.isEmpty()) {
                        namedVariables.add(new NamedVariable(variable, name));
                        // Each proxy is added right after its parent, but the final sort decides
                        // the order of the returned list.
                        List<ArrayIndexVarProxy> proxies = getProxies(variable);
                        if (proxies != null) {
                            for (ArrayIndexVarProxy proxy : proxies) {
                                String proxyName = MappingUtilities.getName(proxy);
                                if (proxyName != null && !proxyName.isEmpty()) {
                                    namedVariables.add(new NamedVariable(proxy, proxyName));
                                }
                            }
                        }
                    }
                }
            }
            // Sorted by the natural ordering of NamedVariable, which is the order in which matches
            // appear for each mapping.
            Collections.sort(namedVariables);
        }
        return namedVariables;
    }

    private List<ArrayIndexVarProxy> getProxies(IMAbstractVariable variable) {
        AIfaceDataType datatype = variable.getDatatype();
        // Returns null for non-array types and a possibly empty list for arrays; the caller treats
        // both as having no proxies.
        if (datatype instanceof IfaceDataTypeArray ||
            DatatypeUtilities.isDDTOfTypeArray(datatype)) {
            List<ArrayIndexVarProxy> proxies = new LinkedList<ArrayIndexVarProxy>();
            List<IMAbstractVariable> subVariables = getSubVariables(variable);
            for (IMAbstractVariable subVariable : subVariables) {
                if (subVariable instanceof ArrayIndexVarProxy) {
                    proxies.add((ArrayIndexVarProxy) subVariable);
                }
            }
            return proxies;
        }
        return null;
    }

    private List<IMAbstractVariable> getSubVariables(IMAbstractVariable variable) {
        // Precondition: the variable must implement ICMInterface, or this cast throws
        // ClassCastException; getProxies keeps only the proxy elements of the returned list.
        IMAbstractVariable containedDomainObject =
            (IMAbstractVariable) ((ICMInterface) variable).getContainedDomainObject();
        return ArrayIndexVarProxiesFactory.getArrayIndexVarProxies(containedDomainObject, false);
    }
}
