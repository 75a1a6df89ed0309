package com.dravera.pas.diag.did;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.dravera.pas.diag.did.model.DiagnosticID;
import com.dravera.pas.diag.did.model.DiagnosticIDInfo;
import com.dravera.pas.diag.did.model.ModelFactory;

import java.util.List;

import org.junit.Test;

/**
 * The used-DID lists are searched with a fresh ID that carries only the kind, class and number
 * parts (017 removes a deleted diagnostic's DID that way); a project without the model gives null.
 */
public class UsedDIDModelTest {

	private static DiagnosticID did(char kind, String clazz, String number) {
		DiagnosticID did = ModelFactory.eINSTANCE.createDiagnosticID();
		did.setKindPart(kind);
		did.setClassPart(clazz);
		did.setNumberPart(number);
		return did;
	}

	@Test
	public void freshIdFindsTheEqualEntryOnly() {
		DiagnosticIDInfo info = ModelFactory.eINSTANCE.createDiagnosticIDInfo();
		List<DiagnosticID> used = info.getUsedDIDInProjectList();
		used.add(did('E', "12", "7"));
		used.add(did('E', "12", "8"));
		assertEquals(used.get(1), did('E', "12", "8"));
		assertFalse(did('W', "12", "8").equals(used.get(1)));
		assertFalse(did('E', "12", "7").equals(used.get(1)));
		assertNull(DIDModelUtils.getDiagocticIDInfo(null));
	}
}
