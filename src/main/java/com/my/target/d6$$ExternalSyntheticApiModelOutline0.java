/*
 * Groups small static helpers that each make one Android or Material component call and either
 * return its result or return nothing. Overloads share the names m and m$1 and are told apart only
 * by parameter types, so a new helper whose parameter list matches an existing one needs another
 * name. Several wrapped calls, such as new ResourcesLoader(), setHandwritingBoundsOffsets and
 * setOutlineAmbientShadowColor, exist only on newer Android releases, so callers must check the
 * device's release before using them.
 */
package com.my.target;

import android.content.res.loader.ResourcesLoader;
import android.graphics.drawable.Drawable;
import android.view.ViewStructure;
import android.view.WindowInsets;
import android.view.autofill.AutofillId;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.search.SearchBar;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Comparator;
import java.util.PriorityQueue;

public final class d6$$ExternalSyntheticApiModelOutline0 {
    public static ResourcesLoader m() {
        return new ResourcesLoader();
    }

    /**
     * Reads the foreground drawable currently set on the app bar. The local variable only holds
     * the result until it is returned.
     */
    public static Drawable m(AppBarLayout appBarLayout) {
        Drawable foreground;
        foreground = appBarLayout.getForeground();
        return foreground;
    }

    public static WindowInsets m(BaseTransientBottomBar.SnackbarBaseLayout snackbarBaseLayout) {
        WindowInsets rootWindowInsets;
        rootWindowInsets = snackbarBaseLayout.getRootWindowInsets();
        return rootWindowInsets;
    }

    public static AutofillId m(TextInputLayout textInputLayout) {
        AutofillId autofillId;
        autofillId = textInputLayout.getAutofillId();
        return autofillId;
    }

    /**
     * Returns a new, empty queue ordered by the given comparator. A null comparator makes the
     * queue fall back to the elements' natural ordering.
     */
    public static PriorityQueue m(Comparator comparator) {
        return new PriorityQueue(comparator);
    }

    public static void m_4() {
    }

    public static void m(AppBarLayout appBarLayout, boolean z) {
        appBarLayout.setKeyboardNavigationCluster(z);
    }

    public static void m(BottomAppBar bottomAppBar, int i) {
        bottomAppBar.setOutlineAmbientShadowColor(i);
    }

    public static void m(NavigationBarItemView navigationBarItemView, boolean z) {
        navigationBarItemView.setDefaultFocusHighlightEnabled(z);
    }

    /**
     * Passes the four offsets unchanged, in the left, top, right, bottom order that the view
     * method expects.
     */
    public static void m(SearchBar searchBar, float f, float f2, float f3, float f4) {
        searchBar.setHandwritingBoundsOffsets(f, f2, f3, f4);
    }

    public static void m(SearchBar searchBar, Runnable runnable) {
        searchBar.setHandwritingDelegatorCallback(runnable);
    }

    /**
     * Fills the given structure for autofill, with i passed as the flags. The m$1 overload with
     * the same parameters fills the virtual structure instead.
     */
    public static void m(TextInputLayout textInputLayout, ViewStructure viewStructure, int i) {
        textInputLayout.onProvideAutofillStructure(viewStructure, i);
    }

    public static void m$1() {
    }

    /**
     * Has the same parameter types as m(BottomAppBar, int), which sets the ambient shadow color,
     * so this one, setting the spot shadow color, must use a different name.
     */
    public static void m$1(BottomAppBar bottomAppBar, int i) {
        bottomAppBar.setOutlineSpotShadowColor(i);
    }

    public static void m$1(TextInputLayout textInputLayout, ViewStructure viewStructure, int i) {
        textInputLayout.onProvideAutofillVirtualStructure(viewStructure, i);
    }
}
