/*
 * One static list shared by the library; since Config.fill assigns a new list, a reader that took
 * the old reference keeps the old games.
 */
package com.midavel.union.android;

import java.util.ArrayList;
import java.util.List;

/** The promoted games, in the server's order; Config replaces the whole list on each fill. */
public final class UnionRegistry {

    public static List<UnionItem> items = new ArrayList<UnionItem>();
}
