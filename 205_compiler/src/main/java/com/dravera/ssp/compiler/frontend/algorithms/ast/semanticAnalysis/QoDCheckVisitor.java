/*
 * Validates extension variables and the extension lists of mapped variables. Each extension
 * variable of type VALID must be BOOL, must reference a MappedVariable that declares the same
 * extension type, and must not repeat an extension type already attached to the same referenced
 * name. extensionsByName records those attachments for one symbol table at a time and is cleared
 * at each actOnSymbolTableBegin. Mapped variables are checked only for VALID being used on a
 * non-input location.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ExtensionType;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbol;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.ExtensionVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.MappedVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.SymbolTable;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * This visitor checks extension variables and the extensions declared on mapped variables.
 *
 */
public class QoDCheckVisitor 
	extends StateControlledVisitor
{

	/**
	 * Map containing a list of extensions qualifiers assigned to each referenced variable.
	 */
	private final HashMap<String, Vector<ExtensionType>> extensionsByName = new HashMap<String, Vector<ExtensionType>>();


	/**
	 * The VALID/BOOL check runs first and independently, so a variable can get both a type problem
	 * and a reference problem.
	 */
	@Override
	public void actOnExtensionVariableBegin(ExtensionVariable obj)
	{
		// Check if a extension of type VALID is used with a BOOL type
		if (obj.getExtensionType() == ExtensionType.VALID)
		{
			if (obj.getDeclaredType().getReferencedType().getTypeQualifier() != TypeEnumeration.BOOL)
				this.addProblem(obj, EProblemType.TYPE_MISMATCH, "Only BOOL type allowed for VALID bit representation");
		}

		// Exactly one reference outcome applies: a missing reference, an unresolved one, a target
		// that is not a MappedVariable, or a MappedVariable lacking this extension type.
		VariableReference mappedVariableRef = obj.getExtensionOf();
		if (mappedVariableRef != null)
		{
			ISymbol declaration = mappedVariableRef.getReferencedVariable();
			if (declaration != null)
			{
				if (declaration instanceof MappedVariable)
				{
					// Check loop: extension must be declared in variable
					MappedVariable mappedVar = (MappedVariable) declaration;
					List<ExtensionType> list = mappedVar.getExtensions();
					boolean found = false;
					// The scan does not stop at a match; any matching entry sets found.
					for (ExtensionType extType : list)
					{
						if (extType == obj.getExtensionType())
							found = true;
					}
					if (!found)
						this.addProblem(obj, EProblemType.UNDECLARED_ELEMENT, String.format("Extension not found in referenced var %s", declaration.getName()));
				}
				else
				{
					this.addProblem(obj, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "Expected an Input or Output variable as reference target");
				}
			}
			else
				this.addProblem(obj, EProblemType.UNDECLARED_ELEMENT, String.format("Reference %s not resolved", mappedVariableRef.getName()));
		}
		else
			this.addProblem(obj, EProblemType.UNDECLARED_ELEMENT, String.format("Missing reference declaration: %s", obj.getName()));

		// Without a reference there is nothing to track
		if (mappedVariableRef == null)
			return;

		// Entries are keyed by the reference's name text, so same-named references share one list.
		// Example: the first VALID extension of X stores [VALID]; a second VALID on X is reported
		// and not added again.
		String varName = obj.getExtensionOf().getName();
		if (extensionsByName.containsKey(varName))
		{
			Vector<ExtensionType> extensions = extensionsByName.get(varName);
			// Check duplicate instance
			if (containsExtensionType(extensions, obj.getExtensionType()))
				addProblem(obj, EProblemType.DUPLICATE_ENUMERATION_ELEMENT, String.format("Extension type %s already set by other extension variable", obj.getExtensionType()));
			else
				extensions.add(obj.getExtensionType());
		}
		else
		{
			Vector<ExtensionType> extensions = new Vector<ExtensionType>();
			extensions.add(obj.getExtensionType());
			extensionsByName.put(varName, extensions);
		}
	}

	@Override
	public void actOnMappedVariableBegin(MappedVariable obj)
	{
		// Only mapped variables that declare extensions are inspected; each VALID entry in the
		// list is checked against the location type.
		if (obj.hasExtension())
		{
			// Check if certain extensions are set
			List<ExtensionType> extList = obj.getExtensions();
			for (ExtensionType ext : extList)
			{
				if (ext == ExtensionType.VALID)
				{
					// VALID extension shall be allowed for input locations only
					if (obj.getIOLocation().getLocationType() != LocationTypeEnum.INPUT_LOCATION)
					{
						this.addProblem(obj, EProblemType.DUPLICATE_ENUMERATION_ELEMENT, "VALID type extension allowed for input location only (STEP 1A)");
					}

				}
			}
		}
	}
	
	@Override
	public void actOnSymbolTableBegin(SymbolTable obj)
	{
		// Clear list of extensions for next SymbolTable node.
		this.extensionsByName.clear();
	}

	/**
	 * Compares with ==, which matches equals for enum constants. An empty vector gives false.
	 */
	private boolean containsExtensionType(Vector<ExtensionType> extensions,
			ExtensionType extensionType) 
	{

		for (ExtensionType ext : extensions)
		{
			if (ext == extensionType)
				return true;
		}

		return false;
	}




}
