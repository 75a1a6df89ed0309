package com.dravera.ssp.compiler.frontend.algorithms.instanceTree.qod;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.PredefinedTemplateNames;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.InstanceTreeBaseVisitor;
import com.dravera.ssp.compiler.frontend.model.derivedData.PouNode;
import com.dravera.ssp.compiler.frontend.model.derivedData.TaskNode;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Visitor generates a Map (Key Name of Variable, value = List of Tasks where global var is an output)
 */
public class GlobalVarUsageVisitor extends InstanceTreeBaseVisitor {
    // the current task
    private TaskNode currentTask = null;
    // the template of the configuration variables
    private IInstanceTemplate configVariables = null;
    // the instance list
    private IInstanceTemplateList<IInstanceTemplate> templateList = null;
    // Map for variable name to list of calling tasks
    private final LinkedHashMap<String, LinkedList<String>> varMap = new LinkedHashMap<>();

    /**
     * The configuration variables template is looked up once here and used for every EXTERNAL
     * lookup, so templateList must contain it.
     */
    public GlobalVarUsageVisitor(IInstanceTemplateList<IInstanceTemplate> templateList) {
        this.templateList = templateList;
        this.configVariables = this.templateList.getInstanceTemplateByName(PredefinedTemplateNames.CONFIGURATION_VARIABLES.toString());
    }

    /**
     * Getter for the map of global output variables to the tasks using them
     *
     * @return the variable map
     */
    public Map<String, LinkedList<String>> getVarMap() {
        // Returns the live map; keys keep the order in which each output global was first seen.
        return varMap;
    }

    @Override
    public VisitorStateEnum actOnTaskNodeBegin(TaskNode taskNode) {
        // POU visits that touch an output global read this task's name, so they must happen
        // between task begin and end.
        this.currentTask = taskNode;
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum actOnTaskNodeEnd(TaskNode taskNode) {
        this.currentTask = null;
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum actOnPouNodeBegin(PouNode pouNode) {
        // Get the typename
        String typeName = pouNode.getTypeName();
        IInstanceTemplate template = templateList.getInstanceTemplateByName(typeName);
        if (template == null) {
            addProblem(EProblemType.TYPE_MISMATCH, String.format("Type %s not found in template list", typeName));
            // The POU's remaining objects are not checked once its own template is missing.
            return VisitorStateEnum.COMPLETE;
        }
        for (IInstanceObject obj : template.getInstanceObjects()) {
            if (obj.getSymbolClass() == SymbolClassEnum.EXTERNAL) {
                // In the configVariables we can find the global variable that is referenced for this external variable
                IInstanceObject globalObj = this.configVariables.getInstanceObjectByName(obj.getElementName());
                if (globalObj == null) {
                    // an external element (POU EXTERNAL) is referenced but not found in the global variables
                    addProblem(EProblemType.INTERNAL_ERROR, String.format("Referenced Variable '%s' not found in the template", obj.getElementName()));
                    // The first unresolved external ends the check of this POU; later externals in
                    // it are not examined.
                    return VisitorStateEnum.COMPLETE;
                }
                // the variable names must fit either via name or enumeration types must be equal - not only the name
                // of the enumeration, but also the values
                String globalTypeName = globalObj.getReferenceName();
                // Names are compared case-insensitively below, as IEC identifiers are.
                String myTypeName = obj.getReferenceName();
                // && binds tighter than ||, so this reads (both ARRAY) or (both ENUM); mixed kinds
                // fall through to the name comparison.
                if ((globalObj.getTypeEnum() == ETypeData.ARRAY) && (obj.getTypeEnum() == ETypeData.ARRAY) ||
                    (globalObj.getTypeEnum() == ETypeData.ENUM) && (obj.getTypeEnum() == ETypeData.ENUM)) {
                    // two arrays or two enumerations - either the name of the array type must fit (e.g. WORD[0..1])
                    // or the enumeration values must fit
                    // first get the type template
                    IInstanceTemplate globalEnumType = templateList.getInstanceTemplateByName(globalObj.getReferenceName());
                    IInstanceTemplate myEnumType = templateList.getInstanceTemplateByName(obj.getReferenceName());
                    // now compare
                    // why am I doing this stuff now?
                    // consider the following case
                    // MyBoolArr (ARRAY OF BOOL) - variable is of named type MyBoolArr
                    // GVL:
                    //    bArr : ARRAY OF BOOL - variable is of anonymous type
                    //
                    // galaxy.mainTask
                    //    MAN::ExtToInt: MyBoolArr = (bArr)
                    TemplateContainer c = new TemplateContainer(globalEnumType, myEnumType);
                    // The container holds the global type first and the referencing type second;
                    // the match is structural, so a named and an anonymous type of the same shape
                    // can fit.
                    if (!typesMatch(c)) {
                        // anonymous types are reported without their type name
                        String globalTypeN = "anonymous Type";
                        String myTypeN = "anonymous Type";
                        // Implicitly declared types have generated names, so they are reported as
                        // "anonymous Type".
                        if (globalEnumType == null || !globalEnumType.isImplcitDeclared()) {
                            globalTypeN = globalTypeName;
                        }
                        if (myEnumType == null || !myEnumType.isImplcitDeclared()) {
                            myTypeN = myTypeName;
                        }
                        addProblem(EProblemType.TYPE_MISMATCH, String.format("Type '%s' of referencing Variable '%s' does not fit to global declared variable type '%s'", myTypeN, obj.getElementName(), globalTypeN));
                    }
                } else if (!globalTypeName.equalsIgnoreCase(myTypeName)) {
                    // both variables must be named and the name must be equal
                    addProblem(EProblemType.TYPE_MISMATCH, String.format("Type '%s' of referencing Variable '%s' does not fit to global declared variable type '%s'", myTypeName, obj.getElementName(), globalTypeName));
                }
                // check if it's in output - put it in map in different case
                if (globalObj.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION) {
                    // The key is the external's element name, which equals the global's name since
                    // the lookup used it; each task is listed once per variable.
                    LinkedList<String> list = this.varMap.get(obj.getElementName());
                    if (list == null) {
                        list = new LinkedList<String>();
                        this.varMap.put(obj.getElementName(), list);
                    }
                    // add if not already exists
                    addUnique(list, this.currentTask.getNodeName());
                }
            }
        }
        return VisitorStateEnum.WORKING;
    }

    /**
     * Returns <tt>true</tt> if <code>globalEnumType</code> equals <code>myEnumType</code> (value conditions for enumeration or
     * element conditions for array types
     *
     * @param templates check the enumeration or array types
     * @return the comparison result
     */
    private boolean typesMatch(TemplateContainer templates) {
        boolean isEqual = true;
        // No match when either side has no template, e.g. a reference name missing from the
        // template list.
        if (templates.secondTemplate == null || templates.firstTemplate == null) {
            return false;
        }
        // special check for enumerations defined by refined
        // in case of reference to a variable: get its data type from the globalTemplate
        // get from its enumeration item its datatype
        if (templates.secondTemplate.getTypeEnum() == ETypeData.REDEFINED && templates.firstTemplate.getTypeEnum() == ETypeData.REDEFINED) {
            // sanity check
            if (templates.secondTemplate.isImplcitDeclared() == templates.firstTemplate.isImplcitDeclared()) {
                // For REDEFINED types the first element's name is taken as the underlying type
                // name, so both templates need at least one element.
                String enumTypeName = templates.secondTemplate.getElements().get(0).getElementName();
                IInstanceTemplate enumType = templateList.getInstanceTemplateByName(enumTypeName);
                // try again, now with the real enumeration types
                enumTypeName = templates.firstTemplate.getElements().get(0).getElementName();
                // The container is changed in place, so the ARRAY/ENUM checks below run on the
                // resolved types, not on the REDEFINED ones.
                templates.firstTemplate = templateList.getInstanceTemplateByName(enumTypeName);
                // just swap to enum type
                templates.secondTemplate = enumType;
                // now check again
                return typesMatch(templates);
            }
        }
        // Arrays match only with equal implicitness, equal object count, equal ranges in every
        // dimension and an equal element type name; a 2-D and a 1-D array never match.
        if (templates.secondTemplate.getTypeEnum() == ETypeData.ARRAY && templates.firstTemplate.getTypeEnum() == ETypeData.ARRAY) {
            // sanity check
            if (templates.secondTemplate.isImplcitDeclared() == templates.firstTemplate.isImplcitDeclared()) {
                List<IInstanceObject> globalEnumList = templates.secondTemplate.getInstanceObjects();
                List<IInstanceObject> myEnumList = templates.firstTemplate.getInstanceObjects();
                if (globalEnumList.size() == myEnumList.size()) {
                    // Only the first object of each array is compared, and both lists must hold at
                    // least one object.
                    IInstanceObject tmpGEnumList = globalEnumList.get(0);
                    IInstanceObject tmpMyEnumList = myEnumList.get(0);
                    if (tmpGEnumList != null && tmpMyEnumList != null) {
                        IRange[] rg1 = tmpMyEnumList.getCount();
                        IRange[] rg2 = tmpGEnumList.getCount();
                        int dim = rg1.length;
                        if (dim == rg2.length) {
                            // element count in all dimensions match
                            for (int i = 0; i < dim && isEqual; i++) {
                                IRange ri1 = rg1[i];
                                IRange ri2 = rg2[i];
                                // intermediate result
                                if (!ri1.equals(ri2)) {
                                    // set this to false - result
                                    isEqual = false;
                                }
                            }
                        } else {
                            isEqual = false;
                        }
                        if (isEqual) {
                            // check reference name - if not equal, then names are not equal, so mark the array as different
                            if (!tmpMyEnumList.getReferenceName().equalsIgnoreCase(tmpGEnumList.getReferenceName())) {
                                isEqual = false;
                            }
                        }
                    } else {
                        isEqual = false;
                    }
                } else {
                    isEqual = false;
                }
            } else {
                isEqual = false;
            }
        } else if (templates.secondTemplate.getTypeEnum() == ETypeData.ENUM && templates.firstTemplate.getTypeEnum() == ETypeData.ENUM) {
            // sanity check
            if (templates.secondTemplate.isImplcitDeclared() == templates.firstTemplate.isImplcitDeclared()) {
                List<IInstanceObject> globalEnumList = templates.secondTemplate.getInstanceObjects();
                List<IInstanceObject> myEnumList = templates.firstTemplate.getInstanceObjects();
                if (globalEnumList.size() == myEnumList.size()) {
                    int listSize = globalEnumList.size();
                    // Enum values are compared position by position, so (RED, GREEN) and (GREEN,
                    // RED) do not match; case is ignored.
                    for (int i = 0; i < listSize; i++) {
                        IInstanceObject tmp1 = globalEnumList.get(i);
                        IInstanceObject tmp2 = myEnumList.get(i);
                        // check the enumeration names - if names are different then the enumeration values must be different
                        if (!tmp1.getElementName().equalsIgnoreCase(tmp2.getElementName())) {
                            // The first differing value ends the comparison.
                            return false;
                        }
                    }
                } else {
                    // different number of enumeration values
                    isEqual = false;
                }
            } else {
                // both variables must be implicit declared or both must not - otherwise return false
                isEqual = false;
            }
        } else {
            // otherwise return false
            isEqual = false;
        }
        return isEqual;
    }

    /**
     * Method used to add an element only if it doesn't exists yet
     *
     * @param l the list were the new value is added
     * @param v the added value
     */
    private void addUnique(List<String> l, String v) {
        // Linear search with case-sensitive equals, unlike the type name checks; task lists stay
        // short, so this costs little.
        boolean found = false;
        for (String k : l) {
            if (v.equals(k)) {
                found = true;
                break;
            }
        }
        // if found - don't add it
        if (!found) {
            l.add(v);
        }
    }

    /**
     * Pair of two IInstanceTemplate objects
     */
    static class TemplateContainer {
        // the two InstanceTemplates
        IInstanceTemplate firstTemplate = null;
        /**
         * Fields are package-visible because typesMatch replaces both templates while resolving
         * REDEFINED types.
         */
        IInstanceTemplate secondTemplate = null;

        /**
         * Constructor
         *
         * @param firstTemplate  the first template
         * @param secondTemplate the second template
         */
        public TemplateContainer(IInstanceTemplate firstTemplate, IInstanceTemplate secondTemplate) {
            this.firstTemplate = firstTemplate;
            this.secondTemplate = secondTemplate;
        }
    }
}
