/*
 * Builds an IEC1131 Link for one chosen reference by walking a variable reference tree and
 * appending "/"-separated segments, most of the form name:type. reset selects the node of
 * interest, lifting it to an enclosing array reference, and clears the path; the case methods then
 * append segments in source order, and once the node of interest has been handled _stopVisiting
 * blocks further appends. Subscripts add constant indices followed by a type suffix, struct
 * elements add their array link type or elementary type, and parameter references restart the path
 * from the containing element name. getLink wraps the finished path, or returns null when nothing
 * was appended.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PSubscripts;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.math.BigInteger;
import java.util.LinkedList;

public class VariableRefLinkGetter extends DepthFirstAdapter
{
	private StringBuilder _path = new StringBuilder();
	private TextNode _refOfInterest;

	public void reset(TextNode refOfInterest)
	{
		_path = new StringBuilder();
		// When the chosen reference is the base of an array reference, the array reference becomes
		// the node of interest, so stopping happens only after its subscripts are added.
		if(refOfInterest.parent() instanceof AArrayVariableReference)
		{
			_refOfInterest = (TextNode) refOfInterest.parent();
		}
		else
			_refOfInterest = refOfInterest;
		// Must be cleared, or a previous run's stop would block every append.
		_stopVisiting = false;
	}

	@Override
	public void caseAArrayVariableReference(AArrayVariableReference node)
	{
		if (node.getVariableReference() != null)
			node.getVariableReference().apply(this);

		// Subscripts are skipped once the node of interest was passed; the type is taken by
		// applying a VariableRefTypeRetriever to the whole array reference.
		if (node.getSubscripts() != null && !_stopVisiting)
		{
			VariableRefTypeRetriever getter = new VariableRefTypeRetriever(node.getAstControllerFor());
			node.apply(getter);
			handleSubscripts(node.getSubscripts(), getter.getType()) ;
		}

		if (_refOfInterest == node)
			_stopVisiting = true;
	}


	/**
	 * The first constant index becomes its own "/" segment, later constants are collected as ",n",
	 * and then the collected text and ":" plus the type name are appended. Example: path
	 * "P:P/a:T1", subscripts [2,5], type name T2 give "P:P/a:T1/2,5:T2". A null type appends
	 * nothing.
	 */
	private void handleSubscripts(PSubscripts subscripts, IType varType)
	{
		if (varType == null)
			return;

		StringBuilder builder = new StringBuilder();

		LinkedList<PExpression> exprList = subscripts.getExprList();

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
						if(exprList.indexOf(expr) > 0)
							builder.append(new StringBuilder(",").append(value.toString()).toString());
						else
							addToPath(value.toString());
					}
				}
				else if (expr instanceof AVariableExpression)
				{
					// A variable index ends the method at once: a first constant already added
					// stays in the path, but the collected later indices and the type suffix are
					// dropped.
					return;
				}
			}
		}

		_path.append(builder);
		_path.append(new StringBuilder(String.valueOf(':')).append(varType.getTypeName()).toString());
	}


	@Override
	public void caseASubVariableReference(ASubVariableReference node)
	{
		if (node.getVariableReference() != null)
			node.getVariableReference().apply(this);

		// The field and the foreign variable are visited only while the node of interest has not
		// been reached through the base reference.
		if (node.getField() != null && !_stopVisiting)
			node.getField().apply(this);

		if (node.getForeignPouVar() != null && !_stopVisiting)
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
			// Earlier segments are discarded; the path restarts with the containing element name
			// with no separator, followed by "/" and the parameter name.
			_path.setLength(0);
			String pouName = Utilities.getContainingPElemName(node.getVariable());
			if (pouName != null)
			_path.append(pouName);

			if(node.getName() != null)
				addToPath(node.getName().getText());
		}

		if (_refOfInterest == node)
			_stopVisiting = true;
	}

	@Override
	public void caseAStructElemRef(AStructElemRef node)
	{
		if (node.getName() != null)
	 	addToPath(node.getName().getText(), node);
	}

	/**
	 * Array element types are turned into a link type from their printable name, other types into
	 * their elementary type name; without a type nothing is appended, but the stop check still
	 * runs.
	 */
	private void addToPath(String name, AStructElemRef elemRef)
	{

	   if (elemRef.getType() != null)
	   {
		 if (elemRef.getType() instanceof AArrayType)
		 {
		  PrintableTypeNameGetter retriever = new PrintableTypeNameGetter(elemRef.getAstControllerFor());
		  elemRef.getType().recogniseType(retriever);
		  String printableTypeName = retriever.getPrintableTypeName();
		  String arrayTypeStringForLink = DatatypeUtilities.getArrayTypeStringForLink(printableTypeName);//refine array types for link using informatioin from symbols in name.
		  addToPath(new StringBuilder(String.valueOf(name)).append(':').append(arrayTypeStringForLink).toString());
		 }
		 else
		 {
		  UserDefinedResolver resolver = new UserDefinedResolver(elemRef.getAstControllerFor());
	      elemRef.getType().recogniseType(resolver);
	      String printableTypeName = resolver.getElementaryType();
	      addToPath(new StringBuilder(String.valueOf(name)).append(':').append(printableTypeName).toString());
		 }
	   }

       if (_refOfInterest == elemRef)
            _stopVisiting = true;

	}

	/**
	 * Returns a link type only for an unnamed array type; for named types or non-arrays it returns
	 * null so the caller uses getTypeName.
	 */
	private String checkAndUpdateForArrayLinkType(IType type)
	{
		String linkType = null;

		if (type.getTypeName() == null && type instanceof AArrayType)
		{
			PrintableTypeNameGetter retriever = new PrintableTypeNameGetter(type.getNode().getAstControllerFor());
	 	    type.recogniseType(retriever);
	 	    String printableTypeName = retriever.getPrintableTypeName();
	  	    linkType = DatatypeUtilities.getArrayTypeStringForLink(printableTypeName);//refine array types for link using informatioin from symbols in name.
		}

		return linkType;
	}

    private void addToPath(String name, AVariableReference varRef)
    {
    	if ( varRef.getVariable() != null && varRef.getVariable().getType() != null)
        {
        	IType varType = varRef.getVariable().getType();

 	 	    // The first segment is prefixed with the containing element name twice, e.g. variable
 	 	    // x of type INT in element P gives "P:P/x:INT".
 	 	    if (_path.length() == 0)
 	 	    {
 	 	    	String pouName = Utilities.getContainingPElemName(varRef);
	 	 	    if (pouName != null)
	 	 	    	_path.append(new StringBuilder(String.valueOf(pouName))
	 	 	    		.append(':').append(pouName).toString());
 	 	    }

    	    String linkType = checkAndUpdateForArrayLinkType(varType);
    	    if (linkType != null)//unnamed array types get a link type built from the printable type name
    	    {
    	  	   addToPath(new StringBuilder(String.valueOf(name)).append(':').append(linkType).toString());
    	    }
    	    else
    	    {
        	    addToPath(new StringBuilder(String.valueOf(name)).append(':').append(varType.getTypeName()).toString());
        	}
        }

        // Reached even when the variable has no declaration or type, so stopping does not depend
        // on a segment having been added.
        if (_refOfInterest == varRef)
        _stopVisiting = true;
    }

    private void addToPath(String name)//ensures appending kept single reposiotry, avoid confusion.
	{
		if (_path.length() > 0)
			_path.append("/");
		_path.append(name);
	}

	/**
	 * The path is added as a single Link under the IEC1131 domain; an empty path yields null
	 * rather than an empty link.
	 */
	public Link getLink()
	{
		if(_path.length() > 0)
			return new LinkBuilder(Link.Domain.IEC1131).add(new Link(_path.toString())).toLink();
		else
			return null;
	}

	public String getLinkAsString()
	{
		Link link = getLink();
		return link != null ? link.toString() : null;
	}


	// don't visit declarations
	public void caseAVarSection(AVarSection node) {}
	public void caseAFunctionVarSection(AFunctionVarSection node) {}
	public void caseATypesElem(ATypesElem node) {}
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {}

}
