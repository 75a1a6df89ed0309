/*
 * Walks the AST held by an AstController through the ITFromNodeBuilder callbacks and collects, in
 * order, the instance-tree nodes whose names (and types, where given) match a link's elements.
 * Each hook tests a node against the element at index and calls add on success, which advances
 * index and halts the walk once every element is matched. parentStackPush and parentStackPop
 * switch the inherited _stopVisiting flag so that scopes which cannot continue the path are left
 * early. Afterwards getITPath yields the path or null, and the type getters describe a failed type
 * check.
 */
package com.dravera.pas.platform.migration.icmremoval.prepare.iec1131;

import com.dravera.pas.hal.instancetree.degenerated.ITFromNodeBuilder;
import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStructureTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.hal.internal.visitors.NameAndTypeGetter;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Specialization of the {@link ITFromNodeBuilder} that tries building an IT path for a given {@link Link}.
 * It uses this link structure to statically check against declaration nodes.
 */
public class ITPathFromLinkBuilder extends ITFromNodeBuilder {
    private final Link[] elements;
    private final boolean global;
    private final List<IITNode> itPath = new LinkedList<>();
    /**
     * Number of link elements matched so far, and so the position of the next element to match;
     * only add changes it, and only upward.
     */
    private int index;
    /**
     * Last node whose instance name matched but whose type did not; it is overwritten by later
     * mismatches and never cleared.
     */
    private IITNode typeMismatchNode;

    /** Constructor
     * @param astController the controller holding the AST
     * @param link the link to check against the AST
     * @param global true if the variable is global
     */
    public ITPathFromLinkBuilder(AstController astController, Link link, boolean global) {
        super(astController, false);
        this.elements = link.getElements();
        this.global = global;
    }

    public List<IITNode> getITPath() {
        // A copy is returned only when every element was matched; a link with no elements also
        // gives null, because the path stays empty.
        return index >= elements.length && !itPath.isEmpty() ? new ArrayList<>(itPath) : null;
    }

    public boolean isTypeMismatch() {
        if (this.typeMismatchNode != null) { return true; }
        return false;
    }

    public String getExpectedType() {
        // Type of the first element not yet matched; null once the whole path is complete.
        return (index < elements.length ? elements[index].getType() : null);
    }

    public String getActualType() {
        return (this.typeMismatchNode == null ? null : this.typeMismatchNode.getDataType());
    }

    /**
     * Does nothing, so comment nodes never reach the matching logic.
     */
    public void caseAComment(AComment node) {

    }

    @Override
    public void caseASimpleStructElementDeclaration(ASimpleStructElementDeclaration node) {
        // The name comes from the simple type's identifier; a match is added here without visiting
        // anything below the node.
        String nodeName = node.getSimpleType().getName().getText();
        ITNode itNode = new ITNode(node, nodeName);
        if (matches(itNode)) { add(itNode); }
    }

    @Override
    protected void addTypesChildrenToITNode(IType type, IITNode newNode) {
        // Only a node that matches the current element is added and has its type's children
        // expanded, and there is no expansion if that add has just completed the path.
        if (matches(newNode)) {
            add(newNode);
            if (!_stopVisiting) { super.addTypesChildrenToITNode(type, newNode); }
        }
    }

    @Override
    protected void caseElementaryPVariable(PVariable var, TTkIdentifier varName, ITNode newNode) {
        if (matches(newNode)) { add(newNode); }
    }

    @Override
    protected void parentStackPush(IITNode newItNode) {
        // Only nodes are checked while elements remain; aspects are never checked, and function
        // block POUs only for the first element. A match extends the path. A miss halts the walk
        // only if nothing is matched yet or the last path node no longer matches its element, so
        // once a prefix is matched, non-matching siblings are pushed without stopping. The node is
        // pushed in every case.
        Node astNode = newItNode.getASTNode();
        if (!_stopVisiting && index < elements.length &&
                !(astNode instanceof PAspect) && !(astNode instanceof AFunctionblockPou && index > 0)) {
            if (matches(newItNode)) {
                add(newItNode);
            } else if (!itPath.isEmpty() && matches(itPath.get(itPath.size() - 1), index - 1)) {
                // nothing to do, just based on this FB we don't need to go deeper
            } else {
                _stopVisiting = true;
            }
        }
        super.parentStackPush(newItNode);
    }

    @Override
    protected IITNode parentStackPop() {
        // Leaving a scope resumes a stopped walk while elements remain, so that sibling scopes get
        // tried, and halts a walk that was still running; a complete path stays stopped.
        if (_stopVisiting && index < elements.length) {
            _stopVisiting = false;
        } else if (!_stopVisiting) {
            _stopVisiting = true;
        }
        return super.parentStackPop();
    }

    private void add(IITNode itNode) {
        itPath.add(itNode);
        // With a three-element link, the third add makes index 3 and halts the walk.
        if (++index == elements.length) { _stopVisiting = true; }
    }

    private boolean matches(IITNode itNode) {
        return matches(itNode, index);
    }

    private boolean matches(IITNode itNode, int index) {
        // Skips nodes declared as temp or IO variables or inside structure or array type
        // declarations. For a global link, the first element must be declared directly in a global
        // variables block.
        if (index < 0 || index >= elements.length) { return false; }

        // skip local variables, IO variables and type declarations
        Node parent = itNode.getASTNode().parent();
        if (parent instanceof ATempVariables ||
                parent instanceof AIOVariables ||
                parent instanceof AStructureTypeDecl ||
                parent instanceof AArrayTypeDecl ||
                (index == 0 && global && !(parent instanceof AGlobalVariables))) {
            return false;
        }

        Link element = elements[index];
        String instance = element.getInstance();
        String nodeName = itNode.getNodeName();

        // Names compare case-insensitively, so element "Motor1" matches a node named "MOTOR1".
        if (!instance.equalsIgnoreCase(nodeName)) { return false; }

        String type = element.getType();

        // An empty element type accepts any type. Otherwise, if the node's own data type differs,
        // the type is read again from the AST node with NameAndTypeGetter, and only a second
        // difference records the mismatch and rejects the node.
        if (!type.isEmpty() && !type.equalsIgnoreCase(itNode.getDataType())) {
            NameAndTypeGetter visitor = new NameAndTypeGetter();

            if (itNode.getASTNode() != null) { itNode.getASTNode().apply(visitor); }

            String dataType = visitor.getType();
            boolean typesEqual = type.equalsIgnoreCase(dataType);

            if (!typesEqual) { this.typeMismatchNode = itNode; }
            return typesEqual;
        }

        return true;
    }



}
