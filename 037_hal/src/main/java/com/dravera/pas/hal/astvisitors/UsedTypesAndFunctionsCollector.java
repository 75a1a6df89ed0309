/*
 * Walks an AST and gathers into one set the names of user-defined types and functions that the
 * visited nodes refer to. These are the declared types of external and ordinary variables, user
 * type nodes and array element types that are not struct elements, and the names of function
 * references. Names go into a HashSet, so a name used many times is kept once and no order is
 * kept. Callers run the visitor, read the set through the getter and call reset before reusing it
 * for another node.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * This ast visitor will find types and function names
 * which are used in the specified ast node.
 */
public class UsedTypesAndFunctionsCollector extends DepthFirstAdapter
{
    /**
     * Filled by the case methods during a walk; reset swaps in a new set, so a set handed out
     * earlier keeps its contents.
     */
    private Set<String> _usedTypesAndFunctions = new HashSet<>();

    @Override
    public void caseAUserDefinedExternalVariable( AUserDefinedExternalVariable node )
    {
        IType type = node.getType();
        // A null type would fail on getTypeName, so such variables add nothing.
        if( Objects.nonNull( type ) )
        {
            _usedTypesAndFunctions.add( type.getTypeName() );
        }
    }

    @Override
    public void caseAUserDefinedVariable( AUserDefinedVariable node )
    {
        IType type = node.getType();
        //do only add the user defined type, when it contains no error of type recursion.
        if( Objects.nonNull( type ) && !Utilities.hasErrorOfType( node, ErrorCodes.RECURSION_ERROR ) )
        {
            _usedTypesAndFunctions.add( type.getTypeName() );
        }
    }

    @Override
    public void caseAUserType( AUserType node )
    {
        IType type = node.getType();
        // Types used inside struct elements are left out.
        if( !Utilities.isStructElement( node ) && Objects.nonNull( type ) )
        {
            _usedTypesAndFunctions.add( type.getTypeName() );
        }
    }

    @Override
    public void caseAFunctionRef( AFunctionRef node )
    {
        String name = node.getFunctionName().getText();
        _usedTypesAndFunctions.add( name );
    }

    @Override
    public void caseAUsertypeArraySpecification(AUsertypeArraySpecification node) {
        // The children are walked first, so names used inside the array specification are
        // collected before its own element type.
        super.caseAUsertypeArraySpecification(node);
        
        PTypeReference pTypeReference = node.getType();
        
        if(!Utilities.isStructElement( node ) && Objects.nonNull( pTypeReference ) ) {
            IType typeRef = pTypeReference.getType();

            if(Objects.nonNull( typeRef )){
                _usedTypesAndFunctions.add( typeRef.getTypeName() );
            }
        }
    }

    /**
     * @return Set of names of the used types and functions
     */
    public Set<String> getUsedTypesAndFunctionNames()
    {
        return _usedTypesAndFunctions;
    }

    public void reset()
    {
        _usedTypesAndFunctions = new HashSet<>();
    }
    
}
