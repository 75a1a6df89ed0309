/*
 * Gives each literal constant its default type, without regard to context. For boolean, numeric,
 * string, wide-string and time constants, it first lets the inherited walk handle the node. It
 * then resets a single shared DefaultConstantTypeResolver, applies it to the node and stores the
 * type that the resolver reports.
 */
package com.dravera.pas.hal.internal.semantics.decorate.expression;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringConstant;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;

public class UpdateDefaultLiteralToTypeDecorator extends DecorationUpdater {

	/**
	 * Field initialisers run after the super constructor returns, so _astController is already set
	 * when this resolver is built. Because one instance serves every literal, reset is called
	 * before each apply so that the previous literal's result is cleared.
	 */
	DefaultConstantTypeResolver defaultResolver = 
			new DefaultConstantTypeResolver(_astController.getLibManager());

	public UpdateDefaultLiteralToTypeDecorator(AstController astController,
			DecorationManager decorationManager) {
		super(astController, decorationManager);
	}
	
	@Override
	public void caseABooleanConstant(ABooleanConstant node){
		super.caseABooleanConstant(node);
		defaultResolver.reset();
		node.apply(defaultResolver);
		// Whatever the resolver reports is stored, including null, and it replaces any type set
		// earlier.
		node.setType(defaultResolver.getType());
	}
	
	@Override
	public void caseANumericConstant(ANumericConstant node){
		super.caseANumericConstant(node);
		defaultResolver.reset();
		node.apply(defaultResolver);
		node.setType(defaultResolver.getType());
	}
	
	@Override
	public void caseAStringConstant(AStringConstant node){
		super.caseAStringConstant(node);
		defaultResolver.reset();
		node.apply(defaultResolver);
		node.setType(defaultResolver.getType());
	}
	
	@Override
	public void caseATimeConstant(ATimeConstant node){
		super.caseATimeConstant(node);
		defaultResolver.reset();
		node.apply(defaultResolver);
		node.setType(defaultResolver.getType());
	}
	
	@Override
	public void caseAWideStringConstant(AWideStringConstant node){
		super.caseAWideStringConstant(node);
		defaultResolver.reset();
		node.apply(defaultResolver);
		node.setType(defaultResolver.getType());
	}

	
	
	
}
