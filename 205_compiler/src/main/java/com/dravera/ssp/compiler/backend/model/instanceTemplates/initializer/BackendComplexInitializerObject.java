package com.dravera.ssp.compiler.backend.model.instanceTemplates.initializer;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.initializer.AInitializerObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.initializer.ComplexInitializerObject;

/**
 * Komplex-Initializer mit erweiterten Informationen ueber Groesse und Offset.
 */
public class BackendComplexInitializerObject extends ComplexInitializerObject implements IBackendInitializerObject{

	private static final long serialVersionUID = -7225672454566558573L;
		
	/**
	 * Offset des Initialisierers innerhalb des Ziels
	 */
	private long offset;
	
	/**
	 * Groesse des Initialisierers
	 */
	private long size;

	/**
	 * Kopierkonstruktor mit Typ ComplexInitializerObject
	 * @param element source
	 */
	public BackendComplexInitializerObject(ComplexInitializerObject element) {
		// Only the base initializer is copied. offset and size start at 0, because a plain
		// ComplexInitializerObject has neither.
		super(element);
	}
	
	/**
	 * Liefert den Offset des Initialisierers
	 * @return Offset
	 */
	@Override
	public long getOffset(){
		return this.offset;
	}
	
	/**
	 * Liefert die Groesse des Initialisierers
	 * @return Groesse 
	 */
	@Override
	public long getSize() {
		return this.size;
	}
	
	/**
	 * Setzt den Offset des Initialisierers
	 * @param offset
	 */
	@Override
	public void setOffset(long offset) {
		this.offset = offset;
	}
	
	/**
	 * Setzt die Groesse des Initialisierers
	 * @param size
	 */
	@Override
	public void setSize(long size) {
		this.size = size;
	}
	
	@Override
	public BackendComplexInitializerObject clone(){
		// The copy constructor takes the base type and leaves offset and size at 0, so both are
		// copied explicitly below.
		BackendComplexInitializerObject elementClone = new BackendComplexInitializerObject(this); 
		elementClone.offset = this.offset;
		elementClone.size = this.size;
		
		return elementClone;
	}
	
	/**
	 * Vergleicht zwei Komplex Initialisierer hinsichtlich ihres Inhaltes.
	 * 
	 * @param that
	 * @return
	 */
	private boolean isEqualTo(final BackendComplexInitializerObject that) {

		// Equal only if size, offset and base content (sameAs) all match, with typeName compared
		// ignoring case.
		boolean isEqualTo = this.size == that.size
							&& this.offset == that.offset
							&& this.sameAs((AInitializerObject) that)
							&& stringsEqualIgnoreCase(this.typeName, that.typeName);

		return isEqualTo;
	}
	
	/**
	 * Vergleich des uebergebenen Objektes mit dem eigenen Objekt
	 * 
	 * @param obj
	 * @return true wenn die Objekte verglichen werden konnten und gleich sind
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Requires the exact same class, so a subclass instance never equals this one, even with
		// identical fields.
		if ((obj == null) || (obj.getClass() != this.getClass())) {
			return false;
		}				
		return this.isEqualTo((BackendComplexInitializerObject) obj);
	}
		
}
