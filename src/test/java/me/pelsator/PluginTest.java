package me.pelsator;

import java.io.File;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Each test starts with the plugin enabled on a new server whose plugins folder is empty. */
abstract class PluginTest {

	@TempDir
	File plugins;

	PluginRun run;

	@BeforeEach
	void start() throws Exception {
		run = new PluginRun(plugins);
	}
}
