// Stand-in for the game engine's file handle: a game file read from the class path, under "assets/" first.
package com.midavel.ag.files;

import com.midavel.game.FileType;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

public class FileHandle {

	private final String path;

	public FileHandle(String path, FileType type) {
		this.path = path;
	}

	private URL url() {
		URL url = FileHandle.class.getClassLoader().getResource("assets/" + path);
		return url != null ? url : FileHandle.class.getClassLoader().getResource(path);
	}

	public String readString() {
		try (InputStream in = Objects.requireNonNull(url(), path).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

}
