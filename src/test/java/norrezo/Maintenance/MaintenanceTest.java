/*
 * Runs the plug-in end to end through the stub server. Each test feeds console lines to
 * Server.main, captures everything printed, and matches the text with regular expressions. Logger
 * messages are copied into the same captured output, so log lines appear in order among the join
 * and kick lines.
 */
package norrezo.Maintenance;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MaintenanceTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(out, true));
		// At log time the filter prints each record's message to the replaced System.out, then
		// returns true so normal logging still goes ahead.
		Maintenance.logger.setFilter(r -> { System.out.println(r.getMessage()); return true; });
		try {
			Server.main(new String[] { folder.getRoot().getPath() });
		} finally {
			System.setOut(stdout);
		}
		return out.toString();
	}

	@Test
	public void enableKicksAllButSafePlayersUntilDisabled() throws Exception {
		// Bob joins holding maintenance.safe, Cy joins after enable and Dee after disable, so only
		// Ann and Cy should be kicked.
		String out = run("join Ann", "join Bob maintenance.safe", "maint enable", "join Cy", "maint disable", "join Dee");
		assertTrue(out.matches("(?s).*Auto-Kicking Ann\nAnn was kicked: This server is in maintenance mode\\. Please check back later\\..*Auto-Kicking Cy\nCy was kicked.*"));
		assertFalse(out.matches("(?s).*(Bob|Dee) was kicked.*"));
	}

	@Test
	public void playerWithoutAdminCannotEnable() throws Exception {
		// Stub players hold only the permissions listed at join, so Bob has none, while the
		// console passes every check.
		String out = run("join Bob", "as Bob maint enable", "join Cy");
		assertTrue(out.matches("(?s).*\\[to Bob\\] .*You don't have permission to do that\\..*"));
		assertFalse(out.contains("was kicked"));
	}

	@Test
	public void helpTellsStateAndOtherArgumentsGiveUsage() throws Exception {
		String out = run("maint help", "maint enable", "maint help", "maint", "maint foo");
		assertTrue(out.matches("(?s).*currently disabled\\..*ENABLED\\..*\\|disable\n.*\\|disable\n.*"));
	}

	@Test
	public void configSetsMessagesAndGetsMissingDefaultsAtStop() throws Exception {
		Path file = folder.newFolder("Maintenance").toPath().resolve("config.yml");
		// kicksInLog false should suppress the Auto-Kicking line; because the file has no enabled
		// message, that default must be written out at stop.
		Files.write(file, "Maintenance:\n  kicksInLog: false\n  lang:\n    kickMsg: Back soon.\n".getBytes());
		String out = run("join Ann", "maint enable");
		assertTrue(out.contains("Ann was kicked: Back soon."));
		assertFalse(out.contains("Auto-Kicking"));
		String saved = new String(Files.readAllBytes(file));
		assertTrue(saved.contains("kickMsg: Back soon."));
		assertTrue(saved.contains("enabled: Maintenance mode enabled."));
	}
}
