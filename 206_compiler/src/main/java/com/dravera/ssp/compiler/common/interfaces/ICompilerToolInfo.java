package com.dravera.ssp.compiler.common.interfaces;

/**
 * The interface of the compiler tool information providing name services.
 * 
 */
public interface ICompilerToolInfo {

	/**
	 * Get the failsafe flag.
	 * 
	 * @return true, if failsafe compilation.
	 */
	public abstract boolean isFailsafe();

	/**
	 * Set the failsafe flag.
	 * 
	 * @param failSafe
	 *            The failsafe flag.
	 */
	public abstract void setFailsafe(boolean failSafe);

	/**
	 * Get the document name.
	 * 
	 * @return The document name.
	 */
	public abstract String getDocumentName();

	/**
	 * Set the document name.
	 * 
	 * @param documentName
	 *            The document name.
	 */
	public abstract void setDocumentName(String documentName);

	/**
	 * Get the instance table name.
	 * 
	 * @return The instance table name.
	 */
	public abstract String getInstanceTableName();

	/**
	 * Get the task configuration table name.
	 * 
	 * @return The task configuration table name.
	 */
	public abstract String getTaskConfigName();

	/**
	 * Get the data interface configuration table name.
	 * 
	 * @return The data interface configuration table name.
	 */
	public abstract String getDataInterfaceConfigName();

	/**
	 * Get the configuration table name.
	 * 
	 * @return The configuration table name.
	 */
	public abstract String getConfigTableName();

	/**
	 * Get the LNS table name.
	 * 
	 * @return The LNS table name.
	 */
	public abstract String getLnsTableName();

	/**
	 * Get the instance definition name of the given function block name.
	 * 
	 * @param fBlockName
	 *            The name of the function block.
	 * @return The instance definition name of the given function block name.
	 */
	public abstract String getPouInstanceDefinitionName(String fBlockName);

	/**
	 * Get the functional definition name of the given function block name.
	 * 
	 * @param fBlockName
	 *            The name of the function block.
	 * @return The functional definition name of the given function block name.
	 */
	public abstract String getPouFunctionalDefinitionName(String fBlockName);

	/**
	 * Get the TCT ID token using the given name.
	 * 
	 * @param fullQualifiedName
	 *            The fully qualified name to be returned in the TCT ID.
	 * @return The TCT ID token using the given name.
	 */
	public abstract String getTCTidString(String fullQualifiedName);

	/**
	 * Get the TCT ID token using the given name.
	 * 
	 * @param fullQualifiedName
	 *            The fully qualified name to be returned in the TCT ID.
	 * @param externalIO
	 *            A boolean indicating if this relates to an external IO.
	 * @return The TCT ID token using the given name.
	 */
	public abstract String getTCTidString(String fullQualifiedName, boolean externalIO);

	/**
	 * Get the TCT instance name of the given name.
	 * 
	 * @param fullQualifiedName
	 *            The fully qualified name to use for the TCT instance name.
	 * @return The TCT instance name of the given name.
	 */
	public abstract String getTCTInstanceElementName(String fullQualifiedName);

	/**
	 * Get the TCT project name.
	 * 
	 * @return The TCT project name.
	 */
	public abstract String getTCTPrjName();

	/**
	 * Get the LNS project name.
	 * 
	 * @return The LNS project name.
	 */
	public abstract String getLnsProjectName();

}
