/*
 * Computes the memory layout for backend data templates, assigning offsets and sizes to the
 * elements of heap, stack, global production and global consumption templates, and to
 * initializers. generateDataAlignment drives the work. It turns the first object of each global
 * production template into a valid bit, renames the stack templates, and groups and sorts the
 * global lists. It then runs one alignment controller over all data templates together and writes
 * the results back onto the template objects. Only if that step reports no errors does it restore
 * the stack names, place the heap consumption, global consumption and global production lists back
 * to back from offset zero, and align the initializers. Errors are collected and returned as an
 * error result instead of being thrown.
 */
package com.dravera.ssp.compiler.backend2.generators;

import com.dravera.ssp.compiler.backend.interfaces.generators.IDataAlignmentGenerator;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedDataResult;
import com.dravera.ssp.compiler.backend.model.instanceData.MscAlignedData;
import com.dravera.ssp.compiler.backend.model.instanceData.MscAlignedDataError;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInitializerObject;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInitializerTemplate;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceObject;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.utils.InstanceDataConverter;
import com.dravera.ssp.compiler.backend2.alignment.AlignmentData;
import com.dravera.ssp.compiler.backend2.alignment.DataTemplateAlignmentController;
import com.dravera.ssp.compiler.backend2.alignment.ElementAlignment;
import com.dravera.ssp.compiler.backend2.alignment.InitializerAlignmentController;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseElement;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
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
import java.util.Set;
import java.util.TreeMap;

public class TemplateAligner implements IDataAlignmentGenerator {

	/**
	 * Supplies the maximum alignment. It is passed to the data template controller and caps every
	 * rounding done in alignOffset and getLargestElementSize.
	 */
	private final EBackendTypes backendType;

	public TemplateAligner(EBackendTypes backendType) {
		this.backendType = backendType;
	}

	/**
	 * Order matters here. Templates must be aligned before layout, because layoutTemplates reads
	 * each template's size and largest element, and shiftObjectOffsets adds to the relative
	 * offsets that alignment wrote.
	 */
	@Override
	public IMscAlignedDataResult generateDataAlignment(
			IInstanceTemplateList<IInstanceTemplate> heapProduction,
			IInstanceTemplateList<IInstanceTemplate> stackInstances,
			IInstanceTemplateList<IInstanceTemplate> heapConsumption,
			IInstanceTemplateList<IInstanceTemplate> globalProductionInput,
			IInstanceTemplateList<IInstanceTemplate> globalConsumptionInput,
			IInstanceTemplateList<IInitializerTemplate> initializers,
			IInstanceTable instanceTable
	) {
		// Every branch below assigns this, so null is never returned.
		IMscAlignedDataResult returnValue = null;
		try {
			// This changes the caller's globalProductionInput before anything else runs, so the
			// later grouping already sees the valid bit object.
			prependValidBit(globalProductionInput);

			IBackendInstanceTemplateList<IInstanceTemplate> heapProductionList = new BackendInstanceTemplateList<>(ETemplateListType.HEAP_TEMPLATE_LIST, heapProduction);
			IBackendInstanceTemplateList<IInstanceTemplate> heapConsumptionList = new BackendInstanceTemplateList<>(ETemplateListType.HEAP_TEMPLATE_LIST, heapConsumption);

			// Maps each suffixed stack template name back to its original name. It is filled by
			// createStackTemplates and read by createAlignedStackTemplates.
			HashMap<String, String> templateToSParamName = new HashMap<>();
			IBackendInstanceTemplateList<IInstanceTemplate> stackTemplateList = createStackTemplates(stackInstances, templateToSParamName);

			IBackendInstanceTemplateList<IInstanceTemplate> globalProductionList = groupTemplatesByKey("global_production", globalProductionInput);
			IBackendInstanceTemplateList<IInstanceTemplate> globalConsumptionList = groupTemplatesByKey("global_consumption", globalConsumptionInput);

			// The grouped lists hold BackendInstanceTemplate copies made in groupTemplatesByKey,
			// which is why these casts hold.
			for (IInstanceTemplate e : globalProductionList.getElements()) {
				((BackendInstanceTemplate) e).setProductionTemplate(true);
			}
			for (IInstanceTemplate e : globalConsumptionList.getElements()) {
				((BackendInstanceTemplate) e).setConsumptionTemplate(true);
			}

			// All data templates go through one controller run, so the combined list must not hold
			// two templates with the same name. Alignment results are looked up by name.
			IBackendInstanceTemplateList<IInstanceTemplate> allTemplatesCombined = new BackendInstanceTemplateList<>(ETemplateListType.UNCLASSIFIED_TEMPLATE_LIST);
			allTemplatesCombined.mergeWithList(heapProductionList);
			allTemplatesCombined.mergeWithList(stackTemplateList);
			allTemplatesCombined.mergeWithList(heapConsumptionList);
			allTemplatesCombined.mergeWithList(globalProductionList);
			allTemplatesCombined.mergeWithList(globalConsumptionList);

			// The false argument selects the apply path, which writes offsets and sizes onto the
			// objects instead of only comparing them.
			ArrayList alignmentErrors = applyTemplateAlignment(allTemplatesCombined, false);
			if (alignmentErrors.size() > 0)
				returnValue = new MscAlignedDataError(alignmentErrors);
			else {
				// Reads the sizes that the alignment step wrote onto the suffixed stack templates,
				// so it must come after applyTemplateAlignment.
				IBackendInstanceTemplateList<IInstanceTemplate> stackInstanceList = createAlignedStackTemplates(stackTemplateList, templateToSParamName);
				// Only the heap consumption and the two global lists get absolute offsets. The
				// heap production list keeps its element offsets relative to the template.
				layoutTemplateLists(globalConsumptionList, globalProductionList, heapConsumptionList);
				IBackendInstanceTemplateList<IInitializerTemplate> initializersList = new BackendInstanceTemplateList<>(ETemplateListType.INITIALIZER_TEMPLATE_LIST, initializers);
				ArrayList initAlignmentErrors = applyInitializerAlignment(initializersList, false);
				if (initAlignmentErrors.size() > 0)
					returnValue = new MscAlignedDataError(initAlignmentErrors);
				else // combine all lists
					returnValue = new MscAlignedData(
							heapProductionList,
							stackInstanceList,
							heapConsumptionList,
							globalProductionList,
							globalConsumptionList,
							initializersList
					);
			}
		} catch (InternalCompilerBackendException e) {
			// A backend exception from grouping or layout becomes a one-entry error result, so
			// callers see the same result type on failure.
			List errorList = new ArrayList();
			errorList.add(e);
			returnValue = new MscAlignedDataError(errorList);
		}

		return returnValue;
	}

	/**
	 * Runs the data controller with the backend alignment and returns the problems it finds as
	 * exceptions; an empty list means success. In apply mode a template without results stops the
	 * whole loop. An element missing from its template ends only that template's inner loop.
	 */
	private ArrayList<Exception> applyTemplateAlignment(IBackendInstanceTemplateList<IInstanceTemplate> templates, boolean onlyValidate) {
		DataTemplateAlignmentController controller = new DataTemplateAlignmentController(templates, backendType.getAlignment().getAlign());
		controller.calculateTemplateAlignment();
		HashMap<String, AlignmentData> calculatedTemplates = controller.getCalculatedTemplates();
		ArrayList<Exception> returnValue = new ArrayList<Exception>();
		if (!onlyValidate) { // apply data
			for (IInstanceTemplate e : templates.getElements()) {
				String templateName = e.getName();
				AlignmentData alignmentData = calculatedTemplates.get(templateName);
				if (alignmentData == null) {
					addAlignmentError(returnValue, String.format("No alignment data found for: %s", templateName));
					break;
				}
				// These offsets are relative to the template start. layoutTemplates later adds the
				// template's own offset to them for the lists it lays out.
				List<ElementAlignment> alignment = alignmentData.getElements();
				((BackendInstanceTemplate) e).setSize(alignmentData.getTemplateSize());
				((BackendInstanceTemplate) e).setSizeOfLargestElement(alignmentData.getLargestElement());
				for (ElementAlignment a : alignment) {
					String elementName = a.getName();
					IInstanceObject instanceObj = e.getInstanceObjectByName(elementName);
					if (instanceObj == null) {
						addAlignmentError(returnValue, String.format("Missing element %s in %s", elementName, templateName));
						break;
					}
					((BackendInstanceObject) instanceObj).setOffset(a.getOffset());
					((BackendInstanceObject) instanceObj).setSize(a.getSize());
				}
			}
		} else { // only validate
			// Validate mode walks the controller's results instead of the templates. Templates or
			// elements that are absent are skipped rather than reported.
			Set<Map.Entry<String, AlignmentData>> calculatedTemplatesSet = calculatedTemplates.entrySet();
			for (Map.Entry<String, AlignmentData> templateEntry : calculatedTemplatesSet) {
				String templateName = templateEntry.getKey();
				IInstanceTemplate template = templates.getInstanceTemplateByName(templateName);
				if (template == null) {
					continue;
				}
				List<ElementAlignment> templateAlignment = templateEntry.getValue().getElements();
				for (ElementAlignment a : templateAlignment) {
					String elementName = a.getName();
					IInstanceObject instanceObj = template.getInstanceObjectByName(elementName);
					if (instanceObj == null) {
						continue;
					}
					long chA = a.getOffset();
					long chB = ((BackendInstanceObject) instanceObj).getOffset();
					if (chA != chB)
						addAlignmentError(returnValue, String.format("Different offset for: %s.%s, chA:%d, chB: %d", templateName, elementName, chB, chA));
					chA = a.getSize();
					chB = ((BackendInstanceObject) instanceObj).getSize();
					if (chA != chB)
						addAlignmentError(returnValue, String.format("Different size for: %s.%s, chA:%d, chB: %d", templateName, elementName, chB, chA));
				}
			}
		}
		return returnValue;
	}

	/**
	 * Mirrors applyTemplateAlignment for initializers. The controller here receives no backend
	 * alignment, so the backend cap does not apply to it.
	 */
	private ArrayList<Exception> applyInitializerAlignment(IBackendInstanceTemplateList<IInitializerTemplate> templates, boolean onlyValidate) {
		InitializerAlignmentController controller = new InitializerAlignmentController(templates);
		controller.calculateTemplateAlignment();
		HashMap<String, AlignmentData> calculatedTemplates = controller.getCalculatedTemplates();
		ArrayList<Exception> returnValue = new ArrayList<Exception>();
		if (!onlyValidate) { // apply data
			for (IInitializerTemplate e : templates.getElements()) {
				String templateName = e.getName();
				AlignmentData alignmentData = calculatedTemplates.get(templateName);
				if (alignmentData == null) {
					addAlignmentError(returnValue, String.format("No alignment data found for: %s", templateName));
					break;
				}
				List<ElementAlignment> alignment = alignmentData.getElements();
				((BackendInitializerTemplate) e).setSize(alignmentData.getTemplateSize());
				((BackendInitializerTemplate) e).setSizeOfLargestElement(alignmentData.getLargestElement());
				for (ElementAlignment a : alignment) {
					String elementName = a.getName();
					IInitializerObject initializerObj = null;
					// Initializer of redefine type has no children
					// get the redefine initializer object by index instead
					if (elementName == null && e.getTypeEnum() == ETypeData.REDEFINED && e.getElements().size() == 1) {
						initializerObj = e.getInitializerObjects().get(0);
					} else {
						initializerObj = e.getInitializerObjectByName(elementName);
					}
					if (initializerObj == null) {
						addAlignmentError(returnValue, String.format("Missing element %s in %s", elementName, templateName));
						break;
					}
					((BackendInitializerObject) initializerObj).setOffset(a.getOffset());
					((BackendInitializerObject) initializerObj).setSize(a.getSize());
				}
			}
		} else { // only validate
			Set<Map.Entry<String, AlignmentData>> calculatedTemplatesSet = calculatedTemplates.entrySet();
			for (Map.Entry<String, AlignmentData> templateEntry : calculatedTemplatesSet) {
				String templateName = templateEntry.getKey();
				IInitializerTemplate template = templates.getInstanceTemplateByName(templateName);
				if (template == null) {
					continue;
				}
				List<ElementAlignment> templateAlignment = templateEntry.getValue().getElements();
				for (ElementAlignment a : templateAlignment) {
					String elementName = a.getName();
					IInitializerObject instanceObj = template.getInitializerObjectByName(elementName);
					if (instanceObj == null) {
						continue;
					}
					long chA = a.getOffset();
					long chB = ((BackendInitializerObject) instanceObj).getOffset();
					if (chA != chB)
						addAlignmentError(returnValue, String.format("Different offset for: %s.%s, chA:%d, chB: %d", templateName, elementName, chB, chA));
					chA = a.getSize();
					chB = ((BackendInitializerObject) instanceObj).getSize();
					if (chA != chB)
						addAlignmentError(returnValue, String.format("Different size for: %s.%s, chA:%d, chB: %d", templateName, elementName, chB, chA));
				}
			}
		}
		return returnValue;
	}

	/**
	 * Makes a renamed copy of each stack instance, for example "buf" becomes "buf__stack__". This
	 * keeps it apart from a same-named template once all lists are merged, and records the reverse
	 * mapping.
	 */
	private IBackendInstanceTemplateList<IInstanceTemplate> createStackTemplates(
			IInstanceTemplateList<IInstanceTemplate> stackInstances,
			HashMap<String, String> templateToSParamName
	) {

		TemplateList<IInstanceTemplate> stackTemplates = new TemplateList<>(ETemplateListType.STACK_TEMPLATE_LIST);
		for (IInstanceTemplate entry : stackInstances.getElements()) {
			InstanceTemplate stackTemplate = new InstanceTemplate(entry);
			String name = entry.getName();
			templateToSParamName.put(name + "__stack__", name);
			stackTemplate.setName(entry.getName() + "__stack__");
			stackTemplates.add(stackTemplate);
		}
		// The caller's stack list is left as it was; only the copies carry the suffix.
		return new BackendInstanceTemplateList<>(ETemplateListType.STACK_TEMPLATE_LIST, stackTemplates);
	}

	/**
	 * Wraps each aligned stack template in a new copy that has its original name back. Its size is
	 * rounded up to the backend maximum alignment. For example, with an alignment of 8 an aligned
	 * size of 13 becomes 16.
	 */
	private IBackendInstanceTemplateList<IInstanceTemplate> createAlignedStackTemplates(
			IBackendInstanceTemplateList<IInstanceTemplate> stackInstances,
			HashMap<String, String> templateToSParamName
	) {
		BackendInstanceTemplateList<IInstanceTemplate> stackTemplates = new BackendInstanceTemplateList<>(ETemplateListType.STACK_TEMPLATE_LIST);
		for (IInstanceTemplate e : stackInstances.getElements()) {
			BackendInstanceTemplate stackTemplate = new BackendInstanceTemplate(e);
			stackTemplate.setName(templateToSParamName.get(e.getName()));
			// e.getSize() is aligned size
			long instanceSize = ((IBackendInstanceTemplate) e).getSize();
			long stackSize = alignOffset(backendType.getAlignment().getAlign(), instanceSize);
			stackTemplate.setOffset(((IBackendInstanceTemplate) e).getOffset());
			stackTemplate.setSize(stackSize);
			stackTemplate.setSizeOfLargestElement(((IBackendInstanceTemplate) e).getSizeOfLargestElement());
			stackTemplates.add(stackTemplate);
		}
		return stackTemplates;
	}

	/**
	 * Orders elements by getElementName with String.compareTo, which is case-sensitive and
	 * lexicographic.
	 */
	static class AlphabeticalSortOrder<T extends IBaseElement> implements Comparator<T> {
		@Override
		public int compare(IBaseElement e1, IBaseElement e2) {
			return e1.getElementName().compareTo(e2.getElementName());
		}
	}

	/**
	 * Returns copies of the templates sorted by a key. The key is normally the first object's
	 * element name up to its last dot. If the template name starts with the filter, the key is
	 * instead "__" plus the rest of the name; for example "global_productionX" gives "__X". Two
	 * templates with the same key, or a template with no objects, throw.
	 */
	private IBackendInstanceTemplateList<IInstanceTemplate> groupTemplatesByKey(String filter,
																				IInstanceTemplateList<IInstanceTemplate> templates
	) throws InternalCompilerBackendException {
		BackendInstanceTemplateList<IInstanceTemplate> instanceTemplates = new BackendInstanceTemplateList<>(ETemplateListType.HEAP_TEMPLATE_LIST);
		// The LinkedHashMap keeps the sorted order in which the templates are added below.
		instanceTemplates.setStorageObject(new LinkedHashMap<String, IInstanceTemplate>()); // keys will be added via add-method
		Collection<IInstanceTemplate> c = templates.getElements();
		TreeMap<String, String> ambiguousKeys = new TreeMap<>(); // TODO do we really need sorted order?
		int filterCount = filter.length();
		for (IInstanceTemplate e : c) {
			String templateKey = e.getName();
			if
			(e.getInstanceObjects().size() > 0) {
				IInstanceObject fe = e.getInstanceObjects().get(0);
				String keyStr = fe.getElementName();
				// For an element name such as "a.b.c" this keeps "a.b" as the key.
				keyStr = keyStr.substring(0, keyStr.lastIndexOf('.'));
				if (templateKey.startsWith(filter)) {
					keyStr = "__" + templateKey.substring(filterCount, templateKey.length());
				}
				// TreeMap.put returns the previous value for the key, so a non-null result means a
				// second template produced the same key.
				String result = ambiguousKeys.put(keyStr, templateKey);
				if (result != null) {
					throw new InternalCompilerBackendException("key for templates is ambiguously");
				}
			} else {
				throw new InternalCompilerBackendException("production / consumption template must not be empty");
			}
		}
		// Values come out in ascending key order, and each is looked up again by template name to
		// copy the original template.
		for (String k : ambiguousKeys.values()) {
			instanceTemplates.add(new BackendInstanceTemplate(templates.getInstanceTemplateByName(k)));
		}
		return instanceTemplates;
	}

	/**
	 * Places the heap consumption list at 0, then the global consumption list, then the global
	 * production list, each starting where the previous one ended. Example with a maximum
	 * alignment of 8: heap consumption has one template of size 12 with largest element 4, so it
	 * ends at 12. Consumption has one template of size 16 with largest element 8, so it starts at
	 * 16 and ends at 32. Production has one template of size 6 with largest element 2, so it
	 * starts at 32 and ends at 38.
	 */
	private void layoutTemplateLists(
			IBackendInstanceTemplateList<IInstanceTemplate> consumptions,
			IBackendInstanceTemplateList<IInstanceTemplate> productions,
			IBackendInstanceTemplateList<IInstanceTemplate> heapConsumption
	) throws InternalCompilerBackendException {

		final int heapOffset = 0;
		long offset = heapOffset;
		heapConsumption.setOffset(heapOffset);
		offset = layoutTemplates(offset, heapConsumption); // returns currentOffset
		consumptions.setOffset(offset);
		offset = layoutTemplates(offset, consumptions); // returns currentOffset
		productions.setOffset(offset);
		offset = layoutTemplates(offset, productions); // returns currentOffset

		// Each earlier list's size runs up to where the next list begins, so padding between lists
		// counts toward the earlier list. In the example, heap consumption gets size 16.
		heapConsumption.setSize(consumptions.getOffset() - heapConsumption.getOffset());
		consumptions.setSize(productions.getOffset() - consumptions.getOffset());

		// Note the argument order: heap consumption is checked first, then global consumption,
		// then production. In the example this yields 8.
		long largestOffset = computeLargestAlignment(consumptions, productions, heapConsumption);
		// The end offset is rounded up to the largest alignment so the last list ends on a
		// boundary. In the example align(8, 38) is 40, giving production a size of 40 - 32 = 8.
		long globalConsumptionSize = alignOffset(largestOffset, offset) - productions.getOffset();
		productions.setSize(globalConsumptionSize);
		productions.setSize(globalConsumptionSize);
	}

	/**
	 * Aligns each template to its own largest element size, assigns its offset and returns the
	 * first offset past the last template. An empty list returns startOffset and keeps the list
	 * offset set by the caller.
	 */
	private long layoutTemplates(long startOffset, IBackendInstanceTemplateList<IInstanceTemplate> templates) throws InternalCompilerBackendException {
		long offset = startOffset;
		int count = 1;
		for (IInstanceTemplate e : templates.getElements()) {
			IBackendInstanceTemplate pEi = InstanceDataConverter.castInstanceTemplate(e);
			long newOffset = alignOffset(pEi.getSizeOfLargestElement(), offset);
			pEi.setOffset(newOffset);
			// The list offset becomes the aligned start of its first template, not the unaligned
			// start passed in.
			if (1 == count) {
				templates.setOffset(newOffset);
			}
			// This turns the element offsets from relative to absolute. It must happen exactly
			// once per template, because a second call would add the base again.
			shiftObjectOffsets(newOffset, pEi);
			offset = newOffset + pEi.getSize();
			count++;
		}
		return offset;
	}

	private void shiftObjectOffsets(long offsetShift, IBackendInstanceTemplate pEi) throws InternalCompilerBackendException { // TODO can this be done by changing the round-robin algorithm??
		long newOffset = 0;
		for (IInstanceObject o : pEi.getInstanceObjects()) {
			IBackendInstanceObject bEi = InstanceDataConverter.castInstanceObject(o);
			newOffset = offsetShift + bEi.getOffset();
			bEi.setOffset(newOffset);
		}
	}

	/**
	 * The alignment is first capped at the backend maximum. Values of 1 or less leave the offset
	 * unchanged. Otherwise the offset is rounded up with a mask, which is correct only when the
	 * alignment is a power of two.
	 */
	private long alignOffset(long alignment, long offset) {
		long newOffset = 0;
		long maxAlignment = backendType.getAlignment().getAlign();
		if (alignment > maxAlignment) {
			alignment = maxAlignment;
		}
		if (alignment <= 1) {
			newOffset = offset;
		} else {
			// Addition binds tighter than &, so this is (offset + alignment - 1) & -alignment. For
			// alignment 4, offset 13 gives 16 and offset 12 stays 12.
			newOffset = offset + alignment - 1 & -alignment;
		}
		return newOffset;
	}

	/**
	 * Checks the lists in order and stops as soon as the backend maximum is reached, since a
	 * larger value would be capped anyway. If all lists are empty the result is 0, and alignOffset
	 * treats that as no rounding.
	 */
	private long computeLargestAlignment(
			IBackendInstanceTemplateList<IInstanceTemplate> currentOffset,
			IBackendInstanceTemplateList<IInstanceTemplate> heapAllocations,
			IBackendInstanceTemplateList<IInstanceTemplate> globalHeapProductions
	) throws InternalCompilerBackendException {

		long consumptionsLargestSize = getLargestElementSize(globalHeapProductions);
		if (consumptionsLargestSize < backendType.getAlignment().getAlign()) {
			long productionsLargestSize = getLargestElementSize(currentOffset);
			consumptionsLargestSize = Math.max(consumptionsLargestSize, productionsLargestSize);
			if (consumptionsLargestSize < backendType.getAlignment().getAlign()) {
				long heapAllocationsLargestSize = getLargestElementSize(heapAllocations);
				consumptionsLargestSize = Math.max(consumptionsLargestSize, heapAllocationsLargestSize);
			}
		}
		return consumptionsLargestSize;
	}

	/**
	 * Returns the largest getSizeOfLargestElement in the list, capped at the backend maximum, or 0
	 * for an empty list. The loop stops early once the cap is reached.
	 */
	private long getLargestElementSize(IBackendInstanceTemplateList<IInstanceTemplate> templates) throws InternalCompilerBackendException {
		long maxValue = 0;
		for (IInstanceTemplate e : templates.getElements()) {
			IBackendInstanceTemplate i = InstanceDataConverter.castInstanceTemplate(e);
			if (maxValue < i.getSizeOfLargestElement()) {
				maxValue = i.getSizeOfLargestElement();
			}
			if (maxValue >= backendType.getAlignment().getAlign()) {
				maxValue = backendType.getAlignment().getAlign();
				break;
			}
		}
		return maxValue;
	}

	/**
	 * Despite the name, this replaces each template's first object rather than adding one. A copy
	 * of that object, retyped as VALID_BIT and given the lowercase type name as its reference,
	 * takes its place, and the other objects follow unchanged. Each template therefore needs at
	 * least one object.
	 */
	private void prependValidBit(IInstanceTemplateList<IInstanceTemplate> templates) {

		ArrayList<IInstanceTemplate> targetTemplates = new ArrayList();

		for (IInstanceTemplate t : templates.getElements()) {
			InstanceTemplate target = new InstanceTemplate(t);
			target.clearElements();

			InstanceObject objVbit = new InstanceObject(t.getInstanceObjects().get(0));
			objVbit.setTypeEnum(ETypeData.VALID_BIT);
			objVbit.setReferenceName(ETypeData.VALID_BIT.getTypeName().toLowerCase());
			target.add(objVbit);
			for (int i = 1; i < t.getInstanceObjects().size(); i++) {
				target.add(t.getInstanceObjects().get(i));
			}
			targetTemplates.add(target);
		}
		// The rebuilt templates are stored only after the loop, so the list being iterated is not
		// changed while it is walked.
		for (IInstanceTemplate it : targetTemplates) {
			templates.updateTemplate(it);
		}
	}

	/**
	 * Wraps the message in an exception that is collected rather than thrown, so one pass can
	 * report several problems.
	 */
	private void addAlignmentError(ArrayList<Exception> list, String errorString) {
		list.add(new InternalCompilerException(errorString));
	}
}
