package com.dravera.ssp.compiler.frontend.model.ast.code.common.references;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.parser.CToken;

/**
 * Reference to a Function or FunctionBlock.
 */
@SuppressWarnings("serial")
public class PouReference extends ACommonPouReference {
	/**
	 * The referenced function block type (should be null if it is a function).
	 */
	private PouType referencedPouType = null;

	public PouReference() {
		super();
	}

	/**
	 * constructor for the concrete ast element.
	 *
	 * @param tk
	 *            the identifying token that represents this reference.
	 */
	public PouReference(CToken tk) {
		super();
		this.setTextCoordinates( tk );
		this.addSegment( new NamedReferenceSegment( tk ) );
	}

	/**
	 * creates a reference with the given name.
	 *
	 * @param referenceSegmentName
	 *            the name to be set.
	 */
	public PouReference(String referenceSegmentName) {
		// Source coordinates stay unset for references built from a name.
		super();
		this.addSegment( new NamedReferenceSegment( referenceSegmentName ) );
	}

	@Override
	public void addSegment(ReferenceSegment segment) {
		// Non-named segments are dropped silently. Unlike FunctionReference and TypeReference,
		// several named segments may be added.
		if( segment instanceof NamedReferenceSegment ) {
			super.addSegment( segment );
		}
	}

	@Override
	public void acceptWalker(IAstWalker w) {
		if( w instanceof IAstBaseWalker ) {
			((IAstBaseWalker) w).traversePouReference( this );
		}
	}

	/**
	 * set the referenced PouType
	 *
	 * @param type
	 *            the referenced PouType to be set.
	 */
	public void setReferencedPouType(PouType type) {
		this.referencedPouType = type;
	}

	@Override
	public PouType getReferencedType() {
		return this.referencedPouType;
	}

	@Override
	public String toString() {
		String str = "[PouReference]\n" + this.getClass().toString() + "\n";

		SourceLocation location = this.getLocation();
		if( location != null ) {
			str += location.toString();
		} else {
			str += "[No source location available]";
		}

		return str;
	}
}
