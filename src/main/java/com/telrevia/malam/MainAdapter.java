/*
 * Lists every Area object, labelling each row with its Name column.
 */
package com.telrevia.malam;

import android.content.Context;

import com.parse.ParseQueryAdapter;

public class MainAdapter extends ParseQueryAdapter<Area> {

	public MainAdapter(Context context) {
		super(context, "Area");
		setTextKey("Name");
	}
}
