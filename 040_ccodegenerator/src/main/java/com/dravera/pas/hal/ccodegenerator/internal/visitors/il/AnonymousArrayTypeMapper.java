/*
 * Assigns a generated typedef name to each unnamed array type that appears at particular places
 * inside IL expression operations, and records which syntax node uses which name. While walking,
 * the visitor counts how many IL expression operations enclose the current node. Only above zero
 * does it resolve the types of stores and of some call parameters. An array type whose type name
 * is null is passed to registerAnonArrayType, which fills two maps: type to name, and node to
 * name. Both maps are read through the getters after the walk, and reset clears them before
 * another walk.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableContext;
import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AIlExpressionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.ANoutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AStoreIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.OperandTypeGetter;

import java.util.HashMap;
import java.util.LinkedHashMap;

/***
 * Mapper to collect the typename of the anonymous array type. 
 * 
 *
 */
public class AnonymousArrayTypeMapper extends DepthFirstAdapter {

    //from text node to type name
    private HashMap<TextNode, String> anonTextNodeTypeDecl = null;

    //from type to type name
    private LinkedHashMap<IType, String> anonArrayVarTypeDecl = null;
    /**
     * Passed to every OperandTypeGetter and VariableRefTypeRetriever that this visitor creates to
     * resolve operand types.
     */
    private AstController astController;
    /**
     * Number of IL expression operations that enclose the current node; the case methods below
     * register types only while this is above zero.
     */
    private int expressionDepth = 0;

    //prefix of the typedef name
    private String typeNamePrefix;
    /**
     * Suffix of the next generated name; it goes up once for each distinct type.
     */
    private int anonTypeCounter = 0;

    public AnonymousArrayTypeMapper(AstController astController, String typeNamePrefix) {
        super();
        this.astController = astController;
        this.typeNamePrefix = typeNamePrefix;
    }

    /**
     * Sets both maps back to null, so the getters return null until a new walk registers
     * something, and numbering starts again at prefix plus 0.
     */
    public void reset() {
        anonArrayVarTypeDecl = null;
        anonTextNodeTypeDecl = null;
        expressionDepth = 0;
        anonTypeCounter = 0;
    }

    @Override
    public void inAIlExpressionIlOperation(AIlExpressionIlOperation node) {
        expressionDepth++;
    }

    //Ilexpressions can also be nested...
    @Override
    public void outAIlExpressionIlOperation(AIlExpressionIlOperation node) {
        // Each in is matched by an out, so the depth is back at zero once the outermost expression
        // has been left.
        expressionDepth--;
    }

    // Declarations are not visited.
    @Override
    public void caseAVarSection(AVarSection node) {

    }

    /**
     * Overriding the case method handles the store here, and only the operand's resolved type is
     * examined; a type counts as anonymous only when it is an AArrayType whose type name is null.
     */
    @Override
    public void caseAStoreIlOperation(AStoreIlOperation node) {

        if (expressionDepth > 0) {
            OperandTypeGetter operandTypeGetterWalker = new OperandTypeGetter(astController);

            node.getOperand().apply(operandTypeGetterWalker);
            IType currentType = operandTypeGetterWalker.getType();

            if (currentType instanceof AArrayType) {
                if ( ((AArrayType) currentType).getTypeName() == null) {
                    registerAnonArrayType(node, currentType);
                }
            }
        }
    }

    /**
     * Both maps are created on first use. With prefix P, the first distinct type gets P0 and the
     * second P1, and a repeat of the first type reuses P0.
     */
    private void registerAnonArrayType(TextNode node, IType type) {
        if (this.anonArrayVarTypeDecl == null) {
            this.anonArrayVarTypeDecl = new LinkedHashMap<>();
        }
        String typeName = "";
        // Type identity here rests on the key's equals and hashCode, and the LinkedHashMap keeps
        // types in the order their names were first given out.
        if (!this.anonArrayVarTypeDecl.containsKey(type)) {
            typeName = this.typeNamePrefix + anonTypeCounter;
            anonTypeCounter++;
            this.anonArrayVarTypeDecl.put(type, typeName);
        } else {
            typeName = this.anonArrayVarTypeDecl.get(type);            
        }

        if (this.anonTextNodeTypeDecl == null) {
            this.anonTextNodeTypeDecl = new HashMap<>();
        }
        // If the same node is registered again, its earlier name is overwritten.
        this.anonTextNodeTypeDecl.put(node, typeName);
    }

    /**
     * An input parameter is registered only when its formal parameter is declared in an in-out
     * section and the argument is a plain variable operand.
     */
    @Override
    public void caseAInputIlParam(AInputIlParam node) {
        if (this.expressionDepth > 0) {
            VarContextGetter parentContext = new VarContextGetter();
            // The variable context comes from the section that holds the formal parameter's
            // declaration, which is found by walking its parent.
            node.getPouParameterVarDecl().parent().apply(parentContext);
            if (parentContext.getVariableContext() != null
                    && parentContext.getVariableContext().equals(VariableContext.IN_OUT_VAR)) {
                if (node.getOperand() instanceof AVariableOperand) {
                    final OperandTypeGetter operandTypeGetterWalker = new OperandTypeGetter(this.astController);
                    node.getOperand().apply(operandTypeGetterWalker);
                    if (operandTypeGetterWalker.getType() instanceof AArrayType) {
                        final IType currentType = operandTypeGetterWalker.getType();
                        if ( ((AArrayType) currentType).getTypeName() == null) {
                            registerAnonArrayType(node, currentType);
                        }

                    }
                }
            }
        }
    }

    /**
     * Output parameters are registered whatever their declaration section; the type comes from the
     * variable reference that receives the value.
     */
    @Override
    public void caseAOutputIlParam(AOutputIlParam node) {
        if (this.expressionDepth > 0) {
            final VariableRefTypeRetriever variableRefTypeRetriever = new VariableRefTypeRetriever(this.astController);
            node.getValue().apply(variableRefTypeRetriever);
            if (variableRefTypeRetriever.getType() instanceof AArrayType) {
                final AArrayType anonArrayType = (AArrayType) (variableRefTypeRetriever.getType());
                if ( (anonArrayType).getTypeName() == null) {
                    registerAnonArrayType(node, anonArrayType);
                }
            }

        }
    }

    @Override
    public void caseANoutputIlParam(ANoutputIlParam node) {
        if (this.expressionDepth > 0) {
            final VariableRefTypeRetriever variableRefTypeRetriever = new VariableRefTypeRetriever(this.astController);
            // The type is resolved from the variable inside the value and not from the whole value
            // node.
            node.getValue().getVariable().apply(variableRefTypeRetriever);
            if (variableRefTypeRetriever.getType() instanceof AArrayType) {
                final AArrayType anonArrayType = (AArrayType) (variableRefTypeRetriever.getType());
                if ( (anonArrayType).getTypeName() == null) {
                    registerAnonArrayType(node, anonArrayType);
                }
            }

        }
    }

    /**
     * Plain parameters are registered when the formal parameter is declared as in-out or as
     * output, and only for variable operands.
     */
    @Override
    public void caseAIlParam(AIlParam node) {
        if (this.expressionDepth > 0) {
            final VarContextGetter parentContext = new VarContextGetter();
            node.getPouParameterVarDecl().parent().apply(parentContext);
            if (parentContext.getVariableContext() != null
                    && (parentContext.getVariableContext().equals(VariableContext.IN_OUT_VAR)
                            || (parentContext.getVariableContext().equals(VariableContext.OUTPUT_VAR)))) {
                if (node.getOperand() instanceof AVariableOperand) {
                    OperandTypeGetter operandTypeGetterWalker = new OperandTypeGetter(astController);
                    node.getOperand().apply(operandTypeGetterWalker);
                    if (operandTypeGetterWalker.getType() instanceof AArrayType) {
                        final IType currentType = operandTypeGetterWalker.getType();
                        if ( ((AArrayType) currentType).getTypeName() == null) {
                            registerAnonArrayType(node, currentType);
                        }
                    }
                }
            }
        }
    }

    /**
     * Both getters hand out the internal maps themselves, not copies, and each returns null when
     * nothing was registered.
     */
    public LinkedHashMap<IType, String> getAnonArrayVarTypeDecl() {
        return this.anonArrayVarTypeDecl;
    }

    public HashMap<TextNode, String> getAnonTextNodeTypeDecl() {
        return this.anonTextNodeTypeDecl;
    }

}
