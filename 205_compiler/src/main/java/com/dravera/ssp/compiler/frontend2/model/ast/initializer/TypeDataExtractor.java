package com.dravera.ssp.compiler.frontend2.model.ast.initializer;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend2.ast.AstRoot;
import com.dravera.ssp.compiler.frontend2.ast.Node;
import com.dravera.ssp.compiler.frontend2.ast.NodeType;
import com.dravera.ssp.compiler.frontend2.ast.Symbol;
import com.dravera.ssp.compiler.frontend2.ast.Type;
import com.dravera.ssp.compiler.frontend2.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend2.model.ast.types.StructType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Builds AInitializer objects for types and declared symbols. Array and struct initializers get
 * this extractor as their callback, so nested element types are resolved through it as well.
 */
public class TypeDataExtractor implements IExtractorCallBack
{
    AstRoot                          astRoot       = null;
    /**
     * Initializers of named array, struct and enum types, keyed by the type symbol's name. A later
     * type with the same name replaces the earlier entry.
     */
    HashMap<String, AInitializer>    initializers  = new HashMap<String, AInitializer>();

    public TypeDataExtractor(AstRoot astRoot)
    {
        this.astRoot = astRoot;
    }

    /**
     * Extract AInitializer from given node data.
     * 
     * @param type
     * @param node
     * @return
     */
    @Override
    public AInitializer extractTypeData(Type type, Node node)
    {
        AInitializer initializer = null;
        String name = null;

        // Anonymous types have no symbol, so name stays null for them.
        if(type.getSymbol() != null)
        {
            name = type.getSymbol().getName();
        }
        // Unknown types are an internal error rather than a user diagnostic. Every kind not listed
        // here, i.e. elementary types, falls to default.
        switch(type.getType())
        {
            case Type.TYPE_UNKNOWN:
                throw new InternalCompilerException("Unable to generate initializer data for an unknown type");

            case Type.TYPE_ARRAY:
                initializer = createArrayInitializer(type, node);

                /*
                 * save initializer. Initializer can be used for following
                 * redefinitions
                 */
                if(name != null)
                {
                    initializers.put(name, initializer);
                }
                break;

            case Type.TYPE_STRUCT:
                // Initial values declared with the struct type are merged into the given node
                // before the initializer is built, so both sources contribute.
                Node n_init = findStructInitialization(astRoot.getType(name));

                if(n_init != null)
                {
                    node = StructInitializer.mergeNodes(node, n_init);
                }
                initializer = createStructInitializer(type, node);

                /*
                 * save initializer. Initializer can be used for following
                 * redefinitions
                 */
                initializers.put(name, initializer);
                break;

            case Type.TYPE_ENUM:
                initializer = createEnumInitializer(type, node);

                /*
                 * save initializer. Initializer can be used for following
                 * redefinitions
                 */
                initializers.put(name, initializer);
                break;

            case Type.TYPE_REDEFINITION:
                // Redefinitions are not cached. Each use walks the redefinition chain again.
                initializer = extractRedefinedTypeData((RedefinedType) type, node);
                break;

            default:
                initializer = createElementaryInitializer(type, node);
        }
        return initializer;
    }

    /**
     * Searches for array initialization within the given node.
     * 
     * @param n
     * @return
     */
    private Node findArrayInitialization(Node n)
    {
        return findNodeOfType(NodeType.ARRAY_INITIALIZATION, n);
    }

    /**
     * Searches for a node of the given type within the given node.
     * 
     * @param type
     * @param n
     * @return
     */
    private Node findNodeOfType(NodeType type, Node n)
    {
        // Pre-order depth-first search that checks n itself first. It returns the first match in
        // child order, or null. n must not be null.
        Node result = null;

        if(n.getType() == type)
        {
            result = n;
        }

        if(result == null)
        {
            // Node currently scanned

            LinkedList<Node> elements = n.getNodes();

            if(elements != null)
            {
                // Node elements found.

                Iterator<Node> it = elements.iterator();

                // The loop stops at the first hit. Each child is tested before its subtree is
                // searched, and only then is the next sibling looked at.
                while(it.hasNext() && result == null)
                {
                    // element currently scanned
                    Node el = it.next();

                    // compare node type
                    if(el.getType() == type)
                    {
                        result = el;
                    }
                    else
                    {
                        // scan elements sub nodes
                        result = findNodeOfType(type, el);
                    }
                }
            }
        }

        return result;
    }

    /**
     * Extract data for initializer of given type within given node.
     * 
     * @param type
     * @param node
     * @return
     */
    private AInitializer extractRedefinedTypeData(RedefinedType type, Node node)
    {
        AInitializer result = null;
        // The kind of the base type decides which of the three branches handles the chain. Any
        // other kind returns null.
        Type baseType = type.getBaseType();

        /*
         * Create one initializer instance for each type redefinition level
         */

        if(baseType.isElementary() || (baseType.getType() == Type.TYPE_ENUM))
        {

            /*
             * For ENUM or elementary types
             */

            Node n_init = findInitialValue(type, node);
            if(baseType.getType() == Type.TYPE_ENUM)
            {
                result = createEnumInitializer(baseType, n_init);
            }
            else
            {
                result = createElementaryInitializer(baseType, n_init);
            }

        }
        else if(baseType.getType() == Type.TYPE_STRUCT)
        {
            /*
             * find struct init at start node for type redefinition
             */
            
            Type t = type;
            // Walks from this redefinition through every referenced type and merges each level's
            // struct initialization into node. Every type on the chain needs a symbol with a
            // declaration node.
            do
            {
                /*
                 * get Node for struct declaration
                 */
                Node declaration_node = t.getSymbol().getNode();
                
                /*
                 * check for existing initializer for struct
                 */
                Node current_node = findStructInitialization(declaration_node);
                if(current_node != null)
                {
                    /*
                     * merge node data
                     */
                    node = StructInitializer.mergeNodes(node, current_node);
                }

                // The chain ends at the first type that is not a redefinition.
                if(t.isRedefined())
                {
                    t = ((RedefinedType)t).getReferencedType();
                }
                else
                {
                    t = null;
                }
            }while(t != null);

            /*
             * create initializer for struct
             */
            result = createStructInitializer(baseType, node);
            
        }
        else if(baseType.getType() == Type.TYPE_ARRAY)
        {
            /*
             * find array init at start of type redefinition
             */
            Node local_node = (node != null) ? findArrayInitialization(node) : null;
            
            // Same walk as the struct case. Only ARRAY_INITIALIZATION subtrees are merged,
            // starting from the one found at the use site.
            Type t = type;
            do
            {
                /*
                 * get Node for array declaration
                 */
                Node declaration_node = t.getSymbol().getNode();
                
                /*
                 * check for existing initializer for array
                 */
                Node current_node = findArrayInitialization(declaration_node);
                if(current_node != null)
                {
                    /*
                     * merge node data
                     */
                    local_node = ArrayInitializer.mergeNodes(local_node, current_node);
                }

                if(t.isRedefined())
                {
                    t = ((RedefinedType)t).getReferencedType();
                }
                else
                {
                    t = null;
                }
            }while(t != null);
            
            /*
             * create initializer for array
             */
            result = createArrayInitializer(baseType, local_node);
        }

        return result;
    }

    /**
     * Falls back to a declared default when node has no usable value, meaning it is null, or it
     * has fewer than two children and is not a constant. It walks the redefinition chain and
     * returns the value of the first declaration that has one. Otherwise node is returned
     * unchanged. A non-null node must have a non-null child list.
     */
    private Node findInitialValue(Type type, Node node)
    {
        boolean found = false;

        if((node == null) || ((node.getNodes().size() < 2) && (node.getType() != NodeType.CONSTANT)))
        {
            while((type != null) && (found == false))
            {
                Node n = type.getSymbol().getNode();

                if(n != null)
                {
                    // node found
                    if(n.getNodes().size() > 0)
                    {
                        // nodes found
                        Node local_node = n.getNodes().get(0);
                        if(local_node == null)
                        {
                            throw new InternalCompilerException("Node parameter must not be null");
                        }

                        // The value sits at child 1 of the declaration's first child, so at least
                        // two children are required.
                        if(local_node.getNodes().size() > 1)
                        {
                            // set new node
                            node = local_node.getNode(1);
                            found = true;
                        }
                    }
                }

                if((type != null) && (type.getType() == Type.TYPE_REDEFINITION))
                {
                    type = ((RedefinedType) type).getReferencedType();
                }
                else
                {
                    type = null;
                }
            }
        }
        return node;
    }

    /**
     * Find STRUCTURE_INIT (essentially the STRUCT_INIT_COMPONENT) data in initializer node data returned from parsing process.
     * 
     * @param n
     * @return
     */
    private Node findStructInitialization(Node n)
    {
        // Returns null for any other node kind, and when the first grandchild is not a
        // STRUCTURE_INITIALIZATION. Both declaration kinds must have a first child that itself has
        // a first child.
        Node result = null;

        if(n.getType() == NodeType.STRUCTURE_TYPE_DECLARATION)
        {
            /*
             * TypeInitContext
             * "type" symbol ":" declaration_component ";" <===== node to check [0]
             * 
             * declaration component:
             * STRUCTURE_TYPE_DEFINITION [0]
             */

            Node n_check_1 = n.getNode(0).getNode(0);
            if(n_check_1.getType() == NodeType.STRUCTURE_INITIALIZATION)
            {
                result = n_check_1;
            }
        }
        else if(n.getType() == NodeType.STRUCTURE_ELEMENT_DECLARATION)
        {
            /*
             * StructElementDeclContext
             * symbol ":" declaration_component ";" <===== node to check [0]
             * 
             * declaration component:
             * STRUCTURE_TYPE_DEFINITION [0]
             */

            Node n_check_1 = n.getNode(0).getNode(0);
            if(n_check_1.getType() == NodeType.STRUCTURE_INITIALIZATION)
            {
                result = n_check_1;
            }
        }

        return result;
    }

    /**
     * Create initializer for array.
     * 
     * @param type
     * @param n_init
     * @return
     */
    private AInitializer createArrayInitializer(Type type, Node n_init)
    {
        AInitializer result = new ArrayInitializer(type, n_init, this);
        return result;
    }

    /**
     * Create initializer for enum.
     * 
     * @param type
     * @param n_init
     * @return
     */
    private AInitializer createEnumInitializer(Type type, Node n_init)
    {
        AInitializer result = new EnumInitializer(type, n_init);
        return result;
    }

    /**
     * Create initializer for elementary data type.
     * 
     * @param type
     * @param n_init
     * @return
     */
    private AInitializer createElementaryInitializer(Type type, Node n_init)
    {
        AInitializer result = new ElementaryInitializer(type, n_init);
        return result;
    }

    /**
     * Create initializer for struct.
     * 
     * @param type
     * @param n_init
     * @return
     */
    private StructInitializer createStructInitializer(Type type, Node n_init)
    {
        StructInitializer result = new StructInitializer((StructType) type, n_init, this);
        return result;
    }

    /**
     * Extract type data for given symbol from initialization context. symbol can not be null.
     * 
     * @param symbol
     * @param init
     * @return
     */
    public AInitializer extractTypeData(Symbol symbol, Node init)
    {
        if(symbol == null)
        {
            throw new InternalCompilerException("Null pointer");
        }

        // Set only for declaration kinds that carry their own initialization context. Only those
        // kinds combine it with a caller-supplied init.
        boolean merge = false;
        Node n = symbol.getNode();

        if(n == null)
        {
            throw new InternalCompilerException("Null pointer");
        }
        Node init_ctx = null;

        /*
         * Find valid initialization context within declaration.
         */
        NodeType nodeType = n.getType();
        // Declarations written with initializer syntax carry their own context. Plain declarations
        // have none.
        switch(nodeType)
        {
            case ARRAY_VAR_DECLARATION:
            case STRUCTURED_VAR_DECLARATION:
            {
                /*
                 * No initialization context within declaration.
                 */
                break;
            }

            case ARRAY_VAR_INIT_DECL:
            case STRUCTURED_VAR_INIT_DECL:
            {
                /*
                 * Set init_ctx fields from ArrayVarInitDecl, StructuredVarInitDecl.====
                 */
                init_ctx = n.getNode(1);
                merge = true;
                break;
            }

            case ARRAY_TYPE_DECLARATION:
            case STRUCTURE_TYPE_DECLARATION:
            {
                /*
                 * Set init_Ctx fields from ArrayInitValuesDiff.====
                 */
                init_ctx = n.getNode(0);
                merge = true;
                break;
            }

            default:
            {
                if(init == null)
                {
                    init_ctx = init;
                }
            }
        }

        /*
         * Merge init node with declaration node if both are available to create a full definition of initialiser values
         */
        Node init_info = init_ctx;

        // When both sources exist and merge is set, they are combined. Otherwise the caller's init
        // wins. When only the declaration's context exists, it is used as is. When neither exists,
        // init_info is null.
        if((init_ctx != null) && (init != null))
        {
            if(merge == true)
            {
                // Only struct and array symbols can be merged. Any other type throws.
                if(symbol.getType().getType() == Type.TYPE_STRUCT)
                {
                    Node left = init;
                    Node right = init_ctx;

                    /*
                     * if structure no explicit value is not always initiated at first level {} or {here} depending on source of
                     * initialization.
                     */
                    if(init.getType() == NodeType.INITIALIZED_STRUCTURE)
                    {
                        /*
                         * No explicit value at first level, eliminate level or StructInitializer class would wrongly interpret wrong
                         * children
                         */
                        left = init.getNode(0);
                        // The declaration's context is stripped by one level as well, which
                        // assumes it has the same shape as init.
                        right = init_ctx.getNode(0);
                    }

                    init_info = StructInitializer.mergeNodes(left, right);
                }
                else if(symbol.getType().getType() == Type.TYPE_ARRAY)
                {
                    Node left = init;
                    Node right = init_ctx;

                    if(init.getType() == NodeType.ARRAY_SPEC_INIT)
                    {
                        /*
                         * No explicit value at first level, eliminate level or ArrayInitializer class would wrongly interpret wrong
                         * children
                         */
                        left = init.getNode(1);
                        // For ARRAY_SPEC_INIT the values sit at child 1 of both nodes.
                        right = init_ctx.getNode(1);
                    }
                    init_info = ArrayInitializer.mergeNodes(left, right);
                }
                else
                {
                    throw new InternalCompilerException("Unexpected initializer Type");
                }

            }
            else
            {
                init_info = init;
            }
        }
        else if(init != null)
        {
            init_info = init;
        }

        return extractTypeData(symbol.getType(), init_info);

    }
}
