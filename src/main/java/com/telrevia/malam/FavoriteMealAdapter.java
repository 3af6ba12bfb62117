/*
 * Lists the AreaLocation rows whose Area column equals one area's name, each with its image from
 * LocationImage. Each row's text shows the address name, the address and the end on three lines.
 * The area is linked by a plain name string, the same string NewMealFragment stores.
 */
package com.telrevia.malam;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.parse.ParseQuery;
import com.parse.ParseQueryAdapter;

public class FavoriteMealAdapter extends ParseQueryAdapter<AreaLocation> {

	public FavoriteMealAdapter(Context context, Area area) {
		super(context, () -> ParseQuery.getQuery(AreaLocation.class).whereEqualTo("Area", area.getName()));
		setImageKey("LocationImage");
	}

	@Override
	public View getItemView(AreaLocation location, View v, ViewGroup parent) {
		v = super.getItemView(location, v, parent);
		((TextView) v.findViewById(android.R.id.text1)).setText(
				location.getAddressName() + "\n" + location.getAddress() + "\n" + location.getEnd());
		return v;
	}
}
