/*
 * Maps the Parse class Area and reads its Name column.
 */
package com.telrevia.malam;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("Area")
public class Area extends ParseObject {

	public String getName() {
		return getString("Name");
	}
}
