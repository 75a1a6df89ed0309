package com.dravera.pas.hal.iec1131parsers.extensions;

/**
 * Recognises the extra tokens listed in Non1131Tokens.
 */
public class PilzNon1131TokenGetter {
	/**
	 * enumeration of all non-1131 tokens;
	 * token strings are stored as lower case,
	 * but are matched in any case
	 */
	enum Non1131Tokens {
		tk_prime_input("pi"),
		tk_prime_output("po"),
		tk_noc("noc"),
		tk_ncc("ncc"),
		tk_coil("coil"),
		tk_func("func"),
		tk_n_coil("ncoil"),
		tk_pr("pr"),
		tk_gr("gr"),
		tk_ptsc("ptsc"),
		tk_ntsc("ntsc"),
		tk_s_coil("scoil"),
		tk_rs_coil("rscoil"),
		tk_pts_coil("ptscoil"),
		tk_nts_coil("ntscoil"),
		tk_rung("rung"),
		tk_end_rung("end_rung"),
		tk_conv_identifier("conv_identifier");


		String token;
		Non1131Tokens(String token) { this.token = token; };
	};
	
	/**
	 * This function returns true if the token given is part of the
	 * Non1131Tokens enum 
	 * @param token - String containing the token that will be checked
	 * 		if it is in the list of all non-1131-compliant tokens
	 * @return true if the token is in the set of tokens, else false
	 */
	public boolean isTokenInList(String token) {
		// Linear scan over all 18 entries on each call.
		for (Non1131Tokens knownToken : Non1131Tokens.values()) {
			// Matching ignores case, so "COIL" and "Coil" both match "coil". A null token gives
			// false.
			if (knownToken.token.equalsIgnoreCase(token))
				return true;
		}
		return false;
	}
}
