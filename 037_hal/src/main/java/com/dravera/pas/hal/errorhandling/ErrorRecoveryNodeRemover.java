/*
 * Walks a parse tree built after syntax errors and strips out a predefined marker name.
 * Declarations, type and struct-element declarations, array bounds and member references that
 * carry the marker are detached from the tree. Labels, var section names, return-variable names
 * and variable references are instead blanked to empty text and left in place. Handlers that call
 * super first clean the children before checking the node; the others do not descend at all. A
 * boolean literal holding the marker sets a flag that the enclosing input parameter handler reads
 * and clears.
 */
package com.dravera.pas.hal.errorhandling;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ALabelIdable;
import com.dravera.pas.hal.iec1131parsers.node.ALabelRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AStringStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStringTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.AStructureTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedCodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * <b>Purpose:</b> ErrorRecoveryNodeRemover traverses parser tree that is generated at the time of syntax error <br>
 * and remove any instance of predefined string "__athshlanu o earraid" 
 * 
 */


public class ErrorRecoveryNodeRemover extends DepthFirstAdapter {

	/**
	 * Set only by caseABoolLiteral; read and reset by the two input parameter handlers after their
	 * subtree is walked, so a marker found inside a parameter reaches that parameter.
	 */
	private boolean _foundSyntaxError;
	
	/**
	 * The caller's list, kept by reference; only its IdableTextError entries take part in label
	 * matching.
	 */
	private ArrayList<TextError> _syntaxErrors;
	public ErrorRecoveryNodeRemover(ArrayList<TextError> synErrors){

		_syntaxErrors = synErrors;
	}
	
	 @Override
	    public void caseAExternalVariables(AExternalVariables node)
	    {
	        super.caseAExternalVariables(node);
	        if(node.getExternalVariable() != null)
	        {
	        	 
	        	 // Loops over a copy because replaceBy(null) takes the variable out of this node's
	        	 // own list, which must not shrink under its own iterator.
	        	 for (PExternalVariable var : new ArrayList<PExternalVariable>(node.getExternalVariable())) {
	                	 if (var.getName().getText().equalsIgnoreCase("__athshlanu o earraid")){
	                		 var.replaceBy(null);
	                	 }
					
				}

	        }
	    }
	 
	 /**
	  * Like the other variable-section handlers below, it cleans nested nodes through super first
	  * and then drops declarations that name the marker.
	  */
	 @Override
	    public void caseAGlobalVariables(AGlobalVariables node)
	    {
		 	super.caseAGlobalVariables(node);
	        if(node.getVariable() != null)
	        {
	          checkVarName(node.getVariable());
	            
	        }
	    }


	@Override
	    public void caseAInputVariables(AInputVariables node)
	    {
	        super.caseAInputVariables(node);
	        if(node.getVariable() != null)
	        {
	          checkVarName(node.getVariable());
	            
	        }
	    }

	/**
	 * Drops a whole declaration when any one of its names is the marker, so a declaration of three
	 * names with the marker second loses all three. A null list, or a declaration without names,
	 * is skipped.
	 */
	private void checkVarName(LinkedList<PVariable> list){
		if (list != null) {

			for (Iterator<PVariable> iterator = list.iterator(); iterator
					.hasNext();) {
				PVariable variable = iterator.next();
				if (variable.getVarNames() != null) {

					for (TTkIdentifier name : variable.getVarNames()) {
						if (name.getText().equalsIgnoreCase("__athshlanu o earraid")) {
							// Removing through the iterator keeps the outer loop valid, and the
							// break skips the remaining names of a declaration that is already
							// gone.
							iterator.remove();
							break;
						}
					}
				}
			}

		}
		
	}

	  @Override
	    public void caseAIOVariables(AIOVariables node)
	    {
	        super.caseAIOVariables(node);
	        if(node.getVariable() != null)
	        {
	            
	           checkVarName(node. getVariable());
	        }
	    }


	@Override
	    public void caseAOrdinaryVariables(AOrdinaryVariables node)
	    {
	        super.caseAOrdinaryVariables(node);
	        if(node.getVariable() != null)
	        {
	         checkVarName(node.getVariable());
	        }
	    }

	@Override
	    public void caseAOutputVariables(AOutputVariables node)
	    {
	        super.caseAOutputVariables(node);
	        if(node.getVariable() != null)
	        {
	           checkVarName(node.getVariable());
	        }
	    }

	@Override
	public void caseATempVariables(ATempVariables node) {
		super.caseATempVariables(node);
		
		if (node.getVariable()!=null)
		{
			checkVarName(node. getVariable());
		}
	}
	
	 /**
	  * The depth-first walk calls this on entering a function's var section. Matching
	  * return-variable names are blanked rather than removed, so the return variable keeps its
	  * place in the tree.
	  */
	 public void inAFunctionVarSection( AFunctionVarSection node)
	    {
		 if (node.getReturnVariable()!=null)
		 {
			 LinkedList<TTkIdentifier> names = node.getReturnVariable().getVarNames();
			 for (TTkIdentifier name : names) {
				if (name.getText().equalsIgnoreCase("__athshlanu o earraid")){
					name.setText("");
				}
			}
		 }
	    }
	 /**
	  * The section's contents are visited first, then its own name is blanked if it is the marker;
	  * the section itself stays in the tree.
	  */
	 @Override
	    public void caseAVarSection(AVarSection node)
	    {
	        super.caseAVarSection(node);
	        if(node != null){
	            if( node.getName().getText().equalsIgnoreCase("__athshlanu o earraid"))
	                    node.getName().setText("");
	                   
	        }
	    }


	/**
	 * Does not call super, so nothing below a simple type declaration is visited; a declaration
	 * named with the marker is detached whole.
	 */
	@Override
	    public void caseASimpleTypeDecl( ASimpleTypeDecl node)
	    {
	        if(node.getSimpleType() != null)
	        {
	            if(node.getSimpleType() !=null && node.getSimpleType().getName() !=null)
	            {
	                if( node.getSimpleType().getName().getText().equalsIgnoreCase("__athshlanu o earraid"))
	                    node.replaceBy(null);
	            }
	        }
	    }


	/**
	 * Same test as the simple type case, for subrange declarations, again without visiting
	 * children.
	 */
	public  void caseASubrangeTypeDecl(ASubrangeTypeDecl node)
	    {
	        if(node.getSubrangeType() != null)
	        {
	            if(node.getSubrangeType() !=null && node.getSubrangeType().getName() !=null)
	            {
            if( node.getSubrangeType().getName().getText().equalsIgnoreCase("__athshlanu o earraid"))
	                    node.replaceBy(null);
	            }
	        }
	    }


	/**
	 * Calls super first, so marked elements inside the structure are removed before the
	 * structure's own name is checked; a marked name then detaches the whole structure.
	 */
	@Override
	    public void caseAStructureTypeDecl( AStructureTypeDecl node)
	    {
	        super.caseAStructureTypeDecl(node);
	        if(node.getStructureType() != null)
	        {
	            if(node.getStructureType() !=null && node.getStructureType().getName() !=null)
	            {
         if( node.getStructureType().getName().getText().equalsIgnoreCase("__athshlanu o earraid"))
	                    node.replaceBy(null);
	            }
	        }
	    }


	/**
	 * Detaches the declaration if its name is the marker, or if either bound of any subrange is
	 * the marker. The early return skips the bound check on a node that is already detached.
	 */
	public  void caseAArrayTypeDecl(AArrayTypeDecl node)
	    {
	            if(node.getArrayType() !=null && node.getArrayType().getName() !=null)
	            {
             if( node.getArrayType().getName().getText().equalsIgnoreCase("__athshlanu o earraid")) {
	                 node.replaceBy(null);
	                 return;
	             }
	            }
	            LinkedList<PSubrange> subranges = node.getArrayType().getArraySpecInit().getSpecification().getSubranges();
	            for (PSubrange subrange : subranges) {
                    // Bounds are compared through their printed, trimmed text, so only a bound
                    // consisting of the marker alone matches.
                    if(subrange.getLowerBound().toString().trim().equalsIgnoreCase("__athshlanu o earraid") ||
                                subrange.getUpperBound().toString().trim().equalsIgnoreCase("__athshlanu o earraid")){
            				  node.replaceBy(null);
            				  // Stops at the first match, since the node is already out of the
            				  // tree.
            				  break;
                    }
				}
	    }
	
	 /**
	  * Each step down to the subrange list is null-checked, so a variable without an anonymous
	  * array type is left alone. Otherwise the same bound test as for array types detaches the
	  * whole variable. Children are not visited.
	  */
	 @Override
	    public void caseAArrayVariable(AArrayVariable node)
	    {
		 
		 if(node.getAnonType() != null 
				 && node.getAnonType().getArraySpecInit() !=null
				 &&node.getAnonType().getArraySpecInit().getSpecification()!=null
				 && node.getAnonType().getArraySpecInit().getSpecification().getSubranges()!=null ){
			 
			  LinkedList<PSubrange> subranges = node.getAnonType().getArraySpecInit().getSpecification().getSubranges();
	            for (PSubrange subrange : subranges) {
                    if(subrange.getLowerBound().toString().trim().equalsIgnoreCase("__athshlanu o earraid") ||
                                subrange.getUpperBound().toString().trim().equalsIgnoreCase("__athshlanu o earraid")){
            				  node.replaceBy(null);
            				  break;
                    }
				}
		 }
	    }

	 /**
	  * Detaches a string type declaration named with the marker; children are not visited.
	  */
	 public void caseAStringTypeDecl(AStringTypeDecl node)
	    {
	        if(node.getStringType() != null)
	        {
	            if(node.getStringType() !=null && node.getStringType().getName() !=null)
	            {
	                if( node.getStringType().getName().getText().equalsIgnoreCase("__athshlanu o earraid"))
	                    node.replaceBy(null);
	            }
	        }
	    }
	/**
	 * A member reference named with the marker is detached outright, unlike variable references,
	 * which are only blanked.
	 */
	@Override
	    public void caseAStructElemRef(AStructElemRef node)
	    {
	        if(node.getName() != null)
	        {
	           if( node.getName().getText().equalsIgnoreCase("__athshlanu o earraid"))
	                 node.replaceBy(null);
	        }
	    }

	/**
	 * Detaches an enumerated type declaration named with the marker; children are not visited.
	 */
	public  void caseAEnumeratedTypeDecl(AEnumeratedTypeDecl node)
	    {
	        if(node.getEnumeratedType() != null)
	        {
	            if(node.getEnumeratedType() !=null && node.getEnumeratedType().getName() !=null)
	            {
	                if( node.getEnumeratedType().getName().getText().equalsIgnoreCase("__athshlanu o earraid"))
	                    node.replaceBy(null);
	            }
	        }
	    }

	
	
	/**
	 * Children first, then the whole user type declaration goes if its name is the marker.
	 */
	@Override
	    public void caseAUserTypeDecl(AUserTypeDecl node)
	    {
	         super.caseAUserTypeDecl(node);
	        if(node.getUserType() != null)
	        {
	            if(node.getUserType() !=null && node.getUserType().getName() !=null)
	            {
	                if( node.getUserType().getName().getText().equalsIgnoreCase("__athshlanu o earraid"))
	                    node.replaceBy(null);
	            }
	        }
	    }
	
	
	/**
	 * The struct element handlers apply the same name test to single elements, so a marked element
	 * is detached while unmarked siblings stay.
	 */
	@Override
	    public void caseASimpleStructElementDeclaration(ASimpleStructElementDeclaration node)
	    {
	        if(node.getSimpleType() != null)
	        {
	            if(node.getSimpleType() !=null && node.getSimpleType().getName() !=null)
	            {
	                if( node.getSimpleType().getName().getText().equalsIgnoreCase("__athshlanu o earraid"))
	                    node.replaceBy(null);
	            }
	        }
	    }


	 @Override
	    public void caseASubrangeStructElementDeclaration(ASubrangeStructElementDeclaration node)
	    {
	        if(node.getSubrangeType() != null)
	        {
	            if(node.getSubrangeType() !=null && node.getSubrangeType().getName() !=null)
	            {
	                if( node.getSubrangeType().getName().getText().equalsIgnoreCase("__athshlanu o earraid"))
	                    node.replaceBy(null);
	            }
	        }
	    }


	/**
	 * Returns early, leaving the element in place, when the array type, its initialiser or its
	 * specification is missing before the subranges are read.
	 */
	@Override
	    public void caseAArrayStructElementDeclaration(AArrayStructElementDeclaration node)
	    {
	            if(node.getArrayType() !=null && node.getArrayType().getName() !=null)
	            {
	                if( node.getArrayType().getName().getText().equalsIgnoreCase("__athshlanu o earraid")) {
	                    node.replaceBy(null);
	                    return;
	                }
	            }
	            if (node.getArrayType() == null || node.getArrayType().getArraySpecInit() == null
	                    || node.getArrayType().getArraySpecInit().getSpecification() == null) {
	                return;
	            }
	            LinkedList<PSubrange> subranges = node.getArrayType().getArraySpecInit().getSpecification().getSubranges();
	            for (PSubrange subrange : subranges) {
                    if(subrange.getLowerBound().toString().trim().equalsIgnoreCase("__athshlanu o earraid") ||
                                subrange.getUpperBound().toString().trim().equalsIgnoreCase("__athshlanu o earraid")){
            				  node.replaceBy(null);
            				  break;
                    }
				}
	    }

	@Override
	    public void caseAStringStructElementDeclaration(AStringStructElementDeclaration node)
	    {
	        if(node.getStringType() != null)
	        {
	            
	            if(node.getStringType() !=null && node.getStringType().getName() !=null)
	            {
	                if( node.getStringType().getName().getText().equalsIgnoreCase("__athshlanu o earraid"))
	                    node.replaceBy(null);
	            }
	        }
	    }

	@Override
	    public void caseAEnumStructElementDeclaration(AEnumStructElementDeclaration node)
	    {
	        if(node.getEnumeratedType() != null)
	        {
	            
	            if(node.getEnumeratedType() !=null && node.getEnumeratedType().getName() !=null)
	            {
	                if( node.getEnumeratedType().getName().getText().equalsIgnoreCase("__athshlanu o earraid"))
	                    node.replaceBy(null);
	            }
	        }
	    }

	
	/**
	 * Unlike the other struct element handlers, this one visits children before the name test.
	 */
	@Override
	    public void caseAUserTypeStructElementDeclaration( AUserTypeStructElementDeclaration node)
	    {
	        super.caseAUserTypeStructElementDeclaration(node);
	        if(node.getUserType() != null)
	        {
	            if(node.getUserType() !=null && node.getUserType().getName() !=null)
	            {
	                if( node.getUserType().getName().getText().equalsIgnoreCase("__athshlanu o earraid"))
	                    node.replaceBy(null);
	            }
	        }
	    }


	
	
	/**
	 * The subtree is walked first, so a marker literal anywhere inside this parameter has already
	 * set the flag, and the whole parameter is detached.
	 */
	@Override
	public void caseAInputIlParam( AInputIlParam node) {
        super.caseAInputIlParam(node);  
        
        //if variable assignment expression is wrong
        if (_foundSyntaxError){
        	
        		node.replaceBy(null);
        	
        }
        // Cleared after every parameter so a marker found in this one does not carry over and
        // remove the next.
        _foundSyntaxError = false;
	
	}
	
	/**
	 * Same flag handling as caseAInputIlParam, for input parameter assignments.
	 */
	@Override
	public void caseAInputParamAssignment(AInputParamAssignment node) {
        super.caseAInputParamAssignment(node);  
        if (_foundSyntaxError){
        	
        		node.replaceBy(null);
        	
        }
        _foundSyntaxError = false;
	
	}
	
	/**
	 * The literal itself stays; it only raises the flag, and the enclosing parameter handler does
	 * the removal.
	 */
	@Override
	public void caseABoolLiteral(ABoolLiteral node) {
		super.caseABoolLiteral(node);
		if (node.getValue().getText().equalsIgnoreCase("__athshlanu o earraid")){
			_foundSyntaxError = true;
		}
	}
	/**
	 * A label is blanked, not removed, when its text is the marker or when this node's ID matches
	 * the position ID of a recorded syntax error. No child is visited.
	 */
	public  void caseALabelIdable(ALabelIdable node)
	    {
	        if(node.getJumpTarget() != null && node.getJumpTarget().getLabel() !=null)
	        {
	          if( node.getJumpTarget().getLabel().getText().equalsIgnoreCase("__athshlanu o earraid"))
	        	  node.getJumpTarget().getLabel().setText("");
	          else{
	        		  boolean isError = checkSyntaxErrorsForID(node.getNodeId());
	        		  if (isError){
	            	  		node.getJumpTarget().getLabel().setText("");
	        		  }
	        	  }
	          }
	        
	    }
	
	/**
	 * Linear scan comparing the ID text, case-insensitively, with each IdableTextError's position
	 * ID; other error types are skipped and an empty list gives false.
	 */
	private  boolean checkSyntaxErrorsForID(TTkIdentifier id){
		for (TextError textError : _syntaxErrors) {
			if (textError instanceof IdableTextError){
				if (id.getText().equalsIgnoreCase(((IdableTextError)textError).getPositionID())){
					return true;
				}
			}
		}
		return false;
		
	}
	/**
	 * Visits children, then blanks a jump target reference that holds the marker.
	 */
	@Override
	public void caseALabelRefIdable(ALabelRefIdable node) {
		super.caseALabelRefIdable(node);
		if(node.getInstance() != null && node.getInstance().getLabelRef() !=null)
        {
          if( node.getInstance().getLabelRef().getText().equalsIgnoreCase("__athshlanu o earraid"))
        	  node.getInstance().getLabelRef().setText("");
        }
	}
	/**
	 * Blanks the name in place rather than detaching it, so the reference keeps its slot in
	 * whatever holds it; children are not visited.
	 */
	@Override
	public void caseAVariableReference(AVariableReference node) {

		if(node.getName() != null)
        {
           if( node.getName().getText().equalsIgnoreCase("__athshlanu o earraid"))
        	   node.getName().setText("");
        }
	
	}
	
	
	// Unrecognised sections and elements are not traversed.
	@Override
	public void caseAUnrecognisedCodeSection( AUnrecognisedCodeSection node) {
		
	}
	
	/**
	 * Empty like the handler above, so anything inside an unrecognised variable or type section
	 * keeps its marker.
	 */
	public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node)
	{
		
	}
	
	public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node)
	{
		
	}
	
	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node)
	{
		
	}
	
}
