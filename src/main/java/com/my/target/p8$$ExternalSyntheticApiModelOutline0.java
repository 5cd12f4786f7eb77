/*
 * Collects static helpers that each either build one java.nio.file exception or make one view
 * call. Names differ where parameter lists collide. For example, m(String, String, String) builds
 * a FileSystemException, while m_5 with the same three String parameters builds a
 * NoSuchFileException.
 */
package com.my.target;

import android.view.WindowInsets;

import com.unity3d.services.ads.adunit.AdUnitRelativeLayout;
import com.unity3d.services.ads.video.VideoPlayerView;

import io.bidmachine.media3.ui.DefaultTimeBar;

import java.nio.file.FileSystemException;
import java.nio.file.FileSystemLoopException;
import java.nio.file.NoSuchFileException;
import java.util.List;

public final class p8$$ExternalSyntheticApiModelOutline0 {
    public static WindowInsets m(AdUnitRelativeLayout adUnitRelativeLayout) {
        WindowInsets rootWindowInsets;
        rootWindowInsets = adUnitRelativeLayout.getRootWindowInsets();
        return rootWindowInsets;
    }

    public static FileSystemException m(String str) {
        return new FileSystemException(str);
    }

    /**
     * The three strings reach the exception as file, other file and reason, in that order. Either
     * of the last two may be null.
     */
    public static FileSystemException m(String str, String str2, String str3) {
        return new FileSystemException(str, str2, str3);
    }

    public static FileSystemLoopException m_4(String str) {
        return new FileSystemLoopException(str);
    }

    public static NoSuchFileException m_5(String str, String str2, String str3) {
        return new NoSuchFileException(str, str2, str3);
    }

    public static void m() {
    }

    /**
     * Forwards the int unchanged to the video view's audio focus setter.
     */
    public static void m(VideoPlayerView videoPlayerView, int i) {
        videoPlayerView.setAudioFocusRequest(i);
    }

    /**
     * Hands the list of rectangles to the time bar, marking areas where system gestures are not
     * taken.
     */
    public static void m(DefaultTimeBar defaultTimeBar, List list) {
        defaultTimeBar.setSystemGestureExclusionRects(list);
    }

    public static void m$1() {
    }

    public static void m$2() {
    }
}
