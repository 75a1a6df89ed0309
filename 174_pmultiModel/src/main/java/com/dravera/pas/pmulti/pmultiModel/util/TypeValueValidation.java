package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.GUIErrorVisitor;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.errorhandling.HalErrorListGUI;
import com.dravera.pas.hal.errorhandling.HalTextErrorGUI;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.Switch;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract class to provide methods for validating values from Inputs and Outputs
 *
 */
public abstract class TypeValueValidation
{
	
	
	protected final String _datatype;

	protected final String _value;

	protected final String POU_HEADER = "PROGRAM multiprg "; //$NON-NLS-1$

	protected static final String LINE_BREAK = "\n"; //$NON-NLS-1$

	protected final String POU_VAR_DECL = "VAR "; //$NON-NLS-1$

	protected final String POU_END_VAR_DECL = "END_VAR "; //$NON-NLS-1$

	private HalTextErrorGUI _error = null;

	private String _warning = null;

	/**
	 * Creates the code for a AST-Tree based on the Value and the Datatype
	 * @return
	 */
	protected abstract StringBuilder createCode();

	/**
	 * Creates a instance of TypeValueValidation
	 * @param datatype
	 * @param value
	 */
	public TypeValueValidation(String datatype, String value)
	{
		_datatype = datatype;
		_value = value;
	}

	/**
	 * Checks whatever the entered value is valid for the current datatype.
	 * If the value is invalid, a error-message is returned.
	 * @return an errormessage of null if no error occured.
	 */
	public String checkValueEnteredWithDatatype()
	{
		return update();
	}

	/**
	 * Without an active project nothing is parsed and null is returned, so the value counts as
	 * valid.
	 */
	protected String update()
	{
		if(PlatformLogicPlugin.getProjectManager().getActiveProject() == null)
			return null;
		
		// createCode must return the whole program text; it is compiled exactly as given.
		StringBuilder sb = createCode();
		Map<String, String> var = new HashMap<>();
		// The key "pmulti" must equal the id passed to getElemById below, or no tree is found and
		// null is returned.
		var.put("pmulti", sb.toString()); //$NON-NLS-1$

		// generate abstract syntax tree from code by creating a AstController and calling its update method.
		AstController astController = new AstController();
		astController.update(null, null, var, null);
		root = astController.getAstRoot();

		// get the tree root by getting the element with the id "pmulti" from the astController.
		PElem elem = astController.getElemById("pmulti"); //$NON-NLS-1$

		// check whether the element is not null.
		if(elem != null)
		{
			/*
			 * While type- and variable-declaration
			 * matters, a warning will be displayed
			 */
			GUIErrorVisitor visitor = new GUIErrorVisitor();

			// Only these errors can make the value invalid. The fuller list below is read only to
			// find the array warning.
			HalErrorListGUI guiErrors = astController.collectErrorsOnly(elem);

			if(StructUtils.isArray(_datatype))
			{
				HalErrorListGUI allErrors = astController.collectErrors(elem, false);
				if(allErrors != null)
				{
					allErrors.accept(visitor);
					for(HalTextErrorGUI err : visitor.get_TextErrors())
					{
						// Too few initializers for an array is reported as a warning, not an
						// error. If several match, the last one is kept.
						if(err.getErrorCode() == ErrorCodes.TYPE_AND_VAR_ARRAY_NUMBER_OF_INITS_NOT_ENOUGH)
						{
							_warning = err.getErrorText();
						}
					}
				}
			}

			if(guiErrors != null)
			{
				guiErrors.accept(visitor);
				if(!visitor.get_TextErrors().isEmpty())
				{
					// get the first error
					for(int i = 0; i < visitor.get_TextErrors().size(); i++)
					{
						// Errors with empty text are skipped. The first one with text is stored so
						// that getErrorCode can report its code.
						if(!visitor.get_TextErrors().get(i).getText().isEmpty())
						{
							_error = visitor.get_TextErrors().get(i);
							return _error.getText();
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Gets the current {@link ErrorCodes} for the occured Error of null if no Error occured.
	 * @return
	 */
	public ErrorCodes getErrorCode()
	{
		// This stays null until update has found an error.
		if( _error != null)
		 return _error.getErrorCode();

		return null;
	}

	/**
	 * Gets the warning of this TypeValueValidation, if one occured, null otherwise. 
	 * @return the warning, or null.
	 */
	public String getWarning()
	{
		return _warning;
	}

	private PAspect root;

	protected void apply(Switch visitor)
	{
		if(root == null)
		{
			update();
		}

		root.apply(visitor);
	}
}
