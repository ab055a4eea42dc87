package de.lorvilia.partyandfriends.velocity.extensions.floodgategui;

import de.lorvilia.partyandfriends.velocity.api.pafplayers.PAFPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;

import stubs.velocity.VelocityHost;

/**
 * Starts the plugin as ./run does (its @Plugin loader under the Velocity host), then feeds host lines.
 */
abstract class FloodgateTestBase {
	private final List<String> OUT = new ArrayList<>();
	VelocityHost host;

	@BeforeEach
	void start() throws Exception {
		for (Field field : PAFPlayer.class.getDeclaredFields())
			if (Modifier.isStatic(field.getModifiers()) && Map.class.isAssignableFrom(field.getType())) {
				field.setAccessible(true);
				((Map<?, ?>) field.get(null)).clear();
			}
		host = new VelocityHost(OUT::add);
		host.load(PAFFloodGateExtensionLoader.class.getName());
	}

	/** Feeds the lines and returns what they printed. */
	List<String> run(String... pLines) {
		OUT.clear();
		for (String line : pLines)
			host.handleLine(line);
		return new ArrayList<>(OUT);
	}

	/** The printed lines that contain the text. */
	List<String> lines(List<String> pOut, String pText) {
		return pOut.stream().filter(pLine -> pLine.contains(pText)).toList();
	}
}
