package ww2;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Before;

import host.ExampleHost;

/**
 * Starts the mod through the example host, as its start command does, once per test class
 * (each class runs in a JVM of its own), before its first test and after the class's own static
 * set-up. act() runs one host action and returns what it printed.
 */
public abstract class HostTestBase {
	protected static ExampleHost host;
	private static ByteArrayOutputStream out;

	@Before
	public void startHost() throws Exception {
		if (host != null)
			return;
		out = new ByteArrayOutputStream();
		host = new ExampleHost(new PrintStream(out, true, "UTF-8"));
		host.start(Files.createTempDirectory("ww2host").toFile());
	}

	protected static String act(String line) throws Exception {
		out.reset();
		host.act(line);
		host.report();
		return out.toString("UTF-8");
	}
}
