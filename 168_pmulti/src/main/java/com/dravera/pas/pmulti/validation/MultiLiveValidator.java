package com.dravera.pas.pmulti.validation;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.logic.connections.AbstractBlockVisitor;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.validation.constraints.AbstractMultiModelConstraint;
import com.dravera.pas.pmulti.validation.constraints.AspectBlockConstraint;
import com.dravera.pas.pmulti.validation.constraints.ConnectionAndInterfaceConstraint;
import com.dravera.pas.pmulti.validation.constraints.EmptyComponentBlockConstraint;
import com.dravera.pas.pmulti.validation.constraints.InstanceConstraint;
import com.dravera.pas.pmulti.validation.constraints.InterfaceNameConstraint;
import com.dravera.pas.pmulti.validation.constraints.MappingConstraints;
import com.dravera.pas.pmulti.validation.constraints.NoDisconnectedBlocksConstraint;
import com.dravera.pas.pmulti.validation.constraints.UnconnectBlockVisitor;

import java.util.ArrayList;

/**
 * Holds the ordered page constraints, shared through a lazily created sole instance.
 */
public class MultiLiveValidator {
	/** List of constraints used for the live validation*/
	private ArrayList<AbstractMultiModelConstraint> _constraints = new ArrayList<AbstractMultiModelConstraint>();
	
	/** Sole Instance of the validator*/
	private static MultiLiveValidator _soleInstance = null;
	
	/**
	 * Constraints run in list order, so messages appear in this order too.
	 */
	public MultiLiveValidator() {
		// add the constraints in the order they should be validated
		_constraints.add(new NoDisconnectedBlocksConstraint());
		_constraints.add(new AspectBlockConstraint());
		_constraints.add(new EmptyComponentBlockConstraint());
		_constraints.add(new ConnectionAndInterfaceConstraint());
		_constraints.add(new InstanceConstraint());
	}
	
	/**
	 * Get the Sole Instance of the validator
	 * @return the sole instance
	 */
	public static MultiLiveValidator getSoleInstance() {
		if (_soleInstance == null)
			_soleInstance = new MultiLiveValidator();	
		return _soleInstance;
	}

	/**
	 * Performs a live validation on the provided page or CB Type page
	 * @param pPage
	 * @return true if valid, false otherwise
	 */
	public boolean performLiveValidation(Page pPage) {
		// This uses UnconnectBlockVisitor. Callers that pass their own visitor, such as the
		// completeness check, get different traversal behaviour.
		IPasProject pasPrj = PlatformLogicPlugin.getProjectManager().getPasProject(pPage);
		return performLiveValidation(pPage, new UnconnectBlockVisitor(pPage, pasPrj));
	}
	
	/**
	 * Performs a live validation (or deployemnt when the visitor is not live)
	 * on the provided page or CB Type page
	 * @param object
	 * @param pVisitor
	 * @return true if valid, false otherwise
	 */
	public boolean performLiveValidation(Page object, AbstractBlockVisitor pVisitor) {
		boolean isValid = true;
		
		// There is no short-circuit. Every constraint runs, so each one can report its own
		// problems even when the page is already invalid.
		for (AbstractMultiModelConstraint constraint : _constraints) {
			if (!constraint.validatePage(object, pVisitor)) {
				isValid = false;
			}
		}
		return isValid;
	}
	
	/**
	 * Performs a validation that is only run for deployment
	 * on the page of the provided visitor
	 * @param pVisitor
	 * @return true if valid, false otherwise
	 */
	public boolean performDeploymentValidation(AbstractBlockVisitor pVisitor) {
		boolean isValid = true;		
		
		Page topPage = pVisitor.getPage();
		// Only the instance validation
		if (!new InstanceConstraint().validatePage(topPage, pVisitor)) {
			isValid = false;
		}
		return isValid;
	}
	
	/**
	 * Performs the interface name validation for the whole program
	 * @param pasProject
	 * @return true if valid, false otherwise
	 */
	public boolean performInstanceValidation(IPasProject pasProject) {
		boolean isValid = true;
		
		// This runs only InterfaceNameConstraint, across the whole project rather than one page.
		if (!new InterfaceNameConstraint().validateProject(pasProject)) {
			isValid = false;
		}
		return isValid;
	}
	
	/**
	 * Performs the mapping validation : 
	 * IO Mapped to different IO of the same component block instance
	 * Multiple IO mapped to the same IO of a component block instance 
	 * @param pasProject
	 * @param isComplete true for individual messages, false for a grouped message
	 */
	public void performMappingValidation (IPasProject pasProject, boolean isComplete) {
		// The outcome is delivered only through messages. Nothing is returned, so callers cannot
		// fail on mapping problems.
		MappingConstraints constraints = new MappingConstraints();
		if (isComplete) {
			constraints.validateProjectForIndividualMappingMessages(pasProject);
		} else {
			constraints.validateProjectForClubbedMappingMessage(pasProject);
		}
	}
			
}
