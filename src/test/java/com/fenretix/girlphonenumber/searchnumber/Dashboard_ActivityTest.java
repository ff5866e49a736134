/*
 * Builds Dashboard_Activity under Robolectric through its full setup. One test checks that the
 * AdMob banner is the first child of the ad container, that the start button launches
 * Find_Girl_Mobile_Number_Activity, and that the terms button sends an ACTION_VIEW intent for the
 * terms URL.
 */
package com.fenretix.girlphonenumber.searchnumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Dashboard_ActivityTest {

    @Test
    public void showsTheBannerAndOpensTheProfileCardsAndTheTerms() {
        Dashboard_Activity dashboard = Robolectric.buildActivity(Dashboard_Activity.class).setup().get();
        assertTrue(((ViewGroup) dashboard.findViewById(R.id.adViewContainer)).getChildAt(0) instanceof AdView);

        dashboard.findViewById(R.id.start_Button).performClick();
        // getNextStartedActivity takes the intent off the queue, so the terms click below is
        // checked against its own intent and not this one.
        assertEquals(Find_Girl_Mobile_Number_Activity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());

        dashboard.findViewById(R.id.terms_Button).performClick();
        Intent terms = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals(Uri.parse(ApplicationProgramInterface.Terms_Conditions_Url), terms.getData());
    }
}
