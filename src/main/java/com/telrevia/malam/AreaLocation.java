/*
 * Maps a Parse "AreaLocation" record to typed accessors. Each getter reads and each setter writes
 * one key through the ParseObject key-value store, so a getter returns whatever was last put under
 * that exact key. Keys mix capitalised and lowercase names, and they must be spelled the same way
 * in both directions.
 */
package com.telrevia.malam;

import com.parse.ParseClassName;
import com.parse.ParseFile;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.text.SimpleDateFormat;
import java.util.Date;

@ParseClassName("AreaLocation")
public class AreaLocation extends ParseObject {

	public String getAddress() {
		return getString("Address");
	}
	
	public void setAddress(String address) {
		put("Address", address);
	}
	
	public String getAddressName(){
		return getString("Name");
	}
	
	public void setAddressName(String name){
		put ("Name", name);
	}
	
	/**
	 * Formats the stored end date as day and abbreviated month, so 5 March becomes "05 Mar" in an
	 * English default locale; with no date stored it returns "TBC".
	 */
	public String getEnd(){
		String s;
		if (getDate("EndDate") != null){
			// A new formatter is made on each call because SimpleDateFormat is not thread-safe, so
			// no instance is shared.
			SimpleDateFormat sdf = new SimpleDateFormat("dd MMM");            
			s = sdf.format(getDate("EndDate"));
		}
		else{
			s = "TBC";
		}
		return s;
	}
	
	public void setEnd(Date date){
		put("EndDate", date);
	}
	
	public ParseUser getAuthor() {
		return getParseUser("author");
	}

	public void setAuthor(ParseUser user) {
		put("author", user);
	}
	
	public ParseGeoPoint getLocation(){
		return getParseGeoPoint("location");
	}
	
	public void setLocation (ParseGeoPoint value){
		put("location", value);
	}
	
	public ParseFile getPhotoFile() {
		return getParseFile("LocationImage");
	}

	public void setPhotoFile(ParseFile file) {
		put("LocationImage", file);
	}

}
