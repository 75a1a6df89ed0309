package com.dravera.ssp.compiler.backend.model.instanceTemplates.initializer;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerTemplate;
import com.dravera.ssp.compiler.common.interfaces.IInitializerObjectIntern;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.initializer.ArrayInitializerTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Array Initializer mit erweiterten Informationen ueber Groesse, Anzahl der Elemente und das groesste Element.
 * Dieser BackendInitializer wird im Backend noch mit einigen Werten erweitert.
 * Er ist bereits ausgerollt.
 */
public class BackendArrayInitializerTemplate extends ArrayInitializerTemplate implements IBackendInitializerTemplate, Cloneable {

	private static final long serialVersionUID = 4670198944939571181L;
	
	/**
	 * Groesse des Initialisierers
	 */
	private long size = 0;

	/**
	 * Offset des Initialisierers innerhalb des Ziels
	 */
	private long offset = 0;
	
	/**
	 * Extra reserviert des Initialisierers
	 */
	private long extra = 0;
	
	/**
	 * Groesse des groessten Elements innerhalb des Initialisierers
	 */
	private long sizeOfLargestElement = 0;
	
	/**
	 * Kopierkonstruktor aus Datentyp Array Initializer Template
	 * @param template source
	 */
	public BackendArrayInitializerTemplate(ArrayInitializerTemplate template) {
		// The superclass copy fills elementMap first. expandElements reads that map, so it must
		// run after this call.
		super(template);
		// Each element is replaced by its backend wrapper. An element kind the factory does not
		// know aborts construction with InternalCompilerException.
		expandElements();
	}

	/**
	 * Kopierkonstruktor 
	 * @param template source
	 */
	public BackendArrayInitializerTemplate(BackendArrayInitializerTemplate template) {
		// There is no expandElements here. The source is already a backend template, so its
		// elements are kept as the superclass copy constructor gives them.
		super(template);
		this.size = template.size;
		this.offset = template.offset;
		this.extra = template.extra;
		this.sizeOfLargestElement = template.sizeOfLargestElement;
	}

	/**
	 * Liefert alle Elemente dieses ausgerollten ArrayInitialisierers. 
	 */
	@Override
	public List<IInitializerObject> getInitializerObjects() {
		// The snapshot follows elementMap's iteration order. Later changes to the map do not show
		// up in a list already returned.
		List<IInitializerObject> returnObjects = new ArrayList<IInitializerObject>();
		returnObjects.addAll(elementMap.values());
		return Collections.unmodifiableList(returnObjects);
	}

	@Override
	public long getSize() {
		return this.size;
	}
		
	@Override
	public long getOffset() {
		return this.offset;
	}

	@Override
	public long getSizeOfLargestElement() {
		return this.sizeOfLargestElement;
	}	
	
	/**
	 * Setzt die Groesse des Initialisierers
	 * @param size
	 */
	@Override
	public void setSize(long size) {
		this.size = size;
	}
	
	/**
	 * Setzt den Offset des Initialisierers
	 * @param offset
	 */
	@Override
	public void setOffset(long offset) {
		this.offset = offset;
	}
	
	@Override
	public void setSizeOfLargestElement(long sizeOfLargestElement) {
		this.sizeOfLargestElement = sizeOfLargestElement;
	}

	@Override
	public BackendArrayInitializerTemplate clone(){
		// Built by the copy constructor rather than Object.clone, so size, offset, extra and
		// sizeOfLargestElement come across.
		return new BackendArrayInitializerTemplate(this);
	}
	
	/**
	 * Elemente Expandieren und den entsprechenden Elementen des Backen Initializers zuweisen 
	 */
	private void expandElements(){
		
		// Only values under existing keys are swapped; no key is added or removed. The cast below
		// requires elementMap to be a RangeMap, or it throws ClassCastException.
		for (Map.Entry entry : this.elementMap.entrySet()) {
			IInitializerObjectIntern backendElement = BackendInitializerObjectFactory.generateBackendInitializer((IInitializerObject) entry.getValue());			
			((ArrayInitializerTemplate.RangeMap) this.elementMap).replace(entry.getKey(), (Object) backendElement);			
		}		
	}
}
