package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

/**
 * Pairs a POU interface with a diagnostic. newInstancePath stays null until setNewInstancePath is
 * called.
 */
public class DiagnosticToPOUMap
{
	/** pou ID */
	private IMInterface		pouID;
	
	/** Diagnostic item */
	private DiagnosticItem	Diagnostic;
	
	/** New instance path */
	private String			newInstancePath;
	
	/**
	 * The Default Constructor.
	 * 
	 * @param pou pou ID
	 * @param diagnostic Diagnostic item
	 */
	public DiagnosticToPOUMap(IMInterface pou, DiagnosticItem diagnostic)
	{
		pouID = pou;
		Diagnostic = diagnostic;
		newInstancePath = newInstancePath;
	}
	
	/**
	 * Returns Pou ID
	 * 
	 * @return String
	 */
	public String getPouID()
	{
		// Returns the interface name rather than the interface. FBITNodeFinder compares it
		// case-insensitively with instance data types.
		return pouID.getInterfaceName();
	}
	
	/**
	 * Returns Diagnostic item
	 * 
	 * @return
	 */
	public DiagnosticItem getDiagnostic()
	{
		return Diagnostic;
	}
	
	/**
	 * Return New Instance Path
	 * 
	 * @return String
	 */
	public String getNewInstancePath()
	{
		return newInstancePath;
	}
	
	/**
	 * Sets New Instance Path
	 * 
	 * @param newInstancePath
	 */
	public void setNewInstancePath(String newInstancePath)
	{
		this.newInstancePath = newInstancePath;
	}
	
	
	/**
	 * Returns pou Id
	 * @return
	 */
	public Object getPOU() {
		return pouID;
	}
}
