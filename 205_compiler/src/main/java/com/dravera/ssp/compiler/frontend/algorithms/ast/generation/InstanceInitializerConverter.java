/*
 * Turns one instance initializer node into a VariableInitializer holding a local variable name, a
 * dotted instance path and an initializer. traverseInstanceInitializer drives the walk itself: it
 * resets state, walks the referenced variable so that each named segment is pushed onto nameStack,
 * then walks the initializer, and finally pops the last segment as the local name and joins the
 * rest as the path. An index segment reports an unsupported-feature error and sets the state to
 * COMPLETE, which skips the remaining steps.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.generation;

import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IVariableInitializer;
import com.dravera.ssp.compiler.common.model.instanceConfiguration.Initializer;
import com.dravera.ssp.compiler.common.model.instanceConfiguration.VariableInitializer;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ABaseInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.InitializerValue;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.InstanceInitializer;

import java.util.Iterator;
import java.util.LinkedList;

public class InstanceInitializerConverter extends StateControlledVisitor {

	/**
	 * Null until actOnInstanceInitializerBegin creates a fresh one, so getVarInitializer returns
	 * null before any traversal.
	 */
	VariableInitializer variableInitializer = null;
	/**
	 * Used as a stack: push puts each segment at the head, so the head is always the most recently
	 * seen name.
	 */
	LinkedList<String> nameStack = new LinkedList<>();

	/**
	 * @return the variableInitializer
	 */
	public IVariableInitializer getVarInitializer() {
		return variableInitializer;
	}

	@Override
	public void actOnNamedReferenceSegmentBegin(
			NamedReferenceSegment namedReferenceSegment) {

		// For the reference a.b.c the stack ends as c, b, a from head to tail.
		nameStack.push(namedReferenceSegment.getSegmentName());
	}

	@Override
	public void actOnIndexReferenceSegmentBegin(
			IndexReferenceSegment indexReferenceSegment) {
		String msg = "VAR_CONFIG for Arrays not supported yet";
		error(indexReferenceSegment, EProblemType.NOT_YET_SUPPORTED_FUNCTIONALITY, msg);
		// COMPLETE stops the remaining traversal steps and the end step, so no local name or path
		// is set.
		setState( VisitorStateEnum.COMPLETE );
	}

	@Override
	public void actOnInitializerValueBegin(InitializerValue initializerValue) {

		// Each value visited replaces the stored initializer with one built from the string "0".
		Initializer init = new Initializer("0");
		variableInitializer.setInitializer(init);
	}

	@Override
	public void actOnInstanceInitializerBegin(InstanceInitializer instanceInitializer)
	{
		// Clearing the stack and creating a new initializer for each node keeps names from an
		// earlier traversal out of this result.
		this.nameStack.clear();
		this.variableInitializer = new VariableInitializer();

	}

	@Override
	public void actOnInstanceInitializerEnd(
			InstanceInitializer instanceInitializer) {

		// NamedReferences should be on the stack from now
		
		// The last pushed path segment is the variable
		
		String localName = nameStack.pop();
		
		// The popped head becomes the local name (c for a.b.c), leaving only the path segments on
		// the stack; on an empty stack LinkedList.pop throws NoSuchElementException.
		variableInitializer.setLocalName(localName);
		
		// buildInstancePath
		String instancePath = buildInstancePath();
		variableInitializer.setInstancePath(instancePath);
	}

	@Override
	public void traverseInstanceInitializer(InstanceInitializer instanceInitializer) {
		
		this.actOnInstanceInitializerBegin(instanceInitializer);
		
		// The referenced variable is walked before the initializer, so the name stack is complete
		// by the end step.
		if( this.getState() == VisitorStateEnum.WORKING) {
			// next: Variable -> pathSegements
			VariableReference variableReference = instanceInitializer.getReferencedVariable();
			if( variableReference != null ) 
				variableReference.acceptWalker( this );
		}
		
		if( this.getState() == VisitorStateEnum.WORKING) {
			// next: initializer
			ABaseInitializer initializer = instanceInitializer.getInitializer();
			if( initializer != null ) initializer.acceptWalker( this );
		}
		
		// Resume working after a skipped subtree
		if (this.getState() == VisitorStateEnum.NO_TRAVERSAL) setState( VisitorStateEnum.WORKING );
		
		if( this.getState() == VisitorStateEnum.WORKING ) {
			
			this.actOnInstanceInitializerEnd(instanceInitializer);
		}
	}

	private String buildInstancePath() {
		// join the remaining names, oldest first, into a dotted string
		StringBuffer sb = new StringBuffer();
		// The descending iterator runs tail to head, oldest first: after c is popped from a.b.c it
		// yields a then b, giving "a.b". The trailing dot is removed, and an empty stack gives an
		// empty string.
		Iterator<String> iter = nameStack.descendingIterator();
		while( iter.hasNext() ) {
			sb.append( iter.next() );
			sb.append(".");
		}
		if( sb.length() > 0 ) sb.deleteCharAt( sb.length()-1);
		
		return sb.toString();
	}
}
