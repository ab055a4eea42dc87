// Stand-in for the Cumulus 1.0 form API (org.geysermc.cumulus.util.FormImage).
package org.geysermc.cumulus.util;

public class FormImage {
	public enum Type {
		PATH, URL
	}
}
