package com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions;

import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;

import org.apache.log4j.Logger;

/**
 *  This class represents a type conversion of an expression. It is used to
 *  run a conversion operation on an expression.
 *  
 */
public class ConversionExpression extends Expression
{

	/**
	 * static logger instance of this class
	 */
	private static final Logger logger = Logger.getLogger( ConversionExpression.class );

	/**
	 * Accept Walker for this node 
	 * @param actWalker calling walker object
	 */
	@Override
	public void acceptWalker(IAstWalker actWalker) 
	{
		//-----------------------------------
		// walker must implement AstWalker
		if(actWalker instanceof IAstBaseWalker)
		{
			IAstBaseWalker walker = (IAstBaseWalker) actWalker; 
			   walker.traverseConversionExpression(this); 
		}
		//-----------------------------------
	}

	/**
	 * Debug vstring
	 * @return Debug vstring
	 */
	@Override
	public String toString()
	{
		String result = "[ConversionExpression]\n";
		result += this.getClass().toString() + "\n";
		
		result +=  String.format("inserted implicit: %s\n",this.isImplicit());
		
		// conversionCommand must be set before this text is built, because its toString is called
		// directly.
		result += this.conversionCommand.toString() + "\n";
		
		result += this.describeLocation();
		
		return result;
	}	
	
	/**
	 * This expression holds the data source for the conversion
	 */
	private Expression convertionSource;
	
	
	/**
	 * This expression holds the data destination for the conversion
	 */
	private Expression conversionDestination;
	
	
	/**
	 * This type conversion command in represented by an enumeration value.
	 * In this way its easy to recognise which conversion interface must be addressed.
	 */
	private TypeConvertEnum conversionCommand;
	
	/**
	 * @return the conversionSource
	 */
	public Expression getConversionSource()
	{
		// The value is held in the field convertionSource, which the setter and replaceChildNode
		// also use.
		return convertionSource;
	}

	/**
	 * @return the conversionDestination
	 */
	public Expression getConversionDestination()
	{
		return conversionDestination;
	}

	/**
	 * @param conversionSource the conversionSource to set
	 */
	public void setConversionSource(Expression conversionSource)
	{
		this.convertionSource = conversionSource;
	}

	/**
	 * @param conversionDestination the conversionDestination to set
	 */
	public void setConversionDestination(Expression conversionDestination)
	{
		this.conversionDestination = conversionDestination;
	}

	/**
	 * Checks if a conversion destination is set
	 * @return true or false
	 */
	public boolean hasDestination()
	{
		// The destination is optional; a conversion without one carries only its source.
		if(this.conversionDestination != null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * @return the conversionCommand
	 */
	public TypeConvertEnum getConversionCommand()
	{
		return conversionCommand;
	}

	/**
	 * @param conversionCommand the conversionCommand to set
	 */
	public void setConversionCommand(TypeConvertEnum conversionCommand)
	{
		this.conversionCommand = conversionCommand;
	}
	
	/**
	 * Retrieve the output type of the conversion
	 * @return output type
	 */
	public TypeEnumeration getDestinationType()
	{
		// Null when no conversion command is set. Otherwise both the source and destination types
		// come from the command, so changing the command changes both.
		TypeEnumeration result = null;
		if(this.conversionCommand != null)
		{
			result = this.conversionCommand.getDestinationType();
		}
		return result;
	}
	
	/**
	 * Retrieve the input type of the conversion
	 * @return input type
	 */
	public TypeEnumeration getSourceType()
	{
		TypeEnumeration result = null;
		if(this.conversionCommand != null)
		{
			result = this.conversionCommand.getSourceType();
		}
		return result;
	}
	
	/**
	 * Change an existing child node to a new node
	 * @param oldNode existing child node
	 * @param newNode new child node 
	 */
	@Override
	public void replaceChildNode(IAstNode oldNode, IAstNode newNode)
	{
		// Only the source can be replaced; the destination is never swapped here. A mismatch in
		// either identity or type is logged with no change.
		if(this.convertionSource == oldNode && newNode instanceof Expression )
		{
			this.convertionSource = (Expression) newNode;
		}
		else
		{		
			ConversionExpression.logger.error("replaceChildNode(IAstNode, IAstNode) - Internal Compiler error, node can not be replaced", null);
		}
	}
}
