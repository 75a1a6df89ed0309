/*
 * Builds a variable configuration for one resource by walking a flattened instance table and
 * looking up each instance's aligned templates, initializer templates and the instance
 * configuration lists. For every instance it collects references to globals and I/O, 4-byte
 * code-index entries for child instances, RAM initial values, function references, and retained or
 * persistent (NV) variables with their initial data as Intel HEX strings. The global-variable
 * instance is handled first, then the other instances in table order. A map of inherited storage
 * classes is filled while earlier instances are processed and read for later ones, so instance
 * order affects the result.
 */
package com.dravera.ssp.compiler.backend2.generators;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerObject;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstance;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.varconfig.IMscVarConfigurationResult;
import com.dravera.ssp.compiler.backend.model.varConfig.GlobalReference;
import com.dravera.ssp.compiler.backend.model.varConfig.InstanceData;
import com.dravera.ssp.compiler.backend.model.varConfig.MscVarConfiguration;
import com.dravera.ssp.compiler.backend.model.varConfig.MscVarConfigurationError;
import com.dravera.ssp.compiler.backend.model.varConfig.NVVariable;
import com.dravera.ssp.compiler.backend.model.varConfig.RamVariable;
import com.dravera.ssp.compiler.backend.model.varConfig.VarConfigFunctionReference;
import com.dravera.ssp.compiler.backend.model.varConfig.VarConfiguration;
import com.dravera.ssp.compiler.backend2.utils.BHex2Intel;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IExternalReference;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IFunctionReference;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IInstanceConfigurationList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IVariableInitializer;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IGlobalReference;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.INVVariable;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IRamVariable;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IVarConfigFunctionReference;
import com.dravera.ssp.compiler.constants.EBackendTypes;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;
import java.util.Vector;

public class BVarConfigGenerator {
    /**
     * Source of every template list used here: default and global instance templates, initializer
     * templates, productions and consumptions.
     */
    private final IMscAlignedData           alignedData;

    /**
     * Flattened table taken from the wrapper at construction; later calls use only this inner
     * table.
     */
    private final IFlatInstanceTable        instanceTable;

    /**
     * Holds the function references, variable initializers and pointer offsets that decide which
     * instance gets which entries.
     */
    private final IInstanceConfigurationList        instanceConfiguration;

    /**
     * Gives the byte order for multi-byte values and is passed to the recursive init-buffer
     * generator.
     */
    private final EBackendTypes                     backendType;

    /**
     * Keys are lowercased dotted paths of FB pointer elements. Values are the storage class that
     * instances at those paths inherit. The map lives as long as this generator, so entries from
     * one generateVarConfiguration call remain for the next.
     */
    private final TreeMap<String, StorageClassEnum> storageClassByName;


    public BVarConfigGenerator(final IMscAlignedData alignedData, final IMscInstanceTable instanceTable,
            final IInstanceConfigurationList instanceConfiguration, final EBackendTypes backendType) {
        this.alignedData = alignedData;
        this.instanceTable = instanceTable.getInstanceTable();
        this.instanceConfiguration = instanceConfiguration;
        this.storageClassByName = new TreeMap<>();
        this.backendType = backendType;
    }


    /**
     * Returns either a complete configuration or an error result with a single exception. The
     * first InternalCompilerBackendException from any helper stops the walk, and the partly filled
     * configuration is dropped.
     */
    public IMscVarConfigurationResult generateVarConfiguration() {

        VarConfiguration varConfiguration = null;
        IMscVarConfigurationResult result;

        varConfiguration = new VarConfiguration(this.instanceTable.getResourceName());

        try {
            IFlatInstance instance;
            IInstanceTemplate template;
            IInitializerTemplate initializerTemplate;
            InstanceData data;
            List<IRamVariable> ramVariables;
            List<IGlobalReference> globalReferences;
            List<IVarConfigFunctionReference> functionReferences;
            Vector<INVVariable> nvVariables;
            Iterator<IFlatInstance> instancesItr;
            LinkedHashMap<String, IRamVariable> initRamVariables;

            // The global instance gets only NV variables, read from the "__globalVariables"
            // templates. With no RAM initializer map passed, its initial data comes from templates
            // alone.
            instance = this.instanceTable.getGlobalInstance();
            if (instance != null) {
                template = this.alignedData.getGlobalTemplates()
                        .getInstanceTemplateByName("__globalVariables");
                initializerTemplate = this.alignedData.getInitializers()
                        .getInstanceTemplateByName("__globalVariables");

                nvVariables = this.getNVVariables(instance, template, initializerTemplate, null);

                data = new InstanceData(instance.getInstanceNumber());
                data.setNVVariables(nvVariables);
                varConfiguration.getInstanceData().add(data);
            }

            // Each regular instance is looked up by its POU name in the default templates and the
            // initializer templates.
            instancesItr = this.instanceTable.getInstances().iterator();
            while (instancesItr.hasNext()) {
                instance = instancesItr.next();
                data = new InstanceData(instance.getInstanceNumber());

                globalReferences = this.getGlobalReferences(instance);
                data.setGlobalReferences(globalReferences);

                // Child code-index entries come first, then instance-configuration initial values
                // in the map's insertion order. The same map is passed on so matching NV variables
                // use those values.
                ramVariables = this.getChildRamVariables(instance);
                initRamVariables = this.getInitializerRamVariables(instance);
                ramVariables.addAll(initRamVariables.values());
                data.setRamVariables(ramVariables);

                functionReferences = this.getFunctionReferences(instance);
                data.setFunctionReferences(functionReferences);

                template = this.alignedData.getDefaultTemplates()
                        .getInstanceTemplateByName(instance.getPouName());
                initializerTemplate = this.alignedData.getInitializers()
                        .getInstanceTemplateByName(instance.getPouName());
                nvVariables = this.getNVVariables(instance, template, initializerTemplate, initRamVariables);
                data.setNVVariables(nvVariables);

                varConfiguration.getInstanceData().add(data);
            }

            result = new MscVarConfiguration(varConfiguration);

        } catch (InternalCompilerBackendException e) {
            // Only the exception that stopped generation is reported, so the error list always has
            // exactly one entry.
            List<InternalCompilerBackendException> errors = null;
            errors = new ArrayList<InternalCompilerBackendException>();
            errors.add(e);
            result = new MscVarConfigurationError(errors);
        }

        return result;
    }


    /**
     * Collects function-pointer entries for one instance. A configured reference is used when its
     * local name is an object in the instance's POU template, the referenced function name differs
     * from the POU name, and the task numbers match. The pointer's offset is then paired with the
     * data of each table instance whose dotted name matches the referenced instance name. If
     * several instances match, each adds one entry.
     */
    private List<IVarConfigFunctionReference> getFunctionReferences(IFlatInstance instance) {

        List<IVarConfigFunctionReference> refs;
        IBackendInstanceTemplate template;
        Iterator<IFunctionReference> fctRefItr;
        Iterator<IFlatInstance> objectsItr;

        IFlatInstance flatInstance;
        IFunctionReference fctRef;
        String instanceName;
        String fctRefName;
        long instanceNumber;
        long offset;
        long codeIndex;
        long initSize;
        long initOffset;
        String dataAccess;
        IInstanceObject ptrObject;
        VarConfigFunctionReference ref;

        refs = new Vector<IVarConfigFunctionReference>();

        template = (IBackendInstanceTemplate) alignedData.getDefaultTemplates()
                .getInstanceTemplateByName(instance.getPouName());

        fctRefItr = this.instanceConfiguration.getFunctionReference().iterator();
        while (fctRefItr.hasNext()){
            fctRef = fctRefItr.next();

            ptrObject = template.getInstanceObjectByName(fctRef.getLocalName());
            if (ptrObject == null){
                // no pointer object for this reference in the template: skip
                continue;
            }

            fctRefName = fctRef.getFunctionRefName();
            // A reference whose function name equals this instance's own POU name
            // (case-insensitive) is not added.
            if (instance.getPouName().equalsIgnoreCase(fctRefName)){
                continue;
            }

            if (!ptrObject.getElementName().equalsIgnoreCase(fctRef.getLocalName())){
                continue;
            }

            // Only references configured for the same task as this instance are used.
            if (instance.getTaskNumber() != fctRef.getTaskNumber()){
                continue;
            }

            offset = ((IBackendInstanceObject) ptrObject).getOffset();
            instanceName = fctRef.getReferencedInstanceName();

            // The search does not stop at the first match, so duplicate qualified names give one
            // entry each.
            objectsItr = this.instanceTable.getInstances().iterator();
            while (objectsItr.hasNext()){
                flatInstance = objectsItr.next();

                if (instanceName.equalsIgnoreCase(flatInstance.getDotSeperatedQualifiedInstanceName())){
                    instanceNumber = flatInstance.getInstanceNumber();
                    codeIndex = flatInstance.getCodeIndex();
                    initOffset = flatInstance.getInitOffset();
                    initSize  = flatInstance.getInitSize();
                    dataAccess = flatInstance.getDataAccessString();

                    ref = new VarConfigFunctionReference(offset, instanceNumber, codeIndex, initOffset, initSize, dataAccess);
                    refs.add(ref);
                }
            }
        }


        return refs;
    }


    /**
     * Turns instance-configuration initializers that target this instance into RAM variables. The
     * keys are the lowercased full qualified instance name plus "." plus the lowercased local
     * name. getNVVariables builds its lookup key the same way. A repeated key replaces the stored
     * value, but the key keeps its first position in the LinkedHashMap.
     */
    private LinkedHashMap<String, IRamVariable> getInitializerRamVariables(final IFlatInstance instance)
            throws InternalCompilerBackendException {

        LinkedHashMap<String, IRamVariable> ramVariables;
        IRamVariable ramVariable;
        IVariableInitializer initializer;
        IBackendInstanceTemplate template;
        IBackendInitializerTemplate initTemplate;
        IBackendInstanceObject object;
        IBackendInitializerObject initObject;
        String dataStr;
        ETypeData typeEnum;
        long offset;
        long objectSize;
        long initSize;
        String name;
        String[] pathArray;
        StringBuffer bufferedPath;

        ramVariables = new LinkedHashMap<String, IRamVariable>();
        // instance path without its second segment, as used by the initializers
        pathArray = instance.getDotSeperatedQualifiedInstanceName().split("[.]");
        // For example, "res.task.fb1" becomes "resfb1". The remaining segments are joined without
        // dots so they can be compared with an initializer path that also has its dots removed.
        bufferedPath = new StringBuffer();
        for (int i = 0; i < pathArray.length; i++) {
            if (i != 1) {
                bufferedPath.append(pathArray[i]);
            }
        }

        Iterator<IVariableInitializer> iterator = this.instanceConfiguration.getVariableInitializers().iterator();
        while (iterator.hasNext()) {

            initializer = iterator.next();

            // Comparison ignores case and dots, so an initializer path "Res.FB1" matches the
            // example above.
            if (initializer.getInstancePath().replace(".", "").equalsIgnoreCase(bufferedPath.toString())) {

                template = (IBackendInstanceTemplate) this.alignedData.getDefaultTemplates()
                        .getInstanceTemplateByName(instance.getPouName());
                // The value for each initializer is looked up by "path.localName" in the single
                // "__instance_configuration" initializer template.
                initTemplate = (IBackendInitializerTemplate) this.alignedData.getInitializers()
                        .getInstanceTemplateByName("__instance_configuration");

                object = (IBackendInstanceObject) template.getInstanceObjectByName(initializer.getLocalName());
                initObject = (IBackendInitializerObject) initTemplate
                        .getInitializerObjectByName(initializer.getInstancePath() + "." + initializer.getLocalName());

                offset = object.getOffset();
                objectSize = object.getSize();
                initSize = initObject.getSize();
                // The initializer has to fill the target object exactly. For example, a 4-byte
                // object with a 2-byte initializer stops the whole generation.
                if (objectSize == initSize) {

                    dataStr = initObject.getValue();
                    typeEnum = initObject.getTypeEnum();

                    // A leaf value is encoded by the initializer's own type and size. A structured
                    // value is encoded by generating all bytes of the initializer template it
                    // references.
                    if (object.isLeaf()) {
                        dataStr = this.toIntelHex(dataStr, typeEnum, initSize);
                    } else {
                        // special case: if we have a struct we have to generate
                        // the used init template
                        initTemplate = (IBackendInitializerTemplate) this.alignedData.getInitializers()
                                .getInstanceTemplateByName(initObject.getReferenceName());

                        dataStr = this.getInitDataHex(initTemplate);
                    }

                    name = instance.getFullQualifiedInstanceName().toLowerCase() + "."
                            + initializer.getLocalName().toLowerCase();

                    ramVariable = new RamVariable(offset, objectSize, dataStr);
                    ramVariables.put(name, ramVariable);
                    continue;
                }
                // Reached only when the sizes differ; a matching size always leaves through the
                // continue above.
                throw new InternalCompilerBackendException(
                        "[Error] Object and VarConfig Initializer Sizes do not match.");

            }
        }
        return ramVariables;

    }

    /**
     * Produces the full byte image of an initializer template, including nested templates, and
     * converts it to one Intel HEX string.
     */
    private String getInitDataHex(IBackendInitializerTemplate template) throws InternalCompilerBackendException {
        BInitBufferRecursive  bufferRecursive = new BInitBufferRecursive(this.alignedData.getInitializers(), backendType, template);
        bufferRecursive.generateBytesForTemplate(template);

        ByteBuffer initBuffer = bufferRecursive.getInitData();
        byte[] initBytes;
        String hex;

        List<Integer> value = null;
        // If the buffer is missing or has no backing array, the value list stays null and is
        // passed to the HEX conversion as is.
        if ((initBuffer != null) && (initBuffer.hasArray()) ) {
            initBytes = initBuffer.array();

            int size = initBytes.length;
            value = new ArrayList<Integer>(size);
            for (int i = 0; i < size; i++) {
                 // Java bytes are signed, so a byte 0xFF is passed on as the Integer -1.
                 value.add(Integer.valueOf(initBytes[i]));
            }
        }
        hex = BHex2Intel.makeIntelHexString(value);

        return hex;
    }


    /**
     * Scans the whole table for instances whose parent number equals this instance's number. Each
     * child found gives one 4-byte RAM value holding the child's code index.
     */
    private List<IRamVariable> getChildRamVariables(final IFlatInstance instance) throws InternalCompilerBackendException {
        String codeHex;
        List<IRamVariable> list = new Vector<IRamVariable>();
        List<IFlatInstance> childInstances = this.instanceTable.getInstances();
        long instanceNumber;
        for (IFlatInstance childInstance : childInstances) {

            instanceNumber = childInstance.getParentInstanceNumber();
            if (instanceNumber == instance.getInstanceNumber()) {
                // The code index is written 4 bytes after the child's start inside the parent. For
                // example, a child at offset 16 gets its entry at offset 20.
                long offset = childInstance.getOffsetInParentInstance() + 4;

                // The index is encoded as exactly 4 bytes in the backend's byte order.
                codeHex = BHex2Intel.makeIntelHexString(childInstance.getCodeIndex(), this.backendType.getByteOrder(),
                        4);
                IRamVariable ramVariable = new RamVariable(offset, 4, codeHex);

                list.add(ramVariable);
            }
        }

        return list;
    }


    /**
     * Builds the offset pairs that connect this instance's external references to their target
     * objects. An input reference targets a consumption object, an output reference targets a
     * production object, and any other reference targets a global variable. Targets other than
     * inputs also get a second pair for the high part.
     */
    private List<IGlobalReference> getGlobalReferences(IFlatInstance instance) throws InternalCompilerBackendException {

        List<IGlobalReference> list = new Vector<IGlobalReference>();
        String instanceName;

        instanceName = instance.getDotSeperatedQualifiedInstanceName();

        Iterator<IExternalReference> iterator = this.instanceConfiguration.getPointerOffsets().iterator();
        IExternalReference ref;
        IBackendInstanceObject object;
        IBackendInstanceObject globalObject;
        IInstanceObject ioObject;
        long objectOffset;
        long globalOffset;
        boolean addHiByte = true;

        while (iterator.hasNext()) {
            ref = iterator.next();

            // Pointer offsets are matched against the instance's dotted qualified name, ignoring
            // case.
            if (ref.getInstancePath().equalsIgnoreCase(instanceName)) {
                object = (IBackendInstanceObject) (this.alignedData.getDefaultTemplates()
                        .getInstanceTemplateByName(instance.getPouName())).getInstanceObjectByName(ref.getLocalName());
                ioObject = null;
                addHiByte = true;

                // Input references get no second pair; addHiByte is reset to true for every
                // reference so this choice does not carry over.
                if (ref.getMemoryLocation() == LocationTypeEnum.INPUT_LOCATION) {
                    addHiByte = false;

                    ioObject = findIoObject(object, ref, LocationTypeEnum.INPUT_LOCATION);
                } else if (ref.getMemoryLocation() == LocationTypeEnum.OUTPUT_LOCATION) {

                    ioObject = findIoObject(object, ref, LocationTypeEnum.OUTPUT_LOCATION);
                } else {
                    // Non-I/O references are looked up by their local name in the
                    // "__globalvariables" global template.
                    globalObject = (IBackendInstanceObject) (this.alignedData.getGlobalTemplates()
                            .getInstanceTemplateByName("__globalvariables"))
                                    .getInstanceObjectByName(ref.getLocalName());

                    ioObject = globalObject;
                }

                // After the branches, globalObject always holds the resolved target for this
                // reference, whichever list it came from.
                globalObject = (IBackendInstanceObject) ioObject;

                if ((object != null) && (globalObject != null)) {
                    objectOffset = object.getOffset();
                    globalOffset = globalObject.getOffset();

                    GlobalReference globalRef = new GlobalReference(globalOffset, objectOffset);
                    list.add(globalRef);

                    if (addHiByte == true) {
                        // The high part lies after the global, production and consumption areas.
                        // For example, with sizes 100, 20 and 30, a target at 8 paired with object
                        // offset 12 gives a second pair (158, 16).
                        long prodAndCons = this.alignedData.getGlobalTemplates().getSize()
                                + this.alignedData.getProductions().getSize()
                                + this.alignedData.getConsumptions().getSize();
                        globalRef = new GlobalReference(globalOffset + prodAndCons, objectOffset + 4);
                        list.add(globalRef);
                    }

                } else {
                    // Both the local object and its target must resolve, otherwise generation
                    // stops.
                    throw new InternalCompilerBackendException("Cannot get offset because backend object is null.");
                }

            }
        }
        return list;
    }


    /**
     * Searches consumptions for inputs and productions otherwise. It returns the first matching
     * object found in any template except "global_production0", or null if there is none.
     */
    private IInstanceObject findIoObject(final IInstanceObject instanceObject, final IExternalReference ref, LocationTypeEnum lte)
            throws InternalCompilerBackendException {

        IBackendInstanceObject inObject = null;
        IInstanceTemplateList list = null;
        IInstanceObject obj = null;
        String name = "";

        // Any location other than INPUT_LOCATION searches the production templates.
        if (lte == LocationTypeEnum.INPUT_LOCATION) {
            list = this.alignedData.getConsumptions();
        } else {
            list = this.alignedData.getProductions();
        }

        // Struct and Array need to generate the appendix of the IOs
        if ((instanceObject.getTypeEnum() == ETypeData.STRUCT) 
                || (instanceObject.getTypeEnum() == ETypeData.ARRAY) ) {
            name = getPathSuffix(instanceObject);
        }

        Iterator<IInstanceTemplate> iTemplate = list.getElements().iterator();
        while (iTemplate.hasNext()) {
            IInstanceTemplate template = iTemplate.next();

            if (!template.getName().equalsIgnoreCase("global_production0")) {
                // The first candidate name is the resource name plus the referenced name plus any
                // struct or array suffix.
                obj = template.getInstanceObjectByName(this.instanceTable.getResourceName() + "."
                        + ref.getReferencedName() + name);
                inObject = (IBackendInstanceObject) obj;
                if (inObject != null) {
                    break;
                }
                // The second candidate name is this instance's path plus the local name and the
                // same suffix.
                obj = template.getInstanceObjectByName(ref.getInstancePath() + "." + ref.getLocalName() + name);
                inObject = (IBackendInstanceObject) obj;
                if (inObject != null) {
                    break;
                }
            }
        }

        // The last lookup result is returned, so if no candidate matched in any template the
        // result is null.
        return inObject;
    }


    /**
     * Builds the name suffix from a struct or array object down to its first leaf element.
     */
    private String getPathSuffix(IInstanceObject object) throws InternalCompilerBackendException {

        // Walks down through first elements until it reaches a leaf. `object` always holds the
        // previous level and `instanceObj` the current one.
        StringBuilder builder;

        IInstanceObject instanceObj = object;

        builder = new StringBuilder();

        IInstanceTemplate template;
        boolean pointerAppend = false;

        // Example: a two-dimensional array whose element is named "elem" and is a struct whose
        // first field is the leaf "x" gives ".0.0.elem.x". The array step adds the two zeros, and
        // the struct step adds the element name followed by the field name.
        while (true) {
            boolean arrayHandled = false;

            template = this.alignedData.getDefaultTemplates()
                    .getInstanceTemplateByName(instanceObj.getReferenceName());
            if (template != null) {

                IInstanceObject childInstanceObj = template.getElements().get(0);
                if (childInstanceObj != null) {
                    // Resolve the redefines
                    while (childInstanceObj.getTypeEnum() == ETypeData.REDEFINED) {
                        template = this.alignedData.getDefaultTemplates()
                                .getInstanceTemplateByName(childInstanceObj.getReferenceName());
                        childInstanceObj = template.getElements().get(0);
                    }
                    instanceObj = childInstanceObj;


                    // Right after an array step, a struct element adds its own name before its
                    // first field's name.
                    if ((pointerAppend == true) && (object.getTypeEnum() == ETypeData.STRUCT)) {
                        builder = builder.append(".").append(object.getElementName());
                        pointerAppend = false;
                    }

                    // The zero count comes from the child's ranges, so it is one ".0" per range of
                    // the array element object.
                    if (object.getTypeEnum() == ETypeData.ARRAY) {
                        // first element: one zero index per array dimension
                        int dim = instanceObj.getCount().length;
                        for (int i = 0; i < dim; i++) {
                            builder = builder.append(".").append("0");
                        }
                        arrayHandled = true;
                        pointerAppend = true;

                    } else {
                        pointerAppend = false;
                    }
                } else {
                    throw new InternalCompilerBackendException(
                            "VarConfigurationGenerator: cannot find instance object for appendix");
                }
            } else {
                throw new InternalCompilerBackendException(
                        "VarConfigurationGenerator: cannot find template for appendix");
            }

            // After an array step, the element name is left out here because the struct branch
            // above adds it on the next round.
            if (!arrayHandled) {
                builder = builder.append(".").append(instanceObj.getElementName());
            }
            object = instanceObj;

            // The walk ends only at a leaf. If no leaf is ever reached, one of the lookups above
            // throws.
            if (instanceObj.isLeaf()) {
                return builder.toString();
            }
        }

    }


    /**
     * Produces one NV entry for each retained or persistent element of the template. An element
     * also qualifies when it sits below an FB pointer whose storage class was recorded earlier. FB
     * pointer elements add no entry; they only record a storage class for the instance they point
     * to.
     */
    private Vector<INVVariable> getNVVariables(final IFlatInstance instance, final IInstanceTemplate template,
            final IInitializerTemplate initializerTemplate, final LinkedHashMap<String, IRamVariable> ramInitList)
            throws InternalCompilerBackendException {

        Vector<INVVariable> variables;
        Iterator<IInstanceObject> iterator;
        IInstanceObject tObject;
        IBackendInstanceObject object;
        IBackendInitializerObject initializerObj;
        INVVariable nvVariable;
        IRamVariable ramVariable;
        StringBuilder nameBulider;
        String initData = null;
        boolean containsStorageClass = false;
        StorageClassEnum storageClassEnum = null;


        variables = new Vector<INVVariable>();

        // Instances below an FB pointer take over the storage class stored
        // for that pointer.
        if (storageClassByName.containsKey(instance.getDotSeperatedQualifiedInstanceName().toLowerCase())) {
            containsStorageClass = true;
            storageClassEnum = storageClassByName.get(instance.getDotSeperatedQualifiedInstanceName().toLowerCase());
        }

        iterator = template.getElements().iterator();
        while (iterator.hasNext()) {
            tObject = iterator.next();

            // Function pointers, accumulators, elements in the listed symbol classes and elements
            // located on I/O are never included. All other elements need a retain or persistent
            // class, or an inherited one.
            if (tObject.getTypeEnum() != ETypeData.FCT_PTR && tObject.getTypeEnum() != ETypeData.ACCUMULATOR
                    && tObject.getSymbolClass() != SymbolClassEnum.IN_OUT
                    && tObject.getSymbolClass() != SymbolClassEnum.TEMPORARY
                    && tObject.getSymbolClass() != SymbolClassEnum.EXTERNAL
                    && tObject.getSymbolClass() != SymbolClassEnum.ACCESS
                    && tObject.getSymbolClass() != SymbolClassEnum.CONFIG
                    && tObject.getSymbolClass() != SymbolClassEnum.UNDEFINED
                    && tObject.getSymbolClass() != SymbolClassEnum.RETURN_VALUE
                    && tObject.getSymbolClass() != SymbolClassEnum.SYSTEM
                    && tObject.getIOLocationClass() != LocationTypeEnum.INPUT_LOCATION
                    && tObject.getIOLocationClass() != LocationTypeEnum.OUTPUT_LOCATION
                    && (tObject.getStorageClass() == StorageClassEnum.RETAIN
                            || tObject.getStorageClass() == StorageClassEnum.PERSISTENT
                            || tObject.getStorageClass() == StorageClassEnum.RETAIN_PERSISTENT
                            || containsStorageClass)
            ) {

                // The inherited class is passed on unchanged, so a whole chain of pointers keeps
                // the class of its first retained pointer.
                if (tObject.getTypeEnum() == ETypeData.FB_PTR) {
                    String name = instance.getDotSeperatedQualifiedInstanceName() + "." + tObject.getElementName();
                    // pass on the inherited storage class if there is one,
                    // else the pointer's own storage class
                    if (containsStorageClass) {
                        storageClassByName.put(name.toLowerCase(), storageClassEnum);
                    } else {
                        storageClassByName.put(name.toLowerCase(), tObject.getStorageClass());
                    }
                    continue;
                }

                object = (IBackendInstanceObject) tObject;
                initializerObj = (IBackendInitializerObject) initializerTemplate
                        .getInitializerObjectByName(tObject.getElementName());

                nameBulider = new StringBuilder();
                // Resource globals are named "fullName.var_global:element", all other elements
                // "fullName.element".
                if (tObject.getSymbolClass() == SymbolClassEnum.GLOBAL_RES) {
                    nameBulider.append(instance.getFullQualifiedInstanceName());
                    nameBulider.append(".var_global");
                    nameBulider.append(":");
                    nameBulider.append(tObject.getPureElementName());
                } else {
                    nameBulider.append(instance.getFullQualifiedInstanceName());
                    nameBulider.append(".");
                    nameBulider.append(tObject.getPureElementName());
                }
                String typeName = object.getReferenceName();

                // Arrays: append the index ranges to the name and use the
                // element type name
                if (tObject.getTypeEnum() == ETypeData.ARRAY) {
                    IRange[] count;
                    IInstanceObject instanceObj;
                    List<IInstanceObject> list;

                    IInstanceTemplate tempTemplate = this.alignedData.getDefaultTemplates()
                            .getInstanceTemplateByName(tObject.getReferenceName());
                    instanceObj = null;

                    list = tempTemplate.getElements();
                    if (list.size() == 1) {
                        instanceObj = list.get(0);
                    }

                    count = instanceObj.getCount();
                    // For example, ranges 0..9 and 1..3 turn "fb.x" into "fb.x[0,9][1,3]".
                    for (int i = 0; i < count.length; i++) {
                        nameBulider.append("[");
                        nameBulider.append(count[i].lower());
                        nameBulider.append(",");
                        nameBulider.append(count[i].upper());
                        nameBulider.append("]");
                    }

                    // For arrays, the type name becomes the element name of the single element in
                    // the array's template.
                    typeName = instanceObj.getElementName();
                }
                // Structs: use the template name as type name
                else if (object.getTypeEnum() == ETypeData.STRUCT) {

                    IInstanceTemplate structTemplate = alignedData.getDefaultTemplates()
                            .getInstanceTemplateByName(object.getReferenceName());
                    if (structTemplate != null) {
                        // For structs, the type name is the struct template's name in lower case.
                        typeName = structTemplate.getName().toLowerCase();

                    } else {
                        throw new InternalCompilerBackendException(String
                                .format("VarConfigurationGenerator: Template %s not found", initializerObj.getElementName()));
                    }

                }

                IInitializerTemplate initTemplate;
                // For a leaf initializer, the type name set above is replaced by the initializer's
                // type name, and the value is encoded using the object's type and size.
                if (initializerObj.isLeaf()) {
                    initData = this.toIntelHex(initializerObj.getValue(), object.getTypeEnum(), object.getSize());
                    typeName = initializerObj.getTypeEnum().getName();
                } else {
                    initTemplate = this.alignedData.getInitializers()
                            .getInstanceTemplateByName(initializerObj.getReferenceName());
                    if (initTemplate != null) {
                        initData = this.getInitDataHex((IBackendInitializerTemplate) initTemplate);
                    } else {
                        throw new InternalCompilerBackendException(String
                                .format("VarConfigurationGenerator: Template %s not found", initializerObj.getElementName()));
                    }
                }

                // A RAM value from the instance configuration for the same lowercased
                // "fullName.element" key takes the place of the template initial value.
                if (ramInitList != null) {
                    ramVariable = ramInitList
                            .get((instance.getFullQualifiedInstanceName() + "." + tObject.getPureElementName()).toLowerCase());
                    if (ramVariable != null) {
                        initData = ramVariable.getData();
                    }
                }
                StorageClassEnum storageClass;

                // An inherited storage class takes precedence over the object's own class.
                if (containsStorageClass) {
                    storageClass = storageClassEnum;
                } else {
                    storageClass = object.getStorageClass();
                }

                nvVariable = new NVVariable(nameBulider.toString(), typeName, initData, object.getOffset(), object.getSize(),
                        storageClass);

                variables.add(nvVariable);

            }
        }

        return variables;
    }


    /**
     * Encodes a decimal initializer string into Intel HEX according to the object's byte size. One
     * byte is taken without byte order; 2, 4 and 8 bytes use the backend's byte order.
     */
    private String toIntelHex(String dataStr, ETypeData typeEnum, long size) throws InternalCompilerBackendException {
        String hex = null;

        try {
            // The size is narrowed to int before the switch, and only sizes 1, 2, 4 and 8 have a
            // case.
            switch ((int) size) {
            case 1:
                Long testInt = new Long(dataStr);
                // Only the low byte is kept: "300" becomes 44.
                hex = BHex2Intel.makeIntelHexString(testInt.byteValue());
                break;
            case 2:
                testInt = new Long(dataStr);
                hex = BHex2Intel.makeIntelHexString(testInt.intValue(), this.backendType.getByteOrder());
                break;
            case 4:
                testInt = new Long(dataStr);
                hex = BHex2Intel.makeIntelHexString(testInt.longValue(), this.backendType.getByteOrder(), 4);
                break;
            case 8:
                switch (typeEnum) {

                case REAL:
                case LREAL:
                    throw new InternalCompilerBackendException();

                case TIME:
                case DATE:
                case TIME_OF_DAY:
                case DATE_AND_TIME:
                    // Date and time values are parsed as BigInteger before being encoded as 8
                    // bytes.
                    BigInteger testInt2 = new BigInteger(dataStr);
                    hex = BHex2Intel.makeIntelHexString(testInt2, this.backendType.getByteOrder(), 8);
                    break;

                default:
                    testInt = new Long(dataStr);
                    hex = BHex2Intel.makeIntelHexString(testInt.longValue(), this.backendType.getByteOrder(), 8);
                    break;

                }
                break;

            }
        } catch (NumberFormatException ex) {
            // A non-integer string such as "1.5" fails to parse here.
            throw new InternalCompilerBackendException(
                    "[Internal Error] VarConfigurationGenerator: NumberFormatException encountered when converting initializer to Intel HEX");
        } catch (InternalCompilerBackendException ex) {
            // Any backend exception raised inside the switch is rethrown with the floating point
            // message, including the one for REAL and LREAL.
            throw new InternalCompilerBackendException(
                    "[Internal Error] VarConfigurationGenerator: Floating point values currently not supported");
        }
        return hex;
    }

}
