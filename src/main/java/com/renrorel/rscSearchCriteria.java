/*
 * Lookup criteria are a HashMap from attribute name to the wanted value, printed as in {id=zed}.
 */
package com.renrorel;

import java.util.HashMap;

public class rscSearchCriteria extends HashMap<String, Object> {
}
