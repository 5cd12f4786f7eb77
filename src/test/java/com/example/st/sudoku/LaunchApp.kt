package com.example.st.sudoku

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.st.sudoku.ui.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as a person would see it: GameApp, then MainActivity, under Robolectric. Not a test of a job: the README's
 * start command runs it by name (`mvn -B test -Dtest=LaunchApp`). It saves a PNG of the window under target/launch and prints
 * the texts on screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {

	@Test
	fun launch() {
		val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
		// setup() resumes the activity; idling then runs posted work so the window is drawn with
		// its content.
		shadowOf(Looper.getMainLooper()).idle()
		val root = activity.window.decorView
		// Drawing the decor view onto a bitmap captures the whole window, not just the content
		// area.
		val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
		root.draw(Canvas(bitmap))
		// The launch.dir system property replaces the output folder; the default is relative to
		// the working directory.
		val file = File(System.getProperty("launch.dir", "target/launch"), "MainActivity.png")
		file.parentFile!!.mkdirs()
		// PNG is lossless, so the quality of 100 has no effect.
		file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
		println("[LaunchApp] ${activity.javaClass.name} started under ${activity.application.javaClass.name}, window ${root.width}x${root.height}, screenshot ${file.absolutePath}")
		printTexts(root)
	}

	private fun printTexts(view: View) {
		// An invisible view hides its whole subtree, so nothing under it is printed.
		if (view.visibility != View.VISIBLE) return
		if (view is TextView && view.text.isNotBlank()) {
			// Views without an id throw on the name lookup and print "-".
			val id = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("-")
			println("[LaunchApp] ${view.javaClass.simpleName} id=$id text=\"${view.text}\"")
		}
		if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
	}
}
