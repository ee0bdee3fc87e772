/*
 * Robolectric tests drive the TalkingClock activity and check its three button labels, the
 * prefixed date or time text each button speaks, and the speech queue mode and audio stream. They
 * also check that destroying the activity shuts the speech engine down, and how the options menu
 * behaves. Spoken output is read back from the most recently created ShadowTextToSpeech instance,
 * so each check must run right after the action that speaks. Exit is observed by installing a
 * SecurityManager that turns the process exit into an exception.
 */
package com.zentario.talkingclock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.widget.Button;
import android.widget.Toast;

import java.security.Permission;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TalkingClockTest {
	
	/**
	 * JUnit makes a new test class instance for every test method, so each test gets its own
	 * freshly set up activity.
	 */
	private final TalkingClock activity = Robolectric.buildActivity(TalkingClock.class).setup().get();
	
	private String label(int button) {
		return ((Button) activity.findViewById(button)).getText().toString();
	}
	
	// What the button speaks must hold now as read just before or just after the click.
	private ShadowTextToSpeech assertSpeaks(int button, String prefix, Supplier<String> now) {
		String before = now.get();
		activity.findViewById(button).performClick();
		String after = now.get();
		ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
		String spoken = tts.getLastSpokenText();
		// For example, if the minute changes from 10:59 to 11:00 during the click, either reading
		// passes; the spoken text is passed as the failure message so a mismatch shows what was
		// actually said.
		assertTrue(spoken, spoken.equals(prefix + before) || spoken.equals(prefix + after));
		return tts;
	}
	
	@Test
	public void startShowsTheThreeButtons() {
		assertEquals("Date and Time", label(R.id.button1));
		assertEquals("Date", label(R.id.button2));
		assertEquals("Time", label(R.id.button3));
	}
	
	@Test
	public void timeSpeaksFlushingOnTheAlarmStream() {
		// The "h m a" pattern gives an unpadded hour and minute, so 15:07 reads as "3 7 PM".
		ShadowTextToSpeech tts = assertSpeaks(R.id.button3, "Hello, The time is ", () -> new SimpleDateFormat("h m a").format(new Date()));
		assertEquals(TextToSpeech.QUEUE_FLUSH, tts.getQueueMode());
		// The stream is read from the parameter bundle of the last speak call.
		assertEquals(AudioManager.STREAM_ALARM, ShadowTextToSpeech.getLastParams().getInt(TextToSpeech.Engine.KEY_PARAM_STREAM));
	}
	
	@Test
	public void destroyShutsTheSpeechEngineDown() {
		// A separate activity is built here so that the last created speech instance is this one's
		// and not the field's.
		Robolectric.buildActivity(TalkingClock.class).setup().destroy();
		assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
	}
	
	@Test
	public void dateSpeaksMonthDayAndYear() {
		// The "M d y" pattern gives an unpadded month and day and a full year.
		assertSpeaks(R.id.button2, "Hello, The date is ", () -> new SimpleDateFormat("M d y").format(new Date()));
	}
	
	@Test
	public void dateAndTimeSpeaksTheLocaleString() {
		assertSpeaks(R.id.button1, "Hello, The date and time is ", () -> new Date().toLocaleString());
	}
	
	@Test
	public void menuHasAboutAndExitAndHandlesAnyItem() {
		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals(2, menu.size());
		assertEquals("About", menu.findItem(R.id.item1).getTitle().toString());
		assertEquals("Exit", menu.findItem(R.id.item2).getTitle().toString());
		// An item with id 0 matches neither menu entry, yet the handler still reports it as
		// handled.
		assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(0)));
	}
	
	@Test
	public void aboutShowsTheCredit() {
		shadowOf(activity).clickMenuItem(R.id.item1);
		assertEquals("Made By Alex Carter", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}
	
	@Test
	public void exitEndsTheProcessWithStatusZero() {
		System.setSecurityManager(new SecurityManager() {
			// Every other permission is allowed so that Robolectric and JUnit keep working while
			// this manager is installed.
			public void checkPermission(Permission perm) {
			}
			
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			shadowOf(activity).clickMenuItem(R.id.item2);
			fail();
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Clearing the manager in finally keeps the exit trap from leaking into later tests,
			// even when an assertion fails.
			System.setSecurityManager(null);
		}
	}
}
