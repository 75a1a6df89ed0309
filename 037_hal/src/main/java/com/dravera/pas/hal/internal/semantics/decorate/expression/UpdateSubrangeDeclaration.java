package com.dravera.pas.hal.internal.semantics.decorate.expression;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.internal.visitors.SubrangeSpecInitVisitor;
import com.dravera.pas.hal.types.elementary.AElementaryRangeType;

/**
 * This updater visits all subrange declarations (type + VAR) and sets its own
 * elementaryrange type as the type of the literal.
 * It does this by getting the correct elementary range type based on the 
 * upper and lower bounds which are set in the SubrangeSpecInitVisitor, and setting
 * the type of the literal in the type declaration, or variable initialisation
 * 
 *
 */
public class UpdateSubrangeDeclaration extends DecorationUpdater{

	/**
	 * The field initialiser runs after the super constructor, so _astController is already set
	 * here.
	 */
	final LibraryManager _libMgr = _astController.getLibManager();
	public UpdateSubrangeDeclaration(AstController astController,
			DecorationManager decMgr) {
		super(astController, decMgr);
	}
	
    @Override
    public void caseASubrangeType(ASubrangeType node)
    {
    	//get a type from SubrangeSpecInitVisitor
    	SubrangeSpecInitVisitor visitor  = new SubrangeSpecInitVisitor(_libMgr);
		// The visitor derives the range type from the declared bounds. A null result means no
		// range type could be found, and the literals keep their current types.
		node.apply(visitor);
		IType type = visitor.getType();
		if(type !=null){
			// The type is fetched again by name so the literals share the library's instance. The
			// cast assumes that name refers to an AElementaryRangeType.
			AElementaryRangeType subRangeType = (AElementaryRangeType) _libMgr.getTypeFromInternalLibraryByName(type.getTypeName());
			node.apply(new SubrangeLiteralTypeResolver(this, subRangeType));
		}
    }
    
    @Override
    public void caseASubrangeVariable(ASubrangeVariable node)
    {
       	//get a type from SubrangeSpecInitVisitor
    	SubrangeSpecInitVisitor visitor  = new SubrangeSpecInitVisitor(_libMgr);
		node.apply(visitor);
		IType type = visitor.getType();
		if(type !=null){
			// This applies the same handling to subranges declared in a VAR section.
			AElementaryRangeType subRangeType = (AElementaryRangeType) _libMgr.getTypeFromInternalLibraryByName(type.getTypeName());
			node.apply(new SubrangeLiteralTypeResolver(this, subRangeType));
		}
    	
    }
    
   
}
