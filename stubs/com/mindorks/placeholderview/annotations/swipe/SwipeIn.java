// Replacement for PlaceHolderView, which no registry here serves: see SwipePlaceHolderView.
package com.mindorks.placeholderview.annotations.swipe;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SwipeIn {
}
