package com.dravera.pas.pmulti.codegen.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.pmulti.codegen.cgobjects.CGBlock;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/** The loop search of the multi code generation. */
public class CodeGenUtilsTest {

	/** A block of the loop search: a name and the inputs it has. */
	private static class Block extends CGBlock {
		private final String _name;
		private final TBlockInstance _instance;
		private final List<CGInterface> _inputs = new ArrayList<CGInterface>();

		Block(String name) {
			super(null, null);
			_name = name;
			Page page = PmultiFactory.eINSTANCE.createPage();
			page.setName(name);
			_instance = new TBlockInstance(page, null);
		}

		@Override
		public String getName() {
			return _name;
		}

		@Override
		public List<CGInterface> getInputInterfaces() {
			return _inputs;
		}

		@Override
		public TBlockInstance getTransientInstance() {
			return _instance;
		}
	}

	/** A pin of a block; an input is fed by the output it is given. */
	private static class Pin extends CGInterface {
		private final Block _block;
		private final String _name;
		private final boolean _input;
		private CGInterface _feed;

		Pin(Block block, String name, boolean input) {
			_block = block;
			_name = name;
			_input = input;
		}

		@Override
		public CGBlock getCGBlock() {
			return _block;
		}

		@Override
		public String getName() {
			return _name;
		}

		@Override
		public ILInterfaceType getCGType() {
			return ILInterfaceType.STANDARD;
		}

		@Override
		public boolean isInput() {
			return _input;
		}

		@Override
		public boolean isInputLadderPoint() {
			return false;
		}

		@Override
		public boolean isOutputLadderPoint() {
			return false;
		}

		@Override
		public InterfaceCategory getCategory() {
			return InterfaceCategory.CONNECTION_POINTS;
		}

		@Override
		public CGInterface getDirectlyConnectedOutputInterface() {
			return _feed;
		}
	}

	/** B's first input closes the loop A -> B -> A; its second input, fed by C, is no part of it. */
	@Test
	public void onlyTheInputsThatCloseTheLoopAreInvolved() {
		Block a = new Block("A");
		Block b = new Block("B");
		Block c = new Block("C");
		Pin aIn = new Pin(a, "A.in", true);
		Pin aOut = new Pin(a, "A.out", false);
		Pin bOut = new Pin(b, "B.out", false);
		Pin cOut = new Pin(c, "C.out", false);
		Pin bIn1 = new Pin(b, "B.in1", true);
		bIn1._feed = aOut;
		Pin bIn2 = new Pin(b, "B.in2", true);
		bIn2._feed = cOut;
		b._inputs.addAll(Arrays.asList(bIn1, bIn2));
		LoopBackSearchHistory history = new LoopBackSearchHistory();
		// both feeding outputs count as searched, so the search stays on B
		history.add(aOut);
		history.add(cOut);

		Set<String> involved = new HashSet<String>();
		assertTrue(CodeGenUtils.isLoop(null, bOut, aIn, history, involved));
		assertEquals(new HashSet<String>(Arrays.asList("A", "B")), involved);
	}
}
