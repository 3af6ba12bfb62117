/*
 * Passes a lat/lng extra pair and an address to an outside map as a geo URI, then finishes itself.
 * Missing coordinates default to 0. For example, lat 3.5, lng 101.5 and address Pasar St give
 * geo:3.5,101.5?q=3.5,101.5(Pasar%20St).
 */
package com.telrevia.malam;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class MapActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent i = getIntent();
		String point = i.getDoubleExtra("lat", 0) + "," + i.getDoubleExtra("lng", 0);
		startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("geo:" + point + "?q=" + point + "(" + Uri.encode(i.getStringExtra("address")) + ")")));
		finish();
	}
}
