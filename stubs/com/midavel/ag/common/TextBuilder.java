// Stand-in for the engine's text buffer: the decimal digits of an int, without allocating per value.
package com.midavel.ag.common;

public final class TextBuilder {

	private final char[] chars;
	private int start;

	public TextBuilder(int capacity) {
		chars = new char[capacity];
		start = capacity;
	}

	public void setValue(int value) {
		long rest = Math.abs((long) value);
		start = chars.length;
		do {
			chars[--start] = (char) ('0' + rest % 10);
			rest /= 10;
		} while (rest > 0);
		if (value < 0) {
			chars[--start] = '-';
		}
	}

	public void removeSign() {
		if (chars[start] == '-') {
			start++;
		}
	}

	public int length() {
		return chars.length - start;
	}

	public char charAt(int index) {
		return chars[start + index];
	}

}
