package com.dravera.ssp.compiler.frontend.model.ast.symbols;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ExtensionType;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.parser.CToken;

import java.util.LinkedList;
import java.util.List;

/**
 * This class represents an io variable of the given SSP project.<br><br>
 *
 */
public class MappedVariable extends ACommonIO {

	/**
	 * Holds each extension at most once, in the order first given.
	 */
	private final LinkedList<ExtensionType> extensions = new LinkedList<>();

	/**
	 * Constructor - Creates a new instance of this class with the given location.<br>
	 * 
	 * @param identifier        : Name of the variable
	 * @param location          : Location in the code
	 */
	public MappedVariable(final String identifier, final CToken location) {
		super(identifier, location);
	}

	public void setExtensionParameter(List<String> parameter) {
		// Each call replaces the previous set; a null list leaves it empty.
		this.extensions.clear();
		if(parameter!=null) {
			for (String strExtType : parameter) {
				try {

					// Case-insensitive, so entries differing only in case map to one constant, and
					// the second is reported as already assigned.
					ExtensionType extensionType = ExtensionType.valueOf(strExtType.toUpperCase());
					if(this.containsExtension(extensionType)) {
						this.addProblem(EProblemType.INTERNAL_ERROR, String.format("Parameter '%s' already assigned",strExtType.toUpperCase()));
					}
					else {
						this.extensions.add(extensionType);
					}

				} catch (IllegalArgumentException e) {
					// Invalid names are reported and skipped, so the remaining entries are still
					// processed.
					this.addProblem(EProblemType.INTERNAL_ERROR, String.format("Parameter '%s' is not valid", strExtType.toUpperCase()));
				} catch (NullPointerException e) {
					// null entries are ignored
				}
			}
		}
	}

	private boolean containsExtension(final ExtensionType extensionToTest) {
		for (ExtensionType extensionType : this.extensions) {
			// Identity comparison suffices because enum constants are singletons.
			if(extensionType == extensionToTest) {
				return true;
			}
		}
		return false;
	}

	public boolean hasExtension() {
		return  this.extensions.size()>0;
	}

	public List<ExtensionType> getExtensions() {
		// Returns the internal list itself; changes made through it bypass the duplicate check.
		return this.extensions;
	}

	@Override
	public void acceptWalker(final IAstWalker walker) {
		if(walker instanceof IAstBaseWalker) {
			((IAstBaseWalker) walker).traverseMappedVariable(this);
		}
	}

	/**
	 * Returns a string with the given objects message.
	 * <br>Used to print out the object for debugging.
	 * 
	 * The following checks are made:
	 * <ul>
	 *   <li> loc not null</li>
	 * </ul>
	 * 
	 * @return the given objects message
	 */
	@Override 
	public String toString() {
		String tmpMsg = "[MappedVariable]\n";
		tmpMsg = tmpMsg + this.getClass().toString() + "\n";
		tmpMsg = tmpMsg + "Identifier: " + this.getName() + "\n";
		SourceLocation loc = this.getLocation();
		if (loc != null) {
			tmpMsg = tmpMsg + loc.toString();
		}
		else {
			tmpMsg = tmpMsg + "[No source location available]";
		}

		return tmpMsg;
	}

}
