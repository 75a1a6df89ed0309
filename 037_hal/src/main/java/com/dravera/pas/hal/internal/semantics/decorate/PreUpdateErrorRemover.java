/*
 * Walks the declarations in the AST and removes duplicate-declaration and type/function
 * name-conflict errors for names found in the controller's collectors. Each type-declaring case
 * uppercases the declared name and passes it to processTypeDuplicationError; function sections are
 * handled in caseAFunctionVarSection. Both read the user-defined type and function maps from the
 * AstController on every call. Case overrides that do not call their superclass version stop
 * DepthFirstAdapter from descending below those nodes, so code and variable sections are skipped.
 */
package com.dravera.pas.hal.internal.semantics.decorate;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.function.Consumer;

/**
 * If the collectors hold no entries, every lookup returns null and no error is removed.
 */
public class PreUpdateErrorRemover extends DepthFirstAdapter {
    private AstController _astCtlr;


    /***
     * Visitor to ensure that any decoration errors that are resolved during another UpdateDecoration pass are removed.
     * @param astController
     */
    public PreUpdateErrorRemover(AstController astController) {
        _astCtlr = astController;
    }

    /**
     * Only the POU's name is checked. Because the superclass case is not called, nothing inside
     * the POU element is visited from here.
     */
    @Override
    public void caseAPouElem(APouElem node) {
        if(node.getPou() != null && node.getPou().getName() != null && node.getPou().getName().getText() != null)
            processTypeDuplicationError(node.getPou().getName().getText().toUpperCase());
    }

    public void caseAArrayTypeDecl(AArrayTypeDecl node) {
        if(node.getArrayType() != null && node.getArrayType().getName() != null){
            processTypeDuplicationError(node.getArrayType().getName().getText().toUpperCase());
        }
    }

    @Override
    @SuppressWarnings("squid:S1185")
    public void caseAUserType(AUserType node) {
        if(node.getName() != null){
            processTypeDuplicationError(node.getName().getText().toUpperCase());
        }
    }

    @Override
    @SuppressWarnings("squid:S1185")
    public void caseASimpleTypeDecl(ASimpleTypeDecl node) {
        if(node.getSimpleType() != null && node.getSimpleType().getName() != null){
            processTypeDuplicationError(node.getSimpleType().getName().getText().toUpperCase());
        }
    }

    @Override
    @SuppressWarnings("squid:S1185")
    public void caseAEnumeratedType(AEnumeratedType node) {
        if(node.getName() != null){
            processTypeDuplicationError(node.getName().getText().toUpperCase());
        }
    }

    @Override
    @SuppressWarnings("squid:S1185")
    public void caseAStructureType(AStructureType node) {
        if(node.getName() != null){
            processTypeDuplicationError(node.getName().getText().toUpperCase());
        }
    }

    /**
     * Clears the duplication flags for one uppercased name. TYPE_DECL_DUPLICATED is removed only
     * when exactly two type definitions share the name: with 2, both are cleared; with 1 or 3,
     * none are. TYPE_FUNC_DECL_CONFLICT is removed from every function with that name, whatever
     * the count.
     */
    private void processTypeDuplicationError(String name){
        // Both maps are fetched on each call, so the outcome follows whatever the collectors hold
        // at visit time.
        LinkedHashMap<String, ArrayList<IType>> definedTypes = _astCtlr.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes();
        HashMap<String, ArrayList<AFunctionVarSection>> definedFunctions = _astCtlr.getFuncCollectorProxy().getUserDefinedFunctions();

        ArrayList<IType> typelist = definedTypes.get(name);
        if(typelist != null && typelist.size() == 2){
            typelist.forEach((Consumer<IType>) (def) -> ErrorSetter.removeError(def.getNode(), ErrorCodes.TYPE_DECL_DUPLICATED));
        }

        ArrayList<AFunctionVarSection> funclist = definedFunctions.get(name);
        if(funclist != null){
            funclist.forEach((Consumer<AFunctionVarSection>) (def) -> ErrorSetter.removeError(def, ErrorCodes.TYPE_FUNC_DECL_CONFLICT));
        }
    }

    /**
     * Works like processTypeDuplicationError, but for functions. TYPE_FUNC_DECL_CONFLICT2 is
     * removed from every type that shares the name. TYPE_FUNC_DECL_DUPLICATED is removed from the
     * functions only when exactly two are defined. This case requires the section to carry a name
     * token.
     */
    @Override
    public void caseAFunctionVarSection(AFunctionVarSection node) {
        LinkedHashMap<String, ArrayList<IType>> definedTypes = _astCtlr.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes();
        HashMap<String, ArrayList<AFunctionVarSection>> definedFunctions = _astCtlr.getFuncCollectorProxy().getUserDefinedFunctions();

        String name = node.getName().getText().toUpperCase();

        ArrayList<IType> typelist = definedTypes.get(name);
        if(typelist != null){
            typelist.forEach((Consumer<IType>) (def) -> ErrorSetter.removeError(def.getNode(), ErrorCodes.TYPE_FUNC_DECL_CONFLICT2));
        }
        ArrayList<AFunctionVarSection> funclist = definedFunctions.get(name);

        if(funclist != null && funclist.size() == 2){
            funclist.forEach((Consumer<AFunctionVarSection>) (def) -> ErrorSetter.removeError(def, ErrorCodes.TYPE_FUNC_DECL_DUPLICATED));
        }
    }

    @Override
    public void caseACodeSection(ACodeSection node){
        //Do nothing, this steps over irrelevant areas the visitor doesn't care about.
    }

    @Override
    public void caseAVarSection(AVarSection node){
        //Do nothing, this steps over irrelevant areas the visitor doesn't care about.
    }

    @Override
    public void caseAUnrecognisedElem(AUnrecognisedElem node){
        //Do nothing, because we have an element that's not valid, and therefore nothing to do with it.
    }
}
