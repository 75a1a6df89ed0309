/*
 * Builds a flat instance table for a resource from begin/end callbacks for the resource, its tasks
 * and the nested POU instances, recording each POU instance as a FlatInstance in the order its
 * begin callback arrives. Two stacks move in step with the callbacks: idTypeStack holds the path
 * of resource, task and POU identifiers used for the MD5-based qualified name and the
 * dot-separated name, and instanceStack holds the open FlatInstances so a new instance can find
 * its parent. Each begin must be matched by its end so the pops restore the enclosing context.
 * Templates are fetched by POU name and cached, and the first fetch of each POU assigns its code
 * index. The nested VarTempExtractor derives the temporary-data range stored as each non-function
 * instance's init offset and size.
 */
package com.dravera.ssp.compiler.backend.algorithms.instanceData;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInstance;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInstanceRoot;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstanceTable;
import com.dravera.ssp.compiler.backend.model.instanceTable.FlatInstance;
import com.dravera.ssp.compiler.backend.model.instanceTable.FlatInstanceTable;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceObject;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplate;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.ISspIdType;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.model.sspNamespace.ASspInstanceType;
import com.dravera.ssp.compiler.common.model.sspNamespace.PouType;
import com.dravera.ssp.compiler.common.model.sspNamespace.ResourceClassType;
import com.dravera.ssp.compiler.common.model.sspNamespace.ResourceType;
import com.dravera.ssp.compiler.common.model.sspNamespace.TaskClassType;
import com.dravera.ssp.compiler.common.model.sspNamespace.TaskType;
import com.dravera.ssp.compiler.common.tools.Md5Calculator;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.PredefinedTemplateNames;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * Instance numbers are handed out in begin order, so a parent always gets a smaller number than
 * any of its children; number 0 is left for the optional global instance.
 */
public class InstanceTableGenerationVisitor implements IInstanceTableVisitor {

    /**
     * Used only to report an FB pointer found inside a function template.
     */
    private static final Logger logger = Logger.getLogger(InstanceTableGenerationVisitor.class);

    /**
     * the current instance counter, also holds the unique id number
     */
    private long instanceCounter;

    /**
     * the resulting instanceTable
     */
    private final FlatInstanceTable instanceTable;

    /**
     * the stack of currently open instances
     */
    private final LinkedList<FlatInstance> instanceStack;

    /**
     * the instance templates
     */
    private final IBackendInstanceTemplateList<IInstanceTemplate> templateList;

    /**
     * for the md5 sum calculation, we need a stack of the IDs
     */
    private final LinkedList<ISspIdType> idTypeStack;

    /**
     * the taskNumber where the program is executed
     */
    private int taskNumber;

    /**
     * the code index counter
     */
    private long codeIndexCounter;

    /**
     * the template cache - used to fast find a template by its name
     */
    private final TreeMap<String, BackendInstanceTemplate> templateCache;

    /**
     * whether a global instance shall be created
     */
    private final boolean createGlobalInstance;

    /**
     * extractor for extracting the temp variable offset and size
     */
    private final VarTempExtractor varTempExtractor;

    /**
     * Default constructor
     * @param templateList
     *              the templates
     * @param createGlobalInstance
     *              if true the global instance 0 will be created.
     */
    public InstanceTableGenerationVisitor(final IBackendInstanceTemplateList<IInstanceTemplate> templateList, final boolean createGlobalInstance) {
        this.instanceCounter = 0;
        this.instanceTable = new FlatInstanceTable();
        this.instanceStack = new LinkedList<FlatInstance>();

        this.templateList = templateList;
        this.idTypeStack = new LinkedList<ISspIdType>();
        // Pre-incremented for each newly cached template, so code indices start at 1 and 0 stays
        // free for the global instance.
        this.codeIndexCounter = 0;
        // Keyed by the POU name exactly as given, in case-sensitive String order, so each distinct
        // name triggers one template-list lookup and one code index.
        this.templateCache = new TreeMap<String, BackendInstanceTemplate>();
        this.createGlobalInstance = createGlobalInstance;
        // A single extractor is reused for every non-function POU; each setTemplate/getVarTempSize
        // pair overwrites its state.
        this.varTempExtractor = new VarTempExtractor();
    }

    /**
     * Getter.
     * @return the instanceTable
     */
    public IFlatInstanceTable getInstanceTable() {
        return this.instanceTable;
    }

    @Override
    public void actOnPouBegin(final IBackendInstance instance) {
        // Pushing the POU identifier before computing names makes this instance's own name the
        // last element of its qualified path.
        final PouType pouType = new PouType(instance.getInstanceName());
        this.idTypeStack.push(pouType);

        final FlatInstance flatInstance = new FlatInstance();
        flatInstance.setInstanceName(instance.getInstanceName());
        flatInstance.setPouName(instance.getPouName());
        flatInstance.setPouType(instance.getPouType());
        flatInstance.setFullQualifiedInstanceName(this.computeInstanceId());
        flatInstance.setDotSeperatedQualifiedInstanceName(this.getDotSeparatedInstanceName());
        flatInstance.setTaskNumber(this.taskNumber);
        flatInstance.setCodeAccessString(instance.getCodeAccessID());
        flatInstance.setDataAccessString(instance.getDataAccessID());
        flatInstance.setProtected(instance.isProtected());

        // set flat-instance-channel-A-only flag
        if (instance.isChannelAonly()) {
            flatInstance.setChannelAonly();
        }

        // Drawn before any child instance can begin, which keeps numbering in begin order.
        final long instanceNumber = this.nextInstanceNumber();

        // Cache first.
        BackendInstanceTemplate template = this.templateCache.get(instance.getPouName());
        if (template == null) {
            template = (BackendInstanceTemplate) this.templateList.getInstanceTemplateByName(instance.getPouName());
            if (template == null) {
                throw new InternalCompilerException(String.format("POU Template %s not found", instance.getPouName()));
            }
            // Only a first lookup reaches here, so the first three distinct POUs get code indices
            // 1, 2 and 3 however many instances each has.
            this.codeIndexCounter++;
            template.setCodeIndex(this.codeIndexCounter);
            this.templateCache.put(instance.getPouName(), template);
        }

        // The POU type is matched by enum name ignoring case; functions get an init range starting
        // at 0 sized by computeTemplateInitSize, all other POU types use the VAR_TEMP range.
        if (instance.getPouType().name().equalsIgnoreCase(PouTypeEnum.FUNCTION.name())) {
            flatInstance.setInitOffset(0);
            // take FCT_PTR offset as Temp size
            final long sizeTemp = this.computeTemplateInitSize(template);
            flatInstance.setInitSize(sizeTemp);
        }
        else {
            // setTemplate must precede getVarTempSize, and getOffset is valid only after
            // getVarTempSize has run on the same template, since it reads the first temporary
            // object found there.
            this.varTempExtractor.setTemplate(template);
            final long sizeTemp = this.varTempExtractor.getVarTempSize();
            // A POU without temporaries gets no init offset or size from this method.
            if (sizeTemp > 0) {
                flatInstance.setInitOffset(this.varTempExtractor.getOffset());
                flatInstance.setInitSize(sizeTemp);
            }
        }

        // All instances of the same POU share this index.
        flatInstance.setCodeIndex(template.getCodeIndex());

        // if stack is empty then we start with instance
        if (this.instanceStack.isEmpty()) {
            // 0xFFFFFFFF marks a top-level instance that has no parent and therefore no offset
            // inside one.
            flatInstance.setParentInstanceNumber(0xFFFFFFFFL);
            flatInstance.setOffsetInParentInstance(0xFFFFFFFFL);
        }
        else {
            // otherwise look for the parent in stack
            final FlatInstance parent = this.instanceStack.peek();
            flatInstance.setParentInstanceNumber(parent.getInstanceNumber());
            flatInstance.setOffsetInParentInstance(this.findOffsetInParent(parent, instance.getInstanceName()));
        }

        flatInstance.setInstanceNumber(instanceNumber);

        // Added before its children, so the table lists instances parent-first in begin order.
        this.instanceTable.getInstances().add(flatInstance);

        // Pushed last so that nested begins see this instance as their parent until actOnPouEnd
        // pops it.
        this.instanceStack.push(flatInstance);
    }

    /**
     * Compute size of INSTANCE_INIT element. It is set to the temp size of a function - i.e. the offset of the
     * first FCT_PTR or ACCUMULATOR object, or else the end of the last object.
     *
     * @param template
     *              the instance template
     * @return the size of the INSTANCE_INIT element; 0 if FB instances are used.
     */
    private long computeTemplateInitSize(final BackendInstanceTemplate template) {
        // Stays 0 when the template or its object list is null.
        long sizeInitSection = 0L;
        if (template != null) {
            final List<IInstanceObject> instanceObjects = template.getInstanceObjects();
            if (instanceObjects != null) {
                for (final IInstanceObject object : instanceObjects) {
                    // Objects that are not BackendInstanceObject are skipped and do not move the
                    // end position.
                    if (object instanceof BackendInstanceObject) {
                        final ETypeData typeEnum = object.getTypeEnum();
                        // An FB pointer stops the scan with an error log and a size of 0.
                        if (typeEnum == ETypeData.FB_PTR) {
                            logger.error("[Error] usage of FB instances isnot allowed in functions");
                            return 0L;
                        }
                        else if ((typeEnum == ETypeData.FCT_PTR) || (typeEnum == ETypeData.ACCUMULATOR)) {
                            // The first FCT_PTR or ACCUMULATOR ends the temp area at its own
                            // offset, e.g. objects at 0 (size 4) and 4 (size 8) followed by an
                            // FCT_PTR at 16 give 16.
                            return ((BackendInstanceObject) object).getOffset();
                        }
                        // Otherwise the end of the object just seen is kept; without any such
                        // pointer the result is the end of the last object, 12 in the example
                        // above.
                        sizeInitSection = ((BackendInstanceObject) object).getOffset()
                                + ((BackendInstanceObject) object).getSize();
                    }
                }
            }
        }
        return sizeInitSection;
    }

    @Override
    public void actOnPouEnd(final IBackendInstance instance) {
        // These pops mirror actOnPouBegin's two pushes, so begin and end calls must pair up or
        // later names and parents refer to the wrong context.
        this.idTypeStack.pop();

        this.instanceStack.pop();

    }

    @Override
    public void actOnResourceBegin(final String name) {
        // The class marker goes below the resource identifier; actOnResourceEnd pops both.
        final ResourceClassType resourceClassType = new ResourceClassType();
        this.idTypeStack.push(resourceClassType);

        final ResourceType resourceType = new ResourceType(name);
        this.idTypeStack.push(resourceType);

        // Each resource begin overwrites the table's resource name.
        this.instanceTable.setResourceName(name);

        // Built while only the resource entries are on the stack, so its qualified names are those
        // of the resource itself.
        if (this.createGlobalInstance) {
            // create global instance
            final FlatInstance instance = new FlatInstance();
            instance.setInstanceName(name);
            instance.setPouName(name);
            instance.setPouType(PouTypeEnum.RESOURCE_DECLARATION);
            instance.setFullQualifiedInstanceName(this.computeInstanceId());
            instance.setDotSeperatedQualifiedInstanceName(this.getDotSeparatedInstanceName());
            // Instance number 0 and code index 0 are values the two counters never hand out.
            instance.setTaskNumber(0xFFFF);
            instance.setInstanceNumber(0L);
            instance.setCodeIndex(0L);
            instance.setParentInstanceNumber(0xFFFFFFFFL);
            instance.setOffsetInParentInstance(0xFFFFFFFFL);
            instance.setCodeAccessString("ssp.platform.sw_domain::common.invalid");
            // The data access string wraps the resource name followed by the global-variables
            // template name between "[#" and "#]".
            instance.setDataAccessString("[#" + name + PredefinedTemplateNames.GLOBAL_VARIABLES + "#" + "]");
            // Kept separately as the table's global instance rather than added to the instance
            // list.
            this.instanceTable.setGlobalInstance(instance);
        }
    }

    @Override
    public void actOnResourceEnd(final String name) {
        // Two pops undo the resource identifier and its class marker.
        this.idTypeStack.pop();
        this.idTypeStack.pop();
    }

    @Override
    public void actOnTaskBegin(final IBackendInstanceRoot root) {

        // This task number applies to every POU begun until the next task begin; actOnTaskEnd does
        // not reset it.
        this.taskNumber = root.getTaskNumber();

        final TaskClassType taskClassType = new TaskClassType();
        this.idTypeStack.push(taskClassType);

        final TaskType taskType = new TaskType(root.getTaskName());
        this.idTypeStack.push(taskType);

    }

    @Override
    public void actOnTaskEnd(final IBackendInstanceRoot root) {
        // Two pops undo the task identifier and its class marker.
        this.idTypeStack.pop();
        this.idTypeStack.pop();
    }

    /**
     * Create the next instance number
     *
     * @return the new instance number
     *
     */
    private long nextInstanceNumber() {
        // Pre-increment: with the counter at 0 the first POU instance gets 1.
        return ++this.instanceCounter;
    }

    private long findOffsetInParent(final FlatInstance flatInstance, final String instanceName) {

        // The parent's template comes straight from the template list, not from the cache.
        final IInstanceTemplate template = this.templateList.getInstanceTemplateByName(flatInstance.getPouName());

        long offset = 0;
        // Names match ignoring case; the last matching object wins and 0 is returned when no
        // object has the child's name.
        for (final IInstanceObject o : template.getInstanceObjects()) {
            if (o.getElementName().equalsIgnoreCase(instanceName)) {
                offset = ((IBackendInstanceObject) o).getOffset();
            }
        }

        return offset;
    }

    /**
     * descendingIterator walks from the first pushed entry to the last, so the path handed to
     * Md5Calculator runs from the outermost entry to the current POU.
     */
    private String computeInstanceId() {
        // first map to values and then calculate md5
        return Md5Calculator.createInstanceIdFromType(this.idTypeStack.descendingIterator());
    }

    /**
     * Joins only the ASspInstanceType entries, outermost first, and lowercases the result; entries
     * named Res1 and Main give "res1.main".
     */
    private String getDotSeparatedInstanceName() {
        final StringBuffer ret = new StringBuffer();
        final Iterator<ISspIdType> iter = this.idTypeStack.descendingIterator();
        while (iter.hasNext()) {
            final ISspIdType sspIdType = iter.next();
            if (sspIdType instanceof ASspInstanceType) {
                ret.append(sspIdType.getInstanceName());
                ret.append(".");
            }
        }
        // Removes the trailing dot; at least one instance-type entry must be present, otherwise
        // setLength gets -1 and throws.
        ret.setLength(ret.length() - 1);
        return ret.substring(0, ret.length()).toLowerCase();
    }

    /**
     * Extractor to find the VAR_TEMP section of a POU.
     */
    private static class VarTempExtractor {

        /**
         * All result fields are recomputed by each getVarTempSize call; getOffset depends on
         * firstTempObject from the latest call.
         */
        private long varTempSize;
        private BackendInstanceObject firstTempObject;
        private BackendInstanceObject secondTempObject;
        private IBackendInstanceTemplate template;

        public VarTempExtractor() {
            this.varTempSize  = 0L;
            this.firstTempObject = null;
            this.secondTempObject = null;
            this.template = null;
        }

        /**
         * Set template, i.e. POU to analyze.
         * @param template
         *          the template to analyze
         */
        public void setTemplate(final IBackendInstanceTemplate template) {
            this.template = template;
        }

        /**
         * Compute size of the protected VAR_TEMP section could be in middle or end of POU template.
         * @return the size of the VAR_TEMP section
         */
        public long getVarTempSize() {
            // Reset so objects found in a previously analyzed template do not carry over.
            this.varTempSize = 0;
            this.firstTempObject = null;
            this.secondTempObject = null;

            if (this.template != null) {
                final List<IInstanceObject> instanceObjects = this.template.getInstanceObjects();
                if (instanceObjects != null) {
                    for (final IInstanceObject object : instanceObjects) {
                        if (object instanceof BackendInstanceObject) {
                            // The first temporary is kept; every later temporary overwrites
                            // secondTempObject, so it ends as the last temporary in template
                            // order.
                            if (object.getSymbolClass() == SymbolClassEnum.TEMPORARY) {
                                if (this.firstTempObject == null) {
                                    this.firstTempObject = (BackendInstanceObject) object;
                                }
                                else {
                                    this.secondTempObject = (BackendInstanceObject) object;
                                }
                            }
                            // check if unprotected VAR_TEMP are available
                            if (this.firstTempObject != null) {
                                final long offset = this.firstTempObject.getOffset();
                                final long endProtVarTemp = this.firstTempObject.getOffset();
                                // if unprotected VAR_TEMP are available then compute size to the offset of the unprotected VAR_TEMP
                                if (this.secondTempObject != null) {
                                    // Spans from the first temporary to the end of the last: first
                                    // at offset 16 and last at offset 24 with size 8 give 24 - 16
                                    // + 8 = 16.
                                    this.varTempSize = this.secondTempObject.getOffset() - offset + this.secondTempObject.getSize();
                                }
                                // otherwise set size of protected VAR_TEMP
                                else {
                                    // With a single temporary the range is just its own size.
                                    this.varTempSize = this.firstTempObject.getSize();
                                }
                            }
                        }
                        else {
                            // Any object of another type aborts the analysis.
                            throw new InternalCompilerException("expecting a BackendInstanceObject");
                        }

                    }
                }
            }

            // Returns 0 when the template is null, has no object list or has no temporaries.
            return this.varTempSize;
        }

        /**
         * Getter.
         * @return the offset of the VAR_TEMP section
         */
        public long getOffset() {
            // Returns 0 without a template; with one, it needs getVarTempSize to have found a
            // temporary object, otherwise it throws.
            long offset = 0;
            if (this.template != null) {
                if (this.firstTempObject != null) {
                    offset = this.firstTempObject.getOffset();
                }
                else {
                    throw new InternalCompilerException("template is null");
                }
            }

            return offset;
        }

    }
}
