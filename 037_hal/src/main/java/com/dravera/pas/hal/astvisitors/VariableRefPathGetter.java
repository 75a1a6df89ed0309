/*
 * Builds a dotted path for a variable reference, or a regular expression that matches such paths.
 * The case methods append segments in source order through addToPath, which puts "." between
 * segments, or "\." in regex mode, while pathAppend escapes '*' in regex mode. With
 * replacePOUInstanceWithType the path starts with the containing element name, or restarts at a
 * function block's type name; array subscripts add constant indices, a ".+?" wildcard in regex
 * mode, or the index variable's own path, with commas controlled by setCommaInclusion. getPath
 * appends "$" in regex mode.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubscripts;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;

import java.math.BigInteger;
import java.util.LinkedList;

public class VariableRefPathGetter extends DepthFirstAdapter
{
	/**
	 * Protected so subclasses can add to the same path.
	 */
	protected StringBuilder _path = new StringBuilder();
	private boolean _replacePOUInstanceWithType;
	private boolean _regexRequired;
	private boolean _includeArrayCommas;

	/**
	 * Comma inclusion is not touched here and keeps its earlier setting.
	 */
	public void reset(boolean regexRequired, boolean replacePOUInstanceWithType)
	{
		_path = new StringBuilder();
		_replacePOUInstanceWithType=replacePOUInstanceWithType;
		_regexRequired=regexRequired;
	}

	/**
	 * The path starts empty and array commas are off until setCommaInclusion is called.
	 */
	public VariableRefPathGetter(boolean regexRequired, boolean replacePOUInstanceWithType)
	{
		_replacePOUInstanceWithType=replacePOUInstanceWithType;
		_regexRequired=regexRequired;
	}

	protected void setCommaInclusion(boolean arrayCommaInclusion)
	{
		_includeArrayCommas = arrayCommaInclusion;
	}

	@Override
	public void caseAArrayVariableReference(AArrayVariableReference node)
	{
		if (node.getVariableReference() != null)
			node.getVariableReference().apply(this);

		if (node.getSubscripts() != null)
			node.getSubscripts().apply(this);
	}

	/**
	 * Each index becomes a separate segment. Example in regex mode with commas off, after path
	 * "P\.a", subscripts [1, i] give "P\.a\.1\..+?"; with commas on, a "," goes directly before
	 * each later index's separator.
	 */
	public void caseASubscripts(ASubscripts node)
	{
		LinkedList<PExpression> exprList = node.getExprList();
		if(!exprList.isEmpty())
		{
			LiteralValueGetter getter = new LiteralValueGetter();
			for(PExpression expr : exprList)
			{
				if(expr instanceof AConstantExpression)
				{
					getter.reset();
					expr.apply(getter);

					if (getter.getLiteralNumericValue() != null)
					{
						BigInteger value = getter.getLiteralNumericValue();
						if(_includeArrayCommas && exprList.indexOf(expr) > 0)
							pathAppend(",");
						addToPath(value.toString());
					}
				}
				else if (expr instanceof AVariableExpression)
				{
					//in regex mode a variable index matches any index
					if(_regexRequired)
					{
						if(_includeArrayCommas && exprList.indexOf(expr) > 0)
							pathAppend(",");
						addToPath(".+?");
					}
					else
					{
						// The index variable's path is built by this same visitor into the same
						// path, so its name follows the current segments.
						if(((AVariableExpression) expr).getVariableReference() != null)
						{
							if(_includeArrayCommas && exprList.indexOf(expr) > 0)//extra check needed to add ',' only when it's not first occurance.
								pathAppend(",");
							((AVariableExpression) expr).getVariableReference().apply(this);
						}
					}
				}
			}
		}
	}

	@Override
	public void caseASubVariableReference(ASubVariableReference node)
	{
		if (node.getVariableReference() != null)
			node.getVariableReference().apply(this);

		if (node.getField() != null)
			node.getField().apply(this);

		if (node.getForeignPouVar() != null)
			node.getForeignPouVar().apply(this);
	}

	@Override
	public void caseAVariableReference(AVariableReference node)
	{
		if (node.getName() != null)
		{
			addToPath(node.getName().getText(), node);

		}

		if (node.getStructElemRef() != null)
			node.getStructElemRef().apply(this);

		if ( node.getEnumeratedValueRef()!=null)
			node.getEnumeratedValueRef().apply(this);
	}

	@Override
	public void caseAParamVariableReference(AParamVariableReference node)
	{
		if(node.getVariable() != null)
		{
			// Earlier segments are discarded; the containing element name is added without a
			// separator, then ".name" follows.
			_path.setLength(0);
			String pouName = Utilities.getContainingPElemName(node.getVariable());
			if (pouName != null)
				addToPath(pouName, false);

			if(node.getName() != null)
				addToPath(node.getName().getText());
		}
	}

	@Override
	public void caseAStructElemRef(AStructElemRef node)
	{
		if (node.getName() != null)
	 	addToPath(node.getName().getText(), node);
	}

	@Override
	public void caseAEnumeratedValueRef(AEnumeratedValueRef node)
	{
		if (node.getName()!=null)
    	  addToPath(node.getName().getText());
	}


	/**
	 * The name argument is ignored; the node's own name is used, which is the same text when
	 * called from caseAStructElemRef.
	 */
	protected void addToPath(String name, AStructElemRef node)
	{
	  addToPath(node.getName().getText());
	}


	protected void addToPath(String name, AVariableReference node)
	{
		// With the flag off every name is simply appended, with no element prefix.
		if(_replacePOUInstanceWithType)
		{
			if(node.getVariable() != null && node.getVariable().getType() != null && node.getVariable().getType().getTypeName() != null)
			{
				//if this variable type is a an fb instance then the path starts with its type name.
				if (node.getVariable().getType() instanceof AFunctionblockPou)
				{
					// A function block instance restarts the path with its type name and its
					// instance name is not added, e.g. instance f of function block type FbT
					// followed by field x gives "FbT.x".
					_path.setLength(0);

					String pouName = node.getVariable().getType().getTypeName();
					if (pouName != null)
						pathAppend(pouName);

				}
				else
				{
					// Only the first segment gets the containing element name in front.
					if (_path.length() == 0)
					{
	 	 	    	String pouName = Utilities.getContainingPElemName(node);
		 	 	    if (pouName != null)
			 	 	    pathAppend(pouName);
					}
					addToPath(name);
				}
			}
			else
			{
				// Taken when the declaration, its type or the type name is missing; the path is
				// then built as for a non-function-block variable.
				if (_path.length() == 0)
				{
 	 			String pouName = Utilities.getContainingPElemName(node);
	 	 	    if (pouName != null)
		 	 	    pathAppend(pouName);
				}
				addToPath(name);
			}
		}
		else
		{
			addToPath(name);
		}
    }


    protected void addToPath(String name)
	{
	  addToPath(name, true);
	}

    /**
     * elementPath false appends without a separator, used for a leading element name.
     */
    protected void addToPath(String name, boolean elementPath)//ensures appending kept single reposiotry, avoid confusion.
	{
		if(_regexRequired)
		{
			if (_path.length() > 0 && elementPath)
				_path.append("\\.");
			pathAppend(name);
		}
		else
		{
			if (_path.length() > 0 && elementPath)
				_path.append(".");
			pathAppend(name);
		}
	}

	private String escapeAsterisk(String str)
	{
		return str.replaceAll("\\*", "\\\\*");//regex * would need two "\\" before the '*' to pass as a correct string to matcher.
	}

	private void pathAppend(String str)
	{
		// Escaping applies to every appended name, including the element and type names.
		_path.append(_regexRequired? escapeAsterisk(str) : str);
	}

	/**
	 * In regex mode "$" anchors the end and is added even to an empty path, giving "$".
	 */
	public String getPath()
	{
		if(_regexRequired)
			return new StringBuilder(String.valueOf(_path.toString())).append("$").toString();
		else if(_path.length() > 0 )
			return _path.toString();
		else
			return "";
	}

	// don't visit declarations
	public void caseAVarSection(AVarSection node) {}
	public void caseAFunctionVarSection(AFunctionVarSection node) {}
	public void caseATypesElem(ATypesElem node) {}
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {}

}
