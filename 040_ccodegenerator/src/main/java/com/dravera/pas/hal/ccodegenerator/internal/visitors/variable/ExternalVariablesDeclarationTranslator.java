/*
 * Translates each external-variable declaration met in a tree walk into a C external declaration,
 * appended to the shared source creator with a header comment naming the variable. Elementary
 * types, plain and safe, all funnel into one helper that resolves the type to its elementary name.
 * Anonymous arrays collect element type and subrange bounds first, while function block instances
 * and named array types under a user-defined declaration take their own mapping calls. Each
 * declaration gets a fresh resolver, so no type state carries over from one variable to the next.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.variable;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonOperationType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.VariableMapping;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.types.UserDefinedResolver;

public class ExternalVariablesDeclarationTranslator extends DepthFirstAdapter {

    /**
     * Shared with whoever constructed this visitor, so the declarations accumulate there across
     * all visited nodes.
     */
    private SourceCreatorController sourceCreator;
    /**
     * Handed to every type resolver and array visitor this class creates.
     */
    private AstController astController;

    /**
     * The argument order differs from the structure element translator: here the AST controller
     * comes first and the source creator second.
     */
    public ExternalVariablesDeclarationTranslator(AstController ast, 
            SourceCreatorController sourceCreatorController) {
        this.sourceCreator = sourceCreatorController;
        this.astController = ast;

    }



    /**
     * An inline array needs two passes before anything is appended. The resolver turns the element
     * type into its elementary name, and the array visitor reads the dimension subranges from the
     * inline spec.
     */
    @Override
    public void caseAArrayExternalVariable(AArrayExternalVariable node) {

        UserDefinedResolver resolver = new UserDefinedResolver(astController);
        // recogniseType calls back into the resolver; getElementaryType is read only after this
        // call has run.
        node.getType().recogniseType(resolver);

        ArraySpecInitVisitor arrayVisitor = new ArraySpecInitVisitor(astController);
        // getAnonType holds the inline array spec; applying the visitor to it fills getSubRanges
        // for the mapping call below.
        node.getAnonType().apply(arrayVisitor);

        // The header comment is built from the same variable name and node as the declaration
        // itself. The third argument is null on every append in this class, and the declaration
        // node is always passed last.
        sourceCreator.append(VariableMapping.getCExternalArrayVariableDeclaration(node.getName()
                .getText(), resolver.getElementaryType(), arrayVisitor.getSubRanges()),
                CommonMapping.getHeaderComment(CommonOperationType.DECLARE_EXTERNAL_VARIABLE,
                        node.getName().getText(), node), null, node);
    }


    /**
     * A user-defined type may be a function block, a named array type or anything else, and the
     * branches are tested in that order.
     */
    @Override
    public void caseAUserDefinedExternalVariable(AUserDefinedExternalVariable node) {

        // A function block instance is declared by its resolved type name through the function
        // block mapping.
        if(node.getType() instanceof AFunctionblockPou){
            UserDefinedResolver typer = new UserDefinedResolver(astController);
            node.getType().recogniseType(typer);
            // Unlike the shared path, this call passes the resolver's result directly, with no
            // fallback to the declared type name when it is null.
            sourceCreator
            .append(VariableMapping.getCExternalFBVariableDeclaration(node.getName().getText(),
                    typer.getElementaryType()),
                    CommonMapping.getHeaderComment(CommonOperationType.DECLARE_EXTERNAL_VARIABLE,
                            node.getName().getText(), node),
                            null, node);
        }else if(node.getType() instanceof AArrayType){
            // A named array type is passed by its type name with a null subrange list. No array
            // visitor runs here, in contrast to the anonymous case above.
            sourceCreator
            .append(VariableMapping.getCExternalArrayVariableDeclaration(node.getName().getText(),
                    node.getType().getTypeName(), null),
                    CommonMapping.getHeaderComment(CommonOperationType.DECLARE_EXTERNAL_VARIABLE,
                            node.getName().getText(), node),
                            null, node);
        }else{
            // Any other user-defined type takes the shared path and relies on its fallback to the
            // declared type name.
            declareExternalVariable(node);
        }
    }


    /**
     * Each elementary type from here to WORD needs no special handling. All of them go through
     * declareExternalVariable, which reads the name and type from the common external-variable
     * node.
     */
    @Override
    public void caseABoolExternalVariable(ABoolExternalVariable node) {
        declareExternalVariable(node);
    }

    @Override
    public void caseAByteExternalVariable(AByteExternalVariable node) {
        declareExternalVariable(node);
    }

    @Override
    public void caseADateAndTimeExternalVariable(ADateAndTimeExternalVariable node) {
        declareExternalVariable(node);
    }

    @Override
    public void caseADateExternalVariable(ADateExternalVariable node) {
        declareExternalVariable(node);
    }

    @Override
    public void caseADintExternalVariable(ADintExternalVariable node) {
        declareExternalVariable(node);
    }

    @Override
    public void caseADwordExternalVariable(ADwordExternalVariable node) {
        declareExternalVariable(node);
    }

    @Override
    public void caseAIntExternalVariable(AIntExternalVariable node) {
        declareExternalVariable(node);
    }

    @Override
    public void caseALintExternalVariable(ALintExternalVariable node) {
        declareExternalVariable(node);
    }

    @Override
    public void caseALwordExternalVariable(ALwordExternalVariable node) {
        declareExternalVariable(node);
    }

    @Override
    public void caseARealExternalVariable(ARealExternalVariable node) {
        declareExternalVariable(node);
    }

    @Override
    public void caseASintExternalVariable(ASintExternalVariable node) {
        declareExternalVariable(node);    
    }

    @Override
    public void caseATimeExternalVariable(ATimeExternalVariable node) {
        declareExternalVariable(node);
    }

    @Override
    public void caseATodExternalVariable(ATodExternalVariable node) {
        declareExternalVariable(node);
    }

    @Override
    public void caseAUdintExternalVariable(AUdintExternalVariable node) {
        declareExternalVariable(node);    
    }

    @Override
    public void caseAUintExternalVariable(AUintExternalVariable node) {
        declareExternalVariable(node);
    }

    @Override
    public void caseAUlintExternalVariable(AUlintExternalVariable node) {
        declareExternalVariable(node);    
    }

    @Override
    public void caseAUsintExternalVariable(AUsintExternalVariable node) {
        declareExternalVariable(node);
    }

    @Override
    public void caseAWordExternalVariable(AWordExternalVariable node) {
        declareExternalVariable(node);    
    }


    /**
     * The safe variants are translated exactly like their plain counterparts; nothing in this
     * class distinguishes safe from plain types in the output.
     */
    @Override
    public void caseASafeBoolExternalVariable(ASafeBoolExternalVariable node) {
        declareExternalVariable(node);
    }

    @Override
    public void caseASafeByteExternalVariable(ASafeByteExternalVariable node) {
        declareExternalVariable(node);
    }

    @Override
    public void caseASafeDateAndTimeExternalVariable(ASafeDateAndTimeExternalVariable node) {
        declareExternalVariable(node);
    }

    @Override
    public void caseASafeDateExternalVariable(ASafeDateExternalVariable node) {
        declareExternalVariable(node);
    }

    @Override
    public void caseASafeDintExternalVariable(ASafeDintExternalVariable node) {
        declareExternalVariable(node);
    }

    @Override
    public void caseASafeDwordExternalVariable(ASafeDwordExternalVariable node) {
        declareExternalVariable(node);
    }

    @Override
    public void caseASafeIntExternalVariable(ASafeIntExternalVariable node) {
        declareExternalVariable(node);
    }

    @Override
    public void caseASafeLintExternalVariable(ASafeLintExternalVariable node) {
        declareExternalVariable(node);
    }

    @Override
    public void caseASafeLwordExternalVariable(ASafeLwordExternalVariable node) {
        declareExternalVariable(node);
    }

    @Override
    public void caseASafeRealExternalVariable(ASafeRealExternalVariable node) {
        declareExternalVariable(node);
    }

    @Override
    public void caseASafeSintExternalVariable(ASafeSintExternalVariable node) {
        declareExternalVariable(node);
    }

    @Override
    public void caseASafeTimeExternalVariable(ASafeTimeExternalVariable node) {
        declareExternalVariable(node);
    }

    @Override
    public void caseASafeTodExternalVariable(ASafeTodExternalVariable node) {
        declareExternalVariable(node);
    }

    @Override
    public void caseASafeUdintExternalVariable(ASafeUdintExternalVariable node) {
        declareExternalVariable(node);
    }

    @Override
    public void caseASafeUintExternalVariable(ASafeUintExternalVariable node) {
        declareExternalVariable(node);
    }

    @Override
    public void caseASafeUlintExternalVariable(ASafeUlintExternalVariable node) {
        declareExternalVariable(node);
    }

    @Override
    public void caseASafeUsintExternalVariable(ASafeUsintExternalVariable node) {
        declareExternalVariable(node);
    }

    @Override
    public void caseASafeWordExternalVariable(ASafeWordExternalVariable node) {
        declareExternalVariable(node);
    }



    /**
     * Shared path for all non-array, non-FB external variables. The resolver turns the declared
     * type into its elementary type name before the mapping builds the C declaration; a structure,
     * which has none, keeps its own type name, as a local one does.
     */
    private void declareExternalVariable(PExternalVariable node) {
        // A new resolver per call keeps the elementary type of one variable from leaking into the
        // next.
        UserDefinedResolver resolver = new UserDefinedResolver(astController);
        node.getType().recogniseType(resolver);
        // getElementaryType is read twice, once for the null test and once for the value; both
        // reads see the same result of the single recogniseType call above.
        sourceCreator.append(VariableMapping.getCExternalVariableDeclaration(node.getName()
                .getText(), resolver.getElementaryType() != null ? resolver.getElementaryType()
                        : node.getType().getTypeName()),
                CommonMapping.getHeaderComment(CommonOperationType.DECLARE_EXTERNAL_VARIABLE,
                        node.getName().getText(), node), null, node);
    }
}
