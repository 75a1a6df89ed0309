/*
 * Computes the memory layout of instance data for one backend target. Heap templates, stack
 * templates, heap template parts and static production and consumption templates are wrapped as
 * backend templates, merged into one list and walked by an alignment visitor that uses the
 * target's default alignment. If that walk reports errors, an error result is returned instead of
 * data. Otherwise the stack copies get back their original names, heap parts, consumption and
 * production templates are packed one after another from offset zero, and initializer templates
 * are aligned by their own visitor. The restore and layout steps read sizes and offsets of the
 * templates the walk visited, so they must come after it.
 */
package com.dravera.ssp.compiler.backend.generators.instanceData;

import com.dravera.ssp.compiler.backend.algorithms.instanceData.InitializerTemplateAlignmentVisitor;
import com.dravera.ssp.compiler.backend.algorithms.instanceData.InstanceTemplateAlignmentVisitor;
import com.dravera.ssp.compiler.backend.interfaces.generators.IDataAlignmentGenerator;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedDataResult;
import com.dravera.ssp.compiler.backend.model.instanceData.MscAlignedData;
import com.dravera.ssp.compiler.backend.model.instanceData.MscAlignedDataError;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.utils.InstanceDataConverter;
import com.dravera.ssp.compiler.common.LnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseElement;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstanceTable;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.TemplateList;
import com.dravera.ssp.compiler.constants.EBackendTypes;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.constants.ETypeData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataAlignmentGenerator implements IDataAlignmentGenerator {

    /**
     * Target description whose alignment value serves as both the default and the upper bound for
     * every padding computation in this class.
     */
    private final EBackendTypes backendTypes;

    public DataAlignmentGenerator(EBackendTypes backendTypes) {
        this.backendTypes = backendTypes;
    }

    /**
     * Any InternalCompilerBackendException raised along the way, such as an empty or ambiguously
     * keyed production or consumption template, is caught and returned as an error result holding
     * that one exception. Callers therefore get either MscAlignedData or MscAlignedDataError and
     * never a checked exception.
     */
    @Override
    public IMscAlignedDataResult generateDataAlignment(IInstanceTemplateList<IInstanceTemplate> heapTemplates,
                                                       IInstanceTemplateList<IInstanceTemplate> stackTemplates,
                                                       IInstanceTemplateList<IInstanceTemplate> heapTemplatesParts,
                                                       IInstanceTemplateList<IInstanceTemplate> staticProductions,
                                                       IInstanceTemplateList<IInstanceTemplate> staticConsumptions,
                                                       IInstanceTemplateList<IInitializerTemplate> initializerTemplates,
                                                       IInstanceTable instanceTable) {
        IMscAlignedDataResult result = null;

        // The production templates are rewritten in place, so the valid bit is already part of
        // them when groupByKeyPrefix copies them into backend templates below.
        try {
            // add valid bit to all production templates
            prependValidBit(staticProductions);
            //generate BackendTemplates
            IBackendInstanceTemplateList<IInstanceTemplate> bHeapTemplates = new BackendInstanceTemplateList<>(ETemplateListType.HEAP_TEMPLATE_LIST, heapTemplates);
            IBackendInstanceTemplateList<IInstanceTemplate> bHeapTemplateParts = new BackendInstanceTemplateList<>(ETemplateListType.HEAP_TEMPLATE_LIST, heapTemplatesParts);

            // generate dublicate stack templates
            HashMap<String, String> stackTemplateNamesMap = new HashMap<>();
            // Stack templates are aligned as renamed copies. The map records each copy's name
            // against its original so that name can be put back after alignment.
            IBackendInstanceTemplateList<IInstanceTemplate> bDublicateStackTemplates = makeStackTemplates(stackTemplates, stackTemplateNamesMap);

            //generate physical template of a MSC-File
            IBackendInstanceTemplateList<IInstanceTemplate> productionTemplates = groupByKeyPrefix(
                    "global_production", staticProductions);
            // Both groups come back sorted by key, and layoutTemplateGroups later uses that order
            // as their order in memory. The casts in the two loops hold because groupByKeyPrefix
            // fills its result only with BackendInstanceTemplate objects.
            IBackendInstanceTemplateList<IInstanceTemplate> consumptionTemplates = groupByKeyPrefix(
                    "global_consumption", staticConsumptions);
            //set template type
            for (IInstanceTemplate productionTemplate : productionTemplates.getElements()) {
                ((BackendInstanceTemplate) productionTemplate).setProductionTemplate(true);
            }
            for (IInstanceTemplate consumptionTemplate : consumptionTemplates.getElements()) {
                ((BackendInstanceTemplate) consumptionTemplate).setConsumptionTemplate(true);
            }

            //add all templates to align list
            IBackendInstanceTemplateList<IInstanceTemplate> alignList = new BackendInstanceTemplateList<>(ETemplateListType.UNCLASSIFIED_TEMPLATE_LIST);
            // All five lists go into one list, so a single walk aligns every template with the
            // same visitor and collects all errors at once.
            alignList.mergeWithList(bHeapTemplates);
            alignList.mergeWithList(bDublicateStackTemplates);
            alignList.mergeWithList(bHeapTemplateParts);
            alignList.mergeWithList(productionTemplates);
            alignList.mergeWithList(consumptionTemplates);

            // align templates
            InstanceTemplateAlignmentVisitor acceptor = new InstanceTemplateAlignmentVisitor(backendTypes.getAlignment().getAlign(), alignList);
            alignList.acceptWalker((ILnsInstanceTemplateWalker) new LnsInstanceTemplateWalker(acceptor, alignList));

            // return DataAlignmentError if errors occured
            if (acceptor.hasErrors()) {
                // Returning here skips the stack restore and the layout, so no partly laid out
                // data reaches the result.
                return new MscAlignedDataError(acceptor.getErrors());
            }

            //convert stack templates
            IBackendInstanceTemplateList<IInstanceTemplate> stackAlignList = restoreStackTemplates(bDublicateStackTemplates, stackTemplateNamesMap);

            //arrange production and consumption templates
            layoutTemplateGroups(consumptionTemplates, productionTemplates, bHeapTemplateParts);

            //align initializer templates
            IBackendInstanceTemplateList<IInitializerTemplate> alignedInitializerTemplates = alignInitializerTemplates(initializerTemplates);

            // The result holds the same backend lists that were aligned and laid out, with the
            // restored stack list in place of the renamed copies.
            result = new MscAlignedData(
                    bHeapTemplates,
                    stackAlignList,
                    bHeapTemplateParts,
                    productionTemplates,
                    consumptionTemplates,
                    alignedInitializerTemplates);
        } catch (InternalCompilerBackendException e) {
            List<InternalCompilerBackendException> errors = new ArrayList<>();
            errors.add(e);
            return new MscAlignedDataError(errors);
        }

        return result;
    }

    /**
     * Builds a copy of each stack template whose name gets the suffix "__stack__", so "frame"
     * becomes "frame__stack__". It records the mapping from the suffixed name back to the original
     * in the caller's map and leaves the names in the input list as they were.
     */
    private IBackendInstanceTemplateList<IInstanceTemplate> makeStackTemplates(IInstanceTemplateList<IInstanceTemplate> stackTemplates, HashMap<String, String> stackTemplateNamesMap) {
        TemplateList<IInstanceTemplate> dublicateStackTemplates = new TemplateList<>(ETemplateListType.STACK_TEMPLATE_LIST);
        for (IInstanceTemplate stackTemplate : stackTemplates.getElements()) {
            InstanceTemplate dublicate = new InstanceTemplate(stackTemplate);
            String stackTemplateName = stackTemplate.getName();
            String dublicateStackTemplateName = stackTemplateName + "__stack__";
            stackTemplateNamesMap.put(dublicateStackTemplateName, stackTemplateName);
            dublicate.setName(stackTemplate.getName() + "__stack__");
            dublicateStackTemplates.add(dublicate);
        }

        return new BackendInstanceTemplateList<>(ETemplateListType.STACK_TEMPLATE_LIST, dublicateStackTemplates);
    }

    /**
     * Builds a fresh stack list from the aligned copies. Each copy is wrapped as a backend
     * template, given its original name from the map, and keeps its offset and largest element
     * size, while its size is rounded up to the default alignment. With an alignment of 8, a copy
     * of size 13 gets size 16 and one of size 16 keeps 16.
     */
    private IBackendInstanceTemplateList<IInstanceTemplate> restoreStackTemplates(
            IBackendInstanceTemplateList<IInstanceTemplate> dublicateStackTemplates, HashMap<String, String> stackTemplatesNameMap) {
        IBackendInstanceTemplateList<IInstanceTemplate> alignedStackTemplates = new BackendInstanceTemplateList<>(ETemplateListType.STACK_TEMPLATE_LIST);

        for (IInstanceTemplate dublicateStackTemplate : dublicateStackTemplates.getElements()) {
            BackendInstanceTemplate stackTemplate = new BackendInstanceTemplate(dublicateStackTemplate);
            // Every copy made by makeStackTemplates has an entry in the map, so this lookup finds
            // its original name.
            String origName = stackTemplatesNameMap.get(dublicateStackTemplate.getName());
            stackTemplate.setName(origName);

            long preciseSize = ((IBackendInstanceTemplate) dublicateStackTemplate).getSize();
            long copiedSize = alignOffset(backendTypes.getAlignment().getAlign(), preciseSize);

            stackTemplate.setOffset(((IBackendInstanceTemplate) dublicateStackTemplate).getOffset());
            stackTemplate.setSize(copiedSize);
            stackTemplate.setSizeOfLargestElement(((IBackendInstanceTemplate) dublicateStackTemplate).getSizeOfLargestElement());
            alignedStackTemplates.add(stackTemplate);
        }

        return alignedStackTemplates;
    }

    /**
     * Function is used to run the following:
     * 1. group all static production and consumption templates by prefix
     * 2. sort all grouped production and consumption templates alphabetically by their key
     *
     * @return a list of backend instance templates in key order
     */
    private IBackendInstanceTemplateList<IInstanceTemplate> groupByKeyPrefix(String prefixToGroupBy, IInstanceTemplateList<IInstanceTemplate> staticTemplates) throws InternalCompilerBackendException {
        IBackendInstanceTemplateList<IInstanceTemplate> alignedProductionTemplates = null;

        // STEP 1

        // 1.1 set the return template list
        alignedProductionTemplates = new BackendInstanceTemplateList<>(ETemplateListType.HEAP_TEMPLATE_LIST);

        // 1.2 make the return templatelist storage an insertion ordered map
        alignedProductionTemplates.setStorageObject(new LinkedHashMap<>());

        // 1.3 get a collection of all filtered production templates for instance
        Collection<IInstanceTemplate> staticProductionTemplates = staticTemplates.getElements();

        // 1.4 load all groupable templates
        Map<String, String> priorityMap = new TreeMap<>();

        // get the length of prefix to group by
        int prefixLength = prefixToGroupBy.length();

        // key every template by its instance name (or by its name suffix if it carries the prefix);
        // the sorted map then orders the templates alphabetically by that key
        for (IInstanceTemplate productionTemplate : staticProductionTemplates) {
            // By default a template is keyed by the name of its first instance object, cut before
            // the last dot, so an object named "motor.speed" gives the key "motor".
            String key = "";

            String templateName = productionTemplate.getName();

            // The key is taken from the first instance object, so a template without objects is
            // rejected here before that object is read.
            if (!(productionTemplate.getInstanceObjects().size() > 0)) {
                throw new InternalCompilerBackendException("Production / consumption template must not be empty");
            }

            String instanceName = productionTemplate.getInstanceObjects().get(0).getElementName();
            key = instanceName.substring(0, instanceName.lastIndexOf('.'));

            // group groupable templates
            if (templateName.startsWith(prefixToGroupBy)) {
                // A template whose name starts with the prefix is keyed instead by "__" plus the
                // rest of its name. With prefix "global_production", the template
                // "global_production_a" gets the key "___a". In the TreeMap's natural String
                // order, keys starting with an underscore sort after uppercase letters and digits
                // but before lowercase letters.
                key = "__"
                        + templateName.substring(prefixLength, // start index of substring
                        templateName.length());        // end index of substring
            }

            // Two templates with the same key would overwrite each other in the sorted map. A
            // non-null previous value is therefore turned into an exception rather than a template
            // being silently dropped.
            String result = priorityMap.put(key, templateName);
            if (result != null) {
                throw new InternalCompilerBackendException("Key for templates is ambiguously");
            }

        }

        // Values come out in ascending key order. Each name is looked up again in the source list
        // and wrapped in a new backend template, so the returned list holds wrappers rather than
        // the source templates.
        for (String value : priorityMap.values()) {
            IInstanceTemplate templateTmp = staticTemplates.getInstanceTemplateByName(value);
            alignedProductionTemplates.add(new BackendInstanceTemplate(templateTmp));
        }

        return alignedProductionTemplates;
    }

    /**
     * Packs heap template parts, then consumption templates, then production templates into one
     * region that starts at offset zero. Each list's offset is set before its layout call so that
     * an empty list still gets a start position, because layoutTemplates sets it only when it
     * places a first template. The sizes of the first two lists are the distance to the next
     * list's start, which includes any padding before that list's first template. With default
     * alignment 8 and parts ending at 12, a first consumption template with largest element 8
     * starts at 16, so the parts size becomes 16.
     */
    private void layoutTemplateGroups(IBackendInstanceTemplateList<IInstanceTemplate> consumptionTemplates,
                                      IBackendInstanceTemplateList<IInstanceTemplate> productionTemplates,
                                      IBackendInstanceTemplateList<IInstanceTemplate> clientTemplates) throws InternalCompilerBackendException {

        long offset = 0;
        long size = 0;

        clientTemplates.setOffset(offset);

        // layout client templates
        offset = layoutTemplates(offset, clientTemplates);

        consumptionTemplates.setOffset(offset);

        // layout consumption templates
        offset = layoutTemplates(offset, consumptionTemplates);

        productionTemplates.setOffset(offset);

        long productionOffset = offset;
        // layout production templates
        offset = layoutTemplates(productionOffset, productionTemplates);

        clientTemplates.setSize(consumptionTemplates.getOffset() - clientTemplates.getOffset());
        consumptionTemplates.setSize(productionTemplates.getOffset() - consumptionTemplates.getOffset());

        // The production size is rounded up to the largest alignment found over all three groups,
        // so the whole region ends on that alignment. If production starts at 24, ends at 30 and
        // the maximum is 8, the aligned end is 32 and the size is 8.
        long maxAlignment = computeAlignmentPadding(clientTemplates, consumptionTemplates, productionTemplates);

        long alignedOffset = alignOffset(maxAlignment, offset);
        long productionSize = alignedOffset - productionTemplates.getOffset();
        productionTemplates.setSize(productionSize);

        size = productionSize;

        productionTemplates.setSize(size);
    }

    /**
     * Layout templates by their alignment.
     *
     * @param offset    Start layout from this offset.
     * @param templates Layout templates
     * @return End offset of last template.
     * @throws InternalCompilerBackendException
     */
    private long layoutTemplates(long offset, IBackendInstanceTemplateList<IInstanceTemplate> templates) throws InternalCompilerBackendException {
        long layoutOffset = offset;

        // the list offset is the offset of its first template
        boolean first = true;

        for (IInstanceTemplate element : templates.getElements()) {
            // cast to backend template
            IBackendInstanceTemplate template = InstanceDataConverter.castInstanceTemplate(element);

            // Each template starts at the current offset rounded up to its largest element size,
            // which alignOffset caps at the default alignment. With default alignment 8 and a
            // start of 0, a template of size 5 with largest element 4 lands at 0 and moves the
            // cursor to 5. The next template, with largest element 8, lands at 8.
            long alignedOffset = alignOffset(template.getSizeOfLargestElement(), layoutOffset);

            // set new offset of complete template
            template.setOffset(alignedOffset);

            if (first) {
                // set template list position
                templates.setOffset(alignedOffset);
                first = false;
            }

            // Object offsets are added to the template's new base offset, so before this call they
            // must be relative to the start of the template. Calling it twice on the same template
            // would shift them twice.
            shiftObjectOffsets(alignedOffset, template);

            // start offset for the next template
            layoutOffset = alignedOffset + template.getSize();
        }

        // For an empty list this is the offset passed in, and the list's own offset is left
        // unchanged.
        return layoutOffset;
    }

    /**
     * Shift all InstanceObject offsets in a InstanceTemplate by its base offset
     *
     * @param baseOffset    Shift by this value
     * @param backendInstanceTemplate InstanceTemplate containing the InstanceObjects
     * @throws InternalCompilerBackendException
     */
    private void shiftObjectOffsets(long baseOffset, IBackendInstanceTemplate backendInstanceTemplate) throws InternalCompilerBackendException {
        // set new offset of template per object
        long minOffset = 0L;

        // Each object is converted to its backend form and its stored offset is increased by
        // baseOffset, so an object at relative offset 4 in a template placed at 16 ends up at 20.
        for (IInstanceObject objects : backendInstanceTemplate.getInstanceObjects()) {
            IBackendInstanceObject instanceObject = InstanceDataConverter.castInstanceObject(objects);
            instanceObject.setOffset(baseOffset + instanceObject.getOffset());
        }
    }

    /**
     * Align the bufferOffset to objectAlign
     *
     * @param objectAlign largest element of the template determines its alignment padding
     * @param bufferOffset offset resulting if all template elements are stored in a buffer
     *
     * @return the aligned offset if an objectAlign was set, it has to be aligned to, if no objectAlign is set, no alignment takes place
     */
    private long alignOffset(long objectAlign, long bufferOffset) {
        // The mask step rounds up to a multiple only when objectAlign is a power of two. With
        // default alignment 8, objectAlign 4 and offset 13 give 16, objectAlign 8 and offset 17
        // give 24, and offset 16 stays 16. An objectAlign of 16 is first lowered to 8, and an
        // objectAlign of 0 or 1 returns the offset unchanged.
        long alignedOffset = 0L;
        long defaultAlignment = this.backendTypes.getAlignment().getAlign();

        // In case the object alignment is bigger than allowed maximum, apply our expected alignment.
        if (objectAlign > defaultAlignment) {
            objectAlign = defaultAlignment;
        }

        // We don't need padding in case of object size == 1
        if (objectAlign <= 1) {
            alignedOffset = bufferOffset;
        } else {
            // Do not overwrite exact fit offset with padding.
            long paddingOffset = bufferOffset + (objectAlign - 1);

            // Remove least significant bits.
            alignedOffset = paddingOffset & ~(objectAlign - 1);
        }

        return alignedOffset;
    }

    /**
     * Wraps the initializer templates in a backend list and walks it once with an initializer
     * alignment visitor that uses the default alignment. The walked list itself is returned.
     */
    private IBackendInstanceTemplateList<IInitializerTemplate> alignInitializerTemplates(IInstanceTemplateList<IInitializerTemplate> initializerTemplates) {
        // wrap initializerTemplates into a backend template list
        IBackendInstanceTemplateList<IInitializerTemplate> alignedInitializerTemplates = new BackendInstanceTemplateList<>(ETemplateListType.INITIALIZER_TEMPLATE_LIST, initializerTemplates);
        InitializerTemplateAlignmentVisitor visitor = new InitializerTemplateAlignmentVisitor(backendTypes.getAlignment().getAlign(), alignedInitializerTemplates);
        alignedInitializerTemplates.acceptWalker((ILnsInstanceTemplateWalker) new LnsInstanceTemplateWalker(visitor, alignedInitializerTemplates));
        return alignedInitializerTemplates;
    }

    /**
     * Finds the largest element size across the three groups, capped at the default alignment.
     * Consumption templates are checked only while the client maximum is below the cap, and
     * production templates only while the combined maximum is still below it, since once the cap
     * is reached no larger value can be returned. Three empty groups give 0, which alignOffset
     * treats as needing no padding.
     */
    private long computeAlignmentPadding(IBackendInstanceTemplateList<IInstanceTemplate> clientTemplates,
                                         IBackendInstanceTemplateList<IInstanceTemplate> consumptionTemplates,
                                         IBackendInstanceTemplateList<IInstanceTemplate> productionTemplates) throws InternalCompilerBackendException {
        long maxAlignment = maxElementSize(clientTemplates);

        if (maxAlignment < backendTypes.getAlignment().getAlign()) {
            long maxElementSize = maxElementSize(consumptionTemplates);
            maxAlignment = Math.max(maxAlignment, maxElementSize);

            if (maxAlignment < backendTypes.getAlignment().getAlign()) {
                maxElementSize = maxElementSize(productionTemplates);
                maxAlignment = Math.max(maxAlignment, maxElementSize);
            }
        }

        return maxAlignment;
    }

    /**
     * Returns the largest largest-element size in the list, or 0 for an empty list. With default
     * alignment 8, sizes 2 and 4 give 4, while sizes 2, 16 and 4 stop at the second template and
     * return 8.
     */
    private long maxElementSize(IBackendInstanceTemplateList<IInstanceTemplate> templates) throws InternalCompilerBackendException {
        long maxSize = 0L;

        for (IInstanceTemplate productionTemplate : templates.getElements()) {
            IBackendInstanceTemplate instanceTemplate = InstanceDataConverter.castInstanceTemplate(productionTemplate);

            if (maxSize < instanceTemplate.getSizeOfLargestElement()) {
                maxSize = instanceTemplate.getSizeOfLargestElement();
            }

            // stop early once the maximum alignment is reached
            if (maxSize >= backendTypes.getAlignment().getAlign()) {
                maxSize = backendTypes.getAlignment().getAlign();
                break;
            }
        }

        return maxSize;
    }

    /**
     * For each template, builds a copy whose first object is a copy of the original first object,
     * with its type set to the valid bit type and its reference name set to that type's name in
     * lower case. The original objects from index 1 on follow it. Every template needs at least
     * one instance object, because get(0) is read unconditionally. The copies are passed to
     * updateTemplate only after the loop, so the list is not changed while its elements are being
     * iterated.
     */
    private void prependValidBit(IInstanceTemplateList<IInstanceTemplate> heapTemplatesParts) {
        ArrayList<IInstanceTemplate> bTemp = new ArrayList<>();

        for (IInstanceTemplate template : heapTemplatesParts.getElements()) {
            InstanceTemplate newTemplate = new InstanceTemplate(template);
            newTemplate.clearElements();
            // create a copy of the first item
            InstanceObject validBit = new InstanceObject(template.getInstanceObjects().get(0));
            validBit.setTypeEnum(ETypeData.VALID_BIT);
            validBit.setReferenceName(ETypeData.VALID_BIT.getTypeName().toLowerCase());
            newTemplate.add(validBit);

            for (int i = 1; i < template.getInstanceObjects().size(); i++) {
                newTemplate.add(template.getInstanceObjects().get(i));
            }
            bTemp.add(newTemplate);

        }
        for (IInstanceTemplate template : bTemp) {
            heapTemplatesParts.updateTemplate(template);
        }
    }

    /**
     * Orders base elements by element name with String.compareTo, which is case-sensitive and
     * compares UTF-16 code units, so "Zeta" sorts before "alpha".
     */
    static class AlphabeticalSortOrder<T extends IBaseElement> implements Comparator<T> {
        @Override
        public int compare(IBaseElement a, IBaseElement b) {
            return a.getElementName().compareTo(b.getElementName());
        }
    }
}
