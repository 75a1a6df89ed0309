/*
 * Extends a diag item initializer with a size and an offset within the target, both filled in
 * later through the setters rather than at construction. The copy constructor takes over only the
 * base content, so clone copies size and offset itself afterwards. Equality holds only for objects
 * of exactly the same runtime class whose size, offset and base content (via sameAs) all match.
 */
package com.dravera.ssp.compiler.backend.model.instanceTemplates.initializer;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.initializer.AInitializerObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.initializer.DiagItemInitializerObject;

public class BackendDiagItemInitializerObject extends DiagItemInitializerObject implements IBackendInitializerObject {

	private static final long serialVersionUID = 2788208196339038733L;

	/**
	 * Groesse des Initialisierers
	 */
	private long size;
	
	/**
	 * Offset des Initialisierers innerhalb des Ziels
	 */
	private long offset;
		
	/**
	 * Kopierkonstruktor mit dem Datentyp DiagItemInitializerObject
	 * @param element
	 */
	public BackendDiagItemInitializerObject(DiagItemInitializerObject element) {
		// Size and offset stay 0 here, even when the source is itself a backend object.
		super(element);
	}

	@Override
	public long getOffset() {
		return this.offset;
	}

	@Override
	public long getSize() {		
		return this.size;
	}

	@Override
	public void setOffset(long offset) {
		this.offset = offset;		
	}

	@Override
	public void setSize(long size) {
		this.size = size;
	}

	@Override
	public BackendDiagItemInitializerObject clone() {
		BackendDiagItemInitializerObject diagItemClone = new BackendDiagItemInitializerObject(this);
		diagItemClone.size = this.size;
		diagItemClone.offset = this.offset;
		
		return diagItemClone;
	}
	
	/**
	 * Cheap numeric fields are compared first so the content comparison in sameAs only runs when
	 * they match.
	 */
	private boolean isEqualTo(final BackendDiagItemInitializerObject that) {

		boolean isEqualTo = this.size == that.size
							&& this.offset == that.offset
							&& this.sameAs((AInitializerObject) that);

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
		// Comparing getClass rather than instanceof rejects subclasses, so a.equals(b) and
		// b.equals(a) give the same answer.
		if ((obj == null) || (obj.getClass() != this.getClass())) {
			return false;
		}				
		return this.isEqualTo((BackendDiagItemInitializerObject) obj);
	}	

}
