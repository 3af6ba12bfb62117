/*
 * Robolectric tests that drive the meal screens against a live Parse backend. Before each test,
 * every Area and AreaLocation is deleted and fixed seed data is saved: two areas and five
 * locations. The list activity is then started. Saves and queries finish asynchronously, so checks
 * poll the adapter's rendered rows through waitFor. After each test the Parse singletons are
 * reset, so the next setup starts fresh.
 */
package com.parse;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.*;

import com.telrevia.malam.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import java.util.*;
import java.util.function.BooleanSupplier;

/** Needs start-backend.sh; in com.parse to reset Parse. */
@RunWith(RobolectricTestRunner.class)
public class MealTest {

	private MealListActivity list;

	@Before
	public void start() throws Exception {
		// Every existing row is deleted with blocking calls, so the counts and row sets below
		// start from the seed data alone.
		for (String c : new String[] {"AreaLocation", "Area"}) {
			for (ParseObject o : ParseQuery.getQuery(c).find()) {
				o.delete();
			}
		}
		area("Pasar");
		area("Bazaar");
		location("Lot", "Pasar", new Date(1772712000000L));	//2026-03-05 12:00 UTC
		location("Lane", "Pasar", null);
		location("Lorong", "Pasar", null);
		location("Jalan", "Pasar", null);
		location("Far", "Bazaar", null);
		// setup drives the activity through its launch lifecycle, but its rows load
		// asynchronously, hence the wait.
		list = Robolectric.buildActivity(MealListActivity.class).setup().get();
		waitForRows("Pasar", "Bazaar");
	}

	@After
	public void reset() {
		ParsePlugins.reset();
		ParseCorePlugins.getInstance().reset();
		Parse.eventuallyQueue = null;
	}

	private static void waitFor(BooleanSupplier done) throws Exception {
		// Polls up to 200 times at 50 ms each, about ten seconds. Each round idles the main looper
		// so that callbacks posted to it can run.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		// Fails the test if the condition never became true in time.
		assertTrue(done.getAsBoolean());
	}

	private List<String> rows() {
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getListAdapter().getCount(); i++) {
			// Renders each row with no recycled view and reads its text1 label.
			TextView row = list.getListAdapter().getView(i, null, null).findViewById(android.R.id.text1);
			rows.add(row.getText().toString());
		}
		return rows;
	}

	private void waitForRows(String... rows) throws Exception {
		// Compares as sets, so row order does not matter.
		waitFor(() -> new HashSet<>(rows()).equals(Set.of(rows)));
	}

	private void open(String area) {
		// Clicks the row at the area's current position; a name that is not listed gives position
		// -1.
		list.getListView().performItemClick(null, rows().indexOf(area), 0);
	}

	private static void area(String name) throws Exception {
		ParseObject area = ParseObject.create("Area");
		area.put("Name", name);
		area.save();
	}

	private static void location(String name, String area, Date end) throws Exception {
		AreaLocation location = new AreaLocation();
		location.setAddressName(name);
		location.setAddress(area + " St");
		location.put("Area", area);
		location.setLocation(new ParseGeoPoint(3.5, 101.5));
		if (end != null) {
			location.setEnd(end);
		}
		location.save();
	}

	@Test
	public void listsAreas() {
		assertEquals(2, rows().size());
	}

	@Test
	public void listsLocationsOfTappedAreaUntilBack() throws Exception {
		open("Pasar");
		// The dated location shows as 05 Mar, and undated ones show as TBC.
		waitForRows("Lot\nPasar St\n05 Mar", "Lane\nPasar St\nTBC", "Lorong\nPasar St\nTBC", "Jalan\nPasar St\nTBC");
		// The first back returns to the area list; the second closes the activity.
		list.onBackPressed();
		waitForRows("Pasar", "Bazaar");
		list.onBackPressed();
		assertTrue(list.isFinishing());
	}

	@Test
	public void tappedLocationOpensMap() throws Exception {
		open("Pasar");
		waitFor(() -> rows().size() == 4);
		list.getListView().performItemClick(null, 3, 0);	//past the two areas
		// Launches MapActivity with the intent the list started. Every Pasar location shares the
		// same coordinates and address, so any row gives the same URI.
		Activity map = Robolectric.buildActivity(MapActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
		Intent view = shadowOf(map).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("geo:3.5,101.5?q=3.5,101.5(Pasar%20St)", view.getDataString());
		assertTrue(map.isFinishing());
	}

	@Test
	public void refreshShowsAreaAddedSince() throws Exception {
		area("Malam");
		shadowOf(list).clickMenuItem(R.id.action_refresh);
		waitForRows("Pasar", "Bazaar", "Malam");
	}

	private Activity form;

	private void type(int id, String text) {
		((EditText) form.findViewById(id)).setText(text);
	}

	private void save() {
		form.findViewById(R.id.save).performClick();
	}

	@Test
	public void newLocationIsSavedAndListed() throws Exception {
		open("Bazaar");
		waitForRows("Far\nBazaar St\nTBC");
		shadowOf(list).clickMenuItem(R.id.action_new);
		// The intent is kept so the result can be delivered back to the list for this same
		// request.
		Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
		form = Robolectric.buildActivity(NewMealActivity.class, intent).setup().get();
		type(R.id.area, "Bazaar");
		save();
		// An area with no name fails the name-and-area check.
		assertEquals("Name and area needed", ShadowToast.getTextOfLatestToast());
		type(R.id.name, "Gerai");
		save();
		// The empty latitude fails parsing, and the count still at 5 shows that nothing was saved.
		assertEquals("Bad coordinates or date", ShadowToast.getTextOfLatestToast());
		assertEquals(5, ParseQuery.getQuery("AreaLocation").count());
		type(R.id.lat, "3.5");
		type(R.id.lng, "101.5");
		type(R.id.end, "2026-03-05");
		type(R.id.address, "1 Jalan");
		save();
		// Saving is asynchronous, and the form finishes only after it succeeds.
		waitFor(form::isFinishing);
		AreaLocation saved = ParseQuery.getQuery(AreaLocation.class).whereEqualTo("Name", "Gerai").getFirst();
		assertEquals(101.5, saved.getLocation().getLongitude(), 0);
		assertEquals(ParseUser.getCurrentUser().getObjectId(), saved.getAuthor().getObjectId());
		// Passes the form's result code back to the list, after which the new row is expected to
		// appear.
		shadowOf(list).receiveResult(intent, shadowOf(form).getResultCode(), null);
		waitForRows("Far\nBazaar St\nTBC", "Gerai\n1 Jalan\n05 Mar");
	}

	@Test
	public void sightingsComeBackAsSightings() throws Exception {
		Sightings sightings = new Sightings();
		sightings.setArea("Pasar");
		sightings.setAddress("1 Jalan");
		sightings.setAuthor(ParseUser.getCurrentUser());
		sightings.save();
		Sightings found = ParseQuery.getQuery(Sightings.class).get(sightings.getObjectId());
		// Joining the fields into one string checks the area, address and author of the fetched
		// Sightings instance in a single assertion.
		assertEquals("Pasar 1 Jalan " + sightings.getAuthor().getObjectId(),
				found.getArea() + " " + found.getAddress() + " " + found.getAuthor().getObjectId());
	}
}
