package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.SymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;

import java.util.ArrayList;

/**
 * This class :
 * - creates an arbitry order list of enum elements which were declared in a type declaration
 */
public class EnumDeclVisitor extends StateControlledVisitor {

    private final ArrayList<EnumElement> declaredEnumElements = new ArrayList<>();

    /**
     * Anonymous enums seen so far in the current symbol table.
     */
    private final ArrayList<EnumerationType> anonymousEnumTypes = new ArrayList<>();

    /**
     * Only non-implicit enum types are collected. Implicit (anonymous) enums are checked per
     * variable instead.
     */
    public EnumDeclVisitor(TypeTable typeTable) {
        //create list of EnumElements in declared enum
        for(IType type : typeTable.getAllTypes()){
            if(type instanceof EnumerationType){
                if(!type.isImplicit()){
                    declaredEnumElements.addAll(((EnumerationType)type).getElements());
                }
            }
        }
    }

    @Override
    public void actOnSymbolTableEnd(SymbolTable symbolTable) {

        // once a symbol table has been out, the enums of the pou are dumped
        anonymousEnumTypes.clear();
    }

    @Override
    public void actOnVariableBegin(Variable var) {

        if(var.getDeclaredType().getReferencedType() instanceof EnumerationType){
            EnumerationType enumType = (EnumerationType) var.getDeclaredType().getReferencedType();
            if(enumType.isImplicit()){

                //** check if enum elements of the anonymous type declaration are present in an enum element of a type declaration
                for(EnumElement anonymousElement : enumType.getElements()){
                    for(EnumElement declaredEnumElement : declaredEnumElements){
                        if(anonymousElement.getInterfaceString().equalsIgnoreCase(declaredEnumElement.getInterfaceString())){
                            addNodeProblem(var, EProblemType.DUPLICATE_ENUMERATION_ELEMENT, String.format(
                                    "Namespace conflict. Anonymous enum declaration contains an element '%s' that is also present in an enum from a type declaration.",
                                    anonymousElement.getInterfaceString()
                            ));
                        }
                    }
                }

                //** check if enum elements of the anonymous type declaration are present in any other enum of anonymous type declaration
                //** ignore own enum
                for(EnumerationType combi : anonymousEnumTypes){
                    // This condition governs the whole loop below. A type with the same name,
                    // ignoring case, is skipped, so an enum is never compared with itself.
                    if(!enumType.getTypeName().equalsIgnoreCase(combi.getTypeName()))
                    for(EnumElement anonymousElement : enumType.getElements()){
                        for(EnumElement anonymousEnumElementToCompare : combi.getElements()){
                            if(anonymousElement.getInterfaceString().equalsIgnoreCase(anonymousEnumElementToCompare.getInterfaceString())){
                                addNodeProblem(var, EProblemType.DUPLICATE_ENUMERATION_ELEMENT, String.format(
                                        "Namespace conflict. Anonymous enum declaration contains an" +
                                                "element '%s' that is also present in an anonymous enum from the same pou.",
                                        anonymousElement.getInterfaceString()
                                ));
                            }
                        }
                    }
                }

                // The enum is added after the checks, so it is compared only with anonymous enums
                // met before it. It is added again for each variable that uses it.
                this.anonymousEnumTypes.add(enumType);
            }
        }
    }
}
