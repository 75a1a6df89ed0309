package com.dravera.ssp.compiler.constants;

/**
 * Predefined template names which are used in the front and backend. By default the template name and the 
 * name of the enumeration elements are equal. If the names are not equal, the name we be assigned in the constructor. This 
 * enumeration has an base API to get the template name. The template name will be given by the toString method.
 * 
 * Example use: PredefinedTemplateNames.INITIALIZER.toString()
 * 
 */
public enum PredefinedTemplateNames {
	
	/** The global IO variables template */
	IO_VARIABLES("__ioVariables"),
	/** The global variables template */
	GLOBAL_VARIABLES("__globalVariables"),
	/** The configuration template*/
	CONFIGURATION_VARIABLES("_configuration"),	
	/** The resource/task Production template*/
	PRODUCTION,
	/** The resource/task Consumption template*/
	CONSUMPTION,
	/** The default template which contains all default templates like: IO, Global, Configuration */
	DEFAULT_TEMPLATES,
	/** Initializer template*/
	INITIALIZER,
	/** The instance configuration template */
	INSTANCE_CONFIGURATION("__instance_configuration"),
	/** The stackVariables template */
	STACK_VARIABLES("__stackVariables");
	
	
	/** String which will be reported as template name. If it's empty the enum name will be reported as template name. */
	private String templateName = "";
	
	/**
	 * The base constructor of the class. In this case, the template name and
	 * the enumeration name are equal.
	 * 
	 */
	private PredefinedTemplateNames() {
	}
	
	/**
	 * Set the template name.
	 * @param templateName The template name.
	 */
	private PredefinedTemplateNames(String templateName) {
		// An empty string here would make toString fall back to the constant name.
		this.templateName = templateName;
	}

	/**
	 * Gets the template name. If the template name is empty the enumerator name will be used as template name.
	 * @return Return the template name.
	 */
	@Override
	public String toString() {
		String retTemplateName;
		
		// Use toString, not name(), to get the template name: IO_VARIABLES.name() is
		// "IO_VARIABLES", but its template name is "__ioVariables". For the same reason, valueOf
		// only accepts template names of constants without a custom name, such as PRODUCTION.
		if(this.templateName.isEmpty()) {
			retTemplateName = this.name();
		} else {
			retTemplateName = this.templateName;
		}
		
		return retTemplateName;
	}
}
