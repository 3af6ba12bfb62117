/*
 * Hosts the screen for creating a location record. It creates one empty AreaLocation per onCreate,
 * shows the layout, and adds a NewMealFragment to the container only if none is already there.
 * getCurrentMeal exposes the record.
 */
package com.telrevia.malam;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

public class NewMealActivity extends Activity {
	
	private AreaLocation meal;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The record is created before super.onCreate, which restores fragments, so the record
		// already exists for any restored fragment; a recreated activity starts with a fresh,
		// empty one.
		meal = new AreaLocation();
		super.onCreate(savedInstanceState);
		
		ActionBar mActionBar = getActionBar();
		mActionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#d22c2c")));
		
		setContentView(R.layout.activity_new_meal);
		
		FragmentManager fm = getFragmentManager();
	 	Fragment fragment = fm.findFragmentById(R.id.fragmentContainer);

        // After a configuration change the fragment manager has already restored the fragment, so
        // adding another here would stack a duplicate.
        if (fragment == null) {
            fragment = new NewMealFragment();
            fm.beginTransaction()
                    .add(R.id.fragmentContainer, fragment)
                    .commit();
        }
		
		
	}

	
	public AreaLocation getCurrentMeal() {
		return meal;
	}
}
