package com.dravera.ssp.compiler.frontend2.model.ast.initializer;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.frontend.tools.ArrayIndexHandler;
import com.dravera.ssp.compiler.frontend2.ast.Node;
import com.dravera.ssp.compiler.frontend2.ast.NodeType;
import com.dravera.ssp.compiler.frontend2.ast.Symbol;
import com.dravera.ssp.compiler.frontend2.ast.Type;
import com.dravera.ssp.compiler.frontend2.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.Subrange;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Describes the initial values of an array as a list of containers. Each container pairs an
 * element initializer with the number of consecutive elements it covers.
 */
public class ArrayInitializer extends AInitializer {
    LinkedList<Subrange> dimensions = new LinkedList<Subrange>();
    private LinkedList<InitContainer> initElements = new LinkedList<>();
    IExtractorCallBack extractor = null;

    /**
     * Redefined types are resolved to their base type first. When the array type has a symbol, the
     * type's own initializer is merged behind initNode, so values given at the variable win. The
     * type only fills positions the variable leaves out.
     */
    public ArrayInitializer(Type type, Node initNode, IExtractorCallBack extractor) {
        this.type = ETypeData.ARRAY;
        this.extractor = extractor;
        Type arrayType;
        Symbol t;
        if (type.isRedefined()) {
            arrayType = ((RedefinedType) type).getBaseType();
        } else {
            arrayType = type;
        }

        t = arrayType.getSymbol();
        if (t != null) {
            name = t.getName();
            // The first child of the type declaration must be either an ARRAY_SPEC_INIT, whose
            // second child holds the list, or an ARRAY_INITIALIZATION; any other kind throws.
            Node typeNode = t.getNode().getNode(0);
            if (typeNode != null) {
                switch (typeNode.getType()) {
                    case ARRAY_SPEC_INIT:
                        typeNode = typeNode.getNode(1);
                        break;
                    case ARRAY_INITIALIZATION:
                        break;
                    default:
                        throw new InternalCompilerException("unexpected node type");
                }
            }
            //merge node type init node and assigned init node after the following precedence:
            // 1. this node is variable/assigned init node
            // 2. this node is type specific init node
            initNode = mergeNodes(initNode, typeNode);
        }

        initFromType(arrayType, initNode);
    }

    public LinkedList<Subrange> getDimensions() {
        return dimensions;
    }

    private void initFromSymbol(Symbol symbol, Node initNode) {
        initFromType(symbol.getType(), initNode);
    }

    /**
     * Fills dimensions and initElements. Each initializer covers its repeat factor, or 1 if none
     * is given. The uncovered rest becomes one container of defaults. Example: 10 declared
     * elements and two initializers, the first repeated 3 times, cover 4 elements, so a default
     * container with repeat 6 is added. If the initializers cover more than declared, no default
     * container is added.
     */
    private void initFromType(Type type, Node initNode) {
        Node initializers = null;
        long numDeclInit = 0;
        if (initNode != null) {
            switch (initNode.getType()) {
                case ARRAY_SPEC_INIT:
                    initializers = initNode.getNode(1);
                    break;
                case ARRAY_INITIALIZATION:
                    initializers = initNode;
                    break;
                default:
                    throw new InternalCompilerException("Unexpected node type");
            }
        }
        ArrayType arrayType = (ArrayType) type;
        int numDims = arrayType.getNumDims();        //extract dimension specs
        for (int i = 0; i < numDims; i++) {
            Subrange currentDim = arrayType.getDim(i);
            dimensions.add(currentDim);
        }

        long numDeclElems = ArrayIndexHandler.getElements(dimensions);

        //prepare initializers
        Type base = arrayType.getBase();
        if (initializers != null) {
            for (Node initializer : initializers.getNodes()) {
                Node cValNode = initializer.getNode(0);
                long copyFactor = 1;  //default copy factor if no repetition is specified
                //check if a repetition factor is set
                Object repeatLitObj = initializer.getData(0);
                if (repeatLitObj != null) {
                    // longValueExact throws ArithmeticException for a factor with a fraction or
                    // one that does not fit in a long.
                    copyFactor = ((BigDecimal) repeatLitObj).longValueExact();
                }
                numDeclInit += copyFactor;  //total of elements covered by this initializer
                Node value = getInitializerNode(cValNode);
                AInitializer typeDataEx = extractor.extractTypeData(base, value);
                getInitElements().add(new InitContainer(copyFactor, typeDataEx));
            }
        }
        //Check how many elements are left
        long elemsLeft = numDeclElems - numDeclInit;
        if (elemsLeft > 0)  //initialize remaining elements as basetype default
        {
            InitContainer defaultCnt = createRepeatContainer(base, elemsLeft);
            getInitElements().add(defaultCnt);
        }
    }

    /**
     * The directly assigned list "1" takes precedence over the list "2" of an assigned element.
     * Both take precedence over the initializer of a named array type in the declaration. The
     * symbol type must be 1101 whenever valueNodes is given.
     */
    public ArrayInitializer(Symbol symbol, LinkedHashMap<String, Node> valueNodes, TypeDataExtractor extractor) {
        this.extractor = extractor;
        this.type = ETypeData.ARRAY;
        Node mergedNode = null;
        Type symbolType = symbol.getType();
        //Check for assignments and merge them with any initialization found
        //"1" is the initElementList (ARRAY_INITIALIZATION) directly assigned
        //"2" is the initElementList (ARRAY_INITIALIZATION) of the assigned declInitElement of an array
        if (valueNodes != null) {
            Node assignedInitList = valueNodes.get("1");
            Node assignedInitElement = valueNodes.get("2");
            if (assignedInitList != null && assignedInitList.getType() != NodeType.ARRAY_INITIALIZATION ||
                    assignedInitElement != null && assignedInitElement.getType() != NodeType.ARRAY_INITIALIZATION ||
                    symbolType.getType() != 1101) {
                //Something is wrong ! --> wrong node type (see below)
                throw new InternalCompilerException("Expected node type ARRAY_INITIALIZATION");
            }
            //Merge directly  assigned initializers
            mergedNode = mergeNodes(assignedInitList, assignedInitElement);
        }
        //Get initialization from type specification
        Node initNode = symbol.getNode().getNode(0);
        // The declaration must start with an ARRAY_SPEC_INIT; any other first child, or none,
        // throws.
        if (initNode != null && initNode.getType() == NodeType.ARRAY_SPEC_INIT) {
            Object inode = initNode.getData(0);
            if (inode instanceof ArrayType) {
                ArrayType aNode = (ArrayType) inode;
                // Only a named array type carries its own initializer to merge; an unnamed one
                // adds nothing here.
                if (aNode.getSymbol() != null) {    //A specific type and init is assigned
                    Node tiNode = aNode.getSymbol().getNode().getNode(0);
                    Node initElementNode = tiNode.getNode(1);
                    Node fullMergeNode = mergeNodes(mergedNode, initElementNode);
                    mergedNode = fullMergeNode;
                }
            }
            initFromSymbol(symbol, mergedNode);
        } else {
            //something is wrong (see above)
            throw new InternalCompilerException("Expected node of type 'ARRAY_SPEC_INIT'");
        }
    }

    /**
     * Merges two initializer nodes of the same type, with primNode taking precedence. If either
     * node is null, the other is returned unchanged. For two non-null nodes, only
     * ARRAY_INITIALIZATION is merged; for other types the result is null.
     */
    public static Node mergeNodes(Node primNode, Node secNode) {
        Node mergedNode = null;
        if (primNode != null && secNode != null)  //normal case both are defined
        {
            NodeType typeP = primNode.getType();
            NodeType typeS = secNode.getType();
            if (typeP != typeS) {
                throw new InternalCompilerException("Only nodes of the same type can be merged");
            }
            if (typeP == NodeType.ARRAY_INITIALIZATION)
            /*The idea behind merging nodes is to recreate the initializing constants for each
             * array element. This is done by building a new Node of the same type and
             * copying all references to constant values from either node to get the final result.
             * The iteration for both initialization lists is done at the same time. This makes the
             * assumption that, if initialization is assigned to an array or a substructure,
             * the initialization list at the same point from both nodes must align !!!
             * In case, after the primary init list is not exhausted, the remaining part of the
             * secInitList is added afterwards.
             */ {
                // i is the global element index at which the current primary element starts,
                // counted with repetitions.
                int i = 0;
                LinkedList<Node> secInitElements = secNode.getNodes();
                mergedNode = new Node(NodeType.ARRAY_INITIALIZATION);
                //- iterate through whole primNode array
                //- for each element in node, iterate the minimum of the repetition factor
                //    - seek current index in secNode and get the respective element
                //        - if secNode element is repeated, use it as it is
                //          - if the secNode index would go beyond the current node, use the value of primNode
                //        - if secNode element is non repeated take the minimum of it or
                //        - if secNode ends before primNode all remaining elements are copied
                //    - if no secNode element is assigned, take the primNode element
                for (Node primElement : primNode.getNodes()) {
                    Node primCValNode = primElement.getNode(0);
                    int primRepeat = 1;
                    Object data = primElement.getData(0);
                    if (data != null) {
                        primRepeat = ((BigDecimal) data).intValue();
                    }
                    int idx;
                    // Example: a primary value P repeated 4 times, secondary list [A 2 times, B 5
                    // times]. The first round takes 2 positions at the size of A; the second finds
                    // B, which is cut to the 2 positions left. Both chunks hold P, because a plain
                    // primary value wins. The 3 remaining repetitions of B are appended after the
                    // loop.
                    for (idx = 0; idx < primRepeat; ) {
                        Node secElement = findNodeAt(secInitElements, i + idx);
                        Node initNode;
                        int copyFactor;
                        // No secondary element at this offset, so the rest of the primary
                        // repetitions are copied as one element.
                        if (secElement == null) {
                            copyFactor = primRepeat - idx;  //no sec node found for this offset, copy remaining elements and leave this loop
                            idx = primRepeat;
                            initNode = primElement;
                            Node newNode = repeatNode(copyFactor, initNode);
                            mergedNode.addNode(newNode);
                            continue;
                        }
                        Object repeatElemData = secElement.getData(0);
                        int secRepeat = 1;
                        if (repeatElemData != null) {
                            secRepeat = ((BigDecimal) repeatElemData).intValue();
                        }
                        if (secRepeat <= (primRepeat - idx))  //The secondary element fits into the remaining primary repetitions, take it as it is
                        {
                            idx += secRepeat;
                            copyFactor = secRepeat;
                            initNode = secElement;
                        } else    //The secondary element spans beyond the primary element, take it for the remaining elements only
                        {
                            copyFactor = primRepeat - idx;
                            idx = primRepeat;
                            initNode = repeatNode(copyFactor, secElement);

                        }
                        //Now merge the constant initializations from primNode and secNode by copying the values
                        //from both to a new Node.
                        //This is done for all 3 combinations of initialization
                        Node resNode = null;
                        Node pcVal = primCValNode;
                        Node scVal = initNode.getNode(0);
                        // When both sides have a value, their kinds must match. Nested arrays and
                        // structures are merged recursively, while for plain values the primary
                        // one is kept.
                        if (pcVal != null && scVal != null) //ArrayInitElements are available
                        {
                            NodeType typePCNode = pcVal.getNode(0).getType();
                            NodeType typeSCNode = scVal.getNode(0).getType();
                            if (typeSCNode != typePCNode) {
                                throw new InternalCompilerException("Different initializer nodes");
                            }
                            switch (typePCNode) {
                                case ARRAY_INITIALIZATION: {
                                    resNode = mergeNodes(pcVal.getNode(0), scVal.getNode(0));  //combine any initializations of the array sub elements
                                    break;
                                }
                                case STRUCTURE_INITIALIZATION: {
                                    resNode = StructInitializer.mergeNodes(pcVal.getNode(0), scVal.getNode(0));
                                    break;
                                }
                                default:  //non array or substructures elements are taken directly
                                {
                                    resNode = pcVal;  //take primary element
                                    break;
                                }
                            }
                        } else if (pcVal == null && scVal == null) {
                            resNode = primElement;  //if both are null take the declelement
                        } else {
                            resNode = (pcVal != null) ? (pcVal) : scVal;  //Take the not null value element
                        }
                        //create and add resulting element
                        Node resElem = toInitialElements(resNode);  //get the contained node
                        if (resElem == null) {
                            throw new InternalCompilerException("Missing initializer data");
                        }
                        int resRepeat = 1;
                        if (resElem.getData(0) != null) {
                            resRepeat = ((BigDecimal) resElem.getData(0)).intValue();
                        }
                        if (copyFactor != resRepeat)  //copyFactor may be less than (primRepeat - idx) if sec node is bigger
                        {
                            resElem = repeatNode(copyFactor, resElem);
                        }
                        mergedNode.addNode(resElem);
                    }
                    //proceed with update i
                    i += primRepeat;
                }
                //recreate the initializer elements from the rest of the secElements, if any
                List<Node> secRest = sliceNodes(secNode.getNodes(), i);
                for (Node initElem : secRest) {
                    mergedNode.addNode(initElem);
                }
            }
        } else {
            mergedNode = (primNode != null) ? (primNode) : secNode;
        }
        return mergedNode;
    }

    /**
     * Wraps the passed node, depending on its type, into a node of type ARRAY_INITIAL_ELEMENTS.
     *
     * @param nodeToCheck The node to check
     * @return a Node of type ARRAY_INITIAL_ELEMENTS, or null if the passed node is null
     */
    private static Node toInitialElements(Node nodeToCheck) {
        Node copyNode = null;
        if (nodeToCheck != null) {
            switch (nodeToCheck.getType()) {
                case ARRAY_INITIALIZATION:
                case STRUCTURE_INITIALIZATION:
                case ENUMERATED_VALUE:
                case CONSTANT: {
                    // No break: the new ARRAY_INITIAL_ELEMENT falls through and is wrapped again,
                    // so a value node ends up two levels deep.
                    Node parenNode = new Node(NodeType.ARRAY_INITIAL_ELEMENT);
                    parenNode.addNode(nodeToCheck);
                    nodeToCheck = parenNode;
                }
                case ARRAY_INITIAL_ELEMENT: {
                    copyNode = new Node(NodeType.ARRAY_INITIAL_ELEMENTS);
                    copyNode.addNode(nodeToCheck);
                    break;
                }
                case ARRAY_INITIAL_ELEMENTS: {
                    copyNode = nodeToCheck;
                    break;
                }
                default:
                    throw new InternalCompilerException("Unexpected node type");
            }
        }
        return copyNode;
    }

    /**
     * Slice the passed LinkedList<> according to the passed global index. The resulting list
     * contains only node elements which are addressed by an index equal to or higher than the passed one.
     * Depending of the repetition factor, an element may be copied partially, so in the resulting list are
     * new instances of elements.
     *
     * @param inputList the initializer elements to slice
     * @param start     the global index to start from
     * @return the remaining initializer elements
     */
    private static List<Node> sliceNodes(LinkedList<Node> inputList, int start) {

        LinkedList<Node> sliceList = new LinkedList<>();
        if (inputList != null) {
            // Example: elements [A 3 times, B] with start 2. A ends at index 3, so a copy of A
            // covering one element is added, and B at index 3 is kept as is. With start 0, A
            // itself is kept.
            int idx = 0;
            for (Node elem : inputList) {
                Object repetNode = elem.getData(0);
                if (repetNode != null) {
                    long rf = ((BigDecimal) repetNode).longValueExact();
                    idx += rf;
                    if (start <= (idx - rf)) {
                        //just add the repetElement as is
                        sliceList.add(elem);
                    } else if (start < idx) {
                        int repCount = idx - start;
                        Node rElem = repeatNode(repCount, elem);
                        sliceList.add(rElem);
                    }
                } else {
                    idx += 1;
                    if (start < idx) {
                        sliceList.add(elem);
                    }
                }
            }
        }
        return sliceList;

    }

    /**
     * Creates a new node with both a repeat factor and the passed child.
     *
     * @param repCount The value to set as repeatData
     * @param childToAdd      The node to set as ARRAY_INITIAL_ELEMENTS
     * @return new node (ARRAY_INITIAL_ELEMENTS), contains repeat factor and child node
     */
    private static Node repeatNode(int repCount, Node childToAdd) {
        Node rElem = new Node(NodeType.ARRAY_INITIAL_ELEMENTS);
        Node init = childToAdd.getNode(0);
        if (childToAdd != null) {
            rElem.addNode(init);
        }
        // A count of 1 or less adds no repeat data, which every reader here treats as a single
        // element.
        if (repCount > 1) {
            rElem.addData(new BigDecimal(repCount));
        }

        return rElem;
    }

    /**
     * Searches the passed LinkedList for a node which overlaps the passed index.
     * Elements with specified repeat value are also respected.
     * If an element in the List is found, which spans beyond the passed index, this element is
     * copied and returned. The repeatFactor is the number of possible copy iterations from the originating
     * position until the end of this element.
     *
     * @param list        Array initiazer elements as LinkedList
     * @param globalIndex Number of sub elements to seek through
     * @return A copy of the element if found at the relative position or null
     */
    private static Node findNodeAt(LinkedList<Node> list, int globalIndex) {
        // Example: list [A 2 times, B 5 times]. Index 4 lies inside B, which covers 2 to 6, so a
        // copy of B with repeat 3 is returned. Index 2 returns B itself, and index 7 returns null.
        int idx = 0;
        Node secElem = null;
        if (list != null) {
            for (Node candidate : list) {
                int secRepeat = 1;
                Object repeatLit = candidate.getData(0);
                if (repeatLit != null) {
                    secRepeat = ((BigDecimal) repeatLit).intValue();
                }
                if (globalIndex == idx)  //secondary value found
                {
                    secElem = candidate;
                    break;
                }
                if (globalIndex < idx + secRepeat) {
                    int rf = idx + secRepeat - globalIndex;
                    secElem = repeatNode(rf, candidate);
                    break;
                }
                idx += secRepeat;
            }
        }
        return secElem;
    }

    private InitContainer createRepeatContainer(Type type, long repeat) {
        // The extractor is called with a null node. The single result stands for every element in
        // the repeat count.
        AInitializer initData = this.extractor.extractTypeData(type, (Node) null);
         return new InitContainer(repeat, initData);
    }

    private Node getInitializerNode(Node arrayInitNode) {
        Node foundNode = null;
        if (arrayInitNode != null) {
            foundNode = arrayInitNode.getNode(0);
        }
        return foundNode;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ArrayInitializer [\n");
        for (InitContainer container : this.getInitElements()) {
            builder.append("R:" + container.getRepeat() + ", V:" + container.getData().toString());
            builder.append("\n");
        }
        builder.append("]");

        return builder.toString();
    }

    /**
     * The given list is stored as is, not copied, so later changes to it show here.
     */
    public void setInitElements(LinkedList<InitContainer> initElements) {
        this.initElements = initElements;
    }

    public LinkedList<InitContainer> getInitElements() {
        return initElements;
    }

    /**
     * One element initializer and the number of consecutive array elements it covers, 1 by
     * default. As an inner class, each container holds a reference to its ArrayInitializer.
     */
    public class InitContainer {
        private long repeat = 1;
        private AInitializer data = null;

        public InitContainer(long repeat, AInitializer data) {
            this.setData(data);
            this.setRepeat(repeat);
        }

        public void setRepeat(long repeat) {
            this.repeat = repeat;
        }

        public long getRepeat() {
            return this.repeat;
        }

        public void setData(AInitializer data) {
            this.data = data;
        }

        public AInitializer getData() {
            return this.data;
        }
    }
}
