package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorVarContextCollector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * This class is used to collect interface data definition types for a given element.
 */
public class InterfaceDDTCollector {

    /**
     * Set only by the constructor. When null, collectPIDDTsInterfacesFor builds the tree of
     * each pou it is called for. reset() does not clear it.
     */
    private IITNode _itRoot = null;
    private POUDependentTypesCollector _pdtc = new POUDependentTypesCollector();
    /**
     * Stays null until the first type is found, so every getter may return null. Entries for
     * several pous accumulate until reset().
     */
    private HashMap<PElem, HashSet<IType>> _interfaceDDTList = null;

    public InterfaceDDTCollector() {
    }

    public InterfaceDDTCollector(IITNode itRoot) {
        this._itRoot = itRoot;
    }

    /**
     * This methods collect all interface data definition types the given element and
     * stores them in a map. The types are sorted by its pous.
     *
     * @param pou element
     */
    public HashMap<PElem, HashSet<IType>> getAllInterfaceDDTsFor(PElem pou) {
        // The cache is hit only when this pou already has an entry, and then the located variables
        // are not collected again. A pou that yielded no types is collected again on every call.
        if (_interfaceDDTList != null && _interfaceDDTList.get(pou) != null) { //If the types already have been collected, skip this
            return _interfaceDDTList;
        } else { //collect the types
            ArrayList<PVariable> pouVariables = ((AstController) pou.getAstControllerFor()).getVariableDeclCollectorProxy().getInterfaceVarsFor(pou);
            if (pouVariables != null) {
                for (PVariable pouVariable : pouVariables) {
                    // The shared collector is reset before each variable so types from one
                    // variable do not carry over to the next.
                    _pdtc.reset();
                    pouVariable.apply(_pdtc);
                    if (_pdtc.getTypes() != null) {
                        if (_interfaceDDTList == null) {
                            _interfaceDDTList = new HashMap<PElem, HashSet<IType>>();
                        }

                        // A second variable of the same pou merges its types into the existing set
                        // instead of replacing it.
                        if (_interfaceDDTList.get(pou) != null) {
                            _interfaceDDTList.get(pou).addAll(_pdtc.getTypes());
                        } else {
                            _interfaceDDTList.put(pou, _pdtc.getTypes());
                        }
                    }
                }
            }
        }

        //collects the data definition types from the localized interfaces
        collectPIDDTsInterfacesFor(pou);
        return _interfaceDDTList;
    }

    /**
     * This methods collect all interface data definition types of the given element and
     * the structure and array types of the externals declared in the given pous.
     * The types are stored in a map and are sorted by its pous.
     *
     * @param pou element
     * @param instantiatedProgramsPous pous whose externals are processed
     */
    public HashMap<PElem, HashSet<IType>> getAllInterfaceDDTsIncludingGlogalsFor(PElem pou, HashSet<PElem> instantiatedProgramsPous) {
        //at first all localized interfaces for the given element are processed
        _interfaceDDTList = getAllInterfaceDDTsFor(pou);
        AstController astController = (AstController) pou.getAstControllerFor();
        //Apply global variables on instantiated programs.
        for (PElem instantiatedProgramsPou : instantiatedProgramsPous) {
            Map<?, ? extends Collection<PExternalVariable>> externalsMap = astController.getVariableDeclCollectorProxy().getExternalsFor(instantiatedProgramsPou);
            if (externalsMap != null) {
                for (Collection<PExternalVariable> variables : externalsMap.values()) {
                    for (PExternalVariable variable : variables) {
                        _pdtc.reset();
                        //If a struct or an array is declared in the globals within the program 
                        //, then apply the _pdtc on this variable        
                        if ((variable.getType() instanceof AStructureType) || (variable.getType() instanceof AArrayType)) {
                            variable.apply(_pdtc);
                            if (_interfaceDDTList == null) {
                                _interfaceDDTList = new HashMap<PElem, HashSet<IType>>();
                            }

                            if (_interfaceDDTList.get(pou) != null) {
                                _interfaceDDTList.get(pou).addAll(_pdtc.getTypes());
                            } else {
                                _interfaceDDTList.put(pou, _pdtc.getTypes());
                            }

                        }
                    }
                }
            }
        }
        return _interfaceDDTList;
    }

    /**
     * This method collects all interface data definition types for the given element.
     * The types are returned and stored in a map, which is sorted by its pous.
     *
     * @param pou element
     */
    public HashMap<PElem, HashSet<IType>> collectPIDDTsInterfacesFor(PElem pou) {
        // A null pou or a pou without a name returns the current map unchanged, which may be null.
        if (pou != null) {
            PouNameGetter pouNameGetter = new PouNameGetter();
            pou.apply(pouNameGetter);
            if (pouNameGetter.getName() != null) {
                IITNode itRoot = _itRoot;
                if (itRoot == null) {
                    itRoot = ((AstController) pou.getAstControllerFor()).getDegeneratedInstanceTreeProxy().getITFor(pou, false, true);
                }

                ITVisitorVarContextCollector contextCollector = new ITVisitorVarContextCollector();
                if (itRoot != null) {
                    itRoot.apply(contextCollector);
                    if (contextCollector.getLocatedVariableList() != null) {
                        // Only located variables from the instance tree are examined.
                        for (IITNode locatedVar : contextCollector.getLocatedVariableList()) {
                            _pdtc.reset();
                            locatedVar.getASTNode().apply(_pdtc);
                            if (_pdtc.getTypes() != null) {
                                if (_interfaceDDTList == null) {
                                    _interfaceDDTList = new HashMap<PElem, HashSet<IType>>();
                                }

                                if (_interfaceDDTList.get(pou) != null) {
                                    _interfaceDDTList.get(pou).addAll(_pdtc.getTypes());
                                } else {
                                    _interfaceDDTList.put(pou, _pdtc.getTypes());
                                }
                            }
                        }
                    }
                }
            }
        }

        return _interfaceDDTList;
    }

    /**
     * Only the map is cleared; the instance tree and the shared types collector are kept.
     */
    public void reset() {
        _interfaceDDTList = null;
    }
}
