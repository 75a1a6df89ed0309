package com.dravera.pas.hal.ccodegenerator.internal.visitors.common;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AOutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;

/**
 * This class gets the direct reference to a variable declaration.
 * 
 * It just pays attention to parameter association statements.
 */
@SuppressWarnings("rawtypes")
public class PouParamDeclVisitor extends AnalysisAdapter 
{	
	// the declaration of the POU parameter of the parameter association
	private PVariable pouParameterVarDecl;
	
	/**
	 * Constructor
	 */
	public PouParamDeclVisitor() 
	{
		// As an AnalysisAdapter it examines only the node that apply is called on; child nodes are
		// not visited.
		;
	}
	
	/**
	 * Returns the declaration of the referenced variable
	 * 
	 * @return the referenced variable declaration (general variable sub-type)
	 */
	public PVariable getPouParameterVarDecl()
	{
		// Null unless apply was called on one of the five parameter kinds handled below.
		// ANoutputIlParam and AInvertedOutputParamAssignment have no case here and leave it
		// unchanged.
		return this.pouParameterVarDecl;
	}
	
	/**
	 * Retrieves the declared variable associated with the parameter
	 * 
	 * @param node the AST node of the IL parameter
	 */
	@Override
	public void caseAInputIlParam(AInputIlParam node)
	{
		this.pouParameterVarDecl = node.getPouParameterVarDecl();
	}

	@Override
	public void caseAOutputIlParam(AOutputIlParam node)
	{
		this.pouParameterVarDecl = node.getPouParameterVarDecl();
	}

	@Override
	public void caseAInputParamAssignment(AInputParamAssignment node)
	{
		this.pouParameterVarDecl = node.getPouParameterVarDecl();
	}

	@Override
	public void caseAOutputParamAssignment(AOutputParamAssignment node)
	{
		this.pouParameterVarDecl = node.getPouParameterVarDecl();
	}

	@Override
	public void caseAExpressionParamAssignment(AExpressionParamAssignment node)
	{
		this.pouParameterVarDecl = node.getPouParameterVarDecl();
	}
}
