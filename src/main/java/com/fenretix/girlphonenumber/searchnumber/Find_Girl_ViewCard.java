/*
 * Binds one profile to a card in the swipe deck and offers to share it through WhatsApp. When the
 * deck resolves the card, onResolved fills the image and text fields, builds a fresh Facebook
 * interstitial and wires a click on the whole card. If that ad is loaded it is shown and the share
 * starts when it is dismissed; otherwise the share starts at once. A card that is swiped out
 * appends itself to the end of the deck, so the stack cycles, while the other swipe callbacks only
 * log.
 */
package com.fenretix.girlphonenumber.searchnumber;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.mindorks.placeholderview.annotations.swipe.SwipeCancelState;
import com.mindorks.placeholderview.annotations.swipe.SwipeIn;
import com.mindorks.placeholderview.annotations.swipe.SwipeInState;
import com.mindorks.placeholderview.annotations.swipe.SwipeOut;
import com.mindorks.placeholderview.annotations.swipe.SwipeOutState;

@Layout(R.layout.tinder_card_view)
public class Find_Girl_ViewCard {

    @View(R.id.profileImageView)
    private ImageView girl_pics_ImageView;

    @View(R.id.nameText)
    private TextView get_name_Txtview;

    @View(R.id.agetext)
    private TextView get_age_Txtview;

    @View(R.id.locationtext)
    private TextView get_city_Txtview;

    @View(R.id.numbertext)
    private TextView get_contact_Txtview;

    @View(R.id.cardview_full_click)
    private CardView Full_Cardview_Click;

    /**
     * Profile, context and deck come from the constructor; the interstitial is created on each
     * resolve and owned by this card.
     */
    private Profile_Pictures ProfilePictures;
    private Context view_Context;
    private SwipePlaceHolderView SwipePlace_HolderView;
    private InterstitialAd Facebook_InterstitialAd;

    public Find_Girl_ViewCard(Context context, Profile_Pictures profile, SwipePlaceHolderView swipePlaceHolderView) {
        view_Context = context;
        ProfilePictures = profile;
        SwipePlace_HolderView = swipePlaceHolderView;
    }

    @Resolve
    private void onResolved() {
        // Glide loads the image from its URL asynchronously into the view, while the text fields
        // are set directly from the profile getters.
        Glide.with(view_Context).load(ProfilePictures.getImageUrl()).into(girl_pics_ImageView);
        get_name_Txtview.setText(ProfilePictures.getName());
        get_age_Txtview.setText(ProfilePictures.getAge());
        get_city_Txtview.setText(ProfilePictures.getLocation());
        get_contact_Txtview.setText(ProfilePictures.getNumber());

        String fb_Interstitial_ID = Girl_Mobile_Number_Veriables.get_Mobile_String(view_Context, Girl_Mobile_Number_Veriables.NUMBER_GIRL_FBADSINTERSTITIAL2, "");
        // Resolve can run again when this card is re-added after a swipe-out, so the previous ad
        // is destroyed before a new one replaces it, keeping one live ad per card.
        if (Facebook_InterstitialAd != null) {
            Facebook_InterstitialAd.destroy();
        }
        Facebook_InterstitialAd = new InterstitialAd(view_Context, fb_Interstitial_ID);
        InterstitialAdListener Fb_Listener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The share text wraps the profile's name, age, city and number in a fixed header
                // and store link, built from the card's profile at dismissal time.
                String wtext = "Girls Mobile Number\nReal girls mobile number for whatsapp prank\n\n Girl Name :- " + ProfilePictures.getName() + "\n Age :- " + ProfilePictures.getAge() + "\n City :- " + ProfilePictures.getLocation() + "\n Girl Contact No. :- " + ProfilePictures.getNumber() + "\n\nhttps://play.google.com/store/apps/details?id=com.fenretix.girlphonenumber.searchnumber";
                Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                whatsappIntent.setType("text/plain");
                whatsappIntent.setPackage("com.whatsapp");
                // NEW_TASK is needed because view_Context is the application context passed in by
                // the activity, and starting an activity from a non-activity context without this
                // flag throws.
                whatsappIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, wtext);

                try {
                    // setPackage limits the send to WhatsApp; when that app is missing the system
                    // throws ActivityNotFoundException, which is turned into a long toast.
                    view_Context.startActivity(whatsappIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(view_Context.getApplicationContext(), "Whatsapp have not been installed.", Toast.LENGTH_LONG).show();
                }

                // Reloaded after each dismissal so the next click on this card can show an ad
                // again.
                Facebook_InterstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        Facebook_InterstitialAd.setAdListener(Fb_Listener);
        Facebook_InterstitialAd.loadAd();

        Full_Cardview_Click.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Without a loaded ad the share runs directly, with the same text and intent used
                // after dismissal.
                if (Facebook_InterstitialAd != null && Facebook_InterstitialAd.isAdLoaded()) {
                    Facebook_InterstitialAd.show();
                } else {
                    String wtext = "Girls Mobile Number\nReal girls mobile number for whatsapp prank\n\n Girl Name :- " + ProfilePictures.getName() + "\n Age :- " + ProfilePictures.getAge() + "\n City :- " + ProfilePictures.getLocation() + "\n Girl Contact No. :- " + ProfilePictures.getNumber() + "\n\nhttps://play.google.com/store/apps/details?id=com.fenretix.girlphonenumber.searchnumber";
                    Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                    whatsappIntent.setType("text/plain");
                    whatsappIntent.setPackage("com.whatsapp");
                    whatsappIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    whatsappIntent.putExtra(Intent.EXTRA_TEXT, wtext);

                    try {
                        view_Context.startActivity(whatsappIntent);
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(view_Context.getApplicationContext(), "Whatsapp have not been installed.", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    @SwipeOut
    private void onSwipedOut() {
        // Appending the swiped-out card to the end of the deck keeps the deck from running out,
        // and this can trigger onResolved again when the card is shown.
        SwipePlace_HolderView.addView(this);
    }

    @SwipeCancelState
    private void onSwipeCancelState() {
        Log.d("EVENT", "onSwipeCancelState");
    }

    /**
     * Swiped-in cards are not re-added, so each doSwipe(true) from the activity removes a card
     * from the deck for good.
     */
    @SwipeIn
    private void onSwipeIn() {
        Log.d("EVENT", "onSwipedIn");
    }

    @SwipeInState
    private void onSwipeInState() {
        Log.d("EVENT", "onSwipeInState");
    }

    @SwipeOutState
    private void onSwipeOutState() {
        Log.d("EVENT", "onSwipeOutState");
    }
}
