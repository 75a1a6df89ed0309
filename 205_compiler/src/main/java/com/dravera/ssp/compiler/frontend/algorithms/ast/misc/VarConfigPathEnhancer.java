/*
 * Checks and completes the variable paths of VAR_CONFIG instance initializers. For each
 * initializer, actOnInstanceInitializerBegin first inserts a segment naming the program
 * configuration whose POU declares the variable in the path's second segment. The walk over the
 * segments then resolves the resource, that configuration's instance template and each variable in
 * turn, descending through POU and FB_PTR variables until it reaches a variable of another type.
 * The initializer's declared type is then compared with that variable's type. The per-initializer
 * fields are filled segment by segment in path order and cleared by actOnInstanceInitializerEnd;
 * only instance initializations are walked, and global symbol tables are skipped.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.misc;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.IInstanceInitializer;
import com.dravera.ssp.compiler.frontend.interfaces.IProgramConfiguration;
import com.dravera.ssp.compiler.frontend.interfaces.IResourceDeclaration;
import com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.GlobalSymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.InstanceInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.SymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

/**
 * Checks VAR_CONFIG paths and inserts the name of the program configuration
 * that declares the referenced variable.
 * <p>
 * Global symbol tables are not traversed.
 */
public class VarConfigPathEnhancer extends StateControlledVisitor {
    private IInstanceTemplateList<IInstanceTemplate> templateList = null;
    private Ast ast = null;
    /**
     * Resource matched by the first path segment that names a known resource; null until then.
     */
    private IResourceDeclaration currentResource = null;
    /**
     * Template the next named segment is looked up in: first the program configuration's type,
     * then the type of each POU or FB_PTR variable.
     */
    private IInstanceTemplate currentTemplate = null;
    /**
     * Set once a segment resolves to a variable that is neither POU nor FB_PTR; any further named
     * segment is then an error.
     */
    private boolean afterComplexType = false;
    /**
     * Type data of that variable, compared with the declared type's type data in
     * actOnTypeReferenceBegin.
     */
    private ETypeData complexTypeData = null;
    /**
     * Reference name of that variable, used to fetch its template for the content comparison.
     */
    private String complexReferenceName;
    /**
     * Restricts the index-segment error to paths inside instance initializers.
     */
    private boolean inInstanceInitializer = false;

    public VarConfigPathEnhancer(Ast ast, IInstanceTemplateList<IInstanceTemplate> templateList) {
        this.templateList = templateList;
        this.ast = ast;
    }

    @Override
    public void actOnGlobalSymbolTableBegin(GlobalSymbolTable globalSymbolTable) {
        // Leaves the global symbol table's contents unwalked.
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    @Override
    public void actOnInstanceInitializerBegin(InstanceInitializer instanceInitializer) {
        inInstanceInitializer = true;
        VariableReference variableReference = instanceInitializer.getReferencedVariable();
        try {
            Vector<ReferenceSegment> segments = variableReference.getContainedSegments();
            // With fewer than three segments nothing is inserted and an internal error is
            // reported.
            if (segments.size() < 3) {
                throw new InternalCompilerException("Missing elements in VAR_CONFIG path");
            }
            // The first segment names the resource, the second the variable that
            // findConfigurationName looks up in each program configuration's POU.
            ReferenceSegment resourceSeg = segments.elementAt(0);
            ReferenceSegment taskSeg = segments.elementAt(1);
            String resourceName = resourceSeg.getSegmentName();

            String taskName = taskSeg.getSegmentName();

            IResourceDeclaration resDecl = null;
            // Resource names match case-insensitively, and the first match wins.
            for (IResourceDeclaration iResourceDeclaration : ast.getSWConfiguration().getResourceDeclarations()) {
                if (iResourceDeclaration.getName().equalsIgnoreCase(resourceName)) {
                    resDecl = iResourceDeclaration;
                    break;
                }
            }
            if (resDecl == null) {
                throw new InternalCompilerException(String.format("Resource '%s' not found", resourceName));
            }
            // find the program configuration whose POU declares the variable
            String pouName = findConfigurationName(taskName, resDecl);
            // An empty result means that no program configuration of the resource has a POU
            // declaring the variable.
            if (pouName.isEmpty()) {
                throw new InternalCompilerException(String.format("[Internal ERROR] PseudoPou for '%s' not found", taskName));
            }


            // Inserted at index 1, e.g. [res, counter, value] becomes [res, prog, counter, value]
            // when configuration prog has a POU declaring counter; the segment walk relies on this
            // order.
            NamedReferenceSegment refSeg = new NamedReferenceSegment(pouName);
            variableReference.getContainedSegments().insertElementAt(refSeg, 1);

        } catch (InternalCompilerException e) {
            // The segment is inserted only when every check above passed; any failure is reported
            // on the initializer as an internal error.
            reportProblem(instanceInitializer, EProblemType.INTERNAL_ERROR, e.getMessage());
        }
    }

    @Override
    public void actOnTypeReferenceBegin(TypeReference typeReference) {
        // Uses the fields set while walking the path segments, so it must run after the variable
        // reference has been walked.
        IType tal = typeReference.getReferencedType();
        String typeName = "";
        if (tal != null) {
            String name = tal.getTypeName();
            IInstanceTemplate candidate = templateList.getInstanceTemplateByName(name);
            // combined is the template of the variable the path resolved to; when both templates
            // are found, they are compared by content.
            IInstanceTemplate combined = templateList.getInstanceTemplateByName(complexReferenceName);
            name = tal.getTypeName();
            // Implicit types appear in messages under their qualifier's name.
            if (tal.isImplicit()) {
                name = tal.getTypeQualifier().getName();
            }
            if (candidate != null && combined != null) {
                boolean ok = candidate.compareContent(combined);
                String t = combined.getName();
                if (combined.isImplcitDeclared()) {
                    t = combined.getTypeEnum().getName();
                }
                if (!ok) {
                    setState(VisitorStateEnum.NO_TRAVERSAL);
                    reportProblem(typeReference, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, String.format("Type referenced in VAR_CONFIG ('%s') does not match type declared for referenced variable ('%s')",
                            name, t));
                }
            } else if (tal.getTypeQualifier().getTypeData() != complexTypeData) {
                // Without both templates, the declared type's type data must equal that of the
                // resolved variable; combined being null only changes the message.
                if (combined == null) {
                    reportProblem(typeReference, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, String.format("Type referenced in VAR_CONFIG ('%s') cann not be checked against variable declaration", name));
                } else {
                    if (combined.isImplcitDeclared()) {
                        typeName = combined.getTypeEnum().getName();
                    } else {
                        typeName = combined.getName();
                    }
                    reportProblem(typeReference, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, String.format("Type referenced in VAR_CONFIG ('%s') does not match type declared for referenced variable ('%s')",
                            name, typeName));
                }
                setState(VisitorStateEnum.NO_TRAVERSAL);
            }
        } else {
            reportProblem(typeReference, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, String.format("[Error] No type for '%s' referenced in VAR_CONFIG", typeReference.getName()));
            setState(VisitorStateEnum.NO_TRAVERSAL);
            return;
        }
        // Set on every path so the type reference's own children are not walked;
        // traverseInstanceInitializer turns it back to WORKING.
        setState(VisitorStateEnum.NO_TRAVERSAL);

    }

    @Override
    public void actOnInstanceInitializerEnd(InstanceInitializer instanceInitializer) {
        // Clearing here makes the next instance initializer start its resolution from the resource
        // again.
        currentResource = null;
        currentTemplate = null;
        afterComplexType = false;
        complexTypeData = null;
        complexReferenceName = null;
        inInstanceInitializer = false;

    }

    @Override
    public void actOnNamedReferenceSegmentBegin(NamedReferenceSegment namedReferenceSegment) {
        // Each segment is handled by how far resolution has got: resource, then program
        // configuration, then variables in the current template.
        if (afterComplexType) {
            reportProblem(namedReferenceSegment, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, String.format("Segment '%s' follows a complex type which is not allowed", namedReferenceSegment.getSegmentName()));
            setState(VisitorStateEnum.NO_TRAVERSAL);
        } else if (currentResource == null) {
            // A segment that names no resource leaves currentResource null, so the next segment is
            // tried as a resource too.
            IResourceDeclaration res = ast.getSWConfiguration().lookupResource(namedReferenceSegment.getSegmentName());
            if (res != null) {
                currentResource = res;
            }
        } else if (currentTemplate == null) {
            // Search program configuration
            for (IProgramConfiguration iProgramConfiguration : currentResource.getProgramConfigurations()) {
                // Configuration names match case-insensitively; the configuration's type reference
                // name selects the template.
                if (iProgramConfiguration.getName().equalsIgnoreCase(namedReferenceSegment.getSegmentName())) {
                    String n = iProgramConfiguration.getTypeReference().getName();
                    currentTemplate = templateList.getInstanceTemplateByName(n);
                    break;
                }
            }
            if (currentTemplate == null) {
                reportProblem(namedReferenceSegment, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, String.format("Invalid configuration of VAR_CONFIG path at segment '%s'", namedReferenceSegment.getSegmentName()));
                setState(VisitorStateEnum.NO_TRAVERSAL);
            }
        } else {
            IInstanceObject ao = currentTemplate.getInstanceObjectByName(namedReferenceSegment.getSegmentName());
            if (ao == null) {
                reportProblem(namedReferenceSegment, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, String.format("Invalid configuration of VAR_CONFIG path, presumably variable '%s' has not been declared", namedReferenceSegment.getSegmentName()));
                setState(VisitorStateEnum.NO_TRAVERSAL);
            } else {
                String referenceTypeName = ao.getReferenceName();
                // POU and FB_PTR variables move the lookup into their type's template; any other
                // variable ends the path.
                if (ao.getTypeEnum() == ETypeData.POU || ao.getTypeEnum() == ETypeData.FB_PTR) {
                    currentTemplate = templateList.getInstanceTemplateByName(referenceTypeName);
                } else {
                    // complex Type
                    afterComplexType = true;
                    complexTypeData = ao.getTypeEnum();
                    complexReferenceName = referenceTypeName;
                }
            }

        }
    }

    @Override
    public void actOnIndexReferenceSegmentBegin(IndexReferenceSegment indexReferenceSegment) {
        if (inInstanceInitializer) {
            reportProblem(indexReferenceSegment, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "Only named reference segments allowed for VAR_CONFIG");
            // COMPLETE rather than NO_TRAVERSAL: traverseInstanceInitializer resets only
            // NO_TRAVERSAL, so this initializer's type check and end handler are skipped.
            setState(VisitorStateEnum.COMPLETE);
        }
    }

    private String findConfigurationName(String globalVarName, IResourceDeclaration res) {
        // Returns the lowercased name of the first program configuration, in declaration order,
        // whose POU's symbol table gives a non-empty lookup for the name, or an empty string when
        // none does.
        String pouName = "";
        for (IProgramConfiguration pc : res.getProgramConfigurations()) {
            String name = pc.getTypeReference().getName();
            SymbolTable symTab = ast.getPouByName(name).getSymbolTable();
            if (symTab != null) {
                ArrayList<?> lst = symTab.lookup(globalVarName);
                if (lst != null && !lst.isEmpty()) {
                    pouName = pc.getName().toLowerCase();
                    break;
                }
            }
        }
        return pouName;
    }


    @Override
    public void traverseInstanceInitializer(InstanceInitializer instanceInitializer) {
        // Begin completes the path before its segments are walked, so the walk sees the inserted
        // program configuration segment.
        actOnInstanceInitializerBegin(instanceInitializer);
        if (getState() == VisitorStateEnum.WORKING) {
            VariableReference vr = instanceInitializer.getReferencedVariable();
            if (vr != null) vr.acceptWalker(this);
        }
        if (getState() == VisitorStateEnum.WORKING) {
            // The declared type is checked only if walking the path left the state WORKING.
            TypeReference tr = instanceInitializer.getDeclaredType();
            if (tr != null) tr.acceptWalker(this);
        }

        // A NO_TRAVERSAL set by a segment or by the type check is turned back to WORKING, so the
        // end handler clears the fields for the next initializer.
        if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
            setState(VisitorStateEnum.WORKING);
        }
        if (getState() == VisitorStateEnum.WORKING) {
            actOnInstanceInitializerEnd(instanceInitializer);
        }
    }


    @Override
    public void traverseSoftwareConfiguration(ISoftwareConfig softwareConfiguration) {
        actOnSoftwareConfigurationBegin(softwareConfiguration);
        if (getState() == VisitorStateEnum.WORKING) {
            // Only the instance initializations are walked; a null list is skipped.
            List<IInstanceInitializer> lst = softwareConfiguration.getInstanceInitializations();
            if (lst != null) {
                for (IInstanceInitializer ii : lst) {
                    ii.acceptWalker(this);
                }
            }
        }
        if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
            setState(VisitorStateEnum.WORKING);
        }
        if (getState() == VisitorStateEnum.WORKING) {
            actOnSoftwareConfigurationEnd(softwareConfiguration);
        }
    }

    @Override
    public void traverseVariableReference(VariableReference variableRef) {
        actOnVariableReferenceBegin(variableRef);
        if (getState() == VisitorStateEnum.WORKING) {
            // The state is checked again before each segment, so the walk stops at the first
            // segment that reports a problem.
            for (ListIterator<ReferenceSegment> it = variableRef.getContainedSegments().listIterator(); it.hasNext() && getState() == VisitorStateEnum.WORKING; ) {
                ReferenceSegment abi = it.next();
                abi.acceptWalker(this);
            }
        }
        if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
            setState(VisitorStateEnum.WORKING);
        }
        if (getState() == VisitorStateEnum.WORKING) {
            actOnVariableReferenceEnd(variableRef);
        }
    }
}
