package com.telrevia.malam;

import com.parse.ParseClassName;
import com.parse.ParseObject;
import com.parse.ParseUser;

/**
 * Parse class "Sightings"; its "Area" column holds a plain string.
 */
@ParseClassName("Sightings")
public class Sightings extends ParseObject {

	public String getArea() {
		return getString("Area");
	}
	
	public void setArea(String title) {
		put("Area", title);
	}
	
	public String getAddress() {
		return getString("Address");
	}
	
	public void setAddress(String title) {
		put("Address", title);
	}
	
	public ParseUser getAuthor() {
		return getParseUser("author");
	}

	public void setAuthor(ParseUser user) {
		put("author", user);
	}
}
