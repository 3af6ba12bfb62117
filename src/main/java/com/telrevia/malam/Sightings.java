/*
 * Typed wrapper over a Parse "Sightings" record. Its area and address strings and its authoring
 * user are each stored under a fixed key that the matching getter reads back.
 */
package com.telrevia.malam;

import com.parse.ParseClassName;
import com.parse.ParseObject;
import com.parse.ParseUser;

@ParseClassName("Sightings")
public class Sightings extends ParseObject {

	public String getArea() {
		return getString("Area");
	}
	
	public void setArea(String area) {
		put("Area", area);
	}
	
	public String getAddress() {
		return getString("Address");
	}
	
	public void setAddress(String address) {
		put("Address", address);
	}
	
	public ParseUser getAuthor() {
		return getParseUser("author");
	}

	public void setAuthor(ParseUser user) {
		put("author", user);
	}
}
