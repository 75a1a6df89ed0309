/*
 * Checks the link resolver service built from a map of domain to resolver. Each link must go to
 * the resolver of its domain. Links of a domain with no resolver must get an error result. A
 * resolver that returns null must make the service throw.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class LinkResolverServiceTest {

	private static final Link PASCONNECT_LINK = new Link("pasconnect:-/Relay1.Start");
	private static final Link IEC_LINK = new Link("1131:-/Prg:prg/Start:var");

	/** Answers every link of its domain with the error "seen", or with null when asked to. */
	private static class FakeResolver implements ILinkResolver {
		/**
		 * When true, resolve answers null instead of a result.
		 */
		private final boolean breakContract;

		FakeResolver(boolean breakContract) {
			this.breakContract = breakContract;
		}

		public LinkResult resolve(IPasProject project, Link link) {
			// The result carries the link, no interface and the error text seen, which lets the
			// test recognise a link that reached this resolver.
			return breakContract ? null : new LinkResult(link, null, "seen");
		}

		public List<LinkResult> resolve(IPasProject project, List<Link> links) {
			List<LinkResult> results = new ArrayList<LinkResult>();
			for (Link link : links) {
				results.add(resolve(project, link));
			}
			return results;
		}

		public Domain getDomain() {
			return Domain.PASCONNECT;
		}

		public String getDisplayableFormat(IPasProject project, DisplayFormat format, Link link) {
			return "shown " + link;
		}

		public Link getLinkFromDisplayableFormat(IPasProject project, DisplayFormat format, String namespace) {
			return null;
		}
	}

	/**
	 * Only the PASCONNECT domain gets a resolver, so the IEC 1131 link takes the path for a
	 * missing resolver.
	 */
	private static LinkResolverService service(boolean breakContract) {
		Map<Domain, ILinkResolver> resolvers = new HashMap<Domain, ILinkResolver>();
		resolvers.put(Domain.PASCONNECT, new FakeResolver(breakContract));
		return new LinkResolverService(resolvers);
	}

	@Test
	public void linksGoToTheResolverOfTheirDomainAndUnknownDomainsGetAnError() {
		LinkResolverService service = service(false);

		assertEquals("seen", service.resolve(null, PASCONNECT_LINK).getError());
		LinkResult unknown = service.resolve(null, IEC_LINK);
		assertEquals(IEC_LINK, unknown.getLink());
		assertNull(unknown.getInterface());
		assertEquals("No domain resolver found for link type: " + Domain.IEC1131, unknown.getError());
		// Display formatting is also passed to the domain's resolver, which puts shown before the
		// link text.
		assertEquals("shown " + PASCONNECT_LINK, service.getDisplayableFormat(null, ILinkResolver.DisplayFormat.FQVN, PASCONNECT_LINK));

		List<LinkResult> batch = service.resolve(null, Arrays.asList(PASCONNECT_LINK, IEC_LINK));
		assertEquals(2, batch.size());
		List<String> errors = new ArrayList<String>();
		for (LinkResult result : batch) {
			errors.add(result.getError());
		}
		// The batch errors are checked with contains, so the order of the results is not asserted.
		assertTrue(errors.contains("seen"));
		assertTrue(errors.contains("No domain resolver found for link type: " + Domain.IEC1131));
	}

	/**
	 * The service turns a null from a resolver into an IllegalStateException rather than passing
	 * it on.
	 */
	@Test(expected = IllegalStateException.class)
	public void aResolverAnsweringNullBreaksTheContract() {
		service(true).resolve(null, PASCONNECT_LINK);
	}
}
