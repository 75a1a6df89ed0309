package com.dravera.ssp.compiler.frontend.model.ast.symbols;

import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.parser.CToken;

/**
 * This class represents an access variable of the given SSP project<br><br>
 *
 */
public class AccessVariable extends Variable {
	/**
	 * Starts as NONE, so a new access variable reports hasNoDirection until setAccessDirection is
	 * called.
	 */
	private AccessDirectionEnum accessDirection = AccessDirectionEnum.NONE;

	// The compiler generated reference of this variable,
	// created from the actually assigned variable/access path
	private VariableReference varReference = null;

	/**
	 * Constructor - Creates a new instance of this class with the given location<br><br>
	 * 
	 * @param identifier    : name of the variable
	 * @param location      : location in the code
	 */
	public AccessVariable(final String identifier, final CToken location) {
		super(identifier, location);
		// Access variables start in the ACCESS symbol class rather than the inherited default.
		super.setSymbolClass(SymbolClassEnum.ACCESS);
	}
	
	@Override
	public boolean isAccess() {
		return true;
	}

	/**
	 * sets the access direction of the instance<br>
	 * 
	 * @param accessmode       : access direction of the variable
	 */
	public void setAccessDirection(final AccessDirectionEnum accessmode) {
		this.accessDirection = accessmode;
	}

	@Override
	public boolean isReadOnly() {
		// Only READ_ONLY and READ_WRITE give true in the read checks; NONE gives false for both.
		return this.accessDirection == AccessDirectionEnum.READ_ONLY;
	}

	@Override
	public boolean isReadWrite() {
		return this.accessDirection == AccessDirectionEnum.READ_WRITE;
	}

	@Override
	public boolean hasNoDirection() {
		return this.accessDirection == AccessDirectionEnum.NONE;
	}

	// Compiler generated data

	/**
	 * Sets the access variables variable reference 
	 */
	public void setVarReference(final VariableReference varReference) {
		this.varReference = varReference;
	}

	/**
	 * Getter of the access variables variable reference 
	 */
	public VariableReference getVarReference(){
		return this.varReference;
	}

	/**
	 * Prints out the instance<br>
	 * 
	 * The following checks are made:
	 * <ul>
	 *   <li> loc not null</li>
	 * </ul>
	 * 
	 * @return instance as string
	 */
	@Override 
	public String toString() {
		String tmpMsg = "[AccessVariable]\n";
		tmpMsg = tmpMsg + this.getClass().toString() + "\n";
		tmpMsg = tmpMsg + "Identifier: " + this.getName() + "\n";
		if (this.accessDirection == AccessDirectionEnum.NONE) {
			tmpMsg = tmpMsg + "Direction: NONE\n";
		}
		else if (this.accessDirection == AccessDirectionEnum.READ_ONLY) {
			tmpMsg = tmpMsg + "Direction: READ_ONLY\n";
		}
		else if (this.accessDirection == AccessDirectionEnum.READ_WRITE) {
			tmpMsg = tmpMsg + "Direction: READ_WRITE\n";
		}

		SourceLocation loc = this.getLocation();
		if (loc != null) {
			tmpMsg = tmpMsg + loc.toString();
		}
		else {
			tmpMsg = tmpMsg + "[No source location available]";
		}

		return tmpMsg;
	}

	@Override
	public void acceptWalker(final IAstWalker walker) {
		// Only walkers implementing IAstBaseWalker are dispatched; any other walker leaves this
		// node unvisited.
		if(walker instanceof IAstBaseWalker) {
			((IAstBaseWalker) walker).traverseAccessVariable(this);
		}
	}
}
