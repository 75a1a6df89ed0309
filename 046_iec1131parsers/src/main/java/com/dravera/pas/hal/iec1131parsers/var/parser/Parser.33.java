package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AExtension;
import com.dravera.pas.hal.iec1131parsers.node.AInputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AOutputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PExtension;
import com.dravera.pas.hal.iec1131parsers.node.PLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds syntax tree nodes for variable declarations, location prefixes and extensions. Each
 * builder reads its inputs through successive currentNodes() calls and returns a one-element
 * ArrayList. That element is the new node, or the extension list for the two list builders.
 */
public class Parser {

    ArrayList buildSafeRealVariable() {
        // { -> SafeRealVariable }

        ArrayList result = new ArrayList();
        ArrayList nodes1 = null;
        ArrayList nodes4 = null;       /* location prefix */
        ArrayList nodes6 = null;       /* tkidentifier */
        PLocationPrefix locPref;

        LinkedList identifierList = null;
        List extensionList = null;
        TTkIdentifier identifier = null;

        // The order of these calls fixes which entry each variable receives: nodes1 is the first
        // result, nodes4 the fourth and nodes6 the sixth. The discarded calls still count, so
        // removing or reordering any of them shifts locPref and the identifier onto other entries.
        nodes1 = currentNodes();
        currentNodes();
        currentNodes();
        nodes4 = currentNodes();
        currentNodes();
        nodes6 = currentNodes();

        identifier = (TTkIdentifier)nodes6.get(0);
        // {type_identifier}
        if (identifier != null){
            if (identifierList == null) identifierList = new LinkedList();
            identifierList.add(identifier);
        }
        // {safe_location_prefix}
        locPref = (PLocationPrefix)nodes4.get(0);

        // The third argument carries the location prefix. extensionList is never filled in this
        // method, so nodes built here carry no extensions.
        PVariable product1 =
            new ASafeRealVariable(
                identifierList,
                null,
                locPref,
                extensionList,
                null,
                null);

        if (identifierList != null && identifierList.size() > 0 ) {
            ((ASafeRealVariable)product1).setPos(((TextNode)identifierList.get(0)).getPos());
            ((ASafeRealVariable)product1).setLine(((TextNode)identifierList.get(0)).getLine());
        }

        // identifierList holds at most one identifier, so its first and last elements are the
        // same. The span covers just that token until the nodes1 override below.
        if (identifierList != null && identifierList.size() > 0 ) {
            ((ASafeRealVariable)product1).setPosEnd(((TextNode)identifierList.get(identifierList.size() - 1)).getPosEnd());
            ((ASafeRealVariable)product1).setLineEnd(((TextNode)identifierList.get(identifierList.size() - 1)).getLineEnd());
        }

        // nodes6's first entry is the same object that was added to identifierList, so this sets
        // the same start position again.
        if ( !(nodes6.get(0) instanceof LinkedList) ) {
            product1.setPos(((TextNode)nodes6.get(0)).getPos());
            product1.setLine(((TextNode)nodes6.get(0)).getLine());
        }

        // This runs last and replaces the end set from identifierList whenever nodes1's first
        // entry is a node rather than a LinkedList. The finished span then starts at the type
        // identifier and ends at that entry. For example, an identifier on line 3 and a nodes1
        // entry ending on line 4 give a node spanning lines 3 to 4.
        if ( !(nodes1.get(0) instanceof LinkedList) ) {
            product1.setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());
            product1.setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());
        }

        result.add(product1);

        return result;

    }

    /**
     * Same steps and call order as buildSafeRealVariable, building an ASafeLrealVariable.
     */
    ArrayList buildSafeLrealVariable() {
        // { -> SafeLrealVariable }

        ArrayList result = new ArrayList();
        ArrayList nodes1 = null;
        ArrayList nodes4 = null;       /* location prefix */
        ArrayList nodes6 = null;       /* tkidentifier */
        PLocationPrefix locPref;

        LinkedList identifierList = null;
        List extensionList = null;
        TTkIdentifier identifier = null;

        nodes1 = currentNodes();
        currentNodes();
        currentNodes();
        nodes4 = currentNodes();
        currentNodes();
        nodes6 = currentNodes();

        identifier = (TTkIdentifier)nodes6.get(0);
        // {type_identifier}
        if (identifier != null){
            if (identifierList == null) identifierList = new LinkedList();
            identifierList.add(identifier);
        }
        // {safe_location_prefix}
        locPref = (PLocationPrefix)nodes4.get(0);

        PVariable product1 =
            new ASafeLrealVariable(
                identifierList,
                null,
                locPref,
                extensionList,
                null,
                null);

        if (identifierList != null && identifierList.size() > 0 ) {
            ((ASafeLrealVariable)product1).setPos(((TextNode)identifierList.get(0)).getPos());
            ((ASafeLrealVariable)product1).setLine(((TextNode)identifierList.get(0)).getLine());
        }

        if (identifierList != null && identifierList.size() > 0 ) {
            ((ASafeLrealVariable)product1).setPosEnd(((TextNode)identifierList.get(identifierList.size() - 1)).getPosEnd());
            ((ASafeLrealVariable)product1).setLineEnd(((TextNode)identifierList.get(identifierList.size() - 1)).getLineEnd());
        }

        if ( !(nodes6.get(0) instanceof LinkedList) ) {
            product1.setPos(((TextNode)nodes6.get(0)).getPos());
            product1.setLine(((TextNode)nodes6.get(0)).getLine());
        }

        if ( !(nodes1.get(0) instanceof LinkedList) ) {
            product1.setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());
            product1.setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());
        }

        result.add(product1);

        return result;

    }

    /**
     * Same steps and call order as buildSafeRealVariable, building an ASafeDateVariable.
     */
    ArrayList buildSafeDateVariable() {
        // { -> SafeDateVariable }

        ArrayList result = new ArrayList();
        ArrayList nodes1 = null;
        ArrayList nodes4 = null;       /* location prefix */
        ArrayList nodes6 = null;       /* tkidentifier */
        PLocationPrefix locPref;

        LinkedList identifierList = null;
        List extensionList = null;
        TTkIdentifier identifier = null;

        nodes1 = currentNodes();
        currentNodes();
        currentNodes();
        nodes4 = currentNodes();
        currentNodes();
        nodes6 = currentNodes();

        identifier = (TTkIdentifier)nodes6.get(0);
        // {type_identifier}
        if (identifier != null){
            if (identifierList == null) identifierList = new LinkedList();
            identifierList.add(identifier);
        }
        // {safe_location_prefix}
        locPref = (PLocationPrefix)nodes4.get(0);

        PVariable product1 =
            new ASafeDateVariable(
                identifierList,
                null,
                locPref,
                extensionList,
                null,
                null);

        if (identifierList != null && identifierList.size() > 0 ) {
            ((ASafeDateVariable)product1).setPos(((TextNode)identifierList.get(0)).getPos());
            ((ASafeDateVariable)product1).setLine(((TextNode)identifierList.get(0)).getLine());
        }

        if (identifierList != null && identifierList.size() > 0 ) {
            ((ASafeDateVariable)product1).setPosEnd(((TextNode)identifierList.get(identifierList.size() - 1)).getPosEnd());
            ((ASafeDateVariable)product1).setLineEnd(((TextNode)identifierList.get(identifierList.size() - 1)).getLineEnd());
        }

        if ( !(nodes6.get(0) instanceof LinkedList) ) {
            product1.setPos(((TextNode)nodes6.get(0)).getPos());
            product1.setLine(((TextNode)nodes6.get(0)).getLine());
        }

        if ( !(nodes1.get(0) instanceof LinkedList) ) {
            product1.setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());
            product1.setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());
        }

        result.add(product1);

        return result;

    }

    /**
     * Same steps and call order as buildSafeRealVariable, building an ASafeTodVariable.
     */
    ArrayList buildSafeTodVariable() {
        // { -> SafeTodVariable }

        ArrayList result = new ArrayList();
        ArrayList nodes1 = null;
        ArrayList nodes4 = null;       /* location prefix */
        ArrayList nodes6 = null;       /* tkidentifier */
        PLocationPrefix locPref;

        LinkedList identifierList = null;
        List extensionList = null;
        TTkIdentifier identifier = null;

        nodes1 = currentNodes();
        currentNodes();
        currentNodes();
        nodes4 = currentNodes();
        currentNodes();
        nodes6 = currentNodes();

        identifier = (TTkIdentifier)nodes6.get(0);
        // {type_identifier}
        if (identifier != null){
            if (identifierList == null) identifierList = new LinkedList();
            identifierList.add(identifier);
        }
        // {safe_location_prefix}
        locPref = (PLocationPrefix)nodes4.get(0);

        PVariable product1 =
            new ASafeTodVariable(
                identifierList,
                null,
                locPref,
                extensionList,
                null,
                null);

        if (identifierList != null && identifierList.size() > 0 ) {
            ((ASafeTodVariable)product1).setPos(((TextNode)identifierList.get(0)).getPos());
            ((ASafeTodVariable)product1).setLine(((TextNode)identifierList.get(0)).getLine());
        }

        if (identifierList != null && identifierList.size() > 0 ) {
            ((ASafeTodVariable)product1).setPosEnd(((TextNode)identifierList.get(identifierList.size() - 1)).getPosEnd());
            ((ASafeTodVariable)product1).setLineEnd(((TextNode)identifierList.get(identifierList.size() - 1)).getLineEnd());
        }

        if ( !(nodes6.get(0) instanceof LinkedList) ) {
            product1.setPos(((TextNode)nodes6.get(0)).getPos());
            product1.setLine(((TextNode)nodes6.get(0)).getLine());
        }

        if ( !(nodes1.get(0) instanceof LinkedList) ) {
            product1.setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());
            product1.setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());
        }

        result.add(product1);

        return result;

    }

    /**
     * Builds the same ASafeTodVariable as buildSafeTodVariable from the same call sequence. Keep
     * the two bodies in step.
     */
    ArrayList buildSafeTodVariableAlt() {
        // { -> SafeTodVariable }

        ArrayList result = new ArrayList();
        ArrayList nodes1 = null;
        ArrayList nodes4 = null;       /* location prefix */
        ArrayList nodes6 = null;       /* tkidentifier */
        PLocationPrefix locPref;

        LinkedList identifierList = null;
        List extensionList = null;
        TTkIdentifier identifier = null;

        nodes1 = currentNodes();
        currentNodes();
        currentNodes();
        nodes4 = currentNodes();
        currentNodes();
        nodes6 = currentNodes();

        identifier = (TTkIdentifier)nodes6.get(0);
        // {type_identifier}
        if (identifier != null){
            if (identifierList == null) identifierList = new LinkedList();
            identifierList.add(identifier);
        }
        // {safe_location_prefix}
        locPref = (PLocationPrefix)nodes4.get(0);

        PVariable product1 =
            new ASafeTodVariable(
                identifierList,
                null,
                locPref,
                extensionList,
                null,
                null);

        if (identifierList != null && identifierList.size() > 0 ) {
            ((ASafeTodVariable)product1).setPos(((TextNode)identifierList.get(0)).getPos());
            ((ASafeTodVariable)product1).setLine(((TextNode)identifierList.get(0)).getLine());
        }

        if (identifierList != null && identifierList.size() > 0 ) {
            ((ASafeTodVariable)product1).setPosEnd(((TextNode)identifierList.get(identifierList.size() - 1)).getPosEnd());
            ((ASafeTodVariable)product1).setLineEnd(((TextNode)identifierList.get(identifierList.size() - 1)).getLineEnd());
        }

        if ( !(nodes6.get(0) instanceof LinkedList) ) {
            product1.setPos(((TextNode)nodes6.get(0)).getPos());
            product1.setLine(((TextNode)nodes6.get(0)).getLine());
        }

        if ( !(nodes1.get(0) instanceof LinkedList) ) {
            product1.setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());
            product1.setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());
        }

        result.add(product1);

        return result;

    }

    /**
     * Same steps and call order as buildSafeRealVariable, building an ASafeDateAndTimeVariable.
     */
    ArrayList buildSafeDateAndTimeVariable() {
        // { -> SafeDateAndTimeVariable }

        ArrayList result = new ArrayList();
        ArrayList nodes1 = null;
        ArrayList nodes4 = null;       /* location prefix */
        ArrayList nodes6 = null;       /* tkidentifier */
        PLocationPrefix locPref;

        LinkedList identifierList = null;
        List extensionList = null;
        TTkIdentifier identifier = null;

        nodes1 = currentNodes();
        currentNodes();
        currentNodes();
        nodes4 = currentNodes();
        currentNodes();
        nodes6 = currentNodes();

        identifier = (TTkIdentifier)nodes6.get(0);
        // {type_identifier}
        if (identifier != null){
            if (identifierList == null) identifierList = new LinkedList();
            identifierList.add(identifier);
        }
        // {safe_location_prefix}
        locPref = (PLocationPrefix)nodes4.get(0);

        PVariable product1 =
            new ASafeDateAndTimeVariable(
                identifierList,
                null,
                locPref,
                extensionList,
                null,
                null);

        if (identifierList != null && identifierList.size() > 0 ) {
            ((ASafeDateAndTimeVariable)product1).setPos(((TextNode)identifierList.get(0)).getPos());
            ((ASafeDateAndTimeVariable)product1).setLine(((TextNode)identifierList.get(0)).getLine());
        }

        if (identifierList != null && identifierList.size() > 0 ) {
            ((ASafeDateAndTimeVariable)product1).setPosEnd(((TextNode)identifierList.get(identifierList.size() - 1)).getPosEnd());
            ((ASafeDateAndTimeVariable)product1).setLineEnd(((TextNode)identifierList.get(identifierList.size() - 1)).getLineEnd());
        }

        if ( !(nodes6.get(0) instanceof LinkedList) ) {
            product1.setPos(((TextNode)nodes6.get(0)).getPos());
            product1.setLine(((TextNode)nodes6.get(0)).getLine());
        }

        if ( !(nodes1.get(0) instanceof LinkedList) ) {
            product1.setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());
            product1.setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());
        }

        result.add(product1);

        return result;

    }

    /**
     * Builds the same ASafeDateAndTimeVariable as buildSafeDateAndTimeVariable from the same call
     * sequence. Keep the two bodies in step.
     */
    ArrayList buildSafeDateAndTimeVariableAlt() {
        // { -> SafeDateAndTimeVariable }

        ArrayList result = new ArrayList();
        ArrayList nodes1 = null;
        ArrayList nodes4 = null;       /* location prefix */
        ArrayList nodes6 = null;       /* tkidentifier */
        PLocationPrefix locPref;

        LinkedList identifierList = null;
        List extensionList = null;
        TTkIdentifier identifier = null;

        nodes1 = currentNodes();
        currentNodes();
        currentNodes();
        nodes4 = currentNodes();
        currentNodes();
        nodes6 = currentNodes();

        identifier = (TTkIdentifier)nodes6.get(0);
        // {type_identifier}
        if (identifier != null){
            if (identifierList == null) identifierList = new LinkedList();
            identifierList.add(identifier);
        }
        // {safe_location_prefix}
        locPref = (PLocationPrefix)nodes4.get(0);

        PVariable product1 =
            new ASafeDateAndTimeVariable(
                identifierList,
                null,
                locPref,
                extensionList,
                null,
                null);

        if (identifierList != null && identifierList.size() > 0 ) {
            ((ASafeDateAndTimeVariable)product1).setPos(((TextNode)identifierList.get(0)).getPos());
            ((ASafeDateAndTimeVariable)product1).setLine(((TextNode)identifierList.get(0)).getLine());
        }

        if (identifierList != null && identifierList.size() > 0 ) {
            ((ASafeDateAndTimeVariable)product1).setPosEnd(((TextNode)identifierList.get(identifierList.size() - 1)).getPosEnd());
            ((ASafeDateAndTimeVariable)product1).setLineEnd(((TextNode)identifierList.get(identifierList.size() - 1)).getLineEnd());
        }

        if ( !(nodes6.get(0) instanceof LinkedList) ) {
            product1.setPos(((TextNode)nodes6.get(0)).getPos());
            product1.setLine(((TextNode)nodes6.get(0)).getLine());
        }

        if ( !(nodes1.get(0) instanceof LinkedList) ) {
            product1.setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());
            product1.setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());
        }

        result.add(product1);

        return result;

    }

    /**
     * Same steps and call order as buildSafeRealVariable, building an ASafeTimeVariable.
     */
    ArrayList buildSafeTimeVariable() {
        // { -> SafeTimeVariable }

        ArrayList result = new ArrayList();
        ArrayList nodes1 = null;
        ArrayList nodes4 = null;       /* location prefix */
        ArrayList nodes6 = null;       /* tkidentifier */
        PLocationPrefix locPref;

        LinkedList identifierList = null;
        List extensionList = null;
        TTkIdentifier identifier = null;

        nodes1 = currentNodes();
        currentNodes();
        currentNodes();
        nodes4 = currentNodes();
        currentNodes();
        nodes6 = currentNodes();

        identifier = (TTkIdentifier)nodes6.get(0);
        // {type_identifier}
        if (identifier != null){
            if (identifierList == null) identifierList = new LinkedList();
            identifierList.add(identifier);
        }
        // {safe_location_prefix}
        locPref = (PLocationPrefix)nodes4.get(0);

        PVariable product1 =
            new ASafeTimeVariable(
                identifierList,
                null,
                locPref,
                extensionList,
                null,
                null);

        if (identifierList != null && identifierList.size() > 0 ) {
            ((ASafeTimeVariable)product1).setPos(((TextNode)identifierList.get(0)).getPos());
            ((ASafeTimeVariable)product1).setLine(((TextNode)identifierList.get(0)).getLine());
        }

        if (identifierList != null && identifierList.size() > 0 ) {
            ((ASafeTimeVariable)product1).setPosEnd(((TextNode)identifierList.get(identifierList.size() - 1)).getPosEnd());
            ((ASafeTimeVariable)product1).setLineEnd(((TextNode)identifierList.get(identifierList.size() - 1)).getLineEnd());
        }

        if ( !(nodes6.get(0) instanceof LinkedList) ) {
            product1.setPos(((TextNode)nodes6.get(0)).getPos());
            product1.setLine(((TextNode)nodes6.get(0)).getLine());
        }

        if ( !(nodes1.get(0) instanceof LinkedList) ) {
            product1.setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());
            product1.setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());
        }

        result.add(product1);

        return result;

    }

    ArrayList buildInputLocationPrefix() {
        // { -> InputLocationPrefix }

        ArrayList result = new ArrayList();
        ArrayList nodes1 = null;

        AInputLocationPrefix result1;

        nodes1 = currentNodes();

        result1 =
            new AInputLocationPrefix();

        // The prefix spans the single token in nodes1. If that entry is a LinkedList, no position
        // is set on the node.
        if ( !(nodes1.get(0) instanceof LinkedList) ) {
            ((AInputLocationPrefix)result1).setPos(((TextNode)nodes1.get(0)).getPos());
            ((AInputLocationPrefix)result1).setLine(((TextNode)nodes1.get(0)).getLine());
        }
        if ( !(nodes1.get(0) instanceof LinkedList) ) {
            ((AInputLocationPrefix)result1).setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());
            ((AInputLocationPrefix)result1).setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());
        }

        result.add(result1);

        return result;

    }

    ArrayList buildOutputLocationPrefix() {
        // { -> OutputLocationPrefix }

        ArrayList result = new ArrayList();
        ArrayList nodes1 = null;

        AOutputLocationPrefix result1;

        nodes1 = currentNodes();

        result1 =
            new AOutputLocationPrefix();

        // The prefix spans the single token in nodes1. If that entry is a LinkedList, no position
        // is set on the node.
        if ( !(nodes1.get(0) instanceof LinkedList) ) {
            ((AOutputLocationPrefix)result1).setPos(((TextNode)nodes1.get(0)).getPos());
            ((AOutputLocationPrefix)result1).setLine(((TextNode)nodes1.get(0)).getLine());
        }
        if ( !(nodes1.get(0) instanceof LinkedList) ) {
            ((AOutputLocationPrefix)result1).setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());
            ((AOutputLocationPrefix)result1).setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());
        }

        result.add(result1);

        return result;

    }

    ArrayList buildBoolVariable() {
        // { -> BoolVariable }

        ArrayList result = new ArrayList();
        ArrayList nodes1 = null;
        ArrayList nodes4 = null;       /* variable reference identifier */
        ArrayList nodes6 = null;       /* extension */
        ArrayList nodes8 = null;       /* tkidentifier */

        AVariableReference varRef;
        TTkIdentifier identifier = null;
        TTkIdentifier referenceIdentifier = null;
        PExtension extension = null;
        List extensionList = null;
        LinkedList identifierList = null;

        // Eight calls here. nodes4 (reference identifier), nodes6 (extension) and nodes8 (type
        // identifier) are the fourth, sixth and eighth results, and the discarded calls keep those
        // positions in step.
        nodes1 = currentNodes();
        currentNodes();
        currentNodes();
        nodes4 = currentNodes();
        currentNodes();
        nodes6 = currentNodes();
        currentNodes();
        nodes8 = currentNodes();

        identifier = (TTkIdentifier)nodes8.get(0);
        // {type_identifier}
        if (identifier != null){
            if (identifierList == null) identifierList = new LinkedList();
            identifierList.add(identifier);
        }
        // { extension_list }
        extension = (PExtension)nodes6.get(0);
        if (extension != null){
            if (extensionList == null) extensionList = new LinkedList();
            extensionList.add(extension);
        }

        // This must be a non-null TTkIdentifier, because its positions are read directly below
        // without a null check.
        referenceIdentifier = (TTkIdentifier)nodes4.get(0);

        // The variable reference spans exactly the reference identifier's token.
        varRef = new AVariableReference(referenceIdentifier, null, null);

        ((AVariableReference)varRef).setPos(referenceIdentifier.getPos());
        ((AVariableReference)varRef).setLine(referenceIdentifier.getLine());
        ((AVariableReference)varRef).setPosEnd(referenceIdentifier.getPosEnd());
        ((AVariableReference)varRef).setLineEnd(referenceIdentifier.getLineEnd());

        // Unlike the safe typed variables, the third argument gets no location prefix here, and
        // the variable reference goes in the last argument instead.
        PVariable product1 =
            new ABoolVariable(
                identifierList,
                null,
                null,
                extensionList,
                null,
                varRef);

        // The start comes from the type identifier and the end from the variable reference, until
        // the nodes1 override below replaces the end.
        if (identifierList != null && identifierList.size() > 0 ) {
            ((ABoolVariable)product1).setPos(((TextNode)identifierList.get(0)).getPos());
            ((ABoolVariable)product1).setLine(((TextNode)identifierList.get(0)).getLine());
        }

        ((ABoolVariable)product1).setPosEnd(varRef.getPosEnd());
        ((ABoolVariable)product1).setLineEnd(varRef.getLineEnd());

        if ( !(nodes8.get(0) instanceof LinkedList) ) {
            product1.setPos(((TextNode)nodes8.get(0)).getPos());
            product1.setLine(((TextNode)nodes8.get(0)).getLine());
        }

        // When nodes1's first entry is a node, this replaces the end taken from the variable
        // reference.
        if ( !(nodes1.get(0) instanceof LinkedList) ) {
            product1.setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());
            product1.setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());
        }

        result.add(product1);

        return result;

    }

    /**
     * Same steps and call order as buildBoolVariable, but it builds an ASafeBoolVariable. Keep the
     * two bodies in step.
     */
    ArrayList buildSafeBoolVariable4() {
        // { -> SafeBoolVariable }

        ArrayList result = new ArrayList();
        ArrayList nodes1 = null;
        ArrayList nodes4 = null;       /* variable reference identifier */
        ArrayList nodes6 = null;       /* extension */
        ArrayList nodes8 = null;       /* tkidentifier */

        AVariableReference varRef;
        TTkIdentifier identifier = null;
        TTkIdentifier referenceIdentifier = null;
        PExtension extension = null;
        List extensionList = null;
        LinkedList identifierList = null;

        nodes1 = currentNodes();
        currentNodes();
        currentNodes();
        nodes4 = currentNodes();
        currentNodes();
        nodes6 = currentNodes();
        currentNodes();
        nodes8 = currentNodes();

        identifier = (TTkIdentifier)nodes8.get(0);
        // {type_identifier}
        if (identifier != null){
            if (identifierList == null) identifierList = new LinkedList();
            identifierList.add(identifier);
        }
        // { extension_list }
        extension = (PExtension)nodes6.get(0);
        if (extension != null){
            if (extensionList == null) extensionList = new LinkedList();
            extensionList.add(extension);
        }

        referenceIdentifier = (TTkIdentifier)nodes4.get(0);

        varRef = new AVariableReference(referenceIdentifier, null, null);

        ((AVariableReference)varRef).setPos(referenceIdentifier.getPos());
        ((AVariableReference)varRef).setLine(referenceIdentifier.getLine());
        ((AVariableReference)varRef).setPosEnd(referenceIdentifier.getPosEnd());
        ((AVariableReference)varRef).setLineEnd(referenceIdentifier.getLineEnd());

        PVariable product1 =
            new ASafeBoolVariable(
                identifierList,
                null,
                null,
                extensionList,
                null,
                varRef);

        if (identifierList != null && identifierList.size() > 0 ) {
            ((ASafeBoolVariable)product1).setPos(((TextNode)identifierList.get(0)).getPos());
            ((ASafeBoolVariable)product1).setLine(((TextNode)identifierList.get(0)).getLine());
        }

        ((ASafeBoolVariable)product1).setPosEnd(varRef.getPosEnd());
        ((ASafeBoolVariable)product1).setLineEnd(varRef.getLineEnd());

        if ( !(nodes8.get(0) instanceof LinkedList) ) {
            product1.setPos(((TextNode)nodes8.get(0)).getPos());
            product1.setLine(((TextNode)nodes8.get(0)).getLine());
        }

        if ( !(nodes1.get(0) instanceof LinkedList) ) {
            product1.setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());
            product1.setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());
        }

        result.add(product1);

        return result;

    }

    ArrayList buildExtensionList() {
        // { -> ExtensionList }

        ArrayList result = new ArrayList();
        ArrayList nodes1 = null;       /* extension */
        PExtension extension = null;

        LinkedList extensionList = null;

        nodes1 = currentNodes();

        extension = (PExtension)nodes1.get(0);
        // { extension_list }
        if (extension != null){
            if (extensionList == null) extensionList = new LinkedList();
            extensionList.add(extension);
        }

        // This is a one-element LinkedList, or null when the entry is null; mergeExtensionLists
        // accepts either form as its earlier list.
        List product1 = extensionList;

        result.add(product1);

        return result;

    }

    /**
     * The extension from the third entry goes first and the earlier list is appended after it. For
     * example, r = [a, b] with extension c gives [c, a, b].
     */
    ArrayList mergeExtensionLists() {
        // { -> ExtensionList }

        ArrayList result = new ArrayList();
        ArrayList nodes1 = null;       /* extension_list */
        ArrayList nodes3 = null;       /* extension */
        LinkedList r;
        PExtension extension = null;

        LinkedList extensionList = null;

        // nodes1 is the first result and nodes3 the third. The discarded middle call keeps them in
        // step.
        nodes1 = currentNodes();
        currentNodes();
        nodes3 = currentNodes();

        extension = (PExtension)nodes3.get(0);
        // The cast requires the first entry to be a LinkedList or null. Any other type throws
        // ClassCastException.
        r = (LinkedList)nodes1.get(0);
        // { extension }
        if (extension != null){
            if (extensionList == null) extensionList = new LinkedList();
            extensionList.add(extension);
        }
        // append the previously collected extensions
        if (r != null){
            // With no new extension the result is r itself, so later changes to either list affect
            // both. Otherwise r's elements are copied into the new list and r is left unchanged.
            // If both are null, the result holds null.
            if (extensionList == null) extensionList = r;
            else extensionList.addAll(r);
        }

        List product1 =
            extensionList;

        result.add(product1);

        return result;

    }

    ArrayList buildExtension() {
        // { -> Extension }

        ArrayList result = new ArrayList();
        ArrayList nodes1 = null;       /* tkidentifier */

        PExtension product;
        TTkIdentifier identifier;

        nodes1 = currentNodes();

        // The entry must be a non-null TTkIdentifier, since its positions are read below without a
        // null check.
        identifier = (TTkIdentifier) nodes1.get(0);
        product = new AExtension(identifier);

        ((AExtension)product).setPos(identifier.getPos());
        ((AExtension)product).setLine(identifier.getLine());
        ((AExtension)product).setPosEnd(identifier.getPosEnd());
        ((AExtension)product).setLineEnd(identifier.getLineEnd());

        // nodes1's first entry is identifier itself, so these two blocks write the same span
        // values again.
        if ( !(nodes1.get(0) instanceof LinkedList) ) {
            product.setPos(((TextNode)nodes1.get(0)).getPos());
            product.setLine(((TextNode)nodes1.get(0)).getLine());
        }

        if ( !(nodes1.get(0) instanceof LinkedList) ) {
            product.setPosEnd(((TextNode)nodes1.get(0)).getPosEnd());
            product.setLineEnd(((TextNode)nodes1.get(0)).getLineEnd());
        }


        result.add(product);

        return result;

    }

}
