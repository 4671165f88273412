/*
 * A record is a HashMap from attribute name to value, and two records are equal when their
 * contents match.
 */
package com.renrorel.entry;

import java.util.HashMap;

public class Entry extends HashMap<String, Object> {
}
