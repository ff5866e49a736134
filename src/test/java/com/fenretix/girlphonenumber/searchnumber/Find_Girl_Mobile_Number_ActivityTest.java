/*
 * Drives Find_Girl_Mobile_Number_Activity under Robolectric and checks the stack of profile cards,
 * its Facebook banner, and what the heart, close and card taps do with the interstitial ads, the
 * connection check and WhatsApp sharing. Each test that needs an ad id writes it through
 * Girl_Mobile_Number_Veriables before the activity is built. The stub ad classes load at once when
 * given an id and then show and close at once, so a tap's whole effect lands within the looper
 * time that tap() allows. Card order is read from the top card's text views, where Amelia Hart
 * comes first and Priya Sandhu second.
 */
package com.fenretix.girlphonenumber.searchnumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class Find_Girl_Mobile_Number_ActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static Activity openCards() {
        return Robolectric.buildActivity(Find_Girl_Mobile_Number_Activity.class).setup().get();
    }

    // The top card's text: it is the stack's first child.
    private static String topCard(Activity cards, int id) {
        return ((TextView) cards.findViewById(id)).getText().toString();
    }

    private static void tap(Activity cards, int id) {
        cards.findViewById(id).performClick();
        // One second of looper time outlasts the stack's 300 ms swipe animation, so the next card
        // is on top before the caller reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void topCardShowsTheFirstProfileBesideTheFacebookBanner() throws InterruptedException {
        Activity cards = openCards();
        ImageView picture = cards.findViewById(R.id.profileImageView);
        // Glide decodes the picture on its own thread
        for (int wait = 0; wait < 100 && picture.getDrawable() == null; wait++) {
            // Up to 100 rounds of 20 ms, about two seconds in all. The sleep lets Glide's thread
            // finish, and idling delivers its result to the view.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("Amelia Hart", topCard(cards, R.id.nameText));
        assertEquals("24", topCard(cards, R.id.agetext));
        assertEquals("Leeds", topCard(cards, R.id.locationtext));
        assertEquals("+44 7700 900101", topCard(cards, R.id.numbertext));
        assertNotNull(picture.getDrawable());
        // Only three card views are in the stack at once, although the heart test below cycles
        // through five profiles.
        assertEquals(3, ((ViewGroup) cards.findViewById(R.id.swipeView)).getChildCount());
        assertTrue(((ViewGroup) cards.findViewById(R.id.adViewContainer)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void heartSwipesTheCardWhenTheFacebookAdClosesAndItComesBackLast() {
        // Only the first Facebook interstitial id is set. With it the stub ad loads, and its
        // immediate dismissal is what swipes the card.
        Girl_Mobile_Number_Veriables.set_Mobile_String(app, Girl_Mobile_Number_Veriables.NUMBER_GIRL_FBADSINTERSTITIAL1, "fb-interstitial-1");
        Activity cards = openCards();

        tap(cards, R.id.heart_Button);
        assertEquals("Priya Sandhu", topCard(cards, R.id.nameText));
        // Four more taps make five swipes in all, and Amelia Hart is on top again, so each swiped
        // card rejoins the end of the stack.
        for (int card = 0; card < 4; card++) {
            tap(cards, R.id.heart_Button);
        }
        assertEquals("Amelia Hart", topCard(cards, R.id.nameText));
    }

    @Test
    public void facebookInterstitialsAreDestroyedWhenACardIsResolvedAgainAndWhenTheScreenCloses() {
        Girl_Mobile_Number_Veriables.set_Mobile_String(app, Girl_Mobile_Number_Veriables.NUMBER_GIRL_FBADSINTERSTITIAL1, "fb-interstitial-1");
        Girl_Mobile_Number_Veriables.set_Mobile_String(app, Girl_Mobile_Number_Veriables.NUMBER_GIRL_FBADSINTERSTITIAL2, "fb-interstitial-2");
        ActivityController<Find_Girl_Mobile_Number_Activity> controller = Robolectric.buildActivity(Find_Girl_Mobile_Number_Activity.class).setup();
        // Reads the stack's private card list by reflection. The field name cards belongs to the
        // stub SwipePlaceHolderView, and Facebook_InterstitialAd is a field of the card object.
        Object firstCard = ((List<?>) ReflectionHelpers.getField(controller.get().findViewById(R.id.swipeView), "cards")).get(0);
        InterstitialAd firstCardAd = ReflectionHelpers.getField(firstCard, "Facebook_InterstitialAd");

        // after three swipes the first card is third in the stack again, resolved anew
        for (int card = 0; card < 3; card++) {
            tap(controller.get(), R.id.heart_Button);
        }
        // In the stub, the loaded flag is cleared only by destroy() or show(), so false means the
        // first card's ad was unloaded.
        assertFalse(firstCardAd.isAdLoaded());

        // The activity's own interstitial behind the heart button; destroying the screen must
        // leave it unloaded too.
        InterstitialAd heartAd = ReflectionHelpers.getField(controller.get(), "Fb_interstitialAd");
        controller.pause().stop().destroy();
        assertFalse(heartAd.isAdLoaded());
    }

    @Test
    public void closeOfflineWarnsAndSwipesTheCard() {
        // Marks the mobile network disconnected before the activity is built, so its connection
        // check sees the device as offline.
        Wellcom_Screen_ActivityTest.goOffline();
        Activity cards = openCards();

        tap(cards, R.id.close_Button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // alertTitle is appcompat's title view inside an AlertDialog, so this reads the warning
        // dialog's title.
        assertEquals("No Internet Connection", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Priya Sandhu", topCard(cards, R.id.nameText));
    }

    @Test
    public void closeOnlineSwipesTheCardWhenTheAdmobAdCloses() {
        Girl_Mobile_Number_Veriables.set_Mobile_String(app, Girl_Mobile_Number_Veriables.NUMBER_GIRL_INTERSTITIAL, "admob-interstitial");
        Activity cards = openCards();
        // Called before the tap so that the shared ImpressionFullDisplay instance has its AdMob
        // interstitial set up with the id stored above.
        ImpressionFullDisplay.getImpressionInstance().Impression_Load_Intertialads(cards);

        tap(cards, R.id.close_Button);
        // Online, no dialog appears at all; the card swipes when the stub AdMob ad closes.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Priya Sandhu", topCard(cards, R.id.nameText));
    }

    @Test
    public void tappingACardSharesItsProfileToWhatsappAfterTheFacebookAd() {
        Girl_Mobile_Number_Veriables.set_Mobile_String(app, Girl_Mobile_Number_Veriables.NUMBER_GIRL_FBADSINTERSTITIAL2, "fb-interstitial-2");
        Activity cards = openCards();

        tap(cards, R.id.cardview_full_click);
        Intent shared = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("com.whatsapp", shared.getPackage());
        String text = shared.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Amelia Hart") && text.contains("24") && text.contains("Leeds") && text.contains("+44 7700 900101"));
    }

    @Test
    public void withoutWhatsappTappingACardShowsAToast() {
        // With checkActivities(true), Robolectric refuses an intent that no installed activity
        // resolves, so the WhatsApp share fails as it would on a device without WhatsApp.
        shadowOf(app).checkActivities(true);
        Activity cards = openCards();

        tap(cards, R.id.cardview_full_click);
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
    }
}
