package com.dravera.pas.pmulti.logic.connections;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.gmf.runtime.emf.core.util.Util;
import org.junit.Test;

/**
 * An invalid connection of a page is a wire in error naming the connection and its page, as the
 * Quick Fix "Remove invalid wire" (168's RemoveInvalidWire) looks them up; it was a general multi
 * marker without them, which no quick fix takes.
 */
public class AbstractBlockVisitorMarkerTest {

	@Test
	public void anInvalidConnectionIsAWireInErrorNamingItsConnectionAndPage() {
		Page page = PmultiFactory.eINSTANCE.createPage();
		page.setId("_page1");
		FunctionBlock block = PmultiFactory.eINSTANCE.createFunctionBlock();
		block.setName("Block1");
		InputInterface a = PmultiFactory.eINSTANCE.createInputInterface();
		a.setName("a");
		a.setBlock(block);
		block.getInputInterfaces().add(a);
		page.getBlockPositionMap().put("1:0", block);
		Connection connection = PmultiFactory.eINSTANCE.createConnection();
		connection.setLeft("Block2.o");
		connection.setRight("Block1.a");
		page.getConnections().add(connection);

		Map<String, Object> marker = new HashMap<String, Object>();
		visitor(page, marker).handleInvalidConnection(connection, null);

		assertEquals("com.dravera.pas.pmulti.diagram.wireinerror", marker.get("type"));
		assertEquals("_page1", marker.get("PASMULTI_LOCATION_ID"));
		assertEquals(Util.getProxyID(connection), marker.get("PASMULTI_CONN_ID"));
	}

	/** A block without type is one Remove typeless block finds by its page and block. */
	@Test
	public void aTypelessBlockIsMarkedAsSuchOnItsPage() {
		Page page = PmultiFactory.eINSTANCE.createPage();
		page.setId("_page1");
		FunctionBlock block = PmultiFactory.eINSTANCE.createFunctionBlock();
		block.setName("Block1");
		page.getBlockPositionMap().put("1:0", block);
		Map<String, Object> marker = new HashMap<String, Object>();
		visitor(page, marker).handleTypelessBlock(page, block);
		assertEquals("com.dravera.pas.pmulti.diagram.typelessblock", marker.get("type"));
		assertEquals("_page1", marker.get("PASMULTI_LOCATION_ID"));
	}

	/** A visitor whose markers are the map: their type, page (location id) and attributes. */
	private static AbstractBlockVisitor visitor(Page page, final Map<String, Object> marker) {
		return new AbstractBlockVisitor(page, null) {
			public boolean shouldValidateBlock(TBlockInstance blockInstance) {
				return true;
			}

			public boolean shouldCheckContainedComponentBlocks() {
				return false;
			}

			public boolean shouldCheckForMissingDependencies() {
				return false;
			}

			protected String findProjectName() {
				return "Demo";
			}

			protected IMarker createMarkerForProject(AbstractBlock markedBlock, String message, String genericMessage,
					String location, int pSeverity, String projectName, String pInstanceID, String markerType) {
				marker.put("type", markerType);
				marker.put("PASMULTI_LOCATION_ID", pInstanceID);
				return (IMarker) Proxy.newProxyInstance(IMarker.class.getClassLoader(), new Class<?>[] { IMarker.class },
						(proxy, method, args) -> "setAttribute".equals(method.getName()) ? marker.put((String) args[0], args[1]) : null);
			}
		};
	}
}
