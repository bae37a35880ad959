/*
 * Drives the plugin end to end: each test starts StandInServer in a fresh temporary folder, types
 * console lines into it and checks the captured output. The static block answers every https URL
 * opened in this JVM from memory with latest, so the update check can be made to fail or to report
 * a version. Tests that edit the plugin's YAML files do it in afterEnable, after onEnable has
 * written them and before the first line is read.
 */
package ixdator.ec.com;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/**
 * Runs the plugin in the stand-in server, as the README starts it, in a temporary folder.
 */
class JoinSocialLinksTest {

	/** The answer to the update request; null when it can't be reached. */
	static String latest;

	static {
		// The factory can be set only once per JVM, so it lives in a static initializer; returning
		// null for other protocols keeps their default handlers.
		URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
			protected URLConnection openConnection(URL url) {
				return new HttpURLConnection(url) {
					public InputStream getInputStream() throws IOException {
						// A null latest makes the request fail; updateCheck resets it in finally
						// so the other tests keep this failure.
						if (latest == null) {
							throw new IOException("unreachable");
						}
						return new ByteArrayInputStream(latest.getBytes(UTF_8));
					}

					public void connect() {
					}

					public void disconnect() {
					}

					public boolean usingProxy() {
						return false;
					}
				};
			}
		});
	}

	@TempDir
	Path dir;

	String run(String lines, String... plugins) throws Exception {
		return run(() -> null, lines, plugins);
	}

	/** Starts the server with those stand-in plugins, calls afterEnable, then types the lines. */
	String run(Callable<?> afterEnable, String lines, String... plugins) throws Exception {
		PrintStream stdout = System.out;
		String folder = System.getProperty("user.dir");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, UTF_8));
		// JavaPlugin resolves its data folder against user.dir when it is constructed, so the
		// plugin's files land in dir/plugins/JoinSocialLinks.
		System.setProperty("user.dir", dir.toString());
		System.setIn(new InputStream() {
			InputStream input;

			// The server reads only after enabling the plugin, so afterEnable sees the files
			// onEnable wrote; an exception from it fails the run as an IOException.
			public int read() throws IOException {
				if (input == null) {
					try {
						afterEnable.call();
					} catch (Exception e) {
						throw new IOException(e);
					}
					input = new ByteArrayInputStream(lines.getBytes(UTF_8));
				}
				return input.read();
			}
		});
		try {
			StandInServer.main(plugins);
		} finally {
			System.setOut(stdout);
			System.setProperty("user.dir", folder);
		}
		return out.toString(UTF_8);
	}

	Path replace(String file, String from, String to) throws IOException {
		Path path = dir.resolve("plugins/JoinSocialLinks/" + file);
		// Files.writeString returns the path, which lets a call to replace serve as the Callable
		// for run.
		return Files.writeString(path, Files.readString(path).replace(from, to));
	}

	@Test
	void enablesWithItsFilesAndDisablesAtStop() throws Exception {
		String out = run("join Alex\nstop\njoin Bob\n");
		assertTrue(out.contains("\u00a77[\u00a7bJoinSocialLinks\u00a77] \u00a7eby ExampleDev version 1.0\n"), out);
		assertTrue(Files.exists(dir.resolve("plugins/JoinSocialLinks/config.yml")));
		assertTrue(Files.exists(dir.resolve("plugins/JoinSocialLinks/messages.yml")));
		assertTrue(out.contains("[Alex] "), out);
		assertTrue(out.endsWith("\u00a76 \u00a1The plugin has been deactivated successfully!\n"), out);
		assertFalse(out.contains("Bob"), out);
	}

	@Test
	void updateCheck() throws Exception {
		assertTrue(run("").contains("\u00a7cError checking update."));
		try {
			latest = "9.9";
			String out = run("");
			assertTrue(out.contains("\u00a7cThere is a new version available .. \u00a7e(\u00a779.9\u00a7e)\n"), out);
			assertTrue(out.contains("\u00a7cYou can download it at: "), out);
			latest = "1.0";
			out = run("");
			assertFalse(out.contains("new version") || out.contains("Error checking update."), out);
		} finally {
			latest = null;
		}
	}

	@Test
	void withoutPlaceholderApiThePluginIsDisabled() throws Exception {
		String out = run("join Alex JoinSocialLinks.join\n", "Vault");
		// split drops no piece here because text follows each match, so three SEVERE lines give
		// four pieces, and four minus one is three.
		assertEquals(3, out.split("\\[SEVERE\\] \\[JoinSocialLinks\\]").length - 1, out);
		assertFalse(out.contains("Error occurred while enabling"), out);
		// Nothing may follow the server's default join broadcast, not even a firework line, and
		// Alex receives no message.
		assertTrue(out.endsWith("[broadcast] \u00a7eAlex joined the game\n"), out);
		assertFalse(out.contains("[Alex]"), out);
	}

	@Test
	void joinLinks() throws Exception {
		String out = run("join Alex\n");
		int first = out.indexOf("[Alex] \u00a7b\u25c9 \u00a7fWelcome to the server, \u00a7eAlex\u00a7f!\n[Alex] \u00a77Hello Alex, find us here \u00bb\n");
		int links = out.indexOf("[Alex] {\"extra\":[{\"clickEvent\":{\"action\":\"open_url\",\"value\":\"https://example.com/\"},"
				+ "\"hoverEvent\":{\"action\":\"show_text\",\"value\":[{\"text\":\"\u00a77Visit our website\"}]},\"text\":\"\u00a7a[Website] \"}");
		int second = out.indexOf("[Alex] \u00a77Have fun, Alex \u2764\n");
		// Requiring first >= 0 and a strict chain also proves links and second were found, since
		// indexOf gives -1 for missing text.
		assertTrue(first >= 0 && first < links && links < second, out);
		String line = out.substring(links, out.indexOf('\n', links));
		// store is above 0 because the line opens with the Website link; the three later links
		// must come in this order.
		int store = line.indexOf("https://example.com/store"), twitter = line.indexOf("https://example.com/twitter");
		assertTrue(0 < store && store < twitter && twitter < line.indexOf("https://example.com/discord"), line);
	}

	@Test
	void joinAndQuitAnnouncementsNeedThePermissions() throws Exception {
		String out = run("prefix Alex &c[Admin]\nsuffix Alex &f!\njoin Alex JoinSocialLinks.join JoinSocialLinks.leaveMessage\n"
				+ "join Bob\nquit Alex\nquit Bob\n");
		assertTrue(out.contains("[broadcast] \u00a7a\u00bb \u00a7c[Admin]Alex\u00a7f! \u00a77joined the server\n"), out);
		assertTrue(out.contains("[broadcast] \u00a7c\u00ab \u00a7c[Admin]Alex\u00a7f! \u00a77left the server\n"), out);
		// Bob's default texts would contain "Bob joined" and "Bob left", so without the
		// permissions the plugin replaced or emptied them.
		assertFalse(out.contains("Bob joined") || out.contains("Bob left"), out);
	}

	@Test
	void joinTitle() throws Exception {
		String out = run("prefix Alex &c[Admin]\njoin Alex\n");
		assertTrue(out.contains("[Alex title] \u00a7bWelcome Alex / \u00a77to Stand-in Server \u00a7c[Admin]\n"), out);
	}

	@Test
	void joinFirework() throws Exception {
		// 0.5,64.0,0.5 is where every StandInServer player stands, and #00FFFF is how Color.AQUA
		// prints.
		assertTrue(run("join Alex\n").contains("[world] firework at 0.5,64.0,0.5 with [burst[#00FFFF]]\n"));
	}

	@Test
	void switchesOffAfterReload() throws Exception {
		// The plugin has already loaded config.yml when every true becomes false, so only jsl
		// reload brings in the change.
		String out = run(() -> replace("config.yml", "true", "false"),
				"join Alex JoinSocialLinks.join Joinsociallinks.use\ncmd Alex jsl reload\njoin Alex JoinSocialLinks.join\n");
		String before = out.substring(0, out.indexOf("successfully reloaded"));
		String after = out.substring(out.indexOf("successfully reloaded"));
		assertTrue(before.contains("Welcome to the server") && before.contains("[Alex title]")
				&& before.contains("[world] firework") && before.contains("[broadcast]"), before);
		// After the reload, the join gives Alex no message or title, launches no firework and
		// broadcasts nothing.
		assertFalse(after.contains("\n[Alex") || after.contains("[world]") || after.contains("[broadcast]"), after);
	}

	@Test
	void reloadShowsEditedMessages() throws Exception {
		String out = run(() -> replace("messages.yml", "Have fun", "Enjoy"),
				"join Alex JoinSocialLinks.use\ncmd Alex jsl reload\njoin Alex\n");
		int reload = out.indexOf("[Alex] \u00a7aThe plugin successfully reloaded");
		assertTrue(out.indexOf("Have fun, Alex") < reload && reload < out.indexOf("Enjoy, Alex"), out);
	}

	@Test
	void command() throws Exception {
		// Labels are looked up without case, so JSL and JoinSocialLinks reach the same command as
		// jsl; Bob lacks JoinSocialLinks.use.
		String out = run("join Alex JoinSocialLinks.use\njoin Bob\ncmd Alex JSL\ncmd Alex jsl list\ncmd Bob jsl\ncmd console JoinSocialLinks\n");
		assertTrue(out.contains("[Alex]       \u00a79\u00a7lJOINSOCIALLINKS \u00a7aVERSION \u00a7e1.0\n"), out);
		assertTrue(out.contains("[Alex] \u00a7cthe command you just entered does not exist\n"), out);
		assertTrue(out.contains("[Bob] \u00a7cYou do not have permission to use this command.\n"), out);
		// The usage line comes from PluginCommand, printed because the executor returned false for
		// the console.
		assertTrue(out.contains("\n\u00a7c[*] You cannot use this command in the console [*]\n/JoinSocialLinks [reload]\n"), out);
	}
}
