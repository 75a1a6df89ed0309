/*
 * Builds initializer templates from the AST through a fixed chain of walker passes. A
 * variable-configuration path pass comes first, then initializer checks, value calculation, array
 * flattening, merging, and finally template building over the POU and type tables. Each pass must
 * finish without errors before the next one runs; on the first failing pass its errors are copied
 * into the initializer list and the run returns false. After the templates are built, each POU
 * initializer template is reordered to follow the instance-object order of its matching type
 * template. Callers read the result and any errors through getInitializerTemplates.
 */
package com.dravera.ssp.compiler.frontend.generators;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.TemplateList;
import com.dravera.ssp.compiler.common.model.instanceTemplates.initializer.InitializerTemplate;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.frontend.algorithms.ast.intermediateGeneration.InitTemplateBuilder;
import com.dravera.ssp.compiler.frontend.algorithms.ast.misc.FlattenArrayInitalizer;
import com.dravera.ssp.compiler.frontend.algorithms.ast.misc.InitValueCalculator;
import com.dravera.ssp.compiler.frontend.algorithms.ast.misc.MergeInitializer;
import com.dravera.ssp.compiler.frontend.algorithms.ast.misc.VarConfigPathEnhancer;
import com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis.InitializerCheckVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;

public class InitializerTemplateGenerator {

    private static final Logger logger = Logger.getLogger(InitializerTemplateGenerator.class);

    private final Ast ast;
    private final IInstanceTemplateList<IInstanceTemplate> templates;
    /**
     * Created once per generator and never reset, so calling generateInitializers twice on the
     * same object adds templates and errors to the same list.
     */
    private final TemplateList<IInitializerTemplate> initializerTemplates = new TemplateList<>(ETemplateListType.INITIALIZER_TEMPLATE_LIST);

    public InitializerTemplateGenerator(Ast ast, IInstanceTemplateList<IInstanceTemplate> templates) {
        this.ast = ast;
        this.templates = templates;
    }

    /**
     * Returns true only when every pass reports no errors and every POU initializer could be
     * matched and sorted; on false, the reason is stored as errors in the initializer list.
     */
    public boolean generateInitializers(){
        VarConfigPathEnhancer varConfigPathEnhancer = new VarConfigPathEnhancer(ast, templates);
        ast.getSWConfiguration().acceptWalker(varConfigPathEnhancer);
        if (varConfigPathEnhancer.hasError()){
            initializerTemplates.addErrors(varConfigPathEnhancer.getErrors());
            return false;
        }
        //The variable initializers are pointing to the pou table and need to be checked for validity
        InitializerCheckVisitor visitor = new InitializerCheckVisitor(templates);
        // The same visitor walks the POU table and then the software configuration, so errors from
        // both walks are collected before the single check below.
        ast.getPouTable().acceptWalker(visitor);
        ast.getSWConfiguration().acceptWalker(visitor);
        if (visitor.hasError()){
            initializerTemplates.addErrors(visitor.getErrors());
            return false;
        }

        //The new initializer expressions need to be evaluated for their value and the template is created
        InitValueCalculator initValueCalculator = new InitValueCalculator(templates);
        ast.acceptWalker(initValueCalculator);
        if (initValueCalculator.hasError()){
            initializerTemplates.addErrors(initValueCalculator.getErrors());
            return false;
        }

        FlattenArrayInitalizer arrayInitializer = new FlattenArrayInitalizer();
        ast.acceptWalker(arrayInitializer);
        if (arrayInitializer.hasError()){
            initializerTemplates.addErrors(arrayInitializer.getErrors());
            return false;
        }

        MergeInitializer mergeInitializer = new MergeInitializer(ast.getTypeTable(), ast.getPouTable());
        ast.acceptWalker(mergeInitializer);
        if (mergeInitializer.hasError()){
            initializerTemplates.addErrors(mergeInitializer.getErrors());
            return false;
        }

        //The initializers are now "completed"
        InitTemplateBuilder initTemplateGenerator = new InitTemplateBuilder();

        //The type table in order to be able to get names of particularly liked datatypes is used
        initTemplateGenerator.setTypeTemplates(templates);

        // One builder walks both the POU table and the type table, so getInitializerData below
        // returns the templates gathered from both walks.
        ast.getPouTable().acceptWalker(initTemplateGenerator);
        ast.getTypeTable().acceptWalker(initTemplateGenerator);
        if (initTemplateGenerator.hasError()){
            initializerTemplates.addErrors(initTemplateGenerator.getErrors());
            return false;
        }

        for (InitializerTemplate initializerTemplate : initTemplateGenerator.getInitializerData()) {
            initializerTemplates.add(initializerTemplate);
        }

        IInitializerTemplate init;
        // The double cast through the raw Collection views the element collection as
        // IInstanceTemplate without a compile-time type check.
        for (IInstanceTemplate template : (Collection<IInstanceTemplate>) (Collection) templates.getElements()) {
            if(template.getTypeEnum() == ETypeData.POU){
                // Initializer templates are matched to type templates by name; a POU type with no
                // initializer template is skipped and does not count as an error.
                init = initializerTemplates.getInstanceTemplateByName(template.getName());
                if(init != null){
                    // Sorting needs a one-to-one match, for example 3 instance objects against 3
                    // initializer elements; 3 against 2 fails here with an internal error.
                    if(template.getInstanceObjects().size() == init.getElements().size()){
                        ArrayList<String> instanceObjectNames = new ArrayList<>();
                        for (IInstanceObject instanceObject : (List<IInstanceObject>) template.getInstanceObjects()) {
                            instanceObjectNames.add(instanceObject.getElementName());
                        }
                        // The initializer elements are reordered to follow the order of
                        // instanceObjectNames; a false result ends the whole run with an internal
                        // error.
                        if(init.sortByList(instanceObjectNames)){
                            if (logger.isDebugEnabled()){
                                logger.debug("Initializer-Template");
                                logger.debug(template.toString());
                            }
                        }else {
                            addProblem(EProblemType.INTERNAL_ERROR, String.format("Error occured while sorting initializers of type: '%s'", template.getName()));
                            return false;
                        }
                    }else{
                        addProblem(EProblemType.INTERNAL_ERROR, String.format("Different number of elements in type template and initializer template '%s'", template.getName()));
                        return false;
                    }
                }
            }
        }

        return true;
    }

    public IInstanceTemplateList<IInitializerTemplate> getInitializerTemplates() {
        return initializerTemplates;
    }

    /**
     * Wraps a message as a Problem with a trace log entry and stores it in the initializer list,
     * where getInitializerTemplates exposes it to callers.
     */
    private void addProblem(EProblemType problemType, String message){
        Problem error = new Problem();
        error.setProblemType(problemType);
        error.setErrorText(message);
        error.addTraceLog(1);
        initializerTemplates.addError(error);

    }
}
