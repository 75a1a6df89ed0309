package com.dravera.pas.platform.headless;

/**
 * Reads the application's command line: flags such as -DOWNLOAD and options such as
 * -RUNTIME_OUTPUT_PATH=c:\out (name and value joined by '='). Names are matched ignoring case.
 */
public class ArgsParser {

	private final String[] _args;
	private final String _usage;

	public ArgsParser(String[] args, String usage) {
		_args = args == null ? new String[0] : args;
		_usage = usage;
	}

	/**
	 * @return true if the flag or option is on the command line
	 */
	public boolean contains(String name) {
		return find(name) != null;
	}

	/**
	 * @return the value of the option, or null when it is absent or has no value
	 */
	public String get(String name) {
		return get(name, null);
	}

	/**
	 * @return the value of the option, or defaultValue when it is absent or has no value
	 */
	public String get(String name, String defaultValue) {
		String arg = find(name);
		if (arg == null || arg.length() == name.length()) {
			return defaultValue;
		}
		return arg.substring(name.length() + 1);
	}

	public void printUsage() {
		System.out.println(_usage);
	}

	/**
	 * Reports a missing required option, followed by the usage.
	 */
	public void printArgFailure(String name) {
		System.out.println("Error: argument " + name + " is required. See Usage <-USAGE>");
		printUsage();
	}

	private String find(String name) {
		for (String arg : _args) {
			if (arg.equalsIgnoreCase(name)
					|| (arg.length() > name.length() && arg.charAt(name.length()) == '='
							&& arg.substring(0, name.length()).equalsIgnoreCase(name))) {
				return arg;
			}
		}
		return null;
	}
}
