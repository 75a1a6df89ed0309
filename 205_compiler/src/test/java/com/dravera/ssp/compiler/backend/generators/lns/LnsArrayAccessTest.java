/*
 * Each test builds a small local name service tree by hand (a resource class node, a pseudo POU
 * named prog and one variable), pairs it with aligned data built from default templates, and runs
 * LnsConfigurationGeneratorBE for x86_32. The lnsTree helper leaves the tree's root in the root
 * field, so it must run before root is read. One test checks the variable and the index level the
 * generator fills in; the other leaves the variable out of the aligned data and expects the
 * generator to throw.
 */
package com.dravera.ssp.compiler.backend.generators.lns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.model.instanceData.MscAlignedData;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceObject;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplateList;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsArrayVisitorDyn;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsUtil;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.interfaces.model.lns.IMscLnsConfigurationResult;
import com.dravera.ssp.compiler.common.model.instanceTemplates.Region;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.common.model.lns.LnsConfiguration;
import com.dravera.ssp.compiler.common.model.lns.LnsTree;
import com.dravera.ssp.compiler.common.model.lns.MscLnsConfigurationError;
import com.dravera.ssp.compiler.constants.EAccessMode;
import com.dravera.ssp.compiler.constants.EBackendTypes;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;

import java.nio.ByteOrder;

import org.junit.Test;

/**
 * The local name service of an array variable: the front end's array levels, then the backend's
 * passes (alignment, dynamic access, deletion) give the element level its stride and range.
 */
public class LnsArrayAccessTest {

	@Test
	public void anArrayElementIsReachedThroughADynamicLevel() {
		// Ten DINTs: offset 8 in prog, and a size of 40 = 10 × 4 bytes, matching the 0..9 range.
		BackendInstanceObject array = object("prog.arr", ETypeData.ARRAY, "arr_t", 8, 40);
		BackendInstanceObject element = object("arr_t.element", ETypeData.DINT, "DINT", 0, 4);
		// The element is a leaf of 4 bytes with range 0..9; its template is named arr_t, the same
		// as the array's reference name.
		element.setLeaf(true);
		element.addRangeElement(new Region(0, 9));
		MscAlignedData aligned = alignedData(template("prog", ETypeData.POU, array), template("arr_t", ETypeData.ARRAY, element));

		// One array level with bounds 0..9; lnsTree also sets root.
		ALnsNode variable = lnsTree(array, new IRange[] { new Region(0, 9) });
		// The dynamic array visitor runs on the tree before the generator does and adds the index
		// level checked below.
		root.acceptWalker(new LnsWalker(new LnsArrayVisitorDyn()));
		IMscLnsConfigurationResult result = new LnsConfigurationGeneratorBE(EBackendTypes.x86_32)
				.generateLnsConfiguration(new LnsConfiguration(tree(root)), aligned);

		// If the generator returned an error, the result's text is the assertion message.
		assertTrue(String.valueOf(result), !(result instanceof MscLnsConfigurationError));
		// Offset and size come from the aligned array object: 8 and 40.
		assertEquals(8, variable.getOffset());
		assertEquals(40, variable.getSize());
		ALnsNode level = (ALnsNode) variable.getChildNodes().get(0);
		assertEquals(LnsArrayVisitorDyn.INDEX_NODE_NAME, level.getName());
		assertTrue(level.isDynamic());
		assertEquals(0, level.getDynamicData().getRangeMin());
		assertEquals(9, level.getDynamicData().getRangeMax());
		// The index level is one element wide: 4 bytes, one DINT.
		assertEquals(4, level.getSize());
		// the element's access record carries its stride where a static record has the offset
		byte[] record = level.getBinaryAccessInformation(ByteOrder.LITTLE_ENDIAN);
		assertEquals(4, record[12]);
	}

	@Test
	public void aVariableWithoutAlignedObjectStopsTheBackend() {
		BackendInstanceObject array = object("prog.arr", ETypeData.ARRAY, "arr_t", 8, 40);
		// prog has no objects, so the array has no aligned counterpart.
		MscAlignedData aligned = alignedData(template("prog", ETypeData.POU));

		// No array levels; only the missing aligned object is under test.
		lnsTree(array, null);
		try {
			new LnsConfigurationGeneratorBE(EBackendTypes.x86_32).generateLnsConfiguration(new LnsConfiguration(tree(root)), aligned);
		} catch (RuntimeException e) {
			assertEquals("InstanceObject not found!", e.getMessage());
			// The expected exception ends the test with a pass; if the try completes normally, the
			// error below is thrown.
			return;
		}
		throw new AssertionError("an unaligned variable was accepted");
	}

	/** Resource class node of the tree lnsTree built last. */
	private ALnsNode root;

	/**
	 * Sets the root field as a side effect and returns the variable node, so callers can check
	 * what the generator writes into it.
	 */
	private ALnsNode lnsTree(BackendInstanceObject object, IRange[] count) {
		root = LnsUtil.createResourceClassNode();
		ALnsNode pou = LnsUtil.createPseudoPouNode("prog");
		root.addChildNode(pou);
		ALnsNode variable = LnsUtil.createLocalVariableNode("prog", object, 1, false);
		variable.setCount(count);
		variable.setAccessMode(EAccessMode.READ_ONLY);
		variable.setInstanceID(new byte[8]);
		pou.addChildNode(variable);
		return variable;
	}

	private static LnsTree tree(ALnsNode root) {
		LnsTree tree = new LnsTree();
		tree.setRootNode(root);
		return tree;
	}

	/**
	 * Every object is a RAM, local variable with no IO location; only the name, type, reference,
	 * offset and size vary.
	 */
	private static BackendInstanceObject object(String name, ETypeData type, String reference, long offset, long size) {
		BackendInstanceObject object = new BackendInstanceObject();
		object.setElementName(name);
		object.setTypeEnum(type);
		object.setReferenceName(reference);
		object.setOffset(offset);
		object.setSize(size);
		object.setStorageClass(StorageClassEnum.RAM);
		object.setSymbolClass(SymbolClassEnum.LOCAL);
		object.setIOLocationClass(LocationTypeEnum.UNSPECIFIED_LOCATION);
		return object;
	}

	private static BackendInstanceTemplate template(String name, ETypeData type, BackendInstanceObject... objects) {
		BackendInstanceTemplate template = new BackendInstanceTemplate(name, type);
		for (BackendInstanceObject object : objects) {
			template.add(object);
		}
		return template;
	}

	/**
	 * The given templates fill the first, default list; the other lists are empty, and the last
	 * one is an initializer list.
	 */
	private static MscAlignedData alignedData(BackendInstanceTemplate... defaults) {
		IBackendInstanceTemplateList<IInstanceTemplate> defaultTemplates = new BackendInstanceTemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
		for (BackendInstanceTemplate template : defaults) {
			defaultTemplates.add(template);
		}
		return new MscAlignedData(defaultTemplates, empty(), empty(), empty(), empty(),
				new BackendInstanceTemplateList<com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate>(ETemplateListType.INITIALIZER_TEMPLATE_LIST));
	}

	/**
	 * A new list on each call, so no two slots share one.
	 */
	private static IBackendInstanceTemplateList<IInstanceTemplate> empty() {
		return new BackendInstanceTemplateList<IInstanceTemplate>(ETemplateListType.HEAP_TEMPLATE_LIST);
	}
}
