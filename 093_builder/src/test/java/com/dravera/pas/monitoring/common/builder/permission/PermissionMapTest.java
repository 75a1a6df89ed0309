/*
 * Checks that PermissionMap turns a NamespaceBean into a Permission from its PAS namespace name,
 * its variable declaration and service, or its block interface type. It also checks that
 * Permission converts between decimal codes and four-letter symbolic strings. Each test builds its
 * beans through the helper below and reads the result as a string or a code.
 */
package com.dravera.pas.monitoring.common.builder.permission;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.services.core.logic.beans.BlockInterfaceNamespaceBean;
import com.dravera.pas.services.core.logic.beans.BlockInterfaceType;
import com.dravera.pas.services.core.logic.beans.NamespaceBean;
import com.dravera.pas.services.core.logic.beans.VariableDeclaration;
import com.dravera.pas.services.core.logic.beans.VariableTypeBean;
import com.dravera.pas.services.core.logic.interfaces.INamespaceRetrievalService.OpcServicesSupported;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;

import org.junit.Test;

public class PermissionMapTest {

	/**
	 * Fills the given bean in place and returns it, so a subclass such as
	 * BlockInterfaceNamespaceBean keeps its own fields; the variable type is always BOOL, and
	 * declaration and service may be null.
	 */
	private static NamespaceBean bean(NamespaceBean bean, String pasNamespace, VariableDeclaration declaration, OpcServicesSupported service) {
		VariableTypeBean type = new VariableTypeBean(service, TYPESIEC61131.BOOL);
		type.setVariableDeclaration(declaration);
		bean.setPasNamespace(pasNamespace);
		bean.setVariableTypeBean(type);
		return bean;
	}

	@Test
	public void namespaceNamesGetTheirTablePermission() {
		PermissionMap map = new PermissionMap();
		// The tables give diagnostic names and device names different permissions: the first
		// allows b, a and r, the second only a and r.
		assertEquals("bar-", map.getPermission(bean(new NamespaceBean(), "PRJ::P1.Diag.Log.Line.7.Scope", null, null)).toString());
		assertEquals("-ar-", map.getPermission(bean(new NamespaceBean(), "pss4000.net::dev1.Device.Product.BuildHost", null, null)).toString());
		// a known category whose table lacks the name, and a user program name, are not accessible
		assertEquals("----", map.getPermission(bean(new NamespaceBean(), "prj::p1.projectinformation.name", null, null)).toString());
		// A code of 0 is the "----" string in decimal form.
		assertEquals(0, map.getPermission(bean(new NamespaceBean(), "prj::p1.user_prg.x", VariableDeclaration.UNKNOWN, null)).getCode());
	}

	@Test
	public void readOnlyPermissionDowngradesControlService() {
		PermissionMap map = new PermissionMap();
		// Besides returning the permission, getPermission changes the bean: an FS input offered
		// through the FS control service comes back with READONLY as its service type.
		NamespaceBean fsInput = bean(new NamespaceBean(), "prj::p1.user_prg.x", VariableDeclaration.FS_INPUT, OpcServicesSupported.CONTROL_FS);
		assertEquals("bar-", map.getPermission(fsInput).toString());
		assertEquals(OpcServicesSupported.READONLY, fsInput.getVariableTypeBean().getServiceType());

		// An ST input keeps CONTROL_ST and also gets w.
		NamespaceBean stInput = bean(new NamespaceBean(), "prj::p1.user_prg.y", VariableDeclaration.ST_INPUT, OpcServicesSupported.CONTROL_ST);
		assertEquals("barw", map.getPermission(stInput).toString());
		assertEquals(OpcServicesSupported.CONTROL_ST, stInput.getVariableTypeBean().getServiceType());
	}

	@Test
	public void blockInterfaceBeansGoByTheirType() {
		BlockInterfaceNamespaceBean point = new BlockInterfaceNamespaceBean();
		point.setBlockInterfaceType(BlockInterfaceType.ST_I_CONNECTION_POINT_NAME);
		// 15 is all four letters, "barw", though this name carries no declaration and no service.
		assertEquals(15, new PermissionMap().getPermission(bean(point, "prj::p1.user_prg.z", null, null)).getCode());
	}

	@Test
	public void symbolicNotationRoundTrips() throws PASException {
		// Each letter has a fixed place and value, b 8, a 4, r 2, w 1, so "ba-w" is 8 + 4 + 1 = 13
		// and 6 = 4 + 2 is "-ar-".
		assertEquals(13, Permission.toDecimalNotation("ba-w"));
		assertEquals("-ar-", Permission.toSymbolicNotation(6));
	}

	@Test(expected = PASException.class)
	public void reorderedNotationIsRejected() throws PASException {
		// The letters are all valid but out of place, which is enough for toDecimalNotation to
		// throw.
		Permission.toDecimalNotation("abrw");
	}
}
