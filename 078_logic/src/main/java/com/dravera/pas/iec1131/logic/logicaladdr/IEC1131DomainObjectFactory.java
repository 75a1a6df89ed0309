/*
 * Turns instance-tree paths (lists of IITNode, ordered from outer to inner) into
 * IEC1131DomainObject values and the typed links that identify them. createTypedLink builds one
 * link element per path node, each element carrying the type string that getLinkType derives from
 * the node's AST type. The interface data type comes from getDataType: it resolves the IType and
 * its name, handles a SAFE prefix and the safety of the type, and expands arrays into a detailed
 * array type. The factory holds no state besides its lazily created single instance.
 */
package com.dravera.pas.iec1131.logic.logicaladdr;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AOutputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.iec1131.logic.aspect.interfacemodel.ArrayDataTypeUtility;
import com.dravera.pas.iec1131.logic.compiler.visitors.TypeNameFromITypeGetter;
import com.dravera.pas.iec1131.logic.navigate.HALNavigation;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.Project;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class IEC1131DomainObjectFactory {

    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static IEC1131DomainObjectFactory instance;

    private IEC1131DomainObjectFactory() {
    }

    public static IEC1131DomainObjectFactory getInstance() {
        // The unlocked check lets calls after the first skip the lock, and the check inside the
        // lock keeps two racing first calls from creating two instances.
        if (instance == null) {
            synchronized (IEC1131DomainObjectFactory.class) {
                if (instance == null) {
                    instance = new IEC1131DomainObjectFactory();
                }
            }
        }
        return instance;
    }

    public IEC1131DomainObject createDomainObject(Project pasProject, List<IITNode> itPath) {
        Link link = createTypedLink(itPath);
        return createDomainObject(link, pasProject, itPath);
    }

    public IEC1131DomainObject createDomainObject(Link link, Project pasProject, List<IITNode> itPath) {
        // The last node on the path is the one the object stands for, so its AST node gives the
        // data type, and the list must not be empty.
        Node lastNode = itPath.get(itPath.size() - 1).getASTNode();
        // Typing the link first tells whether it ends in an array element, in which case the data
        // type is the element type and not the array type.
        AIfaceDataType dt = getDataType(lastNode, createTypedLink(link, itPath).isArrayElement());
        return createDomainObject(link, pasProject, itPath, dt);
    }

    /**
     * As above, with the data type already known (shared by all paths that end in the same node).
     */
    public IEC1131DomainObject createDomainObject(Link link, Project pasProject, List<IITNode> itPath, AIfaceDataType dt) {
        // The typed link is computed here again, so a caller may pass the untyped link.
        Link typedLink = createTypedLink(link, itPath);
        PVariable pVariable = getLastPVariable(itPath);
        IEC1131DomainObject ret = new IEC1131DomainObject(typedLink, pasProject, itPath, pVariable);
        ret.setDatatype(dt);
        // A path without a variable or function return variable leaves the input and output flags
        // untouched.
        if (pVariable != null) {
            ret.setInput(pVariable.getLocationPrefix() instanceof AInputLocationPrefix);
            ret.setOutput(pVariable.getLocationPrefix() instanceof AOutputLocationPrefix);
        }
        return ret;
    }

    public Link createTypedLink(Link link, List<IITNode> path) {
        // A link whose elements all carry a type is returned as given, and so is a link with no
        // path to type it from.
        if (path == null
                || path.isEmpty()
                || isTyped(link)) {
            return link;
        }
        // The path alone has no element for an array index, so that element is appended after the
        // path's elements.
        LinkBuilder builder = new LinkBuilder(createTypedLink(path));
        boolean isArrayElement = link.isArrayElement();
        if (isArrayElement) {
            // A typed index element is copied as it is; an untyped one gets the element type of
            // the last node's array as its type string.
            if (link.hasType()) { // array element already typed
                builder.add(link.getTail());
            } else { // array element not yet typed
                // create datatype
                AIfaceDataType dt = getDataType(
                        path.get(path.size() - 1).getASTNode(), isArrayElement);
                builder.add(link.getInstance(), DatatypeUtilities.getFullStringForDataType(dt));
            }
        }
        return builder.toLink();
    }

    public Link createTypedLink(List<IITNode> path) {
        LinkBuilder builder = new LinkBuilder(Link.Domain.IEC1131);
        Iterator<IITNode> i = path.iterator();
        while (i.hasNext()) {
            IITNode subPath = i.next();
            Node astNode = subPath.getASTNode();
            // A variable declared in a global section gets a VAR_GLOBAL element in front of it.
            // For example, the path [G, x] with G global gives the elements VAR_GLOBAL, G and x.
            if (astNode.parent() instanceof AGlobalVariables) {
                builder.add("VAR_GLOBAL", "VAR_GLOBAL");
            }
            builder.add(subPath.getNodeName(), getLinkType(subPath));
        }
        return builder.toLink();
    }

    /**
     * The type a link element of the node carries.
     */
    public String getLinkType(IITNode node) {
        IType iType = getIType(node.getASTNode());
        String type = getTypeName(iType);
        AIfaceDataType dt = getDataType(iType, type, false);
        // When the name maps to an interface data type, its full string replaces the plain type
        // name, so link types and data types use the same text.
        if (dt != null) {
            type = DatatypeUtilities.getFullStringForDataType(dt);
        }
        return type;
    }

    /**
     * @param path
     * @return the last PVariable on the path, or the return variable of the last function on it; null if neither
     */
    private PVariable getLastPVariable(List<IITNode> path) {
        // Walks from the end, so the innermost variable wins: in [fbInst, x] the result is x, not
        // a variable further out.
        ListIterator<IITNode> i = path.listIterator(path.size());
        while (i.hasPrevious()) {
            IITNode subPath = i.previous();
            Node astNode = subPath.getASTNode();
            if (astNode instanceof PVariable) {
                return (PVariable) astNode;
            }
            if (astNode instanceof AFunctionElem) {
                // Return the return variable of the function.
                return ((AFunctionVarSection) ((AFunctionElem) astNode).getVarSection()).getReturnVariable();
            }
        }
        return null;
    }

    /**
     * The interface data type of a declaration node (the element type for an array element).
     */
    public AIfaceDataType getDataType(Node node, boolean isArrayElement) {
        IType iType = getIType(node);
        String typeName = getTypeName(iType);
        return getDataType(iType, typeName, isArrayElement);
    }
    
    private boolean isTyped(Link link) {
        // An empty link counts as typed.
        for (Link element : link.getElements()) {
            if (!element.hasType()) {
                return false;
            }
        }
        return true;
    }
    
    private IType getIType(Node node) {
        AstController astController = (AstController) node.getAstControllerFor();
        ITNodeTypeGetter typeGetter = new ITNodeTypeGetter(astController);
        node.apply(typeGetter);
        return typeGetter.getIType();
    }

    private String getTypeName(IType type) {
        String typeName = "";
        if (type != null) {
            typeName = type.getTypeName();
            // without a type name or for array struct elements, compute the name with a visitor
            if (typeName == null || (type instanceof Node && ((Node) type).parent() instanceof AArrayStructElementDeclaration)) {
                TypeNameFromITypeGetter visitor = new TypeNameFromITypeGetter();
                type.getNode().apply(visitor);
                typeName = visitor.getTypeNameFromType();
            }
        }
        return typeName;
    }

    private AIfaceDataType getDataType(IType iType, String typeName,
            boolean isArrayElement) {
        AIfaceDataType dataType = null;
        boolean isSafe = false;
        // Only an elementary name loses the SAFE prefix: SAFEBOOL is looked up as BOOL and then
        // marked safe.
        if (DatatypeUtilities.isElementryType(typeName)) {
            if (typeName.startsWith("SAFE")) {
                typeName = typeName.substring("SAFE".length());
                isSafe = true;
            }
        }
        dataType = DatatypeUtilities.getDatatypeForString(typeName);
        if (dataType != null) {
            if (isSafe) {
                dataType.setSafe(true);
            }
            // The safety found in the AST overrides the safety of the name, so a type is safe
            // exactly when HALNavigation.isTypeSafe says so.
            if (HALNavigation.isTypeSafe(iType)) {
                if (!dataType.isSafe()) {
                    IEC1131TEDUtils.setDataTypeSafetyType(dataType, true);
                }
            } else {
                if (dataType.isSafe()) {
                    IEC1131TEDUtils.setDataTypeSafetyType(dataType, false);
                }
            }
        }
        // An array gets a detailed array data type with the same safety as the base data type.
        if (iType instanceof AArrayType) {
            AIfaceDataType detailedDataType = ArrayDataTypeUtility.createDetailedArrayDataTypeFrom(iType);
            if (detailedDataType != null) {
                detailedDataType.setSafe(dataType.isSafe());
                // For a user-defined element type, the detailed array replaces it only when the
                // array sits directly in a predefined struct type, two parents up; otherwise the
                // array is added to the user-defined type's contained types.
                if (dataType instanceof IfaceDataTypeUserDefined) {
                    Node secondParent = ((AArrayType) iType).parent().parent();
                    if (secondParent instanceof IType) {
                        String parentTypeName = getTypeName((IType) secondParent);
                        if (DatatypeUtilities.isPredefinedStructTypeName(parentTypeName)) {
                            dataType = detailedDataType;
                        }
                    }
                    if (dataType != detailedDataType) {
                        ((IfaceDataTypeUserDefined) dataType).getContainedTypes().add(detailedDataType);
                    }
                } else {
                    dataType = detailedDataType;
                }
                // For an array element the result is the element type of the detailed array, not
                // the array itself.
                if (isArrayElement) {
                    dataType = ((IfaceDataTypeArray) detailedDataType).getArrayType();
                }
            }
        }
        return dataType;
    }
}
