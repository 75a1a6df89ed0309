package com.dravera.pas.hal.builder.runtimemodel.logic.internal.lnsvisitors;

import com.dravera.ssp.compiler.common.algorithms.lns.ALnsVisitor;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsNode;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsIOVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsLocalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoTaskNode;
import com.dravera.ssp.compiler.common.model.lns.LnsSystemVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskProcessingTimeClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskStateClassNode;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;

/**
 * We want only to have in and outputs from pous which are part of the hal configuration.
 * This visitor marks as deletion all variables which do not belong to the io-block of the HAL
 */
public final class LnsReadProtectionVisitor extends ALnsVisitor{
    /**
     * List of protected swe names
     */
	private final Collection<String> protectedPouNames;
    /**
     * the stack for nesting pous
     */
	private final Deque<ILnsNode> pouStack;
	/**
	 * Symbolclasses of local variables which we keep
	 */
	private Collection<SymbolClassEnum> protectedSymbolClasses = new ArrayList<SymbolClassEnum>(){

		// The double-brace initialiser makes an anonymous ArrayList subclass, which is
		// Serializable and so declares its own id.
		private static final long serialVersionUID = 777663860784463244L;

	{
		add(SymbolClassEnum.IN_OUT);
		add(SymbolClassEnum.INPUT);
		add(SymbolClassEnum.OUTPUT);
	}
	};
	
	/**
	 * Names are lower-cased, and reference names are lower-cased before comparison, so matching
	 * ignores case.
	 */
	public LnsReadProtectionVisitor(Collection<String> sweNames) {
		protectedPouNames = lowerCaseAll(sweNames);
		pouStack = new ArrayDeque<ILnsNode>();
	}
	
	private Collection<String> lowerCaseAll(Collection<String> protectedNames) {
		Collection<String> protectedNamesLower = new ArrayList<String>();
		for(String name:protectedNames){
			protectedNamesLower.add(name.toLowerCase());
		}
		return protectedNamesLower;
	}

	@Override
	public VisitorStateEnum visitLocalVariableBegin(LnsLocalVariableNode node) {
		SymbolClassEnum symbolClass = node.getSymbolClass();
		// Only locals of other symbol classes are flagged, and only inside a protected POU.
		// Elsewhere the flag is left as it was.
		if (!protectedSymbolClasses.contains(symbolClass)){
			if (!pouStack.isEmpty()){
				node.setDeleteFlag(true);
			}
		}
		return super.visitLocalVariableBegin(node);
	}
    /**
     * We do not want any global variables at all because access would be granted to them too
     */
    public VisitorStateEnum visitGlobalVariableBegin(LnsGlobalVariableNode node) {
        // don't traverse the global variables
        return VisitorStateEnum.NO_TRAVERSAL;
    }
    /**
     * We do not want any global variable classes at all because access would be granted to them too
     */
    public VisitorStateEnum visitGlobalVariableClassBegin(LnsGlobalVariableClassNode node) {
        // don't traverse the global variable classes
        return VisitorStateEnum.NO_TRAVERSAL;
    }
    
	/**
	 * Stop traversal on IO variables.
	 */
	@Override
	public VisitorStateEnum visitIOVariableBegin(LnsIOVariableNode node) {
		// Mark extension in and outputs inside protected pous
		if(!pouStack.isEmpty() && node.isExtension()){
			// Extension IO variables of a protected POU are flagged.
			node.setDeleteFlag(true);
		}else{
			// The flag is explicitly cleared, so this visitor overrides any earlier mark on IO
			// variables outside that case.
			node.setDeleteFlag(false);
		}
		return VisitorStateEnum.NO_TRAVERSAL;
	}

    /**
     * Don't traverse pseudo pous. They may reference to runtime pous
     */
    public VisitorStateEnum visitPseudoPouNodeBegin(LnsPseudoPouNode node)
    {
        // The subtree is skipped, so no flags inside it are set or cleared.
        return VisitorStateEnum.NO_TRAVERSAL;
    }

    /**
     * Don't traverse pseudo tasks. They may reference to runtime pous
     */
    public VisitorStateEnum visitPseudoTaskNodeBegin(LnsPseudoTaskNode node)
    {
        return VisitorStateEnum.NO_TRAVERSAL;
    }

    /**
     * We do not want any system variable at all because access would be granted to them too
     */
    public VisitorStateEnum visitSystemVariableBegin(LnsSystemVariableNode node)
    {
        // don't traverse the system variable classes
        return VisitorStateEnum.NO_TRAVERSAL;
    }

    /**
     * We do not want any task processing time class variable at all because access would be granted to them too
     */
    public VisitorStateEnum visitTaskProcessingTimeClassBegin(LnsTaskProcessingTimeClassNode node)
    {
        // don't traverse the task processing time class variables
        return VisitorStateEnum.NO_TRAVERSAL;
    }

    /**
     * We do not want any task state class variable at all because access would be granted to them too
     */
    public VisitorStateEnum visitTaskStateClassBegin(LnsTaskStateClassNode node)
    {
        // don't traverse the task state class variables
        return VisitorStateEnum.NO_TRAVERSAL;
    }

    /**
     * Pous which are part of the HAL configuration are pushed on the stack
     */
	@Override
	public VisitorStateEnum visitPouNodeBegin(LnsPouNode node) {
		// Nested protected POUs are pushed too, so protection lasts until the outermost one ends.
		if (protectedPouNames.contains(node.getReferenceName().toLowerCase())){
			//we are inside of a pou
			pouStack.push(node);
		}
		return super.visitPouNodeBegin(node);
	}
	
	@Override
	public VisitorStateEnum visitPouNodeEnd(LnsPouNode node) {
		if (pouStack.isEmpty()){
			// outside of a protected pou
			return VisitorStateEnum.WORKING;
		}
		//if we are inside a pou restore old nested state
		if (pouStack.peek().equals(node)){
			pouStack.pop();
		}

		return VisitorStateEnum.WORKING;
	}	
}
