/*
 * Writes the initial values of initializer templates into a byte buffer in the backend's byte
 * order. generateBytesForTemplate walks a template's objects, writing leaf values directly and
 * recursing into nested templates. A stack of base offsets places each nested template's values
 * relative to its parent. A POU template, or a call made with an empty stack, starts a new buffer
 * sized to that template.
 */
package com.dravera.ssp.compiler.backend2.generators;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerObject;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.constants.EBackendTypes;
import com.dravera.ssp.compiler.constants.ETypeData;

import java.nio.ByteBuffer;
import java.util.Stack;

/**
 * The init buffer recursive generator creates the initialization bytes of the initializer templates.
 * This generator is implemented recursively.
 * 
 */
public class BInitBufferRecursive
{
	private final IBackendInstanceTemplateList<IInitializerTemplate> templates;
	private ByteBuffer                                               buffer = null;
	/**
	 * Base offsets of the templates being written; each generateBytesForTemplate call pops the
	 * entry pushed for it, whether it pushed that entry itself or writeNestedObject did.
	 */
	private final Stack<Long>                                        offsetStack;
	private final EBackendTypes                                      backendTypes;

	public BInitBufferRecursive(IBackendInstanceTemplateList<IInitializerTemplate> templatesRef, EBackendTypes bytesPerType, IBackendInitializerTemplate template)
	{
		this.templates   = templatesRef;
		this.offsetStack = new Stack<Long>();
		this.backendTypes = bytesPerType;
	}

	/**
	 * Recursive function for generating the init byte buffer.
	 * 
	 * @param initializerTemplate the template whose objects are written
	 */
	public void generateBytesForTemplate(final IBackendInitializerTemplate initializerTemplate)
	{
		/*Start a new byte-buffer*/
		if (initializerTemplate.getTypeEnum() == ETypeData.POU || offsetStack.isEmpty())
		{
			// A POU template at any depth replaces the current buffer with a fresh one, so
			// getInitData returns the most recently started buffer.
			offsetStack.push(0L);
			buffer = ByteBuffer.allocate( (int) initializerTemplate.getSize());
			buffer.order(backendTypes.getByteOrder());
		}

		for (final IInitializerObject object : initializerTemplate.getInitializerObjects())
		{
			if (object.isLeaf())
				writeLeafObject( (IBackendInitializerObject) object);
			else
				writeNestedObject(object);
		}
		offsetStack.pop();
	}

	private void writeNestedObject(final IInitializerObject object)
	{
		final IBackendInitializerObject backendInitializerObject =  (IBackendInitializerObject)object;
		final IInitializerTemplate      initializerTemplate      =  this.templates.getInstanceTemplateByName( object.getReferenceName() );
		
		// Pointer-typed objects are written as one value rather than descending into their
		// referenced template.
		if (object.getTypeEnum() == ETypeData.FB_PTR || object.getTypeEnum() == ETypeData.FCT_PTR) {
			// function block or function pointer: write its value at the object's offset
			writeValue(backendInitializerObject, 0);
		}
		else {
			// Example: a parent base of 0 and a nested offset of 16 give a base of 16, and a leaf
			// at offset 4 in that template is then written at 20.
			offsetStack.push( offsetStack.peek() + backendInitializerObject.getOffset() );
			generateBytesForTemplate((IBackendInitializerTemplate) initializerTemplate);
		}
	}

	private void writeLeafObject(final IBackendInitializerObject value)
	{
		final IRange[] arrayDim = value.getCount();

		long counter = 0;

		// Arrays write one value per position of each range in turn, each step advancing by the
		// element size; range 0..2 with size 2 writes at +0, +2 and +4.
		if (arrayDim == null || arrayDim.length == 0)
			writeValue(value, counter);
		else
			for (final IRange range : arrayDim)
				for (long pos = range.lower(); pos <= range.upper(); pos++)
					counter = writeValue(value, counter);
	}

	private long writeValue(final IBackendInitializerObject value, final long counter)
	{
		final long offset = value.getOffset();
		final Number valueObject = value.getValueObject();
		final long size = value.getSize();

		// Values are truncated to 1, 2, 4 or 8 bytes by size; other sizes write nothing, yet the
		// returned counter still advances by size.
		switch ( (int) size)
		{
			case 1:
				buffer.put( (int) (offsetStack.peek() + offset + counter), valueObject.byteValue());
				break;
			case 2:
				buffer.putShort( (int) (offsetStack.peek() + offset + counter), valueObject.shortValue());
				break;
			case 4:
				buffer.putInt( (int) (offsetStack.peek() + offset + counter), valueObject.intValue());
				break;
			case 8:
				buffer.putLong( (int) (offsetStack.peek() + offset + counter), valueObject.longValue());
				break;
		}

		return counter + size;
	}

	/**
	 * @return Returns the initialization bytes of all runtime objects
	 */
	public ByteBuffer getInitData()
	{
		return buffer;
	}
}
