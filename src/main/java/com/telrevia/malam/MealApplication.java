/*
 * Sets up Parse once per process. Subclasses are registered before Parse.initialize, so queries
 * return Area, AreaLocation and Sightings instances. Automatic users make getCurrentUser return an
 * anonymous user, which saved meals take as their author.
 */
package com.telrevia.malam;

import android.app.Application;

import com.parse.Parse;
import com.parse.ParseObject;
import com.parse.ParseUser;

public class MealApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		ParseObject.registerSubclass(Area.class);
		ParseObject.registerSubclass(AreaLocation.class);
		ParseObject.registerSubclass(Sightings.class);
		Parse.initialize(new Parse.Configuration.Builder(this)
				.applicationId(getString(R.string.parse_app_id))
				.server(getString(R.string.parse_server_url))
				.build());
		ParseUser.enableAutomaticUser();
	}
}
