/*
 * Walks an instance template tree and emits a flat descriptor list: one entry per leaf variable
 * and an ARRAY_BEGIN/ARRAY_END pair around each array, each with an offset, data size, type and
 * storage, symbol and location class. The callbacks keep four stacks in step: offsetStack holds
 * the base offset of the enclosing traversed structure or array, typeStack and outerTypeStack hold
 * frames that decide dotted variable names, and templateStack holds the template being visited.
 * Each begin callback must be matched by its end callback, because the pushes made in one are
 * undone by pops in the other under the same conditions. Failed conversions to backend objects are
 * collected as errors and stop the walk; a rejected add or a STRING/WSTRING leaf throws instead.
 */
package com.dravera.ssp.compiler.backend.algorithms.instanceData;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceObject;
import com.dravera.ssp.compiler.backend.model.pouData.DescriptorDataList;
import com.dravera.ssp.compiler.backend.model.pouData.DescriptorEntry;
import com.dravera.ssp.compiler.backend.utils.InstanceDataConverter;
import com.dravera.ssp.compiler.common.algorithms.lns.ALnsInstanceTemplateVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceObject;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.tools.ArrayIndexHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class DescriptorDataVisitor extends ALnsInstanceTemplateVisitor {
	
	private final DescriptorDataList descriptorData = new DescriptorDataList();
	private final List<Exception> errors = new ArrayList<Exception>();
	/**
	 * Holds the base offset for entries at the current depth: a root 0, plus one absolute offset
	 * per traversed structure and one 0 per open array. Size 1 means top level, size 2 the first
	 * nesting level.
	 */
	private final Stack<Long> offsetStack = new Stack<Long>();
	/**
	 * These four hold the classes of the first-level variable while inside it, so every nested
	 * entry reports the classes of its outermost variable; they return to their defaults when that
	 * variable ends.
	 */
	private StorageClassEnum storageClass = StorageClassEnum.UNDEFINED;
	private SymbolClassEnum symbolClass = SymbolClassEnum.UNDEFINED;
	private LocationTypeEnum location = LocationTypeEnum.UNSPECIFIED_LOCATION;
	private boolean channelAonly = false;
	/**
	 * True for production or consumption templates; there local I/O variables keep their own type
	 * instead of becoming external pointers.
	 */
	private boolean ioTemplate = false;
	/**
	 * Gets exactly one frame per structure begin that passes the TEMPORARY and EXTERNAL checks;
	 * while it is non-empty, leaf names come from buildPath instead of the bare element name.
	 */
	private final Stack<ComplexTypeInfo> outerTypeStack = new Stack<ComplexTypeInfo>();
	/**
	 * Holds one frame per base or structure object from outermost to innermost; buildPath reads it
	 * bottom to top to form the dotted name.
	 */
	private final Stack<ComplexTypeInfo> typeStack = new Stack<ComplexTypeInfo>();
	private final Stack<IInstanceTemplate> templateStack = new Stack<IInstanceTemplate>(); 
	/**
	 * An ARRAY-typed object with an empty name, pushed onto outerTypeStack in place of a structure
	 * that sits inside an array.
	 */
	private final BackendInstanceObject arrayPlaceholder = new BackendInstanceObject(new InstanceObject(""));
	/**
	 * Set only while a REDEFINED template is being entered, and copied into each frame pushed in
	 * that state; both template callbacks clear it first.
	 */
	private boolean redefined;
	
	public DescriptorDataVisitor(IBackendInstanceTemplate sysTemplate, IBackendInstanceTemplateList<IInstanceTemplate> sysList) {
	    this.arrayPlaceholder.setTypeEnum(ETypeData.ARRAY);
		// The root 0 is pushed only when a template is given; every later offsetStack.peek()
		// depends on it.
		if (sysTemplate != null) {
			Long offset = 0L;
			offsetStack.push(offset);
			if (sysTemplate.isConsumptionTemplate() || sysTemplate.isProductionTemplate()) {
				ioTemplate = true;
			}
		}
	}
	
	public DescriptorDataList getDescriptorData() {
		return descriptorData;
	}
	
	public boolean hasErrors() {
		return errors.size() > 0;
	}
	
	public List<Exception> getErrors() {
		return errors;
	}
	
    @Override
	public VisitorStateEnum actOnInstanceTemplateBegin(IInstanceTemplate currentTemplate) {
		VisitorStateEnum result = VisitorStateEnum.WORKING;
		templateStack.push(currentTemplate);
		redefined = false;
		
		// An enum template is handled as one leaf built from its first instance object, calling
		// begin and end together so the typeStack push and pop stay balanced.
		if (currentTemplate.getTypeEnum() == ETypeData.ENUM) {
			List<IInstanceObject> instanceObjs = currentTemplate.getInstanceObjects();
			if (instanceObjs.size() > 0) {
				IInstanceObject instObj = instanceObjs.get(0);
				VisitorStateEnum resultBegin = actOnBaseObjectBegin(instObj);
				result = actOnBaseObjectEnd(instObj);
				if (resultBegin == VisitorStateEnum.COMPLETE) {
					result = resultBegin;
				}
			} else {
			    errors.add(new InternalCompilerBackendException("[Internal error] BE Descriptor builder:  Missing instance objects"));
			}
			// Anything other than COMPLETE becomes NO_TRAVERSAL so the enum's members produce no
			// entries of their own; this includes the empty case already recorded as an error.
			if (result == VisitorStateEnum.WORKING) {
				result = VisitorStateEnum.NO_TRAVERSAL;
			}
		} else if (currentTemplate.getTypeEnum() == ETypeData.REDEFINED) {
			redefined = true;
		} else if (currentTemplate.getTypeEnum() == ETypeData.ARRAY && !(typeStack.peek().object.getSymbolClass() == SymbolClassEnum.EXTERNAL) && templateStack.size() > 0) {
            String varName = buildPath();
            List<IInstanceObject> instObjects = currentTemplate.getInstanceObjects();

            if (instObjects != null && instObjects.size() > 0) {
                IInstanceObject instObj = instObjects.get(0);

                // entfernt temporäre Container
                if (instObj.getSymbolClass() == SymbolClassEnum.TEMPORARY) {
                    // Returning before addArrayBegin means no 0 is pushed onto offsetStack; the
                    // end callback checks TEMPORARY too and then skips addArrayEnd, which keeps
                    // the stack balanced.
                    return VisitorStateEnum.NO_TRAVERSAL;
                }

                // The element count comes from the first object's count ranges and is stored in
                // the ARRAY_BEGIN entry.
                long arrayElements = ArrayIndexHandler.getElements(instObj.getCount());
                addArrayBegin(varName, arrayElements, castObject(instObj));
            } else {
                errors.add(new InternalCompilerBackendException("[Internal error] BE Descriptor builder:  missing array elements"));
            }
        }
		return result;
	}
	
    @Override
	public VisitorStateEnum actOnInstanceTemplateEnd(IInstanceTemplate currentTemplate) {
		VisitorStateEnum result = VisitorStateEnum.WORKING;
		redefined = false;
		// A template that cannot be converted is recorded as an error and ends the walk with
		// COMPLETE; the pop and array handling below still run.
		IBackendInstanceTemplate sysTemplate = castTemplate(currentTemplate);
		
		// Stop traversing after system templates
		if (sysTemplate == null) {
			result = VisitorStateEnum.COMPLETE;
		}
		
		templateStack.pop();
		
        // Mirrors the begin branch, so every ARRAY_BEGIN gets an ARRAY_END with the same name and
        // offset.
        if (currentTemplate.getTypeEnum() == ETypeData.ARRAY && !(typeStack.peek().object.getSymbolClass() == SymbolClassEnum.EXTERNAL)) {
        	
            String varName = buildPath();
            List<IInstanceObject> instObjList = currentTemplate.getInstanceObjects();

            if (instObjList != null && instObjList.size() > 0) {
                IInstanceObject currentInstanceObj = instObjList.get(0);
                if (currentInstanceObj.getSymbolClass() != SymbolClassEnum.TEMPORARY) {
                    addArrayEnd(varName, castObject(currentInstanceObj));
                }
            } else {
                errors.add(new InternalCompilerBackendException("[Internal error] BE Descriptor builder:  missing array elements"));
            }
        }
		return result;
	}
	
	private void addArrayEnd(String path, IBackendInstanceObject eBaseObject) {
        // Removes the 0 pushed by addArrayBegin, so the peek below is the enclosing base again and
        // the offset equals the ARRAY_BEGIN offset.
        offsetStack.pop();
        DescriptorEntry entryItem = new DescriptorEntry();
        entryItem.setVarName(path);
        entryItem.setOffset(offsetStack.peek() + eBaseObject.getOffset());
        entryItem.setArrayElements(0L);
        entryItem.setTypeEnum(ETypeData.ARRAY_END);

	    // Channel A only
        if (eBaseObject.isChannelAonly() || channelAonly) {
            entryItem.setChannelAonly();
        }
		// Calculate the total amount of elements with the help of the array indices
		IRange [] dimensions = eBaseObject.getCount();
		// With no ranges the total is one element, so the size is simply the element size.
		long count = 1;
		if (dimensions != null && dimensions.length > 0) {
		    count = ArrayIndexHandler.getElements(dimensions);
		}
		
		// Total Array Data size
		entryItem.setDataSize(eBaseObject.getSize() * count);
		
		// Storage & Symbol Class
		if (offsetStack.size() > 1) {
			entryItem.setStorageClass(storageClass);
			entryItem.setSymbolClass(symbolClass);
			entryItem.setLocation(location);
		} else {
			entryItem.setStorageClass(eBaseObject.getStorageClass());
			entryItem.setSymbolClass(eBaseObject.getSymbolClass());
			entryItem.setLocation(eBaseObject.getIOLocationClass());
		}
		
        if (!descriptorData.add(entryItem)) {
            throw new InternalCompilerException("Descriptor element could not be added, presumably something's wrong with the offset");
        }
	}

	@Override
	public VisitorStateEnum actOnBaseObjectBegin(IInstanceObject currentInstanceObject) {
		
		// Pushed before the cast so that actOnBaseObjectEnd can always pop, even when the cast
		// fails.
		typeStack.push(new ComplexTypeInfo(currentInstanceObject, redefined));

		VisitorStateEnum result = VisitorStateEnum.WORKING;
		IBackendInstanceObject obj = castObject(currentInstanceObject);
		// Stop traversing on errors
		if (obj == null) {
			result = VisitorStateEnum.COMPLETE;
		} else {
			// Accumulators and temporaries still get a frame but no descriptor entry.
			if (!(currentInstanceObject.getTypeEnum() == ETypeData.ACCUMULATOR) && !(currentInstanceObject.getSymbolClass() == SymbolClassEnum.TEMPORARY)) {
			    addLeafEntry(obj);
			}
		}
		return result;
	}
	
    @Override
	public VisitorStateEnum actOnBaseObjectEnd(IInstanceObject currentInstanceObject) {
		VisitorStateEnum result = VisitorStateEnum.WORKING;
		
		// Both stacks count finished children of an enclosing ARRAY frame; the typeStack count
		// applies after this object's own frame has been popped.
		if (outerTypeStack.size() > 0 && outerTypeStack.peek().object != null && outerTypeStack.peek().object.getTypeEnum() == ETypeData.ARRAY) {
			outerTypeStack.peek().count ++;
		}
		
		typeStack.pop();
		
		if (typeStack.size() > 0 && typeStack.peek().object != null && typeStack.peek().object.getTypeEnum() == ETypeData.ARRAY) {
			typeStack.peek().count ++;
		}
	
		return result;
	}
	
    @Override
	public VisitorStateEnum actOnStructureObjectBegin(IInstanceObject currentInstanceObject) {
		VisitorStateEnum result = VisitorStateEnum.WORKING;
		
        // Returns before any stack push.
        if (currentInstanceObject.getSymbolClass() == SymbolClassEnum.TEMPORARY) {
            return VisitorStateEnum.COMPLETE;
        }

        // An external structure is written as a single pointer leaf through actOnBaseObjectBegin
        // and its members are not visited; actOnStructureObjectEnd sends EXTERNAL objects to
        // actOnBaseObjectEnd for the matching pop.
        if (currentInstanceObject.getSymbolClass() == SymbolClassEnum.EXTERNAL) {
            result = actOnBaseObjectBegin(currentInstanceObject);

            if (result != VisitorStateEnum.COMPLETE) {
                result = VisitorStateEnum.NO_TRAVERSAL;
            }
            return result;
		}
        
		// Fill the type stack
		if (typeStack.size() > 0) {
			// An ARRAY object met while redefined gets no frame; actOnStructureObjectEnd pops
			// typeStack only when the top frame holds this same object, which matches the skip.
			if (!(currentInstanceObject.getTypeEnum() == ETypeData.ARRAY && redefined)) {
				typeStack.push(new ComplexTypeInfo(currentInstanceObject, redefined));
			}
		} else {
			typeStack.push(new ComplexTypeInfo(currentInstanceObject, redefined));
		}
		
		// Fill the structure stack
		if (currentInstanceObject.getTypeEnum() == ETypeData.STRUCT && !outerTypeStack.isEmpty()) {
			if (redefined) {
				outerTypeStack.push(new ComplexTypeInfo(null, redefined));
			} else {
				if (outerTypeStack.peek().object != null && outerTypeStack.peek().object.getTypeEnum() == ETypeData.ARRAY) {
					outerTypeStack.push(new ComplexTypeInfo(arrayPlaceholder, redefined));
				} else {
					outerTypeStack.push(new ComplexTypeInfo(currentInstanceObject, redefined));
				}
			}
		} else if(outerTypeStack.size() > 0 && outerTypeStack.peek().object != null && outerTypeStack.peek().object.getTypeEnum() == ETypeData.ARRAY && !(outerTypeStack.peek().object.getElementName().isEmpty())) {
			outerTypeStack.push(new ComplexTypeInfo(arrayPlaceholder, redefined));
		} else {
			outerTypeStack.push(new ComplexTypeInfo(currentInstanceObject, redefined));
		}
		
		IBackendInstanceObject obj = castObject(currentInstanceObject);
		// The frames above are already pushed when this returns COMPLETE, so they still rely on
		// the end callback to pop them.
		IBackendInstanceTemplate sysTemplate = castTemplate(templateStack.peek());
		
		// Stop traversing after a system template
		if (sysTemplate == null) {
			return VisitorStateEnum.COMPLETE;
		}
		
		// Stop traversing on errors
		if (obj == null) {
			result = VisitorStateEnum.COMPLETE;
		} else {
			// Don't traverse into Function Blocks (pointer)
			// or if the Variable has IN/OUT characteristics
			// or the variable is an INPUT or OUTPUT Variable in a normal Variable Template;
			// a single entry is written instead
			if( (currentInstanceObject.getTypeEnum() == ETypeData.FB_PTR) || (currentInstanceObject.getTypeEnum() == ETypeData.FCT_PTR) || (currentInstanceObject.getSymbolClass() == SymbolClassEnum.IN_OUT) || 
					((currentInstanceObject.getIOLocationClass() == LocationTypeEnum.INPUT_LOCATION || currentInstanceObject.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION) 
							&& !(sysTemplate.isProductionTemplate() || sysTemplate.isConsumptionTemplate())) ) {	
				// No offset is pushed here; the end callback tests the same condition and skips
				// its pop.
				result = VisitorStateEnum.NO_TRAVERSAL;
				addLeafEntry(obj);
			} else {
				Long offset = obj.getOffset();
				// Stores an absolute base: with an enclosing base of 100 and a structure offset of
				// 16, 116 is pushed, and a member at offset 4 is then written at 120.
				offsetStack.push(offset + offsetStack.peek());
				
				result = VisitorStateEnum.WORKING;
				if ( offsetStack.size() == 2 ) {	// First nesting level: remember the top-level variable's classes
					storageClass = currentInstanceObject.getStorageClass();
					symbolClass = currentInstanceObject.getSymbolClass();
					channelAonly = currentInstanceObject.isChannelAonly();
					location = currentInstanceObject.getIOLocationClass();
				} 
			}
		}
		return result;
	}
	
	private void addArrayBegin(String path, long elements, IBackendInstanceObject eBaseObject) {
		DescriptorEntry entryItem = new DescriptorEntry();
		entryItem.setVarName(path);
		// The array's own offset is taken before the 0 is pushed: base 100 plus offset 8 puts
		// ARRAY_BEGIN at 108.
		entryItem.setOffset(offsetStack.peek() + eBaseObject.getOffset());
		// Entries inside the array are then offset from the array start, not from the enclosing
		// structure.
		offsetStack.push(0L);
		entryItem.setArrayElements(elements);
		entryItem.setTypeEnum(ETypeData.ARRAY_BEGIN);

		// Channel A only
		if (eBaseObject.isChannelAonly() || channelAonly) {
            entryItem.setChannelAonly();
        }

		// Array Data size
		entryItem.setDataSize(eBaseObject.getSize());
		
		// Storage & Symbol Class
		if (offsetStack.size() > 1) {
			entryItem.setStorageClass(storageClass);
			entryItem.setSymbolClass(symbolClass);
			entryItem.setLocation(location);
		} else {
			entryItem.setStorageClass(eBaseObject.getStorageClass());
			entryItem.setSymbolClass(eBaseObject.getSymbolClass());
			entryItem.setLocation(eBaseObject.getIOLocationClass());
		}
		
		if (!descriptorData.add(entryItem)) {
			throw new InternalCompilerException("Descriptor element could not be added, presumably something's wrong with the offset");
		}
	}

	@Override
	public VisitorStateEnum actOnStructureObjectEnd(IInstanceObject currentInstanceObject) {
		
		// Matches the EXTERNAL branch of actOnStructureObjectBegin, which pushed only a typeStack
		// frame.
		if (currentInstanceObject.getSymbolClass() == SymbolClassEnum.EXTERNAL) {
		    return actOnBaseObjectEnd(currentInstanceObject);
		}
		
		VisitorStateEnum result = VisitorStateEnum.WORKING;
		
		IBackendInstanceObject obj = castObject(currentInstanceObject);
		IBackendInstanceTemplate sysTemplate = castTemplate(templateStack.peek());
		
		// Stop traversing after a system template
		if (sysTemplate == null) {
			return VisitorStateEnum.COMPLETE;
		}
		
		// Stop traversing on errors
		if (obj == null) {
			result = VisitorStateEnum.COMPLETE;
		} else {
			// Stop after calling addLeafEntry on following conditions
			if ((obj.getTypeEnum() == ETypeData.FB_PTR) || (obj.getTypeEnum() == ETypeData.FCT_PTR) || (obj.getSymbolClass() == SymbolClassEnum.IN_OUT) || 
					((currentInstanceObject.getIOLocationClass() == LocationTypeEnum.INPUT_LOCATION || currentInstanceObject.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION)
							&& !(sysTemplate.isProductionTemplate() || sysTemplate.isConsumptionTemplate())) ) {
				// Same test as in begin: those objects pushed no offset, so nothing is popped.
				result = VisitorStateEnum.WORKING;
			} else {
				offsetStack.pop();
				// Back at the root level, so the classes taken from the finished first-level
				// variable are cleared.
				if (offsetStack.size() == 1) {
					storageClass = StorageClassEnum.UNDEFINED;
					symbolClass = SymbolClassEnum.UNDEFINED;
	    			location = LocationTypeEnum.UNSPECIFIED_LOCATION;
	    			channelAonly = false;
				}
			}
		}
		
        outerTypeStack.pop();
        
        if (outerTypeStack.size() > 0 && outerTypeStack.peek().object != null && outerTypeStack.peek().object.getTypeEnum() == ETypeData.ARRAY) {
			outerTypeStack.peek().count ++;
		}
        
		// Compares by reference, so the pop happens only if this object's frame was actually
		// pushed.
		if (typeStack.peek().object == currentInstanceObject) {
			typeStack.pop();
		}
		
		if (typeStack.size() > 0 && typeStack.peek().object != null && typeStack.peek().object.getTypeEnum() == ETypeData.ARRAY) {
			typeStack.peek().count ++;
		}
		return result;
	}

	/**
	 * Returns null on failure after recording the exception; callers treat null as a reason to
	 * return COMPLETE.
	 */
	private IBackendInstanceTemplate castTemplate(IInstanceTemplate currentObject) {
		Object obj = null;
		try {
			obj = InstanceDataConverter.castInstanceTemplate(currentObject);
		} catch (InternalCompilerBackendException e) {
			errors.add(e);
			obj = null;
		}
		return (IBackendInstanceTemplate)obj;
	}
	
	private IBackendInstanceObject castObject(IInstanceObject currentObject) {
		Object obj = null;
		try {
			obj = InstanceDataConverter.castInstanceObject(currentObject);
		} catch (InternalCompilerBackendException e) {
			errors.add(e);
			obj = null;
		}
		return (IBackendInstanceObject)obj;
	}
	
	
    private long addLeafEntry(IBackendInstanceObject currentObj) {

        long size = 0;

        if (currentObj != null) {

            // Variable Name
            String varName = "";
            // Inside a structure the name is the dotted path from typeStack; outside any structure
            // it is just the element name.
            if(outerTypeStack.size() > 0) {
                varName = buildPath();
            } else {
                varName = currentObj.getElementName();
            }

            DescriptorEntry entryItem = new DescriptorEntry();
            entryItem.setVarName(varName);
            // The offset is the current base plus the object's own offset; inside an array the
            // base is the 0 pushed by addArrayBegin.
            entryItem.setOffset(offsetStack.peek() + currentObj.getOffset());

            // Channel A only
            if (currentObj.isChannelAonly() ||channelAonly) {
                entryItem.setChannelAonly();
            }
            
    		if (currentObj.getTypeEnum() == ETypeData.STRING || currentObj.getTypeEnum() == ETypeData.WSTRING) {
    			throw new InternalCompilerException("Descriptor for String/WSTRING: Feature is not implemented");
    		}
            
            // Data Type & size
            if (currentObj.getTypeEnum() == ETypeData.ENUM) {
            	entryItem.setTypeEnum(ETypeData.UDINT);
            	entryItem.setDataSize(ETypeData.UDINT.getSize());
            } else {
            	entryItem.setDataSize(currentObj.getTypeEnum().getSize());
            	entryItem.setTypeEnum(currentObj.getTypeEnum());
            }

            // Storage & Symbol Class
            if (offsetStack.size() > 1) {
                entryItem.setStorageClass(storageClass);
                entryItem.setSymbolClass(symbolClass);
                entryItem.setLocation(location);
            } else {
                entryItem.setStorageClass(currentObj.getStorageClass());
                entryItem.setSymbolClass(currentObj.getSymbolClass());
                entryItem.setLocation(currentObj.getIOLocationClass());
            }

            // These branches run after type and size are set, so they replace both with the
            // pointer type and its size.
            if (currentObj.getSymbolClass() == SymbolClassEnum.EXTERNAL) { // If it is a EXTERNAL variable
                entryItem.setTypeEnum(ETypeData.EXTERNAL_PTR);
                entryItem.setDataSize(ETypeData.EXTERNAL_PTR.getSize());
            } else if (currentObj.getSymbolClass() == SymbolClassEnum.IN_OUT) { // If it is a INPUT OUTPUT variable
                entryItem.setTypeEnum(ETypeData.VAR_IN_OUT_PTR);
                entryItem.setDataSize(ETypeData.VAR_IN_OUT_PTR.getSize());
            }
            // If ST Prog uses an external I/O variable on a system template, convert to external pointer
			// (only when the current Template i.e. not a system template)
    		else if (!ioTemplate && currentObj.getSymbolClass() == SymbolClassEnum.LOCAL && 
    				(currentObj.getIOLocationClass() == LocationTypeEnum.INPUT_LOCATION || currentObj.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION)) {
				entryItem.setTypeEnum(ETypeData.EXTERNAL_PTR);
	            entryItem.setDataSize(ETypeData.EXTERNAL_PTR.getSize());
			}

            if (!descriptorData.add(entryItem)) {
                throw new InternalCompilerException("Descriptor element could not be added, presumably something's wrong with the offset");
            }
            
            // Returns the object's size, or 0 when the object is null and nothing was written.
            size = currentObj.getSize();
        }
        return size;
    }

	private String buildPath() {

		String slash = ".";
		StringBuffer currentPath = new StringBuffer();
		boolean prevIsArray = false;
		boolean addSlash = false;
		int i = -1;
		// Stack iterates like a Vector, from bottom to top, so names come outermost first; i
		// tracks the index so the parent frame can be read.
		for (ComplexTypeInfo info : typeStack) {
			i++;
			
			if (info.object != null) {
				// A non-redefined array adds its name and a dot; a redefined one adds nothing but
				// still counts as an array for the next frame.
				if (info.object.getTypeEnum() == ETypeData.ARRAY) {
					if (!info.redefined) {
						if (!prevIsArray) {
							currentPath.append(info.object.getElementName());
						} else {
							// Removes the dot added after the previous array, and a new one is
							// added below, so an array directly inside an array leaves the path
							// unchanged.
							currentPath.deleteCharAt(currentPath.length()-1);
						}
						addSlash = true;
					} 
					prevIsArray = true;
				} else {
					// Non-leaf non-enum frames add their name, and enums add theirs only at the
					// bottom or directly under a STRUCT.
					if (!(info.object.isLeaf() || info.object.getTypeEnum() == ETypeData.ENUM) || (info.object.getTypeEnum() == ETypeData.ENUM && (i == 0 || typeStack.get(i-1).object.getTypeEnum() == ETypeData.STRUCT))) {
						// A STRUCT whose element name equals its reference name is skipped when it
						// follows an array or is redefined and the path is non-empty: array "arr",
						// such a struct, then leaf "y" gives "arr.y".
						if (!(info.object.getElementName().equals(info.object.getReferenceName()) && (info.redefined || prevIsArray == true) && info.object.getTypeEnum() == ETypeData.STRUCT && !(currentPath.length() == 0))) {
							currentPath.append(info.object.getElementName());
							addSlash = true;
						}
					} else if (info.object.isLeaf() && !info.redefined && i > 0){
						ETypeData parentType = typeStack.get(i-1).object.getTypeEnum();
						if (parentType != ETypeData.ARRAY && parentType != ETypeData.ENUM) {
							currentPath.append(info.object.getElementName());
							addSlash = true;
						}				
					}
					prevIsArray = false;
				}

				if (addSlash) {
					currentPath.append(slash);
					addSlash = false;
				}
			}
		}

		int pathSize = currentPath.length();
		
		if (pathSize > 0) {
			// Every name is followed by a dot, so the last character is always the trailing dot
			// and is dropped: frames "S" and leaf "x" give "S.x".
			currentPath.deleteCharAt(pathSize-1);
		}
		return currentPath.toString();
	}

	/**
	 * A stack frame: the object (null for a redefined struct on outerTypeStack), a child count
	 * that is raised only when the object is an ARRAY, and the redefined flag as it was at push
	 * time.
	 */
	static class ComplexTypeInfo {
	    public IInstanceObject object = null;
	    public long count = 0;
	    public boolean redefined = false;

	    public ComplexTypeInfo(IInstanceObject obj, boolean redef) {
	        object = obj;
	        redefined = redef;
	    }
	}
}
