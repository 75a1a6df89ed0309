package com.dravera.pas.hal.ccodegenerator.internal.visitors.generators;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;

import java.util.ArrayList;
import java.util.Collection;

	/**
 * Collects the rising and falling edge variables of a POU; code sections are skipped.
 */
class EdgeVarGetter extends DepthFirstAdapter {
		/**
		 * Keeps variables in the order they are met, and does not remove duplicates.
		 */
		final ArrayList<PVariable> vars = new ArrayList<PVariable>(0);
		final CPOUsHeaderGenerator generator;

		/**
		 * Instantiates a new edge var getter.
		 *
		 * @param generator the generator
		 */
		EdgeVarGetter(CPOUsHeaderGenerator generator) {
			this.generator = generator;
		}

		/* (non-Javadoc)
		 * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseASafeREdgeVariable(com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable)
		 */
		public void caseASafeREdgeVariable(ASafeREdgeVariable node) {
			// Child nodes are not visited by this override or the three below, so only the edge
			// variable node itself is recorded.
			vars.add(node);
		}

		/* (non-Javadoc)
		 * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseASafeFEdgeVariable(com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable)
		 */
		public void caseASafeFEdgeVariable(ASafeFEdgeVariable node) {
			vars.add(node);
		}

		/* (non-Javadoc)
		 * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAREdgeVariable(com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable)
		 */
		public void caseAREdgeVariable(AREdgeVariable node) {
			vars.add(node);
		}

		/* (non-Javadoc)
		 * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAFEdgeVariable(com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable)
		 */
		public void caseAFEdgeVariable(AFEdgeVariable node) {
			vars.add(node);
		}

		/* (non-Javadoc)
		 * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseACodeSection(com.dravera.pas.hal.iec1131parsers.node.ACodeSection)
		 */
		public void caseACodeSection(ACodeSection node) {
		}

		/**
		 * Gets the vars.
		 *
		 * @return the vars
		 */
		public Collection<PVariable> getVars() {
			// Returns the internal list itself, not a copy.
			return vars;
		}
	}
