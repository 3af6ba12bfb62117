/*
 * Form for adding a meal location. On Save it checks the name and area, then parses the
 * coordinates and an optional end date into the AreaLocation supplied by the host NewMealActivity.
 * It then saves that object in the background. Success returns RESULT_OK and closes the activity;
 * any failed check shows a toast and leaves the form open.
 */
package com.telrevia.malam;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.parse.ParseGeoPoint;
import com.parse.ParseUser;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class NewMealFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		View form = inflater.inflate(R.layout.fragment_new_meal, parent, false);
		form.findViewById(R.id.save).setOnClickListener(button -> save());
		return form;
	}

	private String text(int id) {
		// The text is trimmed, so a field holding only spaces counts as empty.
		return ((EditText) getView().findViewById(id)).getText().toString().trim();
	}

	private void toast(String message) {
		Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
	}

	private void save() {
		AreaLocation meal = ((NewMealActivity) getActivity()).getCurrentMeal();
		if (text(R.id.name).isEmpty() || text(R.id.area).isEmpty()) {
			toast("Name and area needed");
			return;
		}
		try {
			// Empty or non-numeric text makes parseDouble throw NumberFormatException, which is an
			// IllegalArgumentException and is caught below.
			meal.setLocation(new ParseGeoPoint(Double.parseDouble(text(R.id.lat)), Double.parseDouble(text(R.id.lng))));
			if (!text(R.id.end).isEmpty()) {
				// The date is parsed in the device's default time zone, so 2026-03-05 becomes
				// local midnight of that day.
				meal.setEnd(new SimpleDateFormat("yyyy-MM-dd").parse(text(R.id.end)));
			}
		} catch (IllegalArgumentException | ParseException e) {
			toast("Bad coordinates or date");
			return;
		}
		meal.setAddressName(text(R.id.name));
		meal.setAddress(text(R.id.address));
		meal.put("Area", text(R.id.area));
		meal.setAuthor(ParseUser.getCurrentUser());
		meal.saveInBackground(e -> {
			if (e != null) {
				toast(e.getMessage());
				return;
			}
			getActivity().setResult(Activity.RESULT_OK);
			getActivity().finish();
		});
	}
}
