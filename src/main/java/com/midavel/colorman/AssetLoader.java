/*
 * Builds the game's texture atlas and fills an assets class's static fields from it by reflection.
 * It first picks a texture filter from screen width and heap size. Then each public field of the
 * given class is bound to the atlas region, or list of regions, whose name matches the field name.
 * It must run before any code reads those fields, such as the button textures used elsewhere.
 */
package com.midavel.colorman;

import com.midavel.game.Gdx;
import com.midavel.ag.common.MemoryInfo;
import com.midavel.ag.graphics.TextureFilter;
import com.midavel.ag.graphics.g2d.AtlasRegion;
import com.midavel.ag.graphics.g2d.TextureAtlas;
import java.lang.reflect.Field;
import java.util.List;

public final class AssetLoader {
	private static TextureAtlas atlas;

	public static void load(final Class assetsClass, final String atlasPath) {
		final int heapSize = MemoryInfo.getHeapSize();
		final int deviceWidth = Gdx.graphics.getWidth();
		final TextureFilter filter;

		// Narrow screens (500 pixels wide or less) or a reported heap size of 204800 or less get
		// Nearest filtering; everything else gets Linear.
		if (deviceWidth <= 500 || heapSize <= 200 * 1024) {
			// low resolution or memory
			filter = TextureFilter.Nearest;
		} else {
			filter = TextureFilter.Linear;
		}
		atlas = new TextureAtlas(Gdx.files.internal(atlasPath), filter, filter);
		// use reflection to map texture regions to fields with the same
		// names
		// field names use '_' where region names use '.'
		final Field[] fields = assetsClass.getFields();
		// getFields returns public fields, including inherited ones; each is set with a null
		// target, so every one must be static or set throws and is rethrown unchecked.
		for (Field f : fields) {
			final Class type = f.getType();
			final String regionName = f.getName().replace('_', '.');
			final Object fieldObj;
			if (type == AtlasRegion.class) {
				fieldObj = atlas.findRegion(regionName);
			} else if (type == List.class) {
				fieldObj = atlas.findRegions(regionName);
			} else fieldObj = null;
			try {
				f.set(null, fieldObj);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}
}
