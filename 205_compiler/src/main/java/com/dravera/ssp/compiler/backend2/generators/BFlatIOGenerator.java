/*
 * Rewrites each instance template into a flat list of single-element objects. Nested struct and
 * array members are followed recursively through the default templates, and array members are
 * repeated once per index. Each leaf gets a dotted name path and an absolute offset. flatten
 * drives one pass per template, and flattenTemplate walks the elements while pushing and popping
 * name segments on two shared name lists. Leaves are added to a copy of the template, which then
 * replaces the original, and extension paths recorded during the walk are matched to extended
 * objects after each template.
 */
package com.dravera.ssp.compiler.backend2.generators;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceObject;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceObject;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.EdgeClassEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;

import java.util.LinkedList;

/**
 * Input-output generator for flattening or expanding instance templates. The generator expands the array and its
 * sub-objects from the hierarchical instance templates.
 * 
 * 
 */
public class BFlatIOGenerator
{
	private final IMscAlignedData alignedData;
	/**
	 * Copy of the template being flattened; it is emptied first, receives each emitted leaf object
	 * and then replaces the original in the list.
	 */
	private BackendInstanceTemplate currentTemplate;

	/**
	 * Name segments for the current nesting depth, joined with dots into each leaf's names; pushed
	 * before a recursion and popped after, and swapped for saved copies after each array index.
	 */
	private LinkedList<String> elementNames = new LinkedList<String>();
	private LinkedList<String> shortElementNames = new LinkedList<String>();

	/**
	 * Base offset passed to flattenTemplate for a top-level template; reset returns it to zero
	 * after every template.
	 */
	private long offset = 0;
	/**
	 * Classes and instance path of the latest enclosing struct or array whose storage class is
	 * defined; copied onto every leaf emitted under a non-empty name path.
	 */
	private EdgeClassEnum edgeClass;
	private StorageClassEnum storageClass;
	private SymbolClassEnum symbolClass;
	private String instancePath;
	/**
	 * Set by an extendable struct or array that is not itself an extension; consumed by the next
	 * leaf that receives a name path, whose path is then recorded.
	 */
	private boolean extensionPending = false;
	/**
	 * True while re-entering a template for one array index, so the next object is handled as a
	 * single element; both element branches clear it.
	 */
	private boolean arrayExpanded = false;
	
	//extended objects
	private final LinkedList<String> extensionPaths = new LinkedList<String>();
	/**
	 * Leaf copies that name an extension target; their targets are rewritten by
	 * resolveExtensionPaths.
	 */
	private final LinkedList<InstanceObject> extendedObjects = new LinkedList<InstanceObject>();
	
	public BFlatIOGenerator(IMscAlignedData alignedData)
	{
		this.alignedData = alignedData;
	}

	/**
	 * Process all instance templates to expand the array type and the subtypes.
	 * 
	 * @param instanceTemplates the templates to flatten
	 */
	public void flatten(IBackendInstanceTemplateList<IInstanceTemplate> instanceTemplates)
	{
		for (IInstanceTemplate template : instanceTemplates.getElements())
		{
			//create local copy of the current instance template
			currentTemplate = new BackendInstanceTemplate((BackendInstanceTemplate) template);
			currentTemplate.clearElements();
			
			//flatten template 
			flattenTemplate(template, offset);
			
			//update offset
			offset += currentTemplate.getSize();
				
			//resolve all open extension paths to their corresponding instance paths
			resolveExtensionPaths();
			
			//finished flattening 
			instanceTemplates.updateTemplate(currentTemplate);
			
			//reset all values
			reset();
		}
	}

	private void flattenTemplate(IInstanceTemplate template, long offset)
	{
		for (IInstanceObject object : template.getElements())
		{
			// Objects without ranges, or an array member already fixed to one index, are emitted
			// or descended into here; all others go to the expansion branch below.
			if (object.getCount()==null || (object.getCount().length == 0 || arrayExpanded))
			{
				if (object.getTypeEnum() == ETypeData.ARRAY || object.getTypeEnum() == ETypeData.STRUCT)
				{
					//extension
					if(object.getExtensionParameters() != null&&
						object.getExtensionParameters().size() > 0&&
						object.getExtensionOf() == null)
					{
						extensionPending = true;
					}
					
					if (object.getStorageClass() != StorageClassEnum.UNDEFINED)
					{
						edgeClass = object.getEdgeClass();
						storageClass = object.getStorageClass();
						symbolClass = object.getSymbolClass();
						instancePath = object.getInstancePath();
						elementNames.addLast(object.getPureElementName());
					} 
					else
					{
						/*
						  some arrays have no enclosing struct --> just the array within the template
						 */
						if (template.getTypeEnum() != ETypeData.ARRAY  ||  object.getTypeEnum() != ETypeData.ARRAY) 
						{
							// The member's own name is skipped only when both the template and the
							// object are arrays, so an array directly inside an array template
							// adds no extra segment.
							elementNames.addLast(object.getPureElementName());
						}
						if (object.getTypeEnum() == ETypeData.STRUCT && !arrayExpanded)
						{
							// A struct with undefined storage also adds its type's reference name,
							// unless it is reached as an already indexed element; the matching
							// pops follow the recursion.
							elementNames.addLast(object.getReferenceName());
						}
					}
					// The first short segment is the object's short element name; deeper segments
					// use pure element names.
					if (shortElementNames.isEmpty()) 
					{
						shortElementNames.addLast(object.getShortElementName());
					} 
					else 
					{
						if (template.getTypeEnum() != ETypeData.ARRAY  ||  object.getTypeEnum() != ETypeData.ARRAY) 
						{
							shortElementNames.addLast(object.getPureElementName());
						}
					}
					if (object.getStorageClass() == StorageClassEnum.UNDEFINED && object.getTypeEnum() == ETypeData.STRUCT && !arrayExpanded)
					{
						shortElementNames.addLast(object.getReferenceName());
					}

					arrayExpanded = false;
					// Descends into the referenced default template with this object's offset
					// added to the base, so nested leaf offsets become relative to the top-level
					// template.
					flattenTemplate(alignedData.getDefaultTemplates().getInstanceTemplateByName(object.getReferenceName()), ((IBackendInstanceObject) object).getOffset() + offset);
					
					if (template.getTypeEnum() != ETypeData.ARRAY) 
					{
						elementNames.removeLast();
					}
					shortElementNames.removeLast();

					if (object.getStorageClass() == StorageClassEnum.UNDEFINED && object.getTypeEnum() == ETypeData.STRUCT && !arrayExpanded)
					{
						elementNames.removeLast();
						shortElementNames.removeLast();
					}
				}
				else
				{
					arrayExpanded = false;

					BackendInstanceObject newObject = new BackendInstanceObject(object);
					if(newObject.getExtensionOf() != null){
						extendedObjects.add(newObject);
					}

					if(!elementNames.isEmpty() || !shortElementNames.isEmpty()) {
						newObject.setEdgeClass(edgeClass);
						newObject.setStorageClass(storageClass);
						newObject.setSymbolClass(symbolClass);
						newObject.setInstancePath(instancePath);
						
						boolean internalTemp = false;
						// A leaf whose name differs from its type name and is not an enum adds its
						// own name only while its names are built; otherwise it takes the
						// enclosing path unchanged.
						if (!newObject.getTypeEnum().getTypeName().equalsIgnoreCase(newObject.getPureElementName()))
							if(newObject.getTypeEnum() != ETypeData.ENUM){
								elementNames.addLast(object.getPureElementName());
								shortElementNames.addLast(object.getPureElementName());
								internalTemp = true;
							}
						
						newObject.setElementName(joinPath(elementNames));
						newObject.setShortElementName(joinPath(shortElementNames));
						// Example: an enclosing base of 32 plus a leaf offset of 4 gives 36.
						newObject.setOffset(offset + newObject.getOffset());

						//extension
						if(extensionPending){
							extensionPaths.add(joinPath(elementNames).toLowerCase());
							extensionPending = false;
						}
						
						if (internalTemp) {
							elementNames.removeLast();
							shortElementNames.removeLast();
						}
					}
						
					//deletes all ranges (arrays) to indicate this is a single element.
					newObject.clearRanges();
					currentTemplate.add(newObject);
				}
			}
			else/*array -> expand all members*/
			{
				long[] start = new long[object.getCount().length];
				long[] stop = new long[object.getCount().length];
				long[] indexPtr = new long[object.getCount().length];

				// Total element count is the product of the range lengths; ranges 1..2 and 0..1
				// give 2 * 2 = 4.
				long sizeOfArray = 1;

				int i = 0;
				for (IRange range : object.getCount())
				{
					sizeOfArray *= (range.upper() - range.lower() + 1);

					start[i] = range.lower();
					stop[i] = range.upper();
					i++;
				}

				indexPtr = start.clone();
				// The object's size serves as the stride between consecutive indices.
				long sizeOfMember = ((IBackendInstanceObject)object).getSize();

				for (long arrayIndex = 0; arrayIndex < sizeOfArray; arrayIndex++)
				{
					final LinkedList<String> additionalNames = new LinkedList<>();
					final LinkedList<String> additionalNames1 = new LinkedList<>();
					// Copies taken before the index segment is appended; after the recursion they
					// replace the lists, dropping the index and anything still pushed.
					additionalNames.addAll(elementNames);
					additionalNames1.addAll(shortElementNames);
					StringBuffer str = new StringBuffer();

					for (long indexValue : indexPtr)
					{
						if (str.length() != 0)
							str.append(".");
						str.append(indexValue);
					}

					elementNames.addLast(str.toString());
					shortElementNames.addLast(str.toString());

					// Advances indexPtr like an odometer, with the last dimension fastest,
					// wrapping to the lower bound and carrying left; for 1..2 and 0..1 the names
					// are 1.0, 1.1, 2.0, 2.1.
					int index = indexPtr.length-1;
					boolean increment = true;

					while(index >= 0) {
						if(increment) indexPtr[index]++;
						if (indexPtr[index]>stop[index])
						{
							indexPtr[index] = start[index];
							increment = true;
						}
						else
						{
							increment = false;
						}

						index--;
					}

					arrayExpanded=true;
					// Re-enters the same template at this index's offset with arrayExpanded set.
					flattenTemplate(template, offset + arrayIndex * sizeOfMember);
					elementNames = additionalNames;
					shortElementNames = additionalNames1;
				}
			}
		}
	}

	private String joinPath(final LinkedList<String> path) {
		StringBuffer str = new StringBuffer();

		for (String pathName : path)
		{
			if (str.length() != 0)
				str.append(".");
			str.append(pathName);
		}
		return str.toString();
	}

	/**
	 * For each extended object and each recorded path, the lower-cased instance path plus the
	 * recorded path becomes the new target if it contains the current target.
	 */
	private void resolveExtensionPaths() {
		for(InstanceObject extensionPtr : extendedObjects){
			for(String extensionPathPtr : extensionPaths){
				String instancePath = (extensionPtr.getInstancePath() + "." + extensionPathPtr).toLowerCase();
				if(instancePath.contains(extensionPtr.getExtensionOf().toLowerCase())){
					extensionPtr.setExtensionOf(instancePath);
				}
			}
		}
	}

	/**
	 * Only extension state and the base offset are cleared here; the name lists and class fields
	 * keep their values.
	 */
	private void reset(){
		extensionPaths.clear();
		extendedObjects.clear();
		offset = 0;
	}
}
