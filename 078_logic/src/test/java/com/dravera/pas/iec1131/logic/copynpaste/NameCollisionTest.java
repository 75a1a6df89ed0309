/*
 * Tests for IEC1131NameCollisionManager and IEC1131PasteManager that use POUContainerFolder and
 * Program objects built in memory with ProgFactory. Each collision test calls initialise with the
 * target folder and the copied nodes before handleNameCollisions, then reads the resulting
 * details. In the rename case the copy's new name is read only after every post-paste transformer
 * has been applied to it. The last test needs no manager: it calls the static removeDescendents
 * directly.
 */
package com.dravera.pas.iec1131.logic.copynpaste;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.iec1131.logic.copynpaste.NameCollisionDetail.CollisionResolution;
import com.dravera.pas.iec1131.model.POUContainerFolder;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Dropping POUs onto a folder (CommonDropAdapterAssistant): a name taken in the folder (ignoring
 * case) gets the first free "_N" suffix; a node moved onto its own folder is left out; a folder's
 * own contents are not pasted twice.
 */
public class NameCollisionTest {

	/**
	 * Creates a Program that belongs to no container; a test must add it to a folder itself if it
	 * should count as taken.
	 */
	private static Program pou(String name) {
		Program program = ProgFactory.eINSTANCE.createProgram();
		program.setName(name);
		return program;
	}

	@Test
	public void aTakenNameIsRenamedToTheFirstFreeSuffix() {
		POUContainerFolder folder = ProgFactory.eINSTANCE.createPOUContainerFolder();
		folder.getContainedObjects().add(pou("Main"));
		folder.getContainedObjects().add(pou("MAIN_1"));
		// "main" matches "Main" when case is ignored, so it collides; "Other" matches nothing in
		// the folder, which is why only one detail is expected.
		Program copy = pou("main");
		IEC1131NameCollisionManager manager = new IEC1131NameCollisionManager();
		manager.initialise(folder, new ArrayList<PBaseObject>(Arrays.asList(copy, pou("Other"))));

		// The collection is copied into a list so that its first detail can be read by index.
		List<NameCollisionDetail> details = new ArrayList<NameCollisionDetail>(manager.handleNameCollisions(true));
		assertEquals(1, details.size());
		assertEquals(CollisionResolution.RENAME, details.get(0).getResolution());
		manager.getPostPasteTransformers().forEach(t -> t.apply(copy));
		// "main_1" is taken because "MAIN_1" matches it when case is ignored, so the first free
		// suffix is _2; the copy keeps its own lower-case stem.
		assertEquals("main_2", copy.getName());
	}

	@Test
	public void aNodeMovedOntoItsOwnFolderIsNotPasted() {
		POUContainerFolder folder = ProgFactory.eINSTANCE.createPOUContainerFolder();
		Program main = pou("Main");
		folder.getContainedObjects().add(main);
		IEC1131NameCollisionManager manager = new IEC1131NameCollisionManager();
		// The same instance is both a child of the folder and the only copied node, which is the
		// move onto its own folder.
		manager.initialise(folder, new ArrayList<PBaseObject>(Arrays.asList(main)));

		// The static helper keeps the nodes whose detail has the given resolution; the result
		// holds main alone, so main was marked DO_NOT_PASTE.
		assertEquals(Arrays.asList(main), new ArrayList<PBaseObject>(IEC1131NameCollisionManager
				.getCopiedNodesWithConflictResolution(manager.handleNameCollisions(false), CollisionResolution.DO_NOT_PASTE)));
	}

	@Test
	public void theContentsOfACopiedFolderAreDropped() {
		POUContainerFolder folder = ProgFactory.eINSTANCE.createPOUContainerFolder();
		Program inner = pou("Inner");
		folder.getContainedObjects().add(inner);
		Program outer = pou("Outer");
		// inner is a child of folder and is in the list, so it is removed; folder and outer stay,
		// in their original order.
		assertEquals(Arrays.asList(folder, outer),
				IEC1131PasteManager.removeDescendents(Arrays.<PBaseObject> asList(folder, inner, outer)));
	}
}
