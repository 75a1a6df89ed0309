/*
 * Determines the ETypeData kind, the failsafe flag and the numeric start value for an elementary
 * symbol. Both constructors accept either no initializer, which gives the kind's default value, or
 * one initializer node. That node is either a plain constant or a SIMPLE_SPEC_INIT that pairs a
 * type with an optional constant. The kind goes into the type field inherited from AInitializer;
 * resolveTypeData derives it from the type's name, or sets it directly for a few type codes.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.initializer;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.frontend2.ast.Node;
import com.dravera.ssp.compiler.frontend2.ast.Token;
import com.dravera.ssp.compiler.frontend2.ast.Type;
import com.dravera.ssp.compiler.frontend2.model.ast.code.literals.Literal;
import com.dravera.ssp.compiler.frontend2.model.ast.code.literals.NumericLiteral;
import com.dravera.ssp.compiler.frontend2.model.ast.types.RedefinedType;

import java.util.LinkedHashMap;

/**
 * Describes an initializer for a symbol with an elementary type. Elementary symbols are INT, WORD, etc.
 *
 */
public class ElementaryInitializer extends AInitializer
{
    /**
     * Numeric start value; stays null if initDefault finds no kind.
     */
    Number   value;
    Token    token;
    /**
     * Set by resolveTypeData for failsafe types and never cleared afterwards.
     */
    boolean  failsafe = false;
    
    public ElementaryInitializer(Type astSymbolType, Node paramInit)
    {
        if(paramInit == null)
        {
            initDefault(astSymbolType);
        }
        else
        {
            initFromNode(astSymbolType, paramInit);
        }
    }

    /**
     * At most one map entry is allowed; its key is not used.
     */
    public ElementaryInitializer(Type astSymbolType, LinkedHashMap<String, Node> paramInit)
    {
        // No initializer data, so the default value is used
        if(paramInit == null || paramInit.size() == 0)
        {
            initDefault(astSymbolType);
        }
        else if(paramInit.size() > 1)
        {
            throw new InternalCompilerException("Too many initializer data for an Elementary Initializer");
        }
        else
        {
            for (Node node : paramInit.values())
            {
                initFromNode(astSymbolType, node);
            }
        }
    }
    
    private void initFromNode(Type astSymbolType, Node paramInit)
    {
        switch(paramInit.getType())
        {
        case CONSTANT:
            // The value is read first, and the kind then comes from the symbol's type, not from
            // the literal.
            initFromConstant(paramInit);
            // Resolve the type data from the symbol's type
            resolveTypeData(astSymbolType);
            break;
        case SIMPLE_SPEC_INIT:
            initFromSpecInit(paramInit);
            break;
        default:
            throw new InternalCompilerException("Elementary Initializer expects a node of type CONSTANT");
        }
        
    }

    @Override
    public Number getValue()
    {
        return value;
    }

    @Override
    public String toString()
    {
        final StringBuilder builder = new StringBuilder();
        builder.append("ElementaryInitializer [value=");
        builder.append(value);
        builder.append(", type=");
        builder.append(type);
        builder.append("]");
        return builder.toString();
    }

    private void initFromConstant(Node paramInit)
    {
        // The node's first data must be a Literal. Subtypes other than 1150 and 1175 must also be
        // NumericLiteral instances, or the cast fails.
        switch (((Literal) paramInit.getData(0)).getSubtype())
        {
            // String literal subtypes
            case 1150:
            case 1175:
                throw new InternalCompilerException("String functionality not implemented yet");
            default:
                value = ((NumericLiteral)paramInit.getData(0)).getValue();
        }
         
    }
    
    private void initFromSpecInit(Node paramInit)
    {
        // The declared type is the first data element of the first child node, and its kind is
        // resolved before any value.
        Type astType = ((Type)paramInit.getNode(0).getData(0));
        resolveTypeData(astType);
        
        if(paramInit.getNodes().size() == 2)
        {
            // Symbol was initialized with a value
            initFromConstant(paramInit.getNode(1));
        }
        else
        {
            // Symbol was initialized with no value, so take the default value
            initDefault(astType);
        }
        
    }    
    
    private void initDefault(Type astSymbolType)
    {
        // Type codes 1140, 1127 and 1128 take the FB_PTR default and 1207 the ACCUMULATOR default
        // without a name lookup; all other codes go through resolveTypeData.
        if(astSymbolType.getType() == 1140 || 
           astSymbolType.getType() == 1127 ||
           astSymbolType.getType() == 1128)
        {
            type = ETypeData.FB_PTR;
            value = type.getDefaultValueObject();
        }
        else if(astSymbolType.getType() == 1207)
        {
            type = ETypeData.ACCUMULATOR;
            value = type.getDefaultValueObject();
        }        
        else
        {
            resolveTypeData(astSymbolType);
            
            if(type != null)
            {
                value = type.getDefaultValueObject();
            }
        }
    }
    
    private void resolveTypeData(Type astSymbolType)
    {
        String typeName = "";
        
        // Redefined types use their base type symbol's name, so an alias resolves to its
        // underlying kind.
        if (astSymbolType.isRedefined())
        {
            typeName = ((RedefinedType) astSymbolType).getBaseTypeSymbol().getName();
        }
        else
        {
            typeName = astSymbolType.getSymbol().getName();
        }

        if (astSymbolType.isFailsafe())
        {
            // Strip the "safe" prefix of failsafe type names
            typeName = typeName.substring("safe".length());
            failsafe = true;
        }
        
        // Codes 1128, 1156 and 1110 map to fixed kinds. Any other name must equal an ETypeData
        // constant exactly, or valueOf throws IllegalArgumentException.
        switch(astSymbolType.getType())
        {
            case 1128:
                type = ETypeData.FB_PTR;
                break;
            case 1156:
                type = ETypeData.TIME_OF_DAY;
                break;
            case 1110:
                type = ETypeData.DATE_AND_TIME;
                break;
            default:
                type = ETypeData.valueOf(typeName);
                break;
        }
    }

    @Override
    public boolean isFailsafe()
    {
        return failsafe;
    }
}
