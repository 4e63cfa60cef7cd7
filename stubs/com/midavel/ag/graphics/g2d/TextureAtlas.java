// Stand-in for the game engine's texture atlas: reads the regions of a pack file (the page images are not loaded).
package com.midavel.ag.graphics.g2d;

import com.midavel.ag.files.FileHandle;
import com.midavel.ag.graphics.TextureFilter;

import java.util.ArrayList;
import java.util.List;

public class TextureAtlas {

	private final List<AtlasRegion> regions = new ArrayList<>();

	public TextureAtlas(FileHandle packFile, TextureFilter min, TextureFilter mag) {
		// A page: its image file name, "key: value" header lines, then regions, each a name line
		// and indented "key: value" lines. A blank line ends the page.
		boolean pageStart = true;
		AtlasRegion region = null;
		for (String line : packFile.readString().split("\r?\n")) {
			line = line.trim();
			int colon = line.indexOf(':');
			if (line.isEmpty()) {
				pageStart = true;
			} else if (pageStart) {
				pageStart = false;
				region = null;
			} else if (colon < 0) {
				region = new AtlasRegion();
				region.name = line;
				regions.add(region);
			} else if (region != null) {
				String[] value = line.substring(colon + 1).split(",");
				switch (line.substring(0, colon).trim()) {
				case "size" -> {
					region.packedWidth = region.regionWidth = number(value, 0);
					region.packedHeight = region.regionHeight = number(value, 1);
				}
				case "orig" -> {
					region.originalWidth = number(value, 0);
					region.originalHeight = number(value, 1);
				}
				case "offset" -> {
					region.offsetX = number(value, 0);
					region.offsetY = number(value, 1);
				}
				case "index" -> region.index = number(value, 0);
				default -> {
				}
				}
			}
		}
	}

	private static int number(String[] value, int i) {
		return Integer.parseInt(value[i].trim());
	}

	public AtlasRegion findRegion(String name) {
		for (AtlasRegion region : regions) {
			if (region.name.equals(name)) {
				return region;
			}
		}
		return null;
	}

	public List<AtlasRegion> findRegions(String name) {
		List<AtlasRegion> found = new ArrayList<>();
		// In the order of their index: each goes after those of a lower or equal index.
		for (AtlasRegion region : regions) {
			if (region.name.equals(name)) {
				int at = found.size();
				while (at > 0 && found.get(at - 1).index > region.index) {
					at--;
				}
				found.add(at, region);
			}
		}
		return found;
	}

}
