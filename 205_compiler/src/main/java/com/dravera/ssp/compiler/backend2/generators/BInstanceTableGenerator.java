/*
 * Builds a flat instance table from the instance tree, walking each root's instances depth-first.
 * Every instance becomes one FlatInstance with a sequential instance number, a code index shared
 * per POU name, a parent link and offset, and an init offset and size taken from its POU's
 * instance template. Task numbers come from the most recent normal-task root. A pseudo-task root
 * may also add a global instance for the resource. Templates are looked up in the aligned data's
 * default, global, consumption and production lists, in that order.
 */
package com.dravera.ssp.compiler.backend2.generators;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstance;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTableResult;
import com.dravera.ssp.compiler.backend.model.instanceTable.FlatInstance;
import com.dravera.ssp.compiler.backend.model.instanceTable.FlatInstanceTable;
import com.dravera.ssp.compiler.backend.model.instanceTable.MscInstanceTable;
import com.dravera.ssp.compiler.backend.model.runtimeConfiguration.BackendInstanceTable;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstance;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstanceRoot;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstanceTable;
import com.dravera.ssp.compiler.constants.ETaskType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;

import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

/**
 * This element is the module for creating the instance table.
 * 
 * 
 */
public class BInstanceTableGenerator
{
	/**
	 * Task number of the last normal-task root processed; it is stamped on every instance added
	 * after it, including the instances of later pseudo-task roots.
	 */
	private int                       taskNumber;

	private final FlatInstanceTable flatTable;

	/**
	 * Maps lower-cased POU names to code indexes, so every instance of a POU shares one index,
	 * numbered from 1 in first-seen order.
	 */
	private final HashMap<String, Long> pouIds = new HashMap<>();
	private long                        poiIdCount = 0;
	/**
	 * Last instance number handed out; numbers start at 1 and follow the depth-first order of
	 * addInstance.
	 */
	private long                        objectIdCount = 0;

	private final IMscAlignedData alignedData;
	private final IInstanceTable  instanceTable;

	/**
	 * Main constructor.
	 * 
	 * @param it
	 *             The instance table.
	 * @param alignedData
	 *             The aligned data with the instance templates.
	 */
	public BInstanceTableGenerator(IInstanceTable it, IMscAlignedData alignedData)
	{
		this.instanceTable = it;
		this.alignedData   = alignedData;
		this.flatTable     = new FlatInstanceTable();
	}

	/**
	 * This method generates the instance table.
	 * 
	 * @return Returns the instance table result
	 */
	public IMscInstanceTableResult generateInstanceTable()
	{
		IBackendInstanceTable instance = new BackendInstanceTable(instanceTable);

		flatTable.setResourceName(instanceTable.getResourceName());
		
		for ( IInstanceRoot configuration : instance.getInstances() )
			processRoot(configuration);

		return new MscInstanceTable( flatTable );
	}

	private void processRoot(IInstanceRoot configuration)
	{
		if (configuration.getTaskType() == ETaskType.NORMAL_TASK)
		{
			this.taskNumber = configuration.getTaskNumber();
		}
		else if (configuration.getTaskType() == ETaskType.PSEUDO_TASK)
		{
			// The global instance is added only when at least one of these lists is non-empty and
			// every template in it has elements.
			if(hasAllElements(alignedData.getGlobalTemplates()) ||
					hasAllElements(alignedData.getConsumptions()) ||
					hasAllElements(alignedData.getProductions()))
			{
				String resourceName = flatTable.getResourceName();
				FlatInstance instance = new FlatInstance();
				instance.setFullQualifiedInstanceName("exec:" + resourceName);
				instance.setDotSeperatedQualifiedInstanceName(resourceName);
				instance.setInstanceNumber(0);
				instance.setInstanceName(resourceName);
				// Same parent number and offset values that top-level instances get in
				// addInstance.
				instance.setParentInstanceNumber(4294967295L);
				instance.setOffsetInParentInstance(4294967295L);
				instance.setCodeAccessString("ssp.platform.sw_domain::common.invalid");
				instance.setDataAccessString("[#"+resourceName+"__globalVariables#]");
				instance.setInitOffset(0);
				instance.setInitSize(0);
				instance.setCodeIndex(0);
				instance.setTaskNumber(65535);
				instance.setPouName(resourceName);
				instance.setPouType(PouTypeEnum.RESOURCE_DECLARATION);

				this.flatTable.setGlobalInstance(instance);
			}
		}

		// Each direct instance of the root is added as a top-level entry with no parent.
		for (IInstance child : configuration.getInstances() )
			addInstance( child, null );
	}
	
	/**
	 * Returns false for an empty list or when any template in it has no elements, and true
	 * otherwise.
	 */
	private boolean hasAllElements(IBackendInstanceTemplateList<IInstanceTemplate> templates){
		if(templates.isEmpty()){
			return false;
		}

		for(IInstanceTemplate template : templates.getElements()){
			if(template.getElements().isEmpty()){
				return false;
			}
		}
		return true;
	}

	private void addInstance(final IInstance instance, final IFlatInstance parentOjects)
	{
		final FlatInstance instanceEntry = new FlatInstance();

		instanceEntry.setFullQualifiedInstanceName( instance.getSspID() );
		// The dotted name is the SSP ID with every exec: and task: occurrence removed.
		instanceEntry.setDotSeperatedQualifiedInstanceName( stripPrefixes( instance.getSspID() ) );

		//Set data and code Access
		instanceEntry.setInstanceName( instance.getInstanceName() );
		instanceEntry.setCodeAccessString( instance.getCodeAccessID() );
		instanceEntry.setDataAccessString( instance.getDataAccessID() );

		//Set pou data
		instanceEntry.setTaskNumber( this.taskNumber );
		instanceEntry.setPouName( instance.getPouName() );
		instanceEntry.setPouType( instance.getPouType() );

		//Set flags
		instanceEntry.setProtected( instance.isProtected() );
		if(instance.isChannelAonly())
			instanceEntry.setChannelAonly();

		if (parentOjects != null)
		{
			instanceEntry.setParentInstanceNumber( parentOjects.getInstanceNumber() );
			// The offset in the parent is the offset of the object in the parent POU's template
			// whose name matches this instance.
			instanceEntry.setOffsetInParentInstance(
					getObjectOffset(findTemplate(parentOjects.getPouName()), instance.getInstanceName()));
		}
		else
		{
			instanceEntry.setParentInstanceNumber( 4294967295L );
			instanceEntry.setOffsetInParentInstance( 4294967295L );
		}

		IInstanceTemplate currentTemplate  = findTemplate(instance.getPouName());
		final long offset = computeInitOffset(currentTemplate, instanceEntry.getPouType());
		instanceEntry.setInitOffset( offset );
		instanceEntry.setInitSize( computeInitSize(currentTemplate, offset, instanceEntry.getPouType()) );

		// Numbers are assigned before the children are visited, so a parent always precedes its
		// children; with POUs A, B, A met in that order the code indexes are 1, 2, 1.
		objectIdCount++;
		instanceEntry.setInstanceNumber(objectIdCount);

		if (!pouIds.containsKey( instance.getPouName().toLowerCase() ))
		{
			poiIdCount++;
			instanceEntry.setCodeIndex( poiIdCount );
			pouIds.put( instance.getPouName().toLowerCase(), poiIdCount );
		}
		else
			instanceEntry.setCodeIndex( pouIds.get( instance.getPouName().toLowerCase() ));

		flatTable.getInstances().add( instanceEntry );

		for (final IInstance objectTmp : instance.getChildInstances() )
			addInstance( objectTmp, instanceEntry );
	}

	/**
	 * Finds the extent of a template's init region. maxObject tracks the highest-offset object
	 * among inputs, in-outs, outputs, return values, temporaries and locals other than
	 * accumulators and function pointers. maxObject2 tracks the highest-offset temporary, and
	 * nextObject is the element after the last counted object.
	 */
	private long computeInitSize(final IInstanceTemplate instanceTemplate, final long offset, final PouTypeEnum type)
	{
		ListIterator<IInstanceObject> iterator = instanceTemplate.getElements().listIterator();
		long lastOffset = 0;
		long lastOffset2 = 0;
		long size = 0;
		IBackendInstanceObject maxObject = null;
		IBackendInstanceObject maxObject2 = null;
		IBackendInstanceObject nextObject = null;

		while (iterator.hasNext())
		{
			final IInstanceObject instanceTmp = iterator.next();
			IBackendInstanceObject ptr = null;

			if (instanceTmp instanceof IBackendInstanceObject)
			{
				ptr = (IBackendInstanceObject) instanceTmp;

				if (ptr.getSymbolClass() == SymbolClassEnum.INPUT ||
						ptr.getSymbolClass() == SymbolClassEnum.IN_OUT ||
						ptr.getSymbolClass() == SymbolClassEnum.OUTPUT ||
						(ptr.getSymbolClass() == SymbolClassEnum.LOCAL &&
								ptr.getTypeEnum() != ETypeData.ACCUMULATOR && ptr.getTypeEnum() != ETypeData.FCT_PTR) ||
						ptr.getSymbolClass() == SymbolClassEnum.RETURN_VALUE)
				{
					final long sizeTmp = ptr.getOffset();

					if (lastOffset == 0)
					{
						lastOffset = sizeTmp;
						maxObject = ptr;
					}
					else
					if (sizeTmp > lastOffset)
					{
						lastOffset = sizeTmp;
						maxObject = ptr;
					}

					// Peeks at the following element without consuming it, because previous steps
					// the cursor back and the loop still visits that element.
					if (iterator.hasNext())
					{
						nextObject = (IBackendInstanceObject) iterator.next();
						iterator.previous();
					}
					else
						nextObject = null;
				}
				else
				{
					if (ptr.getSymbolClass() == SymbolClassEnum.TEMPORARY)
					{
						final long sizeTmp = ptr.getOffset();

						if (lastOffset2 == 0)
						{
							lastOffset2 = sizeTmp;
							maxObject2 = ptr;
						}
						else
						if (sizeTmp > lastOffset2)
						{
							lastOffset2 = sizeTmp;
							maxObject2 = ptr;
						}
						if (lastOffset == 0)
						{
							lastOffset = sizeTmp;
							maxObject = ptr;
						}
						else
						if (sizeTmp > lastOffset)
						{
							lastOffset = sizeTmp;
							maxObject = ptr;
						}

						if (iterator.hasNext())
						{
							nextObject = (IBackendInstanceObject) iterator.next();
							iterator.previous();
						}
						else
							nextObject = null;
					}
				}
			}
		}

		// For a function, if the last counted object ends the list, the size is its offset plus
		// its size minus the start offset; otherwise it is the offset of the element after it.
		if (type == PouTypeEnum.FUNCTION)
			if (nextObject == null)
			{
				if (maxObject != null)
					size = maxObject.getSize();

				return lastOffset + size - offset;
			}
			else
				return (nextObject).getOffset();
		else
		{
			// The region spans from offset to the end of the last temporary; temporaries at 16
			// (size 4) and 24 (size 8) with offset 16 give 24 + 8 - 16 = 16.
			if (maxObject2 != null)
				size = maxObject2.getSize();

			return lastOffset2 + size - offset;
		}
	}

	/**
	 * Functions start at 0; otherwise the result is the smallest temporary offset, or 0 when a
	 * temporary sits at offset 0 or none exist. Example: temporaries at 24, 16 and 32 give 16.
	 */
	private long computeInitOffset(final IInstanceTemplate instanceTemplate, final PouTypeEnum type)
	{
		long offset = 0;
		final List<IInstanceObject> objects = instanceTemplate.getElements();

		if (type == PouTypeEnum.FUNCTION)
			offset = 0;
		else
			for (final IInstanceObject instanceTmp : objects)
			{
				if (instanceTmp instanceof IBackendInstanceObject)
					if ( ( (IBackendInstanceObject) instanceTmp).getSymbolClass() == SymbolClassEnum.TEMPORARY)
					{
						final long sizeTmp = ((IBackendInstanceObject)instanceTmp).getOffset();
						if (sizeTmp == 0)
						{
							offset = 0;
							break;
						}

						if (offset == 0)
							offset = sizeTmp;
						else if (sizeTmp < offset)
							offset = sizeTmp;
					}
			}

		return offset;
	}

	private long getObjectOffset(final IInstanceTemplate template, String name)
	{
		IBackendInstanceObject object = (IBackendInstanceObject) template.getInstanceObjectByName( name );
		return object.getOffset();
	}

	/**
	 * Earlier lists win when a name occurs in several of them; returns null when none has it.
	 */
	private IInstanceTemplate findTemplate(String searchName) {
		if(alignedData.getDefaultTemplates().getInstanceTemplateByName(searchName) != null)
			return alignedData.getDefaultTemplates().getInstanceTemplateByName(searchName);
		if(alignedData.getGlobalTemplates().getInstanceTemplateByName(searchName) != null)
			return alignedData.getGlobalTemplates().getInstanceTemplateByName(searchName);
		if(alignedData.getConsumptions().getInstanceTemplateByName(searchName) != null)
			return alignedData.getConsumptions().getInstanceTemplateByName(searchName);
		if(alignedData.getProductions().getInstanceTemplateByName(searchName) != null)
			return alignedData.getProductions().getInstanceTemplateByName(searchName);
		return null;
	}

	/**
	 * Removes every occurrence of both prefixes, not only leading ones.
	 */
	private String stripPrefixes(final String name)
	{
		return name.replace("exec:", "").replace("task:", "");
	}
}
