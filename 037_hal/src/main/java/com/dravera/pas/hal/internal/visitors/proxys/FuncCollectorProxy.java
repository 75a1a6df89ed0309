/*
 * Keeps every known function definition, library and user, grouped by name, and keeps function
 * call references decorated as definitions are added, removed or replaced. Library definitions go
 * only into functionDefinitions, through addLibFunction, while updateMaps merges definitions from
 * rescanned elements into both maps and clearMaps takes out those of elements about to change.
 * clearMaps and updateMaps both fill resolvableDecorations with the call references whose target
 * changed, then run resolveUpdatedDecorations, which redecorates each containing POU call and
 * queues its id in the decoration manager. updateAccumTypes reads that queue, so it should run
 * after those updates.
 */
package com.dravera.pas.hal.internal.visitors.proxys;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;
import com.dravera.pas.hal.internal.semantics.decorate.expression.ExprTypeCleaner;
import com.dravera.pas.hal.internal.semantics.decorate.il.AccumInstructionCleaner;
import com.dravera.pas.hal.internal.semantics.decorate.parameters.UpdateFormalParamsToVariable;
import com.dravera.pas.hal.internal.semantics.decorate.parameters.UpdateNonFormalParamsToVariable;
import com.dravera.pas.hal.internal.semantics.decorate.types.UpdateFunctionCallRefs;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.internal.visitors.FuncFBProgCollector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class FuncCollectorProxy {
    /**
     * Several blocks can share a name, so each name maps to a list; holds library and user
     * definitions alike.
     */
    private final HashMap<String, ArrayList<AFunctionVarSection>> functionDefinitions;
    /**
     * Filled only by updateMaps, so it never holds library definitions added through
     * addLibFunction.
     */
    private final HashMap<String, ArrayList<AFunctionVarSection>> userDefinedFunctions;

    final DecorationManager decorationManager;
    private final AstController astController;
    /**
     * Call references to redecorate, keyed by the definition they are grouped under; emptied at
     * the start of clearMaps and updateMaps.
     */
    private final ResolvableDecorations<AFunctionVarSection, PFunctionRef> resolvableDecorations = new ResolvableDecorations<>();

    public FuncCollectorProxy(AstController astController, DecorationManager decorationManager) {
        this.decorationManager = decorationManager;
        this.functionDefinitions = new HashMap<>();
        this.userDefinedFunctions = new HashMap<>();
        this.astController = astController;
    }

    /**
     * Returns the field itself, so changes a caller makes to the map also change this proxy.
     */
    public HashMap<String, ArrayList<AFunctionVarSection>> getAllFunctionDefinitions() {
        return this.functionDefinitions;
    }

    /**
     * For a name not yet present, the collector's own list is stored, so later additions under
     * that name go into that same list.
     */
    public void addLibFunction(TextNode textNode) {
        FuncFBProgCollector funcFBCollector = new FuncFBProgCollector();
        textNode.apply(funcFBCollector);
        for (String key : funcFBCollector.getFunctionMap().keySet()) {
            if (this.functionDefinitions.get(key) != null) {
                this.functionDefinitions.get(key).addAll(funcFBCollector.getFunctionMap().get(key));
            } else {
                this.functionDefinitions.put(key, funcFBCollector.getFunctionMap().get(key));
            }
        }
    }

    public HashMap<String, ArrayList<AFunctionVarSection>> getUserDefinedFunctions() {
        return this.userDefinedFunctions;
    }

    /**
     * Removes entry's blocks from map's list under the same name and returns the first block still
     * left. Returns null when the name is absent or its list becomes empty, and in the empty case
     * the name is dropped. E.g. "F" -> [A, B] with entry [A] leaves [B] and returns B; with entry
     * [A, B] the key goes and null is returned.
     */
    public AFunctionVarSection removeFromMap(HashMap<String, ArrayList<AFunctionVarSection>> map,
                                             Map.Entry<String, ArrayList<AFunctionVarSection>> entry) {

        if (map.containsKey(entry.getKey())) {
            ArrayList<AFunctionVarSection> varSection = map.get(entry.getKey());
            varSection.removeAll(entry.getValue());
            if (!varSection.isEmpty()) {
                return varSection.get(0);
            } else {
                map.remove(entry.getKey());
            }
        }
        return null;
    }

    /**
     * Takes the definitions found in updateElems out of both maps. Each call reference bound to
     * them is then rebound to a remaining definition, to a library function of that name, or
     * marked incomplete until updateMaps supplies a definition.
     */
    public void clearMaps(LinkedList<PElem> updateElems) {
        resolvableDecorations.clear();
        for (PElem elem : updateElems) {
            FuncFBProgCollector funcFBCollector = new FuncFBProgCollector();
            elem.apply(funcFBCollector);

            for (Map.Entry<String, ArrayList<AFunctionVarSection>> entry : funcFBCollector.getFunctionMap().entrySet()) {
                // Only the result from functionDefinitions decides whether another definition of
                // the name remains; the user map's result is ignored.
                removeFromMap(userDefinedFunctions, entry);
                AFunctionVarSection definition = removeFromMap(functionDefinitions, entry);
                // Each removed block carries the call references that were bound to it.
                for (AFunctionVarSection definitionBlock : entry.getValue()) {
                    ArrayList<PFunctionRef> refs = definitionBlock.getFunctionDefinitionRef();
                    if (refs != null && !refs.isEmpty()) {
                        // Another definition of the name remains: the refs are queued for
                        // redecoration, keyed by the first removed block. Every ref except the one
                        // whose id equals the block's own id is recorded as changed.
                        if(definition != null){
                            resolvableDecorations.addDecoration(entry.getValue().get(0), refs);
                            for(PFunctionRef ref : refs){
                                if(!Objects.equals(ref.getId(), definitionBlock.getId())){
                                    decorationManager.getChangedFunctionRefs().add(ref);
                                }
                            }
                        }else{
                            // No definition of the name remains; the name is taken from the first
                            // reference's function name token.
                            String functionName = refs.get(0).getFunctionName().getText();
                            LibraryManager libManager = this.astController.getLibManager();
                            // check if it is a lib function
                            if(libManager.isFunctionInLibraryByName(functionName)){
                                AFunctionVarSection libDefinition = libManager.getVarSectionFromLibraryManagerAdapter(functionName);
                                resolvableDecorations.addDecoration(libDefinition, refs);
                                for(PFunctionRef ref : refs){
                                    if(!Objects.equals(ref.getId(), definitionBlock.getId())){
                                        addIncompleteRef(entry.getKey(), ref);
                                    }
                                }
                            } else{
                                // Neither a user nor a library definition exists, so refs are only
                                // marked incomplete; nothing is queued for redecoration.
                                ArrayList<PFunctionRef> changedRefs = new ArrayList<>(refs);
                                for(PFunctionRef ref : changedRefs){
                                    if(Objects.equals(ref.getId(), definitionBlock.getId())){
                                        continue;
                                    }
                                    // References that sit inside one of the elements being updated
                                    // are skipped.
                                    if(updateElems.contains(Utilities.getContainingElem(ref))){
                                        continue;
                                    }
                                    addIncompleteRef(entry.getKey(), ref);
                                }
                            }
                        }
                    }
                }
            }
            // Runs inside the outer loop, once after each element in updateElems.
            resolveUpdatedDecorations();
        }
    }

    /**
     * Records ref as changed, files it under functionName so updateMaps can pick it up when that
     * name is defined again, and queues its id for updateAccumTypes. It also marks every
     * AParamVariableReference under the ref's parent as a changed variable reference.
     */
    private void addIncompleteRef(String functionName, PFunctionRef ref) {
        decorationManager.getChangedFunctionRefs().add(ref);
        decorationManager.getIncompleteFuncDecorations().addDecoration(functionName, ref);
        decorationManager.addToAccumUpdateIdSet(ref.getId());
        ref.parent().apply(new DepthFirstAdapter(){
            @Override
            public void caseAParamVariableReference(AParamVariableReference node) {
                decorationManager.addToChangedVarRef(node);
            }
        });
    }

    /**
     * A new key gets a fresh copy of the entry's list, so the two maps never share one list object
     * from the same entry.
     */
    private void mergeInto(HashMap<String, ArrayList<AFunctionVarSection>> map, Map.Entry<String, ArrayList<AFunctionVarSection>> entry) {
        String key = entry.getKey();
        if (map.containsKey(key)) {
            map.get(key).addAll(entry.getValue());
        } else {
            ArrayList<AFunctionVarSection> newList = new ArrayList<>();
            newList.addAll(entry.getValue());
            map.put(key, newList);
        }
    }

    /**
     * Scans the elements with the given ids and merges their definitions into both maps.
     * References left incomplete under a newly defined name are marked changed and queued against
     * the first new block of that name. All queued references are then resolved once, after every
     * element is scanned.
     */
    public void updateMaps(final Collection<String> ids) {
        resolvableDecorations.clear();
        for (PElem elem : astController.getElemById(ids)) {
            FuncFBProgCollector funcFBCollector = new FuncFBProgCollector();
            elem.apply(funcFBCollector);
            for (Map.Entry<String, ArrayList<AFunctionVarSection>> entry : funcFBCollector.getFunctionMap().entrySet()) {
                mergeInto(userDefinedFunctions, entry);
                mergeInto(functionDefinitions, entry);
                Set<PFunctionRef> set = decorationManager.getIncompleteFuncDecorations().removeDecoration(entry.getKey());
                // Null means no references were waiting for this name.
                if (set != null) {
                    decorationManager.getChangedFunctionRefs().addAll(set);
                    resolvableDecorations.addDecoration(entry.getValue().get(0), set);
                }
            }
        }
        resolveUpdatedDecorations();
    }

    /**
     * For each queued reference, finds the POU call that contains it. When that call is a
     * TextNode, it redecorates the reference, reruns the formal and non-formal parameter updaters
     * over the call and queues the call's id for updateAccumTypes. Containers that are not
     * TextNodes are skipped.
     */
    public void resolveUpdatedDecorations() {
        // One updater instance serves every reference in this pass.
        UpdateFunctionCallRefs fixFuncRefs = new UpdateFunctionCallRefs(astController, decorationManager);
        for (AFunctionVarSection var : resolvableDecorations.getDecorationSet()) {
            for (PFunctionRef functionRef : resolvableDecorations.getDecoration(var)) {
                Node e = Utilities.getContainingPOUCall(functionRef);
                if (e instanceof TextNode) {
                    fixFuncRefs.decorateFunctionRef((TextNode) e, functionRef);
                    e.apply(new UpdateFormalParamsToVariable(astController, decorationManager));
                    e.apply(new UpdateNonFormalParamsToVariable(astController, decorationManager));
                    decorationManager.addToAccumUpdateIdSet(e.getId());
                }
            }
        }
    }

    /**
     * Does nothing when the queue of ids is empty and never clears that queue itself. For each
     * queued element, the accumulator and expression-type cleaners run first, then the IL
     * expression type, accumulator-per-instruction and constant/expression reference updaters run
     * in that order.
     */
    public void updateAccumTypes() {
        if (!decorationManager.getAccumUpdateIdSet().isEmpty()) {
            AccumInstructionCleaner accumInstructionCleaner = new AccumInstructionCleaner();
            // The updaters come from astController's decoration manager, not the field, and the
            // same instances are applied to every element.
            DecorationUpdater decorationILExpressionType = astController.getDecorationManager().getDecorationUpdater(DecorationManager.DecorationType.ILExpressionType);
            DecorationUpdater decorationUpdaterAccum = astController.getDecorationManager().getDecorationUpdater(DecorationManager.DecorationType.AccumTypePerInstruction);

            ExprTypeCleaner exprTypeCleaner = new ExprTypeCleaner();
            DecorationUpdater decorationExprRef = astController.getDecorationManager().getDecorationUpdater(DecorationManager.DecorationType.ConstAndExprTypeRef);
            for (PElem element : astController.getElemById(decorationManager.getAccumUpdateIdSet())) {
                element.apply(accumInstructionCleaner);
                element.apply(exprTypeCleaner);
                element.apply(decorationILExpressionType);
                element.apply(decorationUpdaterAccum);
                element.apply(decorationExprRef);
            }
        }
    }
}
