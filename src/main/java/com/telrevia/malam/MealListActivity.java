package com.telrevia.malam;

import android.app.ActionBar;
import android.app.ListActivity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.parse.ParseGeoPoint;

public class MealListActivity extends ListActivity {

	private FavoriteMealAdapter favoritesAdapter;		//adapter for map/location display
	/**
	 * Static, so it is shared by every instance: 1 lists areas, 2 lists locations of the chosen
	 * area.
	 */
	private static int stage;
	private MainAdapter mainAdapter;					//main adapter for area display

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getListView().setBackgroundColor(Color.parseColor("#ffffff"));
		ActionBar mActionBar = getActionBar();
		mActionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#d22c2c")));

		mainAdapter = new MainAdapter(this);
		// Every new activity starts at the area list, whatever an earlier instance left.
		stage = 1;													//defining the stage

		//defining listener for Listview
		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(stage == 1){
					Area area = mainAdapter.getItem(position);	//Getting area
					// Switched before loading so the next tap is handled as a location pick.
					stage = 2;
					favoritesAdapter = new FavoriteMealAdapter(getBaseContext(), area);	//feeding the area into query adapter
					favoritesAdapter.loadObjects();
					setListAdapter(favoritesAdapter);				//loading list view with query
				}

				else if(stage == 2){

					//extracting geopoint, lat and lng from selected representative map icon
					ParseGeoPoint pgp = favoritesAdapter.getItem(position).getLocation();
					String address = favoritesAdapter.getItem(position).getAddress();
					double lng = pgp.getLongitude();
					double lat = pgp.getLatitude();

					// MapActivity reads the "lat", "lng" and "address" extras.
					Intent i = new Intent(getBaseContext(), MapActivity.class);
					i.putExtra("lat", lat);							//sending parameter value to another activity
					i.putExtra("lng", lng);
					i.putExtra("address", address);

					startActivity(i);								//initiating map activity
				}
			}
		});

		mainAdapter.loadObjects();
		setListAdapter(mainAdapter);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_meal_list, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_refresh:
			updateMealList();
			break;
		case R.id.action_new:
			newMeal();
			break;
		}
		// Still passes handled items to super.
		return super.onOptionsItemSelected(item);
	}





	private void updateMealList() {
		if(stage == 1){
			mainAdapter.loadObjects();
			setListAdapter(mainAdapter);
		}
		else if(stage ==2){
			// Only reached after a stage-1 tap, which created favoritesAdapter.
			favoritesAdapter.loadObjects();
			setListAdapter(favoritesAdapter);
		}
	}

	private void newMeal() {
		Intent i = new Intent(this, NewMealActivity.class);
		startActivityForResult(i, 0);
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any OK result reloads, since request code 0 is the only one sent.
		if(resultCode == RESULT_OK) {
			updateMealList();
		}
	}

	@Override
	public void onBackPressed() {
		if (stage == 1){
			finish();
		}
		else if (stage == 2){
			// Back from a location list returns to the areas instead of closing.
			stage = 1;
			mainAdapter.loadObjects();
			setListAdapter(mainAdapter);
		}

	}

}
